/*
 * Installs itself as the default uncaught-exception handler for the whole process. For each crash
 * it decides whether to swallow it, kill the process, or pass it to the handler that was in place
 * before install. uncaughtException runs a fixed chain: isKnownCrash matches failures by thread
 * and message text, then shouldIgnoreInitError drops library-loading and initializer failures off
 * the main thread, then killOnKnownError ends the process for a few cases, and anything left goes
 * to defaultHandler. Most checks compare against the main-thread id recorded by install, so
 * install must run first. Activity lifecycle callbacks keep the counters that killOnKnownError
 * reads.
 */
package com.elrovio.beautyplus;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import app.crash.CrashReporter;

import com.getkeepsafe.relinker.MissingLibraryException;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import app.core.context.AppContext;

/**
 * 崩溃捕获处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler, Application.ActivityLifecycleCallbacks {

    /**
     * Compared with equals, so only a thread named exactly this matches in isGoogleApiResultError.
     */
    private static final String GOOGLE_API_THREAD_NAME = "GoogleApiHandler";
    /**
     * Matched as a substring of the lowercased thread name, so it must stay all lowercase to match
     * anything.
     */
    private static final String GOOGLE_CONVERSION_THREAD_NAME = "google conversion sdk";
    /**
     * Handler that was the default before install replaced it; if it is null, crashes that pass
     * every filter go nowhere.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * volatile so the double-checked locking in getInstance never publishes a partly built object
     * to another thread.
     */
    private static volatile CrashHandler instance = null;
    /**
     * Set by install; most checks swallow a crash only when the crashing thread's id differs from
     * this one.
     */
    private long mainThreadId;
    /**
     * Rises on each start and falls on each stop, so 0 means no activity is currently started.
     */
    private int startedActivityCount = 0;
    /**
     * Set on the first resume and never cleared, so together with a zero count it means the app
     * was in front before but has nothing started now.
     */
    private boolean hasResumed = false;

    /**
     * Compares loopers rather than using mainThreadId, because install calls this before that
     * field is set; off the main thread it throws IllegalArgumentException.
     */
    private static void ensureMainThread() {
        ANRTrace.e(28082);
        boolean isMain = Looper.myLooper() == Looper.getMainLooper();
        if (isMain) {
            ANRTrace.a(28082);
            return;
        }
        IllegalArgumentException exception = new IllegalArgumentException("You must call this method on the main thread");
        ANRTrace.a(28082);
        throw exception;
    }

    /**
     * Kills the process in any of three cases: some activity has resumed before but none is
     * started now, the message mentions WebView use from more than one process, or the message
     * names CoordinatorLayout saved state. initLifecycleHelper runs before killProcess and
     * System.exit(1), and the true return is reached only if neither ends the process. A null or
     * empty message leaves only the activity-state test.
     */
    private boolean killOnKnownError(Thread t, Throwable e) {
        ANRTrace.e(28103);
        final String message = e.getMessage();
        boolean isStartedImageActivity = hasResumed && startedActivityCount == 0;
        boolean isWebViewShouldBeTheSameProcessByContext = !TextUtils.isEmpty(message) && message.contains("WebView from more than one process");
        boolean coordinatorLayoutSavedStateCrash = !TextUtils.isEmpty(message) && message.contains("androidx.coordinatorlayout.widget.CoordinatorLayout$SavedState");
        if (isStartedImageActivity || isWebViewShouldBeTheSameProcessByContext || coordinatorLayoutSavedStateCrash) {
            BeautyPlusApplication application = (BeautyPlusApplication) AppContext.getApplication();
            application.initLifecycleHelper();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
            ANRTrace.a(28103);
            return true;
        }
        ANRTrace.a(28103);
        return false;
    }

    /**
     * Kills only when the context is a BeautyPlusApplication; otherwise nothing happens and
     * isCorruptXmlError still reports the crash as known. Unlike killOnKnownError it does not call
     * System.exit.
     */
    private void killApp() {
        ANRTrace.e(28095);
        Application application = (Application) AppContext.getContext();
        if (application instanceof BeautyPlusApplication) {
            ((BeautyPlusApplication) application).initLifecycleHelper();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        ANRTrace.a(28095);
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two racing threads from each creating one.
     */
    public static CrashHandler getInstance() {
        ANRTrace.e(28080);
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        ANRTrace.a(28080);
        return instance;
    }

    /**
     * Runs all eight checks up front and joins them with non-short-circuit |, so every check runs
     * for each crash. This matters because isCorruptXmlError can kill the process even when an
     * earlier check already matched.
     */
    private boolean isKnownCrash(Thread t, Throwable e) {
        ANRTrace.e(28085);
        boolean isGoogleApiResultError = isGoogleApiResultError(t, e);
        boolean isCorrectXmlError = isCorruptXmlError(e);
        boolean isGoogleConversionError = isGoogleConversionError(t, e);
        boolean isOkHttpDispatcherError = isOkHttpDispatcherError(t, e);
        boolean isDatabaseLock = isDatabaseLockError(t, e);
        boolean isCursorWindowAllocError = isCursorWindowError(t, e);
        boolean isFirestoreSslError = isFirestoreSslError(t, e);
        boolean isSslNullError = isSslNullError(t, e);
        ANRTrace.a(28085);
        return isGoogleApiResultError
                | isCorrectXmlError
                | isGoogleConversionError
                | isOkHttpDispatcherError
                | isDatabaseLock
                | isCursorWindowAllocError
                | isFirestoreSslError
                | isSslNullError;
    }

    /**
     * Ignores only MissingLibraryException or ExceptionInInitializerError thrown on a thread other
     * than the installing one. A throwable with a null or empty message is never ignored, even if
     * it is one of those types. For example, an ExceptionInInitializerError with message "x" on a
     * worker thread returns true, while the same error on the main thread is logged and returns
     * false.
     */
    private boolean shouldIgnoreInitError(Thread t, Throwable e) {
        ANRTrace.e(28084);
        long currentThreadId = t.getId();
        if (e == null || TextUtils.isEmpty(e.getMessage())) {
            ANRTrace.a(28084);
            return false;
        }

        if (e instanceof MissingLibraryException && currentThreadId != mainThreadId) {
            ANRTrace.a(28084);
            return true;
        }

        if (e instanceof ExceptionInInitializerError && currentThreadId != mainThreadId) {
            ANRTrace.a(28084);
            return true;
        }
        Debug.debug("dev", "crashHandler:" + e.getMessage());
        ANRTrace.a(28084);
        return false;
    }

    /**
     * Matches the 2048 kb allocation text exactly as written, so a failed allocation of any other
     * size, or any failure on the main thread, is not caught.
     */
    private boolean isCursorWindowError(Thread t, Throwable e) {
        ANRTrace.e(28089);
        boolean result = false;
        long currentThreadId = t.getId();
        if (e != null && currentThreadId != mainThreadId && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("Cursor window allocation of 2048 kb failed.")) {
            result = true;
        }
        ANRTrace.a(28089);
        return result;
    }

    /**
     * The only check that ignores the thread, and the only one with a side effect: on a match it
     * calls killApp and then returns true.
     */
    private boolean isCorruptXmlError(Throwable e) {
        ANRTrace.e(28093);
        boolean result = false;
        if (e != null
                && !TextUtils.isEmpty(e.getMessage())
                && e.getMessage().contains("Corrupt XML binary file")) {
            result = true;
            //xml无法加载时主动杀死进程
            killApp();
        }
        ANRTrace.a(28093);
        return result;
    }

    /**
     * Needs both a background thread and an SQLiteException; the message test is left to
     * isDatabaseLockMessage.
     */
    private boolean isDatabaseLockError(Thread t, Throwable e) {
        ANRTrace.e(28090);
        boolean result = false;
        long threadId = t.getId();
        if (e != null && threadId != mainThreadId) {
            String message = e.getMessage();
            if (!TextUtils.isEmpty(message) && e instanceof SQLiteException) {
                result = isDatabaseLockMessage(message);
            }
        }
        ANRTrace.a(28090);
        return result;
    }

    /**
     * True when the message contains any of the three phrases; for example, a message ending in
     * "database is locked" matches through the first.
     */
    private boolean isDatabaseLockMessage(String message) {
        ANRTrace.e(28091);
        boolean result = false;
        if (!TextUtils.isEmpty(message) && (message.contains("database is locked") || message.contains("cannot rollback") || message.contains("database or disk is full"))) {
            result = true;
        }
        ANRTrace.a(28091);
        return result;
    }

    /**
     * Background-thread crashes whose message contains the Firestore secure-connection text count
     * as known.
     */
    private boolean isFirestoreSslError(Thread t, Throwable e) {
        ANRTrace.e(28092);
        boolean result = false;
        long currentThreadId = t.getId();
        if (e != null && currentThreadId != mainThreadId && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("The Cloud Firestore client failed to establish a secure connection.")) {
            result = true;
        }
        ANRTrace.a(28092);
        return result;
    }

    /**
     * All three must hold: a background thread, a thread named exactly GOOGLE_API_THREAD_NAME, and
     * a message containing the results-already-set text.
     */
    private boolean isGoogleApiResultError(Thread t, Throwable e) {
        ANRTrace.e(28086);
        boolean result = false;
        long threadId = t.getId();
        if (e != null && threadId != mainThreadId) {
            String threadName = t.getName();
            String message = e.getMessage();
            if (GOOGLE_API_THREAD_NAME.equals(threadName) && !TextUtils.isEmpty(message) && message.contains("Results have already been set")) {
                // Google API多次结果处理导致异常
                result = true;
            }
        }
        ANRTrace.a(28086);
        return result;
    }

    /**
     * isInterfaceCall can only be true when isGoogleThread is, so the result is true in two cases:
     * the lowercased thread name contains the constant, whatever the message, or the message holds
     * the host-null text on any background thread. Main-thread crashes return false early.
     */
    private boolean isGoogleConversionError(Thread t, Throwable e) {
        ANRTrace.e(28087);
        boolean result = false;
        long threadId = t.getId();
        if (e == null || threadId == mainThreadId) {
            ANRTrace.a(28087);
            return false;
        } else {
            String message = e.getMessage();
            boolean isGoogleThread = !TextUtils.isEmpty(t.getName()) && t.getName().toLowerCase().contains(GOOGLE_CONVERSION_THREAD_NAME);
            boolean isInterfaceCall = isGoogleThread && !TextUtils.isEmpty(message) && message.contains("Attempt to invoke interface method");
            boolean isHttpHostError = !TextUtils.isEmpty(message) && message.contains("Target host must not be null, or set in parameters");
            if (isGoogleThread || isInterfaceCall | isHttpHostError) {
                result = true;
            }
            ANRTrace.a(28087);
            return result;
        }
    }

    /**
     * Matches on thread name alone: any throwable on a background thread whose name contains
     * "OkHttp Dispatcher" counts, whatever its message.
     */
    private boolean isOkHttpDispatcherError(Thread t, Throwable e) {
        ANRTrace.e(28088);
        boolean result = false;
        long threadId = t.getId();
        if (e != null && threadId != mainThreadId && !TextUtils.isEmpty(t.getName()) && t.getName().contains("OkHttp Dispatcher")) {
            result = true;
        }
        ANRTrace.a(28088);
        return result;
    }

    /**
     * Matches background-thread crashes whose message contains "ssl == null" anywhere.
     */
    private boolean isSslNullError(Thread t, Throwable e) {
        ANRTrace.e(28094);
        boolean result = false;
        long currentThreadId = t.getId();
        if (e != null && currentThreadId != mainThreadId && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("ssl == null")) {
            result = true;
        }
        ANRTrace.a(28094);
        return result;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ANRTrace.e(28096);
        ANRTrace.a(28096);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ANRTrace.e(28102);
        ANRTrace.a(28102);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ANRTrace.e(28099);
        ANRTrace.a(28099);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ANRTrace.e(28098);
        // Only the first resume changes anything; later ones leave the flag true.
        if (!hasResumed) {
            hasResumed = true;
        }
        ANRTrace.a(28098);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ANRTrace.e(28101);
        ANRTrace.a(28101);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ANRTrace.e(28097);
        // These counters change only if this object is registered as the application's activity
        // lifecycle callbacks.
        startedActivityCount++;
        ANRTrace.a(28097);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ANRTrace.e(28100);
        startedActivityCount--;
        ANRTrace.a(28100);
    }

    /**
     * Must run on the main thread, because the id of the calling thread becomes mainThreadId. The
     * earlier default handler is saved before this object replaces it, so unmatched crashes can
     * still reach it.
     */
    public void install() {
        ANRTrace.e(28081);
        ensureMainThread();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        mainThreadId = Thread.currentThread().getId();
        Thread.setDefaultUncaughtExceptionHandler(this);
        ANRTrace.a(28081);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        ANRTrace.e(28083);
        // Every later check, and the handler that is called last, gets the throwable returned here
        // rather than e.
        Throwable finalThrow = CrashReporter.attachFingerprintIfDefault(this, e);
        // A swallowed crash is logged and never reaches defaultHandler, so the failing thread ends
        // but the process keeps running.
        if (isKnownCrash(t, finalThrow)) {
            Debug.info("CrashHandler", "catchException:" + finalThrow.getMessage());
            ANRTrace.a(28083);
            return;
        }

        if (shouldIgnoreInitError(t, finalThrow)) {
            ANRTrace.a(28083);
            return;
        }

        if (killOnKnownError(t, finalThrow)) {
            ANRTrace.a(28083);
            return;
        }

        // Only crashes that pass all three filters get here; if no earlier handler was saved,
        // nothing more is done with them.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, finalThrow);
        }
        ANRTrace.a(28083);
    }
}
