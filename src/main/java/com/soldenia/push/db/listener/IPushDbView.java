/*
 * Receives results from PushPresenter: list callbacks carry the loaded rows together with the
 * filter that produced them, and the two no-argument callbacks report that a read-flag update
 * finished.
 */
package com.soldenia.push.db.listener;

import com.soldenia.push.db.entity.PushEntity;

import java.util.List;

public interface IPushDbView {

    void pushAllListSuccess(List<PushEntity> pushEntities);

    void unreadPushListSuccess(List<PushEntity> pushEntities);

    void pushListByUnBusTypeSuccess(List<PushEntity> pushEntities, String ... busTypes);

    void pushListByBusTypeSuccess(List<PushEntity> pushEntities,String busType);

    void readPushByBusTypeSuccess();

    void readPushUnBusTypeSuccess();

}
