/*
 * Wraps the legacy CookieSyncManager in a singleton that must be set up with createInstance before
 * getInstance is used. createInstance builds it from the application context once, and later calls
 * return the same object. The sync methods forward to the platform manager, print any exception
 * and carry on.
 */
package com.renvozo.webview.core;

import android.content.Context;
import android.webkit.CookieSyncManager;

import com.res.ANRTrace;

public class CommonCookieSyncManager {

	private static CommonCookieSyncManager instance;

	private CookieSyncManager syncManager;

	/**
	 * 不允许外部实例化
	 */
	private CommonCookieSyncManager(Context context) {
		super();
		syncManager = CookieSyncManager.createInstance(context.getApplicationContext());
	}

	/**
	 * 获取实例前，必须调用此方法，初始化
	 */
	public static CommonCookieSyncManager createInstance(Context context) {
		// Any context passed after the first call is ignored, because the existing instance is
		// returned unchanged.
		CommonCookieSyncManager syncManager = null;
		synchronized (CommonCookieSyncManager.class) {
			ANRTrace.start(60083);
			if (instance == null) {
				instance = new CommonCookieSyncManager(context.getApplicationContext());
			}
			syncManager = instance;
			ANRTrace.end(60083);
		}
		return syncManager;
	}

	/**
	 * @throws IllegalStateException
	 *             实例未初始化时，抛出此异常
	 */
	public static CommonCookieSyncManager getInstance() {
		synchronized (CommonCookieSyncManager.class) {
			ANRTrace.start(60084);

			// The trace is ended before throwing so that each start still has its matching end.
			if (instance == null) {
				IllegalStateException e = new IllegalStateException(
						"CommonCookieSyncManager::createInstance() needs to be called before CommonCookieSyncManager::getInstance()");
				ANRTrace.end(60084);
				throw e;
			}
			ANRTrace.end(60084);

			return instance;
		}
	}

	/**
	 * Failures here are only printed, so callers cannot tell whether syncing started.
	 */
	public void startSync() {
		ANRTrace.start(60087);
		try {
			syncManager.startSync();
		} catch (Exception e) {
			e.printStackTrace();
		}
		ANRTrace.end(60087);
	}

	public void stopSync() {
		ANRTrace.start(60086);
		try {
			syncManager.stopSync();
		} catch (Exception e) {
			e.printStackTrace();
		}
		ANRTrace.end(60086);
	}

	public void sync() {
		ANRTrace.start(60085);
		try {
			syncManager.sync();
		} catch (Exception e) {
			e.printStackTrace();
		}
		ANRTrace.end(60085);
	}



}
