/*
 * Shows the after-save share sheet as a dialog fragment: a single-row grid of share options, an ad
 * area, and close, feedback and back-home controls. create attaches a ShareDialogBuilder, and
 * initViews reads it to build the options and maybe append a surprise-ad entry. It then picks the
 * ad area: a live native ad when the network is up, a static placeholder that opens the camera
 * when it is down, or nothing for subscribed users and easy-editor mode. Option taps go through
 * OptionClickListener, which starts the advert screen or a share delegate and then notifies the
 * builder's listener. The native ad stays in nativeAd from showNativeAd until releaseNativeAd,
 * which runs on dismissal and again on destroy.
 */
package com.elrovio.sharelink

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.advertisiting.ImageShareAdvertActivity
import com.elrovio.advertisiting.tracking.AdTracker
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.adfilter.AdCapture
import com.elrovio.beautyplus.databinding.ShareAdDialogBaseBinding
import com.elrovio.beautyplus.router.RouterEntity
import com.elrovio.beautyplus.util.AdClickHandler
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.camera.xcamera.CameraNewActivity
import com.elrovio.home.NewHomeActivity
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.statistics.FirebaseAgent
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils
import com.elrovio.util.delegate.DelegateHolder
import com.elrovio.util.delegate.process.ImageShareDelegate
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.hwbusinesskit.core.HWBusinessSDK
import com.renvozo.hwbusinesskit.core.ad.NativeAd
import com.renvozo.hwbusinesskit.core.bean.AdData
import com.renvozo.hwbusinesskit.core.listener.OnAdListener
import com.renvozo.hwbusinesskit.core.widget.BaseAdView
import com.renvozo.hwbusinesskit.core.widget.NativeAdView
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.library.util.Debug.Debug
import com.res.provider.ResDRAWABLE
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING
import com.res.provider.ResSTYLE
import framework.dialog.BaseDialog
import app.settings.CameraConfig2
import app.settings.SubscribeManager
import app.core.context.AppContext

/**
 * Share dialog listing share options, with an optional native ad or surprise ad entry.
 */
open class ShareDialog : BaseDialog<ShareAdDialogBaseBinding>() {
    
    companion object {
        /**
         * Sets the builder before the dialog is shown, since initViews and every click path read
         * it; a dialog made without create keeps the placeholder builder built from null.
         */
        fun create(builder: ShareDialogBuilder): ShareDialog {
            val dialog = ShareDialog()
            dialog.builder = builder
            return dialog
        }
    }
    
    var builder: ShareDialogBuilder = ShareDialogBuilder(null)
    /**
     * Holds the ad fetched by showNativeAd so releaseNativeAd can detach its listener and destroy
     * it; null when no ad was obtained or after release.
     */
    private var nativeAd: NativeAd? = null
    
    /**
     * Runs from dismissAllowingStateLoss after the native ad has been released and before the
     * fragment is dismissed; it is not called from onDestroy.
     */
    var dismissCallback: (() -> Unit)? = null

    /** The dialog's binding, for the feedback dialog that hides the ad container. */
    val shareBinding: ShareAdDialogBaseBinding get() = mBinding
    
    private val adapter: MultiTypeAdapter by lazy {
        // Lazy, so the adapter is built with the fragment's context only on first use in
        // initViews, after the fragment is attached.
        MultiTypeAdapter(context)
    }
    
    val feedBackManager: AdCapture by lazy {
        AdCapture()
    }
    
    /**
     * Set only in initViews when the surprise-ad option is appended; onResume reads it to decide
     * whether to log that option's impression.
     */
    private var hasSurpriseAd: Boolean = false
    
    private val feedBackDialog: Dialog by lazy {
        // Built on the first feedback tap by invoking the provider with this dialog, which exposes
        // shareBinding for hiding the ad container.
        FeedBackDialogProvider(this)()
    }
    
    
    override fun initViews() {
        // Build options from builder
        val options = builder.buildOptions()
        
        // Conditionally add surprise ad
        if (!builder.isEasyEditorMode && !SubscribeManager.isSubscribed() && 
            HWBusinessSDK.isAdSlotOpen(getString(ResSTRING.ad_slot_selfie_save_icon))) {
            hasSurpriseAd = true
            options.add(ShareOption(ResSTRING.edit_share_icon_surprise_ad, "AD", ViewUtils.getString(ResSTRING.t_surprise)))
        }
        
        // Setup recycler view
        mBinding.rvShareOption.layoutManager = GridLayoutManager(context, options.size, RecyclerView.VERTICAL, false)
        mBinding.rvShareOption.adapter = adapter
        
        adapter.setItems(
            ItemListBuilder.create()
                .addTyped(options, ShareOptionViewHolder::class.java)
                .items
        )
        // Clicks on ShareOption items are routed to OptionClickListener, which holds this dialog
        // to reach the builder and activity.
        adapter.registerInterceptor(ShareOption::class.java, OptionClickListener<ShareOption>(this))
        
        // Setup title visibility and text
        if (builder.enabled) {
            mBinding.tvTitle.text = builder.title
            ViewUtils.visible(mBinding.tvTitle)
        } else {
            ViewUtils.gone(mBinding.tvTitle)
        }
        
        // Show ads
        val isSubscribedUser = SubscribeManager.isSubscribed()
        // Ad choice: with network and no subscription a native ad is requested; without network
        // but still unsubscribed the static placeholder is shown; subscribed users and easy-editor
        // mode get neither. For example, an offline free user sees the placeholder.
        if (!builder.isEasyEditorMode && NetworkUtils.isNetworkAvailable(AppContext.getContext()) && !isSubscribedUser) {
            showNativeAd(mBinding.csavAdView, mBinding.rlAdContainer)
        } else if (!builder.isEasyEditorMode && !isSubscribedUser) {
            showDefaultAd(mBinding.rlDefaultAd)
        }
        
        // Click listeners
        mBinding.viewMask.setOnClickListener {
            // Tapping the mask outside the content closes the dialog the same way as the close
            // button, so the ad is released and dismissCallback runs.
            dismissAllowingStateLoss()
        }
        
        mBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        
        mBinding.ivFeedback.setOnClickListener {
            // The dialog is reused across taps, and a second show is skipped while it is already
            // visible.
            if (feedBackDialog != null && !feedBackDialog.isShowing) {
                feedBackDialog.show()
            }
        }
        
        mBinding.tvBackHome.setOnClickListener {
            navigateHome()
        }
    }
    
    override fun getThemeStyle() = ResSTYLE.up_down_animation
    
    override fun getLayoutId() = ResLAYOUT.dialog_share_content
    
    /**
     * Safe to call more than once: after the first call nativeAd is null, so the safe calls in a
     * later call do nothing; the listener is cleared before destroy so no callback reaches a
     * destroyed ad.
     */
    fun releaseNativeAd() {
        nativeAd?.setOnAdListener(null as OnAdListener?)
        nativeAd?.destroy()
        nativeAd = null
    }
    
    /**
     * The placeholder image acts as a shortcut: tapping it opens the camera and finishes the host
     * activity.
     */
    fun showDefaultAd(rlDefaultAd: RelativeLayout) {
        rlDefaultAd.visibility = View.VISIBLE
        mBinding.ivDefaultAd.setImageResource(ResDRAWABLE.common_ad_container_bg_img)
        rlDefaultAd.setOnClickListener {
            openCamera()
        }
    }
    
    /**
     * Returns true whenever the SDK handed back an ad object for the slot, even if show then
     * throws; returns false when the slot gives no ad, leaving both containers as they were.
     */
    fun showNativeAd(nativeAdView: NativeAdView, rlNativeAdContainer: RelativeLayout): Boolean {
        nativeAd = HWBusinessSDK.getNativeAd(ResourceUtil.getString3(ResSTRING.ad_slot_save_via_selfie))
        
        if (nativeAd != null) {
            // The containers are shown at once only when a cached ad exists; otherwise they stay
            // gone until onShowed makes them visible.
            rlNativeAdContainer.visibility = if (nativeAd!!.hasCacheAd()) View.VISIBLE else View.GONE
            (nativeAdView as RelativeLayout).visibility = if (nativeAd!!.hasCacheAd()) View.VISIBLE else View.GONE

            nativeAd!!.setOnAdListener(object : OnAdListener() {
                override fun onFailed(errorCode: Int) {
                    super.onFailed(errorCode)
                    // These two error codes return early, so the containers keep their current
                    // visibility; any other code hides both.
                    if (errorCode == 1300 || errorCode == 1301) {
                        return
                    }
                    rlNativeAdContainer.visibility = View.GONE
                    (nativeAdView as RelativeLayout).visibility = View.GONE
                }

                // Makes both containers visible for ads that arrived without a cache hit.
                override fun onShowed(data: AdData) {
                    // Only the outer container's visibility is checked, while the inner ad view is
                    // set visible on every callback; this covers ads that arrived without a cache
                    // hit and were hidden at setup.
                    if (rlNativeAdContainer.visibility != View.VISIBLE) {
                        rlNativeAdContainer.visibility = View.VISIBLE
                    }
                    (nativeAdView as RelativeLayout).visibility = View.VISIBLE
                    
                    AdTracker.logShow("ad_save_small_show", data, null, null)
                    // In collage mode a second impression event is sent with the platform and,
                    // when present, the ad ID; an empty ID is left out of the map.
                    if (builder.isCollageMode) {
                        val params = HashMap<String, String>(4)
                        params["platform"] = data.platform
                        val adId = data.adId
                        if (!TextUtils.isEmpty(adId)) {
                            params["ID"] = adId
                        }
                        AnalyticsAgent2.logEventInternal("ad_puzzlesave_share_adshow", params)
                    }
                }

                override fun onClick(data: AdData) {
                    AdTracker.logClick("ad_save_small_click", data)
                    
                    if (builder.isCollageMode) {
                        val params = HashMap<String, String>(4)
                        params["platform"] = data.platform
                        val adId = data.adId
                        if (!TextUtils.isEmpty(adId)) {
                            params["ID"] = adId
                        }
                        AnalyticsAgent2.logEventInternal("ad_puzzlesave_share_adclk", params)
                    }
                    
                    // Logging runs before the click is handed to AdClickHandler, so the click is
                    // recorded even if handling opens another screen.
                    AdClickHandler.handleAdClick(activity, data)
                }

                override fun onAddThirdPartyNativeAdView(data: AdData, view: View) {
                    // Image ads only keep their aspect ratio; other views get a scale listener
                    // unless they are the 300*250 banner type from the excluded platform, and the
                    // container loses its side margins so the scaled view can span the width.
                    if (view is ImageView) {
                        (view as ImageView).adjustViewBounds = true
                    } else {
                        if ("banner_300*250" != data.adType || "dfp" != data.platform) {
                            view.viewTreeObserver.addOnGlobalLayoutListener(
                                BannerScaleListener(data, view)
                            )
                        }
                        
                        val layoutParams = (nativeAdView as RelativeLayout).layoutParams as RelativeLayout.LayoutParams
                        layoutParams.leftMargin = 0
                        layoutParams.rightMargin = 0
                        (nativeAdView as RelativeLayout).layoutParams = layoutParams
                    }
                    
                    (nativeAdView as RelativeLayout).removeAllViews()
                    
                    var layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    
                    // The two named platforms are given a fixed 300 by 250 dp box, converted to
                    // pixels; all others wrap their content. Either way the view is centred in the
                    // container.
                    if ("mopub_mediation".equals(data.platform, true) || "meitu_adx".equals(data.platform, true)) {
                        layoutParams = RelativeLayout.LayoutParams(
                            DeviceUtils.dpToPxInt(300f),
                            DeviceUtils.dpToPxInt(250f)
                        )
                    }
                    
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    (nativeAdView as BaseAdView).addThirdPartyNativeAdView(view, layoutParams)
                }
            })

            try {
                // Exceptions from show are printed and swallowed, so the dialog still opens
                // without an ad.
                nativeAd!!.show(activity, nativeAdView)
            } catch (e: Exception) {
                Debug.printException(e)
            }
            return true
        }
        return false
    }
    
    private fun openCamera() {
        val intent = Intent(activity, CameraNewActivity::class.java)

        val entity = RouterEntity()
        val filter = NewBeautyFilterManager.getInstance().getFilter(888)
        // The filter parameters go into the deep link only when that filter is built in or already
        // downloaded; otherwise the camera opens with an empty router entity.
        if (FilterUtils.isInternalOrDownloaded(filter)) {
            entity.addParameter("content", "888")
            entity.addParameter("type", "filter")
        }
        intent.putExtra("DEEP_LINK", entity)
        
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Nothing starts if the fragment is detached, because activity and startActivity need the
        // host; after starting, the host activity is finished so the user does not return to it.
        if (isAdded) {
            startActivity(intent)
            activity?.finish()
        }
    }
    
    private fun navigateHome() {
        // Only one analytics branch runs, checked in the order collage, camera, beauty editor;
        // other modes log nothing but still navigate.
        if (builder.isCollageMode) {
            AnalyticsAgent2.logSingleParamEvent("puzzle_save_page_clk", "clk_icon", "返回首页")
        } else if (builder.isCameraMode) {
            val params = HashMap<String, String>(8)
            params["source"] = "拍照页"
            params["clk_icon"] = "返回首页"
            AnalyticsAgent2.logEventInternal("beautifysave_page_clk", params)
        } else if (builder.isBeautyEditorMode) {
            val params = HashMap<String, String>(8)
            params["source"] = "其他"
            params["clk_icon"] = "返回首页"
            AnalyticsAgent2.logEventInternal("beautifysave_page_clk", params)
        }
        
        val intent = Intent(activity, NewHomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing home activity and removes the screens above
        // it instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        if (isAdded) {
            startActivity(intent)
            activity?.finish()
        }
    }
    
    override fun dismissAllowingStateLoss() {
        // The ad is released first so the callback and the dismissal never run with a live ad
        // listener still attached.
        releaseNativeAd()
        dismissCallback?.invoke()
        super.dismissAllowingStateLoss()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Second release point for destruction without this dismiss path, such as the host
        // closing; the repeat call is harmless.
        releaseNativeAd()
    }
    
    override fun onResume() {
        super.onResume()
        // The surprise-ad impression is skipped while the host BaseActivity reports a full ad
        // showing; it logs again on every later resume that meets the conditions.
        val isAdShowing = activity is BaseActivity && (activity as BaseActivity).isAdShowing
        if (hasSurpriseAd && !isAdShowing) {
            FirebaseAgent.logEventWithParams(builder.activity, "ad_selfie_save_icon_show", null)
            AnalyticsAgent2.logEventInternal("ad_selfie_save_icon_show", null)
        }
        // The save-page impression is logged on every resume outside collage mode, so returning
        // from another screen counts again.
        if (!builder.isCollageMode) {
            FirebaseAgent.logEvent(builder.activity, "ad_save_page_show")
            AnalyticsAgent2.logSimpleEvent("ad_save_page_show")
        }
    }
    
    private class OptionClickListener<T>(private val dialog: ShareDialog) : MultiTypeAdapter.TypeInterceptor<ShareOption> {
        override fun intercept(position: Int, item: ShareOption?): Boolean {
            // Delegates to handleOptionClick; the item is asserted non-null.
            return handleOptionClick(position, item!!)
        }

        /**
         * Handle option click.
         */
        fun handleOptionClick(position: Int, option: ShareOption): Boolean {
            when {
                // AD selects the surprise-ad entry: the config value 1 maps to one platform name
                // and any other value to the other, both events get that name, and the advert
                // activity starts only if the builder holds an activity.
                option.platform == "AD" -> {
                    val platformName: String =
                    if (CameraConfig2.getSelfieSaveIconAdPlatform(dialog.builder.activity) == 1)
                            "mobpower"
                        else
                            "adx"

                    FirebaseAgent.logEventWithParam(dialog.builder.activity, "ad_selfie_save_icon_click", "platform", platformName)
                    AnalyticsAgent2.logSingleParamEvent("ad_selfie_save_icon_click", "platform", platformName)
                    dialog.builder.activity?.let {
                        it.startActivity(Intent(dialog.activity, ImageShareAdvertActivity::class.java))
                    }
                }
                option.platform == "SHARE" -> {
                    dialog.builder.activity?.let {
                        // SHARE options require builder.shareLink, which is asserted non-null; the
                        // delegate is dispatched through the builder's activity.
                        DelegateHolder(it).dispatch(ShareCallback(dialog.builder.shareLink!!, this))
                    }
                }
            }
            // Notify listener
            dialog.builder.listener?.onOptionSelected(option)

            // The result is handed back unchanged from intercept to the adapter.
            return false
        }
        
        class ShareCallback(path: String, private val outerListener: OptionClickListener<*>) : ImageShareDelegate(path) {
            override fun onShareFinished() {
            }
        }
    }

    // Scales a third-party ad view to the screen width minus side margins once it is laid out.
    private class BannerScaleListener(private val adData: AdData, private val adView: View) :
        ViewTreeObserver.OnGlobalLayoutListener {

        private fun isBannerAdData(data: AdData?): Boolean {
            // True only for the 300*250 banner type on one of the three listed platforms, compared
            // without case; a null entry is never treated as a banner.
            return data != null && "banner_300*250".equals(data.adType, true) && ("mopub_mediation".equals(data.platform, true)
                    || "adx".equals(data.platform, true) || "meitu_adx".equals(data.platform, true))
        }

        override fun onGlobalLayout() {
            try {
                // Banners matched above are left unscaled, and the listener removes itself at
                // once.
                if (isBannerAdData(adData)) {
                    adView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    return
                }
                val screenWidth = DeviceUtils.getMinScreenSide()
                val margin = DeviceUtils.dpToPxWithContext(AppContext.getContext(), 27f)
                // Target width is the shorter screen side minus 27 dp on each side. For example,
                // 1080 px wide at density 3: margin 81 px, width 1080 - 162 = 918 px; a view
                // measured at 1200 px gets scale 918 / 1200 = 0.765 on both axes.
                val width = screenWidth - (2 * margin)

                val scale = width.toFloat() / adView.measuredWidth
                adView.scaleX = scale
                adView.scaleY = scale
            } catch (e: Exception) {
                Debug.printException(e)
            }
            // Removed after the first pass, whether or not scaling threw, so the scale is applied
            // once and later layouts do not compound it.
            adView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
