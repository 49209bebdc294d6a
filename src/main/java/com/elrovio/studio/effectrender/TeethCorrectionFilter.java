/*
 * Teeth correction on the CPU that remembers, per face index, which correction mode was last
 * applied. The constructor seeds that table with 0 for each index flagged in the face holder's
 * teeth-occlusion array. applyPass skips a face already at the current mode; otherwise it reads
 * the source framebuffer into a bitmap, runs the teeth processor and uploads the corrected image.
 * On failure it uploads the original instead, logs an analytics event and posts a toast to the
 * main thread.
 */
package com.elrovio.studio.effectrender;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.res.ANRTrace;

import app.core.context.AppContext;
import com.renvozo.core.processor.TeethCorrectionProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 牙齿矫正Filter
 */
public final class TeethCorrectionFilter extends FboEffect {
    private float strength = 1f;

    /**
     * 自然矫正[2], 加强矫正[1]
     */
    private int mode = 2;
    /**
     * Keyed by face index with the last mode written; SparseIntArray.get returns 0 for a missing
     * key, so an absent face reads the same as one stored at 0.
     */
    private final SparseIntArray toothStates = new SparseIntArray();

    public TeethCorrectionFilter(int width, int height) {
        super(width, height);
        // Face data is looked up at construction time; if none is attached yet, the table starts
        // empty.
        FaceDataHolder faceContext = this.getComponent(FaceDataHolder.class);
        if (faceContext != null) {
            boolean[] toothsOcclusion = faceContext.getTeethOcclusion();
            if (toothsOcclusion != null) {
                int i = 0;
                for (boolean occlusion : toothsOcclusion) {
                    if (occlusion) {
                        // The key is the position in the occlusion array, e.g. {false, true}
                        // stores only key 1 with value 0.
                        toothStates.put(i, 0);
                    }
                    i++;
                }
            }
        }
    }

    public final int getMode() {
        ANRTrace.e(8575);
        int rm = this.mode;
        ANRTrace.a(8575);
        return rm;
    }

    public final void setMode(int mode) {
        ANRTrace.e(8576);
        this.mode = mode;
        ANRTrace.a(8576);
    }

    @Override
    public float getIntensity() {
        ANRTrace.e(8573);
        float rm = strength;
        ANRTrace.a(8573);
        return rm;
    }

    @Override
    public void applyPass(@NonNull FboEntity srcFBOEntity, @NonNull FboEntity disFBOEntity) {
        ANRTrace.e(8577);
        final FaceDataHolder faceContext = this.getComponent(FaceDataHolder.class);
        if (faceContext != null) {
            // Because a missing key reads 0, with mode 0 any face without an entry is also
            // skipped; with mode 2, a face already stored at 2 returns at once.
            if (toothStates.get(faceContext.getFaceIndex()) == mode) {
                //如果当前的牙齿矫正的等级一样，则跳过
                ANRTrace.a(8577);
                return;
            }
            // Recorded before processing, so a failed correction is not retried at the same mode
            // on the next pass.
            toothStates.put(faceContext.getFaceIndex(), mode);

            NativeBitmap nativeBitmap = NativeBitmap.createBitmap(TextureHelper.readBitmap(srcFBOEntity));

            if (nativeBitmap != null) {
                ArrayList<Boolean> processResult = new ArrayList<>();
                //牙齿矫正效果
                android.graphics.Bitmap processBitmap = null;
                //牙齿矫正是否成功
                boolean isSucceed = false;
                //有矫正等级时只处理当前人脸
                if (mode > 0) {
                    Context context = AppContext.getContext();
                    android.graphics.Bitmap sourceBitmap = nativeBitmap.getImage();
                    processBitmap = TeethCorrectionProcessor.process(context, sourceBitmap, new int[]{mode}, faceContext.getFaceResult(), new Integer[]{ faceContext.getFaceIndex()}, processResult);
                    if (!processResult.isEmpty()) {
                        // Success is the first flag the processor appended; an empty list counts
                        // as failure.
                        isSucceed = processResult.get(0);
                    }
                } else {
                    //否则先列出仍需矫正的牙齿
                    List<Integer> teethIndexList = new ArrayList<>();
                    List<Integer> adjustModes = new ArrayList<>();
                    // Here mode is 0 or below and the current face was just stored with it, so at
                    // mode 0 it drops out; e.g. {0:2, 1:0, 2:1} gives indices [0, 2] and modes [2,
                    // 1]. The loop's local mode shadows the field.
                    for (int i = 0, len = toothStates.size(); i < len; i++) {
                        int teethIndex = toothStates.keyAt(i);
                        int mode = toothStates.valueAt(i);
                        if (mode != 0) {
                            teethIndexList.add(teethIndex);
                            adjustModes.add(mode);
                        }
                    }
                    //没有需要矫正的牙齿时直接上传原图
                    if (teethIndexList.isEmpty()) {
                        TextureHelper.uploadBitmap(nativeBitmap.getImage(), getOutputFbo());
                        nativeBitmap.recycle();
                        ANRTrace.a(8577);
                        return;
                    }
                    //否则矫正剩下的
                    final Context context = AppContext.getContext();
                    Bitmap sourceBitmap = nativeBitmap.getImage();
                    processBitmap = TeethCorrectionProcessor.process(
                            context,
                            sourceBitmap,
                            kotlin.collections.CollectionsKt.toIntArray(adjustModes),
                            faceContext.getFaceResult(),
                            teethIndexList.toArray(new Integer[]{0}),
                            processResult
                    );
                    // Succeeds only when at least one flag came back and none of them is false.
                    if (!processResult.isEmpty() && !processResult.contains(Boolean.FALSE)) {
                        isSucceed = true;
                    }
                }
                // An invalid result bitmap also counts as failure, even if every flag reported
                // success.
                if (!isSucceed || !BitmapUtil.isValid(processBitmap)) {
                    //如果牙齿矫正失败了，上传原图，并且做上报
                    //数据统计
                    String typeName;
                    // Mode 2 reports the natural label; every other value, 0 included, reports the
                    // stronger one.
                    if (mode == 2) {
                        typeName = "自然";
                    } else {
                        typeName = "加强";
                    }
                    AnalyticsAgent2.logSingleParamEvent("beau_teeth_correction_failed", "牙齿矫正效果", typeName);

                    TextureHelper.uploadBitmap(nativeBitmap.getImage(), getOutputFbo());
                    //提示用户矫正失败
                    MainThread2.postToMain(TeethFailTipTask.INSTANCE);
                } else {
                    TextureHelper.uploadBitmap(processBitmap, getOutputFbo());
                }
                // The native copy is recycled on both the success and the failure path, after its
                // upload.
                nativeBitmap.recycle();
            }
        }
        ANRTrace.a(8577);
    }

    @Override
    public void setIntensity(float newIntensity) {
        ANRTrace.e(8574);
        strength = newIntensity;
        ANRTrace.a(8574);
    }
}
