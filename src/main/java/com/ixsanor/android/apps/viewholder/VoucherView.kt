/*
 * Custom view that paints a coupon card straight onto the canvas, with no child views.
 * updateVoucher stores the bean and its validity and calls invalidate, so the next onDraw repaints
 * from them; until the first call, onDraw draws nothing. onMeasure fixes the height at 96 dp
 * within the parent's limits. onDraw splits the width 30/70, fills both blocks, then hands each
 * text line to drawLine, which shares the one TextPaint and resets its size and typeface for every
 * line.
 */
package com.ixsanor.android.apps.viewholder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ixsanor.android.apps.R
import com.ixsanor.android.apps.entitys.CouponlogBean

/**
 * Draws one coupon: on the left the amount, its threshold and kind, on a block in the accent
 * colour (grey when not valid); on the right its title, game, expiry and tips.
 */
class VoucherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Null until updateVoucher runs; onDraw returns early while it is null.
     */
    private var voucher: CouponlogBean? = null
    /**
     * Only picks the colour of the left block: accent when true, grey when false.
     */
    private var valid = true
    private val density = resources.displayMetrics.density
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    fun updateVoucher(voucher: CouponlogBean, valid: Boolean) {
        this.voucher = voucher
        this.valid = valid
        invalidate()
    }

    /**
     * Width takes what the parent offers. Height asks for 96 dp, so at density 2 it requests 192
     * px; resolveSize keeps an EXACTLY size as it is and caps the request under AT_MOST.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((96 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val item = voucher ?: return
        val w = width.toFloat()
        val h = height.toFloat()
        // Example: a 1000 px wide view gets a 300 px left block. At density 2 the corners are 12
        // px, and both rounded rects meet at x 300.
        val split = w * 0.3f
        val corner = 6 * density
        paint.color = ContextCompat.getColor(context, if (valid) R.color.common_accent_color else R.color.color_949293)
        canvas.drawRoundRect(0f, 0f, split, h, corner, corner, paint)
        paint.color = ContextCompat.getColor(context, R.color.white)
        canvas.drawRoundRect(split, 0f, w, h, corner, corner, paint)

        paint.textAlign = Paint.Align.CENTER
        // Left texts are centred on split / 2 and ellipsized to the block width. Their baselines
        // are fractions of the height: 0.40 of 192 px puts the amount at 76.8 px.
        drawLine(canvas, "¥" + item.money, split / 2, h * 0.40f, 22f, true, split)
        drawLine(canvas, "满" + item.limit_money + "可用", split / 2, h * 0.65f, 11f, false, split)
        drawLine(canvas, item.name, split / 2, h * 0.85f, 11f, false, split)

        // The shared paint still holds the centre alignment and the left colour, so both must be
        // set again before the right-hand texts.
        paint.color = ContextCompat.getColor(context, R.color.color_222328)
        paint.textAlign = Paint.Align.LEFT
        // Right texts start 12 dp past the split and stop 8 dp short of the edge. With w 1000,
        // split 300 and density 2, that gives x 324 and 660 px of text width.
        val x = split + 12 * density
        val textWidth = w - x - 8 * density
        drawLine(canvas, item.title, x, h * 0.25f, 15f, true, textWidth)
        drawLine(canvas, item.limit_game_name, x, h * 0.48f, 12f, false, textWidth)
        drawLine(canvas, item.expire, x, h * 0.68f, 12f, false, textWidth)
        paint.color = ContextCompat.getColor(context, R.color.color_949293)
        drawLine(canvas, item.tips, x, h * 0.88f, 11f, false, textWidth)
    }

    /** One line of text in sp, cut with an ellipsis to fit maxWidth. */
    private fun drawLine(canvas: Canvas, text: String?, x: Float, y: Float, sp: Float, bold: Boolean, maxWidth: Float) {
        // scaledDensity makes the sp sizes follow the user's font scale as well as the screen
        // density.
        paint.textSize = sp * resources.displayMetrics.scaledDensity
        paint.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        val line = TextUtils.ellipsize(text ?: "", paint, maxWidth, TextUtils.TruncateAt.END)
        canvas.drawText(line, 0, line.length, x, y, paint)
    }
}
