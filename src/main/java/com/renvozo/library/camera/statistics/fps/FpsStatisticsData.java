/*
 * Keeps the FPS statistics for camera sessions and decides whether they may be reported.
 * mergeEntities folds each batch of per-key AnalysisEntity samples into one shared map. Render
 * intervals are buffered until refreshFrameIntervalStd turns them into a standard deviation, and
 * refreshInputFps adds the input rate to the same map. Whether reporting is allowed rests on
 * counters persisted through StatisticsStoreUtil, so loadStoredState must run first to read the
 * app version, the version last recorded, the report count and the quit count. onFpsReported and
 * onQuitCamera raise those counters, and either one zeroes them once the app version has risen.
 */
package com.renvozo.library.camera.statistics.fps;

import androidx.annotation.MainThread;

import com.renvozo.library.camera.component.preview.ScreenTextureOutputReceiver;
import com.renvozo.library.camera.statistics.store.StatisticsStoreUtil;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler.AnalysisEntity;
import com.renvozo.library.renderarch.arch.input.camerainput.SecondAnalysisEntity;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FpsStatisticsData implements FpsStatistics {
    /**
     * Set by setEnabled; isReadyToReport returns it only when the app version is positive.
     */
    private boolean enabled;
    /**
     * Version code read once in loadStoredState; 0 means it could not be read, and that blocks
     * reporting.
     */
    private int currentAppVersion;
    /**
     * Version whose counters are persisted; when currentAppVersion is higher, checkVersionChange
     * adopts it and zeroes both counters.
     */
    private int savedAppVersion;
    /**
     * Reports made under savedAppVersion; collection goes on while this is below 15, see
     * shouldCollect.
     */
    private int versionReportCount;
    /**
     * Merges since the last onFpsReported; past 10 it sets reportLimited.
     */
    private int reportsSinceReset;
    private boolean reportLimited;
    /**
     * Camera quits under savedAppVersion; counts toward collection only while quitLimitEnabled is
     * true.
     */
    private int quitCameraCount;
    /**
     * Accumulated statistics keyed by names such as output_fps, input_fps, stuck_frame and
     * frame_interval_studv; emptied by reset.
     */
    private Map<String, AnalysisEntity> analysisEntities = new HashMap(8);
    /**
     * Render intervals gathered by mergeEntities since the last refreshFrameIntervalStd, with
     * their running total in renderIntervalSum.
     */
    private List<Long> renderIntervals = new ArrayList<>();
    private long renderIntervalSum;
    private boolean quitLimitEnabled = true;

    /**
     * Runs before each counter update so counts left from an older version are dropped: the new
     * version and zeroed counts go to the store and are mirrored in memory. A current version
     * equal to or lower than the saved one changes nothing.
     */
    private void checkVersionChange() {
        try {
            ANRTrace.enter(43641);
            if (currentAppVersion > savedAppVersion) {
                StatisticsStoreUtil.setFinishedFpsAppVersion(currentAppVersion);
                StatisticsStoreUtil.setQuitCameraCount(0);
                StatisticsStoreUtil.setFinishedFpsAppVersionCount(0);
                savedAppVersion = currentAppVersion;
                versionReportCount = 0;
                quitCameraCount = 0;
            }
        } finally {
            ANRTrace.exit(43641);
        }
    }

    protected void updateReportLimit() {
        try {
            ANRTrace.enter(43646);
            // The 11th merge since the last onFpsReported is the first to set the limit; only
            // reset or setReportLimited clears it again.
            reportsSinceReset++;
            if (reportsSinceReset > 10) {
                reportLimited = true;
            }
        } finally {
            ANRTrace.exit(43646);
        }
    }

    @MainThread
    public void refreshFrameIntervalStd() {
        try {
            ANRTrace.enter(43647);
            // Nothing happens when no interval is buffered or their sum is 0.
            if (renderIntervalSum > 0 && renderIntervals != null && renderIntervals.size() > 0) {
                // The mean is taken with integer division.
                double fa = renderIntervalSum / renderIntervals.size();
                double fb = 0.0d;
                for (int i = 0; i < renderIntervals.size(); i++) {
                    double fc = ((double) ((Long) renderIntervals.get(i)).longValue()) - fa;
                    fb += fc * fc;
                }
                // Population standard deviation. For intervals 16, 17, 17 the sum 50 gives mean
                // 16, squared deviations 0, 1, 1 add to 2, 2/3 gives about 0.67 and the root about
                // 0.82, which the cast below stores as 0.
                double fstd = Math.sqrt(fb / ((double) renderIntervals.size()));
                AnalysisEntity statuEntity = (AnalysisEntity) analysisEntities.get("frame_interval_studv");
                if (statuEntity == null) {
                    statuEntity = new AnalysisEntity();
                }
                statuEntity.refreshTime((long) fstd);
                analysisEntities.put("frame_interval_studv", statuEntity);
                // The raw interval entry gives way to the deviation, and buffer and sum are
                // emptied so the next window starts fresh.
                analysisEntities.remove("frame_render_interval");
                renderIntervals.clear();
                renderIntervalSum = 0;
            }
        } finally {
            ANRTrace.exit(43647);
        }
    }

    protected boolean shouldCollect() {
        try {
            ANRTrace.enter(43649);
            boolean flag = true;
            // Collection stays on while either budget is left. With 15 reports and 3 quits it
            // stays on if the quit limit is enabled, and stops if it is disabled.
            boolean isReportLead = versionReportCount < 15;
            boolean isQuitCameraIncLead = quitLimitEnabled && quitCameraCount < 15;
            if (!(isReportLead || isQuitCameraIncLead)) {
                flag = false;
            }
            return flag;
        } finally {
            ANRTrace.exit(43649);
        }
    }

    public void onQuitCamera() {
        try {
            ANRTrace.enter(43640);
            // Done first so a quit under a newer version starts counting from 0.
            checkVersionChange();
            quitCameraCount++;
            StatisticsStoreUtil.setQuitCameraCount(quitCameraCount);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug("FpsStatisticsData", "[StatisticsLog]report one time" + ",isFpsReportTimesLeadToCollect:" + (versionReportCount < 15) + ",mLastReportVersionCount:" + versionReportCount + ".isQuitCameraTimesLeadToCollect:" + (quitLimitEnabled && quitCameraCount < 15) + ",mQuitCameraInVersionLimitEnable:" + quitLimitEnabled + ",mLastVersionQuitCount:" + quitCameraCount);
            }
        } finally {
            ANRTrace.exit(43640);
        }
    }

    public void setQuitLimitEnabled(boolean enabled) {
        try {
            ANRTrace.enter(43632);
            quitLimitEnabled = enabled;
        } finally {
            ANRTrace.exit(43632);
        }
    }

    @Override
    public void loadStoredState() {
        try {
            ANRTrace.enter(43631);
            // These values are read only here, so a version code of 0 caused by a missing store
            // context stays 0 for this object.
            currentAppVersion = StatisticsStoreUtil.getAppVersionCode();
            savedAppVersion = StatisticsStoreUtil.getFinishedFpsAppVersion();
            versionReportCount = StatisticsStoreUtil.getFinishedFpsAppVersionCount();
            quitCameraCount = StatisticsStoreUtil.getQuitCameraCount();
            if (currentAppVersion == 0 && ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError("FpsStatisticsData", "get app version failed,application instance may be null");
            }
        } finally {
            ANRTrace.exit(43631);
        }
    }

    @Override
    @MainThread
    public void mergeEntities(long observedFps, Map<String, AnalysisEntity> entities) {
        try {
            ANRTrace.enter(43644);
            for (Map.Entry<String, AnalysisEntity> entry : entities.entrySet()) {
                String key = (String) entry.getKey();
                AnalysisEntity entity = (AnalysisEntity) entry.getValue();
                // Entries without data are skipped and leave the stored entity untouched.
                if (entity.hasData()) {
                    AnalysisEntity statisticsEntity = (AnalysisEntity) analysisEntities.get(key);
                    // A render-interval entry with no entity of its own continues the stuck_frame
                    // entity, so slow frames keep adding to the same object.
                    if (statisticsEntity == null && "frame_render_interval".equals(key)) {
                        statisticsEntity = (AnalysisEntity) analysisEntities.get("stuck_frame");
                    }
                    if (statisticsEntity == null) {
                        statisticsEntity = new AnalysisEntity();
                        statisticsEntity.generateReportKey(key);
                    }
                    if ("max_second_time".equals(key)) {
                        // Keeps the largest value seen rather than a sum.
                        if (entity.getSumTimeConsuming() > statisticsEntity.getSumTimeConsuming()) {
                            statisticsEntity.setSumTimeConsuming(entity.getSumTimeConsuming());
                        }
                    } else if ("frame_render_interval".equals(key)) {
                        // The entity under this key must be a SecondAnalysisEntity, or the cast
                        // throws ClassCastException.
                        List<Long> tempIntervalList = ((SecondAnalysisEntity) entity).getRenderIntervalList();
                        renderIntervals.addAll(tempIntervalList);
                        long j = 0;
                        int stuckTimes = 0;
                        for (Long temp : tempIntervalList) {
                            renderIntervalSum += temp.longValue();
                            // Only slow intervals count here while all join the sum; for 16, 80,
                            // 90 with the last two judged slow, stuckTimes is 2 and j is 170.
                            if (ScreenTextureOutputReceiver.isSlowFrame(temp.longValue())) {
                                stuckTimes++;
                                j += temp.longValue();
                            }
                        }
                        if (j > 0 && stuckTimes > 0) {
                            statisticsEntity.refreshTime(j, stuckTimes);
                            // The same object then sits under both stuck_frame and
                            // frame_render_interval, through the put below.
                            statisticsEntity.generateReportKey("stuck_frame");
                            analysisEntities.put("stuck_frame", statisticsEntity);
                        }
                    } else {
                        statisticsEntity.plus(entity);
                    }
                    // Every key with data is written back, which also inserts newly created
                    // entities.
                    analysisEntities.put(key, statisticsEntity);
                }
            }
            AnalysisEntity observedFpsEntity = (AnalysisEntity) analysisEntities.get("output_fps");
            if (observedFpsEntity == null) {
                observedFpsEntity = new AnalysisEntity();
                observedFpsEntity.generateReportKey("output_fps");
            }
            // The observed fps replaces the earlier value; FpsStatisticsLogger checks for
            // output_fps before reporting.
            observedFpsEntity.refreshTime(observedFps);
            analysisEntities.put("output_fps", observedFpsEntity);
            // Each merge counts toward the report limit, even when every entry was skipped.
            updateReportLimit();
        } finally {
            ANRTrace.exit(43644);
        }
    }

    @Override
    public final boolean isReadyToReport() {
        try {
            ANRTrace.enter(43634);
            // A version of 0 or less, as after a failed package lookup, forces false whatever
            // enabled holds.
            return this.currentAppVersion <= 0 ? false : this.enabled;
        } finally {
            ANRTrace.exit(43634);
        }
    }

    @Override
    public void onFpsReported() {
        try {
            ANRTrace.enter(43639);
            checkVersionChange();
            // Persisted at once so the count outlives the process; reportsSinceReset restarts, so
            // the limit needs 11 more merges to be set again.
            versionReportCount++;
            StatisticsStoreUtil.setFinishedFpsAppVersionCount(versionReportCount);
            reportsSinceReset = 0;
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logDebug("FpsStatisticsData", "[StatisticsLog]report one time" + ",isFpsReportTimesLeadToCollect:" + (versionReportCount < 15) + ",mLastReportVersionCount:" + versionReportCount + ".isQuitCameraTimesLeadToCollect:" + (quitLimitEnabled && quitCameraCount < 15) + ",mQuitCameraInVersionLimitEnable:" + quitLimitEnabled + ",mLastVersionQuitCount:" + quitCameraCount);
            }
        } finally {
            ANRTrace.exit(43639);
        }
    }

    @Override
    @MainThread
    public void reset() {
        try {
            ANRTrace.enter(43638);
            reportLimited = false;
            // Only the entity map and the limit flag are cleared; buffered render intervals, their
            // sum and all counters are kept.
            analysisEntities.clear();
        } finally {
            ANRTrace.exit(43638);
        }
    }

    @Override
    public boolean shouldReport() {
        try {
            ANRTrace.enter(43636);
            // A version newer than the stored one always reports, the same version reports while
            // shouldCollect allows, and an older one never does.
            return this.savedAppVersion < this.currentAppVersion || (this.savedAppVersion == this.currentAppVersion && shouldCollect());
        } finally {
            ANRTrace.exit(43636);
        }
    }

    @Override
    public boolean isReportLimited() {
        try {
            ANRTrace.enter(43637);
            return this.reportLimited;
        } finally {
            ANRTrace.exit(43637);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        try {
            ANRTrace.enter(43633);
            this.enabled = enabled;
        } finally {
            ANRTrace.exit(43633);
        }
    }

    @Override
    public Map<String, AnalysisEntity> copyAnalysisEntities() {
        try {
            ANRTrace.enter(43643);
            Map<String, AnalysisEntity> entities = new HashMap(8);
            // New map holding the same entity objects, so changes inside an entity are shared
            // while adding or removing keys is not.
            entities.putAll(analysisEntities);
            return entities;
        } finally {
            ANRTrace.exit(43643);
        }
    }

    @Override
    @MainThread
    public final Map<String, AnalysisEntity> getAnalysisEntities() {
        try {
            ANRTrace.enter(43642);
            // The live map is returned; callers that change it change this object's state.
            return this.analysisEntities;
        } finally {
            ANRTrace.exit(43642);
        }
    }

    @Override
    public boolean isDataSkipped() {
        try {
            ANRTrace.enter(43635);
            return false;
        } finally {
            ANRTrace.exit(43635);
        }
    }

    @Override
    @MainThread
    public void refreshInputFps(long value) {
        try {
            ANRTrace.enter(43645);
            AnalysisEntity entity = (AnalysisEntity) analysisEntities.get("input_fps");
            if (entity == null) {
                entity = new AnalysisEntity();
                entity.generateReportKey("input_fps");
            }
            // The new value replaces the one kept earlier under input_fps.
            entity.refreshTime(value);
            analysisEntities.put("input_fps", entity);
        } finally {
            ANRTrace.exit(43645);
        }
    }

    protected void setReportLimited(boolean reportLimited) {
        try {
            ANRTrace.enter(43648);
            this.reportLimited = reportLimited;
        } finally {
            ANRTrace.exit(43648);
        }
    }
}
