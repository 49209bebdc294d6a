/*
 * Acts as a custom-event native adapter for Google Mobile Ads mediation. requestNativeAd checks
 * its inputs, then starts one AdLoader for both app-install and content native ads, using
 * serverParameter as the ad unit id. Each loaded ad goes to its listener class, which wraps the ad
 * in a mapper. The mapper checks for a headline, body and call to action, copies the assets and
 * reports through NativeAdMapperListener. Every outcome is delivered to mNativeListener, which
 * each request overwrites, so callbacks use whichever listener the latest request stored.
 */
package com.renvozo.hwbusinesskit.admob;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventNative;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.res.ANRTrace;

public class AdxMediationAdapter implements CustomEventNative {
    private static final String TAG = "AdxMediationAdapter";
    /**
     * Written at the start of every requestNativeAd call, before validation. All inner callbacks
     * read it when they fire rather than capturing it per request.
     */
    private CustomEventNativeListener mNativeListener;

    /**
     * The adapter holds no per-instance state besides the listener, so the lifecycle hooks have
     * nothing to release, pause or resume.
     */
    @Override
    public void onDestroy() {
        ANRTrace.e(61500);
        ANRTrace.a(61500);
    }

    @Override
    public void onPause() {
        ANRTrace.e(61501);
        ANRTrace.a(61501);
    }

    @Override
    public void onResume() {
        ANRTrace.e(61502);
        ANRTrace.a(61502);
    }

    @Override
    public void requestNativeAd(Context context,
                                CustomEventNativeListener listener,
                                String serverParameter,
                                NativeMediationAdRequest mediationAdRequest,
                                Bundle customEventExtras) {
        ANRTrace.e(61499);
        // Stored before the checks because the failure branch reports through this field.
        mNativeListener = listener;
        if (context == null || TextUtils.isEmpty(serverParameter)) {
            String errorMsg;
            // A null context is named first. With a context present but an empty serverParameter,
            // the message reads "serverParameters is null" and code 1 is sent.
            if (context == null) {
                errorMsg = "context";
            } else {
                errorMsg = "serverParameters";
            }
            Log.w(TAG, "Failed to request native ad, " + errorMsg + " is null");
            mNativeListener.onAdFailedToLoad(1);
            ANRTrace.a(61499);
            return;
        }

        // mediationAdRequest is dereferenced without a null check. Both formats must be requested;
        // asking for only one fails with code 1 and starts no load.
        if (mediationAdRequest.isAppInstallAdRequested() && mediationAdRequest.isContentAdRequested()) {
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, serverParameter);
            // Registers both format listeners on one loader, then loads with a fresh default
            // AdRequest. Nothing from mediationAdRequest or customEventExtras is copied into that
            // request.
            adLoaderBuilder.forAppInstallAd(new MyOnAppInstallAdLoadedListener())
                           .forContentAd(new MyOnContentAdLoadedListener())
                           .withAdListener(new AdListener() {
                               // Only load failures, with their code unchanged, and ad opening are
                               // relayed; the other AdListener events keep the default empty
                               // handlers.
                               @Override
                               public void onAdFailedToLoad(int errCode) {
                                   ANRTrace.e(61423);
                                   mNativeListener.onAdFailedToLoad(errCode);
                                   ANRTrace.a(61423);
                               }

                               @Override
                               public void onAdOpened() {
                                   ANRTrace.e(61424);
                                   mNativeListener.onAdOpened();
                                   ANRTrace.a(61424);
                               }
                           })
                           .withNativeAdOptions(new NativeAdOptions.Builder().build())
                           .build()
                           .loadAd(new AdRequest.Builder().build());
            ANRTrace.a(61499);
        } else {
            Log.w(TAG, "Failed to request native ad. Both app install and content ad should be requested");
            mNativeListener.onAdFailedToLoad(1);
            ANRTrace.a(61499);
        }
    }

    /**
     * Lets a mapper report its validation result. The loaded-ad listeners turn a failure into code
     * 3 and a success into onAdLoaded with the mapper.
     */
    private interface NativeAdMapperListener {
        void onMappingFailed();

        void onMappingSuccess();
    }

    /**
     * Adapts a NativeAppInstallAd to the mediation mapper type. mapNativeAd must succeed before
     * the mapper is handed to onAdLoaded.
     */
    private class AdxAppInstallMapper extends NativeAppInstallAdMapper {
        private NativeAppInstallAd mNativeAppInstallAd;

        public AdxAppInstallMapper(NativeAppInstallAd ad) {
            mNativeAppInstallAd = ad;
        }

        private boolean containsRequiredFieldsForNativeAppInstallAd(NativeAppInstallAd ad) {
            ANRTrace.e(61403);
            // Headline, body and call to action are required. Images, icon and star rating may be
            // absent and are copied as they are.
            boolean result = !(ad.getHeadline() == null || ad.getBody() == null || ad.getCallToAction() == null);
            ANRTrace.a(61403);
            return result;
        }

        public void mapNativeAd(final NativeAdMapperListener mapperListener) {
            ANRTrace.e(61402);
            // On failure no asset is set, and the mapper is never passed to the mediation
            // listener.
            if (!containsRequiredFieldsForNativeAppInstallAd(mNativeAppInstallAd)) {
                Log.w(TAG, "Ad from Adx doesn't have all assets required for the app install format.");
                mapperListener.onMappingFailed();
                ANRTrace.a(61402);
                return;
            }

            // The check above proved these three text assets non-null before toString is called on
            // them.
            this.setHeadline(mNativeAppInstallAd.getHeadline().toString());
            this.setImages(mNativeAppInstallAd.getImages());
            this.setBody(mNativeAppInstallAd.getBody().toString());
            this.setIcon(mNativeAppInstallAd.getIcon());
            this.setCallToAction(mNativeAppInstallAd.getCallToAction().toString());
            this.setStarRating(mNativeAppInstallAd.getStarRating());

            Bundle extras = new Bundle();
            // The extras mark the mapped ad with mediation_platform set to adx.
            extras.putCharSequence("mediation_platform", "adx");
            this.setExtras(extras);

            // Success is reported last, after every asset and the extras are set, so onAdLoaded
            // receives a fully filled mapper.
            mapperListener.onMappingSuccess();
            ANRTrace.a(61402);
        }

        @Override
        public void trackView(View view) {
            ANRTrace.e(61404);
            // Declares that this mapper handles impressions and clicks itself. It then binds the
            // ad to the view only when the view is a NativeAppInstallAdView; any other view gets
            // the flags but no bound ad.
            this.setOverrideImpressionRecording(true);
            this.setOverrideClickHandling(true);
            if (view instanceof NativeAppInstallAdView) {
                ((NativeAppInstallAdView) view).setNativeAd(mNativeAppInstallAd);
            }
            ANRTrace.a(61404);
        }
    }

    /**
     * Follows the same flow as the app-install mapper, but for NativeContentAd: a logo replaces
     * the icon and there is no star rating.
     */
    private class AdxContentMapper extends NativeContentAdMapper {
        private NativeContentAd mNativeContentAd;

        public AdxContentMapper(NativeContentAd ad) {
            mNativeContentAd = ad;
        }

        private boolean containsRequiredFieldsForNativeContentAd(NativeContentAd ad) {
            ANRTrace.e(61511);
            // The same three fields are required; images and logo may be missing.
            boolean result = !(ad.getHeadline() == null || ad.getBody() == null || ad.getCallToAction() == null);
            ANRTrace.a(61511);
            return result;
        }

        public void mapNativeAd(final NativeAdMapperListener mapperListener) {
            ANRTrace.e(61510);
            if (!containsRequiredFieldsForNativeContentAd(mNativeContentAd)) {
                Log.w(TAG, "Ad from Adx doesn't have all assets required for the app install format.");
                mapperListener.onMappingFailed();
                ANRTrace.a(61510);
                return;
            }

            this.setHeadline(mNativeContentAd.getHeadline().toString());
            this.setImages(mNativeContentAd.getImages());
            this.setBody(mNativeContentAd.getBody().toString());
            this.setLogo(mNativeContentAd.getLogo());
            this.setCallToAction(mNativeContentAd.getCallToAction().toString());

            Bundle extras = new Bundle();
            extras.putCharSequence("mediation_platform", "adx");
            this.setExtras(extras);
            mapperListener.onMappingSuccess();
            ANRTrace.a(61510);
        }

        @Override
        public void trackView(View view) {
            ANRTrace.e(61512);
            // As in the app-install mapper, the ad is bound only to a NativeContentAdView.
            this.setOverrideImpressionRecording(true);
            this.setOverrideClickHandling(true);
            if (view instanceof NativeContentAdView) {
                ((NativeContentAdView) view).setNativeAd(mNativeContentAd);
            }
            ANRTrace.a(61512);
        }
    }

    /**
     * Receives app-install ads from the loader. A null ad fails with code 0; otherwise the ad is
     * mapped and the outcome is forwarded.
     */
    private class MyOnAppInstallAdLoadedListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
        @Override
        public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
            ANRTrace.e(61488);
            if (null == nativeAppInstallAd) {
                Log.w(TAG, "Ad loaded is not a native ad.");
                mNativeListener.onAdFailedToLoad(0);
                ANRTrace.a(61488);
                return;
            }

            // Final so the anonymous callback can pass this same mapper to onAdLoaded.
            final AdxAppInstallMapper mapper = new AdxAppInstallMapper(nativeAppInstallAd);
            mapper.mapNativeAd(new NativeAdMapperListener() {
                @Override
                public void onMappingFailed() {
                    ANRTrace.e(61509);
                    mNativeListener.onAdFailedToLoad(3);
                    ANRTrace.a(61509);
                }

                @Override
                public void onMappingSuccess() {
                    ANRTrace.e(61508);
                    mNativeListener.onAdLoaded(mapper);
                    ANRTrace.a(61508);
                }
            });
            ANRTrace.a(61488);
        }
    }

    /**
     * Content-ad counterpart of the app-install listener, with the same codes: 0 for a null ad and
     * 3 for missing assets.
     */
    private class MyOnContentAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {
        @Override
        public void onContentAdLoaded(NativeContentAd nativeContentAd) {
            ANRTrace.e(61520);
            if (null == nativeContentAd) {
                Log.w(TAG, "Ad loaded is not a native ad.");
                mNativeListener.onAdFailedToLoad(0);
                ANRTrace.a(61520);
                return;
            }
            final AdxContentMapper mapper = new AdxContentMapper(nativeContentAd);
            mapper.mapNativeAd(new NativeAdMapperListener() {
                @Override
                public void onMappingFailed() {
                    ANRTrace.e(61486);
                    mNativeListener.onAdFailedToLoad(3);
                    ANRTrace.a(61486);
                }

                @Override
                public void onMappingSuccess() {
                    ANRTrace.e(61485);
                    mNativeListener.onAdLoaded(mapper);
                    ANRTrace.a(61485);
                }
            });
            ANRTrace.a(61520);
        }
    }
}
