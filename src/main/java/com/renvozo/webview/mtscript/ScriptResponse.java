package com.renvozo.webview.mtscript;

/**
 * How a page opened by a script (MTCommandOpenWebViewScript) wants its web view screen: with a
 * share button, and with or without its title bar.
 */
public class ScriptResponse {
    public boolean showShareButton;
    /**
     * When false (the default), the title bar is shown.
     */
    public boolean hideHeader;
}
