package com.elrovio.beautyplus.web;

/**
 * The web page presenter's side of the script bridge: a command handler that also implements
 * BeautyPlusCommandScriptListener opens pages that the page itself asks for.
 */
public final class WebPresenter {

    private WebPresenter() {
    }

    public interface BeautyPlusCommandScriptListener {
        /**
         * Opens url in a web page titled title, with or without the navigation bar; data is the
         * page's extra parameters as JSON.
         */
        void showShareDialog(String title, String url, boolean navbar, String data);
    }
}
