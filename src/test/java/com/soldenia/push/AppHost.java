/*
 * Test fixture that plays the host app for the push module. start patches the package so that
 * ARouter.init and the default launch on a notification click both work, registers Callback as the
 * IPushCallback provider, and clears what Callback has recorded. onIo runs Room work off the main
 * thread and blocks until it returns. await pumps the Robolectric main looper until a value that
 * main-thread deliveries write meets a condition. Callback and View keep their results in public
 * fields, which tests read after awaiting.
 */
package com.soldenia.push;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.push.config.IPushCallback;
import com.soldenia.push.db.entity.PushEntity;
import com.umeng.message.entity.UMessage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * The host app's part under Robolectric: a launcher activity, what ARouter.init reads of the package,
 * and the app's IPushCallback registered at ROUTE_PUSH_PATH.
 */
public final class AppHost {
    /**
     * This name is registered only with the shadow package manager in start, and tests compare
     * started intents against it.
     */
    public static final String LAUNCHER = "com.soldenia.push.LauncherActivity";

    private AppHost() {
    }

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        PackageInfo packageInfo = packageManager.getInternalMutablePackageInfo(app.getPackageName());
        // Changing the internal package info changes what the package manager reports for this
        // package from now on.
        packageInfo.versionName = "1.0";
        packageInfo.applicationInfo.sourceDir = new File(app.getCacheDir(), "base.apk").getPath();
        ComponentName launcher = new ComponentName(app, LAUNCHER);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter lets the default launch after a notification click resolve to
        // LAUNCHER.
        packageManager.addActivityIfNotPresent(launcher);
        packageManager.addIntentFilterForActivity(launcher, filter);
        ARouter.init(app);
        // The route is added by hand after init, as a PROVIDER whose class is Callback, so
        // navigating to ROUTE_PUSH_PATH yields a Callback instance.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(IPushCallback.ROUTE_PUSH_PATH,
                RouteMeta.build(RouteType.PROVIDER, Callback.class, IPushCallback.ROUTE_PUSH_PATH, "push", 0, 0)));
        // Callback's state is static, so every start clears it to keep one test's calls and
        // answers out of the next test.
        Callback.reset();
        return app;
    }

    /**
     * Runs the main looper until the condition holds, for results that cross to Room's and RxJava's threads.
     */
    public static <T> T await(Supplier<T> value, Predicate<T> done) {
        // Gives up after 5000 ms and returns the last value anyway, which leaves the caller's
        // assertion to report the mismatch.
        long end = System.currentTimeMillis() + 5000;
        T last = value.get();
        while (!done.test(last) && System.currentTimeMillis() < end) {
            // Idling runs queued main-thread work such as observeOn deliveries, and the 5_000_000
            // ns park (5 ms) gives the io threads time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(5_000_000);
            last = value.get();
        }
        return last;
    }

    /**
     * Runs work off the main thread, where Room accepts it, and waits for its result.
     */
    public static <T> T onIo(Callable<T> work) {
        // blockingGet holds the test thread until work finishes and surfaces any error that work
        // throws.
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * The app's IPushCallback: records what reaches it and answers as a test sets it.
     */
    public static class Callback implements IPushCallback {
        /**
         * The lists are static because ARouter creates the Callback instance itself; the three
         * lists grow together, one entry per call, in call order.
         */
        public static final List<String> calls = new ArrayList<>();
        public static final List<UMessage> messages = new ArrayList<>();
        public static final List<Context> contexts = new ArrayList<>();
        public static boolean launchApp;
        public static boolean showNotification;

        static void reset() {
            calls.clear();
            messages.clear();
            contexts.clear();
            launchApp = false;
            showNotification = false;
        }

        /**
         * Casts msg to UMessage, so a non-null argument of any other type throws
         * ClassCastException; the method returns the given answer unchanged.
         */
        private static boolean record(String call, Object msg, Context context, boolean answer) {
            calls.add(call);
            messages.add((UMessage) msg);
            contexts.add(context);
            return answer;
        }

        @Override
        public void init(Context context) {
        }

        @Override
        public void receiverMsg(Object pushEntity, Context context) {
            // receiverMsg and receiverNotifyMsg return nothing, so the false passed to record is
            // discarded.
            record("receiverMsg", pushEntity, context, false);
        }

        @Override
        public void receiverNotifyMsg(Object pushEntity, Context context) {
            record("receiverNotifyMsg", pushEntity, context, false);
        }

        @Override
        public boolean receiverLaunchApp(Object pushEntity, Context context) {
            return record("receiverLaunchApp", pushEntity, context, launchApp);
        }

        @Override
        public boolean dealWithNotificationMessage(Context context, UMessage uMessage) {
            return record("dealWithNotificationMessage", uMessage, context, showNotification);
        }
    }

    /**
     * The app's screen for PushPresenter and PushDbHelper: the sorted pushKeys of the latest list of
     * each query, and how many reads have finished.
     */
    public static class View implements com.soldenia.push.db.listener.IPushDbView,
            com.soldenia.push.db.helper.IPushDbView {
        /**
         * The key is the query label built by each success method; for example,
         * getPushListByUnBusType("1", "2") stores under "not [1, 2]". The value is the sorted push
         * keys joined by commas, or "" for an empty list.
         */
        public final Map<String, String> lists = new HashMap<>();
        public int readByType;
        public int readUnType;

        private void keep(String query, List<PushEntity> entities) {
            lists.put(query, entities.stream().map(PushEntity::getPushKey).sorted().collect(Collectors.joining(",")));
        }

        @Override
        public void pushAllListSuccess(List<PushEntity> entities) {
            keep("all", entities);
        }

        @Override
        public void unreadPushListSuccess(List<PushEntity> entities) {
            keep("unread", entities);
        }

        @Override
        public void pushListByUnBusTypeSuccess(List<PushEntity> entities, String... busTypes) {
            keep("not " + Arrays.toString(busTypes), entities);
        }

        @Override
        public void pushListByBusTypeSuccess(List<PushEntity> entities, String busType) {
            // Labelled "unread" plus the type because PushStoreTest shows the by-type query
            // returns only unread rows: type 1 gives k1 but not k2, which is read.
            keep("unread " + busType, entities);
        }

        @Override
        public void readPushByBusTypeSuccess() {
            readByType++;
        }

        @Override
        public void readPushUnBusTypeSuccess() {
            readUnType++;
        }
    }
}
