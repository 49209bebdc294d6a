/*
 * Converts dp values to whole pixels using the display density of the application context's
 * resources. One shared INSTANCE, created in the static initializer, does the work: toPxArray
 * passes each input through toPx and returns the results in input order.
 */
package app.toast;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import app.core.context.AppContext;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

/**
 * DP数值转换工具类
 */
public final class DpUtils {
    public static final DpUtils INSTANCE;

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel, so 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28. The cast truncates toward zero, so -1 dp at density 2
     * gives -1.
     */
    private final int toPx(int dp) {
        ANRTrace.e(61880);
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "AppContext.getContext()");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "AppContext.getContext().resources");
        int px = (int)((float)dp * resources.getDisplayMetrics().density + 0.5F);
        ANRTrace.a(61880);
        return px;
    }

    @NonNull
    public final int[] toPxArray(@NonNull int... params) {
        ANRTrace.e(61879);
        Intrinsics.checkNotNullParameter(params, "params");
        // An empty input gives an empty array. Each value is boxed into the list and then copied
        // back into an int array of the same length.
        Collection<Integer> collection = new ArrayList<>(params.length);
        for (int param : params) {
            collection.add(INSTANCE.toPx(param));
        }
        int[] result = new int[collection.size()];
        int index = 0;
        for (int px : collection) {
            result[index++] = px;
        }
        ANRTrace.a(61879);
        return result;
    }

    private DpUtils() {
    }

    static {
        ANRTrace.e(61881);
        INSTANCE = new DpUtils();
        ANRTrace.a(61881);
    }
}
