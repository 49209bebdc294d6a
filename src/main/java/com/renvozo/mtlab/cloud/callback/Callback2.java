package com.renvozo.mtlab.cloud.callback;

public class Callback2<T> {

    public void onError(int value, String text) {
    }
}
