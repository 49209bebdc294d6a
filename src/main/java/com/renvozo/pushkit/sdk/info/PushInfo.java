/*
 * Carries one push message's fields as a serializable, cloneable value. clone delegates to
 * cloneInfo, whose Object.clone copy is shallow, so a copy shares the popInfo object with the
 * original. isLightPush decides from scheme and pkg whether the message names a package other than
 * this app's. toString prefers the raw payload over a field summary.
 */
package com.renvozo.pushkit.sdk.info;

import android.text.TextUtils;

import com.renvozo.pushkit.PushConstants;
import com.res.ANRTrace;

import java.io.Serializable;

public class PushInfo implements Serializable, Cloneable {

    /**
     * A fixed serialization id keeps earlier serialized instances readable; a new value makes them
     * fail to deserialize.
     */
    private static final long serialVersionUID = -4867779046804605439L;
    public String id;
    public String uri;
    public String extra;
    public String sdk_uri;
    public String scheme;
    public String pkg;
    public String payload;
    public String sound;
    public String url;
    public String title;
    public String desc;
    public String bigPicture;
    public String taskType;
    public long expire;
    public String attachment;
    public PopInfo popInfo;

    public PushInfo cloneInfo() throws CloneNotSupportedException {
        ANRTrace.e(53519);
        PushInfo pushInfo = (PushInfo)super.clone();
        ANRTrace.a(53519);
        return pushInfo;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(53521);
        PushInfo cloned = cloneInfo();
        ANRTrace.a(53521);
        return cloned;
    }

    /**
     * 是否是轻推送
     *
     * @return 返回true为轻推送
     */
    public boolean isLightPush() {
        ANRTrace.e(53520);
        if (TextUtils.isEmpty(scheme)) {
            ANRTrace.a(53520);
            return false;
        }

        if (TextUtils.isEmpty(pkg)) {
            ANRTrace.a(53520);
            return false;
        }

        //轻推送在跳转的包名与当前相同时，不走轻推送路线
        if (pkg.equalsIgnoreCase(PushConstants.APP_CONTEXT.getPackageName())) {
            ANRTrace.a(53520);
            return false;
        }

        ANRTrace.a(53520);
        return true;
    }

    @Override
    public String toString() {
        ANRTrace.e(53518);
        // A non-empty payload is returned as is. Otherwise only non-empty id, uri and scheme
        // appear, so id "7" with uri "u" gives "id=7 uri=u", and an empty id leaves a leading
        // space.
        if (!TextUtils.isEmpty(payload)) {
            String payloadS = payload;
            ANRTrace.a(53518);
            return payloadS;
        }

        final StringBuilder s = new StringBuilder(TextUtils.isEmpty(id) ? "" : "id=" + id).
                append(TextUtils.isEmpty(uri) ? "" : " uri=" + uri).
                append(TextUtils.isEmpty(scheme) ? "" : " scheme=" + scheme).
                append(TextUtils.isEmpty(payload) ? "" : " payload=" + payload);
        String result = s.toString();
        ANRTrace.a(53518);
        return result;
    }
}
