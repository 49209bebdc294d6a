/*
 * Runtime-retained annotation that also carries the integer mode codes. The MODE_* interface
 * constants copy the Constants values, and ShareDialogBuilder compares its type against those
 * values.
 */
package com.elrovio.sharelink;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Mode of the share page; decides which options are offered.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ShareMode {

	/**
	 * A singleton with a private constructor; its only instance is built in the static initializer
	 * and is exposed as CONSTANTS.
	 */
	final class Constants {

		public static final int CAMERA = 0;
		public static final int EASY_EDITOR = 1;
		public static final int OTHER = 2;
		public static final int COLLAGE = 3;
		public static final int BEAUTY_EDITOR = 5;

		static final Constants INSTANCE;

		static {
			ANRTrace.e(37229);
			INSTANCE = new Constants();
			ANRTrace.a(37229);
		}

		private Constants() {
			super();
		}
	}

	Constants CONSTANTS = Constants.INSTANCE;

	int MODE_CAMERA = Constants.CAMERA;

	int MODE_BEAUTY_EDITOR = Constants.BEAUTY_EDITOR;

	int MODE_EASY_EDITOR = Constants.EASY_EDITOR;

	int MODE_OTHER = Constants.OTHER;

	int MODE_COLLAGE = Constants.COLLAGE;
}
