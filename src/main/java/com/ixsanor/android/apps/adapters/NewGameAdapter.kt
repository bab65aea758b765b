/*
 * Binds each GameList entry to an item_home_new row: a header text on the first row only, an icon
 * with rounded top corners, name, first genre tag, add time and one of two action buttons. App
 * games show the APP button, labelled by whether the package is installed and replaced by a
 * percentage while downloading. Other games show the H5 button. Taps on the row and on both
 * buttons reach the adapter's child-click listener, which tells them apart by view id.
 */
package com.ixsanor.android.apps.adapters

import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.GameList
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.utils.AppUtils
import com.ixsanor.android.apps.utils.CornerTransform
import com.ixsanor.android.apps.utils.ImageLoaderManager

class NewGameAdapter : BaseQuickAdapter<GameList, BaseViewHolder>(R.layout.item_home_new) {
    init {
        addChildClickViewIds(R.id.layoutItem, R.id.proBtnAPP, R.id.proBtnH5)
    }

    override fun convert(holder: BaseViewHolder, item: GameList) {
        // Only the row bound at index 0 shows tvVisiblity. Every other row must hide it explicitly
        // because views are recycled.
        if (holder.adapterPosition == 0) {
            holder.getView<TextView>(R.id.tvVisiblity).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tvVisiblity).visibility = View.GONE
        }
        // A transform with a 10 dp radius, converted to pixels for the screen density, is built
        // for each bind.
        val transform =
            CornerTransform(context, AppUtils.dp2px(context, 10.0f).toFloat())
        //只是绘制左上角和右上角圆角
        transform.setNeedCorner(true, true, false, false)
        val options = RequestOptions().transform(transform)
        ImageLoaderManager.loadImage(
            item.icon,
            holder.getView<ImageView>(R.id.ivImage),
            options
        )

        holder.setText(R.id.tvGame, item.game_name)
        // Stripping brackets and quotes and splitting on commas keeps the first entry, so
        // ["RPG","Action"] shows RPG. A null or empty value hides the tag.
        if (item.gard_type != null && item.gard_type!! != "") {
            val gameType =
                item.gard_type!!.replace("[", "").replace("]", "").replace("\"", "").split(",")[0]
            holder.setText(R.id.tvGameType, gameType)
            holder.getView<TextView>(R.id.tvGameType).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tvGameType).visibility = View.GONE
        }
        if ("appgame" == item.g_type) {
            // A recycled button drops the progress of the game it showed before.
            holder.getView<ProgressButton>(R.id.proBtnAPP).reset()
            holder.getView<ProgressButton>(R.id.proBtnAPP).visibility = View.VISIBLE
            holder.getView<ProgressButton>(R.id.proBtnH5).visibility = View.INVISIBLE
            try {
                // A NameNotFoundException for the baoming package selects the download label
                // instead of the launch label.
                context.packageManager.getApplicationInfo(item.baoming,
                    PackageManager.GET_UNINSTALLED_PACKAGES)
                holder.getView<ProgressButton>(R.id.proBtnAPP).setText("启动")

            } catch (e: PackageManager.NameNotFoundException) {
                //is not installed
                holder.getView<ProgressButton>(R.id.proBtnAPP).setText("下载")
            }

            // This runs after the installed check, so an active download overwrites that label
            // with the bar fill and text such as 45%.
            if (item.isDonwload) {
                holder.getView<ProgressButton>(R.id.proBtnAPP).setProgress(item.progress)
                holder.getView<ProgressButton>(R.id.proBtnAPP).setText(item.progress.toString() + "%")
            }
        } else {
            // INVISIBLE rather than GONE keeps the hidden button's space, so both variants occupy
            // the same slot.
            holder.getView<ProgressButton>(R.id.proBtnAPP).visibility = View.INVISIBLE
            holder.getView<ProgressButton>(R.id.proBtnH5).visibility = View.VISIBLE
        }
        holder.setText(R.id.tvAddtime, item.addtime)
    }
}
