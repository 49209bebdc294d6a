/*
 * Builds the tick icon for CameraSaveLoadingView at the shared 40 dp icon size, hidden by zero
 * alpha and scale until loading2TickAnimator or applyState(false) shows it.
 */
package com.elrovio.camera.xcamera.widget;

import androidx.annotation.NonNull;

import com.elrovio.camera.animation.CenterDrawable;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TickCenterDrawableSupplier extends Lambda implements Function0 {

	public final static TickCenterDrawableSupplier INSTANCE;

	@NonNull
	public final CenterDrawable invoke() {
		ANRTrace.begin(18738);
		CenterDrawable drawable = new CenterDrawable(ResDRAWABLE.selfie_save_tick_icon);
		float drawableWidth = CameraSaveLoadingView.sizes.getIconSize();
		float drawableHeight = CameraSaveLoadingView.sizes.getIconSize();
		// Unlike the other two icons, no translation is set; rotation 0 matches the end value both
		// tick transitions use.
		drawable = drawable.setWidth(drawableWidth).setHeight(drawableHeight).setRotation(0f).setAlpha(0f).setScale(0f).commit();
		ANRTrace.end(18738);
		return drawable;
	}

	TickCenterDrawableSupplier() {
		super(0);
	}

	static {
		ANRTrace.begin(18739);
		INSTANCE = new TickCenterDrawableSupplier();
		ANRTrace.end(18739);
	}
}
