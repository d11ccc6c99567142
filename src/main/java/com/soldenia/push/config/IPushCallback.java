package com.soldenia.push.config;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.umeng.message.entity.UMessage;

/**
 * 推送回调代理接口
 * app主动处理
 */
public interface IPushCallback extends IProvider {
    /**
     * The implementation must be registered with ARouter under this path. OfflinePushUniteActivity
     * looks it up here and passes a UMessage as the Object argument.
     */
    String ROUTE_PUSH_PATH = "/push/push_callback";

    /**
     * 交由app处理
     *  是否需要自己聚合
     */
    void receiverMsg(Object message, Context context);

    /**
     * 1.应用退出，点击通知栏的行为事件发送反馈
     *
     * 1.1 应用退出(特殊机型)，通知栏交互
     *     通过员工号  / 不需要
     *
     * 2.应用进入后台(进程没有被杀死)
     * 2.1第一种情况 进程没有被杀死，点击图标直接进入
     *   第二种情况 进程没有被杀死，点击泡泡进入(泡泡只有第一次推送存在，后续不展示)
     * 2.2 只需要打开进程
     *
     * 3.应用正常运行，点击通知栏的行为事件发送反馈
     * 3.1 静默不处理
     */
    void receiverNotifyMsg(Object message, Context context);

    /**
     * 是否进入应用处理
     * false 不进入自行处理
     * 场景：我的点进去就是弹框，那我的就不会启动应用。
     */
    boolean receiverLaunchApp(Object message, Context context);

    /**
     * 处理推送,判断是否需要给出的通知
     * 即自定义通知逻辑判断
     */
    boolean dealWithNotificationMessage(Context context, UMessage uMessage);

}
