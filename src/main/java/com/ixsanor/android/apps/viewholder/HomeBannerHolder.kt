/*
 * Binds one banner row's views once, when the holder is built, so an adapter can refill the image,
 * three labels and two ProgressButton controls without searching the layout on every bind.
 */
package com.ixsanor.android.apps.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.other.view.ProgressButton

class HomeBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each id must exist in the inflated layout; a null lookup fails the non-null property at
     * construction.
     */
    var ivPic: ImageView = itemView.findViewById(R.id.ivPic)
    var tvFirst: TextView = itemView.findViewById(R.id.tvFirst)
    var tvGameName: TextView = itemView.findViewById(R.id.tvGameName)
    var tvGameMsg:TextView = itemView.findViewById(R.id.tvGameMsg)
    var btnDown:ProgressButton = itemView.findViewById(R.id.btnDown)
    var btnStar:ProgressButton = itemView.findViewById(R.id.btnStar)



}
