/*
 * Background task that carries out the URL branch of the save-image command. It downloads the
 * model's URL into a cache file through DownloadCache and copies the file to a new album path from
 * StoragePaths. It then asks the media scanner to index the file and posts the outcome back to the
 * page on the main thread through the owning script. Success sends code 0 with the saved path,
 * after a toast if requested. A failed download or any exception sends code 110.
 */
package com.elrovio.beautyplus.web.mtscript;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.util.DownloadCache;
import com.elrovio.util.MainThread2;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.webview.mtscript.MTJavaScriptFactory;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;
import kotlin.jvm.internal.Ref;

public final class SaveUrlImageTask extends NamedTask {
    /**
     * Read later by the runnables posted to the main thread.
     */
    final MTCommandSaveImageScript.Model model;
    final MTCommandSaveImageScript script;

    SaveUrlImageTask(MTCommandSaveImageScript script, MTCommandSaveImageScript.Model model, String name) {
        super(name);
        this.script = script;
        this.model = model;
    }

    @Override
    public void execute() {
        ANRTrace.begin(8381);
        try {
            String filePath = DownloadCache.downloadTo(model.getUrl(), "html");
            // Ref holders let the anonymous Runnable read values set on this background thread.
            final Ref.BooleanRef success = new Ref.BooleanRef();
            success.element = false;
            final Ref.ObjectRef<String> savedPath = new Ref.ObjectRef<String>();
            savedPath.element = null;
            // A null path means the download produced no file. The flags stay false and the page
            // gets code 110.
            if (filePath != null) {
                String path = StoragePaths.createSavePhotoPath();
                savedPath.element = path;
                FileUtils.copyFile(filePath, savedPath.element);
                WebUtils.scanMediaFile(savedPath.element);
                // Set only after the copy and the scan return without throwing; a throw jumps to
                // the catch, which also replies with code 110.
                success.element = true;
            }
            // The reply is posted to the main thread because WebView loadUrl and the toast must
            // run there.
            MainThread2.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    ANRTrace.begin(21427);
                    if(success.element) {
                        if (model.getToast()) {
                            ToastUtils.showShortRes(ResSTRING.save_to_album);
                        }
                        // For a saved path /a/b.jpg the data sent is {code:0, path:'/a/b.jpg'}.
                        script.loadUrl(MTJavaScriptFactory.buildPostMessageScript(script.getHandlerId(), "{code:0, path:'" + savedPath.element + "'}"));
                    } else {
                        script.loadUrl(MTJavaScriptFactory.buildCodeMessageScript(script.getHandlerId(), 110));
                    }
                    ANRTrace.end(21427);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MainThread2.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    ANRTrace.begin(18012);
                    script.loadUrl(MTJavaScriptFactory.buildCodeMessageScript(script.getHandlerId(), 110));
                    ANRTrace.end(18012);
                }
            });
        }
        ANRTrace.end(8381);
    }
}
