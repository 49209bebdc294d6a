/*
 * Holds the state of an onboarding flow: a queue of pages to show in order and a live Boolean
 * saying whether the user counts as being in an Asian country. locateCountry starts a country
 * lookup whose callbacks publish that Boolean through getAsiaCountry. The screen observes it and
 * passes the value to buildPages, which fills the queue with three regional pages. pollNextPage
 * then takes them one at a time and records the page being shown. getImagePaths chooses its images
 * separately, from LocationUtils, and does not read the live value.
 */
package com.elrovio.beautyplus.onboarding;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.onboarding.model.OnboardingPage;
import com.elrovio.beautyplus.onboarding.model.VideoNode;
import com.elrovio.util.AppTools;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.PrivacyUtil;
import com.renvozo.countrylocation.ChainLocalizer;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.countrylocation.CountryLocationListener;
import com.renvozo.countrylocation.LocationOptions;
import com.renvozo.countrylocation.Localizer;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.settings.AppSettings;
import app.core.context.AppContext;

import java.util.ArrayList;
import java.util.List;

public final class BoardingViewModel extends AndroidViewModel {

    /**
     * 定位请求使用的appid
     */
    private static final int LOCATION_APP_ID = 104;

    /**
     * 定位请求url.
     */
    private static final String LOCATION_URL = "https://api.data.example/location";

    /**
     * Created on first access through getAsiaCountry, so the ViewModel and every observer share
     * one LiveData instance from then on.
     */
    @NonNull
    private final Lazy asiaCountry = LazyKt.lazy(AsiaCountryFactory.INSTANCE);

    /**
     * Pages in display order. buildPages appends to it and pollNextPage removes from the head, so
     * it works as a FIFO queue.
     */
    private final ArrayList<OnboardingPage> pages = new ArrayList<>();

    /**
     * Safe to call from any thread: a LiveData setValue must run on the main thread, so off that
     * thread postValue hands the update to the main thread instead. If several posts happen before
     * that dispatch, observers only receive the last one.
     */
    private void setAsiaFlagValue(boolean isAsia) {
        ANRTrace.e(11259);
        if (MainThread2.isMainThread()) {
            getAsiaCountry().setValue(isAsia);
        } else {
            getAsiaCountry().postValue(isAsia);
        }
        ANRTrace.a(11259);
    }

    @Nullable
    private OnboardingPage currentPage;

    public BoardingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取下一页，并在队列里移除
     */
    @Nullable
    public final OnboardingPage pollNextPage() {
        ANRTrace.e(11262);
        // Returns the head of the queue and makes it the current page. On an empty queue it sets
        // currentPage to null and returns null, which callers can treat as the end of onboarding.
        OnboardingPage it;
        if (pages.size() > 0) {
            // remove(0) shifts the remaining pages forward, so the next call gets the page that
            // buildPages added after this one.
            it = pages.remove(0);
            this.currentPage = it;
        } else {
            this.currentPage = null;
        }
        // Read back from the field so both branches return whatever currentPage now holds.
        it = currentPage;
        ANRTrace.a(11262);
        return it;
    }

    @Nullable
    public final OnboardingPage getCurrentPage() {
        ANRTrace.e(11260);
        OnboardingPage it = currentPage;
        ANRTrace.a(11260);
        return it;
    }

    @NonNull
    public final List<String> getImagePaths() {
        ANRTrace.e(11264);
        // Always returns four paths: three chosen by region, then one shared final image. The
        // region comes from LocationUtils at the time of the call, not from the asiaCountry value.
        List<String> paths = new ArrayList<>();

        if (LocationUtils.isCurrentCountryAsian()) {
            paths.add("file:///android_asset/onboarding/img/onboarding_img_gallery_as_1.jpg");
            paths.add("file:///android_asset/onboarding/img/onboarding_img_gallery_as_2.jpg");
            paths.add("file:///android_asset/onboarding/img/onboarding_img_gallery_as_3.jpg");
        } else {
            paths.add("file:///android_asset/onboarding/img/onboarding_img_gallery_na_1.jpg");
            paths.add("file:///android_asset/onboarding/img/onboarding_img_gallery_na_2.jpg");
            paths.add("file:///android_asset/onboarding/img/onboarding_img_gallery_na_3.jpg");
        }

        // Added after both branches, so the shared image is always last.
        paths.add("file:///android_asset/onboarding/img/onboarding_img_gallery_as_na_4.jpg");
        ANRTrace.a(11264);
        return paths;
    }

    /**
     * Appends three pages (makeup, body reshaping, editing) to the queue and never clears it
     * first, so each call adds another set. With isAsia true, the makeup page picks the Japanese
     * assets when LocationUtils.isJapan is true and the KR/TH assets otherwise. The other two
     * pages use the "as" assets; with isAsia false, all three use the "na" assets.
     */
    public final void buildPages(boolean isAsia) {
        ANRTrace.e(11263);
        // Kept in locals because the makeup page in all three variants uses these icons and
        // strings.
        int remoldIcon = ResSTRING.if_remold;
        int acneIcon = ResSTRING.if_acne;
        int fewTapsText = ResSTRING.t_welcome_a_few_taps;
        int stunningSelfieText = ResSTRING.t_welcome_stunning_selfie;
        if (isAsia) {

            if (LocationUtils.isJapan(AppContext.getContext())) {
                String ijpMakeup = "onboarding_img_jp_makeup_blur_bg.jpg";
                String vjpMakeup = "onboarding_video_jp_makeup.mp4";
                // Background images are full android_asset URLs, while video paths are relative to
                // the assets root with no scheme. Both point into onboarding/video/, so the two
                // forms must stay as they are for whatever loads each one.
                String bgImgUrl = String.valueOf("file:///android_asset/onboarding/video/" + ijpMakeup);
                String videoPath = String.valueOf("onboarding/video/" + vjpMakeup);
                String title = ResourceUtil.getString(stunningSelfieText);
                // Throws a NullPointerException if the string lookup returned null, so a missing
                // resource fails here rather than inside OnboardingPage.
                Intrinsics.checkNotNullExpressionValue(title, "ResourcesUtils.getString…_welcome_stunning_selfie)");
                String desc = ResourceUtil.getString(fewTapsText);
                Intrinsics.checkNotNullExpressionValue(desc, "ResourcesUtils.getString…ing.t_welcome_a_few_taps)");
                OnboardingPage itemPage = new OnboardingPage(bgImgUrl, videoPath, title, desc);

                // The first VideoNode argument rises within each page (1, 60, 95, 130), and the
                // same four values are used for every makeup page.
                itemPage.getNodes().add(new VideoNode(1, acneIcon));
                itemPage.getNodes().add(new VideoNode(60, remoldIcon));
                itemPage.getNodes().add(new VideoNode(95, ResSTRING.if_evenly));
                itemPage.getNodes().add(new VideoNode(130, ResSTRING.if_effect_tab_makeup));

                pages.add(itemPage);
            } else {
                String ikrthMakeup = "onboarding_img_kr_th_makeup_blur_bg.jpg";
                String vkrthMakeup = "onboarding_video_kr_th_makeup.mp4";
                String bgImgUrl = "file:///android_asset/onboarding/video/" + ikrthMakeup;
                String videoPath = "onboarding/video/" + vkrthMakeup;
                String title = ResourceUtil.getString(stunningSelfieText);
                Intrinsics.checkNotNullExpressionValue(title, "ResourcesUtils.getString…_welcome_stunning_selfie)");
                String desc = ResourceUtil.getString(fewTapsText);
                Intrinsics.checkNotNullExpressionValue(desc, "ResourcesUtils.getString…ing.t_welcome_a_few_taps)");
                OnboardingPage itemPage = new OnboardingPage(bgImgUrl, videoPath, title, desc);
                itemPage.getNodes().add(new VideoNode(1, acneIcon));
                itemPage.getNodes().add(new VideoNode(60, remoldIcon));
                itemPage.getNodes().add(new VideoNode(95, ResSTRING.if_evenly));
                itemPage.getNodes().add(new VideoNode(130, ResSTRING.if_effect_tab_makeup));

                pages.add(itemPage);
            }

            // From here the slim and edit pages are the same for every Asian country, including
            // Japan.
            String slimBgImgUrl = "file:///android_asset/onboarding/video/" + "onboarding_img_as_slim_blur_bg.jpg";
            String slimVideoPath = "onboarding/video/" + "onboarding_video_as_slim.mp4";
            String slimTitle = ResourceUtil.getString(ResSTRING.t_welcome_reshape_body);
            Intrinsics.checkNotNullExpressionValue(slimTitle, "ResourcesUtils.getString…g.t_welcome_reshape_body)");
            String slimDesc = ResourceUtil.getString(ResSTRING.t_welcome_way_you_like);
            Intrinsics.checkNotNullExpressionValue(slimDesc, "ResourcesUtils.getString…g.t_welcome_way_you_like)");
            OnboardingPage itemPage = new OnboardingPage(slimBgImgUrl, slimVideoPath, slimTitle, slimDesc);
            // The Asian slim page uses 1, 80 and 190; the non-Asian one uses 1, 55 and 135 for the
            // same three icons.
            itemPage.getNodes().add(new VideoNode(1, ResSTRING.if_studio_shape));
            itemPage.getNodes().add(new VideoNode(80, ResSTRING.if_eliminate_pen));
            itemPage.getNodes().add(new VideoNode(190, ResSTRING.onboarding_icon_filter));

            pages.add(itemPage);

            String editBgImgUrl = "file:///android_asset/onboarding/video/" + "onboarding_img_as_edit_blur_bg.jpg";
            String editVideoPath = "onboarding/video/" + "onboarding_video_as_edit.mp4";
            String editTitle = ResourceUtil.getString(ResSTRING.t_welcome_get_creative);
            Intrinsics.checkNotNullExpressionValue(editTitle, "ResourcesUtils.getString…g.t_welcome_get_creative)");
            String editDesc = ResourceUtil.getString(ResSTRING.t_welcome_have_fun);
            Intrinsics.checkNotNullExpressionValue(editDesc, "ResourcesUtils.getString…tring.t_welcome_have_fun)");
            OnboardingPage lastPage = new OnboardingPage(editBgImgUrl, editVideoPath, editTitle, editDesc);
            // The Asian edit page ends with the text icon, while the non-Asian edit page at the
            // same step ends with the filter icon.
            lastPage.getNodes().add(new VideoNode(1, ResSTRING.onboarding_icon_sticker));
            lastPage.getNodes().add(new VideoNode(60, ResSTRING.onboarding_icon_text));

            pages.add(lastPage);
        } else {
            String iEngMakeup = "onboarding_img_na_makeup_blur_bg.jpg";
            String vEngMakeup = "onboarding_video_na_makeup.mp4";
            String bgImgUrl = "file:///android_asset/onboarding/video/" + iEngMakeup;
            String videoPath = "onboarding/video/" + vEngMakeup;
            String title = ResourceUtil.getString(stunningSelfieText);
            Intrinsics.checkNotNullExpressionValue(title, "ResourcesUtils.getString…_welcome_stunning_selfie)");
            String desc = ResourceUtil.getString(fewTapsText);
            Intrinsics.checkNotNullExpressionValue(desc, "ResourcesUtils.getString…ing.t_welcome_a_few_taps)");
            OnboardingPage itemPage = new OnboardingPage(bgImgUrl, videoPath, title, desc);
            itemPage.getNodes().add(new VideoNode(1, acneIcon));
            itemPage.getNodes().add(new VideoNode(60, remoldIcon));
            itemPage.getNodes().add(new VideoNode(95, ResSTRING.if_evenly));
            itemPage.getNodes().add(new VideoNode(130, ResSTRING.if_effect_tab_makeup));

            pages.add(itemPage);

            String slimBgImgUrl = "file:///android_asset/onboarding/video/" + "onboarding_img_na_slim_blur_bg.jpg";
            String slimVideoPath = "onboarding/video/" + "onboarding_video_na_slim.mp4";
            String slimTitle = ResourceUtil.getString(ResSTRING.t_welcome_reshape_body);
            Intrinsics.checkNotNullExpressionValue(slimTitle, "ResourcesUtils.getString…g.t_welcome_reshape_body)");
            String slimDesc = ResourceUtil.getString(ResSTRING.t_welcome_way_you_like);
            Intrinsics.checkNotNullExpressionValue(slimDesc, "ResourcesUtils.getString…g.t_welcome_way_you_like)");
            OnboardingPage itemPage2 = new OnboardingPage(slimBgImgUrl, slimVideoPath, slimTitle, slimDesc);

            // The non-Asian slim page uses these first values with the same icons as the Asian
            // slim page.
            itemPage2.getNodes().add(new VideoNode(1, ResSTRING.if_studio_shape));
            itemPage2.getNodes().add(new VideoNode(55, ResSTRING.if_eliminate_pen));
            itemPage2.getNodes().add(new VideoNode(135, ResSTRING.onboarding_icon_filter));

            pages.add(itemPage2);

            String editBgImgUrl = "file:///android_asset/onboarding/video/" + "onboarding_img_na_edit_blur_bg.jpg";
            String editVideoPath = "onboarding/video/" + "onboarding_video_na_edit.mp4";
            String editTitle = ResourceUtil.getString(ResSTRING.t_welcome_get_creative);
            Intrinsics.checkNotNullExpressionValue(editTitle, "ResourcesUtils.getString…g.t_welcome_get_creative)");
            String editDesc = ResourceUtil.getString(ResSTRING.t_welcome_have_fun);
            Intrinsics.checkNotNullExpressionValue(editDesc, "ResourcesUtils.getString…tring.t_welcome_have_fun)");
            OnboardingPage itemPage1 = new OnboardingPage(editBgImgUrl, editVideoPath, editTitle, editDesc);
            itemPage1.getNodes().add(new VideoNode(1, ResSTRING.onboarding_icon_sticker));
            itemPage1.getNodes().add(new VideoNode(60, ResSTRING.onboarding_icon_filter));

            pages.add(itemPage1);
        }
        ANRTrace.a(11263);
    }

    /**
     * Starts an asynchronous country lookup that tries the SIM and then the time zone. Every
     * outcome except onLocation ends in setAsiaFlagValue, so observers of getAsiaCountry get a
     * value whether the lookup succeeds, fails or times out.
     */
    public final void locateCountry() {
        ANRTrace.e(11258);
        // The flag is 1 when AppTools reports the test feature disabled, and 0 otherwise.
        int testFlag = AppTools.isTestFeatureDisabled() ? 1 : 0;
        Context context = AppContext.getContext();
        // LocationOptions takes its arguments by position, so their order here must match its
        // constructor.
        LocationOptions locationOptions = new LocationOptions(LOCATION_URL,
                AppSettings.getDeviceId(context), LOCATION_APP_ID, null, AppTools.getAppVersion(context),
                1000, false, testFlag, PrivacyUtil.getPrivacyFlag(context));
        // The order of the type array gives the order the localizers are tried in.
        ChainLocalizer localizer = new ChainLocalizer(context, locationOptions, new Localizer.Type[]{
            Localizer.Type.SIM, Localizer.Type.TIMEZONE
        });
        localizer.setListener(new CountryLocationListener() {
            @Override
            public void onTimeout() {
                ANRTrace.e(28986);
                ViewUtils.log("locate time out", "devlog1");
                // On timeout the answer comes from what LocationUtils already knows about the
                // current country rather than from this lookup.
                setAsiaFlagValue(LocationUtils.isCurrentCountryAsian());
                ANRTrace.a(28986);
            }

            @Override
            public void onSuccess(@Nullable Localizer.Type type, @Nullable String region, @Nullable LocationBean locationBean) {
                ANRTrace.e(28987);
                ViewUtils.log("locate success : Type = " + (type != null ? type.name() : null) + ", location = " + (locationBean != null ? locationBean.getCountry_code() : null), "devlog1");
                String countryCode = null;
                // A country code is taken from the result only when it is non-empty. Otherwise it
                // falls back to the saved location: for example, if locationBean is null or its
                // code is "", the code comes from LocationUtils.getLocation.
                if (locationBean != null && !TextUtils.isEmpty(locationBean.getCountry_code())) {
                    countryCode = locationBean.getCountry_code();
                } else {
                    LocationBean savedLocation = LocationUtils.getLocation(AppContext.getContext());
                    // A null saved location throws here, before getCountry_code is called on it.
                    Intrinsics.checkNotNullExpressionValue(savedLocation, "BPLocationUtils.getLocat…(AppContext.getContext())");
                    countryCode = savedLocation.getCountry_code();
                }
                // is asia location.
                setAsiaFlagValue(LocationUtils.isAsianCountry(countryCode));
                ANRTrace.a(28987);
            }

            @Override
            public void onLocation(double latitude, double longitude) {
                // Coordinates are ignored; only the country-level result in onSuccess sets the
                // flag.
                ANRTrace.e(28984);
                ANRTrace.a(28984);
            }

            @Override
            public void onFailed() {
                ANRTrace.e(28985);
                ViewUtils.log("locate failed", "devlog1");
                // Like onTimeout, a failed lookup still publishes a value so the screen is not
                // left waiting.
                setAsiaFlagValue(LocationUtils.isCurrentCountryAsian());
                ANRTrace.a(28985);
            }
        });
        localizer.start();
        ANRTrace.a(11258);
    }

    /**
     * Replaces the current page without touching the queue, so the next pollNextPage still returns
     * the head of pages.
     */
    public final void setCurrentPage(@Nullable OnboardingPage currentPage) {
        ANRTrace.e(11261);
        this.currentPage = currentPage;
        ANRTrace.a(11261);
    }

    @NonNull
    public final MutableLiveData<Boolean> getAsiaCountry() {
        ANRTrace.e(11257);
        // The cast relies on the lazy factory producing a MutableLiveData of Boolean; any other
        // type would fail here with a ClassCastException.
        MutableLiveData<Boolean> value = (MutableLiveData<Boolean>) asiaCountry.getValue();
        ANRTrace.a(11257);
        return value;
    }


}
