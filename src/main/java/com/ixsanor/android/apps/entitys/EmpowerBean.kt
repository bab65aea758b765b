package com.ixsanor.android.apps.entitys

/**
 * Answer of the scan authorisation; uid "0" means it was refused.
 */
data class EmpowerBean(val uid: String)
