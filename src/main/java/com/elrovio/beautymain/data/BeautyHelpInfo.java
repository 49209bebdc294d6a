/*
 * Holds one help entry parsed from JSON: Gson's @SerializedName maps the keys feature, id,
 * max_version, min_version, picture and version_control onto private fields, which plain getters
 * and setters read and overwrite. Nothing is validated or converted, and Serializable lets a whole
 * entry be passed where Java serialization is used.
 */
package com.elrovio.beautymain.data;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.io.Serializable;

public class BeautyHelpInfo implements Serializable {
    @SerializedName("feature")
    private int mFeature;
    @SerializedName("id")
    private int mId;
    /**
     * Both version bounds stay raw strings; this class never parses or compares them, so any
     * ordering such as "1.10" versus "1.9" is up to the caller.
     */
    @SerializedName("max_version")
    private String mMaxVersion;
    @SerializedName("min_version")
    private String mMinVersion;
    @SerializedName("picture")
    private String mPicture;
    @SerializedName("version_control")
    private int mVersionControl;

    /**
     * Every accessor runs its body inside try/finally, so the closing ANRTrace call with the same
     * number still executes after the return value is computed.
     */
    public int getFeature() {
try {
        ANRTrace.e(36940);
        return mFeature;
}finally{
        ANRTrace.a(36940);
}
    }

    public int getId() {
try {
        ANRTrace.e(36944);
        return mId;
}finally{
        ANRTrace.a(36944);
}
    }

    public String getMaxVersion() {
try {
        ANRTrace.e(36946);
        return mMaxVersion;
}finally{
        ANRTrace.a(36946);
}
    }

    public String getMinVersion() {
try {
        ANRTrace.e(36948);
        return mMinVersion;
}finally{
        ANRTrace.a(36948);
}
    }

    public String getPicture() {
try {
        ANRTrace.e(36942);
        return mPicture;
}finally{
        ANRTrace.a(36942);
}
    }

    public int getVersionControl() {
try {
        ANRTrace.e(36950);
        return mVersionControl;
}finally{
        ANRTrace.a(36950);
}
    }

    /**
     * Setters store any value unchecked, including null for the string fields.
     */
    public void setFeature(int feature) {
try {
        ANRTrace.e(36941);
        mFeature = feature;
}finally{
        ANRTrace.a(36941);
}
    }

    public void setId(int id) {
try {
        ANRTrace.e(36945);
        mId = id;
}finally{
        ANRTrace.a(36945);
}
    }

    public void setMaxVersion(String maxVersion) {
try {
        ANRTrace.e(36947);
        mMaxVersion = maxVersion;
}finally{
        ANRTrace.a(36947);
}
    }

    public void setMinVersion(String minVersion) {
try {
        ANRTrace.e(36949);
        mMinVersion = minVersion;
}finally{
        ANRTrace.a(36949);
}
    }

    public void setPicture(String picture) {
try {
        ANRTrace.e(36943);
        mPicture = picture;
}finally{
        ANRTrace.a(36943);
}
    }

    public void setVersionControl(int versionControl) {
try {
        ANRTrace.e(36951);
        mVersionControl = versionControl;
}finally{
        ANRTrace.a(36951);
}
    }
}
