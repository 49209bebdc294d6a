/*
 * Process-wide holder for the device's photo buckets. It queries MediaStore when it becomes active
 * and on loadAlbums, at most once per three seconds unless forced. Beside the bucket list it
 * carries three channels: the chosen bucket with its images, a preview target, and newly added
 * images. Release clears the bucket list, preview and chosen-bucket channels and drops the
 * singleton, so the next getInstance builds a new object. addImages registers files with the media
 * store and posts them on the added-images channel.
 */
package com.elrovio.mypage;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.album.provider.BucketInfo;
import com.elrovio.album.provider.MediaStoreHelper;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.ObservableLiveData;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import app.core.context.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装首页相册图片信息
 */

public class SystemAlbumLiveData extends ObservableLiveData<List<BucketInfo>> {

    private static final String TAG = "SystemBucketInfoLiveData";
    /**
     * Blocks overlapping loads. It is set before the query starts and cleared by the task once the
     * query returns.
     */
    private boolean loading;
    /**
     * Measures time since the last load started, and release resets it.
     */
    private Stopwatch loadTimer = Stopwatch.create();
    private MutableLiveData<AlbumBucketData> bucketLiveData = new MutableLiveData<>();
    protected MutableLiveData<PreviewTarget> previewLiveData = new MutableLiveData<>();
    protected MutableLiveData<List<CAImageInfo>> albumListLiveData = new MutableLiveData<>();

    private static final long RELOAD_INTERVAL_MS = 3000L;
    /**
     * Created lazily on the caller's thread and set to null in onReleased.
     */
    private static SystemAlbumLiveData instance;

    private SystemAlbumLiveData() {
    }

    public static SystemAlbumLiveData getInstance() {
        ANRTrace.e(11629);
        if (instance == null) {
            instance = new SystemAlbumLiveData();
        }

        SystemAlbumLiveData systemAlbumLiveData = instance;
        ANRTrace.a(11629);
        return systemAlbumLiveData;
    }

    /**
     * force bypasses only the three-second throttle; the permission, in-flight and observer checks
     * still apply. forceSync runs the query on the calling thread instead of through TaskExecutor.
     * Example: an unforced call one second after the last start returns, while a forced one
     * proceeds.
     */
    private void loadSystemAlbums(boolean force, boolean forceSync) {
        ANRTrace.e(11633);
        if (AppContext.getContext() == null) {
            ANRTrace.a(11633);
            return;
        }

        // Continues only when the permission check returns 0 and no load is in flight.
        if (PermissionUtil.checkPermission(AppContext.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == 0
                && !loading) {
            if (loadTimer.elapsed() < RELOAD_INTERVAL_MS && !force) {
                ANRTrace.a(11633);
                return;
            }

            // With no observers it returns before starting the timer, so the next attempt is not
            // throttled.
            if (!hasObservers()) {
                ANRTrace.a(11633);
                return;
            }

            Debug.warn(TAG, "加载系统相册Data。");
            // The throttle counts from when the query starts, not from when it finishes.
            loadTimer.start();
            loading = true;

            NamedTask task = new NamedTask("loadSystemAlbumData") {
                @Override
                public void execute() {
                    ANRTrace.e(29499);
                    final List<BucketInfo> list = MediaStoreHelper.getBucketInfos(AppContext.getContext());
                    // Cleared before the observer check, so a later call can start a new load even
                    // if this result is discarded.
                    loading = false;

                    if (!hasObservers()) {
                        ANRTrace.a(29499);
                        return;
                    }

                    // keep the current albums if the new query returned nothing
                    if (getValue() != null && (list == null || list.isEmpty())) {
                        ANRTrace.a(29499);
                        return;
                    }

                    // postValue, not setValue, because this may run on an executor thread.
                    postValue(list);
                    ANRTrace.a(29499);
                }
            };

            if (forceSync) {
                // Runs the task inline, blocking the caller until the query finishes.
                task.run();
            } else {
                TaskExecutor.execute(
                        task);
            }
        }
        ANRTrace.a(11633);
    }

    @Override
    protected void onActivated() {
        ANRTrace.e(11630);
        super.onActivated();
        // Becoming active forces a background reload regardless of the throttle.
        loadSystemAlbums(true, false);
        ANRTrace.a(11630);
    }

    @Override
    protected void onReleased() {
        ANRTrace.e(11631);
        Debug.warn(TAG, "释放系统相册Data。");
        // setValue here requires the main thread. The added-images channel is left untouched, and
        // anyone still holding the old instance keeps a detached object.
        setValue(null);
        previewLiveData.setValue(null);
        bucketLiveData.setValue(null);
        loadTimer.reset();
        instance = null;
        ANRTrace.a(11631);
    }

    @WorkerThread
    public void addImage(@NonNull CAImageInfo imageInfo){
        ANRTrace.e(11634);
        List<CAImageInfo> images = new ArrayList<>();
        images.add(imageInfo);
        addImages(images);
        ANRTrace.a(11634);
    }

    @WorkerThread
    public void addImages(@NonNull List<CAImageInfo> images){
        // Null or empty lists are skipped. Each path is refreshed and inserted into the media
        // store, then the whole list is posted once.
        ANRTrace.e(11635);
        if (images != null && !images.isEmpty()) {
            for (CAImageInfo imageInfo : images) {
                FileUtils.refreshFile(imageInfo.getImagePath());
                com.elrovio.util.MediaUtils.insertImage(imageInfo.getImagePath(), AppContext.getContext());
            }
            getAlbumListLiveData().postValue(images);
        }
        ANRTrace.a(11635);
    }

    public MutableLiveData<List<CAImageInfo>> getAlbumListLiveData() {
        ANRTrace.e(11636);
        MutableLiveData<List<CAImageInfo>> mutableLiveData = albumListLiveData;
        ANRTrace.a(11636);
        return mutableLiveData;
    }

    public MutableLiveData<AlbumBucketData> getBucketLiveData() {
        ANRTrace.e(11638);
        MutableLiveData<AlbumBucketData> mutableLiveData = bucketLiveData;
        ANRTrace.a(11638);
        return mutableLiveData;
    }

    public MutableLiveData<PreviewTarget> getPreviewLiveData() {
        ANRTrace.e(11641);
        MutableLiveData<PreviewTarget> mutableLiveData = previewLiveData;
        ANRTrace.a(11641);
        return mutableLiveData;
    }

    /**
     * A null image clears the preview. Otherwise the target carries the image, and its position
     * stays -1.
     */
    public void setPreviewImage(CAImageInfo image, String caption) {
        ANRTrace.e(11639);
        if (image == null) {
            getPreviewLiveData().setValue(null);
        } else {
            getPreviewLiveData().setValue(new PreviewTarget(image, caption));
        }
        ANRTrace.a(11639);
    }

    /**
     * Position-based target; its image stays null.
     */
    public void setPreviewPosition(int position, String caption) {
        ANRTrace.e(11640);
        getPreviewLiveData().setValue(new PreviewTarget(position, caption));
        ANRTrace.a(11640);
    }

    /**
     * Uses postValue, so unlike the preview setters it can be called from any thread.
     */
    public void postBucket(AlbumBucketData bucketData) {
        ANRTrace.e(11637);
        bucketLiveData.postValue(bucketData);
        ANRTrace.a(11637);
    }

    /**
     * Holds either a position or an image. position starts at -1, so an image-based target can be
     * told apart from a position-based one.
     */
    public class PreviewTarget {
        int position = -1;
        CAImageInfo image;
        String caption;

        public PreviewTarget(int position, String caption) {
            this.position = position;
            this.caption = caption;
        }

        public PreviewTarget(CAImageInfo image, String caption) {
            this.image = image;
            this.caption = caption;

        }

        public CAImageInfo getImage() {
            ANRTrace.e(19247);
            CAImageInfo cAImageInfo = image;
            ANRTrace.a(19247);
            return cAImageInfo;
        }

        public int getPosition() {
            ANRTrace.e(19248);
            int i = position;
            ANRTrace.a(19248);
            return i;
        }

        public String getCaption() {
            ANRTrace.e(19246);
            String str = caption;
            ANRTrace.a(19246);
            return str;
        }
    }

    /**
     * An unforced load that is still subject to the three-second throttle. sync selects running
     * inline or in the background.
     */
    public void loadAlbums(boolean sync) {
        ANRTrace.e(11632);
        loadSystemAlbums(false, sync);
        ANRTrace.a(11632);
    }
}
