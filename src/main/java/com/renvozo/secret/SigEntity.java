package com.renvozo.secret;

import android.content.Context;

public class SigEntity {
    public Object sig;
    public long sigTime;
    public Object sigVersion;

    public static SigEntity generatorSig(String text, String[] strings, String text2) {
        return null;
    }

    public static SigEntity generatorSig(String text, String[] strings, String text2, Context context) {
        return null;
    }
}
