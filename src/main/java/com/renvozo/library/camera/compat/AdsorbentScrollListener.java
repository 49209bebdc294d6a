package com.renvozo.library.camera.compat;

public interface AdsorbentScrollListener {
}
