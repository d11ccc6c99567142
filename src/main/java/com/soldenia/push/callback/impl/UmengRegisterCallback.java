/*
 * Handles the result of Umeng device registration: on success the token is logged and saved
 * through PushTokenSpUtils with the context given at construction, while a failure only logs its
 * code and description.
 */
package com.soldenia.push.callback.impl;

import android.content.Context;

import com.soldenia.push.utils.PushLogger;
import com.soldenia.push.utils.PushTokenSpUtils;
import com.umeng.message.IUmengRegisterCallback;

/**
 * 获取友盟的Token
 */
public class UmengRegisterCallback implements IUmengRegisterCallback {
    private final Context context;

    public UmengRegisterCallback(Context context) {

        this.context = context;
    }

    @Override
    public void onSuccess(String token) {
        PushLogger.i("token:" +token);
        PushTokenSpUtils.put(context, token);
    }

    @Override
    public void onFailure(String code, String desc) {
        PushLogger.i("onFailure: desc1:" + code + ", desc2:" + desc);
    }
}
