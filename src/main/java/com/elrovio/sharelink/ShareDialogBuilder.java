/*
 * A mutable holder for a share dialog's settings: the activity fixed at construction, plus a mode
 * code, link, enabled flag, option listener and title, all set through setters. createDialog hands
 * the builder itself to ShareDialog.Companion.create. buildOptions reads the mode through the
 * is*Mode checks and returns two mode-specific options followed by the share option, or the share
 * option alone for any other mode. Every accessor wraps its single read or write in an ANRTrace.e
 * and ANRTrace.a pair that carries the same numeric id.
 */
package com.elrovio.sharelink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.elrovio.util.ResourceUtil;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the settings of a share dialog and builds its options.
 */
public final class ShareDialogBuilder {

	/**
	 * Defaults to 0, which isCameraMode matches, so a builder whose type is never set gets the
	 * camera options.
	 */
	private int type;

	@Nullable
	private final FragmentActivity activity;

	@Nullable
	private String shareLink;
	private boolean enabled;
	@Nullable
	private ShareOptionListener listener;
	@NonNull
	private String title;

	public ShareDialogBuilder(@Nullable FragmentActivity activity) {
		this.activity = activity;
		// Starting with an empty string keeps getTitle's @NonNull contract true before setTitle is
		// ever called.
		this.title = "";
	}

	@NonNull
	public final ShareDialog createDialog() {
		ANRTrace.e(6785);
		// The builder object itself is passed, not a copy of its fields.
		ShareDialog dialog = ShareDialog.Companion.create(this);
		ANRTrace.a(6785);
		return dialog;
	}

	/**
	 * Options depend on the current mode; the share option is always added last.
	 */
	@NonNull
	public final List<ShareOption> buildOptions() {
		// The checks run in the order beauty editor (5), camera (0), collage (3), easy editor (1),
		// and type can equal only one value, so at most one branch runs. Example: type 3 gives
		// PUZZLE_IMAGE with the continue-collage label, then BEAUTY_EDITOR with the new-edit
		// label, then SHARE, three options in all. Type 2 (MODE_OTHER), or any other value,
		// matches no branch and gives SHARE alone.
		ANRTrace.e(6790);
		List<ShareOption> options = new ArrayList<>();
		final boolean isBeautyEditor = isBeautyEditorMode();
		// Both icon ids and label ids come from ResSTRING; each icon id becomes the ShareOption's
		// first constructor argument.
		int continueEdit = ResSTRING.t_continue_edit;
		int puzzle = ResSTRING.puzzle;
		int newPhotoEdit = ResSTRING.edit_share_icon_new;
		int collage = ResSTRING.edit_share_icon_collage;
		if (isBeautyEditor) {
			String label = ResourceUtil.getString(continueEdit);
			options.add(new ShareOption(newPhotoEdit, "BEAUTY_EDITOR", label));
			label = ResourceUtil.getString(puzzle);
			options.add(new ShareOption(collage, "PUZZLE_IMAGE", label));
		} else if (isCameraMode()) {
			int snap = ResSTRING.edit_share_icon_camera;
			String label = ResourceUtil.getString(ResSTRING.t_continue_snap);
			options.add(new ShareOption(snap, "TAKE_PHOTO", label));
			label = ResourceUtil.getString(puzzle);
			options.add(new ShareOption(collage, "PUZZLE_IMAGE", label));
		} else if (isCollageMode()) {
			String label = ResourceUtil.getString(ResSTRING.t_continue_collage);
			options.add(new ShareOption(collage, "PUZZLE_IMAGE", label));
			label = ResourceUtil.getString(ResSTRING.home_new_pic_edit);
			options.add(new ShareOption(newPhotoEdit, "BEAUTY_EDITOR", label));
		} else if (isEasyEditorMode()) {
			// Uses the same icon id as newPhotoEdit, but with the EASY_EDITOR platform key.
			int easyEditor = ResSTRING.edit_share_icon_new;
			String label = ResourceUtil.getString(continueEdit);
			options.add(new ShareOption(easyEditor, "EASY_EDITOR", label));
			label = ResourceUtil.getString(puzzle);
			options.add(new ShareOption(collage, "PUZZLE_IMAGE", label));
		}
		// Added after the branches on every path, so the list always has at least one entry and
		// SHARE is always last.
		int iconShare = ResSTRING.edit_share_icon_share;
		String label = ResourceUtil.getString(ResSTRING.share);
		options.add(new ShareOption(iconShare, "SHARE", label));
		ANRTrace.a(6790);
		return options;
	}

	@ShareMode
	public static void prepare() {
		// Its body holds nothing but the trace pair, so a call has no other effect.
		ANRTrace.e(6782);
		ANRTrace.a(6782);
	}

	@Nullable
	public final FragmentActivity getActivity() {
		ANRTrace.e(6791);
		FragmentActivity activity = this.activity;
		ANRTrace.a(6791);
		return activity;
	}

	public final int getType() {
		ANRTrace.e(6783);
		int type = this.type;
		ANRTrace.a(6783);
		return type;
	}

	@Nullable
	public final String getShareLink() {
		ANRTrace.e(6776);
		String shareLink = this.shareLink;
		ANRTrace.a(6776);
		return shareLink;
	}

	@Nullable
	public final ShareOptionListener getListener() {
		ANRTrace.e(6774);
		ShareOptionListener listener = this.listener;
		ANRTrace.a(6774);
		return listener;
	}

	@NonNull
	public final String getTitle() {
		ANRTrace.e(6780);
		String title = this.title;
		ANRTrace.a(6780);
		return title;
	}

	public final boolean isBeautyEditorMode() {
		ANRTrace.e(6788);
		boolean result = this.type == ShareMode.MODE_BEAUTY_EDITOR;
		ANRTrace.a(6788);
		return result;
	}

	public final boolean isCameraMode() {
		ANRTrace.e(6786);
		// 0 is the value of ShareMode.Constants.CAMERA.
		boolean result = this.type == 0;
		ANRTrace.a(6786);
		return result;
	}

	public final boolean isEasyEditorMode() {
		ANRTrace.e(6789);
		// 1 is the value of ShareMode.Constants.EASY_EDITOR.
		boolean result = this.type == 1;
		ANRTrace.a(6789);
		return result;
	}

	public final boolean isCollageMode() {
		ANRTrace.e(6787);
		// 3 is the value of ShareMode.Constants.COLLAGE.
		boolean result = this.type == 3;
		ANRTrace.a(6787);
		return result;
	}

	public final boolean getEnabled() {
		ANRTrace.e(6778);
		boolean enabled = this.enabled;
		ANRTrace.a(6778);
		return enabled;
	}

	/**
	 * The value is not checked, so a code outside the ShareMode constants leads buildOptions to
	 * return only the share option.
	 */
	public final void setType(int type) {
		ANRTrace.e(6784);
		this.type = type;
		ANRTrace.a(6784);
	}

	public final void setShareLink(@Nullable String shareLink) {
		ANRTrace.e(6777);
		this.shareLink = shareLink;
		ANRTrace.a(6777);
	}

	public final void setEnabled(boolean enabled) {
		ANRTrace.e(6779);
		this.enabled = enabled;
		ANRTrace.a(6779);
	}

	public final void setListener(@Nullable ShareOptionListener listener) {
		ANRTrace.e(6775);
		this.listener = listener;
		ANRTrace.a(6775);
	}

	public final void setTitle(@NonNull String title) {
		ANRTrace.e(6781);
		// Throws on null, which keeps title non-null.
		Intrinsics.checkNotNullParameter(title, "<set-?>");
		this.title = title;
		ANRTrace.a(6781);
	}
}
