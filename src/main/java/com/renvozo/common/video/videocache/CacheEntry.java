/*
 * An empty marker type that page caches store per url.
 */
package com.renvozo.common.video.videocache;

public class CacheEntry {
}
