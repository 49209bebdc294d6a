/*
 * Holds final references to the five views of the fragment_movie_flare layout: a RoundFrameLayout,
 * an IconFrontView, a RelativeLayout, a RecyclerView and an XSeekBar. Factory methods supply them.
 * The one-argument from and inflate, and the three-argument inflateWithParent, fetch
 * DataBindingUtil's default component and pass it to the matching overload. That overload calls
 * bind or inflateInternal with the fragment_movie_flare id and casts the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

/**
 * 电影光晕
 */
public abstract class FragmentMovieFlareBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout frameLayout;

  @NonNull
  public final IconFrontView iconView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XSeekBar seekBar;

  /**
   * Each view goes into the field of the same name, and nothing in this class reads them
   * afterwards, so the binding only carries the references.
   */
  protected FragmentMovieFlareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFrameLayout frameLayout, IconFrontView iconView, RelativeLayout relativeLayout,
      RecyclerView recyclerView, XSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.iconView = iconView;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
  }

  public static FragmentMovieFlareBinding from(@NonNull View root) {
    // Same as bindView with the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMovieFlareBinding bindView(@NonNull View root, @Nullable Object component) {
    return (FragmentMovieFlareBinding)bind(component, root, ResLAYOUT.fragment_movie_flare);
  }

  @NonNull
  public static FragmentMovieFlareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMovieFlareBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated tree is added to parent; with false, a non-null parent
    // only supplies layout params for the root.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMovieFlareBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMovieFlareBinding)inflateInternal(inflater, ResLAYOUT.fragment_movie_flare, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMovieFlareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMovieFlareBinding)inflateInternal(inflater, ResLAYOUT.fragment_movie_flare, null, false, component);
  }
}
