/*
 * Renders an ad view into an offscreen bitmap and hands it to a background save task, keeping the
 * saved file path in cacheKey. captureAd saves only while no path is stored and just records the
 * path. captureAndLoad always captures, then starts a feedback task with the new path.
 * loadCachedAd starts the feedback task with whatever path is stored, and clearCacheKey resets it
 * so the next captureAd captures again.
 */
package com.elrovio.beautyplus.adfilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.elrovio.beautyplus.base.task.LoadTask;
import com.elrovio.beautyplus.base.task.TaskRunner;
import com.elrovio.beautyplus.task.BitmapSaveTask;
import com.elrovio.beautyplus.task.FeedbackTask;
import com.renvozo.library.util.Debug.Debug;

public class AdCapture {
    /**
     * 截图保存后的路径
     */
    private volatile String cacheKey = null;

    /**
     * A view that has not been laid out reports zero width or height, and Bitmap.createBitmap
     * rejects zero sizes, so such views are skipped.
     */
    private boolean hasSize(View template) {
        return template != null && template.getHeight() > 0 && template.getWidth() > 0;
    }

    /**
     * 仅在{@link #cacheKey}为空时截取广告并保存
     */
    public void captureAd(View adTemplate) {
        // The path is set only once the asynchronous save succeeds, so calls made before then
        // still pass this check and capture again.
        if (!TextUtils.isEmpty(cacheKey) || !hasSize(adTemplate)) {
            return;
        }

        Debug.e("adshot", "截取广告");
        // RGB_565 has no alpha channel, so transparent parts of the ad come out opaque in the
        // saved image.
        Bitmap bitmap = Bitmap.createBitmap(adTemplate.getWidth(), adTemplate.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view and its children at their current size into the bitmap without
        // touching the screen.
        adTemplate.draw(canvas);
        BitmapSaveTask.BitmapHolder holder = new BitmapSaveTask.BitmapHolder(bitmap);
        TaskRunner.getInstance().execute(new BitmapSaveTask(), holder, new LoadTask.TaskCallback<BitmapSaveTask.SavedPath>() {
            @Override
            public void onSuccess(BitmapSaveTask.SavedPath result) {
                Debug.e("adshot", "截取图片成功");
                cacheKey = result.getPath();

            }

            @Override
            public void onFailure(Integer errorCode) {
                Debug.e("adshot", "截取图片失败");
            }
        });
    }

    /**
     * 截取广告，保存成功后用保存的路径执行反馈任务
     *
     * @param adTemplate 广告模板
     */
    public void captureAndLoad(View adTemplate) {

        if (!hasSize(adTemplate)) {
            return;
        }
        Debug.e("adshot", "截取广告");
        Bitmap bitmap = Bitmap.createBitmap(adTemplate.getWidth(), adTemplate.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        adTemplate.draw(canvas);
        BitmapSaveTask.BitmapHolder holder = new BitmapSaveTask.BitmapHolder(bitmap);
        TaskRunner.getInstance().execute(new BitmapSaveTask(), holder, new LoadTask.TaskCallback<BitmapSaveTask.SavedPath>() {
            @Override
            public void onSuccess(BitmapSaveTask.SavedPath result) {
                Debug.e("adshot", "截取图片成功");
                cacheKey = result.getPath();
                // The feedback task is started inside the save callback, so it only runs once a
                // saved path exists.
                FeedbackTask.FeedbackParam param = new FeedbackTask.FeedbackParam(cacheKey);
                TaskRunner.getInstance().execute(new FeedbackTask(), param, new LoadTask.TaskCallback<FeedbackTask.FeedbackResult>() {
                    @Override
                    public void onSuccess(FeedbackTask.FeedbackResult result) {
                    }

                    @Override
                    public void onFailure(Integer errorCode) {

                    }
                });
            }

            @Override
            public void onFailure(Integer errorCode) {
                Debug.e("adshot", "截取图片失败");
            }
        });

    }

    /**
     * 清空保存的截图路径
     */
    public void clearCacheKey() {
        // After this, the next captureAd call with a measured view takes a new screenshot.
        cacheKey = null;
    }

    /**
     * 用保存的截图路径执行反馈任务
     */
    public void loadCachedAd() {
        // Passes the stored path as is; if no save has succeeded yet or the key was cleared, the
        // parameter holds null.
        FeedbackTask.FeedbackParam param = new FeedbackTask.FeedbackParam(cacheKey);
        TaskRunner.getInstance().execute(new FeedbackTask(), param, new LoadTask.TaskCallback<FeedbackTask.FeedbackResult>() {
            @Override
            public void onSuccess(FeedbackTask.FeedbackResult result) {
            }

            @Override
            public void onFailure(Integer errorCode) {

            }
        });
    }


}
