package framework.base.config;

/**
 * Switches that the debug build flips at run time; they last until the process ends.
 */
public final class AppConfig {

    /**
     * Volatile so a flip on one thread is seen by others; false again in each new process.
     */
    private static volatile boolean fullBodyShapeEnabled;

    private AppConfig() {
    }

    public static boolean isFullBodyShapeEnabled() {
        return fullBodyShapeEnabled;
    }

    public static void setFullBodyShapeEnabled(boolean enabled) {
        fullBodyShapeEnabled = enabled;
    }
}
