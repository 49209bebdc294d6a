/*
 * A zero-argument factory that builds the segment screen's mask layer as a DeFocusLayer on the
 * fragment's activity. It also links that layer to the face label layer. Whenever the mask layer
 * reports face states, its listener passes them to whichever face label layer the fragment holds
 * at that moment, keeping the two layers' face states in step.
 */
package com.elrovio.studio.function;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.layer.DeFocusLayer;
import com.elrovio.studio.layer.FaceLabelLayer;
import com.elrovio.studio.layer.FaceOval;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class SegmentMaskLayerFactory extends Lambda implements Function0 {
    final SegmentFragment fragment;

    SegmentMaskLayerFactory(SegmentFragment segmentFragment) {
        super(0);
        this.fragment = segmentFragment;
    }

    @NonNull
    public final DeFocusLayer createMaskLayer() {
        ANRTrace.e(388);
        Activity activity = SegmentFragment.access$getMActivity$p(this.fragment);
        // The fragment's activity must already be set; a null activity throws here before any
        // layer is created.
        Intrinsics.checkExpressionValueIsNotNull(activity, "mActivity");
        DeFocusLayer deFocusLayer = new DeFocusLayer(activity);

        // Passes the face states of the mask layer on to the face label layer.
        final class FaceStatesListener extends Lambda implements Function1 {
            FaceStatesListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                ANRTrace.e(384);
                invoke((List) obj);
                Unit result = Unit.INSTANCE;
                ANRTrace.a(384);
                return result;
            }

            public final void invoke(@Nullable List<FaceOval.FaceLabelData> list) {
                ANRTrace.e(385);
                // The label layer is looked up on each call rather than captured, so a layer
                // created or replaced later still receives the states; when there is none, the
                // states are dropped.
                FaceLabelLayer faceLabelLayer = SegmentFragment.access$getFaceLabelLayer$p(fragment);
                if (faceLabelLayer != null) {
                    faceLabelLayer.restoreFaceStates(list);
                }
                ANRTrace.a(385);
            }
        }
        deFocusLayer.setFaceStatesListener(new FaceStatesListener());
        ANRTrace.a(388);
        return deFocusLayer;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(387);
        DeFocusLayer createMaskLayer = createMaskLayer();
        ANRTrace.a(387);
        return createMaskLayer;
    }
}
