package com.renvozo.mtlab.cloud.callback;

public class CompressCallback {
}
