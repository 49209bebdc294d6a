package com.elrovio.camera;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.router.RouterEntity;

/**
 * Told what the user does with an ad shown in a dialog or pop-up window: the report (feedback)
 * button, or a web link in the ad.
 */
public interface AdActionListener {

    /** The report button was tapped; adView is the container that holds the ad. */
    void onFeedbackClick(@Nullable View adView);

    /** A web link in the ad was tapped. */
    void onWebEntityClick(@NonNull RouterEntity webEntity);
}
