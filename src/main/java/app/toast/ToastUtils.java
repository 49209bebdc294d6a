/*
 * Shows Android toasts through one shared Toast instance, with optional cancelling of the previous
 * toast, time throttling and a guarded message handler. The show* methods work on the calling
 * thread. The post* methods and showTextThrottled hand the same work to a main-looper Handler.
 * Every show and post path ends in showToast. It creates or reuses currentToast, sets text,
 * gravity, offset and duration, swaps the toast's internal handler for a SafeHandler through
 * reflection, and then shows it. The reflective field lookups run once, in the static initializer.
 */
package app.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import app.core.context.AppContext;

import com.res.ANRTrace;

import java.lang.reflect.Field;

public final class ToastUtils {

    /**
     * mHandler的字段名
     */
    private static final String FIELD_HANDLER = "mHandler";
    /**
     * Toast的字段名
     */
    private static final String FIELD_TN = "mTN";

    /**
     * Holds the last toast shown by showToast. cancel() cancels it and clears it. While enabled is
     * false, the same instance is reused for the next message. It is static and unguarded, so
     * every caller shares it.
     */
    private static Toast currentToast;
    /**
     * Bound to the main looper, so runnables posted by the post* methods and showTextThrottled run
     * on the main thread whichever thread posted them.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Wall-clock time in milliseconds of the last accepted throttled call. Only showTextThrottled
     * reads or writes it. It starts at 0, so the first call passes the check.
     */
    private static long lastShowTime = 0;
    /**
     * Reflective handles for Toast's TN object and that object's Handler, set in the static
     * initializer. If a lookup throws, the field stays null and hookToastHandler fails inside its
     * own catch, so toasts still show without the wrapper.
     */
    private static Field toastTnField;
    private static Field toastHandlerField;
    /**
     * 为 true 时，显示新Toast前先取消上一个
     */
    private static boolean enabled = true;

    static {
        ANRTrace.e(62256);
        // The second lookup uses the declared type of the first field, so it only runs if the
        // first succeeds. Any Throwable is printed and swallowed, so this block never stops the
        // class from loading.
        try {
            //获取字段mTN
            toastTnField = Toast.class.getDeclaredField(FIELD_TN);
            toastTnField.setAccessible(true);
            //获取字段mHandler
            toastHandlerField = toastTnField.getType().getDeclaredField(FIELD_HANDLER);
            toastHandlerField.setAccessible(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ANRTrace.a(62256);
    }

    private ToastUtils() {
        // Throws even when reached through reflection, so no instance ever exists; every member is
        // static.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 内部Handler
     */
    private static class SafeHandler extends Handler {
        /**
         * The handler that Toast's TN object already held. Messages still reach its handling, but
         * exceptions thrown during dispatch are printed instead of propagating up the looper.
         */
        private Handler target;

        /**
         * The no-argument Handler constructor binds the wrapper to the looper of the thread that
         * builds it, which is the thread calling showToast.
         */
        public SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            ANRTrace.e(62075);
            try {
                // Handler.dispatchMessage either runs a posted callback or falls through to
                // handleMessage below, and this catch covers both paths. Only Exception is caught,
                // so Errors still propagate.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ANRTrace.a(62075);
        }

        @Override
        public void handleMessage(Message msg) {
            ANRTrace.e(62076);
            // Forwarding to the original handler's handleMessage leaves the toast's internal
            // message handling unchanged apart from the surrounding catch.
            target.handleMessage(msg);    // 需要委托给原Handler执行
            ANRTrace.a(62076);
        }
    }

    public static void setEnabled(boolean enabled) {
        ANRTrace.e(62221);
        ToastUtils.enabled = enabled;
        ANRTrace.a(62221);
    }

    /**
     * 安全地显示Toast
     *
     * @param text         Toast文字内容
     * @param throttledGap 两次显示的最小间隔（毫秒）
     */
    public static void showTextThrottled(String text, long throttledGap) {
        ANRTrace.e(62222);
        // Compares against the last accepted call. With a gap of 2000 and a toast accepted at time
        // 1000, a call at 2500 (difference 1500) is dropped and one at 3100 is accepted. Dropped
        // calls do not move lastShowTime.
        long now = System.currentTimeMillis();

        // 超过等待时间
        if (now - lastShowTime > throttledGap) {
            // 显示
            postShortText(text);

            // Records the moment the toast was posted, not the moment it appears on the main
            // thread.
            lastShowTime = System.currentTimeMillis();
        }
        ANRTrace.a(62222);
    }

    /**
     * shows a centered long lasting Toast
     *
     * @param text Toast文字内容
     */
    public static void showLongCentered(CharSequence text) {
        ANRTrace.e(62249);
        // 1 equals Toast.LENGTH_LONG; showShortCentered passes 0, which is Toast.LENGTH_SHORT.
        showTextWithGravity(text, 1, Gravity.CENTER);
        ANRTrace.a(62249);
    }

    /**
     * shows a centered short lasting Toast
     *
     * @param text Toast文字内容
     */
    public static void showShortCentered(CharSequence text) {
        ANRTrace.e(62248);
        showTextWithGravity(text, 0, Gravity.CENTER);
        ANRTrace.a(62248);
    }

    /**
     * shows a short lasting Toast at the bottom
     *
     * @param text    Toast文字内容
     * @param yOffset Toast y 偏移量
     */
    public static void showTextBottom(CharSequence text, int yOffset) {

        ANRTrace.e(62250);
        // Only this entry point anchors at the bottom edge; the other paths centre the toast with
        // no offset. yOffset is in pixels and measured from the bottom.
        showToast(text, Toast.LENGTH_SHORT, Gravity.BOTTOM, yOffset);
        ANRTrace.a(62250);
    }

    /**
     * shows a centered long lasting Toast
     *
     * @param res Toast文字内容，资源id
     */
    public static void showLongResCentered(@StringRes int res) {
        ANRTrace.e(62247);
        showLongCentered(AppContext.getContext().getResources().getString(res));
        ANRTrace.a(62247);
    }

    /**
     * shows a centered short lasting Toast
     *
     * @param res Toast文字内容，资源id
     */
    public static void showShortResCentered(@StringRes int res) {
        ANRTrace.e(62246);
        showShortCentered(AppContext.getContext().getResources().getString(res));
        ANRTrace.a(62246);
    }

    /**
     * 取消显示Toast
     */
    public static void cancel() {
        ANRTrace.e(62251);
        // A second call does nothing, because the field is already null.
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
        ANRTrace.a(62251);
    }

    /**
     * 为toast设置一个安全的Handler，拦截消息处理
     *
     * @param toast Toast对象
     */
    private static void hookToastHandler(Toast toast) {
        ANRTrace.e(62245);
        try {
            // Reads the TN object out of this toast and swaps its Handler for a SafeHandler around
            // the old one. When a toast is reused, the previous wrapper gets wrapped again.
            Object tn = toastTnField.get(toast);
            Handler originHandler = (Handler) toastHandlerField.get(tn);
            toastHandlerField.set(tn, new SafeHandler(originHandler));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ANRTrace.a(62245);
    }

    /**
     * 指定Gravity显示Toast
     *
     * @param text     文字内容
     * @param duration 长度，与Toast.LENGTH_XXX一致
     * @param gravity  Gravity方位
     */
    private static void showTextWithGravity(CharSequence text, int duration, int gravity) {
        ANRTrace.e(62243);
        showToast(text, duration, gravity, 0);
        ANRTrace.a(62243);
    }

    /**
     * 显示Toast
     *
     * @param text     文字内容
     * @param duration 长度，与Toast.LENGTH_XXX一致
     * @param gravity  Gravity方位
     * @param yOffset  垂直方向offset
     */
    private static void showToast(CharSequence text, int duration, int gravity, int yOffset) {
        ANRTrace.e(62244);
        if (enabled) {
            // When enabled, cancel clears currentToast so a new Toast is made; when disabled, the
            // existing Toast is reused and its text is updated with the new text.
            cancel();
        }
        // 复用currentToast
        if (currentToast == null) {
            // Made with the application context; gravity and yOffset are applied below.
            currentToast = Toast.makeText(AppContext.getContext(), text, duration);
        }
        // Text and duration are set even on a fresh toast, so a reused toast picks up the new
        // values. The x offset passed to setGravity is always 0.
        currentToast.setText(text);
        currentToast.setGravity(gravity, 0, yOffset);
        currentToast.setDuration(duration);
        // 为防止Uncaught exceptions
        hookToastHandler(currentToast);
        // 显示
        currentToast.show();
        ANRTrace.a(62244);
    }

    /* Long Toast */

    public static void showLongText(CharSequence text) {
        ANRTrace.e(62235);
        showTextNow(text, Toast.LENGTH_LONG);
        ANRTrace.a(62235);
    }

    public static void showLongRes(@StringRes int res) {
        ANRTrace.e(62236);
        showResNow(res, Toast.LENGTH_LONG);
        ANRTrace.a(62236);
    }

    public static void showLongFormatted(String format, Object... args) {
        ANRTrace.e(62238);
        showFormattedNow(format, Toast.LENGTH_LONG, args);
        ANRTrace.a(62238);
    }

    public static void showLongFormattedRes(@StringRes int res, Object... args) {
        ANRTrace.e(62237);
        showFormattedResNow(res, Toast.LENGTH_LONG, args);
        ANRTrace.a(62237);
    }

    public static void postLongText(final CharSequence text) {
        ANRTrace.e(62227);
        // The runnable captures the text and runs when the main looper reaches it. Quick
        // successive posts therefore run in order, and while enabled is true each one cancels the
        // toast before it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(62077);
                showTextNow(text, Toast.LENGTH_LONG);
                ANRTrace.a(62077);
            }
        });
        ANRTrace.a(62227);
    }

    public static void postLongRes(@StringRes final int res) {
        ANRTrace.e(62228);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(62126);
                showResNow(res, Toast.LENGTH_LONG);
                ANRTrace.a(62126);
            }
        });
        ANRTrace.a(62228);
    }

    public static void postLongFormatted(final String format, final Object... args) {
        ANRTrace.e(62230);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(61966);
                showFormattedNow(format, Toast.LENGTH_LONG, args);
                ANRTrace.a(61966);
            }
        });
        ANRTrace.a(62230);
    }

    public static void postLongFormattedRes(@StringRes final int res, final Object... args) {
        ANRTrace.e(62229);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(61882);
                showFormattedResNow(res, Toast.LENGTH_LONG, args);
                ANRTrace.a(61882);
            }
        });
        ANRTrace.a(62229);
    }

    /* Short Toast */

    public static void show(CharSequence text) {
        // Both show overloads map onto the short, centred variants.
        showShortText(text);
    }

    public static void show(@StringRes int res) {
        showShortRes(res);
    }

    public static void showShortText(CharSequence text) {
        ANRTrace.e(62231);
        showTextNow(text, Toast.LENGTH_SHORT);
        ANRTrace.a(62231);
    }

    public static void showShortRes(@StringRes int res) {
        ANRTrace.e(62232);
        showResNow(res, Toast.LENGTH_SHORT);
        ANRTrace.a(62232);
    }

    public static void showShortFormatted(String format, Object... args) {
        ANRTrace.e(62234);
        showFormattedNow(format, Toast.LENGTH_SHORT, args);
        ANRTrace.a(62234);
    }

    public static void showShortFormattedRes(@StringRes int res, Object... args) {
        ANRTrace.e(62233);
        showFormattedResNow(res, Toast.LENGTH_SHORT, args);
        ANRTrace.a(62233);
    }

    public static void postShortText(final CharSequence text) {
        ANRTrace.e(62223);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(62110);
                showTextNow(text, Toast.LENGTH_SHORT);
                ANRTrace.a(62110);
            }
        });
        ANRTrace.a(62223);
    }

    public static void postShortRes(@StringRes final int res) {
        ANRTrace.e(62224);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(61979);
                showResNow(res, Toast.LENGTH_SHORT);
                ANRTrace.a(61979);
            }
        });
        ANRTrace.a(62224);
    }

    public static void postShortFormatted(final String format, final Object... args) {
        ANRTrace.e(62226);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(62121);
                showFormattedNow(format, Toast.LENGTH_SHORT, args);
                ANRTrace.a(62121);
            }
        });
        ANRTrace.a(62226);
    }

    public static void postShortFormattedRes(@StringRes final int res, final Object... args) {
        ANRTrace.e(62225);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(61988);
                showFormattedResNow(res, Toast.LENGTH_SHORT, args);
                ANRTrace.a(61988);
            }
        });
        ANRTrace.a(62225);
    }

    private static void showTextNow(CharSequence text, int duration) {
        ANRTrace.e(62242);
        // Every *Now path ends here, so each one displays centred with a y offset of 0.
        showTextWithGravity(text, duration, Gravity.CENTER);
        ANRTrace.a(62242);
    }

    private static void showResNow(@StringRes int res, int duration) {
        ANRTrace.e(62239);
        // getText can return styled text; toString drops any spans, so only plain characters reach
        // the toast.
        showTextNow(AppContext.getContext().getResources().getText(res).toString(), duration);
        ANRTrace.a(62239);
    }

    private static void showFormattedNow(String format, int duration, Object... args) {
        ANRTrace.e(62241);
        // Uses String.format with the default locale, so format "%d new" with argument 3 gives "3
        // new". A pattern that does not fit its arguments throws IllegalFormatException here,
        // before any toast is touched.
        showTextNow(String.format(format, args), duration);
        ANRTrace.a(62241);
    }

    private static void showFormattedResNow(@StringRes int res, int duration, Object... args) {
        ANRTrace.e(62240);
        showTextNow(String.format(AppContext.getContext().getResources().getString(res), args), duration);
        ANRTrace.a(62240);
    }

}
