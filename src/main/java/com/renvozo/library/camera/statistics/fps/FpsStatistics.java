/*
 * A contract for fps statistics: load the stored state, merge analysis entities with an observed
 * fps and check whether a report is due or limited. It then marks the report done or resets, and
 * offers both the live and a copied entity map.
 */
package com.renvozo.library.camera.statistics.fps;

import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler.AnalysisEntity;
import java.util.Map;

public interface FpsStatistics {

    void loadStoredState();

    void mergeEntities(long observedFps, Map<String, AnalysisEntity> entities);

    boolean isReadyToReport();

    void onFpsReported();

    void reset();

    boolean shouldReport();

    boolean isReportLimited();

    void setEnabled(boolean enabled);

    Map<String, AnalysisEntity> copyAnalysisEntities();

    Map<String, AnalysisEntity> getAnalysisEntities();

    boolean isDataSkipped();

    void refreshInputFps(long value);
}
