/*
 * Base for camera confirm screens; it holds shared flags and a beauty pop controller for
 * subclasses. onCreate builds the controller, checks device memory and sets the AppSettings
 * image-edit state to 2. onDestroy sets that state back to 0 after the parent's teardown.
 * updateAlbumState and reportStatistics are helpers for subclasses to call, and the share-fragment
 * flag is written into the saved-state bundle.
 */
package com.elrovio.camera;

import android.os.Bundle;
import android.text.TextUtils;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.camera.beauty.ArPopController;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.statistics.AppsFlyerController;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import app.settings.AppSettings;

public class BaseCameraConfirmActivity extends BaseActivity {

    protected boolean isShareFragmentShown; //分享照片
    protected boolean lowStorage = false;
    /**
     * Starts true and can only be cleared by updateAlbumState; nothing here sets it back.
     */
    protected boolean notFromAlbum = true;
    protected ArPopController beautyController;


    protected void updateAlbumState(SelfiePhotoData data) {
        ANRTrace.enter(17063);
        // Works as a one-way latch. Once a photo from the album with a non-empty path is seen, the
        // flag stays false whatever later data arrives. Null data changes nothing.
        if (notFromAlbum && data != null) {
            if (data.isFromAlbum() && !TextUtils.isEmpty(data.getAlbumPhotoPath())) {
                notFromAlbum = false;
            }
        }
        ANRTrace.exit(17063);
    }

    /**
     * 数据统计
     */
    protected void reportStatistics() {
        ANRTrace.enter(17062);
        // Records both the within-week and the within-day save events on each call.
        AppsFlyerController.recordSaveWithinWeek(BaseCameraConfirmActivity.this);
        AppsFlyerController.recordSaveWithinDay(BaseCameraConfirmActivity.this);
        ANRTrace.exit(17062);
    }

    /**
     * 检测内存状态
     */
    protected void checkStorage() {
        ANRTrace.enter(17059);
        // The threshold is 1024 MB of total memory. A device reporting 768 sets lowStorage, while
        // one reporting 1024 or more leaves it false. The flag is never cleared here.
        if (DeviceUtils.getTotalMemoryMb() < 1024L) {
            lowStorage = true;
        }
        ANRTrace.exit(17059);
    }

    @Override
    public void onBackPressed() {
        ANRTrace.enter(17061);
        super.onBackPressed();
        ANRTrace.exit(17061);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ANRTrace.enter(17055);
        super.onCreate(savedInstanceState);
        beautyController = new ArPopController(this);
        checkStorage();

        // Set to 2 when the screen is created and reset to 0 in onDestroy, so the two calls
        // bracket the activity's lifetime.
        AppSettings.setHasImageEdit(this, 2);

        ANRTrace.exit(17055);
    }

    @Override
    protected void onResume() {
        ANRTrace.enter(17056);
        super.onResume();
        ANRTrace.exit(17056);
    }


    @Override
    protected void onPause() {
        ANRTrace.enter(17057);
        super.onPause();
        ANRTrace.exit(17057);
    }

    @Override
    protected void onDestroy() {
        ANRTrace.enter(17058);
        super.onDestroy();
        AppSettings.setHasImageEdit(this, 0);
        ANRTrace.exit(17058);
    }

    /**
     * 保存全局变量,主要为Key-Value形式
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        ANRTrace.enter(17060);
        // Stored under the key IS_SHARE_FRAGMENT_SHOW before super is called. This class does not
        // read the key back in onCreate.
        outState.putBoolean("IS_SHARE_FRAGMENT_SHOW", isShareFragmentShown);
        super.onSaveInstanceState(outState);
        ANRTrace.exit(17060);
    }

}
