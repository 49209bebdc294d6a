/*
 * Opens a mini program requested by the page. execute parses the params into Model and hands it to
 * a MiniProgramHandler, preferring one set through setListener over getCommandScriptHandler(). If
 * the model or the handler is missing, it only logs a debug assertion. No reply script is sent to
 * the page in either case.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebUtils;
import f.k.webview.callback.MiniProgramHandler;

/**
 *------------------------------------------------------------------------------
 * description: 跳转微信小程序
 */
public class MTCommandMiniProgramScript extends BaseMTScript {
    public static final String COMMAND_NAME = "miniprogram";

    public static class Model implements UnProguard {
        //小程序id
        public String id;
        //小程序username
        public String username;
        //小程序路径
        public String path;
        //小程序版本类型
        public int type;
    }

    /**
     * Optional override; while it is null, the handler from getCommandScriptHandler is used
     * instead.
     */
    private MiniProgramHandler listener = null;

    public MTCommandMiniProgramScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public void setListener(MiniProgramHandler listener) {
        this.listener = listener;
    }

    @Override
    public boolean execute() {
        fetchParams(new ParamCallback<Model>(Model.class) {
            @Override
            protected void onModel(Model aModel) {
                MiniProgramHandler scriptListener = listener != null ? listener : getCommandScriptHandler();
                if (aModel != null && scriptListener != null) {
                    scriptListener.onOpenWeChatMiniProgram(getActivity(), getWebView(), aModel);
                } else {
                    // This branch only logs; the page gets no answer.
                    WebUtils.logAssertIfDebug("CommonWebView","model or scriptListener == null when we received mini program script!");
                }
            }
        });
        return true;
    }
}
