/*
 * On the boot-completed broadcast, calls PushAlarmScheduler.scheduleTenDaysPush(context, true) and
 * logs any exception it throws instead of letting it escape; broadcasts with other actions are
 * ignored.
 */
package com.elrovio.beautyplus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrovio.util.PushAlarmScheduler;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

public class PowerBootBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		ANRTrace.enter(7723);
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			try {
                PushAlarmScheduler.scheduleTenDaysPush(context, true);
			} catch (Exception e) {
				Debug.logThrowable(e);
			}
		}
		ANRTrace.exit(7723);
	}
}
