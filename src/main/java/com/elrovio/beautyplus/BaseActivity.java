/*
 * Base screen for the app's activities: on creation it fixes the WebView data directory suffix
 * once per process, starts native effect libraries, fills the global Application holders and opens
 * page statistics that finish() closes. On each resume it updates a static resumed-screen counter
 * and decides whether to open the start-up advert screen. Subscribers and subclasses that skip go
 * straight through, skipStartUp applies the back-to-foreground rule inline, and the remaining
 * screens hand the decision to an AdAwakeTask whose callback calls goStartUp(false). It also owns
 * a loading dialog and a no-network dialog, each built lazily and dropped when dismissed.
 */
package com.elrovio.beautyplus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrovio.beautyplus.base.task.LoadTask;
import com.elrovio.beautyplus.base.task.TaskRunner;
import com.elrovio.beautyplus.setting.language.LanguageConfig;
import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.beautyplus.start.launch.LaunchAdFlow;
import com.elrovio.beautyplus.util.AppInfoUtil;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.statistics.PageDurationManager;
import com.elrovio.util.AppTools;
import com.elrovio.util.InstallChecker;
import com.elrovio.util.notch.NotchHelper;
import com.elrovio.widget.LoadingDialog;
import com.renvozo.core.MTFilterLibrary;
import com.renvozo.core.MTRtEffectConfigJNI;
import com.renvozo.core.MteApplication;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.arkernelinterface.ARKernelInterfaceNativeBasicClass;
import com.res.provider.ResANIM;
import com.res.provider.ResSTRING;

import app.settings.AdConfig;
import app.settings.SubscribeManager;
import app.core.context.AppContext;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static and shared by every instance: onResume adds one and onPause subtracts one, so the
     * value counts BaseActivity instances currently between those two calls.
     */
    private static int resumeCount; //Activity声明周期计数
    private LoadingDialog loadingDialog;
    private LoadingDialog noNetworkDialog;
    /**
     * When true, finish() calls reportPageStop(); changed only through setReportOnFinish.
     */
    private boolean reportOnFinish = true;
    /**
     * 是否已执行onResume
     */
    protected boolean resumed = false;
    /**
     * 是否正在跳转启动广告
     */
    protected boolean adShowing = false;
    protected boolean adEnabled = true;//是否检查启动广告
    protected boolean skipStartUp = false; //为true时按返回前台的规则判断启动广告
    /**
     * True from onStop until the next onResume clears it.
     */
    protected boolean stopped = false;

    /**
     * Cleared at the start of the first onResume and never set again; read through
     * isFirstResume().
     */
    private boolean notResumedYet = true;
    /**
     * Set after the first onResume, so every later onResume calls onReturnToPage() before the
     * advert checks.
     */
    private boolean hasResumed = false;

    /**
     * 开始页面统计，与{@link #reportPageStop()}、{@link #setReportOnFinish(boolean)}配合使用。
     */
    protected void reportPageView() {
        PositionModel positionModel = new PositionModel();
        positionModel.setPageObject(this);
        // The page id is the runtime subclass's simple name, so a WebActivity reports as
        // "WebActivity" even though this code lives in the base class.
        positionModel.setPageId(getClass().getSimpleName());
        SPMManager.Companion.getInstance().onPageEnter(positionModel);
    }

    /**
     * 结束页面统计，与{@link #reportPageView()}、{@link #setReportOnFinish(boolean)}配合使用。
     */
    protected void reportPageStop() {
        SPMManager.Companion.getInstance().onPageLeave();
    }

    /**
     * 设置是否在finish()时调用{@link #reportPageStop()}。
     *
     * @param finishNow true 为finish时调用，false 为finish时不调用
     */
    protected void setReportOnFinish(boolean finishNow) {
        this.reportOnFinish = finishNow;
    }

    /**
     * 非首次onResume时回调。
     */
    protected void onReturnToPage() {
    }

    /**
     * 跳转启动广告页
     *
     * @param isBackGround 是否为返回前台时的跳转
     */
    protected void goStartUp(boolean isBackGround) {
        // Set before the advert starts and cleared only by the AdAwakeTask failure callback; its
        // value goes into the next AdAwakeParams.
        adShowing = true;
        Intent intent = new Intent(BaseActivity.this, StartUpAdvertActivity.class);
        Debug.e("MTAnalyticsAgent", "page_event: goStartUp ==== ");
        // The extra tells StartUpAdvertActivity which path opened it: the AdAwakeTask path passes
        // false and adds "EXTRA_IS_INVOKE", while the skipStartUp path passes true and adds
        // "extra_is_back".
        if (!isBackGround) {
            intent.putExtra("EXTRA_IS_INVOKE", true);
        } else {
            intent.putExtra("extra_is_back", true);
        }
        startActivity(intent);
        // 0 gives the incoming advert screen no animation, while this screen fades out with
        // alpha_out.
        overridePendingTransition(0, ResANIM.alpha_out);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the chosen language before anything else uses it, so
        // resources on this screen resolve in that language.
        super.attachBaseContext(LanguageConfig.Instance.createLanguageContext(newBase));
    }

    @Override
    public void finish() {
        super.finish();
        if (reportOnFinish) {
            reportPageStop();
        }
    }

    /**
     * 子类重写：是否跳过启动广告的判断
     *
     * @return true 跳过，false BaseActivity处理
     */
    protected boolean shouldSkipAd() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NotchHelper.getInstance().adaptNotch(this);
        super.onCreate(savedInstanceState);
        // WebView.setDataDirectorySuffix only takes effect before the process first creates a
        // WebView, so this runs early in onCreate, ahead of any subclass layout.
        setWebViewDataDirectorySuffix(this);

        Application application = getApplication();

        if (application != null) {
            // A failure to load this library is ignored, so the screen still opens and the ndkInit
            // calls below still run.
            try {
                ARKernelInterfaceNativeBasicClass.tryLoadLibrary();
            } catch (Throwable t) {
            }

            MTRtEffectConfigJNI.ndkInit(application);
            MTFilterLibrary.ndkInit(application);
            MteApplication.getInstance().init(application);

        }
        // Only an empty holder is filled, so the first activity created sets the global
        // Application and later ones leave it alone.
        if (AppContext.getApplication() == null) {
            AppContext.setApplication(application);
        }
        if (BaseApplication.getApplication() == null) {
            BaseApplication.setApplication(application);
        }
        // The page view is reported before the install check, so when that check finishes the
        // screen, finish() still sends the matching page leave.
        reportPageView();
        if (InstallChecker.shouldFinish(this)) {
            finish();
        }

    }

    @Override
    protected void onPause() {
        // Paired with the increment in onResume; resumed goes false before super.onPause.
        resumeCount--;
        resumed = false;

        super.onPause();
    }

    @Override
    protected void onResume() {
        notResumedYet = false;
        stopped = false;

        if (hasResumed) {
            onReturnToPage();
        }
        hasResumed = true;

        try {
            // The counter rises before any branch can return early, so every onResume is matched
            // by the decrement in onPause.
            resumeCount++;

            // Subscribers and subclasses whose shouldSkipAd() returns true never reach the advert
            // checks; like every branch below, this one still calls super.onResume and sets
            // resumed.
            if (SubscribeManager.isSubscribed() || shouldSkipAd()) {
                super.onResume();
                resumed = true;
                return;
            }

            // The back-to-foreground rule calls goStartUp(true) only when launch adverts are
            // enabled in AdConfig, the SDK allows the advert on return, and the network type is 1.
            // The screen then resumes as usual.
            if (skipStartUp) {
                boolean isAdAwakeOpen = HWBusinessSDK.isNeedShowStartupAdWhenBack(getApplication().getString(ResSTRING.ad_slot_launch_ad), true);
                if (AdConfig.isNeedShowLaunchAd(getApplication())
                        && isAdAwakeOpen
                        && NetworkUtils.getNetworkType(getApplication()) == 1) {
                    goStartUp(true);
                }
                super.onResume();
                resumed = true;
                return;
            }

            // The advert screen and the web screen are never sent to the advert again.
            if (BaseActivity.this instanceof StartUpAdvertActivity || BaseActivity.this instanceof WebActivity) { // 启动页和WebActivity不再跳启动页
                super.onResume();
                resumed = true;
                return;
            }

            // AdAwakeParams stores adEnabled as its showAd and adShowing as its needStats. The
            // task's success opens the advert, and its failure clears adShowing.
            AdAwakeTask.AdAwakeParams adAwakeParams = new AdAwakeTask.AdAwakeParams(adEnabled, adShowing);
            TaskRunner.getInstance().execute(new AdAwakeTask(), adAwakeParams, new LoadTask.TaskCallback<LoadTask.TaskResult>() {
                @Override
                public void onSuccess(LoadTask.TaskResult data) {
                    goStartUp(false);
                }

                @Override
                public void onFailure(Integer code) {
                    adShowing = false;
                }
            });
            super.onResume();
            resumed = true;
        } catch (Exception e) {
            Debug.logException(e);
            markActivityCalled();
        }
        // Only the AdAwakeTask path and the exception path reach this call, because the other
        // branches return early.
        AppTools.finishPendingActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        AppTools.clearQueuedWorkFinishers();
    }

    public boolean isFirstResume() {
        return notResumedYet;
    }

    public boolean isResumed2() {
        return resumed;
    }

    /**
     * runOnUiThread runs at once when already on the UI thread. From there, this and runUiAction
     * dismiss the dialog synchronously, and from another thread they post to the UI thread.
     */
    protected void postUiAction() {
        runOnUiThread(
                BaseActivity.this::runUiAction
        );
    }

    public void runUiAction() {
        runOnUiThread(
                this::dismissLoadingDialog
        );
    }

    public boolean isAdShowing() {
        return adShowing;
    }

    /**
     * 释放Loading框
     */
    public void dismissDialogs() {
        dismissLoadingDialog();
    }

    /**
     * 显示Loading框
     */
    protected void showLoadingDialog() {
        // No dialog is shown on a finishing screen. The dialog is built once as cancelable and
        // reused until dismissLoadingDialog drops it.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
            loadingDialog = builder.setCancelable(true).create();
        }
        loadingDialog.show();
    }

    /**
     * 释放Loading框
     */
    protected void dismissLoadingDialog() {
        // While finishing, this returns without touching the dialog. Otherwise the reference is
        // dropped only when the dialog is showing, so a built but hidden dialog is kept for the
        // next show.
        if (isFinishing()) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void dismissNoNetworkDialog() {
        // The reference is cleared on every call, but dismiss() is called only when the screen is
        // alive and the dialog is showing.
        if (!AppTools.isActivityDestroyed(this) && noNetworkDialog != null && noNetworkDialog.isShowing()) {
            noNetworkDialog.dismiss();
            noNetworkDialog = null;
        } else {
            noNetworkDialog = null;
        }
    }

    /**
     * 显示无网络框
     */
    private void showNoNetworkDialog() {
        LoadingDialog.LoadingDialogBuilder builder;
        // A destroyed screen gets no dialog. Otherwise the dialog is built on first use and reused
        // until hideNoNetworkDialog clears it.
        if (AppTools.isActivityDestroyed(this)) {
            return;
        }
        if (noNetworkDialog == null) {
            builder = new LoadingDialog.LoadingDialogBuilder(this);
            noNetworkDialog = builder.create();
        }
        noNetworkDialog.show();
    }


    public void postToUiThread() {
        runOnUiThread(() -> {

        });
    }

    public void runOnUiThreadTask() {
        runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public void showNoNetwork() {
        showNoNetworkDialog();
    }

    public void hideNoNetworkDialog() {
        dismissNoNetworkDialog();
    }

    private void markActivityCalled() {
        try {
            // Activity's private mCalled flag is what the framework checks after onResume to
            // confirm that super.onResume() ran.
            Field called = Activity.class.getDeclaredField("mCalled");
            called.setAccessible(true);
            called.setBoolean(this, true);
            resumed = true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public static int getResumeCount() {
        return resumeCount;
    }

    private void setWebViewDataDirectorySuffix(Context context) {
        try {
            // The flag lives on the Application class, so only the first activity created in the
            // process sets the suffix. Below Android P it is never set, and each onCreate repeats
            // a check that does nothing.
            if (BeautyPlusApplication.dataDirSuffixSet) {
                return;
            }
            //多进程时为WebView设置不同的数据目录后缀
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = AppInfoUtil.getCurrentProcessName(context);
                if (TextUtils.isEmpty(processName)) {
                    // With no process name the pid in hex is used, e.g. pid 4660 becomes "1234". A
                    // named process gets "_main" appended.
                    processName = Integer.toHexString(Process.myPid());
                } else {
                    processName += "_main";
                }
                // Dots and colons become underscores; "com.elrovio.beautyplus:LoadDexs_main"
                // gives "com_elrovio_beautyplus_LoadDexs_main".
                WebView.setDataDirectorySuffix(processName.replace(".", "_").replace(":", "_"));

                BeautyPlusApplication.dataDirSuffixSet = true;
            }
        } catch (Throwable t) {
            // On failure the flag stays false, so the next activity's onCreate tries again.
            Debug.logThrowable(t);
        }
    }

    /**
     * Decides on its own whether the start-up advert should open and answers through the
     * TaskCallback. The failure code comes from LaunchAdFlow's result states.
     */
    private static class AdAwakeTask extends LoadTask {

        /** Reported when the advert's conditions are not met, as the launch flow reports it. */
        private final int failureCode = LaunchAdFlow.LaunchResult.STATE_AD;

        private AdAwakeTask() {
        }

        @Override
        protected void run(LoadTask.TaskParams params) {
            handleAwake((AdAwakeParams) params);
        }

        /**
         * Nothing is checked or reported unless showAd, which holds adEnabled, is true. Success
         * forces the stats flag true and failure forces it false. On failure, a launch-ad setting
         * that was off is switched back on. Example: adEnabled false and adShowing true means no
         * callback fires, but the page start time is still reset to -1.
         */
        protected void handleAwake(AdAwakeParams adAwakeRobot) {
            boolean isNeedStats = adAwakeRobot.isNeedStats();
            //获取是否显示广告的数据
            if (adAwakeRobot.isShowAd()) {
                if (HWBusinessSDK.isFromInvoke()) {
                    AnalyticsAgent2.logSimpleEvent("ad_awake_page_show");
                    FirebaseAgent.logEventWithParams(AppContext.getContext(), "ad_awake_page_show", null);
                }
                // Unlike the skipStartUp branch, this uses isNeedShowStartupAd rather than the
                // when-back variant. It also requires launch adverts enabled in AdConfig and
                // network type 1.
                if (AdConfig.isNeedShowLaunchAd(AppContext.getContext()) && HWBusinessSDK.isNeedShowStartupAd(AppContext.getContext().getString(ResSTRING.ad_slot_launch_ad), true) && NetworkUtils.getNetworkType(AppContext.getContext()) == 1) {//判断是否满足显示广告的条件
                    getCallback().onSuccess(null);
                    isNeedStats = true;
                } else {
                    getCallback().onFailure(failureCode);
                    isNeedStats = false;
                    if (!AdConfig.isNeedShowLaunchAd(AppContext.getContext())) {
                        AdConfig.setNeedShowLaunchAd(AppContext.getContext(), true);
                    }
                }
            }
            if (isNeedStats) {
                PageDurationManager.getInstance().setStartTime(-1L);
            }
        }

        /**
         * The constructor's first argument is stored as showAd and its second as needStats;
         * BaseActivity passes adEnabled and adShowing in that order.
         */
        static class AdAwakeParams implements LoadTask.TaskParams {

            private boolean showAd;
            private boolean needStats;

            AdAwakeParams(boolean adEnabled, boolean showAd) {
                this.showAd = adEnabled;
                this.needStats = showAd;
            }

            boolean isShowAd() {
                return showAd;
            }

            boolean isNeedStats() {
                return needStats;
            }
        }
    }

    /** Whether this screen was opened from the home screen shortcut; screens that can be say so. */
    protected boolean isFromShortcut() {
        return false;
    }
}
