/*
 * Immutable data-class record whose six fields are all non-null strings, stored without parsing or
 * validation.
 */
package com.ixsanor.android.apps.entitys

data class MoneyChangeBean(
    val id: String,
    val name: String,
    val goods_desc: String,
    val pic_url: String,
    val pint: String,
    val allnum: String
)
