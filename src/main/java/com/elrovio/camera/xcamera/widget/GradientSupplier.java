/*
 * Creates the diagonal gradient for the save badge's background circle, spanning from (radius,
 * -radius) to (-radius, radius) in the view's centre-based coordinates.
 */
package com.elrovio.camera.xcamera.widget;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GradientSupplier extends Lambda implements Function0 {

	public final static GradientSupplier INSTANCE;

	@NonNull
	public final LinearGradient invoke() {
		ANRTrace.begin(21013);
		// Three colour stops sit at 0, 0.59 and 1 along that diagonal; CLAMP repeats the end
		// colours beyond the ends of the line.
		LinearGradient gradient = new LinearGradient(CameraSaveLoadingView
				.sizes.getRadius(), -CameraSaveLoadingView
				.sizes.getRadius(), -CameraSaveLoadingView
				.sizes.getRadius(), CameraSaveLoadingView.sizes.getRadius(), new int[]{(int) 4294920369L, (int) 4294857599L, (int) 4294793820L},
				new float[]{0f, 0.59f, 1f}, Shader.TileMode.CLAMP);
		ANRTrace.end(21013);
		return gradient;
	}

	GradientSupplier() {
		super(0);
	}

	static {
		ANRTrace.begin(21014);
		INSTANCE = new GradientSupplier();
		ANRTrace.end(21014);
	}
}
