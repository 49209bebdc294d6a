package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for video_cover_gesture: a bare frame over the video that takes the touches, with no
 * views of its own beside the root.
 */
public abstract class GestureCoverBinding extends ViewDataBinding {

  protected GestureCoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // There are no child fields. Only the root and field count reach ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
