/*
 * Renders one row per image string and shows the tvShow label on the first row only.
 */
package com.ixsanor.android.apps.adapters

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsanor.android.apps.R

class DetailImageAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_detail_img){
    override fun convert(holder: BaseViewHolder, item: String) {

        // Both branches set visibility because rows are recycled: without GONE, a view that once
        // sat at position 0 would keep the label.
        if(holder.adapterPosition==0){
            holder.getView<TextView>(R.id.tvShow).visibility = View.VISIBLE
        }else{
            holder.getView<TextView>(R.id.tvShow).visibility = View.GONE

        }

    }

}
