/*
 * Room DAO over the push2 table: an insert, deletes, read-flag updates and queries that return
 * Flowable streams. Rows are chosen by pushKey, business_key or business_type, and an is_read of 1
 * means read.
 */
package com.soldenia.push.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.soldenia.push.db.entity.PushEntity;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface PushDao {

    /**
     * Room returns the row id of the newly inserted row.
     */
    @Insert
    Long savePush(PushEntity pushEntity);


    @Query("delete from push2 ")
    public void clearPush();


    @Query("delete from push2 where pushKey = :pushKey")
    public void clearPushByPushKey(String pushKey);


    @Query("SELECT * FROM push2")
    Flowable<List<PushEntity>> getPushs();


    /**
     * Only rows whose is_read differs from 1 come back, so these are the unread rows of that type.
     */
    @Query("SELECT * FROM push2 WHERE business_type=:businessType AND is_read!=1")
    Flowable<List<PushEntity>> getPushsByBusinessType(String businessType);

    @Query("SELECT * FROM push2 WHERE business_type=:businessType")
    Flowable<List<PushEntity>> getPushsByBussinessType(int businessType);

    /**
     * Ordering by pushKey descending with LIMIT 1 yields the single row of that type with the
     * largest key; when nothing matches, Room's Flowable emits nothing.
     */
    @Query("SELECT * FROM push2 WHERE business_type=:businessType ORDER BY pushKey DESC LIMIT 1")
    Flowable<PushEntity> getPushLastByBussinessType(int businessType);

    @Query("SELECT * FROM push2 WHERE pushKey=:pushKey")
    Flowable<PushEntity> getPush(String pushKey);

    @Query("SELECT is_read FROM push2 WHERE pushKey=:pushKey")
    Flowable<Integer> isRead(String pushKey);


    /**
     * A row is kept only if its type differs from both values.
     */
    @Query("SELECT * FROM push2 WHERE business_type!=:businessType1 AND business_type!=:businessType2")
    Flowable<List<PushEntity>> getPushUnByBusinessType(Integer businessType1, Integer businessType2);

    /**
     * Room expands the array into one bind parameter per element inside the NOT IN list.
     */
    @Query("SELECT * from push2 where business_type NOT IN (:unBusType)")
    Flowable<List<PushEntity>> getPushUnByBusinessType(String[] unBusType);


    /**
     * 返回用户所有未读数据
     */
    @Query("SELECT * FROM push2 WHERE is_read!=1")
    Flowable<List<PushEntity>> getUnreadPushList();


    /**
     * The value is compared with business_key, so every row sharing that business key is marked
     * read.
     */
    @Query("UPDATE push2 SET is_read = 1 WHERE business_key = :pushKey ")
    public void readPushByPushKey(String pushKey);


    @Query("UPDATE push2 SET is_read = 1")
    public void readAllPush();


    /**
     * The caller's status is written, so this can mark rows of one type unread as well as read.
     */
    @Query("UPDATE push2 SET is_read = :status WHERE business_type = :businessType1")
    public void readAllPush(int status, String businessType1);

    @Query("UPDATE push2 SET is_read = 1 WHERE business_type IN(:busType) ")
    public void readAllPush(String[] busType);


    /**
     * Every row whose type is outside the given list is marked read.
     */
    @Query("UPDATE push2 SET is_read = 1 WHERE business_type NOT IN(:busType)")
    public void readPushUnBusType(String... busType);


    /**
     * The given status is applied to rows of either of the two types.
     */
    @Query("UPDATE push2 SET is_read = :status WHERE business_type = :businessType1 OR business_type = :businessType2")
    public void readAllPush(int status, int businessType1, int businessType2);
}
