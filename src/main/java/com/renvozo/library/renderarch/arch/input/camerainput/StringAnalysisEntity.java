/*
 * Extends AnalysisEntity with one string value, which FpsSampler reports under "txsz". A non-empty
 * string counts as data even with no samples, so the entry survives pruning.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import android.text.TextUtils;

import com.res.ANRTrace;

public class StringAnalysisEntity extends FpsSampler.AnalysisEntity {
    private String strValue;

    @Override
    public void clearEntity() {
        ANRTrace.begin(46296);
        super.clearEntity();
        // A cleared entity holds no string, so it is pruned from a reused map unless a new value
        // is set.
        this.strValue = null;
        ANRTrace.end(46296);
    }

    public String getStrValue() {
        ANRTrace.begin(46295);
        String str = this.strValue;
        ANRTrace.end(46295);
        return str;
    }

    @Override
    public boolean hasData() {
        ANRTrace.begin(46298);
        boolean z = !TextUtils.isEmpty(this.strValue) || super.hasData();
        ANRTrace.end(46298);
        return z;
    }

    public void setStrValue(String str) {
        ANRTrace.begin(46294);
        this.strValue = str;
        ANRTrace.end(46294);
    }

    @Override
    public void copy(FpsSampler.AnalysisEntity analysisEntity) {
        ANRTrace.begin(46297);
        super.copy(analysisEntity);
        // Only another StringAnalysisEntity supplies a string; other sources leave it unchanged.
        if (analysisEntity instanceof StringAnalysisEntity) {
            this.strValue = ((StringAnalysisEntity) analysisEntity).strValue;
        }
        ANRTrace.end(46297);
    }
}
