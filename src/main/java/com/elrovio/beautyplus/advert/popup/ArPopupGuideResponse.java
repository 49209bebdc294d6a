/*
 * Gson model for the popup guide response envelope. The "code" integer and the nested "data"
 * object map onto two fields with plain accessors. If "data" is absent the getter returns null,
 * and a missing "code" leaves 0.
 */
package com.elrovio.beautyplus.advert.popup;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

public class ArPopupGuideResponse {
    @SerializedName("code")
    int code;
    @SerializedName("data")
    ArPopupGuideData data;

    public ArPopupGuideData getData() {
        ANRTrace.e(3729);
        ArPopupGuideData arPopupGuideData = data;
        ANRTrace.a(3729);
        return arPopupGuideData;
    }

    public int getCode() {
        ANRTrace.e(3731);
        int i = code;
        ANRTrace.a(3731);
        return i;
    }

    public void setData(ArPopupGuideData data) {
        ANRTrace.e(3730);
        this.data = data;
        ANRTrace.a(3730);
    }

    public void setCode(int code) {
        ANRTrace.e(3732);
        this.code = code;
        ANRTrace.a(3732);
    }
}
