package com.renvozo.secret;

import android.content.Context;

public class SigEntity {
    public String sig;
    public String sigTime;
    public String sigVersion;

    public static SigEntity generatorSig(String text, String[] strings, String text2) {
        return null;
    }

    public static SigEntity generatorSig(String text, String[] strings, String text2, Context context) {
        return null;
    }
}
