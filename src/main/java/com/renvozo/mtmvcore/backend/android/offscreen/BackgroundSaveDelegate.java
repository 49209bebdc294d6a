package com.renvozo.mtmvcore.backend.android.offscreen;

import android.app.Application;
import com.renvozo.mtmvcore.application.MTMVCoreApplication;
import com.renvozo.mtmvcore.application.MTMVPlayer;

public class BackgroundSaveDelegate {
    private boolean savingInBackground;
    private Application application;
    private MTMVCoreApplication saveListener;
    private MTMVPlayer player;

    public boolean isSavingInBackground() {
        return savingInBackground;
    }

    public void onSaveBegan(MTMVPlayer mTMVPlayer) {
    }

    public void onSaveEnded(MTMVPlayer mTMVPlayer) {
    }

    public void onSaveCanceled(MTMVPlayer mTMVPlayer) {
    }

    public void prepareSave(boolean enabled) {
    }

    public void release() {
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
