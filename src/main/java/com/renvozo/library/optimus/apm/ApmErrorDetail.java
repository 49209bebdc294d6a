/*
 * Holds one error's name, numeric code and detail text. The constructor sets them once, and there
 * are no setters. Each getter wraps its field read in an ANRTrace enter/exit pair that uses its
 * own id.
 */
package com.renvozo.library.optimus.apm;

import com.res.ANRTrace;

public class ApmErrorDetail {
    private String name;
    private int    code;
    private String detail;

    /**
     * Stores the arguments as given, so a null name or detail is kept and later returned as null.
     */
    public ApmErrorDetail(String name, int errorCode, String detail) {
        this.name = name;
        this.code = errorCode;
        this.detail = detail;
    }

    public int getCode() {
        ANRTrace.enter(55328);
        int i = code;
        ANRTrace.exit(55328);
        return i;
    }

    public String getName() {
        ANRTrace.enter(55327);
        String str = name;
        ANRTrace.exit(55327);
        return str;
    }

    public String getDetail() {
        ANRTrace.enter(55329);
        String str = detail;
        ANRTrace.exit(55329);
        return str;
    }
}
