/*
 * General filter pass backed by a SkinFilterRender. initRender creates the renderer and, when
 * materialDir is set, loads filter data from materialDir/configName; rendering then delegates
 * straight to the renderer. renderer is null until initRender or setRenderer runs, so getRenderer,
 * rendering and release all need one of them first.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.renvozo.parse.FilterDataHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * @description 通用滤镜Effect
 */
public class FilterEffect extends RenderProxyBase {

    private final String configName;

    /**
     * Read only in initRender, so setMaterialDir takes effect at the next initRender.
     */
    private @Nullable String materialDir;

    public @NonNull com.renvozo.render.SkinFilterRender renderer;

    public FilterEffect() {
        // Mask 3 defaults both arguments: materialDir becomes null and configName
        // "drawArray.plist", so initRender loads no filter data.
        this(null, null, 3, null);
    }

    /**
     * @param configName 不传时自动使用`drawArray.plist`
     */
    public FilterEffect(@Nullable String materialDir, @NonNull String configName) {
        super();
        Intrinsics.checkNotNullParameter(configName, "configName");

        this.materialDir = materialDir;
        this.configName = configName;
    }

    /** The material in materialDir with the default config, "drawArray.plist". */
    public FilterEffect(@Nullable String materialDir) {
        this(materialDir, "drawArray.plist");
    }

    // defaultMask 的位标记对应参数使用默认值
    public FilterEffect(String materialDir, String configName, int defaultMask, DefaultConstructorMarker marker) {
        // Bit 1 selects null for materialDir and bit 2 selects the default config. For example,
        // ("studio/fade", null, 2, null) keeps "studio/fade" and uses "drawArray.plist".
        this((defaultMask & 1) != 0 ? null : materialDir, (defaultMask & 2) != 0 ? "drawArray.plist" : configName);
    }

    public void initRender() {
        renderer = new com.renvozo.render.SkinFilterRender();
        if(materialDir != null) {
            renderer.setFilterData(FilterDataHelper.parserFilterData(materialDir, materialDir + '/' + configName));
        }
    }

    public void releaseRender()  {
        renderer.releaseGL();
    }

    public int renderToTexture2(int texFboId, int destTexFboId, int srcTexId, int destTexId, int width, int height, boolean isTransparentResult) {
        // The renderer takes its arguments in a different order: source FBO and texture first,
        // then destination FBO and texture.
        return renderer.renderToTexture(texFboId, srcTexId, destTexFboId, destTexId, width, height);
    }

    /**
     * 加载材质
     */
    public final void loadMaterial(@NonNull String materialPath) {
        Intrinsics.checkNotNullParameter(materialPath, "materialPath");
        // Loads into the live renderer right away without changing materialDir. For example,
        // "studio/fade" reads "studio/fade/drawArray.plist".
        renderer.setFilterData(FilterDataHelper.parserFilterData(materialPath, materialPath + '/' + configName));
    }

    /**
     * 资源文件地址设置
     */
    public final void setMaterialDir(@Nullable String materialPath) {
        this.materialDir = materialPath;
    }

    /**
     * 资源文件地址设置
     */
    @Nullable
    public final String getMaterialDir() {
        return materialDir;
    }

    @NonNull
    public final com.renvozo.render.SkinFilterRender getRenderer() {
        return renderer;
    }

    public final void setRenderer(@NonNull com.renvozo.render.SkinFilterRender renderer) {
        Intrinsics.checkNotNullParameter(renderer, "<set-?>");
        this.renderer = renderer;
    }
}
