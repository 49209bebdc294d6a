/*
 * Turns the end of an AdLoader run into a report for the AdRequestController held by its LoadTask.
 * It measures the time since startTime and passes either the loaded ads or an error code to the
 * controller's dispatch methods. The last argument is 0 when the loader used its cache and 1 when
 * it did not.
 */
package com.sdk.imp.request;

import com.sdk.imp.internal.loader.Ad;
import com.sdk.imp.internal.loader.AdLoader;

import app.network.SdkLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AdLoadCallback extends AdLoader {
	final LoadTask task;

	AdLoadCallback(LoadTask task, int loadMode, int requestCount, String posId, boolean isFromNetwork, int timeOutSecond, Map extraParam) {
		super(loadMode, requestCount, posId, isFromNetwork, timeOutSecond, extraParam);
		this.task = task;
	}

	@Override
	public void onLoadFailed(int error) {
		SdkLog.debug("AdRequestController", "request controller:load failed:" + error);
		AdRequestController.dispatchError(task.requestController, error, System.currentTimeMillis() - startTime, super.usedCache ? 0 : 1);
	}

	@Override
	public void onLoadFinished(AdListResult data) {
		// The base class handles the result first, and only then is the controller told.
		super.onLoadFinished(data);
		SdkLog.debug("AdRequestController", "request controller:loaded");
		// A null result, a null ad list or an empty ad list all lead to error 114, so the listener
		// never gets an empty success.
		if (data != null && data.getAds() != null && data.getAds().size() > 0) {
			// The ads are copied, so the listener's list is independent of the result's
			// list.
			final List<Ad> entries = new ArrayList<Ad>();
			entries.addAll(data.getAds());
			AdRequestController.dispatchSuccess(task.requestController, entries, System.currentTimeMillis() - startTime, super.usedCache ? 0 : 1);
		} else {
			AdRequestController.dispatchError(task.requestController, 114, System.currentTimeMillis() - startTime, super.usedCache ? 0 : 1);
		}
	}
}
