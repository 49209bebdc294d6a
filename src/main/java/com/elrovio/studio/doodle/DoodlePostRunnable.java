/*
 * Runnable that publishes its doodle as the selected doodle by setting the memory repository's
 * LiveData. Because it uses setValue, it must run on the main thread.
 */
package com.elrovio.studio.doodle;

import com.renvozo.template.bean.Doodle;

final class DoodlePostRunnable implements Runnable {
    @Override
    public final void run() {
        DoodleMemoryRepository.getSelectedDoodleLiveData(DoodleMemoryRepository.INSTANCE).setValue(doodle);
    }

    DoodlePostRunnable(Doodle doodle) {
        this.doodle = doodle;
    }

    final Doodle doodle;
}
