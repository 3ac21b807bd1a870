/*
 * Logs package and version name, or logs an error when lookup fails.
 */
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Baidu's auto-update SDK, which no registry serves: it reaches no update server and
 * installs nothing, it only logs the app's package and version and that no update service is reachable.
 */
public class BDAutoUpdateSDK {
    public static void silenceUpdateAction(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            Log.i("BDAutoUpdateSDK", context.getPackageName() + " " + name
                    + ": no update service is reachable");
        } catch (Exception e) {
            Log.e("BDAutoUpdateSDK", "no package info", e);
        }
    }
}
