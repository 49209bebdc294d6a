/*
 * Stand-in for the MoPub SDK (com.mopub), an ad network that is not rebuilt here: the members the
 * app calls. The SDK initialises, but no ad ever loads: each load ends in its listener's failure
 * call with NO_FILL, on the main thread.
 */
package com.mopub.mobileads;

public final class MoPubRewardedVideos {
    private static MoPubRewardedVideoListener listener;

    private MoPubRewardedVideos() {
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        final MoPubRewardedVideoListener l = listener;
        if (l != null) {
            NoFill.post(new Runnable() {
                @Override
                public void run() {
                    l.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                }
            });
        }
    }

    public static void showRewardedVideo(String adUnitId) {
    }
}
