/*
 * Makes a DownloadTask act as its own listener and passes every callback on to a list of
 * registered listeners. The constructor hands this object to setListener, so task events arrive at
 * these overrides, and each one loops over the list. Subclasses override onSuccess to post-process
 * the download and then call the super methods to forward the outcome. Each callback wraps its
 * loop in an ANRTrace begin/end pair that uses the same id.
 */
package com.elrovio.material.download.callback2;

import androidx.annotation.NonNull;

import com.elrovio.material.DownloadTaskListener;
import com.elrovio.material.DownloadTask;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerDownloadTask extends DownloadTask implements DownloadTaskListener {

	/**
	 * Copy-on-write list: each loop walks a snapshot, so a listener added during dispatch does not
	 * break the iteration and only receives later events.
	 */
	@NonNull
	@Getter(AccessLevel.PROTECTED)
	@Setter(AccessLevel.PROTECTED)
	private CopyOnWriteArrayList<DownloadTaskListener> listeners = new CopyOnWriteArrayList<>();

	public ListenerDownloadTask(@NonNull String downloadUrl, @NonNull String targetPath) {
		super(downloadUrl, targetPath);
		// Construction fails if either argument is null.
		Intrinsics.checkParameterIsNotNull(downloadUrl, "downloadUrl");
		Intrinsics.checkParameterIsNotNull(targetPath, "targetPath");
		setListener(this);
	}

	@Override
	public void onError(@NonNull DownloadTask task, @NonNull Exception e) {
		ANRTrace.begin(15044);
		Intrinsics.checkParameterIsNotNull(task, "task");
		Intrinsics.checkParameterIsNotNull(e, "e");
		// Listeners are called in the order they were added.
		for (DownloadTaskListener listener : listeners) {
			listener.onError(task, e);
		}
		ANRTrace.end(15044);
	}

	@Override
	public void onSuccess(@NonNull DownloadTask task, @NonNull String path) {
		ANRTrace.begin(15041);
		Intrinsics.checkParameterIsNotNull(task, "task");
		Intrinsics.checkParameterIsNotNull(path, "path");
		for (DownloadTaskListener listener : listeners) {
			listener.onSuccess(task, path);
		}
		ANRTrace.end(15041);
	}

	@Override
	public void onStart2(@NonNull DownloadTask task) {
		ANRTrace.begin(15045);
		Intrinsics.checkParameterIsNotNull(task, "task");
		for (DownloadTaskListener listener : listeners) {
			listener.onStart2(task);
		}
		ANRTrace.end(15045);
	}

	@Override
	public void onFinish(@NonNull DownloadTask task) {
		ANRTrace.begin(15043);
		Intrinsics.checkParameterIsNotNull(task, "task");
		for (DownloadTaskListener listener : listeners) {
			listener.onFinish(task);
		}
		ANRTrace.end(15043);
	}

	@Override
	public void onProgress2(@NonNull DownloadTask task, long currentIndex, long totalSize) {
		ANRTrace.begin(15042);
		Intrinsics.checkParameterIsNotNull(task, "task");
		for (DownloadTaskListener listener : listeners) {
			listener.onProgress2(task, currentIndex, totalSize);
		}
		ANRTrace.end(15042);
	}

	public final void addListener(@NonNull DownloadTaskListener downloadListener) {
		ANRTrace.begin(15040);
		Intrinsics.checkParameterIsNotNull(downloadListener, "downloadListener");
		// Duplicate registrations are ignored, compared with equals, so a listener added twice is
		// still notified only once.
		if (!listeners.contains(downloadListener)) {
			listeners.add(downloadListener);
		}
		ANRTrace.end(15040);
	}
}
