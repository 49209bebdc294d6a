/*
 * Shows a 295 dp wide dialog with a title, text, a picture or media item and two answer buttons
 * whose interest and not-interest labels are swapped at random in onCreate.
 * NewFeatureDialogBuilder fills the fields through setters before show, and onCreate reads them to
 * bind views, so every setter must run first. startCountDown drives a 5000 ms ValueAnimator that
 * updates CountDownView and, when it ends, enables the buttons and makes the dialog cancelable.
 * Picking the interest-labelled button reveals the try-it button, and the other one dismisses.
 * Media loaders, the countdown and posted Handler tasks call back through small nested classes
 * that hold the dialog.
 */
package com.elrovio.widget.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.router.RouterDispatcher;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.CountDownView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.VideoPlayView;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

public class DialogManager extends Dialog implements View.OnClickListener {

    /**
     * Used as both the animator's end value and its duration, so the animated value equals the
     * elapsed milliseconds.
     */
    private static final int DURATION_MS = 5000;
    private static final int DELAY_MS = 3000;
    private AutoFitTextView titleView;
    private AutoFitTextView contentView;
    /**
     * Created in the constructor with the no-argument Handler constructor, so it posts to the
     * looper of the thread that built the dialog.
     */
    private Handler mainHandler;
    private CircleImageView featureImage;
    /**
     * Set in onCreate; while true, ScrollTouchListener consumes every touch on contentScroll so
     * the text cannot be scrolled.
     */
    private boolean touchBlocked;
    /**
     * Written by checkAnswer; true only when the clicked button carried the interest label.
     */
    private boolean answeredCorrectly;
    private ScrollView contentScroll;
    private PressImageView pressImage;
    private CountDownView countDownView;
    private PressTextView formerButton, latterButton;
    /**
     * Drawn at random in onCreate: true puts the interest label and icon on formerButton, and
     * false puts them on latterButton.
     */
    private boolean interested;
    private PressTextView tryItButton;
    private PressTextView skipButton;
    /**
     * Must be set before show and before the countdown ends, since onCreate and onAnimationEnd
     * read resources through it.
     */
    private Activity activity;
    private VideoPlayView videoView;
    private String reservedText;
    private String content;
    private boolean playVideo;
    private ScoreDialogCallback listener;
    private String deepLink;
    private ImageView gifView;
    private String title;
    /**
     * Selects the media path in loadMedia by its suffix; it stays null unless a non-empty URL is
     * given.
     */
    private String mediaUrl;
    private int dialogId;
    /**
     * Still image shown in featureImage while an mp4 or gif URL in mediaUrl loads; the builder
     * fills it from reservedText.
     */
    private String coverUrl;
    private int imageResId;
    private RatioRelativeLayout ratioLayout;
    private TextView subtitleView;
    private View divider;
    private TextView hintView;

    /**
     * Private, so instances come only from NewFeatureDialogBuilder.build, which sets the fields
     * that onCreate later reads.
     */
    private DialogManager(@NonNull Context context) {
        super(context, ResSTYLE.arDialog);
        mainHandler = new Handler();
        answeredCorrectly = false;
        touchBlocked = false;
        playVideo = false;
    }

    /**
     * Used when playVideo is false: shows the resource image, then hands mediaUrl to videoView as
     * an asset, and ImageLoadCallback hides featureImage when it runs.
     */
    private void showImage() {
        featureImage.setImageResource(imageResId);
        if (!TextUtils.isEmpty(mediaUrl)) {
            videoView.setAssetSource(mediaUrl, new ImageLoadCallback(this));
        }
    }

    public void setDialogId(int dialogId) {
        this.dialogId = dialogId;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null or empty content is ignored, keeping the previous value, which is null unless set
     * before; the same guard applies to the cover, media URL and title setters.
     */
    public void setContent(String content) {
        if (content != null && !content.isEmpty()) {
            this.content = content;
        }
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    // 视频封面
    public void setCoverUrl(String coverUrl) {
        if (coverUrl != null && !coverUrl.isEmpty()) {
            this.coverUrl = coverUrl;
        }
    }

    public void setPlayVideo(boolean playVideo) {
        this.playVideo = playVideo;
    }

    public void setListener(ScoreDialogCallback listener) {
        this.listener = listener;
    }

    // 视频地址
    public void setMediaUrl(String mediaUrl) {
        if (!TextUtils.isEmpty(mediaUrl)) {
            this.mediaUrl = mediaUrl;
        }
    }

    /**
     * Takes a String, so it overloads rather than overrides Dialog.setTitle(CharSequence); the
     * builder's call lands here, and the text goes to titleView in onCreate, not to the window
     * title.
     */
    public void setTitle(String title) {
        if (title != null && !title.isEmpty()) {
            this.title = title;
        }
    }

    /**
     * Chooses by the URL's ending, case-sensitive: ".mp4" shows the cover and plays the video,
     * ".gif" shows the cover and loads the gif into gifView, and anything else is loaded directly
     * into featureImage as a still image. With an empty mediaUrl nothing runs and the resource
     * image from onCreate stays. For example, "clip.MP4" takes the last branch.
     */
    private void loadMedia() {
        if (!TextUtils.isEmpty(mediaUrl)) {
            if (mediaUrl.endsWith(".mp4")) {
                GlideProxy.createBuilder(this.getContext())
                          .load(coverUrl)
                          .into(featureImage);
                playVideo(mediaUrl);
            } else if (mediaUrl.endsWith(".gif")) {
                GlideProxy.createBuilder(this.getContext())
                          .load(coverUrl)
                          .into(featureImage);
                loadGif(mediaUrl);
            } else {
                GlideProxy.createBuilder(this.getContext())
                          .load(mediaUrl)
                          .into(featureImage);
            }
        }
    }

    /**
     * Call only after onCreate, since the update and end handlers use the bound views and
     * activity. Each frame shows the remaining time: an animated value of 1200 displays 5000 -
     * 1200 = 3800.
     */
    public void startCountDown() {
        ValueAnimator timeAnimator = ValueAnimator.ofInt(0, DURATION_MS);
        timeAnimator.setDuration(DURATION_MS);
        timeAnimator.addUpdateListener(new TimeUpdateListener(this));
        timeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end, the answer buttons become fully opaque and enabled, the skip button
                // is enabled and recoloured, and the counter is reset to full and hidden.
                formerButton.setAlpha(1f);
                latterButton.setAlpha(1f);
                formerButton.setEnabled(true);
                latterButton.setEnabled(true);
                skipButton.setEnabled(true);
                skipButton.setTextColor(ResourceUtil.getColor(activity.getResources(), ResCOLOR.color_fb5986));
                countDownView.setCurrentTime(5000);
                countDownView.setVisibility(View.GONE);
                // Lifts the setCancelable(false) from onCreate, so the back key can cancel the
                // dialog only after the countdown finishes.
                setCancelable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        timeAnimator.start();
    }

    /**
     * Public so TimeUpdateListener can reach it; the value is an Integer because the animator was
     * made with ofInt.
     */
    public void onAnimationUpdate(ValueAnimator animation) {
        int time = (int) animation.getAnimatedValue();
        countDownView.setCurrentTime(DURATION_MS - time);
    }

    @Override
    public void onClick(View v) {
        // The cases compare against R.id constants; skip tells the listener onClose(false) before
        // dismissing, and the see case routes deepLink through RouterDispatcher with activity
        // before dismissing.
        switch (v.getId()) {
        case R.id.ps_feature_former:
            checkAnswer(true);
            break;
        case R.id.ps_feature_latter:
            checkAnswer(false);
            break;
        case R.id.tv_feature_skip:
            if (listener != null) {
                listener.onClose(false);
            }
            dismiss();
            break;
        case R.id.tv_feature_tryit:
            dismiss();
            break;
        case R.id.tv_feature_see:
            RouterDispatcher.INSTANCE.routeString(activity, deepLink);
            dismiss();
            break;
        case R.id.iv_close:
            dismiss();
            break;
        }
    }

    private void checkAnswer(boolean clickFormerButton) {
        // True exactly when the clicked button shows the interest label: with interested false,
        // formerButton reads not-interest, so clicking latterButton makes the second clause true.
        answeredCorrectly = (clickFormerButton && interested) || (!clickFormerButton && !interested);
        // A right answer swaps both answer buttons for the try-it button; a wrong one closes the
        // dialog at once.
        if (answeredCorrectly) {
            tryItButton.setVisibility(View.VISIBLE);
            formerButton.setVisibility(View.GONE);
            latterButton.setVisibility(View.GONE);
        } else {
            dismiss();
        }
    }

    /**
     * The public show, hide and close calls post their work to mainHandler instead of acting at
     * once, so it runs later on that handler's thread. Show and hide both end by hiding
     * featureImage; close dismisses.
     */
    public void showResult() {
        postShowResult();
    }

    private void postShowResult() {
        mainHandler.post(new ShowResultRunnable(this));
    }

    public void hideResult() {
        postHideResult();
    }


    private void postHideResult() {
        mainHandler.post(new HideResultRunnable(this));
    }

    public void closeFeature() {
        postCloseFeature();
    }

    private void postCloseFeature() {
        mainHandler.post(new CloseRunnable(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and sized here to 295 dp wide and content height.
        View view = LayoutInflater.from(getContext()).inflate(ResLAYOUT.dialog_new_feature_test, null, false);
        setContentView(view, new RelativeLayout.LayoutParams(DeviceUtils.dpToPxInt(295), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The dialog cannot be closed by outside taps or by back until startCountDown finishes.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        titleView = view.findViewById(ResID.iv_feature_title);
        contentView = view.findViewById(ResID.tv_feature_content);
        featureImage = view.findViewById(ResID.iv_new_feature);
        contentScroll = view.findViewById(ResID.content_scroll);
        videoView = view.findViewById(ResID.dialog_video_view);
        formerButton = view.findViewById(ResID.ps_feature_former);
        latterButton = view.findViewById(ResID.ps_feature_latter);
        tryItButton = view.findViewById(ResID.tv_feature_tryit);
        skipButton = view.findViewById(ResID.tv_feature_skip);
        gifView = view.findViewById(ResID.iv_show);
        countDownView = view.findViewById(ResID.cdv_count);

        // Buttons start half transparent; onAnimationEnd restores full opacity.
        formerButton.setAlpha(0.5f);
        latterButton.setAlpha(0.5f);
        formerButton.setOnClickListener(this);
        latterButton.setOnClickListener(this);
        tryItButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);

        // Roughly an even chance either way, as Math.random() is uniform in [0, 1).
        interested = (Math.random() * 100 < 50);
        formerButton.setText(ResourceUtil.getString(interested ? ResSTRING.d_score_interest : ResSTRING.d_score_not_interest));
        formerButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ResourceUtil.getDrawable(activity.getResources(), interested ? ResDRAWABLE.common_new_feature_test_interest_icon : ResDRAWABLE.common_new_feature_test_notinterest_icon), null, null);
        latterButton.setText(ResourceUtil.getString(interested ? ResSTRING.d_score_not_interest : ResSTRING.d_score_interest));
        latterButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ResourceUtil.getDrawable(activity.getResources(), interested ? ResDRAWABLE.common_new_feature_test_notinterest_icon : ResDRAWABLE.common_new_feature_test_interest_icon),
                null, null);

        touchBlocked = true;

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        // Gives featureImage the resource image first, so something shows while any media loads.
        featureImage.setImageResource(imageResId);

        // playVideo picks the URL-based loaders in loadMedia; otherwise showImage tries mediaUrl
        // as an asset.
        if (playVideo) {
            loadMedia();
        } else {
            showImage();
        }

        contentScroll.setOnTouchListener(new ScrollTouchListener(this));
        // Runs for both branches above; VideoLoadCallback hides featureImage when videoView runs
        // it.
        videoView.setAssetSource(mediaUrl, new VideoLoadCallback(this));
    }

    /**
     * Ignores the view and event; the answer depends only on touchBlocked.
     */
    private boolean isTouchAllowed(View v, MotionEvent event) {
        return !touchBlocked;
    }

    private void playVideo(String url) {
        // The mode value is passed as given; VideoReadyCallback hides the cover once videoView
        // runs it.
        videoView.setMode(1);
        videoView.setUriSource(url, new VideoReadyCallback(this));
    }

    /**
     * Both Glide callbacks hide featureImage, so the cover goes away whether the gif loads or
     * fails; returning false lets Glide go on with its default handling of the target.
     */
    private void loadGif(String url) {
        Glide
                .with(this.getContext())
                .asGif()
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        featureImage.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource,
                            boolean isFirstResource) {
                        featureImage.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(gifView);
    }

    /**
     * Bridge for ScrollTouchListener, which negates it: touchBlocked true gives false here and
     * true from onTouch, consuming the event.
     */
    public boolean onScrollTouch(View v, MotionEvent event) {
        return isTouchAllowed(v, event);
    }

    /**
     * hideCover, hideMedia and showImage_ all end by hiding featureImage; each callback calls
     * whichever name fits its event.
     */
    public void hideCover() {
        hideCoverImage();
    }

    private void hideCoverImage() {
        featureImage.setVisibility(View.GONE);
    }

    public void hideMedia() {
        hideMediaImage();
    }

    private void hideMediaImage() {
        featureImage.setVisibility(View.GONE);
    }

    public void showImage_() {
        hideFeatureImage();
    }

    private void hideFeatureImage() {
        featureImage.setVisibility(View.GONE);
    }

    /**
     * Implemented by the dialog's owner. Inside this class only onClose(false) is called, from the
     * skip button.
     */
    public interface ScoreDialogCallback {
        void onLearnMore();

        void onNotInterested();

        void onClose(boolean subpage);
    }

    /**
     * Collects values in any order; build copies them into a new dialog, whose setters drop null
     * or empty strings.
     */
    public static class NewFeatureDialogBuilder {
        private String title;
        private ScoreDialogCallback listener;
        private String content;
        private int imageResId;
        private String reservedText;
        private boolean playVideo;
        private String deepLink;
        private String mediaUrl;
        private Activity activity;
        private int dialogId;

        public NewFeatureDialogBuilder setDialogId(int dialogId) {
            this.dialogId = dialogId;
            return this;
        }

        public NewFeatureDialogBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public NewFeatureDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public NewFeatureDialogBuilder setDeepLink(String deepLink) {
            Debug.e("dev", "deepLink = " + deepLink);
            this.deepLink = deepLink;
            return this;
        }

        public NewFeatureDialogBuilder setImageResId(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        // 视频的封面
        public NewFeatureDialogBuilder setReservedText(String reservedText) {
            this.reservedText = reservedText;
            return this;
        }

        public NewFeatureDialogBuilder setPlayVideo(boolean playVideo) {
            this.playVideo = playVideo;
            return this;
        }

        public NewFeatureDialogBuilder setListener(ScoreDialogCallback listener) {
            this.listener = listener;
            return this;
        }

        // 视频地址
        public NewFeatureDialogBuilder setMediaUrl(String mediaUrl) {
            Debug.e("dev", "play url 1=" + mediaUrl);
            this.mediaUrl = mediaUrl;
            return this;
        }

        public NewFeatureDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * setActivity must have been given a non-null activity first, since onCreate reads its
         * resources.
         */
        public DialogManager build(Context context) {
            DialogManager dialog = new DialogManager(context);
            dialog.setTitle(this.title);
            dialog.setContent(this.content);
            dialog.setImageResId(this.imageResId);
            dialog.setListener(this.listener);
            // The builder's reservedText becomes the dialog's coverUrl.
            dialog.setCoverUrl(this.reservedText);
            dialog.setPlayVideo(this.playVideo);
            dialog.setMediaUrl(mediaUrl);
            dialog.setActivity(this.activity);
            dialog.setDialogId(this.dialogId);
            dialog.setDeepLink(deepLink);
            return dialog;
        }
    }

    /** The media has loaded: the cover image gives way to it. */
    static final class ImageLoadCallback implements Runnable {
        private final DialogManager dialog;

        ImageLoadCallback(DialogManager dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            dialog.hideMedia();
        }
    }

    /**
     * Passed with the asset source in onCreate; hides featureImage when run.
     */
    static final class VideoLoadCallback implements Runnable {
        private final DialogManager dialog;

        VideoLoadCallback(DialogManager dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            dialog.hideCover();
        }
    }

    /**
     * Passed to videoView along with the mp4 URL; hides featureImage when run.
     */
    static final class VideoReadyCallback implements Runnable {
        private final DialogManager dialog;

        VideoReadyCallback(DialogManager dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            dialog.hideCover();
        }
    }

    /**
     * Forwards each animation frame to the dialog's onAnimationUpdate.
     */
    static final class TimeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final DialogManager dialog;

        TimeUpdateListener(DialogManager dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            dialog.onAnimationUpdate(animation);
        }
    }

    /** Posted by showResult: the result takes the feature image's place. */
    static final class ShowResultRunnable implements Runnable {
        private final DialogManager dialog;

        ShowResultRunnable(DialogManager dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            dialog.showImage_();
        }
    }

    /** Posted by hideResult. */
    static final class HideResultRunnable implements Runnable {
        private final DialogManager dialog;

        HideResultRunnable(DialogManager dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            dialog.hideMedia();
        }
    }

    /** Posted by closeFeature. */
    static final class CloseRunnable implements Runnable {
        private final DialogManager dialog;

        CloseRunnable(DialogManager dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            dialog.dismiss();
        }
    }

    /** Blocks the content's scrolling while touchBlocked is set. */
    static final class ScrollTouchListener implements View.OnTouchListener {
        private final DialogManager dialog;

        ScrollTouchListener(DialogManager dialog) {
            this.dialog = dialog;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return !dialog.onScrollTouch(v, event);
        }
    }
}
