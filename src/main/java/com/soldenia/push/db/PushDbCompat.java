/*
 * Wraps PushDao's list queries and writes as RxJava Flowables that share one scheduling rule in
 * onMain. Query methods pass the DAO's own Flowables through unchanged. Write methods wrap a DAO
 * call in a Flowable that runs it and emits true. Nothing touches the database until a caller
 * subscribes, and each new subscription to a write runs the write again.
 */
package com.soldenia.push.db;

import com.soldenia.push.db.dao.PushDao;
import com.soldenia.push.db.entity.PushEntity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Runs PushDao off the main thread, which Room refuses, and delivers on the main thread.
 * Lists follow the table; each write emits true once it has run.
 */
public class PushDbCompat {

    /**
     * The DAO is fetched when the object is constructed, so PushDbManager.init must already have
     * run; PushDbManagerTest shows that getInstance throws before that.
     */
    private final PushDao pushDao = PushDbManager.getInstance().pushDao();

    public Flowable<List<PushEntity>> getPushAllList() {
        return onMain(pushDao.getPushs());
    }

    public Flowable<List<PushEntity>> getUnreadPushList() {
        return onMain(pushDao.getUnreadPushList());
    }

    public Flowable<List<PushEntity>> getPushListByBusType(String busType) {
        return onMain(pushDao.getPushsByBusinessType(busType));
    }

    public Flowable<List<PushEntity>> getPushListByUnBusType(String... busType) {
        return onMain(pushDao.getPushUnByBusinessType(busType));
    }

    /**
     * @param pushKey matched against business_key, as PushDao.readPushByPushKey does
     */
    public Flowable<Boolean> readPush(String pushKey) {
        return write(() -> pushDao.readPushByPushKey(pushKey));
    }

    public Flowable<Boolean> readAllPush() {
        return write(pushDao::readAllPush);
    }

    public Flowable<Boolean> readPushByBusType(String... busType) {
        // Uses the varargs overload of readAllPush, limited to the given business types, unlike
        // the no-argument call in readAllPush above.
        return write(() -> pushDao.readAllPush(busType));
    }

    public Flowable<Boolean> readPushUnBusType(String... busType) {
        return write(() -> pushDao.readPushUnBusType(busType));
    }

    public Flowable<Boolean> clearPush() {
        return write(pushDao::clearPush);
    }

    private static Flowable<Boolean> write(Runnable write) {
        // fromCallable defers the write until subscription, and an exception thrown by the DAO
        // call becomes an error signal instead of true.
        return onMain(Flowable.fromCallable(() -> {
            write.run();
            return true;
        }));
    }

    private static <T> Flowable<T> onMain(Flowable<T> source) {
        // subscribeOn moves the DAO work onto the io scheduler; observeOn moves only the emissions
        // back to the main thread.
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
