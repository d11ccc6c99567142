package com.soldenia.push.callback;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * 信息回执
 */
public interface IPushCallback {

    /**
     * 收到推送信息 切换主线程更新视图  不需要切换主展示不需要
     *
     * @param context 上下文
     * @param data    消息
     */
    default void receiverMsg(Context context, UMessage data) {
    }

    /**
     * 收到透传信息 切换主线程更新视图  不需要切换主展示不需要
     *
     * @param context 上下文
     * @param data    消息
     */
    default void receiverNotifyMsg(Context context, UMessage data) {
    }


    /**
     * 用户点击消息时回调该方法
     *
     * @param content 附带的额外参数 信息
     */
    default boolean receiverLaunchApp(Context context, UMessage content) {
        // Both boolean hooks default to false and the void hooks are empty, so an implementer
        // overrides only what it needs.
        return false;
    }

    /**
     * 处理推送消息
     *
     * @param context 上下文
     * @param message  消息
     */
    default boolean dealWithNotificationMessage(Context context, UMessage message) {
        return false;
    }
}
