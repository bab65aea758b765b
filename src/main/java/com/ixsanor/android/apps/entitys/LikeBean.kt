/*
 * Five required, non-null strings; data class equality compares all five.
 */
package com.ixsanor.android.apps.entitys

data class LikeBean(
    val id: String,
    val g_icon: String,
    val g_name: String,
    val g_type: String,
    val url: String
)
