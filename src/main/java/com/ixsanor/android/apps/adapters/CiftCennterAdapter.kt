/*
 * Binds gift rows: each CiftBean fills item_cift with its icon, game name, title and content text.
 */
package com.ixsanor.android.apps.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.CiftBean
import com.ixsanor.android.apps.utils.ImageLoaderManager

class CiftCennterAdapter : BaseQuickAdapter<CiftBean,BaseViewHolder>(R.layout.item_cift){
    init {
        // Registering btnPlay sends its taps to the OnItemChildClickListener set by whoever owns
        // the adapter, not to the row click.
        addChildClickViewIds(R.id.btnPlay)
    }
    override fun convert(holder: BaseViewHolder, item: CiftBean) {
        ImageLoaderManager.loadImage(item.icon, holder.getView<ImageView>(R.id.ivGameIcon))
        holder.setText(R.id.tvGame,item.g_name)
        holder.setText(R.id.tvTitle,item.title)
        holder.setText(R.id.tvDesc,item.content)
    }
}
