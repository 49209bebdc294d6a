package com.renvozo.mtlab.cloud.callback;

public class SuccessCallback {

    public void onSuccess(String payload) {
    }
}
