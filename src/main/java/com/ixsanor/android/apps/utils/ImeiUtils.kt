package com.ixsanor.android.apps.utils

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.DeviceUtils

class ImeiUtils {

    /**
     * The IMEI needs READ_PHONE_STATE (and a system app from Android 10 on); without it the
     * device's unique id stands in, as RegisterActivity sends.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context): String {
        val imei = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei
        } catch (e: Exception) {
            null
        }
        return if (imei.isNullOrEmpty()) DeviceUtils.getUniqueDeviceId() else imei
    }
}
