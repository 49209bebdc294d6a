/*
 * Holds lists of strings for several locales, as parsed by Gson. Only the zh-Hans and tw-Hant
 * lists carry explicit JSON names. The other ten fields, including fallbackList, are matched by
 * their own field names under Gson's default naming. Any list stays null when its key is absent.
 * The class does no selection; callers choose a list through its getter.
 */
package com.renvozo.template.bean;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.List;

public class LocalizedTexts {
    /**
     * The JSON key contains a hyphen, which a Java field name cannot, so the name is given
     * explicitly.
     */
    @SerializedName("zh-Hans")
    private List<String> zhHansList;
    /**
     * Has no annotation, so under Gson's default naming the JSON key must be exactly
     * "fallbackList" for this to be filled.
     */
    private List<String> fallbackList;
    /**
     * Read from the "tw-Hant" key; like every other list here it is null when that key is absent.
     */
    @SerializedName("tw-Hant")
    private List<String> twHantList;
    /**
     * The fourth through twelfth lists are named only by position. The class attaches no locale
     * tag to them, so their JSON keys must match these field names.
     */
    private List<String> fourthLocaleList;
    private List<String> fifthLocaleList;
    private List<String> sixthLocaleList;
    private List<String> seventhLocaleList;
    private List<String> eighthLocaleList;
    private List<String> ninthLocaleList;
    private List<String> tenthLocaleList;
    private List<String> eleventhLocaleList;
    private List<String> twelfthLocaleList;

    /**
     * Getters return the stored list itself, not a copy, so changes made through the returned list
     * change this object.
     */
    public List<String> getFallbackList() {
        ANRTrace.e(38944);
        List<String> value = fallbackList;
        ANRTrace.a(38944);
        return value;
    }

    /**
     * Every accessor brackets its access with ANRTrace.e and ANRTrace.a calls using one number per
     * method; getters use even numbers here and the matching setters the next odd one.
     */
    public List<String> getTenthLocaleList() {
        ANRTrace.e(38960);
        List<String> value = tenthLocaleList;
        ANRTrace.a(38960);
        return value;
    }

    public List<String> getSixthLocaleList() {
        ANRTrace.e(38952);
        List<String> value = sixthLocaleList;
        ANRTrace.a(38952);
        return value;
    }

    public List<String> getFourthLocaleList() {
        ANRTrace.e(38948);
        List<String> value = fourthLocaleList;
        ANRTrace.a(38948);
        return value;
    }

    public List<String> getFifthLocaleList() {
        ANRTrace.e(38950);
        List<String> value = fifthLocaleList;
        ANRTrace.a(38950);
        return value;
    }

    public List<String> getNinthLocaleList() {
        ANRTrace.e(38958);
        List<String> value = ninthLocaleList;
        ANRTrace.a(38958);
        return value;
    }

    public List<String> getTwelfthLocaleList() {
        ANRTrace.e(38964);
        List<String> value = twelfthLocaleList;
        ANRTrace.a(38964);
        return value;
    }

    public List<String> getSeventhLocaleList() {
        ANRTrace.e(38954);
        List<String> value = seventhLocaleList;
        ANRTrace.a(38954);
        return value;
    }

    public List<String> getEleventhLocaleList() {
        ANRTrace.e(38962);
        List<String> value = eleventhLocaleList;
        ANRTrace.a(38962);
        return value;
    }

    public List<String> getTwHantList() {
        ANRTrace.e(38946);
        List<String> value = twHantList;
        ANRTrace.a(38946);
        return value;
    }

    public List<String> getEighthLocaleList() {
        ANRTrace.e(38956);
        List<String> value = eighthLocaleList;
        ANRTrace.a(38956);
        return value;
    }

    public List<String> getZhHansList() {
        ANRTrace.e(38942);
        List<String> value = zhHansList;
        ANRTrace.a(38942);
        return value;
    }

    /**
     * Setters store the given reference without copying, and null is accepted, which resets that
     * list to the unparsed state.
     */
    public void setFallbackList(List<String> fallbackList) {
        ANRTrace.e(38945);
        this.fallbackList = fallbackList;
        ANRTrace.a(38945);
    }

    public void setTenthLocaleList(List<String> tenthLocaleList) {
        ANRTrace.e(38961);
        this.tenthLocaleList = tenthLocaleList;
        ANRTrace.a(38961);
    }

    public void setSixthLocaleList(List<String> sixthLocaleList) {
        ANRTrace.e(38953);
        this.sixthLocaleList = sixthLocaleList;
        ANRTrace.a(38953);
    }

    public void setFourthLocaleList(List<String> fourthLocaleList) {
        ANRTrace.e(38949);
        this.fourthLocaleList = fourthLocaleList;
        ANRTrace.a(38949);
    }

    public void setFifthLocaleList(List<String> fifthLocaleList) {
        ANRTrace.e(38951);
        this.fifthLocaleList = fifthLocaleList;
        ANRTrace.a(38951);
    }

    public void setNinthLocaleList(List<String> ninthLocaleList) {
        ANRTrace.e(38959);
        this.ninthLocaleList = ninthLocaleList;
        ANRTrace.a(38959);
    }

    public void setTwelfthLocaleList(List<String> twelfthLocaleList) {
        ANRTrace.e(38965);
        this.twelfthLocaleList = twelfthLocaleList;
        ANRTrace.a(38965);
    }

    public void setSeventhLocaleList(List<String> seventhLocaleList) {
        ANRTrace.e(38955);
        this.seventhLocaleList = seventhLocaleList;
        ANRTrace.a(38955);
    }

    public void setEleventhLocaleList(List<String> eleventhLocaleList) {
        ANRTrace.e(38963);
        this.eleventhLocaleList = eleventhLocaleList;
        ANRTrace.a(38963);
    }

    public void setTwHantList(List<String> twHantList) {
        ANRTrace.e(38947);
        this.twHantList = twHantList;
        ANRTrace.a(38947);
    }

    public void setEighthLocaleList(List<String> eighthLocaleList) {
        ANRTrace.e(38957);
        this.eighthLocaleList = eighthLocaleList;
        ANRTrace.a(38957);
    }

    /**
     * Replaces the list read from "zh-Hans"; passing null makes getZhHansList return null again.
     */
    public void setZhHansList(List<String> zhHansList) {
        ANRTrace.e(38943);
        this.zhHansList = zhHansList;
        ANRTrace.a(38943);
    }
}
