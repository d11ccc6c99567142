/*
 * Checks that init with a message secret but no app key stores no token and logs a failure under
 * the PushManager tag. It needs no AppHost setup because no message or click is delivered.
 */
package com.soldenia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.soldenia.push.config.Config;
import com.soldenia.push.utils.PushTokenSpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushManagerNoKeyTest {

    @Test
    public void initWithoutAppKeyStoresNoToken() {
        Application app = RuntimeEnvironment.getApplication();
        PushManager.init(new Config(app).messageSecret("secret"));
        // Registration fails before any token is written, so get falls back to its default value.
        assertEquals("", PushTokenSpUtils.get(app));
        assertTrue(ShadowLog.getLogsForTag("PushManager").stream().anyMatch(log -> log.msg.startsWith("onFailure")));
    }
}
