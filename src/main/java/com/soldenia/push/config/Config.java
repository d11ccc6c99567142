/*
 * Holds the context, app key and message secret used for push setup, filled through a constructor
 * plus two chainable setters; any field never set stays null when read back.
 */
package com.soldenia.push.config;

import android.content.Context;

public class Config {
    private Context context;
    private String appKey;
    private String messageSecret;

    /**
     * 只需要用户传递上下文
     *
     * @param context 上下文
     */
    public Config(Context context) {
        this.context = context;
    }

    /**
     * AppKey
     *
     * @param appKey 友盟申请的Appkey
     */
    public Config appKey(String appKey) {
        this.appKey = appKey;
        // Returning the same instance lets appKey and messageSecret be chained after the
        // constructor.
        return this;
    }

    /**
     * 消息盐
     *
     * @param messageSecret 消息密钥
     */
    public Config messageSecret(String messageSecret) {
        this.messageSecret = messageSecret;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getMessageSecret() {
        return messageSecret;
    }
}
