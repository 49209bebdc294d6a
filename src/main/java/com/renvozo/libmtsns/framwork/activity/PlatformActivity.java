/*
 * Base for platforms whose requests run through subclass logic instead of a direct launch.
 * dispatch accepts only ActivityRequest instances, resets each one, checks that the platform is
 * available, validates the request, and only then hands it to doAction. If availability fails, the
 * user sees a toast or the request listener gets error -1006, depending on showToast. If
 * validation fails, the listener gets -1004. Requests are built with the nested fluent builder,
 * whose setters write straight into the request it wraps.
 */
package com.renvozo.libmtsns.framwork.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.toast.ToastUtils;
import com.renvozo.libmtsns.share.error.ShareError;

public abstract class PlatformActivity extends PlatformBase {

    /**
     * String resource used as the fallback message when an unavailable platform is reported for a
     * request with no message of its own.
     */
    protected final int titleRes;

    protected PlatformActivity(Activity activity, @StringRes int titleRes) {
        super(activity);
        this.titleRes = titleRes;
    }

    @Override
    public boolean isDirectLaunch() {
        // Returning false sends performRequest and launch through the enabled, waitReady and
        // ensureReady path instead of acting at once.
        return false;
    }

    /**
     * The default reports the platform as usable; an override returning false makes dispatch take
     * the handleInvalidParams path.
     */
    protected boolean isAvailable(Context context) {
        return true;
    }

    @Override
    protected ShareError createError(int errorCode) {
        return null;
    }

    @Override
    protected void ensureReady(CompleteCallback callback) {
        // nothing
    }

    /**
     * Delegates to the request's own isValid; a false result makes dispatch call reportInitError
     * instead of doAction.
     */
    protected boolean validateParams(ActivityRequest params) {
        return params.isValid();
    }

    protected void handleInvalidParams(Context context, @NonNull ActivityRequest params) {
        // A null or empty message is replaced with the title string and written back into the
        // request, so later calls see it as set.
        if (TextUtils.isEmpty(params.message)) {
            params.message = context.getString(titleRes);
        }

        // With showToast (true by default) the user only sees a toast and no listener hears
        // anything; with it off, the listener gets error -1006 carrying the message.
        if (!params.showToast) {
            notifyError(params.getRequestType(), new ShareError(-1006, params.message), params.listener);
        } else {
            ToastUtils.postShortText(params.message);
        }
    }

    /**
     * 参数校验失败时回调错误
     */
    protected void reportInitError(@NonNull ActivityRequest params) {
        // Uses the raw reference, so the error text can be resolved even for a finishing activity;
        // notifyError itself still drops the report when getActivity returns null.
        Activity activity = getRawActivity();
        if (activity == null) {
            return;
        }
        notifyError(
                params.getRequestType(),
                ShareError.fromCode(activity, -1004),
                params.listener);
    }

    @Override
    public void cancel(int type) {
    }

    @Override
    protected void dispatch(@NonNull PlatformRequest params) {
        if (!(params instanceof ActivityRequest)) {
            return;
        }

        ActivityRequest activityRequest = (ActivityRequest) params;
        // Reset runs before any check, so each dispatch starts from the subclass's cleared state
        // even when it stops early.
        activityRequest.reset();

        // A finishing activity still passes this check, though notifyError drops any error
        // reported for it.
        Context context = getRawActivity();
        if (context == null) {
            return;
        }

        // 1. 检测当前是否可用
        if (!isAvailable(context)) {
            handleInvalidParams(context, activityRequest);
            return;
        }

        // 2. 验证参数
        if (!validateParams(activityRequest)) {
            reportInitError(activityRequest);
            return;
        }

        // 3. 执行
        doAction(activityRequest);
    }

    /**
     * Runs only after availability and validation pass, with a non-null request that has already
     * been reset.
     */
    protected abstract void doAction(@NonNull ActivityRequest params);

    @Override
    public void start() {
        doStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // default, do nothing...
    }

    /**
     * Self-typed request: TParams is the concrete request and TBuilder the concrete builder, so
     * chained setters keep the subclass type.
     */
    public abstract static class ActivityRequest<TParams extends ActivityRequest, TBuilder extends ActivityRequest.RequestBuilder>
            extends PlatformRequest {

        protected String message;
        /**
         * Defaults to true, so an unavailable platform is shown as a toast unless the builder
         * turns this off.
         */
        protected boolean showToast = true;

        /**
         * Hook called at the start of every dispatch, before any check; empty by default.
         */
        protected void reset() {
        }

        protected abstract boolean isValid();

        public abstract RequestBuilder<TParams, TBuilder> createBuilder();

        public abstract static class RequestBuilder<TParams extends ActivityRequest, TBuilder extends RequestBuilder> {

            protected TParams params;

            protected RequestBuilder(TParams params) {
                this.params = params;
            }

            public TParams getParams() {
                return params;
            }

            public TBuilder setShowToast(boolean showToast) {
                params.showToast = showToast;
                // Unchecked cast; it holds only when the subclass declares itself as TBuilder.
                return (TBuilder) this;
            }

            public TBuilder setMessage(String message) {
                params.message = message;
                return (TBuilder) this;
            }
        }

    }
}
