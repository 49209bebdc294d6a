/*
 * Decodes a base64 image taken from the web script's model, saves it as a full-quality JPEG at a
 * newly created photo path, and reports the outcome to the page. Both replies are posted on the
 * main thread and addressed with the script's handler id. On success the page gets code 0 with the
 * path; any exception, including undecodable data, makes it get code 110 instead.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.util.MainThread2;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.puzzle.patchedworld.support.util.MediaStoreUtil;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.webview.mtscript.MTJavaScriptFactory;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;
import app.core.context.AppContext;

public final class SaveBase64ImageTask extends NamedTask {
    final MTCommandSaveImageScript.Model model;
    final MTCommandSaveImageScript script;

    SaveBase64ImageTask(MTCommandSaveImageScript script, MTCommandSaveImageScript.Model model, String name) {
        super(name);
        this.script = script;
        this.model = model;
    }

    @Override
    public void execute() {
        ANRTrace.begin(40589);
        try {
            String base64 = model.getBase64();
            // Malformed base64 makes decode throw IllegalArgumentException, which the catch below
            // turns into the code 110 reply.
            byte b[] = Base64.decode(base64, Base64.NO_WRAP);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            // decodeByteArray returns null when the bytes are not an image, so this check sends
            // such input to the failure reply through the throw below.
            if (BitmapUtil.isValid(bitmap)) {
                String path = StoragePaths.createSavePhotoPath();
                // From Android 11 the JPEG is written through a MediaStore insert. Earlier
                // versions write the file directly and then scan it so the gallery can see it.
                if(StoragePaths.isAndroid11OrLater()) {
                    BitmapUtils.saveBitmapToUri(bitmap, MediaStoreUtil.insertImage(path, AppContext.getContext()), 100, Bitmap.CompressFormat.JPEG);
                } else {
                    BitmapUtils.saveBitmapToFile(bitmap, path, 100, Bitmap.CompressFormat.JPEG);
                    WebUtils.scanMediaFile(path);
                }
                MainThread2.runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        ANRTrace.begin(1306);
                        if(model.getToast()) {
                            ToastUtils.showShortRes(ResSTRING.save_to_album);
                        }
                        // The reply carries the generated path even on the MediaStore branch, not
                        // the Uri returned by the insert.
                        script.loadUrl(MTJavaScriptFactory.buildPostMessageScript(script.getHandlerId(), "{code:0, path:'" + path + "'}"));
                        ANRTrace.end(1306);
                    }
                });
            } else {
                throw new IllegalArgumentException("invalid bitmap data");
            }
        } catch (Exception e) {
            e.printStackTrace();
            MainThread2.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    ANRTrace.begin(4376);
                    script.loadUrl(MTJavaScriptFactory.buildCodeMessageScript(script.getHandlerId(), 110));
                    ANRTrace.end(4376);
                }
            });
        }
        // The catch does not rethrow, so this end marker runs after both the success and the
        // failure path.
        ANRTrace.end(40589);
    }
}
