/*
 * Adapts DownloadCallback to four optional Kotlin functions: each interface method calls its
 * function when one is set and does nothing otherwise. The plain setters replace a function.
 * onStart(Runnable), onFinish and onError(Consumer) wrap Java actions into the same fields,
 * replacing whatever was set before. onFinish and onError(Consumer) also keep counters, so the
 * finish action gets a running tally.
 */
package com.elrovio.material.download.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import androidx.core.util.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;
import lombok.Setter;

public final class LambdaDownloadCallback implements DownloadCallback {

	@Nullable
	@Setter
	@Getter
	private Function0<Unit> startCallback;


	@Nullable
	@Setter
	@Getter
	private Function1<? super Integer, Unit> progressCallback;


	@Nullable
	@Setter
	@Getter
	private Function0<Unit> successCallback;


	@Nullable
	@Setter
	@Getter
	private Function1<? super Exception, Unit> errorCallback;

	@Override
	public void onStart() {
		ANRTrace.begin(2482);
		if (startCallback != null) {
			startCallback.invoke();
		}
		ANRTrace.end(2482);
	}

	@Override
	public void onProgress(int percent) {
		ANRTrace.begin(2483);
		if (progressCallback != null) {
			progressCallback.invoke(percent);
		}
		ANRTrace.end(2483);
	}

	@Override
	public void onSuccess() {
		ANRTrace.begin(2485);
		if (successCallback != null) {
			successCallback.invoke();
		}
		ANRTrace.end(2485);
	}

	@Override
	public void onError(@NonNull Exception exception) {
		ANRTrace.begin(2484);
		// A null exception throws here, before errorCallback runs.
		Intrinsics.checkParameterIsNotNull(exception, "e");
		if (errorCallback != null) {
			errorCallback.invoke(exception);
		}
		ANRTrace.end(2484);
	}

	public void setStartCallback(@Nullable Function0<Unit> startCallback) {
		this.startCallback = startCallback;
	}

	public void setProgressCallback(@Nullable Function1<? super Integer, Unit> progressCallback) {
		this.progressCallback = progressCallback;
	}

	public void setSuccessCallback(@Nullable Function0<Unit> successCallback) {
		this.successCallback = successCallback;
	}

	public void setErrorCallback(@Nullable Function1<? super Exception, Unit> errorCallback) {
		this.errorCallback = errorCallback;
	}

	/** Counts of this callback's finished downloads, for the result that onFinish hands on. */
	private int successCount;
	private int errorCount;

	public void onStart(@NonNull Runnable action) {
		startCallback = () -> {
			action.run();
			return Unit.INSTANCE;
		};
	}

	/**
	 * The action gets a {@link BatchResultInfo} once the downloads succeed: how many finished and
	 * how many of them succeeded.
	 */
	public void onFinish(@NonNull Consumer<Object> action) {
		// Example: after one error and then one success, the action receives BatchResultInfo(2,
		// 1). Errors are counted only when errorCallback was installed by onError(Consumer), not
		// by setErrorCallback.
		successCallback = () -> {
			successCount++;
			action.accept(new BatchResultInfo(successCount + errorCount, successCount));
			return Unit.INSTANCE;
		};
	}

	/**
	 * Counts the error before calling the action, so a later success includes it in its total.
	 */
	public void onError(@NonNull Consumer<? super Exception> action) {
		errorCallback = exception -> {
			errorCount++;
			action.accept(exception);
			return Unit.INSTANCE;
		};
	}
}
