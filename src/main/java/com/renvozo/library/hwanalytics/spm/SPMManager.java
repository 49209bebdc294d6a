/*
 * Keeps one process-wide stack of visited pages and reports a page_event through the
 * AnalyticsReporter whenever the current page is left, carrying the current, previous and earlier
 * valid pages as SPM parameters. init stores the reporter, creates a SessionTracker registered for
 * activity lifecycle callbacks and queues background setup. onPageEnter, onPageLeave,
 * replaceTopModel and the SPM getters do nothing until that setup sets initialized, while
 * pushModel, popTopModel, popToPage, clearStack and reportNormalLeave skip that check. onPageEnter
 * reports the leave of the old page and pushes the new one, onPageLeave reports and pops, and
 * popToPage and replaceTopModel cut the stack back. All of them share pageStack, currentModel and
 * ignoreNextLeave.
 */
package com.renvozo.library.hwanalytics.spm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.session.SessionTracker;
import com.renvozo.library.analytics.track.AnalyticsManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.hwanalytics.spm.split.SpmSplitter;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SPM 的管理栈在这里
 * 存储页面变化。
 * 记录页事件具体在这里。
 */

public final class SPMManager {
    /**
     * Only becomes true at the end of the executor task in SPMManagerInitTask, so every reporting
     * path stays a no-op until that background work has finished.
     */
    private boolean initialized;

    /**
     * When true, the next onPageLeave still reports but keeps the page on the stack. The next
     * onPageEnter that changes page then skips reporting the old page and clears the flag.
     */
    private boolean ignoreNextLeave;

    /**
     * Set by init; every read goes through a Kotlin uninitialized-property check, so reaching it
     * before init throws UninitializedPropertyAccessException.
     */
    private AnalyticsReporter analytics;

    /**
     * Created in init from the id. It supplies the session id and a session counter, which
     * reportLeave increments after each valid page's report is built.
     */
    private SessionTracker sessionController;

    @NonNull
    private static final SPMManager INSTANCE;

    public static final Companion Companion;

    /**
     * Page history, oldest first; the last element is the top and normally equals currentModel.
     * popToPage and replaceTopModel truncate it in place.
     */
    private List<PositionModel> pageStack = new ArrayList<>();

    /**
     * The page whose leave will be reported next; null on an empty stack or after clearStack.
     */
    private PositionModel currentModel;

    static {
        // Companion is created before INSTANCE, and the single instance is built eagerly when the
        // class loads.
        ANRTrace.enter(49425);
        Companion = new Companion(null);
        INSTANCE = new SPMManager();
        ANRTrace.exit(49425);
    }

    /**
     * Static accessors to the private flag, through which code outside the class, such as the init
     * task, reads and sets it.
     */
    public static final boolean isInitialized(SPMManager manager) {
        ANRTrace.enter(49426);
        boolean initialized = manager.initialized;
        ANRTrace.exit(49426);
        return initialized;
    }

    public static final SPMManager getInstance() {
        ANRTrace.enter(49428);
        SPMManager instance = INSTANCE;
        ANRTrace.exit(49428);
        return instance;
    }

    public static final void setInitialized(SPMManager manager, boolean initialized) {
        ANRTrace.enter(49427);
        manager.initialized = initialized;
        ANRTrace.exit(49427);
    }

    /**
     * Walks the stack from the top and returns the third valid model found, or null when fewer
     * than three exist. Because && short-circuits, the counter drops only on valid entries: for
     * [A, 0-page, B, C], the third valid from the top is A.
     */
    private final PositionModel findThirdValidModel() {
        ANRTrace.enter(49417);
        int remaining = 3;
        PositionModel positionModel = null;
        for (int index = this.pageStack.size() - 1; -1 < index; index--) {
            PositionModel candidate = this.pageStack.get(index);
            if (isValidModel(candidate) && (remaining = remaining + -1) == 0) {
                positionModel = candidate;
                break;
            }
        }
        ANRTrace.exit(49417);
        return positionModel;
    }

    /**
     * Does the same walk but stops at the second valid model. For [A, B, empty-page] it returns A,
     * because the invalid top does not count.
     */
    private final PositionModel findSecondValidModel() {
        ANRTrace.enter(49416);
        int remaining = 2;
        PositionModel positionModel = null;
        for (int index = this.pageStack.size() - 1; -1 < index; index--) {
            PositionModel candidate = this.pageStack.get(index);
            if (isValidModel(candidate) && (remaining = remaining + -1) == 0) {
                positionModel = candidate;
                break;
            }
        }
        ANRTrace.exit(49416);
        return positionModel;
    }

    private final boolean isValidModel(PositionModel positionModel) {
        ANRTrace.enter(49418);
        String page = positionModel != null ? positionModel.getPage() : null;
        // A model is valid when it is non-null and has a page that is not null, not empty and not
        // the string "0".
        boolean valid = (positionModel == null || TextUtils.isEmpty(page) || Intrinsics.areEqual("0", page)) ? false : true;
        ANRTrace.exit(49418);
        return valid;
    }

    /**
     * Builds and sends one page_event for currentModel, returning silently when there is none.
     * Keys are added in a fixed order and later puts overwrite earlier ones: page params can
     * replace page_id, SPM params and leave_type override page params, and SpmParamTracker's
     * values win over all.
     */
    private final void reportLeave(String leaveType) {
        ANRTrace.enter(49419);
        String pageId;
        if (this.currentModel == null) {
            ANRTrace.exit(49419);
            return;
        }
        HashMap hashMap = new HashMap(16);
        PositionModel positionModel = this.currentModel;
        if (positionModel == null || (pageId = positionModel.getPageId()) == null) {
            pageId = "";
        }
        hashMap.put("page_id", pageId);
        PositionModel current = this.currentModel;
        if (current == null) {
            Intrinsics.throwNpe();
        }
        Map<String, String> params = current.getParams();
        if (!(params == null || params.isEmpty())) {
            hashMap.putAll(params);
        }
        // Invalid pages still report page_id, params and leave_type, but they get no SPM keys and
        // do not advance the session count.
        if (isValidModel(this.currentModel)) {
            hashMap.putAll(buildSpmParams());
            SessionTracker sessionTracker = this.sessionController;
            if (sessionTracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionController");
            }
            // Incremented only after buildSpmParams has copied the count into the model's index,
            // so the report carries the count from before this leave.
            sessionTracker.incrementSessionCount();
        }
        hashMap.put("leave_type", leaveType);
        hashMap.putAll(SpmParamTracker.INSTANCE.takeParams());
        AnalyticsReporter analyticsReporter = this.analytics;
        // Throws when init has not stored a reporter; reportNormalLeave can reach this point
        // without the initialized check.
        if (analyticsReporter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
        }
        if (analyticsReporter != null) {
            AnalyticsReporter reporter = this.analytics;
            if (reporter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
            }
            reporter.reportEvent("page_event", hashMap);
        }
        ANRTrace.exit(49419);
    }

    /**
     * Supplies the leave type "0" when mask bit 1 is set. onPageEnter and onPageLeave call it that
     * way, while reportNormalLeave passes "1".
     */
    static void reportLeaveDefault$default(SPMManager manager, String leaveType, int mask, Object obj) {
        ANRTrace.enter(49420);
        if ((mask & 1) != 0) {
            leaveType = "0";
        }
        manager.reportLeave(leaveType);
        ANRTrace.exit(49420);
    }

    /**
     * Empties the history without reporting anything and leaves ignoreNextLeave as it was.
     */
    public final void clearStack() {
        ANRTrace.enter(49409);
        this.currentModel = null;
        this.pageStack.clear();
        ANRTrace.exit(49409);
    }

    /**
     * Returns cur_, pre_ and dpre_ entries for the current, second and third valid pages, or an
     * empty map before init or when the current page is invalid. As a side effect, it writes the
     * session count into the current model's index and the session id into its extra before those
     * entries are filled.
     */
    @NonNull
    public final Map<String, String> buildSpmParams() {
        ANRTrace.enter(49421);
        Map<String, String> hashMap = new HashMap(16);
        if (!this.initialized) {
            ANRTrace.exit(49421);
            return hashMap;
        }
        if (isValidModel(this.currentModel)) {
            PositionModel positionModel = this.currentModel;
            if (positionModel != null) {
                SessionTracker sessionTracker = this.sessionController;
                if (sessionTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionController");
                }
                positionModel.setIndex(sessionTracker.getSessionCount());
            }
            positionModel = this.currentModel;
            if (positionModel != null) {
                positionModel.setExtra(getSessionId());
            }
            // These are null when the stack holds fewer than two or three valid pages, and they
            // are passed on to fillSpmEntries as null.
            PositionModel secondValidModel = findSecondValidModel();
            PositionModel thirdValidModel = findThirdValidModel();
            SpmSplitter spmSplitter = SpmSplitter.INSTANCE;
            spmSplitter.fillSpmEntries(hashMap, "cur_spm", "cur_page_content", this.currentModel);
            spmSplitter.fillSpmEntries(hashMap, "pre_spm", "pre_page_content", secondValidModel);
            spmSplitter.fillSpmEntries(hashMap, "dpre_spm", "dpre_page_content", thirdValidModel);
        }
        ANRTrace.exit(49421);
        return hashMap;
    }

    /**
     * Returns null before init; afterwards it returns the reporter's list as given, which
     * BundleAssembler consumes.
     */
    @Nullable
    public final List<MeepoCode> getCodes() {
        ANRTrace.enter(49424);
        if (!this.initialized) {
            ANRTrace.exit(49424);
            return null;
        }
        AnalyticsReporter analyticsReporter = this.analytics;
        if (analyticsReporter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
        }
        List<MeepoCode> codes = analyticsReporter.getCodes();
        ANRTrace.exit(49424);
        return codes;
    }

    /**
     * Works like getCodes, but for the count list.
     */
    @Nullable
    public final List<MeepoCode> getCounts() {
        ANRTrace.enter(49423);
        if (!this.initialized) {
            ANRTrace.exit(49423);
            return null;
        }
        AnalyticsReporter analyticsReporter = this.analytics;
        if (analyticsReporter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
        }
        List<MeepoCode> counts = analyticsReporter.getCounts();
        ANRTrace.exit(49423);
        return counts;
    }

    /**
     * Returns an empty string before init, otherwise the SessionTracker's id.
     */
    @NonNull
    public final String getSessionId() {
        ANRTrace.enter(49422);
        if (!this.initialized) {
            ANRTrace.exit(49422);
            return "";
        }
        SessionTracker sessionTracker = this.sessionController;
        if (sessionTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionController");
        }
        String sessionId = sessionTracker.getSessionId();
        ANRTrace.exit(49422);
        return sessionId;
    }

    @Nullable
    public final PositionModel getTopModel() {
        ANRTrace.enter(49415);
        // Returns the last element, or null when the stack is empty, without changing
        // currentModel.
        int size = this.pageStack.size() - 1;
        PositionModel top = size >= 0 ? this.pageStack.get(size) : null;
        ANRTrace.exit(49415);
        return top;
    }

    /**
     * Stores the reporter, creates the SessionTracker and registers it with the Application, then
     * initializes AnalyticsManager and queues two executor tasks. The guard reads initialized,
     * which the queued init task sets later, so a second call made before that task finishes
     * repeats all of this.
     */
    public final void init(@NonNull Application application, @NonNull String id, @NonNull AnalyticsReporter analyticsReporter) {
        ANRTrace.enter(49406);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(id, "gid");
        Intrinsics.checkNotNullParameter(analyticsReporter, "analytics");
        if (!this.initialized) {
            this.analytics = analyticsReporter;
            this.sessionController = new SessionTracker(id);
            SessionTracker sessionTracker = this.sessionController;
            if (sessionTracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionController");
            }
            application.registerActivityLifecycleCallbacks(sessionTracker);
            AnalyticsManager.INSTANCE.init(id, application);
            AnalyticsManager.INSTANCE.runOnExecutor(new SPMManagerInitTask(this, application, id));
            AnalyticsManager.INSTANCE.runOnExecutor(new SPMManagerCommonInfoTask(application));
        }
        ANRTrace.exit(49406);
    }

    public final void onPageEnter(@NonNull PositionModel positionModel) {
        ANRTrace.enter(49407);
        Intrinsics.checkNotNullParameter(positionModel, "positionModel");
        // Entering the same source as the current page changes nothing, so repeated enter calls
        // for one page neither report nor push.
        if (this.initialized && !SpmSplitter.INSTANCE.isSameSource(this.currentModel, positionModel)) {
            if (this.ignoreNextLeave) {
                this.ignoreNextLeave = false;
            } else {
                reportLeaveDefault$default(this, null, 1, null);
            }
            // A new page that shares the current page's prefix replaces it rather than stacking on
            // top; the old page has already been reported above.
            if (SpmSplitter.INSTANCE.isSamePrefix(this.currentModel, positionModel)) {
                popTopModel();
            }
            pushModel(positionModel);
        }
        ANRTrace.exit(49407);
    }

    /**
     * Reports the current page's leave with type "0", then pops it unless ignoreNextLeave is set.
     * The flag is not cleared here, so it still applies to the next onPageEnter.
     */
    public final void onPageLeave() {
        ANRTrace.enter(49408);
        if (this.initialized) {
            reportLeaveDefault$default(this, null, 1, null);
            if (!this.ignoreNextLeave) {
                popTopModel();
            }
        }
        ANRTrace.exit(49408);
    }

    /**
     * Leaves the given page: reported and popped as by onPageLeave() only while it is the
     * current page; another page's leave is ignored.
     */
    public final void onPageLeave(@NonNull PositionModel positionModel) {
        if (SpmSplitter.INSTANCE.isSameSource(this.currentModel, positionModel)) {
            onPageLeave();
        }
    }

    /**
     * Pushes without checking initialized or duplicates, and the model becomes currentModel.
     */
    public final void pushModel(@NonNull PositionModel positionModel) {
        ANRTrace.enter(49414);
        Intrinsics.checkNotNullParameter(positionModel, "model");
        this.currentModel = positionModel;
        this.pageStack.add(positionModel);
        ANRTrace.exit(49414);
    }

    /**
     * Scans from the bottom for the oldest page whose name starts with pagePrefix,
     * case-sensitively, and cuts the stack there; with no match nothing changes. A null prefix
     * throws NullPointerException once a non-empty page is examined, but not on an empty stack.
     */
    public final void popToPage(@Nullable String pagePrefix) {
        ANRTrace.enter(49413);
        int size = this.pageStack.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            String page = this.pageStack.get(index).getPage();
            if (!TextUtils.isEmpty(page)) {
                if (page == null) {
                    Intrinsics.throwNpe();
                }
                if (pagePrefix == null) {
                    Intrinsics.throwNpe();
                }
                if (StringsKt.startsWith(page, pagePrefix, false)) {
                    break;
                }
            }
            index++;
        }
        if (index != -1) {
            // Clearing subList(index, size) drops the match too: [A, B, C] matching B leaves [A].
            this.pageStack.subList(index, this.pageStack.size()).clear();
            // currentModel follows the new top, which is null when the match was at the bottom.
            this.currentModel = getTopModel();
        }
        ANRTrace.exit(49413);
    }

    /**
     * On an empty stack nothing is removed, but currentModel is still reset to null.
     */
    public final void popTopModel() {
        ANRTrace.enter(49412);
        int size = this.pageStack.size() - 1;
        if (size >= 0) {
            this.pageStack.remove(size);
        }
        this.currentModel = getTopModel();
        ANRTrace.exit(49412);
    }

    public final void setIgnoreNextLeave(boolean ignoreNextLeave) {
        ANRTrace.enter(49405);
        this.ignoreNextLeave = ignoreNextLeave;
        ANRTrace.exit(49405);
    }

    /**
     * Reports the current page with leave type "1" but leaves the stack as it is, and skips the
     * initialized check.
     */
    public final void reportNormalLeave() {
        ANRTrace.enter(49411);
        reportLeave("1");
        ANRTrace.exit(49411);
    }

    /**
     * Acts only when the new model's page object differs from the current one's and both are
     * non-null. It then searches down from the top for the newest entry with the same source as
     * the new model, drops that entry and everything above it, and pushes the new model. For
     * example, [A, B, C] with B matching gives [A, X]; with no match the stack is unchanged, and
     * nothing is reported either way.
     */
    public final void replaceTopModel(@NonNull PositionModel positionModel) {
        ANRTrace.enter(49410);
        Intrinsics.checkNotNullParameter(positionModel, "positionModel");
        if (this.initialized && this.currentModel != null) {
            int i;
            Object pageObject = positionModel.getPageObject();
            PositionModel current = this.currentModel;
            if (current == null) {
                Intrinsics.throwNpe();
            }
            Object currentPageObject = current.getPageObject();
            if (!(this.currentModel == null || currentPageObject == null || pageObject == null || Intrinsics.areEqual(currentPageObject, pageObject))) {
                i = this.pageStack.size() - 1;
                while (-1 < i && !SpmSplitter.INSTANCE.isSameSource(this.pageStack.get(i), positionModel)) {
                    i--;
                }
                if (i != -1) {
                    this.pageStack.subList(i, this.pageStack.size()).clear();
                    pushModel(positionModel);
                }
            }
        }
        ANRTrace.exit(49410);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Called by the static initializer with null; the marker serves only to select this
         * overload.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same eagerly created INSTANCE as the static getInstance.
         */
        @NonNull
        public final SPMManager getInstance() {
            ANRTrace.enter(49449);
            SPMManager manager = SPMManager.getInstance();
            ANRTrace.exit(49449);
            return manager;
        }
    }
}
