/*
 * Immutable data-class pair of the Boolean flag isSigIn and a non-null data string.
 */
package com.ixsanor.android.apps.entitys

data class SigInBean(
    val isSigIn:Boolean,
    val data:String
)
