/*
 * Feeds a banner carousel: each HomeBanner page shows a rounded picture, game name and
 * description, plus a download/launch button for app games or a play button otherwise. Button taps
 * are handed with the page data to the OnKeyClickListener passed in, which decides how to handle
 * the download or play request.
 */
package com.ixsanor.android.apps.adapters

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.HomeBanner
import com.ixsanor.android.apps.utils.ImageLoaderManager
import com.ixsanor.android.apps.utils.OnKeyClickListener
import com.ixsanor.android.apps.viewholder.HomeBannerHolder
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(
    var context: Context, banners: List<HomeBanner>,
    private var onclickListener: OnKeyClickListener
) : BannerAdapter<HomeBanner, HomeBannerHolder>(banners) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): HomeBannerHolder {
        // parent is assumed non-null; the !! throws if the banner library passes null.
        val itemView = LayoutInflater.from(parent!!.context).inflate(R.layout.item_home_banner, parent, false)
        return HomeBannerHolder(itemView)
    }

    override fun onBindView(
        holder: HomeBannerHolder,
        data: HomeBanner,
        position: Int,
        size: Int
    ) {
        // RoundedCorners takes its radius in pixels, so 30 is not scaled for screen density.
        ImageLoaderManager.loadImage(data?.pic,holder.ivPic, RequestOptions.bitmapTransform(RoundedCorners(30)))
        holder.tvGameName.text = data.game_name
        holder.tvGameMsg.text = data.game_desc
        if(data?.g_type=="appgame"){
            holder.btnDown.visibility = View.VISIBLE
            holder.btnStar.visibility = View.INVISIBLE
            try {
                //根据包名判断是否已安装
                context.packageManager.getApplicationInfo(data.baoming, PackageManager.GET_UNINSTALLED_PACKAGES)
             holder.btnDown.text="启动"
            } catch (ex: PackageManager.NameNotFoundException) {
               holder.btnDown.text="下载"
            }
        }else{
            holder.btnDown.visibility = View.INVISIBLE
            holder.btnStar.visibility = View.VISIBLE
        }
        // Listeners are set again on every bind, replacing the previous page's, so a recycled
        // holder reports the data it currently shows.
        holder.btnDown.setOnClickListener {
            onclickListener.onDownload(data,holder.btnDown)
        }
        holder.btnStar.setOnClickListener {
            // A null show_type is sent as 0.
            onclickListener.onPlay(data?.url,data?.show_type ?: 0)
        }
    }

}
