package com.renvozo.mtmvcore.backend.android.surfaceview;

public class MTTextureView {
}
