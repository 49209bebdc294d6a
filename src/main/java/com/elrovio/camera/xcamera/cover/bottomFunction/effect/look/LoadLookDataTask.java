/*
 * Named task that runs the repository's database load on the executor, through the static accessor
 * because loadFromDatabase is private.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import com.elrovio.util.NamedTask;
import com.res.ANRTrace;

public final class LoadLookDataTask extends NamedTask {
    LoadLookDataTask(String str) {
        super(str);
    }

    @Override
    public void execute() {
        ANRTrace.e(20928);
        LookMaterialRepository.access$loadFromDatabase(LookMaterialRepository.INSTANCE);
        ANRTrace.a(20928);
    }
}
