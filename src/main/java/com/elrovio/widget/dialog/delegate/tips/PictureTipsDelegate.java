/*
 * Drives a progress dialog whose content has a Lottie animation and a cancel text view.
 * onContentReady starts the animation and, when the config asks for a cancel button, posts a
 * delayed runnable to the main thread. That runnable reveals the button and wires its click to the
 * config's callback. onRelease removes a pending runnable and stops the animation.
 */
package com.elrovio.widget.dialog.delegate.tips;

import android.view.View;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.databinding.DialogProgressBinding;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.DialogDelegate;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PictureTipsDelegate extends DialogDelegate<LoadingDialogConfig, DialogProgressBinding> {

    @NonNull
    private final Runnable autoDismissRunnable;

    public PictureTipsDelegate(@NonNull DelegateDialogFragment dialog, @NonNull LoadingDialogConfig config) {
        super(dialog, config);
        // The runnable is created once per delegate so the same instance can be both posted and
        // removed. The dialog and config are captured as fields for use inside the nested click
        // listener.
        autoDismissRunnable = new Runnable() {
            final LoadingDialogConfig runConfig = config;

            final DelegateDialogFragment runDialog = dialog;

            @Override
            public final void run() {
                ANRTrace.e(2490);
                //处理特殊逻辑。5内之后才能点击取消。
                PressTextView cancelView = getBinding().pressTextView;
                ViewUtils.visible(cancelView);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    final LoadingDialogConfig config = runConfig;

                    final DelegateDialogFragment dialog = runDialog;

                    @Override
                    public final void onClick(View view) {
                        ANRTrace.e(32161);
                        // The callback is read from the config on each click rather than when the
                        // button appears. A null callback makes the click do nothing, and the
                        // callback's Unit result is discarded.
                        Function1<DelegateDialogFragment, Unit> onClick = config.getOnClickListener();
                        if (onClick != null) {
                            Unit unit = onClick.invoke(dialog);
                        }
                        ANRTrace.a(32161);
                    }
                });
                ANRTrace.a(2490);
            }
        };
    }

    @Override
    public void onContentReady() {
        ANRTrace.e(35487);
        getBinding().lottieAnimationView.playAnimation();
        if (getConfig().isShowCancel()) {
            //延时显示 取消按钮。
            MainThread2.postToMainDelayed(autoDismissRunnable, 5000L);
        }
        ANRTrace.a(35487);
    }

    @Override
    public void onRelease() {
        ANRTrace.e(35489);
        super.onRelease();
        // The removal is needed because a runnable still pending on the main thread could
        // otherwise fire after release and touch the binding.
        MainThread2.removeFromMain(autoDismissRunnable);
        getBinding().lottieAnimationView.cancelAnimation();
        ANRTrace.a(35489);
    }

    @NonNull
    public final Runnable getAutoDismissRunnable() {
        ANRTrace.e(35488);
        ANRTrace.a(35488);
        return autoDismissRunnable;
    }
}
