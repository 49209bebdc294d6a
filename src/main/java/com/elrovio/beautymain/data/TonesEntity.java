/*
 * Holds one color tone (color, id, alpha and a statistics id) with getters and setters, and
 * defines equality by mTonesId alone.
 */
package com.elrovio.beautymain.data;

import com.res.ANRTrace;

import java.io.Serializable;

public class TonesEntity implements Serializable {
    private static final int HASH_CODE = 1;
    /**
     * 色调颜色
     */
    private int mTonesColor;

    /**
     * 色调Id
     */
    private int mTonesId;

    /**
     * 色调透明度
     */
    private int mTonesAlpha;

    /**
     * 统计色调id
     */
    private String mTonesStaticsId;

    public int getTonesAlpha() {
try {
        ANRTrace.e(24337);
        return mTonesAlpha;
}finally{
        ANRTrace.a(24337);
}
    }

    public void setTonesAlpha(int mTonesAlpha) {
try {
        ANRTrace.e(24338);
        this.mTonesAlpha = mTonesAlpha;
}finally{
        ANRTrace.a(24338);
}
    }

    public int getTonesColor() {
try {
        ANRTrace.e(24335);
        return mTonesColor;
}finally{
        ANRTrace.a(24335);
}
    }

    public void setTonesColor(int mTonesColor) {
try {
        ANRTrace.e(24336);
        this.mTonesColor = mTonesColor;
}finally{
        ANRTrace.a(24336);
}
    }

    public int getTonesId() {
try {
        ANRTrace.e(24333);
        return mTonesId;
}finally{
        ANRTrace.a(24333);
}
    }

    public void setTonesId(int mTonesId) {
try {
        ANRTrace.e(24334);
        this.mTonesId = mTonesId;
}finally{
        ANRTrace.a(24334);
}
    }

    public String getTonesStaticsId() {
try {
        ANRTrace.e(24339);
        return mTonesStaticsId;
}finally{
        ANRTrace.a(24339);
}
    }

    public void setTonesStaticsId(String mTonesStaticsId) {
try {
        ANRTrace.e(24340);
        this.mTonesStaticsId = mTonesStaticsId;
}finally{
        ANRTrace.a(24340);
}
    }

    /**
     * Two tones are equal when their ids match, whatever their color, alpha or statistics id; the
     * instanceof test also makes null compare unequal, and the identity check only short-cuts the
     * same-object case.
     */
    @Override
    public boolean equals(Object obj) {
try {
        ANRTrace.e(24341);
        if (!(obj instanceof  TonesEntity)) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        TonesEntity entity = (TonesEntity)obj;
        return entity.mTonesId == mTonesId;
}finally{
        ANRTrace.a(24341);
}
    }

    /**
     * Returning the constant 1 for all instances keeps hashCode consistent with the id-only
     * equals, even after setTonesId changes an id; hashed sets and maps then place every tone in
     * one bucket and find matches by calling equals on each.
     */
    @Override
    public int hashCode() {
try {
        ANRTrace.e(24342);
        return HASH_CODE;
}finally{
        ANRTrace.a(24342);
}
    }
}
