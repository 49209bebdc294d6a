/*
 * Request task for a location lookup whose reply is parsed into a raw Map; it only supplies the
 * tag, the URL from a string resource and the cacheable flag to the base task.
 */
package com.elrovio.camera.ardata;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elrovio.util.ResourceUtil;
import com.res.provider.ResSTRING;

import java.util.Map;

/**
 * 位置反查
 *
 */
public class ArLocationRequest extends ArBaseRequestTask<Map> {
    public ArLocationRequest(Context context, ResponseListener<Map> listener) {
        super(context, listener);
    }

    @NonNull
    @Override
    protected String getTag() {
        // The fixed class name is the key under which the pending task is tracked and removed.
        return ArLocationRequest.class.getSimpleName();
    }

    @Override
    protected String getUrl(Context context) {
        return ResourceUtil.getString3(ResSTRING.url_location);
    }

    @Override
    protected boolean isCacheable() {
        return true;
    }

}
