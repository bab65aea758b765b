/*
 * Uses PackageManager to check whether a package is installed and to launch an app by its package
 * name.
 */
package com.ixsanor.android.apps.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.List;

public class OpenAppUtils {
    /**
     * getLaunchIntentForPackage returns null when the package is missing or has no launcher
     * activity, and a toast is shown in that case.
     */
    private void runApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Toast.makeText(context, "未安装", Toast.LENGTH_LONG)
                    .show();
        } else {
            context.startActivity(intent);
        }
    }


    /**
     * 判断某一个应用程序是否安装
     */
    public static boolean isInstalled(Context context, String packageName) {
        // Scans the installed package list one by one; from Android 11 the list holds only
        // packages visible to this app.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (PackageInfo pi : packageInfos) {
            if (pi.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
