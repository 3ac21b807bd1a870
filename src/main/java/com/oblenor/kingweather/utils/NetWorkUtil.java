/*
 * Checks connectivity through ConnectivityManager and, when there is no active network, shows a
 * dialog asking the user to turn the network on. The positive button opens the wireless settings
 * screen and the negative one only dismisses the dialog. Each step sends exceptions to
 * ExceptionUtil with the same context. The dialog is built on the context passed in, so that
 * context must be able to host a window, as the activity that BaseActivity passes can.
 */
package com.oblenor.kingweather.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * 检测网络状态
 */
public class NetWorkUtil {
    public static void checkNetworkState(final Context context) {
        try {
            ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            // Only a null active network triggers the prompt; a network that exists but is not
            // connected is not treated as offline.
            if (networkInfo == null) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage("无网络，请打开网络");
                dialog.setPositiveButton("打开", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent intent = new Intent(
                                    Settings.ACTION_WIRELESS_SETTINGS);
                            // Settings are opened first and the dialog is cancelled afterwards; if
                            // the launch throws, the dialog stays open.
                            context.startActivity(intent);
                            dialog.cancel();
                        } catch (Exception e) {
                            ExceptionUtil.handleException(context, e);
                        }
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.cancel();

                        } catch (Exception e) {
                            ExceptionUtil.handleException(context, e);
                        }
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(context, e);
        }
    }
}
