/*
 * Renders one filter layer of the edit pipeline: a SkinFilterRender applies the filter described
 * by a FilterLayerInfo, and an optional ARKernelRenderProxy adds a makeup pass after it.
 * onUpdateParameter rebuilds the filter data and makeup only when the filter id changes, but
 * pushes the alpha on every call. onRender picks a scale type from the frame's aspect ratio.
 * applyEffect ping-pongs between two framebuffers and returns whichever one holds the final image,
 * while lastFilterId gates rebuilding and is reset by onDestroy together with the GL resources.
 */
package com.elrovio.editengine.node;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.util.FilterMakeupLoader;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.editengine.BaseRenderer;
import com.elrovio.editengine.EditEngine;
import com.elrovio.editengine.RenderInfoMap;
import com.elrovio.studio.bean.FilterLayerInfo;
import com.elrovio.util.AssetCopyUtil;
import com.elrovio.util.ViewUtils;
import com.renvozo.core.MTFilterType;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.parse.FilterData;
import com.renvozo.parse.FilterDataHelper;
import com.renvozo.render.SkinFilterRender;
import com.renvozo.template.bean.Filter;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

public final class FilterLayerNode extends BaseRenderer {
    @NonNull
    private FilterLayerInfo filterInfo;
    /**
     * Created on first use, so the render object only exists once a render, update or destroy call
     * asks for it.
     */
    private final Lazy filterRender = LazyKt.lazy(() -> new SkinFilterRender());
    /**
     * Id of the filter whose data was last loaded; it starts at 0, so a filter whose id is 0 never
     * enters the rebuild branch of onUpdateParameter.
     */
    private int lastFilterId;
    /**
     * Full unit rectangle, passed as the display view on every render.
     */
    private RectF displayRect = new RectF(0, 0, 1, 1);
    /**
     * Candidate short-side to long-side ratios for 16:9, 4:3 and 1:1 frames; onRender compares the
     * chosen value against these entries by exact equality.
     */
    private final float[] scaleRatios = {9 / 16f, 3 / 4f, 1};
    private ARKernelRenderProxy makeupProxy;

    public FilterLayerNode(@NonNull EditEngine context, @NonNull FilterLayerInfo info) {
        super(context);
        filterInfo = info;
    }

    /**
     * Returns true when there is nothing to check (null filter, id 0 or empty config path) or no
     * application context; otherwise the config path must open as an asset or name a readable file
     * on disk.
     */
    private boolean isFilterAvailable(Filter filter) {
        if (filter == null || filter.getFilterId() == 0
                || TextUtils.isEmpty(filter.getConfigPath())) {
            return true;
        }
        Context context = BaseApplication.getApplication();
        if (context != null) {
            //能通过assets下判断 则通过
            boolean canUseAssets = false;
            InputStream stream = null;
            try {
                // A path that is not an asset throws here and falls through to the file-system
                // check.
                stream = context.getAssets().open(filter.getConfigPath());
                canUseAssets = stream != null;
            } catch (Exception e) {
                canUseAssets = false;
            } finally {
                AssetCopyUtil.closeQuietly(stream);
            }
            if (canUseAssets) {
                return true;
            }

            //判断文件路径的方式不需要关闭流
            File filterConfigFile = new File(filter.getConfigPath());
            //判断asset 下文件不存在，判断文件系统文件是否存在
            boolean canUseLocal = false;
            if (filterConfigFile.exists() && filterConfigFile.canRead()) {
                canUseLocal = true;
            }
            if (!canUseLocal) {
                return false;
            }
        }
        return true;
    }

    private SkinFilterRender getFilterRender() {
        return (SkinFilterRender) filterRender.getValue();
    }

    @Override
    public void onRender(int width, int height, @NonNull RenderInfoMap renderInfo) {
        super.onRender(width, height, renderInfo);

        getFilterRender().setOrientation(
                0
        );
        getFilterRender().setDisPlayView(
                displayRect);

        // Uses short side over long side so portrait and landscape frames map to the same ratio;
        // e.g. 1080x1920 gives 1080/1920 = 0.5625 = 9/16, which selects Filter_Scale_16_9.
        float filterRatio;
        if (width > height) {
            filterRatio = ViewUtils.nearestValue(height / (float) width, scaleRatios);
        } else {
            filterRatio = ViewUtils.nearestValue(width / (float) height, scaleRatios);
        }
        // Exact float comparison matches only when the chosen value is one of the scaleRatios
        // entries; anything else falls back to 16:9.
        if (filterRatio == scaleRatios[0]) {
            getFilterRender().setFilterScaleType(
                    MTFilterType.MTFilterScaleType.Filter_Scale_16_9);
        } else if (filterRatio == scaleRatios[1]) {
            getFilterRender().setFilterScaleType(
                    MTFilterType.MTFilterScaleType.Filter_Scale_4_3);
        } else if (filterRatio == scaleRatios[2]) {
            getFilterRender().setFilterScaleType(
                    MTFilterType.MTFilterScaleType.Filter_Scale_1_1);
        } else {
            getFilterRender().setFilterScaleType(
                    MTFilterType.MTFilterScaleType.Filter_Scale_16_9);
        }

        ViewUtils.log("onBeforeRender：" + ViewUtils.nearestValue(width / (float) height,
                scaleRatios), "FilterLayerNode");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calling getFilterRender here creates the lazy render if it was never used, then frees
        // its GL resources; the makeup proxy is released and dropped.
        getFilterRender().releaseGL();
        if (makeupProxy != null) {
            makeupProxy.releaseRender();
        }
        makeupProxy = null;
        // Resetting the id makes the next onUpdateParameter reload filter data after a destroy.
        lastFilterId = 0;

    }

    @Override
    public void onUpdateParameter(boolean stageInvalid) {
        // Filter data and makeup are rebuilt only when the id changes, so repeated updates with
        // the same filter only refresh the alpha below.
        if (lastFilterId != filterInfo.getFilter().getFilterId()) {
            //检查是否滤镜能够使用 能够使用才设置
            if (!isFilterAvailable(filterInfo.getFilter())) {
                // Leaves lastFilterId unchanged so the next call retries, and skips the alpha
                // update below for this call.
                return;
            }
            lastFilterId = filterInfo.getFilter().getFilterId();
            final FilterData
                    filterData = FilterDataHelper.parserFilterData(
                    filterInfo.getFilter().getMaterialPath(), filterInfo.getFilter().getConfigPath(),
                    filterInfo.getFilter().getFilterId(), 0);
            getFilterRender().setFilterData(
                    filterData);


            // 如果有美妆效果数据，应用美妆效果
            final MakeupParam makeupEffectParams = FilterMakeupLoader.INSTANCE.createMakeupParam(
                    filterInfo.getFilter());

            // With no makeup params for this filter, any proxy left from a previous filter is
            // released so its pass no longer runs in applyEffect.
            if (makeupEffectParams == null) {
                if (makeupProxy != null) {
                    // 记得释放
                    makeupProxy.releaseRender();
                }
                makeupProxy = null;
            } else {
                // The proxy is created and initialised once and reused across filter changes.
                if (makeupProxy == null) {
                    makeupProxy = new ARKernelRenderProxy();
                    makeupProxy.initRender();
                }

                // 每一步修改都创建一个新的请求
                ARKernelRenderProxy.MakeupApplyRequest makeupApplyRequest;
                makeupApplyRequest = makeupProxy.newApplyRequest();

                // 此处替换需要应用的人像美妆参数
                HashMap paramMap = new HashMap<>(4);
                paramMap.put(150, makeupEffectParams);
                makeupApplyRequest.setParams(paramMap).finish();
            }


        }

        // Alpha is divided by 100, e.g. 80 becomes 0.8; getNeedNewMode() == 1 selects the smooth
        // alpha setter, any other value the old one.
        if (filterInfo.getFilter().getNeedNewMode() == 1) {
            getFilterRender().setSmoothAlpha(
                    filterInfo.getAlpha() / 100f);
        } else {
            getFilterRender().setOldAlpha(
                    filterInfo.getAlpha() / 100f);
        }


    }

    @Override
    @NonNull
    public FboEntity applyEffect(@NonNull FboEntity fboA, @NonNull FboEntity fboB) {
        // renderToTexture returns the id of the texture holding the filtered image, which is
        // either fboA's or fboB's texture.
        int mainResult = getFilterRender().renderToTexture(fboA.fboId, fboA.textureId,
                fboB.fboId, fboB.textureId, fboA.width, fboA.height);
        if (makeupProxy != null) {
            // The makeup pass reads from whichever buffer holds the filter result and writes into
            // the other, both sized by fboA; e.g. if the filter left its result in B, makeup reads
            // B and targets A.
            if (mainResult == fboA.textureId) {
                mainResult = makeupProxy.renderToTexture2(fboA.fboId, fboB.fboId, fboA.textureId, fboB.textureId,
                        fboA.width, fboA.height, true);
            } else {
                mainResult = makeupProxy.renderToTexture2(fboB.fboId, fboA.fboId, fboB.textureId, fboA.textureId,
                        fboA.width, fboA.height, true);
            }
        }
        // Maps the resulting texture id back to its FboEntity; any id other than fboA's yields
        // fboB.
        return mainResult == fboA.textureId ? fboA : fboB;
    }

    @NonNull
    public final FilterLayerInfo getFilterInfo() {
        return filterInfo;
    }

    public final void setFilterInfo(@NonNull FilterLayerInfo filterInfo) {
        this.filterInfo = filterInfo;
    }
}
