/*
 * Runs the home screen's startup work as a lifecycle observer, so its methods run only after it is
 * added to a lifecycle. On create it may start the floating test-function service, records the
 * page-duration start on a background task, starts the mosaic material update, reports the
 * homepage visit and turns AR background music off. Each resume fetches the top banner config into
 * topBannerData for the screen to observe. It also runs the homepage stats task with the
 * firstLaunch flag, preloads two ad slots, reports APM events and initializes A/B tests with the
 * shared HomeListUpdateListener.
 */
package com.elrovio.home;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.elrovio.beautyplus.abtest.ABTestManager;
import com.elrovio.beautyplus.base.task.LoadTask;
import com.elrovio.beautyplus.base.task.TaskRunner;
import com.elrovio.beautyplus.task.BaseUpdateTask;
import com.elrovio.beautyplus.task.HomepageStatsTask;
import com.elrovio.beautyplus.task.UpdateTask;
import com.elrovio.beautyplus.setting.test.TestFuncFloatingWinService;
import com.elrovio.camera.animation.FaceReconstructor;
import com.elrovio.camera.ardata.ArRequestTask;
import com.elrovio.push.bean.PushMessage;
import com.elrovio.statistics.PageDurationManager;
import com.elrovio.util.AppTools;
import com.elrovio.util.ResourceUtil;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.res.provider.ResSTRING;

import app.core.context.AppContext;
import app.settings.AppSettings;
import app.settings.ArMaterialConfig;
import app.settings.CameraConfig2;
import app.settings.MosaicMaterialPrefs;
import app.settings.SubscribeManager;

public final class NewHomeViewModel extends AndroidViewModel implements LifecycleObserver {

    private final TaskRunner requestManager = TaskRunner.getInstance();

    /**
     * Starts true and is cleared only by the create-time background task, when PageDurationManager
     * has no start time yet. onNewHomeActivityResume passes whatever value the flag holds at that
     * moment, so the first resume can see true if that task has not run yet.
     */
    private boolean firstLaunch = true;
    @NonNull
    private final MutableLiveData<PushMessage> topBannerData = new MutableLiveData<>();

    public NewHomeViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public final MutableLiveData<PushMessage> getTopBannerData() {
        return topBannerData;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onNewHomeActivityCreate() {
        startFloatingTestService();
        checkPageDuration();
        MosaicMaterialPrefs.startUpdate();
        reportHomepageShow();
        CameraConfig2.setArBgmOn(getApplication(), false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onNewHomeActivityStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onNewHomeActivityResume() {
        loadTopBanner();
        requestManager.execute(new HomepageStatsTask(), new HomepageStatsTask.HomepageParam(firstLaunch), null);
        //APP首页banner
        HWBusinessSDK.preloadAdvert(ResourceUtil.getString(ResSTRING.ad_slot_banner_ai_beauty));
        HWBusinessSDK.preloadRewardedVideoAdvert(ResourceUtil.getString(ResSTRING.ad_slot_ar_rewardedvideo_ad));
        ApmEventReporter.getInstance().getEvent().report();
        // Runs on every resume, so ABTestManager.init is called again each time the screen
        // returns.
        ABTestManager.getInstance().init(HomeListUpdateListener.instance);
    }

    private final void checkPageDuration() {
        TaskRunner.getInstance().execute(new LoadTask<LoadTask.TaskParams, LoadTask.TaskResult>() {
            @Override
            protected void run(@Nullable LoadTask.TaskParams t) {
                // A start time of 0 means none has been recorded yet. The start is marked only
                // then, and later creates leave it alone.
                if (PageDurationManager.getInstance().getStartTime() == 0) {
                    firstLaunch = false;
                    PageDurationManager.getInstance().markStart();
                }
            }
        }, null, null);
    }

    /**
     * 拉取顶部推荐板块数据
     */
    private final void loadTopBanner() {
        //异步加载banner信息
        requestManager.execute(new UpdateTask(), null, new LoadTask.TaskCallback<BaseUpdateTask.UpdateResult>() {
            // Failures are ignored, leaving topBannerData at its previous value.
            @Override
            public void onFailure(Integer errorCode) {
            }

            @Override
            public void onSuccess(@Nullable BaseUpdateTask.UpdateResult updateResult) {
                if (updateResult != null) {
                    PushMessage pushMessage = updateResult.getConfig();
                    if (pushMessage != null) {
                        // postValue hands the value to the main thread, so this works whichever
                        // thread the task callback runs on. A null result or a null config posts
                        // nothing.
                        getTopBannerData().postValue(pushMessage);
                    }
                }
            }
        });
    }

    private final void startFloatingTestService() {
        if (AppTools.isTestFeatureDisabled() && (AppSettings.isTestFuncEntrance())) {
            // From API 23, drawing over other apps needs the overlay permission. Without it the
            // entrance setting is switched off, so later creates skip the service until the
            // setting is turned on again.
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(AppContext.getContext())) {
                    AppContext.getContext().startService(new Intent(AppContext.getContext(), TestFuncFloatingWinService.class));
                } else {
                    AppSettings.setTestFuncEntrance(false);
                }
            } else {
                // Before API 23 the overlay permission is granted at install, so the service
                // starts directly.
                AppContext.getContext().startService(new Intent(AppContext.getContext(), TestFuncFloatingWinService.class));
            }
        }
    }

    //测试3 进入首页
    private final void reportHomepageShow() {
        AppSettings.reportEnterTest3("homepageappr");
    }

    public final void preloadAds() {
        // Subscribers skip the album and save ad preloads, while the face model preload and the AR
        // check below run for everyone.
        if (!SubscribeManager.isSubscribed()) {
            HWBusinessSDK.preloadAdvert(ResourceUtil.getString(ResSTRING.ad_slot_album));
            HWBusinessSDK.preloadAdvert(ResourceUtil.getString(ResSTRING.ad_slot_save_via_selfie));
        }
        FaceReconstructor.getInstance().preLoadModel();
        // The AR material request runs when either pull flag is off.
        if (!ArMaterialConfig.isPullArOnOff(AppContext.getContext()) || !ArMaterialConfig.isPullArMaterial(AppContext.getContext())) {
            new ArRequestTask(AppContext.getContext()).execute();
        }

    }
}
