/*
 * Receives a click on a push notification, parses the message body, starts the app's launcher
 * activity and finishes itself. The extra fields of the body are copied into a JSON object shaped
 * for UMessage, and a UMessage is built from it. Two seconds later, a delayed task looks up the
 * IPushCallback provider through ARouter and passes it the message. Data flows from the intent, to
 * the extras map, to the uMessage field, to the callback, and the field is what carries the
 * message into the delayed task.
 */
package com.soldenia.push.umeng;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldenia.push.config.IPushCallback;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动唯一的一个appActivity
 */
public class OfflinePushUniteActivity extends UmengNotifyClickActivity {

    /**
     * Set in onMessage and read later by the delayed task. If building the UMessage fails, the
     * field keeps its previous value, which is null on the first message.
     */
    private UMessage uMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);  //此方法必须调用，否则无法统计打开数
        // The body must be a JSON object with an "extra" object whose values can each be read as
        // strings; otherwise Gson throws here.
        String body = intent.getStringExtra("body");
        JsonObject bodyJson = new JsonParser().parse(body).getAsJsonObject();
        JsonObject extra = bodyJson.getAsJsonObject("extra");
        Iterator<Map.Entry<String, JsonElement>> iterator = extra.entrySet().iterator();
        // For a body of {"msg_id":"m1","extra":{"code":"100"}}, this map becomes {code=100}.
        HashMap<String,String> extras = new HashMap<>();
        while (iterator.hasNext()){
            Map.Entry<String, JsonElement> entry = iterator.next();
            String key = entry.getKey();
           String value = entry.getValue().getAsString();
            extras.put(key,value);
        }


        //处理正常通知
        PackageManager packageManager = this.getPackageManager();
        // Returns null when the package has no launcher activity, and in that case no app screen
        // is started.
        Intent appStartIntent = packageManager.getLaunchIntentForPackage(this.getPackageName());
        if (null != appStartIntent) {
            this.startActivity(appStartIntent);
        }
        //获取状态栏消息
        String msgId = bodyJson.get("msg_id").getAsString();
        // Only msg_id and the extras carry data. The other keys are filled with empty or default
        // values so that the UMessage constructor finds every field it reads.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg_id",msgId);
            jsonObject.put("display_type","");
            jsonObject.put("alias","");
            jsonObject.put("random_min",0L);
            jsonObject.put("ticker","");
            jsonObject.put("title","");
            jsonObject.put("text","");
            jsonObject.put("play_vibrate",true);
            jsonObject.put("play_lights",true);
            jsonObject.put("play_sound",true);
            jsonObject.put("screen_on",false);
            jsonObject.put("url","");
            jsonObject.put("img","");
            jsonObject.put("sound","");
            jsonObject.put("icon","");
            jsonObject.put("after_open","");
            jsonObject.put("largeIcon","");
            jsonObject.put("activity","");
            jsonObject.put("custom","");
            jsonObject.put("recall","");
            jsonObject.put("bar_image","");
            jsonObject.put("expand_image","");
            jsonObject.put("builder_id",0);
            jsonObject.put("isAction",false);
            jsonObject.put("pulled_service","");
            jsonObject.put("pulled_package","");
            jsonObject.put("pa","");
            // The same extras are placed under both "extra" and "body", so with the example above
            // both become {"code":"100"}.
            jsonObject.put("extra",new JSONObject(extras));
            jsonObject.put("body",new JSONObject(extras));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            uMessage=new UMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 延时交给 IPushCallback 实现类处理，等待应用启动
        // The 2000 ms delay gives the launched app time to start before the callback runs. The
        // Handler is bound to the main looper, and the callback gets the application context
        // because this activity is finished by then.
        new Handler().postDelayed(() -> {
            // The provider is resolved when the task runs, after the app has had time to start,
            // and is cast to IPushCallback.
            IPushCallback pushCallback = (IPushCallback) ARouter.getInstance().build(IPushCallback.ROUTE_PUSH_PATH).navigation();
            pushCallback.receiverNotifyMsg(uMessage,this.getApplicationContext());
        },2000);

        // Finishes right away so this screen does not stay on top of the launched app. The delayed
        // task still runs afterwards because the Handler is not tied to this activity.
        finish();

    }
}
