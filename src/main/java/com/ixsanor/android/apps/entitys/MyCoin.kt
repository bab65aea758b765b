/*
 * Immutable data-class record where every field is nullable, so readers must handle missing
 * values.
 */
package com.ixsanor.android.apps.entitys

data class MyCoin(
    val create_time: String?,
    val description: String?,
    val change_coin: Int?
)
