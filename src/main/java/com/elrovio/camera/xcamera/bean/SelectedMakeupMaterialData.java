/*
 * Holds one selected makeup material as a value: a makeup type, a non-null id and an alpha that
 * can still be changed after construction. The constructor and copy reject a null id. copy and
 * copy$default build new instances, while component1 to component3 and the get...Value methods
 * read the same three fields. equals and hashCode both use all three fields, so two instances with
 * equal type, id and alpha compare equal and hash alike. Every method brackets its work with
 * ANRTrace.enter and ANRTrace.exit calls that share one number per method.
 */
package com.elrovio.camera.xcamera.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedMakeupMaterialData {
    private final int makeupType;
    @NonNull
    private final String id;
    /**
     * Only non-final field; setAlpha changes it in place, which also changes what equals and
     * hashCode return for this instance.
     */
    private int alpha;

    public SelectedMakeupMaterialData(int makeupType, @NonNull String id, int alpha) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.makeupType = makeupType;
        this.id = id;
        this.alpha = alpha;
    }

    // Each set bit of mask makes the matching argument fall back to this instance's value.
    public static SelectedMakeupMaterialData copy$default(SelectedMakeupMaterialData selectedMakeupMaterialData, int makeupType, String id, int alpha, int mask, Object handler) {
        ANRTrace.enter(34349);
        // Example: mask 5 (bits 1 and 4) keeps this instance's makeupType and alpha and takes the
        // passed id, while mask 0 uses all three arguments as passed.
        if ((mask & 1) != 0) {
            makeupType = selectedMakeupMaterialData.makeupType;
        }
        if ((mask & 2) != 0) {
            id = selectedMakeupMaterialData.id;
        }
        if ((mask & 4) != 0) {
            alpha = selectedMakeupMaterialData.alpha;
        }
        SelectedMakeupMaterialData copy = selectedMakeupMaterialData.copy(makeupType, id, alpha);
        ANRTrace.exit(34349);
        return copy;
    }

    /**
     * component1, component2 and component3 return makeupType, id and alpha in constructor order,
     * the same values the get...Value methods return.
     */
    public final int component1() {
        ANRTrace.enter(34345);
        int value = this.makeupType;
        ANRTrace.exit(34345);
        return value;
    }

    @NonNull
    public final String component2() {
        ANRTrace.enter(34346);
        String value = this.id;
        ANRTrace.exit(34346);
        return value;
    }

    public final int component3() {
        ANRTrace.enter(34347);
        int value = this.alpha;
        ANRTrace.exit(34347);
        return value;
    }

    @NonNull
    public final SelectedMakeupMaterialData copy(int makeupType, @NonNull String id, int alpha) {
        ANRTrace.enter(34348);
        Intrinsics.checkNotNullParameter(id, "id");
        SelectedMakeupMaterialData selectedMakeupMaterialData = new SelectedMakeupMaterialData(makeupType, id, alpha);
        ANRTrace.exit(34348);
        return selectedMakeupMaterialData;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        ANRTrace.enter(34352);
        boolean z = false;
        // The same reference returns true without comparing fields; otherwise an object of another
        // type, or null, leaves z false.
        if (this != obj) {
            if (obj instanceof SelectedMakeupMaterialData) {
                SelectedMakeupMaterialData selectedMakeupMaterialData = (SelectedMakeupMaterialData) obj;
                if (this.makeupType == selectedMakeupMaterialData.makeupType && Intrinsics.areEqual(this.id, selectedMakeupMaterialData.id) && this.alpha == selectedMakeupMaterialData.alpha) {
                    z = true;
                }
            }
            ANRTrace.exit(34352);
            return z;
        }
        z = true;
        ANRTrace.exit(34352);
        return z;
    }

    public final int getAlphaValue() {
        ANRTrace.enter(34343);
        int value = this.alpha;
        ANRTrace.exit(34343);
        return value;
    }

    @NonNull
    public final String getIdValue() {
        ANRTrace.enter(34342);
        String value = this.id;
        ANRTrace.exit(34342);
        return value;
    }

    public final int getMakeupTypeValue() {
        ANRTrace.enter(34341);
        int value = this.makeupType;
        ANRTrace.exit(34341);
        return value;
    }

    @Override
    public int hashCode() {
        int result = 0;
        ANRTrace.enter(34351);
        // Example: makeupType 2, an id hash of 10 and alpha 50 give (62 + 10) * 31 + 50 = 2282;
        // large values wrap silently on int overflow.
        int typeHash = this.makeupType * 31;
        String idValue = this.id;
        if (idValue != null) {
            result = idValue.hashCode();
        }
        result = ((typeHash + result) * 31) + this.alpha;
        ANRTrace.exit(34351);
        return result;
    }

    public final void setAlpha(int alpha) {
        ANRTrace.enter(34344);
        this.alpha = alpha;
        ANRTrace.exit(34344);
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.enter(34350);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SelectedMakeupMaterialData(makeupType=");
        stringBuilder.append(this.makeupType);
        stringBuilder.append(", id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", alpha=");
        stringBuilder.append(this.alpha);
        stringBuilder.append(")");
        String result = stringBuilder.toString();
        ANRTrace.exit(34350);
        return result;
    }
}
