/*
 * Immutable data-class record of action, creation time and score, all kept as strings.
 */
package com.ixsanor.android.apps.entitys

data class ScoreBean(
    val action: String,
    val create_time: String,
    val score: String
)
