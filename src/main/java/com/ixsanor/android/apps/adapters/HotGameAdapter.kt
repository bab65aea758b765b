/*
 * Binds home-page hot game rows: icon, a hot or discount badge, name, up to three genre tags, a
 * download/launch or H5 play button, an optional picture and a description. Each view is set on
 * both sides of every condition, because BaseQuickAdapter reuses row views and any view left
 * untouched would keep the previous game's state. Taps on the row, the app button and the H5
 * button go to the child-click listener registered by the adapter's owner.
 */
package com.ixsanor.android.apps.adapters

import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.GameList
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.utils.AppUtils
import com.ixsanor.android.apps.utils.ImageLoaderManager

class HotGameAdapter : BaseQuickAdapter<GameList,BaseViewHolder>(R.layout.item_home_hotgame) {

    init {
        addChildClickViewIds(R.id.layoutItem,R.id.proBtn,R.id.proBtnH5)
    }

    override fun convert(holder: BaseViewHolder, item: GameList) {
        ImageLoaderManager.loadImage(item.icon, holder.getView<ImageView>(R.id.ivGameIcon))
        // A positive is_sale swaps the hot badge for the discount icon; both branches set it
        // because rows are recycled.
        if(item.is_sale>0){
            holder.getView<ImageView>(R.id.img_hot).setImageResource(R.mipmap.ic_zheko)
        }else{
            holder.getView<ImageView>(R.id.img_hot).setImageResource(R.mipmap.hot_icon)
        }
        holder.setText(R.id.tvGame,item.game_name)
        val gardType =item.gard_type
        // Parsing strips brackets and quotes, then splits on commas without trimming:
        // ["RPG","Card"] gives RPG and Card, filling tvGameType1 and tvGameType2 while tvGameType3
        // is hidden; tags after the third are never shown.
        if (gardType != null && "" != gardType){
            var game_tag =gardType.replace("[","").replace("]","").replace("\"", "").split(",")
            holder.getView<LinearLayout>(R.id.ll_integrals).visibility =View.VISIBLE
                    // split always returns at least one element, so size > 0 holds; the length
                    // check is what hides an empty first tag, as from "[]".
                    if(game_tag.size >0 && game_tag[0].length>0){
                        holder.getView<TextView>(R.id.tvGameType1).visibility=View.VISIBLE
                        holder.setText(R.id.tvGameType1,game_tag?.get(0))
                    }else{
                        holder.getView<TextView>(R.id.tvGameType1).visibility=View.GONE
                    }
                    if(game_tag.size >1 && game_tag[1].length>0){
                        holder.getView<TextView>(R.id.tvGameType2).visibility=View.VISIBLE
                        holder.setText(R.id.tvGameType2,game_tag?.get(1))
                    }else{
                        holder.getView<TextView>(R.id.tvGameType2).visibility=View.GONE

                    }
                    if(game_tag.size >2 && game_tag[2].length>0){
                        holder.getView<TextView>(R.id.tvGameType3).visibility=View.VISIBLE
                        holder.setText(R.id.tvGameType3,game_tag?.get(2))
                    }else{
                        holder.getView<TextView>(R.id.tvGameType3).visibility=View.GONE
                    }
        }else{
            holder.getView<LinearLayout>(R.id.ll_integrals).visibility =View.GONE
            holder.getView<TextView>(R.id.tvGameType1).visibility=View.GONE
            holder.getView<TextView>(R.id.tvGameType2).visibility=View.GONE
            holder.getView<TextView>(R.id.tvGameType3).visibility=View.GONE

        }


        /**
         * 按钮
         */
        val proBtn =holder.getView<ProgressButton>(R.id.proBtn)
        // Only g_type appgame shows proBtn, labelled 启动 when getApplicationInfo finds baoming and
        // 下载 when it throws NameNotFoundException; other types show proBtnH5 instead. INVISIBLE
        // keeps the hidden button's space, so the row layout does not shift.
        if( "appgame"==item.g_type){
            // A recycled button drops the progress of the game it showed before.
            proBtn.reset()
            proBtn.visibility =View.VISIBLE
            holder.getView<ProgressButton>(R.id.proBtnH5).visibility =View.INVISIBLE
            try {
                //判断是否已安装
                context.packageManager.getApplicationInfo(item.baoming,PackageManager.GET_UNINSTALLED_PACKAGES)
                proBtn.text="启动"
            } catch (ex: PackageManager.NameNotFoundException) {
                proBtn.text="下载"
            }
        }else{
            proBtn.visibility =View.INVISIBLE
            holder.getView<ProgressButton>(R.id.proBtnH5).visibility =View.VISIBLE
        }
        /**
         * 图片
         */
        val ivPictt =holder.getView<ImageView>(R.id.ivPictt)
        // With an empty pic the pending Glide load is cleared, so a recycled ImageView stops
        // showing the earlier game's picture; the corner radius is 10dp converted to pixels for
        // the current screen.
        if(!TextUtils.isEmpty(item?.pic)){
            ImageLoaderManager.loadImage(item?.pic,ivPictt, RequestOptions.bitmapTransform(RoundedCorners(AppUtils.dp2px(context,10f))))
        }else{
            Glide.with(ivPictt).clear(ivPictt)
        }
        holder.setText(R.id.tvDesc,item.game_desc)
    }
}
