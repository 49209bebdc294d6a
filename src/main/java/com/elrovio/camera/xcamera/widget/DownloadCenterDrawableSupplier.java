/*
 * Builds the initial download icon for CameraSaveLoadingView: a CenterDrawable sized to the shared
 * 40 dp icon size, centred with no offset and at full scale, which matches what reset restores.
 */
package com.elrovio.camera.xcamera.widget;

import androidx.annotation.NonNull;

import com.elrovio.camera.animation.CenterDrawable;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DownloadCenterDrawableSupplier extends Lambda
		implements Function0 {

	/**
	 * One shared INSTANCE serves every view, but each call returns a new drawable, so views never
	 * share icon state.
	 */
	public final static DownloadCenterDrawableSupplier INSTANCE;

	@NonNull
	public final CenterDrawable invoke() {
		ANRTrace.begin(8106);
		CenterDrawable drawable = new CenterDrawable(ResDRAWABLE.selfie_save_download_icon);
		float drawableWidth = CameraSaveLoadingView.sizes.getIconSize();
		float drawableHeight = CameraSaveLoadingView.sizes.getIconSize();
		drawable = drawable.setWidth(drawableWidth).setHeight(drawableHeight).setTranslationX(0f).setTranslationY(0f).setScale(1f).commit();
		ANRTrace.end(8106);
		return drawable;
	}

	DownloadCenterDrawableSupplier() {
		super(0);
	}

	static {
		ANRTrace.begin(8107);
		INSTANCE = new DownloadCenterDrawableSupplier();
		ANRTrace.end(8107);
	}

}
