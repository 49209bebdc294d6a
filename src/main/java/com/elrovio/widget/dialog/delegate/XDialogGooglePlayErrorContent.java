/*
 * Fills the tips config with a title and a body line, a go_it button handled by a local click
 * class, the default negative button, and centred placement. The click dismisses the dialog it
 * receives. It then uses the activity of the fragment captured in the constructor to open the home
 * screen and close that activity.
 */
package com.elrovio.widget.dialog.delegate;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elrovio.home.NewHomeActivity;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Content of the error shown when the camera or album cannot be opened. Confirming returns the
 * user to the home screen.
 */
final class XDialogGooglePlayErrorContent extends Lambda implements Function1 {
    /**
     * The dialog fragment whose activity the confirm click starts from and then finishes.
     */
    final DelegateDialogFragment $this_XDialog;

    XDialogGooglePlayErrorContent(DelegateDialogFragment delegateDialogFragment) {
        super(1);
        this.$this_XDialog = delegateDialogFragment;
    }

    @Override
    public Object invoke(Object p1) {
        ANRTrace.e(29887);
        invoke((VideoPictureTipsDialogConfig) p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(29887);
        return unit;
    }

    public final void invoke(@NonNull VideoPictureTipsDialogConfig receiver) {
        ANRTrace.e(29888);
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        XDialogKt.setTitle(receiver, ViewUtils.getString(ResSTRING.unable_access_to_camera_or_album));
        // Body text shown under the title.
        XDialogKt.addContent(receiver, ViewUtils.getString(ResSTRING.try_again));
        // Goes back to the home screen and closes the current activity
        final class XDialogGooglePlayErrorPositiveClick extends Lambda implements Function1 {
            /**
             * Link to the outer content, through which the click reaches the captured fragment.
             */
            final XDialogGooglePlayErrorContent this$0;

            XDialogGooglePlayErrorPositiveClick(XDialogGooglePlayErrorContent outer) {
                super(1);
                this.this$0 = outer;
            }

            @Override
            public Object invoke(Object p1) {
                ANRTrace.e(26249);
                invoke((DelegateDialogFragment) p1);
                Unit unit = Unit.INSTANCE;
                ANRTrace.a(26249);
                return unit;
            }

            /**
             * Dismiss uses the fragment passed in, while the intent and the activity come from the
             * captured fragment.
             */
            public final void invoke(@NonNull DelegateDialogFragment it) {
                ANRTrace.e(26250);
                Intrinsics.checkNotNullParameter(it, "it");
                ((CommonDialog) it).dismiss();
                // The intent is built after dismiss, from the captured fragment's activity at that
                // moment.
                Intent intent = new Intent(((Fragment) this.this$0.$this_XDialog).getActivity(), NewHomeActivity.class);
                // The value combines FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP. An
                // existing home instance is reused and the activities above it are cleared.
                intent.setFlags(603979776);
                // getActivity is read again at each step, and each null is skipped. Once detached,
                // neither start nor finish runs.
                Activity activity = ((Fragment) this.this$0.$this_XDialog).getActivity();
                if (activity != null) {
                    // Start runs before finish, so the home screen is requested while the current
                    // activity is still alive.
                    activity.startActivity(intent);
                }
                Activity activity1 = ((Fragment) this.this$0.$this_XDialog).getActivity();
                if (activity1 != null) {
                    activity1.finish();
                }
                ANRTrace.a(26250);
            }
        }
        // A new click object is made on each build, bound to this content and so to its fragment.
        XDialogKt.addPositiveButton(receiver, ViewUtils.getString(ResSTRING.go_it), new XDialogGooglePlayErrorPositiveClick(this));
        // The same stock negative button as the other prompts.
        XDialogKt.addNegativeButton$default(receiver, null, null, 3, null);
        // Centred placement is the last step of the build.
        XDialogKt.popupCenter(receiver);
        ANRTrace.a(29888);
    }
}
