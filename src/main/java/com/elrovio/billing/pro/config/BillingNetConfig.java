/*
 * Supplies the billing network layer with app settings by overriding the NetConfig getters. Device
 * and tracking ids are read from AppSettings with the application context, the language comes from
 * LanguageUtil, and the gid is the analytics session id. Product lists and the server type are
 * chosen in code. AppTools.isTestFeatureDisabled() drives two getters, so the one-time product
 * list and the server environment switch together. Each getter wraps its work in ANRTrace enter
 * and exit calls that share one id, and every return path calls exit before it returns.
 */
package com.elrovio.billing.pro.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AppTools;
import com.renvozo.global.billing.net.http.NetConfig;
import com.renvozo.global.billing.net.http.NetConstants;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import app.settings.AppSettings;
import app.core.context.AppContext;
import com.elrovio.util.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 计费中台 Netconfig 设置
 */
public final class BillingNetConfig extends NetConfig {


    /**
     * 设置 adId
     */
    @NonNull
    @Override
    public String getAdId() {
        ANRTrace.enter(26519);
        String adId = AppSettings.getAdId(AppContext.getContext());
        ANRTrace.exit(26519);
        return adId;
    }

    /**
     * 设置 billing_key
     */
    @NonNull
    @Override
    public String getBillingKey() {
        ANRTrace.enter(26522);
        ANRTrace.exit(26522);
        // The key and the channel are fixed strings, returned unchanged on every call. The exit
        // call still runs before the return, so each trace is closed even though no other work
        // happens.
        return "YOUR_BILLING_KEY";
    }

    /**
     * 设置渠道号
     */
    @NonNull
    @Override
    public String getChannel() {
        ANRTrace.enter(26523);
        ANRTrace.exit(26523);
        return "104";
    }

    /**
     * 设置语言
     */
    @NonNull
    @Override
    public String getLanguage() {
        ANRTrace.enter(26518);
        String language = LanguageUtil.getLanguage();
        ANRTrace.exit(26518);
        return language;
    }

    /**
     * 设置app_flyer_id
     */
    @NonNull
    @Override
    public String getAppsFlyerId() {
        ANRTrace.enter(26521);
        String appsFlyerId = AppSettings.getAppsflyerId(AppContext.getContext());
        ANRTrace.exit(26521);
        return appsFlyerId;
    }

    /**
     * 设置商品 productIds
     */
    @Nullable
    @Override
    public List<String> getProductIds() {
        ANRTrace.enter(26527);
        // When the test-feature check returns true, a fresh one-item list replaces what the parent
        // class would supply. Otherwise the parent's list is passed through, and the annotation
        // allows it to be null.
        if (AppTools.isTestFeatureDisabled()) {
            List<String> productIdList = new ArrayList<>();
            productIdList.add("com.elrovio.beautyplus.unlock_remover");
            ANRTrace.exit(26527);
            return productIdList;
        }
        List<String> productIdList = super.getProductIds();
        ANRTrace.exit(26527);
        return productIdList;
    }

    /**
     * 设置周期订阅 productIds
     */
    @Nullable
    @Override
    public List<String> getSubscriptionProductIds() {
        ANRTrace.enter(26526);
        // A new list is built on each call, so a caller that changes the returned list does not
        // affect what later calls return.
        List<String> productIdList = new ArrayList<>();
        productIdList.add("com.elrovio.beautyplus.subscribtion.1month.fullprice");
        productIdList.add("com.elrovio.beautyplus.subscribtion.1year.fullprice");
        ANRTrace.exit(26526);
        return productIdList;
    }

    /**
     * 设置Firebase ID
     */
    @NonNull
    @Override
    public String getFirebaseId() {
        ANRTrace.enter(26520);
        String firebaseId = AppSettings.getFirebaseId(AppContext.getContext());
        ANRTrace.exit(26520);
        return firebaseId;
    }

    /**
     * 设置订阅中台gid
     *
     * @return gid
     */
    @Nullable
    @Override
    public String getGid() {
        ANRTrace.enter(26524);
        // The session id is logged under the GIDInfo tag before it is returned, and the annotation
        // allows it to be null.
        String gid = AnalyticsAgent2.getSessionId();
        Debug.log("GIDInfo", "订阅中台获取的GID = "+gid);
        ANRTrace.exit(26524);
        return gid;
    }


    /**
     * 设置服务器环境
     */
    @NonNull
    @Override
    public NetConstants.ServerType getServerType() {
        ANRTrace.enter(26525);
        // This is the same check as in getProductIds: true selects DEV and false selects PRO. Both
        // getters therefore follow the same flag.
        if (AppTools.isTestFeatureDisabled()) {
            ANRTrace.exit(26525);
            return NetConstants.ServerType.DEV;
        }
        ANRTrace.exit(26525);
        return NetConstants.ServerType.PRO;
    }

}
