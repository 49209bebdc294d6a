/*
 * Bitmap effect holding body-shape settings from two sources: per-shape alpha values in baseShapes
 * and adjustedShapes, and integer level lists pendingValues and appliedValues. Levels are staged
 * in pendingValues through setPendingValue and appendZero. commitPendingValues then moves them
 * into appliedValues, but only once a staged level is positive. Non-zero alphas count as automatic
 * and positive levels as manual; isEnabled and getStatusText combine the two checks.
 * resetAdjustedShapes moves each base alpha into adjustedShapes, and getShapeValue reads the base
 * first, falling back to the adjusted copy.
 */
package com.elrovio.studio.effect.bodyshape;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.elrovio.studio.effect.BitmapEffect;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class BodyShapeEffect extends BitmapEffect {

    /*** 待生效的美型列表 */
    @NonNull
    private LinkedList<Integer> pendingValues;

    /*** 已生效的美型列表 */
    @NonNull
    private LinkedList<Integer> appliedValues;
    /**
     * Only read and written through isAutoEnabled and setAutoEnabled; no logic here depends on it.
     */
    private boolean autoEnabled;
    /**
     * Starts true in the constructor. isEnabled does not consult it; it is only exposed through
     * isShapeEnabled and setEnabled.
     */
    private boolean enabled;


    //基准美型数据
    @NonNull
    private final SparseArray<BodyShapeValue> baseShapes;

    //主动编辑时的美型数据
    @NonNull
    private SparseArray<BodyShapeValue> adjustedShapes;


    /**
     * 将所有美型加入基准美型数据
     */
    public BodyShapeEffect() {
        this.enabled = true;
        this.pendingValues = new LinkedList<>();
        this.appliedValues = new LinkedList<>();
        SparseArray<BodyShapeValue> array = new SparseArray<>();

        for (BodyShapeEnum shapeEnum : BodyShapeEnum.values()) {
            // Mask 6 makes the value constructor default alpha to 0 and disable to false, so every
            // shape starts with a zero alpha.
            array.put(shapeEnum.getId(), new BodyShapeValue(shapeEnum, 0.0F, false, 6, null));
        }

        this.baseShapes = array;
        this.adjustedShapes = new SparseArray<>();
    }

    // 判断是否有自动美型，
    private final boolean hasAutoValues() {
        ANRTrace.e(14998);
        int size = this.baseShapes.size();
        // Any non-zero alpha counts, negative values included; base entries are checked first,
        // then the adjusted copies.
        for (int i = 0; i < size; ++i) {
            if (this.baseShapes.valueAt(i).getAlphaValue() != 0.0F) {
                ANRTrace.a(14998);
                return true;
            }
        }

        SparseArray<BodyShapeValue> adjusted = this.adjustedShapes;
        int adjustedSize = adjusted.size();
        for (int i = 0; i < adjustedSize; ++i) {
            if (adjusted.valueAt(i).getAlphaValue() != 0.0F) {
                ANRTrace.a(14998);
                return true;
            }
        }

        ANRTrace.a(14998);
        return false;
    }

    // 判断传入的数值里面是否有一个美型的数值大于0
    private final boolean hasPositiveValue(List<Integer> payload) {
        ANRTrace.e(15000);
        Iterator<Integer> iterator = payload.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().intValue() > 0) {
                ANRTrace.a(15000);
                return true;
            }
        }
        ANRTrace.a(15000);
        return false;
    }

    // 看是否有手动值
    public final boolean hasManualValues() {
        ANRTrace.e(14999);
        boolean result;
        // True when either list holds a level above 0; zero or negative levels do not count.
        if (!this.hasPositiveValue(this.pendingValues) && !this.hasPositiveValue(this.appliedValues)) {
            result = false;
        } else {
            result = true;
        }
        ANRTrace.a(14999);
        return result;
    }

    @NonNull
    public final String getStatusText() {
        ANRTrace.e(15009);
        String status;
        // There are four outcomes: a non-zero alpha alone gives 自动, an alpha plus a positive level
        // gives 自动+手动, a positive level alone gives 手动, and neither gives 未使用.
        if (this.hasAutoValues()) {
            if (!this.hasManualValues()) {
                status = "自动";
            } else {
                status = "自动+手动";
            }
        } else {
            if (this.hasManualValues()) {
                status = "手动";
            } else {
                status = "未使用";
            }
        }
        ANRTrace.a(15009);
        return status;
    }

    @NonNull
    public final LinkedList<Integer> getPendingValues() {
        ANRTrace.e(14990);
        LinkedList<Integer> result = this.pendingValues;
        ANRTrace.a(14990);
        return result;
    }

    public final void setPendingValues(@NonNull LinkedList<Integer> pendingValues) {
        ANRTrace.e(14991);
        Intrinsics.checkNotNullParameter(pendingValues, "<set-?>");
        this.pendingValues = pendingValues;
        ANRTrace.a(14991);
    }

    @NonNull
    public final LinkedList<Integer> getAppliedValues() {
        ANRTrace.e(14992);
        LinkedList<Integer> result = this.appliedValues;
        ANRTrace.a(14992);
        return result;
    }

    public final void setAppliedValues(@NonNull LinkedList<Integer> appliedValues) {
        ANRTrace.e(14993);
        Intrinsics.checkNotNullParameter(appliedValues, "<set-?>");
        this.appliedValues = appliedValues;
        ANRTrace.a(14993);
    }

    @NonNull
    public final SparseArray<BodyShapeValue> getAdjustedShapes() {
        ANRTrace.e(14995);
        SparseArray<BodyShapeValue> result = this.adjustedShapes;
        ANRTrace.a(14995);
        return result;
    }

    public final void setAdjustedShapes(@NonNull SparseArray<BodyShapeValue> adjustedShapes) {
        ANRTrace.e(14996);
        Intrinsics.checkNotNullParameter(adjustedShapes, "<set-?>");
        this.adjustedShapes = adjustedShapes;
        ANRTrace.a(14996);
    }

    public final boolean isAutoEnabled() {
        ANRTrace.e(14986);
        boolean result = this.autoEnabled;
        ANRTrace.a(14986);
        return result;
    }

    public final void setAutoEnabled(boolean autoEnabled) {
        ANRTrace.e(14987);
        this.autoEnabled = autoEnabled;
        ANRTrace.a(14987);
    }

    public final boolean isShapeEnabled() {
        ANRTrace.e(14988);
        boolean result = this.enabled;
        ANRTrace.a(14988);
        return result;
    }

    public final void setEnabled(boolean enabled) {
        ANRTrace.e(14989);
        this.enabled = enabled;
        ANRTrace.a(14989);
    }

    public final void setPendingValue(int level) {
        ANRTrace.e(15002);
        // Overwrites the last staged level instead of appending. For example, [3, 0] with level 5
        // becomes [3, 5], and an empty list becomes [5].
        if (pendingValues.size() == 0) {
            pendingValues.add(level);
        } else {
            pendingValues.removeLast();
            pendingValues.add(level);
        }
        ANRTrace.a(15002);
    }


    /**
     * 列表为空或最后一个数值大于0时才追加0
     */
    public final void appendZero() {
        ANRTrace.e(15003);
        if (pendingValues.size() == 0) {
            pendingValues.add(0);
        } else {
            // A trailing 0 or negative value blocks the append, so [4] becomes [4, 0] but [4, 0]
            // stays unchanged and no run of zeros builds up.
            int lastNum = pendingValues.getLast();
            if (lastNum > 0) {
                pendingValues.add(0);
            }
        }
        ANRTrace.a(15003);
    }

    public final int getFirstPositiveValue() {
        ANRTrace.e(15006);
        // Staged levels take priority over applied ones; returns 0 when neither list has a
        // positive level.
        Iterator<Integer> iterator = this.pendingValues.iterator();
        int value;
        while (iterator.hasNext()) {
            value = iterator.next().intValue();
            if (value > 0) {
                ANRTrace.a(15006);
                return value;
            }
        }
        iterator = this.appliedValues.iterator();
        while (iterator.hasNext()) {
            value = iterator.next().intValue();
            if (value > 0) {
                ANRTrace.a(15006);
                return value;
            }
        }
        ANRTrace.a(15006);
        return 0;
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.e(15007);
        // Unlike isShapeEnabled, this is derived from the data: a positive level in either list or
        // any non-zero alpha.
        boolean result = hasManualValues() || hasAutoValues();
        ANRTrace.a(15007);
        return result;
    }

    public final void clearPendingValues() {
        ANRTrace.e(15004);
        pendingValues.clear();
        ANRTrace.a(15004);
    }


    /**
     * 重置数据
     */
    public final void resetAdjustedShapes() {
        ANRTrace.e(15001);
        // Mask 7 takes shape, alpha and disable all from the base entry, so the adjusted copy
        // keeps the base alpha before the base is zeroed; for example, base alpha 0.3 becomes
        // adjusted 0.3 and base 0. The copy must be made before setAlpha runs, or it would read 0.
        // A missing base entry stores null.
        adjustedShapes.clear();
        for (BodyShapeEnum item : BodyShapeEnum.values()) {
            BodyShapeValue base = baseShapes.get(item.getId());
            adjustedShapes.put(item.getId(), base != null ? BodyShapeValue.copyDefault(base, null, 0f, false, 7, null) : null);
            BodyShapeValue current = baseShapes.get(item.getId());
            if (current != null) {
                current.setAlpha(0f);
            }
        }
        ANRTrace.a(15001);
    }

    public final void commitPendingValues() {
        ANRTrace.e(15005);
        // A batch with no positive level returns early and leaves both lists unchanged.
        if (!this.hasPositiveValue(pendingValues)) {
            ANRTrace.a(15005);
            return;
        }

        // Applied levels are replaced wholesale, not merged. pendingValues is cleared only after
        // addAll has copied it.
        this.appliedValues.clear();
        this.appliedValues.addAll(this.pendingValues);
        this.pendingValues.clear();
        ANRTrace.a(15005);
    }

    @NonNull
    public final List<BodyShapeValue> getShapeAlphas() {
        ANRTrace.e(14997);
        List<BodyShapeValue> shapes = new LinkedList<>();
        int index = 0;

        // The list holds the same BodyShapeValue instances as baseShapes, so setAlpha on an
        // element changes this effect's base data. Order follows ascending shape ids.
        for (int size = this.baseShapes.size(); index < size; ++index) {
            shapes.add(this.baseShapes.valueAt(index));
        }

        ANRTrace.a(14997);
        return shapes;
    }

    public final int getShapeValue(@NonNull BodyShapeEnum bodyShapeEnum) {
        ANRTrace.e(15008);
        Intrinsics.checkNotNullParameter(bodyShapeEnum, "bodyShapeEnum");
        BodyShapeValue entity = this.baseShapes.get(bodyShapeEnum.getId());
        // A non-zero base alpha wins; otherwise the adjusted alpha is used, or 0 if there is no
        // adjusted entry. Scaling by 100 truncates toward zero, so 0.257 gives 25 and -0.257 gives
        // -25. The base lookup relies on the constructor having stored every enum id.
        if (entity.getAlphaValue() != 0.0F) {
            int value = (int) (entity.getAlphaValue() * 100.0F);
            ANRTrace.a(15008);
            return value;
        }
        BodyShapeValue adjusted = this.adjustedShapes.get(bodyShapeEnum.getId());
        float adjustedAlpha = adjusted != null ? adjusted.getAlphaValue() : 0.0F;
        int value = (int) (adjustedAlpha * 100.0F);
        ANRTrace.a(15008);
        return value;
    }

    @NonNull
    public final SparseArray<BodyShapeValue> getBaseShapes() {
        ANRTrace.e(14994);
        // Returns the live array rather than a copy, so callers share state with hasAutoValues and
        // getShapeValue.
        SparseArray<BodyShapeValue> result = this.baseShapes;
        ANRTrace.a(14994);
        return result;
    }

}
