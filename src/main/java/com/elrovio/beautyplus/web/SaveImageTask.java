/*
 * Background task that turns a Base64 image string from a web page into a JPEG in the photo
 * gallery. On Android 11 or later it writes through a MediaStore uri made for a new save path; on
 * older versions it writes a file and asks for a media scan. After a successful write it posts a
 * save-to-album toast on the main thread.
 */
package com.elrovio.beautyplus.web;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.util.MainThread2;
import com.elrovio.util.NamedTask;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.puzzle.patchedworld.support.util.MediaStoreUtil;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.webview.utils.WebFileUtils;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.core.context.AppContext;

class SaveImageTask extends NamedTask {
    final String data;
    final BeautyPlusWebView.ChromeClient client;

    SaveImageTask(BeautyPlusWebView.ChromeClient client,String name,String data) {
        super(name);
        this.client = client;
        this.data = data;
    }

    static void showSavedMessage(){
        ANRTrace.e(25413);
        WebUtils.showToast(AppContext.get().getString(ResSTRING.save_to_album));
        ANRTrace.a(25413);
    }

    @Override
    public void execute() {
        ANRTrace.e(25412);
        try {
            // NO_WRAP decoding expects no line breaks; malformed Base64 throws and is caught
            // below, so nothing is saved and no toast shows.
            byte[] decode = Base64.decode(data, Base64.NO_WRAP);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            // Data that does not decode to a usable bitmap is skipped silently.
            if(BitmapUtil.isValid(bitmap)){
                if(StoragePaths.isAndroid11OrLater()){
                    String path = StoragePaths.createSavePhotoPath();
                    Uri uri = MediaStoreUtil.insertImage(path,AppContext.get());
                    // Quality 100 keeps the highest JPEG quality the encoder allows.
                    BitmapUtils.saveBitmapToUri(bitmap,uri,100,Bitmap.CompressFormat.JPEG);
                }else {
                    String fileName = WebFileUtils.createPhotoFilePath();
                    BitmapUtils.saveBitmapToFile(bitmap,fileName,100, Bitmap.CompressFormat.JPEG);
                    WebUtils.scanMediaFile(fileName);
                }
                // Toasts must be shown from the main thread, so the message is posted there rather
                // than shown from this worker.
                MainThread2.runOnMainThread(SaveImageTask::showSavedMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.a(25412);
    }
}
