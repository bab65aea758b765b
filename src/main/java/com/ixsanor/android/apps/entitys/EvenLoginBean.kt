/*
 * Event posted on EventBus after a third-party login, holding a type tag and its code.
 */
package com.ixsanor.android.apps.entitys

data class EvenLoginBean(var third_type:String,var code:String)
