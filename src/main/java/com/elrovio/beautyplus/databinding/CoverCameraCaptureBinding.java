package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.xcamera.widget.CameraArIconFrontView;
import com.elrovio.camera.xcamera.widget.CameraCaptureView;
import com.elrovio.camera.xcamera.widget.CameraModeTab;
import com.elrovio.widget.IconFrontView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

/**
 * Abstract binding for the camera capture cover layout; the subclass supplies the views in
 * constructor order.
 */
public abstract class CoverCameraCaptureBinding extends ViewDataBinding {

	@NonNull
	public final CameraArIconFrontView arIconView;

	@NonNull
	public final FrameLayout centerContainer;

	@NonNull
	public final CameraCaptureView cb;

	@NonNull
	public final IconFrontView iconView;

	@NonNull
	public final FrameLayout leftContainer;

	@NonNull
	public final CameraModeTab modeTab;

	@NonNull
	public final View overlayView;

	@NonNull
	public final FrameLayout rightContainer;

	@NonNull
	public final RatioRelativeLayout ratioLayout;

	/**
	 * Three FrameLayout parameters are adjacent; left, center and right depend only on position,
	 * so callers must keep this order.
	 */
	protected CoverCameraCaptureBinding(final Object _bindingComponent, final View _root,
		final int _localFieldCount, final CameraCaptureView cb,
		final CameraModeTab modeTab,
		final FrameLayout leftContainer, final FrameLayout centerContainer,
		final FrameLayout rightContainer, final CameraArIconFrontView arIconView,
		final IconFrontView iconView, final View overlayView,
		final RatioRelativeLayout ratioLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cb = cb;
		this.modeTab = modeTab;
		this.leftContainer = leftContainer;
		this.centerContainer = centerContainer;
		this.rightContainer = rightContainer;
		this.arIconView = arIconView;
		this.iconView = iconView;
		this.overlayView = overlayView;
		this.ratioLayout = ratioLayout;
	}

	/**
	 * Default component comes from DataBindingUtil and may be null if none was set.
	 */
	public static CoverCameraCaptureBinding bind(@NonNull final View view) {
		return CoverCameraCaptureBinding.bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CoverCameraCaptureBinding bind(@NonNull final View view,
		@Nullable final Object component) {
		// The cast throws if the view was inflated from another layout.
		return (CoverCameraCaptureBinding) bind(component, view, ResLAYOUT.cover_camera_capture);
	}

	@NonNull
	public static CoverCameraCaptureBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot) {
		// attachToRoot true adds the new root to the given parent; with false the parent only
		// supplies layout params.
		return CoverCameraCaptureBinding.inflate(inflater, root, attachToRoot,
			DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CoverCameraCaptureBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot,
		@Nullable final Object component) {
		return (CoverCameraCaptureBinding) ViewDataBinding
			.inflateInternal(inflater, ResLAYOUT.cover_camera_capture, root, attachToRoot, component);
	}

	@NonNull
	public static CoverCameraCaptureBinding inflate(@NonNull final LayoutInflater inflater) {
		return CoverCameraCaptureBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CoverCameraCaptureBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final Object component) {
		// No parent, so the root's layout params are not resolved until it is added elsewhere.
		return (CoverCameraCaptureBinding) ViewDataBinding
			.inflateInternal(inflater, ResLAYOUT.cover_camera_capture, null, false, component);
	}
}
