/*
 * Immutable data-class pair of non-null download and version strings, compared by value.
 */
package com.ixsanor.android.apps.entitys

data class ReNewBean(
    val download: String,
    val version: String
)
