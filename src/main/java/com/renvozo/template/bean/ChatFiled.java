/*
 * Describes one row of the Room table CHAT_FILED, holding UID, TOKEN, IMAGE_PATH and UPLOAD_STATE
 * values keyed by a Long stored in column _id. Room builds rows through the five-argument
 * constructor, since the other two are marked @Ignore. Every getter and setter reads or writes its
 * field between a pair of ANRTrace calls sharing one number, with a different number per accessor.
 */
package com.renvozo.template.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.res.ANRTrace;

@Entity(tableName = "CHAT_FILED")
public class ChatFiled extends BaseBean {

    /**
     * A boxed Long, so an object made by the no-argument constructor has a null key until setId is
     * called.
     */
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public Long id;

    @ColumnInfo(name = "UID")
    public String uid;

    @ColumnInfo(name = "TOKEN")
    public String token;

    @ColumnInfo(name = "IMAGE_PATH")
    public String imagePath;

    @ColumnInfo(name = "UPLOAD_STATE")
    public Integer uploadState;





    @Ignore
    public ChatFiled() {
    }

    /**
     * Builds an object carrying only the key; every other field stays null.
     */
    @Ignore
    public ChatFiled(Long id) {
        this.id = id;
    }


    /**
     * The only constructor Room may use; it matches parameters to fields by name, so a parameter
     * must keep its field's name.
     */
    public ChatFiled(Long id, String uid, String token, String imagePath, Integer uploadState) {
        this.id = id;
        this.uid = uid;
        this.token = token;
        this.imagePath = imagePath;
        this.uploadState = uploadState;
    }

    public Long getId() {
        ANRTrace.e(37054);
        Long id = this.id;
        ANRTrace.a(37054);
        return id;
    }

    public String getImagePath() {
        ANRTrace.e(37060);
        String imagePath = this.imagePath;
        ANRTrace.a(37060);
        return imagePath;
    }

    public String getToken() {
        ANRTrace.e(37058);
        String token = this.token;
        ANRTrace.a(37058);
        return token;
    }

    public String getUid() {
        ANRTrace.e(37056);
        String uid = this.uid;
        ANRTrace.a(37056);
        return uid;
    }

    public Integer getUploadState() {
        ANRTrace.e(37062);
        Integer uploadState = this.uploadState;
        ANRTrace.a(37062);
        return uploadState;
    }

    public void setId(Long id) {
        ANRTrace.e(37055);
        this.id = id;
        ANRTrace.a(37055);
    }

    public void setImagePath(String imagePath) {
        ANRTrace.e(37061);
        this.imagePath = imagePath;
        ANRTrace.a(37061);
    }

    public void setToken(String token) {
        ANRTrace.e(37059);
        this.token = token;
        ANRTrace.a(37059);
    }

    public void setUid(String uid) {
        ANRTrace.e(37057);
        this.uid = uid;
        ANRTrace.a(37057);
    }

    public void setUploadState(Integer uploadState) {
        ANRTrace.e(37063);
        this.uploadState = uploadState;
        ANRTrace.a(37063);
    }
}
