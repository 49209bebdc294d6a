/*
 * Response to an ad request: the inherited code and message plus a list of S2sAd.
 */
package com.renvozo.hwbusinesskit.core.s2s.bean;

import java.util.ArrayList;

/**
 * 请求广告返回数据
 */
public class S2sAdCollection extends S2sResponse {

    /**
     * Hides the parent's int CODE_OK with a String, so S2sAdCollection.CODE_OK and
     * S2sResponse.CODE_OK differ in type.
     */
    public static final String CODE_OK = "0";
    public static final String MESSAGE_OK = "OK";

    /**
     * 广告数据集合
     */
    private ArrayList<S2sAd> data;

    public ArrayList<S2sAd> getData() {
        return data;
    }

    public void setData(ArrayList<S2sAd> data) {
        this.data = data;
    }

}
