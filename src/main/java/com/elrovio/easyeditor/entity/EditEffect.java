/*
 * Describes one global edit effect by type, a float value, an integer index and an enabled flag.
 * Identity is by type alone: equals and hashCode ignore value, index and enabled, so two effects
 * of one type collide in sets and maps whatever their settings. The copy constructor takes type,
 * value and index, leaving enabled false.
 */
package com.elrovio.easyeditor.entity;

import com.res.ANRTrace;

import java.util.Objects;

public class EditEffect {
    private EditEffectEnum type;

    private float value;
    private int index;
    private boolean enabled = false;

    public EditEffect(EditEffectEnum type) {
        this.type = type;
    }

    /**
     * EditRecord uses this copy to snapshot an effect, so later changes to the source don't reach
     * the record.
     */
    public EditEffect(EditEffect source) {
        this.type = source.getType();
        this.value = source.getValue();
        this.index = source.getIndex();
    }

    public float getValue() {
        ANRTrace.enter(37039);
        try {
            return value;
        } finally {
            ANRTrace.exit(37039);
        }
    }

    /**
     * Joins the type's id, an underscore and the index; for example id 3 with index 2 gives "3_2",
     * so the key changes with the index even though equality does not.
     */
    public String getKey() {
        ANRTrace.enter(37048);
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(type.getId());
            sb.append("_");
            sb.append(index);
            return sb.toString();
        } finally {
            ANRTrace.exit(37048);
        }
    }

    public EditEffectEnum getType() {
        ANRTrace.enter(37041);
        try {
            return type;
        } finally {
            ANRTrace.exit(37041);
        }
    }

    public int getIndex() {
        ANRTrace.enter(37042);
        try {
            return index;
        } finally {
            ANRTrace.exit(37042);
        }
    }

    public boolean isEnabled() {
        ANRTrace.enter(37045);
        try {
            return enabled;
        } finally {
            ANRTrace.exit(37045);
        }
    }

    @Override
    public boolean equals(Object o) {
        ANRTrace.enter(37047);
        try {
            if (this == o) return true;
            if (!(o instanceof EditEffect)) return false;
            EditEffect that = (EditEffect) o;
            // Two effects of the same type but with different values are equal here; EditState
            // compares value and index itself where those matter.
            return type == that.type;
        } finally {
            ANRTrace.exit(37047);
        }
    }

    public void setValue(float value) {
        ANRTrace.enter(37040);
        try {
            this.value = value;
        } finally {
            ANRTrace.exit(37040);
        }
    }

    public void setType(EditEffectEnum type) {
        ANRTrace.enter(37044);
        try {
            this.type = type;
        } finally {
            ANRTrace.exit(37044);
        }
    }

    public void setEnabled(boolean enabled) {
        ANRTrace.enter(37046);
        try {
            this.enabled = enabled;
        } finally {
            ANRTrace.exit(37046);
        }
    }

    @Override
    public int hashCode() {
        ANRTrace.enter(37049);
        try {
            return Objects.hash(type);
        } finally {
            ANRTrace.exit(37049);
        }
    }

    public void setIndex(int index) {
        ANRTrace.enter(37043);
        try {
            this.index = index;
        } finally {
            ANRTrace.exit(37043);
        }
    }
}
