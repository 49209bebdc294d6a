package puzzle.frame;

import com.elrovio.puzzle.patchedworld.PatchView;

/**
 * Posted to the main thread for each recoloured patch: redraws that patch's view.
 */
final class AbTestKey implements Runnable {

    private final PatchView patchView;

    AbTestKey(PatchView patchView) {
        this.patchView = patchView;
    }

    @Override
    public void run() {
        // Runs on the main thread, where views are invalidated. The patch is fixed when the
        // runnable is built.
        WorldColorController.invalidateView(patchView);
    }
}
