/*
 * Plain data holder for one A/B test entry: a name, a summary, a list of ABTestDataEnum options
 * and an enabled flag, each read and written through its own getter and setter pair.
 */
package com.elrovio.beautyplus.setting.abtest;

import com.res.ANRTrace;

import java.util.List;

public class ABTestItem {
    private String name;
    private String summary;
    private List<ABTestDataEnum> options;
    private boolean enabled;

    /**
     * Leaves every field at its default until the setters run: name, summary and options null,
     * enabled false.
     */
    public ABTestItem() {

    }

    /**
     * Returns the stored list itself, not a copy, so every caller shares it and can change it.
     */
    public List<ABTestDataEnum> getOptions() {
        ANRTrace.e(42023);
        List<ABTestDataEnum> o = options;
        ANRTrace.a(42023);
        return o;
    }

    public String getSummary() {
        ANRTrace.e(42021);
        String summary1 = summary;
        ANRTrace.a(42021);
        return summary1;
    }

    public String getName() {
        ANRTrace.e(42017);
        String name1 = name;
        ANRTrace.a(42017);
        return name1;
    }

    public boolean isEnabled() {
        ANRTrace.e(42019);
        boolean enabled1 = enabled;
        ANRTrace.a(42019);
        return enabled1;
    }

    /**
     * Keeps the caller's list reference as given, and a null argument is stored as is.
     */
    public void setOptions(List<ABTestDataEnum> options) {
        ANRTrace.e(42024);
        this.options = options;
        ANRTrace.a(42024);
    }

    public void setSummary(String summary) {
        ANRTrace.e(42022);
        this.summary = summary;
        ANRTrace.a(42022);
    }

    public void setName(String name) {
        ANRTrace.e(42018);
        this.name = name;
        ANRTrace.a(42018);
    }

    public void setEnabled(boolean enabled) {
        ANRTrace.e(42020);
        this.enabled = enabled;
        ANRTrace.a(42020);
    }
}
