package com.renvozo.common.video.videocache.cache;

public class DiskPageCache {
}
