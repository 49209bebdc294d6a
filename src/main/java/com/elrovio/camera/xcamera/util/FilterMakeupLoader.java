/*
 * Derives config and resource paths from a filter's material path, which is cut back to its parent
 * directory. loadFilterInfo parses that directory's configuration plist and lets a modifier set a
 * shared before-AR flag, which is then copied into a FilterInfo. createMakeupParam instead points
 * a MakeupParam at the ar subdirectory when the filter has AR resources.
 */
package com.elrovio.camera.xcamera.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.bean.FilterInfo;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Filter;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.ar.PlistConfigParser;
import app.core.context.AppContext;

import java.io.File;

/**
 * 滤镜美妆解析发方法
 */
public final class FilterMakeupLoader {
    public static final FilterMakeupLoader INSTANCE = new FilterMakeupLoader();

    private FilterMakeupLoader() {
    }

    /**
     * 同步解析滤镜的前置、后置美妆
     *
     * @param filter 带有AR资源的滤镜
     */
    @WorkerThread
    @Nullable
    public final FilterInfo loadFilterInfo(@NonNull Filter filter) {
        if (filter.getMaterialPath() == null) {
            return null;
        }
        String materialPath = filter.getMaterialPath();
        String targetPath = null;
        if (materialPath != null) {
            // Keeps everything before the last separator, or the whole path if there is none:
            // "x/y/z" becomes "x/y", so the plist read is "x/y/configuration.plist".
            targetPath = StringsKt.substringBeforeLast(materialPath, File.separator, materialPath);
        }
        String path = targetPath + File.separator + "configuration.plist";
        final Ref.BooleanRef elementRef = new Ref.BooleanRef();
        // Defaults to before AR; it stays true when parsing throws, since the exception is only
        // logged, or when no entry carries a dictionary.
        elementRef.element = true;
        try {
            PlistConfigParser.parseConfigs(path, AppContext.getContext().getAssets(), new FilterBeforeArListener(elementRef));
        } catch (Exception e) {
            Debug.printException(e);
        }
        FilterInfo info = new FilterInfo();
        info.setFilterBeforeAR(elementRef.element);
        return info;
    }

    /**
     * 为滤镜创建滤镜美妆参数
     */

    @Nullable
    public final MakeupParam createMakeupParam(@Nullable Filter filter){
        // Null filters and filter id 111 get no parameters.
        if(filter == null || filter.getFilterId()==111){
            return null;
        }
        String materialPath = filter.getMaterialPath();
        String targetPath = null;
        if (materialPath != null) {
            targetPath = StringsKt.substringBeforeLast(materialPath, File.separator, materialPath);
        }
        String arPath = targetPath + "/ar";
        // With material path "x/y/z" this yields plist "x/y/ar/configuration.plist" and resource
        // directory "x/y/ar/res/"; without AR resources the result is null.
        if (FilterUtils.hasArResources(filter)) {
            MakeupParam param = new MakeupParam();
            param.setPlistPath(arPath + "/configuration.plist");
            param.setResourcePath(arPath + File.separator + "res" + File.separator);
            param.setMakeupType(150);
            return param;
        }
        return null;
    }
}
