/*
 * Exposes the views of the activity_easy_editor layout as final fields and builds the binding
 * through static inflate and bind factories like the other generated bindings. Besides one field
 * per constructor argument, five fields are second names for views already held: toolsLayout for
 * leftFrame, topBarLayout for relativeLayout, defaultPanelView for editEffectsRecyclerView, and
 * both editorPanel and previewView for facePointTipsView. Code using either name acts on the same
 * view object, so visibility, listener or adapter changes made through one are seen through the
 * other. The overloads without a component resolve DataBindingUtil's default component before
 * delegating to the deprecated ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.camera.montage.CustomSeekbar;
import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.easyeditor.widget.ConnectLineView;
import com.elrovio.easyeditor.widget.EasyEditorGuideView;
import com.elrovio.easyeditor.widget.EasyEditorSurfaceView;
import com.elrovio.easyeditor.widget.EditEffectsRecyclerView;
import com.elrovio.easyeditor.widget.FaceEffectsRecyclerView;
import com.elrovio.easyeditor.widget.FacePointTipsView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.SingleLineTextView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class EasyEditorActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConnectLineView connectLineView;

  @NonNull
  public final EasyEditorGuideView guideView;

  /**
   * Also reached as toolsLayout; both fields refer to this single FrameLayout.
   */
  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout middleFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout frameLayoutMain;

  /** The tools container (fl_container) hidden with the controls; frameLayoutMain (fl_undo_redo) hosts the crop page. */
  @NonNull
  public final FrameLayout toolsLayout;

  @NonNull
  public final EasyEditorSurfaceView surfaceView;

  @NonNull
  public final IconFrontView iconFrontViewA;

  @NonNull
  public final PressImageView pressImageViewA;

  @NonNull
  public final IconFrontView iconFrontViewB;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final PressImageView pressImageViewB;

  @NonNull
  public final TextView textViewB;

  /**
   * An IconFrontView among the top controls; like the other views it is set once and never
   * replaced.
   */
  @NonNull
  public final IconFrontView redoView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final IconFrontView iconFrontViewD;

  @NonNull
  public final LinearLayout linearLayoutA;

  @NonNull
  public final LinearLayout linearLayoutB;

  @NonNull
  public final LinearLayout linearLayoutC;

  @NonNull
  public final LinearLayout linearLayoutD;

  /**
   * Also reached as topBarLayout; the constructor copies this reference into that alias.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /** The top bar (rl_top_bar) that fades with the controls. */
  @NonNull
  public final RelativeLayout topBarLayout;

  /**
   * The RatioRelativeLayout, a separate view from relativeLayout and not aliased.
   */
  @NonNull
  public final RatioRelativeLayout ratioLayout;

  /**
   * Also reached as defaultPanelView.
   */
  @NonNull
  public final EditEffectsRecyclerView editEffectsRecyclerView;

  /** The edit effects list, the panel shown by default. */
  @NonNull
  public final EditEffectsRecyclerView defaultPanelView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FaceEffectsRecyclerView faceEffectsRecyclerView;

  /**
   * A CustomSeekbar from the montage package, distinct from the plain RecyclerView and TextView
   * fields around it.
   */
  @NonNull
  public final CustomSeekbar seekbar;

  @NonNull
  public final TextView textViewC;

  @NonNull
  public final TextView textViewD;

  @NonNull
  public final SingleLineTextView singleLineTextView;

  @NonNull
  public final StrokeTextView strokeTextView;

  @NonNull
  public final TextView textViewE;

  @NonNull
  public final PressTextView pressTextView;

  @NonNull
  public final TextView textViewF;

  /**
   * Source of both the editorPanel and previewView aliases, so three fields name this one view.
   */
  @NonNull
  public final FacePointTipsView facePointTipsView;

  /** The face point tips, the panel the activity shows, hides and points at a face. */
  @NonNull
  public final FacePointTipsView editorPanel;

  /** The same tips, read by the effect panel while they fade out. */
  @NonNull
  public final FacePointTipsView previewView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes 38 views after the three ViewDataBinding arguments, while the class declares 43 view
   * fields; the 5 aliases receive no argument and are filled from fields already assigned.
   */
  protected EasyEditorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectLineView connectLineView, EasyEditorGuideView guideView, FrameLayout leftFrame,
      FrameLayout middleFrame, FrameLayout rightFrame, FrameLayout bottomFrame,
      FrameLayout rootFrame, FrameLayout frameLayoutMain, EasyEditorSurfaceView surfaceView,
      IconFrontView iconFrontViewA, PressImageView pressImageViewA, IconFrontView iconFrontViewB,
      TextView textViewA, PressImageView pressImageViewB, TextView textViewB,
      IconFrontView redoView, ImageButton imageButton, IconFrontView iconFrontViewD,
      LinearLayout linearLayoutA, LinearLayout linearLayoutB, LinearLayout linearLayoutC,
      LinearLayout linearLayoutD, RelativeLayout relativeLayout, RatioRelativeLayout ratioLayout,
      EditEffectsRecyclerView editEffectsRecyclerView, RecyclerView recyclerView,
      FaceEffectsRecyclerView faceEffectsRecyclerView, CustomSeekbar seekbar, TextView textViewC,
      TextView textViewD, SingleLineTextView singleLineTextView, StrokeTextView strokeTextView,
      TextView textViewE, PressTextView pressTextView, TextView textViewF,
      FacePointTipsView facePointTipsView, View separatorView, TextView titleTextView) {
    // ViewDataBinding must be constructed first; every field assignment follows this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectLineView = connectLineView;
    this.guideView = guideView;
    this.leftFrame = leftFrame;
    this.middleFrame = middleFrame;
    this.rightFrame = rightFrame;
    this.bottomFrame = bottomFrame;
    this.rootFrame = rootFrame;
    this.frameLayoutMain = frameLayoutMain;
    // Reads this.leftFrame, so it must stay after the leftFrame assignment; reading a blank final
    // field before it is assigned does not compile.
    this.toolsLayout = this.leftFrame;
    this.surfaceView = surfaceView;
    this.iconFrontViewA = iconFrontViewA;
    this.pressImageViewA = pressImageViewA;
    this.iconFrontViewB = iconFrontViewB;
    this.textViewA = textViewA;
    this.pressImageViewB = pressImageViewB;
    this.textViewB = textViewB;
    this.redoView = redoView;
    this.imageButton = imageButton;
    this.iconFrontViewD = iconFrontViewD;
    this.linearLayoutA = linearLayoutA;
    this.linearLayoutB = linearLayoutB;
    this.linearLayoutC = linearLayoutC;
    this.linearLayoutD = linearLayoutD;
    this.relativeLayout = relativeLayout;
    // Same ordering rule: topBarLayout copies relativeLayout and depends on it already being set.
    this.topBarLayout = this.relativeLayout;
    this.ratioLayout = ratioLayout;
    this.editEffectsRecyclerView = editEffectsRecyclerView;
    // defaultPanelView and editEffectsRecyclerView hold one RecyclerView, so setting an adapter
    // through either affects both names.
    this.defaultPanelView = this.editEffectsRecyclerView;
    this.recyclerView = recyclerView;
    this.faceEffectsRecyclerView = faceEffectsRecyclerView;
    this.seekbar = seekbar;
    this.textViewC = textViewC;
    this.textViewD = textViewD;
    this.singleLineTextView = singleLineTextView;
    this.strokeTextView = strokeTextView;
    this.textViewE = textViewE;
    this.pressTextView = pressTextView;
    this.textViewF = textViewF;
    this.facePointTipsView = facePointTipsView;
    // editorPanel and previewView both copy facePointTipsView after it is assigned; a visibility
    // change made through any of the three is seen through the others.
    this.editorPanel = this.facePointTipsView;
    this.previewView = this.facePointTipsView;
    this.separatorView = separatorView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static EasyEditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EasyEditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the activity_easy_editor layout id to ViewDataBinding.inflateInternal, which inflates
    // the views and builds the concrete binding.
    return ViewDataBinding.<EasyEditorActivityBinding>inflateInternal(inflater, ResLAYOUT.activity_easy_editor, root, attachToRoot, component);
  }

  @NonNull
  public static EasyEditorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EasyEditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root is unattached, as an activity
    // expects before it calls setContentView.
    return ViewDataBinding.<EasyEditorActivityBinding>inflateInternal(inflater, ResLAYOUT.activity_easy_editor, null, false, component);
  }

  public static EasyEditorActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EasyEditorActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_easy_editor.
    return (EasyEditorActivityBinding)bind(component, view, ResLAYOUT.activity_easy_editor);
  }
}
