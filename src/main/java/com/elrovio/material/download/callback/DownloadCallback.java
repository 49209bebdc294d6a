/*
 * Listener for one download's start, percent progress, success and error, each marked to be called
 * on a worker thread.
 */
package com.elrovio.material.download.callback;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

public interface DownloadCallback {

	@WorkerThread
	void onStart();

	@WorkerThread
	void onProgress(int percent);

	@WorkerThread
	void onSuccess();

	@WorkerThread
	void onError(@NonNull Exception exception);
}
