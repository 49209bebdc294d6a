/*
 * Handles the "drawImage" web command. execute first checks that the page url is trusted, then
 * passes fetchParams a DrawImageTask built with this script and Model.class. drawImage takes a
 * Model, creates a blank width×height ARGB bitmap, and copies each listed source region onto its
 * destination rectangle in list order. It then saves the result as JPEG and answers the page
 * through loadUrl: a post message with code 0 and the saved path, or a code message of 110 if
 * saving fails.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebFileUtils;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;

import java.util.List;

/**
 * Draws local images onto one canvas and saves the result as JPEG.
 */

public class MTCommandDrawImageScript extends BaseMTScript {
    public static final String COMMAND_NAME = "drawImage";

    public MTCommandDrawImageScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        // Always reports not ready.
        ANRTrace.e(60079);
        ANRTrace.a(60079);
        return false;
    }

    protected void drawImage(Model model) {
        ANRTrace.e(60080);
        // model.width and model.height must both be positive, or createBitmap throws before
        // anything is drawn.
        Bitmap bitmap = Bitmap.createBitmap(model.width, model.height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        List<Model.DrawImageModel> sources = model.data;
        Paint paint = new Paint();
        if (sources != null && !sources.isEmpty()) {
            // Entries are drawn in list order, so a later image covers an earlier one where their
            // destinations overlap.
            for (Model.DrawImageModel image : sources) {
                // An entry whose url is not an existing file is skipped silently; the result just
                // lacks that layer.
                if (!FileUtils.isFileExist(image.url)) {
                    //Only local files are supported.
                    continue;
                }

                Bitmap source = BitmapUtil.decodeFile(image.url);
                if (source == null) {
                    continue;
                }
                // For example, sx=10, sy=20, swidth=100 and sheight=50 give the source rect
                // (10,20)-(110,70), which is scaled to fill dwidth×dheight at (dx,dy).
                RectF sourceRect = new RectF(image.sx, image.sy, image.sx + image.swidth, image.sy + image.sheight);
                RectF destinRect = new RectF(image.dx, image.dy, image.dx + image.dwidth, image.dy + image.dheight);
                canvas.drawBitmap(source, new Rect((int) sourceRect.left, (int) sourceRect.top, (int) sourceRect.right, (int) sourceRect.bottom), destinRect, paint);
                // Each source is recycled right after it is drawn, so only one decoded source sits
                // beside the canvas at a time.
                BitmapUtil.recycleIfValid(source);
            }
        }
        // The canvas is saved even when no source was drawn, so an empty or fully skipped list
        // still produces a file.
        String savePath = WebFileUtils.createImageFilePath();
        boolean saveSuccess = BitmapUtil.saveBitmap(bitmap, savePath, Bitmap.CompressFormat.JPEG);
        BitmapUtil.recycleIfValid(bitmap);

        if (saveSuccess) {
            loadUrl(MTJavaScriptFactory.buildPostMessageScript(getHandlerId(), "{code: 0, img:'" + savePath + "'}"));
        } else {
            loadUrl(MTJavaScriptFactory.buildCodeMessageScript(getHandlerId(), 110));
        }
        ANRTrace.a(60080);
    }

    @Override
    public boolean execute() {
        ANRTrace.e(60078);
        // An untrusted page gets no reply and no parameter fetch, yet the command still counts as
        // handled.
        if (!isTrustedUrl()) {
            WebUtils.logAssertIfDebug("MTScript", "current url is not in WHITE LIST.");
            ANRTrace.a(60078);
            return true;
        }

        fetchParams(new DrawImageTask(this, Model.class));
        ANRTrace.a(60078);
        return true;
    }


    public static class Model implements UnProguard {
        public int width;
        public int height;
        public List<DrawImageModel> data;

        public static class DrawImageModel implements UnProguard {
            /**
             * x of the top-left corner of the region cut from the source image
             */
            public int sx;
            /**
             * y of the top-left corner of the region cut from the source image
             */
            public int sy;
            /**
             * Width and height of the region cut from the source image
             */
            public int swidth;
            public int sheight;
            /** Position on the canvas and the drawn width and height */
            public int dx;
            public int dy;
            public int dwidth;
            public int dheight;

            /**
             * Must be a local file path, since drawImage checks it with FileUtils.isFileExist
             * before decoding.
             */
            public String url;
        }
    }
}
