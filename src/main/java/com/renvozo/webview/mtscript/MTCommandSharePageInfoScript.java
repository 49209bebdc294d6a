/*
 * Handles the sharePageInfo command: execute gives fetchParams a ShareInfoCallback built for
 * Model, which takes the parsed fields, does the sharing and replies to the page, while execute
 * itself returns true at once without waiting for that.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.res.ANRTrace;

/**
 * 使用方法：
 *
 * 调用分享页面信息 sharePageInfo
 */
public class MTCommandSharePageInfoScript extends BaseMTScript {

    public static final String SHARE_PAGE_INFO_ACTION = "sharePageInfo";

    public MTCommandSharePageInfoScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        ANRTrace.enter(60265);
        ANRTrace.exit(60265);
        return true;
    }

    @Override
    public boolean execute() {
        ANRTrace.enter(60264);
        fetchParams(new ShareInfoCallback(this, Model.class));

        ANRTrace.exit(60264);
        return true;
    }

    /**
     * Fields sent by the page; each is passed as given, possibly null, on to the share handler.
     */
    public static class Model implements UnProguard{
        public String description;//分享出去的描述内容
        public String image;//分享出去的图片链接
        public String link;//分享出去的链接
        public String title;//分享出去标题
    }

}
