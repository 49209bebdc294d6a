package com.renvozo.mtlab.ai.callback;

public class Callback2<T> {

    public void onError(int value, String text) {
    }

    public void onSuccess(String text) {
    }
}
