package com.renvozo.mtlab.MTAiInterface.MTSegmentModule;

public class MTSegmentOption {
    public int maskWidth;
    public int maskHeight;

    public void clearOption() {
    }

    public void syncOption(long time) {
    }
}
