/*
 * Immutable data class of six non-null strings: ids, title, content, g_name and icon.
 */
package com.ixsanor.android.apps.entitys

data class CiftBean(val id:String,val gid:String,val title:String,val content:String,val g_name:String,val icon:String)
