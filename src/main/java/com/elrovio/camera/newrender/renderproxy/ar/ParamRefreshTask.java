/*
 * Runnable that keeps a SoundRenderProxy and a flag from construction, then calls
 * updateMusicVolume(enable) on it when run.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

public final class ParamRefreshTask implements Runnable {

    public final SoundRenderProxy target;
    public final boolean enable;

    public ParamRefreshTask(SoundRenderProxy target, boolean enable) {
        this.target = target;
        this.enable = enable;
    }

    @Override
    public final void run(){
        target.updateMusicVolume(enable);
    }
}
