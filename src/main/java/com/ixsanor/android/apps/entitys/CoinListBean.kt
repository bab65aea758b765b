/*
 * Coin change record in which every field is a String, amounts and create_time included.
 */
package com.ixsanor.android.apps.entitys

data class CoinListBean(val id:String,val uid:String,val create_time:String,val change_coin:String,
                        val user_coin:String,val description:String,val pid:String,val type:String,val operator:String)
