/*
 * Base activity that wires one SNS platform into a screen and turns its callbacks into abstract
 * hooks. onCreate asks the subclass for a platform class, builds the platform through ShareManager
 * and attaches the listener. The listener then routes starts, progress and results to onAuthStart,
 * onProgress, onSuccess, onError, onAuthError and onCancel. Activity results are forwarded to the
 * platform, and onDestroy cancels action 65536.
 */
package com.renvozo.libmtsns;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.renvozo.libmtsns.framwork.activity.PlatformBase;
import com.renvozo.libmtsns.framwork.activity.PlatformListener;
import com.renvozo.libmtsns.share.ShareManager;
import com.renvozo.libmtsns.share.error.ShareError;
import com.res.ANRTrace;

public abstract class SNSExtendsActivity extends FragmentActivity {

    /**
     * Set only in onCreate, so onActivityResult, onDestroy, setAuthListener, cancelRequest and
     * logout rely on onCreate having run first.
     */
    private PlatformBase platform;

    private void initPlatform() {
        // A null platform class aborts creation with a RuntimeException, so every subclass has to
        // return a class.
        Class clazz = getPlatformClass();
        if (clazz != null) {
            platform = ShareManager.createPlatform(this, clazz);
            // listener is a field initializer, so it already exists when onCreate reaches this
            // line.
            platform.setListener(listener);
        } else {
            throw new RuntimeException("Use SNSExtendsActivity must choose a SNS Platfrom");
        }
    }

    private PlatformListener listener = new PlatformListener() {

        @Override
        public void onActionProgress(PlatformBase baseLayer2, int action, int progress) {
            ANRTrace.enter(54073);
            SNSExtendsActivity.this.onProgress(action, progress);
            ANRTrace.exit(54073);
        }

        @Override
        public void onActionResult(PlatformBase spl, int action, ShareError error,
                                   Object... result) {
            ANRTrace.enter(54071);
            // Action 65537 gets its own code mapping: there cancel is -1003, while other actions
            // use -1002, and only other actions reach onSuccess with the result values.
            if (action == 65537) {// 授权
                switch (error.getCode()) {
                    case -1003:// 取消
                        onCancel();
                        break;
                    case 0:// 成功
                        onAuthSuccess();
                        break;
                    default:
                        onAuthError(error);
                        break;
                }
            } else {
                switch (error.getCode()) {
                    case -1002:// 取消
                        onCancel();
                        break;
                    case 0:// 成功
                        onSuccess(action, result);
                        break;
                    case -1001:// no callback for this code
                        break;

                    default:
                        SNSExtendsActivity.this.onError(action, error);
                        break;
                }
            }
            ANRTrace.exit(54071);

        }

        @Override
        public void onActionStart(PlatformBase spl, int action) {
            ANRTrace.enter(54072);
            // Only action 65537 reports a start; starts of other actions raise no hook.
            if (action == 65537) {
                onAuthStart();
            }
            ANRTrace.exit(54072);

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the platform receives every result whatever the request code.
        platform.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPlatform();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs before the cancel, which always uses action 65536 whatever requests
        // are pending.
        platform.cancel(65536);
    }

    protected abstract void onSuccess(int action, Object... args);

    protected abstract void onError(int action,
                                    ShareError error);

    protected abstract void onAuthStart();

    protected abstract void onAuthSuccess();

    protected abstract void onAuthError(ShareError error);

    protected abstract void onProgress(int action, int progress);

    protected abstract void onCancel();

    protected abstract Class<?> getPlatformClass();

    public void setAuthListener(PlatformBase.PlatformRequest request) {
        // Hands the request straight to the platform's performRequest.
        platform.performRequest(request);
    }

    /**
     * 取消 action 请求
     */
    public void cancelRequest(int action) {
        platform.cancel(action);
    }

    public void logout() {
        platform.warmUp();
    }
}
