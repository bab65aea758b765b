package com.ixsanor.android.apps.entitys

/**
 * EventBus message to MainActivity; type 1 switches to the community tab.
 */
data class GameHomeBean(val type: Int)
