/*
 * Holds typed references to the nine views of the cover_camera_capture layout: a capture view, a
 * mode tab, three frame containers, two icon views, a plain view and a ratio-keeping relative
 * layout. bind attaches to an existing tree and inflate creates a new one. Both route to the data
 * binding library with the layout ID, and the overloads without a component fall back to the
 * default one. The protected constructor takes the views in a positional order that does not
 * follow the field declaration order, so any caller must match the parameter list and not the
 * field list.
 */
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

public abstract class CoverCameraCaptureBinding extends ViewDataBinding {

	@NonNull
	public final CameraArIconFrontView ivArEnter;

	@NonNull
	public final FrameLayout flMontageAlbum;

	@NonNull
	public final CameraCaptureView cb;

	@NonNull
	public final IconFrontView ivEffectEnter;

	@NonNull
	public final FrameLayout leftContainer;

	@NonNull
	public final CameraModeTab cst;

	@NonNull
	public final View redDot;

	@NonNull
	public final FrameLayout flEffectEnter;

	@NonNull
	public final RatioRelativeLayout rlCameraBar;

	/**
	 * Three FrameLayout parameters are adjacent (bottom bar, effect entry, montage album); they are
	 * told apart only by position, so callers must keep this order.
	 */
	protected CoverCameraCaptureBinding(final Object _bindingComponent, final View _root,
		final int _localFieldCount, final CameraCaptureView cb,
		final CameraModeTab cst,
		final FrameLayout leftContainer, final FrameLayout flEffectEnter,
		final FrameLayout flMontageAlbum, final CameraArIconFrontView ivArEnter,
		final IconFrontView ivEffectEnter, final View redDot,
		final RatioRelativeLayout rlCameraBar) {
		// Assignment order also differs from declaration order, but each parameter goes to the
		// field of the same name. Because all nine fields are final, this constructor is the only
		// place they can be set.
		super(_bindingComponent, _root, _localFieldCount);
		this.cb = cb;
		this.cst = cst;
		this.leftContainer = leftContainer;
		this.flMontageAlbum = flMontageAlbum;
		this.flEffectEnter = flEffectEnter;
		this.ivArEnter = ivArEnter;
		this.ivEffectEnter = ivEffectEnter;
		this.redDot = redDot;
		this.rlCameraBar = rlCameraBar;
	}

	/**
	 * Same as the two-argument bind, with the library's default component.
	 */
	public static CoverCameraCaptureBinding bind(@NonNull final View view) {
		return CoverCameraCaptureBinding.bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CoverCameraCaptureBinding bind(@NonNull final View view,
		@Nullable final Object component) {
		// The library chooses the binding from the layout ID, and the result is then cast, so only
		// a view from cover_camera_capture is a valid input.
		return (CoverCameraCaptureBinding) bind(component, view, ResLAYOUT.cover_camera_capture);
	}

	@NonNull
	public static CoverCameraCaptureBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot) {
		return CoverCameraCaptureBinding.inflate(inflater, root, attachToRoot,
			DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CoverCameraCaptureBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot,
		@Nullable final Object component) {
		// When root is non-null its layout parameters are used; the view is added to it only if
		// attachToRoot is true.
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
		// A null parent with attachToRoot false returns a detached tree that the caller must place
		// in a hierarchy.
		return (CoverCameraCaptureBinding) ViewDataBinding
			.inflateInternal(inflater, ResLAYOUT.cover_camera_capture, null, false, component);
	}
}
