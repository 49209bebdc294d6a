/*
 * Reads the value stored under key and posts it to the page with the script's handler id. An empty
 * or missing value is replaced by a code 110 object, so the page still gets a reply.
 */
package com.renvozo.webview.mtscript;

import android.text.TextUtils;

import com.renvozo.webview.utils.WebH5ModularUtils;

class StorageGetTask implements Runnable{
    final MTCommandStorageScript script;
    final String key;

    StorageGetTask(MTCommandStorageScript script,String key){
        this.script = script;
        this.key = key;
    }

    @Override
    public void run() {
        String result = WebH5ModularUtils.loadKeyValueFromFile(key);
        if (TextUtils.isEmpty(result)) {
            result = " {'code':110} ";
        }
        script.loadUrl(MTJavaScriptFactory.buildPostMessageScript(script.getHandlerId(), result));
    }
}
