/*
 * Runs the home screen: it shows a scrolling list of server-driven content modules, a subscription
 * bar with an optional discount count-down, and a queue of startup dialogs. onCreate must call
 * initViews first, because it sets mViewBinding and, through setupRecyclerView, adsorbHelper,
 * which observeViewModels and later callbacks read. Next come observeViewModels and
 * registerDialogs. Content LiveData flows through moduleRegistry into homeAdapter, while the
 * subscription view model's price and config LiveData start the count-down and fill adsorbHelper's
 * texts. updateBottomPadding sets the list padding and whether the subscription bar shows, and
 * runs on content changes, subscription changes and every resume. The lifecycle callbacks keep
 * analytics page models, exposure reporting, the page timer and the count-down timer in step with
 * the screen's visibility.
 */
package com.elrovio.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.ActivityNewHomeBinding;
import com.elrovio.beautyplus.databinding.AdsorbentLayoutBinding;
import com.elrovio.beautyplus.miniapp.MiniAppActivity;
import com.elrovio.beautyplus.router.RouterDispatcher;
import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.setting.language.LanguageConfig;
import com.elrovio.billing.SubUserType;
import com.elrovio.billing.activity.ProActivityLauncher;
import com.elrovio.billing.activity.SubscribeViewModel;
import com.elrovio.billing.bean.SubPriceInfo;
import com.elrovio.billing.bean.subsconfig.Config;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.billing.pro.SubGracePeriod;
import com.elrovio.billing.pro.SubsConfigManager;
import com.elrovio.camera.CostTimer;
import com.elrovio.camera.HomeOptimizeTimer;
import com.elrovio.camera.ardata.ArRequestTask;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.SubscribeInfo;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookMaterialRepository;
import com.elrovio.camera.xcamera.widget.CameraArIconFrontView;
import com.elrovio.home.banner.HomeBannerModuleVH;
import com.elrovio.home.entity.ArticleItem;
import com.elrovio.home.entity.BaseEntity;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.home.entity.HomeBanner;
import com.elrovio.home.entity.ModuleTheme;
import com.elrovio.home.entity.ThemeItem;
import com.elrovio.home.homepagedialog.CrashFeedbackController;
import com.elrovio.home.homepagedialog.DailyOpenController;
import com.elrovio.home.homepagedialog.DialogManager;
import com.elrovio.home.homepagedialog.DraftRecoverController;
import com.elrovio.home.homepagedialog.MemoryWarningDialog;
import com.elrovio.home.homepagedialog.OnlinePopupDialog;
import com.elrovio.home.homepagedialog.PermissionDialogHelper;
import com.elrovio.home.homepagedialog.ProtocolDialogHelper;
import com.elrovio.home.homepagedialog.PushDeepLinkTask;
import com.elrovio.home.homepagedialog.SimpleDialogController;
import com.elrovio.home.homepagedialog.SubPayAttentionControl;
import com.elrovio.home.homepagedialog.UserDataPrivacyDialog;
import com.elrovio.home.homepagedialog.VideoSaveDialogHelper;
import com.elrovio.home.material.HomeAr2ModuleVH;
import com.elrovio.home.material.HomeArModuleVH;
import com.elrovio.home.material.HomeFilter2ModuleVH;
import com.elrovio.home.material.HomeFilterModuleVH;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.repository.XRepository;
import com.elrovio.statistics.AbTestManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.util.AppTools;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.MainThread2;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.TimeFormatUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.notch.NotchHelper;
import com.elrovio.home.VisibleItemScrollListener;
import com.elrovio.video.XPlayer;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.common.animutil.ObjAnim;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.SpmCache;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import framework.dialog.BaseDialog;
import app.settings.AppSettings;
import app.settings.ArMaterialConfig;
import app.settings.SubscribeManager;
import app.core.context.AppContext;
import app.toast.ViewBindingAdapters;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class NewHomeActivity extends BaseActivity {

    @NonNull
    public static final String EXTRA_SCHEME = "EXTRA_SCHEME";

    /**
     * Single holder object, built once in the static initializer at the end of the class; it
     * declares no members of its own.
     */
    public static final Companion Companion;

    /**
     * Adapter for rvContent. It is built against this activity in the constructor. Its whole item
     * list is replaced each time the content LiveData posts non-empty modules, and the item
     * decoration reads it to find the type of the first item.
     */
    private final MultiTypeAdapter homeAdapter;
    /**
     * Built in the constructor with the arguments 1 and false, and set on rvContent in
     * setupRecyclerView.
     */
    private TopScrollLayoutManager layoutManager;
    /**
     * ContentModule is registered to ContentModuleBinder before the content observer is attached.
     * Each content update then adds the new modules and drains the resulting item list into
     * homeAdapter.
     */
    private final ItemListBuilder moduleRegistry;
    /**
     * Holds the startup dialogs in the order registerDialogs adds them. onResume asks it to show
     * the first available one, and onOnelinkEvent asks for dialog 5.
     */
    private final DialogManager dialogManager = new DialogManager();
    /**
     * Non-null only when the subscribe-tip test is on at registration. It is kept here so that
     * onPause can cancel it.
     */
    private DailyOpenController currentDialog;
    /**
     * Both view models are scoped to this activity and assigned in observeViewModels. They stay
     * null until onCreate has run.
     */
    private NewHomeViewModel mViewModel;
    private NewHomeContentViewModel mContentViewModel;
    /**
     * Assigned by setContentView in initViews. Every method that touches views assumes this has
     * already happened.
     */
    private ActivityNewHomeBinding mViewBinding;
    /**
     * Built from the binding in initViews and fed every scroll event. Its title-bar visibility
     * decides tvGoAlbum's duplicate-parent state when the beautify bar is tapped.
     */
    private HomeTitleBarAnimator mHomeAnimateHelper;
    /**
     * Kept in a field so that onDestroy can remove the same listener instance that initViews
     * added.
     */
    private View.OnLayoutChangeListener mOnLayoutChangeListener;
    /**
     * Set when the mini app is opened; the next onPause clears it and drops the content view
     * model's banner actions.
     */
    private boolean isLaunchMiniApp;
    /**
     * Inflated only for users who are not subscribed and who have the subscription feature
     * enabled; otherwise null, so every use checks for null first.
     */
    private AdsorbentLayoutBinding adsorbentLayoutBinding;
    /**
     * Lazy holder for the subscription view model, resolved through getSubscribeViewModelInstance.
     * Because it is activity-scoped, every call returns the same instance.
     */
    private final Lazy subscribeViewModel$delegate;
    /**
     * Created in setupRecyclerView only when adsorbentLayoutBinding exists, so it is null whenever
     * the bar was not inflated. It also listens to rvContent scrolling, and a show state of -1
     * keeps the bar hidden in updateBottomPadding.
     */
    private HomeConfig adsorbHelper;
    /**
     * Holds at most one running timer. startCountDown cancels the old one before replacing it, and
     * onDestroy cancels it and clears the field.
     */
    private CountDownTimer countDownTimer;
    /**
     * Restarted on every onResume; onPause reports the elapsed value as the home_page_time event.
     */
    @NonNull
    private final Stopwatch timeLog = Stopwatch.create();

    @NonNull
    private final Lazy videoScrollListener$delegate;

    @Nullable
    private ObjAnim heroAnim;
    private float headerAlpha;
    @NonNull
    private final Lazy dialog$delegate;
    /**
     * Set by onPause. When onResume finds it true, it clears it and re-reports exposure of the
     * content already on screen.
     */
    private boolean paused;
    /**
     * Map from view id to the View returned by findViewById, created on first use by
     * findCachedViewById.
     */
    private HashMap viewCache;

    /**
     * Used by onBackPressed to return to the top of the list instead of leaving the screen.
     */
    private void scrollToTop() {
        ANRTrace.e(34308);
        mViewBinding.rvContent.smoothScrollToPosition(0);
        ANRTrace.a(34308);
    }

    /**
     * Chooses between two layouts. For subscribed users, or when the subscription feature is off,
     * the list gets 110dp of bottom padding, the helper's show state becomes -1 and the bar is
     * hidden. Otherwise the padding is 150dp, 40dp more to make room for the bar, and the bar's
     * visibility depends on the state and network checks below.
     */
    private void updateBottomPadding() {
        ANRTrace.e(34304);
        if (SubscribeManager.isSubscribed() || !SubscribeManager.isSubFeatureEnabled()) {
            mViewBinding.rvContent.setPadding(0, 0, 0, DeviceUtils.dpToPxInt(110.0F));
            if (adsorbHelper != null) {
                adsorbHelper.setShowState(-1);
            }
            if (adsorbentLayoutBinding != null) {
                final View root = adsorbentLayoutBinding.getRoot();
                if (root != null) {
                    ViewUtils.gone(root);
                }
            }

        } else {
            mViewBinding.rvContent.setPadding(0, 0, 0, DeviceUtils.dpToPxInt(150.0F));
            // The bar stays hidden if the helper already holds show state -1, or if the home entry
            // is off and there is no network. For example, an offline user with
            // isShowHomeSubsEnter false gets no bar, while with that flag true the bar shows even
            // offline. This method never changes the show state away from -1.
            boolean isNoNet = (adsorbHelper != null && adsorbHelper.getShowState() == -1)
                    || (!SubscribeManager.isShowHomeSubsEnter() && !NetworkUtils.isNetworkConnected(AppContext.getContext()));
            if (isNoNet) {
                if (adsorbentLayoutBinding != null) {
                    final View root = adsorbentLayoutBinding.getRoot();
                    if (root != null) {
                        ViewUtils.gone(root);
                    }
                }
            } else {
                if (adsorbentLayoutBinding != null) {
                    final View root = adsorbentLayoutBinding.getRoot();
                    if (root != null) {
                        ViewUtils.visible(root);
                    }
                }
            }
        }
        ANRTrace.a(34304);
    }

    /**
     * Takes the time left in milliseconds. Zero or less shows 0:00:00, hides the overlay and
     * starts no timer. Otherwise it shows the overlay, replaces any running timer with one that
     * ticks every 1000 ms, and sizes the background. For example, a deadline 90 s away passes
     * 90000, the text counts down about once a second, and onFinish hides the overlay.
     */
    private void startCountDown(final long milliseconds) {
        ANRTrace.e(34306);
        if (milliseconds <= 0) {
            if (adsorbentLayoutBinding != null && adsorbentLayoutBinding.tvCountDown != null) {
                adsorbentLayoutBinding.tvCountDown.setText("0:00:00");
            }
            if (adsorbentLayoutBinding != null && adsorbentLayoutBinding.overlayFrame != null) {
                ViewUtils.gone(adsorbentLayoutBinding.overlayFrame);
            }
            ANRTrace.a(34306);
            return;
        }
        if (adsorbentLayoutBinding != null && adsorbentLayoutBinding.overlayFrame != null) {
            ViewUtils.visible(adsorbentLayoutBinding.overlayFrame);
        }
        // While a count-down shows, llSubsOff is placed 110dp from its right edge.
        ViewUtils2.setRightMargin(adsorbentLayoutBinding != null ? adsorbentLayoutBinding.llSubsOff : null, DeviceUtils.dpToPxInt(110.0F));
        if (adsorbentLayoutBinding != null && adsorbentLayoutBinding.tvCountDown != null) {
            // The first value is written before the timer starts, so the text is correct during
            // the first second.
            adsorbentLayoutBinding.tvCountDown.setText(TimeFormatUtils.formatDuration(milliseconds));
        }
        // Cancelling the previous timer keeps two timers from writing into the same text view when
        // price and config both start a count-down. The last call wins.
        if (countDownTimer != null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        // The Android timer calls onTick about every 1000 ms with the milliseconds left, and calls
        // onFinish once the full duration has passed.
        countDownTimer = new CountDownTimer(milliseconds, 1000) {
            @Override
            public void onTick(long l) {
                ANRTrace.e(28013);
                // Ticks can still arrive while the activity is finishing, so the view update is
                // skipped then.
                if (!NewHomeActivity.this.isFinishing()) {
                    if (adsorbentLayoutBinding != null && adsorbentLayoutBinding.tvCountDown != null) {
                        adsorbentLayoutBinding.tvCountDown.setText(TimeFormatUtils.formatDuration(l));
                    }
                }
                ANRTrace.a(28013);
            }

            @Override
            public void onFinish() {
                ANRTrace.e(28014);
                if (!NewHomeActivity.this.isFinishing()) {
                    if (adsorbentLayoutBinding != null && adsorbentLayoutBinding.overlayFrame != null) {
                        ViewUtils.gone(adsorbentLayoutBinding.overlayFrame);
                    }

                    // Only for users of the new-discount type, the view model is asked to refresh
                    // its count-down once the current one expires.
                    if (SubUserType.USER_TYPE_NEW_DISCOUNT == getSubscribeViewModelInstance().getUserType()) {
                        getSubscribeViewModelInstance().refreshCountdown();
                    }
                }
                ANRTrace.a(28014);
            }
        };
        countDownTimer.start();
        // This runs after the text has been set, so the width measurement sees the current value.
        updateCountDownBackground();
        ANRTrace.a(34306);
    }

    /**
     * Sizes the overlay to the count-down text plus 9dp. If the text view has not been laid out
     * yet (width 0), the text is measured with its paint instead. For example, text measuring 60
     * px on a 3x-density screen gives 60 + 27 = 87 px. Empty text with no width leaves the size
     * unchanged.
     */
    private void updateCountDownBackground() {
        ANRTrace.e(34307);
        if (adsorbentLayoutBinding != null) {
            if (adsorbentLayoutBinding.tvCountDown.getWidth() > 0) {
                ViewUtils2.setViewWidth(adsorbentLayoutBinding.overlayFrame, adsorbentLayoutBinding.tvCountDown.getWidth() + DeviceUtils.dpToPxInt(9.0F));
            } else if (!TextUtils.isEmpty(adsorbentLayoutBinding.tvCountDown.getText())) {
                ViewUtils2.setViewWidth(adsorbentLayoutBinding.overlayFrame, (int) (adsorbentLayoutBinding.tvCountDown.getPaint().measureText(adsorbentLayoutBinding.tvCountDown.getText().toString()) + DeviceUtils.dpToPxInt(9.0F)));
            }
            // Darker count-down background when the adsorbent bar sits on a dark backdrop
            boolean darkBackground = adsorbHelper != null && adsorbHelper.isPictureShowing();
            ViewBindingAdapters.setShapeBackground(adsorbentLayoutBinding.overlayFrame, 0, darkBackground ? getResources().getColor(ResCOLOR.black80) : getResources().getColor(ResCOLOR.color_33ffffff), 0.0F, getResources().getColor(ResCOLOR.transparent),
                    6.0F, 6.0F, 6.0F, 6.0F, 6.0F);
        }
        ANRTrace.a(34307);
    }

    /**
     * Only cheap objects are built here. The three Lazy delegates defer creating the view model,
     * the scroll listener and the dialog fragment until their getters are first called, which in
     * this class happens from onCreate onward, once the activity is attached.
     */
    public NewHomeActivity() {
        this.homeAdapter = new MultiTypeAdapter(this);
        this.layoutManager = new TopScrollLayoutManager(this, 1, false);
        this.moduleRegistry = new ItemListBuilder();
        // Resolved through a ViewModelProvider bound to this activity, so the instance survives
        // configuration changes together with the activity's view-model store.
        this.subscribeViewModel$delegate = LazyKt.lazy(new Function0<SubscribeViewModel>() {
            public final SubscribeViewModel createViewModel() {
                ANRTrace.e(18929);
                final SubscribeViewModel viewModel = new ViewModelProvider(NewHomeActivity.this).get(SubscribeViewModel.class);
                ANRTrace.a(18929);
                return viewModel;
            }

            @Override
            public SubscribeViewModel invoke() {
                ANRTrace.e(18928);
                SubscribeViewModel viewModelProvider = createViewModel();
                ANRTrace.a(18928);
                return viewModelProvider;
            }
        });
        // The listener is configured with no comparator, a 1000 ms delay, exposure of all items
        // and the value 10124. Its callback turns player start on only for the span of
        // checkFullyVisibleItems and then turns it off again, so the flag is set only during that
        // check.
        this.videoScrollListener$delegate = LazyKt.lazy(new Function0<VisibleItemScrollListener>() {
            public final VisibleItemScrollListener createInstance() {
                ANRTrace.e(23512);
                VisibleItemScrollListener listener =
                        new VisibleItemScrollListener()
                                .setComparator(null)
                                .setDelay(1000)
                                .setExposeAll(true)
                                .setListener(new Function2<VisibleItemScrollListener, RecyclerView, Unit>() {
                                    @Override
                                    public Unit invoke(VisibleItemScrollListener scrollListener, RecyclerView view) {
                                        ANRTrace.e(4967);
                                        scrollListener.setPlayerStart(true);
                                        scrollListener.checkFullyVisibleItems(view);
                                        scrollListener.setPlayerStart(false);
                                        Unit unit = Unit.INSTANCE;
                                        ANRTrace.a(4967);
                                        return unit;
                                    }
                                }, 10124);
                ANRTrace.a(23512);
                return listener;
            }

            @Override
            public VisibleItemScrollListener invoke() {
                ANRTrace.e(23511);
                VisibleItemScrollListener visibleItemScrollListener = createInstance();
                ANRTrace.a(23511);
                return visibleItemScrollListener;
            }
        });
        // Creates a single DelegateDialogFragment on first access through getDialog.
        this.dialog$delegate = LazyKt.lazy(new Function0<DelegateDialogFragment>() {
            @NonNull
            public final DelegateDialogFragment createDialog() {
                ANRTrace.e(5689);
                final DelegateDialogFragment delegate = new DelegateDialogFragment();
                ANRTrace.a(5689);
                return delegate;
            }

            @Override
            public DelegateDialogFragment invoke() {
                ANRTrace.e(5688);
                DelegateDialogFragment delegateDialogFragment = createDialog();
                ANRTrace.a(5688);
                return delegateDialogFragment;
            }
        });
    }

    /**
     * On long screens the logo gets a 29dp top margin and the footer is 98dp tall. Otherwise the
     * margin is 0 and the footer 78dp, so the footer is 20dp taller on long screens.
     */
    private void adjustHeaderMargins() {
        ANRTrace.e(34305);
        if (DeviceUtils.isLongScreen()) {
            ViewUtils2.setTopMargin(mViewBinding.backImageView, DeviceUtils.dpToPxInt(29.0F));
            ViewUtils2.setViewHeight(mViewBinding.footerView, DeviceUtils.dpToPxInt(98.0F));
        } else {
            ViewUtils2.setTopMargin(mViewBinding.backImageView, 0);
            ViewUtils2.setViewHeight(mViewBinding.footerView, DeviceUtils.dpToPxInt(78.0F));
        }
        ANRTrace.a(34305);
    }

    /**
     * Passes the currently visible list items to ModuleShowStateBinder with the flag false. It
     * runs on every scroll and is posted after content updates and on resume.
     */
    private void configureRecyclerView() {
        ANRTrace.e(34286);
        ViewUtils.dispatchVisibleItems(mViewBinding.rvContent, false, ModuleShowStateBinder.INSTANCE);
        ANRTrace.a(34286);
    }

    @NonNull
    public final DelegateDialogFragment getDialog() {
        ANRTrace.e(34284);
        DelegateDialogFragment delegateDialogFragment = (DelegateDialogFragment) dialog$delegate.getValue();
        ANRTrace.a(34284);
        return delegateDialogFragment;
    }

    /**
     * Every access goes through the lazy delegate, so the view model is created on the first call
     * and reused after that.
     */
    private SubscribeViewModel getSubscribeViewModelInstance() {
        ANRTrace.e(34273);
        SubscribeViewModel subscribeViewModel = (SubscribeViewModel) subscribeViewModel$delegate.getValue();
        ANRTrace.a(34273);
        return subscribeViewModel;
    }

    /**
     * Adds the startup dialogs to DialogManager in a fixed order. DailyOpenController is added
     * only when the subscribe-tip test is on. Because onResume's showFirstAvailable call runs
     * later, every controller is registered before any is shown.
     */
    private void registerDialogs() {
        ANRTrace.e(34301);
        dialogManager.addDialog(new ProtocolDialogHelper(this));
        dialogManager.addDialog(new UserDataPrivacyDialog(this));
        dialogManager.addDialog(new PermissionDialogHelper(this));
        dialogManager.addDialog(new SimpleDialogController(this));
        dialogManager.addDialog(new PushDeepLinkTask(this));
        dialogManager.addDialog(new DraftRecoverController(this));
        if (AbTestManager.INSTANCE.isSubscribeTipTest()) {
            currentDialog = new DailyOpenController(this);
            if (currentDialog != null) {
                dialogManager.addDialog(currentDialog);
            }
        }
        dialogManager.addDialog(new SubPayAttentionControl(this));
        dialogManager.addDialog(new VideoSaveDialogHelper(this));
        dialogManager.addDialog(new CrashFeedbackController(this));
        dialogManager.addDialog(new MemoryWarningDialog(this));
        dialogManager.addDialog(new OnlinePopupDialog(this));
        ANRTrace.a(34301);
    }

    /**
     * Builds the views and must run before observeViewModels. It sets the binding, inflates the
     * subscription bar when it applies and attaches all click listeners.
     */
    private void initViews() {
        ANRTrace.e(34283);
        LookMaterialRepository.INSTANCE.fetchUpdates();
        // Both corner-marker URLs are reset to empty strings each time the screen is created.
        SubscribeManager.setCornerMarkerCircleIcUrl("");
        SubscribeManager.setCornerMarkerSquareIcUrl("");

        mViewBinding = DataBindingUtil.setContentView(this, ResLAYOUT.activity_new_home);
        mHomeAnimateHelper = new HomeTitleBarAnimator(mViewBinding);
        adjustHeaderMargins();
        if (mOnLayoutChangeListener == null) {
            // The listener is created once and reused. On each layout it stores the root view
            // height as the long side and the decor view height as the max side for DeviceUtils.
            mOnLayoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    ANRTrace.e(2491);
                    DeviceUtils.setCachedScreenLongSide(mViewBinding.getRoot().getHeight());
                    DeviceUtils.setCachedScreenMaxSide(getWindow().getDecorView().getHeight());
                    ANRTrace.a(2491);
                }
            };
        }
        mViewBinding.getRoot().addOnLayoutChangeListener(mOnLayoutChangeListener);
        // Uses the same condition that makes updateBottomPadding reserve 150dp. The binding is
        // inflated without a parent here, and setupRecyclerView then passes it to HomeConfig
        // together with rrlAdsort.
        if (!SubscribeManager.isSubscribed() && SubscribeManager.isSubFeatureEnabled()) {
            adsorbentLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), ResLAYOUT.adsorbent_layout, null, false);
        }

        // Must run after the inflation above, because it creates adsorbHelper only when
        // adsorbentLayoutBinding is non-null.
        setupRecyclerView();
        mViewBinding.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ANRTrace.e(39949);
                AnalyticsAgent2.logSingleParamEvent("homesetting", "界面", "首页02");
                startActivity(new Intent(NewHomeActivity.this, SettingActivity.class));
                // Tapping settings while the red dot shows stores state 2 and hides the dot. The
                // grace-period observer shows the dot only in state 1, so it does not come back
                // after this.
                if (mViewBinding.vSettingRed.getVisibility() == View.VISIBLE) {
                    SubscribeManager.setHomeSubRedState(2);
                    ViewUtils.gone(mViewBinding.vSettingRed);
                }

                ANRTrace.a(39949);
            }
        });
        if (adsorbentLayoutBinding != null && adsorbentLayoutBinding.getRoot() != null) {
            adsorbentLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ANRTrace.e(28784);
                    // The source label sent to the subscription page depends on whether the helper
                    // is currently in floating-icon mode.
                    String source = adsorbHelper != null && adsorbHelper.isFloatingIcon() ? "首页悬浮icon订阅入口" : "首页默认订阅入口";
                    SpmCache.INSTANCE.put("source_click_position", "默认入口");
                    ProActivityLauncher.startPro(NewHomeActivity.this, source);
                    ANRTrace.a(28784);
                }
            });
        }
        mViewBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ANRTrace.e(13540);
                openMiniApp();
                ANRTrace.a(13540);
            }
        });

        mViewBinding.goCamera.setHighLight(true);
        mViewBinding.goCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ANRTrace.e(28922);
                openCamera();
                ANRTrace.a(28922);
            }
        });

        mViewBinding.bottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ANRTrace.e(23589);
                onBeautifyClicked();
                ANRTrace.a(23589);
            }
        });

        // The logo gets its click handler only when AppTools.isTestFeatureDisabled() returns true.
        // Otherwise image is null and no listener is set.
        final View image = AppTools.isTestFeatureDisabled() ? mViewBinding.backImageView : null;
        if (image != null) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ANRTrace.e(17917);
                    RouterDispatcher.INSTANCE.routeString(NewHomeActivity.this, "beautyplus://p_edit/f_bokeh_auto");
                    ((BaseDialog) getDialog()).showBokehDialog();
                    ANRTrace.a(17917);
                }
            });
        }

        // The refresh spinner's colour is 0xFFFB5986. A pull reloads online content, and the
        // spinner is stopped later by either the content observer or the refresh-fail observer.
        mViewBinding.srlRoot.setColorSchemeColors(new int[]{0xFFFB5986});
        mViewBinding.srlRoot.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                ANRTrace.e(34538);
                mContentViewModel.getRepository().loadOnlineHomeContent();
                ANRTrace.a(34538);
            }
        });

        // Shows the beta logo only when AppTools.isFeatureDisabled() returns true.
        if (AppTools.isFeatureDisabled()) {
            ImageView ivHomeLogoBeta = mViewBinding.ivHomeLogoBeta;
            ivHomeLogoBeta.setVisibility(View.VISIBLE);
            mViewBinding.ivHomeLogoBeta.setImageResource(ResDRAWABLE.common_logo_beta_circle_icon);
        }
        ANRTrace.a(34283);
    }

    /**
     * Needs mViewBinding and adsorbHelper from initViews. It obtains activity-scoped view models,
     * adds them as lifecycle observers, and wires every LiveData that drives the list, the
     * subscription bar and the settings red dot.
     */
    private void observeViewModels() {
        ANRTrace.e(34287);
        ViewModel viewModel = new ViewModelProvider(this).get(NewHomeViewModel.class);
        mViewModel = (NewHomeViewModel) viewModel;
        ViewModel viewModel2 = new ViewModelProvider(this).get(NewHomeContentViewModel.class);
        mContentViewModel = (NewHomeContentViewModel) viewModel2;
        getLifecycle().addObserver(mViewModel);
        getLifecycle().addObserver(mContentViewModel);

        mViewBinding.rvContent.addOnScrollListener(getVideoScrollListener());
        // The binder is registered before the observer, so the first emission can already be
        // mapped to items.
        moduleRegistry.register(ContentModule.class, ContentModuleBinder.INSTANCE);
        // Exposure is reported for every emission, including null, which reportModuleExposure
        // ignores. The list is replaced only when modules are present; an empty or missing module
        // list keeps the current items.
        mContentViewModel.getContentLiveData().observe(this, new Observer<ModuleTheme>() {
            @Override
            public final void onChanged(ModuleTheme moduleTheme) {
                ANRTrace.e(10894);
                reportModuleExposure(moduleTheme);
                updateBottomPadding();
                if (moduleTheme != null && moduleTheme.getModules() != null && !moduleTheme.getModules().isEmpty()) {
                    // Tracking keys are cleared before the new items are set, so exposure tracking
                    // starts fresh for the new list.
                    mContentViewModel.getTracker().clearTrackingKeys();
                    homeAdapter.setItems(moduleRegistry.add(moduleTheme.getModules()).drainItems(), false);

                    // The visibility dispatch is posted rather than run inline, so it runs after
                    // the current adapter update has been handled.
                    MainThread2.postToMain(new Runnable() {
                        @Override
                        public final void run() {
                            ANRTrace.e(29102);
                            configureRecyclerView();
                            ANRTrace.a(29102);
                        }
                    });
                }
                // The theme is applied whenever the value is non-null, even with no modules. A
                // missing logo or background colour falls back to -1, which as an ARGB int is
                // opaque white.
                if (moduleTheme != null) {
                    SwipeRefreshLayout swipeRefreshLayout = mViewBinding.srlRoot;
                    swipeRefreshLayout.setRefreshing(false);
                    GlideProxy.createBuilder(NewHomeActivity.this).load(moduleTheme.getLogoNew()).placeholder(ResDRAWABLE.home_beautyplus_logo).into(mViewBinding.backImageView);
                    mViewBinding.menuIcon.setTextColor(moduleTheme.getLogoColor() != null ? ViewUtils.toColor(moduleTheme.getLogoColor()) : -1);
                    mViewBinding.getRoot().setBackgroundColor(moduleTheme.getBackgroundColor() != null ? ViewUtils.toColor(moduleTheme.getBackgroundColor()) : -1);
                }
                ANRTrace.a(10894);
            }
        });
        // A failed refresh only stops the spinner; the posted value is not read.
        mContentViewModel.getRefreshFailLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean aBoolean) {
                ANRTrace.e(21304);
                SwipeRefreshLayout swipeRefreshLayout = mViewBinding.srlRoot;
                swipeRefreshLayout.setRefreshing(false);
                ANRTrace.a(21304);
            }
        });

        getLifecycle().addObserver(getSubscribeViewModelInstance());
        // Subscribed users skip initialisation, but the observers below are still attached.
        if (!SubscribeManager.isSubscribed()) {
            getSubscribeViewModelInstance().setTrackSuccessEnabled(false);
            getSubscribeViewModelInstance().initialize(true);
        }
        // The trial period is the yearly free-trial period when it is positive, otherwise 0. For
        // new-discount users the time left is the deadline minus now. For example, a deadline one
        // hour ahead passes 3600000 to startCountDown, and a deadline already past gives a
        // negative value that shows 0:00:00.
        getSubscribeViewModelInstance().getPriceInfoLiveData().observe(this, new Observer<SubPriceInfo>() {
            @Override
            public void onChanged(@NonNull SubPriceInfo subPriceInfo) {
                ANRTrace.e(11225);
                SubscribeInfo instance = SubscribeInfo.Companion.getInstance();
                instance.setPeriod(subPriceInfo.getYearlyFreeTrialPeriod() > 0 ? subPriceInfo.getYearlyFreeTrialPeriod() : 0);
                String savingPercent = getSubscribeViewModelInstance().getSavingPercent();
                if (!TextUtils.isEmpty(savingPercent)) {
                    // The saving percent is formatted into the t_save string and stored through
                    // setProductId, then shown as the bar's subscribe-off text.
                    SubscribeInfo.Companion.getInstance().setProductId(NewHomeActivity.this.getString(ResSTRING.t_save, savingPercent));
                    if (adsorbHelper != null) {
                        adsorbHelper.setSubsOffText(SubscribeInfo.Companion.getInstance().getProductId());
                    }
                }
                if (subPriceInfo.getUserType() == SubUserType.USER_TYPE_NEW_DISCOUNT) {
                    startCountDown(subPriceInfo.getUserType().getDiscountDeadLine() - System.currentTimeMillis());
                    SubscribeInfo.Companion.getInstance().setLevel(25);
                    SubscribeInfo.Companion.getInstance().setExpireTime(subPriceInfo.getUserType().getDiscountDeadLine());
                }
                // A positive trial period, for example 7, fills t_days_free_trial with "7" as the
                // title shown when there is no discount.
                if (SubscribeInfo.Companion.getInstance().getPeriod() > 0) {
                    if (adsorbHelper != null) {
                        adsorbHelper.setNoOffTitle(NewHomeActivity.this.getString(ResSTRING.t_days_free_trial, String.valueOf(SubscribeInfo.Companion.getInstance().getPeriod())));
                    }
                }
                ANRTrace.a(11225);
            }
        });
        getSubscribeViewModelInstance().getSubscribedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean aBoolean) {
                ANRTrace.e(42173);
                updateBottomPadding();
                ANRTrace.a(42173);
            }
        });
        // Handles config updates. An empty banner-bottom text counts as no text. A positive
        // remaining time sets the expire time to now plus that time and restarts the count-down,
        // replacing any timer the price observer started.
        getSubscribeViewModelInstance().getConfigLiveData().observe(this, new Observer<Config>() {
            @Override
            public final void onChanged(Config config) {
                ANRTrace.e(31144);
                if (config == null) {
                    SubscribeInfo.Companion.getInstance().getExpireTime();
                }
                String verticalText = config != null ? config.getHomepageBannerBottom() : null;
                if (verticalText != null) {
                    if (verticalText.length() == 0) {
                        verticalText = null;
                    }
                    if (verticalText != null) {
                        SubscribeInfo.Companion.getInstance().setProductName(verticalText);
                        if (adsorbHelper != null) {
                            adsorbHelper.setCornerMarkerText(verticalText);
                        }
                        if (adsorbHelper != null) {
                            adsorbHelper.refreshSubsPic();
                        }
                    }
                }
                //获取实时倒计时时间
                if (config != null) {
                    Long remainingMillis = SubsConfigManager.INSTANCE.getRemainingMillis(config);
                    if (remainingMillis.longValue() > 0) {
                        long longValue = remainingMillis.longValue();
                        SubscribeInfo.Companion.getInstance().setExpireTime(System.currentTimeMillis() + longValue);
                        startCountDown(longValue);
                    }
                }
                ANRTrace.a(31144);
            }
        });
        // The settings red dot shows only during a grace period while the stored red state is 1; a
        // null value or any other state hides it.
        GmsManager.Companion.getInstanceLazy().getPurchaseInfoLiveData().observe(this, new Observer<SubGracePeriod>() {
            @Override
            public final void onChanged(SubGracePeriod gracePeriod) {
                ANRTrace.e(19166);
                if (gracePeriod != null && gracePeriod.isGracePeriod() && SubscribeManager.getHomeSubRedState() == 1) {
                    ViewUtils.visible(mViewBinding.vSettingRed);
                } else {
                    ViewUtils.gone(mViewBinding.vSettingRed);
                }
                ANRTrace.a(19166);
            }
        });
        // When both flags hold, a Handler on the creating (main) thread waits 10 s and then starts
        // a 30 s count-down with level 45, an expire time 30 s ahead and the text "45%".
        if (AppTools.isTestFeatureDisabled() && AppSettings.isShowDiscount()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ANRTrace.e(31872);
                    startCountDown(30 * 1000L);
                    SubscribeInfo.Companion.getInstance().setLevel(45);
                    SubscribeInfo.Companion.getInstance().setExpireTime(System.currentTimeMillis() + 30 * 1000L);
                    if (adsorbHelper != null) {
                        adsorbHelper.setOffText("45%");
                    }
                    ANRTrace.a(31872);
                }
            }, 10 * 1000);
        }
        CameraArIconFrontView.Companion.preloadArIcon();
        ANRTrace.a(34287);
    }

    /**
     * CostTimer is reset first, and each later logElapsed marks the end of one step. AR material
     * is requested when either AR pull flag is off, filter data is pulled only if not yet loaded,
     * and an extra event is logged for new users whose language is "en".
     */
    private void openCamera() {
        ANRTrace.e(34288);
        ApmEventReporter.getInstance().getOpenCameraTracker().start();
        CostTimer.getInstance().reset();
        CostTimer.getInstance().logElapsed("点击进入相机。");
        GoFunctionUtils.openCameraNewTaskIfEnabled(this);
        CostTimer.getInstance().logElapsed("go2Camera");
        if (!ArMaterialConfig.isPullArOnOff(this) || !ArMaterialConfig.isPullArMaterial(this)) {
            new ArRequestTask(this).execute();
        }
        if (!NewBeautyFilterManager.Companion.getInstance().isOnlineDataLoaded()) {
            NewBeautyFilterManager.Companion.getInstance().pullFilterData();
        }
        CostTimer.getInstance().logElapsed("api pull");
        FirebaseAgent.logEvent(NewHomeActivity.this, "home_to_selfie");
        AnalyticsAgent2.logSimpleEvent("home_clk_selfie");
        CostTimer.getInstance().logElapsed("firebase log event");
        AppsFlyerController.logEvent2(NewHomeActivity.this,"self_protrait");
        CostTimer.getInstance().logElapsed("AppsFlyerController");
        if (AppSettings.isNewUser(NewHomeActivity.this) && Intrinsics.areEqual(LanguageUtil.getLanguage(this), "en")) {
            FirebaseAgent.logEvent(NewHomeActivity.this, "new_user_homepage_selfie");
        }
        ANRTrace.a(34288);
    }

    /**
     * Setting isLaunchMiniApp here makes the following onPause clear the content view model's
     * banner actions.
     */
    private void openMiniApp() {
        ANRTrace.e(34290);
        mViewBinding.tvGoMini.setDuplicateParentStateEnabled(true);
        isLaunchMiniApp = true;
        MiniAppActivity.launchWithBottomState(this, 0, true);
        AnalyticsAgent2.logSimpleEvent("home_miniapp_clk");
        ANRTrace.a(34290);
    }

    /**
     * Makes sure filter data is requested and ads are preloaded before the album opens.
     */
    private void onBeautifyClicked() {
        ANRTrace.e(34289);
        if (!NewBeautyFilterManager.Companion.getInstance().isOnlineDataLoaded()) {
            NewBeautyFilterManager.Companion.getInstance().pullFilterData();
        }
        mViewModel.preloadAds();
        TextView textView = mViewBinding.tvGoAlbum;
        textView.setDuplicateParentStateEnabled(mHomeAnimateHelper.isTitleBarVisible());
        BpAlbumJumpRouter.INSTANCE.openAlbumHome(this);
        AnalyticsAgent2.logSimpleEvent("home_clk_beautify");
        ANRTrace.a(34289);
    }

    /**
     * Attaches the adapter, layout manager, item decoration and scroll listeners to rvContent, and
     * tunes view recycling.
     */
    private void setupRecyclerView() {
        ANRTrace.e(34285);
        final RecyclerView recyclerView = mViewBinding.rvContent;
        recyclerView.setAdapter(homeAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                ANRTrace.e(8787);
                final RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                if (viewHolder != null) {
                    int position = viewHolder.getAdapterPosition();
                    if (position == 0) {
                        final Object item = NewHomeActivity.this.homeAdapter.getItemKey(position);
                        if (item instanceof ContentModule) {
                            if (((ContentModule) item).getType() != null && ((ContentModule) item).getType().intValue() == 1) {
                                rect.top = 0;
                            } else {
                                rect.top = HomeItemStyle.INSTANCE.getBannerHeight();
                            }
                        }
                    } else {
                        rect.top = 0;
                    }
                }
                rect.bottom = HomeItemStyle.INSTANCE.getTopSpacing();
                ANRTrace.a(8787);
            }
        });

        // Each scroll dispatches visible items again and lets the title-bar animator react to the
        // new offset.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i1) {
                ANRTrace.e(20019);
                configureRecyclerView();
                mHomeAnimateHelper.onRecyclerViewScrolled(recyclerView);
                ANRTrace.a(20019);
            }
        });

        if (adsorbentLayoutBinding != null) {
            // HomeConfig takes the container, the bar binding and the value 2, and is also added
            // as a scroll listener so it sees list movement.
            adsorbHelper = new HomeConfig(mViewBinding.rrlAdsort, adsorbentLayoutBinding, 2);
            recyclerView.addOnScrollListener(adsorbHelper);
        }

        // With a view cache of 0, off-screen holders go straight to the shared pool. The pool
        // keeps up to 10 per listed type, keyed by class hashCode, so these limits take effect
        // only for view types the adapter reports with those same keys.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(HomeArModuleVH.class.hashCode(), 10);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(HomeAr2ModuleVH.class.hashCode(), 10);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(HomeFilterModuleVH.class.hashCode(), 10);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(HomeFilter2ModuleVH.class.hashCode(), 10);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(HomeBannerModuleVH.class.hashCode(), 10);

        // Change animations are turned off when the animator supports them, so updated items are
        // rebound in place without a cross-fade.
        final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        final SimpleItemAnimator itemAnimatorBak = (SimpleItemAnimator) ((itemAnimator instanceof SimpleItemAnimator) ? itemAnimator : null);
        if (itemAnimatorBak != null) {
            itemAnimatorBak.setSupportsChangeAnimations(false);
        }
        ANRTrace.a(34285);
    }

    /**
     * Shows the mini-app red point if any code in the list is enabled; the list currently holds
     * only "Premium".
     */
    private void updateMiniAppRedPoint() {
        ANRTrace.e(34303);
        String[] premiumCtrlCodes = new String[]{"Premium"};
        boolean showRedPoint = false;
        int length = premiumCtrlCodes.length;
        for (int i = 0; i < length; i++) {
            if (AppSettings.isPremiumKeyEnabled(premiumCtrlCodes[i])) {
                showRedPoint = true;
                break;
            }
        }
        if (showRedPoint) {
            mViewBinding.miniappRedPoint.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.miniappRedPoint.setVisibility(View.GONE);
        }
        ANRTrace.a(34303);
    }

    /**
     * External setter for the flag that onPause sets and onResume consumes.
     */
    public final void setPaused(boolean z) {
        ANRTrace.e(34295);
        paused = z;
        ANRTrace.a(34295);
    }

    public final void setHeroAnim(@Nullable ObjAnim objAnim) {
        ANRTrace.e(34280);
        heroAnim = objAnim;
        ANRTrace.a(34280);
    }

    public final void setHeaderAlpha(float f) {
        ANRTrace.e(34282);
        headerAlpha = f;
        ANRTrace.a(34282);
    }

    /**
     * When returning to this page, replaces the top SPM model with one for this activity and page
     * "1007".
     */
    @Override
    protected void onReturnToPage() {
        ANRTrace.e(34300);
        PositionModel p = new PositionModel();
        p.setPageId(NewHomeActivity.class.getSimpleName());
        p.setPageObject(this);
        p.setPage("1007");
        SPMManager.Companion.getInstance().replaceTopModel(p);
        ANRTrace.a(34300);
    }

    public void clearViewCache() {
        ANRTrace.e(34333);
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(34333);
    }

    /**
     * Looks the view up once and then serves it from the map. A null result is also stored, but
     * because a null entry cannot be told apart from a missing one, that id is looked up again on
     * the next call.
     */
    public View findCachedViewById(int i) {
        ANRTrace.e(34332);
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        ANRTrace.a(34332);
        return view;
    }

    @Nullable
    public final ObjAnim getHeroAnimInstance() {
        ANRTrace.e(34279);
        ObjAnim objAnim = heroAnim;
        ANRTrace.a(34279);
        return objAnim;
    }

    /**
     * Pushes a page-enter model for this activity with page "1007".
     */
    @Override
    protected void reportPageView() {
        ANRTrace.e(34299);
        PositionModel p = new PositionModel();
        p.setPageId(NewHomeActivity.class.getSimpleName());
        p.setPageObject(this);
        p.setPage("1007");
        SPMManager.Companion.getInstance().onPageEnter(p);
        ANRTrace.a(34299);
    }

    public final float getHeaderAlpha() {
        ANRTrace.e(34281);
        float f = headerAlpha;
        ANRTrace.a(34281);
        return f;
    }

    @NonNull
    public final VisibleItemScrollListener getVideoScrollListener() {
        ANRTrace.e(34274);
        VisibleItemScrollListener visibleItemScrollListener = (VisibleItemScrollListener) videoScrollListener$delegate.getValue();
        ANRTrace.a(34274);
        return visibleItemScrollListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ANRTrace.e(34278);
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the subscription view model after the base class has
        // handled it.
        getSubscribeViewModelInstance().onActivityResult(requestCode, resultCode, data);
        ANRTrace.a(34278);
    }

    /**
     * Back is ignored while a video plays. If the list is scrolled more than 10 px it scrolls to
     * the top instead. Only at the top does it leave, and then it clears the SIM country cache and
     * prints any exception without rethrowing.
     */
    @Override
    public void onBackPressed() {
        ANRTrace.e(34293);
        if (XPlayer.PlayerState.isPlaying()) {
            ANRTrace.a(34293);
            return;
        }
        if (mViewBinding.rvContent.computeVerticalScrollOffset() > 10) {
            scrollToTop();
            ANRTrace.a(34293);
            return;
        }
        super.onBackPressed();
        try {
            LocationUtils.clearSimCountryCache();
        } catch (Exception e) {
            Debug.printThrowable(e);
        }
        ANRTrace.a(34293);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.e(34275);
        // Notch adaptation is applied before super.onCreate and before any content view is set.
        NotchHelper.getInstance().adapt(this);
        super.onCreate(savedInstanceState);
        XRepository.INSTANCE.notifyRepositories(2);
        initViews();
        observeViewModels();
        // Dialogs are registered only after views and observers exist, and onResume is where the
        // first one is shown.
        registerDialogs();
        EventBus.getDefault().register(this);
        AbTestManager.INSTANCE.prefetch(ABTestDataEnum.V2_HOME_STARTUP_REF, ABTestDataEnum.V2_HOME_STARTUP_TEST);
        ANRTrace.a(34275);
    }

    /**
     * Undoes the onCreate registrations and stops the timer, so no timer callback or EventBus
     * event reaches the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        ANRTrace.e(34298);
        super.onDestroy();
        if (mOnLayoutChangeListener != null) {
            mViewBinding.getRoot().removeOnLayoutChangeListener(mOnLayoutChangeListener);
        }
        ApmEventReporter.getInstance().getParams();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;

        ANRTrace.a(34298);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        ANRTrace.e(34277);
        // The back key sends the task to the background instead of finishing, unless the intent
        // carries start_main_process equal to 8887. Returning true consumes the key here.
        if (keyCode == KeyEvent.KEYCODE_BACK && getIntent().getIntExtra("start_main_process", 0) != 8887) {
            moveTaskToBack(true);
            skipStartUp = true;
            ANRTrace.a(34277);
            return true;
        }
        boolean onKeyDown = super.onKeyDown(keyCode, event);
        ANRTrace.a(34277);
        return onKeyDown;
    }

    /**
     * setIntent makes later getIntent calls, such as the one in onKeyDown, see the new extras. A
     * tag of 1 reapplies the app language, relabels the fixed texts and rebinds every adapter
     * item.
     */
    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        ANRTrace.e(34291);
        super.onNewIntent(intent);
        setIntent(intent);
        SPMManager.Companion.getInstance().clearStack();
        reportPageView();
        boolean isTaskBar = intent != null && intent.getIntExtra("tag", 0) == 1;
        if (isTaskBar) {
            LanguageConfig.Instance.updateAppLanguage(this);
            mViewBinding.tvGoAlbum.setText(ResSTRING.home_new_pic_edit);
            mViewBinding.tvGoMini.setText(ResSTRING.mini_app);
            if (adsorbentLayoutBinding != null) {
                adsorbentLayoutBinding.tvNoOffFreeTry.setText(ResSTRING.sub_7_day_try);
                adsorbentLayoutBinding.tvNoOffTitle.setText(ResSTRING.beauty_plus_premium);
                adsorbentLayoutBinding.tvNoOffFreeTrySubtitle.setText(ResSTRING.beauty_plus_premium);
                adsorbentLayoutBinding.tvSubsOffBottom.setText(ResSTRING.beauty_plus_premium);
            }
            this.homeAdapter.refreshAll();
        }
        ANRTrace.a(34291);
    }

    /**
     * Marks the screen paused, cancels the daily dialog, clears tracking keys, reports the time
     * spent since the last resume and runs the video listener's visibility check.
     */
    @Override
    protected void onPause() {
        ANRTrace.e(34297);
        super.onPause();
        paused = true;
        if (isLaunchMiniApp) {
            isLaunchMiniApp = false;
            mContentViewModel.clearBannerActions();
        }
        if (currentDialog != null) {
            currentDialog.cancel();
        }

        mContentViewModel.getTracker().clearTrackingKeys();

        AnalyticsAgent2.logPageStop("homepage");
        AnalyticsAgent2.logSingleParamEvent("home_page_time", "time", String.valueOf(timeLog.getElapsed()));
        getVideoScrollListener().checkVisibleItems();
        ANRTrace.a(34297);
    }

    /**
     * Resets the SPM stack so this page is its only entry after a restart.
     */
    @Override
    protected void onRestart() {
        ANRTrace.e(34292);
        super.onRestart();
        PositionModel p = new PositionModel();
        p.setPageId(NewHomeActivity.class.getSimpleName());
        p.setPageObject(this);
        p.setPage("1007");
        SPMManager.Companion spmManager = SPMManager.Companion;
        spmManager.getInstance().clearStack();
        spmManager.getInstance().pushModel(p);
        ANRTrace.a(34292);
    }

    @Override
    protected void onResume() {
        ANRTrace.e(34296);
        // The first available dialog is offered only on the first resume or after the activity was
        // stopped, not after a plain pause. This happens before super.onResume.
        if (stopped || isFirstResume()) {
            ViewUtils.log(">>>>>>>onResume pickOneToShow>>>>>>>", "dev");
            dialogManager.showFirstAvailable();
        }
        // The subscription state may have changed elsewhere, so padding and bar visibility are
        // recomputed on every resume.
        updateBottomPadding();
        super.onResume();
        // Exposure is re-reported only when returning from onPause, using the content already held
        // in the LiveData.
        if (paused) {
            paused = false;
            reportModuleExposure(mContentViewModel.getContentLiveData().getValue());
        }
        HomeDeepLinkAnalyze.Companion.getInstance().reset();
        HomeDeepLinkAnalyze.Companion.getInstance().clearRoute();
        // Posted so that visible items are dispatched after the resume pass, as is done after
        // content updates.
        MainThread2.postToMain(new Runnable() {
            @Override
            public final void run() {
                ANRTrace.e(8089);
                configureRecyclerView();
                ANRTrace.a(8089);
            }
        });
        updateMiniAppRedPoint();
        timeLog.start();
        HomeOptimizeTimer.getInstance().logMethodTime("NewHomeActivity.onResume");
        HomeOptimizeTimer.getInstance().logTotalCost();

        getVideoScrollListener().checkFullyVisibleItems();
        ANRTrace.a(34296);
    }

    @Override
    protected void onStart() {
        ANRTrace.e(34276);
        super.onStart();
        // Clears the flag that onKeyDown set when the task was moved to the background.
        if (skipStartUp) {
            skipStartUp = false;
        }
        ANRTrace.a(34276);
    }

    public final boolean isPaused() {
        ANRTrace.e(34294);
        boolean z = paused;
        ANRTrace.a(34294);
        return z;
    }

    /**
     * Acts only while resumed, not finishing and with no dialog showing. Without attribution data
     * it shows dialog 5 only when the conversion data marks a first launch; with attribution data
     * it always shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOnelinkEvent(@NonNull AppsFlyerController.AttributionEvent onelink) {
        ANRTrace.e(34309);
        if (isResumed2() && !isFinishing() && !dialogManager.hasVisibleDialog()) {
            if (AppsFlyerController.attributionData == null) {
                Map conversionData = AppsFlyerController.conversionData;
                if (conversionData != null && Intrinsics.areEqual(conversionData.get("is_first_launch"), Boolean.TRUE)) {
                    ViewUtils.log(">>>>>>>onOnelinkEvent pickOneToShow>>>>>>>", "dev");
                    dialogManager.showDialog(5, false);
                }
            } else {
                ViewUtils.log(">>>>>>>onOnelinkEvent pickOneToShow>>>>>>>", "dev");
                dialogManager.showDialog(5, false);
            }
        }
        ANRTrace.a(34309);
    }

    /**
     * Receives every String event posted on the default EventBus and reacts only to
     * NOTIFY_REFRESH_EVENT, refreshing the mini-app red point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshEvent(@NonNull String str) {
        ANRTrace.e(34302);
        if (!isFinishing()) {
            if (Intrinsics.areEqual("NOTIFY_REFRESH_EVENT", str)) {
                updateMiniAppRedPoint();
            }
        }
        ANRTrace.a(34302);
    }

    /**
     * Null and empty ids are skipped. A numeric id is parsed and passed to
     * AbTestManager.isTestEnabled with true, so "1203" becomes 1203, while "abc" throws
     * NumberFormatException and no call is made.
     */
    public final void reportContentId(@Nullable String str) {
        ANRTrace.e(34311);
        if (str != null) {
            if (TextUtils.isEmpty(str)) {
                str = null;
            }
            if (str != null) {
                try {
                    AbTestManager.INSTANCE.isTestEnabled(Integer.parseInt(str), true);
                } catch (Exception e) {
                    // ids that are not numeric are skipped
                }
            }
        }
        ANRTrace.a(34311);
    }

    /**
     * For each module it reports the AB codes of its articles, materials and slideshow items in
     * that order, then its banner's code. A null theme, null module list or null sub-list is
     * skipped, and a null banner passes null, which reportContentId ignores.
     */
    public final void reportModuleExposure(@Nullable ModuleTheme moduleTheme) {
        List list;
        ANRTrace.e(34310);
        if (moduleTheme != null && (list = moduleTheme.getModules()) != null) {
            for (ContentModule contentModule : (Iterable<ContentModule>) list) {
                final List articleList = contentModule.getArticleList();
                if (articleList != null) {
                    for (ArticleItem articleItem : (Iterable<ArticleItem>) articleList) {
                        reportContentId(articleItem.getAbCode());
                    }
                }
                List materialList = contentModule.getMaterialList();
                if (materialList != null) {
                    for (ThemeItem themeItem : (Iterable<ThemeItem>) materialList) {
                        reportContentId(themeItem.getAbCode());
                    }
                }
                List slideshowList = contentModule.getSlideshowList();
                if (slideshowList != null) {
                    for (HomeBanner homeBanner : (Iterable<HomeBanner>) slideshowList) {
                        reportContentId(homeBanner.getAbCode());
                    }
                }
                final BaseEntity banner = contentModule.getBanner();
                reportContentId(banner != null ? banner.getAbCode() : null);
            }
        }
        ANRTrace.a(34310);
    }

    /** The activity's view binding, for its video scroll handler outside this class. */
    static ActivityNewHomeBinding getViewBinding(NewHomeActivity activity) {
        return activity.mViewBinding;
    }

    /**
     * Holds nothing itself. The constructor taking DefaultConstructorMarker exists only so the
     * static initializer can build it with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // Creates the single Companion instance when the class is loaded.
        ANRTrace.e(34312);
        Companion = new Companion(null);
        ANRTrace.a(34312);

    }
}
