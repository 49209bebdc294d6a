package com.renvozo.library.renderkit.engine.listener;

public class ExceptionCallback {

    public void onException(Exception e) {
    }
}
