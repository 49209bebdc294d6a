package com.elrovio.beautyplus.adfeedback;

/**
 * What the user chose in the ad feedback dialog. The dialog calls onFeedbackSubmitted,
 * onOpenAdsPage and onRemoveAdsClick; an implementer writes those or their other names
 * (onAutoReply, onDismiss, onUrlOpen), which they reach.
 */
public interface AdCallback {

    /** A reason was sent for not wanting this ad. */
    default void onFeedbackSubmitted() {
        onAutoReply();
    }

    default void onAutoReply() {
    }

    /** The user asked why ads are shown. */
    default void onOpenAdsPage() {
        onDismiss();
    }

    default void onDismiss() {
    }

    /** The user wants no ads; from names where the subscription page was opened from. */
    default void onRemoveAdsClick(String from) {
        onUrlOpen(from);
    }

    default void onUrlOpen(String from) {
    }
}
