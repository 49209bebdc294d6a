/*
 * Builds still-image render pipelines, each from a fresh set of render proxies placed into a fixed
 * list, together with the source bitmap and an optional RenderParams. Each builder starts from
 * createJobBuilder and then chains setSourceBitmap, addRenderers and setRenderParams onto the new
 * pipeline. The beauty chain takes its params from the whole SelfiePhotoData. The filter and
 * capture chains take theirs from the photo's look effect, and a missing look leaves the params
 * null. The capture chain also has a reduced path that runs beauty alone when it gets no data at
 * all.
 */
package com.elrovio.camera.dispatch;

import android.graphics.Bitmap;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.lookwheel.StyleEffectDegree;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.BeautyRenderProxy;
import com.elrovio.camera.newrender.renderproxy.BlurRenderProxy;
import com.elrovio.camera.newrender.renderproxy.FilterRenderProxy;
import com.elrovio.camera.newrender.renderproxy.HairRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ParamRenderProxy;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.camera.newrender.renderproxy.ar.ColorGradeRenderNode;
import com.elrovio.camera.newrender.renderproxy.ar.FaceEffect;
import com.elrovio.camera.newrender.renderproxy.ar.Face3DRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.FaceLiftRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.MakeupRenderNode;
import com.elrovio.camera.newrender.renderproxy.ar.MakeupRenderProxy;
import com.elrovio.camera.xcamera.util.LookMaterialEffectHelper;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.MakeupFilterState;
import com.res.ANRTrace;

import java.util.Arrays;
import java.util.List;

public class RenderChainFactory {

    /**
     * 获取 builder
     */
    public static RenderPipeline createJobBuilder() {
        // Every builder below starts here, so each call gets its own empty pipeline and no proxy
        // is shared between pipelines.
        ANRTrace.e(11869);
        RenderPipeline job = new RenderPipeline();
        ANRTrace.a(11869);
        return job;
    }

    /**
     * 构建美颜渲染链
     */
    public static RenderPipeline buildBeautyChain(Bitmap sourceImg, SelfiePhotoData data) {
        ANRTrace.e(11870);
        //主入口reader
        ParamRenderProxy preReader = new ParamRenderProxy();
        FilterRenderProxy filterRenderProxy = new FilterRenderProxy(preReader);
        // The beauty chain's AR proxy carries four modules. The filter and capture chains add a
        // MakeupRenderNode and a Face3DRenderProxy, for six.
        ARKernelRenderProxy arKernelProxy = new ARKernelRenderProxy()
                .addModule(new FaceLiftRenderProxy())
                .addModule(new MakeupRenderProxy())
                .addModule(new ColorGradeRenderNode())
                .addModule(new FaceEffect(0).setIntensityEnabled(true).setHeadScaleEnabled(true));
        BeautyRenderProxy beautyRenderProxy = new BeautyRenderProxy();
        BlurRenderProxy blurRenderProxy = new BlurRenderProxy();
        ParamRenderProxy endReader = filterRenderProxy.getCallback();

        // Null data gives the pipeline null params, so each proxy keeps its own defaults.
        RenderParams renderParams = null;
        if (data != null) {
            renderParams = new RenderParams(data);
        }

        // The list fixes the renderers in this sequence: beauty, AR, blur, the filter's callback
        // reader, then the filter.
        RenderPipeline pipeline = createJobBuilder()
                .setSourceBitmap(sourceImg)
                .addRenderers(Arrays.asList(beautyRenderProxy, arKernelProxy, blurRenderProxy, endReader, filterRenderProxy))
                .setRenderParams(renderParams);


        ANRTrace.a(11870);
        return pipeline;
    }


    /**
     * 构建带滤镜的渲染链
     */
    public static RenderPipeline buildFilterChain(Bitmap sourceImg, SelfiePhotoData data) {
        ANRTrace.e(11871);
        HairRenderProxy softHairRenderProxy = new HairRenderProxy();
        ParamRenderProxy preReader = new ParamRenderProxy();
        FilterRenderProxy filterRenderProxy = new FilterRenderProxy(preReader);
        ARKernelRenderProxy arKernelProxy = new ARKernelRenderProxy()
                .addModule(new FaceLiftRenderProxy())
                .addModule(new MakeupRenderProxy())
                .addModule(new ColorGradeRenderNode())
                .addModule(new MakeupRenderNode(null))
                .addModule(new FaceEffect(0).setIntensityEnabled(true).setHeadScaleEnabled(true))
                .addModule(new Face3DRenderProxy());
        BeautyRenderProxy beautyRenderProxy = new BeautyRenderProxy();
        beautyRenderProxy.setFrontCamera(true);//默认前置
        // Type 5 with the flag on matches the full capture path. The capture path without data
        // uses type 3 with the flag off.
        beautyRenderProxy.setBeautyType(5, true);//美肤 美型 版本

        // Data without a look effect also leaves renderParams null, so the nodes run on their
        // defaults.
        MakeupFilterState style = data != null ? data.getLookEffectBean() : null;
        RenderParams renderParams = null;
        if (style != null) {
            // applyLookEffect merges the look's stored degree with the user's beauty entries.
            // Orientation is copied next because the look constructor of RenderParams leaves it
            // undefined.
            StyleEffectDegree degree = LookMaterialEffectHelper.INSTANCE.applyLookEffect(style, style.getStyleEffectDegree(), data.getBeautyEntities());
            renderParams = new RenderParams(style, degree);
            renderParams.setScreenOrientation(data.getScreenOrientation());
        }

        // Filtering before AR is the default when the look has no filter or the filter has no
        // info. For example, a filter whose info reports false moves the filter proxy behind the
        // AR proxy.
        boolean filterBeforeAR = true;
        Filter filter = style != null ? style.getFilter() : null;
        if (filter != null && filter.getFilterInfo() != null) {
            filterBeforeAR = filter.getFilterInfo().getFilterBeforeAR();
        }
        List<RenderProxyBase> nodes;
        if (filterBeforeAR) {
            nodes = Arrays.asList(beautyRenderProxy, softHairRenderProxy, filterRenderProxy, arKernelProxy);//滤镜在ar效果前或前后都不设置
        } else {
            nodes = Arrays.asList(beautyRenderProxy, softHairRenderProxy, arKernelProxy, filterRenderProxy);//滤镜在ar效果后
        }
        RenderPipeline pipeline = createJobBuilder()
                .setSourceBitmap(sourceImg)
                .addRenderers(nodes)
                .setRenderParams(renderParams);


        ANRTrace.a(11871);
        return pipeline;
    }

    /**
     * 构建拍 照时的渲染链
     *
     * @param data      注意，data  可能为空，单纯的进行美肤处理
     */
    public static RenderPipeline buildCaptureChain(Bitmap sourceImg, SelfiePhotoData data) {
        ANRTrace.e(11872);
        // Without data only skin beautification runs: a single beauty proxy, no params, and the
        // pipeline enabled explicitly.
        if (data == null) {
            BeautyRenderProxy beautyRenderProxy = new BeautyRenderProxy();
            beautyRenderProxy.setBeautyType(3, false);
            beautyRenderProxy.setLookMode(false);
            RenderPipeline pipeline = createJobBuilder()
                    .setSourceBitmap(sourceImg)
                    .setEnabled(true)
                    .addRenderers(Arrays.asList(beautyRenderProxy));
            ANRTrace.a(11872);
            return pipeline;
        }


        //软头发
        HairRenderProxy softHairRenderProxy = new HairRenderProxy();
        //参数读取
        ParamRenderProxy preReader = new ParamRenderProxy();
        //filter regist
        FilterRenderProxy filterRenderProxy = new FilterRenderProxy(preReader);
        //ar regist
        ARKernelRenderProxy arKernelProxy = new ARKernelRenderProxy()
                .addModule(new FaceLiftRenderProxy())
                .addModule(new MakeupRenderProxy())
                .addModule(new ColorGradeRenderNode())
                .addModule(new MakeupRenderNode(null))
                .addModule(new FaceEffect(0).setIntensityEnabled(true).setHeadScaleEnabled(true))
                .addModule(new Face3DRenderProxy());

        //美肤
        BeautyRenderProxy beautyRenderProxy = new BeautyRenderProxy();
        beautyRenderProxy.setFrontCamera(true);
        beautyRenderProxy.setBeautyType(5, true);//美肤 美型 版本

        // Data without a look effect still gets the full six-module chain, but with null params.
        RenderParams renderParams = null;
        if (data != null && data.getLookEffectBean() != null) {
            StyleEffectDegree degree = LookMaterialEffectHelper.INSTANCE.applyLookEffect(data.getLookEffectBean(), data.getLookEffectBean().getStyleEffectDegree(), data.getBeautyEntities());
            renderParams = new RenderParams(data.getLookEffectBean(), degree);
            renderParams.setScreenOrientation(data.getScreenOrientation());
        }

        // Hair runs before beauty here, the reverse of the filter chain. The filter is always
        // last, whatever the filter's own before-AR setting says.
        List<RenderProxyBase> nodes = Arrays.asList(softHairRenderProxy, beautyRenderProxy, arKernelProxy, filterRenderProxy);
        RenderPipeline pipeline = createJobBuilder()
                .setSourceBitmap(sourceImg)
                .addRenderers(nodes)
                .setRenderParams(renderParams);

        ANRTrace.a(11872);
        return pipeline;
    }
}
