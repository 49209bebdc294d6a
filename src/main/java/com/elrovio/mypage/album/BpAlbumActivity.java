/*
 * Displays the images of a selected bucket in a grid and turns each tap into a direct selection,
 * an edit check or a full-size preview. onCreate inflates the data-binding layout and then runs,
 * in order, the LiveData subscriptions, view setup, component registration and the storage
 * permission request; granting that permission loads the buckets. The lazily created view model
 * holds the album settings consulted throughout, and its bucket, progress and deleting values
 * drive the adapter and title. Back presses go first to the components, then to the open preview,
 * and only then leave the screen.
 */
package com.elrovio.mypage.album;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.album.provider.BucketInfo;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.ActivityBpAlbumBinding;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.mypage.AlbumHelper;
import com.elrovio.mypage.GalleryShortcutDecoration;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.BitmapUtils;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;
import app.settings.AlbumConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 相册展示类
 */

public final class BpAlbumActivity extends BaseActivity {
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final Companion companion;

    /**
     * Assigned in onCreate from DataBindingUtil; every view access in this class goes through it,
     * so none of the init methods may run before that assignment.
     */
    @NonNull
    public ActivityBpAlbumBinding viewBinding;

    /**
     * The first getValue runs ViewModelInitializer, which fetches the model and feeds it the
     * launch Intent; later calls return that same instance.
     */
    @NonNull
    private final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this));

    /**
     * Filled once by initComponents; the insertion order decides which component gets the first
     * chance to consume a back press.
     */
    private final ArrayList<BaseAlbumComponent> components = new ArrayList<>();

    /**
     * The same instance is handed to BigPhotoTransitionHelper, so the mode, selected position and
     * visibility set here are what the preview and isAlbumVisible see.
     */
    @NonNull
    private AlbumHelper albumHelper = new AlbumHelper();

    /**
     * Created in initViews; openPreview and reportImpression dereference it, so they depend on
     * initViews having run.
     */
    private BigPhotoTransitionHelper bigPhotoHelper;

    /**
     * Set in initPermissionRequester; onRequestPermissionsResult forwards to it only once it
     * exists.
     */
    private AlbumImageUtils.StoragePermissionHelper permissionRequester;

    /**
     * Assigned at the end of setupRecyclerView; getAlbumAdapter throws if it is read earlier.
     */
    @NonNull
    public CommonAlbumAdapter albumAdapter;
    /**
     * Created on the first findCachedView call and maps view ids to looked-up views.
     */
    private HashMap viewCache;

    static {
        // Here and in most methods below the body is wrapped by ANRTrace.enter and ANRTrace.exit
        // with the same integer, and each early return calls exit before leaving, so any new
        // return path must do the same.
        ANRTrace.enter(1730);
        companion = new Companion(null);
        ANRTrace.exit(1730);
    }

    public BpAlbumActivity() {
    }

    /**
     * Static bridge that lets the bucket observer created in observeViewModel reach the private
     * showAlbumContent.
     */
    public static final void access$showAlbumContent(BpAlbumActivity bpAlbumActivity, Pair pair) {
        ANRTrace.enter(1731);
        bpAlbumActivity.showAlbumContent(pair);
        ANRTrace.exit(1731);
    }

    /**
     * Builds the adapter and decides what a tap does: a source setting of 12 always validates and
     * selects; action 0, an uploaded image or a crop requirement runs the async edit check and
     * then may preview; any other tap selects the image directly.
     */
    private final void setupRecyclerView() {
        ANRTrace.enter(1721);
        CommonAlbumAdapter albumAdapter = new CommonAlbumAdapter(this);
        // Badges are shown only when the settings ask for a big-photo preview.
        albumAdapter.setShowBadge(getViewModel().getAlbumSetting().getNeedPreviewBigPhoto());
        albumAdapter.setItemListener(new CommonAlbumAdapter.OnItemActionListener() {
            @Override
            public final void onAction(int action, int position, @NonNull CAImageInfo info, @NonNull View v) {
                ANRTrace.enter(37812);
                Intrinsics.checkNotNullParameter(info, "info");
                Intrinsics.checkNotNullParameter(v, "v");
                // A source value of 12 skips the action, upload and crop tests entirely.
                if (BpAlbumActivity.this.getViewModel().getAlbumSetting().getSource() == 12) {
                    BpAlbumActivity.this.getViewModel().validateAndSelectImage(BpAlbumActivity.this, info);
                    ANRTrace.exit(37812);
                } else if (action == 0 || info.isUploaded() || BpAlbumActivity.this.getViewModel().getAlbumSetting().getNeedCrop()) {
                    // This call comes before the async check and runUiAction is the first step of
                    // the callback, so the two bracket the check whatever code it returns.
                    BpAlbumActivity.this.runOnUiThreadTask();
                    AlbumImageUtils.runEditImageTask(BpAlbumActivity.this, info.getImagePath(), new AlbumImageUtils.ImageCheckCallback() {
                        @Override
                        public final void onResult(int code, @Nullable String msg) {
                            ANRTrace.enter(9919);
                            BpAlbumActivity.this.runUiAction();
                            // Any non-zero result code ends the tap with nothing else done.
                            if (code != 0) {
                                ANRTrace.exit(9919);
                                return;
                            }
                            // Reaching this branch means a non-zero action on an image that is not
                            // uploaded, which only entered the check because crop was needed;
                            // action 0 or uploaded images take the else branch.
                            if (action != 0 && !info.isUploaded()) {
                                if (BpAlbumActivity.this.getViewModel().getAlbumSetting().getNeedCrop()) {
                                    int[] size;
                                    // Missing dimensions (zero or negative) are read from the
                                    // file; if that lookup returns null the old values remain and
                                    // the size test below rejects the image.
                                    if (info.getWidth() <= 0 || info.getHeight() <= 0) {
                                        size = BitmapUtils.getFileImageSize(info.getImagePath());
                                        if (size != null) {
                                            info.setWidth(size[0]);
                                            info.setHeight(size[1]);
                                        }
                                    }
                                    // Either side below 150 rejects the image with a toast, e.g.
                                    // 149 by 2000 fails while 150 by 150 passes.
                                    if (info.getWidth() < 150 || info.getHeight() < 150) {
                                        ToastUtils.postShortRes(ResSTRING.pic_to_small);
                                        ANRTrace.exit(9919);
                                        return;
                                    }
                                    // The mode is stored on the shared helper before openPreview
                                    // so the preview sees it; the uploaded or action-0 branch uses
                                    // mode 2 instead, and only when crop is needed.
                                    BpAlbumActivity.this.getAlbumHelper().setMode(1);
                                    BpAlbumActivity.this.openPreview(position, info, v);
                                }
                            } else {
                                AnalyticsAgent2.logSimpleEvent("album_clk_amplify");
                                if (BpAlbumActivity.this.getViewModel().getAlbumSetting().getNeedCrop()) {
                                    BpAlbumActivity.this.getAlbumHelper().setMode(2);
                                }
                                BpAlbumActivity.this.openPreview(position, info, v);
                            }
                            ANRTrace.exit(9919);
                        }
                    });
                    ANRTrace.exit(37812);
                } else {
                    // Taps that are neither action 0, nor on an uploaded image, nor under a crop
                    // requirement select the image straight away with no edit check.
                    BpAlbumViewModel.selectImage$default(BpAlbumActivity.this.getViewModel(), BpAlbumActivity.this, info, false, 4, null);
                    ANRTrace.exit(37812);
                }
            }
        });
        // Assigned only after the listener is attached, so any tap already sees a fully configured
        // adapter.
        this.albumAdapter = albumAdapter;
        // A source value of 10 adds the shortcut decoration ahead of the grid spacing decoration.
        if (getViewModel().getAlbumSetting().getSource() == 10) {
            viewBinding.albumList.addItemDecoration(new GalleryShortcutDecoration(this));
        }
        viewBinding.albumList.addItemDecoration(new GridSpacingDecoration());
        viewBinding.albumList.setAdapter(albumAdapter);
        // Binds the custom scroll bar to the list so it follows the list's scrolling.
        viewBinding.scrollBar.setRecyclerView(viewBinding.albumList);
        ANRTrace.exit(1721);
    }

    /**
     * Three components are always created and the puzzle one only when the settings ask for it;
     * registering each as a lifecycle observer lets them follow this activity's lifecycle from
     * onCreate onward.
     */
    private final void initComponents() {
        ANRTrace.enter(1718);
        components.add(new BucketComponent(this));
        components.add(new MoreComponent(this));
        components.add(new AdComponent(this));
        if (getViewModel().getAlbumSetting().getNeedPuzzle()) {
            components.add(new PuzzleComponent(this));
        }
        for (BaseAlbumComponent lifecycleObserver : components) {
            getLifecycle().addObserver(lifecycleObserver);
        }
        ANRTrace.exit(1718);
    }

    /**
     * A null pair or an empty image list hides the title (visibility 8) and leaves the grid
     * unchanged; otherwise the title shows the bucket's directory name, is enabled and made
     * visible (0), and the list jumps to the top only when updateImages reports a change.
     */
    private final void showAlbumContent(Pair<? extends BucketInfo, ? extends List<? extends CAImageInfo>> selectedBucket) {
        ANRTrace.enter(1723);
        if (selectedBucket != null && !(selectedBucket.getSecond())
                .isEmpty()) {
            TextView textView = viewBinding.cbAlbumTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.cbAlbumTitle");
            textView.setText(selectedBucket.getFirst()
                    .getDirName());
            textView = viewBinding.cbAlbumTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.cbAlbumTitle");
            textView.setEnabled(true);
            textView = viewBinding.cbAlbumTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.cbAlbumTitle");
            textView.setVisibility(0);
            if (albumAdapter.updateImages((List) selectedBucket.getSecond())) {
                viewBinding.albumList.scrollToPosition(0);
            }
        } else {
            TextView textView = viewBinding.cbAlbumTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.cbAlbumTitle");
            textView.setVisibility(8);
        }
        ANRTrace.exit(1723);
    }

    /**
     * Bit 2 of the mask replaces the image info with null and bit 4 replaces the view;
     * initPermissionRequester passes 6, so the call becomes openPreview(0, null, null).
     */
    public static void openPreviewDefault$default(BpAlbumActivity bpAlbumActivity, int i, CAImageInfo cAImageInfo, View view, int obj, Object obj2) {
        ANRTrace.enter(1726);
        if ((obj & 2) != 0) {
            cAImageInfo = null;
        }
        if ((obj & 4) != 0) {
            view = null;
        }
        bpAlbumActivity.openPreview(i, cAImageInfo, view);
        ANRTrace.exit(1726);
    }

    /**
     * Empties the map but keeps it; does nothing if no view was ever looked up.
     */
    public void clearViewCache() {
        ANRTrace.enter(1733);
        if (viewCache != null) {
            viewCache.clear();
        }
        ANRTrace.exit(1733);
    }

    /**
     * Looks each id up once and then serves it from the map; a null lookup result is stored, but
     * since get then returns null the next call searches again.
     */
    public View findCachedView(int i) {
        ANRTrace.enter(1732);
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        Object view = viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        ANRTrace.exit(1732);
        return (View) view;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // 延迟创建 ViewModel，并用启动 Intent 初始化
    private static final class ViewModelInitializer extends Lambda implements Function0 {
        private final BpAlbumActivity activity;

        ViewModelInitializer(BpAlbumActivity activity) {
            super(0);
            this.activity = activity;
        }

        /**
         * ViewModelProvider scoped to this activity hands back an existing model if one exists,
         * yet initFromIntent still runs here because the lazy calls this once per activity
         * instance.
         */
        @NonNull
        public final BpAlbumViewModel createViewModel() {
            ANRTrace.enter(37728);
            BpAlbumViewModel model = new ViewModelProvider(activity).get(BpAlbumViewModel.class);
            Intent intent = activity.getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            model.initFromIntent(intent);
            ANRTrace.exit(37728);
            return model;
        }

        @Override
        public Object invoke() {
            ANRTrace.enter(37727);
            BpAlbumViewModel model = createViewModel();
            ANRTrace.exit(37727);
            return model;
        }
    }

    /**
     * Reverses openPreview: dismisses the big photo and sets canEdit to false, and logs an album
     * impression; onBackPressed calls it when closePreview returns false.
     */
    public final void reportImpression() {
        ANRTrace.enter(1727);
        AnalyticsAgent2.logSimpleEvent("album_impression");
        bigPhotoHelper.dismiss();
        getViewModel().getCanEdit().setValue(Boolean.FALSE);
        ANRTrace.exit(1727);
    }

    @NonNull
    public final CommonAlbumAdapter getAlbumAdapter() {
        ANRTrace.enter(1711);
        CommonAlbumAdapter commonAlbumAdapter = albumAdapter;
        // Intrinsics.throwUninitializedPropertyAccessException raises an uninitialised-property error, so calling this before
        // setupRecyclerView fails rather than returning null.
        if (commonAlbumAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
        }
        ANRTrace.exit(1711);
        return commonAlbumAdapter;
    }

    @NonNull
    public final AlbumHelper getAlbumHelper() {
        ANRTrace.enter(1709);
        AlbumHelper albumHelper = this.albumHelper;
        ANRTrace.exit(1709);
        return albumHelper;
    }

    @NonNull
    public final ActivityBpAlbumBinding getViewBinding() {
        ANRTrace.enter(1706);
        ActivityBpAlbumBinding activityBpAlbumBinding = viewBinding;
        if (activityBpAlbumBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        ANRTrace.exit(1706);
        return activityBpAlbumBinding;
    }

    @NonNull
    public final BpAlbumViewModel getViewModel() {
        ANRTrace.enter(1708);
        BpAlbumViewModel bpAlbumViewModel = (BpAlbumViewModel) viewModel.getValue();
        ANRTrace.exit(1708);
        return bpAlbumViewModel;
    }

    /**
     * Registers three observers tied to this activity; LiveData delivers only once the lifecycle
     * is started, so by the first delivery onCreate has finished and initViews has created the
     * adapter these observers use.
     */
    public final void observeViewModel() {
        ANRTrace.enter(1719);
        BpAlbumViewModel viewModel = getViewModel();
        viewModel.getDeleting().observe(this, new Observer<Boolean>() {
            public final void onDeletingChanged(Boolean bl) {
                ANRTrace.enter(24375);
                // areEqual against TRUE treats a null value as false, so null calls runUiAction.
                if (Intrinsics.areEqual(bl, Boolean.TRUE)) {
                    BpAlbumActivity.this.runOnUiThreadTask();
                } else {
                    BpAlbumActivity.this.runUiAction();
                }
                ANRTrace.exit(24375);
            }

            @Override
            public void onChanged(Boolean value) {
                ANRTrace.enter(24374);
                onDeletingChanged(value);
                ANRTrace.exit(24374);
            }
        });
        viewModel = getViewModel();
        viewModel.getSelectedBucketData().observe(this, new Observer<Pair<? extends BucketInfo, ? extends List<? extends CAImageInfo>>>() {
            public final void onBucketChanged(Pair<? extends BucketInfo, ? extends List<? extends CAImageInfo>> pair) {
                ANRTrace.enter(23292);
                BpAlbumActivity.access$showAlbumContent(BpAlbumActivity.this, pair);
                ANRTrace.exit(23292);
            }

            @Override
            public void onChanged(Pair<? extends BucketInfo, ? extends List<? extends CAImageInfo>> value) {
                ANRTrace.enter(23291);
                onBucketChanged(value);
                ANRTrace.exit(23291);
            }
        });
        viewModel = getViewModel();
        viewModel.getProgress().observe(this, new Observer<Integer>() {
            public final void onProgressChanged(int n) {
                ANRTrace.enter(26882);
                // The progress value is used as the item position to scroll the grid to.
                BpAlbumActivity.this.getAlbumAdapter().scrollToItem(n);
                ANRTrace.exit(26882);
            }

            @Override
            public void onChanged(Integer value) {
                ANRTrace.enter(26881);
                onProgressChanged(value.intValue());
                ANRTrace.exit(26881);
            }
        });
        ANRTrace.exit(1719);
    }

    /**
     * Creates the adapter first, then places the bucket tip, picks the back icon, wires the three
     * buttons, builds the big-photo helper and shows the banner tips.
     */
    public final void initViews() {
        ANRTrace.enter(1720);
        setupRecyclerView();
        // Places the bucket tip 36.5dp below the camera top bar height.
        ViewUtils2.setTopMargin(viewBinding.llAlbumBucketTip, CameraConfigViewModel.Companion.getTopBarHeight() + ViewUtils.dpToPx(36.5f));
        // Exactly one of the two back icons is visible, chosen by the back-icon-is-home setting.
        if (getViewModel().getAlbumSetting().getBackIconIsHome()) {
            ViewUtils.visible(viewBinding.ivBack);
            ViewUtils.gone(viewBinding.ifvBack);
        } else {
            ViewUtils.gone(viewBinding.ivBack);
            ViewUtils.visible(viewBinding.ifvBack);
        }
        // Back, alternate back and cancel all route to onBackPressed, so they share its full
        // decision order.
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ANRTrace.enter(23556);
                BpAlbumActivity.this.onBackPressed();
                ANRTrace.exit(23556);
            }
        });
        viewBinding.ifvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ANRTrace.enter(23354);
                BpAlbumActivity.this.onBackPressed();
                ANRTrace.exit(23354);
            }
        });
        viewBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ANRTrace.enter(28963);
                BpAlbumActivity.this.onBackPressed();
                ANRTrace.exit(28963);
            }
        });
        // Built after the binding and with the same albumHelper, so preview state stays in one
        // place.
        bigPhotoHelper = new BigPhotoTransitionHelper(this, viewBinding, albumHelper);
        // The banner text view is only filled and shown when the tip is non-empty; otherwise it
        // keeps its layout state.
        if (!TextUtils.isEmpty(getViewModel().getAlbumSetting().getTopBannerTips())) {
            TextView textView = viewBinding.tvTryFeatureTips;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvTryFeatureTips");
            textView.setText(getViewModel().getAlbumSetting().getTopBannerTips());
            textView = viewBinding.tvTryFeatureTips;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvTryFeatureTips");
            ViewUtils.visible(textView);
        }
        ANRTrace.exit(1720);
    }

    public final boolean isAlbumVisible() {
        ANRTrace.enter(1728);
        boolean visible = albumHelper.isVisible();
        ANRTrace.exit(1728);
        return visible;
    }

    public final void initPermissionRequester() {
        ANRTrace.enter(1722);
        // The runnable loads the buckets with default arguments and shows the select-image tips as
        // a toast when they are non-empty.
        final AlbumImageUtils.StoragePermissionHelper storagePermissionHelper = new AlbumImageUtils.StoragePermissionHelper(this, new Runnable() {
            @Override
            public final void run() {
                ANRTrace.enter(41518);
                BpAlbumViewModel.loadBuckets$default(BpAlbumActivity.this.getViewModel(), null, null, false, 7, null);
                if (!TextUtils.isEmpty(BpAlbumActivity.this.getViewModel().getAlbumSetting().getSelectImageTips())) {
                    ToastUtils.showShortFormatted(BpAlbumActivity.this.getViewModel().getAlbumSetting().getSelectImageTips());
                }
                ANRTrace.exit(41518);
            }
        });
        this.permissionRequester = storagePermissionHelper;
        if (storagePermissionHelper != null) {
            storagePermissionHelper.requestStoragePermission(true);
        }
        // With direct-to-big-preview the preview opens at position 0 right away, without waiting
        // for the permission result.
        if (getViewModel().getAlbumSetting().getDirectToBigPreview()) {
            BpAlbumActivity.openPreviewDefault$default(this, 0, null, null, 6, null);
        }
        ANRTrace.exit(1722);
    }

    public final void setAlbumAdapter(@NonNull CommonAlbumAdapter commonAlbumAdapter) {
        ANRTrace.enter(1712);
        Intrinsics.checkNotNullParameter(commonAlbumAdapter, "<set-?>");
        albumAdapter = commonAlbumAdapter;
        ANRTrace.exit(1712);
    }

    public final void setAlbumHelper(@NonNull AlbumHelper albumHelper) {
        ANRTrace.enter(1710);
        Intrinsics.checkNotNullParameter(albumHelper, "<set-?>");
        this.albumHelper = albumHelper;
        ANRTrace.exit(1710);
    }

    public final void setViewBinding(@NonNull ActivityBpAlbumBinding activityBpAlbumBinding) {
        ANRTrace.enter(1707);
        Intrinsics.checkNotNullParameter(activityBpAlbumBinding, "<set-?>");
        viewBinding = activityBpAlbumBinding;
        ANRTrace.exit(1707);
    }

    /**
     * Records the position on the helper and the view model before showing, so the preview opens
     * on that item, then enables editing.
     */
    public final void openPreview(int selectedPosition, @Nullable CAImageInfo imageInfo, @Nullable View view) {
        ANRTrace.enter(1725);
        albumHelper.setSelectedPosition(selectedPosition);
        getViewModel().getSelectedIndex().setValue(selectedPosition);
        bigPhotoHelper.show(view, imageInfo);
        getViewModel().getCanEdit().setValue(Boolean.TRUE);
        ANRTrace.exit(1725);
    }

    /**
     * Releases the view model's resources before the activity finishes; every leave path in
     * onBackPressed that calls finish goes through here.
     */
    @Override
    public void finish() {
        ANRTrace.enter(1716);
        getViewModel().releaseResources();
        super.finish();
        ANRTrace.exit(1716);
    }

    /**
     * Returns false when the preview is visible or the ripple flag is already off; otherwise it
     * clears the flag so the tip appears once, starts a bounce and hides the tip after 3000 ms.
     */
    public final boolean showBucketTip() {
        ANRTrace.enter(1724);
        if (isAlbumVisible()) {
            ANRTrace.exit(1724);
            return false;
        }
        if (!AlbumConfig.isShowRipple(this)) {
            ANRTrace.exit(1724);
            return false;
        }
        AlbumConfig.setShowRipple(this, false);
        LinearLayout linearLayout = viewBinding.llAlbumBucketTip;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.llAlbumBucketTip");
        linearLayout.setVisibility(0);
        // Moves relative to its own size from 0 to 0.2 of its height, reversing (2) forever (-1)
        // every 500 ms until the delayed runnable clears it.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 0.2f);
        translateAnimation.setRepeatMode(2);
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setDuration(500L);
        MainThread2.postToMainDelayed(new Runnable() {
            @Override
            public final void run() {
                ANRTrace.enter(29222);
                BpAlbumActivity.this.getViewBinding().llAlbumBucketTip.clearAnimation();
                LinearLayout linearLayout = BpAlbumActivity.this.getViewBinding().llAlbumBucketTip;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.llAlbumBucketTip");
                linearLayout.setVisibility(8);
                ANRTrace.exit(29222);
            }
        }, 3000L);
        viewBinding.llAlbumBucketTip.startAnimation(translateAnimation);
        ANRTrace.exit(1724);
        return true;
    }

    @Override
    protected void reportPageView() {
        ANRTrace.enter(1717);
        // Opened from the camera, no page-enter event is sent.
        if (getViewModel().getAlbumSetting().isFromCamera()) {
            ANRTrace.exit(1717);
            return;
        }
        PositionModel positionModel = new PositionModel();
        positionModel.setPageObject(this);
        positionModel.setPageId(BpAlbumActivity.class.getSimpleName());
        positionModel.setPage("1003");
        SPMManager.Companion.getInstance()
                .onPageEnter(positionModel);
        ANRTrace.exit(1717);
    }

    @Override
    public void onBackPressed() {
        ANRTrace.enter(1715);
        // Direct-to-HD-share, or direct-to-puzzle with no preview open, leaves at once (home or
        // finish) without asking components and without the back animation.
        if (getViewModel().getAlbumSetting().getDirectToHDShare() || (getViewModel().getAlbumSetting().getDirectToPuzzle() && !isAlbumVisible())) {
            if (getViewModel().getAlbumSetting().getBackIconIsHome()) {
                GoFunctionUtils.openHome(this);
            } else {
                finish();
            }
            ANRTrace.exit(1715);
            return;
        }
        // 先交给各组件处理返回事件
        Iterator iterator = components.iterator();
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!((BaseAlbumComponent) next).isBackHandled());
        if (next != null) {
            ANRTrace.exit(1715);
            return;
        }
        // With the preview open, direct-to-big-preview ends the activity; otherwise the helper
        // closes its preview and, when closePreview returns false, reportImpression dismisses it.
        if (isAlbumVisible()) {
            if (getViewModel().getAlbumSetting().getDirectToBigPreview()) {
                finish();
                BpAlbumJumpRouter.INSTANCE.backWithAnimation(this, getViewModel().getAlbumSetting(), false);
            } else if (!albumHelper.closePreview()) {
                reportImpression();
            }
            ANRTrace.exit(1715);
            return;
        }
        // No preview and nothing handled it: go home or finish, then play the back animation.
        if (getViewModel().getAlbumSetting().getBackIconIsHome()) {
            GoFunctionUtils.openHome(this);
        } else {
            finish();
        }
        BpAlbumJumpRouter.INSTANCE.backWithAnimation(this, getViewModel().getAlbumSetting(), false);
        ANRTrace.exit(1715);
    }

    /**
     * Order matters: the binding must exist first, initViews creates the adapter and big-photo
     * helper that a direct preview in initPermissionRequester relies on, and components are added
     * after the views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.enter(1713);
        super.onCreate(savedInstanceState);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, ResLAYOUT.activity_bp_album);
        Intrinsics.checkNotNullExpressionValue(contentView, "DataBindingUtil.setConte\u2026layout.activity_bp_album)");
        viewBinding = (ActivityBpAlbumBinding) contentView;
        observeViewModel();
        initViews();
        initComponents();
        initPermissionRequester();
        ANRTrace.exit(1713);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ANRTrace.enter(1729);
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Results go to the base class first and then to the storage helper, which exists only
        // after initPermissionRequester.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AlbumImageUtils.StoragePermissionHelper storagePermissionHelper = permissionRequester;
        if (storagePermissionHelper != null) {
            storagePermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        ANRTrace.exit(1729);
    }

    @Override
    protected void onResume() {
        ANRTrace.enter(1714);
        super.onResume();
        // Buckets reload on every resume, so the grid reflects images changed while the screen was
        // away.
        BpAlbumViewModel.loadBuckets$default(getViewModel(), null, null, false, 7, null);
        // An impression is logged only when no preview is open.
        if (!isAlbumVisible()) {
            AnalyticsAgent2.logSimpleEvent("album_impression");
        }
        ANRTrace.exit(1714);
    }
}
