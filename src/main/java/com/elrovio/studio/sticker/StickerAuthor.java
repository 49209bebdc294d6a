/*
 * Immutable value holding an optional author name, with value equality: equals and hashCode depend
 * only on name. copy builds a new instance instead of changing this one, and component1 and
 * getAuthorName both return the same field.
 */
package com.elrovio.studio.sticker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.util.Objects;

public final class StickerAuthor {

    @Nullable
    private final String name;

    public StickerAuthor(@Nullable String name) {
        this.name = name;
    }

    /**
     * Bit 0 of mask chooses the current name over the argument. copy$default(a, "x", 1, null)
     * keeps a's name, while mask 0 gives "x". Other bits and marker have no effect.
     */
    public static StickerAuthor copy$default(StickerAuthor author, String name, int mask, Object marker) {
        ANRTrace.enter(21117);
        if ((mask & 1) != 0) {
            name = author.name;
        }
        StickerAuthor copy = author.copy(name);
        ANRTrace.exit(21117);
        return copy;
    }

    @Nullable
    public final String component1() {
        ANRTrace.enter(21115);
        String value = this.name;
        ANRTrace.exit(21115);
        return value;
    }

    @NonNull
    public final StickerAuthor copy(@Nullable String name) {
        ANRTrace.enter(21116);
        StickerAuthor copy = new StickerAuthor(name);
        ANRTrace.exit(21116);
        return copy;
    }

    @Nullable
    public final String getAuthorName() {
        ANRTrace.enter(21114);
        String value = this.name;
        ANRTrace.exit(21114);
        return value;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.enter(21120);
        boolean result;
        if (this != other) {
            if (other instanceof StickerAuthor) {
                StickerAuthor author = (StickerAuthor) other;
                // Objects.equals makes two null names equal.
                result = Objects.equals(name, author.name);
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        ANRTrace.exit(21120);
        return result;
    }

    @Override
    public int hashCode() {
        ANRTrace.enter(21119);
        String value = this.name;
        int hashCode;
        // A null name hashes to 0, which is consistent with equals treating two nulls as equal.
        if (value != null) {
            hashCode = value.hashCode();
        } else {
            hashCode = 0;
        }
        ANRTrace.exit(21119);
        return hashCode;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.enter(21118);
        StringBuilder builder = new StringBuilder();
        builder.append("StickerAuthor(name=");
        // A null name is appended as the text null.
        builder.append(name);
        builder.append(")");
        String text = builder.toString();
        ANRTrace.exit(21118);
        return text;
    }

}
