/*
 * Answers a page's getImageBase64 request on a worker thread. execute parses the request into
 * Model, and dispatchFetch then runs fetchBase64, which resolves the pic path and loads one reply
 * script into the web view. If the path exists as given, or exists under the module directory, the
 * reply comes from buildScaledImageScript for that file. Otherwise the reply stays the code
 * message built with MAX_SIZE. isReady returns false.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.library.storage.FileUtils;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebH5ModularUtils;

/**
 * Def: MTJS方法：获取本地图片的Base64转码，仅限本地图片调用
 * Description: 表示实现MT script中定义的getImageBase64方法
 */

public class MTCommandImageBase64GetScript extends BaseMTScript {
    public static final String COMMAND_NAME = "getImageBase64";

    @SuppressWarnings("FieldCanBeLocal")
    private static final int MAX_SIZE = 110;

    public MTCommandImageBase64GetScript(Activity activity, CommonWebView webView, Uri aUri) {
        super(activity, webView, aUri);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean execute() {
        fetchParams(new ParamCallback<Model>(Model.class) {
            @Override
            public void onModel(Model aModel) {
                dispatchFetch(MTCommandImageBase64GetScript.this, aModel);
            }
        });
        // Returns as soon as the parameters are requested; the real reply is loaded later from the
        // worker thread.
        return true;
    }

    static void dispatchFetch(MTCommandImageBase64GetScript script, Model model) {
        script.fetchBase64(model);
    }

    private void fetchBase64(final Model aModel) {
        // 子线程中解析Base64和避免ANR
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // This is the default reply. It is kept when pic is empty, when neither path
                // exists, or when an exception is thrown, so each request gets exactly one answer.
                String script = MTJavaScriptFactory.buildCodeMessageScript(getHandlerId(), MAX_SIZE);
                String originPath;
                try {
                    originPath = aModel.pic;
                    if (!TextUtils.isEmpty(originPath)) {
                        if (!FileUtils.isFileExist(originPath)) {
                            // A pic not found as given is retried as a path relative to the
                            // directory returned by WebH5ModularUtils.getModuleDir.
                            originPath = WebH5ModularUtils.getModuleDir("") + "/" + originPath;
                        }

                        // This check covers both the original path and the prefixed one.
                        if (FileUtils.isFileExist(originPath)) {
                            script = MTJavaScriptFactory.buildScaledImageScript(getHandlerId(), originPath);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadUrl(script);
            }
        }, "CommonWebView-MTCommandImageBase64GetScript");

        thread.start();
    }

    public static class Model implements UnProguard {
        /**
         * Comes from the page's params; it may be an absolute path or a path relative to the
         * module directory.
         */
        public String pic;
    }
}
