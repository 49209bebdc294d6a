/*
 * Builds JavaScript strings that a web view runs to talk to its page: an init event carrying
 * device, app and caller data, message replies routed by handler, camera image results, a
 * body-clearing script, and the bridge script that defines MTJs. Most builders return text that
 * begins with "javascript:" and calls MTJs.dispatchEvent or MTJs.postMessage, so they rely on the
 * bridge script having defined MTJs first; the undefined-check script tests exactly that. Image
 * builders may shrink a file, write the smaller copy beside it under a suffixed path, and report
 * that path or its base64 content. Every public method brackets its work with ANRTrace enter and
 * exit calls that use the same id.
 */
package com.renvozo.webview.mtscript;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.Base64FileUtils;
import com.renvozo.webview.utils.WebH5ModularUtils;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MTJavaScriptFactory {

    /**
     * Map key read from jsInitParams to override the language argument; the params loop skips it,
     * so language is written only once from that map.
     */
    public static final String LANGUAGE_KEY = "language";

    /**
     * Returns a javascript: URL that empties document.body by setting its innerHTML to an empty
     * string.
     */
    public static String clearBodyScript() {
        ANRTrace.enter(60165);
        ANRTrace.exit(60165);
        return "javascript:document.body.innerHTML=\"\";";
    }

    /**
     * 图片像素超过上限时先缩小，再把 base64 数据回传给 H5
     */
    public static String buildScaledImageScript(String handler, String in) throws Exception {
        // Only images whose width times height exceeds 1920000 are re-decoded. For example,
        // 2000x1500 gives 3000000 pixels and is shrunk, while 1600x1200 gives exactly 1920000 and
        // is sent unchanged. The result goes to the page as {"img": base64} through
        // buildPostMessageScript, and any exception from the image or encode helpers propagates to
        // the caller.
        ANRTrace.enter(60163);
        int[] sizeOut = BitmapUtil.getImageSize(in);

        if (sizeOut[0] * sizeOut[1] > 1920000) {
            Bitmap cp = BitmapUtil.decodeFileWithArea(in, 1600, 1200);
            // If decoding returns null, the original path and size are kept and the unscaled file
            // is encoded.
            if (cp != null) {
                WebUtils.logIfDebug("MTJavaScriptFactory", "scale image from " + sizeOut[0] + "x" + sizeOut[1]);
                sizeOut[0] = cp.getWidth();
                sizeOut[1] = cp.getHeight();
                // The scaled copy is saved at the original path plus "_" and its new size, so
                // /a/b.jpg becomes /a/b.jpg_WxH. That new path replaces in, so the encode below
                // reads the copy.
                String scale = sizeOut[0] + "x" + sizeOut[1];
                in = in + "_" + scale;
                BitmapUtil.saveBitmap(cp, in, Bitmap.CompressFormat.JPEG);
                // Recycled only after saving, because the write needs the bitmap's pixels.
                cp.recycle();
                WebUtils.logIfDebug("MTJavaScriptFactory", "scale image to " + scale);
            }
        }
        // The base64 text is wrapped in a JSON-style object literal that becomes the message data.
        String data = "{\"img\":\"" + Base64FileUtils.encodeFileToBase64(in) + "\"}";

        String script = buildPostMessageScript(handler, data);
        ANRTrace.exit(60163);
        return script;
    }

    /**
     * Reports a camera image to the page in two ways and returns both scripts. One dispatches the
     * _getCameraData_ event and the other posts a message to handler, and each carries the same
     * one-element array of width, height and file path.
     */
    public static String[] buildCameraDataScripts(String handler, String in, int outWidth, int outHeight) {
        ANRTrace.enter(60162);
        int[] sizeOut = BitmapUtil.getImageSize(in);
        // Scale picks one target. If only outWidth is set it scales by width, and if only
        // outHeight is set it scales by height. If both are set it follows the image's longer
        // side, using width when the image is landscape or square. For a 4000x3000 image with
        // outWidth 1000 and outHeight 800, the width rule gives 0.25, so the result is 1000x750.
        // If neither is set, or either is negative, scale stays 1.
        float scale = 1f;
        if (outWidth > 0 && outHeight == 0) {
            scale = outWidth / (float) sizeOut[0];
        } else if (outHeight > 0 && outWidth == 0) {
            scale = outHeight / (float) sizeOut[1];
        } else if (outHeight > 0 && outWidth > 0) {
            if (sizeOut[0] >= sizeOut[1]) {
                scale = outWidth / (float) sizeOut[0];
            } else {
                scale = outHeight / (float) sizeOut[1];
            }
        }

        // When scale is exactly 1, the file is neither decoded nor rewritten, and the original
        // path and size are reported.
        if (scale != 1) {
            Bitmap cp = BitmapUtil
                    .scale(BitmapUtil.decodeFile(in), scale,
                            true);

            // On a null result the original path and size are reported.
            if (cp != null) {
                WebUtils.logIfDebug("MTJavaScriptFactory", "scale image from " + sizeOut[0] + "x" + sizeOut[1]);
                sizeOut[0] = cp.getWidth();
                sizeOut[1] = cp.getHeight();
                // As in buildScaledImageScript, the copy is saved next to the original under a
                // _WxH suffix, and that path is what the page receives.
                String scale1 = sizeOut[0] + "x" + sizeOut[1];
                in = in + "_" + scale1;
                BitmapUtil.saveBitmap(cp, in, Bitmap.CompressFormat.JPEG);
                cp.recycle();
                WebUtils.logIfDebug("MTJavaScriptFactory", "scale image to " + scale1);
            }
        }
        // A JavaScript object literal with unquoted keys and the path in single quotes, not JSON,
        // since it is inserted directly into script text.
        String data = "[{width:" + sizeOut[0] + ",height:" + sizeOut[1] + ",img:'" + in + "'}]";
        String postMessage = buildPostMessageScript(handler, data);

        String[] scripts = new String[]{"javascript:MTJs.dispatchEvent('_getCameraData_'," + data + ");",
                postMessage};
        ANRTrace.exit(60162);
        return scripts;
    }

    /**
     * Reads extra data, init params and language from the view, and passes the view on so its
     * current soft id is used.
     */
    public static String getInitScriptForView(CommonWebView view) {
        ANRTrace.enter(60156);
        String script = buildInitScript(view, view.getExtraData(), view.getExtraJsInitParams(),
                view.getWebLanguage());
        ANRTrace.exit(60156);
        return script;
    }

    /**
     * Builds the _init_ event payload as a JavaScript object literal: fixed fields first, then
     * data, then the caller's params, then the global config extras.
     */
    public static String buildInitScript(CommonWebView view, String data, Map<String, String> jsInitParams, String language) {
        ANRTrace.enter(60158);
        // A non-empty language entry in jsInitParams overrides the language argument; an empty one
        // leaves the argument in place.
        if (jsInitParams != null && jsInitParams.containsKey(LANGUAGE_KEY)) {
            String jsInitLanguage = jsInitParams.get(LANGUAGE_KEY);
            if (!TextUtils.isEmpty(jsInitLanguage)) {
                language = jsInitLanguage;
            }
        }

        StringBuilder builder = new StringBuilder();

        builder.append("javascript:MTJs.dispatchEvent('_init_', {");
        // App strings are written inside single quotes, while numeric and boolean fields are
        // written bare; platform is always 2.
        builder.append("width:").append(WebH5ModularUtils.getAvailableMemoryMb())
                .append(", appVersion: '").append(AppUtils.getVersionName()).append("'")
                .append(", language: '").append(language).append("'")
                .append(", istest:").append(CommonWebView.getIsForTest() ? 1 : 0)
                .append(", platform:2")
                .append(", device:'").append(DeviceUtils.getModel()).append("'");

        int totalMem = WebH5ModularUtils.getTotalMemoryMb();
        builder.append(", ram:").append(totalMem);
        builder.append(", lowMachine:")
                .append(WebH5ModularUtils.isMemorySufficient(totalMem) ? "true" : "false");

        // A null view, as passed by getInitScript, falls back to the static soft id.
        int softId = view == null ? CommonWebView.getSoftId() : view.getCurrentSoftId();
        builder.append(", softid:").append(softId);
        builder.append(", h5debug:")
                .append(CommonWebView.getIsForDeveloper() ? "true" : "false");
        // data is inserted unquoted, so it must already be a JavaScript expression such as an
        // object literal; empty or null data leaves the field out.
        if (!TextUtils.isEmpty(data)) {
            builder.append(", data: ").append(data);
        }
        // Each param value is also inserted raw, so string values need their own quotes, and an
        // empty or null value becomes ''. For example, key mode with value 'dark' (quotes
        // included) yields , mode:'dark'.
        if (jsInitParams != null && jsInitParams.size() > 0) {
            Iterator it = jsInitParams.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                String key = (String) pair.getKey();
                if (LANGUAGE_KEY.equals(key)) {
                    // language 已经在前面用过了，这里跳过，避免重复
                    continue;
                }
                String value = (String) pair.getValue();
                builder.append(", ").append(key).append(":")
                        .append(TextUtils.isEmpty(value) ? "''" : value);
            }
        }

        // Global extras are appended after the caller's params, and this loop does not skip
        // language. If a key appears twice, the later property in the object literal wins when the
        // script runs.
        H5Config webH5Config = CommonWebView.getWebH5Config();
        if (webH5Config != null) {
            HashMap extraParams = webH5Config.getExtraParams();
            if (extraParams != null && extraParams.size() > 0) {
                Iterator it = extraParams.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    String key = (String) pair.getKey();
                    String value = (String) pair.getValue();
                    builder.append(", ").append(key).append(":")
                            .append(TextUtils.isEmpty(value) ? "''" : value);
                }
            }
        }
        builder.append("});");

        String script = builder.toString();
        ANRTrace.exit(60158);
        return script;
    }

    /**
     * Init script for callers without a view: the soft id comes from the static getter, and the
     * language from the device locale unless jsInitParams supplies one.
     */
    public static String getInitScript(String data, Map<String, String> jsInitParams) {
        ANRTrace.enter(60157);
        String script = buildInitScript(null, data, jsInitParams, WebUtils.getLocaleLanguage());
        ANRTrace.exit(60157);
        return script;
    }

    /**
     * Prefixes the bridge source with javascript: so it can be loaded like the other URL scripts.
     */
    public static String getBridgeScript() {
        ANRTrace.enter(60155);
        ANRTrace.exit(60155);
        return "javascript:" + bridgeScript;
    }

    /**
     * handler is inserted without quotes, so it must be a JavaScript expression. For example,
     * handler 3 and code 0 give javascript:MTJs.postMessage({handler: 3, data: { code:0}});
     */
    public static String buildCodeMessageScript(String handler, int code) {
        ANRTrace.enter(60161);
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:MTJs.postMessage({handler: ")
                .append(handler).append(", data: { code:")
                .append(code)
                .append("}});");

        String script = builder.toString();
        ANRTrace.exit(60161);
        return script;
    }

    /**
     * Empty or null data is replaced by an empty-string literal so the payload stays valid script;
     * other data is inserted as given. The bridge's postMessage fires the event named
     * MTJsWebviewConnect plus the handler.
     */
    public static String buildPostMessageScript(String handler, String data) {
        ANRTrace.enter(60160);
        if (TextUtils.isEmpty(data)) {
            data = " '' ";
        }

        StringBuilder builder = new StringBuilder();
        builder.append("javascript:MTJs.postMessage({handler: ")
                .append(handler).append(", data: ")
                .append(data)
                .append("});");

        String script = builder.toString();
        ANRTrace.exit(60160);
        return script;
    }

    /**
     * Unlike the URL builders, this adds no javascript: prefix; the text fires the page's
     * _onResume_ event.
     */
    public static String getResumeScript() {
        ANRTrace.enter(60159);
        ANRTrace.exit(60159);
        return "MTJs.dispatchEvent('_onResume_');";
    }

    /**
     * Yields a boolean expression that stays true until the bridge script has run; like the resume
     * script, it has no javascript: prefix.
     */
    public static String getBridgeUndefinedCheckScript() {
        ANRTrace.enter(60164);
        ANRTrace.exit(60164);
        // 只判断 MTJs 是否已注入，不必用整段桥接脚本
        return "window.MTJs === undefined";
    }

    private static final String bridgeScript =
            "!function(a,b){" +
            "function c(a,b){" +
            "b=b?f(JSON.stringify(b)):\"\",a=y(a)?w(a,null,\"://\"):\"mtcommand://\"+a;" +
            "var c=a+(b?\"?\"+b:\"\"),e=d(c,b);" +
            "return a+=\"?handler=\"+e,{scheme:a,cmd:c,params:b,handler:e}}" +
            "function d(a,b){var c=G[a];" +
            "return c||(c=D++),G[a]=c,G[\"__\"+c]=b,c}" +
            "function e(a){return\"MTJsWebviewConnect\"+a}" +
            "function f(a){try{a=decodeURIComponent(a)}catch(b){}return a}" +
            "function g(a){return a&&x(a)&&(a=encodeURIComponent(f(a))),a}" +
            "function h(b,c){i(b);var d=e(b);c&&(F[d]=c,a.addEventListener(d,c,!1))}" +
            "function i(b){var c=e(b),d=F[c];d&&(delete F[c],a.removeEventListener(c,d,!1))}" +
            "function j(a,b,d){var e=c(a,b);return z(d)&&h(e.handler,function(a){var b=a.data,c=b.handler;i(c),d.call(MTJs,b)}),m(e.scheme),e}" +
            "function k(a){var b=e(a.handler);return l(b,a),this}" +
            "function l(c,d){var e=E[c];return e||(z(b.CustomEvent)?e=new b.CustomEvent(c,{bubbles:!0,cancelable:!0}):z(b.createEvent)&&(e=b.createEvent(\"Event\"),e.initEvent(c,!0,!0)),E[c]=e),d&&e&&(e.data=d),e?a.dispatchEvent(e):alert(\"MTJs Error: dispatchEvent\"),this}" +
            "function m(a){return setTimeout(function(){var c=b.createElement(\"iframe\");" +
            "c.src=a,c.style.display=\"none\",b.body.appendChild(c),setTimeout(function(){" +
            "c.parentNode.removeChild(c)},300)},0),this}" +
            "function n(a){if(!a)return\"\";a=\"__\"+a;var b;return b=G[a]?G[a]:\"\"}" +
            "function o(a){if(!y(a))return this;var b={img_url:\"image\",content:\"description\",url:\"link\"};" +
            "return Object.keys(b).forEach(function(c){" +
            "if(a[c]){" +
            "var d=a[c];" +
            "delete a[c],a[b[c]]=d}}),J=a,this}" +
            "function p(a){if(K)return K;" +
            "var c=200,d=200,e=10;" +
            "return y(a)&&(a.width&&(c=parseInt(a.width,10)||c),a.height&&(d=parseInt(a.height,10)||d),a[\"byte\"]&&(e=parseInt(a[\"byte\"],10)||e)),K={title:J.title||q(\"title\")||b.title,image:J.image||q(\"image\")||r(c,d),description:J.description||q(\"description\")||s(e),link:J.link||q(\"link\")||location.href}}" +
            "function q(a){var c=b.querySelector('meta[property=\"og:'+a+'\"]');return c?c.getAttribute(\"content\")||\"\":\"\"}" +
            "function r(a,c){var d=b.querySelectorAll(\"img\");" +
            "if(d.length)for(var e=0,f=d.length;e<f;e++){var g=d[e],h=g.width,i=g.height;if(h>=a&&i>=c)return g.src}return\"\"}" +
            "function s(a){var c=b.querySelector('meta[name=\"description\"]');if(c)return c.getAttribute(\"content\")||\"\";" +
            "for(var d=\"h1,h2,h3,h4,h5,p\".split(\",\"),e=0,f=d.length;e<f;e++){var g=b.querySelectorAll(d[e]);" +
            "if(g.length)for(var h=0,i=g.length;h<i;h++){var j=g[h],k=j.innerText;if(A(k)>=a)return k}}return\"\"}" +
            "function t(a){" +
            "var b={},c=\"sharePageInfo\",d=p(a);" +
            "for(var e in d)d.hasOwnProperty(e)&&(J[e]?b[e]=encodeURIComponent(f(J[e])):b[e]=encodeURIComponent(d[e]));" +
            "return z(J.success)?j(c,b,function(a){J.success(a)}):j(c,b),this}" +
            "function u(b){" +
            "return a.postImageData=function(){return L?b:void androidPostImageData.saveShareImage(b)},this}" +
            "function v(b){" +
            "return L?(a.postImageData=function(){return b},j(\"postImageData\")):(androidresult.saveToClient(b),this)}" +
            "function w(a,b,c,d,e){" +
            "return a?(b=b||\"&\",c=c||\"=\",y(a)?Object.keys(a).map(function(b){" +
            "return!d&&e&&Array.isArray(a[b])&&(a[b]=a[b].map(function(a){return JSON.stringify(a)}).join(\",\")),d?b+c+g(\"\"+(y(a[b])||Array.isArray(a[b])?JSON.stringify(a[b]):a[b])):b+c+g(\"\"+(y(a[b])?JSON.stringify(a[b]):a[b]))}).join(b):a):\"\"}" +
            "function x(a){return\"string\"==typeof a}" +
            "function y(a){return\"[object Object]\"==Object.prototype.toString.call(a)}" +
            "function z(a){return\"function\"==typeof a}" +
            "function A(a){a=a.toString().trim();" +
            "for(var b=0,c=0,d=a.length;c<d;c++)b+=a.charCodeAt(c)>0&&a.charCodeAt(c)<128?1:2;return Math.ceil(b/2)}" +
            "function B(b,c){switch(b){case\"back\":O.needControlBack=!0;break;case\"close\":O.needControlClose=!0;break;default:return!1}" +
            "var d=\"_mtjs_webview_\"+b+\"_\";a.addEventListener(d,c,!1)}" +
            "var C=578,D=1,E={},F={},G={},H=!1,I=!1,J={}," +
            "K=null,L=/(iPhone|iPad|iPod|iOS)/gi.test(navigator.userAgent)," +
            "M=a.androidPostImageData;M=y(M)?M:{},M.saveShareImage=function(a){return prompt(\"MTJs:saveShareImage\",a)},a.androidPostImageData=M;var N=a.androidresult;N=y(N)?N:{},N.saveToClient=function(a){return prompt(\"MTJs:saveToClient\",a)},a.androidresult=N;" +
            "var O={v:C,nativeCall:j,postMessage:k,dispatchEvent:l,send:m,getParams:n,onSharePageInfo:o,getSharePageInfo:p,callSharePageInfo:t,saveShareImage:u,saveToClient:v,stringify:w,isString:x,isObject:y,isFn:z,getByte:A,needControlBack:H,needControlClose:I,setNeedControl:B};a.MTJs=O,a.WebviewJsBridge=O,a.MPJs=O,[\"Webview\",\"Meipai\"].forEach(function(a,b){O.dispatchEvent(a+\"JsBridgeReady\")})" +
            "}(window,document);";
}
