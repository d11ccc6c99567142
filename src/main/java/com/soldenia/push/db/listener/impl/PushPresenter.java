/*
 * Links PushDbCompat to an optional IPushDbView. Each method subscribes to the matching
 * PushDbCompat stream and passes list results, or the end of a by-type read update, on to the
 * view; single reads, read-all and clear are only logged. The Disposable returned by each
 * subscribe is dropped, and the class-level CheckResult suppression silences the lint warning
 * about it.
 */
package com.soldenia.push.db.listener.impl;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.soldenia.push.db.PushDbCompat;
import com.soldenia.push.db.listener.IPushDbView;
import com.soldenia.push.db.listener.IPushPresenter;
import com.soldenia.push.utils.PushLogger;

import java.util.Arrays;

@SuppressLint("CheckResult")
public class PushPresenter implements IPushPresenter {

    private PushDbCompat pushModule;

    /**
     * Null is allowed: results are then dropped, except that the by-type list is still logged.
     */
    @Nullable
    private IPushDbView iPushDbView;

    /**
     * 初始化
     *
     * @param iPushDbView  回调接口
     */
    public PushPresenter(@Nullable IPushDbView iPushDbView) {
        this.iPushDbView = iPushDbView;
        pushModule = new PushDbCompat();
    }

    /**
     * 获取全部消息
     */
    public void getPushAllList() {
        pushModule.getPushAllList().subscribe(pushEntities -> {
            if (iPushDbView != null) {
                iPushDbView.pushAllListSuccess(pushEntities);
            }
        });
    }

    @Override
    public void getUnreadPushList() {
        pushModule.getUnreadPushList().subscribe(pushEntities -> {
            if (iPushDbView != null) {
                iPushDbView.unreadPushListSuccess(pushEntities);
            }
        });
    }

    /**
     * 获取非某一类型的推送
     *
     * @param busType 多条件
     */
    public void getPushListByUnBusType(String... busType) {
        pushModule.getPushListByUnBusType(busType).subscribe(pushEntities -> {
            if (iPushDbView != null) {
                // The same varargs array is handed back, so the view can tell which exclusion the
                // list belongs to.
                iPushDbView.pushListByUnBusTypeSuccess(pushEntities, busType);
            }
        });
    }

    /**
     * 获取某一类型的推送
     *
     * @param busType 某类
     */
    public void getPushListByBusType(String busType) {
        pushModule.getPushListByBusType(busType).subscribe(pushEntities -> {
            // The size is logged before forwarding, so a null list would fail here before the view
            // is reached.
            PushLogger.i("获取列表成功" + busType + "长度=" + pushEntities.size());
            if (iPushDbView != null) {
                iPushDbView.pushListByBusTypeSuccess(pushEntities, busType);
            }
        });
    }


    /**
     * 阅读某一条推送
     *
     * @param pushKey key
     */
    public void readPush(String pushKey) {
        // Success is only logged; no view callback follows a single read.
        pushModule.readPush(pushKey).subscribe(result -> PushLogger.i("阅读成功"));
    }

    /**
     * 阅读所有
     */
    @Override
    public void readAllPush() {
        pushModule.readAllPush().subscribe(result -> PushLogger.i("阅读所有成功"));
    }

    /**
     * 某些类型的推送全部阅读
     *
     * @param busType 某类
     */
    @Override
    public void readPushByBusType(String... busType) {
        // The view's callback gets no arguments; the types appear only in the log line.
        pushModule.readPushByBusType(busType).subscribe(result -> {
            PushLogger.i("阅读数据成功" + Arrays.toString(busType));
            if (iPushDbView != null) {
                iPushDbView.readPushByBusTypeSuccess();
            }
        });
    }

    /**
     * 非某一些推送已读
     *
     * @param busType 某类
     */
    @Override
    public void readPushUnBusType(String... busType) {
        // As with reading by type, the excluded types reach only the log, not the view.
        pushModule.readPushUnBusType(busType).subscribe(result -> {
            PushLogger.i("通过类型阅读成功" + Arrays.toString(busType));
            if (iPushDbView != null) {
                iPushDbView.readPushUnBusTypeSuccess();
            }
        });
    }

    /**
     * 清空推送数据
     */
    @Override
    public void clearPush() {
        // Clearing is only logged and the view is not told, so a view wanting fresh rows has to
        // request them again.
        pushModule.clearPush().subscribe(result -> PushLogger.i("清空成功"));
    }
}
