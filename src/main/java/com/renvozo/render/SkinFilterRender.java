/*
 * A skin-smoothing layer over MTFilterGLRender that mirrors in Java fields the values it last sent
 * as uniforms. setSmoothAlpha sends one value to three filter types, setNoiseDegree sends one to
 * two, and setOldAlpha targets Filter_Old along with the current filter id. setFilterData seeds
 * alpha, the default alpha and that id from accepted data, which must be non-null with a non-zero
 * nativeInstance. Both alpha setters write the same alpha field, so getAlpha reports whichever of
 * them ran last. notifyListener always passes null instead of a key list, so any Listener must
 * cope with a null argument.
 */
package com.renvozo.render;

import androidx.annotation.FloatRange;
import androidx.annotation.WorkerThread;

import com.renvozo.core.MTFilterGLRender;
import com.renvozo.core.MTFilterType;
import com.renvozo.parse.FilterData;
import com.res.ANRTrace;

import java.util.List;

/**
 * 磨皮滤镜的渲染层
 */
public class SkinFilterRender extends MTFilterGLRender {

    /**
     * 过滤器监听器
     *
     * @see Listener
     */
    private Listener listener;

    /**
     * 初始化滤镜的alpha值
     */
    private float filterAlpha = 1.0f;

    /**
     * 当前的alpha
     */
    private float alpha = 1.0f;

    /**
     * 噪点的程度
     */
    private float degree = 0.0f;

    /**
     * 当前的滤镜id，默认是0
     */
    private int filterId = 0;

    /**
     * 获取当前的alpha
     *
     * @return alpha
     */
    public float getAlpha() {
        ANRTrace.e(48785);
        float result = this.alpha;
        ANRTrace.a(48785);
        return result;
    }

    /**
     * 获取噪点的程度
     *
     * @return 噪点的程度
     * @see SkinFilterRender#setNoiseDegree(float)
     */
    public float getDegree() {
        ANRTrace.e(48784);
        float result = this.degree;
        ANRTrace.a(48784);
        return result;
    }

    /**
     * 获取默认的alpha值
     *
     * @return 默认alpha
     */
    public float getDefaultAlpha() {
        // This is the value captured by the last accepted setFilterData, and the alpha setters
        // never change it. After data with alpha 0.8 and then setSmoothAlpha(0.3), getAlpha
        // returns 0.3 and this returns 0.8.
        ANRTrace.e(48786);
        float defaultAlpha = this.filterAlpha;
        ANRTrace.a(48786);
        return defaultAlpha;
    }

    /**
     * 通知监听器
     */
    public void notifyListener() {
        ANRTrace.e(48787);
        if (this.listener != null) {
            this.listener.onChanged(null);
        }
        ANRTrace.a(48787);
    }

    /**
     * 设置alpha
     *
     * @param alpha 磨皮透明度
     */
    public void setSmoothAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        ANRTrace.e(48781);
        // The same value sets "alpha" on MeiYan_Normal, "gain" on SoftHair and "slider" on Slider.
        this.changeUniformValue(MTFilterType.Filter_MeiYan_Normal, "alpha", alpha, MTFilterType.uvt_FLOAT);
        changeUniformValue(MTFilterType.Filter_SoftHair, "gain", alpha, MTFilterType.uvt_FLOAT);
        this.changeUniformValue(MTFilterType.Filter_Slider, "slider", alpha, MTFilterType.uvt_FLOAT);
        this.alpha = alpha;
        ANRTrace.a(48781);
    }

    /**
     * 设置噪点和色散的程度
     *
     * @param degree 程度
     */
    public void setNoiseDegree(@FloatRange(from = 0.0, to = 1.0) float degree) {
        ANRTrace.e(48782);
        this.changeUniformValue(MTFilterType.Filter_Noise, "degree", degree, MTFilterType.uvt_FLOAT);
        // Noise and Dispersion both take the same value under the uniform name "degree".
        this.changeUniformValue(MTFilterType.Filter_Dispersion, "degree", degree, MTFilterType.uvt_FLOAT);
        this.degree = degree;
        ANRTrace.a(48782);
    }

    /**
     * 设置怀旧滤镜以及当前滤镜的alpha
     *
     * @param alpha 透明度
     */
    public void setOldAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        ANRTrace.e(48780);

        this.changeUniformValue(MTFilterType.Filter_Old, "alpha", alpha, MTFilterType.uvt_FLOAT);
        this.alpha = alpha;

        // filterId starts at 0 and only setFilterData changes it. When it is -1, the value goes to
        // Filter_Old, and otherwise to the current filter id as well.
        if (filterId != -1) {
            this.changeUniformValue(filterId, "alpha", alpha, MTFilterType.uvt_FLOAT);
        } else {
            this.changeUniformValue(MTFilterType.Filter_Old, "alpha", alpha, MTFilterType.uvt_FLOAT);
        }

        ANRTrace.a(48780);
    }

    /**
     * 设置滤镜监听
     *
     * @param listener 监听器
     */
    public void setListener(Listener listener) {
        ANRTrace.e(48778);
        this.listener = listener;
        ANRTrace.a(48778);
    }

    /**
     * 设置色散滤镜的coordinate
     *
     * @param coor 坐标数组
     */
    public void setCoordinate(@FloatRange(from = 0.0, to = 1.0) float[] coor) {
        ANRTrace.e(48783);
        // The array is sent as a VECT2 uniform, and nothing here checks its length or the 0-1
        // range in the annotation.
        this.changeUniformValue_floatArray(MTFilterType.Filter_Dispersion, "coordinate", coor, MTFilterType.uvt_VECT2);
        ANRTrace.a(48783);
    }

    /**
     * 设置过滤器数据
     *
     * @param data 过滤器数据
     *
     * @return 成功与否
     */
    @WorkerThread
    @Override
    public boolean setFilterData(FilterData data) {
        ANRTrace.e(48779);
        boolean result = super.setFilterData(data);
        // super.setFilterData always runs, but the fields are updated only when the data is
        // non-null with a non-zero nativeInstance. Otherwise the earlier alpha, default alpha and
        // filter id stay in place.
        if (data != null && data.nativeInstance != 0L) {
            this.alpha = data.getFilterAlpha();
            this.filterAlpha = this.alpha;
            this.filterId = data.getFilterID();
        }
        ANRTrace.a(48779);
        return result;
    }

    /**
     * 磨皮滤镜变化监听器
     */
    public interface Listener {
        /**
         * 磨皮滤镜变化回调
         *
         * @param paramKeys 参数的key列表
         */
        void onChanged(List<String> paramKeys);
    }
}
