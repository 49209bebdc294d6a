/*
 * Shows a full-screen prompt that offers two ways to unlock a feature: watching a rewarded ad or
 * buying an in-app product, with a restore button and a preview video or before/after animation.
 * The builder packs its settings into the fragment arguments, and onViewCreated reads them back to
 * set up the preview, start the price query and ad load, and observe the view model. Clicks, back
 * presses and view-model results all end in the same way: the dialog closes and the optional
 * result listener gets true or false. The activity from onAttach and the view model from onCreate
 * must both exist before onViewCreated and the click handlers run.
 */
package com.elrovio.widget.dialog;

import com.elrovio.widget.dialog.common.CommonDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import framework.dialog.BaseDialog;
import app.settings.AdConfig;
import app.settings.CameraConfig2;
import app.toast.ToastUtils;
import com.elrovio.camera.beauty.BeautyVideoCache;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.widget.BeautyBlingView;
import com.elrovio.widget.LoadingView;
import com.elrovio.widget.VideoPlayView;
import com.elrovio.widget.LoadingDialog;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

public class PurchasePromptDialog extends CommonDialog implements View.OnClickListener, DialogInterface.OnKeyListener {
    public static final String KEY_VIDEO_PATH = "KEY_VIDEO_PATH";
    public static final String KEY_FIRST_FRAME = "KEY_FIRST_FRAME";
    public static final String KEY_SUBTITLE_STRING = "KEY_SUBTITLE_STRING";
    public static final String KEY_IAP_ID = "KEY_IAP_ID";
    public static final String KEY_AD_ID = "KEY_AD_ID";

    public static final String KEY_BEFORE_BITMAP_RES = "KEY_BEFORE_BITMAP_RES";
    public static final String KEY_AFTER_BITMAP_RES = "KEY_AFTER_BITMAP_RES";
    public static final String KEY_ENABLE_BLING_VIEW = "KEY_ENABLE_BLING_VIEW";

    public static final String KEY_ONLINE_MP4_NAME = "KEY_ONLINE_MP4_NAME";

    private ImageView firstFrameView;
    private FrameLayout watchVideoContainer;
    private TextView watchVideoText;
    private LoadingView watchVideoLoading;
    private RelativeLayout purchaseContainer;
    private TextView purchaseButton;
    private ProgressBar purchaseLoading;
    /**
     * Set in onAttach; used to show the rewarded ad and the message dialogs, and checked with
     * isInvalidContext before the ad-failure message.
     */
    private Activity activity;
    private boolean shown = false;
    /**
     * Created on first need and set back to null when dismissed, so each later loading phase
     * builds a new dialog.
     */
    private LoadingDialog loadingDialog;


    /**
     * Created in onCreate with this fragment as owner; every click, observer and activity result
     * goes through it.
     */
    private UnlockViewModel viewModel;
    @Nullable
    private PurchaseResultListener resultListener;

    private BeautyBlingView blingView;

    @Override
    public void onAttach(Activity activity) {
        ANRTrace.e(7374);
        super.onAttach(activity);
        this.activity = activity;
        ANRTrace.a(7374);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.e(7375);
        super.onCreate(savedInstanceState);
        // Requested in onCreate, before the dialog is built, so the no-title full-screen style
        // applies.
        setStyle(DialogFragment.STYLE_NO_TITLE, ResSTYLE.fullScreenDialog);
        viewModel = ViewModelProviders.of(this).get(UnlockViewModel.class);
        ANRTrace.a(7375);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ANRTrace.e(7376);
        View view = inflater.inflate(ResLAYOUT.dialog_purchase_prompt, container, false);
        ANRTrace.a(7376);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(7377);
        VideoPlayView videoPlayView = view.findViewById(ResID.dialog_video_view);
        firstFrameView = view.findViewById(ResID.dialog_first_frame);
        TextView subtitleText = view.findViewById(ResID.subtitle);
        watchVideoContainer = view.findViewById(ResID.watch_video_container);
        watchVideoText = view.findViewById(ResID.watch_video_tv);
        watchVideoLoading = view.findViewById(ResID.watch_video_loading);
        purchaseContainer = view.findViewById(ResID.purchase_container);
        purchaseButton = view.findViewById(ResID.btn_purchase);
        purchaseLoading = view.findViewById(ResID.purchase_loading);
        blingView = view.findViewById(ResID.bling_view);
        TextView restoreButton = view.findViewById(ResID.btn_restore);
        ImageView cancelButton = view.findViewById(ResID.btn_cancel);

        watchVideoContainer.setOnClickListener(this);
        purchaseContainer.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);


        // With no arguments the method returns here, before the price query, the ad load and all
        // observers are set up, so only the click listeners are active.
        Bundle bundle = getArguments();
        if (bundle == null) {
            ANRTrace.a(7377);
            return;
        }

        // An online video name wins over an asset path; only one preview source is set up, and
        // neither runs when both are empty.
        if (!TextUtils.isEmpty(bundle.getString(KEY_ONLINE_MP4_NAME))) {
            String onlineMp4Name = bundle.getString(KEY_ONLINE_MP4_NAME);
            videoPlayView.setMode(2);
            // The still first frame is shown once the video surface is ready and hidden after
            // playback starts, so the picture covers the gap before frames arrive.
            videoPlayView.setOnTextureAvailableListener(this::showFirstFrameView);
            // A cached file is played at once; otherwise the cache fetches it and
            // startVideoPlayback plays it when its path arrives.
            if (BeautyVideoCache.getInstance().getLocalVideoPath(onlineMp4Name) != null) {
                videoPlayView.setVisibility(View.VISIBLE);
                videoPlayView.setFileSource(BeautyVideoCache.getInstance().getLocalVideoPath(onlineMp4Name), () -> showVideoDelayed(videoPlayView));
            } else {
                // not cached yet: play once the video is available
                BeautyVideoCache.getInstance().fetchVideo(onlineMp4Name, path -> startVideoPlayback(videoPlayView, path));
            }

        } else if (!TextUtils.isEmpty(bundle.getString(KEY_VIDEO_PATH))) {
            videoPlayView.setOnTextureAvailableListener(new VideoPlayView.OnTextureAvailableListener() {
                @Override
                public void onTextureAvailable() {
                    ANRTrace.e(38824);
                    firstFrameView.setVisibility(View.VISIBLE);
                    ANRTrace.a(38824);
                }
            });
            // Asset videos hide the first frame 800 ms after the source is set, through
            // startDelayedTransition.
            videoPlayView.setAssetSource(bundle.getString(KEY_VIDEO_PATH), () -> startDelayedTransition());
        }
        try {
            // Zero means no frame image; the builder's default of -1 is not zero, so it still
            // reaches this call inside the try.
            if (bundle.getInt(KEY_FIRST_FRAME) != 0) {
                firstFrameView.setImageResource(bundle.getInt(KEY_FIRST_FRAME));
            }
        } catch (Exception e) {
            // an invalid resource id is ignored
        }

        String subtitle = bundle.getString(KEY_SUBTITLE_STRING);
        String iapId = bundle.getString(KEY_IAP_ID);
        int adId = bundle.getInt(KEY_AD_ID);

        // The before/after resources are read only when the flag is set, so with bling disabled
        // they are never decoded.
        if (bundle.getBoolean(KEY_ENABLE_BLING_VIEW, false)) {
            int beforeBitmapRes = bundle.getInt(KEY_BEFORE_BITMAP_RES);
            int afterBitmapRes = bundle.getInt(KEY_AFTER_BITMAP_RES);
            blingView.setVisibility(View.VISIBLE);
            Bitmap beforeBitmap = BitmapFactory.decodeResource(getResources(), beforeBitmapRes);
            Bitmap afterBitmap = BitmapFactory.decodeResource(getResources(), afterBitmapRes);
            blingView.setBitmaps(beforeBitmap, afterBitmap);
            blingView.startDelayed();
        }


        // The price query and ad load start before the observers below are registered; the
        // observers then show the states they report.
        viewModel.startQuery(iapId);
        viewModel.loadRewardedAd(adId);
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleText.setVisibility(View.VISIBLE);
            subtitleText.setText(subtitle);
        }
        // Routes key presses to onKey so the back button closes the dialog and reports false.
        getDialog().setOnKeyListener(this);

        // All observers use the view's lifecycle owner, so they stop with the view rather than
        // with the fragment.
        viewModel.getAdStatus().observe(getViewLifecycleOwner(), status -> handleVideoStatus(iapId, status));

        viewModel.getQueryStatus().observe(getViewLifecycleOwner(), this::applyPurchaseButton);

        viewModel.getUnlockedState().observe(getViewLifecycleOwner(), this::handleRestoreResult);

        viewModel.getPurchaseResult().observe(getViewLifecycleOwner(), this::handleRestorePair);

        viewModel.getLoadingState().observe(getViewLifecycleOwner(), this::applyLoadingState);

        ANRTrace.a(7377);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        ANRTrace.e(7378);
        super.show(manager, tag);
        shown = true;
        ANRTrace.a(7378);
    }

    @Override
    public void onClick(View v) {
        ANRTrace.e(7379);
        // Repeated taps within the debouncer's window are dropped, so one tap cannot start a
        // purchase or ad twice.
        if (ClickDebouncer.isRepeatClick()) {
            ANRTrace.a(7379);
            return;
        }
        switch (v.getId()) {
            case ResID.watch_video_container:
                viewModel.onWatchVideoClicked();
                // The ad is shown with the activity saved in onAttach, while the purchase below
                // uses getActivity().
                viewModel.showRewardedAd(activity);
                break;
            case ResID.purchase_container:
                viewModel.onPurchaseClicked();
                viewModel.startPurchase(getActivity());
                break;
            case ResID.btn_restore:
                viewModel.restorePurchases();
                break;
            case ResID.btn_cancel:
                // Cancel closes the dialog through the dismiss override, which also releases the
                // view model, then reports false.
                dismiss();
                if (null != resultListener) {
                    resultListener.onResult(false);
                }
                break;
        }
        ANRTrace.a(7379);
    }

    /**
     * The host activity must pass its activity results here so the view model can finish a
     * purchase flow.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        ANRTrace.e(7384);
        viewModel.handleActivityResult(requestCode, resultCode, data);
        ANRTrace.a(7384);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        ANRTrace.e(7383);
        // Back is consumed by returning true, so the dialog closes through
        // dismissAllowingStateLoss and reports false; other keys return false and keep their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss();
            if (resultListener != null) {
                resultListener.onResult(false);
            }
            ANRTrace.a(7383);
            return true;
        }
        ANRTrace.a(7383);
        return false;
    }

    private void showLoadingDialog() {
        ANRTrace.e(7381);
        // Reuses a dialog that is still held; one cleared by dismissLoadingDialog is rebuilt.
        if (loadingDialog == null) {
            LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(getActivity());
            loadingDialog = builder.create();
        }
        loadingDialog.show();
        ANRTrace.a(7381);
    }

    private void dismissLoadingDialog() {
        ANRTrace.e(7382);
        // Only a showing dialog is dismissed and cleared; one that exists but is hidden is kept
        // for the next show.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        ANRTrace.a(7382);
    }


    @Override
    public void dismiss() {
        ANRTrace.e(7380);
        // The view model is released after the fragment dismiss, so any path through this override
        // also frees it.
        super.dismiss();
        viewModel.release();
        ANRTrace.a(7380);
    }

    /**
     * Returns this so the builder can chain setArguments on the same instance.
     */
    public PurchasePromptDialog setResultListener(PurchaseResultListener listener) {
        ANRTrace.e(7385);
        this.resultListener = listener;
        ANRTrace.a(7385);
        return this;
    }

    private void hideFirstFrameView() {
        ANRTrace.e(7395);
        firstFrameView.setVisibility(View.GONE);
        ANRTrace.a(7395);
    }

    private void hideFirstFrameDelayed() {
        ANRTrace.e(7392);
        firstFrameView.setVisibility(View.GONE);
        ANRTrace.a(7392);
    }

    private void showFirstFrameView() {
        ANRTrace.e(7396);
        firstFrameView.setVisibility(View.VISIBLE);
        ANRTrace.a(7396);
    }


    /**
     * A null value changes nothing; true shows the loading dialog and false dismisses it.
     */
    private void applyLoadingState(@Nullable Boolean loading) {
        ANRTrace.e(7386);
        if (loading != null) {
            if (loading) {
                showLoadingDialog();
            } else {
                dismissLoadingDialog();
            }
        }
        ANRTrace.a(7386);
    }

    private void showVideoDelayed(VideoPlayView videoPlayView) {
        ANRTrace.e(7394);
        // Hides the first frame 800 ms after the cached file source is set, giving playback time
        // to draw its first frames.
        videoPlayView.postDelayed(this::hideFirstFrameView, 800);
        ANRTrace.a(7394);
    }

    private void startVideoPlayback(VideoPlayView videoPlayView, String path) {
        ANRTrace.e(7393);
        // Posting to the main handler runs the view changes on the main thread after the fetch
        // callback returns.
        MainThread2.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(24369);
                // The fetch can finish after the dialog has closed or gone hidden, so playback
                // starts only while the fragment is added and visible.
                if (isAdded() && isVisible()) {
                    videoPlayView.setVisibility(View.VISIBLE);
                    videoPlayView.setFileSource(path, () -> hideFirstFrameAfterDelay(videoPlayView));
                }
                ANRTrace.a(24369);
            }

            private void hideFirstFrameAfterDelay(VideoPlayView videoPlayView) {
                ANRTrace.e(24370);
                videoPlayView.postDelayed(() -> setFirstFrameInvisible(), 800);
                ANRTrace.a(24370);
            }

            private void setFirstFrameInvisible() {
                ANRTrace.e(24371);
                // Unlike the other hide paths this uses INVISIBLE, so the image keeps its space in
                // the layout.
                firstFrameView.setVisibility(View.INVISIBLE);
                ANRTrace.a(24371);
            }

        });
        ANRTrace.a(7393);
    }


    private void startDelayedTransition() {
        ANRTrace.e(7391);
        // The handler is bound to the looper of the calling thread and hides the first frame 800
        // ms later.
        new Handler().postDelayed(this::hideFirstFrameDelayed, 800);
        ANRTrace.a(7391);
    }


    // status codes come from the view model's rewarded-video state
    private void handleVideoStatus(final String videoPath, @Nullable Integer videoStatus) {
        ANRTrace.e(7390);
        if (videoStatus == null) {
            ANRTrace.a(7390);
            return;
        }
        // Status 2 closes the dialog and reports whether CameraConfig2 marks the IAP id as
        // watched; for example, an unwatched id reports false.
        if (videoStatus == 2) {
            dismiss();
            if (resultListener != null) {
                resultListener.onResult(CameraConfig2.isWatched(videoPath));
            }
        } else if (videoStatus == 4) {
            // Status 4 only changes the launch-ad setting and leaves the watch button as it is.
            AdConfig.setNeedShowLaunchAd(getActivity(), false);
        } else if (videoStatus == 1) {

            // Status 1 and status 0 both show the watch button with its text and make it
            // clickable.
            watchVideoLoading.setVisibility(View.GONE);
            watchVideoContainer.setClickable(true);
            watchVideoText.setVisibility(View.VISIBLE);
            watchVideoContainer.setVisibility(View.VISIBLE);


        } else if (videoStatus == 5) {
            // Status 5 hides the watch button and makes it unclickable.
            watchVideoLoading.setVisibility(View.GONE);
            watchVideoContainer.setClickable(false);
            watchVideoContainer.setVisibility(View.GONE);
        } else if (videoStatus == -2) {
            // Status -2 re-enables the button for another try and shows a failure message if the
            // saved activity is still usable.
            watchVideoLoading.setVisibility(View.GONE);
            watchVideoContainer.setClickable(true);
            watchVideoText.setVisibility(View.VISIBLE);
            watchVideoContainer.setVisibility(View.VISIBLE);
            if (!com.elrovio.widget.dialog.common.CommonDialog.isInvalidContext(activity)) {
                com.elrovio.widget.dialog.common.CommonDialog.showMessageWithCallbackAndCancelable(activity.getString(ResSTRING.failed_to_load),
                        activity.getString(ResSTRING.ok), null, true);
            }
        } else if (videoStatus == 0) {
            watchVideoLoading.setVisibility(View.GONE);
            watchVideoContainer.setClickable(true);
            watchVideoContainer.setVisibility(View.VISIBLE);
            watchVideoText.setVisibility(View.VISIBLE);
        } else if (videoStatus == -1) {
            // Status -1 shows the spinner in place of the text and blocks clicks; INVISIBLE keeps
            // the button the same size. Any other status leaves the views unchanged.
            watchVideoLoading.setVisibility(View.VISIBLE);
            watchVideoContainer.setClickable(false);
            watchVideoContainer.setVisibility(View.VISIBLE);
            watchVideoText.setVisibility(View.INVISIBLE);

        }
        ANRTrace.a(7390);
    }


    private void applyPurchaseButton(@Nullable String price) {
        ANRTrace.e(7389);
        // Null shows the generic purchase label and enables the button.
        if (price == null) {
            purchaseButton.setVisibility(View.VISIBLE);
            purchaseButton.setText(getString(ResSTRING.filter_iap_purchase));
            purchaseLoading.setVisibility(View.GONE);
            purchaseContainer.setClickable(true);
        } else if (price.equals("QUERYING")) {
            purchaseButton.setVisibility(View.INVISIBLE);
            purchaseLoading.setVisibility(View.VISIBLE);
            purchaseContainer.setClickable(false);
        } else {
            purchaseButton.setVisibility(View.VISIBLE);
            // Any other string is taken as the price and formatted into the label; for example
            // "1.99" fills the placeholder of filter_iap_purchase_for.
            purchaseButton.setText(String.format(getString(ResSTRING.filter_iap_purchase_for), price));
            purchaseLoading.setVisibility(View.GONE);
            purchaseContainer.setClickable(true);
        }
        ANRTrace.a(7389);
    }

    private void handleRestoreResult(@Nullable Boolean restoreResult) {
        ANRTrace.e(7388);
        if (restoreResult != null) {
            // True closes the dialog and reports true; false keeps it open and shows the
            // restore-failed dialog with the view model's product title.
            if (restoreResult) {
                dismissAllowingStateLoss();
                if (resultListener != null) {
                    resultListener.onResult(true);
                }
            } else {
                showRestoreFailedDialog(activity, viewModel.getProductTitle());
            }
        }
        ANRTrace.a(7388);
    }

    private void handleRestorePair(Pair<Boolean, Integer> pair) {
        ANRTrace.e(7387);
        // On success the dialog closes only when the user confirms the restored message, which
        // reports true and then closes the message itself.
        if (pair.first) {
            showMessageDialog(activity, ResourceUtil.getString3(ResSTRING.restored), new com.elrovio.widget.dialog.common.DialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog) {
                    ANRTrace.e(11290);
                    dismissAllowingStateLoss();
                    if (resultListener != null) {
                        resultListener.onResult(true);
                    }
                    dialog.dismiss();
                    ANRTrace.a(11290);
                }
            });
        } else {
            // Codes 0 and 1 show the restore-failed dialog, 4 a message, 5 and 6 short toasts; any
            // other code shows nothing.
            switch (pair.second) {
                case 0:
                case 1:
                    showRestoreFailedDialog(activity, viewModel.getProductTitle());

                    break;
                case 4:
                    showMessageDialog(activity, ResourceUtil.getString3(ResSTRING.not_subs_no_restore), null);
                    break;
                case 5:
                    ToastUtils.postShortRes(ResSTRING.wait);
                    break;
                case 6:
                    ToastUtils.postShortRes(ResSTRING.web_net_error);
                    break;
            }
        }
        ANRTrace.a(7387);
    }


    /**
     * Collects the dialog settings and turns them into fragment arguments, so build must be the
     * last call.
     */
    public static class PurchasePromptBuilder {
        private int adId;
        private String iapId;
        /**
         * -1 is the value stored when no frame is set, and onViewCreated passes it to
         * setImageResource because it is not 0.
         */
        private int firstFrameRes = -1;
        private String subtitle;
        private String videoPath;
        private PurchaseResultListener listener;
        private int afterBitmapRes;
        private int beforeBitmapRes;
        private boolean blingEnabled;
        private String onlineMp4Name;

        /**
         * Every field is written even when unset, so the dialog reads 0, -1, null or false
         * defaults rather than missing keys.
         */
        public PurchasePromptDialog build() {
            ANRTrace.e(37786);
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_FIRST_FRAME, firstFrameRes);
            bundle.putString(KEY_VIDEO_PATH, videoPath);
            bundle.putString(KEY_SUBTITLE_STRING, subtitle);
            bundle.putString(KEY_IAP_ID, iapId);
            bundle.putInt(KEY_AD_ID, adId);
            bundle.putInt(KEY_BEFORE_BITMAP_RES, beforeBitmapRes);
            bundle.putInt(KEY_AFTER_BITMAP_RES, afterBitmapRes);
            bundle.putString(KEY_ONLINE_MP4_NAME, onlineMp4Name);
            bundle.putBoolean(KEY_ENABLE_BLING_VIEW, blingEnabled);
            PurchasePromptDialog dialog = new PurchasePromptDialog();
            // The listener is set on the instance rather than in the arguments, since only the
            // bundle values are put into the fragment arguments.
            dialog.setResultListener(listener).setArguments(bundle);
            ANRTrace.a(37786);
            return dialog;
        }

        public PurchasePromptBuilder setAdId(@NonNull int adId) {
            ANRTrace.e(37779);
            this.adId = adId;
            ANRTrace.a(37779);
            return this;
        }

        public PurchasePromptBuilder setAfterBitmapRes(@DrawableRes int afterBitmapRes) {
            ANRTrace.e(37783);
            this.afterBitmapRes = afterBitmapRes;
            ANRTrace.a(37783);
            return this;
        }

        /**
         * Read only when setBlingEnabled(true) is also called.
         */
        public PurchasePromptBuilder setBeforeBitmapRes(@DrawableRes int beforeBitmapRes) {
            ANRTrace.e(37782);
            this.beforeBitmapRes = beforeBitmapRes;
            ANRTrace.a(37782);
            return this;
        }

        /**
         * When true, onViewCreated decodes both bitmaps and starts the before/after animation.
         */
        public PurchasePromptBuilder setBlingEnabled(boolean blingEnabled) {
            ANRTrace.e(37784);
            this.blingEnabled = blingEnabled;
            ANRTrace.a(37784);
            return this;
        }

        public PurchasePromptBuilder setFirstFrameRes(int firstFrameRes) {
            ANRTrace.e(37780);
            this.firstFrameRes = firstFrameRes;
            ANRTrace.a(37780);
            return this;
        }

        public PurchasePromptBuilder setIapId(@NonNull String iapId) {
            ANRTrace.e(37778);
            this.iapId = iapId;
            ANRTrace.a(37778);
            return this;
        }

        /**
         * A non-empty name takes precedence over setVideoPath, and the video comes from
         * BeautyVideoCache instead of the assets.
         */
        public PurchasePromptBuilder setOnlineMp4Name(@BeautyVideoCache.VideoFileName String onlineMp4Name) {
            ANRTrace.e(37785);
            this.onlineMp4Name = onlineMp4Name;
            ANRTrace.a(37785);
            return this;
        }

        public PurchasePromptBuilder setListener(PurchaseResultListener listener) {
            ANRTrace.e(37776);
            this.listener = listener;
            ANRTrace.a(37776);
            return this;
        }

        public PurchasePromptBuilder setSubtitle(String subtitle) {
            ANRTrace.e(37777);
            this.subtitle = subtitle;
            ANRTrace.a(37777);
            return this;
        }

        /**
         * Used only when no online video name is set; it is passed to the player as an asset path.
         */
        public PurchasePromptBuilder setVideoPath(String videoPath) {
            ANRTrace.e(37781);
            this.videoPath = videoPath;
            ANRTrace.a(37781);
            return this;
        }

    }

    /**
     * Receives false for cancel or back, true after a restore or unlock, and the watched state
     * after the ad status 2.
     */
    public interface PurchaseResultListener {
        void onResult(boolean result);
    }
}
