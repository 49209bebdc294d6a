/*
 * Tracks which AR material group backs an icon view and computes where AR icon files live on disk.
 * The constructor reads the stored button-picture config. If that config names a positive group
 * number that differs from the stored icon group, the constructor requests the group
 * asynchronously and records the number once a non-null group comes back. The static path helpers
 * are shared with the material downloader, which keys the cache by the MD5 of the item URL.
 */
package com.elrovio.camera.mvp.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.push.bean.PushItem;
import com.elrovio.push.bean.OperationSwitch;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.util.common.ResultCallback;
import app.util2.Md5Utils;
import com.renvozo.template.bean.ArMaterialGroup;

import app.settings.ArMaterialConfig;

public class ArIconLoader {
    private Handler handler = new Handler(Looper.getMainLooper());
    private ImageView imageView;
    /**
     * -1 means no updated group has been loaded. It is set only from the async callback.
     */
    private int groupId = -1;

    public ArIconLoader(ImageView imageView) {
        this.imageView = imageView;
        OperationSwitch pushMessage2 = ArMaterialConfig.getButtonPictureBean(imageView.getContext());
        if (pushMessage2 != null && !TextUtils.isEmpty(pushMessage2.arGroupNumber)) {
            // Non-numeric text parses to -1, and the check below rejects it along with zero.
            int groupNumber = GeometryUtils.parseIntOrDefault(pushMessage2.arGroupNumber, -1);
            if (groupNumber > 0 && groupNumber != ArMaterialConfig.getIconGroupNumber(imageView.getContext())) {//素材有更新
                ArGroupDownloader.getInstance().getGroupByNumberAsync(groupNumber, new ResultCallback<ArMaterialGroup>() {
                    @Override
                    public void onResult(ArMaterialGroup group) {
                        if (group != null) {
                            groupId = groupNumber;
                        }
                    }
                });
            }
        }
    }

    public static String getArIconDir(@NonNull Context context) {
        return StoragePaths.getSubDir(context, "ar_icon");
    }

    public static String getArCachePath(Context context, PushItem pushItem) {
        // The MD5 hex of the URL with no extension; the downloader unzips material into this path.
        return getArIconDir(context) + "/" + Md5Utils.md5(pushItem.url);
    }

    public int getGroupId() {
        return groupId;
    }

    public void cancelPending(){
        // Removes every callback and message queued on the main-thread handler.
        handler.removeCallbacksAndMessages(null);
    }
}
