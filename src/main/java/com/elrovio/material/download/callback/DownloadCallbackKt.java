/*
 * Builds a LambdaDownloadCallback from a Kotlin builder function: content runs once with a new
 * callback so it can set the handlers, and that same callback is returned.
 */
package com.elrovio.material.download.callback;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCallbackKt {
	@NonNull
	public static final LambdaDownloadCallback createCallback(@NonNull Function1<? super LambdaDownloadCallback, Unit> content) {
		ANRTrace.begin(30107);
		Intrinsics.checkParameterIsNotNull(content, "content");
		LambdaDownloadCallback callback = new LambdaDownloadCallback();
		content.invoke(callback);
		ANRTrace.end(30107);
		return callback;
	}
}
