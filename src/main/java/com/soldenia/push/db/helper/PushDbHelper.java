/*
 * Wraps PushDbCompat queries and forwards each result to an optional IPushDbView. Each public
 * method starts one query, subscribes to it and, when the result arrives, logs it and calls the
 * matching view callback. CheckResult is suppressed because the Disposable returned by subscribe
 * is not kept.
 */
package com.soldenia.push.db.helper;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.soldenia.push.db.PushDbCompat;
import com.soldenia.push.utils.PushLogger;

import java.util.Arrays;

/**
 * push 数据库Helper,模拟V p层实现
 */
@SuppressLint("CheckResult")
public class PushDbHelper {
    /**
     * Created once in the constructor, and every method goes through it.
     */
    private PushDbCompat pushModule;
    @Nullable
    private IPushDbView iPushDbView;

    /**
     * The view may be null, in which case queries still run and results are only logged or
     * dropped.
     */
    public PushDbHelper(@Nullable IPushDbView iPushDbView) {
        this.iPushDbView = iPushDbView;
        pushModule = new PushDbCompat();
    }

    public void getPushListByUnBusType(final String... busType) {
        pushModule.getPushListByUnBusType(busType)
                .subscribe(entities -> {
                    // The view is checked when the result arrives, not when the call is made.
                    if (iPushDbView != null) {
                        iPushDbView.pushListByUnBusTypeSuccess(entities, busType);
                    }
                });
    }

    public void getPushListByBusType(final String busType) {
        pushModule.getPushListByBusType(busType)
                .subscribe(entities -> {
                    PushLogger.i("获取列表成功" + busType + "长度=" + entities.size());
                    if (iPushDbView != null) {
                        iPushDbView.pushListByBusTypeSuccess(entities, busType);
                    }
                });
    }

    /**
     * Marks the given types as read; the view gets only a completion signal, not the result value.
     */
    public void readPushByBusType(String... busType) {
        pushModule.readPushByBusType(busType).subscribe(result -> {
            PushLogger.i("阅读数据成功" + Arrays.toString(busType));
            if (iPushDbView != null) {
                iPushDbView.readPushByBusTypeSuccess();
            }
        });
    }

    public void readPushUnBusType(final String... busType) {
        pushModule.readPushUnBusType(busType).subscribe(result -> {
            PushLogger.i("通过类型阅读成功" + Arrays.toString(busType));
            if (iPushDbView != null) {
                iPushDbView.readPushUnBusTypeSuccess();
            }
        });
    }

}
