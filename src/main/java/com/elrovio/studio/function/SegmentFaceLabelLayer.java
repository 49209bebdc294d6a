/*
 * A face label layer for the segment screen that reacts to a tapped face. It first records the
 * face on the fragment. If face labels are enabled, it then takes one of three paths: it shows a
 * network error dialog when offline, starts the online segment at once when the AI segment setting
 * is on, or otherwise shows a guide dialog asking the user to turn it on.
 */
package com.elrovio.studio.function;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.StudioConfig;
import com.elrovio.studio.layer.FaceLabelLayer;
import com.elrovio.studio.layer.FaceOval;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.renvozo.library.optimus.apm.util.NetworkUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import app.core.context.AppContext;

public final class SegmentFaceLabelLayer extends FaceLabelLayer {
    final SegmentFragment fragment;

    SegmentFaceLabelLayer(SegmentFragment segmentFragment, Context context) {
        super(context);
        this.fragment = segmentFragment;
    }

    @Override
    public void onFaceTapped(@NonNull FaceOval faceOval) {
        ANRTrace.e(377);
        Intrinsics.checkParameterIsNotNull(faceOval, "label");
        // The tapped face is stored before the enabled check, so it is kept even when nothing else
        // happens.
        SegmentFragment.setFaceOvalOf(this.fragment, faceOval);
        if (this.fragment.isFaceLabelEnabled()) {
            if (!NetworkUtils.isNetworkConnected(AppContext.getContext())) {
                CommonDialog.showNetworkErrorDialog(this.fragment.getFragmentActivity());
            } else if (StudioConfig.isAiSegment()) {
                this.fragment.startOnlineSegment();
            } else {
                AnalyticsAgent2.logSingleParamEvent("portrait_cutout_popup", "action", "show");
                DelegateDialogFragment delegateDialogFragment = new DelegateDialogFragment();
                XDialogKt.showVideoPictureTips(delegateDialogFragment, new SegmentGuideDialogConfigurer(this));
                // The dialog is added to the fragment's child fragment manager under the tag
                // guide.
                delegateDialogFragment.show(this.fragment.getChildFragmentManager(), "guide");
            }
        }
        ANRTrace.a(377);
    }
}
