package com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute;

public class MTGender {
    public Object top;
}
