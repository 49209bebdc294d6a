/*
 * Keeps per-face remold values for a bitmap effect as a list of id-keyed maps of RemoldEntity, one
 * map per face, which initFromFaceData fills with an entry for every RemoldEnum. The getters hand
 * out the live list and maps, so values are changed through the entities they return, and
 * isEnabled and getIntensityPercent read them back.
 */
package com.elrovio.studio.effect.remold;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.easyeditor.faceedit.EditorConfig;
import com.elrovio.studio.effect.BitmapEffect;
import com.res.ANRTrace;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class RemoldEffect extends BitmapEffect {

    @NonNull
    private final LinkedList<SparseArray<RemoldEntity>> remoldEntities = new LinkedList<>();

    /**
     * True at the first entry in any face whose value is not exactly 0.0f; an empty list, as
     * before initFromFaceData, gives false.
     */
    @Override
    public boolean isEnabled() {
        ANRTrace.enter(1026);
        Iterator<SparseArray<RemoldEntity>> it = this.remoldEntities.iterator();
        while (it.hasNext()) {
            SparseArray sparseArray = (SparseArray) it.next();
            int size = sparseArray.size();
            for (int i = 0; i < size; i++) {
                if (((RemoldEntity) sparseArray.valueAt(i)).getValue() != 0.0f) {
                    ANRTrace.exit(1026);
                    return true;
                }
            }
        }
        ANRTrace.exit(1026);
        return false;
    }

    /**
     * Null when no faces are stored or i is not below the face count.
     */
    @Nullable
    public final SparseArray<RemoldEntity> getFaceEntities(int i) {
        ANRTrace.enter(1024);
        SparseArray<RemoldEntity> sparseArray = (this.remoldEntities.isEmpty() || i >= this.remoldEntities.size()) ? null : this.remoldEntities.get(i);
        ANRTrace.exit(1024);
        return sparseArray;
    }

    /**
     * A negative face index falls back to face 0. Entries keep the order of getRemoldEnums(),
     * skipping Smile unless EditorConfig reports it supported; with no faces stored the result is
     * null, not an empty list.
     */
    @Nullable
    public final List<RemoldEntity> getPartEntities(int i, @NonNull RemoldPartEnum remoldPartEnum) {
        ANRTrace.enter(1025);
        Intrinsics.checkNotNullParameter(remoldPartEnum, "remoldPartEnum") ;
        if (this.remoldEntities.isEmpty()) {
            ANRTrace.exit(1025);
            return null;
        }
        Object obj = this.remoldEntities.get(i >= 0 ? i : 0);
        Intrinsics.checkNotNullExpressionValue(obj, "remoldEntities[if (faceI\u2026x >= 0) faceIndex else 0]") ;
        SparseArray sparseArray = (SparseArray) obj;
        LinkedList linkedList = new LinkedList();
        for (RemoldEnum remoldEnum : remoldPartEnum.getRemoldEnums()) {
            if (remoldEnum != RemoldEnum.Smile || EditorConfig.isSmileEffectSupported()) {
                linkedList.add(sparseArray.get(remoldEnum.getId()));
            }
        }
        ANRTrace.exit(1025);
        return linkedList;
    }

    @NonNull
    public final LinkedList<SparseArray<RemoldEntity>> getRemoldEntities() {
        ANRTrace.enter(1022);
        LinkedList<SparseArray<RemoldEntity>> linkedList = this.remoldEntities;
        ANRTrace.exit(1022);
        return linkedList;
    }

    /**
     * Uses the first face whose entry for this enum is non-zero, scaled to percent and truncated
     * toward zero: 0.257 gives 25, -0.5 gives -50. Returns 0 when all faces hold 0 or none exist.
     */
    public final int getIntensityPercent(@NonNull RemoldEnum remoldEnum) {
        ANRTrace.enter(1027);
        Intrinsics.checkNotNullParameter(remoldEnum, "remoldEnum") ;
        for (SparseArray sparseArray : this.remoldEntities) {
            RemoldEntity remoldEntity = (RemoldEntity) sparseArray.get(remoldEnum.getId());
            if (remoldEntity.getValue() != 0.0f) {
                int value = (int) (remoldEntity.getValue() * 100);
                ANRTrace.exit(1027);
                return value;
            }
        }
        ANRTrace.exit(1027);
        return 0;
    }

    /**
     * At least one map is built, so a face count of 0 gives one map and 3 gives three. Maps are
     * appended, so calling again adds faces after the existing ones.
     */
    public final void initFromFaceData(@NonNull FaceDataHolder faceDataHolder) {
        ANRTrace.enter(1023);
        Intrinsics.checkNotNullParameter(faceDataHolder, "faceDataBox") ;
        int k = RangesKt.coerceAtLeast(1, faceDataHolder.getFaceCount());
        for (int i = 0; i < k; i++) {
            SparseArray sparseArray = new SparseArray();
            for (RemoldEnum remoldEnum : RemoldEnum.values()) {
                sparseArray.put(remoldEnum.getId(), new RemoldEntity(remoldEnum));
            }
            this.remoldEntities.add(sparseArray);
        }
        ANRTrace.exit(1023);
    }
}
