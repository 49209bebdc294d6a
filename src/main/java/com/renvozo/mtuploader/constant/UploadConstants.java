/*
 * Holds shared uploader constants (key prefixes, a reporting key, result codes, state and progress
 * values) and one helper that maps result codes onto the retry and abort codes.
 */
package com.renvozo.mtuploader.constant;

import com.res.ANRTrace;

public class UploadConstants {
	public static final String PREFIX_T = "t:";
	public static final String PREFIX_QN = "qn:";
	public static final String PREFIX_C = "c:";

	// apm上报的key
	public static final String KEY_APM_UPLOAD_INFO = "apmuploadinfo";

	public static final int CODE_SUCCESS = 0;
	public static final int CODE_UNKNOWN = -1;
	private static final int CODE_RETRY = -2;
	private static final int CODE_ABORT = -3;

	public static final int STATE_INIT = 0;
	public static final int STATE_DONE = 1;

	public static final int PROGRESS_FULL = 100;

	// CODE_RETRY映射为CODE_ABORT，其余映射为CODE_RETRY
	public static int mapRetryCode(int code) {
		ANRTrace.e(55705);
		// Only the retry code becomes the abort code, and every other code becomes the retry code.
		// Example: -2 gives -3, while 0, -1 or -3 all give -2.
		int mapped = code == CODE_RETRY ? CODE_ABORT : CODE_RETRY;
		ANRTrace.a(55705);
		return mapped;
	}
}
