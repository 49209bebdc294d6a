/*
 * Runs a first-launch onboarding screen: a sequence of pages, each pairing a video with a title,
 * an icon and a background, followed by a subscription page with a price line, a banner carousel
 * and purchase, restore and close actions. onCreate reads the sub-page mode flag, binds the
 * layout, sizes the views, wires listeners and starts observing two activity-scoped view models.
 * The country result from BoardingViewModel builds the page queue, and each tap on the bottom
 * button takes the next page from it until the queue runs dry. The activity then shows the
 * subscription page, or goes home if the user already subscribes. Price, purchase and restore
 * results arrive as LiveData from SubscribeViewModel and drive the text, the dialogs and the
 * navigation home.
 */
package com.elrovio.beautyplus.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.agreement.AgreementUrls;
import com.elrovio.beautyplus.databinding.ActivityNewOnBoardingBinding;
import com.elrovio.beautyplus.onboarding.model.OnboardingPage;
import com.elrovio.beautyplus.onboarding.model.VideoNode;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.billing.activity.SubscribeViewModel;
import com.elrovio.billing.bean.SubPriceInfo;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.statistics.AbTestManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AppTools;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.NotchUtils;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PrivacyUtil;
import com.elrovio.widget.RotateLoadingView;
import com.elrovio.widget.VideoPlayComponent;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.DialogClickListener;
import com.elrovio.widget.infiniteview.InfinitePageRecyclerView;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.SpmCache;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.res.ANRTrace;
import com.res.provider.ResANIM;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.functions.Function0;

import app.settings.AppSettings;
import app.settings.SubscribeManager;
import app.toast.ToastUtils;
import framework.dialog.BaseDialog;
import app.core.context.AppContext;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Activity for the onboarding and subscription flow; every method below that reads viewBinding
 * needs onCreate to have set it first, or it throws an uninitialized-property exception.
 */
public final class NewOnBoardingActivity
  extends BaseActivity
{

  /**
   * Intent extra read in onCreate; when true, the video pages are skipped and the subscription
   * page is shown as soon as the country result arrives.
   */
  @NonNull
  public static final String EXTRA_SUBPAGE_MODE = "EXTRA_SUBPAGE_MODE";
  /**
   * Single instance created in the static initializer; it carries no state of its own.
   */
  public static final Companion Companion;
  
  private ActivityNewOnBoardingBinding viewBinding;

  /** The page's binding, for its scroll runnable outside this class. */
  static ActivityNewOnBoardingBinding getBinding(NewOnBoardingActivity activity) {
    return activity.viewBinding;
  }
  /**
   * Created on first getValue through an activity-scoped ViewModelProvider, so every call to
   * getSubViewModel returns the same instance for this activity.
   */
  private final Lazy subViewModel;
  /**
   * Lazily created in the same way; it holds the page queue and the country lookup.
   */
  private final Lazy boardingViewModel;
  /**
   * Copied from the EXTRA_SUBPAGE_MODE intent extra in onCreate before anything reads it; it picks
   * the SPM page code and sub_tag and lets the country observer jump straight to the subscription
   * page.
   */
  private boolean subPageMode;
  /**
   * Set once in showSubPage and never cleared; it keeps showSubPage from running twice, lets back
   * and price updates act on the subscription page, and gates impression logging.
   */
  private boolean subPageShown;
  /**
   * Cleared when a web page is opened from here and set again in onStart after trackPageImpression
   * runs, so coming back from the privacy or agreement page logs no second impression.
   */
  private boolean pageActive;
  /**
   * Item views for adapter positions 0, 2 and 1 of the banner list, captured by the scroll
   * listener; the intro animation moves the side ones apart, and each stays null until its holder
   * exists.
   */
  private View leftBannerView;
  private View rightBannerView;
  private View centerBannerView;
  /**
   * Lazily created map from view id to view, used only by findCachedViewById and clearViewCache.
   */
  private HashMap viewCache;

  static
  {
    ANRTrace.e(10629);
    Companion = new Companion(null);
    ANRTrace.a(10629);
  }

  /**
   * Registers the two view-model factories as lazy values, so no ViewModelProvider call happens
   * until a getter first needs the model, which is after the activity exists.
   */
  public NewOnBoardingActivity() {
    final class SubViewModelInit
      extends Lambda
      implements Function0
    {
      final NewOnBoardingActivity activity;
      SubViewModelInit(NewOnBoardingActivity activity) {
        super(0);
        this.activity = activity;
      }
      
      @NonNull
      public final SubscribeViewModel createModel() {
        ANRTrace.e(34354);
        SubscribeViewModel model = (SubscribeViewModel)new ViewModelProvider(activity).get(SubscribeViewModel.class);
        ANRTrace.a(34354);
        return model;
      }
      public Object invoke() {
        ANRTrace.e(34353);
        final SubscribeViewModel model = createModel();
        ANRTrace.a(34353);
        return model;
      }
    }
    // The factory keeps a reference to this activity and passes it to ViewModelProvider when the
    // value is first read.
    this.subViewModel = LazyKt.lazy(new SubViewModelInit(this));
    
    final class BoardingViewModelInit
      extends Lambda
      implements Function0
    {
      final NewOnBoardingActivity activity;
      
      BoardingViewModelInit(NewOnBoardingActivity activity) {
        super(0);
        this.activity = activity;
      }
      
      @NonNull
      public final BoardingViewModel createModel() {
        ANRTrace.e(41575);
        BoardingViewModel model = (BoardingViewModel)new ViewModelProvider(activity).get(BoardingViewModel.class);
        ANRTrace.a(41575);
        return model;
      }
      public Object invoke() {
        ANRTrace.e(41574);
        final BoardingViewModel model = createModel();
        ANRTrace.a(41574);
        return model;
      }
    }
    this.boardingViewModel = LazyKt.lazy(new BoardingViewModelInit(this));
    
    // Starts true so the first onStart after the subscription page appears can log an impression.
    this.pageActive = true;
  }
  
  private final BoardingViewModel getBoardingViewModel() {
    ANRTrace.e(10612);
    BoardingViewModel model = (BoardingViewModel)this.boardingViewModel.getValue();
    ANRTrace.a(10612);
    return model;
  }
  
  private final SubscribeViewModel getSubViewModel() {
    ANRTrace.e(10611);
    SubscribeViewModel model = (SubscribeViewModel)this.subViewModel.getValue();
    ANRTrace.a(10611);
    return model;
  }
  
  /**
   * Leaves onboarding for the home screen; the back button, the close icon, a finished purchase, a
   * full restore and a subscriber who runs out of pages all end here.
   */
  private final void navigateHome() {
    ANRTrace.e(10623);
    // The three settings are written before the home activity starts, so they already hold their
    // new values when it reads them.
    AppSettings.setShowOnboardSubTime(System.currentTimeMillis());
    AppSettings.setUpgradeSubPage(false);
    AppSettings.setShowOnBoardingNew(false);
    Intent intent = new Intent((Activity) this, NewHomeActivity.class);
    intent.addFlags(603979776);
    ((Activity) this).startActivity(intent);
    // finish also records that the SPM leave event is skipped, clears SpmCache and releases the
    // subscription view model; the slide-out transition is set after it so it applies to this
    // activity's exit.
    finish();
    ((Activity) this).overridePendingTransition(0, ResANIM.slide_out_to_bottom);
    ANRTrace.a(10623);
  }
  
  /**
   * Moves to the next onboarding page, or ends the page sequence; each page is removed from the
   * queue as it is shown, so repeated taps step through it in order.
   */
  private final void goNext() {
    ANRTrace.e(10626);
    OnboardingPage page;
    ActivityNewOnBoardingBinding binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    // When isAnimationFinished() returns true (the video is still busy), this tap is spent on the player and no page is consumed.
    // Only a later tap moves on to the next page.
    if(binding.videoTransformView.isAnimationFinished()) {
      ANRTrace.a(10626);
      return;
    }
    
    // pollNextPage both returns and removes the page; null means the queue built by buildPages is
    // empty.
    page = getBoardingViewModel().pollNextPage();
    if(page == null) {
      // no pages left: subscribers go home, others see the subscription page
      if(SubscribeManager.isSubscribed()) {
        navigateHome();
        ANRTrace.a(10626);
        return;
      } else {
        showSubPage();
        ANRTrace.a(10626);
        return;
      }
    }
      
    // The page's video starts with its transition, and the text, icon and background for the same
    // page are applied by GoNextAction.
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    final class GoNextAction
      extends Lambda
      implements Function0
    {
      
      /**
       * The page just removed from the queue; runGoNext reads its first node, so every page needs
       * at least one node or get(0) throws.
       */
      final OnboardingPage gallery;
      final NewOnBoardingActivity activity;
      GoNextAction(NewOnBoardingActivity activity, OnboardingPage gallery) {
        super(0);
        this.activity = activity;
        this.gallery = gallery;
      }
      
      public Object invoke() {
        ANRTrace.e(17705);
        runGoNext();
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(17705);
        return unit;
      }
      
      public final void runGoNext() {
        ANRTrace.e(17706);
        // The first node supplies the icon shown when the page opens; later nodes are swapped in
        // by the progress listener as the video plays.
        Object o1 = gallery.getNodes().get(0);
        Intrinsics.checkNotNullExpressionValue(o1, "gallery.videoNodes[0]");
        final VideoNode node = (VideoNode) o1;
        activity.viewBinding.newTextPageView.showTextPage(gallery.getTitle(), gallery.getContent());
        activity.viewBinding.iconFontTransView.setIconFontResWithAnim(node.getIconFontRes());
        activity.viewBinding.imageTransformationView.setImageWithAnim(gallery.getBackground());
        ANRTrace.a(17706);
      }
    }
    // The text, icon and background update in the callback passed to startPlayVideoWithAnim rather than right
    // away, so they change together with the new video.
    binding.videoTransformView.startPlayVideoWithAnim(page.getVideoPath(), new GoNextAction(this, page));
    
    ANRTrace.a(10626);
    return;
  }
  
  /**
   * Wires every control on the screen; the bottom frame acts both as the next-page button and as
   * the buy button, depending on whether firstAutoFitTextView is visible.
   */
  private final void setupListeners() {
    ANRTrace.e(10620);
    ActivityNewOnBoardingBinding binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    TextView view = binding.firstAutoFitTextView;
    Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.tvSub");
    // Default button text; bindSubPrice may later swap it for the free-trial text.
    view.setText(ViewUtils.getString(ResSTRING.t_continue));
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    binding.frameLayout.setOnClickListener(new OnClickListener() {
      @Override 
      public final void onClick(View v) {
        ANRTrace.e(40667);
        // Repeated clicks within the debouncer's window are dropped, so a double tap cannot skip
        // two pages or start two purchases.
        if(ClickDebouncer.isRepeatClick()) {
          ANRTrace.a(40667);
          return;
        }
        TextView view = NewOnBoardingActivity.this.viewBinding.firstAutoFitTextView;
        Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.tvSub");
        // Visibility 0 is View.VISIBLE; firstAutoFitTextView is made visible only by showSubPage
        // or bindSubPrice once the subscription page shows a price, so before that the same tap
        // advances pages.
        if(view.getVisibility() == 0) {
          SubscribeViewModel model = getSubViewModel();
          Intrinsics.checkNotNullExpressionValue(model, "subViewModel");
          // Selects plan 2 before purchase reads the selection.
          model.setSelectedPlan(2);
          getSubViewModel().purchase(NewOnBoardingActivity.this);
        } else {
          goNext();
        }
        ANRTrace.a(40667);
      }
    });
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    // Gives press feedback by dimming the button while a finger is down.
    binding.frameLayout.setOnTouchListener(new OnTouchListener() {
      @Override 
      public final boolean onTouch(View v, MotionEvent event) {
        ANRTrace.e(22517);
        Intrinsics.checkNotNullExpressionValue(event, "event");
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; other actions leave the alpha as
        // it is.
        if(event.getAction() == 0) {
          FrameLayout nextFrame = NewOnBoardingActivity.this.viewBinding.frameLayout;
          Intrinsics.checkNotNullExpressionValue(nextFrame, "mViewBinding.flNext");
          nextFrame.setAlpha(0.8F);
        } else if(event.getAction() == 1) {
          FrameLayout nextFrame = NewOnBoardingActivity.this.viewBinding.frameLayout;
          Intrinsics.checkNotNullExpressionValue(nextFrame, "mViewBinding.flNext");
          nextFrame.setAlpha(1.0F);
        }
        ANRTrace.a(22517);
        // Returning false leaves the event unconsumed, so the click listener above still fires.
        return false;
      }
    });
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    // Restore starts here; its result arrives through getPurchaseActionLiveData and is handled by
    // handleRestoreResult.
    binding.fourthTextView.setOnClickListener(new OnClickListener() {
      @Override 
      public final void onClick(View v) {
        ANRTrace.e(17721);
        getSubViewModel().restorePurchases();
        ANRTrace.a(17721);
      }
    });
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    binding.thirdTextView.setOnClickListener(new OnClickListener() {
      @Override 
      public final void onClick(View v) {
        ANRTrace.e(33751);
        // Cleared so that the onStart after returning from the web page skips the impression log.
        NewOnBoardingActivity.this.pageActive = false;
        Intent intent = new Intent(NewOnBoardingActivity.this, WebActivity.class);
        intent.putExtra("url", AgreementUrls.INSTANCE.getPrivacyUrl());
        ((Activity) NewOnBoardingActivity.this).startActivity(intent);
        ANRTrace.a(33751);
      }
    });
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    binding.sixthTextView.setOnClickListener(new OnClickListener() {
      @Override 
      public final void onClick(View v) {
        ANRTrace.e(41393);
        NewOnBoardingActivity.this.pageActive = false;
        Intent intent = new Intent(NewOnBoardingActivity.this, WebActivity.class);
        intent.putExtra("url", AgreementUrls.INSTANCE.getAgreementUrl());
        ((Activity) NewOnBoardingActivity.this).startActivity(intent);
        ANRTrace.a(41393);
      }
    });
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    ((ImageView) binding.pressImageView).setOnClickListener(new OnClickListener() {
      @Override 
      public final void onClick(View v) {
        ANRTrace.e(9942);
        // The close icon only becomes visible from showSubPage, one second after the subscription
        // page appears.
        NewOnBoardingActivity.this.navigateHome();
        ANRTrace.a(9942);
      }
    });
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    // Only progress matters here; state changes are ignored.
    binding.videoTransformView.setOnPlayChangeListener(new VideoPlayComponent.OnPlayListener() {
      @Override 
      public void onStateChanged(int state) {
        ANRTrace.e(1308);
        ANRTrace.a(1308);
      }
      
      @Override 
      public void onProgress(int progress) {
        ANRTrace.e(1309);
        // Reads the page most recently taken from the queue; with no current page or no nodes
        // nothing changes.
        OnboardingPage page = getBoardingViewModel().getCurrentPage();
        if(page != null) {
          if(page.getNodes().size() <= 0) {
            ANRTrace.a(1309);
            return;
          }
          
          // map playback progress to the node frame index, starting at 1
          int step = progress / 33;
          if(step <= 1) {
            step = 1;
          }
          // Each node whose frame equals the step gets its icon applied; for example progress 100
          // gives step 3 and matches a node with frame 3, while progress 0 to 65 all give step 1;
          // the same step can recur across callbacks and reapplies the icon.
          for(VideoNode node : page.getNodes()) {
            if(step == node.getFrame()) {
              NewOnBoardingActivity.this.viewBinding.iconFontTransView.setIconFontResWithAnim(node.getIconFontRes());
            }
          }
        }
        ANRTrace.a(1309);
        return;
      }
    });
    
    ANRTrace.a(10620);
  }
      
  private final void observeViewModels() {
    ANRTrace.e(10621);
    // Subscribes to every SubscribeViewModel stream with this activity as lifecycle owner, then
    // starts the country lookup whose result builds the pages and initializes billing.
    final SubscribeViewModel model = getSubViewModel();
    ((LiveData) model.getPriceInfoLiveData()).observe(this, new Observer<SubPriceInfo>() {
      @Override 
      public final void onChanged(SubPriceInfo info) {
        ANRTrace.e(15991);
        if(info != null) {
          NewOnBoardingActivity.this.bindSubPrice(info);
        }
        ANRTrace.a(15991);
      }
    });
    
    ((LiveData) model.getSubscribedLiveData()).observe(this, new Observer<Boolean>() {
      @Override 
      public final void onChanged(Boolean b1) {
        ANRTrace.e(24576);
        // Navigates home only while a purchase is in progress, so a subscribed value that arrives
        // outside a purchase leaves the page open.
        SubscribeViewModel model2 = getSubViewModel();
        Intrinsics.checkNotNullExpressionValue(model2, "subViewModel");
        if(model2.isPurchasing()) {
          navigateHome();
        }
        ANRTrace.a(24576);
      }
    });
    
    ((LiveData) model.getErrorLiveData()).observe(this, StringObserver.INSTANCE);
    ((LiveData) model.getRestoreLiveData()).observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean b1) {
        ANRTrace.e(25583);
        // Intrinsics.areEqual treats null as not TRUE, so a null value takes the second
        // BaseActivity call.
        if(Intrinsics.areEqual(b1, Boolean.TRUE)) {
          ((BaseActivity) NewOnBoardingActivity.this).runOnUiThreadTask();
        } else {
          ((BaseActivity) NewOnBoardingActivity.this).runUiAction();
        }
        ANRTrace.a(25583);
      }
    });
    
    ((LiveData) model.getPurchaseActionLiveData()).observe(this, new Observer<Integer>() {
      @Override public final void onChanged(Integer integer) {
        ANRTrace.e(16211);
        NewOnBoardingActivity activity = NewOnBoardingActivity.this;
        // The integer is checked for null before it is unboxed for handleRestoreResult; a null
        // value throws here.
        Intrinsics.checkNotNullExpressionValue(integer, "it");
        activity.handleRestoreResult(integer);
        ANRTrace.a(16211);
      }
    });
    
    SubscribeViewModel sourceModel = getSubViewModel();
    Intrinsics.checkNotNullExpressionValue(sourceModel, "subViewModel");
    // The source is set before initialize runs in the country observer below, so purchase and
    // impression events carry it.
    sourceModel.setSourceFrom("OnboardingPage");
    getSubViewModel().setBannerEnabled(true);
    // Starts the lookup whose answer arrives through getAsiaCountry; nothing on the page plays
    // until then.
    getBoardingViewModel().locateCountry();
    ((LiveData) getBoardingViewModel().getAsiaCountry()).observe(this, new Observer<Boolean>() {
          @Override public final void onChanged(Boolean b1) {
            ANRTrace.e(20851);
            // In sub-page mode the page queue is never built and the subscription page opens
            // directly.
            if(subPageMode) {
              showSubPage();
            } else {
              BoardingViewModel model2 = getBoardingViewModel();
              Intrinsics.checkNotNullExpressionValue(b1, "isAsiaCountry");
              // The boolean is checked for null before buildPages, which takes it unboxed.
              model2.buildPages(b1);
              // The first page is consumed here, so the first goNext shows the second page; an
              // empty queue leaves the screen with no video.
              OnboardingPage page = getBoardingViewModel().pollNextPage();
              if(page == null) {
                ANRTrace.a(20851);
                return;
              }
              
              viewBinding.imageTransformationView.setShowImage(page.getBackground());
              viewBinding.videoTransformView.playVideo(page.getVideoPath());
              // Same precondition as GoNextAction: the first page needs at least one node.
              Object o1 = page.getNodes().get(0);
              Intrinsics.checkNotNullExpressionValue(o1, "gallery.videoNodes.get(0)");
              VideoNode node = (VideoNode) o1;
              viewBinding.newTextPageView.setTitleContent(page.getTitle(), page.getContent());
              viewBinding.iconFontTransView.setIconFontRes(node.getIconFontRes());
            }
            // Runs in both modes and again on every new country value, after the pages or the
            // subscription page are set up.
            getSubViewModel().initialize(true);
            ANRTrace.a(20851);
          }
        });
    
    ANRTrace.a(10621);
  }
  
  /**
   * Sizes and places the background, video and banner list from the screen's short side, so the
   * layout keeps its proportions on any width.
   */
  private final void adjustLayout() {
    ANRTrace.e(10619);
    int topOffset;
    // topOffset shifts the whole image stack upward; a very long screen adds the status bar height
    // back so the image starts lower by that much.
    if(DeviceUtils.isVeryLongScreen()) {
      topOffset = ViewUtils.dpToPx(-44) + DeviceUtils.getStatusBarHeight();
    } else if(DeviceUtils.isLongScreen()) {
      topOffset = ViewUtils.dpToPx(-44);
    } else {
      topOffset = ViewUtils.dpToPx(-62);
    }
    
    ActivityNewOnBoardingBinding binding;
    // The close icon's top margin is 44 dp on screens with a notch and 20 dp otherwise, keeping it
    // clear of the cutout.
    if(NotchUtils.hasNotch()) {
      binding = this.viewBinding;
      if(binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      }
      ViewUtils2.setTopMargin(binding.pressImageView, ViewUtils.dpToPx(44));
    } else {
      binding = this.viewBinding;
      if(binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      }
      ViewUtils2.setTopMargin(binding.pressImageView, ViewUtils.dpToPx(20));
    }
    
    // background keeps a 1125:1758 aspect ratio
    int imageHeight = DeviceUtils.getMinScreenSide() * 1758 / 1125;
    // Example at 3x density with a 1080 px short side: imageHeight is 1080 * 1758 / 1125 = 1687 by
    // integer division.
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    ViewUtils2.setViewHeight(binding.imageTransformationView, imageHeight);
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    ViewUtils2.setTopMargin(binding.imageTransformationView, topOffset);
    // Scale animation is turned off on the background view before any image is shown in it.
    binding.imageTransformationView.setScaleAnimEnable(false);
    
    // video is centered vertically inside the background image
    int videoWidth = (DeviceUtils.getMinScreenSide() - ViewUtils.dpToPx(60)) * 400 / 315;
    // Continuing the example with 60 dp = 180 px: videoWidth is 900 * 400 / 315 = 1142, used as
    // the video view's height, and videoTop is (1687 - 1142) / 2 = 272, both before topOffset is
    // added.
    int videoTop = (imageHeight - videoWidth) / 2;
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    ViewUtils2.setViewHeight(binding.videoTransformView, videoWidth);
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    ViewUtils2.setTopMargin(binding.videoTransformView, videoTop + topOffset);
    // The banner list is centred in the image the same way, using a fixed 317 dp height; at 3x
    // that is (1687 - 951) / 2 = 368 before topOffset.
    int textTop = (imageHeight - ViewUtils.dpToPx(317)) / 2;
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    ViewUtils2.setTopMargin(binding.infinitePageRecyclerView, textTop + topOffset);
    // In sub-page mode the icon card and shadow are hidden at once, since the intro animation that
    // fades them out in normal mode still runs but starts from gone views.
    if(subPageMode) {
      binding = this.viewBinding;
      if(binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      }
      CardView cardView = binding.cardView;
      Intrinsics.checkNotNullExpressionValue(cardView, "mViewBinding.cbIconContent");
      ViewUtils.gone(cardView);
      
      binding = this.viewBinding;
      if(binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      }
      View view = binding.placeholderView;
      Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.vShadow");
      ViewUtils.gone(view);
    }
    ANRTrace.a(10619);
  }

  /**
   * Writes the price line and the button text from one price update; it runs for every price
   * emission, before or after the subscription page shows.
   */
  private final void bindSubPrice(SubPriceInfo info) {
    ANRTrace.e(10625);
    int yearlyFreeTrialPeriod = info.getYearlyFreeTrialPeriod();
    // With no price the price text is left unchanged, so a page shown earlier keeps its loading
    // spinner.
    if(!info.isPriceEmpty()) {
      String priceText;
      // Introductory offer wins over free trial; the template gets the intro price, the intro day
      // count as a string and the regular yearly price, and the line may wrap to two lines.
      if(info.hasYearIntroductoryPric()) {
        ActivityNewOnBoardingBinding binding = this.viewBinding;
        if(binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        TextView view = binding.subPriceTextView;
        Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.tvSubPrice");
        view.setMaxLines(2);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String template = ResourceUtil.getString3(ResSTRING.t_onboarding_price);
        Intrinsics.checkNotNullExpressionValue(template, "ResourcesUtils.getString\u2026tring.t_onboarding_price)");
        priceText = String.format(template, Arrays.copyOf(new Object[]{info.getYearIntroductoryPrice(), String.valueOf(info.getYearIntroductoryDay()), info.getYearlyPrice()}, 3));
        Intrinsics.checkExpressionValueIsNotNull(priceText, "java.lang.String.format(format, *args)");
      } else if(yearlyFreeTrialPeriod > 0) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String template = ResourceUtil.getString3(ResSTRING.t_sub_year_per_month_price);
        Intrinsics.checkNotNullExpressionValue(template, "ResourcesUtils.getString\u2026sub_year_per_month_price)");
        priceText = String.format(template, Arrays.copyOf(new Object[]{info.getYearlyPrice()}, 1));
        Intrinsics.checkExpressionValueIsNotNull(priceText, "java.lang.String.format(format, *args)");
      } else {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String template = ResourceUtil.getString3(ResSTRING.t_sub_price_tip);
        Intrinsics.checkNotNullExpressionValue(template, "ResourcesUtils.getString(R.string.t_sub_price_tip)");
        priceText = String.format(template, Arrays.copyOf(new Object[]{info.getYearlyPrice()}, 1));
        Intrinsics.checkExpressionValueIsNotNull(priceText, "java.lang.String.format(format, *args)");
      }
        
      ActivityNewOnBoardingBinding binding = this.viewBinding;
      if(binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      }
      TextView view = binding.subPriceTextView;
      Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.tvSubPrice");
      view.setText(priceText);
      // If the subscription page is already up, the spinner is swapped for the price and the
      // button, which also turns the bottom button into the buy action.
      if(subPageShown) {
        binding = this.viewBinding;
        if(binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        RotateLoadingView rotateLoadingView = binding.rotateLoadingView;
        Intrinsics.checkNotNullExpressionValue(rotateLoadingView, "mViewBinding.rlv");
        ViewUtils.gone(rotateLoadingView);
        
        binding = this.viewBinding;
        if(binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        AutoFitTextView subPriceView = binding.subPriceTextView;
        Intrinsics.checkNotNullExpressionValue(subPriceView, "mViewBinding.tvSubPrice");
        ViewUtils.visible(subPriceView);
        
        binding = this.viewBinding;
        if(binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        AutoFitTextView subView = binding.firstAutoFitTextView;
        Intrinsics.checkNotNullExpressionValue(subView, "mViewBinding.tvSub");
        ViewUtils.visible(subView);
      }
      
    }
    // This part runs whether or not a price was present: zero or negative trial days gives the
    // default text, and for example a trial of 7 formats the free-use template with "7".
    if(yearlyFreeTrialPeriod <= 0) {
      ActivityNewOnBoardingBinding binding = this.viewBinding;
      if(binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      }
      TextView view = binding.firstAutoFitTextView;
      Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.tvSub");
      view.setText(ViewUtils.getString(ResSTRING.t_continue));
    } else {
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      String freeTemplate = ResourceUtil.getString3(ResSTRING.free_use_7_day);
      Intrinsics.checkNotNullExpressionValue(freeTemplate, "ResourcesUtils.getString(R.string.free_use_7_day)");
      String freeText = String.format(freeTemplate, Arrays.copyOf(new Object[]{String.valueOf(yearlyFreeTrialPeriod)}, 1));
      Intrinsics.checkExpressionValueIsNotNull(freeText, "java.lang.String.format(format, *args)");
      ActivityNewOnBoardingBinding binding = this.viewBinding;
      if(binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      }
      TextView view = binding.firstAutoFitTextView;
      Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.tvSub");
      view.setText(freeText);
    }
    ANRTrace.a(10625);
  }

  /**
   * Turns a restore or purchase result code into a dialog or toast: 2 shows a partial-restore
   * notice, 3 shows a restored notice whose button goes home, 5 shows a nothing-to-restore notice,
   * 0 and 4 fall through to the failure message, and any other code returns silently.
   */
  private final void handleRestoreResult(int resultCode) {
    ANRTrace.e(10622);
    // Codes 0 and 4 skip this block entirely and reach the failure handling after it.
    if(resultCode != 0) {
      int dialog_confirm = ResSTRING.dialog_confirm;
      if(resultCode == 2) {
        CommonDialog.showMessageWithCallbackAndCancelable(
            ((Activity) NewOnBoardingActivity.this).getString(ResSTRING.half_restored), ((Activity) NewOnBoardingActivity.this).getString(dialog_confirm),
            DialogDismissListener.INSTANCE, true);
        ANRTrace.a(10622);
        return;
      }
      // This dialog passes false as the last argument while the dismiss-only dialogs pass true;
      // its only button dismisses and then navigates home.
      if(resultCode == 3) {
        CommonDialog.showMessageWithCallbackAndCancelable(
            ((Activity) NewOnBoardingActivity.this).getString(ResSTRING.restored), ((Activity) NewOnBoardingActivity.this).getString(dialog_confirm), 
            new DialogClickListener() {
              @Override 
              public final void onClick(@NonNull BaseDialog<?> a1) {
                ANRTrace.e(28920);
                Intrinsics.checkNotNullParameter(a1, "obj");
                ((CommonDialog)a1).dismiss();
                NewOnBoardingActivity.this.navigateHome();
                ANRTrace.a(28920);
              }
            }, false);
        ANRTrace.a(10622);
        return;
        
      } else if(resultCode != 4) {
        if(resultCode != 5) {
          ANRTrace.a(10622);
          return;
        }
        CommonDialog.showMessageWithCallbackAndCancelable(((Activity) NewOnBoardingActivity.this).getString(ResSTRING.not_subs_no_restore),
            ((Activity) NewOnBoardingActivity.this).getString(dialog_confirm), DialogDismissAltListener.INSTANCE, true);
        ANRTrace.a(10622);
        return;
      }
    }
    // Both checks read the app context, so they do not depend on this activity's state.
    boolean agreed = AppSettings.isAgreeUserProtocol(AppContext.getContext());
    int purchase_restore_failed = ResSTRING.purchase_restore_failed;
    // The failure dialog with a help button appears only when the user protocol is agreed and the
    // privacy check returns false; every other case gets a short toast with the same message.
    if(agreed && !PrivacyUtil.isPrivacyAccepted(AppContext.getContext())) {
      CommonDialog.showMessageWithCallbackAndCancelable(ResourceUtil.getString3(purchase_restore_failed),  
          ResourceUtil.getString3(ResSTRING.solve_now),
          new DialogClickListener() {
            @Override 
            public final void onClick(@NonNull BaseDialog<?> a1) {
              ANRTrace.e(29501);
              Intrinsics.checkNotNullParameter(a1, "dialog");
              GoFunctionUtils.openZendeskFaq(((Activity) NewOnBoardingActivity.this));
              ((CommonDialog)a1).dismiss();
              ANRTrace.a(29501);
            }
          }, false);
    } else {
      ToastUtils.postShortFormatted(ResourceUtil.getString3(purchase_restore_failed));
    }
    ANRTrace.a(10622);
  }
  
  /**
   * Turns the screen into the subscription page: shows the bottom panel, swaps in the price or a
   * spinner, reports the page to SPM and analytics, fills the banner carousel and starts the intro
   * animation.
   */
  private final void showSubPage() {
    ANRTrace.e(10627);
    // A second call, for example from goNext and the country observer, does nothing.
    if(subPageShown) {
      ANRTrace.a(10627);
      return;
    }
    
    AbTestManager abTestManager = AbTestManager.INSTANCE;
    abTestManager.prefetch(ABTestDataEnum.SUBSCRIBE_PRICE_REF, ABTestDataEnum.SUBSCRIBE_PRICE_TEST);
    abTestManager.prefetch(ABTestDataEnum.V2_SUB_STARTUP_REF, ABTestDataEnum.V2_SUB_STARTUP_TEST);
    // Set before the price check and trackPageImpression below, which both depend on it.
    subPageShown = true;
    
    ActivityNewOnBoardingBinding binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    LinearLayout linearLayout = binding.linearLayout;
    Intrinsics.checkNotNullExpressionValue(linearLayout, "mViewBinding.llBottom");
    // The bottom panel appears and the plain next label is removed.
    ViewUtils.visible(linearLayout);
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    TextView nextText = binding.secondTextView;
    Intrinsics.checkNotNullExpressionValue(nextText, "mViewBinding.tvNext");
    ViewUtils.gone(nextText);
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    AppCompatTextView priceView = binding.subPriceTextView;
    Intrinsics.checkNotNullExpressionValue(priceView, "mViewBinding.tvSubPrice");
    // show a loading indicator until the price has arrived
    if(TextUtils.isEmpty(priceView.getText())) {
      // Price text is still empty, so the spinner shows until bindSubPrice fills it and hides the
      // spinner.
      binding = this.viewBinding;
      if(binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      }
      RotateLoadingView rotateLoadingView = binding.rotateLoadingView;
      Intrinsics.checkNotNullExpressionValue(rotateLoadingView, "mViewBinding.rlv");
      ViewUtils.visible(rotateLoadingView);
    } else {
      binding = this.viewBinding;
      if(binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      }
      AutoFitTextView priceTextView = binding.subPriceTextView;
      Intrinsics.checkNotNullExpressionValue(priceTextView, "mViewBinding.tvSubPrice");
      ViewUtils.visible(priceTextView);
      
      binding = this.viewBinding;
      if(binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      }
      AutoFitTextView subView = binding.firstAutoFitTextView;
      Intrinsics.checkNotNullExpressionValue(subView, "mViewBinding.tvSub");
      ViewUtils.visible(subView);
      
      binding = this.viewBinding;
      if(binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
      }
      RotateLoadingView rotateLoadingView = binding.rotateLoadingView;
      Intrinsics.checkNotNullExpressionValue(rotateLoadingView, "mViewBinding.rlv");
      ViewUtils.gone(rotateLoadingView);
    }
    
    // The close icon fades in after one second; the destroyed check stops the callback from
    // touching views of an activity that has already gone.
    MainThread2.postToMainDelayed(new Runnable() {
      @Override 
      public final void run() {
        ANRTrace.e(6355);
        if(AppTools.isActivityDestroyed(NewOnBoardingActivity.this)) {
          ANRTrace.a(6355);
          return;
        }
        
        PressImageView pressImageView = NewOnBoardingActivity.this.viewBinding.pressImageView;
        Intrinsics.checkNotNullExpressionValue(pressImageView, "mViewBinding.ivClose");
        ViewUtils.visible(pressImageView);
        ViewUtils2.fadeIn(NewOnBoardingActivity.this.viewBinding.pressImageView, 200L);
        ANRTrace.a(6355);
      }
    }, 1000L);
    
    // Logs the impression now that subPageShown is true, if the page is still active.
    trackPageImpression();
    PositionModel positionModel = new PositionModel();
    positionModel.setPageId(NewOnBoardingActivity.class.getSimpleName());
    positionModel.setPageObject(this);
    String pageCode;
    // Page code and sub_tag depend on mode: sub-page mode reports 1009 with tag x, the normal flow
    // reports 1008_01 with tag 0.
    if(subPageMode) {
      pageCode = "1009";
    } else {
      pageCode = "1008_01";
    }
    positionModel.setPage(pageCode);
    SpmCache spmCache = SpmCache.INSTANCE;
    String clickPosition = spmCache.get("source_click_position");
    String featureContent = spmCache.get("source_feature_content");
    // Each SpmCache value is added to the page event only when it is non-empty; TextUtils.isEmpty
    // is true for null, so null values are skipped too.
    if(!TextUtils.isEmpty(clickPosition)) {
      if(clickPosition == null) {
        Intrinsics.throwNpe();
      }
      positionModel.addParam("source_click_position", clickPosition);
    }
    if(!TextUtils.isEmpty(featureContent)) {
      if(featureContent == null) {
        Intrinsics.throwNpe();
      }
      positionModel.addParam("source_feature_content", featureContent);
    }
    
    String prfFunc = spmCache.get("prf_func");
    if(!TextUtils.isEmpty(prfFunc)) {
      if(prfFunc == null) {
        Intrinsics.throwNpe();
      }
      positionModel.addParam("prf_func", prfFunc);
    }
    
    String midsMaterial = spmCache.get("mids_material");
    if(!TextUtils.isEmpty(midsMaterial)) {
      if(midsMaterial == null) {
        Intrinsics.throwNpe();
      }
      positionModel.addParam("mids_material", midsMaterial);
    }
    
    String midsMaterialTag = spmCache.get("mids_material_tag");
    if(!TextUtils.isEmpty(midsMaterialTag)) {
      if(midsMaterialTag == null) {
        Intrinsics.throwNpe();
      }
      positionModel.addParam("mids_material_tag", midsMaterialTag);
    }
    
    if(subPageMode) {
      positionModel.addParam("sub_tag", "x");
    } else {
      positionModel.addParam("sub_tag", "0");
    }
    SPMManager.Companion.getInstance().onPageEnter(positionModel);
    
    // The carousel gets the image paths held by BoardingViewModel.
    BannerAdapter bannerAdapter = new BannerAdapter(this, getBoardingViewModel().getImagePaths());
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    RecyclerView bannerView = binding.infinitePageRecyclerView;
    Intrinsics.checkNotNullExpressionValue(bannerView, "mViewBinding.rvBanner");
    bannerView.setAdapter(bannerAdapter);
    // Initial scroll offset is one and a half banner widths minus half the short side; at 3x with
    // 274 dp = 822 px and a 1080 px side that is 1233 - 540 = 693 px.
    int bannerWidth = ViewUtils.dpToPx(274) * 3 / 2;
    int halfScreen = DeviceUtils.getMinScreenSide() / 2;
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    ((ViewGroup) binding.infinitePageRecyclerView).post(new ScrollByRunnable(this, bannerWidth - halfScreen));
    
    // The listener fills leftBannerView, centerBannerView and rightBannerView from positions 0, 1
    // and 2 on scroll events; a holder not yet bound leaves its field null and a later scroll
    // tries again.
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    ((RecyclerView) binding.infinitePageRecyclerView).addOnScrollListener(new OnScrollListener() {
      @Override 
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        ANRTrace.e(29954);
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        View view = NewOnBoardingActivity.this.centerBannerView;
        View view6 = null;
        if(view == null) {
          NewOnBoardingActivity activity = NewOnBoardingActivity.this;
          ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(1);
          View itemView;
          if(holder != null) {
            itemView = holder.itemView;
          } else {
            itemView = null;
          }
          activity.centerBannerView = itemView;
        }
        
        if(NewOnBoardingActivity.this.leftBannerView == null) {
          NewOnBoardingActivity activity = NewOnBoardingActivity.this;
          ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
          View itemView;
          if(holder != null) {
            itemView = holder.itemView;
          } else {
            itemView = null;
          }
          activity.leftBannerView = itemView;
        }
        
        if(NewOnBoardingActivity.this.rightBannerView == null) {
          NewOnBoardingActivity activity = NewOnBoardingActivity.this;
          ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(2);
          View view7 = view6;
          if(holder != null) {
            view7 = holder.itemView;
          }
          activity.rightBannerView = view7;
        }
        
        ANRTrace.a(29954);
      }
    });
    
    // The intro animation runs 100 ms later through the main-thread handler, after the adapter and
    // listener above are in place.
    MainThread2.postToMainDelayed(new Runnable() {
      @Override 
      public final void run() {
        ANRTrace.e(20724);
        playIntroAnimation();
        ANRTrace.a(20724);
      }
    }, 100L);
    ANRTrace.a(10627);
  }
      
  /**
   * Fades out the icon card, shadow, video and background, shows the welcome text and the
   * carousel, eases the side banners inward and starts auto-scrolling every 3000 ms.
   */
  private final void playIntroAnimation() {
    ANRTrace.e(10628);
    ActivityNewOnBoardingBinding binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    CardView cardView = binding.cardView;
    Intrinsics.checkNotNullExpressionValue(cardView, "mViewBinding.cbIconContent");
    ViewUtils.fadeOut(cardView);
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    View shadowView = binding.placeholderView;
    Intrinsics.checkNotNullExpressionValue(shadowView, "mViewBinding.vShadow");
    ViewUtils.fadeOut(shadowView);
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    binding.videoTransformView.dismissVideo();
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    NewTextPageView textPageView = binding.newTextPageView;
    String title = ResourceUtil.getString3(ResSTRING.t_welcome_edit_photo);
    Intrinsics.checkNotNullExpressionValue(title, "ResourcesUtils.getString\u2026ing.t_welcome_edit_photo)");
    String content = ResourceUtil.getString3(ResSTRING.t_welcome_gergeous);
    Intrinsics.checkNotNullExpressionValue(content, "ResourcesUtils.getString\u2026tring.t_welcome_gergeous)");
    textPageView.showTextPage(title, content);
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    ImageTransformationView imageView = binding.imageTransformationView;
    Intrinsics.checkNotNullExpressionValue(imageView, "mViewBinding.ivBg");
    ViewUtils.fadeOut(imageView, true, 300L);
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    InfinitePageRecyclerView bannerView = binding.infinitePageRecyclerView;
    Intrinsics.checkNotNullExpressionValue(bannerView, "mViewBinding.rvBanner");
    ViewUtils.alphaShow(bannerView, 1f, true, 300L);
    // spread the side banners apart and let them slide back into place
    FloatAnimator.ofFloat(ViewUtils.dpToPxF(20), 0.0F).setDuration(700L).setListener(new FloatAnimator.FloatAnimatorListener() {
      @Override 
      public void onAnimationStart(@Nullable FloatAnimator animator) {
        ANRTrace.e(24652);
        ANRTrace.a(24652);
      }
      
      @Override 
      public void onAnimationEnd(@Nullable FloatAnimator animator) {
        // At the end both side banners are set back to no shift, whatever the last update left.
        ANRTrace.e(24654);
        View view = NewOnBoardingActivity.this.leftBannerView;
        if(view != null) {
          view.setTranslationX(0.0F);
        }
        
        view = NewOnBoardingActivity.this.rightBannerView;
        if(view != null) {
          view.setTranslationX(0.0F);
        }
        ANRTrace.a(24654);
      }
      
      @Override 
      public void onAnimationUpdate(float value, float offset) {
        ANRTrace.e(24653);
        // Left banner moves by minus offset and right by plus offset; a banner still null at this
        // point is not moved.
        View view = NewOnBoardingActivity.this.leftBannerView;
        if(view != null) {
          view.setTranslationX(-offset);
        }
        
        view = NewOnBoardingActivity.this.rightBannerView;
        if(view != null) {
          view.setTranslationX(offset);
        }
        ANRTrace.a(24653);
      }
    }).start();
    
    binding = this.viewBinding;
    if(binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    // Auto-scroll keeps running until onDestroy stops it.
    binding.infinitePageRecyclerView.startAutoScroll(3000);
    ANRTrace.a(10628);
  }
  
  /**
   * Logs the subscription page impression only when the page is both active and showing the
   * subscription view; called from showSubPage and from every onStart.
   */
  private final void trackPageImpression() {
    ANRTrace.e(10624);
    if(pageActive && subPageShown) {
      // With a non-empty sources array one vip_page_imp event is logged per source; a null or
      // empty array logs a single event with getSourceFrom.
      if(getSubViewModel().getSources() != null && getSubViewModel().getSources().length > 0) {
          String[] sources = getSubViewModel().getSources();
          for(String source : sources) {
            AnalyticsAgent2.logSingleParamEvent("vip_page_imp", "来源", source);
          }
      } else {
        AnalyticsAgent2.logSingleParamEvent("vip_page_imp", "来源", getSubViewModel().getSourceFrom());
      }
      // sub_page_imp is logged once per call, however many sources there were.
      AnalyticsAgent2.logSimpleEvent("sub_page_imp");
    }
    ANRTrace.a(10624);
  }

  /**
   * Empties the view cache if it was ever created; later lookups go back to findViewById.
   */
  public void clearViewCache() {
    ANRTrace.e(10651);
    HashMap map = this.viewCache;
    if(map != null) {
        map.clear();
    }
    ANRTrace.a(10651);
  }

  /**
   * Returns a view by id, finding it once and keeping it in viewCache.
   */
  public View findCachedViewById(int viewId) {
    ANRTrace.e(10650);
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View cachedView = (View) this.viewCache.get(viewId);
    View resultView = cachedView;
    if(cachedView == null) {
        resultView = ((Activity) this).findViewById(viewId);
        // A null result is stored too, but it reads as a miss next time, so lookups for that id go
        // back to findViewById.
        this.viewCache.put(viewId, resultView);
    }
    ANRTrace.a(10650);
    return resultView;
  }

  /**
   * Every exit from this screen passes here, including navigateHome.
   */
  @Override 
  public void finish() {
    ANRTrace.e(10615);
    // Set before super.finish so the SPM leave for this page is skipped.
    SPMManager.Companion.getInstance().setIgnoreNextLeave(true);
    super.finish();
    // SPM source values are cleared after this page has used them, and the subscription view model
    // is released.
    SpmCache.INSTANCE.clear();
    getSubViewModel().release();
    ANRTrace.a(10615);
  }

  /**
   * Sends the 1008 page event for the normal flow only; sub-page mode reports its own 1009 code
   * from showSubPage.
   */
  @Override 
  protected void reportPageView() {
    ANRTrace.e(10618);
    if(!subPageMode) {
      PositionModel positionModel = new PositionModel();
      positionModel.setPageId(NewOnBoardingActivity.class.getSimpleName());
      positionModel.setPageObject(this);
      positionModel.setPage("1008");
      SPMManager.Companion.getInstance().onPageEnter(positionModel);
    }
    ANRTrace.a(10618);
  }

  /**
   * Back closes the screen only once the subscription page is showing; during the video pages
   * super is not called, so back does nothing.
   */
  @Override 
  public void onBackPressed() {
    ANRTrace.e(10614);
    if(subPageShown) {
        navigateHome();
    }
    ANRTrace.a(10614);
  }

  /**
   * The order matters: the mode flag is read before super.onCreate, the binding must exist before
   * adjustLayout, setupListeners and observeViewModels touch it, and observeViewModels runs last
   * because its country result builds the pages.
   */
  @Override 
  protected void onCreate(@Nullable Bundle bundle) {
    ANRTrace.e(10613);
    // A missing extra defaults to false, giving the normal onboarding flow.
    subPageMode = ((Activity) this).getIntent().getBooleanExtra(EXTRA_SUBPAGE_MODE, false);
    super.onCreate(bundle);
    if(subPageMode) {
      SubscribeViewModel model = getSubViewModel();
      Intrinsics.checkNotNullExpressionValue(model, "subViewModel");
      model.setSubTag("x");
    }
    
    // Inflates the layout and keeps the generated binding, which every other method reads.
    ViewDataBinding binding = DataBindingUtil.setContentView((Activity) this, ResLAYOUT.activity_new_on_boarding);
    Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.setConte\u2026activity_new_on_boarding)");
    this.viewBinding = (ActivityNewOnBoardingBinding)binding;
    adjustLayout();
    setupListeners();
    observeViewModels();
    AbTestManager.INSTANCE.prefetch(ABTestDataEnum.SUBSCRIBE_TIP_REF, ABTestDataEnum.SUBSCRIBE_TIP_TEST);
    ANRTrace.a(10613);
  }

  @Override 
  protected void onDestroy() {
    ANRTrace.e(10617);
    ActivityNewOnBoardingBinding binding = this.viewBinding;
    if(binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    // Stops video playback and carousel auto-scroll before the base class tears down.
    binding.videoTransformView.pauseVideo();
    
    binding = this.viewBinding;
    if(binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
    }
    binding.infinitePageRecyclerView.stopAutoScroll();
    super.onDestroy();
    ANRTrace.a(10617);
  }

  @Override 
  protected void onStart() {
    ANRTrace.e(10616);
    super.onStart();
    // Logs first, then marks the page active; after a web page round trip pageActive is still
    // false here, so that return logs nothing.
    trackPageImpression();
    if(!pageActive) {
        pageActive = true;
    }
    ANRTrace.a(10616);
  }
  
  public static final class Companion {
    private Companion() {}

    /**
     * Constructor taking a marker argument, used by the static initializer; it delegates to the
     * private one.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }        
  }
    
}
