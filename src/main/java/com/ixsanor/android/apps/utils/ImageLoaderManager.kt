package com.ixsanor.android.apps.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object ImageLoaderManager {

    /** Loads url into the view with Glide, through the given options. */
    fun loadImage(url: String?, imageView: ImageView, options: RequestOptions = RequestOptions()) {
        Glide.with(imageView).load(url).apply(options).into(imageView)
    }
}
