/*
 * Callbacks that PushDbHelper calls after each push database query or read-marking completes. The
 * list callbacks receive the loaded entities together with the busType filter that was used.
 */
package com.soldenia.push.db.helper;

import com.soldenia.push.db.entity.PushEntity;

import java.util.List;

public interface IPushDbView {

    void pushAllListSuccess(List<PushEntity> entities);

    void unreadPushListSuccess(List<PushEntity> entities);

    /**
     * busType is passed back as given, so the receiver can tell which query produced these
     * results.
     */
    void pushListByUnBusTypeSuccess(List<PushEntity> entities, String... busType);

    void pushListByBusTypeSuccess(List<PushEntity> entities, String busType);

    void readPushByBusTypeSuccess();

    void readPushUnBusTypeSuccess();
}
