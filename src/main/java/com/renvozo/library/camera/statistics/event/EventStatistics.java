/*
 * Keeps per-key timing entities for named events and implements the session interface that event
 * classes use to mark starts and ends. A start stores a time on an entity created on demand. An
 * end asks that entity for the elapsed time, logs it or drops the start, and then calls the
 * onEventLogged hook. Bulk deltas and error durations are added to entities directly, and
 * getTotalTime reads the sum back. Mutating methods lock on this object, single lookups go
 * straight to the concurrent map, and reset empties it.
 */
package com.renvozo.library.camera.statistics.event;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.renderarch.arch.input.camerainput.EventAnalysisEntity;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventStatistics implements EventSession {
    /**
     * Set only through setStarted and cleared by reset; it keeps isRecording true even when
     * sampling is off.
     */
    private boolean started;
    /**
     * Concurrent map, so unlocked readers such as getStartTime and getTotalTime can look up
     * entries while locked writers replace them.
     */
    private Map<String, FpsSampler.AnalysisEntity> entities = new ConcurrentHashMap<>(8);
    private boolean enabled;
    /**
     * Starts true, so shouldReport and isRecording both return true until setSampling(false) is
     * called.
     */
    private boolean sampling = true;

    @Override
    public void prepare() {
    }

    @Override
    public boolean shouldReport() {
        // With sampling off, reporting depends on isReady, which returns true here unless a
        // subclass overrides it.
        return sampling || isReady();
    }

    @Override
    public boolean isRecording() {
        return sampling || started;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    protected boolean isReady() {
        return true;
    }

    @Override
    public final void setEnabled(boolean enable) {
        enabled = enable;
    }

    @Override
    public void finish() {
    }

    @Override
    public final Map<String, FpsSampler.AnalysisEntity> getEntities() {
        return entities;
    }

    @Override
    public Map<String, FpsSampler.AnalysisEntity> copyEntities() {
        // The lock stops the snapshot from interleaving with locked writers; the copy holds the
        // same entity objects, so only the key set is independent.
        synchronized (this) {
            Map<String, FpsSampler.AnalysisEntity> result = new HashMap<>(8);
            result.putAll(entities);
            return result;
        }
    }

    @Override
    public void markStart(String modelKey) {
        markStartAt(modelKey, null);
    }

    @Override
    public final Long getStartTime(String modelKey) {
        FpsSampler.AnalysisEntity entity = entities.get(modelKey);
        Long startTime = null;
        if (entity != null) {
            startTime = ((EventAnalysisEntity) entity).getStartTime();
        }
        return startTime;
    }

    @Override
    public final void clearStartTime(String modelKey) {
        FpsSampler.AnalysisEntity entity = entities.get(modelKey);
        if (entity != null) {
            ((EventAnalysisEntity) entity).clearStartTime();
        }
    }

    /**
     * A repeated start on an existing key reuses its entity and hands the new time to
     * logStartTime; a null time is passed on as is, which is what markStart does.
     */
    @Override
    public void markStartAt(String modelKey, Long time) {
        synchronized (this) {
            FpsSampler.AnalysisEntity entity = entities.get(modelKey);
            if (entity == null) {
                entity = new EventAnalysisEntity();
                entity.generateReportKey(modelKey);
            }
            ((EventAnalysisEntity) entity).logStartTime(time);
            entities.put(modelKey, entity);
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.debug("EventStatisticsData", "log a event:" + modelKey + " start");
            }
        }
    }

    /**
     * Returns the entity's elapsed time; a result of zero or less clears the stored start, yet
     * onEventLogged still fires. A key that was never started returns 0 with a warning and skips
     * the hook.
     */
    @Override
    public long markEndAt(String modelKey, Long time) {
        synchronized (this) {
            FpsSampler.AnalysisEntity entity = entities.get(modelKey);
            if (entity != null) {
                long logEndTime = ((EventAnalysisEntity) entity).logEndTime(time);
                if (logEndTime > 0) {
                    if (ThrottledCameraLog.isLoggable()) {
                        ThrottledCameraLog.debug("EventStatisticsData", "log a event:" + modelKey + ",time consuming:" + logEndTime);
                    }
                } else {
                    ((EventAnalysisEntity) entity).clearStartTime();
                }
                entities.put(modelKey, entity);
                onEventLogged(modelKey);
                return logEndTime;
            }
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.warn("EventStatisticsData", "want to log event:" + modelKey + ",but do not has a start tag");
            }
            return 0L;
        }
    }

    @Override
    public long markEnd(String modelKey) {
        return markEndAt(modelKey, null);
    }

    @Override
    public void recordTimeConsuming(Map<String, Long> timeDeltas) {
        synchronized (this) {
            for (Map.Entry<String, Long> longEntry : timeDeltas.entrySet()) {
                String modelKey = longEntry.getKey();
                Long delta = longEntry.getValue();
                // Null and negative deltas are skipped, so {a=5, b=-1} only adds 5 to a; a zero
                // delta is still recorded.
                if (longEntry.getValue() == null || longEntry.getValue() < 0) {
                    continue;
                }
                FpsSampler.AnalysisEntity entity = entities.get(modelKey);
                if (entity == null) {
                    entity = new EventAnalysisEntity();
                    entity.generateReportKey(modelKey);
                }
                ((EventAnalysisEntity) entity).logTimeConsuming(delta);
                entities.put(modelKey, entity);
            }
        }
    }

    @Override
    public void recordError(String modelKey, long timeConsuming) {
        synchronized (this) {
            // error values are kept under a separate key derived from the event name
            String errorName = modelKey + "_error_data";
            // Only positive durations are kept: recordError("open", 30) adds 30 under
            // open_error_data, while 0 creates no entity.
            if (timeConsuming > 0) {
                FpsSampler.AnalysisEntity entity = entities.get(errorName);
                if (entity == null) {
                    entity = new EventAnalysisEntity();
                    entity.generateReportKey(errorName);
                    entities.put(errorName, entity);
                }
                ((EventAnalysisEntity) entity).logTimeConsuming(timeConsuming);
            }
        }
    }

    @Override
    public void clearEvent(String modelKey) {
        // Leaves the key in the map and clears only the entity's contents.
        final FpsSampler.AnalysisEntity analysisEntity = entities.get(modelKey);
        if (analysisEntity != null) {
            analysisEntity.clearEntity();
        }
    }

    @Override
    public long getTotalTime(String modelKey) {
        FpsSampler.AnalysisEntity analysisEntity = entities.get(modelKey);
        // A missing key yields 0 with a warning, so callers cannot tell it apart from a real zero
        // total.
        if (analysisEntity == null) {
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.warn("EventStatisticsData", "want to get total time:" + modelKey + ",but do not has a start tag");
            }
            return 0L;
        } else {
            return analysisEntity.getSumTimeConsuming();
        }
    }

    protected void setStarted(boolean isStarted) {
        started = isStarted;
    }

    /**
     * Hook for subclasses, called under the lock after each end on a known key, whatever the
     * elapsed result.
     */
    protected void onEventLogged(String modelKey) {
    }

    @Override
    public void setSampling(boolean isSampling) {
        this.sampling = isSampling;
    }

    @Override
    public void reset() {
        // Clears started and every entity, but leaves enabled and sampling as they were.
        synchronized (this) {
            started = false;
            entities.clear();
        }
    }
}
