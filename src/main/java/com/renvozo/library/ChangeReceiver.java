/*
 * Forwards cross-process preference change broadcasts to local listeners. A broadcast carries a
 * preference name in "name" and the changed keys in "value"; only those naming this receiver's
 * MultiProcessSharedPreferences and carrying a key list are handled, and each key is passed to
 * each registered OnSharedPreferenceChangeListener still reachable through its SoftReference.
 */
package com.renvozo.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.res.ANRTrace;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

class ChangeReceiver extends BroadcastReceiver {
	/**
	 * Supplies the name that filters broadcasts, the listener list, and the object passed to each
	 * listener callback.
	 */
	final MultiProcessSharedPreferences preferences;

	ChangeReceiver(MultiProcessSharedPreferences preferences) {
		this.preferences = preferences;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent intent) {
		ANRTrace.e(2623);
		List<String> keysModified = (List<String>) intent.getSerializableExtra("value");
		String action = intent.getStringExtra("name");
		if (MultiProcessSharedPreferences.getPrefName(this.preferences).equals(action)
				&& keysModified != null) {
			// Iterating a copy keeps the loop from failing if a listener registers or unregisters
			// during its callback.
			List<SoftReference<SharedPreferences.OnSharedPreferenceChangeListener>> listeners = 
					new ArrayList<SoftReference<SharedPreferences.OnSharedPreferenceChangeListener>>( 
							MultiProcessSharedPreferences.getListeners(this.preferences) // snapshot of the registered listeners
							);
			// Keys are delivered last to first, one callback per key per listener.
			for (int i = keysModified.size() - 1; i >= 0; --i) {
				final String key = keysModified.get(i);
				for (SoftReference<SharedPreferences.OnSharedPreferenceChangeListener> listener : listeners) {
					SharedPreferences.OnSharedPreferenceChangeListener listenerHandle = listener.get();
					// Listeners already cleared by the garbage collector are skipped.
					if (listenerHandle != null) {
						listenerHandle.onSharedPreferenceChanged(this.preferences, key);
					}
				}
			}
		}
		ANRTrace.a(2623);
	}
}
