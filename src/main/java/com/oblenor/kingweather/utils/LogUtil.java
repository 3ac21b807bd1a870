/*
 * Logging entry point whose i method discards every message.
 */
package com.oblenor.kingweather.utils;

public class LogUtil {
    // 日志统一管理
    public static void i(String tag, Object msg) {
    }
}
