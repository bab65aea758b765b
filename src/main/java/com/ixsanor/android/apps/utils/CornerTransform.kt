/*
 * A Glide transformation that center-crops to the requested size, then redraws the crop through a
 * rounded-rectangle path so only the chosen corners curve. setNeedCorner changes which corners are
 * rounded. updateDiskCacheKey folds the radius and all four flags into the cache key, so results
 * with different corners are cached apart.
 */
package com.ixsanor.android.apps.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops the image to the view's size and rounds the chosen corners by radius (px); all four
 * until setNeedCorner says otherwise.
 */
class CornerTransform(context: Context, private val radius: Float) : BitmapTransformation() {
    private var leftTop = true
    private var rightTop = true
    private var leftBottom = true
    private var rightBottom = true

    fun setNeedCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        this.leftTop = leftTop
        this.rightTop = rightTop
        this.leftBottom = leftBottom
        this.rightBottom = rightBottom
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // pool.get gives a transparent bitmap, so pixels outside the path, the cut corners, stay
        // transparent.
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // E.g. radius 12 with only the top corners on gives 12,12,12,12,0,0,0,0.
        fun r(round: Boolean) = if (round) radius else 0f
        // x and y radius of each corner, clockwise from the top left
        val radii = floatArrayOf(
            r(leftTop), r(leftTop), r(rightTop), r(rightTop),
            r(rightBottom), r(rightBottom), r(leftBottom), r(leftBottom)
        )
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radii, Path.Direction.CW)
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // A different radius or different corner flags give a different key, so a cached result of
        // one shape is not reused for another.
        messageDigest.update("CornerTransform$radius$leftTop$rightTop$leftBottom$rightBottom".toByteArray())
    }
}
