/*
 * Keeps one render node per layer, keyed by the layer info's parent key, and chains the nodes into
 * a single composited frame on the GL thread. applyLayerInfos expands group layers and reuses or
 * creates nodes through obtainNode. It then destroys the nodes left over from the previous layout
 * and lets updateInputFbo pick the input frame. render copies that input into one of two pooled
 * buffers and lets each pending node draw from one buffer into the other. It copies the last
 * result into the output frame, which is reused until dirty is set again. requestRender sets dirty
 * on the GL thread and asks that thread to draw, dropping calls that come too close together.
 */
package com.elrovio.editengine;

import android.opengl.GLES20;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.editengine.node.BackgroundLayerNode;
import com.elrovio.editengine.node.FilterLayerNode;
import com.elrovio.editengine.node.PasterLayerNode;
import com.elrovio.editengine.node.TextLayerNode;
import com.elrovio.easyeditor.utils.opengl.EglThread;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.studio.FboPool;
import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.BgLayerInfo;
import com.elrovio.studio.bean.FilterLayerInfo;
import com.elrovio.studio.bean.GroupLayerInfo;
import com.elrovio.studio.bean.ImageLayerInfo;
import com.elrovio.studio.bean.TextLayerInfo;
import com.elrovio.studio.shader.FboCopyShader;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.ViewUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 用来初始化节点，渲染单步特效
 *
 */

public class LayerPipeline implements EditStateListener, RenderProvider {
    public static final Companion companion = new Companion(null);

    /**
     * Calls to requestRender with force false and no callback are dropped unless more than this
     * many milliseconds have passed since the last accepted call; for example a call 4 ms after
     * the last accepted one is ignored, while one 12 ms after it is queued.
     */
    public static final long THROTTLE_MS = 10L;

    @NonNull
    private final EditEngine context;

    /**
     * Frame that PreviewRenderer draws instead of the pipeline output while its backup mode is on;
     * this class only stores it.
     */
    @Nullable
    private FboEntity backupFbo;

    /**
     * Source frame for render, set by updateInputFbo from the first node or from outside through
     * setInputFbo; while it is null render returns null.
     */
    @Nullable
    private FboEntity inputFbo;

    /**
     * Last composited frame; render keeps drawing into it while it matches the input size, and
     * returns it unchanged while dirty is false.
     */
    @Nullable
    private FboEntity outputFbo;

    @NonNull
    private RenderInfoMap renderParams = new RenderInfoMap();

    /**
     * Starts true so the first render with an input always runs the nodes; set by requestRender's
     * GL-thread task and by a size change in render, and cleared after each full render.
     */
    private boolean dirty = true;

    /**
     * Reset on every accepted requestRender, so its elapsed time is the gap since the last
     * accepted call.
     */
    private Stopwatch throttle;

    /**
     * Nodes in drawing order, rebuilt on each applyLayerInfos; render walks this list, and
     * releaseNodes destroys what is in it.
     */
    private final LinkedList<BaseRenderer> renderOrder = new LinkedList<>();

    /**
     * Nodes by parent key, kept across applyLayerInfos calls so that obtainNode can hand the same
     * node back for a layer that is still present.
     */
    private final HashMap<String, BaseRenderer> layerNodes = new HashMap<>();

    public LayerPipeline(@NonNull EditEngine context) {
        Intrinsics.checkNotNullParameter(context, "context");
        throttle = Stopwatch.create();
        this.context = context;
    }

    public final void setOutputFbo(@Nullable FboEntity fboEntity) {
        this.outputFbo = fboEntity;
    }

    @Override
    public void onEditStart() {
    }

    @Override
    public void onEditEnd() {
        releaseNodes();
    }

    /**
     * Wraps fbo in an HWTexture under key and gives it to the history manager; getCachedFbo reads
     * it back from the same manager by that key.
     */
    public final void cacheFbo(@NonNull String key, @NonNull FboEntity fbo) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(fbo, "fbo");

        HWTexture hwTexture = new HWTexture(key, fbo);
        this.context.getHistoryManager().cacheTexture(hwTexture);
    }

    /**
     * 根据 info 刷新节点（LayerNode）
     */
    public final void applyLayerInfos(@NonNull List<? extends BaseLayerInfo> layerInfos, boolean force, @Nullable Function0<Unit> runnable) {
        Intrinsics.checkNotNullParameter(layerInfos, "layerInfos");
        // The rebuild touches nodes and GL objects, so it runs as a queued event on the GL thread;
        // with no GL thread nothing is rebuilt, and the requestRender call below does nothing
        // either.
        EglThread eglThread = this.context.getGlEditor();
        if (eglThread != null) {
            eglThread.queueEvent(new Runnable() {
                @Override
                public final void run() {
                    // renderOrder is rebuilt from scratch, while map collects the new key-to-node
                    // table and layerNodes still holds the old one for reuse.
                    LayerPipeline.this.renderOrder.clear();
                    HashMap map = new HashMap();
                    LinkedList<BaseLayerInfo> linkedList = new LinkedList<>();
                    for (BaseLayerInfo baseLayerInfo : layerInfos) {
                        if (baseLayerInfo instanceof GroupLayerInfo) {
                            // 组图层展开为其子图层
                            Iterator it = ((GroupLayerInfo) baseLayerInfo).getSubLayerInfos().iterator();
                            while (it.hasNext()) {
                                // Only the first element of each sub-layer pair is taken, and it
                                // is added in the group's place, keeping the group's position in
                                // the order.
                                linkedList.add((BaseLayerInfo) ((Pair) it.next()).getFirst());
                            }
                            continue;
                        }
                        linkedList.add(baseLayerInfo);
                    }
                    for (BaseLayerInfo baseLayerInfo2 : linkedList) {
                        // obtainNode removes each reused node from layerNodes, so after this loop
                        // layerNodes holds only nodes the new layout no longer uses; infos for
                        // which obtainNode returns null are left out of the render order.
                        BaseRenderer pipeline = LayerPipeline.this.obtainNode(baseLayerInfo2);
                        if (pipeline != null) {
                            map.put(baseLayerInfo2.getParentKey(), pipeline);
                            LayerPipeline.this.renderOrder.add(pipeline);
                            // Links the info back to the node that draws it.
                            baseLayerInfo2.setLayerNode(pipeline);
                        }

                    }
                    // Every node starts disabled, which render treats as needing to draw;
                    // updateInputFbo then enables the first node when that node's own frame is
                    // used as the input. force is passed on to each node's parameter update.
                    for (BaseRenderer baseRendererNode : LayerPipeline.this.renderOrder) {
                        baseRendererNode.setEnabled(false);
                        baseRendererNode.onUpdateParameter(force);
                    }
                    // 未被复用的旧节点全部销毁
                    Iterator it2 = LayerPipeline.this.layerNodes.entrySet().iterator();
                    while (it2.hasNext()) {
                        ((BaseRenderer) ((Map.Entry) it2.next()).getValue()).onDestroy();
                    }
                    LayerPipeline.this.layerNodes.clear();
                    // The new table replaces the old one only after the leftovers are destroyed,
                    // so findNode and obtainNode never return a destroyed node.
                    LayerPipeline.this.layerNodes.putAll(map);
                    // Must run after renderOrder is complete, since it reads the first node.
                    LayerPipeline.this.updateInputFbo();
                }
            });
        }
        // force is true so the throttle cannot drop the render that shows the rebuilt layers;
        // runnable is passed on to the GL thread with that render request.
        requestRender(true, runnable);
    }

    @NonNull
    public final EditEngine getContext() {
        return this.context;
    }

    @NonNull
    public final RenderInfoMap getRenderParams() {
        return this.renderParams;
    }

    @Nullable
    public final FboEntity getInputFbo() {
        return this.inputFbo;
    }

    @Nullable
    public final BaseRenderer findNode(@Nullable BaseLayerInfo layerInfo) {
        // Looks the node up by parent key in the table built by the last applyLayerInfos; a null
        // info or an unknown key gives null.
        if (layerInfo == null) {
            return null;
        }
        return this.layerNodes.get(layerInfo.getParentKey());
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    public final void setBackupFbo(@Nullable FboEntity fboEntity) {
        this.backupFbo = fboEntity;
    }

    @Nullable
    public final FboEntity getBackupFbo() {
        return this.backupFbo;
    }

    @Nullable
    public final FboEntity getOutputFbo() {
        return this.outputFbo;
    }

    @Nullable
    public final FboEntity getCachedFbo(@Nullable String str) {
        return this.context.getHistoryManager().peekFbo(str);
    }

    @Override
    @Nullable
    public FboEntity render() {
        FboEntity fboEntity = this.inputFbo;
        if (fboEntity == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("renderInput:");
        FboEntity fboEntity2 = this.inputFbo;
        if (fboEntity2 == null) {
            Intrinsics.throwNpe();
        }
        sb.append(fboEntity2.textureId);
        ViewUtils.log(sb.toString(), "Pipeline");
        FboPool sceneState = this.context.getSceneState();
        FboCopyShader shaderHelper = this.context.getShaderHelper();
        FboEntity fboEntity3 = this.outputFbo;
        // The previous output is kept only if it exists and matches the input size; for example
        // with a 1080x1440 input and a 720x960 output, the old output is released, a new 1080x1440
        // one is obtained and the frame is forced dirty.
        FboEntity fboEntityC = (fboEntity3 == null || !fboEntity3.isSameSize(fboEntity)) ? null : fboEntity3;
        if (fboEntityC == null) {
            sceneState.release(this.outputFbo);
            fboEntityC = sceneState.obtainFbo(fboEntity.width, fboEntity.height, "pipelineInput");
            this.dirty = true;
        }
        // The output FBO is chosen or re-obtained before this early return. A size mismatch
        // marks the frame dirty so the new output is rendered and stored, and a clean frame
        // returns the previous output without running any node.
        if (!this.dirty) {
            FboEntity lastOutput = this.outputFbo;
            if (lastOutput != null) {
                return lastOutput;
            }
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("renderOutput:");
        sb2.append(fboEntityC.textureId);
        ViewUtils.log(sb2.toString(), "Pipeline");
        // 两个缓冲区交替作为各节点的输入和输出
        FboEntity[] fboEntityArr = new FboEntity[2];
        // Both buffers have the input's size, come from the pool on every full render and are
        // released again at the end of it.
        fboEntityArr[0] = FboPool.obtainFbo$default(sceneState, fboEntity.width, fboEntity.height, null, 4, null);
        fboEntityArr[1] = FboPool.obtainFbo$default(sceneState, fboEntity.width, fboEntity.height, null, 4, null);
        StringBuilder sb3 = new StringBuilder();
        sb3.append("renderBuffer:");
        sb3.append(fboEntityArr[0].textureId);
        sb3.append(',');
        sb3.append(fboEntityArr[1].textureId);
        ViewUtils.log(sb3.toString(), "Pipeline");
        // The input is copied, so the nodes only ever read and write the two pooled buffers, never
        // the input frame.
        shaderHelper.copyFbo(fboEntity, fboEntityArr[0]);
        int i2 = 0;
        // Enabled nodes are skipped; updateInputFbo enables the first node when its frame already
        // is the input. applyEffect returns the buffer that holds its result, and the roles swap
        // when that differs from the buffer it read. For example with i2 at 0, a node that writes
        // into buffer 1 and returns it sets i2 to 1, so the next node reads buffer 1 and writes
        // into buffer 0; a node returning buffer 0 leaves i2 at 0.
        for (BaseRenderer baseRendererNode : this.renderOrder) {
            if (!baseRendererNode.isEnabled()) {
                baseRendererNode.onRender(fboEntity.width, fboEntity.height, this.renderParams);
                if (!Intrinsics.areEqual(baseRendererNode.applyEffect(fboEntityArr[i2], fboEntityArr[1 - i2]), fboEntityArr[i2])) {
                    i2 = 1 - i2;
                }
            }
        }
        // i2 now points at the latest result, which is copied out so that both pooled buffers can
        // be released.
        shaderHelper.copyFbo(fboEntityArr[i2], fboEntityC);
        this.outputFbo = fboEntityC;
        this.dirty = false;
        sceneState.release(fboEntityArr[0]);
        sceneState.release(fboEntityArr[1]);
        // Submits the queued GL commands before the output frame is handed to the caller.
        GLES20.glFlush();
        return fboEntityC;
    }

    public final void releaseNodes() {
        // Only nodes in the current render order are destroyed. layerNodes is cleared so that
        // destroyed nodes are not reused.
        Iterator<BaseRenderer> it = this.renderOrder.iterator();
        while (it.hasNext()) {
            ((BaseRenderer) it.next()).onDestroy();
        }
        this.layerNodes.clear();
    }

    /**
     * requestRender with Kotlin's default arguments: bit 1 of mask leaves force at false, bit 2
     * leaves the callback out.
     */
    public static void requestRender$default(LayerPipeline pipeline, boolean force, Function0 runnable, int mask, Object marker) {
        if ((mask & 1) != 0) {
            force = false;
        }
        if ((mask & 2) != 0) {
            runnable = null;
        }
        pipeline.requestRender(force, runnable);
    }

    /** requestRender's Kotlin default-argument forms: force false, no callback. */
    public final void requestRender() {
        requestRender(false, null);
    }

    public final void requestRender(boolean force) {
        requestRender(force, null);
    }

    public final void requestRender(@Nullable Function0<Unit> runnable) {
        requestRender(false, runnable);
    }

    public final void requestRender(boolean force, @Nullable Function0<Unit> runnable) {
        // A call passes if forced, if it carries a callback, or if the gap since the last accepted
        // call exceeds THROTTLE_MS, so calls with a callback are never dropped; a dropped call
        // also leaves dirty unchanged.
        if (force || this.throttle.getElapsedMillis() > THROTTLE_MS || runnable != null) {
            this.throttle.reset();
            EglThread eglThread = this.context.getGlEditor();
            if (eglThread != null) {
                eglThread.queueEvent(new Runnable() {
                    @Override
                    public final void run() {
                        // dirty is set inside the GL-thread task, on the same thread where render
                        // reads it.
                        LayerPipeline.this.setDirty(true);
                        EglThread eglThread2 = LayerPipeline.this.getContext().getGlEditor();
                        if (eglThread2 != null) {
                            // The Kotlin callback is wrapped as a Runnable; with no callback, null
                            // is passed.
                            eglThread2.requestRenderAndRun(runnable != null ? new Runnable() {
                                @Override
                                public final void run() {
                                    runnable.invoke();
                                }
                            } : null);
                        }
                    }
                });
            }
        }
    }


    public final void setRenderParams(@NonNull RenderInfoMap renderInfoMap) {
        Intrinsics.checkNotNullParameter(renderInfoMap, "<set-?>");
        this.renderParams = renderInfoMap;
    }

    public final void setInputFbo(@Nullable FboEntity fboEntity) {
        this.inputFbo = fboEntity;
    }

    public final void setDirty(boolean z) {
        this.dirty = z;
    }

    private final BaseRenderer obtainNode(BaseLayerInfo baseLayerInfo) {
        // The old node for this key leaves layerNodes whatever happens next. If it belongs to the
        // node class for this info's type, it receives the new info and is returned; otherwise a
        // new node of that class is created and initialised with onInit. Image, text, filter and
        // background infos each map to one node class, and any other info gets null.
        BaseRenderer pipeline = this.layerNodes.remove(baseLayerInfo.getParentKey());
        if (baseLayerInfo instanceof ImageLayerInfo) {
            BaseRenderer baseRendererNode = pipeline;
            if (!(pipeline instanceof PasterLayerNode)) {
                baseRendererNode = null;
            }
            PasterLayerNode pasterLayerNode = (PasterLayerNode) baseRendererNode;
            if (pasterLayerNode != null) {
                
                pasterLayerNode.setLayerInfo((ImageLayerInfo)baseLayerInfo);
                if (pasterLayerNode != null) {
                    return pasterLayerNode;
                }
            }
            PasterLayerNode pasterLayerNode2=new PasterLayerNode(this.context, (ImageLayerInfo)baseLayerInfo);
            pasterLayerNode2.onInit();
            return pasterLayerNode2;
        } else if (baseLayerInfo instanceof TextLayerInfo) {
            BaseRenderer baseRendererNode2 = pipeline;
            if (!(pipeline instanceof TextLayerNode)) {
                baseRendererNode2 = null;
            }
            TextLayerNode textLayerNode = (TextLayerNode) baseRendererNode2;
            if (textLayerNode != null) {
                textLayerNode.setInfo((TextLayerInfo) baseLayerInfo);
                if (textLayerNode != null) {
                    return textLayerNode;
                }
            }
            TextLayerNode baseTextEditorNode=new TextLayerNode(this.context, (TextLayerInfo) baseLayerInfo);
            baseTextEditorNode.onInit();
            return baseTextEditorNode;
        } else if (baseLayerInfo instanceof FilterLayerInfo) {
            BaseRenderer baseRendererNode3 = pipeline;
            if (!(pipeline instanceof FilterLayerNode)) {
                baseRendererNode3 = null;
            }
            FilterLayerNode filterLayerNode = (FilterLayerNode) baseRendererNode3;
            if (filterLayerNode != null) {
                filterLayerNode.setFilterInfo((FilterLayerInfo) baseLayerInfo);
                if (filterLayerNode != null) {
                    return filterLayerNode;
                }
            }
            FilterLayerNode baseFilterNode=new FilterLayerNode(this.context, (FilterLayerInfo) baseLayerInfo);
            baseFilterNode.onInit();
            return baseFilterNode;
        } else if (!(baseLayerInfo instanceof BgLayerInfo)) {
            return null;
        } else {
            BaseRenderer bgLayerNode = pipeline;
            if (!(pipeline instanceof BackgroundLayerNode)) {
                bgLayerNode = null;
            }
            BackgroundLayerNode backgroundLayerNode = (BackgroundLayerNode) bgLayerNode;
            if (backgroundLayerNode != null) {
                backgroundLayerNode.setLayerInfo((BgLayerInfo) baseLayerInfo);
                if (backgroundLayerNode != null) {
                    return backgroundLayerNode;
                }
            }
            BackgroundLayerNode backgroundLayerNode2=new BackgroundLayerNode(this.context, (BgLayerInfo) baseLayerInfo);
            backgroundLayerNode2.onInit();
            return backgroundLayerNode2;
        }
    }

    private final void updateInputFbo() {
        FboEntity fboEntity;
        // With no nodes, the input frame is left as it was.
        if (this.renderOrder.size() == 0) {
            return;
        }
        BaseRenderer first = this.renderOrder.get(0);
        // A paster node in first place is enabled so render skips it; its base frame becomes the
        // input, or, when there is none, its texture source's frame.
        if (first instanceof PasterLayerNode) {
            ((BaseRenderer) first).setEnabled(true);
            FboEntity fboEntityM = ((PasterLayerNode) first).getBaseFbo();
            if (fboEntityM == null) {
                HWTexture textureSource = ((PasterLayerNode) first).getTextureSource();
                fboEntityM = textureSource != null ? textureSource.getFboHandle() : null;
            }
            this.inputFbo = fboEntityM;
        } else if (!(first instanceof BackgroundLayerNode)) {
        } else {
            ((BaseRenderer) first).setEnabled(true);
            // A background node's cached frame becomes the input; when nothing is cached, the
            // previous input is kept.
            FboEntity bgFbo = ((BackgroundLayerNode) first).getCachedFbo();
            if (bgFbo == null) {
                fboEntity = this.inputFbo;
            } else {
                fboEntity = bgFbo;
            }
            this.inputFbo = fboEntity;
        }
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /** The engine the pipeline renders with (its frame pool, shaders and GL thread). */
    public final EditEngine getRenderEngine() {
        return getContext();
    }

    /** The node that renders layerInfo, under the name the eraser reads. */
    @Nullable
    public final BaseRenderer findLayerNode(@Nullable BaseLayerInfo layerInfo) {
        return findNode(layerInfo);
    }
}
