package com.renvozo.library.preview.pipeline;

public abstract class AdsorbentScrollListener {
}
