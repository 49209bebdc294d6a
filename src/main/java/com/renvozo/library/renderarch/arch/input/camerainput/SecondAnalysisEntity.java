/*
 * Extends AnalysisEntity with a list of raw interval values, which FpsSampler uses for
 * "frame_render_interval". Clearing, copying and the data check all take the list into account.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public class SecondAnalysisEntity extends FpsSampler.AnalysisEntity {
    private List<Long> renderIntervals = new ArrayList();

    public void addRenderInterval(Long l) {
        ANRTrace.begin(46202);
        this.renderIntervals.add(l);
        ANRTrace.end(46202);
    }

    @Override
    public void clearEntity() {
        ANRTrace.begin(46204);
        super.clearEntity();
        this.renderIntervals.clear();
        ANRTrace.end(46204);
    }

    @Override
    public void copy(FpsSampler.AnalysisEntity analysisEntity) {
        ANRTrace.begin(46205);
        super.copy(analysisEntity);
        // A source of another type copies only the base statistics and leaves this list as it was.
        if (analysisEntity instanceof SecondAnalysisEntity) {
            this.renderIntervals.clear();
            this.renderIntervals.addAll(((SecondAnalysisEntity) analysisEntity).renderIntervals);
        }
        ANRTrace.end(46205);
    }

    /**
     * Returns the live list, so changes made by the caller alter this entity.
     */
    public List<Long> getRenderIntervalList() {
        ANRTrace.begin(46203);
        List list = this.renderIntervals;
        ANRTrace.end(46203);
        return list;
    }

    @Override
    public boolean hasData() {
        ANRTrace.begin(46206);
        boolean z = this.renderIntervals.size() > 0 || super.hasData();
        ANRTrace.end(46206);
        return z;
    }
}
