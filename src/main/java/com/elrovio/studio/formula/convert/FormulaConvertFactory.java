/*
 * Drives applying a formula: it waits for six material repositories to sync, downloads whatever
 * the formula still needs, then parses the formula JSON and converts it into layers on the
 * wrapper. Progress goes out as FlowState values, which are stored on the wrapper and passed to
 * the notifier, with codes from the STATE_ constants. The wrapper's running flag is the shared
 * state: once failWith sets it, updateState stops delivering, so an error is the last state a
 * caller sees. The notifier is marked @WorkerThread and is invoked from the sync callbacks, the
 * executor task and the download callbacks.
 */
package com.elrovio.studio.formula.convert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.material.download.callback.BatchDownloader.TaskBatchBuilder;
import com.elrovio.repository.SyncPoint;
import com.elrovio.repository.SyncTask;
import com.elrovio.repository.XRepository;
import com.elrovio.repository.child.GradientRepository;
import com.elrovio.repository.child.TextFontRepository;
import com.elrovio.repository.child.TextTemplateRepository;
import com.elrovio.repository.child.TextureRepository;
import com.elrovio.studio.formula.FormulaConfig;
import com.elrovio.studio.sticker.StickerManager;
import com.elrovio.util.GsonHolder;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.provider.ResSTRING;

import app.core.context.AppContext;
import app.log.Logger;
import app.network.NetworkUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

public final class FormulaConvertFactory {
    // 未完成(下载错误,无网络等)
    public static final int STATE_ERROR = -1;
    // 仓库依赖未完成,waiting所有material仓库依赖
    public static final int STATE_WAITING = -2;
    // 开始下载任务
    public static final int STATE_START = 1;
    // 下载进度
    public static final int STATE_PROGRESS = 2;
    // 下载完成,未解析全部对象
    public static final int STATE_DOWNLOADED = 9;
    // 全部完成,下载完成并解析为本地图层列表
    public static final int STATE_COMPLETE = 10;
    /**
     * The single shared instance; the constructor is private.
     */
    public static final FormulaConvertFactory INSTANCE = new FormulaConvertFactory();

    /** The factory under the name its Kotlin-style callers use. */
    public static final FormulaConvertFactory Companion = INSTANCE;

    private FormulaConvertFactory() {
    }

    /**
     * One registry is shared by every call through getConverter, both for planning downloads and
     * for converting layers.
     */
    private final static ConverterRegistry converter = new ConverterRegistry();

    /**
     * Called on the UI thread, it returns at once, and every result arrives through the notifier.
     * A null notifier is accepted, but then updateState drops every state and failWith only
     * records the error on the wrapper.
     */
    @UiThread
    public final void applyFormula(@NonNull final FormulaConvertWrapper formulaWrapper, @Nullable @WorkerThread final Function1<? super FormulaConvertWrapper, Unit> notifier) {
        // The SyncTask lists the repositories the conversion reads from, including the gradient
        // and texture repositories that BackgroundLayerConverter uses; the real work starts only
        // from onComplete.
        XRepository.INSTANCE.getSyncManager().start(new SyncTask(new ArrayList<>(Arrays.asList(new SyncPoint[]{
                GradientRepository.INSTANCE,
                TextureRepository.INSTANCE,
                TextTemplateRepository.INSTANCE,
                TextFontRepository.INSTANCE,
                StickerManager.INSTANCE,
                NewBeautyFilterManager.Companion.getInstance()
        }))) {
            @Override
            public void markFinished() {
                // Mask 8 clears the cause and keeps the notifier, since 8 & 2 is 0.
                failWithDefaults(FormulaConvertFactory.INSTANCE, formulaWrapper, notifier, "数据仓库加载失败", null, 8, null);
            }

            @Override
            public void onComplete() {
                // The network checks, file reading and parsing run inside this executor task, not
                // on the caller's thread.
                TaskExecutor.execute("applyFormula", new Runnable() {
                    @Override
                    public final void run() {
                        if (!NetworkUtil.isNetworkConnected(AppContext.getContext())) {
                            failWithDefaults(FormulaConvertFactory.INSTANCE, formulaWrapper, notifier, "检测无网络", null, 8, null);
                            return;
                        }

                        // localPath is where a downloaded formula file is expected; internal
                        // formulas are read from assets instead.
                        final String localPath = FormulaConfig.INSTANCE.getFormulaConfigPath(formulaWrapper.getJsFormula());
                        // applyAction is shared by the no-download path and the download success
                        // callback, so both end in the same parsing step.
                        final Function0<Unit> applyAction = new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // 配方文件就绪(已下载或内置)后才解析为图层
                                if (FileUtils.exists(localPath) || formulaWrapper.getJsFormula().isInternal()) {
                                    // STATE_DOWNLOADED is posted before parsing, so the caller
                                    // sees 100 while the conversion is still running.
                                    FormulaConvertFactory.postState(FormulaConvertFactory.INSTANCE, formulaWrapper, notifier, new FlowState(STATE_DOWNLOADED, 100, ViewUtils.getString(ResSTRING.download_succeed)));
                                    if (formulaWrapper.getJsFormula().isInternal()) {
                                        // The output path field receives the formula file's text,
                                        // which is parsed just below.
                                        formulaWrapper.setOutputPath(FileUtils.readAssetText(AppContext.getContext(), formulaWrapper.getJsFormula().getFormulaConfig()));
                                    } else {
                                        formulaWrapper.setOutputPath(FileUtils.readTextFile(localPath));
                                    }
                                    Logger.tag("csx").debug(formulaWrapper.getOutputPath());
                                    // If parsing yields null, the index, width and height below
                                    // fall back to 0.
                                    formulaWrapper.setFormula(GsonHolder.fromJson3(formulaWrapper.getOutputPath(), Formula.class));
                                    Formula formula = formulaWrapper.getFormula();
                                    int width = 0;
                                    formulaWrapper.setIndex(formula != null ? formula.getVersionCode() : 0);
                                    Formula formula2 = formulaWrapper.getFormula();
                                    Framing framing;
                                    formulaWrapper.setWidth((formula2 == null || (framing = formula2.getFraming()) == null) ? 0 : framing.getHeight());
                                    Formula formula3 = formulaWrapper.getFormula();
                                    Framing framing2;
                                    if (formula3 != null && (framing2 = formula3.getFraming()) != null) {
                                        width = framing2.getWidth();
                                    }
                                    formulaWrapper.setHeight(width);
                                    // The main picture's group link is cleared before
                                    // convertFormula builds the new layer list.
                                    formulaWrapper.getMainPictureLayerInfo().setGroupLayerInfo(null);
                                    formulaWrapper.setLayers(FormulaConvertFactory.getConverter(FormulaConvertFactory.INSTANCE).convertFormula(formulaWrapper, formulaWrapper.getFormula()));
                                    FormulaConvertFactory.postState(FormulaConvertFactory.INSTANCE, formulaWrapper, notifier, new FlowState(STATE_COMPLETE, 100, ViewUtils.getString(ResSTRING.download_succeed)));
                                }
                                // When the file is neither present nor internal, nothing is posted
                                // and the notifier receives no further state.
                                return Unit.INSTANCE;
                            }
                        };

                        // prepareDownloads gathers the download tasks for the formula; an empty
                        // batch sends control straight to applyAction without any download state.
                        TaskBatchBuilder batch = FormulaConvertFactory.getConverter(FormulaConvertFactory.INSTANCE).prepareDownloads(formulaWrapper);
                        if (!batch.getTasks().isEmpty()) {
                            // The network is checked again right before the batch is started.
                            if (!NetworkUtil.isNetworkConnected(AppContext.getContext())) {
                                failWithDefaults(FormulaConvertFactory.INSTANCE, formulaWrapper, notifier, "下载节点构建后检测无网络", null, 8, null);
                                return;
                            }

                            formulaWrapper.setPaused(true);
                            // The literal 1 equals STATE_START, and the 2 used in onProgress
                            // equals STATE_PROGRESS.
                            postState(FormulaConvertFactory.INSTANCE, formulaWrapper, notifier, new FlowState(1, 0, ViewUtils.getString(ResSTRING.material_downloading)));
                            formulaWrapper.setDownloadTask(batch.build(new DownloadCallback() {
                                @Override
                                public void onProgress(int progress) {
                                    FormulaConvertFactory.postState(FormulaConvertFactory.INSTANCE, formulaWrapper, notifier, new FlowState(2, progress, ViewUtils.getString(ResSTRING.material_downloading)));
                                }

                                @Override
                                public void onError(@NonNull Exception e) {
                                    // A download error goes through failWith with its exception,
                                    // so the exception's message follows the cause: marker in the
                                    // logged text.
                                    FormulaConvertFactory.reportError(FormulaConvertFactory.INSTANCE, formulaWrapper, notifier, "下载中错误中断", e);
                                }

                                @Override
                                public void onStart() {
                                    FormulaConvertFactory.postState(FormulaConvertFactory.INSTANCE, formulaWrapper, notifier, new FlowState(1, 0, ViewUtils.getString(ResSTRING.material_downloading)));
                                }

                                @Override
                                public void onSuccess() {
                                    applyAction.invoke();
                                }
                            }));
                        } else {
                            applyAction.invoke();
                        }
                    }
                });
            }

            @Override
            public void onStart() {
                // Nothing is posted once the task is already finished; without a network the apply
                // fails before any waiting state is posted.
                if (!isFinished()) {
                    if (NetworkUtil.isNetworkConnected(AppContext.getContext())) {
                        FormulaConvertFactory.postState(FormulaConvertFactory.INSTANCE, formulaWrapper, notifier, new FlowState(STATE_WAITING, 0, ViewUtils.getString(ResSTRING.material_downloading)));
                    } else {
                        failWithDefaults(FormulaConvertFactory.INSTANCE, formulaWrapper, notifier, "仓库等待无网", null, 8, null);
                    }
                }
            }
        });
    }

    public static void applyFormulaDefaults(FormulaConvertFactory factory, FormulaConvertWrapper formulaWrapper, Function1 notifier, int mask, Object handler) {
        // Bit 2 of the mask drops the notifier before delegating to applyFormula.
        if ((mask & 2) != 0) {
            notifier = null;
        }
        factory.applyFormula(formulaWrapper, notifier);
    }

    /**
     * Builds the message as extraInfo, then " -- cause:", then the exception message, e.g. "X --
     * cause:null" when cause is null. Only the first failure is delivered: it sets the running
     * flag to true, which also makes updateState ignore every later state, including progress from
     * downloads still running.
     */
    private final void failWith(FormulaConvertWrapper formulaWrapper, Function1<? super FormulaConvertWrapper, Unit> notifier, String extraInfo, Exception cause) {
        String curInfo = extraInfo + " -- cause:" + (cause != null ? cause.getMessage() : null);
        ViewUtils.log(curInfo, "Formula", Debug.DebugLevel.ERROR);
        synchronized (Boolean.valueOf(formulaWrapper.isRunning())) {
            if (!formulaWrapper.isRunning()) {
                formulaWrapper.setRunning(true);
                // -1 is STATE_ERROR, and the progress is reset to 0.
                formulaWrapper.setProgress(new FlowState(-1, 0, curInfo));
                if (notifier != null) {
                    notifier.invoke(formulaWrapper);
                }
            }
        }
    }

    /**
     * Bit 2 of the mask drops the notifier and bit 8 drops the cause; every failWithDefaults call
     * in this file passes 8, so those failures log cause:null.
     */
    static void failWithDefaults(FormulaConvertFactory factory, FormulaConvertWrapper formulaWrapper, Function1 notifier, String extraInfo, Exception cause, int mask, Object handler) {
        if ((mask & 2) != 0) {
            notifier = null;
        }
        if ((mask & 8) != 0) {
            cause = null;
        }
        factory.failWith(formulaWrapper, notifier, extraInfo, cause);
    }

    @WorkerThread
    private final void updateState(FormulaConvertWrapper formulaWrapper, Function1<? super FormulaConvertWrapper, Unit> notifier, FlowState state) {
        // States are delivered only while the running flag is false; with a null notifier the
        // state is not even stored on the wrapper.
        synchronized (Boolean.valueOf(formulaWrapper.isRunning())) {
            if (!formulaWrapper.isRunning() && notifier != null) {
                formulaWrapper.setProgress(state);
                notifier.invoke(formulaWrapper);
            }
        }
    }

    static void updateStateDefaults(FormulaConvertFactory factory, FormulaConvertWrapper formulaWrapper, Function1 notifier, FlowState flowState, int mask, Object handler) {
        if ((mask & 2) != 0) {
            notifier = null;
        }
        factory.updateState(formulaWrapper, notifier, flowState);
    }

    /**
     * Holds a state code, a progress value (0 or 100 in the states this file builds, the
     * callback's value during downloads) and a message. getCode, getDetail and getReason read the
     * same three fields as getFlowState, getProgress and getExtra.
     */
    public static final class FlowState {
        private int flowState;
        private int progress;
        @NonNull
        private String extra;

        public FlowState(int flowState, int progress, @NonNull String extra) {
            this.flowState = flowState;
            this.progress = progress;
            this.extra = extra;
        }

        /** The state's code, as the studio page reads it. */
        public final int getCode() {
            return flowState;
        }

        /** What happened, in words. */
        @NonNull
        public final String getReason() {
            return extra;
        }

        public final int getDetail() {
            return progress;
        }

        public final int getFlowState() {
            return this.flowState;
        }

        public final void setFlowState(int flowState) {
            this.flowState = flowState;
        }

        public final int getProgress() {
            return this.progress;
        }

        public final void setProgress(int progress) {
            this.progress = progress;
        }


        @NonNull
        public final String getExtra() {
            return this.extra;
        }

        public final void setExtra(@NonNull String extra) {
            this.extra = extra;
        }


        public final int component1() {
            return this.flowState;
        }

        public final int component2() {
            return this.progress;
        }


        @NonNull
        public final String component3() {
            return this.extra;
        }

        @NonNull
        public final FlowState copy(int flowState, int progress, @NonNull String extra) {
            return new FlowState(flowState, progress, extra);
        }

        /**
         * Bits 1, 2 and 4 of the mask keep the source's code, progress and message; e.g. mask 6
         * with flowState 10 copies the progress and extra but takes code 10.
         */
        public static FlowState copyDefaults(FlowState source, int flowState, int progress, String extra, int mask, Object handler) {
            if ((mask & 1) != 0) {
                flowState = source.flowState;
            }
            if ((mask & 2) != 0) {
                progress = source.progress;
            }
            if ((mask & 4) != 0) {
                extra = source.extra;
            }
            return source.copy(flowState, progress, extra);
        }

        @Override
        @NonNull
        public String toString() {
            return "FlowState(flowState=" + this.flowState + ", progress=" + this.progress + ", extra=" + this.extra + ")";
        }

        @Override
        public int hashCode() {
            // Combines all three fields with the usual multiplier 31, so equal states hash alike.
            return (((this.flowState * 31) + this.progress) * 31) + (this.extra != null ? this.extra.hashCode() : 0);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // The same reference is equal; otherwise only another FlowState with the same code,
            // progress and message is equal.
            if (this != obj) {
                if (obj instanceof FlowState) {
                    FlowState other = (FlowState) obj;
                    if (this.flowState != other.flowState || this.progress != other.progress || !Intrinsics.areEqual(this.extra, other.extra)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Returns the single static registry, whatever factory is passed.
     */
    public static final ConverterRegistry getConverter(FormulaConvertFactory factory) {
        return converter;
    }

    public static final void reportError(FormulaConvertFactory factory, FormulaConvertWrapper formulaWrapper, Function1 notifier, String extraInfo, Exception cause) {
        // Unlike failWithDefaults, this keeps the cause, so the exception's message reaches the
        // log and the error state.
        factory.failWith(formulaWrapper, notifier, extraInfo, cause);
    }

    public static final void postState(FormulaConvertFactory factory, FormulaConvertWrapper formulaWrapper, Function1 notifier, FlowState flowState) {
        // Goes through updateState, so it is subject to the same running-flag and null-notifier
        // filter.
        factory.updateState(formulaWrapper, notifier, flowState);
    }
}
