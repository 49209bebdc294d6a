package com.renvozo.mtlab.ai.callback;

public class SuccessCallback {

    public void onSuccess(String text) {
    }
}
