/*
 * Drives the handlers that PushManager installs through the PushAgent singleton, as the push
 * service would: a custom message, a notification message and a notification click. Each case is
 * checked against what AppHost.Callback recorded and what the shadow notification manager or
 * started-activity list saw. The class also checks the token stored by init and that PushLogger's
 * switch gates its three log levels. init runs only in the first test, while AppHost.start runs
 * before every test to reset the callback's answers and records.
 */
package com.soldenia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.soldenia.push.config.Config;
import com.soldenia.push.utils.PushLogger;
import com.soldenia.push.utils.PushTokenSpUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
    /**
     * PushManager.init runs once a process, with the application of the first test.
     */
    private static Application initApp;

    private Application app;
    private PushAgent pushAgent;

    @Before
    public void start() {
        app = AppHost.start();
        // init is guarded because a second call would open the database again, which throws; later
        // tests reuse the handlers already set on the single PushAgent.
        if (initApp == null) {
            initApp = app;
            PushManager.init(new Config(app).appKey("appkey").messageSecret("secret"));
        }
        // PushAgent keeps one instance per process, so this is the agent that init configured,
        // even when app differs from initApp.
        pushAgent = PushAgent.getInstance(app);
    }

    /**
     * display_type chooses the path in handleMessage: "notification" goes to
     * dealWithNotificationMessage, and anything else, such as "custom", goes to
     * dealWithCustomMessage.
     */
    private static UMessage message(String displayType) throws JSONException {
        return new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", displayType)
                .put("title", "Order").put("text", "accepted"));
    }

    @Test
    public void initStoresTheDeviceToken() {
        // Reads through initApp because the token was written to the preferences of the
        // application that init received.
        assertFalse(PushTokenSpUtils.get(initApp).isEmpty());
    }

    @Test
    public void customMessageReachesTheApp() throws JSONException {
        UMessage msg = message("custom");
        pushAgent.getMessageHandler().handleMessage(app, msg);
        assertEquals(List.of("receiverMsg"), AppHost.Callback.calls);
        assertSame(msg, AppHost.Callback.messages.get(0));
    }

    @Test
    public void notificationIsPostedOnlyWhenTheAppAgrees() throws JSONException {
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        pushAgent.getMessageHandler().handleMessage(app, message("notification"));
        // showNotification is false after start, so the callback declines and nothing is posted.
        assertEquals(0, notifications.size());
        AppHost.Callback.showNotification = true;
        pushAgent.getMessageHandler().handleMessage(app, message("notification"));
        assertEquals(1, notifications.size());
        // The posted title comes from the message's title field, "Order".
        assertEquals("Order", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(List.of("dealWithNotificationMessage", "dealWithNotificationMessage"), AppHost.Callback.calls);
    }

    @Test
    public void clickLaunchesTheAppOnlyWhenTheAppAgrees() throws JSONException {
        pushAgent.getNotificationClickHandler().handleMessage(app, message("notification"));
        // With launchApp false, the default launch is skipped, yet receiverNotifyMsg is still
        // recorded, as the check below shows.
        assertNull(shadowOf(app).getNextStartedActivity());
        AppHost.Callback.launchApp = true;
        pushAgent.getNotificationClickHandler().handleMessage(app, message("notification"));
        assertEquals(AppHost.LAUNCHER, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Each click records the same two calls in this order, whichever way launchApp answered.
        assertEquals(List.of("receiverLaunchApp", "receiverNotifyMsg", "receiverLaunchApp", "receiverNotifyMsg"),
                AppHost.Callback.calls);
    }

    @Test
    public void loggerSwitchSilencesTheModule() {
        // Logs one round with the logger off and one with it on; only the second round may appear.
        for (boolean open : new boolean[] {false, true}) {
            PushLogger.openLogger(open);
            PushLogger.i("i " + open);
            PushLogger.d("d " + open);
            PushLogger.e("e " + open);
        }
        List<String> lines = ShadowLog.getLogsForTag("PushManager").stream().map(log -> log.msg)
                .filter(msg -> !msg.startsWith("token:")).collect(Collectors.toList());
        assertEquals(List.of("i true", "d true", "e true"), lines);
    }
}
