/*
 * Binds game list rows: a horizontal nested list of genre tags, the first tag as a text label, the
 * addtime string, and either a download/launch button for app games or a play button for other
 * kinds. Taps on the row, play and download buttons go to the child-click listener registered by
 * the adapter's owner.
 */
package com.ixsanor.android.apps.adapters

import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.GameList
import com.ixsanor.android.apps.other.view.ProgressButton
import com.ixsanor.android.apps.utils.ImageLoaderManager

class FindGameAdapter : BaseQuickAdapter<GameList,BaseViewHolder>(R.layout.item_app_h5) {
    init {
        addChildClickViewIds(R.id.layoutItem,R.id.btnPlay,R.id.btnDown)
    }

    override fun convert(holder: BaseViewHolder, item: GameList) {
        // A fresh tag adapter and layout manager are created on every bind, so a recycled row
        // never keeps another game's tags.
        val rcy = holder.getView<RecyclerView>(R.id.rcyGameType)
        val adapter = FindGameTypeAdapter()
        // gard_type arrives as a bracketed, quoted list: ["a","b"] becomes [a, b]. A null
        // gard_type leaves gameTypes null.
        var gameTypes = item.gard_type?.replace("[","")?.replace("]","")?.replace("\"","")?.split(",")
        adapter.setList(gameTypes)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcy.layoutManager = layoutManager
        rcy.adapter = adapter
        ImageLoaderManager.loadImage(item.icon, holder.getView<ImageView>(R.id.ivGameIcon))
        holder.setText(R.id.tvGame,item.game_name)
        //游戏类型
        if (gameTypes !=null && gameTypes.isNotEmpty() && gameTypes[0] !="") {
            holder.setText(R.id.tvGameType,gameTypes[0])
            rcy.visibility = View.VISIBLE
        }
        else {
            holder.setText(R.id.tvGameType," ")
            rcy.visibility = View.INVISIBLE
        }
        holder.setText(R.id.tvGameStatus,item.addtime)

        // Only g_type appgame uses btnDown; each branch sets both buttons' visibility so recycled
        // rows stay consistent.
        if(item.g_type=="appgame"){
            // A recycled button drops the progress of the game it showed before.
            holder.getView<ProgressButton>(R.id.btnDown).reset()
            holder.getView<ProgressButton>(R.id.btnDown).visibility = View.VISIBLE
            holder.getView<ProgressButton>(R.id.btnPlay).visibility = View.INVISIBLE

            // The label is 启动 when the package is found and 下载 when getApplicationInfo throws
            // NameNotFoundException.
            try {
                //根据包名判断是否已安装
                context.packageManager.getApplicationInfo(item.baoming, PackageManager.GET_UNINSTALLED_PACKAGES)
                holder.getView<ProgressButton>(R.id.btnDown).text="启动"
            } catch (ex: PackageManager.NameNotFoundException) {
                holder.getView<ProgressButton>(R.id.btnDown).text="下载"
            }
        }else{
            holder.getView<ProgressButton>(R.id.btnDown).visibility = View.INVISIBLE
            holder.getView<ProgressButton>(R.id.btnPlay).visibility = View.VISIBLE
        }
    }
}
