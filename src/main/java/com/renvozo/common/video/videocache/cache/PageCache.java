package com.renvozo.common.video.videocache.cache;

public interface PageCache {
}
