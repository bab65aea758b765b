/*
 * Groups the qq and wechat strings into one read-only value.
 */
package com.ixsanor.android.apps.entitys

data class Service(val qq: String, val wechat: String)
