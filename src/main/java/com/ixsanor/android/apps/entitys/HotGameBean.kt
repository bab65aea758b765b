/*
 * Read-only game entry where every field may be null, and gard_type holds a list of strings.
 */
package com.ixsanor.android.apps.entitys

data class HotGameBean(
    val pic: String?,
    val url: String?,
    val g_type: String?,
    val game_name: String?,
    val game_desc: String?,
    val addtime: String?,
    val gard_type: List<String>?,
    val icon: String?,
    val mp4: String?
)
