/*
 * Runs a hair filter stage: on the first frame rendered while started, it builds a
 * SkinFilterRender from a plist, then on each frame it hands that filter the hair texture from the
 * FaceYuvFrame component and renders the source into the output. One strength field, valid from 1
 * to 100, is shared by the setters and the render path. The setters start or stop the stage by
 * that range and, once the filter exists, post RatioUpdate or StrengthUpdate through
 * runOnRenderThread to change its smooth alpha. Before the filter exists, createFilter picks up
 * the stored strength instead.
 */
package com.elrovio.camera.newrender.renderproxy;

import com.elrovio.camera.data.FaceYuvFrame;
import com.renvozo.core.MTFilterGLRender;
import com.renvozo.parse.FilterData;
import com.renvozo.parse.FilterDataHelper;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HairRenderProxy extends RenderProxyBase {
    
    //******************************************* 静态区 *******************************************
    
    private static final int FILTER_SIZE = 1010;
    private static final String PLIST_PATH = "hair/soft_hair.plist";
    private static final String FILTER_NAME = "hair";
    public static final Companion Companion;
    
    static {
        ANRTrace.e(9231);
        Companion = new Companion(null);
        ANRTrace.a(9231);
    }
    
    //******************************************* 内部类 *******************************************
    
    public static final class Companion {
        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    
    //******************************************* 成员变量 *******************************************
    
    private com.renvozo.render.SkinFilterRender filterRender;
    /**
     * Percent that must be in [1,100] for the stage to run; any value outside stops it. The
     * setters write it, and createFilter and StrengthUpdate read it.
     */
    private int strength;
    
    /**
     * Does nothing when the frame or the filter is absent, so a frame without hair data still goes
     * on to render.
     */
    private void applyHairTexture(FaceYuvFrame hair) {
        ANRTrace.e(9227);
        if (hair != null) {
            MTFilterGLRender filterRender = this.filterRender;
            if (filterRender != null) {
                int hairTexture = hair.getTextureId();
                filterRender.setHairTexture(hairTexture);
            }
        }
        ANRTrace.a(9227);
    }
    
    /**
     * Static accessors to the private strength field; StrengthUpdate reads it through getStrength.
     */
    public static final int getStrength(HairRenderProxy proxy) {
        ANRTrace.e(9232);
        int strength = proxy.strength;
        ANRTrace.a(9232);
        return strength;
    }
    
    public static final void setStrength(HairRenderProxy proxy, int strength) {
        ANRTrace.e(9233);
        proxy.strength = strength;
        ANRTrace.a(9233);
    }
    
    private void createFilter() {
        ANRTrace.e(9226);
        FilterData filterData = FilterDataHelper.parserFilterData(FILTER_NAME, PLIST_PATH, FILTER_SIZE, FILTER_SIZE);
        com.renvozo.render.SkinFilterRender filterRender = new com.renvozo.render.SkinFilterRender();
        filterRender.setFilterData(filterData);
        // Starts from the current strength (for example, 40 gives smooth alpha 0.4), so a strength
        // set before the first frame still takes effect.
        filterRender.setSmoothAlpha(this.strength / 100f);
        this.filterRender = filterRender;
        ANRTrace.a(9226);
    }
    
    @Override
    public void initRender() {
        ANRTrace.e(9222);
        ANRTrace.a(9222);
    }
    
    @Override
    public void releaseRender() {
        ANRTrace.e(9224);
        ANRTrace.a(9224);
    }
    
    @Override
    public int renderToTexture2(int srcTex, int srcWidth, int srcHeight, int sceneTex, int dstWidth, int dstHeight, boolean mirror) {
        ANRTrace.e(9223);
        if (!isStarted()) {
            ANRTrace.a(9223);
            return srcHeight;
        }
        
        // The filter is created only on the first frame rendered while started, so a stage that
        // never starts never builds it.
        if (this.filterRender == null) {
            createFilter();
        }
        
        FaceYuvFrame faceYuvFrame = getComponent(FaceYuvFrame.class);
        applyHairTexture(faceYuvFrame);
        
        com.renvozo.render.SkinFilterRender filter = this.filterRender;
        final int result;
        if (filter != null) {
            result = filter.renderToTexture(srcTex, srcHeight, srcWidth, sceneTex, dstWidth, dstHeight);
        } else {
            result = srcHeight;
        }
        ANRTrace.a(9223);
        return result;
    }
    
    @Override
    public void setStarted(boolean started) {
        ANRTrace.e(9225);
        super.setStarted(started);
        // Keeps the FaceYuvFrame component enabled exactly while the stage is started, so that
        // component runs only while this stage does.
        setComponentEnabled(started, FaceYuvFrame.class);
        ANRTrace.a(9225);
    }
    
    public final void refreshActive(boolean isHairCut) {
        ANRTrace.e(9230);
        // Example: strength 0 or 150 keeps the stage stopped even when isHairCut is true.
        boolean currentActive = isHairCut && 1 <= this.strength && 100 >= this.strength;
        setStarted(currentActive);
        ANRTrace.a(9230);
    }
    
    public final void setStrengthRatio(float value) {
        ANRTrace.e(9228);
        // The (int) cast truncates toward zero: 0.5 gives 50 and starts the stage, 0.004 gives 0
        // and stops it, and 1.2 gives 120 and stops it.
        int strength = (int) (100 * value);
        this.strength = strength;
        if (1 > strength || 100 < strength) {
            setStarted(false);
        } else {
            setStarted(true);
            com.renvozo.render.SkinFilterRender filterRender = this.filterRender;
            if (filterRender != null) {
                // The filter gets the raw ratio captured now (0.5, not 50). If the filter doesn't
                // exist yet, createFilter later derives the alpha from the truncated strength
                // instead.
                runOnRenderThread(new RatioUpdate(filterRender,this,value));
            }
        }
        ANRTrace.a(9228);
    }
    
    public final void applyStrength(int value) {
        ANRTrace.e(9229);
        this.strength = value;
        if (1 > value || 100 < value) {
            setStarted(false);
        } else {
            setStarted(true);
            com.renvozo.render.SkinFilterRender filterRender = this.filterRender;
            if (filterRender != null) {
                // StrengthUpdate reads strength when it runs, not now, so if several calls land
                // before it runs, the last value wins.
                runOnRenderThread(new StrengthUpdate(filterRender,this));
            }
        }
        ANRTrace.a(9229);
    }
}
