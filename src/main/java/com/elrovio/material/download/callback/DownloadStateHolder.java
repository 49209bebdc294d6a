/*
 * Holds four NoStickLiveData streams of download items and a private error flag, along with the
 * post methods that feed them. postContent, postProgress and postState move to the main thread
 * through MainThread2 and set values there, while postResult calls postValue directly. postContent
 * writes content and then result, so observers of result see those items too. postState also
 * decides whether a failure raises the error flag, which observeErrors turns into a network-error
 * dialog under a lifecycle owner. The many getters alias the same four streams; for example,
 * successEvent and getCompleteData both return progress.
 */
package com.elrovio.material.download.callback;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.util.NetUtil;
import com.elrovio.util.MainThread2;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.optimus.apm.util.NetworkUtils;
import com.res.ANRTrace;

import app.core.context.AppContext;
import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;

public final class DownloadStateHolder<T> {

	/**
	 * Written by postResult and by postContent, and also returned by progressEvent, getLoadingData
	 * and getMaterialChangeEvent.
	 */
	@NonNull
	@Getter
	private final NoStickLiveData<T> result = new NoStickLiveData<>();

	/**
	 * Written in this class only by postProgress, and returned by successEvent, getSuccessEvent
	 * and getCompleteData.
	 */
	@NonNull
	@Getter
	private final NoStickLiveData<T> progress = new NoStickLiveData<>();

	/**
	 * Written here only by postContent, and returned by startEvent and getStartEvent.
	 */
	@NonNull
	@Getter
	private final NoStickLiveData<T> content = new NoStickLiveData<>();

	/**
	 * Written by postState before any error check, and returned by failedEvent and getErrorData.
	 */
	@NonNull
	@Getter
	private final NoStickLiveData<T> state = new NoStickLiveData<>();

	/**
	 * Only ever set to true, by postState, and read through observeErrors.
	 */
	private final NoStickLiveData<Boolean> errorFlag = new NoStickLiveData<>();

	// The getters written out, as Kotlin callers do not see the ones Lombok makes.
	@NonNull
	public final NoStickLiveData<T> getResult() {
		return result;
	}

	@NonNull
	public final NoStickLiveData<T> getProgress() {
		return progress;
	}

	@NonNull
	public final NoStickLiveData<T> getContent() {
		return content;
	}

	@NonNull
	public final NoStickLiveData<T> getState() {
		return state;
	}

	/** The items whose download started (postContent). */
	@NonNull
	public final NoStickLiveData<T> startEvent() {
		return content;
	}

	/** The items whose download progressed (postResult, and postContent). */
	@NonNull
	public final NoStickLiveData<T> progressEvent() {
		return result;
	}

	/** The items whose download succeeded (postProgress). */
	@NonNull
	public final NoStickLiveData<T> successEvent() {
		return progress;
	}

	/** The items whose download failed (postState). */
	@NonNull
	public final NoStickLiveData<T> failedEvent() {
		return state;
	}

	/* The same events under the getter names the pages read. */
	@NonNull
	public final NoStickLiveData<T> getStartEvent() {
		return startEvent();
	}

	/** Same as {@link #progressEvent()}: downloads under way. */
	@NonNull
	public final NoStickLiveData<T> getLoadingData() {
		return progressEvent();
	}

	@NonNull
	public final NoStickLiveData<T> getSuccessEvent() {
		return successEvent();
	}

	/** Same as {@link #successEvent()}: downloads completed. */
	@NonNull
	public final NoStickLiveData<T> getCompleteData() {
		return successEvent();
	}

	/** Same as {@link #failedEvent()}. */
	@NonNull
	public final NoStickLiveData<T> getErrorData() {
		return failedEvent();
	}

	/**
	 * Sets state first and then, only if showError is true, classifies the throwable. A null
	 * throwable raises nothing, an IO exception raises the flag, and any other exception raises it
	 * only when the network is down.
	 */
	public final void postState(@Nullable final T value, @Nullable final Throwable throwable, final boolean showError) {
		ANRTrace.begin(18938);
		MainThread2.runOnMainThread(new Runnable() {
			@Override
			public final void run() {
				ANRTrace.begin(10173);
				state.setValue(value);
				if (showError) {
					Throwable error = throwable;
					// only IO failures or a missing network are reported to the user
					boolean ignoreError;
					if (error != null) {
						// Example: a non-IO exception while connected gives true and is dropped;
						// the same exception offline gives false and is kept.
						ignoreError = !NetUtil.isIOException(error) && NetworkUtils.isNetworkConnected(AppContext.getContext());
					} else {
						ignoreError = true;
					}
					if (ignoreError) {
						error = null;
					}

					if (error != null) {
						errorFlag.postValue(true);
					}
				}
				ANRTrace.end(10173);
			}
		});
		ANRTrace.end(18938);
	}

	/**
	 * Convenience overload that always allows the error dialog.
	 */
	public final void postState(@Nullable T value, @Nullable Throwable throwable) {
		ANRTrace.begin(18939);
		postState(value, throwable, true);
		ANRTrace.end(18939);
	}

	/** Posted each time an item's download ends or its content changes. */
	@NonNull
	public final NoStickLiveData<T> getMaterialChangeEvent() {
		return result;
	}

	/**
	 * Unlike the other post methods, this one skips MainThread2 and hands the value to postValue.
	 */
	public final void postResult(@Nullable T value) {
		ANRTrace.begin(18936);
		result.postValue(value);
		ANRTrace.end(18936);
	}

	public final void postContent(@Nullable final T value) {
		ANRTrace.begin(18935);
		MainThread2.runOnMainThread(new Runnable() {
			@Override
			public final void run() {
				ANRTrace.begin(6296);
				// Both streams get the same item, with content set first.
				content.setValue(value);
				result.setValue(value);
				ANRTrace.end(6296);
			}
		});
		ANRTrace.end(18935);
	}

	public final void postProgress(@Nullable final T value) {
		ANRTrace.begin(18937);
		MainThread2.runOnMainThread(new Runnable() {
			@Override
			public final void run() {
				ANRTrace.begin(27693);
				progress.setValue(value);
				ANRTrace.end(27693);
			}
		});
		ANRTrace.end(18937);
	}

	/**
	 * Registers a DialogObserver on errorFlag under owner; the dialog is shown with the given
	 * context.
	 */
	public final void observeErrors(@NonNull Context context, @NonNull LifecycleOwner owner) {
		ANRTrace.begin(18940);
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(owner, "owner");
		errorFlag.observeWithVersion(owner, new DialogObserver(context));
		ANRTrace.end(18940);
	}

	/**
	 * Shows CommonDialog's network-error dialog for each true it receives; a null or false value
	 * does nothing.
	 */
	public static final class DialogObserver extends NoStickLiveData.VersionedObserver {
		final Context context;

		DialogObserver(Context context) {
			this.context = context;
		}

		@Override
		public void onValue(Object value) {
			ANRTrace.begin(17606);
			handleValue((Boolean) value);
			ANRTrace.end(17606);
		}

		public void handleValue(@Nullable Boolean value) {
			ANRTrace.begin(17605);
			if (value != null && value) {
				CommonDialog.showNetworkErrorDialog(context);
			}
			ANRTrace.end(17605);
		}
	}
}
