/*
 * Runs ad requests for one numeric posId and passes their outcome to a Listener. load() checks the
 * request and posts a LoadTask. submitLoader feeds loaders into static maps keyed by posId, so
 * each posId has at most one loader running while later ones wait in arrival order. Every
 * completion, success or error, notifies the listener, calls ApiConfig.reportLoad and then starts
 * the next loader queued for that posId. The maps are shared by all instances; the queue is
 * changed under the class lock.
 */
package com.sdk.imp.request;

import com.sdk.api.ApiConfig;
import com.sdk.imp.internal.loader.Ad;
import com.sdk.imp.internal.loader.AdLoader;

import app.network.AsyncRunner;
import app.network.NetworkUtil;
import app.network.SdkLog;
import app.network.SdkUtils;
import app.network.TaskRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class AdRequestController {

	/**
	 * An entry here means a loader for that posId is running, so new loaders for it must wait.
	 */
	private static final Map<String, AdLoader> runningLoaders = new Hashtable<String, AdLoader>();
	/**
	 * Loaders waiting per posId, started from the head, first in first out.
	 */
	private static final Map<String, List<AdLoader>> pendingLoaders = new Hashtable<String, List<AdLoader>>();

	private String posId;
	private int requestCount = 10, retryCount = 0;
	private boolean forceRefresh = false;
	private Map<String, String> extraParams;
	private int loadMode = 1;
	private Listener listener;
	public static final int STATUS_OK = 0;
	public static final int STATUS_FAILED = 1;
	private static final String LOG_TAG = "AdRequestController";

	public AdRequestController(String posId) {
		this.posId = posId;
	}

	public void setExtraParams(Map<String, String> extraParams) {
		// The old map is always replaced, so null or an empty map clears earlier params; before
		// the first call the field is null.
		this.extraParams = new HashMap<String, String>();
		if (extraParams != null && !extraParams.isEmpty()) {
			this.extraParams.putAll(extraParams);
		}
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setRetryCount(int rc) {
		retryCount = rc;
	}

	public void setForceRefresh(boolean forceRefresh) {
		this.forceRefresh = forceRefresh;
	}

	// Only modes 1, 2 and 3 are accepted; anything else keeps the current mode.
	public void setLoadMode(int modeFlag) {
		if (1 == modeFlag || 3 == modeFlag || 2 == modeFlag) {
			this.loadMode = modeFlag;
		}
	}

	public void setRequestCount(int c) {
		this.requestCount = c;
	}

	public interface Listener {
		void onSuccess(AdListResult result);

		void onFailure(AdListResult result);
	}

	public void load() {
		// A posId that is not all digits fails with 100 and no network fails with 115; both fail
		// at once on the caller's thread with duration 0, and no task is posted.
		if (!SdkUtils.isOnlyDigits(posId)) {
			SdkLog.debug(LOG_TAG, "request controller:posid is not only digits -> posid :" + posId);
			handleError(100, 0, STATUS_FAILED);
		} else if (!NetworkUtil.isNetworkConnected(ApiConfig.getContext())) {
			handleError(115, 0, STATUS_FAILED);
		} else {
			TaskRunner.post(new LoadTask(this));
		}
	}

	/**
	 * Frees the posId's running slot and, if loaders are queued, starts the head. For example,
	 * queue [A, B] becomes A running and [B] waiting; with an empty queue the posId is simply left
	 * free.
	 */
	private static void runNextPending(String posId) {
		synchronized (AdRequestController.class) {
			final List<AdLoader> tasks = pendingLoaders.get(posId);
			runningLoaders.remove(posId);
			if (tasks != null && tasks.size() > 0) {
				final AdLoader loader = tasks.remove(0);
				pendingLoaders.put(posId, tasks);
				SdkLog.trace(LOG_TAG, "request controller:extra-posid:" + posId + ", task num " + tasks.size() + "\n -loading:"
						+ runningLoaders.containsKey(posId) + "  hashCode:" + loader.hashCode());
				runningLoaders.put(posId, loader);
				AsyncRunner.execute(loader, new Void[0]);
			}
		}
	}

	// Only one loader per posId runs at a time; later ones wait in the pending queue.
	private static void startOrQueue(String posId, AdLoader task) {
		synchronized (AdRequestController.class) {
			// Both the check and the run-or-queue step happen under the class lock, so two callers
			// cannot both see the posId as free.
			if (!runningLoaders.containsKey(posId)) {
				AsyncRunner.execute(task, new Void[0]);
				runningLoaders.put(posId, task);
			} else {
				List<AdLoader> tasks = pendingLoaders.get(posId);
				if (tasks == null) {
					tasks = new ArrayList<AdLoader>();
				}
				tasks.add(task);
				pendingLoaders.put(posId, tasks);
			}
		}
	}

	/**
	 * The listener hears first, then the load is reported, then the next queued loader starts.
	 * This also runs on the early failures in load(), so it can start a loader queued by an
	 * earlier request.
	 */
	private void handleError(int code, long duration, int type) {
		SdkLog.debug(LOG_TAG, "request controller:cal back error:" + code);
		if (listener != null) {
			listener.onFailure(new AdListResult(code));
		}
		ApiConfig.reportLoad(posId, code, duration, type);
		runNextPending(posId);
	}

	private void handleSuccess(List<Ad> entries, long duration, int type) {
		SdkLog.debug(LOG_TAG, "request controller:cal back success");
		if (listener != null) {
			listener.onSuccess(new AdListResult(entries));
		}
		ApiConfig.reportLoad(posId, STATUS_OK, duration, type);
		runningLoaders.remove(posId);
		runNextPending(posId);
	}

	/**
	 * These static accessors let other classes in this package read the private settings.
	 */
	static int getRetryCount(AdRequestController slf) {
		return slf.retryCount;
	}

	static int getRequestCount(AdRequestController slf) {
		return slf.requestCount;
	}

	static String getPosId(AdRequestController slf) {
		return slf.posId;
	}

	static boolean isForceRefresh(AdRequestController slf) {
		return slf.forceRefresh;
	}

	static int getLoadMode(AdRequestController slf) {
		return slf.loadMode;
	}

	static Map getExtraParams(AdRequestController slf) {
		return slf.extraParams;
	}

	/**
	 * These entry points let other classes in this package report results into the private
	 * handlers.
	 */
	static void dispatchError(AdRequestController slf, int code, long duration, int type) {
		slf.handleError(code, duration, type);
	}

	static void dispatchSuccess(AdRequestController slf, List entries, long duration, int type) {
		slf.handleSuccess(entries, duration, type);
	}

	static void submitLoader(String posId, AdLoader loader) {
		startOrQueue(posId, loader);
	}
}
