/*
 * Carries one banner entry; only isDonwload has a default (false), and gid through show_type stay
 * reassignable after construction.
 */
package com.ixsanor.android.apps.entitys

data class HomeBanner(
    val pic: String?,
    val url: String?,
    val g_type: String?,
    val game_name: String?,
    val game_desc: String?,
    var gid: String?,
    var isDonwload: Boolean = false,
    var progress: Int,
    var icon: String?,
    var baoming: String ,
    var show_type: Int
)
