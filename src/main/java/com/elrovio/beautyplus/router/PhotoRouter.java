package com.elrovio.beautyplus.router;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.util.TransitionUtils;
import com.renvozo.library.storage.FileUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 图片处理的路由处理
 */
public final class PhotoRouter implements RouterExec {

    @Override
    public boolean execute(@NonNull Activity activity, @NonNull RouterEntity routerEntity) {
        ANRTrace.e(1529);
        final String type = routerEntity.getParameter(RouterConstants.PHOTO_TYPE);
        final String url = routerEntity.getParameter(RouterConstants.PHOTO_URL);

        String filePath = null;
        // A missing photo_type is treated like photo_user: no path is chosen and the user picks
        // from the album.
        if (type == null || Intrinsics.areEqual(RouterConstants.PHOTO_USER, type)) {
            // 交由相册选图
            filePath = null;
        } else if (StringsKt.equals(RouterConstants.PHOTO_URL, type, true)) {
            // 默认使用内置示例图，已下载的图片存在时优先使用
            filePath = "default_model_ic.jpeg";
            // With an empty url the built-in sample image is kept; a downloaded file is used only
            // if it already exists on disk.
            if (!TextUtils.isEmpty(url)) {
                StringBuilder sb = new StringBuilder();
                sb.append(StoragePaths.getDlImageDir());
                sb.append("/");
                // The file name is guessed from the url, so the same url must map to the same name
                // the downloader used.
                sb.append(UrlUtils.INSTANCE.getFileName(url));
                final String temp = sb.toString();
                if (FileUtils.isFileExist(temp)) {
                    filePath = temp;
                }
            }
        } else {
            // 其他photo_type使用内置示例图
            filePath = "default_model_ic.jpeg";
        }
        // A non-null path opens the studio directly; otherwise album selection runs with the same
        // entity.
        if (filePath != null) {
            ImageStudioActivity.start(activity, filePath, routerEntity, 0);
        } else {
            BpAlbumJumpRouter.instance.openRouterTryAlbum(activity, routerEntity, true);
        }
        // The push-up transition is applied on both branches, after the launch call.
        TransitionUtils.pushUpTransition(activity);
        ANRTrace.a(1529);
        // Always true, so no later rule is tried once this handler is reached.
        return true;
    }
}
