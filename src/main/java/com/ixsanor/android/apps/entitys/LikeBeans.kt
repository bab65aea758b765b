/*
 * Pairs two required strings, qq and wx, compared by value.
 */
package com.ixsanor.android.apps.entitys

data class LikeBeans(
    val qq: String,
    val wx: String
)
