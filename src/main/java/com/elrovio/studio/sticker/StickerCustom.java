/*
 * Immutable value wrapping one drawable resource id. Equality, hash and string form all derive
 * from that single int. getDrawableRes and getDrawableResValue both return it, and copy makes a
 * new instance.
 */
package com.elrovio.studio.sticker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

public final class StickerCustom {

    private final int drawableRes;

    public StickerCustom(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    /**
     * Bit 0 of mask keeps custom's id. With drawableRes 5, mask 1 returns a copy holding custom's
     * own id, while mask 0 returns one holding 5.
     */
    public static StickerCustom copy$default(StickerCustom custom, int drawableRes, int mask, Object marker) {
        ANRTrace.enter(28948);
        if ((mask & 1) != 0) {
            drawableRes = custom.drawableRes;
        }
        StickerCustom copy = custom.copy(drawableRes);
        ANRTrace.exit(28948);
        return copy;
    }

    public final int getDrawableRes() {
        ANRTrace.enter(28946);
        int value = this.drawableRes;
        ANRTrace.exit(28946);
        return value;
    }

    @NonNull
    public final StickerCustom copy(int drawableRes) {
        ANRTrace.enter(28947);
        StickerCustom copy = new StickerCustom(drawableRes);
        ANRTrace.exit(28947);
        return copy;
    }

    public final int getDrawableResValue() {
        ANRTrace.enter(28945);
        int value = this.drawableRes;
        ANRTrace.exit(28945);
        return value;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.enter(28951);
        boolean result;
        if (this != other) {
            // Breaking out of this labeled block means the ids matched, and control falls through
            // to the true result. A different type or a different id returns false inside the
            // block.
            equal: {
                if (other instanceof StickerCustom) {
                    StickerCustom custom = (StickerCustom) other;
                    if (this.drawableRes == custom.drawableRes) {
                        break equal;
                    }
                }
                result = false;
                ANRTrace.exit(28951);
                return result;
            }
        }
        result = true;
        ANRTrace.exit(28951);
        return result;
    }

    @Override
    public int hashCode() {
        ANRTrace.enter(28950);
        // The id itself is the hash, so equal ids always hash equally.
        int value = this.drawableRes;
        ANRTrace.exit(28950);
        return value;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.enter(28949);
        StringBuilder builder = new StringBuilder();
        builder.append("StickerCustom(drawableRes=");
        builder.append(this.drawableRes);
        builder.append(")");
        String text = builder.toString();
        ANRTrace.exit(28949);
        return text;
    }
}
