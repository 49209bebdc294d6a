/*
 * Shows a title and message banner and fades it out later. show sets the texts and makes the
 * banner visible. hideWithAnimation plays the platform fade-out, then hides the banner and clears
 * its texts. showThenHide posts the hide to the main thread 2000 ms later. Each method does
 * nothing if any view is null.
 */
package com.elrovio.puzzle.patchedworld.editor;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.util.MainThread2;

public class TipBanner {

    private TextView titleView, messageView;
    private RelativeLayout banner;

    public TipBanner(RelativeLayout banner, TextView titleView, TextView messageView) {
        this.banner = banner;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public void hideWithAnimation(Context context) {
        // A context is needed only to load the fade animation. show ignores its context.
        if (banner == null || titleView == null || messageView == null || context == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The banner stays visible for the whole fade and becomes GONE, with cleared
                // texts, only when the animation ends.
                banner.setVisibility(View.GONE);
                titleView.setText("");
                messageView.setText("");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        banner.startAnimation(animation);
    }

    public void show(Context context, String title, String message) {
        if (banner != null && titleView != null && messageView != null) {

            titleView.setText(title);
            // Appending "" turns a null message into the text "null".
            messageView.setText(message + "");
            banner.setVisibility(View.VISIBLE);
        }
    }

    public void showThenHide(final Context context, String title, String message) {
        show(context, title, message);
        // Each call schedules its own hide. A second showThenHide within 2000 ms is hidden when
        // the first call's timer fires.
        MainThread2.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                hideWithAnimation(context);
            }
        }, 2000);
    }
}
