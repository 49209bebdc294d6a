/*
 * Adapts ResponseCallback to four optional Kotlin lambdas, one each for success, failure,
 * completion and the raw OkHttp Response. Each callback method runs its lambda only if one has
 * been set. onFailure and onComplete first run the shared ApiCallbackDefaults behaviour and only
 * then the lambda. handleResponse returns true only when a raw-response lambda is set. getType
 * returns the type given to the constructor, or the default type when none was given.
 */
package app.network.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.net.ApiCallbackDefaults;
import app.net.ResponseCallback;

import java.lang.reflect.Type;

import okhttp3.Response;

public final class ResponseHandler<T> implements ResponseCallback<T> {

    /**
     * When this is null, getType falls back to ApiCallbackDefaults.getType(this).
     */
    private final Type type;

    @Nullable
    private Function1<? super T, Unit> onSuccess;
    @Nullable
    private Function1<? super Throwable, Unit> onFailure;
    @Nullable
    private Function0<Unit> onComplete;
    @Nullable
    private Function1<? super Response, Unit> onResponse;


    public ResponseHandler() {
        // Passes a null type, so the type is resolved lazily through the defaults.
        this(null);
    }

    public ResponseHandler(@Nullable Type type) {
        this.type = type;
    }

    @Override
    public void onSuccess(T response) {
        ANRTrace.enter(7737);
        Function1<? super T, Unit> function1 = this.onSuccess;
        // With no lambda set, a success is silently dropped.
        if (function1 != null) {
            Unit unit = function1.invoke(response);
        }
        ANRTrace.exit(7737);
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        ANRTrace.enter(7738);
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The default failure handling always runs before the user's lambda, including when no
        // lambda is set.
        ApiCallbackDefaults.onFailure(this, throwable);
        Function1<? super Throwable, Unit> function1 = this.onFailure;
        if (function1 != null) {
            Unit unit = function1.invoke(throwable);
        }
        ANRTrace.exit(7738);
    }

    @Nullable
    public final Function0<Unit> getOnComplete() {
        ANRTrace.enter(7732);
        Function0<Unit> function0 = this.onComplete;
        ANRTrace.exit(7732);
        return function0;
    }

    @Override
    public boolean handleResponse(@NonNull Response response) {
        ANRTrace.enter(7740);
        Intrinsics.checkNotNullParameter(response, "response");
        Function1<? super Response, Unit> function1 = this.onResponse;
        if (function1 != null) {
            Unit unit = function1.invoke(response);
        }
        // The field is read again after the lambda runs. If that lambda calls setOnResponse(null),
        // the method returns false even though the lambda just ran.
        boolean isHandle = this.onResponse != null;
        ANRTrace.exit(7740);
        return isHandle;
    }

    @Nullable
    public final Function1<Throwable, Unit> getOnFailure() {
        ANRTrace.enter(7730);
        // An unchecked cast that narrows the stored wildcard type. It is sound for callers,
        // because a function that accepts any supertype of Throwable also accepts a Throwable.
        Function1<Throwable, Unit> function1 = (Function1<Throwable, Unit>) this.onFailure;
        ANRTrace.exit(7730);
        return function1;
    }

    @Nullable
    public final Function1<T, Unit> getOnSuccess() {
        ANRTrace.enter(7728);
        Function1<T, Unit> function1 = (Function1<T, Unit>) this.onSuccess;
        ANRTrace.exit(7728);
        return function1;
    }

    @Nullable
    public final Function1<Response, Unit> getOnResponse() {
        ANRTrace.enter(7734);
        Function1<Response, Unit> function1 = (Function1<Response, Unit>) this.onResponse;
        ANRTrace.exit(7734);
        return function1;
    }

    @Override
    @NonNull
    public Type getType() {
        ANRTrace.enter(7736);
        Type type = this.type;
        // Checks for null once per call and does not cache the default type in the field.
        if (type == null) {
            Type type2 = ApiCallbackDefaults.getType(this);
            // Throws if the default returns null, which keeps the @NonNull promise of this method.
            Intrinsics.checkNotNullExpressionValue(type2, "super.getType()");
            type = type2;
        }
        ANRTrace.exit(7736);
        return type;
    }

    public final void setOnComplete(@Nullable Function0<Unit> onComplete) {
        ANRTrace.enter(7733);
        this.onComplete = onComplete;
        ANRTrace.exit(7733);
    }

    public final void setOnFailure(@Nullable Function1<? super Throwable, Unit> onFailure) {
        ANRTrace.enter(7731);
        this.onFailure = onFailure;
        ANRTrace.exit(7731);
    }

    public final void setOnSuccess(@Nullable Function1<? super T, Unit> onSuccess) {
        ANRTrace.enter(7729);
        this.onSuccess = onSuccess;
        ANRTrace.exit(7729);
    }

    public final void setOnResponse(@Nullable Function1<? super Response, Unit> onResponse) {
        ANRTrace.enter(7735);
        this.onResponse = onResponse;
        ANRTrace.exit(7735);
    }

    @Override
    public void onComplete() {
        ANRTrace.enter(7739);
        // The default completion handling runs first, then the lambda if one is set.
        ApiCallbackDefaults.onComplete(this);
        Function0<Unit> function0 = this.onComplete;
        if (function0 != null) {
            Unit unit = function0.invoke();
        }
        ANRTrace.exit(7739);
    }
}
