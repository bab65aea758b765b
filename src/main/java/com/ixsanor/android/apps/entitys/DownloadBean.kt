/*
 * Pairs a nullable game name with a ProgressButton view instance, and both fields are mutable.
 */
package com.ixsanor.android.apps.entitys

import com.ixsanor.android.apps.other.view.ProgressButton

data class DownloadBean (var game_name:String?,var processBtn:ProgressButton)
