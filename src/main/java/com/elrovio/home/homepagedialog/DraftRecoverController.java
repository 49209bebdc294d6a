/*
 * Offers on the home page to resume an unfinished studio draft. canShow looks for a journal file
 * in the draft_cache storage directory, but if a delete request is pending it clears the drafts
 * instead and reports nothing to show. show3 builds the dialog once, keeps it in a field and shows
 * it while the activity is alive. Continuing opens ImageStudioActivity, while cancelling clears
 * the drafts and hands over to the controller chain.
 */
package com.elrovio.home.homepagedialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.studio.DraftDataManager;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.StudioConfig;
import com.elrovio.util.AppTools;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.core.context.AppContext;

import java.io.File;

public final class DraftRecoverController extends HomeDialogController {

    /**
     * Host activity: show3 checks it for destruction before showing, and it is passed to
     * ImageStudioActivity when the user continues.
     */
    @NonNull
    private final BaseActivity context;

    public DraftRecoverController(@NonNull BaseActivity context) {
        super();
        this.context = context;
    }

    /**
     * Fixed priority value; SubPayAttentionControl returns 13.
     */
    @Override
    public int getPriority() {
        ANRTrace.enter(15512);
        ANRTrace.exit(15512);
        return 10;
    }

    /**
     * Null until the first show3 call on a live activity, then reused by later calls.
     */
    @Nullable
    private DelegateDialogFragment dialog;

    @Override
    public boolean canShow() {
        ANRTrace.enter(15509);
        String draftDir = StoragePaths.getSubDir(AppContext.get(), "draft_cache");
        String jourFile = draftDir + File.separator + "journal";

        // journal 文件存在说明有可恢复的草稿
        boolean result = new File(jourFile).exists();
        // Runs after the file check, so a pending delete wins: the drafts are cleared, the flag is
        // reset and false is returned even when a journal exists. Calling canShow therefore
        // consumes the flag, and a second call goes by the journal file alone.
        if (StudioConfig.isNeedDeleteDraft()) {
            DraftDataManager.Companion.clearDrafts();
            StudioConfig.setNeedDeleteDraft(false);
            result = false;
        }
        ANRTrace.exit(15509);
        return result;
    }

    @Override
    public boolean isShowing2() {
        ANRTrace.enter(15511);
        // Uses fragment visibility, so a dialog that is built but not yet shown, or already
        // dismissed, counts as not showing.
        boolean visible = dialog != null && dialog.isVisible();
        ANRTrace.exit(15511);
        return visible;
    }

    @Override
    public void show3() {
        ANRTrace.enter(15510);
        // No dialog is built or shown for a destroyed host.
        if (!AppTools.isActivityDestroyed(context)) {
            if (dialog == null) {
                dialog = buildDraftDialog();
            }
            // Guards against buildDraftDialog handing back null.
            if (dialog != null) {
                dialog.show();
            }
        }
        ANRTrace.exit(15510);
    }

    private DelegateDialogFragment buildDraftDialog() {
        ANRTrace.enter(15513);
        // Each nested Function1 has an untyped invoke that casts its argument, calls the typed
        // invoke and returns Unit.INSTANCE, which is the value a Kotlin Unit lambda must yield.
        DelegateDialogFragment draftDialog = XDialogKt.buildDialog(new Function1() {
            @Override
            public Object invoke(Object arg) {
                ANRTrace.enter(33700);
                this.invoke((DelegateDialogFragment) arg);
                Unit unit = Unit.INSTANCE;
                ANRTrace.exit(33700);
                return unit;
            }

            public final void invoke(@NonNull DelegateDialogFragment dialogFragment) {
                ANRTrace.enter(33701);
                Intrinsics.checkNotNullParameter(dialogFragment, "$receiver");
                XDialogKt.showVideoPictureTips(dialogFragment, new Function1() {
                    @Override
                    public Object invoke(Object arg) {
                        ANRTrace.enter(8493);
                        this.invoke((VideoPictureTipsDialogConfig) arg);
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.exit(8493);
                        return unit;
                    }

                    public final void invoke(@NonNull VideoPictureTipsDialogConfig config) {
                        ANRTrace.enter(8494);
                        Intrinsics.checkNotNullParameter(config, "$receiver");
                        XDialogKt.setTitle(config, ResourceUtil.getString(ResSTRING.t_has_draft));
                        String text = ResourceUtil.getString(ResSTRING.t_continue);
                        Intrinsics.checkNotNullExpressionValue(text, "ResourcesUtils.getString(R.string.t_continue)");
                        XDialogKt.addPositiveButton(config, text, new Function1() {
                            @Override
                            public Object invoke(Object arg) {
                                ANRTrace.enter(18992);
                                this.invoke((DelegateDialogFragment) arg);
                                Unit unit = Unit.INSTANCE;
                                ANRTrace.exit(18992);
                                return unit;
                            }

                            public final void invoke(@NonNull DelegateDialogFragment it) {
                                ANRTrace.enter(18993);
                                Intrinsics.checkNotNullParameter(it, "it");
                                ((CommonDialog) it).dismissAllowingStateLoss();
                                // The dialog is dismissed first, with state loss allowed so the
                                // call does not fail after the activity has saved its state. Only
                                // then is the studio opened with the host activity.
                                ImageStudioActivity.Companion.start(getContext());
                                ANRTrace.exit(18993);
                            }
                        });
                        text = ResourceUtil.getString(ResSTRING.cancel);
                        Intrinsics.checkNotNullExpressionValue(text, "ResourcesUtils.getString(R.string.cancel)");
                        XDialogKt.addNegativeButton(config, text, new Function1() {
                            @Override
                            public Object invoke(Object arg) {
                                ANRTrace.enter(3274);
                                this.invoke((DelegateDialogFragment) arg);
                                Unit unit = Unit.INSTANCE;
                                ANRTrace.exit(3274);
                                return unit;
                            }

                            public final void invoke(@NonNull DelegateDialogFragment it) {
                                ANRTrace.enter(3275);
                                Intrinsics.checkNotNullParameter(it, "it");
                                ((CommonDialog) it).dismissAllowingStateLoss();
                                // Discards the drafts, then calls the controller chain's
                                // showDialog with 12 and false; the continue path does not make
                                // this call.
                                DraftDataManager.Companion.clearDrafts();
                                getControllerChain().showDialog(12, false);
                                ANRTrace.exit(3275);
                            }
                        });
                        // Turns off the close control, cancelling on an outside touch and
                        // cancelling in general, which leaves the two buttons as the exits this
                        // config provides. The dialog then pops up centred.
                        config.setShowClose(false);
                        config.setCanceledOnTouchOutside(false);
                        config.setCancelable(false);
                        XDialogKt.popupCenter(config);
                        ANRTrace.exit(8494);
                    }
                });
                ANRTrace.exit(33701);
            }
        });
        ANRTrace.exit(15513);
        return draftDialog;
    }

    @NonNull
    public final BaseActivity getContext() {
        ANRTrace.enter(15514);
        ANRTrace.exit(15514);
        return this.context;
    }

    @Nullable
    public final DelegateDialogFragment getDialog() {
        ANRTrace.enter(15507);
        ANRTrace.exit(15507);
        return this.dialog;
    }

    /**
     * Setting null makes the next show3 build a fresh dialog, while a non-null value is shown as
     * it is.
     */
    public final void setDialog(@Nullable DelegateDialogFragment dialog) {
        ANRTrace.enter(15508);
        this.dialog = dialog;
        ANRTrace.exit(15508);
    }
}
