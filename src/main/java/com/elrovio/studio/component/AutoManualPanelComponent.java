/*
 * Shows or hides itself according to the manual flag of an AutoManualViewModel taken from its
 * store owner, the model class AutoManualComponent toggles. manualPanel chooses the mode the panel
 * belongs to. initOwners subscribes from a posted runnable. The first value snaps the panel
 * visible or gone, and each later value runs a 200 ms fade and slide. hideView and showView cancel
 * any running animation before starting their own.
 */
package com.elrovio.studio.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.util.ViewUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AutoManualPanelComponent extends ComponentView {

    private AutoManualComponent.AutoManualViewModel viewModel;
    /**
     * True shows the panel in manual mode and false shows it in automatic mode. It is read on each
     * delivery, so a change takes effect with the next value.
     */
    private boolean manualPanel;
    /**
     * False until the first delivery, which is applied without animation, and true from then on.
     */
    private boolean shown;
    private HashMap viewCache;


    public AutoManualPanelComponent(@NonNull Context context) {
        this(context, null);
    }

    public AutoManualPanelComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoManualPanelComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void clearViewCache() {
        ANRTrace.enter(3262);
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
        ANRTrace.exit(3262);
    }

    @Override
    public View findViewByIdCached(int id) {
        ANRTrace.enter(3261);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        ANRTrace.exit(3261);
        return view;
    }

    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
        ANRTrace.enter(3252);
        // Assigned before post so the posted runnable can read it.
        viewModel = obtainViewModel(AutoManualComponent.AutoManualViewModel.class);
        // The observer attaches on a later pass of the main thread's queue, not during initOwners.
        // A value set before then arrives as the latest value once it attaches and the owner is
        // active.
        post(() -> {
            ANRTrace.enter(23033);
            viewModel.getManualLiveData().observe(lifecycleOwner, manual -> {
                ANRTrace.enter(24373);
                // Example: with manualPanel true, a value of false hides the panel and true shows
                // it. A null value never equals the flag, so it hides.
                if (!Intrinsics.areEqual(manual, isManualPanel())) {
                    if (!shown) {
                        ViewUtils.gone(this);
                    } else {
                        hideView(this);
                    }
                } else {
                    if (!shown) {
                        ViewUtils.visible(this);
                    } else {
                        showView(this);
                    }
                }
                shown = true;
                ANRTrace.exit(24373);
            });
            ANRTrace.exit(23033);
        });
        ANRTrace.exit(3252);
    }

    public static void hideViewWithDefaults(AutoManualPanelComponent autoManualPanelComponent, View view, int mask, Object marker) {
        ANRTrace.enter(3256);
        // Bit 1 of mask puts the panel in place of the given view: mask 1 animates the panel
        // whatever view is passed, and mask 0 animates the passed view.
        if ((mask & 1) != 0) {
            view = autoManualPanelComponent;
        }

        autoManualPanelComponent.hideView(view);
        ANRTrace.exit(3256);
    }

    public final void hideView(@NonNull View view) {
        ANRTrace.enter(3255);
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener is cleared before cancel because a cancelled ViewPropertyAnimator still
        // reports its end, and a pending HideAnimatorListener would then set the view gone.
        view.animate().setListener(null).cancel();
        // The view drops 20 dp while fading out over 200 ms, and the listener sets it gone at the
        // end.
        view.animate()
                .setListener(new HideAnimatorListener(view))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .translationY(DeviceUtils.dpToPx(20.0F))
                .alpha(0F)
                .setDuration(200)
                .start();
        ANRTrace.exit(3255);
    }


    public final boolean isManualPanel() {
        ANRTrace.enter(3250);
        boolean panel = this.manualPanel;
        ANRTrace.exit(3250);
        return panel;
    }

    public final void setManualPanel(boolean manualPanel) {
        ANRTrace.enter(3251);
        this.manualPanel = manualPanel;
        ANRTrace.exit(3251);
    }

    public static void showViewWithDefaults(AutoManualPanelComponent autoManualPanelComponent, View view, int mask, Object marker) {
        ANRTrace.enter(3254);
        if ((mask & 1) != 0) {
            view = autoManualPanelComponent;
        }

        autoManualPanelComponent.showView(view);
        ANRTrace.exit(3254);
    }

    public final void showView(@NonNull View view) {
        ANRTrace.enter(3253);
        Intrinsics.checkNotNullParameter(view, "view");
        // The start pose matches the end of hideView, so a show always begins faded and lowered,
        // even if a hide was only partly done.
        ViewUtils.visible(view);
        view.setAlpha(0F);
        view.setTranslationY(DeviceUtils.dpToPx(20.0F));
        // The null listener stays on the view's animator for the show below, so the show's end
        // does not run an earlier hide's gone.
        view.animate().setListener(null).cancel();
        view.animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .translationY(0F)
                .alpha(1F)
                .setDuration(200)
                .start();
        ANRTrace.exit(3253);
    }



    // --- studiofn2: the panel-itself forms the soft-focus screen calls ---

    public final void showPanel() {
        // These skip the shown flag and the live data, so the next value delivered still decides
        // the panel's visibility.
        showView(this);
    }

    public final void hidePanel() {
        hideView(this);
    }
}
