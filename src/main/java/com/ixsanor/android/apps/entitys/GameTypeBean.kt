/*
 * A game type's numeric key and label; isSelected mirrors GameTypeAdapter's selection.
 */
package com.ixsanor.android.apps.entitys

data class GameTypeBean(
    val key: Int,
    val value: String,
    var isSelected: Boolean = false
)
