/*
 * Gives callers a hook to build a custom notification for a push message, which here is always
 * null, and to handle a notification-bar click.
 */
package com.soldenia.push;

import android.app.Notification;

import com.umeng.message.entity.UMessage;

public class NotificationHandler {


    public Notification getNotification(UMessage msg) {
        return null;
    }

    /**
     * 处理通知栏点击事件
     * 需要app主动处理
     */
    public void dealWithCustomAction(UMessage msg) {

    }
}
