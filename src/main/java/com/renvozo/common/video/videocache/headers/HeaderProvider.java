package com.renvozo.common.video.videocache.headers;

public interface HeaderProvider {
}
