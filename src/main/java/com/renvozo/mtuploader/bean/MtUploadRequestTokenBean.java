/*
 * Parcelable holder for the server address to which a token request is sent. Its only field
 * travels through a Parcel as a single string, and MtUploadBean writes it in as its last parcelled
 * value.
 */
package com.renvozo.mtuploader.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MtUploadRequestTokenBean implements Parcelable {

    /**
     * 请求的server地址
     */
    private String mRequestServer;

    @Override
    public int describeContents() {
        return 0;
    }

    public MtUploadRequestTokenBean() {
    }

    /**
     * Reads the one string that writeToParcel writes; any new field needs the same position on
     * both sides.
     */
    protected MtUploadRequestTokenBean(Parcel in) {
        mRequestServer = in.readString();
    }

    public String getRequestServer() {
        return mRequestServer;
    }

    public void setRequestServer(String requestServer) {
        mRequestServer = requestServer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRequestServer);
    }

    /**
     * MtUploadBean's readParcelable relies on this CREATOR, found through this class's loader, to
     * rebuild the instance.
     */
    public static final Creator<MtUploadRequestTokenBean> CREATOR = new Creator<MtUploadRequestTokenBean>() {
        @Override
        public MtUploadRequestTokenBean createFromParcel(Parcel in) {
            return new MtUploadRequestTokenBean(in);
        }

        @Override
        public MtUploadRequestTokenBean[] newArray(int size) {
            return new MtUploadRequestTokenBean[size];
        }
    };

}
