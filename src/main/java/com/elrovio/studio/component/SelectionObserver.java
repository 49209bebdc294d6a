/*
 * Keeps an AutoManualComponent's segment group in step with its view model and announces mode
 * changes with a toast. Each LiveData value passes through applyState.
 */
package com.elrovio.studio.component;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.util.ResourceUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

final class SelectionObserver<T> implements Observer<Boolean> {

    final AutoManualComponent.AutoManualViewModel viewModel;
    final AutoManualComponent component;
    final LifecycleOwner owner;

    SelectionObserver(AutoManualComponent.AutoManualViewModel viewModel, AutoManualComponent component, LifecycleOwner owner) {
        this.viewModel = viewModel;
        this.component = component;
        this.owner = owner;
    }

    public final void applyState(Boolean it) {
        ANRTrace.enter(23465);
        // TRUE marks the initial set, so the position goes through setSelected, and later changes
        // go through selectPosition with true. Position 1 is manual and 0 is automatic.
        if (Intrinsics.areEqual(viewModel.getPendingState(), Boolean.TRUE)) {
            component.getViewBinding().segmentGroup.setSelected(viewModel.isManualMode() ? 1 : 0);
        } else {
            component.getViewBinding().segmentGroup.selectPosition(viewModel.isManualMode() ? 1 : 0, true);
        }
        // Only changes after the first get the toast, offset by the small frame width plus 64 dp.
        // A null value throws at the check below.
        if (Intrinsics.areEqual(viewModel.getPendingState(), Boolean.FALSE)) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            ToastUtils.showTextBottom(ResourceUtil.getString(it != false ? ResSTRING.beautify_hand_operator : ResSTRING.beautify_auto_operator), StudioLayoutSizes.INSTANCE.getFrameWidthSmall() + DeviceUtils.dpToPxInt(64.0F));
        }
        ANRTrace.exit(23465);
    }

    @Override
    public void onChanged(Boolean t) {
        ANRTrace.enter(23464);
        applyState(t);
        ANRTrace.exit(23464);
    }
}
