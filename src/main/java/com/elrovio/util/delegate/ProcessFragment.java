/*
 * A fragment that keeps a list of DelegateProcess objects and passes each activity result and
 * permission result to every one of them. Any delegate that reports it handled the result is
 * removed, so a delegate usually lives for one exchange. The fragment also caches views found by
 * id, and clears that cache when its view is destroyed.
 */
package com.elrovio.util.delegate;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ProcessFragment extends Fragment {

	private ArrayList<DelegateProcess> delegateProcesses = new ArrayList<>();
	/**
	 * Keys are boxed view ids and values are View objects. The map is created lazily on first
	 * lookup.
	 */
	private HashMap viewCache;

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		ANRTrace.e(19892);
		super.onActivityResult(requestCode, resultCode, data);

		Iterator<DelegateProcess> iterator = delegateProcesses.iterator();
		while (iterator.hasNext()) {
			DelegateProcess process = iterator.next();
			if (process.handleActivityResult(requestCode, resultCode, data)) {
				// Removing through the iterator allows dropping entries during the loop without a
				// ConcurrentModificationException.
				iterator.remove();
			}
		}
		ANRTrace.a(19892);
	}

	@Override
	public void onDestroyView() {
		ANRTrace.e(19896);
		super.onDestroyView();
		// Cached views belong to the hierarchy being torn down, so they are dropped before a new
		// view is made.
		clearViewCache();
		ANRTrace.a(19896);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		ANRTrace.e(19893);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Iterator<DelegateProcess> iterator = delegateProcesses.iterator();
		while (iterator.hasNext()) {
			DelegateProcess process = iterator.next();
			if (process.handlePermissionResult(requestCode, permissions, grantResults)) {
				iterator.remove();
			}
		}
		ANRTrace.a(19893);
	}

	public final void addProcess(@NonNull DelegateProcess delegateProcess) {
		ANRTrace.e(19890);
		// A duplicate is not added twice, but attach() still runs on every call.
		if (!delegateProcesses.contains(delegateProcess)) {
			delegateProcesses.add(delegateProcess);
		}
		delegateProcess.attach(this);
		ANRTrace.a(19890);
	}

	public final void removeProcess(@NonNull DelegateProcess delegateProcess) {
		ANRTrace.e(19891);
		delegateProcesses.remove(delegateProcess);
		ANRTrace.a(19891);
	}

	public View findViewCached(int id) {
		ANRTrace.e(19894);
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			View rootView = getView();
			// With no view yet, null is returned and nothing is cached.
			if (rootView == null) {
				ANRTrace.a(19894);
				return null;
			}
			view = rootView.findViewById(id);
			// A null result from findViewById is stored too. Because get() then returns null
			// again, the lookup is repeated on the next call.
			viewCache.put(id, view);
		}
		ANRTrace.a(19894);
		return view;
	}

	public void clearViewCache() {
		ANRTrace.e(19895);
		if (viewCache != null) {
			viewCache.clear();
		}
		ANRTrace.a(19895);
	}
}
