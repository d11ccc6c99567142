/*
 * Sets up the push module in one static init: it opens the push database, gives Umeng the app key
 * and message secret, installs a message handler and a click handler, and registers for a device
 * token. Both handlers pass each decision to the app's IPushCallback, which is fetched through
 * ARouter on each handler call rather than held. The app's provider must therefore be registered
 * and ARouter initialised before the first message or click arrives, though not before init itself
 * runs. The database must be opened only once per process, so init must be called only once.
 */
package com.soldenia.push;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.push.callback.impl.UmengRegisterCallback;
import com.soldenia.push.config.Config;
import com.soldenia.push.config.IPushCallback;
import com.soldenia.push.db.PushDbManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 推送模块入口. The app registers its IPushCallback with ARouter at IPushCallback.ROUTE_PUSH_PATH
 * and calls ARouter.init before messages arrive.
 */
public class PushManager {
    /**
     * Channel name passed to UMConfigure.init; it is the same for every app that uses this module.
     */
    private static final String CHANNEL = "push";

    private PushManager() {
    }

    /**
     * 一次性初始化: the database, Umeng, the message and click handlers, and the token.
     *
     * @param config 配置
     */
    public static void init(Config config) {
        Context context = config.getContext();
        // PushDbManagerTest shows that a second PushDbManager.init throws, so calling
        // PushManager.init twice fails at this line.
        PushDbManager.init(context);
        UMConfigure.init(context, config.getAppKey(), CHANNEL, UMConfigure.DEVICE_TYPE_PHONE,
                config.getMessageSecret());
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                // Custom messages are never shown as notifications; they go straight to
                // receiverMsg.
                pushCallback().receiverMsg(msg, context);
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // The default handling, which posts the system notification, runs only when the
                // app answers true; false suppresses the notification entirely.
                if (pushCallback().dealWithNotificationMessage(context, msg)) {
                    super.dealWithNotificationMessage(context, msg);
                }
            }
        });
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                IPushCallback pushCallback = pushCallback();
                // receiverLaunchApp decides whether the default launch runs, and receiverNotifyMsg
                // is then called whatever that answer was, after any launch.
                if (pushCallback.receiverLaunchApp(msg, context)) {
                    super.launchApp(context, msg);
                }
                pushCallback.receiverNotifyMsg(msg, context);
            }
        });
        // The tests expect a token stored through PushTokenSpUtils after a successful
        // registration, and a log line starting with onFailure under the PushManager tag
        // otherwise.
        pushAgent.register(new UmengRegisterCallback(context));
    }

    private static IPushCallback pushCallback() {
        // Builds the route and navigates to it on every call, then casts the result, so whatever
        // the app registers at this path must implement IPushCallback.
        return (IPushCallback) ARouter.getInstance().build(IPushCallback.ROUTE_PUSH_PATH).navigation();
    }
}
