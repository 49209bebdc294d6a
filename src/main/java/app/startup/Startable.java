package app.startup;

/** A start-up step of the app, run once when the app starts. */
public interface Startable {
    /**
     * No result is returned, so a step must handle its own failures.
     */
    void start();
}
