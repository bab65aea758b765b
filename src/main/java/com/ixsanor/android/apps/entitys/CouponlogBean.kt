/*
 * Holds one coupon record as strings, passed to VoucherView by CouponlogAdapter.
 */
package com.ixsanor.android.apps.entitys

data class CouponlogBean(
    val limit_game_name: String,
    val name: String,
    val title: String,
    val tips: String,
    val expire: String,
    val money: String,
    val limit_money: String,
)
