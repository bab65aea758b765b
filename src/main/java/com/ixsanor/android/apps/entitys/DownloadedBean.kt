/*
 * Mutable record with a nullable name and icon and a non-null baoming.
 */
package com.ixsanor.android.apps.entitys

data class DownloadedBean(
    var game_name: String?,
    var icon: String?,
    var baoming: String
)
