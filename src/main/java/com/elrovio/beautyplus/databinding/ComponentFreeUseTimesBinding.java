/*
 * Gives typed access to the single text view of the component_free_use_times layout. bind wraps a
 * tree that is already inflated, and inflate creates a fresh one. Every public method ends in one
 * of the three component-taking methods, each of which names the layout ID. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class ComponentFreeUseTimesBinding extends ViewDataBinding {

	@NonNull
	public final TextView tv;

	protected ComponentFreeUseTimesBinding(final Object _bindingComponent, final View _root,
		final int _localFieldCount,
		final TextView tv) {
		// The base constructor must run before the final field can be assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.tv = tv;
	}

	public static ComponentFreeUseTimesBinding bind(@NonNull final View view) {
		return ComponentFreeUseTimesBinding.bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ComponentFreeUseTimesBinding bind(@NonNull final View view,
		@Nullable final Object component) {
		// The result is cast to this type, so the view has to come from component_free_use_times.
		return (ComponentFreeUseTimesBinding) bind(component, view, ResLAYOUT.component_free_use_times);
	}

	@NonNull
	public static ComponentFreeUseTimesBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot) {
		return ComponentFreeUseTimesBinding.inflate(inflater, root, attachToRoot,
			DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ComponentFreeUseTimesBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot,
		@Nullable final Object component) {
		// With attachToRoot false, a non-null root only provides layout parameters and the caller
		// attaches the view.
		return (ComponentFreeUseTimesBinding) ViewDataBinding
			.inflateInternal(inflater, ResLAYOUT.component_free_use_times, root, attachToRoot, component);
	}

	@NonNull
	public static ComponentFreeUseTimesBinding inflate(@NonNull final LayoutInflater inflater) {
		return ComponentFreeUseTimesBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ComponentFreeUseTimesBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final Object component) {
		// Inflates with no parent and no attachment, so the view's root layout parameters from the
		// layout file are not applied to any parent.
		return (ComponentFreeUseTimesBinding) ViewDataBinding
			.inflateInternal(inflater, ResLAYOUT.component_free_use_times, null, false, component);
	}
}
