/*
 * Immutable data-class wrapper around a single non-null string field, card.
 */
package com.ixsanor.android.apps.entitys

data class ReNewBeans(
    val card: String
)
