/*
 * Base activity that initialises the toast helper with the application context on create. It
 * tracks whether it is in the foreground through isResumed, set to true after super.onResume and
 * to false after super.onPause.
 */
package com.renvozo.libmtsns.framwork.activity;

import android.app.Activity;
import android.os.Bundle;

import com.renvozo.libmtsns.share.dialog.ToastUtil;
import com.res.ANRTrace;

/**
 * 基础界面
 */
public class SnsBaseActivity extends Activity{

    protected boolean isResumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ANRTrace.enter(54020);
        super.onCreate(savedInstanceState);
        ToastUtil.initToast(getApplicationContext());
        ANRTrace.exit(54020);
    }

    @Override
    protected void onPause() {
        ANRTrace.enter(54021);
        super.onPause();
        isResumed = false;
        ANRTrace.exit(54021);
    }

    @Override
    protected void onResume() {
        ANRTrace.enter(54022);
        super.onResume();
        isResumed = true;
        ANRTrace.exit(54022);
    }
}
