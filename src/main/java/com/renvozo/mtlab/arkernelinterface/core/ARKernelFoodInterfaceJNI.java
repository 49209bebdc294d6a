/*
 * Carries food-recognition results across JNI. Each getter and setter passes the inherited
 * nativeInstance handle, plus an entry index where there is one, to a matching native method, so
 * the data itself is held on the native side. The constructor creates that native object only when
 * no handle is set yet, and finalize destroys it, so its lifetime follows garbage collection of
 * the Java wrapper. Results are read as a count followed by per-index queries for ID, rectangle,
 * score, label and label score. The setters write the same fields, and reset clears the native
 * data. FoodLabel names integer label codes from 0 to 54.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import android.graphics.RectF;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * java的food类，用于设置美食识别相关的接口
 */

public class ARKernelFoodInterfaceJNI extends ARKernelBaseDataInterfaceClass {
    /**
     * 表示无食物
     */
    public final static int InvalidFoodID = -1;

    /**
     * Creates the native object only when the inherited handle is still 0, so a handle already
     * assigned before this body runs is kept rather than replaced.
     */
    public ARKernelFoodInterfaceJNI() {
        // 初始化创建native实例
        if (nativeInstance == 0) {
            nativeInstance = nativeCreateInstance();
        }

        return;
    }

    //! 析构函数
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(59448);
        try {
            // Destroys the native object behind this wrapper's handle; super.finalize sits in
            // finally, so it still runs if the native call throws.
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(59448);
        }

        return;
    }

    //!获取识别到的food总个数
    public int getFoodCount() {
        ANRTrace.e(59451);
        // Returns the count held by the native object; the getters below each take an Index that
        // selects one of those entries.
        int count = nativeGetFoodCount(nativeInstance);
        ANRTrace.a(59451);
        return count;
    }

    //!获取识别到的food
    public int getFoodID(int Index) {
        ANRTrace.e(59453);
        int id = nativeGetFoodID(nativeInstance, Index);
        ANRTrace.a(59453);
        return id;
    }

    //!获取识别到的food的位置
    public RectF getFoodRect(int Index) {
        ANRTrace.e(59455);
        // The native side returns the rectangle as a flat float array, read here as left, top,
        // right, bottom, the order RectF's constructor takes them.
        float[] rect = nativeGetFoodRect(nativeInstance, Index);

        // Any length other than exactly 4, such as 0 or 5, gives null instead of a RectF, so
        // callers must check the result before using it.
        if (rect.length == 4) {
            RectF result = new RectF(rect[0], rect[1], rect[2], rect[3]);
            ANRTrace.a(59455);
            return result;
        } else {
            ANRTrace.a(59455);
            return null;
        }
    }

    //!获取识别到的food的置信度
    public float getFoodScore(int Index) {
        ANRTrace.e(59457);
        float score = nativeGetFoodScore(nativeInstance, Index);
        ANRTrace.a(59457);
        return score;
    }

    //!获取识别到的food的类型
    public int getFoodLabel(int Index) {
        ANRTrace.e(59459);
        int label = nativeGetFoodLabel(nativeInstance, Index);
        ANRTrace.a(59459);
        return label;
    }

    //!获取识别到的food类型的置信度
    public float getFoodLabelScore(int Index) {
        ANRTrace.e(59461);
        float score = nativeGetFoodLabelScore(nativeInstance, Index);
        ANRTrace.a(59461);
        return score;
    }

    //!设置food总个数
    public void setFoodCount(int count) {
        // Only the count is sent here; entry fields are written one at a time by the setters
        // below, each naming its Index.
        ANRTrace.e(59450);
        nativeSetFoodCount(nativeInstance, count);
        ANRTrace.a(59450);
    }

    //!设置food
    public void setFoodID(int Index, int id) {
        ANRTrace.e(59452);
        nativeSetFoodID(nativeInstance, Index, id);
        ANRTrace.a(59452);
    }

    //!设置food的位置
    public void setFoodRect(int Index, float left, float top, float right, float bottom) {
        ANRTrace.e(59454);
        // The four edges go as separate floats in the same left, top, right, bottom order that
        // getFoodRect reads back.
        nativeSetFoodRect(nativeInstance, Index, left, top, right, bottom);
        ANRTrace.a(59454);
    }

    //!设置food的置信度
    public void setFoodScore(int Index, float score) {
        ANRTrace.e(59456);
        nativeSetFoodScore(nativeInstance, Index, score);
        ANRTrace.a(59456);
    }

    //!设置food的类型
    public void setFoodLabel(int Index, int label) {
        ANRTrace.e(59458);
        nativeSetFoodLabel(nativeInstance, Index, label);
        ANRTrace.a(59458);
    }

    //!设置food类型的置信度
    public void setFoodLabelScore(int Index, float score) {
        ANRTrace.e(59460);
        nativeSetFoodLabelScore(nativeInstance, Index, score);
        ANRTrace.a(59460);
    }

    //!重置
    @Override
    public void reset() {
        ANRTrace.e(59449);
        // Overrides the base reset by clearing the native food data through the same handle; the
        // Java-side handle value is left unchanged.
        nativeReset(nativeInstance);
        ANRTrace.a(59449);
    }

    //! JNI部分

    //!获取识别到的food总个数
    private native int nativeGetFoodCount(long nativeFoodInterface);

    //!获取识别到的food
    private native int nativeGetFoodID(long nativeFoodInterface, int index);

    //!获取识别到的food的位置
    private native float[] nativeGetFoodRect(long nativeFoodInterface, int index);

    //!获取识别到的food的置信度
    private native float nativeGetFoodScore(long nativeFoodInterface, int index);

    //!获取识别到的food类型
    private native int nativeGetFoodLabel(long nativeFoodInterface, int index);

    //!获取识别到的food类型的置信度
    private native float nativeGetFoodLabelScore(long nativeFoodInterface, int index);

    //!设置food总个数
    private native void nativeSetFoodCount(long nativeFoodInterface, int count);

    //!设置food
    private native void nativeSetFoodID(long nativeFoodInterface, int index, int id);

    //!设置food的位置
    private native void nativeSetFoodRect(long nativeFoodInterface, int index, float left, float top, float right, float bottom);

    //!设置food的置信度
    private native void nativeSetFoodScore(long nativeFoodInterface, int index, float score);

    //!设置food的类型
    private native void nativeSetFoodLabel(long nativeFoodInterface, int index, int label);

    //!设置food类型的置信度
    private native void nativeSetFoodLabelScore(long nativeFoodInterface, int index, float score);

    //!重置
    private native void nativeReset(long nativeTransForm);

    /**
     * Returns the handle the constructor stores; the constructor treats 0 as meaning no instance
     * exists yet.
     */
    private native long nativeCreateInstance();

    /**
     * Called from finalize with this object's own handle.
     */
    private native void nativeDestroyInstance(long nativeTransForm);

    /**
     * Integer codes for food categories, numbered 0 to 54 without gaps and grouped by blank lines.
     * kFoodLabelNone is 0 and kFoodLabelOther is 1. These are plain int constants, so any int
     * passed to setFoodLabel compiles, whether or not it matches a name here.
     */
    public static class FoodLabel {
        public static final int kFoodLabelNone = 0;
        public static final int kFoodLabelOther = 1;
        public static final int kFoodLabelNotSure = 2;
        public static final int kFoodLabelBottle = 3;
        public static final int kFoodLabelCan = 4;
        public static final int kFoodLabelCoffee = 5;
        public static final int kFoodLabelGlass = 6;
        public static final int kFoodLabelGoblet = 7;

        public static final int kFoodLabelBread = 8;
        public static final int kFoodLabelEggTart = 9;
        public static final int kFoodLabelCake = 10;
        public static final int kFoodLabelMacarons = 11;
        public static final int kFoodLabelIceCream = 12;
        public static final int kFoodLabelIcePop = 13;

        public static final int kFoodLabelAnanas = 14;
       	public static final int kFoodLabelApple = 15;
       	public static final int kFoodLabelBanana = 16;
        public static final int kFoodLabelDurian = 17;
        public static final int kFoodLabelMango = 18;
        public static final int kFoodLabelOrange = 19;
        public static final int kFoodLabelPear = 20;
        public static final int kFoodLabelWatermelon = 21;
        public static final int kFoodLabelGrape = 22;

        public static final int kFoodLabelTomato = 23;
        public static final int kFoodLabelBroccoli = 24;
        public static final int kFoodLabelCarrot = 25;
        public static final int kFoodLabelCucumber = 26;
        public static final int kFoodLabelCabbage = 27;
        public static final int kFoodLabelRawMeat = 28;

        public static final int kFoodLabelChip = 29;
        public static final int kFoodLabelHamburger = 30;
        public static final int kFoodLabelPizza = 31;
        public static final int kFoodLabelChips = 32;
        public static final int kFoodLabelPopcorn = 33;
        public static final int kFoodLabelCookie = 34;
        public static final int kFoodLabelLightHomeDish = 35;
        public static final int kFoodLabelLightFish= 36;
        public static final int kFoodLabelJapaneseFood= 37;
        public static final int kFoodLabelRice= 38;
        public static final int kFoodLabelFriedRice= 39;
        public static final int kFoodLabelHotpot= 40;
        public static final int kFoodLabelBarbecue= 41;

        public static final int kFoodLabelRoastDuck= 42;
        public static final int kFoodLabelRoastFish= 43;
        public static final int kFoodLabelHotHomeDish= 44;
        public static final int kFoodLabelHotFish= 45;
        public static final int kFoodLabelKoreanFood= 46;
        public static final int kFoodLabelShellfish= 47;
        public static final int kFoodLabelShrimp= 48;
        public static final int kFoodLabelSteak= 49;
        public static final int kFoodLabelSnail= 50;
        public static final int kFoodLabelWesternSoup= 51;
        public static final int kFoodLabelBakedRice= 52;
        public static final int kFoodLabelSalad= 53;
        public static final int kFoodLabelCheeze= 54;

        /**
         * With SOURCE retention this annotation is dropped at compile time, so it can mark code
         * only in source and cannot be read by reflection at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {
        }
    }
}
