/*
 * Concrete PushCodeFactory whose fallback for push codes does nothing, so every entity is ignored.
 */
package com.soldenia.push.business.impl;

import com.soldenia.push.db.entity.PushEntity;

/**
 * 推送信息简单逻辑处理工场
 */
@Deprecated()
public class DefaultPushCodeFactory extends PushCodeFactory {


    @Override
    protected void pushCodeNull(PushEntity pushEntity) {

    }
}
