/*
 * Looks up a loaded material by online id and hands it to a callback; requestMaterial queues it
 * until the repository's list is loaded.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import com.elrovio.util.common.ResultCallback;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;

import java.util.List;

final class FindByOnlineIdTask implements Runnable {
    final ResultCallback<LookMaterial> callback;
    final int onlineId;

    FindByOnlineIdTask(int i, ResultCallback<LookMaterial> resultCallback) {
        this.onlineId = i;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        ANRTrace.e(9357);
        List<LookMaterial> access$getMaterials$p = LookMaterialRepository.access$getMaterials$p(LookMaterialRepository.INSTANCE);
        if (access$getMaterials$p != null) {
            for (LookMaterial it : access$getMaterials$p) {
                // The stored id is narrowed to int before comparing. Only the first match is
                // reported, and the callback is never called when the list is null or nothing
                // matches.
                if (((int) it.getOnlineId()) == this.onlineId) {
                    this.callback.onResult(it);
                    ANRTrace.a(9357);
                    return;
                }
            }
        }
        ANRTrace.a(9357);
    }
}
