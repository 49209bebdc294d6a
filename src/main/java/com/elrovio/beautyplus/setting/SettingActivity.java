/*
 * Runs the settings screen: it binds the layout, builds the settings presenter and the follow-us
 * presenter, and wires each switch to write camera, AR or app preferences straight to stored
 * config. Developer rows (test entrance, environment, location override, IAP, ad id) are shown
 * only when AppTools.isTestFeatureDisabled() or pre-release verification holds. Presenters report
 * back through the SettingContract.View and FollowUsContract.View callbacks, which mostly dismiss
 * the loading dialog and show a toast or dialog. Three fields carry state between calls:
 * mCacheCleared feeds the result set in finish(), mRestoredFromSubscription feeds the restore
 * dialogs, and mPreEnvDialogShown gates the environment confirmation. Methods bracket their bodies
 * with ANRTrace.e and ANRTrace.a using the same number, closing the pair before any early return.
 */
package com.elrovio.beautyplus.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.adfilter.AdFilterBase;
import com.elrovio.beautyplus.adfilter.AdFilterManager;
import com.elrovio.beautyplus.databinding.AppSettingBinding;
import com.elrovio.beautyplus.setting.about.AboutActivity;
import com.elrovio.beautyplus.setting.util.CacheManager;
import com.elrovio.beautyplus.setting.camerasetting.ImageQualitySettingActivity;
import com.elrovio.beautyplus.setting.followus.FollowUsContract;
import com.elrovio.beautyplus.setting.followus.FollowUsPresenter;
import com.elrovio.beautyplus.setting.language.LanguageActivity;
import com.elrovio.beautyplus.setting.test.TestFuncActivity;
import com.elrovio.beautyplus.setting.test.TestFuncFloatingWinService;
import com.elrovio.beautyplus.util.DeviceLevelConfig;
import com.elrovio.beautyplus.util.NetUtil;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.billing.activity.ProActivity;
import com.elrovio.billing.activity.ProActivityLauncher;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.billing.pro.SubGracePeriod;
import com.elrovio.camera.ardata.ArRequestTask;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.push.bean.UpdateBean;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.util.AppTools;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.PrivacyUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.title.BackTitleItem;
import com.renvozo.autotest.kotrace.runtime.Kotrace;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.library.camera.util.CameraUtils2;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.feedback.util.PreReleaseConfig;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import framework.dialog.BaseDialog;
import app.settings.AdConfig;
import app.settings.AppSettings;
import app.settings.ArMaterialConfig;
import app.settings.CameraConfig2;
import app.settings.PictureQualityPrefs;
import app.settings.SubscribeManager;
import app.settings.UsagePrefs;
import app.core.context.AppContext;
import app.toast.ToastUtils;

/**
 * description: 设置页面
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener, SettingContract.View, FollowUsContract.View {
    /**
     * Request code passed to the system overlay-permission screen by startTestFloatingWindow and
     * matched again in onActivityResult.
     */
    private static final int REQUEST_OVERLAY_PERMISSION = 1;
    /**
     * 点击恢复购买时是否已处于订阅状态，是则直接提示已恢复
     */
    private boolean mRestoredFromSubscription;

    /**
     * Created in onCreate before initViews, because several listeners wired there call it;
     * released in onDestroy.
     */
    private SettingContract.Presenter mPresenter;

    /**
     * Handles the follow-us clicks in onClick and the refresh triggered from showConfirmDialog.
     */
    private FollowUsPresenter mFollowUsPresenter;

    /**
     * Set in onCreate before any view code runs; every view lookup in this class goes through it.
     */
    private AppSettingBinding binding;

    /**
     * 标记测试/正式环境切换的确认弹窗是否已弹出
     */
    private boolean mPreEnvDialogShown = false;

    /**
     * 标记缓存是否已清理，用于 finish() 时返回结果
     */
    private boolean mCacheCleared;

    /**
     * Order matters: the binding must exist before initViews touches views, and the presenters
     * must exist before listeners that call them can fire. observeGmsProduct comes last because
     * its callback writes to the grace-period badge.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ANRTrace.e(37277);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, ResLAYOUT.app_setting);
        mPresenter = new SettingPresenter(this, this);
        mFollowUsPresenter = new FollowUsPresenter(this, this);
        initViews();
        observeGmsProduct();
        ANRTrace.a(37277);
    }

    /**
     * Observes purchase info with the activity as lifecycle owner, so updates stop once it is
     * destroyed; each value toggles the grace-period badge, which openProPage later reads.
     */
    private void observeGmsProduct() {
        ANRTrace.e(37278);
        GmsManager.Companion.getInstanceLazy().getPurchaseInfoLiveData()
                .observe(this, subGracePeriod -> updateProStatus(subGracePeriod));
        ANRTrace.a(37278);
    }

    /**
     * Attaches click listeners, shows or hides the gated rows, loads every preference switch from
     * stored config and sets the version label.
     */
    protected void initViews() {
        ANRTrace.e(37279);
        binding.labelAbout.setOnClickListener(this);
        binding.labelUpdate.setOnClickListener(this);
        binding.titleCamera.setOnClickListener(this);
        binding.valueLanguage.setOnClickListener(this);

        initClickListeners();

        // Each developer-only block below is gated on AppTools.isTestFeatureDisabled() as named;
        // when it is true, the contact label shows a test translation timestamp.
        if (AppTools.isTestFeatureDisabled()) {
            binding.labelShare.setVisibility(View.VISIBLE);
            binding.labelContact.setText("翻译替换时间：\n" + ResourceUtil
                    .getString3(ResSTRING.t_test_latest_update_time));
            binding.labelContact.setVisibility(View.VISIBLE);
        } else {
            binding.labelShare.setVisibility(View.GONE);
        }

        if (AppTools.isTestFeatureDisabled()) {
            binding.contentContainer.setVisibility(View.VISIBLE);
            binding.switchAutoFocus.setChecked(AppSettings.isTestFuncEntrance());
            // The test entrance switch goes through applyTestFloatingSwitch, which may have to
            // finish in onActivityResult after the permission screen returns.
            binding.switchAutoFocus.setOnSwitchListener(this::applyTestFloatingSwitch);
            binding.contentContainer.setOnClickListener(this::openTestFunc);
        } else {
            binding.contentContainer.setVisibility(View.GONE);
        }

        // The location override row also appears for pre-release builds verified outside the
        // formal environment; its switch persists the override and refreshes the presenter.
        if (AppTools.isTestFeatureDisabled() || PreReleaseConfig.isVerifiedOutsideFormal()) {
            binding.rowUpdate.setVisibility(View.VISIBLE);
            binding.locationButton.setOnClickListener(this);
            binding.rowUpdate.setOnClickListener(v -> mPresenter.openCountryChooser());
            binding.switchVibrate.setChecked(AppSettings.isUseSettingLocation(this));
            binding.switchVibrate.setOnSwitchListener(this::applyGmsSwitch);
        }

        // The feedback row appears only when a subscription is available; its click is routed to
        // onClick.
        if (SubscribeManager.isSubscriptionAvailable(this)) {
            binding.rowFeedback.setVisibility(View.VISIBLE);
            binding.labelFeedback.setVisibility(View.VISIBLE);
            binding.rowFeedback.setOnClickListener(this);
        }
        if (AppTools.isTestFeatureDisabled()) {
            binding.rowTimer.setVisibility(View.VISIBLE);
            binding.switchTimer.setChecked(PreReleaseConfig.isVerifiedOutsideFormal());
            binding.switchTimer.setOnSwitchListener(this::applyPreEnvironment);
        } else {
            binding.rowTimer.setVisibility(View.GONE);
        }
        if (AppTools.isTestFeatureDisabled()) {
            binding.rowAccount.setVisibility(View.VISIBLE);
            // Shows the stored ad id in the cache value label for testing.
            binding.valueCache.setText(AppSettings.getAdId(this));
        }
        // Both the label and its divider are hidden together when PrivacyUtil.isHidden is true, so
        // no stray divider is left.
        binding.labelUpdate.setVisibility(PrivacyUtil.isHidden(this) ? View.GONE : View.VISIBLE);
        binding.dividerBottom.setVisibility(PrivacyUtil.isHidden(this) ? View.GONE : View.VISIBLE);
        // Each init call below sets one switch from its stored value and attaches a static handler
        // that persists later user changes.
        initPrivacySection();
        initAutoSaveSwitch();
        initMagicSwitch();
        initHdSwitch();
        initCameraSwitch();
        initWatermarkSwitch();
        initBeautySwitch();
        initCacheAndAdSection();
        initFaceSwitch();

        // Formats "<app name> V<version>"; if getAppVersionName returns null, String.format prints
        // "null", giving for example "App Vnull".
        binding.labelTerms.setText(String.format("%s V%s",
                getString(ResSTRING.app_name), getAppVersionName()));
        // The logout label is always hidden on this screen.
        binding.labelLogout.setVisibility(View.GONE);

        ANRTrace.a(37279);
    }

    /**
     * Compares the formatted cache size against "0.00KB" ignoring case; on a match the label shows
     * "0KB" and the clear row is disabled, otherwise the size is shown as formatted.
     */
    private void initCacheAndAdSection() {
        ANRTrace.e(37280);
        if ("0.00KB".equalsIgnoreCase(CacheManager.getCacheSize(this))) {
            binding.labelNotify.setText("0KB");
            disableCacheClear();
        } else {
            // Calls getCacheSize a second time rather than reusing the first result.
            binding.labelNotify.setText(CacheManager.getCacheSize(this));
        }

        // The clear row is wired even when disabled above; a disabled view receives no clicks.
        binding.rowPrivacy.setOnClickListener(this::clearCache);

        // Every visit to this screen resets the stored top-banner JSON and clears the cached ad
        // filter below.
        AdConfig.setTopBannerJson(this, "");

        // getCache can return null when no filter is cached under that key, hence the check.
        AdFilterBase adFilter = AdFilterManager.getInstance().getCache("MTOperationAdManager");
        if (adFilter != null) {
            adFilter.clear(this);
        }
        ANRTrace.a(37280);
    }

    /**
     * The flash switch reflects the fast-capture setting; its handler also records that the user
     * adjusted it.
     */
    private void initMagicSwitch() {
        ANRTrace.e(37284);
        binding.switchFlash.setChecked(CameraConfig2.isFastCaptureEnabled(this));
        binding.switchFlash.setOnSwitchListener(SettingActivity::applyBeautyOverlay);
        ANRTrace.a(37284);
    }

    /**
     * Reads versionName from the package manager; any exception is logged and null is returned,
     * which the version label then shows literally.
     */
    public String getAppVersionName() {
        ANRTrace.e(37282);
        String versionName = null;
        PackageManager pm = this.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Debug.logException(e);
        }
        ANRTrace.a(37282);
        return versionName;
    }

    /**
     * The HDR switch mirrors the selfie gender setting and logs an analytics event on user change.
     */
    private void initAutoSaveSwitch() {
        ANRTrace.e(37283);
        binding.switchHdr.setChecked(CameraConfig2.isSelfieGenderSwitchOn(this));
        binding.switchHdr.setOnSwitchListener(SettingActivity::applyMakeupSwitch);
        ANRTrace.a(37283);
    }

    /**
     * The beauty switch mirrors the acne-removal setting.
     */
    private void initFaceSwitch() {
        ANRTrace.e(37290);
        binding.switchBeauty.setChecked(CameraConfig2.isRemoveBeverageAcne(this));
        binding.switchBeauty.setOnSwitchListener(SettingActivity::applyBeautyLevel);
        ANRTrace.a(37290);
    }

    /**
     * The smile switch mirrors the watermark setting.
     */
    private void initHdSwitch() {
        ANRTrace.e(37286);
        binding.switchSmile.setChecked(CameraConfig2.isWaterMarkOn(this));
        binding.switchSmile.setOnSwitchListener(SettingActivity::applyAutoSave);
        ANRTrace.a(37286);
    }

    /**
     * Disables the clear row and halves its alpha so it looks inactive; called when the cache is
     * already empty or was just cleared, and it stays disabled until the screen is rebuilt.
     */
    private void disableCacheClear() {
        ANRTrace.e(37281);
        binding.rowPrivacy.setEnabled(false);
        binding.rowPrivacy.setAlpha(0.5f);
        ANRTrace.a(37281);
    }

    /**
     * The mirror switch reflects CameraUtils2.hasCameraFeature and writes through
     * CameraUtils2.setCameraFlag.
     */
    private void initCameraSwitch() {
        ANRTrace.e(37285);
        binding.switchMirror.setChecked(CameraUtils2.hasCameraFeature(this));
        binding.switchMirror.setOnSwitchListener(SettingActivity::applyCameraSwitch);
        ANRTrace.a(37285);
    }

    /**
     * The filter switch mirrors the shutter-sound setting.
     */
    private void initBeautySwitch() {
        ANRTrace.e(37289);
        binding.switchFilter.setChecked(CameraConfig2.isSoundTakePictureOn(this));
        binding.switchFilter.setOnSwitchListener(SettingActivity::applyWatermark);
        ANRTrace.a(37289);
    }

    /**
     * The sound switch mirrors the save-original-image setting.
     */
    private void initWatermarkSwitch() {
        ANRTrace.e(37287);
        binding.switchSound.setChecked(CameraConfig2.isSaveOriginalImage(this));
        binding.switchSound.setOnSwitchListener(SettingActivity::applyPreviewSetting);
        ANRTrace.a(37287);
    }

    /**
     * Always refreshes the quality label; the AR switch row and its divider appear only when
     * DeviceLevelConfig.isEnabled().
     */
    private void initPrivacySection() {
        ANRTrace.e(37288);

        refreshImageQualityText();

        if (DeviceLevelConfig.isEnabled()) {
            binding.dividerTop.setVisibility(View.VISIBLE);
            binding.rowSwitchContainer.setVisibility(View.VISIBLE);

            binding.switchNotification.setChecked(ArMaterialConfig.isArDelete(this));
            binding.switchNotification.setOnSwitchListener(SettingActivity::applyVideoSetting);
        }

        ANRTrace.a(37288);
    }

    /**
     * Also called from onResume, so the label shows the new value after returning from
     * ImageQualitySettingActivity; onActivityResult does not handle that request code.
     */
    private void refreshImageQualityText() {
        ANRTrace.e(37292);
        int quality = PictureQualityPrefs.getSavedPictureQuality(this);
        binding.valueImageQuality.setText(getImageQualityLabel(quality));
        ANRTrace.a(37292);
    }

    /**
     * Maps 0 to lower, 3 to ultra and 2 to higher; every other value, including 1 or an
     * out-of-range 5, falls to normal.
     */
    private String getImageQualityLabel(int imageQuality) {
        ANRTrace.e(37293);
        if (imageQuality == 0) {
            String string = getString(ResSTRING.setting_image_quality_lower);
            ANRTrace.a(37293);
            return string;
        } else if (imageQuality == 3) {
            String string = getString(ResSTRING.setting_image_quality_ultra);
            ANRTrace.a(37293);
            return string;
        } else if (imageQuality == 2) {
            String string = getString(ResSTRING.setting_image_quality_higher);
            ANRTrace.a(37293);
            return string;
        } else {
            String string = getString(ResSTRING.setting_image_quality_normal);
            ANRTrace.a(37293);
            return string;
        }
    }

    /**
     * When LocationUtils.isEntryEnabled is false the resolution entry is hidden rather than left
     * without a listener.
     */
    protected void initClickListeners() {
        ANRTrace.e(37296);
        if (LocationUtils.isEntryEnabled(this)) {
            binding.imageResolution.setOnClickListener(this);
        } else {
            binding.imageResolution.setVisibility(View.GONE);
        }
        binding.backImage.setOnClickListener(this);
        binding.helpImage.setOnClickListener(this);
        binding.shareImage.setOnClickListener(this);
        binding.titleGeneral.setOnClickListener(this);
        binding.titleAccount.setOnClickListener(this);


        // Persists the current AppTools.isTestFeatureDisabled() result under "IS_SETTING_ABCODE"
        // each time views are set up.
        AppSettings.setBooleanValueIfValid(this, "IS_SETTING_ABCODE",
                                           AppTools.isTestFeatureDisabled());

        // The title-bar back item and the hardware back key both end in exitPage, so leaving the
        // screen has a single path.
        binding.titleBar.addLeftItem(new BackTitleItem() {
            @Override
            public void onItemClick(View view) {
                ANRTrace.e(10359);
                exitPage();
                ANRTrace.a(10359);
            }
        });

        ANRTrace.a(37296);
    }

    /**
     * Reports RESULT_OK when opened with FROM_CAMERA true or when the cache was cleared during
     * this visit; otherwise no result is set and the caller gets Android's default
     * RESULT_CANCELED.
     */
    @Override
    public void finish() {
        ANRTrace.e(37297);
        if (getIntent().getBooleanExtra("FROM_CAMERA", false) || mCacheCleared) {
            setResult(Activity.RESULT_OK, new Intent());
        }
        super.finish();
        ANRTrace.a(37297);
    }

    /**
     * Registers the page with SPM using the class name and page "1011"; onReturnToPage uses the
     * same model but replaces the top entry instead of entering a new page.
     */
    @Override
    protected void reportPageView() {
        ANRTrace.e(37301);
        PositionModel positionModel = new PositionModel();
        positionModel.setPageId(SettingActivity.class.getSimpleName());
        positionModel.setPage("1011");
        positionModel.setPageObject(this);
        SPMManager.Companion.getInstance().onPageEnter(positionModel);
        ANRTrace.a(37301);
    }

    /**
     * Opens the image quality screen with request code 10086; the returned value is picked up by
     * refreshImageQualityText in onResume.
     */
    public void imageResolution(View view) {
        ANRTrace.e(37295);
        Intent intent = new Intent(SettingActivity.this, ImageQualitySettingActivity.class);
        startActivityForResult(intent, 10086);
        ANRTrace.a(37295);
    }

    /**
     * Only the overlay request is handled here; every result, including that one, is then
     * forwarded to Kotrace.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ANRTrace.e(37276);
        super.onActivityResult(requestCode, resultCode, data);

        // Rechecks Settings.canDrawOverlays instead of trusting resultCode. On grant the floating
        // service and widget start and the entrance flag is stored true; on denial a toast shows,
        // the switch is reset and the flag is stored false.
        if (requestCode == REQUEST_OVERLAY_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                startService(new Intent(this, TestFuncFloatingWinService.class));
                Kotrace.showWidget(this);
                AppSettings.setTestFuncEntrance(true);
            } else {
                ToastUtils.showLongText("授权失败，无法开启测试功能入口");
                binding.switchAutoFocus.setChecked(false);
                AppSettings.setTestFuncEntrance(false);
            }
        }

        Kotrace.onWidgetPermissionResult(this, requestCode, resultCode, data);
        ANRTrace.a(37276);
    }

    @Override
    public void onClick(View view) {
        ANRTrace.e(37298);
        // One debounce check covers every click, and the early return closes its trace call so
        // the e/a pairs stay balanced.
        if (ClickDebouncer.isRepeatClick()) {
            ANRTrace.a(37298);
            return;
        }

        // Cases match raw view id numbers; a view whose id matches none of them does nothing
        // beyond the trace calls.
        switch (view.getId()) {
            case 2131296496: {
                mPresenter.requestLocation();
                break;
            }

            // The follow-us cases log an analytics event for two of the four services before
            // delegating to FollowUsPresenter.
            case 2131297069: {
                AnalyticsAgent2.logSimpleEvent("home_set_fb");
                mFollowUsPresenter.openFacebook();
                break;
            }

            case 2131297070: {
                AnalyticsAgent2.logSimpleEvent("home_set_ins");
                mFollowUsPresenter.openInstagram();
                break;
            }

            case 2131297071: {
                mFollowUsPresenter.openTwitter();
                break;
            }

            case 2131297072: {
                mFollowUsPresenter.openYoutube();
                break;
            }

            // The Pro entry goes through openProPage, which chooses the destination from the
            // grace-period badge.
            case 2131297268: {
                openProPage();
                break;
            }

            // Relies on the debounce check at the top of onClick.
            case 2131298021:
                AnalyticsAgent2.logSimpleEvent("home_set_suggestion");
                GoFunctionUtils.openZendeskFaq(SettingActivity.this);
                break;

            case 2131298033: {
                Intent intent = new Intent(this, LanguageActivity.class);
                startActivity(intent);
                break;
            }

            // The praise flag is cleared only after startActivity succeeds; if no activity can
            // open the store URL, the exception is logged, a failure toast shows and the flag
            // stays as it was.
            case 2131298087: {
                AnalyticsAgent2.logSimpleEvent("home_set_evaluate");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(ResSTRING.software_grade_url)));
                    startActivity(intent);
                    UsagePrefs.setPraiseDialogNeeded(this, false);
                } catch (Exception e) {
                    Debug.logException(e);
                    ToastUtils.postShortRes(ResSTRING.open_failed);
                }
                break;
            }
            case 2131298088:
                GoFunctionUtils.openReferralPage(this, "setting");
                break;
            // Records whether the user was already subscribed before the restore starts;
            // onRestoreSuccess and onRestoreNotSubscribed read it to choose their message.
            case 2131298094: {
                mRestoredFromSubscription = SubscribeManager.isSubscribed();
                AnalyticsAgent2.logSimpleEvent("home_set_purchase");
                // The loading dialog shown here is dismissed by the restore and Google Play error
                // callbacks below.
                showLoadingDialog();
                mPresenter.detach();
                break;
            }
            case 2131298103: {
                AnalyticsAgent2.logSimpleEvent("home_set_about");
                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
        ANRTrace.a(37298);
    }

    /**
     * The back key triggers exitPage, yet false is returned for every key, back included, so the
     * event is not reported as consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ANRTrace.e(37299);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
        ANRTrace.a(37299);
        return false;
    }

    /**
     * The presenter is released after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        ANRTrace.e(37300);
        super.onDestroy();
        mPresenter.onDestroy();
        ANRTrace.a(37300);
    }

    /**
     * Pairs with onPageStart in onResume, so each visible period is reported under "profilepage".
     */
    @Override
    protected void onPause() {
        ANRTrace.e(37294);
        super.onPause();
        AnalyticsAgent2.onPageEnd("profilepage");
        ANRTrace.a(37294);
    }

    /**
     * Re-evaluates the pre-release rows on every resume, since verification can change while the
     * screen is in the background.
     */
    @Override
    protected void onResume() {
        ANRTrace.e(37291);
        super.onResume();
        // The GONE check makes this block run only on the first qualifying resume, so the row is
        // revealed and its listener attached once.
        if (PreReleaseConfig.isVerifiedAndValid() && binding.rowEnvironment.getVisibility() == View.GONE) {
            binding.rowEnvironment.setVisibility(View.VISIBLE);
            binding.labelShare.setVisibility(View.VISIBLE);
            binding.switchEnvironment.setChecked(PreReleaseConfig.isFormalEnvironment());
            binding.switchEnvironment.setOnSwitchListener(this::showEnvironmentDialog);
        }
        if (PreReleaseConfig.isVerifiedOutsideFormal()) {
            binding.labelShare.setVisibility(View.VISIBLE);
        }
        // Reloads the location override switch from storage and refreshes the presenter each
        // resume, then shows the IAP row with its stored state.
        if (AppTools.isTestFeatureDisabled() || PreReleaseConfig.isVerifiedOutsideFormal()) {
            binding.labelShare.setVisibility(View.VISIBLE);
            binding.switchVibrate.setChecked(AppSettings.isUseSettingLocation(this));
            mPresenter.onResume();
            binding.rowIap.setVisibility(View.VISIBLE);
            binding.switchIap.setChecked(PreReleaseConfig.isIapEnabled());
            binding.switchIap.setOnSwitchListener(SettingActivity::applyFeedbackEnvironment);
        }
        AnalyticsAgent2.onPageStart("profilepage");
        // Picks up any quality change made in ImageQualitySettingActivity.
        refreshImageQualityText();
        // The option switch is only synced from storage here; no listener is attached to it in
        // this class.
        binding.switchOption.setChecked(AppSettings.isOptionEnabled(this));
        ANRTrace.a(37291);
    }

    /**
     * Hands the presenter's result code to NetUtil.showNetworkError, which decides what to show.
     */
    @Override
    public void onLanguageChanged(int resultCode) {
        ANRTrace.e(37311);
        NetUtil.showNetworkError(this, resultCode);
        ANRTrace.a(37311);
    }

    @Override
    protected void onReturnToPage() {
        ANRTrace.e(37302);
        PositionModel positionModel = new PositionModel();
        positionModel.setPageId(SettingActivity.class.getSimpleName());
        positionModel.setPage("1011");
        positionModel.setPageObject(this);
        SPMManager.Companion.getInstance().replaceTopModel(positionModel);
        ANRTrace.a(37302);
    }

    /**
     * Both consume callbacks only toast a fixed English text.
     */
    @Override
    public void onConsumeSuccess() {
        ANRTrace.e(37303);
        ToastUtils.postShortText("Consume Success");
        ANRTrace.a(37303);
    }

    @Override
    public void onNothingToConsume() {
        ANRTrace.e(37304);
        ToastUtils.postShortText("Nothing to consumeAsync");
        ANRTrace.a(37304);
    }

    /**
     * Dismisses the loading dialog started by the restore click before showing the setup-failure
     * toast.
     */
    @Override
    public void onGooglePlayError() {
        ANRTrace.e(37305);
        dismissLoadingDialog();
        ToastUtils.postShortRes(ResSTRING.google_play_setup_failure);
        ANRTrace.a(37305);
    }

    /**
     * Shows "restored" if the user was subscribed before the click or is subscribed now, otherwise
     * "half restored"; for example, not subscribed before but subscribed after the restore gives
     * "restored".
     */
    @Override
    public void onRestoreSuccess() {
        ANRTrace.e(37306);
        dismissLoadingDialog();
        String msgRes;
        if (mRestoredFromSubscription) {
            msgRes = getString(ResSTRING.restored);
        } else if (SubscribeManager.isSubscribed()) {
            msgRes = getString(ResSTRING.restored);
        } else {
            msgRes = getString(ResSTRING.half_restored);
        }
        showRestoreDialog(msgRes);
        ANRTrace.a(37306);
    }

    /**
     * Uses the same two subscription checks as onRestoreSuccess; only when both are false does it
     * say there is nothing to restore.
     */
    @Override
    public void onRestoreNotSubscribed() {
        ANRTrace.e(37307);
        dismissLoadingDialog();
        String msgRes;
        if (mRestoredFromSubscription) {
            msgRes = getString(ResSTRING.restored);
        } else if (SubscribeManager.isSubscribed()) {
            msgRes = getString(ResSTRING.restored);
        } else {
            msgRes = getString(ResSTRING.not_subs_no_restore);
        }
        showRestoreDialog(msgRes);
        ANRTrace.a(37307);
    }

    /**
     * Offers a cancelable dialog whose action button goes to handleIapFailSolve.
     */
    @Override
    public void onRestoreFailed() {
        ANRTrace.e(37308);
        dismissLoadingDialog();
        CommonDialog.showMessageWithCallbackAndCancelable(
                ResourceUtil.getString3(ResSTRING.purchase_restore_failed),
                ResourceUtil.getString3(ResSTRING.solve_now),
                dialog -> handleIapFailSolve(dialog),
                true
        );
        ANRTrace.a(37308);
    }

    /**
     * A network failure during restore ends with a toast instead of a dialog.
     */
    @Override
    public void onRestoreNetError() {
        ANRTrace.e(37309);
        dismissLoadingDialog();
        ToastUtils.postShortRes(ResSTRING.web_net_error);
        ANRTrace.a(37309);
    }

    /**
     * 显示恢复购买结果弹窗
     */
    private void showRestoreDialog(String content) {
        // A result arriving after the screen started finishing or stopped being resumed shows
        // nothing; callers have already dismissed the loading dialog.
        ANRTrace.e(37310);
        if (isFinishing() || !isResumed2()) {
            ANRTrace.a(37310);
            return;
        }
        CommonDialog.showMessageWithCallbackAndCancelable(
                content,
                getString(ResSTRING.dialog_confirm),
                dialog -> ((CommonDialog) dialog).dismiss(),
                true);
        ANRTrace.a(37310);
    }

    /**
     * Delegates to showNoNetworkDialog with this activity as the context.
     */
    @Override
    public void onNetworkUnavailable() {
        ANRTrace.e(37315);
        showNoNetworkDialog(SettingActivity.this);
        ANRTrace.a(37315);
    }

    private void showNoNetworkDialog(Context context) {
        ANRTrace.e(37320);
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            ANRTrace.a(37320);
            return;
        }
        CommonDialog.showDialog(
                context.getString(ResSTRING.attention),
                context.getString(ResSTRING.no_net_meassage),
                context.getString(ResSTRING.ok), null, null, null, true, null
        );
        ANRTrace.a(37320);
    }

    /**
     * description: 清除缓存
     */
    private void clearCache(View v) {
        // Sets the label to "0KB" without re-measuring, and sets mCacheCleared so finish() reports
        // RESULT_OK to the caller.
        ANRTrace.e(37340);
        CacheManager.clearAll(this);
        binding.labelNotify.setText("0KB");
        mCacheCleared = true;
        disableCacheClear();
        ANRTrace.a(37340);
    }

    /**
     * The static switch handlers below persist only when isClick is true, so a call with isClick
     * false changes nothing; being static, they use the application context from AppContext.
     */
    private static void applyCameraSwitch(boolean checked, boolean isClick) {
        ANRTrace.e(37337);
        if (isClick) {
            CameraUtils2.setCameraFlag(AppContext.getContext(), checked);
        }
        ANRTrace.a(37337);
    }

    /**
     * Marks fast capture as user-adjusted before storing the chosen value.
     */
    private static void applyBeautyOverlay(boolean checked, boolean isClick) {
        ANRTrace.e(37338);
        if (isClick) {
            CameraConfig2.setHasAdjustFastCapture(AppContext.getContext(), true);
            CameraConfig2.setFastCapture(AppContext.getContext(), checked);
        }
        ANRTrace.a(37338);
    }

    private static void applyPreviewSetting(boolean checked, boolean isClick) {
        ANRTrace.e(37335);
        if (isClick) {
            CameraConfig2.setSaveOriginalImage(AppContext.getContext(), checked);
        }
        ANRTrace.a(37335);
    }

    /**
     * Besides storing the value, logs the new on or off state as an analytics parameter.
     */
    private static void applyMakeupSwitch(boolean checked, boolean isClick) {
        ANRTrace.e(37339);
        if (isClick) {
            CameraConfig2.setSelfieGenderSwitch(AppContext.getContext(), checked);
            AnalyticsAgent2.logSingleParamEvent("click_makeup_button",
                           "状态", checked ? "调整为开启" : "调整为关闭");
        }
        ANRTrace.a(37339);
    }

    /**
     * Package-private unlike the other handlers, so code in the same package can call it.
     */
    static void applyBeautyLevel(boolean checked, boolean isClick) {
        ANRTrace.e(37332);
        if (isClick) {
            CameraConfig2.setRemoveBeverageAcne(AppContext.getContext(), checked);
        }
        ANRTrace.a(37332);
    }

    private static void applyWatermark(boolean checked, boolean isClick) {
        ANRTrace.e(37333);
        if (isClick) {
            CameraConfig2.setSoundTakePicture(AppContext.getContext(), checked);
        }
        ANRTrace.a(37333);
    }

    /**
     * Stores the AR delete flag shown by the switch in initPrivacySection.
     */
    private static void applyVideoSetting(boolean checked, boolean isClick) {
        ANRTrace.e(37334);
        if (isClick) {
            ArMaterialConfig.setArDelete(AppContext.getContext(), checked);
        }
        ANRTrace.a(37334);
    }

    private static void applyAutoSave(boolean checked, boolean isClick) {
        ANRTrace.e(37336);
        if (isClick) {
            CameraConfig2.setWaterMarkOnOff(AppContext.getContext(), checked);
        }
        ANRTrace.a(37336);
    }

    /**
     * The badge is visible exactly while the latest SubGracePeriod reports a grace period.
     */
    private void updateProStatus(SubGracePeriod subGracePeriod) {
        ANRTrace.e(37345);
        ViewUtils2.setVisible(binding.gracePeriodBadge, subGracePeriod.isGracePeriod());
        ANRTrace.a(37345);
    }

    /**
     * Enabling stores the entrance flag only when the floating window started right away; when the
     * permission screen was opened instead, onActivityResult stores the outcome.
     */
    private void applyTestFloatingSwitch(boolean checked, boolean isClick) {
        ANRTrace.e(37344);
        if (isClick) {
            if (checked) {
                if (startTestFloatingWindow()) {
                    AppSettings.setTestFuncEntrance(true);
                }
            } else {
                // stopTestFloatingWindow reads the stored entrance flag, so it must run before the
                // flag is cleared on the next line.
                stopTestFloatingWindow();
                AppSettings.setTestFuncEntrance(false);
            }
        }
        ANRTrace.a(37344);
    }

    /**
     * Opens the test function screen when the test content row is tapped.
     */
    private void openTestFunc(View view) {
        ANRTrace.e(37343);
        Intent intent = new Intent(this, TestFuncActivity.class);
        startActivity(intent);
        ANRTrace.a(37343);
    }

    /**
     * Stores whether the manually chosen location is used, then calls the presenter's onResume so
     * the location shown is refreshed.
     */
    private void applyGmsSwitch(boolean checked, boolean isClick) {
        ANRTrace.e(37342);
        if (isClick) {
            AppSettings.setUseSettingLocation(this, checked);
            mPresenter.onResume();
        }
        ANRTrace.a(37342);
    }

    /**
     * The work runs as a NamedTask through TaskExecutor rather than inline in the listener.
     */
    private void applyPreEnvironment(boolean checked, boolean isClick) {
        ANRTrace.e(37341);
        if (isClick) {
            NamedTask simpleTask = new NamedTask("changePreEnvironment") {
                @Override
                public void execute() {
                    ANRTrace.e(17506);
                    // Checked marks pre-release as verified with an expiry of Integer.MAX_VALUE;
                    // unchecked clears verification with expiry 0.
                    if (checked) {
                        PreReleaseConfig.setVerified(true);
                        PreReleaseConfig.setVerifyExpireAt(Integer.MAX_VALUE);
                    } else {
                        PreReleaseConfig.setVerified(false);
                        PreReleaseConfig.setVerifyExpireAt(0);
                    }
                    // Clears the AR update tag and deletes all downloaded AR materials, then
                    // starts a new ArRequestTask so AR data is requested again.
                    ArMaterialConfig.setHttpDataUpdateTag(SettingActivity.this, "");
                    ArGroupDownloader.getInstance().deleteAllArMaterials();
                    new ArRequestTask(SettingActivity.this.getApplicationContext()).start();
                    ANRTrace.a(17506);
                }
            };
            TaskExecutor.execute(simpleTask);
        }
        ANRTrace.a(37341);
    }

    /**
     * Also clears mPreEnvDialogShown, so the next switch change asks for confirmation again.
     */
    private void cancelEnvironmentChange(boolean isChecked, BaseDialog dialog) {
        ANRTrace.e(37330);
        // Reverts the environment switch to the opposite of the value the user picked.
        binding.switchEnvironment.setChecked(!isChecked);
        mPreEnvDialogShown = false;
        ((CommonDialog) dialog).dismiss();
        ANRTrace.a(37330);
    }

    /**
     * Confirming formal mode hides the location row; confirming pre-release shows it. An AR
     * request is started, the environment stored, and the dialog flag cleared.
     */
    private void changeEnvironmentDialog(boolean isChecked, BaseDialog dialog) {
        ANRTrace.e(37331);
        binding.rowUpdate.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        new ArRequestTask(this.getApplication()).start();

        PreReleaseConfig.setFormalEnvironment(isChecked);
        mPreEnvDialogShown = false;
        ((CommonDialog) dialog).dismiss();
        ANRTrace.a(37331);
    }

    /**
     * With the grace-period badge visible, ProActivity opens with a grace-period source extra;
     * otherwise the standard launcher is used with this page as the source.
     */
    private void openProPage() {
        ANRTrace.e(37324);
        if (binding.gracePeriodBadge.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(SettingActivity.this, ProActivity.class);
            intent.putExtra("KEY_GRACE_PERIOD_SOURCE", "setting_page_popup");
            startActivity(intent);
        } else {
            ProActivityLauncher.startPro(SettingActivity.this, "设置页");
        }
        ANRTrace.a(37324);
    }

    /**
     * Stops the floating service and hides the widget only when the stored entrance flag says they
     * were started.
     */
    private void stopTestFloatingWindow() {
        ANRTrace.e(37323);
        if (AppSettings.isTestFuncEntrance()) {
            stopService(new Intent(this, TestFuncFloatingWinService.class));
            Kotrace.hideWidget();
        }
        ANRTrace.a(37323);
    }

    /**
     * Returns true when the window was started and false when the overlay permission screen was
     * opened or an exception occurred. Below Android M no runtime overlay check exists, so the
     * window starts directly.
     */
    private boolean startTestFloatingWindow() {
        ANRTrace.e(37322);
        try {
            boolean result = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    startService(new Intent(this, TestFuncFloatingWinService.class));
                    Kotrace.showWidget(this);
                    result = true;
                } else {
                    ToastUtils.showLongText("请开启悬浮窗权限，以开启测试功能入口");
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
                    result = false;
                }
            } else {
                startService(new Intent(this, TestFuncFloatingWinService.class));
                Kotrace.showWidget(this);
                result = true;
            }
            ANRTrace.a(37322);
            return result;
        } catch (Exception e) {
            Debug.logException(e);
        }
        ANRTrace.a(37322);
        return false;
    }

    /**
     * The action button of the restore-failed dialog opens the FAQ, logs a Firebase event and
     * closes the dialog.
     */
    private void handleIapFailSolve(BaseDialog dialog) {
        ANRTrace.e(37327);
        GoFunctionUtils.openZendeskFaq(SettingActivity.this);
        FirebaseAgent.logEvent(getApplicationContext(), "iap_fail_solve_click");
        ((CommonDialog) dialog).dismiss();
        ANRTrace.a(37327);
    }

    /**
     * Confirming the follow-us dialog refreshes the follow-us presenter before dismissing.
     */
    private void refreshFollowUs(BaseDialog dialog) {
        ANRTrace.e(37325);
        mFollowUsPresenter.refresh();
        ((CommonDialog) dialog).dismiss();
        ANRTrace.a(37325);
    }

    /**
     * Stores the IAP switch for pre-release testing when the user toggles it.
     */
    private static void applyFeedbackEnvironment(boolean isChecked, boolean isClick) {
        ANRTrace.e(37328);
        if (isClick) {
            PreReleaseConfig.setIapSwitch(isChecked);
        }
        ANRTrace.a(37328);
    }

    /**
     * Action 2 or 3 opens the URL with ACTION_VIEW, action 1 opens it in WebActivity, and any
     * other action only dismisses the dialog.
     */
    private void handleUpdateBean(UpdateBean pushContent, BaseDialog dialog) {
        ANRTrace.e(37326);
        if (TextUtils.isEmpty(pushContent.getUrl())) {
            ToastUtils.postLongRes(ResSTRING.very_sorry_data_illegal);
        }
        Intent intent = new Intent();
        switch (pushContent.getAction()) {
            case 2:
            case 3:
                // Failures to resolve the external URL are logged and shown as an open-failed
                // toast.
                try {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(pushContent.getUrl()));
                    startActivity(intent);
                } catch (Exception e) {
                    Debug.logException(e);
                    ToastUtils.postLongRes(ResSTRING.open_failed);
                }
                break;
            case 1:
                intent.setClass(SettingActivity.this, WebActivity.class);
                intent.putExtra("url", pushContent.getUrl());
                startActivity(intent);
                break;
            default:
                break;
        }
        ((CommonDialog) dialog).dismiss();
        ANRTrace.a(37326);
    }

    /**
     * The dialog shows the url argument as its message; OK refreshes the follow-us state, and
     * cancel has no callback.
     */
    @Override
    public void showConfirmDialog(String url) {
        ANRTrace.e(37317);
        // 显示提示并询问是否继续
        CommonDialog.showMessageWithButton(
                url,
                getString(ResSTRING.ok),
                dialog -> refreshFollowUs(dialog),
                getString(ResSTRING.cancel));
        ANRTrace.a(37317);
    }

    /**
     * Shared exit used by the title-bar back item and the back key; it goes through the overridden
     * finish() so the result is set.
     */
    public void exitPage() {
        ANRTrace.e(37321);
        finish();
        ANRTrace.a(37321);
    }

    @Override
    public void openWebPage(String url) {
        ANRTrace.e(37316);
        openWebUrl(url);
        ANRTrace.a(37316);
    }

    /**
     * Opens the URL inside WebActivity through its "url" extra; also serves as the fallback in
     * startActivityOrFallback.
     */
    private void openWebUrl(String url) {
        ANRTrace.e(37319);
        Intent intent = new Intent();
        intent.setClass(this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        ANRTrace.a(37319);
    }

    /**
     * If startActivity throws for any reason, such as no matching activity, the URL is opened in
     * WebActivity instead.
     */
    @Override
    public void startActivityOrFallback(Intent intent, String url) {
        ANRTrace.e(37318);
        try {
            startActivity(intent);
        } catch (Exception e) {
            openWebUrl(url);
        }
        ANRTrace.a(37318);
    }

    /**
     * Shows the pushed title and content; the confirm button goes through handleUpdateBean, and
     * cancel has no callback.
     */
    @Override
    public void onUpdateAvailable(UpdateBean pushContent) {
        ANRTrace.e(37312);
        CommonDialog
                .showDialog(
                        pushContent.getTitle(),
                        pushContent.getContent(), getString(ResSTRING.update_push_ok),
                        dialog -> handleUpdateBean(pushContent, dialog),
                        getString(ResSTRING.update_push_cancle),
                        null,
                        true,
                        null);
        ANRTrace.a(37312);
    }

    /** 显示测试/正式环境切换确认弹窗；弹窗已弹出时直接切换环境 */
    private void showEnvironmentDialog(boolean isChecked, boolean isClick) {
        // Only user clicks start the flow. The message names the target environment: formal tips
        // when checked, pre-release tips otherwise.
        ANRTrace.e(37329);
        if (isClick) {
            if (!mPreEnvDialogShown) {
                String message = getString(ResSTRING.dialog_pre_environment_tips);
                if (isChecked) {
                    message = getString(ResSTRING.dialog_formal_environment_tips);
                }
                // Set before showing so that a second toggle while the dialog is open stores the
                // choice directly; both dialog buttons reset it.
                mPreEnvDialogShown = true;
                CommonDialog.showMessageWithButtonAndListener(
                        message,
                        getString(ResSTRING.ok),
                        dialog -> changeEnvironmentDialog(isChecked, dialog),
                        getString(ResSTRING.cancel),
                        dialog -> cancelEnvironmentChange(isChecked, dialog));
            } else {
                PreReleaseConfig.setFormalEnvironment(isChecked);
            }
        }
        ANRTrace.a(37329);
    }

    /**
     * Renders debug text as country, "---", country code, "-----" and the localizer type; for
     * example "France---FR-----" followed by the type.
     */
    @Override
    public void onLocationResult(LocationBean locationBean) {
        ANRTrace.e(37314);
        binding.locationButton.setText(locationBean.getCountry() + "---" + locationBean.getCountry_code()+"-----"+LocationUtils.getLocalizerType(this));
        ANRTrace.a(37314);
    }

    /**
     * Tells the user that the installed version is already the latest.
     */
    @Override
    public void onNoNewVersion() {
        ANRTrace.e(37313);
        CommonDialog.showDialog(
                getString(ResSTRING.no_has_new_version),
                getString(ResSTRING.latest_version),
                getString(ResSTRING.dialog_i_konw),
                null, null, null, true, null);
        ANRTrace.a(37313);
    }
}
