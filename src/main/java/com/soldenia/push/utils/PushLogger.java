/*
 * Wraps android.util.Log so info, debug and error messages all use PushManager's simple class name
 * as tag, while openLogger switches all three on or off together through one static flag; logging
 * stays on until openLogger(false) is called.
 */
package com.soldenia.push.utils;

import android.util.Log;

import com.soldenia.push.PushManager;

/**
 * 重写日志工具类
 */
public class PushLogger {
    private static final String TAG = PushManager.class.getSimpleName();
    private static boolean switchOpen = true;

    /**
     * 开启关闭日志
     *
     * @param flag 是否开启
     */
    public static void openLogger(boolean flag) {
        switchOpen = flag;
    }

    public static void i(String logger) {
        if (switchOpen) {
            Log.i(TAG, logger);
        }
    }

    public static void d(String logger) {
        if (switchOpen) {
            Log.d(TAG, logger);
        }
    }

    public static void e(String logger) {
        if (switchOpen) {
            Log.e(TAG, logger);
        }
    }
}
