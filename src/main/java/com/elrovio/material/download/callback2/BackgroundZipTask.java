/*
 * Downloads a background zip for an ArMaterial, unpacks it into the shared background directory
 * and renames the unpacked entry before reporting success. A failed unzip is turned into an error
 * callback, which the parent passes on to its listeners.
 */
package com.elrovio.material.download.callback2;

import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.material.DownloadException;
import com.elrovio.material.DownloadTask;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

import app.core.context.AppContext;
import app.material.MaterialUtils;

import java.io.File;

public class BackgroundZipTask extends ListenerDownloadTask {

    private ArMaterial material;
    public BackgroundZipTask(ArMaterial material) {
        // The zip is saved in the material root as "bg" plus the material number, so number 12
        // gives ".../bg12".
        super(material.getDbgUrl(), ArMaterialUtils.getArMaterialRoot(AppContext.getContext()) + File.separator + "bg" + material.getNumber());
        this.material = material;
    }

    @Override
    public void onSuccess(DownloadTask task, String path) {
        ANRTrace.begin(8094);
        //解压
        String targetDictory = ArMaterialUtils.getArBgDir(AppContext.getContext());
        boolean unzipFile = MaterialUtils.unzipFile(path, targetDictory);
        File zipFile = new File(path);
        // The archive is deleted whether or not the unzip worked, and a failed delete is only
        // logged.
        boolean deleteResult = zipFile.delete();
        if (!deleteResult) {
            Debug.warn("zip文件删除失败:" + path);
        }
        if (!unzipFile) {
            super.onError(task, new DownloadException("未解压成功"));
            ANRTrace.end(8094);
            return;
        }
        //对文件进行重命名
        File unzipedFile = new File(targetDictory + material.getDbgNumber());
        // If no entry named by the dbg number exists, nothing is renamed and success is still
        // reported.
        if (unzipedFile.exists()) {
            File finishFilePath = new File(targetDictory + ArMaterialUtils.extractFileName(material.getDbgUrl()));
            boolean ret = unzipedFile.renameTo(finishFilePath);
            if (!ret) {
                Debug.warn("文件重命名删除失败:" + path);
            }
        }
        // Success is reported even when the rename failed.
        super.onSuccess(task, path);
        ANRTrace.end(8094);
    }
}
