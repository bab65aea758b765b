/*
 * Immutable data-class record of three strings plus is_dosign, which is an Int rather than a
 * Boolean.
 */
package com.ixsanor.android.apps.entitys

data class SigInInitBean(
   val data:String,
   val is_dosign:Int,
   val score:String,
   val qd_nume:String
)
