/*
 * Stores one string under a fixed key in a private SharedPreferences file. The key name refers to
 * the Umeng device id. A put overwrites the previous value, and get returns an empty string when
 * nothing has been saved yet.
 */
package com.soldenia.push.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PushTokenSpUtils {
    private static final String SP_NAME = "info.cd120.module_push.sharedpreferences";
    private static final String DEVICE_ID_SP_KEY = "umeng_device_id_sp_key";

    /**
     * apply writes asynchronously, but a get made right after it in the same process already sees
     * the new value.
     */
    public static void put(Context context, String content) {
        getEditor(context).putString(DEVICE_ID_SP_KEY, content).apply();
    }

    /**
     * A default of "" means callers must treat an empty string as "not stored".
     */
    public static String  get(Context context) {
        return getSharedPreferences(context).getString(DEVICE_ID_SP_KEY, "");
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }
}
