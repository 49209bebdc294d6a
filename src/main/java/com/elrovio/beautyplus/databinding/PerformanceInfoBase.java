/*
 * Holds final references to a column of text views so callers can write each line directly. A
 * subclass looks the views up and passes them to the protected constructor, which stores each one
 * once.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for cover_test_tips, the camera's test overlay: a column of text lines showing the
 * screen, CPU, frame rates, AR, filter, look and makeup in use.
 */
public abstract class PerformanceInfoBase extends ViewDataBinding {
  /**
   * The column that holds all the text lines, for callers that show or hide the whole overlay at
   * once.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvArId;

  @NonNull
  public final TextView tvArMemory;

  @NonNull
  public final TextView tvCameraApi;

  @NonNull
  public final TextView tvCpuFreq;

  @NonNull
  public final TextView tvCpuName;

  @NonNull
  public final TextView tvFilterId;

  @NonNull
  public final TextView tvInputFps;

  @NonNull
  public final TextView tvLookId;

  @NonNull
  public final TextView tvMakeupColor;

  @NonNull
  public final TextView tvMakeup;

  @NonNull
  public final TextView tvOutputFps;

  @NonNull
  public final TextView tvScreenInfo;

  @NonNull
  public final TextView tvCameraInfo;

  /**
   * Every line is a TextView, so two swapped arguments still compile but fill the wrong line; a
   * subclass must pass the views in exactly this order.
   */
  protected PerformanceInfoBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TextView tvArId, TextView tvArMemory, TextView tvCameraApi,
      TextView tvCpuFreq, TextView tvCpuName, TextView tvFilterId, TextView tvInputFps,
      TextView tvLookId, TextView tvMakeupColor, TextView tvMakeup, TextView tvOutputFps,
      TextView tvScreenInfo, TextView tvCameraInfo) {
    // _localFieldCount tells the base binding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvArId = tvArId;
    this.tvArMemory = tvArMemory;
    this.tvCameraApi = tvCameraApi;
    this.tvCpuFreq = tvCpuFreq;
    this.tvCpuName = tvCpuName;
    this.tvFilterId = tvFilterId;
    this.tvInputFps = tvInputFps;
    this.tvLookId = tvLookId;
    this.tvMakeupColor = tvMakeupColor;
    this.tvMakeup = tvMakeup;
    this.tvOutputFps = tvOutputFps;
    this.tvScreenInfo = tvScreenInfo;
    this.tvCameraInfo = tvCameraInfo;
  }
}
