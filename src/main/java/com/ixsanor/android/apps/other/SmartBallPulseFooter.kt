package com.ixsanor.android.apps.other

import android.content.Context
import androidx.core.content.ContextCompat
import com.ixsanor.android.apps.R
import com.scwang.smart.refresh.footer.BallPulseFooter

/**
 * The lists' load-more footer: the ball footer in the app's accent colour.
 */
class SmartBallPulseFooter(context: Context) : BallPulseFooter(context) {
    init {
        setAnimatingColor(ContextCompat.getColor(context, R.color.common_accent_color))
    }
}
