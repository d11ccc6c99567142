// Stand-in for the Umeng push SDK, which no registry serves: how its push service answers PushAgent.register.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
