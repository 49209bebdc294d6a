/*
 * Manages a platform's activity reference and request flow. The activity is held weakly:
 * getActivity drops one that is finishing, while getRawActivity does not. Every notify method
 * posts its callback to that activity's UI thread and does nothing when getActivity is null.
 * performRequest rejects a null request or a dead activity. It then dispatches at once for a
 * disabled request or a direct-launch platform, reports -1003 to the platform listener when
 * waitReady is false, and otherwise dispatches after ensureReady completes. Callbacks go to a
 * per-request listener when one is passed and otherwise to the listener set by setListener.
 */
package com.renvozo.libmtsns.framwork.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.libmtsns.framwork.util.SNSLog;
import com.renvozo.libmtsns.share.ShareManager;
import com.renvozo.libmtsns.share.error.ShareError;
import com.res.ANRTrace;

import java.lang.ref.WeakReference;

/**
 * 各个平台基类，处理数据流程管理
 */

public abstract class PlatformBase {

    /**
     * RESULT_FAILURE is also the request type performRequest reports with -1003, and it is what
     * ResultProvider returns unless overridden.
     */
    public static final int RESULT_SUCCESS = 0x10000;
    public static final int RESULT_FAILURE = 0x10001;
    public static final int RESULT_CANCEL = 0x10002;

    /**
     * Platform-wide listener; notify calls fall back to it whenever no per-request listener is
     * passed.
     */
    private PlatformListener listener;

    /**
     * A weak reference, so holding a platform does not keep a closed activity alive.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Filled lazily by whichever getConfig overload runs first, then cached.
     */
    private PlatformConfig config;

    /**
     * Sentinel telling launch to call startActivity rather than startActivityForResult.
     */
    private static final int NO_REQUEST_CODE = -101;

    protected PlatformBase(Activity activity) {
        setActivity(activity);
    }

    /**
     * Direct-launch platforms start the intent at once. Others wait for ensureReady and use the
     * activity captured before waiting.
     */
    private void launch(final Intent intent, final int requestCode) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (isDirectLaunch()) {
            if (requestCode != NO_REQUEST_CODE) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        } else {
            ensureReady(new CompleteCallback() {
                @Override
                public void onComplete() {
                    ANRTrace.enter(53937);
                    // Recheck, since the activity may have finished while ensureReady was pending;
                    // exit is called before returning so the trace enter/exit pair stays balanced.
                    if (!isActivityAlive()) {
                        ANRTrace.exit(53937);
                        return;
                    }

                    if (requestCode != NO_REQUEST_CODE) {
                        activity.startActivityForResult(intent, requestCode);
                    } else {
                        activity.startActivity(intent);
                    }
                    ANRTrace.exit(53937);
                }
            });
        }
    }

    /**
     * Lets the posted runnables read the listener when they run, not when they are posted, so a
     * setListener call made in between takes effect.
     */
    static PlatformListener getListener(PlatformBase platform) {
        return platform.listener;
    }

    protected abstract void ensureReady(CompleteCallback callback);

    public abstract boolean isDirectLaunch();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public void onNewIntent(Intent intent){
		// override to do something...
	}
    
    /**
     * Empty by default; deliverResult forwards here with a null callback.
     */
    protected void onResult(final ResultProvider provider, final CompleteCallback callback) {
    }

    /**
     * Passes a null callback, so ensureReady implementations must accept null.
     */
    public void warmUp() {
        ensureReady(null);
    }
    
    public void start() {
        doStart();
    }

    public abstract static class PlatformRequest {
        /**
         * When false, performRequest reports -1003 instead of waiting for ensureReady, unless the
         * request is disabled or the platform launches directly.
         */
        public boolean waitReady = false;
        public String title;
        public String content;
        public PlatformListener listener = null;

        /**
         * A disabled request skips the waitReady and ensureReady gate and is dispatched
         * immediately.
         */
        protected boolean enabled = true;

        protected PlatformRequest() {
        }

        protected abstract int getRequestType();
    }

    public static abstract class ResultProvider {
        public int getResultCode() {
            return RESULT_FAILURE;
        }
    }

    public void deliverResult(ResultProvider resultProvider) {
    	onResult(resultProvider, null);
    }

    /**
     * Always targets the platform listener; there is no per-request override here.
     */
    protected void notifyStep(final int step) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(53910);
                if (getListener(PlatformBase.this) != null) {
                    getListener(PlatformBase.this).onStep(PlatformBase.this, step);
                }
                ANRTrace.exit(53910);
            }
        });
    }

    protected void notifyCode(final int code, final PlatformListener listener) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(53951);
                // The per-request listener takes priority; the platform listener is called only
                // when none is passed, never both.
                if (listener != null) {
                    listener.onStep(PlatformBase.this, code);
                    ANRTrace.exit(53951);
                    return;
                }
                if (getListener(PlatformBase.this) != null) {
                    getListener(PlatformBase.this).onStep(PlatformBase.this, code);
                }
                ANRTrace.exit(53951);
            }
        });
    }

    protected void notifyProgress(final int curValue, final int totalValue) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(54023);
                if (getListener(PlatformBase.this) != null) {
                    getListener(PlatformBase.this).onProgress(PlatformBase.this, curValue, totalValue);
                }
                ANRTrace.exit(54023);
            }
        });
    }

    protected void notifyResult(
            final int requestType,
            final int code,
            final PlatformListener listener) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(53998);
                if (listener != null) {
                    // The request type and code are passed in onProgress's two value slots.
                    listener.onProgress(PlatformBase.this, requestType, code);
                } else if (getListener(PlatformBase.this) != null) {
                    getListener(PlatformBase.this).onProgress(PlatformBase.this, requestType, code);
                }
                ANRTrace.exit(53998);
            }
        });
    }

    /**
     * Runs on the UI thread after every notifyError delivery, including through notifyErrorResult.
     */
    protected void onFinish() {
        // do nothing default

    }

    protected void notifyError(final int requestType,
            final ShareError error,
            final PlatformListener listener,
            final Object... userdata) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ANRTrace.enter(53933);
                if (listener != null) {
                    listener.onError(PlatformBase.this, requestType, error, userdata);
                } else if (getListener(PlatformBase.this) != null) {
                    getListener(PlatformBase.this).onError(PlatformBase.this, requestType, error, userdata);
                }
                // Runs whether or not any listener was found.
                onFinish();
                ANRTrace.exit(53933);
            }
        });

    }

    /** An error that ends the request: the platform listener is told, then onFinish runs. */
    protected void notifyErrorResult(final int requestType, final ShareError error) {
        notifyError(requestType, error, null);
    }

    /**
     * Unlike notifyError, this always targets the platform listener and does not run onFinish.
     */
    protected void notifyFailure(final int requestType,
            final ShareError error,
            final Object... userdata) {
        final Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(54070);
                if (getListener(PlatformBase.this) != null) {
                    getListener(PlatformBase.this).onError(PlatformBase.this, requestType, error, userdata);
                }
                ANRTrace.exit(54070);
            }
        });
    }

    public abstract void cancel(int type);

    public abstract void doStart();

    public void performRequest(final PlatformRequest params) {

        // A null request and a missing or finishing activity both log the same message and return.
        if (params == null || !isActivityAlive()) {
            SNSLog.error("Input params is null,Please check params availability!");
            return;
        }

        // Disabled requests and direct-launch platforms bypass readiness entirely.
        if (!params.enabled || isDirectLaunch()) {
            dispatch(params);
            return;
        }

        if (!(params.waitReady)) {
            // Captured now, so the rejection reaches this listener even if setListener changes it
            // before the post runs.
            final PlatformListener listener = this.listener;
            final Activity activity = getActivity();

            // Without a platform listener, or with the activity finishing, the rejection is
            // silent.
            if (listener == null || activity == null || activity.isFinishing()) {
                return;
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.enter(53986);
                    listener.onError(PlatformBase.this,
                            RESULT_FAILURE,
                            ShareError.fromCode(activity, -1003));
                    ANRTrace.exit(53986);
                }
            });
            return;
        }

        ensureReady(new CompleteCallback() {
            @Override
            public void onComplete() {
                ANRTrace.enter(53936);
                // Recheck, because ensureReady may complete after the activity has finished.
                if (!isActivityAlive()) {
                    ANRTrace.exit(53936);
                    return;
                }

                dispatch(params);
                ANRTrace.exit(53936);
            }
        });
    }

    protected abstract void dispatch(@NonNull PlatformRequest params);

    protected abstract ShareError createError(int errorCode);

    public void setListener(PlatformListener listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Nullable
    public Activity getActivity() {
        // Returns null both for a cleared reference and for a finishing activity, which is why
        // notify calls are skipped during teardown.
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public Activity getRawActivity() {
        // May return a finishing activity; it is used where only a Context is needed, such as
        // building ShareError messages or reading config.
        return activityRef != null ? activityRef.get() : null;
    }

    protected boolean isActivityAlive() {
        if (getActivity() == null) {
            SNSLog.error("Platform context error.Please check context availability");
            return false;
        }
        return true;
    }

    public interface CompleteCallback {
        void onComplete();
    }

    public int[] getResultCodes() {
        return null;
    }

    protected PlatformConfig getConfig() {
        if (config == null) {
            // The cache is shared by both overloads, so once either fills it, a later call with
            // another type still returns the first config.
            config = ShareManager.getPlatformConfig(getRawActivity(), getClass());
        }
        return config;
    }

    protected PlatformConfig getConfig(Class type) {
        if (config == null) {
            config = ShareManager.getPlatformConfig(getRawActivity(), type);
        }
        return config;
    }

    public void startActivity(Intent intent) {
        // Both launch helpers go through launch, so non-direct platforms wait for ensureReady
        // first.
        launch(intent, NO_REQUEST_CODE);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        launch(intent, requestCode);
    }

    /**
     * The user cancelled the request of that type: its listener hears -1008 and onFinish runs.
     */
    protected void notifyStepCancelled(int requestType) {
        // The raw activity only gates building the error; notifyError still drops it if
        // getActivity returns null.
        Activity activity = getRawActivity();
        if (activity != null) {
            notifyErrorResult(requestType, ShareError.fromCode(activity, -1008));
        }
    }

    /**
     * Frees what the platform holds (receivers, sessions); a platform holding any overrides it.
     */
    public void release() {
    }

    /**
     * Cancels the pending request with that code; by default the same as cancel.
     */
    public void cancelRequest(int requestCode) {
        cancel(requestCode);
    }
}
