package com.elrovio.beautyplus.adfeedback;

/**
 * What the user chose in the ad feedback dialog. The dialog calls onFeedbackSubmitted,
 * onOpenAdsPage and onRemoveAdsClick; an implementer writes those or their other names
 * (onAutoReply, onDismiss, onUrlOpen, and after them onFeedbackSent, onRemoveAdsClick(), onProClick), which they reach.
 */
public interface AdCallback {

    /** A reason was sent for not wanting this ad. */
    default void onFeedbackSubmitted() {
        // Overriding a method in one of these chains stops the calls to the ones after it.
        onAutoReply();
    }

    default void onAutoReply() {
        onFeedbackSent();
    }

    default void onFeedbackSent() {
    }

    /** The user asked why ads are shown. */
    default void onOpenAdsPage() {
        // Passes on to onDismiss, then to onRemoveAdsClick().
        onDismiss();
    }

    default void onDismiss() {
        onRemoveAdsClick();
    }

    /** Opens the page that explains the ads. */
    default void onRemoveAdsClick() {
    }

    /** The user wants no ads; from names where the subscription page was opened from. */
    default void onRemoveAdsClick(String from) {
        // Passes from on to onUrlOpen, then to onProClick.
        onUrlOpen(from);
    }

    default void onUrlOpen(String from) {
        onProClick(from);
    }

    default void onProClick(String from) {
    }
}
