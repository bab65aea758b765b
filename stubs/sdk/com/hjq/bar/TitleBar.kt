/*
 * Stand-in for the TitleBar library (com.hjq.bar), which no registry serves: a bar with a back
 * button on the left, the title from the layout's app:title in the middle and a line at the
 * bottom. The back button calls the listener's onLeftClick.
 */
package com.hjq.bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val lineView = View(context)
    private val titleView = TextView(context)
    private var listener: OnTitleBarListener? = null

    init {
        val style = defaultStyle
        val density = resources.displayMetrics.density
        minimumHeight = (48 * density).toInt()
        if (background == null) setBackgroundColor(style.getBackgroundColor())
        val a = context.obtainStyledAttributes(attrs, intArrayOf(androidx.appcompat.R.attr.title))
        titleView.text = a.getText(0)
        a.recycle()
        titleView.setTextColor(style.getTitleColor())
        titleView.textSize = 17f
        val leftView = TextView(context)
        leftView.text = "返回"
        leftView.setTextColor(style.getTitleColor())
        leftView.gravity = Gravity.CENTER_VERTICAL
        leftView.setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
        leftView.setOnClickListener { listener?.onLeftClick(this) }
        lineView.setBackgroundColor(Color.LTGRAY)
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(lineView, LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM))
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener?): TitleBar {
        this.listener = listener
        return this
    }

    fun setTitle(title: CharSequence?): TitleBar {
        titleView.text = title
        return this
    }

    fun setLineVisible(visible: Boolean): TitleBar {
        lineView.visibility = if (visible) VISIBLE else GONE
        return this
    }

    companion object {
        private var defaultStyle: ITitleBarStyle = object : ITitleBarStyle {}

        /** The style of the bars created from now on. */
        @JvmStatic
        fun setDefaultStyle(style: ITitleBarStyle) {
            defaultStyle = style
        }
    }
}

/** A title bar style: each member has a default, so a style overrides only what it changes. */
interface ITitleBarStyle {
    fun getBackgroundColor(): Int = Color.WHITE

    fun getTitleColor(): Int = Color.BLACK
}

interface OnTitleBarListener {
    fun onLeftClick(titleBar: TitleBar) {}
}
