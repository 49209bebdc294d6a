/*
 * Hosts the ID-photo capture screen. onCameraSetup creates the bottom-function and camera-config
 * view models, builds one cover group with five covers in order, adds it to the cover container
 * and registers the activity as that container's layout listener. From then on, onLayoutChange
 * feeds size changes into the device cache and both view models, so those fields are already set
 * before any layout callback arrives. Key events reach the covers first and fall back to the
 * activity only when none of them handles the event.
 */
package com.elrovio.camera.xcamera.idcard;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.BaseCameraNewActivity;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.CameraGestureCover;
import com.elrovio.camera.xcamera.cover.CoverContainer;
import com.elrovio.camera.xcamera.cover.CoverGroup;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.tips.TipsCover;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResID;

import app.settings.AppSettings;

import java.util.HashMap;

/**
 * 证件照拍摄页面
 */
public final class IDCardCameraActivity extends BaseCameraNewActivity implements View.OnLayoutChangeListener {

    private BottomFunctionViewModel bottomFunctionViewModel;

    private CameraConfigViewModel cameraConfigViewModel;

    private HashMap<Integer, View> findViewCache;

    /**
     * Empties the view cache if it was ever created; the map itself is kept for reuse.
     */
    @Override
    public void clearFindViewByIdCache() {
        ANRTrace.e(11721);
        if (findViewCache != null) {
            findViewCache.clear();
        }
        ANRTrace.a(11721);
    }

    /**
     * Lazily creates the id-to-view map and memoizes each lookup. A missing view stores null,
     * which fails the null check next time, so that id is looked up again on every call.
     */
    @Override
    public View findCachedViewById(int id) {
        ANRTrace.e(11720);
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        ANRTrace.a(11720);
        return view;
    }

    @Override
    protected int getLayoutResId() {
        ANRTrace.e(11714);
        ANRTrace.a(11714);
        return ResID.mMTCameraLayout;
    }

    @Override
    protected int getBottomLayoutResId() {
        ANRTrace.e(11715);
        ANRTrace.a(11715);
        return ResID.mFocusView;
    }

    @Override
    protected void onFirstResume() {
        ANRTrace.e(11712);
        ANRTrace.a(11712);
    }

    @Override
    protected void onPreviewStateChanged(boolean isPreviewReady) {
        ANRTrace.e(11713);
        ANRTrace.a(11713);
    }

    @Override
    protected void onCameraSetup() {
        ANRTrace.e(11710);
        bottomFunctionViewModel = createViewModel(BottomFunctionViewModel.class);
        cameraConfigViewModel = createViewModel(CameraConfigViewModel.class);
        CoverContainer container = getCoverContainer();
        CoverGroup group = new CoverGroup(this);
        // Covers are added in this order, and the group is built before it joins the container and
        // sortTransactions runs.
        group.bindActivity(this)
                .addCover(new CameraGestureCover())
                .addCover(new IDCardTopCover())
                .addCover(new TipsCover())
                .addCover(new IDCardFillLightCover())
                .addCover(new IDCardConfirmCover()).build();
        container.addCoverGroup(group).sortTransactions();
        // The container is a FrameLayout, so the activity can listen to its layout changes.
        FrameLayout masterLayer = (FrameLayout) getCoverContainer();

        masterLayer.addOnLayoutChangeListener(this);
        ANRTrace.a(11710);
    }

    @Override
    public void onLayoutChange(@Nullable View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ANRTrace.e(11719);
        FrameLayout masterLayer = getCoverContainer();
        // Runs only when the container size differs from its previous bounds. Example: old
        // 1080x2000 and now 1080x2200 updates everything with height 2200, while an unchanged size
        // skips the work.
        if (oldBottom - oldTop != masterLayer.getHeight() || oldRight - oldLeft != masterLayer.getWidth()) {
            DeviceUtils.setCachedScreenLongSide(masterLayer.getHeight());
            bottomFunctionViewModel.updateLayout(masterLayer.getHeight());
            // Width comes from the new bounds, height from the container itself.
            cameraConfigViewModel.setScreenSize(right - left, masterLayer.getHeight());
        }
        ANRTrace.a(11719);
    }

    @Override
    protected void onFirstStart() {
        ANRTrace.e(11711);
        getCoverContainer().onResumeGroups();
        ANRTrace.a(11711);
    }

    @Override
    public boolean dispatchKeyEvent(@Nullable KeyEvent event) {
        ANRTrace.e(11718);
        boolean handled = getCoverContainer().dispatchKeyEvent(event);
        // Covers get the first chance; the default dispatch runs only when they return false.
        boolean result = handled ? true : super.dispatchKeyEvent(event);
        ANRTrace.a(11718);
        return result;
    }

    @Override
    protected void reportPageView() {
        ANRTrace.e(11717);
        PositionModel model = new PositionModel();
        model.setPageObject(this);
        // The page id is the class's simple name, IDCardCameraActivity.
        model.setPageId(IDCardCameraActivity.class.getSimpleName());
        SPMManager.Companion.getInstance().onPageEnter(model);
        ANRTrace.a(11717);
    }

    @Override
    protected void onDestroy() {
        ANRTrace.e(11716);
        // The setup flag is cleared before the base class tears down.
        AppSettings.setSetupDoneFlag(false);
        super.onDestroy();
        ANRTrace.a(11716);
    }
}
