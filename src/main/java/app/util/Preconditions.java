/*
 * Static argument and state guards that throw IllegalArgumentException, NullPointerException or
 * IllegalStateException when a check fails. Both not-null checks return their argument unchanged,
 * so they can be used inline, e.g. this.x = checkNotNull(x).
 */
package app.util;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Preconditions {
    public static void checkArgument(boolean expression, String message) {
        ANRTrace.e(52744);
        if (!expression) {
            IllegalArgumentException exception = new IllegalArgumentException(message);
            // ANRTrace.a is called before throwing so the ANRTrace.e call stays paired on the
            // failing path as well.
            ANRTrace.a(52744);
            throw exception;
        }
        ANRTrace.a(52744);
    }

    public static <T> T checkNotNull(T reference) {
        ANRTrace.e(52745);
        if (reference == null) {
            NullPointerException exception = new NullPointerException();
            ANRTrace.a(52745);
            throw exception;
        }

        ANRTrace.a(52745);
        return reference;
    }

    /**
     * Same as checkNotNull, but the thrown NullPointerException carries the given message.
     */
    public static <T> T checkNotNullWithMessage(T reference, String message) {
        ANRTrace.e(52746);
        if (reference == null) {
            NullPointerException exception = new NullPointerException(message);
            ANRTrace.a(52746);
            throw exception;
        }

        ANRTrace.a(52746);
        return reference;
    }

    public static void checkState(boolean expression, String message) {
        ANRTrace.e(52747);
        if (!expression) {
            IllegalStateException exception = new IllegalStateException(message);
            ANRTrace.a(52747);
            throw exception;
        }
        ANRTrace.a(52747);
    }
}
