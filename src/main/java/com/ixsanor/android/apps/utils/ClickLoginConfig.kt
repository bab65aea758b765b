package com.ixsanor.android.apps.utils

import android.app.Activity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/**
 * The one-click login page of OneClickLoginActivity: its number-auth helper and the activity
 * that shows the page. The helper draws the page with its own default look.
 */
class ClickLoginConfig(val authHelper: PhoneNumberAuthHelper, val activity: Activity)
