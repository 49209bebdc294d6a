/*
 * Downloads a material's zip and unpacks it into the AR file directory. The result is accepted
 * only if the unpacked folder exists and its recorded version is usable. Outcomes reach listeners
 * through the parent's onSuccess or onError.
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

public class MaterialZipTask extends ListenerDownloadTask {

    private ArMaterial material;
    public MaterialZipTask(ArMaterial material) {
        // The zip is saved in the material root under the material number alone.
        super(material.getFileUrl(), ArMaterialUtils.getArMaterialRoot(AppContext.getContext()) + File.separator + material.getNumber());
        this.material = material;
    }

    @Override
    public void onSuccess(DownloadTask task, String path) {
        ANRTrace.begin(37514);
        //解压
        String targetDictory = ArMaterialUtils.getArFileDir(AppContext.getContext());
        boolean unzipFile = MaterialUtils.unzipFile(path, targetDictory);
        File zipFile = new File(path);
        // The zip is removed before the unzip result is checked, so it is gone on every path.
        boolean deleteResult = zipFile.delete();
        if (!deleteResult) {
            Debug.warn("zip文件删除失败:" + path);
        }
        if (!unzipFile) {
            super.onError(task, new DownloadException("未解压成功"));
            ANRTrace.end(37514);
            return;
        }
        File finishFile = new File(targetDictory + material.getNumber());
        if (finishFile.exists()) {
            String version = ArMaterialUtils.readBeautyPlusVersion(targetDictory + material.getNumber());
            // A null version passes: a folder with no readable version is accepted, while a
            // version outside the range produces an error.
            if (version != null && !ArMaterialUtils.isInVersionRange(version)) {
                super.onError(task, new DownloadException("非版本可用"));
            } else {
                super.onSuccess(task, path);
            }

        } else {
            // The unzip returned true, but no folder named by the material's number exists.
            super.onError(task, new DownloadException("文件不存在"));
        }
        ANRTrace.end(37514);
    }
}
