/*
 * Lists the user's games with icon, name and last login time; play button taps go to the
 * child-click listener set by the adapter's owner.
 */
package com.ixsanor.android.apps.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.MineGameBean
import com.ixsanor.android.apps.utils.ImageLoaderManager
import java.text.SimpleDateFormat
import java.util.Date

class MineGameAdapter : BaseQuickAdapter<MineGameBean, BaseViewHolder>(R.layout.item_my_game) {
    init {
        addChildClickViewIds(R.id.btnPlay)
    }

    override fun convert(holder: BaseViewHolder, item: MineGameBean) {
        ImageLoaderManager.loadImage(item.icon, holder.getView<ImageView>(R.id.ivGameIcon))
        holder.setText(R.id.tvGame, item.game_name)
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // login_time is taken as whole seconds and turned into milliseconds by appending three
        // zeros, so 1234567890 becomes 1234567890000; a non-numeric value makes toLong throw
        // NumberFormatException, and the date prints in the device's default time zone.
        val loginMillis = item.login_time + "000"
        holder.setText(R.id.tvLogenTime, "登录时间：${simpleDateFormat.format(Date(loginMillis.toLong()))}")
    }
}
