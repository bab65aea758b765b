/*
 * Holds one game list entry, with optional text fields, a display type defaulting to 1, and
 * download state that callers update in place.
 */
package com.ixsanor.android.apps.entitys

/**
 * As a data class it compares every field, progress included, so two entries that differ only in
 * progress are unequal.
 */
data class GameList(var id: String?,
                    val pic: String?,
                    val url: String?,
                    val g_type: String?,
                    val game_name: String?,
                    val game_desc: String?,
                    val addtime: String?,
                    val gard_type: String?, val icon: String?, val mp4: String?
                    , var show_type: Int = 1,
                    var string: String,
                    var isDonwload: Boolean = false,
                    var progress: Int,
                    var baoming: String,
                    var is_sale:Int,
                    var sale:String
)
