/*
 * Describes one per-face effect by type, float value, integer index and an enabled flag. Unlike
 * EditEffect, equality covers value, type and index, with values compared through Float.compare,
 * while enabled plays no part. The hash uses type and value only, and equal objects always share
 * both. The copy constructor takes type, value and index, leaving enabled false.
 */
package com.elrovio.easyeditor.entity;

import com.res.ANRTrace;

import java.util.Objects;

public class FaceEffect{
    private FaceEffectEnum type;
    private float value;
    private boolean enabled;
    private int index;

    public FaceEffect(FaceEffectEnum type) {
        this.type = type;
    }

    /**
     * EditRecord keeps this copy, so later edits to the source effect don't reach the record.
     */
    public FaceEffect(FaceEffect source) {
        this.type = source.getType();
        this.value = source.getValue();
        this.index = source.getIndex();
    }

    public float getValue() {
        ANRTrace.enter(5451);
        try {
            return value;
        } finally {
            ANRTrace.exit(5451);
        }
    }

    /**
     * Example: type id 4 and index 1 give "4_1".
     */
    public String getKey(){
        ANRTrace.enter(5459);
        try {
            return type.getId() + "_"+ index;
        } finally {
            ANRTrace.exit(5459);
        }
    }

    public FaceEffectEnum getType() {
        ANRTrace.enter(5453);
        try {
            return type;
        } finally {
            ANRTrace.exit(5453);
        }
    }

    public int getIndex() {
        ANRTrace.enter(5456);
        try {
            return index;
        } finally {
            ANRTrace.exit(5456);
        }
    }

    public boolean isEnabled() {
        ANRTrace.enter(5454);
        try {
            return enabled;
        } finally {
            ANRTrace.exit(5454);
        }
    }

    @Override
    public boolean equals(Object o) {
        ANRTrace.enter(5458);
        try {
            if (this == o) return true;
            if (!(o instanceof FaceEffect)) return false;
            FaceEffect that = (FaceEffect) o;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // the == tests EditState.isSameAs uses.
            return Float.compare(that.value, value) == 0 &&
                    type == that.type &&
                    index == that.index;
        } finally {
            ANRTrace.exit(5458);
        }
    }

    public void setValue(float value) {
        ANRTrace.enter(5452);
        try {
            this.value = value;
        } finally {
            ANRTrace.exit(5452);
        }
    }

    public void setEnabled(boolean enabled) {
        ANRTrace.enter(5455);
        try {
            this.enabled = enabled;
        } finally {
            ANRTrace.exit(5455);
        }
    }

    public void setIndex(int index) {
        ANRTrace.enter(5457);
        try {
            this.index = index;
        } finally {
            ANRTrace.exit(5457);
        }
    }

    @Override
    public int hashCode() {
        ANRTrace.enter(5460);
        try {
            return Objects.hash(type, value);
        } finally {
            ANRTrace.exit(5460);
        }
    }
}
