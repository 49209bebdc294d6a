/*
 * Returns a name-to-value header map for the given url.
 */
package com.renvozo.common.video.videocache.headers;

import java.util.Map;

public interface HeaderProvider {

    Map<String, String> getHeaders(String url);
}
