/*
 * Runs the camera screen's top bar: the back, camera-switch, aspect-ratio, album and settings
 * buttons, kept in step with several shared camera view models. initView registers this cover as a
 * lifecycle observer, sizes the bar, attaches one click handler to all five buttons and observes
 * the picture ratio. initData then subscribes to further LiveData streams that show or hide the
 * bar, dim unavailable buttons and refresh the album thumbnail. onClick turns each press into view
 * model calls, analytics events and album navigation, and onFocusAreaChanged restyles the buttons
 * when the shootable viewport moves under or away from the bar. Each method wraps its work in a
 * matched ANRTrace begin/end pair, and early returns call end themselves.
 */
package com.elrovio.camera.xcamera.cover;

import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera.CameraInfo;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.elrovio.beautymain.utils.RatingDialogHelper;
import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.databinding.CoverTopBarBinding;
import com.elrovio.camera.fastcapture.model.CaptureRecord;
import com.elrovio.camera.xcamera.BaseBpCameraViewModel;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.FastCaptureViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFaceViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.camera.xcamera.cover.confirm.SelfiePhotoViewModel;
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel;
import com.elrovio.camera.xcamera.widget.CameraAlbumPreviewView;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AppTools;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.TransitionUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.permission.PermissionResult;
import com.elrovio.widget.IconFrontView;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResANIM;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.settings.AppSettings;
import app.settings.CameraConfig2;
import app.core.context.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 顶部栏
 */
public final class TopBarCover extends AbsCover<CoverTopBarBinding> implements View.OnClickListener, LifecycleObserver {

    /**
     * Each Lazy field below wraps one getViewModel lookup in a trace bracket; Kotlin's lazy runs
     * the block on the first getValue call and hands back the same instance afterwards, so each
     * view model is looked up at most once per cover. Because the fields are declared as raw Lazy,
     * the matching getter has to cast the result.
     */
    @NonNull
    private final Lazy cameraConfigViewModel = LazyKt.lazy(() -> {
        ANRTrace.begin(38257);
        CameraConfigViewModel value = getViewModel(CameraConfigViewModel.class);
        ANRTrace.end(38257);
        return value;
    });

    @NonNull
    private final Lazy cameraCaptureViewModel = LazyKt.lazy(() -> {
        ANRTrace.begin(35814);
        CameraCaptureViewModel value = getViewModel(CameraCaptureViewModel.class);
        ANRTrace.end(35814);
        return value;
    });

    @NonNull
    private final Lazy bpCameraViewModel = LazyKt.lazy(() -> {
        ANRTrace.begin(8127);
        BpCameraViewModel value = getViewModel(BpCameraViewModel.class);
        ANRTrace.end(8127);
        return value;
    });

    @NonNull
    private final Lazy tipsViewModel = LazyKt.lazy(() ->
    {
        ANRTrace.begin(37531);
        final TipsViewModel tipsViewModel = getViewModel(TipsViewModel.class);
        ANRTrace.end(37531);
        return tipsViewModel;
    });

    @NonNull
    private final Lazy bottomFunctionViewModel = LazyKt.lazy(() ->
    {
        ANRTrace.begin(17447);
        final BottomFunctionViewModel viewModel = getViewModel(BottomFunctionViewModel.class);
        ANRTrace.end(17447);
        return viewModel;
    });
    @NonNull
    private final Lazy arGiphyMaterialViewModel = LazyKt.lazy(() ->
    {
        ANRTrace.begin(25790);
        final ArGiphyMaterialViewModel viewModel = getViewModel(ArGiphyMaterialViewModel.class);
        ANRTrace.end(25790);
        return viewModel;
    });

    @NonNull
    private final Lazy beautyViewModel = LazyKt.lazy(() ->
    {
        ANRTrace.begin(16870);
        final BeautyFaceViewModel viewModel = getViewModel(BeautyFaceViewModel.class);
        ANRTrace.end(16870);
        return viewModel;
    });

    @NonNull
    private final Lazy filterViewModel = LazyKt.lazy(() ->
    {
        ANRTrace.begin(3453);
        final BeautyFilterViewModel viewModel = getViewModel(BeautyFilterViewModel.class);
        ANRTrace.end(3453);
        return viewModel;
    });

    @NonNull
    private final Lazy makeupViewModel = LazyKt.lazy(() ->
    {
        ANRTrace.begin(24624);
        final MakeupViewModel viewModel = getViewModel(MakeupViewModel.class);
        ANRTrace.end(24624);
        return viewModel;
    });

    @NonNull
    private final Lazy confirmViewModel = LazyKt.lazy(() ->
    {
        ANRTrace.begin(27821);
        final SelfiePhotoViewModel viewModel = getViewModel(SelfiePhotoViewModel.class);
        ANRTrace.end(27821);
        return viewModel;
    });

    @NonNull
    private final Lazy fastCaptureViewModel = LazyKt.lazy(() ->
    {
        ANRTrace.begin(36114);
        final FastCaptureViewModel viewModel = getViewModel(FastCaptureViewModel.class);
        ANRTrace.end(36114);
        return viewModel;
    });
    /**
     * True while the buttons use the white, stroked style for a viewport that reaches under the
     * bar. It starts false, so the views keep whatever colors they start with until
     * updateTopBarColor first finds an overlap.
     */
    private boolean isTopBarDark;

    /**
     * Nothing is wired here; views, listeners and observers are set up later in initView and
     * initData.
     */
    public TopBarCover() {

    }

    /**
     * The getters unwrap the lazy fields, and the first call through any of them triggers that
     * view model's lookup; each cast relies on the matching lambda returning that exact type.
     */
    @NonNull
    public final CameraConfigViewModel getCameraConfigViewModel() {
        ANRTrace.begin(31409);
        CameraConfigViewModel value = (CameraConfigViewModel) cameraConfigViewModel.getValue();
        ANRTrace.end(31409);
        return value;
    }

    @NonNull
    public final CameraCaptureViewModel getCameraCaptureViewModel() {
        ANRTrace.begin(31410);
        CameraCaptureViewModel value = (CameraCaptureViewModel) cameraCaptureViewModel.getValue();
        ANRTrace.end(31410);
        return value;
    }

    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.begin(31411);
        BpCameraViewModel value = (BpCameraViewModel) bpCameraViewModel.getValue();
        ANRTrace.end(31411);
        return value;
    }

    @NonNull
    public final TipsViewModel getTipsViewModel() {
        ANRTrace.begin(31412);
        TipsViewModel value = (TipsViewModel) tipsViewModel.getValue();
        ANRTrace.end(31412);
        return value;
    }

    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        ANRTrace.begin(31413);
        BottomFunctionViewModel value = (BottomFunctionViewModel) bottomFunctionViewModel.getValue();
        ANRTrace.end(31413);
        return value;
    }
    @NonNull
    public final ArGiphyMaterialViewModel getArGiphyMaterialViewModel() {
        ANRTrace.begin(31414);
        ArGiphyMaterialViewModel value = (ArGiphyMaterialViewModel) arGiphyMaterialViewModel.getValue();
        ANRTrace.end(31414);
        return value;
    }

    @NonNull
    public final BeautyFaceViewModel getBeautyViewModel() {
        ANRTrace.begin(31415);
        BeautyFaceViewModel value = (BeautyFaceViewModel) beautyViewModel.getValue();
        ANRTrace.end(31415);
        return value;
    }

    @NonNull
    public final BeautyFilterViewModel getFilterViewModel() {
        ANRTrace.begin(31416);
        BeautyFilterViewModel value = (BeautyFilterViewModel) filterViewModel.getValue();
        ANRTrace.end(31416);
        return value;
    }

    @NonNull
    public final MakeupViewModel getMakeupViewModel() {
        ANRTrace.begin(31417);
        MakeupViewModel value = (MakeupViewModel) makeupViewModel.getValue();
        ANRTrace.end(31417);
        return value;
    }

    @NonNull
    public final SelfiePhotoViewModel getConfirmViewModel() {
        ANRTrace.begin(31418);
        SelfiePhotoViewModel value = (SelfiePhotoViewModel) confirmViewModel.getValue();
        ANRTrace.end(31418);
        return value;
    }

    @NonNull
    public final FastCaptureViewModel getFastCaptureViewModel() {
        ANRTrace.begin(31419);
        FastCaptureViewModel value = (FastCaptureViewModel) fastCaptureViewModel.getValue();
        ANRTrace.end(31419);
        return value;
    }


    /**
     * Returns the cached flag, which holds the last value written by updateTopBarColor or
     * setTopBarDark.
     */
    public final boolean isTopBarDarkState() {
        ANRTrace.begin(31407);
        boolean dark = this.isTopBarDark;
        ANRTrace.end(31407);
        return dark;
    }


    /**
     * Writes the flag without repainting any view. updateTopBarColor repaints only when its
     * computed state differs from this field, so setting it here can make the next focus-area
     * change skip a repaint or force one.
     */
    public final void setTopBarDark(boolean dark) {
        ANRTrace.begin(31408);
        this.isTopBarDark = dark;
        ANRTrace.end(31408);
    }

    /**
     * 授权状态变化
     */
    @Override
    public void onListChanged(@Nullable List<? extends PermissionResult> list, boolean granted) {
        ANRTrace.begin(31429);
        // The thumbnail is reloaded only when the permission change is a grant; a denial leaves
        // the album button as it is.
        if (granted) {
            // Loads the most recent album image into the album button.
            CameraAlbumPreviewView.loadLatestAlbumImage$default(getMViewBinding().mIvAlbumNew, 0L, 1, null);
        }
        ANRTrace.end(31429);
    }

    @Override
    public void onPreviewScaleChanged(float rotation, float scale) {
        // Only the rotation is applied here; scale goes to the superclass alone, so the five
        // buttons turn to the given angle without being resized.
        ANRTrace.begin(31426);
        super.onPreviewScaleChanged(rotation, scale);
        TextView textView = getMViewBinding().mIvBack;
        Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.mIvBack");
        textView.setRotation(rotation);
        TextView textView2 = getMViewBinding().mIvSwitchRatio;
        Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.mIvSwitchRatio");
        textView2.setRotation(rotation);
        TextView textView3 = getMViewBinding().mIvAlbumNew;
        Intrinsics.checkNotNullExpressionValue(textView3, "mViewBinding.mIvAlbumNew");
        textView3.setRotation(rotation);
        TextView textView4 = getMViewBinding().mIvSettingNew;
        Intrinsics.checkNotNullExpressionValue(textView4, "mViewBinding.mIvSettingNew");
        textView4.setRotation(rotation);
        TextView textView5 = getMViewBinding().mIvSwitchCamera;
        Intrinsics.checkNotNullExpressionValue(textView5, "mViewBinding.mIvSwitchCamera");
        textView5.setRotation(rotation);
        ANRTrace.end(31426);
    }

    @Override
    public void onClick(@Nullable View view) {
        ANRTrace.begin(31420);
        // The back button closes one layer per press, checked in this order: the settings panel,
        // the open filter list, a selected makeup group, then a selected bottom function. Only
        // when none of these is open does it leave the camera, so reordering the checks changes
        // which layer a press dismisses first.
        if (Intrinsics.areEqual(view, getMViewBinding().mIvBack)) {
            if (getCameraConfigViewModel().isSettingVisible()) {
                getCameraConfigViewModel().setSettingVisible(false);
            } else if (getFilterViewModel().isListShown()) {
                // Hides the filter list; the later arguments are passed to the
                // BeautyFilterViewModel helper unchanged.
                BeautyFilterViewModel.setListShownDefault(getFilterViewModel(), false, false, 2, null);
            } else if (getMakeupViewModel().hasSelectedGroup()) {
                // Clearing the selected makeup group backs out of the group without closing the
                // bottom function that holds it.
                getMakeupViewModel().setSelectedGroup(null);
            } else if (getBottomFunctionViewModel().hasFunctionSelected()) {
                // Clearing the function is the last layer before exit; the function observer in
                // initData then shows the bar again unless multi-shot mode is active.
                getBottomFunctionViewModel().setFunction(null);

            } else {
                //退出统计开始
                ApmEventReporter.getInstance().getQuitCameraTracer().start();

                Map<String, String> map = new HashMap<>(4);
                // Capture mode 0 logs shoot, 2 logs video and 3 logs movie. Any other mode sends
                // the event with only the return-type key, so the map never holds more than two
                // entries.
                switch (getCameraCaptureViewModel().getCaptureMode()) {
                    case 0:
                        map.put("mode_a", "shoot");
                        break;
                    case 2:
                        map.put("mode_a", "video");
                        break;
                    case 3:
                        map.put("mode_a", "movie");
                        break;
                    default:
                        break;
                }
                map.put("返回类型", "左上角返回");
                // Every exit through this button tags the event with the same fixed return type,
                // the top-left back.
                AnalyticsAgent2.logEvent("selfie_back", map);
                ((Activity) getCoverGroup().getMActivity()).finish();
                // The transition is applied to the same activity right after finish is requested.
                TransitionUtils.pushDownTransition(getCoverGroup().getMActivity());
            }
        } else {
            // Each of the camera-switch, album and settings buttons first resets the makeup
            // loading flag, as updateRatio does too.
            if (Intrinsics.areEqual(view, getMViewBinding().mIvSwitchCamera)) {
                getMakeupViewModel().resetLoadingFlag();
                // Switching is refused unless ViewUtils.isTrue accepts the current camera-enabled
                // value; the button is only dimmed, not detached, when switching is off, so its
                // clicks still arrive here.
                if (!ViewUtils.isTrue(getBpCameraViewModel().getCameraEnabledLiveData().getValue())) {
                    // 不支持更换镜头
                    TipsViewModel tipsViewModel1 = getTipsViewModel();
                    String string = ResourceUtil.getString(ResSTRING.switching_camera_lenses_is_not_supported);
                    Intrinsics.checkNotNullExpressionValue(string, "ResourcesUtils.getString…_lenses_is_not_supported)");
                    // The tip is shown for 2000 ms. The trace end has to be called before this
                    // early return because the end at the bottom of the method is skipped.
                    tipsViewModel1.showDurationTip(string, 2000L);
                    ANRTrace.end(31420);
                    return;
                }
                ((BaseBpCameraViewModel) getBpCameraViewModel()).switchCamera();
                // The camera id is read after switchCamera has been called; a front-facing id logs
                // 前置 and anything else logs 后置.
                getCameraConfigViewModel().logSettingClick(getCameraCaptureViewModel().getCaptureMode(), "切换摄像头", CameraConfig2.getCameraId(AppContext.getContext()) == CameraInfo.CAMERA_FACING_FRONT ? "前置" : "后置");
            } else if (Intrinsics.areEqual(view, getMViewBinding().mIvSwitchRatio)) {
                // updateRatio performs its own validity check, logging and persistence.
                updateRatio();
            } else if (Intrinsics.areEqual(view, getMViewBinding().mIvAlbumNew)) {
                getMakeupViewModel().resetLoadingFlag();
                // Movie mode and photo mode each log their own album-entry event; other modes open
                // the album without logging.
                if (getCameraCaptureViewModel().isMovieMode()) {
                    AnalyticsAgent2.logSingleEvent("movie_inputpic");
                } else if (getCameraCaptureViewModel().isPhotoMode()) {
                    AnalyticsAgent2.logEventWithParam("selfiepage_enter_album", "mode_s", "shoot");
                }
                ((Activity) getCoverGroup().getMActivity()).overridePendingTransition(ResANIM.push_up_in, ResANIM.push_up_out);
                // The push-up transition is set just before navigating. The cloud album route
                // needs both app support and the user's setting; otherwise the album opens keyed
                // by the current capture mode.
                if (AppTools.isCloudAlbumSupported() && AppSettings.isCloudAlbumEnabled(AppContext.getContext())) {
                    BpAlbumJumpRouter.INSTANCE.openAlbumForSource14(getCoverGroup().getMActivity(), caImageInfo -> {
                        ANRTrace.begin(13889);
                        // The callback returns Unit to satisfy the Kotlin function type it
                        // implements; the chosen image's path is handed to BpCameraViewModel.
                        Intrinsics.checkNotNullParameter(caImageInfo, "it");
                        BpCameraViewModel model = getBpCameraViewModel();
                        String imagePath = caImageInfo.getImagePath();
                        Intrinsics.checkNotNullExpressionValue(imagePath, "it.imagePath");
                        model.setImagePath(imagePath);
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.end(13889);
                        return unit;
                    });
                } else {
                    // Without the cloud route there is no result callback; the capture mode alone
                    // selects how the album opens.
                    BpAlbumJumpRouter.INSTANCE.openAlbumBySource(getCoverGroup().getMActivity(), getCameraCaptureViewModel().getCaptureMode());
                }
            } else if (Intrinsics.areEqual(view, getMViewBinding().mIvSettingNew)) {
                getMakeupViewModel().resetLoadingFlag();
                // Toggles the settings panel. The back button checks this same flag first, so an
                // open panel is closed by back before any other layer.
                getCameraConfigViewModel().setSettingVisible(!getCameraConfigViewModel().isSettingVisible());
                getCameraConfigViewModel().logSettingClick(getCameraCaptureViewModel().getCaptureMode(), "More", null);
            }
        }
        ANRTrace.end(31420);
    }

    /**
     * initView registers this cover on the host activity's lifecycle, so this runs on each resume
     * and refreshes the thumbnail with the album's latest image.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        ANRTrace.begin(31428);
        CameraAlbumPreviewView.loadLatestAlbumImage$default(getMViewBinding().mIvAlbumNew, 0L, 1, null);
        ANRTrace.end(31428);
    }

    /**
     * Checks that ratio switching is allowed, logs the ratio in effect, applies the next ratio
     * index and saves it off the main thread. The button's label is not changed here; the
     * picture-ratio observer in initView updates it.
     */
    private final void updateRatio() {
        ANRTrace.begin(31424);
        getMakeupViewModel().resetLoadingFlag();
        // Same refusal pattern as camera switching: a 2000 ms tip, then an early return with its
        // own trace end.
        if (!ViewUtils.isTrue(getBpCameraViewModel().getRatioValidLiveData().getValue())) {
            // 不支持调整比例
            TipsViewModel tipsViewModel1 = getTipsViewModel();
            String string = ResourceUtil.getString(ResSTRING.changing_ratios_is_not_supported);
            Intrinsics.checkNotNullExpressionValue(string, "ResourcesUtils.getString…_ratios_is_not_supported)");
            tipsViewModel1.showDurationTip(string, 2000L);
            ANRTrace.end(31424);
            return;
        }
        // getRatioIndex is used as the ratio to switch to, not the current one, and the same value
        // is both applied and persisted below.
        int nextRatio = getBpCameraViewModel().getRatioIndex();    // 这里是下一个比例

        // The current picture ratio is read before setPictureRatio so the log describes the ratio
        // being left.
        int ratioType = ((BaseBpCameraViewModel)getBpCameraViewModel()).getCameraSettings().getPictureRatio();
        // A current ratio of 1 logs 1:1, 2 logs 9:16 and any other value 3:4. For example, with a
        // current ratio of 2 the event says 9:16 even though the next ratio is applied right
        // after.
        String ratioName = ratioType != 1 ? ratioType != 2 ? "3:4" : "9:16" : "1:1";
        getCameraConfigViewModel().logSettingClick(getCameraCaptureViewModel().getCaptureMode(), "比例", ratioName);

        //这里切换的时候开始计算比例切换的效率
        ApmEventReporter.getInstance().getPreviewTracer().start();
        ((BaseBpCameraViewModel)getBpCameraViewModel()).setPictureRatio(nextRatio);
        // 更改图片比例时，被下一次打开使用
        TaskExecutor.execute("savePictureRatio", () ->{
            ANRTrace.begin(17719);
            // Runs as the savePictureRatio task on TaskExecutor; nextRatio is effectively final,
            // which lets the lambda capture it.
            CameraConfig2.setDefaultPictureRatio(getCoverGroup().getMActivity(), nextRatio);
            ANRTrace.end(17719);
        });
        ANRTrace.end(31424);
    }

    @Override
    public int getLayoutId() {
        ANRTrace.begin(31421);
        ANRTrace.end(31421);
        return ResLAYOUT.cover_top_bar;
    }

    @Override
    public void initView() {
        // The lifecycle observer is added first so onResume fires for this cover; the cast assumes
        // the host activity is a ComponentActivity.
        ANRTrace.begin(31422);
        ((ComponentActivity) getCoverGroup().getMActivity()).getLifecycle().addObserver(this);
        // The bar's height comes from the static layout calculator's bottom-bar offset rather than
        // from the layout file.
        ViewUtils2.setHeight(getMViewBinding().rlTopBar, CameraConfigViewModel.layoutCalculator.getBottomBarOffset());
        ((TextView) getMViewBinding().mIvBack).setOnClickListener(this);
        ((TextView) getMViewBinding().mIvSwitchCamera).setOnClickListener(this);
        ((TextView) getMViewBinding().mIvSwitchRatio).setOnClickListener(this);
        ((TextView) getMViewBinding().mIvAlbumNew).setOnClickListener(this);
        ((TextView) getMViewBinding().mIvSettingNew).setOnClickListener(this);
        ((BaseBpCameraViewModel) getBpCameraViewModel()).getPictureRatioLiveData().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                ANRTrace.begin(26611);
                // Ratio 2 shows the 1:1 label, 1 shows 3:4 and 3 shows the full-screen label, each
                // with a matching tag; any other value leaves label and tag as they were but is
                // still forwarded below.
                if (num == null || num.intValue() != 2) {
                    if (num == null || num.intValue() != 1) {
                        if (num != null && num.intValue() == 3) {
                            ((TextView) getMViewBinding().mIvSwitchRatio).setText(ResSTRING.selfie_top_icon_full);
                            TextView textView = getMViewBinding().mIvSwitchRatio;
                            Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.mIvSwitchRatio");
                            textView.setTag("PICTURE_RATIO_full");
                        }
                    } else {
                        ((TextView) getMViewBinding().mIvSwitchRatio).setText(ResSTRING.selfie_top_icon_3_4);
                        TextView textView = getMViewBinding().mIvSwitchRatio;
                        Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.mIvSwitchRatio");
                        textView.setTag("PICTURE_RATIO_3_4");
                    }
                } else {
                    ((TextView) getMViewBinding().mIvSwitchRatio).setText(ResSTRING.selfie_top_icon_1_1);
                    TextView textView = getMViewBinding().mIvSwitchRatio;
                    Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.mIvSwitchRatio");
                    textView.setTag("PICTURE_RATIO_1_1");
                }
                // Every change is republished on the config view model's screen-ratio event before
                // being stored as its screen ratio, so observers of that event and readers of the
                // stored ratio get the same value.
                MutableLiveData<Integer> data = getCameraConfigViewModel().getScreenRatioChangeEvent();
                Intrinsics.checkNotNullExpressionValue(data, "bottomFunctionViewModel.screenRatioChangeEvent");
                data.setValue(num);
                CameraConfigViewModel model = getCameraConfigViewModel();
                // Kotlin's check throws NullPointerException on a null num, so setScreenRatio only
                // receives a non-null ratio.
                Intrinsics.checkNotNullExpressionValue(num, "it");
                model.setScreenRatio(num);
                ANRTrace.end(26611);
            }
        });
        ANRTrace.end(31422);
    }

    @Override
    public void initData() {
        ANRTrace.begin(31423);
        // Each non-null string from the confirm view model's tip is handed to the album button to
        // build its thumbnail; null values are ignored.
        getConfirmViewModel().getTipLiveData().observe(getCoverGroup().getMActivity(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                ANRTrace.begin(41244);
                if (str != null) {
                    getMViewBinding().mIvAlbumNew.createThumb(str);
                }
                ANRTrace.end(41244);
            }
        });

        getBottomFunctionViewModel().getFunctionLiveData().observe(getCoverGroup().getMActivity(), new Observer<BottomFunction>() {
            @Override
            public void onChanged(@Nullable BottomFunction bottomFunction) {
                ANRTrace.begin(10211);
                // While a time-lapse is paused, function changes leave the bar's visibility
                // untouched.
                if (getBpCameraViewModel().isTimeLapsePaused()) {
                    ANRTrace.end(10211);
                    return;
                }
                if (bottomFunction != null) {
                    // montageMapping turns the function's ordinal into a case number; cases 1 and
                    // 2 both hide the bar and return, and any other case falls through.
                    int i = MontageIndexMap.montageMapping[bottomFunction.ordinal()];
                    if (i == 1) {
                        RelativeLayout relativeLayout = getMViewBinding().rlTopBar;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "mViewBinding.rlTopBar");
                        relativeLayout.setVisibility(View.GONE);
                        ANRTrace.end(10211);
                        return;
                    }
                    if (i == 2) {
                        RelativeLayout relativeLayout2 = getMViewBinding().rlTopBar;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "mViewBinding.rlTopBar");
                        relativeLayout2.setVisibility(View.GONE);
                        ANRTrace.end(10211);
                        return;
                    }
                }
                // With no function selected, or one whose case is neither 1 nor 2, the bar is
                // shown again unless multi-shot mode is active, in which case its visibility stays
                // as it was.
                if (!getCameraCaptureViewModel().isMultiShotMode()) {
                    RelativeLayout relativeLayout3 = getMViewBinding().rlTopBar;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout3, "mViewBinding.rlTopBar");
                    relativeLayout3.setVisibility(View.VISIBLE);
                }
                ANRTrace.end(10211);
            }
        });

        getArGiphyMaterialViewModel()
                .getLoading()
                .observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        ANRTrace.begin(12594);
                        // AR material loading hides the whole cover root, not only the bar, and
                        // shows it again when loading ends; a null value changes nothing.
                        if (aBoolean != null) {
                            if (aBoolean) {
                                View root = getMViewBinding().getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
                                ViewUtils.gone(root);
                            } else {
                                View root = getMViewBinding().getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
                                ViewUtils.visible(root);
                            }
                        }
                        ANRTrace.end(12594);
                    }
                });

        ((BaseBpCameraViewModel) getBpCameraViewModel()).getCameraIdLiveData().observe(getCoverGroup().getMActivity(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                ANRTrace.begin(28059);
                // The facing is stored as the ratio button's tag. The picture-ratio observer
                // writes the same view's tag, so whichever observer fires last decides its value.
                // Any id other than FRONT_FACING, null included, is tagged as the rear camera.
                if (Intrinsics.areEqual(str, "FRONT_FACING")) {
                    TextView textview = getMViewBinding().mIvSwitchRatio;
                    Intrinsics.checkNotNullExpressionValue(textview, "mViewBinding.mIvSwitchRatio");
                    textview.setTag("前摄像头");
                } else {
                    TextView textview2 = getMViewBinding().mIvSwitchRatio;
                    Intrinsics.checkNotNullExpressionValue(textview2, "mViewBinding.mIvSwitchRatio");
                    textview2.setTag("后摄像头");
                }
                ANRTrace.end(28059);
            }
        });

        ((BaseBpCameraViewModel) getBpCameraViewModel()).getCaptureStateLiveData().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                ANRTrace.begin(40630);
                int statusCapture = BaseBpCameraViewModel.COMPANION.getBusyState();
                // Reaching the busy capture state closes the settings panel; leaving it does not
                // reopen the panel.
                if (num != null && num.intValue() == statusCapture) {
                    getCameraConfigViewModel().setSettingVisible(false);
                }
                ANRTrace.end(40630);
            }
        });

        getBpCameraViewModel().getRatioValidLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.begin(30603);
                // When ratio switching is allowed the button is fully opaque with press feedback;
                // when it is not, the button drops to half alpha without press state but keeps its
                // click listener, so updateRatio shows the not-supported tip. A null value changes
                // nothing.
                if (bool != null) {
                    if (bool.booleanValue()) {
                        TextView ivRatio = getMViewBinding().mIvSwitchRatio;
                        Intrinsics.checkNotNullExpressionValue(ivRatio, "mViewBinding.mIvSwitchRatio");
                        ivRatio.setAlpha(1.0f);
                        getMViewBinding().mIvSwitchRatio.setNeedPressState(true);
                    } else {
                        TextView ivRatio2 = getMViewBinding().mIvSwitchRatio;
                        Intrinsics.checkNotNullExpressionValue(ivRatio2, "mViewBinding.mIvSwitchRatio");
                        ivRatio2.setAlpha(0.5f);
                        getMViewBinding().mIvSwitchRatio.setNeedPressState(false);
                    }
                }
                ANRTrace.end(30603);
            }
        });
        getBpCameraViewModel().getCameraEnabledLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.begin(17951);
                // Same treatment for the camera-switch button, whose clicks still reach the
                // enabled check in onClick.
                if (bool != null) {
                    if (bool.booleanValue()) {
                        TextView ivCamera = getMViewBinding().mIvSwitchCamera;
                        Intrinsics.checkNotNullExpressionValue(ivCamera, "mViewBinding.mIvSwitchCamera");
                        ivCamera.setAlpha(1.0f);
                        getMViewBinding().mIvSwitchCamera.setNeedPressState(true);
                    } else {
                        TextView ivCamera2 = getMViewBinding().mIvSwitchCamera;
                        Intrinsics.checkNotNullExpressionValue(ivCamera2, "mViewBinding.mIvSwitchCamera");
                        ivCamera2.setAlpha(0.5f);
                        getMViewBinding().mIvSwitchCamera.setNeedPressState(false);
                    }
                }
                ANRTrace.end(17951);
            }
        });
        getCameraCaptureViewModel().getCameraCaptureModeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer num) {
                ANRTrace.begin(11456);
                // Mode 5 hides the bar and closes an open settings panel; every other mode, null
                // included, shows the bar.
                if (num == null || num.intValue() != 5) {
                    RatioRelativeLayout ratioRelativeLayout = getMViewBinding().rlTopBar;
                    Intrinsics.checkNotNullExpressionValue(ratioRelativeLayout, "mViewBinding.rlTopBar");
                    ViewUtils.visible(ratioRelativeLayout);
                } else {
                    RatioRelativeLayout ratioRelativeLayout2 = getMViewBinding().rlTopBar;
                    Intrinsics.checkNotNullExpressionValue(ratioRelativeLayout2, "mViewBinding.rlTopBar");
                    ViewUtils.gone(ratioRelativeLayout2);
                    if (getCameraConfigViewModel().isSettingVisible()) {
                        getCameraConfigViewModel().setSettingVisible(false);
                    }
                }
                // Modes 2 and 6 make the album button unclickable at 0.4 alpha; every other mode
                // restores it to clickable and fully opaque.
                if (num == null || num.intValue() != 2) {
                    if (num == null || num.intValue() != 6) {
                        IconFrontView iconFrontView = getMViewBinding().mIvAlbumNew;
                        Intrinsics.checkNotNullExpressionValue(iconFrontView, "mViewBinding.mIvAlbumNew");
                        iconFrontView.setClickable(true);
                        TextView textView = getMViewBinding().mIvAlbumNew;
                        Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.mIvAlbumNew");
                        textView.setAlpha(1.0f);
                    } else {
                        IconFrontView iconFrontView2 = getMViewBinding().mIvAlbumNew;
                        Intrinsics.checkNotNullExpressionValue(iconFrontView2, "mViewBinding.mIvAlbumNew");
                        iconFrontView2.setClickable(false);
                        TextView textView2 = getMViewBinding().mIvAlbumNew;
                        Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.mIvAlbumNew");
                        textView2.setAlpha(0.4f);
                    }
                } else {
                    IconFrontView iconFrontView3 = getMViewBinding().mIvAlbumNew;
                    Intrinsics.checkNotNullExpressionValue(iconFrontView3, "mViewBinding.mIvAlbumNew");
                    iconFrontView3.setClickable(false);
                    TextView textView3 = getMViewBinding().mIvAlbumNew;
                    Intrinsics.checkNotNullExpressionValue(textView3, "mViewBinding.mIvAlbumNew");
                    textView3.setAlpha(0.4f);
                }
                // Mode 6 also sets the back button's label to the back icon text; no branch here
                // sets it back.
                if (num != null && num.intValue() == 6) {
                    ((TextView) getMViewBinding().mIvBack).setText(ResSTRING.selfie_top_icon_back);
                }
                ANRTrace.end(11456);
            }
        });
        getCameraCaptureViewModel().getCameraVideoChangeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                ANRTrace.begin(39009);
                CameraCaptureViewModel.Companion companion = CameraCaptureViewModel.Companion;
                // Photo mode shows the bar. Burst and video modes hide it and close settings.
                // Movie mode hides it only while a time-lapse is paused, otherwise shows it, and
                // closes settings either way. Any other value, null included, leaves the bar
                // alone. The capture-mode observer above also sets this visibility, so the later
                // event wins.
                if (num == null || num.intValue() != companion.getModePhoto()) {
                    int modeBurst = companion.getModeBurst();
                    if (num == null || num.intValue() != modeBurst) {
                        int modeVideo = companion.getModeVideo();
                        if (num == null || num.intValue() != modeVideo) {
                            int modeMovie = companion.getModeMovie();
                            if (num != null && num.intValue() == modeMovie) {
                                // A paused time-lapse keeps the bar hidden in movie mode, matching
                                // the function observer, which ignores changes while paused.
                                if (getBpCameraViewModel().isTimeLapsePaused()) {
                                    RatioRelativeLayout ratioRelativeLayout = getMViewBinding().rlTopBar;
                                    Intrinsics.checkNotNullExpressionValue(ratioRelativeLayout, "mViewBinding.rlTopBar");
                                    ViewUtils.gone(ratioRelativeLayout);
                                } else {
                                    RatioRelativeLayout ratioRelativeLayout2 = getMViewBinding().rlTopBar;
                                    Intrinsics.checkNotNullExpressionValue(ratioRelativeLayout2, "mViewBinding.rlTopBar");
                                    ViewUtils.visible(ratioRelativeLayout2);
                                }
                                // Settings are closed in movie mode whether or not the bar is
                                // shown.
                                if (getCameraConfigViewModel().isSettingVisible()) {
                                    getCameraConfigViewModel().setSettingVisible(false);
                                }
                            }
                        } else {
                            // Video mode: the bar is hidden and the settings panel closed.
                            RatioRelativeLayout ratioRelativeLayout3 = getMViewBinding().rlTopBar;
                            Intrinsics.checkNotNullExpressionValue(ratioRelativeLayout3, "mViewBinding.rlTopBar");
                            ViewUtils.gone(ratioRelativeLayout3);
                            if (getCameraConfigViewModel().isSettingVisible()) {
                                getCameraConfigViewModel().setSettingVisible(false);
                            }
                        }
                    } else {
                        // Burst mode: handled like video mode.
                        RatioRelativeLayout ratioRelativeLayout4 = getMViewBinding().rlTopBar;
                        Intrinsics.checkNotNullExpressionValue(ratioRelativeLayout4, "mViewBinding.rlTopBar");
                        ViewUtils.gone(ratioRelativeLayout4);
                        if (getCameraConfigViewModel().isSettingVisible()) {
                            getCameraConfigViewModel().setSettingVisible(false);
                        }
                    }
                } else {
                    // Photo mode shows the bar without touching the settings panel.
                    RatioRelativeLayout ratioRelativeLayout5 = getMViewBinding().rlTopBar;
                    Intrinsics.checkNotNullExpressionValue(ratioRelativeLayout5, "mViewBinding.rlTopBar");
                    ViewUtils.visible(ratioRelativeLayout5);
                }
                ANRTrace.end(39009);
            }
        });
        getFastCaptureViewModel().getResultLiveData().observe(getCoverGroup().getMActivity(), new Observer<CaptureRecord>() {
            @Override
            public void onChanged(CaptureRecord captureRecord) {
                ANRTrace.begin(37760);
                // Kotlin's check throws on a null record, so only non-null results reach the mode
                // test.
                Intrinsics.checkNotNullExpressionValue(captureRecord, "it");
                // Only records with mode 1 refresh the thumbnail from the photo's save path and
                // count a capture; records of any other mode are ignored.
                if (captureRecord.getMode() == 1) {
                    getMViewBinding().mIvAlbumNew.createThumb(captureRecord.getPhotoData().getSavePath());
                    RatingDialogHelper.getInstance().recordCapture();
                }
                ANRTrace.end(37760);
            }
        });
        ANRTrace.end(31423);
    }

    /**
     * @param fullRect       预览区域
     * @param cameraViewPort 可拍摄区域
     */
    @Override
    public void onFocusAreaChanged(@NonNull Rect fullRect, @NonNull Rect cameraViewPort) {
        ANRTrace.begin(31425);
        Intrinsics.checkNotNullParameter(fullRect, "fullRect");
        Intrinsics.checkNotNullParameter(cameraViewPort, "cameraViewPort");
        // The superclass runs first; the buttons are then restyled against the shootable viewport
        // rather than the full preview rect.
        super.onFocusAreaChanged(fullRect, cameraViewPort);
        updateTopBarColor(cameraViewPort);
        ANRTrace.end(31425);
    }

    /**
     * Derives the dark state from the viewport's top edge and restyles all five buttons only when
     * that state changes.
     */
    private final void updateTopBarColor(Rect rect) {
        ANRTrace.begin(31427);
        boolean dark = false;
        // Dark when the viewport's top lies above the bar's bottom edge, so the camera image runs
        // under the bar. With a bar bottom of 200 px, a top of 0 gives dark (white text, stroke
        // on), while 240, or exactly 200, gives light (Gray_A text, stroke off).
        if (rect.top < CameraConfigViewModel.layoutCalculator.getTopBarBottom()) {
            dark = true;
        }
        // Views are touched only when the state flips; because the flag starts false, a first
        // result of light repaints nothing.
        if (this.isTopBarDark != dark) {
            this.isTopBarDark = dark;

            // The color is recomputed for each of the five buttons, and all five end up with the
            // same one: white when dark, Gray_A when light.
            int color;
            TextView textView = getMViewBinding().mIvBack;
            if (isTopBarDark) {
                color = ViewUtils.getColor(ResCOLOR.white);
            } else {
                color = ViewUtils.getColor(ResCOLOR.Gray_A);
            }
            textView.setTextColor(color);

            TextView textView2 = getMViewBinding().mIvSwitchRatio;
            if (isTopBarDark) {
                color = ViewUtils.getColor(ResCOLOR.white);
            } else {
                color = ViewUtils.getColor(ResCOLOR.Gray_A);
            }
            textView2.setTextColor(color);

            CameraAlbumPreviewView albumPreviewView = getMViewBinding().mIvAlbumNew;
            if (isTopBarDark) {
                color = ViewUtils.getColor(ResCOLOR.white);
            } else {
                color = ViewUtils.getColor(ResCOLOR.Gray_A);
            }
            albumPreviewView.setTextColor(color);

            TextView textView3 = getMViewBinding().mIvSettingNew;
            if (isTopBarDark) {
                color = ViewUtils.getColor(ResCOLOR.white);
            } else {
                color = ViewUtils.getColor(ResCOLOR.Gray_A);
            }
            textView3.setTextColor(color);

            TextView textView4 = getMViewBinding().mIvSwitchCamera;
            if (isTopBarDark) {
                color = ViewUtils.getColor(ResCOLOR.white);
            } else {
                color = ViewUtils.getColor(ResCOLOR.Gray_A);
            }
            textView4.setTextColor(color);

            // The stroke field is set directly on each button to match the dark state; the album
            // button is cast to IconFrontView to reach that same field.
            getMViewBinding().mIvBack.showStroke = isTopBarDark;
            getMViewBinding().mIvSwitchRatio.showStroke = isTopBarDark;
            ((IconFrontView)getMViewBinding().mIvAlbumNew).showStroke = isTopBarDark;
            getMViewBinding().mIvSettingNew.showStroke = isTopBarDark;
            getMViewBinding().mIvSwitchCamera.showStroke = isTopBarDark;
        }
        ANRTrace.end(31427);
    }
}
