package com.soldenia.push.db.listener;

/**
 * Every call returns at once. Lists and completions arrive later through IPushDbView, and only
 * where the implementation forwards them.
 */
public interface IPushPresenter {
    /**
     * 获得所有信息
     */
    void getPushAllList();

    /**
     * 获得所有未读信息
     */
    void getUnreadPushList();


    /**
     * 获得某一业务消息
     *
     * @param busType type
     */
    void getPushListByBusType(String busType);


    /**
     * 获得非业务消息
     *
     * @param busType 多条件
     */
    void getPushListByUnBusType(String... busType);


    /**
     * 阅读单条消息
     *
     * @param pushKey pushKey
     */
    void readPush(String pushKey);

    /**
     * 阅读所有消息
     */
    void readAllPush();


    /**
     * 阅读某一类推送
     *
     * @param busType type
     */

    void readPushByBusType(String... busType);


    /**
     * 阅读非某一类推送
     *
     * @param busType type
     */
    void readPushUnBusType(String... busType);


    /**
     * 清空推送数据
     */
    void clearPush();

}
