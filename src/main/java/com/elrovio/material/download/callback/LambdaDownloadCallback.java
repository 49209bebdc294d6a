package com.elrovio.material.download.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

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
		Intrinsics.checkParameterIsNotNull(exception, "e");
		if (errorCallback != null) {
			errorCallback.invoke(exception);
		}
		ANRTrace.end(2484);
	}
}
