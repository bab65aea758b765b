/*
 * Lists previously downloaded games with icon and name. The star button shows only for games whose
 * package is currently found on the device, and its taps reach the child-click listener set by the
 * adapter's owner.
 */
package com.ixsanor.android.apps.adapters

import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.DownloadedBean
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.utils.ImageLoaderManager

class DownloadOldAdapter : BaseQuickAdapter<DownloadedBean,BaseViewHolder>(R.layout.item_download_old) {
    init {
        addChildClickViewIds(R.id.btnStar)
    }

    override fun convert(holder: BaseViewHolder, item: DownloadedBean) {
        ImageLoaderManager.loadImage(item.icon, holder.getView<ImageView>(R.id.ivGameIcon))
        holder.setText(R.id.tvGame,item.game_name)

        // getApplicationInfo throws NameNotFoundException when no package named baoming is found,
        // so reaching the next line means installed; GONE removes the button from the layout
        // entirely.
        try {
            //根据包名判断是否已安装
            context.packageManager.getApplicationInfo(item.baoming, PackageManager.GET_UNINSTALLED_PACKAGES)
            holder.getView<ProgressButton>(R.id.btnStar).visibility = View.VISIBLE
        } catch (ex: PackageManager.NameNotFoundException) {
            holder.getView<ProgressButton>(R.id.btnStar).visibility = View.GONE
        }
    }
}
