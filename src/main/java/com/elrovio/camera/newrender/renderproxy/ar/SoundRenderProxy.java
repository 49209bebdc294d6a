/*
 * Keeps the AR kernel's sound in step with the makeup parameters and a user sound switch, starting
 * the global sound service when a parameter asks for a sound effect and stopping it on release.
 * Three volatile flags form the shared state: whether the service started, whether the user
 * enabled sound, and whether the current parameters carry a sound effect. setMakeupParams sets the
 * effect flag and the service, applyData plays background music only when both are set, and
 * updateSoundState or updateMusicVolume push option 3 and a music volume of 1.0 or 0.0 once
 * rendering is ready.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import android.os.Looper;

import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy.MakeupApplyRequest;
import com.elrovio.camera.param.MakeupParam;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelGlobalInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.res.ANRTrace;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SoundRenderProxy extends RenderProxyBase {
    /**
     * Volatile so that a write from one thread, such as a setSoundEnabled caller, is seen by code
     * run later through runOnRenderThread.
     */
    private volatile boolean soundServiceStarted = false;
    private volatile boolean soundEnabled = false;
    private volatile boolean hasSoundEffect = false;

    @Override
    public boolean applyData(Map<Integer, ARKernelPlistDataInterfaceJNI> amRawData, MakeupApplyRequest request) {
        ANRTrace.e(17354);
        // A null or empty map returns straight away without touching the kernel.
        if (amRawData == null || amRawData.isEmpty()) {
            ANRTrace.a(17354);
            return false;
        }
        Collection<ARKernelPlistDataInterfaceJNI> values = amRawData.values();
        for (ARKernelPlistDataInterfaceJNI data : values) {
            // Music plays only for entries with BGM, and only when both a sound-effect parameter
            // and a started service exist; the method returns false whether or not anything
            // played.
            if (data.hasBGM() && hasSoundEffect && soundServiceStarted) {
                data.playBGM();
            }
        }
        ANRTrace.a(17354);
        return false;
    }

    private void applyMusicVolume(boolean enabled) {
        ANRTrace.e(17356);
        if (!getRenderProxy().isRenderReady()) {
            ANRTrace.a(17356);
            return;
        }

        // Unlike updateSoundState, this ignores soundEnabled: enabled true with the service
        // started gives 1.0, while enabled true and the service not started gives 0.0.
        if (enabled && soundServiceStarted) {
            getRenderProxy().getKernel().setMusicVolume(1.0f);
        } else {
            getRenderProxy().getKernel().setMusicVolume(0.0f);
        }
        ANRTrace.a(17356);
    }

    public void updateMusicVolume(boolean enabled) {
        applyMusicVolume(enabled);
    }

    @Override
    public void setMakeupParams(HashMap<Integer, MakeupParam> makeupParamHashMap) {
        ANRTrace.e(17353);
        // Cleared before the scan so that a new parameter set without sound effects turns the flag
        // off; a null map leaves it false.
        hasSoundEffect = false;
        if (makeupParamHashMap != null) {
            Collection<MakeupParam> makeupParamCollection = makeupParamHashMap.values();
            for (MakeupParam makeupParam : makeupParamCollection) {
                if (makeupParam.getSoundEffect()) {
                    hasSoundEffect = true;
                    // The service is started at most once while it runs; if startSoundService
                    // returns false, the next matching parameter, here or in a later call, tries
                    // again.
                    if (!this.soundServiceStarted) {
                        this.soundServiceStarted = ARKernelGlobalInterfaceJNI.startSoundService();
                    }
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        Debug.trace("SoundPart_abc", "MainLooper, isSoundServiceStarted=" + soundServiceStarted + ", isSoundEnable=" + soundEnabled);
                    } else {
                        Debug.trace("SoundPart_abc", "No in MainLooper, isSoundServiceStarted=" + soundServiceStarted + ", isSoundEnable=" + soundEnabled);
                    }
                    getRenderProxy().getKernel().setOption(3, soundServiceStarted);
                    // Runs again for each matching parameter; for example, soundEnabled true but a
                    // failed service start gives volume 0.0 and option 3 off.
                    getRenderProxy().getKernel().setMusicVolume(soundEnabled && soundServiceStarted ? 1.0f : 0.0f);
                }
            }
        }
        ANRTrace.a(17353);
    }

    public void setSoundEnabled(boolean enabled) {
        ANRTrace.e(17351);
        // The task is given enabled itself, and soundEnabled is written only after the post
        // returns.
        getRenderProxy().runOnRenderThread(new ParamRefreshTask(this, enabled));
        soundEnabled = enabled;
        ANRTrace.a(17351);
    }

    public void updateSoundState(boolean enabled) {
        ANRTrace.e(17352);
        if (!getRenderProxy().isRenderReady()) {
            ANRTrace.a(17352);
            return;
        }
        // Non-short-circuit & evaluates all three flags; with enabled true, the service started
        // and soundEnabled false, open is false, so option 3 is turned off and the volume set to
        // 0.0.
        boolean open = enabled & soundServiceStarted & soundEnabled;
        if (Looper.getMainLooper() == Looper.myLooper()){
            Debug.trace("SoundPart_abc", "MainLooper, open=" + open);
        } else {
            Debug.trace("SoundPart_abc", "No in MainLooper, open=" + open);
        }
        getRenderProxy().getKernel().setOption(3, open);
        getRenderProxy().getKernel().setMusicVolume(open ? 1.0f : 0.0f);
        ANRTrace.a(17352);
    }

    @Override
    public void release() {
        ANRTrace.e(17355);
        // The base release runs first; the service is stopped only if it started, and the flag is
        // cleared so a second release does not stop it again.
        super.release();
        if (this.soundServiceStarted) {
            ARKernelGlobalInterfaceJNI.stopSoundService();
            this.soundServiceStarted = false;
        }
        ANRTrace.a(17355);
    }
}
