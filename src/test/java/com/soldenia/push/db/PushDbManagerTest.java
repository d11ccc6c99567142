/*
 * Checks the order that PushDbManager requires: getInstance throws before init, returns a database
 * after init, and a second init throws. The first assertion holds only if no earlier init has run
 * in the same process.
 */
package com.soldenia.push.db;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushDbManagerTest {

    @Test
    public void databaseIsOpenedOnceBeforeUse() {
        Application app = RuntimeEnvironment.getApplication();
        assertThrows(RuntimeException.class, PushDbManager::getInstance);
        PushDbManager.init(app);
        assertNotNull(PushDbManager.getInstance());
        assertThrows(RuntimeException.class, () -> PushDbManager.init(app));
    }
}
