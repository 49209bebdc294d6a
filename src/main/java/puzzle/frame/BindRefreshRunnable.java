package puzzle.frame;

/**
 * Posted to the main thread once a frame is bound: sets the world view up again for the new world.
 */
final class BindRefreshRunnable implements Runnable {

    private final WorldColorController controller;

    BindRefreshRunnable(WorldColorController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Posted rather than called directly, so the reset runs on the main thread that owns the
        // view.
        controller.resetWorld();
    }
}
