/*
 * Walks through the module in the order an app uses it: start the host, init PushManager with a
 * key and secret, let two messages arrive, then save a push row and read the unread list through
 * PushPresenter. Instead of asserting, it prints the device token, the callback calls, the
 * notification count and the unread keys.
 */
package com.soldenia.push.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;

import com.soldenia.push.AppHost;
import com.soldenia.push.PushManager;
import com.soldenia.push.config.Config;
import com.soldenia.push.db.PushDbManager;
import com.soldenia.push.db.entity.PushEntity;
import com.soldenia.push.db.listener.impl.PushPresenter;
import com.soldenia.push.utils.PushTokenSpUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: an app starts the push module under Robolectric, and the push service
 * (the stand-in of stubs/) delivers to it. Run with: mvn -q test -Dtest=PushExample
 */
@RunWith(RobolectricTestRunner.class)
public class PushExample {

    @Test
    public void run() throws Exception {
        Application app = AppHost.start();
        // Set before any message arrives, so that the notification message below is actually
        // posted.
        AppHost.Callback.showNotification = true;
        PushManager.init(new Config(app).appKey("example-app-key").messageSecret("example-secret"));
        System.out.println("device token: " + PushTokenSpUtils.get(app));

        PushAgent pushAgent = PushAgent.getInstance(app);
        // This custom message goes to receiverMsg; the next one, with display_type notification,
        // goes to dealWithNotificationMessage and is posted, so the printed calls are receiverMsg
        // then dealWithNotificationMessage.
        pushAgent.getMessageHandler().handleMessage(app, new UMessage(new JSONObject()
                .put("msg_id", "m1").put("display_type", "custom").put("text", "order 7 changed")));
        pushAgent.getMessageHandler().handleMessage(app, new UMessage(new JSONObject()
                .put("msg_id", "m2").put("display_type", "notification").put("title", "Order").put("text", "accepted")));
        System.out.println("the app's IPushCallback got: " + AppHost.Callback.calls);
        System.out.println("notifications posted: "
                + shadowOf(app.getSystemService(NotificationManager.class)).size());

        PushEntity entity = new PushEntity();
        entity.setPushKey("m1");
        entity.setBusinessType("101");
        entity.setBusinessKey("order-7");
        // isRead stays at its default of 0, so the row counts as unread; the database is already
        // open because PushManager.init opened it.
        AppHost.onIo(() -> PushDbManager.getInstance().pushDao().savePush(entity));
        AppHost.View view = new AppHost.View();
        new PushPresenter(view).getUnreadPushList();
        // Waits up to five seconds for the unread list to be exactly "m1", then prints whatever it
        // last saw.
        System.out.println("unread push keys: " + AppHost.await(() -> view.lists.get("unread"), "m1"::equals));
    }
}
