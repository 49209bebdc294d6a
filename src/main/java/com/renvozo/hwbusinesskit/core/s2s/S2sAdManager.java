/*
 * Loads and shows server-to-server ads for one ad slot, in two forms: a native ad drawn into a
 * BaseAdView, and an interstitial shown as a web page in AdBrowserActivity. Loading goes through
 * S2sAdController, and results are handed to BaseAdManager hooks such as onAdLoadSuccess,
 * onAdShowSuccess and onAdShowFailed. Showing a native ad fills the view's text and icon, then
 * loads the main image through Glide; success, impression trackers and video playback wait for
 * that image. Clicks fire the click trackers, call onAdClick and open the ad's call URL. An
 * interstitial subscribes this manager to EventBus until the browser reports it was destroyed, and
 * that report becomes onAdClosed.
 */
package com.renvozo.hwbusinesskit.core.s2s;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.s2s.bean.S2sAd;
import com.renvozo.hwbusinesskit.core.s2s.bean.S2sInterstitialAd;
import com.renvozo.hwbusinesskit.core.utils.DiskCacheUtil;
import com.renvozo.hwbusinesskit.core.utils.GlideUtil;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.web.AdBrowserActivity;
import com.renvozo.hwbusinesskit.core.widget.BaseAdView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述:S2S广告管理器
 *
 */
public class S2sAdManager extends BaseAdManager {

    /**
     * 处理广告点击
     *
     * @param adModel  广告数据
     * @param view     被点击的控件
     * @param activity 上下文
     */
    private void handleAdClick(final S2sAd adModel, final Context activity, View view) {

        //点击防伪跟踪链接处理
        accessTrackerUrls(adModel.getClick_urls());

        //广告点击回调
        onAdClick();

        //跳转Url
        try {
            // Trackers and onAdClick have already run, so a click is counted even if this launch
            // fails. FLAG_ACTIVITY_NEW_TASK is needed because the Context passed in may not be an
            // Activity.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(adModel.getCall_url()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);

        } catch (Exception e) {
            // A failed launch is only logged, for example when no installed app handles the URI.
            // The caller gets no error callback.
            TestLog.log(e);
        }
    }

    /**
     * 访问防伪跟踪链接数组中的链接
     *
     * @param click_urls 防伪跟踪链接
     */
    private void accessTrackerUrls(ArrayList<String> click_urls) {
        //批量发送防伪跟踪链接
        if (click_urls != null && !click_urls.isEmpty()) {
            // Requests are fire-and-forget. One client serves the whole batch, each non-empty URL
            // is enqueued on OkHttp's background dispatcher, and null or empty entries are
            // skipped.
            OkHttpClient mHttpClient = new OkHttpClient();
            for (String url : click_urls) {
                if (!TextUtils.isEmpty(url)) {
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    // Both callbacks are empty, so a failed tracker request is dropped with no
                    // retry and no report to the caller.
                    mHttpClient.newCall(request).enqueue(new Callback() {
                        //失败
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }

                        //成功
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {

                        }
                    });
                }
            }
        }
    }

    /**
     * 注册多个控件相应点击事件
     *
     * @param viewList         View列表
     * @param onClickListener  View点击事件
     */
    private void registerViewForClick(List<View> viewList, OnClickListener onClickListener) {

        // A null or empty list, or a null listener, leaves every view without a listener.
        // Otherwise every view gets the same listener instance, which replaces any listener it had
        // before.
        if (viewList != null && !viewList.isEmpty() && onClickListener != null) {
            Iterator<View> viewIterator = viewList.iterator();
            while (viewIterator.hasNext()) {
                View view = viewIterator.next();
                view.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * Requests a native ad for mAdSlot. Only onLoaded and onFailed matter on this path.
     */
    @Override
    protected void doLoadAdvert(final Context context) {

        //请求广告
        S2sAdController.loadAd(mAdSlot, new S2sAdListener() {
            // The controller may call every listener method, but an interstitial result is ignored
            // when a native ad was requested.
            @Override
            public void onInterstitialAdLoaded(S2sInterstitialAd adModel) {
                //s2s广告加载成功不返回插屏广告数据回调
            }

            @Override
            public void onLoaded(S2sAd adModel) {

                //填充广告数据
                mAdData.setTitle(adModel.getTitle());
                // Title, body and button text are copied into mAdData before onAdLoadSuccess, so
                // they are already set when that hook runs.
                mAdData.setContent(adModel.getBody());
                mAdData.setBtnText(adModel.getCall_title());
                onAdLoadSuccess(adModel);
            }

            @Override
            public void onFailed(String err) {
                // Both load paths report failure with the same code, 1202, and pass the
                // controller's message through.
                onAdLoadFail(1202, err);
            }
        });
    }

    @Override
    protected void doLoadInterstitialAdvert(Context context) {

        //请求广告
        S2sAdController.loadInterstitialAd(mAdSlot, new S2sAdListener() {
            @Override
            public void onInterstitialAdLoaded(S2sInterstitialAd adModel) {
                // The stored model is what isInterstitialAdPrepared, doShowInterstitialAdvert and
                // setExpirationTime read later.
                mInterstitialAd = adModel;
                onInterstitialAdLoadSuccess();
            }

            @Override
            public void onLoaded(S2sAd adModel) {
                //s2s插屏广告加载成功不返回信息流广告数据回调
            }

            @Override
            public void onFailed(String err) {
                onAdLoadFail(1202, err);
            }
        });
    }

    /**
     * Requires adView to be both a NativeAdView and a RelativeLayout, because it is cast to each.
     * Any other view type throws ClassCastException.
     */
    protected void doShowAdvert(Context activity, final BaseAdView adView, final S2sAd adModel) {

        // Missing input returns quietly, with no onAdShowFailed callback.
        if (activity == null || adView == null || adModel == null) {
            return;
        }

        //填充广告数据
        mAdData.setAdId(adModel.getAd_id());
        mAdData.setSubPlatform(adModel.getPlatform());
        mAdData.setAdType(adModel.getAd_type());
        // The show is recorded with the controller before any view is filled, so it is counted
        // even if the image later fails to load.
        NativeAdView nativeAdView = (NativeAdView) adView;
        //s2s广告展现上报
        S2sAdController.recordAdShowed(mAdSlotId, adModel);
        //初始化布局并移除旧布局
        adView.inflateContentView();
        // Inflate, add, then remove the old content, in that order, so the previous ad's views are
        // gone before the new content is filled.
        adView.addContentView();
        adView.removeOldAdContentView();
        //广告展示，给广告控件注册点击事件
        List<View> viewList = new ArrayList<>();
        // Sorts the ad into three cases: the listed non-brand types, "brand", or anything else,
        // which fails below with 1005. Matching is exact and case-sensitive.
        boolean isNoneBrand = "native".equals(adModel.getAd_type()) || "banner".equals(adModel.getAd_type()) || "banner_320*50".equals(adModel.getAd_type()) || "video".equals(adModel.getAd_type());
        boolean isBrand = "brand".equals(adModel.getAd_type());
        ImageView adPicture = null;

        //非品牌广告
        if (isNoneBrand) {
            ((RelativeLayout) adView).setVisibility(View.VISIBLE);

            // Each view is optional. A view the template lacks is skipped; each one present gets
            // its text, becomes clickable and is made visible.
            TextView titleTv = adView.getTvTitle();
            TextView bodyTv = adView.getTvContent();
            TextView actionBtn = adView.getTvButton();
            ImageView iconIv = adView.getIvIcon();
            ImageView coverIv = nativeAdView.getIvCover();

            if (titleTv != null) {
                titleTv.setText(adModel.getTitle());
                viewList.add(titleTv);
                titleTv.setVisibility(View.VISIBLE);
            }
            if (actionBtn != null) {
                actionBtn.setText(adModel.getCall_title());
                viewList.add(actionBtn);
                actionBtn.setVisibility(View.VISIBLE);
            }
            if (bodyTv != null) {
                bodyTv.setText(adModel.getBody());
                viewList.add(bodyTv);
                bodyTv.setVisibility(View.VISIBLE);
            }
            if (iconIv != null) {
                // Uses the current Activity while its weak reference is still live, and falls back
                // to the Context passed in otherwise.
                Context showAdContext = mCurrentActivity != null && mCurrentActivity.get() != null ? mCurrentActivity.get() : activity;
                GlideUtil.show(showAdContext, adModel.getLogo_url(), iconIv, null);
                viewList.add(iconIv);
                iconIv.setVisibility(View.VISIBLE);
            }
            // For non-brand ads the cover view is the main picture. It may be null, which the
            // image branch below handles.
            adPicture = coverIv;

        } else if (isBrand) {
            ((RelativeLayout) adView).setVisibility(View.VISIBLE);
            ImageView coverIv = nativeAdView.getIvCover();
            // Brand ads show no text or icon, only the picture. Their text views are never added
            // to the click list.
            ImageView backgoundIv = nativeAdView.getIvBackground();

            //使用背景大图，没有背景大图则使用封面大图
            adPicture = backgoundIv != null ? backgoundIv : coverIv;
        } else {
            //广告类型不匹配
            onAdShowFailed(1005, "s2s广告类型不匹配");
            // Returns before click registration, so a mismatched ad gets no click handling.
            return;
        }

        //底部图片
        ImageView bottomIv = nativeAdView.getIvBottom();
        if (bottomIv != null) {
            bottomIv.setVisibility(View.VISIBLE);
        }

        //AdChoices
        ImageView adChoicesIv = adView.getIvAdChoices();
        if (adChoicesIv != null) {
            adChoicesIv.setVisibility(View.VISIBLE);
        }

        //顶部横幅广告位使用整个布局展示图片
        if ("ad_banner_topbanner".equalsIgnoreCase(mAdSlotId)
            || ("ad_banner_topbanner2".equalsIgnoreCase(mAdSlotId))) {

            // For the two top-banner slots, compared case-insensitively (so "AD_BANNER_TOPBANNER"
            // matches), the layout is emptied and replaced by one full-size ImageView. The picture
            // chosen above is not used here.
            final ImageView imageView = new ImageView(activity);
            ((RelativeLayout) adView).removeAllViews();
            LayoutParams iconLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            iconLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adView.addThirdPartyNativeAdView(imageView, iconLp);

            Context showAdContext = mCurrentActivity != null && mCurrentActivity.get() != null ? mCurrentActivity.get() : activity;
            // Success is reported only from Glide's callback, once the image has actually loaded.
            GlideUtil.show(showAdContext, adModel.getImage_url(), imageView, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e,
                    Object model,
                    Target<Drawable> target,
                    boolean isFirstResource) {

                    TestLog.logGlide("S2sAdManager", "doShowAdvert()->onLoadFailed(): e = " + e);
                    onAdShowFailed(1010, "图片加载失败");
                    // Returning false leaves Glide's normal failure handling in place after the
                    // failure is reported.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    // Returning false below also lets Glide set the drawable on its target; this
                    // explicit set puts it on the view at once.
                    imageView.setImageDrawable(drawable);
                    TestLog.logGlide("S2sAdManager", "doShowAdvert()->onResourceReady():drawable = " + drawable);

                    //广告展现成功上报
                    onAdShowSuccess(adModel, adView, imageView);

                    //防伪跟踪链曝光
                    accessTrackerUrls(adModel.getImpression_urls());

                    //如果是普通视频，需要播放视频
                    if ("video".equals(adModel.getAd_type())) {
                        // For video ads, the cache listener is attached before playback starts, so
                        // the view can receive cache updates for video_url.
                        NativeAdView nativeAdView = (NativeAdView) adView;
                        DiskCacheUtil.setUrlCacheListener(nativeAdView);
                        nativeAdView.startPlayVideo(adModel.getVideo_url());
                    }
                    return false;
                }
            });

            //显示
            imageView.setVisibility(View.VISIBLE);
            // The click listener is attached right away, so the view can be clicked while its
            // image is still loading.
            viewList.add(imageView);

        } else {
            //图片加载布局
            final ImageView imageView = adPicture;
            // adPicture is null when the template has no cover view, or for a brand ad with
            // neither a background nor a cover view.
            if (imageView != null) {
                ((RelativeLayout) adView).setVisibility(View.VISIBLE);
                Context showAdContext = mCurrentActivity != null && mCurrentActivity.get() != null ? mCurrentActivity.get() : activity;
                GlideUtil.show(showAdContext, adModel.getImage_url(), imageView, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                        Object model,
                        Target<Drawable> target,
                        boolean isFirstResource) {

                        TestLog.logGlide("S2sAdManager", "doShowAdvert()->onLoadFailed(): e = " + e);
                        onAdShowFailed(1010, "图片加载失败");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        imageView.setImageDrawable(drawable);
                        TestLog.logGlide("S2sAdManager", "doShowAdvert()->onResourceReady():drawable = " + drawable);

                        //广告展现成功上报
                        onAdShowSuccess(adModel, adView);

                        //防伪跟踪链曝光
                        accessTrackerUrls(adModel.getImpression_urls());

                        //如果是普通视频，需要播放视频
                        if ("video".equals(adModel.getAd_type())) {
                            NativeAdView nativeAdView = (NativeAdView) adView;
                            DiskCacheUtil.setUrlCacheListener(nativeAdView);
                            nativeAdView.startPlayVideo(adModel.getVideo_url());
                        }
                        return false;
                    }
                });

                //显示
                imageView.setVisibility(View.VISIBLE);
                viewList.add(imageView);

            } else {
                //判断当前广告类型，图片控件不存在不必须是错误
                if ("banner".equals(adModel.getAd_type()) || "banner_320*50".equals(adModel.getAd_type())) {
                    ((RelativeLayout) adView).setVisibility(View.VISIBLE);
                    //广告展现成功，防伪跟踪链曝光
                    onAdShowSuccess(adModel, adView);
                    // Banner types with no picture view count as shown at once, and impression
                    // trackers fire without waiting for any image.
                    accessTrackerUrls(adModel.getImpression_urls());
                } else {
                    // The method goes on after this failure, so any text views filled above still
                    // get click handling.
                    onAdShowFailed(1006, "图片控件不存在");
                }
            }
        }

        //注册View点击事件
        registerViewForClick(viewList, v -> handleAdClick(adModel, activity, v));
    }

    @Override
    protected void doShowAdvert(final Context activity, final BaseAdView adView, final Object object) {
        // Bridge from the generic base signature; the object must be an S2sAd, or the cast throws.
        doShowAdvert(activity, adView, (S2sAd) object);
    }

    @Override
    protected void doShowInterstitialAdvert() {

        // Shows only when an interstitial is stored, its body URL is non-empty and the current
        // Activity is still live. Any other state fails with 1013.
        if (mInterstitialAd != null && !TextUtils.isEmpty(((S2sInterstitialAd) mInterstitialAd).getBody_url()) && mCurrentActivity != null && mCurrentActivity.get() != null) {
            try {
                //注册EventBus事件
                if (!EventBus.getDefault().isRegistered(S2sAdManager.this)) {
                    EventBus.getDefault().register(S2sAdManager.this);
                }

                //跳转广告网页
                Activity activity = mCurrentActivity.get();
                Intent intent = new Intent(activity, AdBrowserActivity.class);
                // The slot id passed here is compared against the destroyed event in
                // onMessageEvent to decide whether this manager's ad was closed.
                intent.putExtra("URL", ((S2sInterstitialAd) mInterstitialAd).getBody_url());
                intent.putExtra("AD_SLOT_ID", mAdSlotId);
                activity.startActivity(intent);
                // Success is reported as soon as the browser is launched, with no view, since the
                // ad is shown by the browser.
                onAdShowSuccess(mInterstitialAd, null);

            } catch (ActivityNotFoundException e) {
                // Reached when AdBrowserActivity is not declared in the manifest. The EventBus
                // registration above is undone here.
                EventBus.getDefault().unregister(S2sAdManager.this);
                onAdShowFailed(1006, "No declared AdBrowerActivity in AndroidManifest.xml");
            }
        } else {
            onAdShowFailed(1013, "插屏广告未准备好");
        }
    }

    @Override
    protected boolean isInterstitialAdPrepared() {
        // Checks only that a model is stored. Body URL and expiry are not checked here, so a show
        // can still fail with 1013.
        return mInterstitialAd != null;
    }

    @Override
    public void destroyInterstitialAd() {
        // Once cleared, isInterstitialAdPrepared returns false and a later show fails with 1013
        // until a new load succeeds.
        mInterstitialAd = null;
    }

    /**
     * 注册EventBus事件，监听广告浏览器是否销毁
     *
     * @param event AdBrowerActivityDestroyedEvent实例
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdBrowserActivity.AdBrowerActivityDestroyedEvent event) {
        // Events from browsers opened for other slots are ignored. A matching event closes the ad
        // and unregisters, so the next show registers again.
        if (!TextUtils.isEmpty(mAdSlotId) && mAdSlotId.equals(event.getAdSlotId())) {

            //插屏广告被关闭的回调
            onAdClosed();
            EventBus.getDefault().unregister(S2sAdManager.this);
        }
    }

    @Override
    protected void setExpirationTime() {

        // When both ads are stored, the interstitial check runs second, so its expiration time
        // overwrites the native one.
        if (mNativeAd != null) {
            mExpirationTime = ((S2sAd) mNativeAd).getExpiration_time();
        }

        if (mInterstitialAd != null) {
            mExpirationTime = ((S2sInterstitialAd) mInterstitialAd).getExpiration_time();
        }
    }
}
