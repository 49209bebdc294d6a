package billing.core;

/**
 * Where the billing library writes its log (Billing.setLogger); AndroidLogger by default.
 */
public interface Logger {
    /**
     * Every level takes a tag and a message; none takes an exception.
     */
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);
}
