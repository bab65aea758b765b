/*
 * Immutable data class holding a single integer age.
 */
package com.ixsanor.android.apps.entitys

data class BindCardBean(val age: Int)
