/*
 * Gson model for the popup guide payload. The "update" string and the "popupGuide" array of
 * ArPopWindowBean map onto two package-visible fields, which the getters return and the setters
 * replace directly. The list is stored and returned as the same instance.
 */
package com.elrovio.beautyplus.advert.popup;

import com.elrovio.beautyplus.advert.ArPopWindowBean;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.List;

public class ArPopupGuideData {
    @SerializedName("update")
    String update;
    @SerializedName("popupGuide")
    List<ArPopWindowBean> popupGuides;

    public List<ArPopWindowBean> getPopupGuides() {
        ANRTrace.e(37920);
        List<ArPopWindowBean> arPopWindowBeans = popupGuides;
        ANRTrace.a(37920);
        return arPopWindowBeans;
    }

    public String getUpdate() {
        ANRTrace.e(37918);
        String str = update;
        ANRTrace.a(37918);
        return str;
    }

    public void setPopupGuides(List<ArPopWindowBean> popupGuides) {
        ANRTrace.e(37921);
        this.popupGuides = popupGuides;
        ANRTrace.a(37921);
    }

    public void setUpdate(String update) {
        ANRTrace.e(37919);
        this.update = update;
        ANRTrace.a(37919);
    }
}
