/*
 * Runs SpotX video ads through the BaseAdManager lifecycle in two modes: an inline player placed
 * inside the caller's ad view, and an interstitial bound to the current activity. The constructor
 * builds one observer per mode. Each observer supplies the ad request (API key plus getAdvertId())
 * and maps SpotX callbacks to base hooks: a non-empty loaded group stores its player in the
 * SpotXContainer held in mNativeAd; errors and empty groups become code 1202 failures; clicks
 * become onAdClick; completion or user close becomes onAdClosed. The show methods act on the
 * player stored in that container. The destroy methods detach observers and drop references. Both
 * modes share mNativeAd, so destroying either mode clears the container the other relies on.
 */
package com.renvozo.hwbusinesskit.spotx;

import android.app.Activity;
import android.content.Context;
import android.database.Observable;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.widget.BaseAdView;
import com.res.ANRTrace;
import com.spotxchange.v4.SpotXAdPlayer;
import com.spotxchange.v4.d_2;
import com.spotxchange.v4.e_2;
import com.spotxchange.v4.f_2;
import com.spotxchange.v4.h.b;
import com.spotxchange.v4.h.c_2;

public class SpotXAdManager extends BaseAdManager {
    /**
     * Created once in the constructor and reused by every load. destroyInterstitialAd unregisters
     * this same instance.
     */
    private SpotXAdPlayer.e_2 mInterstitialObserver;
    /**
     * Same lifetime as the interstitial observer. destroyNativeAd unregisters this instance from
     * the resizable player.
     */
    private SpotXAdPlayer.e_2 mVideoObserver;

    public SpotXAdManager() {
        // Observer for the inline video player that doLoadAdvert builds inside the ad view.
        this.mVideoObserver = new SpotXAdPlayer.e_2() {
            @Override
            public void onUserClose(b filterItem) {
                ANRTrace.e(61712);
                SpotXAdManager.this.onAdClosed();
                ANRTrace.a(61712);
            }

            @Override
            public void onPlay(b filterItem) {
                ANRTrace.e(61706);
                ANRTrace.a(61706);
            }

            @Override
            public void onSkip(b filterItem) {
                ANRTrace.e(61711);
                ANRTrace.a(61711);
            }

            @Override
            public void onPause(b filterItem) {
                ANRTrace.e(61707);
                ANRTrace.a(61707);
            }

            @Override
            public void onError(b filterItem, Exception error) {
                ANRTrace.e(61713);
                // Errors during loading or playback are both reported as load failures with code
                // 1202. A null exception message appears as the text "null" through string
                // concatenation.
                SpotXAdManager.this.onAdLoadFail(1202, "SpotX load video error: " + error.getMessage());
                ANRTrace.a(61713);
            }

            @Override
            public void onComplete(b filterItem) {
                ANRTrace.e(61710);
                // Natural completion is handled the same way as a user close.
                SpotXAdManager.this.onAdClosed();
                ANRTrace.a(61710);
            }

            @Override
            public void onClick(b filterItem) {
                ANRTrace.e(61709);
                SpotXAdManager.this.onAdClick();
                ANRTrace.a(61709);
            }

            @Override
            public void onTimeUpdate(b filterItem, double time) {
                ANRTrace.e(61708);
                ANRTrace.a(61708);
            }

            @Override
            public void onGroupStart(c_2 adGroup) {
                ANRTrace.e(61704);
                ANRTrace.a(61704);
            }

            @Override
            public void onStart(b filterItem) {
                ANRTrace.e(61705);
                ANRTrace.a(61705);
            }

            @Override
            public void onLoadedAds(SpotXAdPlayer player, c_2 group, Exception e) {
                ANRTrace.e(61703);
                // Counts as a load only when the group is non-null and its a collection has at
                // least one element. Anything else, including a null group with a non-null
                // exception, goes to the failure branch.
                if (group != null && group.a.size() > 0) {
                    // The container is created lazily, so this callback works even if none exists
                    // yet. The player passed in here is the one that show,
                    // isInterstitialAdPrepared and destroy later read back.
                    if (SpotXAdManager.this.mNativeAd == null) {
                        SpotXAdManager.this.mNativeAd = new SpotXContainer();
                    }

                    ((SpotXContainer)SpotXAdManager.this.mNativeAd).setSpotXAdPlayer(player);
                    SpotXAdManager.this.onAdLoadSuccess((SpotXContainer)SpotXAdManager.this.mNativeAd);
                } else {
                    SpotXAdManager.this.onAdLoadFail(1202, "SpotX load video error: group is empty.");
                }

                ANRTrace.a(61703);
            }

            // Called when the player asks for a request. The advert id is read at that moment, not
            // captured when the load started, and is written to the request's f field.
            @Override
            public e_2 requestForPlayer(@NonNull SpotXAdPlayer player) {
                ANRTrace.e(61702);
                com.spotxchange.v4.b adRequest = new com.spotxchange.v4.b("YOUR_SPOTX_VIDEO_API_KEY");
                adRequest.f = SpotXAdManager.this.getAdvertId();
                ANRTrace.a(61702);
                return adRequest;
            }

            @Override
            public void onGroupComplete(c_2 group) {
                ANRTrace.e(61714);
                ANRTrace.a(61714);
            }
        };
        // Mirrors the video observer, except that success calls onInterstitialAdLoadSuccess with
        // no container argument and the messages name the interstitial.
        this.mInterstitialObserver = new SpotXAdPlayer.e_2() {
            @Override
            public void onGroupStart(c_2 adGroup) {
                ANRTrace.e(61717);
                ANRTrace.a(61717);
            }

            @Override
            public void onStart(b filterItem) {
                ANRTrace.e(61718);
                ANRTrace.a(61718);
            }

            @Override
            public void onPlay(b filterItem) {
                ANRTrace.e(61719);
                ANRTrace.a(61719);
            }

            @Override
            public void onPause(b filterItem) {
                ANRTrace.e(61720);
                ANRTrace.a(61720);
            }

            @Override
            public void onTimeUpdate(b filterItem, double progress) {
                ANRTrace.e(61721);
                ANRTrace.a(61721);
            }

            @Override
            public void onClick(b filterItem) {
                ANRTrace.e(61722);
                SpotXAdManager.this.onAdClick();
                ANRTrace.a(61722);
            }

            @Override
            public void onComplete(b filterItem) {
                ANRTrace.e(61723);
                SpotXAdManager.this.onAdClosed();
                ANRTrace.a(61723);
            }

            @Override
            public void onSkip(b filterItem) {
                ANRTrace.e(61724);
                ANRTrace.a(61724);
            }

            @Override
            public void onUserClose(b filterItem) {
                ANRTrace.e(61725);
                SpotXAdManager.this.onAdClosed();
                ANRTrace.a(61725);
            }

            @Override
            public void onError(b filterItem, Exception e) {
                ANRTrace.e(61726);
                SpotXAdManager.this.onAdLoadFail(1202, "SpotX load interstitial error: " + e.getMessage());
                ANRTrace.a(61726);
            }

            @Override
            public void onGroupComplete(c_2 adGroup) {
                ANRTrace.e(61727);
                ANRTrace.a(61727);
            }

            @Override
            public void onLoadedAds(SpotXAdPlayer player, c_2 group, Exception e) {
                ANRTrace.e(61716);
                if (group != null && group.a.size() > 0) {
                    if (SpotXAdManager.this.mNativeAd == null) {
                        SpotXAdManager.this.mNativeAd = new SpotXContainer();
                    }

                    ((SpotXContainer)SpotXAdManager.this.mNativeAd).setSpotXAdPlayer(player);
                    // Only signals readiness. doShowInterstitialAdvert and
                    // isInterstitialAdPrepared find the player through mNativeAd.
                    SpotXAdManager.this.onInterstitialAdLoadSuccess();
                } else {
                    SpotXAdManager.this.onAdLoadFail(1202, "SpotX load interstitial error: group is empty.");
                }

                ANRTrace.a(61716);
            }

            @Override
            public e_2 requestForPlayer(@NonNull SpotXAdPlayer player) {
                ANRTrace.e(61715);
                com.spotxchange.v4.b adRequest = new com.spotxchange.v4.b("YOUR_SPOTX_INTERSTITIAL_API_KEY");
                adRequest.f = SpotXAdManager.this.getAdvertId();
                ANRTrace.a(61715);
                return adRequest;
            }
        };
    }

    @Override
    protected void doLoadAdvert(Context context) {
        ANRTrace.e(61728);
        // A null context or empty id fails with 1202 before the thread check, so these cases never
        // throw.
        if (!TextUtils.isEmpty(this.getAdvertId()) && context != null) {
            // This method builds and attaches views, so it must run on the main thread. A call
            // from another thread throws IllegalStateException instead of reporting a failure.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                IllegalStateException exception = new IllegalStateException("SpotXAdManager: please call on main thread.");
                ANRTrace.a(61728);
                throw exception;
            } else {
                BaseAdView adView = null;
                // The ad view reference may be unset or may return null from get(); both cases
                // lead to the "Ad view is empty." failure.
                if (this.mAdView != null && this.mAdView.get() != null) {
                    adView = (BaseAdView)this.mAdView.get();
                }

                if (adView == null) {
                    this.onAdLoadFail(1202, "Ad view is empty.");
                    ANRTrace.a(61728);
                } else {
                    // The base view methods run first, then removeAllViews empties the layout, so
                    // it holds only the new container. The RelativeLayout casts throw
                    // ClassCastException if the BaseAdView is not a RelativeLayout.
                    adView.inflateContentView();
                    adView.addContentView();
                    adView.removeOldAdContentView();
                    ((RelativeLayout)adView).removeAllViews();
                    // -2 is RelativeLayout.LayoutParams.WRAP_CONTENT for both width and height.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    FrameLayout adContainerView = new FrameLayout(((RelativeLayout)adView).getContext());
                    // The tag is how doShowAdvert finds this FrameLayout again through
                    // findViewWithTag.
                    adContainerView.setTag("spotXContainer");
                    ((RelativeLayout)adView).addView(adContainerView, params);
                    f_2 adPlayer = new f_2(adContainerView);
                    ((Observable)adPlayer).registerObserver(this.mVideoObserver);
                    if (this.mNativeAd == null) {
                        this.mNativeAd = new SpotXContainer();
                    }

                    ((SpotXContainer)this.mNativeAd).setSpotXResizableAdPlayer(adPlayer);
                    ((com.spotxchange.v4.c_2)adPlayer).F0();
                    ANRTrace.a(61728);
                }
            }
        } else {
            this.onAdLoadFail(1202, "Advert id is empty.");
            ANRTrace.a(61728);
        }
    }

    @Override
    protected void doLoadInterstitialAdvert(Context context) {
        ANRTrace.e(61730);
        // A live current activity is checked before the advert id, so a missing activity reports
        // "Activity is empty." even when the id is also empty.
        if (this.mCurrentActivity != null && this.mCurrentActivity.get() != null) {
            Activity activity = (Activity)this.mCurrentActivity.get();
            if (TextUtils.isEmpty(this.getAdvertId())) {
                this.onAdLoadFail(1202, "Advert id is empty.");
                ANRTrace.a(61730);
            } else {
                // Each load replaces mInterstitialAd with a new d_2 and registers the shared
                // interstitial observer on it.
                this.mInterstitialAd = new d_2();
                ((d_2)this.mInterstitialAd).registerObserver(this.mInterstitialObserver);
                ((d_2)this.mInterstitialAd).f(activity);
                ANRTrace.a(61730);
            }
        } else {
            this.onAdLoadFail(1202, "Activity is empty.");
            ANRTrace.a(61730);
        }
    }

    protected void doShowAdvert(Context context, BaseAdView adView, SpotXContainer data) {
        ANRTrace.e(61729);
        // Requires the player stored by onLoadedAds. If findViewWithTag finds no tagged container,
        // null is passed to onAdShowSuccess as the container.
        if (this.mNativeAd != null && ((SpotXContainer)this.mNativeAd).getSpotXAdPlayer() != null) {
            ((SpotXContainer)this.mNativeAd).getSpotXAdPlayer().t();
            this.onAdShowSuccess(data, adView, (FrameLayout)((RelativeLayout)adView).findViewWithTag("spotXContainer"));
        } else {
            this.onAdLoadFail(1202, "Data or view is empty.");
        }

        ANRTrace.a(61729);
    }

    @Override
    protected void doShowAdvert(Context context, BaseAdView adView, Object data) {
        ANRTrace.e(61735);
        // Throws ClassCastException unless data is a SpotXContainer, such as the one passed to
        // onAdLoadSuccess.
        this.doShowAdvert(context, adView, (SpotXContainer)data);
        ANRTrace.a(61735);
    }

    @Override
    protected void doShowInterstitialAdvert() {
        ANRTrace.e(61731);
        // If no player is stored, this reports a show failure with code 1013 rather than a load
        // failure.
        if (this.mNativeAd != null && ((SpotXContainer)this.mNativeAd).getSpotXAdPlayer() != null) {
            ((SpotXContainer)this.mNativeAd).getSpotXAdPlayer().t();
            this.onAdShowSuccess(this.mInterstitialAd, (BaseAdView)null);
        } else {
            this.onAdShowFailed(1013, "插屏广告未准备好");
        }

        ANRTrace.a(61731);
    }

    @Override
    protected boolean isInterstitialAdPrepared() {
        ANRTrace.e(61732);
        boolean bRet = false;
        // True whenever the shared container holds a player, which also holds after an inline
        // video load because both modes use mNativeAd.
        if (this.mNativeAd != null && ((SpotXContainer)this.mNativeAd).getSpotXAdPlayer() != null) {
            bRet = true;
        }

        ANRTrace.a(61732);
        return bRet;
    }

    @Override
    public boolean canPreload() {
        ANRTrace.e(61733);
        ANRTrace.a(61733);
        return false;
    }

    @Override
    public void destroyInterstitialAd() {
        ANRTrace.e(61734);
        // The player is released and detached from the container before the references are nulled,
        // so no later show finds a released player.
        if (this.mNativeAd != null && ((SpotXContainer)this.mNativeAd).getSpotXAdPlayer() != null) {
            ((SpotXContainer)this.mNativeAd).getSpotXAdPlayer().u();
            ((SpotXContainer)this.mNativeAd).setSpotXAdPlayer((SpotXAdPlayer)null);
        }

        // The interstitial observer is removed from the current d_2, the same instance that
        // doLoadInterstitialAdvert registered it on.
        if (this.mInterstitialAd != null) {
            ((d_2)this.mInterstitialAd).unregisterObserver(this.mInterstitialObserver);
        }

        // Both shared fields are nulled, so isInterstitialAdPrepared returns false until the next
        // successful load.
        this.mNativeAd = null;
        this.mInterstitialAd = null;
        ANRTrace.a(61734);
    }

    @Override
    public void destroyNativeAd() {
        ANRTrace.e(61735);
        // Base cleanup runs first. Then the loaded player is released, and then the resizable
        // player is unregistered from mVideoObserver so later SpotX callbacks no longer reach this
        // manager.
        super.destroyNativeAd();
        if (this.mNativeAd != null && ((SpotXContainer)this.mNativeAd).getSpotXAdPlayer() != null) {
            ((SpotXContainer)this.mNativeAd).getSpotXAdPlayer().u();
            ((SpotXContainer)this.mNativeAd).setSpotXAdPlayer((SpotXAdPlayer)null);
        }

        if (this.mNativeAd != null && ((SpotXContainer)this.mNativeAd).getSpotXResizableAdPlayer() != null) {
            ((Observable)((SpotXContainer)this.mNativeAd).getSpotXResizableAdPlayer()).unregisterObserver(this.mVideoObserver);
            ((SpotXContainer)this.mNativeAd).setSpotXResizableAdPlayer(null);
        }

        // Nulled whether or not either player was set, so the next load creates a fresh container.
        this.mNativeAd = null;
        ANRTrace.a(61735);
    }

}
