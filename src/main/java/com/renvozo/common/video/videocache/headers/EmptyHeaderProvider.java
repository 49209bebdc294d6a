/*
 * Header provider that adds no request headers: for any url each call returns a new empty mutable
 * map that the caller may fill.
 */
package com.renvozo.common.video.videocache.headers;

import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderProvider implements HeaderProvider {

    @Override
    public Map<String, String> getHeaders(String url) {
        try {
            ANRTrace.begin(62074);
            return new HashMap<>(4);
        } finally {
            ANRTrace.end(62074);
        }
    }

}
