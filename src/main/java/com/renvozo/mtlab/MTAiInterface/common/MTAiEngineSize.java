package com.renvozo.mtlab.MTAiInterface.common;

public class MTAiEngineSize {
    public Object width;
    public Object height;
}
