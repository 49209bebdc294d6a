/*
 * Fills the tips config for the update prompt: a title from ResSTRING.need_update, an update_now
 * button handled by a local click class, and the default negative button, then centres the dialog.
 * The click reads its context from the fragment captured in the constructor, at tap time rather
 * than when the dialog is built.
 */
package com.elrovio.widget.dialog.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elrovio.util.ViewUtils;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Content of the app update prompt: a title, an update button that opens the store link, the
 * default cancel button, and centred placement.
 */
final class XDialogAppUpdateContent extends Lambda implements Function1 {
    /**
     * The dialog fragment this prompt belongs to; the update click reaches it through this$0.
     */
    final DelegateDialogFragment $this_XDialog;

    XDialogAppUpdateContent(DelegateDialogFragment delegateDialogFragment) {
        super(1);
        this.$this_XDialog = delegateDialogFragment;
    }

    @Override
    public Object invoke(Object p1) {
        ANRTrace.e(3744);
        invoke((VideoPictureTipsDialogConfig) p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(3744);
        return unit;
    }

    public final void invoke(@NonNull VideoPictureTipsDialogConfig receiver) {
        ANRTrace.e(3745);
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Strings are looked up through ViewUtils when the dialog is built, not stored.
        XDialogKt.setTitle(receiver, ViewUtils.getString(ResSTRING.need_update));
        // Opens the store page; a non-activity context needs a new task
        final class XDialogAppUpdatePositiveClick extends Lambda implements Function1 {
            final XDialogAppUpdateContent this$0;

            XDialogAppUpdatePositiveClick(XDialogAppUpdateContent outer) {
                super(1);
                this.this$0 = outer;
            }

            @Override
            public Object invoke(Object p1) {
                ANRTrace.e(25667);
                invoke((DelegateDialogFragment) p1);
                Unit unit = Unit.INSTANCE;
                ANRTrace.a(25667);
                return unit;
            }

            /**
             * The fragment passed in is only null-checked; the context comes from the captured
             * fragment. This click does not dismiss the dialog.
             */
            public final void invoke(@NonNull DelegateDialogFragment it) {
                ANRTrace.e(25668);
                Intrinsics.checkNotNullParameter(it, "it");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The link is read from string resources on each tap.
                intent.setData(Uri.parse(ViewUtils.getString(ResSTRING.software_grade_url)));
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK
                // (268435456); without it, startActivity throws.
                if (!(((Fragment) this.this$0.$this_XDialog).getContext() instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Context context = ((Fragment) this.this$0.$this_XDialog).getContext();
                // A detached fragment has no context. Then the tap does nothing instead of
                // crashing.
                if (context != null) {
                    context.startActivity(intent);
                }
                ANRTrace.a(25668);
            }
        }
        // Each build makes a new click object bound to this content, and through it to its
        // fragment.
        XDialogKt.addPositiveButton(receiver, ViewUtils.getString(ResSTRING.update_now), new XDialogAppUpdatePositiveClick(this));
        // The mask 3 leaves both arguments at their defaults, giving the stock label and action.
        XDialogKt.addNegativeButton$default(receiver, null, null, 3, null);
        XDialogKt.popupCenter(receiver);
        ANRTrace.a(3745);
    }
}
