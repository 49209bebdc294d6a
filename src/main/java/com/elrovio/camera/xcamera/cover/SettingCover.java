/*
 * Runs the camera screen's quick-settings panel, a layout inflated only when first needed that
 * holds flash, countdown, touch-capture and fast-capture controls and a link to the full settings
 * page. The setting state lives in CameraConfigViewModel and the other view models. This cover
 * observes their live events and redraws each icon's text, color and tag when a value changes. It
 * shows a tip, or pushes a change to the camera, only when the event is flagged as coming from the
 * user. Taps reach onClick, which toggles the matching view-model state and then reports the click
 * together with the current capture mode. Requests to show or hide the panel go through the view
 * model's setting-visible event, which onAttach forwards to setPanelVisible for a scale-and-fade
 * animation.
 */
package com.elrovio.camera.xcamera.cover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity;
import com.elrovio.beautyplus.databinding.SettingBinding;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.FastCaptureViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFaceViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.camera.xcamera.cover.confirmbottomfunction.WaterMarkViewModel;
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel;
import com.elrovio.camera.xcamera.widget.CameraSwitchButton;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.util.delegate.process.SettingsDelegate;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.TriangleIndicator;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.context.AppContext;
import app.settings.CameraConfig2;

import java.util.List;

/**
 * Holds no view-model state of its own apart from the settingVisible flag. Every other piece of
 * state is read from shared view models each time it is needed, so the icons always reflect what
 * those view models currently hold.
 */
public final class SettingCover
  extends AbsLazyCover<SettingBinding>
  implements View.OnClickListener
{
  /**
   * Each delegate below is a Kotlin lazy holder. The first getter call runs its provider, which
   * asks the cover for the view model. Later calls return that same instance. Kotlin's default
   * lazy mode is synchronized, so two threads racing on the first call still get one instance.
   */
  @NonNull
  private final Lazy arGiphyMaterialViewModel$delegate;
  @NonNull
  private final Lazy beautyViewModel$delegate;
  @NonNull
  private final Lazy bottomFunctionViewModel$delegate;
  @NonNull
  private final Lazy bpCameraViewModel$delegate;
  @NonNull
  private final Lazy cameraCaptureViewModel$delegate;
  @NonNull
  private final Lazy cameraConfigViewModel$delegate;
  @NonNull
  private final Lazy waterMarkViewModel$delegate;
  @NonNull
  private final Lazy fastCaptureViewModel$delegate;
  @NonNull
  private final Lazy filterViewModel$delegate;
  @NonNull
  private final Lazy makeupViewModel$delegate;
  /**
   * Records the last state applied by setPanelVisible. That method compares against this flag to
   * drop repeated requests, and consumeBackPressed reads it to decide whether a back press should
   * close the panel.
   */
  private boolean settingVisible;
  @NonNull
  private final Lazy tipsViewModel$delegate;
  
  /**
   * Builds one provider object per view model and wraps each in a lazy delegate. No view model is
   * looked up here. Lookup waits until a getter first runs, so the cover can be constructed before
   * getViewModel is able to answer.
   */
  public SettingCover()
  {
    // Function0 provider with no arguments, which is why the Lambda arity passed up is 0. It keeps
    // a reference to the cover and calls getViewModel only when invoke runs. Every provider class
    // below follows the same pattern for a different view-model class.
    final class CameraConfigViewModelProvider extends Lambda<CameraConfigViewModel> implements Function0<CameraConfigViewModel>
    {
      private final SettingCover cover;

      CameraConfigViewModelProvider(SettingCover cover)
      {
        super(0);
        this.cover = cover;
      }

      @NonNull
      @Override
      public CameraConfigViewModel invoke()
      {
        return cover.getViewModel(CameraConfigViewModel.class);
      }
    }
    // Order of assignment here does not matter, because none of these providers runs until its
    // getter is called.
    cameraConfigViewModel$delegate = LazyKt.lazy(new CameraConfigViewModelProvider(this));
    final class WaterMarkViewModelProvider extends Lambda<WaterMarkViewModel> implements Function0<WaterMarkViewModel>
    {
      private final SettingCover cover;

      WaterMarkViewModelProvider(SettingCover cover)
      {
        super(0);
        this.cover = cover;
      }

      @NonNull
      @Override
      public WaterMarkViewModel invoke()
      {
        return cover.getViewModel(WaterMarkViewModel.class);
      }
    }
    waterMarkViewModel$delegate = LazyKt.lazy(new WaterMarkViewModelProvider(this));
    final class CameraCaptureViewModelProvider extends Lambda<CameraCaptureViewModel> implements Function0<CameraCaptureViewModel>
    {
      private final SettingCover cover;

      CameraCaptureViewModelProvider(SettingCover cover)
      {
        super(0);
        this.cover = cover;
      }

      @NonNull
      @Override
      public CameraCaptureViewModel invoke()
      {
        return cover.getViewModel(CameraCaptureViewModel.class);
      }
    }
    cameraCaptureViewModel$delegate = LazyKt.lazy(new CameraCaptureViewModelProvider(this));
    final class BpCameraViewModelProvider extends Lambda<BpCameraViewModel> implements Function0<BpCameraViewModel>
    {
      private final SettingCover cover;

      BpCameraViewModelProvider(SettingCover cover)
      {
        super(0);
        this.cover = cover;
      }

      @NonNull
      @Override
      public BpCameraViewModel invoke()
      {
        return cover.getViewModel(BpCameraViewModel.class);
      }
    }
    bpCameraViewModel$delegate = LazyKt.lazy(new BpCameraViewModelProvider(this));
    final class TipsViewModelProvider extends Lambda<TipsViewModel> implements Function0<TipsViewModel>
    {
      private final SettingCover cover;

      TipsViewModelProvider(SettingCover cover)
      {
        super(0);
        this.cover = cover;
      }

      @NonNull
      @Override
      public TipsViewModel invoke()
      {
        return cover.getViewModel(TipsViewModel.class);
      }
    }
    tipsViewModel$delegate = LazyKt.lazy(new TipsViewModelProvider(this));
    final class FastCaptureViewModelProvider extends Lambda<FastCaptureViewModel> implements Function0<FastCaptureViewModel>
    {
      private final SettingCover cover;

      FastCaptureViewModelProvider(SettingCover cover)
      {
        super(0);
        this.cover = cover;
      }

      @NonNull
      @Override
      public FastCaptureViewModel invoke()
      {
        return cover.getViewModel(FastCaptureViewModel.class);
      }
    }
    fastCaptureViewModel$delegate = LazyKt.lazy(new FastCaptureViewModelProvider(this));
    final class BottomFunctionViewModelProvider extends Lambda<BottomFunctionViewModel> implements Function0<BottomFunctionViewModel>
    {
      private final SettingCover cover;

      BottomFunctionViewModelProvider(SettingCover cover)
      {
        super(0);
        this.cover = cover;
      }

      @NonNull
      @Override
      public BottomFunctionViewModel invoke()
      {
        return cover.getViewModel(BottomFunctionViewModel.class);
      }
    }
    bottomFunctionViewModel$delegate = LazyKt.lazy(new BottomFunctionViewModelProvider(this));
    final class ArGiphyMaterialViewModelProvider extends Lambda<ArGiphyMaterialViewModel> implements Function0<ArGiphyMaterialViewModel>
    {
      private final SettingCover cover;

      ArGiphyMaterialViewModelProvider(SettingCover cover)
      {
        super(0);
        this.cover = cover;
      }

      @NonNull
      @Override
      public ArGiphyMaterialViewModel invoke()
      {
        return cover.getViewModel(ArGiphyMaterialViewModel.class);
      }
    }
    arGiphyMaterialViewModel$delegate = LazyKt.lazy(new ArGiphyMaterialViewModelProvider(this));
    final class BeautyViewModelProvider extends Lambda<BeautyFaceViewModel> implements Function0<BeautyFaceViewModel>
    {
      private final SettingCover cover;

      BeautyViewModelProvider(SettingCover cover)
      {
        super(0);
        this.cover = cover;
      }

      @NonNull
      @Override
      public BeautyFaceViewModel invoke()
      {
        return cover.getViewModel(BeautyFaceViewModel.class);
      }
    }
    beautyViewModel$delegate = LazyKt.lazy(new BeautyViewModelProvider(this));
    final class FilterViewModelProvider extends Lambda<BeautyFilterViewModel> implements Function0<BeautyFilterViewModel>
    {
      private final SettingCover cover;

      FilterViewModelProvider(SettingCover cover)
      {
        super(0);
        this.cover = cover;
      }

      @NonNull
      @Override
      public BeautyFilterViewModel invoke()
      {
        return cover.getViewModel(BeautyFilterViewModel.class);
      }
    }
    filterViewModel$delegate = LazyKt.lazy(new FilterViewModelProvider(this));
    final class MakeupViewModelProvider extends Lambda<MakeupViewModel> implements Function0<MakeupViewModel>
    {
      private final SettingCover cover;

      MakeupViewModelProvider(SettingCover cover)
      {
        super(0);
        this.cover = cover;
      }

      @NonNull
      @Override
      public MakeupViewModel invoke()
      {
        return cover.getViewModel(MakeupViewModel.class);
      }
    }
    makeupViewModel$delegate = LazyKt.lazy(new MakeupViewModelProvider(this));
  }
  
  /**
   * Static forwarder to the private computeFlashVisible, used by the anonymous observers in
   * initData to recompute the flash icon's visibility.
   */
  public static final boolean access$computeFlashVisible(SettingCover cover)
  {
    return cover.computeFlashVisible();
  }
  
  /**
   * Static forwarder to the private setPanelVisible, used by the setting-visible observer
   * registered in onAttach.
   */
  public static final void access$setPanelVisible(SettingCover cover, boolean visible)
  {
    cover.setPanelVisible(visible);
  }
  
  /**
   * Decides whether the flash icon should be shown, using the camera facing, the capture mode and
   * the focusing flag. Callers turn the result into VISIBLE or GONE. Camera-id changes, focusing
   * changes and capture-mode changes all recompute it.
   */
  private final boolean computeFlashVisible()
  {
    boolean frontFacing = getBpCameraViewModel().isFrontFacing();
    boolean visible = true;
    // Hides the icon in two cases: the front camera is used in video mode, or the focusing live
    // data holds true. For example, front camera in photo mode while not focusing returns true.
    // Back camera while focusing returns false.
    if ((frontFacing && getCameraCaptureViewModel().isVideoMode()) || ViewUtils.isTrue(getBpCameraViewModel().getFocusingLiveData().getValue())) {
      visible = false;
    }
    return visible;
  }
  
  /**
   * Shows or hides the panel's bottomLayout with a 300 ms scale-and-fade animation. The caller is
   * the setting-visible observer, so panel visibility follows the view model rather than direct
   * calls.
   */
  private final void setPanelVisible(boolean visible)
  {
    // A repeated request for the state already applied does nothing. This keeps a re-delivered
    // event from restarting an animation that is already running.
    if (settingVisible == visible) {
      return;
    }
    // The flag changes before any animation starts. A second request with the same value that
    // arrives mid-animation is therefore ignored, while an opposite request still goes through.
    settingVisible = visible;
    SettingBinding binding;
    RelativeLayout layout;
    if (visible)
    {
      // Inflates the layout on first show. Before inflation, getLazyBinding can return null, and
      // every null-guarded step below would then be skipped silently.
      inflateLazily();
      binding = getLazyBinding();
      if (binding != null)
      {
        layout = binding.bottomLayout;
        if (layout != null)
        {
          ViewPropertyAnimator animator = layout.animate();
          if (animator != null)
          {
            // Clears the listener before cancelling. A running hide animation has a listener that
            // sets the layout to GONE when it ends. Without this step, cancelling it, or reusing
            // the animator's listener on the next animate, could hide the panel just after it was
            // shown.
            animator = animator.setListener(null);
            if (animator != null) {
              animator.cancel();
            }
          }
        }
      }
      binding = getLazyBinding();
      if (binding != null)
      {
        layout = binding.bottomLayout;
        if (layout != null) {
          // Visible is set before the animation and the start values are set next. The first drawn
          // frame is therefore fully transparent and zero-sized, not a flash of the full panel.
          layout.setVisibility(View.VISIBLE);
        }
      }
      binding = getLazyBinding();
      if (binding != null)
      {
        layout = binding.bottomLayout;
        if (layout != null) {
          // Start state for the grow-in: fully transparent and scaled to zero on both axes.
          layout.setAlpha(0.0F);
        }
      }
      binding = getLazyBinding();
      if (binding != null)
      {
        layout = binding.bottomLayout;
        if (layout != null) {
          layout.setScaleX(0.0F);
        }
      }
      binding = getLazyBinding();
      if (binding != null)
      {
        layout = binding.bottomLayout;
        if (layout != null) {
          layout.setScaleY(0.0F);
        }
      }
      binding = getLazyBinding();
      if (binding != null)
      {
        layout = binding.bottomLayout;
        if (layout != null) {
          // Anchors the scale at three quarters of the screen width, less a quarter of 75 dp. For
          // example, a 1080 px wide screen where 75 dp converts to 225 px gives 810 − 56.25 =
          // 753.75 px. initView places the page indicator at this same point, offset by 8 dp.
          layout.setPivotX(DeviceUtils.getScreenWidth() * 3 / 4.0F - DeviceUtils.dpToPx(75.0F) / 4.0F);
        }
      }
      binding = getLazyBinding();
      if (binding != null)
      {
        layout = binding.bottomLayout;
        if (layout != null) {
          // A pivot Y of zero keeps the top edge fixed, so the panel grows downward from the pivot
          // point.
          layout.setPivotY(0.0F);
        }
      }
      binding = getLazyBinding();
      if (binding != null)
      {
        layout = binding.bottomLayout;
        if (layout != null)
        {
          ViewPropertyAnimator animator = layout.animate();
          if (animator != null)
          {
            animator = animator.alpha(1.0F);
            if (animator != null)
            {
              animator = animator.setDuration(300L);
              if (animator != null)
              {
                // An overshoot tension of 1.0 lets alpha and scale pass slightly beyond 1 before
                // they settle. The panel briefly grows a little larger than full size at the end
                // of the 300 ms.
                animator = animator.setInterpolator(new OvershootInterpolator(1.0F));
                if (animator != null)
                {
                  animator = animator.scaleX(1.0F);
                  if (animator != null)
                  {
                    animator = animator.scaleY(1.0F);
                    if (animator != null) {
                      animator.start();
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    else
    {
      // Hide path. It shrinks the panel to the same pivot and fades it out, then removes it from
      // layout when the animation ends.
      binding = getLazyBinding();
      if (binding != null)
      {
        layout = binding.bottomLayout;
        if (layout != null)
        {
          ViewPropertyAnimator animator = layout.animate();
          if (animator != null) {
            // Stops any show animation still running, so the hide animation starts from the
            // current alpha and scale rather than fighting it.
            animator.cancel();
          }
        }
      }
      binding = getLazyBinding();
      if (binding != null)
      {
        layout = binding.bottomLayout;
        if (layout != null) {
          // Forces the layout visible so the shrink and fade can be seen. GONE is applied only
          // after the animation finishes.
          layout.setVisibility(View.VISIBLE);
        }
      }
      binding = getLazyBinding();
      if (binding != null)
      {
        layout = binding.bottomLayout;
        if (layout != null)
        {
          ViewPropertyAnimator animator = layout.animate();
          if (animator != null)
          {
            animator = animator.alpha(0.0F);
            if (animator != null)
            {
              animator = animator.setDuration(300L);
              if (animator != null)
              {
                animator = animator.setInterpolator(new OvershootInterpolator(1.0F));
                if (animator != null)
                {
                  animator = animator.scaleX(0.0F);
                  if (animator != null)
                  {
                    animator = animator.scaleY(0.0F);
                    if (animator != null)
                    {
                      // This listener stays attached to the view's animator after the animation
                      // ends. The show path clears it before starting, which is why the show path
                      // calls setListener(null).
                      animator = animator.setListener(new AnimatorListenerAdapter()
                      {
                        @Override
                        public void onAnimationEnd(@Nullable Animator animation)
                        {
                          super.onAnimationEnd(animation);
                          SettingBinding endBinding = getLazyBinding();
                          if (endBinding != null)
                          {
                            RelativeLayout endLayout = endBinding.bottomLayout;
                            if (endLayout != null) {
                              // Removes the panel from layout only after the fade finishes. The
                              // transparent panel therefore stops taking touches once hidden.
                              endLayout.setVisibility(View.GONE);
                            }
                          }
                        }
                      });
                      if (animator != null) {
                        animator.start();
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Opens the full settings page through a DelegateHolder bound to the activity. It registers a
   * callback that re-reads the persisted settings when that page returns. The click is reported
   * right after dispatch, without waiting for the page to close.
   */
  private final void trackSettingPage()
  {
    // Dispatches nothing and reports nothing once the activity is no longer alive.
    if (ViewUtils2.isActivityAlive(getCoverGroup().getMActivity()))
    {
      new DelegateHolder(getCoverGroup().getMActivity()).dispatch(new SettingsDelegate()
      {
        @Override
        public void onSettingsReturned()
        {
          // The settings page can change the watermark flag, so it is re-read from CameraConfig2
          // and pushed into WaterMarkViewModel.
          getWaterMarkViewModel().setWaterMarkEnabled(CameraConfig2.isWaterMarkOn(AppContext.getContext()));
          // Fast capture is re-read once and used for both the view model and the switch, so the
          // two always agree.
          boolean fastCaptureEnabled = CameraConfig2.isFastCaptureEnabled(getCoverGroup().getContext());
          getFastCaptureViewModel().setFastCaptureEnabled(fastCaptureEnabled);
          SettingBinding binding = getLazyBinding();
          if (binding != null)
          {
            CameraSwitchButton switchButton = binding.cameraSwitchButton;
            if (switchButton != null) {
              // Sets the switch without animation. Returning from the settings page should show
              // the stored state at once rather than replay a toggle.
              switchButton.setOpenWithoutAnimation(fastCaptureEnabled);
            }
          }
          // If the beauty entity list has not been loaded, the value is null and the beauty step
          // is skipped entirely.
          List<BeautyFaceBodyEntity> entities = getBeautyViewModel().getEntitiesLiveData().getValue();
          if (entities != null)
          {
            for (BeautyFaceBodyEntity entity : entities)
            {
              // Only entries with beauty type 15 are synced with the CameraConfig2 flag below.
              // Every matching entry in the list is updated, not only the first.
              if (entity.getBeautyType() == 15)
              {
                int progress;
                // Maps the stored boolean to a progress of +100 or −100. For example, a stored
                // value of true with an entry at −100 becomes 100.
                if (CameraConfig2.isRemoveBeverageAcne(AppContext.getContext())) {
                  progress = 100;
                } else {
                  progress = -100;
                }
                // Writes the progress and posts true to the confirm live data only when the value
                // changed. Returning from the settings page with nothing changed therefore
                // triggers no confirm.
                if (entity.getProgress() != progress)
                {
                  entity.setProgress(progress);
                  getBeautyViewModel().getConfirmLiveData().setValue(Boolean.TRUE);
                }
              }
            }
          }
        }
      });
      // Runs as soon as the page is dispatched and sends the current capture mode with a fixed
      // label and a null value.
      getCameraConfigViewModel().reportSelfieSetClick(getCameraCaptureViewModel().getCaptureMode(), "\u8bbe\u7f6e\u9875", null);
    }
  }
  
  /**
   * All view-model getters cast the lazy value. The first call on each resolves the view model
   * through its provider, and later calls reuse it.
   */
  @NonNull
  public final ArGiphyMaterialViewModel getArGiphyMaterialViewModel()
  {
    return (ArGiphyMaterialViewModel)arGiphyMaterialViewModel$delegate.getValue();
  }
  
  @NonNull
  public final BeautyFaceViewModel getBeautyViewModel()
  {
    return (BeautyFaceViewModel)beautyViewModel$delegate.getValue();
  }
  
  @NonNull
  public final BottomFunctionViewModel getBottomFunctionViewModel()
  {
    return (BottomFunctionViewModel)bottomFunctionViewModel$delegate.getValue();
  }
  
  @NonNull
  public final BpCameraViewModel getBpCameraViewModel()
  {
    return (BpCameraViewModel)bpCameraViewModel$delegate.getValue();
  }
  
  @NonNull
  public final CameraCaptureViewModel getCameraCaptureViewModel()
  {
    return (CameraCaptureViewModel)cameraCaptureViewModel$delegate.getValue();
  }
  
  @NonNull
  public final CameraConfigViewModel getCameraConfigViewModel()
  {
    return (CameraConfigViewModel)cameraConfigViewModel$delegate.getValue();
  }
  
  @NonNull
  public final FastCaptureViewModel getFastCaptureViewModel()
  {
    return (FastCaptureViewModel)fastCaptureViewModel$delegate.getValue();
  }
  
  @NonNull
  public final BeautyFilterViewModel getFilterViewModel()
  {
    return (BeautyFilterViewModel)filterViewModel$delegate.getValue();
  }
  
  @NonNull
  public final MakeupViewModel getMakeupViewModel()
  {
    return (MakeupViewModel)makeupViewModel$delegate.getValue();
  }
  
  @NonNull
  public final TipsViewModel getTipsViewModel()
  {
    return (TipsViewModel)tipsViewModel$delegate.getValue();
  }
  
  @NonNull
  public final WaterMarkViewModel getWaterMarkViewModel()
  {
    return (WaterMarkViewModel)waterMarkViewModel$delegate.getValue();
  }
  
  /**
   * Returns the flag last set by setPanelVisible or by the setter below.
   */
  public final boolean getSettingVisible()
  {
    return settingVisible;
  }
  
  /**
   * Changes only the flag. It neither animates nor inflates. Afterwards, a setPanelVisible call
   * with the same value returns early and does not change the view.
   */
  public final void setSettingVisible(boolean visible)
  {
    settingVisible = visible;
  }
  
  /**
   * Passes the preview scale straight to the base cover and adds no behavior of its own.
   */
  @Override
  public void onPreviewScaleChanged(float scaleX, float scaleY)
  {
    super.onPreviewScaleChanged(scaleX, scaleY);
  }
  
  /**
   * While the panel is shown, a back press asks the view model to hide it and is consumed. The
   * actual hide happens through the setting-visible observer, not here.
   */
  @Override
  public boolean consumeBackPressed()
  {
    if (settingVisible)
    {
      getCameraConfigViewModel().setSettingVisible(false);
      return true;
    }
    return super.consumeBackPressed();
  }
  
  /**
   * Subscribes to the setting-visible event using the activity as lifecycle owner. The
   * subscription therefore lasts as long as the activity, not as long as the panel view.
   */
  @Override
  public void onAttach()
  {
    getCameraConfigViewModel().getSettingVisibleEvent().observe(getCoverGroup().getMActivity(), new Observer<Boolean>()
    {
      @Override
      public void onChanged(Boolean visible)
      {
        // A null event value is ignored, so the panel keeps its current state.
        if (visible != null) {
          SettingCover.access$setPanelVisible(SettingCover.this, visible.booleanValue());
        }
      }
    });
  }
  
  /**
   * Dispatches a tap by comparing the clicked view, by reference, with each bound view in turn. It
   * checks flash, countdown, touch capture, the bottom layout and finally the settings icon. A
   * view that matches none of these does nothing.
   */
  @Override
  public void onClick(@Nullable View view)
  {
    // When the binding is null the comparison target is null. A real clicked view then never
    // matches, and the code moves to the next check.
    SettingBinding binding = getLazyBinding();
    IconFrontView flashIcon;
    if (binding != null) {
      flashIcon = binding.flashIcon;
    } else {
      flashIcon = null;
    }
    if (Intrinsics.areEqual(view, flashIcon))
    {
      // Each setting tap first clears any pending makeup wrapper on MakeupViewModel, before
      // toggling that setting.
      getMakeupViewModel().clearPendingWrapper();
      // The facing flag decides which light the view model toggles. The true argument marks the
      // change as user-driven, which the observers use to decide whether to show a tip.
      getCameraConfigViewModel().toggleLightMode(getBpCameraViewModel().isFrontFacing(), true);
      // The report reads the light state after the toggle call, so it uses whatever value the
      // toggle left. The front camera reports the fill-light event and the back camera reports the
      // flash mode.
      if (getBpCameraViewModel().isFrontFacing())
      {
        if (Intrinsics.areEqual(getCameraConfigViewModel().getFillLightModeEvent().getValue(), Boolean.TRUE)) {
          getCameraConfigViewModel().reportSelfieSetClick(getCameraCaptureViewModel().getCaptureMode(), "\u524d\u7f6e\u8865\u5149\u706f", "\u5f00");
        } else {
          getCameraConfigViewModel().reportSelfieSetClick(getCameraCaptureViewModel().getCaptureMode(), "\u524d\u7f6e\u8865\u5149\u706f", "\u5173");
        }
      }
      else
      {
        String flashMode = getCameraConfigViewModel().getFlashModeEvent().getValue();
        // The off label is sent when the flash mode is null, when its hash differs from the
        // constant, or when it does not equal "torch". Only a mode equal to "torch" sends the on
        // label.
        if ((flashMode == null) || (flashMode.hashCode() != 110547964) || (!flashMode.equals("torch"))) {
          getCameraConfigViewModel().reportSelfieSetClick(getCameraCaptureViewModel().getCaptureMode(), "\u95ea\u5149\u706f", "\u5173");
        } else {
          getCameraConfigViewModel().reportSelfieSetClick(getCameraCaptureViewModel().getCaptureMode(), "\u95ea\u5149\u706f", "\u5f00");
        }
      }
    }
    else
    {
      binding = getLazyBinding();
      IconFrontView countDownIcon;
      if (binding != null) {
        countDownIcon = binding.countDownIcon;
      } else {
        countDownIcon = null;
      }
      if (Intrinsics.areEqual(view, countDownIcon))
      {
        getMakeupViewModel().clearPendingWrapper();
        // Steps the countdown mode as a user change, then reads the resulting mode back to report
        // it.
        getCameraConfigViewModel().switchCountDownMode(true);
        Integer countDownMode = getCameraConfigViewModel().getCountDownModeEvent().getValue();
        // Reports only modes 0, 1 and 2, each with its own label. A null or any other mode sends
        // no report.
        if ((countDownMode != null) && (countDownMode.intValue() == 0))
        {
          getCameraConfigViewModel().reportSelfieSetClick(getCameraCaptureViewModel().getCaptureMode(), "\u5ef6\u8fdf", "\u5173");
        }
        else if ((countDownMode != null) && (countDownMode.intValue() == 1))
        {
          getCameraConfigViewModel().reportSelfieSetClick(getCameraCaptureViewModel().getCaptureMode(), "\u5ef6\u8fdf", "3s");
        }
        else if ((countDownMode != null) && (countDownMode.intValue() == 2))
        {
          getCameraConfigViewModel().reportSelfieSetClick(getCameraCaptureViewModel().getCaptureMode(), "\u5ef6\u8fdf", "6s");
        }
      }
      else
      {
        binding = getLazyBinding();
        IconFrontView touchCaptureIcon;
        if (binding != null) {
          touchCaptureIcon = binding.touchCaptureIcon;
        } else {
          touchCaptureIcon = null;
        }
        if (Intrinsics.areEqual(view, touchCaptureIcon))
        {
          getMakeupViewModel().clearPendingWrapper();
          // Toggles touch capture as a user change and reports the value the event holds
          // afterwards. Any value other than true is reported as off.
          getCameraConfigViewModel().toggleTouchCapture(true);
          if (Intrinsics.areEqual(getCameraConfigViewModel().getTouchCaptureEvent().getValue(), Boolean.TRUE)) {
            getCameraConfigViewModel().reportSelfieSetClick(getCameraCaptureViewModel().getCaptureMode(), "\u89e6\u5c4f\u62cd\u6444", "\u5f00");
          } else {
            getCameraConfigViewModel().reportSelfieSetClick(getCameraCaptureViewModel().getCaptureMode(), "\u89e6\u5c4f\u62cd\u6444", "\u5173");
          }
        }
        else
        {
          binding = getLazyBinding();
          RelativeLayout bottomLayout;
          if (binding != null) {
            bottomLayout = binding.bottomLayout;
          } else {
            bottomLayout = null;
          }
          // A tap on the panel's own bottomLayout closes the panel through the view model, the
          // same route a back press uses.
          if (Intrinsics.areEqual(view, bottomLayout))
          {
            getCameraConfigViewModel().setSettingVisible(false);
          }
          else
          {
            binding = getLazyBinding();
            IconFrontView settingIcon = null;
            if (binding != null) {
              settingIcon = binding.settingIcon;
            }
            // Only the settings icon opens the full settings page and sends its report.
            if (Intrinsics.areEqual(view, settingIcon)) {
              trackSettingPage();
            }
          }
        }
      }
    }
  }
  
  /**
   * Layout resource that this cover's lazy binding is built from.
   */
  @Override
  public int getLayoutId()
  {
    return ResLAYOUT.layout_setting;
  }
  
  /**
   * Registers every observer that keeps the panel's icons in step with the view models, using the
   * activity as lifecycle owner. It sets the touch-capture icon from stored config and wires the
   * fast-capture switch, then sets the switch's starting state. Observers call getLazyBinding on
   * each change, so a change that arrives before inflation updates nothing visible.
   */
  @Override
  public void initData()
  {
    // Redraws the flash icon when the camera changes. The front camera shows fill-light state and
    // any other camera shows torch state. Visibility is then recomputed because it depends on the
    // facing.
    getBpCameraViewModel().getCameraIdLiveData().observe(getCoverGroup().getMActivity(), new Observer<String>()
    {
      @Override
      public void onChanged(String cameraId)
      {
        int primaryColor = ResCOLOR.Primary_A;
        int grayColor = ResCOLOR.Gray_A;
        int flashOffText = ResSTRING.selfie_top_icon_flashoff;
        SettingBinding binding;
        TextView flashIcon;
        // Any id that is null, whose hash differs from the constant, or that does not equal
        // "FRONT_FACING" is handled as the back camera.
        if ((cameraId == null) || (cameraId.hashCode() != -1915638064) || (!cameraId.equals("FRONT_FACING")))
        {
          // Back camera: only a flash mode equal to "torch" shows the always-on text in the
          // primary color. Every other mode shows the off text in gray.
          if (Intrinsics.areEqual(getCameraConfigViewModel().getFlashModeEvent().getValue(), "torch"))
          {
            binding = getLazyBinding();
            if (binding != null)
            {
              flashIcon = binding.flashIcon;
              if (flashIcon != null) {
                flashIcon.setText(ResourceUtil.getString(ResSTRING.selfie_top_icon_flashalwayson));
              }
            }
            binding = getLazyBinding();
            if (binding != null)
            {
              flashIcon = binding.flashIcon;
              if (flashIcon != null) {
                flashIcon.setTextColor(ResourceUtil.getColor(primaryColor));
              }
            }
          }
          else
          {
            binding = getLazyBinding();
            if (binding != null)
            {
              flashIcon = binding.flashIcon;
              if (flashIcon != null) {
                flashIcon.setText(ResourceUtil.getString(flashOffText));
              }
            }
            binding = getLazyBinding();
            if (binding != null)
            {
              flashIcon = binding.flashIcon;
              if (flashIcon != null) {
                flashIcon.setTextColor(ResourceUtil.getColor(grayColor));
              }
            }
          }
        }
        else if (Intrinsics.areEqual(getCameraConfigViewModel().getFillLightModeEvent().getValue(), Boolean.TRUE))
        {
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setText(ResourceUtil.getString(ResSTRING.selfie_top_icon_flashauto));
            }
          }
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setTextColor(ResourceUtil.getColor(primaryColor));
            }
          }
        }
        else
        {
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setText(ResourceUtil.getString(flashOffText));
            }
          }
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setTextColor(ResourceUtil.getColor(grayColor));
            }
          }
        }
        binding = getLazyBinding();
        if (binding != null)
        {
          flashIcon = binding.flashIcon;
          if (flashIcon != null)
          {
            int visibility;
            // Visibility is recomputed after the text, because switching to the front camera in
            // video mode must hide the icon.
            if (SettingCover.access$computeFlashVisible(SettingCover.this)) {
              visibility = View.VISIBLE;
            } else {
              visibility = View.GONE;
            }
            flashIcon.setVisibility(visibility);
          }
        }
      }
    });
    // Reflects flash-mode changes on the icon and, for user-driven changes only, shows a 2000 ms
    // tip and sets the camera's flash mode. Changes that do not come from the user update the icon
    // only, so restoring state does not re-issue the mode to the camera.
    getCameraConfigViewModel().getFlashModeEvent().observe(getCoverGroup().getMActivity(), new Observer<String>()
    {
      @Override
      public void onChanged(String flashMode)
      {
        SettingBinding binding;
        TextView flashIcon;
        // Null, a hash different from the constant, or any string other than "torch" all fall into
        // the off branch.
        if ((flashMode == null) || (flashMode.hashCode() != 110547964) || (!flashMode.equals("torch")))
        {
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setText(ResourceUtil.getString(ResSTRING.selfie_top_icon_flashoff));
            }
          }
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A));
            }
          }
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              // The tag records the drawn state on the view itself, separate from the text
              // resource.
              flashIcon.setTag("flash_off");
            }
          }
          if (getCameraConfigViewModel().getFlashModeEvent().isFromUser())
          {
            TipsViewModel tipsViewModel = getTipsViewModel();
            String tip = ResourceUtil.getString(ResSTRING.camera_flash_off);
            tipsViewModel.showDurationTip(tip, 2000L);
            // Sends "off" to the camera only after the icon has been redrawn and the tip queued.
            getBpCameraViewModel().setFlashMode("off");
          }
        }
        else
        {
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setText(ResourceUtil.getString(ResSTRING.selfie_top_icon_flashalwayson));
            }
          }
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.Primary_A));
            }
          }
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setTag("flash_on");
            }
          }
          if (getCameraConfigViewModel().getFlashModeEvent().isFromUser())
          {
            TipsViewModel tipsViewModel = getTipsViewModel();
            String tip = ResourceUtil.getString(ResSTRING.camera_flash_permanent_on);
            tipsViewModel.showDurationTip(tip, 2000L);
            // The on branch mirrors the off branch and sends "torch" to the camera.
            getBpCameraViewModel().setFlashMode("torch");
          }
        }
      }
    });
    // Reflects the front fill-light state on the flash icon. Unlike the flash-mode observer, it
    // never changes the camera's flash mode. It only redraws and, for user changes, shows a tip.
    getCameraConfigViewModel().getFillLightModeEvent().observe(getCoverGroup().getMActivity(), new Observer<Boolean>()
    {
      @Override
      public void onChanged(Boolean enabled)
      {
        SettingBinding binding;
        TextView flashIcon;
        if (enabled)
        {
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setText(ResourceUtil.getString(ResSTRING.selfie_top_icon_flashauto));
            }
          }
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.Primary_A));
            }
          }
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setTag("\u8865\u5149\u5f00\u542f");
            }
          }
          if (getCameraConfigViewModel().getFillLightModeEvent().isFromUser())
          {
            TipsViewModel tipsViewModel = getTipsViewModel();
            String tip = ResourceUtil.getString(ResSTRING.camera_screen_fillin_light_on);
            tipsViewModel.showDurationTip(tip, 2000L);
          }
        }
        else
        {
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setText(ResourceUtil.getString(ResSTRING.selfie_top_icon_flashoff));
            }
          }
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A));
            }
          }
          binding = getLazyBinding();
          if (binding != null)
          {
            flashIcon = binding.flashIcon;
            if (flashIcon != null) {
              flashIcon.setTag("\u8865\u5149\u5173\u95ed");
            }
          }
          if (getCameraConfigViewModel().getFillLightModeEvent().isFromUser())
          {
            TipsViewModel tipsViewModel = getTipsViewModel();
            String tip = ResourceUtil.getString(ResSTRING.camera_screen_fillin_light_off);
            tipsViewModel.showDurationTip(tip, 2000L);
          }
        }
      }
    });
    // Hides the touch-capture icon while the camera is focusing and shows it again afterwards. It
    // also recomputes flash visibility, because computeFlashVisible hides the flash icon while
    // focusing.
    getBpCameraViewModel().getFocusingLiveData().observe(getCoverGroup().getMActivity(), new Observer<Boolean>()
    {
      @Override
      public void onChanged(Boolean focusing)
      {
        SettingBinding binding;
        // Only an explicit true or false changes the touch-capture icon. A null value leaves it as
        // it was, but the flash visibility below is still recomputed.
        if (Intrinsics.areEqual(focusing, Boolean.TRUE))
        {
          binding = getLazyBinding();
          if (binding != null)
          {
            IconFrontView touchCaptureIcon = binding.touchCaptureIcon;
            if (touchCaptureIcon != null) {
              ViewUtils.gone(touchCaptureIcon);
            }
          }
        }
        else if (Intrinsics.areEqual(focusing, Boolean.FALSE))
        {
          binding = getLazyBinding();
          if (binding != null)
          {
            IconFrontView touchCaptureIcon = binding.touchCaptureIcon;
            if (touchCaptureIcon != null) {
              ViewUtils.visible(touchCaptureIcon);
            }
          }
        }
        binding = getLazyBinding();
        if (binding != null)
        {
          TextView flashIcon = binding.flashIcon;
          if (flashIcon != null)
          {
            int visibility;
            if (SettingCover.access$computeFlashVisible(SettingCover.this)) {
              visibility = View.VISIBLE;
            } else {
              visibility = View.GONE;
            }
            flashIcon.setVisibility(visibility);
          }
        }
      }
    });
    // Shows the countdown mode on its icon, with a gray color for off and the primary color for an
    // active timer. It shows a tip for user changes. The mode is also handed to setFrameRate on
    // BpCameraViewModel before any drawing.
    getCameraConfigViewModel().getCountDownModeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>()
    {
      @Override
      public void onChanged(Integer countDownMode)
      {
        BpCameraViewModel bpCameraViewModel = getBpCameraViewModel();
        bpCameraViewModel.setFrameRate(countDownMode);
        SettingBinding binding;
        TextView countDownIcon;
        // Mode 0 means off: gray text, tag "0" and the normal-timing tip.
        if (countDownMode.intValue() == 0)
        {
          binding = getLazyBinding();
          if (binding != null)
          {
            countDownIcon = binding.countDownIcon;
            if (countDownIcon != null) {
              countDownIcon.setText(ResSTRING.selfie_setting_icon_time_off);
            }
          }
          binding = getLazyBinding();
          if (binding != null)
          {
            countDownIcon = binding.countDownIcon;
            if (countDownIcon != null) {
              countDownIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A));
            }
          }
          binding = getLazyBinding();
          if (binding != null)
          {
            countDownIcon = binding.countDownIcon;
            if (countDownIcon != null) {
              countDownIcon.setTag("0");
            }
          }
          if (getCameraConfigViewModel().getCountDownModeEvent().isFromUser())
          {
            TipsViewModel tipsViewModel = getTipsViewModel();
            String tip = ResourceUtil.getString(ResSTRING.camera_popup_setting_timing_normal);
            tipsViewModel.showDurationTip(tip, 2000L);
          }
        }
        else
        {
          // Mode 1 draws the 3 s text with tag "3", and mode 2 draws the 6 s text with tag "6".
          // Any other non-zero value leaves the icon unchanged and shows no tip.
          int mode = countDownMode;
          int primaryColor = ResCOLOR.Primary_A;
          if (mode == 1)
          {
            binding = getLazyBinding();
            if (binding != null)
            {
              countDownIcon = binding.countDownIcon;
              if (countDownIcon != null) {
                countDownIcon.setText(ResSTRING.selfie_setting_icon_time_3s);
              }
            }
            binding = getLazyBinding();
            if (binding != null)
            {
              countDownIcon = binding.countDownIcon;
              if (countDownIcon != null) {
                countDownIcon.setTextColor(ResourceUtil.getColor(primaryColor));
              }
            }
            binding = getLazyBinding();
            if (binding != null)
            {
              countDownIcon = binding.countDownIcon;
              if (countDownIcon != null) {
                countDownIcon.setTag("3");
              }
            }
            if (getCameraConfigViewModel().getCountDownModeEvent().isFromUser())
            {
              TipsViewModel tipsViewModel = getTipsViewModel();
              String tip = ResourceUtil.getString(ResSTRING.camera_popup_setting_timming_3);
              tipsViewModel.showDurationTip(tip, 2000L);
            }
          }
          else if (countDownMode.intValue() == 2)
          {
            binding = getLazyBinding();
            if (binding != null)
            {
              countDownIcon = binding.countDownIcon;
              if (countDownIcon != null) {
                countDownIcon.setText(ResSTRING.selfie_setting_icon_time_6s);
              }
            }
            binding = getLazyBinding();
            if (binding != null)
            {
              countDownIcon = binding.countDownIcon;
              if (countDownIcon != null) {
                countDownIcon.setTextColor(ResourceUtil.getColor(primaryColor));
              }
            }
            binding = getLazyBinding();
            if (binding != null)
            {
              countDownIcon = binding.countDownIcon;
              if (countDownIcon != null) {
                countDownIcon.setTag("6");
              }
            }
            if (getCameraConfigViewModel().getCountDownModeEvent().isFromUser())
            {
              TipsViewModel tipsViewModel = getTipsViewModel();
              String tip = ResourceUtil.getString(ResSTRING.camera_popup_setting_timming_6);
              tipsViewModel.showDurationTip(tip, 2000L);
            }
          }
        }
      }
    });
    SettingBinding binding;
    TextView touchCaptureIcon;
    // Sets the touch-capture icon from stored config before the observer is registered. The icon
    // is therefore correct even if the event has not yet emitted.
    if (CameraConfig2.isTouchTakePicture(getCoverGroup().getContext()))
    {
      binding = getLazyBinding();
      if (binding != null)
      {
        touchCaptureIcon = binding.touchCaptureIcon;
        if (touchCaptureIcon != null) {
          touchCaptureIcon.setText(ResourceUtil.getString(ResSTRING.selfie_setting_icon_snap_on));
        }
      }
      binding = getLazyBinding();
      if (binding != null)
      {
        touchCaptureIcon = binding.touchCaptureIcon;
        if (touchCaptureIcon != null) {
          touchCaptureIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.Primary_A));
        }
      }
    }
    else
    {
      binding = getLazyBinding();
      if (binding != null)
      {
        touchCaptureIcon = binding.touchCaptureIcon;
        if (touchCaptureIcon != null) {
          touchCaptureIcon.setText(ResourceUtil.getString(ResSTRING.selfie_setting_icon_snap_off));
        }
      }
      binding = getLazyBinding();
      if (binding != null)
      {
        touchCaptureIcon = binding.touchCaptureIcon;
        if (touchCaptureIcon != null) {
          touchCaptureIcon.setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A));
        }
      }
    }
    // Redraws the touch-capture icon and its tag on each change. Only a value of true counts as
    // on, so null is drawn as off. The new state is then persisted.
    getCameraConfigViewModel().getTouchCaptureEvent().observe(getCoverGroup().getMActivity(), new Observer<Boolean>()
    {
      @Override
      public void onChanged(Boolean enabled)
      {
        SettingBinding observerBinding;
        TextView icon;
        if ((enabled != null) && (enabled.booleanValue()))
        {
          observerBinding = getLazyBinding();
          if (observerBinding != null)
          {
            icon = observerBinding.touchCaptureIcon;
            if (icon != null) {
              icon.setText(ResourceUtil.getString(ResSTRING.selfie_setting_icon_snap_on));
            }
          }
          observerBinding = getLazyBinding();
          if (observerBinding != null)
          {
            icon = observerBinding.touchCaptureIcon;
            if (icon != null) {
              icon.setTextColor(ResourceUtil.getColor(ResCOLOR.Primary_A));
            }
          }
          observerBinding = getLazyBinding();
          if (observerBinding != null)
          {
            icon = observerBinding.touchCaptureIcon;
            if (icon != null) {
              icon.setTag("\u89e6\u5c4f\u62cd\u7167\u5f00\u542f");
            }
          }
          // Like the other observers, a tip appears only for changes the view model marked as from
          // the user.
          if (getCameraConfigViewModel().getTouchCaptureEvent().isFromUser())
          {
            TipsViewModel tipsViewModel = getTipsViewModel();
            String tip = ResourceUtil.getString(ResSTRING.camera_popup_setting_touch_picture_open);
            tipsViewModel.showDurationTip(tip, 2000L);
          }
          // Hands the config write to TaskExecutor under the name "saveTouchCapture" instead of
          // writing inline. The stored flag is written on every change, including changes that are
          // not from the user.
          TaskExecutor.execute("saveTouchCapture", new Runnable()
          {
            @Override
            public final void run()
            {
              CameraConfig2.setTouchTakePicture(getCoverGroup().getContext(), true);
            }
          });
        }
        else
        {
          observerBinding = getLazyBinding();
          if (observerBinding != null)
          {
            icon = observerBinding.touchCaptureIcon;
            if (icon != null) {
              icon.setText(ResourceUtil.getString(ResSTRING.selfie_setting_icon_snap_off));
            }
          }
          observerBinding = getLazyBinding();
          if (observerBinding != null)
          {
            icon = observerBinding.touchCaptureIcon;
            if (icon != null) {
              icon.setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A));
            }
          }
          observerBinding = getLazyBinding();
          if (observerBinding != null)
          {
            icon = observerBinding.touchCaptureIcon;
            if (icon != null) {
              icon.setTag("\u89e6\u5c4f\u62cd\u7167\u5173\u95ed");
            }
          }
          if (getCameraConfigViewModel().getTouchCaptureEvent().isFromUser())
          {
            TipsViewModel tipsViewModel = getTipsViewModel();
            String tip = ResourceUtil.getString(ResSTRING.camera_popup_setting_touch_picture_close);
            tipsViewModel.showDurationTip(tip, 2000L);
          }
          TaskExecutor.execute("saveTouchCapture", new Runnable()
          {
            @Override
            public final void run()
            {
              CameraConfig2.setTouchTakePicture(getCoverGroup().getContext(), false);
            }
          });
        }
      }
    });
    // Mirrors the fast-capture event onto the switch with animation, tells FastCaptureViewModel,
    // shows a tip for user changes and persists the flag. Only a value of true counts as on.
    getCameraConfigViewModel().getFastCaptureEvent().observe(getCoverGroup().getMActivity(), new Observer<Boolean>()
    {
      @Override
      public void onChanged(Boolean enabled)
      {
        SettingBinding observerBinding;
        if ((enabled != null) && (enabled.booleanValue()))
        {
          observerBinding = getLazyBinding();
          if (observerBinding != null)
          {
            CameraSwitchButton switchButton = observerBinding.cameraSwitchButton;
            if (switchButton != null) {
              switchButton.setOpenAnimated(true, true);
            }
          }
          if (getCameraConfigViewModel().getFastCaptureEvent().isFromUser())
          {
            TipsViewModel tipsViewModel = getTipsViewModel();
            String tip = ResourceUtil.getString(ResSTRING.fast_capture_on);
            tipsViewModel.showDurationTip(tip, 2000L);
          }
          // FastCaptureViewModel is updated on every change, not only on user changes. It
          // therefore also follows values restored by other code.
          getFastCaptureViewModel().setFastCaptureEnabled(true);
          TaskExecutor.execute("fastCaptureEvent", new Runnable()
          {
            @Override
            public final void run()
            {
              // The write is passed to TaskExecutor under the name "fastCaptureEvent", so the
              // listener itself does not write the config inline.
              CameraConfig2.setFastCapture(AppContext.getContext(), true);
            }
          });
        }
        else
        {
          observerBinding = getLazyBinding();
          if (observerBinding != null)
          {
            CameraSwitchButton switchButton = observerBinding.cameraSwitchButton;
            if (switchButton != null) {
              switchButton.setOpenAnimated(false, true);
            }
          }
          if (getCameraConfigViewModel().getFastCaptureEvent().isFromUser())
          {
            TipsViewModel tipsViewModel = getTipsViewModel();
            String tip = ResourceUtil.getString(ResSTRING.fast_selfie_off);
            tipsViewModel.showDurationTip(tip, 2000L);
          }
          getFastCaptureViewModel().setFastCaptureEnabled(false);
          TaskExecutor.execute("fastCaptureEvent", new Runnable()
          {
            @Override
            public final void run()
            {
              CameraConfig2.setFastCapture(AppContext.getContext(), false);
            }
          });
        }
      }
    });
    // On each capture-mode change, this recomputes flash visibility, because video mode hides the
    // flash on the front camera. It also shows or hides the middle and top rows of the panel.
    getCameraCaptureViewModel().getCameraCaptureModeEvent().observe(getCoverGroup().getMActivity(), new Observer<Integer>()
    {
      @Override
      public void onChanged(Integer captureMode)
      {
        SettingBinding observerBinding = getLazyBinding();
        if (observerBinding != null)
        {
          TextView flashIcon = observerBinding.flashIcon;
          if (flashIcon != null)
          {
            int visibility;
            if (SettingCover.access$computeFlashVisible(SettingCover.this)) {
              visibility = View.VISIBLE;
            } else {
              visibility = View.GONE;
            }
            flashIcon.setVisibility(visibility);
          }
        }
        // Modes 2, 6 and 3 hide the middle and top layouts. Every other mode, and a null mode,
        // shows them. For example, mode 6 hides both rows and mode 1 shows both.
        if (((captureMode == null) || (captureMode.intValue() != 2)) && ((captureMode == null) || (captureMode.intValue() != 6)) && ((captureMode == null) || (captureMode.intValue() != 3)))
        {
          observerBinding = getLazyBinding();
          if (observerBinding != null)
          {
            View middleLayout = observerBinding.middleLayout;
            if (middleLayout != null) {
              ViewUtils.visible(middleLayout);
            }
          }
          observerBinding = getLazyBinding();
          if (observerBinding != null)
          {
            View topLayout = observerBinding.topLayout;
            if (topLayout != null) {
              ViewUtils.visible(topLayout);
            }
          }
        }
        else
        {
          observerBinding = getLazyBinding();
          if (observerBinding != null)
          {
            View middleLayout = observerBinding.middleLayout;
            if (middleLayout != null) {
              ViewUtils.gone(middleLayout);
            }
          }
          observerBinding = getLazyBinding();
          if (observerBinding != null)
          {
            View topLayout = observerBinding.topLayout;
            if (topLayout != null) {
              ViewUtils.gone(topLayout);
            }
          }
        }
      }
    });
    binding = getLazyBinding();
    if (binding != null)
    {
      CameraSwitchButton switchButton = binding.cameraSwitchButton;
      if (switchButton != null) {
        // Forwards switch toggles into the fast-capture event. The observer above then redraws the
        // switch, updates FastCaptureViewModel and persists the value.
        switchButton.setOnSwitchListener(new CameraSwitchButton.OnSwitchListener()
        {
          @Override
          public void onSwitch(boolean open, boolean fromUser)
          {
            // Only switches flagged as coming from the user are forwarded. Any onSwitch call with
            // fromUser false is ignored here, so it cannot post the event again.
            if (fromUser)
            {
              // The from-user flag is set before the value. The observer that runs on setValue
              // then sees a user change and shows the tip.
              getCameraConfigViewModel().getFastCaptureEvent().setFromUser(true);
              getCameraConfigViewModel().getFastCaptureEvent().setValue(open);
              SettingBinding listenerBinding = getLazyBinding();
              if (listenerBinding != null)
              {
                CameraSwitchButton button = listenerBinding.cameraSwitchButton;
                if (button != null) {
                  // Gives haptic feedback only for user toggles, after the event has been posted.
                  ViewUtils.hapticVirtualKey(button);
                }
              }
              if (open) {
                getCameraConfigViewModel().reportSelfieSetClick(getCameraCaptureViewModel().getCaptureMode(), "\u8fde\u7eed\u62cd\u7167", "\u5f00");
              } else {
                getCameraConfigViewModel().reportSelfieSetClick(getCameraCaptureViewModel().getCaptureMode(), "\u8fde\u7eed\u62cd\u7167", "\u5173");
              }
            }
          }
        });
      }
    }
    binding = getLazyBinding();
    if (binding != null)
    {
      CameraSwitchButton switchButton = binding.cameraSwitchButton;
      if (switchButton != null) {
        // Sets the switch's starting state from stored config without animation, after the
        // listener is attached.
        switchButton.setOpenWithoutAnimation(CameraConfig2.isFastCaptureEnabled(getCoverGroup().getContext()));
      }
    }
  }
  
  /**
   * Wires click handling for the four icons and the bottom layout to onClick. It then positions
   * the page indicator and the whole panel relative to the screen and the camera bars.
   */
  @Override
  public void initView()
  {
    SettingBinding binding = getLazyBinding();
    if (binding != null)
    {
      TextView flashIcon = binding.flashIcon;
      if (flashIcon != null) {
        flashIcon.setOnClickListener(this);
      }
    }
    binding = getLazyBinding();
    if (binding != null)
    {
      TextView countDownIcon = binding.countDownIcon;
      if (countDownIcon != null) {
        countDownIcon.setOnClickListener(this);
      }
    }
    binding = getLazyBinding();
    if (binding != null)
    {
      TextView touchCaptureIcon = binding.touchCaptureIcon;
      if (touchCaptureIcon != null) {
        touchCaptureIcon.setOnClickListener(this);
      }
    }
    binding = getLazyBinding();
    if (binding != null)
    {
      TextView settingIcon = binding.settingIcon;
      if (settingIcon != null) {
        settingIcon.setOnClickListener(this);
      }
    }
    binding = getLazyBinding();
    if (binding != null)
    {
      RelativeLayout bottomLayout = binding.bottomLayout;
      if (bottomLayout != null) {
        // A click listener on bottomLayout lets onClick treat a tap on the panel itself as a
        // request to close.
        bottomLayout.setOnClickListener(this);
      }
    }
    binding = getLazyBinding();
    TriangleIndicator indicator;
    if (binding != null) {
      indicator = binding.pageIndicator;
    } else {
      indicator = null;
    }
    // Aligns the indicator 8 dp left of the scale pivot used in setPanelVisible. For example, a
    // 1080 px width where 75 dp is 225 px and 8 dp is 24 px gives 810 − 56.25 − 24 = 729.75,
    // truncated to 729 px.
    ViewUtils2.setLeftMargin(indicator, (int) (DeviceUtils.getScreenWidth() * 3 / 4.0F - ViewUtils.dpToPx(75) / 4.0F - ViewUtils.dpToPx(8)));
    binding = getLazyBinding();
    View root = null;
    if (binding != null) {
      root = binding.getRoot();
    }
    CameraConfigViewModel.LayoutCalculator companion = CameraConfigViewModel.layoutCalculator;
    // Places the panel's top at the bottom-bar offset plus the status-bar offset, less 6 dp. For
    // example, offsets of 200 px and 60 px with 6 dp at 18 px give a top margin of 242 px.
    ViewUtils2.setTopMargin(root, companion.getBottomBarOffset() - ViewUtils.dpToPx(6) + companion.getStatusBarOffset());
  }
}
