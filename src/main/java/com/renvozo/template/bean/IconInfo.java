/*
 * Holds one nullable icon string, which Gson reads from the JSON key icon, behind a plain getter
 * and setter.
 */
package com.renvozo.template.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

public final class IconInfo {

    @Nullable
    @SerializedName("icon")
    private String icon;

    public final void setIcon(@Nullable String str) {
        ANRTrace.enter(2931);
        this.icon = str;
        ANRTrace.exit(2931);
    }

    @Nullable
    public final String getIcon() {
        ANRTrace.enter(2930);
        String str = this.icon;
        ANRTrace.exit(2930);
        return str;
    }
}
