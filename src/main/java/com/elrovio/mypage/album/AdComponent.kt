/*
 * Drives the album screen's banner ad and its feedback dialog. onCreate checks the album setting
 * once. When ads are wanted, it builds an AdBannerController over the two ad containers, wires the
 * ad icon to the feedback dialog and lets adShowLiveData tear down or reload the banner; otherwise
 * it hides the frame container. Resume and stop reload or destroy the banner. Two inner handlers
 * react to SDK ad events and to choices made in the feedback dialog, sharing adHelper,
 * loadingHelper and adViewRef with the outer class.
 */
package com.elrovio.mypage.album

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.toast.ToastUtils
import com.elrovio.beautyplus.adfeedback.AdCallback
import com.elrovio.beautyplus.adfilter.AdCapture
import com.elrovio.advertisiting.tracking.AdTracker
import com.elrovio.billing.activity.ProActivityLauncher
import com.elrovio.mypage.AdBannerController
import com.elrovio.util.AdFeedbackDialogs
import com.elrovio.util.GoFunctionUtils
import com.elrovio.util.ViewUtils
import com.renvozo.hwbusinesskit.core.bean.AdData
import com.renvozo.hwbusinesskit.core.listener.OnAdListener
import com.renvozo.library.util.Debug.Debug
import com.mopub.mobileads.MoPubView
import com.res.ANRTrace
import com.res.provider.ResSTRING
import java.lang.ref.WeakReference

class AdComponent(activity: BpAlbumActivity) : BaseAlbumComponent(activity) {
    private var adHelper: AdBannerController? = null
    private val loadingHelper = AdCapture()
    /**
     * The reference is weak so this cache alone does not keep the view from being collected.
     */
    private var adViewRef: WeakReference<MoPubView>? = null
    private var dialog: Dialog? = null
    private fun showAdDialog() {
        ANRTrace.begin(15784)
        // The nav container is captured on every tap, before the dialog opens, so onAutoReply can
        // later reload from this capture.
        loadingHelper.captureAd(owner.viewBinding.navAdContainer)
        // The dialog is built on the first tap only; later taps show the same instance again.
        if (dialog == null) {
            dialog = AdFeedbackDialogs.showFeedbackDialog(owner, AdCallbackHandler())
        }
        dialog?.let {
            it.show()
        }
        ANRTrace.end(15784)
    }

    override fun onCreate() {
        ANRTrace.begin(15780)
        super.onCreate()
        // When this is false adHelper stays null, so every adHelper?. call elsewhere in the class
        // does nothing.
        if (owner.viewModel.albumSetting.needShowAd) {
            adHelper = AdBannerController(
                owner,
                owner.viewBinding.flAdContainer,
                owner.viewBinding.navAdContainer,
                AdEventListener()
            )
            owner.viewBinding.adIcon.setOnClickListener {
                ANRTrace.begin(29303)
                showAdDialog()
                ANRTrace.end(29303)
            }
            owner.viewModel.adShowLiveData.observe(owner, Observer { shouldice ->
                ANRTrace.begin(21715)
                // The explicit comparison sends both false and null to the else branch, so posting
                // null reloads the banner just like posting false.
                if (shouldice == true) {
                    adHelper?.destroy()
                } else {
                    adHelper?.loadAndShow(true)
                }
                ANRTrace.end(21715)
            })
        } else {
            ViewUtils.gone(owner.viewBinding.flAdContainer)
        }
        ANRTrace.end(15780)
    }

    override fun onDestroy() {
        ANRTrace.begin(15783)
        super.onDestroy()
        ANRTrace.end(15783)
    }

    override fun onResume() {
        ANRTrace.begin(15781)
        super.onResume()
        // The banner is reloaded on resume only while the album is not visible.
        if (!owner.isAlbumVisible) {
            adHelper?.loadAndShow(true)
        }
        ANRTrace.end(15781)
    }

    override fun onStop() {
        ANRTrace.begin(15782)
        super.onStop()
        if (owner.viewModel.albumSetting.needShowAd) {
            adHelper?.destroy()
        }
        ANRTrace.end(15782)
    }

    inner class AdEventListener : OnAdListener() {
        override fun onAddThirdPartyNativeAdView(adData: AdData, thirdPartyNativeAdView: View) {
            ANRTrace.begin(21704)
            adHelper?.attachBannerAd(adData, thirdPartyNativeAdView)
            ANRTrace.end(21704)
        }

        override fun onClick(adData: AdData) {
            ANRTrace.begin(21702)
            // A click reports an impression through the controller before the click is logged.
            adHelper?.reportImpression(adData)
            AdTracker.logClick("ad_album_banner_click", adData)
            ANRTrace.end(21702)
        }

        override fun onClosed(adpostion: String?) {
            ANRTrace.begin(21703)
            super.onClosed(adpostion)
            adShowing = false
            ANRTrace.end(21703)
        }

        override fun onShowed(adData: AdData) {
            ANRTrace.begin(21701)
            // The MoPubView is cached before the show is logged and the frame container is made
            // visible; that container may have been gone.
            owner.viewBinding.navAdContainer.let { mopubView ->
                cacheMopubView(mopubView)
            }

            AdTracker.logShow("ad_album_banner_show", adData, null, null)
            owner.viewBinding.flAdContainer.visibility = View.VISIBLE
            adShowing = true
            ANRTrace.end(21701)
        }

        // Keeps a weak reference to the first MoPubView child of the container.
        private fun cacheMopubView(group: ViewGroup) {
            ANRTrace.begin(21705)
            for (i in 0 until group.childCount) {
                // The loop stops at the first MoPubView child; if there is none, adViewRef keeps
                // its previous value.
                if (group.getChildAt(i) is MoPubView) {
                    Debug.e("adlog", "-----cacheMopubView=====>${group.getChildAt(i)}")
                    adViewRef = WeakReference<MoPubView>(group.getChildAt(i) as MoPubView)
                    ANRTrace.end(21705)
                    return
                }
            }
            ANRTrace.end(21705)
        }

    }

    /**
     * Set true by onShowed and false by onClosed.
     */
    private var adShowing = false
    inner class AdCallbackHandler : AdCallback {

        override fun onUrlOpen(url: String?) {
            ANRTrace.begin(7532)
            ProActivityLauncher.startPro(owner, url)
            ANRTrace.end(7532)
        }


        /**
         * The live banner is destroyed and the ad captured in showAdDialog is loaded in its place,
         * then a toast confirms the choice.
         */
        override fun onAutoReply() {
            ANRTrace.begin(7533)
            adHelper?.destroy()
            loadingHelper.loadCachedAd()
            ToastUtils.showShortRes(ResSTRING.alert_auto_reply)
            ANRTrace.end(7533)
        }

        /**
         * Dismissing the dialog opens the ads page instead of only closing it.
         */
        override fun onDismiss() {
            ANRTrace.begin(7534)
            GoFunctionUtils.openAdsPage()
            ANRTrace.end(7534)
        }

    }

}
