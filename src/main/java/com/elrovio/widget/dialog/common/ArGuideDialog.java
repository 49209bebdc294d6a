/*
 * Shows a guide dialog with two text buttons whose clicks go to optional listeners set from
 * outside, and can swap the guide for a playing video. setupContent fills the guide from the
 * arguments bundle and wires the buttons, then onViewCreated runs the ready callback, so
 * setReadyCallback has to be called before the view is created for that callback to run. onPause
 * and onResume share the wasPlaying flag, so a video found in state 2 at pause gets notifyPlayer
 * on resume. Each method brackets its body with ANRTrace calls carrying one matching number.
 */
package com.elrovio.widget.dialog.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ArGuideDialogBinding;
import com.elrovio.widget.MTVideoView;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;
import framework.dialog.BaseDialog;

public class ArGuideDialog extends BaseDialog<ArGuideDialogBinding> {

    /**
     * Either listener may stay null; the click handlers read them at click time, so they can be
     * set before or after the buttons are wired.
     */
    private View.OnClickListener firstClickListener;
    private View.OnClickListener secondClickListener;

    private boolean wasPlaying;

    private void onFirstClick(View v) {
        ANRTrace.e(37382);
        if (firstClickListener != null) {
            firstClickListener.onClick(v);
        }
        ANRTrace.a(37382);
    }

    private void onSecondClick(View v) {
        ANRTrace.e(37381);
        if (secondClickListener != null) {
            secondClickListener.onClick(v);
        }
        ANRTrace.a(37381);
    }

    @Override
    protected void setupContent() {
        ANRTrace.e(37371);
        binding.setGuideVisible(true);
        // Arguments must be set before the dialog is shown, since the bundle is used without a
        // null check.
        Bundle bundle = getArguments();
        // The bundle's "title" entry becomes the guide content and its "button" entry the guide
        // title, so callers must fill those keys in that pairing.
        binding.setGuideContent(bundle.getString("title"));
        binding.setGuideTitle(bundle.getString("button"));

        // closeText goes to the first listener and confirmText to the second.
        binding.closeText.setOnClickListener(this::onFirstClick);
        binding.confirmText.setOnClickListener(this::onSecondClick);
        ANRTrace.a(37371);
    }

    @Override
    protected int getAnimationStyle() {
        ANRTrace.e(37373);
        int n = ResSTYLE.center_zoom_in_animation;
        ANRTrace.a(37373);
        return n;
    }

    @Override
    protected int getLayoutResId() {
        ANRTrace.e(37370);
        int n = ResLAYOUT.dialog_ar_guide;
        ANRTrace.a(37370);
        return n;
    }

    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        ANRTrace.e(37380);
        this.secondClickListener = secondClickListener;
        ANRTrace.a(37380);
    }

    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        ANRTrace.e(37379);
        this.firstClickListener = firstClickListener;
        ANRTrace.a(37379);
    }

    /**
     * Run in onViewCreated after the base class has handled the view, so it must be set before the
     * view is created.
     */
    private Runnable readyCallback;

    public void setReadyCallback(Runnable readyCallback) {
        ANRTrace.e(37376);
        this.readyCallback = readyCallback;
        ANRTrace.a(37376);
    }

    public void playVideo(String url) {
        ANRTrace.e(37374);
        binding.setGuideVisible(false);
        binding.videoView.setOnPlayStateChangeListener(new MTVideoView.OnPlayStateChangeListener() {
            @Override
            public void onStateChanged(int state) {
                ANRTrace.e(11181);
                // Only state 1 calls notifyPlayer; other states and all progress updates are
                // ignored.
                if (state == 1) {
                    binding.videoView.notifyPlayer();
                }
                ANRTrace.a(11181);
            }

            @Override
            public void onProgressChanged(int progress, int duration) {
                ANRTrace.e(11182);
                ANRTrace.a(11182);
            }
        });
        // The listener is attached before the url is loaded, so state changes caused by loading
        // reach it.
        binding.videoView.setDataSourceInternal(url, true);
        ANRTrace.a(37374);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.e(37372);
        super.onCreate(savedInstanceState);
        // Clears dimming on the hosting activity's window; skipped when the fragment has no
        // activity or the activity has no window.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setDimAmount(0);
        }
        ANRTrace.a(37372);
    }

    @Override
    public void onPause() {
        ANRTrace.e(37377);
        super.onPause();
        // remember the playing video so it is picked up again on resume
        if (binding.videoView.getCurrentState() == 2) {
            wasPlaying = true;
            binding.videoView.refresh();
        }
        ANRTrace.a(37377);
    }

    @Override
    public void onResume() {
        ANRTrace.e(37378);
        super.onResume();
        // Acts only when an earlier pause saw the video in state 2 and the binding still exists.
        if (binding != null && wasPlaying) {
            binding.videoView.notifyPlayer();
        }
        ANRTrace.a(37378);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(37375);
        super.onViewCreated(view, savedInstanceState);
        if (readyCallback != null) {
            readyCallback.run();
        }
        ANRTrace.a(37375);
    }

    /** The first button's click, as the confirm listener hands it on. */
    public void handleFirstClick(View v) {
        // Runs the same null-checked path as a closeText tap, so a missing first listener makes it
        // a no-op.
        onFirstClick(v);
    }
}
