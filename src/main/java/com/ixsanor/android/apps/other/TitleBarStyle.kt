package com.ixsanor.android.apps.other

import com.hjq.bar.ITitleBarStyle

/**
 * The app's title bars: a white bar with a black title, the style's defaults.
 */
class TitleBarStyle : ITitleBarStyle
