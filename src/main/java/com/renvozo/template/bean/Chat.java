/*
 * Holds one chat message as a row of the Room table CHAT and as a Serializable object. Room builds
 * rows through the nine-argument constructor, because the no-argument one is marked @Ignore, and
 * stores every field except milesTime. Each getter and setter touches its field between a pair of
 * ANRTrace calls that share one number, e before the access and a after; getters copy the field to
 * a local first so the value returned is the one read inside that pair. Every column except the
 * key is a boxed type and may be null.
 */
package com.renvozo.template.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.res.ANRTrace;

import java.io.Serializable;

@Entity(tableName = "CHAT")
public class Chat implements Serializable {


    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "ID")
    public Float id;


    @ColumnInfo(name = "UID")
    public String uid;

    @ColumnInfo(name = "CONTENT")
    public String content;


    @ColumnInfo(name = "ROLE")
    public Integer role;


    @ColumnInfo(name = "TIME")
    public String time;


    @ColumnInfo(name = "CHAT_FAIL")
    public Boolean chatFail;

    @ColumnInfo(name = "IMAGE")
    public String image;

    @ColumnInfo(name = "HASIMG")
    public Integer hasimg;


    @ColumnInfo(name = "UPLOAD_STATE")
    public Integer uploadState;

    /**
     * Not a column: Room neither writes nor reads it, so a Chat loaded from the table has 0 here,
     * yet the field is not transient and so does survive Java serialization.
     */
    @Ignore
    public long milesTime;

    /**
     * Room skips this constructor; an object made here starts with every field null and milesTime
     * 0.
     */
    @Ignore
    public Chat() {
    }

    /**
     * Room matches each parameter to the field of the same name, so renaming a parameter without
     * its field breaks loading rows; milesTime is not a parameter and stays 0.
     */
    public Chat(Float id, String uid, String content,  Integer role, String time, Boolean chatFail, String image, Integer hasimg, Integer uploadState) {
        this.id = id;
        this.uid = uid;
        this.content = content;
        this.role = role;
        this.time = time;
        this.chatFail = chatFail;
        this.image = image;
        this.hasimg = hasimg;
        this.uploadState = uploadState;
    }


    /**
     * Returns the boxed value, which is null when no flag was stored, so unboxing it straight into
     * a boolean would throw.
     */
    public Boolean getChatFail() {
        ANRTrace.e(552);
        Boolean chatFail = this.chatFail;
        ANRTrace.a(552);
        return chatFail;
    }

    public String getContent() {
        ANRTrace.e(546);
        String content = this.content;
        ANRTrace.a(546);
        return content;
    }

    public Integer getHasimg() {
        ANRTrace.e(556);
        Integer hasimg = this.hasimg;
        ANRTrace.a(556);
        return hasimg;
    }

    public Float getId() {
        ANRTrace.e(542);
        Float id = this.id;
        ANRTrace.a(542);
        return id;
    }

    public String getImage() {
        ANRTrace.e(554);
        String image = this.image;
        ANRTrace.a(554);
        return image;
    }

    public long getMilesTime() {
        ANRTrace.e(560);
        long milesTime = this.milesTime;
        ANRTrace.a(560);
        return milesTime;
    }

    public Integer getRole() {
        ANRTrace.e(548);
        Integer role = this.role;
        ANRTrace.a(548);
        return role;
    }

    public String getTime() {
        ANRTrace.e(550);
        String time = this.time;
        ANRTrace.a(550);
        return time;
    }

    public String getUid() {
        ANRTrace.e(544);
        String uid = this.uid;
        ANRTrace.a(544);
        return uid;
    }

    public Integer getUploadState() {
        ANRTrace.e(558);
        Integer uploadState = this.uploadState;
        ANRTrace.a(558);
        return uploadState;
    }

    public void setChatFail(Boolean chatFail) {
        ANRTrace.e(553);
        this.chatFail = chatFail;
        ANRTrace.a(553);
    }

    public void setContent(String content) {
        ANRTrace.e(547);
        this.content = content;
        ANRTrace.a(547);
    }

    public void setHasimg(Integer hasimg) {
        ANRTrace.e(557);
        this.hasimg = hasimg;
        ANRTrace.a(557);
    }

    public void setId(Float id) {
        ANRTrace.e(543);
        this.id = id;
        ANRTrace.a(543);
    }

    public void setImage(String image) {
        ANRTrace.e(555);
        this.image = image;
        ANRTrace.a(555);
    }

    public void setMilesTime(long milesTime) {
        ANRTrace.e(561);
        this.milesTime = milesTime;
        ANRTrace.a(561);
    }

    public void setRole(Integer role) {
        ANRTrace.e(549);
        this.role = role;
        ANRTrace.a(549);
    }

    public void setTime(String time) {
        ANRTrace.e(551);
        this.time = time;
        ANRTrace.a(551);
    }

    public void setUid(String uid) {
        ANRTrace.e(545);
        this.uid = uid;
        ANRTrace.a(545);
    }

    public void setUploadState(Integer uploadState) {
        ANRTrace.e(559);
        this.uploadState = uploadState;
        ANRTrace.a(559);
    }
}
