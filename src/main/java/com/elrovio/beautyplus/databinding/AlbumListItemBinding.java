/*
 * Wraps the album_list_item layout so callers reach its three text views and one image view as
 * typed final fields, each set once in the constructor. There are two ways in: bind wraps a view
 * tree that already exists, and inflate builds a new one. Both end in a data binding library call
 * that names the layout ID. The overloads without a component pass in
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class AlbumListItemBinding extends ViewDataBinding {

	@NonNull
	public final TextView albumDirName;
	@NonNull
	public final TextView albumDirPath;
	@NonNull
	public final ImageView thumbImage;
	@NonNull
	public final TextView albumDirItemNum;

	protected AlbumListItemBinding(final Object _bindingComponent, final View _root,
		final int _localFieldCount, final TextView albumDirItemNum, final TextView albumDirName,
		final TextView albumDirPath, final ImageView thumbImage) {
		// The base class keeps the component, the root view and the count of observed local
		// fields, and only then are the four views stored.
		super(_bindingComponent, _root, _localFieldCount);
		this.albumDirItemNum = albumDirItemNum;
		this.albumDirName = albumDirName;
		this.albumDirPath = albumDirPath;
		this.thumbImage = thumbImage;
	}

	public static AlbumListItemBinding bind(@NonNull final View view) {
		return AlbumListItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AlbumListItemBinding bind(@NonNull final View view,
		@Nullable final Object component) {
		// The library picks the binding from the layout ID, so the view passed in must have been
		// inflated from album_list_item.
		return (AlbumListItemBinding) bind(component, view, ResLAYOUT.album_list_item);
	}

	@NonNull
	public static AlbumListItemBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot) {
		return AlbumListItemBinding.inflate(inflater, root, attachToRoot,
			DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AlbumListItemBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot,
		@Nullable final Object component) {
		// With attachToRoot true the new tree is added to root; with false, a non-null root only
		// supplies layout parameters.
		return (AlbumListItemBinding) ViewDataBinding
			.inflateInternal(inflater, ResLAYOUT.album_list_item, root, attachToRoot, component);
	}

	@NonNull
	public static AlbumListItemBinding inflate(@NonNull final LayoutInflater inflater) {
		return AlbumListItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AlbumListItemBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final Object component) {
		// A null parent and false mean the returned root view is attached nowhere, so the caller
		// has to add it to a hierarchy.
		return (AlbumListItemBinding) ViewDataBinding
			.inflateInternal(inflater, ResLAYOUT.album_list_item, null, false, component);
	}
}
