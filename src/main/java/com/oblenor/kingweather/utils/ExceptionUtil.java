/*
 * Logs any exception at error level, tagged ExceptionUtil, with the context's string form as
 * message; nothing is rethrown.
 */
package com.oblenor.kingweather.utils;

import android.content.Context;
import android.util.Log;

/**
 * 异常统一处理: writes the exception with its stack trace to the Android log.
 */
public class ExceptionUtil {
    public static void handleException(Context context, Exception e) {
        Log.e("ExceptionUtil", String.valueOf(context), e);
    }
}
