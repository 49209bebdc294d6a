/*
 * Opens the onboarding subscription page for users who are not subscribed and whose
 * onboarding-subscription prompt is due. show3 only posts the work to the main thread with a
 * one-second delay. The runnable repeats its checks when it runs, and cancel removes it if it is
 * still pending. No dialog is held, so isShowing2 always reports false.
 */
package com.elrovio.home.homepagedialog;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.settings.AppSettings;
import app.settings.SubscribeManager;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.onboarding.NewOnBoardingActivity;
import com.elrovio.util.AppTools;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TransitionUtils;
import com.res.ANRTrace;

/**
 * 首页每日打开弹窗。
 *
 */
public final class DailyOpenController extends HomeDialogController {

    @NonNull
    private final BaseActivity activity;
    /**
     * Shared by show3 and cancel; the same instance must be posted and removed for removeFromMain
     * to find it.
     */
    private final Runnable onboardingRunnable =
            new Runnable() {
                @Override
                public final void run() {
                    ANRTrace.enter(19728);
                    // Checked when the delay expires, not when posted: a destroyed activity or no
                    // network drops the launch without any message.
                    if (!AppTools.isActivityDestroyed(getActivity())
                            && com.renvozo.library.util.net.NetworkUtils.isNetworkAvailable(getActivity())) {

                        final Intent intent = new Intent(getActivity(),
                                NewOnBoardingActivity.class);
                        // Starts the onboarding screen in its sub-page mode, and the tracker
                        // records the source click position before launch.
                        intent.putExtra("EXTRA_SUBPAGE_MODE", true);
                        com.renvozo.library.hwanalytics.spm.SpmParamTracker.INSTANCE.putParam("source_click_position", "每日打开弹出订阅");
                        getActivity().startActivity(intent);
                        TransitionUtils.pushUpTransition(getActivity());
                    }
                    ANRTrace.exit(19728);
                }
            };

    public DailyOpenController(@NonNull BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getPriority() {
        ANRTrace.enter(843);
        int b = ControllerType.TYPE_11;
        ANRTrace.exit(843);
        return b;
    }

    @Override
    public boolean canShow() {
        ANRTrace.enter(840);
        boolean b = !SubscribeManager.isSubscribed() && AppSettings.isOnboardSubDue();
        ANRTrace.exit(840);
        return b;
    }

    @Override
    public boolean isShowing2() {
        ANRTrace.enter(842);
        // Always false: the page is a separate activity, so this controller has nothing of its own
        // on screen.
        boolean b = false;
        ANRTrace.exit(842);
        return b;
    }

    @Override
    public void show3() {
        ANRTrace.enter(841);
        MainThread2.postToMainDelayed(onboardingRunnable, 1000L);
        ANRTrace.exit(841);
    }

    public final void cancel() {
        ANRTrace.enter(844);
        MainThread2.removeFromMain(onboardingRunnable);
        ANRTrace.exit(844);
    }

    @NonNull
    public final BaseActivity getActivity() {
        ANRTrace.enter(845);
        BaseActivity baseActivity = this.activity;
        ANRTrace.exit(845);
        return baseActivity;
    }
}
