/*
 * Shows a countdown number in an optional TextView and replays a hint animation for each number. A
 * count above zero shows the view, sets its text and restarts the animation; zero or a negative
 * count hides the view. A null TextView turns every call into a no-op apart from tracing.
 */
package com.elrovio.camera.xcamera;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;
import com.res.provider.ResANIM;

import app.core.context.AppContext;

public final class CountdownHelper {
    private final TextView textView;
    /**
     * Loaded once and reused for every number instead of being reloaded on each tick.
     */
    private Animation animation;

    public CountdownHelper(@Nullable TextView textView) {
        this.textView = textView;
        // Loaded from the app context rather than the view's, so construction works even when the
        // view is null.
        this.animation = AnimationUtils.loadAnimation(AppContext.getContext(), ResANIM.timing_hint);
    }

    /**
     * Stops the running animation but leaves the text and visibility as they are.
     */
    public final void cancel() {
        ANRTrace.begin(28569);
        TextView view = this.textView;
        if (view != null) {
            view.clearAnimation();
        }
        ANRTrace.end(28569);
    }

    public final void showCount(int count) {
        ANRTrace.begin(28568);
        // Counts 1 to 6 show as their own digit; any larger count shows "0". For example, 7
        // displays "0".
        if (count > 0) {
            TextView view = this.textView;
            if (view != null) {
                ViewUtils.visible(view);
            }

            switch (count) {
                case 1:
                    view = this.textView;
                    if (view != null) {
                        view.setText("1");
                        break;
                    }
                    break;
                case 2:
                    view = this.textView;
                    if (view != null) {
                        view.setText("2");
                        break;
                    }
                    break;
                case 3:
                    view = this.textView;
                    if (view != null) {
                        view.setText("3");
                        break;
                    }
                    break;
                case 4:
                    view = this.textView;
                    if (view != null) {
                        view.setText("4");
                        break;
                    }
                    break;
                case 5:
                    view = this.textView;
                    if (view != null) {
                        view.setText("5");
                        break;
                    }
                    break;
                case 6:
                    view = this.textView;
                    if (view != null) {
                        view.setText("6");
                        break;
                    }
                    break;
                default:
                    view = this.textView;
                    if (view != null) {
                        view.setText("0");
                    }
            }

            // Clearing first makes each new number start the animation from its beginning, even if
            // the previous run has not finished.
            view = this.textView;
            if (view != null) {
                view.clearAnimation();
            }

            view = this.textView;
            if (view != null) {
                view.startAnimation(this.animation);
            }
        } else {
            TextView view = this.textView;
            if (view != null) {
                ViewUtils.gone(view);
            }
        }
        ANRTrace.end(28568);
    }
}
