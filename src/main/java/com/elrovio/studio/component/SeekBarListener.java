/*
 * Forwards XSeekBar progress events to the optional callbacks held by one SeekComponent.SeekItem.
 * Each event first runs the matching ProgressListener default and then invokes the item's callback
 * for that event if one is set. onProgressChanged has no item callback. Callbacks are looked up on
 * every event, so a callback set after the bar is built still fires.
 */
package com.elrovio.studio.component;

import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeekBarListener implements XSeekBar.ProgressListener {
    /**
     * The item whose callbacks receive this bar's events; rebuildItems creates a new listener for
     * each item on every rebuild.
     */
    final SeekComponent.SeekItem item;

    SeekBarListener(SeekComponent.SeekItem seekItem) {
        this.item = seekItem;
    }

    @Override
    public void onTouchDown(int progress, float progressFloat) {
        ANRTrace.e(21042);
        XSeekBar.ProgressListener.ListenerDefaults.onTouchDownDefault(this, progress, progressFloat);
        Function1<Integer, Unit> touchDownListener = this.item.getOnTouchDownListener();
        if (touchDownListener != null) {
            // Only the integer progress is passed on; progressFloat is dropped.
            touchDownListener.invoke(progress);
        }
        ANRTrace.a(21042);
    }

    @Override
    public void onProgressChanged(int progress, float progressFloat, boolean isFromUser) {
        ANRTrace.e(21045);
        // Only the default runs for this event; nothing on the item is notified.
        XSeekBar.ProgressListener.ListenerDefaults.onProgressChangedDefault(this, progress, progressFloat,
                isFromUser);
        ANRTrace.a(21045);
    }

    @Override
    public void onProgressChanging(int progress, float progressFloat, boolean isFromUser) {
        ANRTrace.e(21043);
        XSeekBar.ProgressListener.ListenerDefaults.onProgressChangingDefault(this, progress, progressFloat,
                isFromUser);
        Function2<Integer, Boolean, Unit> onProgressChangingListener = this.item
                .getOnProgressChangingListener();
        if (onProgressChangingListener != null) {
            // isFromUser is passed through so the callback can tell whether the change came from
            // the user.
            onProgressChangingListener.invoke(progress, isFromUser);
        }
        ANRTrace.a(21043);
    }

    @Override
    public void onTouchRelease(int progress, float progressFloat, boolean isCancel) {
        ANRTrace.e(21044);
        XSeekBar.ProgressListener.ListenerDefaults.onTouchReleaseDefault(this, progress, progressFloat, isCancel);
        Function1<Integer, Unit> onTouchReleaseListener = this.item.getOnTouchReleaseListener();
        if (onTouchReleaseListener != null) {
            // The release callback gets the final progress whether or not isCancel is set, because
            // that flag is not forwarded.
            onTouchReleaseListener.invoke(progress);
        }
        ANRTrace.a(21044);
    }
}
