package puzzle.frame;

/**
 * Posted to the main thread once a colour is applied: redraws the world view.
 */
final class ColorRefreshRunnable implements Runnable {

    private final WorldColorController controller;

    ColorRefreshRunnable(WorldColorController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Posted rather than called directly, so the redraw runs on the main thread that owns the
        // view.
        controller.redraw();
    }
}
