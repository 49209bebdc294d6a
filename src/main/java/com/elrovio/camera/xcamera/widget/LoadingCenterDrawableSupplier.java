/*
 * Builds the loading icon for CameraSaveLoadingView at the shared 40 dp icon size, starting at
 * zero alpha and scale so it stays invisible until download2LoadingAnimator brings it in.
 */
package com.elrovio.camera.xcamera.widget;

import androidx.annotation.NonNull;

import com.elrovio.camera.animation.CenterDrawable;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoadingCenterDrawableSupplier extends Lambda
		implements Function0 {

	public final static LoadingCenterDrawableSupplier INSTANCE;

	@NonNull
	public final CenterDrawable invoke() {
		ANRTrace.begin(27142);
		CenterDrawable drawable = new CenterDrawable(ResDRAWABLE.selfie_save_loading_icon);
		float drawableWidth = CameraSaveLoadingView.sizes.getIconSize();
		float drawableHeight = CameraSaveLoadingView.sizes.getIconSize();
		// Rotation is left unset here because onDraw rotates the canvas for this icon instead.
		drawable = drawable.setWidth(drawableWidth).setHeight(drawableHeight).setTranslationX(0f).setTranslationY(0f).setAlpha(0f).setScale(0f).commit();
		ANRTrace.end(27142);
		return drawable;
	}

	LoadingCenterDrawableSupplier() {
		super(0);
	}

	static {
		ANRTrace.begin(27143);
		INSTANCE = new LoadingCenterDrawableSupplier();
		ANRTrace.end(27143);
	}
}
