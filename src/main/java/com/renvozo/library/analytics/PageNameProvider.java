package com.renvozo.library.analytics;

/**
 * An activity that names its page for page statistics itself.
 */
public interface PageNameProvider {
    /**
     * The name recorded for this activity's page in page statistics.
     */
    String getPageName();
}
