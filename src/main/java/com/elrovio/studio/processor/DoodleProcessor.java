/*
 * Drives a native GL paint pen for the studio's doodle tool and mirrors its stroke history so the
 * undo/redo UI and the paid-material check stay in step. The call order matters: onEditStart
 * creates the pen and sets isStarted, then initBackground and applyDoodle or applyEraser load a
 * brush, then onRenderFinished draws each frame into the output FBO. onPress and onRelease queue
 * redo and undo on the GL thread, moving selections between the two stacks while the pen replays
 * its own history. onEditEnd or clear release the pen and empty both stacks.
 */
package com.elrovio.studio.processor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.context.AppContext;

import com.elrovio.beautyplus.base.BaseFragment;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.studio.ActionTrigger;
import com.elrovio.studio.StudioSettings;
import com.elrovio.studio.component.StudioLayerViewModel;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.studio.doodle.DoodleMaterial;
import com.elrovio.studio.doodle.DoodleSelection;
import com.elrovio.studio.doodle.DoodleViewModel;
import com.elrovio.studio.doodle.DoodleMaterialViewModel;
import com.elrovio.studio.doodle.NewDoodleRepository;
import com.elrovio.util.DeviceLevel;
import com.elrovio.util.ViewUtils;
import com.renvozo.core.magicpen.NativeGLMagicPen;
import com.renvozo.core.magicpen.parser.PEXXmlParser;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements ActionTrigger so the undo/redo view model can call back into it: onPress performs
 * redo, onRelease performs undo, and isActive/isFrozen report the pen's own CanUndo/CanRedo rather
 * than the sizes of the Java stacks.
 */
public final class DoodleProcessor extends BaseEffectProcessor implements ActionTrigger {

    /**
     * Holds one selection for each undoable step, newest last; entries may be null, which
     * getValidUndoItems and checkPaidMaterial both skip.
     */
    @NonNull
    private final ArrayList<DoodleSelection> undoStack = new ArrayList<>();
    /**
     * Receives items popped from undoStack by onRelease and hands them back, last in first out, in
     * onPress; emptied by onEditEnd and clear.
     */
    private final ArrayList<DoodleSelection> redoStack = new ArrayList<>();
    /**
     * Created anew in each onEditStart and released in onEditEnd or clear; every brush, render and
     * history call goes through it, so those calls need onEditStart to have run first.
     */
    private NativeGLMagicPen magicPen;
    private DoodleSelection currentDoodle;
    /**
     * Null until setParticleColor runs; reapplyCurrentBrush resends it after a brush reload,
     * because loading a brush does not reapply the color.
     */
    private Integer particleColor;
    /**
     * Volatile because onRenderFinished clears it on the render thread while the static accessors
     * may read or set it from another thread.
     */
    private volatile boolean needsRedraw;
    /**
     * Fixed in the constructor: true on low-end or mid-end devices, false otherwise; only exposed
     * through getSupportsFastPath.
     */
    private final boolean supportsFastPath;
    @NonNull
    public UndoRedoComponent.UndoRedoViewModel undoRedoViewModel;
    private DoodleMaterialViewModel doodleViewModel;
    /**
     * Two-element buffer that is never replaced after construction, so callers of getLastPoint
     * share and write into this same array.
     */
    private final float[] lastPoint;
    /**
     * Starts at 0.5 and is only stored here; changeBrushSize and setBrushSize do not pass the
     * value to the pen.
     */
    private float brushSize;
    private boolean isInteractive;
    private boolean isStarted;

    /**
     * Wires the processor to its view models: the doodle-material and undo/redo models come from
     * the activity, so they are shared with other fragments of that activity, while the layer
     * model is per fragment and gets a gesture listener that holds this processor.
     */
    public final void addObserver(@NonNull BaseFragment fragment) {
        ANRTrace.begin(18416);
        ViewModel viewModel = (new ViewModelProvider(fragment.getFragmentActivity())).get(DoodleMaterialViewModel.class);
        this.doodleViewModel = (DoodleMaterialViewModel) viewModel;
        viewModel = (new ViewModelProvider(fragment.getFragmentActivity())).get(UndoRedoComponent.UndoRedoViewModel.class);
        this.undoRedoViewModel = (UndoRedoComponent.UndoRedoViewModel) viewModel;
        // Scoped to the fragment itself, unlike the two models above, so the scroll listener is
        // added to that fragment's own layer model.
        StudioLayerViewModel layerViewModel = (StudioLayerViewModel) (new ViewModelProvider(fragment)).get(StudioLayerViewModel.class);
        layerViewModel.addScrollListener(new DoodleProcessorGestureListener(layerViewModel, this));
        ANRTrace.end(18416);
    }

    @NonNull
    public final Bitmap getResultBitmap() {
        ANRTrace.begin(18439);
        // Reads pixels from the display FBO, so the bitmap shows whatever the last
        // onRenderFinished drew there.
        Bitmap bitmap = TextureHelper.readBitmap(this.getDisFBOEntity());
        ANRTrace.end(18439);
        return bitmap;
    }

    @NonNull
    public final UndoRedoComponent.UndoRedoViewModel getUndoRedoViewModel() {
        ANRTrace.begin(18410);
        UndoRedoComponent.UndoRedoViewModel viewModel = this.undoRedoViewModel;
        ANRTrace.end(18410);
        return viewModel;
    }

    /**
     * Returns the live list, not a copy; changes made by the caller change the history that undo,
     * redo and the paid check use.
     */
    @NonNull
    public final ArrayList<DoodleSelection> getUndoStack() {
        ANRTrace.begin(18409);
        ArrayList<DoodleSelection> stack = this.undoStack;
        ANRTrace.end(18409);
        return stack;
    }

    /**
     * Returns a copy, with null entries dropped, in the order given by CollectionsKt.reversed over
     * undoStack.
     */
    @NonNull
    public final List<DoodleSelection> getValidUndoItems() {
        ANRTrace.begin(18428);
        ArrayList<DoodleSelection> result = new ArrayList<>();
        for (DoodleSelection selection : CollectionsKt.reversed(this.undoStack)) {
            if (selection != null) {
                result.add(selection);
            }
        }
        ANRTrace.end(18428);
        return result;
    }

    /**
     * Hands the base image to the pen; magicPen must already exist, so this needs onEditStart to
     * have run.
     */
    public final void initBackground(@NonNull Bitmap background) {
        ANRTrace.begin(18420);
        this.magicPen.backGroundInit(background);
        ANRTrace.end(18420);
    }

    /**
     * Each call builds a fresh native pen with the screen density, so brushes and background must
     * be loaded again after every start.
     */
    @Override
    public void onEditStart() {
        ANRTrace.begin(18418);
        super.onEditStart();
        this.magicPen = new NativeGLMagicPen();
        this.magicPen.SetDensity(DeviceUtils.getDisplayDensity(AppContext.getContext()));
        this.undoRedoViewModel.setCurrentAction(this);
        // The mask 3 makes both boolean arguments take their Kotlin default values, so the two
        // false values passed here are not used.
        UndoRedoComponent.UndoRedoViewModel.updateState$default(this.undoRedoViewModel, false, false, 3, null);
        // Set last, after the pen exists, because applyDoodle returns at once while this flag is
        // false.
        this.isStarted = true;
        ANRTrace.end(18418);
    }

    /**
     * Reloads the brush in use, for example after the pen was recreated: with no current doodle it
     * loads the eraser, otherwise it reloads the doodle's configs, resends the saved particle
     * color when allowed, and stores the brush size again.
     */
    public final void reapplyCurrentBrush() {
        ANRTrace.begin(18419);
        DoodleSelection selection = this.currentDoodle;
        if (selection == null) {
            this.applyEraser();
        } else {
            if (selection != null) {
                this.applyDoodle(selection);
                // The color is resent only when the material's canEditColor matches the tertiary
                // state from StudioSettings and a color was set before; otherwise the color pen
                // keeps what the reload gave it.
                if (selection.getDoodle().getCanEditColor() == StudioSettings.INSTANCE.getTertiaryState()) {
                    Integer color = this.particleColor;
                    if (color != null) {
                        this.setParticleColor(color.intValue());
                    }
                }
            }

            // Stores the same brushSize value back; the eraser branch skips this step.
            this.changeBrushSize(this.brushSize);
        }

        ANRTrace.end(18419);
    }

    public final boolean isInteractive() {
        ANRTrace.begin(18412);
        boolean interactive = this.isInteractive;
        ANRTrace.end(18412);
        return interactive;
    }

    public final void setInteractive(boolean interactive) {
        ANRTrace.begin(18413);
        this.isInteractive = interactive;
        ANRTrace.end(18413);
    }

    public final boolean isStarted() {
        ANRTrace.begin(18414);
        boolean started = this.isStarted;
        ANRTrace.end(18414);
        return started;
    }

    public final void setStarted(boolean started) {
        ANRTrace.begin(18415);
        this.isStarted = started;
        ANRTrace.end(18415);
    }

    public final void changeBrushSize(float size) {
        ANRTrace.begin(18427);
        this.brushSize = size;
        ANRTrace.end(18427);
    }

    public final void setUndoRedoViewModel(@NonNull UndoRedoComponent.UndoRedoViewModel viewModel) {
        ANRTrace.begin(18411);
        this.undoRedoViewModel = viewModel;
        ANRTrace.end(18411);
    }

    /**
     * Does nothing before onEditStart or after onEditEnd, and in that case currentDoodle is left
     * unchanged. Otherwise it records the selection, loads param.json once per material, then
     * loads config.mtpe into the main pen and config_color.mtpe, when present, into the color pen.
     */
    public final void applyDoodle(@NonNull DoodleSelection doodleWrapper) {
        ANRTrace.begin(18423);
        if (!this.isStarted) {
            ANRTrace.end(18423);
        } else {
            this.currentDoodle = doodleWrapper;
            DoodleMaterial doodleMaterial = doodleWrapper.getDoodle();
            String currentMaterialPath = NewDoodleRepository.INSTANCE.getMaterialPath(doodleMaterial);
            // Internal state 1 marks materials bundled in the app assets.
            boolean isAssets = doodleMaterial.getInternalState() == 1;
            DoodleSelection selection = this.currentDoodle;
            DoodleMaterial selectedMaterial;
            DoodleMaterial.DoodleParam currentParam;
            if (selection != null && (selectedMaterial = selection.getDoodle()) != null) {
                currentParam = selectedMaterial.getParam();
            } else {
                currentParam = null;
            }

            // The parsed param is cached on the material, so later calls for the same material
            // read no JSON.
            if (currentParam == null) {
                String param = currentMaterialPath + File.separator + "param.json";
                selection = this.currentDoodle;
                if (selection != null) {
                    selectedMaterial = selection.getDoodle();
                    if (selectedMaterial != null) {
                        String json;
                        if (isAssets) {
                            json = FileUtils.readAssetFile(AppContext.getContext(), param);
                        } else {
                            json = FileUtils.readFile(param);
                        }

                        // Assets and files give the same JSON text; only the read call differs,
                        // chosen by isAssets.
                        selectedMaterial.setParam((DoodleMaterial.DoodleParam) GsonUtils.fromJson6(json, DoodleMaterial.DoodleParam.class));
                    }
                }

                StringBuilder sizeLog = new StringBuilder();
                sizeLog.append("doodle size ======= ");
                selection = this.currentDoodle;
                Float minBrushSize = null;
                if (selection != null && (selectedMaterial = selection.getDoodle()) != null) {
                    DoodleMaterial.DoodleParam doodleParam = selectedMaterial.getParam();
                    if (doodleParam != null) {
                        minBrushSize = doodleParam.getMinBrushSize();
                    }
                }

                sizeLog.append(minBrushSize);
                ViewUtils.log(sizeLog.toString(), "dbg");
            }

            StringBuilder builder = new StringBuilder();
            builder.append(currentMaterialPath);
            builder.append(File.separator);
            builder.append("config.mtpe");
            String configPath = builder.toString();
            // Loads the main brush before the color pen, using the material folder as the base for
            // relative texture and mask names.
            this.initMagicPen(this.magicPen, configPath, isAssets, currentMaterialPath);
            builder = new StringBuilder();
            builder.append("doodle category = ");
            builder.append(doodleMaterial.getCategoryId());
            ViewUtils.log(builder.toString(), "dbg");
            builder = new StringBuilder();
            builder.append("doodle id = ");
            builder.append(doodleMaterial.getId());
            ViewUtils.log(builder.toString(), "dbg");
            builder = new StringBuilder();
            builder.append("resourcePath = ");
            builder.append(currentMaterialPath);
            ViewUtils.log(builder.toString(), "dbg");
            String particlePath;
            // Both branches build the same path; the existence check below is where assets and
            // files are handled differently.
            if (isAssets) {
                builder = new StringBuilder();
                builder.append(currentMaterialPath);
                builder.append(File.separator);
                builder.append("config_color.mtpe");
                particlePath = builder.toString();
            } else {
                builder = new StringBuilder();
                builder.append(currentMaterialPath);
                builder.append(File.separator);
                builder.append("config_color.mtpe");
                particlePath = builder.toString();
            }

            // Asset paths cannot be checked with a file test, so assets are probed by opening
            // them; a missing color config resets the color pen instead of keeping the previous
            // brush's one.
            if (isAssets ? assetExists(particlePath) : FileUtils.isFileExist(particlePath)) {
                this.initColorPen(this.magicPen, particlePath, isAssets, currentMaterialPath);
            } else {
                this.initColorPen(this.magicPen, null, false, currentMaterialPath);
            }

            ANRTrace.end(18423);
        }
    }

    /**
     * Returns true only if the asset opens; the stream is closed at once by try-with-resources,
     * and any IOException, not only a missing file, counts as absent.
     */
    private boolean assetExists(String path) {
        try (InputStream in = AppContext.getContext().getAssets().open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Clears currentDoodle so reapplyCurrentBrush and getCurrentMaterial treat the eraser as no
     * material; unlike applyDoodle it does not check isStarted.
     */
    public final void applyEraser() {
        ANRTrace.begin(18424);
        this.currentDoodle = null;
        String eraserPath = "scrawl/eraser/eraser.mtpe";
        // The eraser config is read from assets with no resource folder, so its texture and mask
        // names reach the pen exactly as written in the config.
        this.initMagicPen(this.magicPen, eraserPath, true, (String) null);
        // A null particle path makes initColorPen reset the color pen with empty data and type -1.
        this.initColorPen(this.magicPen, (String) null, false, (String) null);
        ANRTrace.end(18424);
    }

    /**
     * Saves the color first so reapplyCurrentBrush can resend it after a brush reload.
     */
    public final void setParticleColor(int color) {
        ANRTrace.begin(18426);
        this.particleColor = color;
        // Only the red, green and blue channels are sent, with alpha fixed at 255; for example
        // 0x80FF0000 is sent as 255, 0, 0, 255.
        this.magicPen.SetParticleColor(Color.red(color), Color.green(color), Color.blue(color), 255);
        ANRTrace.end(18426);
    }

    /**
     * Clears isStarted before releasing, so applyDoodle ignores calls made after this point; GL
     * resources are freed before the native object, and the undo/redo view model is detached and
     * refreshed.
     */
    @Override
    public void onEditEnd() {
        ANRTrace.begin(18421);
        super.onEditEnd();
        this.isStarted = false;
        this.magicPen.GLRelease();
        this.magicPen.Release();
        // Both stacks are emptied so a later session starts with no history and nothing counts for
        // the paid-material check.
        this.undoStack.clear();
        this.redoStack.clear();
        this.undoRedoViewModel.setCurrentAction((ActionTrigger) null);
        UndoRedoComponent.UndoRedoViewModel.updateState$default(this.undoRedoViewModel, false, false, 3, null);
        ANRTrace.end(18421);
    }

    /**
     * Draws the pen's output over the source FBO into disFBO; after an isActive2() early return,
     * needsRedraw keeps its current value.
     */
    @Override
    public void onRenderFinished(@NonNull FboEntity disFBO) {
        ANRTrace.begin(18422);
        if (this.isActive2()) {
            ANRTrace.end(18422);
        } else {
            // Binds disFBO as the draw target and sets the viewport to its size, so the pen draws
            // at the output size while it is given the source size.
            GLES20.glBindFramebuffer(36160, disFBO.fboId);
            GLES20.glViewport(0, 0, disFBO.width, disFBO.height);
            this.magicPen.OnDrawFrame(this.getSrcFBOEntity().textureId, this.getSrcFBOEntity().fboId, disFBO.textureId, disFBO.fboId,
                    this.getSrcFBOEntity().width, this.getSrcFBOEntity().height);
            // Restores the default framebuffer so later GL work does not draw into disFBO by
            // mistake.
            GLES20.glBindFramebuffer(36160, 0);
            this.needsRedraw = false;
            ANRTrace.end(18422);
        }
    }

    /**
     * Invokes the callback exactly once on each path, on the calling thread: with a bitmap and its
     * rect as x, y, width, height, or with null for both when nothing can be saved.
     */
    public final void renderForSave(@NonNull Function2<? super Bitmap, ? super float[], Unit> callback) {
        ANRTrace.begin(18438);
        // A fixed effect covers the whole canvas, so the rect is the full bitmap; a 720x1280
        // result gives 0, 0, 720, 1280.
        if (this.magicPen.resultIsFixedEffect()) {
            Bitmap bitmap = this.magicPen.RenderForSave2Bitmap();
            float[] rect = new float[4];
            rect[0] = 0.0F;
            rect[1] = 0.0F;
            rect[2] = (float) bitmap.getWidth();
            rect[3] = (float) bitmap.getHeight();
            callback.invoke(bitmap, rect);
        } else {
            // Otherwise the pen reports the painted area; a missing or short array means there is
            // no area.
            float[] rect = this.magicPen.RenderForSave2Rect();
            if (rect == null || rect.length < 4) {
                callback.invoke(null, null);
                ANRTrace.end(18438);
                return;
            }

            float width = rect[2];
            // Index 2 and 3 must both be positive, so a rect like 10, 20, 0, 50 gives a null
            // callback rather than an empty bitmap.
            if (width > (float) 0 && rect[3] > (float) 0) {
                Bitmap bitmap = this.magicPen.RenderForSave2RectBitmap(rect);
                callback.invoke(bitmap, rect);
            } else {
                callback.invoke(null, null);
            }
        }

        ANRTrace.end(18438);
    }

    /**
     * Configures the pen's color layer from a particle config; with a null path it resets the
     * layer. If parsing fails it only logs, and the layer keeps its previous setup.
     */
    private final void initColorPen(NativeGLMagicPen magicPen, String particlePath, boolean isAssets, String resPath) {
        ANRTrace.begin(18437);
        // Resetting uses null data, a null texture and type -1; the null check on magicPen guards
        // this path only.
        if (particlePath == null) {
            if (magicPen != null) {
                magicPen.MagicColorPenInit((float[]) null, (String) null, -1);
            }

            ANRTrace.end(18437);
        } else {
            PEXXmlParser parser = new PEXXmlParser();
            PEXXmlParser.PEXEntity entity = null;
            if (isAssets) {
                try {
                    Context context = AppContext.getContext();
                    entity = parser.parse(context.getAssets().open(particlePath));
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    entity = parser.parse(new FileInputStream(particlePath));
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Both read errors and a null parse leave entity null here; the error is logged under
            // the tag RLog and the pen is not called.
            if (entity == null) {
                StringBuilder errorLog = new StringBuilder();
                errorLog.append("ERROR: failed to parse file = ");
                errorLog.append(particlePath);
                Log.e("RLog", errorLog.toString());
                ANRTrace.end(18437);
            } else {
                float[] configData = entity.GetFloatBuffer();
                String materialFileName = entity.GetMaterialFileName();
                String texturePath = materialFileName;
                // Texture names are made relative to the resource folder when there is one; with
                // no folder the name from the config is used as it is.
                if (resPath != null) {
                    StringBuilder pathBuilder = new StringBuilder();
                    pathBuilder.append(resPath);
                    pathBuilder.append('/');
                    pathBuilder.append(materialFileName);
                    texturePath = pathBuilder.toString();
                    if (!FileUtils.isFileExist(texturePath)) {
                        // Fall back to the bare file name inside the resource folder.
                        if (materialFileName.indexOf("scrawl") > -1) {
                            // Keeps only the part after the last slash, so "scrawl/pen/tex.png"
                            // under "/res/a" becomes "/res/a/tex.png" once
                            // "/res/a/scrawl/pen/tex.png" is not found; a name with no slash is
                            // kept whole.
                            String fileName = materialFileName.substring(materialFileName.lastIndexOf('/') + 1);
                            pathBuilder = new StringBuilder();
                            pathBuilder.append(resPath);
                            pathBuilder.append('/');
                            pathBuilder.append(fileName);
                            texturePath = pathBuilder.toString();
                        }
                    }
                }

                boolean result = magicPen.MagicColorPenInit(configData, texturePath, entity.GetType());
                StringBuilder resultLog = new StringBuilder();
                resultLog.append("setMagicDoubleColorPen result = ");
                resultLog.append(result);
                ViewUtils.log(resultLog.toString(), "dbg");
                ANRTrace.end(18437);
            }
        }
    }

    /**
     * Parses a main pen config from assets or a file and passes its float data, texture, mask and
     * type to MagicPenInit; if parsing fails it only logs, and the previous brush stays loaded.
     */
    private final void initMagicPen(NativeGLMagicPen magicPen, String configPath, boolean isAssets, String resPath) {
        ANRTrace.begin(18436);
        PEXXmlParser parser = new PEXXmlParser();
        PEXXmlParser.PEXEntity entity = null;
        if (isAssets) {
            try {
                entity = parser.parse(AppContext.getContext().getAssets().open(configPath));
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                entity = parser.parse(new FileInputStream(configPath));
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A failed read or parse of the config stops here and leaves the pen unchanged.
        if (entity == null) {
            StringBuilder errorLog = new StringBuilder();
            errorLog.append("ERROR: failed to parse file = ");
            errorLog.append(configPath);
            Log.e("RLog", errorLog.toString());
            ANRTrace.end(18436);
        } else {
            float[] configData = entity.GetFloatBuffer();
            String materialFileName = entity.GetMaterialFileName();
            String texturePath = materialFileName;
            if (resPath != null) {
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(resPath);
                pathBuilder.append('/');
                pathBuilder.append(materialFileName);
                texturePath = pathBuilder.toString();
                if (!FileUtils.isFileExist(texturePath)) {
                    // Fall back to the bare file name inside the resource folder.
                    if (materialFileName.indexOf("scrawl") > -1) {
                        String fileName = materialFileName.substring(materialFileName.lastIndexOf('/') + 1);
                        texturePath = resPath + '/' + fileName;
                    }
                }
            }

            // The mask name gets the resource folder as its prefix the same way as the texture,
            // but without the fallback to the bare file name.
            String maskPath;
            if (resPath == null) {
                maskPath = entity.GetMaskFileName();
            } else {
                StringBuilder maskBuilder = new StringBuilder();
                maskBuilder.append(resPath);
                maskBuilder.append("/");
                maskBuilder.append(entity.GetMaskFileName());
                maskPath = maskBuilder.toString();
            }

            // The boolean result is only logged, so a failed init is not reported to the caller.
            boolean result = magicPen.MagicPenInit(configData, texturePath, maskPath, entity.GetType());
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("texturePath = ");
            logBuilder.append(texturePath);
            ViewUtils.log(logBuilder.toString(), "dbg");
            logBuilder = new StringBuilder();
            logBuilder.append("textureMask = ");
            logBuilder.append(maskPath);
            ViewUtils.log(logBuilder.toString(), "dbg");
            logBuilder = new StringBuilder();
            logBuilder.append("setMagicPen result = ");
            logBuilder.append(result);
            ViewUtils.log(logBuilder.toString(), "dbg");
            ANRTrace.end(18436);
        }
    }

    /**
     * Releases the pen and empties history like onEditEnd, but keeps isStarted, the current action
     * and the undo/redo state as they are.
     */
    @Override
    public void clear() {
        ANRTrace.begin(18434);
        // GL resources are released before the native object, as in onEditEnd.
        this.magicPen.GLRelease();
        this.magicPen.Release();
        this.undoStack.clear();
        this.redoStack.clear();
        ANRTrace.end(18434);
    }

    @Nullable
    public final DoodleMaterial getCurrentMaterial() {
        ANRTrace.begin(18425);
        DoodleSelection selection = this.currentDoodle;
        DoodleMaterial material = selection != null ? selection.getDoodle() : null;
        ANRTrace.end(18425);
        return material;
    }

    /**
     * Reports the pen's native undo ability, which can differ from whether undoStack has items.
     */
    @Override
    public boolean isActive() {
        ANRTrace.begin(18433);
        boolean canUndo = this.magicPen.CanUndo();
        ANRTrace.end(18433);
        return canUndo;
    }

    /**
     * Reports the pen's native redo ability in the same way as isActive does for undo.
     */
    @Override
    public boolean isFrozen() {
        ANRTrace.begin(18432);
        boolean canRedo = this.magicPen.CanRedo();
        ANRTrace.end(18432);
        return canRedo;
    }

    /**
     * The redo runs inside the queued task; the render request is made right after queueing, on
     * the calling thread.
     */
    @Override
    public void onPress() {
        ANRTrace.begin(18429);
        // Redo on the GL thread: move the last redo item back onto the undo stack.
        this.runOnGlThread(() -> {
            ANRTrace.begin(25418);
            ANRTrace.begin(25419);
            // Guarded by the Java stack, so the pen's Redo runs only when a mirrored item exists
            // to move back.
            if (redoStack.size() > 0) {
                magicPen.Redo();
                // Moves the newest redo item to the end of undoStack, keeping both stacks in the
                // same order as the pen's history.
                getUndoStack().add(redoStack.remove(CollectionsKt.getLastIndex(redoStack)));
                UndoRedoComponent.UndoRedoViewModel.updateState$default(getUndoRedoViewModel(), false, false, 3, null);
                checkPaidMaterial();
            }
            ANRTrace.end(25419);
            ANRTrace.end(25418);
            return Unit.INSTANCE;
        });
        BaseEffectProcessor.requestRender$default(this, false, null, 3, (Object) null);
        ANRTrace.end(18429);
    }

    /**
     * Undo counterpart of onPress: in the queued GL task the pen undoes one step, the newest undo
     * item moves to redoStack, and the paid check and undo/redo state are refreshed.
     */
    @Override
    public void onRelease() {
        ANRTrace.begin(18430);
        // Undo on the GL thread: move the last undo item onto the redo stack.
        this.runOnGlThread(() -> {
            ANRTrace.begin(450);
            ANRTrace.begin(451);
            if (getUndoStack().size() > 0) {
                magicPen.Undo();
                redoStack.add(getUndoStack().remove(CollectionsKt.getLastIndex(getUndoStack())));
                checkPaidMaterial();
                UndoRedoComponent.UndoRedoViewModel.updateState$default(getUndoRedoViewModel(), false, false, 3, null);
            }
            ANRTrace.end(451);
            ANRTrace.end(450);
            return Unit.INSTANCE;
        });
        BaseEffectProcessor.requestRender$default(this, false, null, 3, (Object) null);
        ANRTrace.end(18430);
    }

    @Override
    public void onCancel() {
        ANRTrace.begin(18440);
        ActionTrigger.ActionTriggerDefaults.onCancel(this);
        ANRTrace.end(18440);
    }

    @Override
    public boolean isEmpty() {
        ANRTrace.begin(18441);
        boolean empty = ActionTrigger.ActionTriggerDefaults.isEmpty(this);
        ANRTrace.end(18441);
        return empty;
    }

    /**
     * Scans only undoStack, so an undone paid stroke waiting in redoStack no longer counts; the
     * scan stops at the first non-null material whose needPaid is true.
     */
    private final void checkPaidMaterial() {
        ANRTrace.begin(18431);
        Iterator<DoodleSelection> iterator = this.undoStack.iterator();
        DoodleSelection paidItem = null;
        while (iterator.hasNext()) {
            DoodleSelection selection = iterator.next();
            DoodleMaterial material;
            if (selection != null && (material = selection.getDoodle()) != null && material.needPaid()) {
                paidItem = selection;
                break;
            }
        }

        boolean hasPaid = false;
        if (paidItem != null) {
            hasPaid = true;
        }

        // postValue hands the result to LiveData observers on the main thread, which lets this run
        // from the GL-thread undo and redo tasks.
        this.doodleViewModel.getPaidMaterialEvent().postValue(hasPaid);
        ANRTrace.end(18431);
    }

    private final boolean hasUndoItems() {
        ANRTrace.begin(18435);
        boolean hasItems = this.undoStack.size() > 0;
        ANRTrace.end(18435);
        return hasItems;
    }

    // Maps a brush size into the 0..1 range between the minimum and maximum size.
    private final float toNormalizedSize(float size) {
        ANRTrace.begin(18417);
        DoodleViewModel.Companion companion = DoodleViewModel.COMPANION;
        // The result is not clamped: with steps 10 and 50, a size of 30 gives 0.5 and a size of 60
        // gives 1.25; equal steps divide by zero.
        float normalized = (size - companion.getSmallStep()) / (companion.getLargeStep() - companion.getSmallStep());
        ANRTrace.end(18417);
        return normalized;
    }

    /**
     * Only sets fields; the pen and the view models are created later in onEditStart and
     * addObserver.
     */
    public DoodleProcessor() {
        boolean fastPath;
        // True for low-end or mid-end devices, false otherwise.
        if (!DeviceLevel.isLowEnd() && !DeviceLevel.isMidEnd()) {
            fastPath = false;
        } else {
            fastPath = true;
        }

        this.supportsFastPath = fastPath;
        this.lastPoint = new float[2];
        this.brushSize = 0.5F;
        this.isInteractive = true;
    }

    /**
     * Static helpers from here on read or write private fields of the given processor, or call its
     * private methods, for code outside this class.
     */
    public static final void refreshPaidStatus(DoodleProcessor processor) {
        ANRTrace.begin(18456);
        processor.checkPaidMaterial();
        ANRTrace.end(18456);
    }

    public static final boolean getHasUndoItems(DoodleProcessor processor) {
        ANRTrace.begin(18444);
        boolean hasItems = processor.hasUndoItems();
        ANRTrace.end(18444);
        return hasItems;
    }

    public static final DoodleSelection getCurrentDoodle(DoodleProcessor processor) {
        ANRTrace.begin(18445);
        DoodleSelection selection = processor.currentDoodle;
        ANRTrace.end(18445);
        return selection;
    }

    public static final DoodleMaterialViewModel getDoodleViewModel(DoodleProcessor processor) {
        ANRTrace.begin(18442);
        DoodleMaterialViewModel viewModel = processor.doodleViewModel;
        ANRTrace.end(18442);
        return viewModel;
    }

    public static final NativeGLMagicPen getMagicPen(DoodleProcessor processor) {
        ANRTrace.begin(18448);
        NativeGLMagicPen pen = processor.magicPen;
        ANRTrace.end(18448);
        return pen;
    }

    public static final float getBrushSize(DoodleProcessor processor) {
        ANRTrace.begin(18451);
        float size = processor.brushSize;
        ANRTrace.end(18451);
        return size;
    }

    public static final ArrayList getRedoStack(DoodleProcessor processor) {
        ANRTrace.begin(18457);
        ArrayList stack = processor.redoStack;
        ANRTrace.end(18457);
        return stack;
    }

    public static final float[] getLastPoint(DoodleProcessor processor) {
        ANRTrace.begin(18447);
        float[] point = processor.lastPoint;
        ANRTrace.end(18447);
        return point;
    }

    public static final boolean getSupportsFastPath(DoodleProcessor processor) {
        ANRTrace.begin(18453);
        boolean fastPath = processor.supportsFastPath;
        ANRTrace.end(18453);
        return fastPath;
    }

    public static final boolean getNeedsRedraw(DoodleProcessor processor) {
        ANRTrace.begin(18454);
        boolean redraw = processor.needsRedraw;
        ANRTrace.end(18454);
        return redraw;
    }

    /**
     * Sets the selection without loading any brush; only applyDoodle or applyEraser change what
     * the pen draws.
     */
    public static final void setCurrentDoodle(DoodleProcessor processor, DoodleSelection selection) {
        ANRTrace.begin(18446);
        processor.currentDoodle = selection;
        ANRTrace.end(18446);
    }

    public static final void setDoodleViewModel(DoodleProcessor processor, DoodleMaterialViewModel viewModel) {
        ANRTrace.begin(18443);
        processor.doodleViewModel = viewModel;
        ANRTrace.end(18443);
    }

    public static final void setMagicPen(DoodleProcessor processor, NativeGLMagicPen pen) {
        ANRTrace.begin(18449);
        processor.magicPen = pen;
        ANRTrace.end(18449);
    }

    public static final void setBrushSize(DoodleProcessor processor, float size) {
        ANRTrace.begin(18452);
        processor.brushSize = size;
        ANRTrace.end(18452);
    }

    public static final void setNeedsRedraw(DoodleProcessor processor, boolean redraw) {
        ANRTrace.begin(18455);
        processor.needsRedraw = redraw;
        ANRTrace.end(18455);
    }

    public static final float normalizeBrushSize(DoodleProcessor processor, float size) {
        ANRTrace.begin(18450);
        float normalized = processor.toNormalizedSize(size);
        ANRTrace.end(18450);
        return normalized;
    }
}
