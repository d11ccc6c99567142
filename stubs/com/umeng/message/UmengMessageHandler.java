// Stand-in for the Umeng push SDK, which no registry serves: what its push service does with a message.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.Objects;

public class UmengMessageHandler {
    private static final String CHANNEL_ID = "push";

    /**
     * Called by the push service for each message that arrives.
     */
    public void handleMessage(Context context, UMessage msg) {
        if ("notification".equals(msg.display_type)) {
            dealWithNotificationMessage(context, msg);
        } else {
            dealWithCustomMessage(context, msg);
        }
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .build();
        manager.notify(Objects.hashCode(msg.msg_id), notification);
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
