/*
 * Rebuilds the puzzle world off the main thread. After a 50 ms pause it takes a world from the
 * loader and fills its photo patches from the presenter's bitmap cache. It gives up, leaving the
 * view untouched, if there is no world or any photo patch lacks a bitmap. Otherwise the world is
 * stored on the presenter, prepared and swapped into the view. A main-thread runnable then
 * rebuilds the view, recycles the previous world and re-applies view flags, template and zoom. Any
 * exception is caught and logged.
 */
package com.elrovio.puzzle.patchedworld.editor;

import com.elrovio.puzzle.patchedworld.PatchedWorld;
import com.elrovio.puzzle.patchedworld.layout.PatchWorldLoader;
import com.elrovio.util.MainThread2;
import com.elrovio.util.NamedTask;
import com.renvozo.library.util.Debug.Debug;

/**
 * Created by PuzzlePresenter.applyPuzzleEffect. It reads and writes the presenter's
 * package-private fields directly.
 */
class ApplyPuzzleEffectTask extends NamedTask {

    final PuzzlePresenter presenter;
    final PatchWorldLoader patchWorld;

    ApplyPuzzleEffectTask(PuzzlePresenter presenter, String name, PatchWorldLoader patchWorld) {
        super(name);
        this.presenter = presenter;
        this.patchWorld = patchWorld;
    }

    @Override
    public void execute() {
        try {
            // An interrupt during the pause is only logged, and the rebuild carries on.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Debug.debug("puzzle", e.toString());
        }
        try {
            final PatchedWorld layout = patchWorld.getPatchWorld();
            if (layout == null) {
                return;
            }
            // fromCache is true here, so fillPatchBitmaps asks the cache with its second argument
            // false. A false result means at least one photo patch had no valid bitmap.
            if (!presenter.fillPatchBitmaps(layout, true)) {
                return;
            }
            // The presenter takes the new world only once filling has succeeded.
            presenter.patchedWorld = layout;

            layout.prepareContent();

            // The replaced world is released on the main thread, after the rebuild runs.
            final PatchedWorld oldWorld = presenter.worldView.replacePatchedWorld(layout);
            MainThread2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    presenter.worldView.slideInViews();
                    presenter.worldView.rebuildWorldFull(true);
                    if (oldWorld != null) {
                        oldWorld.recycleAll();
                    }
                    presenter.worldView.setSupportSwapPatchPhoto(true);
                    presenter.worldView.setWorldScrollableOnYAxis(false);
                    presenter.worldView.setPhotoPatchConfined(true);
                    // applyTemplate resets scaling, rebuilds and re-applies zoom itself. The
                    // following call then applies the stored zoom once more.
                    presenter.applyTemplate(presenter.currentSpec);
                    presenter.setZoomScale(presenter.zoomScale);
                }
            });
        } catch (Exception e) {
            Debug.printThrowable(e);
        }
    }
}
