/*
 * Runs the splash advertising screen by rendering whatever StartupAdvertViewModel decides. The
 * activity binds its views, then observeViewModel attaches one observer per LiveData stream and
 * passes the launch Intent to the view model. Each observer maps to a small action: show an ad,
 * move or relabel the skip button, or leave for home, onboarding, camera, a router URL, the in-app
 * web page, an external browser or the Pro page. Every normal exit goes through launchIntent and
 * the overridden finish. The returningFromWeb flag is shared by openWebPage, onResume and
 * checkNextPage, and lets a main-jump event that arrives while the web page is opening be dropped.
 */
package com.elrovio.beautyplus.start;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrovio.advertisiting.FireBaseConfig;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.base.BaseVMActivity;
import com.elrovio.beautyplus.onboarding.NewOnBoardingActivity;
import com.elrovio.beautyplus.router.RouterDispatcher;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.billing.activity.ProActivityLauncher;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.push.NotificationBarPush;
import com.elrovio.statistics.AbTestManager;
import com.elrovio.statistics.PageDurationManager;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.NamedTask;
import com.renvozo.hwbusinesskit.core.ad.MixAd;
import com.renvozo.hwbusinesskit.core.widget.BaseAdView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.SpmCache;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResANIM;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import app.settings.AppSettings;
import app.settings.SubscribeManager;
import app.core.context.AppContext;

/**
 * 开屏广告页。
 * <p>
 * 完成的工作：
 * <p>
 * （1）广告展示和跳过按钮。
 * （2）根据 Intent 选择性跳转相应的页面。
 */
public class StartUpAdvertActivity extends BaseVMActivity<StartupAdvertViewModel> implements View.OnClickListener {

    private TextView skipTopText;
    private TextView skipBottomText;
    private RelativeLayout skipTopLayout;
    private RelativeLayout skipBottomLayout;
    /**
     * Created and registered inside a task handed to TaskExecutor, so it stays null until that
     * task runs; onDestroy checks it before unregistering.
     */
    private FinishReceiver receiver;
    private LocalBroadcastManager localBroadcastManager;
    private NativeAdView nativeAdView;
    /**
     * Set when the in-app web page is opened and cleared in onResume or by the next checkNextPage,
     * which then skips navigation once.
     */
    private boolean returningFromWeb;
    /**
     * Kept in a field so onDestroy can remove the same instance that initViews added to the root
     * layout.
     */
    private View.OnLayoutChangeListener layoutChangeListener = null;

    /**
     * Closes this page when the local broadcast registered in registerLocalReceiver arrives; on
     * API levels below 21 this is how launchIntent's target closes the splash.
     */
    private class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ANRTrace.enter(36778);
            StartUpAdvertActivity.this.finish();
            ANRTrace.exit(36778);
        }
    }

    /**
     * 按 720x1280 的比例在屏幕内调整视图尺寸并居中。
     */
    private void centerAdView(View view) {
        ANRTrace.enter(10664);
        if (view != null) {
            int l = DeviceUtils.getMinScreenSide();
            int t = DeviceUtils.getMaxScreenSide();
            final float scaleL = l / 720f;
            final float scaleT = t / 1280f;
            // The smaller scale factor wins so the 720x1280 box fits inside the screen. For a
            // 1080x2340 screen, scaleL is 1.5 and scaleT about 1.83, so t becomes
            // 1280*1080/720+0.5 = 1920 and the view is 1080x1920. For 1600x2000, scaleL 2.22 beats
            // scaleT 1.56, so l becomes 720*2000/1280+0.5 = 1125.
            if (scaleL > scaleT) {
                l = (int) (720f * t / 1280f + 0.5f);
            } else {
                t = (int) (1280f * l / 720f + 0.5f);
            }
            // The +0.5 before the int cast rounds to the nearest pixel, and CENTER_IN_PARENT
            // splits the leftover space evenly on both sides.
            final RelativeLayout.LayoutParams parent = new RatioRelativeLayout.LayoutParams(l, t);
            parent.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.setLayoutParams(parent);
        }
        ANRTrace.exit(10664);
    }

    /**
     * 注册用于关闭本页的本地广播接收器。
     */
    private void registerLocalReceiver() {
        ANRTrace.enter(10674);
        // Runs through TaskExecutor, so the receiver and manager fields are assigned only when the
        // task executes, not when this method returns.
        TaskExecutor.execute(new NamedTask("registerLocalReceiver") {
            @Override
            public void execute() {
                ANRTrace.enter(28126);
                localBroadcastManager = LocalBroadcastManager.getInstance(StartUpAdvertActivity.this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.elrovio.beautyplus.AnotherBroadcastReceiver");
                receiver = new FinishReceiver();
                localBroadcastManager.registerReceiver(receiver, intentFilter);
                ANRTrace.exit(28126);
            }
        });
        ANRTrace.exit(10674);
    }

    private void setSkipEnabled(boolean enabled) {
        ANRTrace.enter(10663);
        // Only the top skip layout is toggled; the bottom one keeps its enabled state.
        skipTopLayout.setEnabled(enabled);
        ANRTrace.exit(10663);
    }

    private void setSkipText(String text) {
        ANRTrace.enter(10662);
        skipTopText.setText(text);
        skipBottomText.setText(text);
        ANRTrace.exit(10662);
    }

    private void showShadowBackground() {
        ANRTrace.enter(10659);
        // Either view may be absent from the layout, so each is null-checked before its visibility
        // changes.
        View shadowView = findViewById(ResID.iv_hwbusiness_ad_shadow_bg);
        View adBackgroundView = findViewById(ResID.iv_hwbusiness_ad_background);
        if (shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
        }
        if (adBackgroundView != null) {
            adBackgroundView.setVisibility(View.GONE);
        }
        ANRTrace.exit(10659);
    }

    /**
     * 显示屏幕底端的跳过按钮。
     */
    private void showBottomSkip() {
        ANRTrace.enter(10661);
        skipTopLayout.setVisibility(View.GONE);
        skipBottomLayout.setVisibility(View.VISIBLE);
        ANRTrace.exit(10661);
    }

    /**
     * 显示屏幕顶端的跳过按钮。
     */
    private void showTopSkip() {
        ANRTrace.enter(10660);
        skipTopLayout.setVisibility(View.VISIBLE);
        skipBottomLayout.setVisibility(View.GONE);
        ANRTrace.exit(10660);
    }

    private void openUrlInBrowser(String url) {
        ANRTrace.enter(10667);
        try {
            // Clears the ignore-next-leave flag so that leaving for the browser is recorded as a
            // real page leave.
            SPMManager.Companion.getInstance().setIgnoreNextLeave(false);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Debug.logException(e);
        }
        ANRTrace.exit(10667);
    }

    private void openRouterUrl(String url) {
        ANRTrace.enter(10658);
        SPMManager.Companion.getInstance().setIgnoreNextLeave(false);
        RouterDispatcher.INSTANCE.routeString(this, url);
        ANRTrace.exit(10658);
    }

    private void openCamera() {
        ANRTrace.enter(10669);
        Intent intent = new Intent(this, CameraNewActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing camera activity in the task instead of
        // stacking a new one; the splash then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
        ANRTrace.exit(10669);
    }

    private void launchIntent(Intent intent) {
        ANRTrace.enter(10673);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Both extras are computed at launch time and attached to every target, whether home or
        // onboarding.
        intent.putExtra("isChina", LocationUtils.isChina(AppContext.getContext()));
        intent.putExtra("isIapSaleOffSwitch", FireBaseConfig.isBusinessSaleOffActivity(AppContext.getContext()));
        overridePendingTransition(0, ResANIM.alpha_out);
        // Below API 21 the splash is not finished here. It forwards the start_main_process marker
        // only when its own Intent carried 8887, and it registers the finish receiver so that a
        // later local broadcast closes it.
        if (Build.VERSION.SDK_INT < 21) {
            if (getIntent().getIntExtra("start_main_process", 0) == 8887) {
                intent.putExtra("start_main_process", 8887);
            }
            registerLocalReceiver();
            startActivity(intent);
        } else {
            startActivity(intent);
            finish();
        }
        ANRTrace.exit(10673);
    }

    /**
     * 携带推送信息跳转主页。
     */
    private void launchHome(NotificationBarPush notificationBarPush) {
        ANRTrace.enter(10672);
        Intent intent = new Intent(this, NewHomeActivity.class);
        // The push payload travels under EXTRA_SCHEME to the home screen, and launchIntent then
        // adds the same flags and extras as any other launch.
        intent.putExtra("EXTRA_SCHEME", notificationBarPush);
        launchIntent(intent);
        ANRTrace.exit(10672);
    }

    /**
     * 检查是否跳转引导页界面。
     */
    private void checkNextPage() {
        ANRTrace.enter(10670);
        // A main-jump arriving after the web page was opened but before onResume is consumed once.
        // The flag is cleared and false is posted to the view model's return-from-web data, and no
        // page is launched.
        if (returningFromWeb) {
            returningFromWeb = false;
            viewModel.getReturnFromWebLiveData().postValue(false);
            ANRTrace.exit(10670);
            return;
        }
        // Priority order: onboarding first, then the upgrade subscription page for unsubscribed
        // users when both the A/B switch and the setting are on, and otherwise home.
        if (AppSettings.shouldShowOnBoarding()) {
            launchOnBoarding(false);
        } else if (!SubscribeManager.isSubscribed() && AbTestManager.ABTestReporter.isUpgradeSubPageEnabled() && AppSettings.isUpgradeSubPage()) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                launchOnBoarding(true);
            } else {
                AppSettings.setUpgradeSubPage(false);
                checkNextPage();
            }
        } else {
            // The next leave is ignored only for an ordinary launch, meaning neither a back launch
            // nor an invoke launch.
            SPMManager.Companion.getInstance().setIgnoreNextLeave(!viewModel.isBackLaunch() && !viewModel.isInvokeLaunch());
            launchIntent(new Intent(this, NewHomeActivity.class));
        }
        ANRTrace.exit(10670);
    }

    private void launchOnBoarding(boolean subPageMode) {
        ANRTrace.enter(10671);
        Intent intent = new Intent(this, NewOnBoardingActivity.class);
        intent.putExtra("EXTRA_SUBPAGE_MODE", subPageMode);
        // subPageMode is true only on the upgrade branch of checkNextPage, and only then is the
        // click source stored in SpmCache for analytics.
        if (subPageMode) {
            SpmCache.INSTANCE.put("source_click_position",
                    "\u7248\u672c\u5347\u7ea7\u5f39\u51fa\u8ba2\u9605");
        }
        launchIntent(intent);
        ANRTrace.exit(10671);
    }

    /**
     * 跳转到应用内置的浏览器。
     */
    private void openWebPage(String url) {
        ANRTrace.enter(10668);
        // When isGl3Supported returns true, the ad is skipped through the view model and no web
        // page opens.
        if (AppSettings.isGl3Supported(this)) {
            viewModel.skipAd();
            ANRTrace.exit(10668);
            return;
        }
        returningFromWeb = true;
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        ANRTrace.exit(10668);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ANRTrace.enter(10654);
        super.onCreate(savedInstanceState);
        // 被带到前台时不再展示，直接关闭。
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            setReportOnFinish(false);
            finish();
        }
        ANRTrace.exit(10654);
    }

    @Override
    public void onDestroy() {
        ANRTrace.enter(10676);
        super.onDestroy();
        // 解注册广播接收器。
        if (receiver != null && localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
        View rootLayout = findViewById(ResID.rl_root);
        if (rootLayout != null && layoutChangeListener != null) {
            rootLayout.removeOnLayoutChangeListener(layoutChangeListener);
        }
        ANRTrace.exit(10676);
    }

    @Override
    protected void onRestart() {
        ANRTrace.enter(10665);
        super.onRestart();
        // Resets page-duration tracking when the activity restarts from the stopped state.
        PageDurationManager.getInstance().setStartTime(0);
        PageDurationManager.getInstance().setActive(false);
        ANRTrace.exit(10665);
    }

    @Override
    protected void onResume() {
        ANRTrace.enter(10666);
        super.onResume();
        // Clearing the flag on every resume means a main-jump that arrives after returning from
        // WebActivity navigates normally.
        returningFromWeb = false;
        ANRTrace.exit(10666);
    }

    @Override
    public void finish() {
        ANRTrace.enter(10675);
        // Every exit path calls this override, including the receiver, finishActivity,
        // launchIntent and openCamera, so each one gets the fade-out transition.
        super.finish();
        // 带淡出的关闭动画。
        overridePendingTransition(0, ResANIM.alpha_out);
        ANRTrace.exit(10675);
    }

    @Override
    protected int getLayoutId() {
        ANRTrace.enter(10655);
        ANRTrace.exit(10655);
        return ResLAYOUT.activity_splash;
    }

    @Override
    protected void initViews() {
        ANRTrace.enter(10656);
        // adEnabled is inherited from the base activity and is switched off for this page.
        adEnabled = false;
        skipTopText = findViewById(ResID.tv_start_ad_skip_in_top);
        skipBottomText = findViewById(ResID.tv_start_ad_skip_in_bottom);
        skipTopLayout = findViewById(ResID.rl_start_ad_skip_in_top);
        // Pushes the top skip button below the status bar, using the offset from the camera layout
        // calculator.
        ViewUtils2.setTopMargin(skipTopLayout, CameraConfigViewModel.layoutCalculator.getStatusBarOffset());
        skipTopLayout.setOnClickListener(this);
        skipBottomLayout = findViewById(ResID.rl_start_ad_skip_in_bottom);
        skipBottomLayout.setOnClickListener(this);
        nativeAdView = findViewById(ResID.nativeAdView);
        View rootLayout = findViewById(ResID.rl_root);
        if (rootLayout != null) {
            // The listener is created once and reused, so the reference kept for onDestroy always
            // matches the one that was added.
            if (layoutChangeListener == null) {
                layoutChangeListener = this::applyDecorHeight;
            }
            rootLayout.addOnLayoutChangeListener(layoutChangeListener);
        }
        ANRTrace.exit(10656);
    }

    @Override
    protected void reportPageView() {
        ANRTrace.enter(10677);
        // Uses the same brought-to-front test as onCreate, so a closing, reused instance does not
        // report a page enter.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            setReportOnFinish(false);
            ANRTrace.exit(10677);
            return;
        }
        PositionModel positionModel = new PositionModel();
        positionModel.setPageId(StartUpAdvertActivity.class.getSimpleName());
        positionModel.setPageObject(this);
        SPMManager.Companion.getInstance().onPageEnter(positionModel);
        ANRTrace.exit(10677);
    }

    @Override
    protected void observeViewModel() {
        ANRTrace.enter(10657);
        // Each stream drives one UI action. The Boolean payloads carried by several streams are
        // ignored by their handlers, and only the event matters.
        viewModel.getMixAdLiveData().observe(this, this::showMixAd);
        viewModel.getFinishLiveData().observe(this, this::finishActivity);
        viewModel.getWebUrlLiveData().observe(this, this::openWebPage);
        viewModel.getJumpUrlLiveData().observe(this, this::openUrlInBrowser);
        viewModel.getSkipTextLiveData().observe(this, this::setSkipText);
        viewModel.getVideoAdLiveData().observe(this, this::showShadowBackgroundAction);
        viewModel.getSdkAdLiveData().observe(this, this::showBottomSkipAction);
        viewModel.getNativeAdLiveData().observe(this, this::showTopSkipAction);
        viewModel.getMainJumpLiveData().observe(this, this::checkNextPageAction);
        viewModel.getNotificationPushLiveData().observe(this, this::launchHome);
        viewModel.getSplashJumpLiveData().observe(this, this::openCameraAction);
        viewModel.getSchemeLiveData().observe(this, this::openRouterUrlAction);
        viewModel.getDismissLiveData().observe(this, this::setSkipEnabledAction);
        viewModel.getAdViewLiveData().observe(this, this::centerAdView);
        // Opens the Pro purchase page, tagging the source with a fixed prefix followed by the
        // parameter the view model supplies.
        viewModel.getExtraLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String params) {
                ANRTrace.enter(24879);
                SPMManager.Companion.getInstance().setIgnoreNextLeave(false);
                ProActivityLauncher.startPro(StartUpAdvertActivity.this, "开屏页_" + params);
                ANRTrace.exit(24879);
            }
        });
        // The launch Intent goes to the view model only after every observer is attached. The same
        // ignore-next-leave rule used in checkNextPage is then applied to this launch.
        viewModel.handleIntent(getIntent());
        SPMManager.Companion.getInstance().setIgnoreNextLeave(!viewModel.isBackLaunch() && !viewModel.isInvokeLaunch());
        ANRTrace.exit(10657);
    }

    @Override
    protected void initData() {
        ANRTrace.enter(10678);
        ANRTrace.exit(10678);
    }

    @Override
    public void onClick(View v) {
        ANRTrace.enter(10679);
        // The top and bottom skip buttons both lead to the same skipAd call, so their position on
        // screen does not change the behaviour.
        switch (v.getId()) {
            case R.id.rl_start_ad_skip_in_top:
                viewModel.skipAd();
                break;
            case R.id.rl_start_ad_skip_in_bottom:
                viewModel.skipAd();
                break;
            default:
                break;
        }
        ANRTrace.exit(10679);
    }

    private void setSkipEnabledAction(Boolean skipEnabled) {
        ANRTrace.enter(10680);
        // Unboxes the LiveData value directly to boolean.
        setSkipEnabled(skipEnabled);
        ANRTrace.exit(10680);
    }

    private void openRouterUrlAction(String url) {
        ANRTrace.enter(10681);
        openRouterUrl(url);
        ANRTrace.exit(10681);
    }

    private void openCameraAction(Boolean isOpenCamera) {
        ANRTrace.enter(10682);
        openCamera();
        ANRTrace.exit(10682);
    }

    /**
     * The Boolean value is ignored; any emission starts the next-page decision.
     */
    private void checkNextPageAction(Boolean isFinish) {
        ANRTrace.enter(10683);
        checkNextPage();
        ANRTrace.exit(10683);
    }

    private void showTopSkipAction(Boolean isShowTopSkip) {
        ANRTrace.enter(10684);
        showTopSkip();
        ANRTrace.exit(10684);
    }

    private void showBottomSkipAction(Boolean isShowTopSkip) {
        ANRTrace.enter(10685);
        showBottomSkip();
        ANRTrace.exit(10685);
    }

    private void showShadowBackgroundAction(Boolean isShowTopSkip) {
        ANRTrace.enter(10686);
        showShadowBackground();
        ANRTrace.exit(10686);
    }

    private void finishActivity(Boolean isFinish) {
        ANRTrace.enter(10687);
        finish();
        ANRTrace.exit(10687);
    }

    /** The same, for StartUpAdvertObserver outside this class. */
    public void finishActivityPublic(Boolean isFinish) {
        finishActivity(isFinish);
    }

    /**
     * 以 DecorView 的高度更新缓存的屏幕高度。
     */
    private void applyDecorHeight(View rootLayout, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ANRTrace.enter(10689);
        // Runs on every layout change of the root view and overwrites the cached long screen side
        // with the decor view height.
        DeviceUtils.setCachedScreenMaxSide(getWindow().getDecorView().getHeight());
        ANRTrace.exit(10689);
    }

    private void showMixAd(MixAd mixAd) {
        ANRTrace.enter(10688);
        try {
            // The ad view is looked up again and cast to BaseAdView. If the view has another type,
            // the cast fails, the stack trace is printed and no ad is shown.
            mixAd.show(this, (BaseAdView) findViewById(ResID.nativeAdView));
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        ANRTrace.exit(10688);
    }

}
