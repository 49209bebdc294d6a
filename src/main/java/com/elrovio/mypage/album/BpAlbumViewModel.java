/*
 * Keeps the album screen's state in LiveData that observers read: the bucket list, the chosen
 * bucket paired with its filtered images, and busy and count flags. initFromIntent or
 * setAlbumSetting has to run first, because the tracking, filtering, selection and bucket-picking
 * code reads albumSetting and throws while it is unset. loadBuckets queries the buckets on a
 * background task, posts them, picks one and hands it to loadAlbumImages. loadAlbumImages loads
 * that bucket's images, runs them through filterImages and posts the pair. deleteImages removes
 * files off the UI thread, reposts the shorter list and reloads buckets when the bucket ends up
 * empty. The id of the last opened bucket sits in a static field that every instance shares.
 */
package com.elrovio.mypage.album;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.album.provider.BucketInfo;
import com.elrovio.album.provider.MediaStoreHelper;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.repository.XRepository;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.sticker.StickerManager;
import com.elrovio.util.TimeLog;
import com.elrovio.util.MainThread2;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.storage.FileUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;
import app.core.context.AppContext;
import app.toast.ToastUtils;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * View model holding the album's bucket and image state.
 */
public final class BpAlbumViewModel extends AndroidViewModel {
    /**
     * Null until initFromIntent, setAlbumSetting or a direct write sets it; each reader below
     * throws an uninitialized-property exception instead of going on with null.
     */
    @NonNull
    public AlbumSetting albumSetting;

    /**
     * The first half is the current bucket and the second its images; loadAlbumImages posts the
     * list already filtered, deleteImages reposts it minus the deleted images, and loadBuckets
     * reads the bucket to decide whether to keep it.
     */
    @NonNull
    private final MutableLiveData<Pair<BucketInfo, List<CAImageInfo>>> selectedBucketData = new MutableLiveData<>();

    /**
     * Busy flag: deleteImages and selectImage set it true on the UI thread, and the deleteImages
     * task posts it back to false.
     */
    @NonNull
    private final MutableLiveData<Boolean> deleting = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<List<BucketInfo>> bucketList = new MutableLiveData<>();

    /**
     * deleteImages posts the size of the list it was asked to delete here.
     */
    @NonNull
    private final MutableLiveData<Integer> selectedCount = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Boolean> canEdit = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Integer> pageIndex = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();

    /**
     * Measures time since the last bucket load began; loadBuckets resets it when a load starts and
     * refuses a non-forced call while getElapsedTime() is below 3000.
     */
    @NonNull
    private TimeLog timeLog = TimeLog.create();

    /**
     * Stops overlapping bucket queries: set true on the calling thread before the task is queued,
     * and cleared by the task once it has posted its results.
     */
    private boolean loadingBuckets;

    public BpAlbumViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each getter only returns its field, between paired ANRTrace e/a calls that bracket every
     * method body in this class.
     */
    @NonNull
    public final MutableLiveData<List<BucketInfo>> getBucketList() {
        ANRTrace.e(851);
        MutableLiveData<List<BucketInfo>> bucketList = this.bucketList;
        ANRTrace.a(851);
        return bucketList;
    }

    @NonNull
    public final MutableLiveData<Pair<BucketInfo, List<CAImageInfo>>> getSelectedBucketData() {
        ANRTrace.e(849);
        MutableLiveData<Pair<BucketInfo, List<CAImageInfo>>> selectedBucketData = this.selectedBucketData;
        ANRTrace.a(849);
        return selectedBucketData;
    }

    @NonNull
    public final MutableLiveData<Integer> getProgress() {
        ANRTrace.e(854);
        MutableLiveData<Integer> progress = this.progress;
        ANRTrace.a(854);
        return progress;
    }

    @NonNull
    public final MutableLiveData<Boolean> getDeleting() {
        ANRTrace.e(850);
        MutableLiveData<Boolean> deleting = this.deleting;
        ANRTrace.a(850);
        return deleting;
    }

    @NonNull
    public final MutableLiveData<Integer> getSelectedCount() {
        ANRTrace.e(852);
        MutableLiveData<Integer> selectedCount = this.selectedCount;
        ANRTrace.a(852);
        return selectedCount;
    }

    @NonNull
    public final MutableLiveData<Boolean> getCanEdit() {
        ANRTrace.e(853);
        MutableLiveData<Boolean> canEdit = this.canEdit;
        ANRTrace.a(853);
        return canEdit;
    }

    @NonNull
    public final MutableLiveData<Boolean> getLoadingFlag() {
        ANRTrace.e(856);
        MutableLiveData<Boolean> loadingFlag = this.loadingFlag;
        ANRTrace.a(856);
        return loadingFlag;
    }

    @NonNull
    public final MutableLiveData<Integer> getPageIndex() {
        ANRTrace.e(855);
        MutableLiveData<Integer> pageIndex = this.pageIndex;
        ANRTrace.a(855);
        return pageIndex;
    }

    /**
     * Exposes the loadBuckets guard; setting it true from outside makes loadBuckets return early
     * until it is cleared again.
     */
    public final boolean getLoadingBuckets() {
        ANRTrace.e(859);
        boolean loadingBuckets = this.loadingBuckets;
        ANRTrace.a(859);
        return loadingBuckets;
    }

    public final void setLoadingBuckets(boolean loadingBuckets) {
        ANRTrace.e(860);
        this.loadingBuckets = loadingBuckets;
        ANRTrace.a(860);
    }

    /**
     * Must run before anything that reads albumSetting, since it is the only method here that
     * builds a default setting.
     */
    public final void initFromIntent(@NonNull Intent intent) {
        ANRTrace.e(863);
        AlbumSetting albumSetting2;
        Intrinsics.checkNotNullParameter(intent, "intent");

        // A missing extra and an extra of another type both end as null, so the default branch
        // handles both.
        Serializable serializable = intent.getSerializableExtra("EXTRA_ALBUM_SETTING");
        AlbumSetting albumSetting22 = (AlbumSetting) (serializable instanceof AlbumSetting ? serializable : null);
        if (albumSetting22 == null) {
            albumSetting2 = new AlbumSetting();
            // When the source extra equals this fixed label, the default setting moves to source
            // 10 with ads, puzzle, big-photo preview and GIF selection turned off, and picks go to
            // DesktopShortcutSelectCallback; a null or other source keeps the plain defaults.
            if (Intrinsics.areEqual("\u684c\u9762\u5feb\u6377\u65b9\u5f0f", intent.getStringExtra("EXTRA_SOURCE"))) {
                albumSetting2.setSource(10);
                albumSetting2.setNeedShowAd(false);
                albumSetting2.setNeedPuzzle(false);
                albumSetting2.setNeedPreviewBigPhoto(false);
                albumSetting2.setCanSelectGif(false);
                albumSetting2.setOnImageSelectCallback(new DesktopShortcutSelectCallback());
            }
        } else {
            albumSetting2 = albumSetting22;
        }
        albumSetting = albumSetting2;
        // Sticker initialization and the repository notification run on every call, whichever
        // setting was chosen.
        StickerManager.INSTANCE.initialize();
        XRepository.INSTANCE.notifyRepositories(4);
        ANRTrace.a(863);
    }

    /**
     * Logs the edit-click event for the setting's source. Sources 2, 3 and 7 have their own event
     * names and ignore isEdit, while 1 and any unlisted source log the edit or beauty event
     * according to isEdit. Outside code reaches it through trackEditEventFor.
     */
    private final void trackEditEvent(boolean isEdit) {
        ANRTrace.e(873);
        AlbumSetting albumSetting2 = this.albumSetting;
        // This null check fails only before a setting has been assigned; the call throws, so the
        // switch never sees null.
        if (albumSetting2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
        }
        switch (albumSetting2.getSource()) {
            case 1:
                if (isEdit) {
                    AnalyticsAgent2.logSimpleEvent("album_click_edit");
                } else {
                    AnalyticsAgent2.logSimpleEvent("album_clk_beauty");
                }
                break;
            case 2:
                AnalyticsAgent2.logSingleParamEvent("selfiealbum_edit_click", "mode_s", "shoot");
                break;
            case 3:
                AnalyticsAgent2.logSimpleEvent("moviealbum_edit_click");
                break;
            case 7:
                AnalyticsAgent2.logSimpleEvent("group_photo_edit_click");
                break;
            default:
                if (isEdit) {
                    AnalyticsAgent2.logSimpleEvent("album_click_edit");
                } else {
                    AnalyticsAgent2.logSimpleEvent("album_clk_beauty");
                }
                break;
        }
        ANRTrace.a(873);
    }

    /**
     * Source 8 has its own view event here; any source without a case logs the generic one, e.g.
     * source 10 from initFromIntent logs album_photo_view.
     */
    public final void trackPhotoView() {
        ANRTrace.e(874);
        AlbumSetting albumSetting2 = this.albumSetting;
        if (albumSetting2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
        }
        switch (albumSetting2.getSource()) {
            case 1:
                AnalyticsAgent2.logSimpleEvent("album_photo_view");
                break;
            case 2:
                AnalyticsAgent2.logSingleParamEvent("selfiealbum_appr", "mode_s", "shoot");
                break;
            case 3:
                AnalyticsAgent2.logSimpleEvent("moviealbum_appr");
                break;
            case 7:
                AnalyticsAgent2.logSimpleEvent("group_photo_view");
                break;
            case 8:
                AnalyticsAgent2.logSimpleEvent("handover_view");
                break;
            default:
                AnalyticsAgent2.logSimpleEvent("album_photo_view");
                break;
        }
        ANRTrace.a(874);
    }

    /**
     * Same dispatch as trackPhotoView, including a case for source 8.
     */
    public final void trackDeleteClick() {
        ANRTrace.e(875);
        AlbumSetting albumSetting2 = this.albumSetting;
        if (albumSetting2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
        }
        switch (albumSetting2.getSource()) {
            case 1:
                AnalyticsAgent2.logSimpleEvent("album_photo_del");
                break;
            case 2:
                AnalyticsAgent2.logSimpleEvent("selfiealbum_delete_click");
                break;
            case 3:
                AnalyticsAgent2.logSimpleEvent("moviealbum_delete_click");
                break;
            case 7:
                AnalyticsAgent2.logSimpleEvent("group_photo_delete_click");
                break;
            case 8:
                AnalyticsAgent2.logSimpleEvent("handover_delete_click");
                break;
            default:
                AnalyticsAgent2.logSimpleEvent("album_photo_del");
                break;
        }
        ANRTrace.a(875);
    }

    /**
     * There is no case for source 8 here, so it logs album_photo_share, as do source 1 and any
     * unlisted source.
     */
    public final void trackShareClick() {
        ANRTrace.e(877);
        AlbumSetting albumSetting2 = this.albumSetting;
        if (albumSetting2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
        }
        switch (albumSetting2.getSource()) {
            case 1:
                AnalyticsAgent2.logSimpleEvent("album_photo_share");
                break;
            case 2:
                AnalyticsAgent2.logSimpleEvent("selfiealbum_share_click");
                break;
            case 3:
                AnalyticsAgent2.logSimpleEvent("moviealbum_share_click");
                break;
            case 7:
                AnalyticsAgent2.logSimpleEvent("group_photo_share_click");
                break;
            default:
                AnalyticsAgent2.logSimpleEvent("album_photo_share");
                break;
        }
        ANRTrace.a(877);
    }

    /**
     * Sources 2, 3 and 7 get their own back event; 1, 8, 10 and any other source log
     * album_page_back.
     */
    public final void trackBackClick() {
        ANRTrace.e(876);
        AlbumSetting albumSetting2 = this.albumSetting;
        if (albumSetting2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
        }
        switch (albumSetting2.getSource()) {
            case 1:
                AnalyticsAgent2.logSimpleEvent("album_page_back");
                break;
            case 2:
                AnalyticsAgent2.logSimpleEvent("selfiealbum_back_click");
                break;
            case 3:
                AnalyticsAgent2.logSimpleEvent("moviealbum_back_click");
                break;
            case 7:
                AnalyticsAgent2.logSimpleEvent("group_photo_back_click");
                break;
            default:
                AnalyticsAgent2.logSimpleEvent("album_page_back");
                break;
        }
        ANRTrace.a(876);
    }

    /**
     * Source 2 adds the mode_s=shoot parameter, as it does in trackPhotoView and trackEditEvent.
     */
    public final void trackSwipe() {
        ANRTrace.e(878);
        AlbumSetting albumSetting2 = this.albumSetting;
        if (albumSetting2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
        }
        switch (albumSetting2.getSource()) {
            case 1:
                AnalyticsAgent2.logSimpleEvent("album_photo_view_side");
                break;
            case 2:
                AnalyticsAgent2.logSingleParamEvent("selfiealbum_swipe", "mode_s", "shoot");
                break;
            case 3:
                AnalyticsAgent2.logSimpleEvent("moviealbum_swipe");
                break;
            case 7:
                AnalyticsAgent2.logSimpleEvent("group_photo_swipe");
                break;
            case 8:
                AnalyticsAgent2.logSimpleEvent("handover_swipe");
                break;
            default:
                AnalyticsAgent2.logSimpleEvent("album_photo_view_side");
                break;
        }
        ANRTrace.a(878);
    }

    /**
     * setValue is used below, which is why this must run on the UI thread. A null list returns
     * before the busy flag is touched; any other list, even an empty one, raises the flag and
     * hands the work to the albumDelete task.
     */
    @UiThread
    public final void deleteImages(@Nullable List<? extends CAImageInfo> list) {
        ANRTrace.e(868);
        if (list == null) {
            ANRTrace.a(868);
            return;
        }

        // The busy flag is set on the UI thread before the background work starts. Every path
        // of the background work resets it, via postValue.
        deleting.setValue(true);
        TaskExecutor.execute(new NamedTask("albumDelete") {
            @Override
            public void execute() {
                ANRTrace.e(5378);
                // An empty list needs no file work, so only the flag is cleared.
                if (list.isEmpty()) {
                    BpAlbumViewModel.this.getDeleting().postValue(false);
                    ANRTrace.a(5378);
                    return;
                }
                // Both halves of the selected pair must be present or nothing is deleted; getValue
                // returns the last value set on the main thread, not one still pending from
                // postValue.
                Pair pair = (Pair) BpAlbumViewModel.this.getSelectedBucketData().getValue();
                List images = pair != null ? (List) pair.getSecond() : null;
                Pair pair2 = (Pair) BpAlbumViewModel.this.getSelectedBucketData().getValue();
                BucketInfo bucketInfo = pair2 != null ? (BucketInfo) pair2.getFirst() : null;
                if (images == null || bucketInfo == null) {
                    BpAlbumViewModel.this.getDeleting().postValue(false);
                    ANRTrace.a(5378);
                    return;
                }
                // The copy makes the posted value a new list and leaves the list that observers
                // already hold unchanged; removeAll drops every entry that equals a deleted item
                // under CAImageInfo's equals.
                List<CAImageInfo> arrayList = new ArrayList<>(images);
                arrayList.removeAll(list);
                for (CAImageInfo caImageInfo : list) {
                    // A null entry throws here, so files of earlier entries are already gone and
                    // none of the posts below run.
                    if (caImageInfo == null) {
                        Intrinsics.throwNpe();
                    }
                    // Each path goes both to FileUtils.deleteFile and to
                    // MediaStoreHelper.deleteImageByPath.
                    FileUtils.deleteFile(caImageInfo.getImagePath());
                    MediaStoreHelper.deleteImageByPath(AppContext.getContext(), caImageInfo.getImagePath());
                }
                // The shorter list is posted even when empty; e.g. deleting 3 of 3 images posts an
                // empty list for this bucket before the reload below picks another bucket.
                BpAlbumViewModel.this.getSelectedBucketData().postValue(new Pair(bucketInfo, arrayList));
                if (arrayList.isEmpty()) {
                    // The emptied bucket is passed as skipDirId with force true, so the
                    // elapsed-time check is bypassed and loadBuckets does not keep this bucket; it
                    // still returns early if a load is running or permission is missing.
                    BpAlbumViewModel.this.loadBuckets(null, bucketInfo.getDirID(), true);
                }
                BpAlbumViewModel.this.getDeleting().postValue(false);
                // The count posted is the number of images passed in for deletion.
                BpAlbumViewModel.this.getSelectedCount().postValue(list.size());
                ANRTrace.a(5378);
            }
        });
        ANRTrace.a(868);
    }

    /**
     * Returns sourceData itself when both filters are empty; otherwise it returns a new list that
     * keeps, in order, the images passing the prefix test and the time test. loadAlbumImages calls
     * it from its background task.
     */
    @NonNull
    public final List<CAImageInfo> filterImages(@NonNull List<? extends CAImageInfo> sourceData) {
        ANRTrace.e(869);
        Intrinsics.checkNotNullParameter(sourceData, "sourceData");
        AlbumSetting albumSetting2 = this.albumSetting;
        if (albumSetting2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
        }
        if (TextUtils.isEmpty(albumSetting2.getFilterPathPrefix())) {
            AlbumSetting albumSetting3 = this.albumSetting;
            if (albumSetting3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
            }
            if (TextUtils.isEmpty(albumSetting3.getFilterPathTime())) {
                ANRTrace.a(869);
                return (List) sourceData;
            }
        }
        List<CAImageInfo> arrayList = new ArrayList<>();
        Iterator it = ((Iterable) sourceData).iterator();
        while (it.hasNext()) {
            CAImageInfo next = (CAImageInfo) it.next();
            AlbumSetting albumSetting4 = this.albumSetting;
            if (albumSetting4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
            }

            // The prefix test is case-sensitive (ignoreCase false); a path without the prefix is
            // dropped before the time test.
            if (!TextUtils.isEmpty(albumSetting4.getFilterPathPrefix())) {
                String imagePath = next.getImagePath();
                // With a prefix set, a null image path throws here instead of being skipped.
                Intrinsics.checkNotNullExpressionValue(imagePath, "caImageInfo.imagePath");
                AlbumSetting albumSetting5 = this.albumSetting;
                if (albumSetting5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
                }
                if (!kotlin.text.StringsKt.startsWith(imagePath, albumSetting5.getFilterPathPrefix(), false)) {
                    continue;
                }
            }
            AlbumSetting albumSetting6 = this.albumSetting;
            if (albumSetting6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
            }
            // The time test compares the whole image path with filterPathTime as strings and keeps
            // paths that sort equal or later; e.g. with filterPathTime "b", "c/x.jpg" is kept and
            // "a/x.jpg" dropped. A null path yields -1 and is dropped.
            if (!TextUtils.isEmpty(albumSetting6.getFilterPathTime())) {
                String imagePath2 = next.getImagePath();
                int compareTo = imagePath2 != null ? (imagePath2.compareTo(albumSetting6.getFilterPathTime())) : -1;
                if (compareTo >= 0) {
                    arrayList.add(next);
                }
            } else {
                arrayList.add(next);
            }
        }
        ANRTrace.a(869);
        return arrayList;
    }

    /**
     * load picture buckets
     */
    public final void loadBuckets(@Nullable String preferredDirId, @Nullable String skipDirId, boolean force) {
        ANRTrace.e(864);
        // Returns without loading when the storage read permission is not granted (a result other
        // than 0), when a load is running, or when less than 3000 has elapsed and force is false;
        // e.g. elapsed 1200 with force false returns, while elapsed 1200 with force true loads.
        if (PermissionUtil.checkPermission(AppContext.getContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0 || loadingBuckets || !(timeLog.getElapsedTime() >= 3000 || force)) {
            ANRTrace.a(864);
            return;
        }
        // The timer reset and the guard both happen before the task is queued, so a second call
        // straight after this one returns early.
        timeLog.reset();
        loadingBuckets = true;
        TaskExecutor.execute(new NamedTask("loadBucket") {
            @Override
            public void execute() {
                ANRTrace.e(22724);
                // The list is posted even when null or empty, in which case no bucket is chosen
                // and selectedBucketData keeps its old value.
                List<BucketInfo> bucketInfos = MediaStoreHelper.getBucketInfos(AppContext.getContext());
                BpAlbumViewModel.this.getBucketList().postValue(bucketInfos);
                if (!(bucketInfos == null || bucketInfos.isEmpty())) {
                    // Keep the current bucket unless it is the skipped one, else fall back to the last or preferred bucket.
                    Pair<BucketInfo, List<CAImageInfo>> selected = BpAlbumViewModel.this.getSelectedBucketData().getValue();
                    BucketInfo currentBucket = selected != null ? selected.getFirst() : null;
                    String currentDirId = currentBucket != null ? currentBucket.getDirID() : null;
                    String dirId;
                    // With nothing selected yet, or with the selected bucket equal to skipDirId,
                    // the choice falls through; defaultSelectLastBucket then takes the static id
                    // last stored by loadAlbumImages, even one stored by another instance.
                    if (selected != null && !Intrinsics.areEqual(skipDirId, currentDirId)) {
                        dirId = currentDirId;
                    } else if (BpAlbumViewModel.this.getAlbumSetting().getDefaultSelectLastBucket()) {
                        dirId = BpAlbumViewModel.companion.getLastBucketDirId();
                    } else {
                        dirId = preferredDirId;
                    }
                    BucketInfo bucketInfo = null;
                    Iterator<BucketInfo> it = bucketInfos.iterator();
                    // A linear search by dir id; when no bucket in the fresh list matches dirId,
                    // the first bucket is used.
                    while (it.hasNext()) {
                        BucketInfo next = it.next();
                        if (Intrinsics.areEqual(next.getDirID(), dirId)) {
                            bucketInfo = next;
                            break;
                        }
                    }
                    if (bucketInfo == null) {
                        bucketInfo = bucketInfos.get(0);
                    }
                    // The default helper with mask 2 sets runSync to false, so images load on a
                    // separate queued task and loadingBuckets is cleared below before that load
                    // finishes.
                    BpAlbumViewModel.loadAlbumImages$default(BpAlbumViewModel.this, bucketInfo, false, 2, null);
                }
                // Cleared whether or not any buckets were found.
                BpAlbumViewModel.this.setLoadingBuckets(false);
                ANRTrace.a(22724);
            }
        });
        ANRTrace.a(864);
    }

    /**
     * Checks the image ratio and passes a valid image to the select callback.
     */
    public final void validateAndSelectImage(@NonNull Activity activity, @NonNull CAImageInfo imageInfo) {
        ANRTrace.e(872);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(imageInfo, "caImageInfo");
        // The image path, its GIF flag and a ratio limit of 5.0 go to the check, which reports
        // back through onResult.
        AlbumImageUtils.checkImageRatio(imageInfo.getImagePath(), imageInfo.isGif(), 5.0f, new AlbumImageUtils.ImageCheckCallback() {
            @Override
            public final void onResult(int code, String message) {
                ANRTrace.e(17861);
                // Code 0 passes the image to the setting's select callback, code 2 shows the
                // bad-image toast, and any other nonzero code shows the unsupported-ratio toast;
                // the toasts go through the main handler so they show on the main thread,
                // whichever thread delivers the result.
                if (code != 0) {
                    if (code != 2) {
                        MainThread2.getMainHandler().post(ShowRatioNotSupportedToast.INSTANCE);
                    } else {
                        MainThread2.getMainHandler().post(ShowImageBadToast.INSTANCE);
                    }
                } else {
                    OnImageSelectCallback onImageSelectCallback = BpAlbumViewModel.this.getAlbumSetting().getOnImageSelectCallback();
                    // With no callback in the setting, an image that passes the check leads to
                    // nothing.
                    if (onImageSelectCallback != null) {
                        onImageSelectCallback.onImageSelect(activity, new AlbumJumpInfo(BpAlbumViewModel.this.getAlbumSetting(), imageInfo, null, 0, 12, null));
                    }
                }
                ANRTrace.a(17861);
            }
        });
        ANRTrace.a(872);
    }

    /**
     * Selects an image from the album, rejecting GIFs and checking faces when the album setting asks for it.
     */
    public final void selectImage(@NonNull final Activity activity, @NonNull final CAImageInfo caImageInfo, boolean isEdit) {
        // The GIF check comes first; only an image that passes it raises the busy flag and starts
        // a task.
        ANRTrace.e(870);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(caImageInfo, "caImageInfo");
        AlbumSetting albumSetting2 = this.albumSetting;
        if (albumSetting2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
        }
        // GIF refusal depends on the setting; e.g. the source-10 setting built in initFromIntent
        // turns GIF selection off, so every GIF is refused with a toast.
        if (!albumSetting2.getCanSelectGif() && caImageInfo.isGif()) {
            ToastUtils.showShortFormatted(activity.getString(ResSTRING.this_is_gif));
            ANRTrace.a(870);
            return;
        }
        AlbumSetting albumSetting3 = this.albumSetting;
        if (albumSetting3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
        }

        // Either face flag sends the image through runEditFaceImageTask with a FaceCheckCallback,
        // and with neither it goes through runEditImageTask with an UploadCallback. deleting is
        // set true first as the busy indicator and is not cleared in this method.
        if (albumSetting3.getNeedHasFace() || albumSetting3.getNeedOnlyOneFace()) {
            this.deleting.setValue(true);
            AlbumImageUtils.runEditFaceImageTask(activity, caImageInfo.getImagePath(), new FaceCheckCallback(activity, this, caImageInfo, activity, isEdit));
        } else {
            this.deleting.setValue(true);
            AlbumImageUtils.runEditImageTask(activity, caImageInfo.getImagePath(), new UploadCallback(activity, this, caImageInfo, activity, isEdit));
        }
        ANRTrace.a(870);
    }

    /**
     * load album images for specific bucket.
     */
    public final void loadAlbumImages(@NonNull final BucketInfo bucketInfo, boolean runSync) {
        // runSync true runs the load on the caller's thread and blocks it; false queues it on
        // TaskExecutor. Either way the result arrives later through postValue.
        ANRTrace.e(866);
        Intrinsics.checkNotNullParameter(bucketInfo, "info");
        NamedTask loadTask = new NamedTask("loadAlbumData") {
            @Override
            public void execute() {
                ANRTrace.e(36201);
                List caImageInfoList = CAImageInfo.fromImageInfoList(MediaStoreHelper.getBucketImages(((AndroidViewModel) BpAlbumViewModel.this).getApplication(), bucketInfo.getDirID()));
                BpAlbumViewModel.Companion companion = BpAlbumViewModel.companion;
                String dirID = bucketInfo.getDirID();
                Intrinsics.checkNotNullExpressionValue(dirID, "info.dirID");
                // The id is stored in the static field before posting, so a later loadBuckets with
                // defaultSelectLastBucket reopens this bucket, even in a new view model instance.
                companion.setLastBucketDirId(dirID);
                MutableLiveData selectedBucketData = BpAlbumViewModel.this.getSelectedBucketData();
                BucketInfo info = bucketInfo;
                BpAlbumViewModel bpAlbumViewModel = BpAlbumViewModel.this;
                Intrinsics.checkNotNullExpressionValue(caImageInfoList, "caImageInfoList");
                // The filtered list is what gets posted, so deleteImages later works from it.
                selectedBucketData.postValue(new Pair(info, bpAlbumViewModel.filterImages(caImageInfoList)));
                ANRTrace.a(36201);
            }
        };
        if (runSync) {
            loadTask.run();
        } else {
            TaskExecutor.execute(loadTask);
        }
        ANRTrace.a(866);
    }

    @NonNull
    public final AlbumSetting getAlbumSetting() {
        ANRTrace.e(857);
        AlbumSetting albumSetting2 = this.albumSetting;
        if (albumSetting2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumSetting");
        }
        ANRTrace.a(857);
        return albumSetting2;
    }

    public final void setAlbumSetting(@NonNull AlbumSetting albumSetting2) {
        ANRTrace.e(858);
        Intrinsics.checkNotNullParameter(albumSetting2, "<set-?>");
        this.albumSetting = albumSetting2;
        ANRTrace.a(858);
    }

    @NonNull
    public final TimeLog getTimeLog() {
        ANRTrace.e(861);
        TimeLog timeLog = this.timeLog;
        ANRTrace.a(861);
        return timeLog;
    }

    /**
     * Replacing the timer changes when the next non-forced loadBuckets may run.
     */
    public final void setTimeLog(@NonNull TimeLog timeLog) {
        ANRTrace.e(862);
        Intrinsics.checkNotNullParameter(timeLog, "<set-?>");
        this.timeLog = timeLog;
        ANRTrace.a(862);
    }

    /**
     * Default-argument helper where each mask bit resets one parameter: bit 1 preferredDirId, bit
     * 2 skipDirId, bit 4 force; e.g. mask 7 calls loadBuckets(null, null, false).
     */
    public static /* synthetic */ void loadBuckets$default(BpAlbumViewModel viewModel, String preferredDirId, String skipDirId, boolean force, int mask, Object marker) {
        ANRTrace.e(865);
        if ((mask & 1) != 0) {
            preferredDirId = null;
        }
        if ((mask & 2) != 0) {
            skipDirId = null;
        }
        if ((mask & 4) != 0) {
            force = false;
        }
        viewModel.loadBuckets(preferredDirId, skipDirId, force);
        ANRTrace.a(865);
    }

    /**
     * Only runSync has a default: mask bit 2 sets it to false, as loadBuckets' task uses it.
     */
    public static /* synthetic */ void loadAlbumImages$default(BpAlbumViewModel viewModel, BucketInfo bucketInfo, boolean runSync, int mask, Object marker) {
        ANRTrace.e(867);
        if ((mask & 2) != 0) {
            runSync = false;
        }
        viewModel.loadAlbumImages(bucketInfo, runSync);
        ANRTrace.a(867);
    }

    /**
     * Mask bit 4 resets isEdit to false before delegating.
     */
    public static /* synthetic */ void selectImage$default(BpAlbumViewModel viewModel, Activity activity, CAImageInfo cAImageInfo, boolean isEdit, int mask, Object marker) {
        ANRTrace.e(871);
        if ((mask & 4) != 0) {
            isEdit = false;
        }
        viewModel.selectImage(activity, cAImageInfo, isEdit);
        ANRTrace.a(871);
    }

    /**
     * Static bridge to the private trackEditEvent, so code outside the class can log the edit
     * event.
     */
    public static final /* synthetic */ void trackEditEventFor(BpAlbumViewModel viewModel, boolean isEdit) {
        ANRTrace.e(880);
        viewModel.trackEditEvent(isEdit);
        ANRTrace.a(880);
    }

    /**
     * Read and written through Companion; the value is static, so every instance shares it and it
     * outlives any single view model.
     */
    @NonNull
    public static final /* synthetic */ String getLastBucketDirId() {
        ANRTrace.e(881);
        String lastBucketDirId = BpAlbumViewModel.lastBucketDirId;
        ANRTrace.a(881);
        return lastBucketDirId;
    }

    public static final /* synthetic */ void setLastBucketDirId(@NonNull String lastBucketDirId) {
        ANRTrace.e(882);
        BpAlbumViewModel.lastBucketDirId = lastBucketDirId;
        ANRTrace.a(882);
    }

    /** Drops the loaded bucket and image lists when the album closes, so they are not kept alive. */
    public final void releaseResources() {
        // setValue needs the main thread; observers then receive null for both the bucket list and
        // the selected pair and must cope with that.
        getBucketList().setValue(null);
        getSelectedBucketData().setValue(null);
    }

    /** Position of the image opened in the big-photo view; the puzzle's select button adds it. */
    private final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

    /** True while the preview is in its black (full-screen) state; the puzzle controls hide then. */
    private final MutableLiveData<Boolean> blackState = new MutableLiveData<>();

    /** True tears the album's ad banner down, false reloads it. */
    private final MutableLiveData<Boolean> adShowLiveData = new MutableLiveData<>();

    public final MutableLiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public final MutableLiveData<Boolean> getBlackState() {
        return blackState;
    }

    public final MutableLiveData<Boolean> getAdShowLiveData() {
        return adShowLiveData;
    }

    public static final Companion companion;

    @NonNull
    private static String lastBucketDirId;

    static {
        ANRTrace.e(879);
        companion = new Companion(null);
        lastBucketDirId = "";
        ANRTrace.a(879);
    }

    /**
     * Gives instance-style access to the shared last-bucket id for loadBuckets and
     * loadAlbumImages; its setter rejects null through checkNotNullParameter.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NonNull
        public final String getLastBucketDirId() {
            ANRTrace.e(7837);
            String lastBucketDirId = BpAlbumViewModel.getLastBucketDirId();
            ANRTrace.a(7837);
            return lastBucketDirId;
        }

        public final void setLastBucketDirId(@NonNull String str) {
            ANRTrace.e(7838);
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            BpAlbumViewModel.setLastBucketDirId(str);
            ANRTrace.a(7838);
        }
    }
}
