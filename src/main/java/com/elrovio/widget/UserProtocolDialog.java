package com.elrovio.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * First-start dialog asking the user to accept the terms of service and the privacy policy. Each
 * document opens through the result listener (true for the terms, false for the privacy policy);
 * accepting calls the confirm listener with whether the user said they are in the EU. It cannot be
 * cancelled: the app goes on only once the user accepts.
 */
public class UserProtocolDialog extends Dialog {

    public interface ResultListener {
        void onResult(boolean ifTermOfServices);
    }

    public interface ConfirmListener {
        void onConfirm(boolean userSelectEuIp);
    }

    /**
     * Reached from outside the package through Builder; either listener may be null.
     */
    UserProtocolDialog(@NonNull Activity activity, ResultListener resultListener, ConfirmListener confirmListener) {
        super(activity);
        // Neither back nor an outside touch closes it, and accepting does not dismiss it either:
        // the confirm listener has to.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView message = new TextView(activity);
        message.setText("Please read and accept the Terms of Service and the Privacy Policy.");
        root.addView(message);
        TextView terms = new TextView(activity);
        terms.setText("Terms of Service");
        terms.setOnClickListener(v -> {
            // A null listener makes the link do nothing.
            if (resultListener != null) {
                resultListener.onResult(true);
            }
        });
        root.addView(terms);
        TextView privacy = new TextView(activity);
        privacy.setText("Privacy Policy");
        privacy.setOnClickListener(v -> {
            if (resultListener != null) {
                resultListener.onResult(false);
            }
        });
        root.addView(privacy);
        CheckBox euRegion = new CheckBox(activity);
        euRegion.setText("I am in the European Union");
        // Only a starting guess; onConfirm receives whatever the box shows at the time of the tap.
        euRegion.setChecked(PrivacyUtil.isEuroArea(activity));
        root.addView(euRegion);
        Button accept = new Button(activity);
        accept.setText("Accept");
        accept.setOnClickListener(v -> {
            if (confirmListener != null) {
                // The dialog stays open after this call.
                confirmListener.onConfirm(euRegion.isChecked());
            }
        });
        root.addView(accept);
        setContentView(root);
    }

    public static class Builder {
        private ResultListener resultListener;
        private ConfirmListener confirmListener;

        public Builder setResultListener(ResultListener listener) {
            this.resultListener = listener;
            return this;
        }

        public Builder setConfirmListener(ConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /**
         * Listeners never set stay null, and those clicks are then ignored.
         */
        public UserProtocolDialog build(@NonNull Activity activity) {
            return new UserProtocolDialog(activity, resultListener, confirmListener);
        }
    }
}
