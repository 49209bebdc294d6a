/*
 * Throws a NullPointerException with a fixed message when given null; otherwise it returns without
 * doing anything.
 */
package com.elrovio.util.permission;

import com.res.ANRTrace;

public class Preconditions {
	public static void checkNotNull(Object object) {
		ANRTrace.e(33360);
		if (object == null) {
			NullPointerException nullPointerException = new NullPointerException("check no null!");
			ANRTrace.a(33360);
			throw nullPointerException;
		}
		ANRTrace.a(33360);
	}
}
