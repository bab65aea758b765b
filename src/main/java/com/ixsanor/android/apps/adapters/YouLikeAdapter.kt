package com.ixsanor.android.apps.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.LikeBean
import com.ixsanor.android.apps.utils.ImageLoaderManager

/**
 * Fills each item_detail_you_like row with a game's icon, name and action button label.
 */
class YouLikeAdapter : BaseQuickAdapter<LikeBean, BaseViewHolder>(R.layout.item_detail_you_like) {
    override fun convert(holder: BaseViewHolder, item: LikeBean) {
        ImageLoaderManager.loadImage(item.g_icon, holder.getView<ImageView>(R.id.ivGameIcon))
        holder.setText(R.id.tvGameName, item.g_name)
        // Only the exact type h5game gets the start-game label. Any other value, including null,
        // falls back to the download label.
        if (item.g_type=="h5game"){
            holder.setText(R.id.proBtn, "开始游戏")
        }else{
            holder.setText(R.id.proBtn, "下载")
        }

    }
}
