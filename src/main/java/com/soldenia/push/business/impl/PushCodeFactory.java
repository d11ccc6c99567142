/*
 * Dispatches a PushEntity by its push code to handlers in subclasses. Every code currently falls
 * to the abstract pushCodeNull, which subclasses implement.
 */
package com.soldenia.push.business.impl;

import com.soldenia.push.db.entity.PushEntity;

/**
 * 消息简单处理工场
 */
@Deprecated()
public abstract class PushCodeFactory {

    @Deprecated
    protected final void pushCode(PushEntity pushEntity) {
        String pushCode = pushEntity.getPushCode();
        // A switch on a String throws NullPointerException when getPushCode returns null, so
        // pushCodeNull is reached only for non-null codes.
        switch (pushCode) {
            default: {
                pushCodeNull(pushEntity);
                break;
            }
        }
    }

    @Deprecated
    protected abstract void pushCodeNull(PushEntity pushEntity);

}
