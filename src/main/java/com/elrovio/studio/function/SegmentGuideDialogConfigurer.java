/*
 * Configures the tips dialog shown before the online cutout has been turned on, and wires its two
 * buttons. The positive button switches the AI segment setting on, starts the online segment
 * through the layer's fragment and closes the dialog. The negative button only closes it, through
 * GuideDialogDismissAction. An analytics event is logged when the start button is clicked.
 */
package com.elrovio.studio.function;

import androidx.annotation.NonNull;

import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.StudioConfig;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.elrovio.widget.dialog.delegate.tips.PictureConfig;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Sets up the cutout guide dialog: its text, picture and the start / later buttons.
 */
final class SegmentGuideDialogConfigurer extends Lambda implements Function1 {
    final SegmentFaceLabelLayer layer;

    SegmentGuideDialogConfigurer(SegmentFaceLabelLayer faceLabelLayer) {
        super(1);
        this.layer = faceLabelLayer;
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.e(386);
        invoke((VideoPictureTipsDialogConfig) obj);
        Unit result = Unit.INSTANCE;
        ANRTrace.a(386);
        return result;
    }

    /**
     * Receives the dialog config as its receiver and edits it in place.
     */
    public final void invoke(@NonNull VideoPictureTipsDialogConfig config) {
        ANRTrace.e(386);
        Intrinsics.checkParameterIsNotNull(config, "$receiver");
        // With back-cancel, outside-touch cancel and the close icon all turned off, the user can
        // only leave by picking one of the two buttons.
        config.setCancelable(false);
        config.setCanceledOnTouchOutside(false);
        config.setShowClose(false);
        // The guide text is appended to the config's existing content list rather than replacing
        // it.
        List contents = config.getContent();
        String content = ResourceUtil.getString(ResSTRING.t_cutout_lead_content);
        Intrinsics.checkExpressionValueIsNotNull(content, "ResourcesUtils.getString\u2026ng.t_cutout_lead_content)");
        contents.add(content);
        // Only the drawable is given; the other fields keep their defaults (ratio 1, no path, no
        // bitmap, no click).
        config.setPictureConfig(new PictureConfig(null, ResourceUtil.getDrawable(ResDRAWABLE.edit_cutout_img_guide), null, 1.0F,
                null));
        // Each resource string is checked for null and throws at once, so a null label never
        // reaches a button.
        String startText = ResourceUtil.getString(ResSTRING.t_portrait_turn_on);
        Intrinsics.checkExpressionValueIsNotNull(startText, "ResourcesUtils.getString\u2026tring.t_portrait_turn_on)");

        // Turns the online segment on, starts it and closes the guide.
        final class StartClickListener extends Lambda implements Function1 {
            StartClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                ANRTrace.e(292);
                invoke((DelegateDialogFragment) obj);
                Unit result = Unit.INSTANCE;
                ANRTrace.a(292);
                return result;
            }

            public final void invoke(@NonNull DelegateDialogFragment dialog) {
                ANRTrace.e(292);
                Intrinsics.checkParameterIsNotNull(dialog, "it");
                AnalyticsAgent2.logSingleParamEvent("portrait_cutout_popup", "action", "click_start");
                // The setting is saved before the segment starts, so later face taps skip this
                // guide and go straight to the online segment.
                StudioConfig.setAiSegment(true);
                layer.fragment.startOnlineSegment();
                ((CommonDialog) dialog).dismissAllowingStateLoss();
                ANRTrace.a(292);
            }
        }
        XDialogKt.addPositiveButton(config, startText, new StartClickListener());
        String laterText = ResourceUtil.getString(ResSTRING.t_later);
        Intrinsics.checkExpressionValueIsNotNull(laterText, "ResourcesUtils.getString(R.string.t_later)");
        // The shared instance only dismisses; choosing later leaves the AI segment setting off and
        // starts nothing.
        XDialogKt.addNegativeButton(config, laterText, GuideDialogDismissAction.INSTANCE);
        XDialogKt.popupCenter(config);
        ANRTrace.a(386);
    }
}
