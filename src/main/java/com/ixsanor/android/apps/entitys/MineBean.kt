/*
 * All six fields are required and non-null; adult is an Int, the others strings.
 */
package com.ixsanor.android.apps.entitys

data class MineBean(
    val username: String,
    val nicheng: String,
    val coin: String,   //货币
    val score: String,  //积分
    val adult: Int,
    val mobile: String
)
