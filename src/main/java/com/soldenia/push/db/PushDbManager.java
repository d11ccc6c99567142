/*
 * Keeps one process-wide PushDataBase: init must run exactly once before any getInstance call,
 * since getInstance throws until then and a second init throws too.
 */
package com.soldenia.push.db;

import android.content.Context;

import androidx.room.Room;

public class PushDbManager {

    private static PushDataBase instance;

    private PushDbManager() {
    }

    public static PushDataBase getInstance() {
        if (null == instance) {
            throw new RuntimeException("未初始化数据库");
        }
        return instance;
    }

    /**
     * 一次性初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        if (null == instance) {
            // With fallbackToDestructiveMigration, Room drops and rebuilds the tables when no
            // migration covers the stored version, so saved push rows are lost on such an upgrade.
            instance = Room.databaseBuilder(context, PushDataBase.class,
                    "by_doctor")
                    .fallbackToDestructiveMigration()
                    .build();
            return;
        }
        throw new RuntimeException("不要初始化多次");
    }
}
