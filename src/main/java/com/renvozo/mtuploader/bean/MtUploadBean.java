/*
 * Carries one upload task: the caller's input (file path, type, suffix, access token), its
 * identity (id, client id, upload key), retry counters, and runtime collaborators such as the
 * callback, fetched token, uploader and statistics. Only the eight fields from mId to mSuffix and
 * the request-token bean go through a Parcel. The callback, token bean, uploader, get-token fail
 * count and statistics bean come back at their defaults after unparcelling. equals and hashCode
 * both use the client id, upload key and id, the same three values that
 * UploadIdKeyGenerator.beanIdentity joins.
 */
package com.renvozo.mtuploader.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.mtuploader.UploadCallback;
import com.renvozo.mtuploader.CloudStorageUploader;
import com.renvozo.mtuploader.statistic.StatisticUploadBean;

public class MtUploadBean implements Parcelable {
    private String mId;                 //当前上传批次对应的id 任务标识id
    private String mClientId;           //上传批次对应的clientId
    private String mUploadKey;
    private String mFile;               //下游传递进来的文件地址
    private String mFileType;           //下游传递进来的文件类型
    private int mFailCount;             //上传失败的次数
    private String mAccessToken;        //上传用户的AccessToken
    private String mSuffix;             //上传文件的后缀
    private MtUploadRequestTokenBean mUploadRequestTokenBean; //请求token相关信息
    private UploadCallback mCallback;     //上传完成结果
    private MtTokenBean mTokenBean;     //获取到的token信息
    private CloudStorageUploader mMtUploader;      //uploader
    private int mGetTokenFailCount;     //获取token错误的次数
    private StatisticUploadBean mMtStatisticUploadBean = null;

    @Override
    public int describeContents() {
        return 0;
    }

    public MtUploadBean() {
    }

    /**
     * The fields must be read in exactly the order writeToParcel writes them; swapping or adding
     * one without matching the other shifts every later value.
     */
    protected MtUploadBean(Parcel in) {
        mId = in.readString();
        mClientId = in.readString();
        mUploadKey = in.readString();
        mFile = in.readString();
        mFileType = in.readString();
        mFailCount = in.readInt();
        mAccessToken = in.readString();
        mSuffix = in.readString();
        // Uses the request-token bean's own class loader so its CREATOR can be found; a null
        // written by writeParcelable comes back as null.
        mUploadRequestTokenBean = in.readParcelable(MtUploadRequestTokenBean.class.getClassLoader());
    }

    public MtUploadBean(String accessToken, String file, int failCount) {
        mAccessToken = accessToken;
        mFile = file;
        mFailCount = failCount;
        // The id defaults to the file path, so two beans for the same file share an id unless
        // setId changes it.
        setId(mFile);
    }

    public MtUploadBean(String accessToken, String file, String fileType, int failCount) {
        mAccessToken = accessToken;
        mFile = file;
        mFileType = fileType;
        mFailCount = failCount;
        setId(mFile);
    }

    /**
     * This constructor leaves the id, client id and upload key null. Under equals such a bean
     * matches only itself, because another bean with a null id is rejected.
     */
    public MtUploadBean(String accessToken, String file, UploadCallback callback) {
        mFailCount = 0;
        mFile = file;
        mAccessToken = accessToken;
        mCallback = callback;
    }

    @Deprecated
    @Override
    public boolean equals(Object obj) {
        // Client ids must be equal, or both null. The other bean's upload key and id must be
        // non-null and equal to this bean's. The same-instance check runs first, so a bean is
        // equal to itself even when those fields are null.
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof MtUploadBean) {
            MtUploadBean temp = (MtUploadBean) obj;
            if (temp.getClientId() != null && !temp.getClientId().equals(this.getClientId())) {
                return false;
            }
            if (temp.getClientId() == null && this.getClientId() != null) {
                return false;
            }

            if (temp.getUploadKey() == null) {
                return false;
            }

            if (!temp.getUploadKey().equals(mUploadKey)) {
                return false;
            }
            if (temp.getId() == null) {
                return false;
            }

            return temp.getId().equals(mId);
        } else {
            return false;
        }
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public UploadCallback getCallback() {
        return mCallback;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public String getClientId() {
        return mClientId;
    }

    public int getFailCount() {
        return mFailCount;
    }

    public String getFile() {
        return mFile;
    }

    @Nullable
    public String getFileType() {
        return mFileType;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public int getGetTokenFailCount() {
        return mGetTokenFailCount;
    }

    public String getId() {
        return mId;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public CloudStorageUploader getMtUploader() {
        return mMtUploader;
    }

    public MtUploadRequestTokenBean getRequestTokenBean() {
        return mUploadRequestTokenBean;
    }

    public StatisticUploadBean getStatisticUploadBean() {
        return mMtStatisticUploadBean;
    }

    public String getSuffix() {
        return mSuffix;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public MtTokenBean getTokenBean() {
        return mTokenBean;
    }

    public String getUploadKey() {
        return mUploadKey;
    }

    @Deprecated
    @Override
    public int hashCode() {
        // Nulls concatenate as "null"; for example, client id "a", upload key "b" and id null hash
        // the string "abnull". Equal beans always give the same string here, since equals requires
        // matching values for all three fields.
        return (mClientId + mUploadKey + mId).hashCode();
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public void setCallback(UploadCallback callback) {
        mCallback = callback;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setClientId(String clientId) {
        mClientId = clientId;
    }

    public void setFailCount(int failCount) {
        mFailCount = failCount;
    }

    public void setFile(String file) {
        mFile = file;
    }

    public void setFileType(@Nullable String fileType) {
        mFileType = fileType;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setGetTokenFailCount(int getTokenFailCount) {
        mGetTokenFailCount = getTokenFailCount;
    }

    public void setId(String id) {
        mId = id;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setMtUploader(CloudStorageUploader mtUploader) {
        mMtUploader = mtUploader;
    }

    public void setRequestTokenBean(MtUploadRequestTokenBean requestTokenBean) {
        mUploadRequestTokenBean = requestTokenBean;
    }

    public void setStatisticUploadBean(StatisticUploadBean mtStatisticUploadBean) {
        mMtStatisticUploadBean = mtStatisticUploadBean;
    }

    public void setSuffix(@Nullable String suffix) {
        mSuffix = suffix;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setTokenBean(MtTokenBean tokenBean) {
        mTokenBean = tokenBean;
    }

    public void setUploadKey(String uploadKey) {
        mUploadKey = uploadKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mClientId);
        dest.writeString(mUploadKey);
        dest.writeString(mFile);
        dest.writeString(mFileType);
        dest.writeInt(mFailCount);
        dest.writeString(mAccessToken);
        dest.writeString(mSuffix);
        // A null request-token bean is written as a null marker and read back as null.
        dest.writeParcelable(mUploadRequestTokenBean, flags);
    }

    /**
     * Android unparcels this type through this static CREATOR, which calls the Parcel constructor.
     */
    public static final Creator<MtUploadBean> CREATOR = new Creator<MtUploadBean>() {
        @Override
        public MtUploadBean createFromParcel(Parcel source) {
            return new MtUploadBean(source);
        }

        @Override
        public MtUploadBean[] newArray(int size) {
            return new MtUploadBean[size];
        }
    };
}
