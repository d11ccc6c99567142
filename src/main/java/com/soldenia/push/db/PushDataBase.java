/*
 * Room database whose only table comes from PushEntity, with PushDao as its sole accessor, at
 * schema version 2.
 */
package com.soldenia.push.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.soldenia.push.db.dao.PushDao;
import com.soldenia.push.db.entity.PushEntity;

@Database(entities = {PushEntity.class}, version = 2, exportSchema = false)
public abstract class PushDataBase extends RoomDatabase {
    public abstract PushDao pushDao();
}
