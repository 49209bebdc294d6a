/*
 * Keeps the latest colour adjustment list and, on each update, has the GL thread extend an
 * EffectChain so that every effect class with non-zero alpha in that list has a child render
 * proxy. A missing proxy is built by reflection through a public constructor taking the
 * ColourResult. It is then given the processor's image data, initialised and appended to the
 * chain's children. A matching child that is already present is left as it is, and no child is
 * removed here.
 */
package com.elrovio.studio.processor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.studio.BitmapFrameHolder;
import com.elrovio.studio.effect.ColourResult;
import com.elrovio.studio.effectrender.EffectChain;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.List;

public final class AdjustProcessor extends RenderProxyProcessor<EffectChain> {

    /**
     * Last list given to updateEffect or the setter; the posted GL task iterates the list it
     * captured, not this field.
     */
    @Nullable
    private List<ColourResult> colourEntities;


    public AdjustProcessor() {
        super(new EffectChain());
    }

    @Nullable
    public final List<ColourResult> getColourEntities() {
        ANRTrace.e(12150);
        List<ColourResult> list = this.colourEntities;
        ANRTrace.a(12150);
        return list;
    }

    public final void setColourEntities(@Nullable List<ColourResult> colourEntities) {
        ANRTrace.e(12151);
        this.colourEntities = colourEntities;
        ANRTrace.a(12151);
    }

    /**
     * The list is stored at once on the caller's thread, then the chain update is posted; with no
     * GL thread set the update is dropped but the stored list stays.
     */
    public final void updateEffect(@NonNull List<ColourResult> colourEntities) {
        ANRTrace.e(12152);
        Intrinsics.checkParameterIsNotNull(colourEntities, "colourEntities");
        this.colourEntities = colourEntities;
        final class UpdateEffectAction extends Lambda implements Function0 {
            final List<ColourResult> colourEntities;
            final AdjustProcessor processor;

            UpdateEffectAction(AdjustProcessor processor, List<ColourResult> colourEntities) {
                super(0);
                this.processor = processor;
                this.colourEntities = colourEntities;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(1632);
                this.invokeUpdate();
                Unit result = Unit.INSTANCE;
                ANRTrace.a(1632);
                return result;
            }

            public final void invokeUpdate() {
                try {
                    ANRTrace.e(1633);
                    for (ColourResult colourResult : colourEntities) {
                        // An entry with zero alpha adds nothing, but an existing child of that
                        // class stays in the chain.
                        if (colourResult.getAlpha() != 0.0F) {
                            // Look for an existing child proxy of the entity's effect class
                            Iterator iterator = ((EffectChain) processor.getRenderProxy()).getChildren().iterator();
                            Object existing = null;
                            while (iterator.hasNext()) {
                                Object child = iterator.next();
                                // Matches the exact class, so a subclass of the effect class does
                                // not count. Two entries with the same class in one list yield one
                                // proxy, because the first is already a child when the second is
                                // checked.
                                if (Intrinsics.areEqual(((RenderProxyBase) child).getClass(),
                                        colourResult.getAdjustEffectEnum().getFgClass())) {
                                    existing = child;
                                    break;
                                }
                            }

                            if (existing == null) {
                                Class fgClass = colourResult.getAdjustEffectEnum().getFgClass();
                                RenderProxyBase proxy = null;
                                if (fgClass != null) {
                                    // getConstructor throws NoSuchMethodException when the class
                                    // has no public constructor taking a ColourResult; the catch
                                    // below passes it on unchecked.
                                    Constructor constructor = fgClass.getConstructor(ColourResult.class);
                                    if (constructor != null) {
                                        proxy = (RenderProxyBase) constructor.newInstance(colourResult);
                                    }
                                }

                                // proxy is still null only when the effect has no class, and that
                                // ends the task with a NullPointerException.
                                if (proxy == null) {
                                    Intrinsics.throwNpe();
                                }

                                // The image data component is set and the render is initialised on
                                // the GL thread before the proxy joins the children.
                                proxy.setComponent(processor.getImageData(), BitmapFrameHolder.class);
                                proxy.initRender();
                                ((EffectChain) processor.getRenderProxy()).getChildren().add(proxy);
                            }
                        }
                    }

                    ANRTrace.a(1633);
                } catch (Throwable throwable) {
                    // Checked reflection exceptions leave invoke undeclared. Entries after the
                    // failing one are not processed, children added before it stay in the chain,
                    // and the closing trace call is skipped.
                    throw sneakyRethrow(throwable);
                }
            }

            // Rethrows checked reflection exceptions without declaring them
            private <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        this.runOnGlThread(new UpdateEffectAction(this, colourEntities));
        ANRTrace.a(12152);
    }
}
