/*
 * Binds the puzzle_activity layout and holds twelve view references: two RecyclerViews, a
 * PatchedWorldView, a TextView, a tab view, a ConstraintLayout, a FrameLayout, a press image, an
 * auto-fit label, two plain Views and a seek bar. The static from and inflate overloads reduce to
 * three deprecated workers. These pass ResLAYOUT.puzzle_activity and a binding component to the
 * inherited bind or inflateInternal and cast the ViewDataBinding they return to this type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.puzzle.patchedworld.PatchedWorldView;
import com.elrovio.studio.text.TextTabView;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;

public abstract class PuzzleActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PatchedWorldView pwvPuzzle;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextTabView tabView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final PressImageView pressImage;

  @NonNull
  public final AutoFitTextView label;

  @NonNull
  public final View divider;

  @NonNull
  public final View overlay;

  @NonNull
  public final XSeekBar seekBar;

  /**
   * Parameters follow a different order from the field declarations, with bottomView through
   * seekBar first and list, pwvPuzzle, secondList, title and tabView last. list and secondList are
   * both RecyclerView, and divider and overlay are both View, so swapping either pair still
   * compiles and binds each field to the other's view.
   */
  protected PuzzleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomView, FrameLayout fragmentContainer, PressImageView pressImage,
      AutoFitTextView label, View divider, View overlay, XSeekBar seekBar, RecyclerView list,
      PatchedWorldView pwvPuzzle, RecyclerView secondList, TextView title, TextTabView tabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.fragmentContainer = fragmentContainer;
    this.pressImage = pressImage;
    this.label = label;
    this.divider = divider;
    this.overlay = overlay;
    this.seekBar = seekBar;
    this.list = list;
    this.pwvPuzzle = pwvPuzzle;
    this.secondList = secondList;
    this.title = title;
    this.tabView = tabView;
  }

  public static PuzzleActivityBinding from(@NonNull View view) {
    // Resolves to from(View, Object) below and hands it DataBindingUtil's default component, which
    // is null when none has been set.
    return from(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PuzzleActivityBinding from(@NonNull View view, @Nullable Object component) {
    return (PuzzleActivityBinding)bind(component, view, ResLAYOUT.puzzle_activity);
  }

  @NonNull
  public static PuzzleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PuzzleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given with attachToRoot false, LayoutInflater builds layout params for the
    // new root from that parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PuzzleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PuzzleActivityBinding)inflateInternal(inflater, ResLAYOUT.puzzle_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PuzzleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned hierarchy is detached and has no layout params
    // from a parent.
    return (PuzzleActivityBinding)inflateInternal(inflater, ResLAYOUT.puzzle_activity, null, false, component);
  }
}
