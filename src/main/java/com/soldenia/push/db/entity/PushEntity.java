/*
 * Room entity for one stored push message in table push2, keyed by pushKey, with columns for
 * business type, business key, read flag and push code. Room reads and writes each field through
 * its getter and setter.
 */
package com.soldenia.push.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 推送消息, table push2. is_read is 0 until the message is read, then 1.
 */
@Entity(tableName = "push2")
public class PushEntity {
    @PrimaryKey
    @NonNull
    private String pushKey = "";
    @ColumnInfo(name = "business_type")
    private String businessType;
    @ColumnInfo(name = "business_key")
    private String businessKey;
    /**
     * PushStoreTest expects the DAO's isRead query to return 1 for a row saved as read and 0 for
     * one saved as unread.
     */
    @ColumnInfo(name = "is_read")
    private int isRead;
    private String pushCode;

    @NonNull
    public String getPushKey() {
        return pushKey;
    }

    public void setPushKey(@NonNull String pushKey) {
        this.pushKey = pushKey;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getPushCode() {
        return pushCode;
    }

    public void setPushCode(String pushCode) {
        this.pushCode = pushCode;
    }
}
