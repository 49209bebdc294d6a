/*
 * Shows a home-feed card that holds a native ad and falls back to a localized photo-repair image
 * from the app's assets while no ad is visible. bindItem runs bindAdView, which resets the card to
 * the fallback image and then asks the adSlot's MixAd to show into the NativeAdView;
 * AdListener.onAdLoaded later hides the image and reveals the ad. The adSlot flags gate this:
 * bindAdView clears isPrimaryEnabled, so later binds stop early until a pause or the feedback
 * dialog sets it true again. Pause and resume reset the state and rebind through
 * notifyItemChanged. Tracking labels depend on adAvailable and are sent again whenever the shown
 * content changes.
 */
package com.elrovio.home.banner

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.elrovio.beautyplus.base.task.LoadTask
import com.elrovio.beautyplus.base.task.TaskRunner
import com.elrovio.beautyplus.databinding.ItemHomeAdBannerModuleBinding
import com.elrovio.beautyplus.task.BitmapSaveTask
import com.elrovio.beautyplus.task.FeedbackTask
import com.elrovio.beautyplus.router.RouterDispatcher
import com.elrovio.billing.activity.ProActivityLauncher
import com.elrovio.home.BaseHomeModuleVH
import com.elrovio.home.entity.ContentModule
import com.elrovio.util.ActionType
import com.elrovio.util.GlideProxy
import com.elrovio.util.GoFunctionUtils
import com.elrovio.util.LanguageUtil
import com.elrovio.util.LocationUtils
import com.elrovio.widget.MTCardView
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.hwbusinesskit.core.ad.MixAd
import com.renvozo.hwbusinesskit.core.listener.MixAdListener
import com.renvozo.hwbusinesskit.core.widget.NativeAdView
import com.renvozo.library.hwanalytics.spm.SpmCache
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.library.util.net.NetworkUtils
import com.res.provider.ResDRAWABLE
import com.res.provider.ResID
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING
import com.res.provider.ResSTYLE
import app.core.context.AppContext
import app.toast.ToastUtils
import app.settings.SubscribeManager
import java.lang.ref.WeakReference

/**
 * The card size is fixed once in init from the shorter screen side, so every bind reuses the same
 * dimensions.
 */
class HomeBannerAdModuleVH (context: Context, val parent: ViewGroup) : BaseHomeModuleVH<ContentModule>(context, parent, ResLAYOUT.item_home_ad_banner_module) {
    private var scaleRatio: Float = 0f
    /**
     * Set by onAdLoaded so a second load callback does not apply the ad layout again; cleared by
     * each bind, pause and dialog action.
     */
    var adShowing: Boolean = false
    var maxAdWidth: Int = 0
    var maxAdHeight: Int = 0
    /**
     * Filled by the background save in captureAndRepair; once it is non-empty, further captures
     * are skipped, and requestReport sends it with the report.
     */
    private var repairPath: String? = null
    /**
     * Set on pause and consumed on resume to force one rebind of this item.
     */
    private var wasPaused: Boolean = false
    /**
     * True only after an ad has loaded; decides the tracking label and whether a click opens the
     * photo-repair editor.
     */
    var adAvailable: Boolean = false
    var contentWidth: Int = 0
    var contentHeight: Int = 0
    var innerWidth: Int = 0
    var innerHeight: Int = 0
    private var webpDrawable: Drawable? = null
    /**
     * Last show-state type, kept so onAdLoaded and the report action can send tracking again with
     * the current label.
     */
    var displayType = 0

    init {
        ItemHomeAdBannerModuleBinding.from(itemView)
        itemView.layoutParams.width = DeviceUtils.getMinScreenSide()
        // Card width is the shorter screen side minus 36dp. Example: a 1080px side at density 3
        // gives 1080 - 108 = 972px.
        contentWidth = (DeviceUtils.getMinScreenSide() - DeviceUtils.dpToPx(36f)).toInt()
        // Keeps a 339:250 aspect ratio, so 972px wide gives 972 / 339 * 250 = 716.8, truncated to
        // 716px tall.
        contentHeight = (contentWidth * 1.0f / 339 * 250).toInt()
        // The inner size is 1dp smaller than the card; bindAdView sizes the content image to
        // innerHeight.
        innerWidth = contentWidth - DeviceUtils.dpToPxInt(1f)
        innerHeight = contentHeight - DeviceUtils.dpToPxInt(1f)
        scaleRatio = (DeviceUtils.getMinScreenSide() * 300 / 375.0f) / DeviceUtils.dpToPxInt(300f)
        // onAdLoaded uses maxAdWidth as the mask width while the ad is visible.
        maxAdWidth = DeviceUtils.dpToPxInt(300f)
        maxAdHeight = DeviceUtils.dpToPxInt(250f)
        itemView.findViewById<MTCardView>(ResID.rootContainer).layoutParams.width = contentWidth
        itemView.findViewById<MTCardView>(ResID.rootContainer).layoutParams.height = contentHeight
        itemView.findViewById<MTCardView>(ResID.rootContainer).setBackgroundResource(ResDRAWABLE.r12_white)
    }

    /**
     * Glide loads bundled asset files through this URL form; loadBackground appends the
     * locale-specific file name.
     */
    private val assetPrefix = "file:///android_asset/home/res/photo_repair_banner_"

    private fun bindAdView(){
        // A null flag does not stop the bind; only an explicit false does.
        if (item?.data?.banner?.adSlot?.isPrimaryEnabled == false) return
        adAvailable = false
        adShowing = false
        setContentImageVisible(true)
        item?.data?.banner?.adSlot?.adData = null
        itemView.findViewById<TextView>(ResID.ivAdIcon).visibility = View.GONE
        itemView.findViewById<TextView>(ResID.ivAdTopLeft).visibility = View.GONE
        itemView.findViewById<NativeAdView>(ResID.nativeAdView).visibility = View.GONE
        itemView.findViewById<ImageView>(ResID.ivAdBg).visibility = View.GONE
        // Clearing the flag makes later binds return at the top until pause or a dialog action
        // sets it true again.
        item?.data?.banner?.adSlot?.let { it.isPrimaryEnabled = false}
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT for these layout params.
        itemView.findViewById<View>(ResID.ivMask).layoutParams.width = -1
        itemView.findViewById<View>(ResID.ivMask).layoutParams.height = -1
        // The ad view ends up INVISIBLE rather than GONE, so it keeps its layout space while
        // hidden until onAdLoaded makes it visible.
        itemView.findViewById<NativeAdView>(ResID.nativeAdView).visibility = View.INVISIBLE
        itemView.findViewById<ImageView>(ResID.ivContent).layoutParams.height = innerHeight
        loadBackground()
        itemView.findViewById<View>(ResID.ivMask).layoutParams.width = -1
        itemView.findViewById<View>(ResID.ivMask).layoutParams.height = -1
        itemView.layoutParams.height = contentHeight
        itemView.findViewById<NativeAdView>(ResID.nativeAdView).ivCover?.let {
            it.layoutParams.width = -1
            it.layoutParams.height = -2
        }
        val mixAd: MixAd? = item?.data?.banner?.adSlot?.mixAd
        // A show is requested only with a network connection and when isSecondaryEnabled is
        // explicitly true; otherwise the fallback image stays.
        if (mixAd != null && NetworkUtils.isNetworkAvailable(AppContext.getContext()) && item?.data?.banner?.adSlot?.isSecondaryEnabled == true) {
            mixAd.currentPlatform
            mixAd.setOnAdListener(AdListener(this))
            try {
                // The ad is shown only into an Activity that is not finishing; any exception from
                // show is ignored and the fallback image stays.
                if (context is Activity && !(context as Activity).isFinishing) {
                    mixAd.show(context as Activity, itemView.findViewById<NativeAdView>(ResID.nativeAdView))
                }
            }catch (e:Exception){

            }
        }else if(mixAd != null) {
            // Without network, or when the flag is null, the ad is kept; it is destroyed only when
            // ads were explicitly disabled.
            if(item?.data?.banner?.adSlot?.isSecondaryEnabled == false)
                mixAd.destroy()
        }
    }

    /**
     * Draws the view into an RGB_565 bitmap and saves it on TaskRunner. Bitmap.createBitmap throws
     * if the view has zero width or height, so it must be called after layout.
     */
    fun captureAndRepair(view: View) {
        if (!TextUtils.isEmpty(repairPath)) {
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        Canvas(bitmap).run {
            view.draw(this)
        }
        val param = BitmapSaveTask.BitmapHolder(bitmap)
        TaskRunner.getInstance().execute(BitmapSaveTask(), param, object : LoadTask.TaskCallback<BitmapSaveTask.SavedPath?> {
            override fun onResult(progress: Int) {
            }

            override fun onSuccess(savedPath: BitmapSaveTask.SavedPath?) {
                repairPath = savedPath?.path
            }

        })
    }

    /**
     * The first matching branch wins. Japanese, Korean, Thai and English get their own file,
     * "asia.jpg" is used only for other languages in an Asian country, and everything else keeps
     * "en.jpg". Example: Korean gives photo_repair_banner_kr.jpg.
     */
    private fun loadBackground() {
        val requestOptions = RequestOptions()
            .optionalTransform(CenterCrop())
        var local = "en.jpg"
        when {
            LanguageUtil.isJapanese(AppContext.getContext()) -> local = "jp.jpg"
            LanguageUtil.isKorean(AppContext.getContext()) -> local = "kr.jpg"
            LanguageUtil.isThai(AppContext.getContext()) -> local = "th.jpg"
            LanguageUtil.isEnglish(AppContext.getContext()) -> local = "en.jpg"
            LocationUtils.isCurrentCountryAsian() -> local = "asia.jpg"
        }
        val url = assetPrefix + local
        GlideProxy.createBuilder(mContext)
            .setUrl(url)
            .setOptions(requestOptions)
            .into(itemView.findViewById<ImageView>(ResID.ivContent))
    }

    private fun requestReport() {
        // repairPath is null if captureAndRepair never ran or its save has not finished; the
        // result callback ignores the outcome.
        val param = FeedbackTask.FeedbackParam(repairPath)
        TaskRunner.getInstance().execute(FeedbackTask(), param, BannerAdCallback())
    }

    fun showFeedbackDialog() {
        val contentView = LayoutInflater.from(AppContext.getContext()).inflate(ResLAYOUT.dialog_home_banner_ad_feedback, null)
        // The subscribe row is made visible only when a subscription is available.
        if (SubscribeManager.isSubAvailable(AppContext.getContext())) {
            contentView.findViewById<View>(ResID.ll_subscribe).visibility = View.VISIBLE
        }
        val dialog = Dialog(context, ResSTYLE.homeBannerAdFeedbackDialog)
        dialog.addContentView(contentView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        contentView.findViewById<View>(ResID.tv_cooperation).setOnClickListener {
            // Enables the primary flag and disables the secondary flag, but does not rebind, so
            // the change takes effect on the next bind.
            item?.data?.banner?.adSlot?.let { it.isPrimaryEnabled = true}
            item?.data?.banner?.adSlot?.let { it.isSecondaryEnabled = false}
            adShowing = false
            GoFunctionUtils.openAdsPage()
            dialog.dismiss()
        }
        contentView.findViewById<View>(ResID.tv_report).setOnClickListener {
            requestReport()
            item?.data?.banner?.adSlot?.let { it.isPrimaryEnabled = true}
            item?.data?.banner?.adSlot?.let { it.isSecondaryEnabled = false}
            adShowing = false
            // Rebinding right away resets the card to the fallback image and, because secondary
            // ads are now disabled, destroys the MixAd; tracking is then sent again with the
            // fallback label.
            bindAdView()
            onShowStateChanged(displayType)
            ToastUtils.showShortRes(ResSTRING.alert_auto_reply)
            dialog.dismiss()
        }
        contentView.findViewById<View>(ResID.ll_subscribe).setOnClickListener {
            // The source is put into SpmCache before the Pro screen starts and only when the
            // context is an Activity; the dialog is dismissed either way.
            if (context is Activity) {
                SpmCache.put("source_click_position", "广告反馈")
                ProActivityLauncher.startPro(context as Activity, "广告反馈")
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showContentImage() {
        itemView.findViewById<ImageView>(ResID.ivContent).visibility = View.VISIBLE
    }

    fun setContentImageVisible(visible: Boolean) {
        // Hiding uses GONE, so the image gives up its space to the ad view.
        itemView.findViewById<ImageView>(ResID.ivContent).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun bindItem(position: Int, item: ItemWrapper<ContentModule>?, payloads: MutableList<Any?>?) {
        super.bindItem(position, item, payloads)
        bindAdView()
    }

    /**
     * Clicks only count while the fallback image is shown: they are tracked and routed to the
     * photo-repair editor. The method returns true in every case.
     */
    override fun onItemClick(position: Int, wrapper: ItemWrapper<ContentModule>?): Boolean {
        if (!adAvailable) {
            contentViewModel.tracker
                .trackContentClick(layoutPosition + 1, item.data, 1, item.data?.banner, "程序化广告默认图")
            RouterDispatcher.INSTANCE.routeString(activity, "beautyplus://p_ai_editor/f_photo_repair")
        }
        return true
    }

    override fun onActivityDestroy() {
        item?.data?.banner?.adSlot?.destroyAds()
    }

    /**
     * Both flags are turned on again so the rebind triggered by onActivityResume gets past the
     * primary check and requests a new ad.
     */
    override fun onActivityPause() {
        if (!adAvailable) {
            setContentImageVisible(true)
        }
        wasPaused = true
        adAvailable = false
        adShowing = false
        item?.data?.banner?.adSlot?.let { it.isSecondaryEnabled = true}
        item?.data?.banner?.adSlot?.let { it.isPrimaryEnabled = true}
    }

    override fun onActivityResume() {
        if (wasPaused) {
            wasPaused = false
            // notifyItemChanged causes bindItem, and therefore bindAdView, to run again for this
            // position.
            adapter.notifyItemChanged(adapterPosition)
        }
        if (!adAvailable) {
            showContentImage()
        }
    }

    override fun onActivityStop() {
        super.onActivityStop()
        // Ads are released on stop as well as on destroy.
        item?.data?.banner?.adSlot?.destroyAds()
    }

    override fun onShowStateChanged(@ActionType type: Int) {
        // Type 1 sends module and content show events. Type 2 also sends the fallback-module and
        // top-banner events. Any other type only records the type.
        when (type) {
            1 -> {
                contentViewModel.tracker.trackModuleShow(layoutPosition + 1, item.data)
                contentViewModel.tracker
                    .trackContentShow(layoutPosition + 1, item.data, 1, item.data?.banner, if (adAvailable) "程序化广告" else "程序化广告默认图")
            }
            2 -> {
                contentViewModel.tracker.trackModuleShow(layoutPosition + 1, item.data)
                contentViewModel.tracker.trackModuleShowFallback(layoutPosition + 1, item.data)
                contentViewModel.tracker
                    .trackContentShow(layoutPosition + 1, item.data, 1, item.data?.banner, if (adAvailable) "程序化广告" else "程序化广告默认图")
                contentViewModel.tracker
                    .trackTopBannerShow(layoutPosition + 1, item.data, 1, item.data?.banner, if (adAvailable) "程序化广告" else "程序化广告默认图")
            }
            else -> {
            }
        }
        displayType = type
    }

    /**
     * Callback for the feedback report task; both the progress and the result are ignored.
     */
    class BannerAdCallback : LoadTask.TaskCallback<FeedbackTask.FeedbackResult?> {
        override fun onResult(progress: Int) {}
        override fun onSuccess(result: FeedbackTask.FeedbackResult?) {}
    }

    // Holds the view holder weakly so a pending ad load does not keep it alive.
    class AdListener(citvh: HomeBannerAdModuleVH) : MixAdListener {
        private val contentModuleVHWeakReference: WeakReference<HomeBannerAdModuleVH> = WeakReference(citvh)
        override fun onAdLoaded(platform: String, originAd: Any) {
            // If the view holder has already been collected, the loaded ad is ignored.
            val contentModuleVH = contentModuleVHWeakReference.get() ?: return
            // adAvailable is set before the adShowing guard, so a repeated load still marks the ad
            // as available.
            contentModuleVH.adAvailable = true
            if(contentModuleVH.adShowing){
                return
            }
            contentModuleVH.adShowing = true
            contentModuleVH.setContentImageVisible(false)
            contentModuleVH.itemView.findViewById<NativeAdView>(ResID.nativeAdView).visibility = View.VISIBLE
            contentModuleVH.itemView.findViewById<ImageView>(ResID.ivAdBg).visibility = View.VISIBLE
            val layoutParams = contentModuleVH.itemView.findViewById<View>(ResID.ivMask).layoutParams
            // The mask narrows to the 300dp ad width while its height matches the card.
            layoutParams.width = contentModuleVH.maxAdWidth
            layoutParams.height = contentModuleVH.contentHeight
            contentModuleVH.itemView.layoutParams.height = contentModuleVH.contentHeight
            // Sends show tracking again now that the label switches to the ad variant.
            contentModuleVH.onShowStateChanged(contentModuleVH.displayType)
        }

        override fun onAdError(platform: String, code: Int, msg: String) {
            // Disables secondary ads so the next bind that gets past the primary check destroys
            // the MixAd instead of showing it. adAvailable is left unchanged.
            contentModuleVHWeakReference.get()?.item?.data?.banner?.adSlot?.let { it.isSecondaryEnabled = false}
        }

        override fun onAdClicked(platform: String) {}

        override fun onAdClosed(platform: String) {}
    }
}
