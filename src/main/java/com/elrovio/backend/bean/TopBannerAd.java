/*
 * Adds top-banner settings to the shared ad fields: two traffic weights, a topping flag, an ad
 * type, extra pictures and two nested text configurations read from the test_b and test_c keys.
 * isTop turns the raw topping number into a boolean. getBgColor turns the test_b colour string
 * into an Android colour int and falls back to 0 on any failure.
 */
package com.elrovio.backend.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

public class TopBannerAd extends BaseOperationAd {
    @SerializedName("weight_traffic_a")
    private int weightBefore;
    @SerializedName("weight_traffic_b")
    private int weightAfter;
    /**
     * Only the value 1 counts as topped in isTop; the default 0, or any other number such as 2,
     * gives false.
     */
    @SerializedName("topping")
    private int isTop = 0;
    @SerializedName("ad_type")
    public int adType; //广告类型
    @SerializedName("picture_b")
    public String pictureB; //图片
    @SerializedName("picture_c")
    public String pictureC; //图片

    /**
     * Starts as an empty BannerTextStyle so getBgColor has an object to read even when nothing
     * replaces it; test_c has no default and stays null until set.
     */
    @SerializedName("test_b")
    public BannerTextStyle DataTestB = new BannerTextStyle();
    @SerializedName("test_c")
    public BannerTextPlain DataTestC;

    public int getWeightAfter() {
        ANRTrace.e(11124);
        int weightAfter = this.weightAfter;
        ANRTrace.a(11124);
        return weightAfter;
    }

    public void setWeightAfter(int weightAfter) {
        ANRTrace.e(11125);
        this.weightAfter = weightAfter;
        ANRTrace.a(11125);
    }

    public int getWeightBefore() {
        ANRTrace.e(11122);
        int weightBefore = this.weightBefore;
        ANRTrace.a(11122);
        return weightBefore;
    }

    public void setWeightBefore(int weightBefore) {
        ANRTrace.e(11123);
        this.weightBefore = weightBefore;
        ANRTrace.a(11123);
    }

    private int getIsTop() {
        ANRTrace.e(11126);
        int isTop = this.isTop;
        ANRTrace.a(11126);
        return isTop;
    }

    public void setIsTop(int isTop) {
        ANRTrace.e(11127);
        this.isTop = isTop;
        ANRTrace.a(11127);
    }

    public boolean isTop() {
        ANRTrace.e(11128);
        boolean top = getIsTop() == 1;
        ANRTrace.a(11128);
        return top;
    }

    /**
     * Returns 0 when colorValue is null or empty, when Color.parseColor rejects it, or when
     * anything else throws, such as DataTestB being null. For example "#FF0000" gives 0xFFFF0000,
     * while "red1" lands in the first catch and gives 0.
     */
    public int getBgColor(){
        ANRTrace.e(11129);
        int color = 0;
        try {
            if(!TextUtils.isEmpty(DataTestB.colorValue)){
                color = Color.parseColor(DataTestB.colorValue);
            }
        } catch (IllegalArgumentException e){
            // Each early return repeats ANRTrace.a with this method's number, so every exit pairs
            // with the ANRTrace.e call above.
            ANRTrace.a(11129);
            return 0;
        } catch (Throwable e){
            ANRTrace.a(11129);
            return 0;
        }

        ANRTrace.a(11129);
        return color;
    }


    public class BannerTextStyle { //广告配置数据
        @SerializedName("title_1")
        public String title1; //标题
        @SerializedName("title_2")
        public String title2; //标题
        @SerializedName("content")
        public String content;  //内容
        @SerializedName("color_value")
        public String colorValue; //背景颜色
        @SerializedName("typesetting")
        public int typesetting; //样式编号
    }

    public class BannerTextPlain{ //广告配置数据
        @SerializedName("title_1")
        public String title1; //标题
        @SerializedName("title_2")
        public String title2; //标题
        @SerializedName("content")
        public String content;  //内容
        @SerializedName("color_value")
        public String colorValue; //颜色值
    }
}
