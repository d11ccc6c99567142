// Stand-in for the Umeng push SDK and its push service, which no registry serves: registration answers
// with a device token computed from the app key, the push secret and the package name; messages reach
// the app when the push service (here, a test or the example) calls handleMessage on the handlers held.
package com.umeng.message;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        String appKey = UMConfigure.getAppKey();
        String secret = UMConfigure.getPushSecret();
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(secret)) {
            callback.onFailure("-1", "appkey or message secret is empty");
            return;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    (appKey + ':' + secret + ':' + context.getPackageName()).getBytes(StandardCharsets.UTF_8));
            StringBuilder token = new StringBuilder();
            for (byte b : digest) {
                token.append(String.format("%02x", b));
            }
            callback.onSuccess(token.toString());
        } catch (NoSuchAlgorithmException e) {
            callback.onFailure("-2", e.getMessage());
        }
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }
}
