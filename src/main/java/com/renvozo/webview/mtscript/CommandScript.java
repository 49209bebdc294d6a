/*
 * Keeps a static, process-wide list of command scripts and one shared MiniProgramHandler.
 * Subclasses say through canHandle whether a web view URI is theirs, and do the work in handle.
 * getScripts returns the live list itself, not a copy. register allows the same script to be added
 * more than once, and unregister removes one equal entry per call.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.WebUtils;

import java.util.ArrayList;

import f.k.webview.callback.MiniProgramHandler;

public abstract class CommandScript {
    private static ArrayList<CommandScript> scripts = new ArrayList();
    private static MiniProgramHandler commandScriptHandler;

    public static ArrayList<CommandScript> getScripts() {
        return scripts;
    }

    public static void register(CommandScript script) {
        if (script != null) {
            scripts.add(script);
        } else {
            // A null script is rejected here, so the list never holds null.
            throw new IllegalArgumentException("Script must no be null please!!!");
        }
    }

    public static void setCommandScriptHandler(MiniProgramHandler handler) {
        commandScriptHandler = handler;
    }

    public static void unregister(CommandScript script) {
        if (script != null) {
            scripts.remove(script);
        } else {
            // Unlike register, a null script here is only logged in debug builds, not thrown.
            WebUtils.logIfDebug("CommonWebView", "Do not call unregister script with null object!");
        }

    }

    public abstract boolean canHandle(CommonWebView webView, Uri uri);

    public abstract boolean handle(Activity activity, CommonWebView webView, Uri uri);

    protected MiniProgramHandler getCommandScriptHandlerValue() {
        return commandScriptHandler;
    }
}
