package com.renvozo.mtmvcore.backend.android.offscreen;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import com.renvozo.mtmvcore.application.MTMVCoreApplication;
import com.renvozo.mtmvcore.application.MTMVPlayer;

/**
 * Tracks whether the current save runs in the background; only prepareSave sets the flag, and the
 * end or cancel of a save, or release, clears it.
 */
public class BackgroundSaveDelegate {
    private boolean savingInBackground;
    private Application application;
    private MTMVCoreApplication saveListener;
    private MTMVPlayer player;
    private final Handler handler;
    private final Looper looper;

    /**
     * @param handler the offscreen thread's handler, on which the background save runs
     * @param looper  the offscreen thread's looper
     */
    public BackgroundSaveDelegate(Handler handler, Looper looper) {
        this.handler = handler;
        this.looper = looper;
    }

    public boolean isSavingInBackground() {
        return savingInBackground;
    }

    /**
     * Leaves the flag as prepareSave set it, so prepareSave has to come before the save starts.
     */
    public void onSaveBegan(MTMVPlayer mTMVPlayer) {
    }

    public void onSaveEnded(MTMVPlayer mTMVPlayer) {
        savingInBackground = false;
    }

    public void onSaveCanceled(MTMVPlayer mTMVPlayer) {
        savingInBackground = false;
    }

    /** Whether the coming save runs in the background, off the view's render loop. */
    public void prepareSave(boolean enabled) {
        savingInBackground = enabled;
    }

    /** Ends a background save; the delegate is not used after this. */
    public void release() {
        savingInBackground = false;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setSaveListener(MTMVCoreApplication mTMVCoreApplication) {
        this.saveListener = mTMVCoreApplication;
    }

    public void setPlayer(MTMVPlayer mTMVPlayer) {
        this.player = mTMVPlayer;
    }
}
