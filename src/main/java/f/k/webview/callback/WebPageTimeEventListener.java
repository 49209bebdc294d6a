package f.k.webview.callback;

/**
 * Told when a page inside the web view starts and ends (MTCommandCountPageScript), so its time
 * on screen can be counted.
 */
public interface WebPageTimeEventListener {
    void startPage(String pageName);

    void stopPage(String pageName);

    /**
     * The id passes unchanged, so startPage and stopPage see the same string for one page.
     */
    default void onPageStart(String pageId) {
        startPage(pageId);
    }

    default void onPageEnd(String pageId) {
        stopPage(pageId);
    }
}
