/*
 * Shows a home-page reminder at most once per calendar day while GmsManager's purchase info
 * reports a grace period. show3 builds the tips dialog lazily, posts its display to the main
 * thread, logs an appearance event and stores the current time, which canShow compares against on
 * later days. The dialog's text carries the grace deadline, and its handlers either open
 * subscription management or only log a later click.
 */
package com.elrovio.home.homepagedialog;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.billing.pro.SubGracePeriod;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AppTools;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TimeFormatUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import framework.dialog.BaseDialog;
import app.settings.SubscribeManager;

import java.util.List;

public final class SubPayAttentionControl extends HomeDialogController {


    @NonNull
    private final BaseActivity context;

    public SubPayAttentionControl(@NonNull BaseActivity context) {
        super();
        this.context = context;
    }

    @Override
    public int getPriority() {
        ANRTrace.enter(15028);
        ANRTrace.exit(15028);
        return 13;
    }

    @Override
    public boolean canShow() {
        ANRTrace.enter(15025);
        // Compares now with the stored reminder time by calendar day, so a time stored by show3
        // earlier today blocks the dialog until the day changes.
        boolean sameDay = AppTools.isSameDay(
                System.currentTimeMillis(),
                SubscribeManager.getGracePeriodDialogTime()
        );
        if (sameDay) {
            // 每天只做一次弹框提醒
            ANRTrace.exit(15025);
            return false;
        }
        // The live data may hold no value yet; a null value and a non-grace state both give false.
        SubGracePeriod gracePeriod = GmsManager.Companion.getInstanceLazy().getPurchaseInfoLiveData().getValue();
        boolean result = gracePeriod != null && gracePeriod.isGracePeriod();
        ANRTrace.exit(15025);
        return result;
    }

    private DelegateDialogFragment dialog;

    @Override
    public boolean isShowing2() {
        ANRTrace.enter(15027);
        boolean showing = dialog != null && dialog.isShowing();
        ANRTrace.exit(15027);
        return showing;
    }

    @Override
    public void show3() {
        ANRTrace.enter(15026);
        if (dialog == null) {
            dialog = buildDialog();
        }
        if (!AppTools.isActivityDestroyed(context)) {
            // The Runnable reads the dialog field when it runs, not when it is posted.
            MainThread2.postToMain(new Runnable() {
                @Override
                public final void run() {
                    ANRTrace.enter(21129);
                    BaseDialog shownDialog = dialog;

                    if (shownDialog != null) {
                        shownDialog.show();
                    }
                    ANRTrace.exit(21129);
                }

            });
            // The logging and the stored time happen right after posting, before the dialog
            // appears, so the daily limit starts even if the posted show never runs.
            AnalyticsAgent2.logSingleParamEvent("billing_grace_period_popup_appr", "source", "home_page_popup");
            SubscribeManager.setGracePeriodDialogTime(System.currentTimeMillis());
        }
        ANRTrace.exit(15026);
    }

    private DelegateDialogFragment buildDialog() {
        ANRTrace.enter(15029);
        String override = ViewUtils.getString(ResSTRING.t_oops) + "\n" + ViewUtils.getString(ResSTRING.t_deduction_failed);
        SubGracePeriod gracePeriod = GmsManager.Companion.getInstanceLazy().getPurchaseInfoLiveData().getValue();
        // Without purchase info, a deadline of 0 is formatted instead.
        String date = TimeFormatUtils.formatDateChinese(gracePeriod != null ? gracePeriod.getDeadline() : 0L);
        String positiveButton = ViewUtils.getString(ResSTRING.t_handle_continue_premium);
        // Only an exact three-part split fills the placeholders, in the order parts 0, 1, 2, with
        // case-sensitive matching. Two or four parts leave yyyy, mm and dd in the label as
        // written.
        List<String> dateList = StringsKt.split(date, new String[]{"/"}, false, 0);
        // 把文案里的 yyyy、mm、dd 换成日期的年、月、日
        if (dateList!=null && dateList.size() == 3) {
            positiveButton = StringsKt.replace(positiveButton, "yyyy", dateList.get(0), false);
            positiveButton = StringsKt.replace(positiveButton, "mm", dateList.get(1), false);
            positiveButton = StringsKt.replace(positiveButton, "dd", dateList.get(2), false);
        }

        String negativeButton = ViewUtils.getString(ResSTRING.t_update_payment);
        String positiveButton2 = ViewUtils.getString(ResSTRING.t_later_tip);
        // Arguments go by position: the two-line title, the deadline label, the update-payment
        // label, the later label, then false and 1, the later handler and the update handler. The
        // update handler opens subscription management with the host activity and logs a
        // home_page_update click.
        DelegateDialogFragment tipsDialog = XDialogKt.buildTips(override, positiveButton, negativeButton, positiveButton2, false, 1, LaterClickListener.INSTANCE, new Function1() {
            @Override
            public Object invoke(Object p1) {
                ANRTrace.enter(38035);
                invoke((DelegateDialogFragment) p1);
                ANRTrace.exit(38035);
                return Unit.INSTANCE;
            }

            public final void invoke(@NonNull DelegateDialogFragment it) {
                ANRTrace.enter(38036);
                Intrinsics.checkNotNullParameter(it, "it");
                GmsManager.Companion.getInstanceLazy().openSubscriptionManagement(context);
                AnalyticsAgent2.logSingleParamEvent("billing_grace_period_popup_clk", "type", "home_page_update");
                ANRTrace.exit(38036);
            }

        });
        ANRTrace.exit(15029);
        return tipsDialog;
    }

    @NonNull
    public final BaseActivity getContext() {
        ANRTrace.enter(15030);
        ANRTrace.exit(15030);
        return this.context;
    }
}
