/*
 * A vignette filter. loadDefaultFilter parses a fixed filter description under "1007", remembers
 * its dark alpha as the "on" level and applies it. After that, setDarkEnabled switches the
 * Filter_DarkCorner "alpha" uniform between that level and 0, and applyDarkStyle changes the style
 * on the cached data and applies it again. applyDarkStyle dereferences filterData, so
 * loadDefaultFilter has to run first.
 */
package com.renvozo.render;

import androidx.annotation.WorkerThread;

import com.renvozo.core.MTFilterGLRender;
import com.renvozo.core.MTFilterType;
import com.renvozo.parse.FilterData;
import com.renvozo.parse.FilterDataHelper;
import com.res.ANRTrace;

/**
 * 镜头暗角滤镜表述
 *
 * @see MTFilterGLRender
 */
public class DarkCornerRender extends MTFilterGLRender {

    /**
     * 镜头暗角滤镜数据
     *
     * @see FilterData
     */
    private FilterData filterData;

    /**
     * 镜头暗角alpha
     */
    private float darkAlpha;

    /**
     * 去设置镜头暗角的alpha
     */
    public void setDarkAlpha(float alpha) {
        ANRTrace.e(48849);
        changeUniformValue(MTFilterType.Filter_DarkCorner, "alpha", alpha, MTFilterType.uvt_FLOAT);
        ANRTrace.a(48849);
    }

    /**
     * 设置暗角滤镜风格
     *
     * @param darkStyle 暗角风格
     */
    @WorkerThread
    public void applyDarkStyle(String darkStyle) {
        ANRTrace.e(48848);
        filterData.setDarkStyle(darkStyle);
        setFilterData(filterData);
        ANRTrace.a(48848);
    }

    /**
     * 加载默认暗角滤镜数据，并记录其暗角alpha
     */
    @WorkerThread
    public void loadDefaultFilter(){
        ANRTrace.e(48847);
        filterData = FilterDataHelper.parserFilterData("1007", "glfilter/1007/drawArray.plist");
        darkAlpha = filterData.getDarkAlpha();
        setFilterData(filterData);
        ANRTrace.a(48847);
    }

    /**
     * 设置暗角为开启还是关闭
     */
    public void setDarkEnabled(boolean isEnable) {
        ANRTrace.e(48851);
        // setDarkAlpha doesn't change darkAlpha, so if darkAlpha is 0.6, disabling sends 0.0 and
        // enabling sends 0.6 again. Before loadDefaultFilter, darkAlpha is still 0, so enabling
        // sends 0.
        float darkAlphaInternal = isEnable ? darkAlpha: 0.0f;
        setDarkAlpha(darkAlphaInternal);
        ANRTrace.a(48851);
    }

    /**
     * 获取暗角alpha
     * @return 暗角alpha
     */
    public float getDarkAlpha() {
        ANRTrace.e(48850);
        float result = darkAlpha;
        ANRTrace.a(48850);
        return result;
    }
}
