/*
 * Shows a score prompt in one of three layouts that share one inflated binding: a number seek bar,
 * a row of rate marks, or a second seek bar layout. ScoreDialogBuilder copies its values into the
 * dialog's private setters before the dialog is shown, because onCreate reads the mode flags and
 * content fields once to size the window and pick a layout. Each layout keeps its submit button
 * disabled until the user first moves the bar or picks a positive mark. Click handlers then hand
 * the score, or a close, to the ScoreDialogListener and dismiss the dialog.
 */
package com.elrovio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.FeatureDialogScroreBinding;
import com.elrovio.util.GlideProxy;
import com.elrovio.widget.SScoreRateView;
import com.renvozo.library.device2.DeviceUtils;

/**
 * 类的描述: 评分弹窗
 */
public class ScoreDialog extends Dialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Null until onCreate inflates it, so the show methods and the seek bar and click handlers
     * only work after the dialog has been created.
     */
    private FeatureDialogScroreBinding binding;

    private String message;
    private int imageRes;
    private String title;
    private boolean useUrlImage = false;
    private String imageUrl;
    /**
     * Read only in onCreate, where rate mode wins over altSeekBarMode when both are true.
     */
    private boolean rateMode;
    private boolean altSeekBarMode;
    private boolean hasProgressChanged = false; // 是只改变过一次 seeker Bar
    /**
     * Created only by showRateViewLayout; the rate branch of onClick reads its current index.
     */
    private SScoreRateView rateView;
    /**
     * Makes showThanks act once, so later mark selections keep the thanks text and the enabled
     * submit button.
     */
    private boolean thanksShown;

    /**
     * Bound to the main looper; the first_score branch of onClick clears whatever was posted
     * through it before dismissing.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScoreDialogListener listener;

    /**
     * All mode flags start false, so a dialog built without modes shows the plain seek bar layout.
     */
    public ScoreDialog(@NonNull Context context) {
        super(context, R.style.arDialog);
        thanksShown = false;
        rateMode = false;
        altSeekBarMode = false;
    }

    /**
     * Default layout: shows the first panel, hides the other two and wires the first seek bar and
     * buttons to this dialog.
     */
    private void showSeekBarLayout() {
        binding.firstLayout.setVisibility(View.VISIBLE);
        binding.secondLayout.setVisibility(View.GONE);
        binding.thirdLayout.setVisibility(View.GONE);

        // Stays disabled until onProgressChanged sees the first user drag.
        binding.firstSubmit.setEnabled(false);
        binding.firstNumberSeekBar.setOnSeekBarChangeListener(this);
        binding.firstSubmit.setOnClickListener(this);
        binding.firstClose.setOnClickListener(this);

        // A null or empty title or message leaves the text that the layout already holds.
        if (!TextUtils.isEmpty(title)) {
            binding.firstTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            binding.firstMessage.setText(message);
        }

        // In URL mode an empty URL leaves the image view untouched; otherwise the resource id is
        // set even when it is 0.
        if (useUrlImage) {
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideProxy.createBuilder(getContext()).load(imageUrl).into(binding.firstImage);
            }
        } else {
            binding.firstImage.setImageResource(imageRes);
        }
    }

    private void showRateViewLayout() {
        binding.firstLayout.setVisibility(View.GONE);
        binding.secondLayout.setVisibility(View.VISIBLE);
        binding.thirdLayout.setVisibility(View.GONE);

        binding.secondClose.setOnClickListener(this);
        binding.secondSubmit.setEnabled(false);
        binding.secondSubmit.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            binding.secondTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            binding.secondMessage.setText(message);
        }

        // A new rate view is added to the container on each call, centred and wrapping its
        // content.
        rateView = new SScoreRateView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        binding.secondRateContainer.addView(rateView, params);
        rateView.setOnIndexSelectedListener(new ScoreRateIndexListener(this));

        // a value that is not an http address is shown as text instead of an image
        if (useUrlImage) {
            if (!TextUtils.isEmpty(imageUrl)) {
                if (!imageUrl.startsWith("http")) {
                    binding.secondText.setVisibility(View.VISIBLE);
                    binding.secondText.setText(imageUrl);
                } else {
                    binding.secondImage.setVisibility(View.VISIBLE);
                    GlideProxy.createBuilder(getContext()).load(imageUrl).into(binding.secondImage);
                }
            }
        } else {
            // With no resource id the URL field is used instead, e.g. imageRes 0 and imageUrl
            // "abc" shows "abc" as text, while a value starting with "http" is loaded by Glide.
            if (imageRes == 0 && !TextUtils.isEmpty(imageUrl)) {
                if (!imageUrl.startsWith("http")) {
                    binding.secondText.setVisibility(View.VISIBLE);
                    binding.secondText.setText(imageUrl);
                } else {
                    binding.secondImage.setVisibility(View.VISIBLE);
                    GlideProxy.createBuilder(getContext()).load(imageUrl).into(binding.secondImage);
                }
            } else {
                binding.secondImage.setVisibility(View.VISIBLE);
                binding.secondImage.setImageResource(imageRes);
            }
        }
    }

    /**
     * Same image and text rules as the rate layout, but with the third panel's views and a seek
     * bar instead of rate marks.
     */
    private void showAltSeekBarLayout() {
        binding.firstLayout.setVisibility(View.GONE);
        binding.secondLayout.setVisibility(View.GONE);
        binding.thirdLayout.setVisibility(View.VISIBLE);

        binding.thirdSubmit.setEnabled(false);
        binding.thirdSubmit.setOnClickListener(this);
        binding.thirdSubmit.setEnabled(false);
        binding.thirdClose.setOnClickListener(this);

        // This bar is the one onStopTrackingTouch reads while altSeekBarMode is set.
        binding.secondNumberSeekBar.setOnSeekBarChangeListener(this);

        if (!TextUtils.isEmpty(title)) {
            binding.thirdTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            binding.thirdMessage.setText(message);
        }

        if (useUrlImage) {
            if (!TextUtils.isEmpty(imageUrl)) {
                if (!imageUrl.startsWith("http")) {
                    binding.thirdText.setVisibility(View.VISIBLE);
                    binding.thirdText.setText(imageUrl);
                } else {
                    binding.thirdImage.setVisibility(View.VISIBLE);
                    GlideProxy.createBuilder(getContext()).load(imageUrl).into(binding.thirdImage);
                }
            }
        } else {
            if (imageRes == 0 && !TextUtils.isEmpty(imageUrl)) {
                if (!imageUrl.startsWith("http")) {
                    binding.thirdText.setVisibility(View.VISIBLE);
                    binding.thirdText.setText(imageUrl);
                } else {
                    binding.thirdImage.setVisibility(View.VISIBLE);
                    GlideProxy.createBuilder(getContext()).load(imageUrl).into(binding.thirdImage);
                }
            } else {
                binding.thirdImage.setVisibility(View.VISIBLE);
                binding.thirdImage.setImageResource(imageRes);
            }
        }
    }

    /**
     * A score of 0 or less changes nothing, so submit stays disabled until a positive mark is
     * chosen; the first positive score swaps in the thanks text, the pink colour and the enabled
     * button.
     */
    private void showThanks(int score) {
        if (score > 0) {
            if (!thanksShown) {
                thanksShown = true;
                binding.secondMessage.setText(R.string.s_score_dialog_thanks_rate);
                binding.secondMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fb5986));
                binding.secondSubmit.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.shape_radiu20_colorfb5986));
                binding.secondSubmit.setEnabled(true);
            }
        }
    }

    /**
     * Null or empty input keeps the current value, which after build is null when the builder had
     * no message.
     */
    private void setMessage(String message) {
        if (message != null && !message.isEmpty()) {
            this.message = message;
        }
    }

    /**
     * 0 is ignored, so an unset builder resource leaves imageRes at 0, the value the image code
     * treats as "use the URL".
     */
    private void setImageRes(int imageRes) {
        if (imageRes != 0) {
            this.imageRes = imageRes;
        }
    }

    private void setRateMode(boolean rateMode) {
        this.rateMode = rateMode;
    }

    private void setAltSeekBarMode(boolean altSeekBarMode) {
        this.altSeekBarMode = altSeekBarMode;
    }

    private void setUrlMode(boolean urlMode) {
        useUrlImage = urlMode;
    }

    private void setListener(ScoreDialogListener listener) {
        this.listener = listener;
    }

    private void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private void setTitleText(String title) {
        if (title != null && !title.isEmpty()) {
            this.title = title;
        }
    }

    /**
     * Entry point for ScoreRateIndexListener, forwarding the picked index to showThanks.
     */
    public void onScoreRated(int value) {
        showThanks(value);
    }

    @Override
    public void onClick(View view) {
        // Each branch checks the listener for null, calls it, then dismisses; ids that match no
        // case do nothing.
        switch (view.getId()) {
            case R.id.first_ok:
            case R.id.first_nex:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
            // Like the close branch above, but it also removes every callback and message posted
            // through mainHandler before dismissing.
            case R.id.first_score:
                if (listener != null) {
                    listener.onClose();
                }
                mainHandler.removeCallbacksAndMessages(null);
                dismiss();
                break;
            // Reports the rate view's current index, so this branch relies on showRateViewLayout
            // having created rateView.
            case R.id.second_ok:
                if (listener != null) {
                    listener.onRated(getContext(), rateView.getCurrentIndex());
                }
                dismiss();
                break;
            // The two seek bar branches report the number shown by a seek bar rather than the raw
            // progress.
            case R.id.second_score:
                if (listener != null) {
                    listener.onRated(getContext(), binding.secondNumberSeekBar.getNumber());
                }
                dismiss();
                break;
            case R.id.third_score:
                if (listener != null) {
                    listener.onRated(getContext(), binding.firstNumberSeekBar.getNumber());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the binding with no parent, then sizes the window: rate and alt modes span the
     * device's shorter screen side with wrapped height, while the default layout is fixed at 310
     * by 480 dp.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.feature_dialog_scrore, null, false);
        if (rateMode || altSeekBarMode) {
            setContentView(binding.getRoot(), new RelativeLayout.LayoutParams(DeviceUtils.getMinScreenSide(), ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            setContentView(binding.getRoot(), new RelativeLayout.LayoutParams(DeviceUtils.dpToPxInt(310.0F), DeviceUtils.dpToPxInt(480.0F)));
        }
        // The layout is chosen after setContentView so the show methods act on views that are
        // already attached.
        if (rateMode) {
            showRateViewLayout();
        } else if (altSeekBarMode) {
            showAltSeekBarLayout();
        } else {
            showSeekBarLayout();
        }
        // A tap outside the panel does not dismiss it, so the buttons end the dialog.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Only the first user-driven change enables submit; later drags and the progress set in
     * onStopTrackingTouch (fromUser false) skip this branch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && !hasProgressChanged) {
            if (!altSeekBarMode) {
                binding.firstSubmit.setEnabled(true);
                binding.firstSubmit.setBackgroundResource(R.drawable.pink_bg_radius_42);
                binding.firstSubmit.setTextColor(0xFFFFFFFF);
            } else {
                binding.thirdSubmit.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.shape_radiu20_colorfb5986));
                binding.thirdSubmit.setEnabled(true);
            }
            hasProgressChanged = true;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Snaps the released bar to a step derived from its displayed number, reading the bar that
     * belongs to the active mode.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int num;
        if (altSeekBarMode) {
            num = binding.secondNumberSeekBar.getNumber();
        } else {
            num = binding.firstNumberSeekBar.getNumber();
        }

        // Numbers below 1 go to progress 0; otherwise progress becomes (num + 1) * 10, e.g. num 3
        // gives 40.
        if (num < 1) {
            seekBar.setProgress(0);
        } else {
            seekBar.setProgress((num + 1) * 10);
        }
    }

    /**
     * Collects the dialog's settings; nothing is checked until build, and every call to build
     * returns a new dialog.
     */
    public static class ScoreDialogBuilder {
        private String message;
        private int imageRes;
        private String title;
        private ScoreDialogListener listener;
        private String imageUrl;
        private boolean urlMode;
        private boolean rateMode;
        private boolean altSeekBarMode;

        /**
         * Copies each stored value through the dialog's private setters, which drop a null or
         * empty message or title and a zero resource id.
         */
        public ScoreDialog build(Context context) {
            ScoreDialog scoreDialog = new ScoreDialog(context);
            scoreDialog.setMessage(message);
            scoreDialog.setImageRes(imageRes);
            scoreDialog.setTitleText(title);
            scoreDialog.setListener(listener);
            scoreDialog.setImageUrl(imageUrl);
            scoreDialog.setUrlMode(urlMode);
            scoreDialog.setRateMode(rateMode);
            scoreDialog.setAltSeekBarMode(altSeekBarMode);

            return scoreDialog;
        }

        public ScoreDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ScoreDialogBuilder setImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public ScoreDialogBuilder setImageUrl(String url) {
            this.imageUrl = url;
            return this;
        }

        public ScoreDialogBuilder setRateMode(boolean mode) {
            this.rateMode = mode;
            return this;
        }

        public ScoreDialogBuilder setAltSeekBarMode(boolean altSeekBarMode) {
            this.altSeekBarMode = altSeekBarMode;
            return this;
        }

        public ScoreDialogBuilder setUrlMode(boolean mode) {
            this.urlMode = mode;
            return this;
        }

        public ScoreDialogBuilder setListener(ScoreDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public ScoreDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

    }

    /**
     * Callbacks the dialog makes from onClick: onRated with the chosen score and onClose when a
     * close button is pressed.
     */
    public interface ScoreDialogListener {
        void onRated(Context context, int num);

        void onOtherAction();

        void onClose();
    }

    /** The same listener under the names the camera pages use: a score given, the dialog left. */
    public interface OnScoreListener extends ScoreDialogListener {
        /**
         * Its defaults send onRated to onScore and both onOtherAction and onClose to onDismiss, so
         * an implementer writes only these two methods.
         */
        void onScore(Context context, int score);

        void onDismiss();

        @Override
        default void onRated(Context context, int num) {
            onScore(context, num);
        }

        @Override
        default void onOtherAction() {
            onDismiss();
        }

        @Override
        default void onClose() {
            onDismiss();
        }
    }

    /**
     * Static nested adapter that holds the dialog explicitly and passes each selected index to
     * onScoreRated, so a selected index of 0 leaves submit disabled.
     */
    static final class ScoreRateIndexListener implements SScoreRateView.OnIndexSelectedListener {
        private final ScoreDialog dialog;

        ScoreRateIndexListener(ScoreDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onIndexSelected(int index) {
            dialog.onScoreRated(index);
        }
    }
}
