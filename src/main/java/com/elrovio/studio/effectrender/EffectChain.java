/*
 * Runs a list of child proxies as one: lifecycle, data and component calls go to each child in
 * list order, and rendering hands the image from child to child by swapping two FBO/texture pairs.
 * Children added after initRender are not initialized by the chain.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;

import java.util.LinkedList;

/**
 * @description Effect的合并链
 */
public class EffectChain extends RenderProxyBase {

    @NonNull
    private final LinkedList<RenderProxyBase> children = new LinkedList<>();

    @Override
    public boolean isComponentEnabled(@Nullable Class clazz) {
        for(RenderProxyBase proxy : children) {
            return proxy.isComponentEnabled(clazz);
        }
        return false;
    }

    @Override
    public void initRender() {
        for(RenderProxyBase proxy : children) {
            proxy.initRender();
        }
    }

    @Override
    public void releaseRender() {
        for(RenderProxyBase proxy : children) {
            proxy.releaseRender();
        }
    }

    @Override
    public int renderToTexture2(int texFboId, int destTexFboId, int srcTexId, int destTexId,
                               int width, int height, boolean isTransparentResult) {
        // Tracks which texture holds the current image; an empty chain returns srcTexId unchanged.
        int result = srcTexId;

        for(RenderProxyBase proxy : children) {
            // While the image is still in srcTexId, including after a child returned its input
            // untouched, the child renders src to dest; otherwise it renders dest back into src.
            // With three rendering children, A writes dest, B writes src and C writes dest, so
            // destTexId is returned.
            if(result == srcTexId) {
                result = proxy.renderToTexture2(texFboId, destTexFboId, srcTexId, destTexId, width, height, isTransparentResult);
            } else {
                result = proxy.renderToTexture2(destTexFboId, texFboId, destTexId, srcTexId, width, height, isTransparentResult);
            }
        }
        return result;
    }

    @Override
    public void updateFromData(@Nullable com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult result) {
        for(RenderProxyBase proxy : children) {
            proxy.updateFromData(result);
        }
    }

    @Override
    public <T> void setComponent(T component, @Nullable Class<T> clazz) {
        for(RenderProxyBase proxy : children) {
            proxy.setComponent(component, clazz);
        }
    }

    @NonNull
    public final LinkedList<RenderProxyBase> getChildren() {
        return children;
    }

}
