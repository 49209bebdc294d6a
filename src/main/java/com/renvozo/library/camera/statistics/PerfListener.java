package com.renvozo.library.camera.statistics;

import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;
import java.util.Map;

public class PerfListener {

    public void onFpsLogged(Map<String, FpsSampler.AnalysisEntity> data) {
    }
}
