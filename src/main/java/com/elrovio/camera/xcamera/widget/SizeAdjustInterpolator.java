package com.elrovio.camera.xcamera.widget;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Reuses the platform accelerate-decelerate easing unchanged under its own type.
 */
public final class SizeAdjustInterpolator extends AccelerateDecelerateInterpolator {}
