/*
 * A body filter on top of MTFilterGLRender. setFilterData caches the filter data and its id once
 * it gets data whose nativeInstance is non-zero. The color and size setters then push uniforms to
 * that cached id and do nothing before that point, or while the id is 0. setBodyTextureId is
 * passed straight to the inherited setBodyTexture without any such check.
 */
package com.renvozo.render;

import androidx.annotation.FloatRange;
import androidx.annotation.WorkerThread;

import com.renvozo.core.MTFilterGLRender;
import com.renvozo.core.MTFilterType;
import com.renvozo.parse.FilterData;
import com.res.ANRTrace;

public class BodyRender extends MTFilterGLRender {

    /**
     * 滤镜数据
     */
    private FilterData filterData;

    /**
     * 滤镜ID
     */
    private int filterId;

    /**
     * 设置身体纹理ID
     *
     * @param textureId 纹理ID
     */
    public void setBodyTextureId(int textureId) {
        ANRTrace.e(48983);
        setBodyTexture(textureId);
        ANRTrace.a(48983);
    }

    /**
     * 设置身体颜色
     *
     * @param bodyColor 长度为4的颜色数组，范围0 ~ 255，只使用前三个R/G/B分量
     */
    public void setBodyColor(@FloatRange(from = 0, to = 255) float[] bodyColor) {
        ANRTrace.e(48982);
        if (filterData != null) {
            // Exactly four components are required, but only R, G and B are sent. Each is divided
            // by 255 and sent as a vec3: {255, 128, 0, 255} becomes {1.0, about 0.502, 0.0}.
            if (bodyColor != null && bodyColor.length == 4) {
                int filterId = this.filterId;

                if (filterId != 0) {
                    float[] color = {
                            bodyColor[0] / 255f,
                            bodyColor[1] / 255f,
                            bodyColor[2] / 255f
                    };
                    changeUniformValue_floatArray(this.filterId, "color",
                            color, MTFilterType.uvt_VECT3);
                }
            }
        }
        ANRTrace.a(48982);
    }

    /**
     * 设置身体尺寸
     *
     * @param bodySize 设置尺寸
     */
    public void setBodySize(@FloatRange(from = 0, to = 20) float bodySize) {
        ANRTrace.e(48981);
        if (filterData != null) {
            int filterId = this.filterId;
            if (filterId != 0) {
                // Unlike the color, the size goes to the "size" uniform unscaled.
                changeUniformValue(this.filterId, "size", bodySize, MTFilterType.uvt_FLOAT);
            }
        }
        ANRTrace.a(48981);
    }

    /**
     * 获取当前的滤镜
     *
     * @return 当前滤镜ID
     */
    public int getFilterID() {
        ANRTrace.e(48984);
        int result = this.filterId;
        ANRTrace.a(48984);
        return result;
    }

    /**
     * 设置滤镜数据
     *
     * @param fData 滤镜数据
     * @return 是否设置成功
     * @see FilterData
     */
    @WorkerThread
    @Override
    public boolean setFilterData(FilterData fData) {
        ANRTrace.e(48980);
        // super always runs, and its result is returned even when the cached fields are left
        // alone.
        boolean ret = super.setFilterData(fData);
        if (fData == null) {
            ANRTrace.a(48980);
            return ret;
        }
        // Null data or a zero nativeInstance keeps the previous filterData and filterId, so the
        // setters keep targeting the earlier filter.
        long nativeInstance = fData.nativeInstance;
        if (nativeInstance == 0L) {
            ANRTrace.a(48980);
            return ret;
        }

        this.filterData = fData;
        this.filterId = filterData.getFilterID();
        ANRTrace.a(48980);
        return ret;
    }
}
