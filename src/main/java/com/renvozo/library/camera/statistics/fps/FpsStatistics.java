package com.renvozo.library.camera.statistics.fps;

public interface FpsStatistics {
}
