package com.renvozo.mtlab.arkernelinterface.callback;

public interface ARKernelCallbackPartCallback {
}
