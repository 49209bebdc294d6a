/*
 * Builds and shows a rating dialog with five faces. Builder.create inflates the layout and loads
 * one Lottie animation per face, synchronously when possible and otherwise through an async
 * listener. It also wires click listeners that call back into the Builder, which keeps the
 * selected level and the face that is playing. Picking a face enables submit, stops the previous
 * face and plays the new one. Submit hands the level and an action code to the rating listener,
 * later hands STATE_TWO to the later listener, and both then dismiss. The dialog logs an
 * impression event each time its window gains focus.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.widget.dialog.BaseDialog;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;

import java.lang.ref.WeakReference;

public class PraiseDialog extends BaseDialog {

    /**
     * Action codes passed to RatingListener.onRated. STATE_THREE also serves as the level
     * threshold in onSubmitClick.
     */
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    public PraiseDialog(Context parentcontext, int style) {
        super(parentcontext, style);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ANRTrace.startTracing(30751);
        super.onWindowFocusChanged(hasFocus);
        // Focus can be gained more than once while the dialog is shown, for example after a window
        // on top of it closes, and each gain logs again.
        if (hasFocus) {
            AnalyticsAgent2.logSimpleEvent("eva_popup_imp");
        }
        ANRTrace.endTracing(30751);
    }

    public static class Builder {
        /**
         * Held weakly so a Builder doesn't keep its Context alive; create returns null once the
         * reference has been cleared.
         */
        private WeakReference<Context> contextRef = null;

        private RatingListener ratingListener;
        private RatingListener laterListener;
        private OnCancelListener cancelListener;
        /**
         * Entry i is the animation for lavArray[i], from the first face to the fifth, so both
         * arrays must keep five entries in the same order.
         */
        private String[] faceAnimationFiles = {"lottie/terrible_face.json", "lottie/sad_face.json", "lottie/soso_face.json",
                "lottie/happy_face.json", "lottie/terrific_face.json"};

        /**
         * Selection state lives on the Builder, not on the dialog. level is the 0-based face index
         * and stays 0 until a face is picked.
         */
        private LottieAnimationView selectedAnimation;
        private int level;

        public Builder(Context context) {
            contextRef = new WeakReference<>(context);
        }

        private void onSubmitClick(PraiseDialog dialog, View v) {
            ANRTrace.startTracing(32819);
            if (ratingListener != null) {
                // level is 0-based, so level >= 3 means the fourth or fifth face. For example,
                // level 4 gives action 1 either way, while level 2 gives -1 when privacy is
                // accepted and 3 when it is not.
                if (PrivacyUtil.isPrivacyAccepted(contextRef.get())) {
                    ratingListener.onRated(dialog, level, level >= STATE_THREE ? STATE_ONE : -1);
                } else {
                    ratingListener.onRated(dialog, level, level >= STATE_THREE ? STATE_ONE : STATE_THREE);
                }
            }
            // The dialog is dismissed even when there is no rating listener.
            dialog.dismiss();
            ANRTrace.endTracing(32819);
        }

        private void onLaterClick(PraiseDialog dialog, View v) {
            ANRTrace.startTracing(32818);
            if (laterListener != null) {
                // Always STATE_TWO, whichever face was selected.
                laterListener.onRated(dialog, level, STATE_TWO);
            }
            dialog.dismiss();
            ANRTrace.endTracing(32818);
        }

        /**
         * Static so FaceCompositionListener can apply an animation that loaded asynchronously
         * without holding a Builder.
         */
        static void applyComposition(LottieAnimationView[] lavArray , int level, LottieComposition composition){
            ANRTrace.startTracing(32817);
            lavArray[level].setComposition(composition);
            ANRTrace.endTracing(32817);

        }

        private void applySelection(Button bt_submit, LottieAnimationView[] lavArray, int level, View v){
            ANRTrace.startTracing(32816);

            // Stops the previous face and rewinds it to frame 0, so clicking the same face again
            // restarts its animation.
            if (selectedAnimation != null) {
                selectedAnimation.cancelAnimation();
                selectedAnimation.setFrame(0);
            }

            // Submit is enabled by the first selection and stays enabled.
            bt_submit.setEnabled(true);
            lavArray[level].playAnimation();
            this.level = level;
            selectedAnimation = lavArray[level];

            ANRTrace.endTracing(32816);

        }

        public PraiseDialog create() {
            ANRTrace.startTracing(32815);
            // With no context there is no dialog, so callers must handle null.
            if (contextRef == null || contextRef.get() == null) {
                ANRTrace.endTracing(32815);
                return null;
            }
            LayoutInflater inflater = (LayoutInflater) contextRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final PraiseDialog dialog = new PraiseDialog(contextRef.get(), ResSTYLE.updateDialog);
            dialog.setCanceledOnTouchOutside(false);

            View layout = inflater.inflate(ResLAYOUT.praise_dialog_new, null);
            Button bt_submit = layout.findViewById(ResID.bt_submit);
            TextView tv_later = layout.findViewById(ResID.tv_later);
            // These listeners hold this Builder, so the rating and later listeners are read at
            // click time and may be set after create. The cancel listener, by contrast, is applied
            // only here.
            bt_submit.setOnClickListener(new SubmitClickListener(this,dialog));
            tv_later.setOnClickListener(new LaterClickListener(this,dialog));
            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }
            LottieAnimationView[] lavArray = {layout.findViewById(ResID.lav_priase_level1), layout.findViewById(ResID.lav_priase_level2), layout.findViewById(ResID.lav_priase_level3),
                    layout.findViewById(ResID.lav_priase_level4), layout.findViewById(ResID.lav_priase_level5)};

            // Reset on each create, so a first pick rewinds the first face even though it has not
            // played. level is not reset, so a second dialog from the same Builder starts with the
            // previous level.
            selectedAnimation = lavArray[0];
            LottieResult result;
            for (int i = 0; i < lavArray.length; i++) {
                // The value of fromAssetSync's result is null when loading fails. Only then is the
                // asynchronous load used, and its listener fills in the face later.
                result = LottieCompositionFactory.fromAssetSync(contextRef.get(), faceAnimationFiles[i]);
                if (result != null && result.getValue() != null) {
                    lavArray[i].setComposition((LottieComposition) result.getValue());
                } else {
                    LottieCompositionFactory.fromAsset(contextRef.get(), faceAnimationFiles[i]).addListener(new FaceCompositionListener(lavArray, i));
                }

                // Each listener captures its own index i as the level.
                lavArray[i].setOnClickListener(new LevelClickListener(this,bt_submit,lavArray,i));
            }

            // Width is a fixed 300dp converted to pixels for this context, and height wraps the
            // content.
            dialog.setContentView(layout,
                    new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(
                            DeviceUtils.dpToPxIntWithContext(contextRef.get(), 300.0F),
                            ViewGroup.LayoutParams.WRAP_CONTENT)));
            ANRTrace.endTracing(32815);
            return dialog;
        }

        public Builder setLaterListener(final RatingListener listener) {
            ANRTrace.startTracing(32813);
            this.laterListener = listener;
            ANRTrace.endTracing(32813);
            return this;
        }

        /**
         * Must be set before create, because create is the only place it is passed to the dialog.
         */
        public Builder setCancelListener(final OnCancelListener listener) {
            ANRTrace.startTracing(32814);
            this.cancelListener = listener;
            ANRTrace.endTracing(32814);
            return this;
        }

        public Builder setRatingListener(final RatingListener listener) {
            ANRTrace.startTracing(32812);
            this.ratingListener = listener;
            ANRTrace.endTracing(32812);
            return this;
        }

        /**
         * Public forwarders used by the static listener classes.
         */
        public void onSubmit(PraiseDialog dialog, View v) {
            onSubmitClick(dialog, v);
        }

        public void onLater(PraiseDialog dialog, View v) {
            onLaterClick(dialog, v);
        }

        public void selectLevel(Button bt_submit, LottieAnimationView[] lavArray, int level, View v) {
            applySelection(bt_submit, lavArray, level, v);
        }
    }

    /**
     * action is STATE_ONE, STATE_THREE or -1 from submit and STATE_TWO from later; level is the
     * 0-based face index.
     */
    public interface RatingListener {
        void onRated(DialogInterface dialog, int level, int action);
    }

    static final class SubmitClickListener implements View.OnClickListener {
        private final Builder builder;
        private final PraiseDialog dialog;

        SubmitClickListener(Builder builder, PraiseDialog dialog) {
            this.builder = builder;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            builder.onSubmit(dialog, v);
        }
    }

    static final class LaterClickListener implements View.OnClickListener {
        private final Builder builder;
        private final PraiseDialog dialog;

        LaterClickListener(Builder builder, PraiseDialog dialog) {
            this.builder = builder;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            builder.onLater(dialog, v);
        }
    }

    /** Applies a face's animation once it has loaded. */
    static final class FaceCompositionListener implements com.airbnb.lottie.LottieListener<LottieComposition> {
        private final LottieAnimationView[] lavArray;
        private final int level;

        FaceCompositionListener(LottieAnimationView[] lavArray, int level) {
            this.lavArray = lavArray;
            this.level = level;
        }

        @Override
        public void onResult(LottieComposition composition) {
            // level is the index from 0 to 4 that was fixed when create made this listener.
            Builder.applyComposition(lavArray, level, composition);
        }
    }

    /**
     * Forwards a face click together with the submit button and the full face array, so the
     * Builder can reset the previous face.
     */
    static final class LevelClickListener implements View.OnClickListener {
        private final Builder builder;
        private final Button submit;
        private final LottieAnimationView[] lavArray;
        private final int level;

        LevelClickListener(Builder builder, Button submit, LottieAnimationView[] lavArray, int level) {
            this.builder = builder;
            this.submit = submit;
            this.lavArray = lavArray;
            this.level = level;
        }

        @Override
        public void onClick(View v) {
            builder.selectLevel(submit, lavArray, level, v);
        }
    }
}
