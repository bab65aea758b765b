/*
 * Holds a nullable token and a nullable adult value, both strings.
 */
package com.ixsanor.android.apps.entitys

data class LoginBean(
    val token: String?,
    val adult: String?
)
