/*
 * Turns home-screen content from HomeContentRepository into a list the UI can show, and routes
 * taps on its banners and slideshow items. Each repository emission goes through one chain in the
 * constructor's observer. The chain adds or trims ad banners, attaches ad slots, strips ad modules
 * in some states, records whether the first module is type 1, and may insert a linkType 99 module.
 * The result is published on the content LiveData, or the refresh-fail LiveData is set when no
 * modules remain. The lists are edited in place, so onNewHomeActivityResume edits the published
 * value again and re-posts the same instance so observers see the change.
 */
package com.elrovio.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.elrovio.beautyplus.router.RouterDispatcher;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterUriConverter;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.billing.activity.ProActivityLauncher;
import com.elrovio.home.entity.BannerAdSlot;
import com.elrovio.home.entity.BannerItem;
import com.elrovio.home.entity.BaseEntity;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.home.entity.HomeBanner;
import com.elrovio.home.entity.HomeContentRepository;
import com.elrovio.home.entity.ModuleTheme;
import com.elrovio.home.entity.ThemeItem;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.PrivacyUtil;
import com.renvozo.library.hwanalytics.spm.SpmCache;
import com.renvozo.library.util.net.NetworkUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import app.core.context.AppContext;

import app.settings.SubscribeManager;

import java.util.Iterator;
import java.util.List;

public final class NewHomeContentViewModel extends AndroidViewModel implements LifecycleObserver {

    /**
     * Created on first access through getContentLiveData. The constructor's observer publishes the
     * edited ModuleTheme here.
     */
    @NonNull
    private final Lazy contentLiveData = LazyKt.lazy(ContentLiveDataFactory.INSTANCE);

    /**
     * Starts true and is recomputed on each emission whose module list is non-empty.
     */
    private boolean typeOneFirst;

    /**
     * Set to true when an emission leaves no modules to show; never set to false here.
     */
    @NonNull
    private final Lazy refreshFailLiveData = LazyKt.lazy(RefreshFailLiveDataFactory.INSTANCE);

    @NonNull
    private final ContentTracker tracker = new ContentTracker();

    @NonNull
    private final HomeContentRepository repository;

    /**
     * Overwritten on every emission, including a null one, before any filtering. The processing
     * steps then edit the same object, so it ends up holding the edited list.
     */
    private ModuleTheme currentContent;


    public NewHomeContentViewModel(@NonNull Application application) {
        super(application);
        repository = new HomeContentRepository();
        typeOneFirst = true;
        // A MediatorLiveData only forwards its sources while it has active observers, so
        // repository emissions are processed only while the UI observes getContentLiveData.
        getContentLiveData().addSource(repository.getContentLiveData(), new Observer<ModuleTheme>() {
            @Override
            public void onChanged(ModuleTheme content) {
                ANRTrace.e(12092);
                currentContent = content;
                if (content != null) {
                    // The order matters. Banners are added and given ad slots first, then ad
                    // modules may be removed, then the first type is read, and the linkType 99
                    // module is added last so it never counts as the first type.
                    insertTopBanner(content);
                }
                removeClosedBanners(content);
                updateFirstType(content);
                addCustomModule(content);
                // The injected modules can make an empty list from the repository publishable. For
                // example, an unsubscribed user with privacy not accepted gets the default banner
                // at index 0, so the list has size 1 or more. A subscribed user has that banner
                // removed and no custom module added, so an empty list still reaches the
                // refresh-fail branch.
                if (content != null && content.getModules() != null && !content.getModules().isEmpty()) {
                    getContentLiveData().setValue(content);
                } else {
                    getRefreshFailLiveData().setValue(true);
                }
                ANRTrace.a(12092);
            }
        });
        // Registered after addSource so the local load's emission goes through the observer above.
        repository.loadLocalContent();
    }

    /**
     * Keeps the first small (ratio below 3) and the first wide ad banner and drops any further ones.
     */
    private final void insertTopBanner(ModuleTheme moduleTheme) {
        ANRTrace.e(10531);
        if (moduleTheme != null) {
            List<ContentModule> carousel = moduleTheme.getModules();
            if (carousel != null) {
                ContentModule adModule = null;
                ContentModule hasInsertModule = null;
                Iterator<ContentModule> iterator = carousel.iterator();
                while (iterator.hasNext()) {
                    ContentModule module = iterator.next();
                    Integer linkType;
                    BannerItem bannerItem = module.getBanner();
                    if (bannerItem != null) {
                        linkType = bannerItem.getLinkType();
                    } else {
                        linkType = null;
                    }
                    // Only linkType 4 modules take part in the deduplication; every other module
                    // stays where it is.
                    if ((linkType == null) || linkType != 4) {
                        continue;
                    }

                    BannerItem item = module.getBanner();
                    if (item == null) {
                        continue;
                    }
                    String aspectRatio = item.getAspectRatio();
                    // A linkType 4 module without an aspect ratio is kept and does not count as
                    // the first small or wide banner.
                    if (aspectRatio == null) {
                        continue;
                    }
                    final float targetRatio = ViewUtils.toAspectRatio(aspectRatio);
                    // A ratio of 300:250 (about 1.2) counts as small. Ratios of 3 or more count as
                    // wide, so 3:1 is wide.
                    if (targetRatio < 3) {
                        if (adModule == null) {
                            adModule = module;
                        } else {
                            iterator.remove();
                        }
                    } else {
                        if (hasInsertModule == null) {
                            hasInsertModule = module;
                        } else {
                            iterator.remove();
                        }
                    }
                }

                if (adModule == null) {
                    // The default module is added at the top of the carousel and handed to
                    // applyBannerAdSlots.
                    adModule = new ContentModule();
                    adModule.setType(3);
                    adModule.setId(1);
                    BannerItem target = new BannerItem();
                    target.setLinkType(4);
                    target.setNumber("1");
                    target.setAspectRatio("300:250");
                    adModule.setBanner(target);
                    carousel.add(0, adModule);
                }
                // Runs even when no wide banner was found, in which case only the top banner gets
                // a slot.
                applyBannerAdSlots(carousel, adModule, hasInsertModule);
            }
        }
        ANRTrace.a(10531);
    }

    private final void addCustomModule(ModuleTheme moduleTheme) {
        ANRTrace.e(10532);
        // The module is added only for unsubscribed users when the subscription feature is on and
        // either the home subscription entry is enabled or a network is available.
        if (!SubscribeManager.isSubscribed() && SubscribeManager.isSubFeatureEnabled()
                && (SubscribeManager.isShowHomeSubsEnter() || NetworkUtils.isNetworkAvailable(AppContext.getContext()))) {
            if (moduleTheme != null) {
                List<ContentModule> carousel = moduleTheme.getModules();
                if (carousel != null) {
                    ContentModule module = new ContentModule();
                    module.setType(3);
                    // id -2 and linkType 99 mark this module. removeBannerType99 finds it by
                    // linkType alone once the user subscribes.
                    module.setId(-2);
                    module.setBanner(new BannerItem());
                    BannerItem bannerItem = module.getBanner();
                    if (bannerItem != null) {
                        bannerItem.setLinkType(99);
                    }
                    BaseEntity baseEntity = module.getBanner();
                    if (baseEntity != null) {
                        baseEntity.setNumber("1");
                    }
                    // Position 2 puts it third in a list of three or more. For a list of one or
                    // two it goes at the end, so [A] becomes [A, custom]. An empty list gets it as
                    // its only item.
                    if (carousel.size() > 2) {
                        carousel.add(2, module);
                    } else {
                        carousel.add(module);
                    }
                }
            }
        }
        ANRTrace.a(10532);
    }

    private final boolean removeClosedBanners(ModuleTheme moduleTheme) {
        ANRTrace.e(10528);
        boolean isSubscribed = SubscribeManager.isSubscribed();
        // Returns false without touching the list unless the user is subscribed or privacy has
        // been accepted. The early return still closes the ANRTrace pair.
        if (!isSubscribed && !PrivacyUtil.isPrivacyAccepted(AppContext.getContext())) {
            ANRTrace.a(10528);
            return false;
        }
        boolean removed = false;
        if (moduleTheme != null) {
            List<ContentModule> carousel = moduleTheme.getModules();
            if (carousel != null) {
                Iterator<ContentModule> iterator = carousel.iterator();
                boolean removed1 = false;
                while (iterator.hasNext()) {
                    ContentModule contentModule = iterator.next();
                    BannerItem bannerItem = contentModule.getBanner();
                    Integer linkType;
                    if (bannerItem != null) {
                        linkType = bannerItem.getLinkType();
                    } else {
                        linkType = null;
                    }
                    // Matches modules whose banner linkType is 4 or -1; any other value, or no
                    // banner, skips the module.
                    if ((linkType == null) || linkType != 4) {
                        BannerItem bannerItem1 = contentModule.getBanner();
                        if (bannerItem1 != null) {
                            linkType = bannerItem1.getLinkType();
                        } else {
                            linkType = null;
                        }
                        if ((linkType == null) || linkType != -1) {
                            continue;
                        }
                    }
                    BannerItem bannerItem2 = contentModule.getBanner();
                    if (bannerItem2 != null) {
                        BannerAdSlot adSlot = bannerItem2.getAdSlot();
                        if (adSlot != null) {
                            // The ads are destroyed before the module leaves the list, because
                            // nothing else here keeps a reference to its slot.
                            adSlot.destroyAds();
                        }
                    }
                    iterator.remove();
                    removed1 = true;
                }
                removed = removed1;
            }
        }

        ANRTrace.a(10528);
        return removed;
    }

    private final boolean removeBannerType99(ModuleTheme moduleTheme) {
        ANRTrace.e(10529);
        // Only subscribed users lose the linkType 99 module. The module is only added while
        // unsubscribed, so this clears it after the status changes.
        if (!SubscribeManager.isSubscribed()) {
            ANRTrace.a(10529);
            return false;
        }

        boolean removed = false;
        if (moduleTheme != null) {
            List<ContentModule> carousel = moduleTheme.getModules();
            if (carousel != null) {
                Iterator<ContentModule> iterator = carousel.iterator();
                while (iterator.hasNext()) {
                    ContentModule next = iterator.next();
                    Integer linkType;
                    BannerItem bannerItem = next.getBanner();
                    if (bannerItem != null) {
                        linkType = bannerItem.getLinkType();
                    } else {
                        linkType = null;
                    }
                    if (linkType == null) {
                        continue;
                    }
                    if (linkType != 99) {
                        continue;
                    }

                    iterator.remove();
                    removed = true;
                }
            }
        }
        ANRTrace.a(10529);
        return removed;
    }

    private final boolean removeBannerItems(ModuleTheme moduleTheme) {
        ANRTrace.e(10536);
        boolean removed = removeClosedBanners(moduleTheme);
        boolean result;
        // removeBannerType99 is the left operand, so it runs on every call. Short-circuiting can
        // only skip reading the already computed removed flag, so both removals always happen.
        if (!(removeBannerType99(moduleTheme) || removed)) {
            result = false;
        } else {
            result = true;
        }
        ANRTrace.a(10536);
        return result;
    }

    /**
     * topBanner must be non-null because it is dereferenced at once; insertTopBanner guarantees
     * this. Each call puts a new BannerAdSlot on the banner, replacing any slot from an earlier
     * emission.
     */
    private final void applyBannerAdSlots(List<ContentModule> carousel, ContentModule topBanner, ContentModule newHomeBanner) {
        ANRTrace.e(10533);
        BannerItem bannerItem = topBanner.getBanner();
        if (bannerItem != null) {
            bannerItem.setAdSlot(new BannerAdSlot());
        }
        BannerItem bannerItem1 = topBanner.getBanner();
        if (bannerItem1 != null) {
            BannerAdSlot adSlot = bannerItem1.getAdSlot();
            if (adSlot != null) {
                // The top banner gets a banner ad id, while the wide banner below gets a native ad
                // id.
                adSlot.setAdId(ResourceUtil.getString(ResSTRING.ad_slot_banner_topbanner));
            }
        }

        if (newHomeBanner != null) {
            BannerItem bannerItem2 = newHomeBanner.getBanner();
            if (bannerItem2 != null) {
                bannerItem2.setAdSlot(new BannerAdSlot());
            }
        }
        if (newHomeBanner != null) {
            BannerItem bannerItem3 = newHomeBanner.getBanner();
            if (bannerItem3 != null) {
                BannerAdSlot adSlot1 = bannerItem3.getAdSlot();
                if (adSlot1 != null) {
                    adSlot1.setNativeAdId(ResourceUtil.getString(ResSTRING.ad_slot_banner_newhome_tb_no_test_s));
                }
            }
        }
        ANRTrace.a(10533);
    }


    public final void updateFirstType(@Nullable ModuleTheme content) {
        ANRTrace.e(10534);
        if (content != null) {
            List<ContentModule> modules = content.getModules();
            // An empty or missing list leaves the previous flag unchanged instead of resetting it.
            if (modules != null && modules.size() > 0) {
                Integer type  = modules.get(0).getType();
                // A null type counts as not type 1.
                typeOneFirst = type != null && type == 1;
            }
        }
        ANRTrace.a(10534);
    }

    /**
     * Destroys the ads on every linkType 4 or -1 module of the published value but leaves the
     * modules in the list, unlike removeClosedBanners.
     */
    public final void clearBannerActions() {
        ANRTrace.e(10530);
        ModuleTheme value = getContentLiveData().getValue();
        if (value != null) {
            List<ContentModule> carousel = value.getModules();
            if (carousel != null) {
                Iterator<ContentModule> iterator = carousel.iterator();
                while (iterator.hasNext()) {
                    ContentModule next = iterator.next();
                    Integer linkType;
                    BannerItem bannerItem1 = next.getBanner();
                    if (bannerItem1 != null) {
                        linkType = bannerItem1.getLinkType();
                    } else {
                        linkType = null;
                    }
                    if ((linkType == null) || linkType != 4) {
                        BannerItem bannerItem2 = next.getBanner();
                        if (bannerItem2 != null) {
                            linkType = bannerItem2.getLinkType();
                        } else {
                            linkType = null;
                        }
                        if ((linkType == null) || linkType != -1) {
                            continue;
                        }
                    }
                    BannerItem bannerItem3 = next.getBanner();
                    if (bannerItem3 != null) {
                        BannerAdSlot adSlot = bannerItem3.getAdSlot();
                        if (adSlot != null) {
                            adSlot.destroyAds();
                        }
                    }
                }
            }
        }
        ANRTrace.a(10530);
    }

    @NonNull
    public final ContentTracker getTracker() {
        ANRTrace.e(10526);
        ContentTracker result = tracker;
        ANRTrace.a(10526);
        return result;
    }

    @NonNull
    public final HomeContentRepository getRepository() {
        ANRTrace.e(10527);
        HomeContentRepository result = repository;
        ANRTrace.a(10527);
        return result;
    }

    @NonNull
    public final MediatorLiveData<ModuleTheme> getContentLiveData() {
        ANRTrace.e(10524);
        // The cast is unchecked; the lazy factory decides the concrete object.
        MediatorLiveData value = (MediatorLiveData) contentLiveData.getValue();
        ANRTrace.a(10524);
        return value;
    }

    @NonNull
    public final MediatorLiveData<Boolean> getRefreshFailLiveData() {
        ANRTrace.e(10525);
        MediatorLiveData value = (MediatorLiveData) refreshFailLiveData.getValue();
        ANRTrace.a(10525);
        return value;
    }

    /**
     * Builds a p_camera route with type "ar" and the theme number as content. openFilterCamera
     * builds the same route with type "filter".
     */
    public final void openArCamera(@NonNull Activity activity,@NonNull ThemeItem materialContent) {
        ANRTrace.e(10539);
        RouterEntity routerEntity = new RouterEntity();
        routerEntity.setHost("p_camera");
        routerEntity.addParameter("type", "ar");
        routerEntity.addParameter("content", materialContent.getThemeNumber());
        RouterDispatcher.INSTANCE.routeEntity(activity,routerEntity);
        ANRTrace.a(10539);
    }

    /**
     * Dispatches on the banner's linkType: 1 opens an in-app route or web page, 2 opens a deep
     * link or the subscription screen, and 5 opens the external browser. Any other value, such as
     * 4 or 99, does nothing here.
     */
    public final void onBannerClick(@NonNull Activity activity, @Nullable ContentModule content, @NonNull BannerItem bannerContent) {
        ANRTrace.e(10538);
        final Integer linkType = bannerContent.getLinkType();
        if (linkType != null && linkType == 1) {
            String linkAddress = bannerContent.getLinkAddress();
            // The prefix check is case-sensitive. A null or non-matching address goes to
            // WebActivity, so a null address reaches it as a null "url" extra.
            if (linkAddress != null && StringsKt.startsWith(linkAddress, "beautyplus", false)) {
                RouterDispatcher.INSTANCE.routeString(activity, bannerContent.getLinkAddress());
            } else {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", bannerContent.getLinkAddress());
                activity.startActivity(intent);
            }
        } else if (linkType != null && linkType == 2) {
            // Subscription links open the Pro screen instead of the router so that a source key
            // for analytics goes with them.
            if (RouterUriConverter.INSTANCE.isSubscriptionUrl(bannerContent.getLinkAddress())) {
                String source;
                if (content == null) {
                    // Without a containing module there is nothing to build a report key from, so
                    // a fixed source string is used.
                    source = "首页跳转订阅卡片";
                } else {
                    final RouterEntity out = new RouterEntity(bannerContent.getLinkAddress());
                    source = HomeDeepLinkAnalyze.Companion.buildReportKey(content, bannerContent, out);
                }
                // Recorded in SpmCache before the Pro screen starts.
                SpmCache.INSTANCE.put("source_click_position", "内容");
                ProActivityLauncher.startProWithDeepLink(activity, source, new RouterEntity(bannerContent.getLinkAddress()));
            } else {
                RouterDispatcher.INSTANCE.routeString(activity,bannerContent.getLinkAddress());
            }
        }else if (linkType != null && linkType == 5) {
            GoFunctionUtils.openUrlInBrowser(activity,bannerContent.getLinkAddress());
        }
        ANRTrace.a(10538);
    }

    public final void openFilterCamera(@NonNull Activity activity,@NonNull ThemeItem materialContent) {
        ANRTrace.e(10540);
        RouterEntity routerEntity = new RouterEntity();
        routerEntity.setHost("p_camera");
        routerEntity.addParameter("type", "filter");
        routerEntity.addParameter("content", materialContent.getThemeNumber());
        RouterDispatcher.INSTANCE.routeEntity(activity,routerEntity);
        ANRTrace.a(10540);
    }

    /**
     * Same routing as onBannerClick for slideshow items. Here getLinkType returns a primitive int,
     * so no null check is needed, and values other than 1, 2 and 5 do nothing.
     */
    public final void onSlideshowClick(@NonNull Activity activity, @Nullable ContentModule content, @NonNull HomeBanner slideshowContent) {
        ANRTrace.e(10537);
        int linkType = slideshowContent.getLinkType();
        if (linkType != 1) {
            if (linkType != 2) {
                if (linkType == 5) {
                    GoFunctionUtils.openUrlInBrowser(activity,slideshowContent.getLinkAddress());
                }
            } else if (RouterUriConverter.INSTANCE.isSubscriptionUrl(slideshowContent.getLinkAddress())) {
                String source;
                if (content == null) {
                    source = "首页跳转订阅卡片";
                } else {
                    final RouterEntity out = new RouterEntity(slideshowContent.getLinkAddress());
                    source = HomeDeepLinkAnalyze.Companion.buildReportKey(content, slideshowContent, out);
                }
                SpmCache.INSTANCE.put("source_click_position", "内容");
                ProActivityLauncher.startProWithDeepLink(activity, source, new RouterEntity(slideshowContent.getLinkAddress()));
            } else {
                RouterDispatcher.INSTANCE.routeString(activity,slideshowContent.getLinkAddress());
            }
        } else {
            String linkAddress = slideshowContent.getLinkAddress();
            if (linkAddress != null && StringsKt.startsWith(linkAddress, "beautyplus", false)) {
                RouterDispatcher.INSTANCE.routeString(activity, slideshowContent.getLinkAddress());
            } else {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", slideshowContent.getLinkAddress());
                activity.startActivity(intent);
            }
        }
        ANRTrace.a(10537);
    }

    /**
     * Fires only if this object has been added as an observer to a Lifecycle, for example the
     * activity's.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public final void onNewHomeActivityResume(){
        ANRTrace.e(10535);
        final ModuleTheme moduleTheme = getContentLiveData().getValue();
        // Only subscribed users trigger the extra removals. removeBannerItems returns false for a
        // null value, so an unpublished state is never re-posted.
        if (SubscribeManager.isSubscribed() && removeBannerItems(moduleTheme)) {
            // The list was edited in place, so the same instance is set again to make observers
            // redraw.
            getContentLiveData().setValue(moduleTheme);
        }
        ANRTrace.a(10535);
    }
}
