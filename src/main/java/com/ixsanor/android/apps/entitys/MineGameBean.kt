/*
 * Immutable data-class record of a game's icon, name, play URL, login time and integer show_type.
 */
package com.ixsanor.android.apps.entitys

data class MineGameBean(
    val icon: String,
    val game_name: String,
    val play_url: String,
    val login_time: String,
    val show_type: Int
)
