package com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute;

public class MTRace {
    public Object top;
}
