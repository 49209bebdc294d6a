/*
 * A serializable record of one media directory: its id, name, item count, cover picture path and
 * URI, directory path and modified time. Equality and hash use only the directory id. The
 * directory path is derived from the picture path when none has been set.
 */
package com.elrovio.album.provider;

import android.net.Uri;
import android.text.TextUtils;

import com.res.ANRTrace;

import java.io.Serializable;

public class BucketInfo implements Serializable {
    /**
     * Fixed so serialized forms stay compatible as long as the fields do not change.
     */
    private static final long serialVersionUID = -6849794413454667710L;
    private String mDirName;
    private String mDirID;
    private int mDirItemNum;
    private String mPicPath;
    private Uri mImageUri;
    private String mDirPath;
    private long mLastModified;

    public String getDirID() {
        ANRTrace.enter(19693);
        String dirID = mDirID;
        ANRTrace.exit(19693);
        return dirID;
    }

    public void setDirID(String dirID) {
        ANRTrace.enter(19694);
        this.mDirID = dirID;
        ANRTrace.exit(19694);
    }

    public int getDirItemNum() {
        ANRTrace.enter(19687);
        int dirItemNum = mDirItemNum;
        ANRTrace.exit(19687);
        return dirItemNum;
    }

    public void setDirItemNum(int dirItemNum) {
        ANRTrace.enter(19688);
        this.mDirItemNum = dirItemNum;
        ANRTrace.exit(19688);
    }

    public String getDirName() {
        ANRTrace.enter(19691);
        String dirName = mDirName;
        ANRTrace.exit(19691);
        return dirName;
    }

    public void setDirName(String dirName) {
        ANRTrace.enter(19692);
        this.mDirName = dirName;
        ANRTrace.exit(19692);
    }

    public String getPicPath() {
        ANRTrace.enter(19689);
        String picPath = mPicPath;
        ANRTrace.exit(19689);
        return picPath;
    }

    public void setPicPath(String picPath) {
        ANRTrace.enter(19690);
        this.mPicPath = picPath;
        ANRTrace.exit(19690);
    }

    /**
     * Two BucketInfo objects are equal only when this one has a non-empty id equal to the other's.
     * With an empty id this returns false even for the same object, and non-BucketInfo arguments,
     * including null, fall back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        ANRTrace.enter(19701);
        if (obj instanceof BucketInfo) {
            if (!TextUtils.isEmpty(getDirID()) && getDirID().equals(((BucketInfo) obj).getDirID())) {
                ANRTrace.exit(19701);
                return true;
            } else {
                ANRTrace.exit(19701);
                return false;
            }
        } else {
            boolean equals = super.equals(obj);
            ANRTrace.exit(19701);
            return equals;
        }
    }

    @Override
    public int hashCode() {
        ANRTrace.enter(19702);
        // Hash on the directory id so equal buckets share a hash; without an id, identity hash.
        int hashCode = TextUtils.isEmpty(getDirID()) ? super.hashCode() : getDirID().hashCode();
        ANRTrace.exit(19702);
        return hashCode;
    }

    public Uri getImageUri() {
        ANRTrace.enter(19696);
        Uri imageUri = mImageUri;
        ANRTrace.exit(19696);
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        ANRTrace.enter(19695);
        this.mImageUri = imageUri;
        ANRTrace.exit(19695);
    }

    /**
     * An explicitly set path wins. Otherwise the path is cut from the picture path at its last
     * slash: "/a/b/c.jpg" gives "/a/b", "/c.jpg" gives "", and a path with no slash gives null.
     * With neither path set, the result is null.
     */
    public String getDirPath() {
        ANRTrace.enter(19697);
        if (mDirPath == null && mPicPath != null) {
            final int pos = mPicPath.lastIndexOf('/');
            if (pos >= 0 && pos < mPicPath.length()) {
                String dirPath = mPicPath.substring(0, pos);
                ANRTrace.exit(19697);
                return dirPath;
            } else {
                ANRTrace.exit(19697);
                return null;
            }
        } else {
            ANRTrace.exit(19697);
            return mDirPath;
        }
    }

    public void setDirPath(String path) {
        ANRTrace.enter(19698);
        mDirPath = path;
        ANRTrace.exit(19698);
    }

    public long getLastModified() {
        ANRTrace.enter(19699);
        long lastModified = mLastModified;
        ANRTrace.exit(19699);
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        ANRTrace.enter(19700);
        this.mLastModified = lastModified;
        ANRTrace.exit(19700);
    }
}
