/*
 * Checks OfflinePushUniteActivity when it is created with a message body in its intent. It must
 * start the launcher activity, finish itself, and then pass the parsed message to the app's
 * IPushCallback through receiverNotifyMsg. The message's msg_id and extra map must arrive intact,
 * with the application as the context.
 */
package com.soldenia.push.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.soldenia.push.AppHost;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OfflinePushUniteActivityTest {

    @Test
    public void offlineClickOpensTheAppAndHandsOnTheMessage() {
        Application app = AppHost.start();
        Intent intent = new Intent(app, OfflinePushUniteActivity.class)
                .putExtra("body", "{\"msg_id\":\"m1\",\"extra\":{\"code\":\"101\",\"id\":\"7\"}}");
        OfflinePushUniteActivity activity = Robolectric.buildActivity(OfflinePushUniteActivity.class, intent)
                .create().get();
        assertEquals(AppHost.LAUNCHER, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The callback is reached only after main-looper time passes, so the clock is advanced two
        // seconds before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("receiverNotifyMsg"), AppHost.Callback.calls);
        UMessage msg = AppHost.Callback.messages.get(0);
        assertEquals("m1", msg.msg_id);
        // The nested extra object arrives as a string map, here code "101" and id "7".
        assertEquals(Map.of("code", "101", "id", "7"), msg.extra);
        assertSame(app, AppHost.Callback.contexts.get(0));
    }
}
