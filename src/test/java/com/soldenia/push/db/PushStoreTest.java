/*
 * Exercises the push table through PushPresenter, PushDbHelper and PushDao directly, against five
 * rows saved before each test. k1 is type 1 and unread, k2 is type 1 and read, and k3, k4 and k5
 * are types 2, 3 and 4, all unread. Each business key is the push key with k replaced by b. The
 * presenter and helper deliver their results to an AppHost.View on the main thread, so each check
 * awaits the expected comma-joined key list instead of reading it at once.
 */
package com.soldenia.push.db;

import static org.junit.Assert.assertEquals;

import com.soldenia.push.AppHost;
import com.soldenia.push.db.dao.PushDao;
import com.soldenia.push.db.entity.PushEntity;
import com.soldenia.push.db.helper.PushDbHelper;
import com.soldenia.push.db.listener.impl.PushPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushStoreTest {
    /**
     * PushDbManager keeps one database for the process.
     */
    private static PushDao pushDao;

    private final AppHost.View view = new AppHost.View();

    @Before
    public void saveMessages() {
        // Only the first test opens the database, because a second PushDbManager.init throws.
        if (pushDao == null) {
            PushDbManager.init(RuntimeEnvironment.getApplication());
            pushDao = PushDbManager.getInstance().pushDao();
        }
        // Seeding runs on an io thread because Room rejects this work on the main thread; clearing
        // first removes whatever the previous test left.
        AppHost.onIo(() -> {
            pushDao.clearPush();
            save("k1", "1", 0);
            save("k2", "1", 1);
            save("k3", "2", 0);
            save("k4", "3", 0);
            // onIo needs a result, so the row id of the last insert is returned.
            return save("k5", "4", 0);
        });
    }

    private static Long save(String pushKey, String businessType, int isRead) {
        PushEntity entity = new PushEntity();
        entity.setPushKey(pushKey);
        entity.setBusinessType(businessType);
        entity.setBusinessKey(pushKey.replace('k', 'b'));
        entity.setIsRead(isRead);
        return pushDao.savePush(entity);
    }

    private void assertList(String query, String pushKeys) {
        // await returns the last value even after a timeout, so a wrong list fails here, with the
        // query label as the message.
        assertEquals(query, pushKeys, AppHost.await(() -> view.lists.get(query), pushKeys::equals));
    }

    @Test
    public void presenterListsToItsView() {
        PushPresenter presenter = new PushPresenter(view);
        presenter.getPushAllList();
        presenter.getUnreadPushList();
        presenter.getPushListByBusType("1");
        presenter.getPushListByUnBusType("1", "2");
        assertList("all", "k1,k2,k3,k4,k5");
        assertList("unread", "k1,k3,k4,k5");
        // Type 1 holds k1 and k2, but k2 is read, so only k1 is listed.
        assertList("unread 1", "k1");
        // Excluding types 1 and 2 leaves k4 (type 3) and k5 (type 4).
        assertList("not [1, 2]", "k4,k5");
    }

    @Test
    public void presenterMarksReadAndClears() {
        PushPresenter presenter = new PushPresenter(view);
        presenter.getUnreadPushList();
        presenter.getPushAllList();
        assertList("unread", "k1,k3,k4,k5");
        // readPush matches on the business key, so "b1" marks k1 as read.
        presenter.readPush("b1");
        assertList("unread", "k3,k4,k5");
        presenter.readPushByBusType("3");
        assertList("unread", "k3,k5");
        // Marking everything except type 2 as read catches k5 (type 4), since k4 is already read,
        // which leaves only k3 unread.
        presenter.readPushUnBusType("2");
        assertList("unread", "k3");
        presenter.readAllPush();
        assertList("unread", "");
        presenter.clearPush();
        assertList("all", "");
        // Each by-type read method reported success to the view exactly once.
        assertEquals(1, view.readByType);
        assertEquals(1, view.readUnType);
    }

    @Test
    public void helperListsAndMarksRead() {
        PushDbHelper helper = new PushDbHelper(view);
        helper.getPushListByBusType("1");
        helper.getPushListByBusType("2");
        // These lists refresh after each read below, and the later checks on types 1, 2 and 3
        // depend on that.
        helper.getPushListByBusType("3");
        helper.getPushListByUnBusType("1", "2");
        assertList("unread 1", "k1");
        assertList("not [1, 2]", "k4,k5");
        helper.readPushByBusType("1");
        assertList("unread 1", "");
        assertList("unread 3", "k4");
        // This clears type 3 (k4) and type 4 (k5) while type 2 still shows k3.
        helper.readPushUnBusType("1", "2");
        assertList("unread 3", "");
        assertList("unread 2", "k3");
        // The counters are changed on the main thread, so they are awaited before their exact
        // values are checked.
        AppHost.await(() -> view.readByType + view.readUnType, n -> n == 2);
        assertEquals(1, view.readByType);
        assertEquals(1, view.readUnType);
    }

    @Test
    public void daoQueriesTheAppCalls() {
        // The table was cleared and five rows saved, so the row id that savePush returns for the
        // next row is 6.
        assertEquals(Long.valueOf(6), AppHost.onIo(() -> save("k6", "1", 0)));
        // blockingFirst queries on the calling thread; k6 is the newest row of type 1, which is
        // passed here as an int.
        assertEquals("k6", pushDao.getPushLastByBussinessType(1).blockingFirst().getPushKey());
        assertEquals("b3", pushDao.getPush("k3").blockingFirst().getBusinessKey());
        assertEquals(Integer.valueOf(1), pushDao.isRead("k2").blockingFirst());
        assertEquals(Integer.valueOf(0), pushDao.isRead("k1").blockingFirst());
    }
}
