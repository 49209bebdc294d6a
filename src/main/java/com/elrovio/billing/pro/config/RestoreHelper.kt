/*
 * Marks paid content and features as purchased wherever a ValueMatcher accepts their product id,
 * and stores subscription expiry and formatted prices. restorePurchases checks items from several
 * material repositories, then a fixed set of SKU strings, and writes each match to settings or to
 * the owning repository. updateSubscriptionExpiry stores the expiry of the latest qualifying
 * purchase, and formatPrice rebuilds a display price from a micros value.
 */
package com.elrovio.billing.pro.config

import android.content.Context
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautymain.data.MosaicRepository
import com.elrovio.billing.matcher.ValueMatcher
import com.elrovio.camera.arads.ArAdManager
import com.elrovio.camera.montage.MontageRepository
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader
import com.elrovio.statistics.AnalyticsAgent2
import com.renvozo.global.billing.purchase.data.MTGPurchase
import com.renvozo.global.billing.purchase.data.SubsPurchase
import com.renvozo.library.application.BaseApplication
import com.renvozo.template.bean.ArMaterialPaidInfo
import app.settings.AppSettings
import app.settings.BeautySettings
import app.settings.CameraConfig2
import app.settings.SubscribeManager
import java.text.DecimalFormat

object RestoreHelper {

    /**
     * Returns true when at least one item matched. The first-upload flag is read and then set
     * before any matching, so first-upload analytics events are logged only on the call that finds
     * the setting unset, even when that call matches nothing.
     */
    fun restorePurchases(context: Context, restoreStrategy: ValueMatcher<*>): Boolean {
        var hasPurchase = false
        val isFirstUpload = AppSettings.isRestorePurchaseDateUploaded(context).not()
        if (isFirstUpload){
            AppSettings.setRestorePurchaseDateUploaded(context, true)
        }
        val mosaicSaveNames: List<String>? = MosaicRepository.getInstance().allNames
        mosaicSaveNames?.forEach {
            if (restoreStrategy.matches(it)) {
                CameraConfig2.setPurchased(it, true)
                hasPurchase = true
            }
        }

        val names: List<String>? = MontageRepository.getInstance().materialNames
        names?.forEach {
            if (restoreStrategy.matches(it)) {
                CameraConfig2.setPurchased(it, true)
                hasPurchase = true
            }
        }
        // Each match gets paid value 2 and is collected first, then written back after the loop,
        // so updatePaidInfo never runs while paidInfos is being iterated.
        ArGroupDownloader.getInstance().paidInfos?.apply {
            val paidInfoList = mutableListOf<ArMaterialPaidInfo>()
            this.forEach {
                if (it != null && restoreStrategy.matches(it.goodsId)) {
                    it.setIsPaid(2)
                    paidInfoList.add(it)
                    if (isFirstUpload) {
                        AnalyticsAgent2.logNoopWithContext(context,it.goodsId,"ar")
                    }
                    hasPurchase = true
                }
            }
            for (item in paidInfoList) {
                ArGroupDownloader.getInstance().updatePaidInfo(item)
            }
        }

        //滤镜牌子支付信息恢复
        val beautyFilterManager = NewBeautyFilterManager.getInstance()
        val filterGroupList = beautyFilterManager.specialGroups
        // The loop walks a copy of specialGroups, so updateGroupDb calls inside it work on a
        // snapshot. Groups without groupPaidInfo are skipped.
        for (j in ArrayList(filterGroupList)) {
            val goodId = j.groupPaidInfo
            if (goodId == null || !restoreStrategy.matches(goodId)) {
                continue
            }
            //设置为已支付
            j.groupPaidState = 2
            beautyFilterManager.updateGroupDb(j)
            if (isFirstUpload) {
                AnalyticsAgent2.logNoopWithContext(context,goodId,"filter")
            }
            hasPurchase = true
        }
        // From here each check tests one fixed SKU string and sets its own flag, and only some of
        // them log a first-upload analytics event.
        if (restoreStrategy.matches("sku_firm")) {
            BeautySettings.setRemoveWrinklePurchase(BaseApplication.getApplication(), true)
            hasPurchase = true
            if (isFirstUpload) {
                AnalyticsAgent2.logNoopWithContext(context,"sku_firm","firm")
            }
        }

        if (restoreStrategy.matches("com.elrovio.beautyplus.unlock_remodeling")) {
            BeautySettings.setRemoldPurchase(context, true)
            hasPurchase = true
        }

        if (restoreStrategy.matches("com.elrovio.beautyplus.moviemodelpackage7")) {
            CameraConfig2.setMovieBlurLovePurchased(BaseApplication.getApplication(), true)
            hasPurchase = true
            if (isFirstUpload) {
                AnalyticsAgent2.logNoopWithContext(context, "com.elrovio.beautyplus.moviemodelpackage7","lightspot")//恢复购买时购买lightspot需要打点
            }
        }

        if (restoreStrategy.matches("com.elrovio.beautyplus.unlock_ai_portrait")) {
            CameraConfig2.setPurchased("com.elrovio.beautyplus.unlock_ai_portrait", true)
            hasPurchase = true
        }

        if (restoreStrategy.matches("com.elrovio.beautyplus.unlock_animeme")) {
            CameraConfig2.setPurchased("com.elrovio.beautyplus.unlock_animeme", true)
            hasPurchase = true
        }

        if (restoreStrategy.matches("com.elrovio.beautyplus.unlock_disperse")) {
            CameraConfig2.setPurchased("com.elrovio.beautyplus.unlock_disperse", true)
            hasPurchase = true
        }

        if (restoreStrategy.matches("com.elrovio.beautyplus.unlock_enhance")) {
            CameraConfig2.setPurchased("com.elrovio.beautyplus.unlock_enhance", true)
            hasPurchase = true
        }

        if (restoreStrategy.matches("com.elrovio.beautyplus.unlock_remover")) {
            CameraConfig2.setPurchased("com.elrovio.beautyplus.unlock_remover", true)
            hasPurchase = true
        }

        if (restoreStrategy.matches("com.elrovio.beautyplus.relight")) {
            CameraConfig2.setPurchased("com.elrovio.beautyplus.relight", true)
            hasPurchase = true

        }

        // The bundle sets the promotions flag and gives filter groups 6002 and 6009 paid state 2,
        // each only when getGroup returns it.
        if (restoreStrategy.matches("com.elrovio.beautyplus.salesbundle1001")) {
            AppSettings.setIapPromotionsPurchase(context, true)
            val filterGroupJ = beautyFilterManager.getGroup(6002)
            filterGroupJ?.let {
                it.groupPaidState = 2
                beautyFilterManager.updateGroupDb(it)
            }
            val ko8Group = beautyFilterManager.getGroup(6009)
            ko8Group?.let {
                it.groupPaidState = 2
                beautyFilterManager.updateGroupDb(it)
            }
            hasPurchase = true
        }

        return hasPurchase
    }

    /**
     * Keeps the purchase with the greatest purchaseTime among those with paymentType 1 whose
     * productId ArAdManager does not report as unlocked. On a tie the earlier one in the list
     * wins. A null list, an empty list or no qualifying purchase writes nothing.
     */
    fun updateSubscriptionExpiry(context: Context, purchases: List<MTGPurchase>?) {
        var expirySub: MTGPurchase? = null
        purchases?.forEach {
            if (it.paymentType == 1 && !ArAdManager.isUnlocked(it.productId)) {
                if (expirySub == null || it.purchaseTime > expirySub!!.purchaseTime) {
                    expirySub = it
                }
            }
        }

        expirySub?.run {
            // The cast requires the chosen purchase to be a SubsPurchase, and any other type
            // throws ClassCastException.
            SubscribeManager.setSubExpiryTime(context, (this as SubsPurchase).expireTimeMs)
        }
    }

    // Rebuilds the display price from micros, keeping the text before the first and after the last digit.
    fun formatPrice(price: String, productPriceValue: Long): String {
        return try {
            // For "$4.99" and 4990000 micros, the first and last digits are at 1 and 4, so the
            // prefix is "$", the suffix is empty and the result is "$4.99". For "4,99 €" and
            // 5000000, the whole-number branch gives "5 €".
            var priceStart = 0
            for (i in price.indices) {
                val priceChar: Byte = price[i].toByte()
                // 48 to 57 are the ASCII codes of 0 to 9. With no digit at all, priceStart stays 0
                // and priceEnd is reset to the last index, so both affixes are empty and only the
                // number is returned.
                if (48 <= priceChar && 57 >= priceChar) {
                    priceStart = i
                    break
                }
            }
            var priceEnd = price.length - 1
            while (priceEnd >= 0) {
                val priceChar: Byte = price[priceEnd].toByte()
                if (48 <= priceChar && 57 >= priceChar) {
                    break
                }
                priceEnd--
            }
            if (priceEnd < 0) priceEnd = price.length - 1
            val simbul = if (priceStart > 0) price.substring(0, priceStart) else ""
            val simbul2 = if (priceEnd + 1 < price.length) price.substring(
                priceEnd + 1,
                price.length
            ) else ""
            // Whole amounts divide exactly. Others go through DecimalFormat, which keeps at most
            // two decimals and uses the default locale's separator.
            val part0 =
                if (productPriceValue % 1000000 == 0L) (productPriceValue / 1000000)
                    .toString() else DecimalFormat("#.##").format(productPriceValue / 1000000f)
                    .toString()
            simbul + part0 + simbul2
        } catch (e: Exception) {
            val productPrice = ""
            productPrice
        }
    }
}
