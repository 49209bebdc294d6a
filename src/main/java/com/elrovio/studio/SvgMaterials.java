/*
 * Describes one SVG shape material as an immutable value of icon, drawableId and optional ratio,
 * with value-based equality, hashing and copying. The nested IconMapper, shared through the static
 * mapper, converts between shape type numbers and drawable resource ids. For anything it does not
 * know, it falls back to the rect drawable one way and to TYPE_NONE the other way.
 */
package com.elrovio.studio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * SVG素材 - 数据类型
 */
public final class SvgMaterials {
    /**
     * Shape type numbers accepted by IconMapper.toIconDrawable; any other value, including
     * TYPE_NONE, maps to the rect drawable.
     */
    public static final int TYPE_HEART = 1;
    public static final int TYPE_TRIANGLE = 2;
    public static final int TYPE_OVAL = 3;

    public static final IconMapper mapper;
    public static final int TYPE_NONE = -1;

    private final int icon;
    private final int drawableId;
    @Nullable
    private final String ratio;

    static {
        ANRTrace.e(2278);
        mapper = new IconMapper(null);
        ANRTrace.a(2278);
    }

    @NonNull
    public final SvgMaterials copy(int icon, int drawableId, @Nullable String ratio) {
        ANRTrace.e(2282);
        SvgMaterials copy = new SvgMaterials(icon, drawableId, ratio);
        ANRTrace.a(2282);
        return copy;
    }

    public SvgMaterials(int icon, int drawableId, @Nullable String ratio) {
        this.icon = icon;
        this.drawableId = drawableId;
        this.ratio = ratio;
    }

    /**
     * Bits of mask choose which fields come from materials instead of the arguments: 1 keeps icon,
     * 2 keeps drawableId and 4 keeps ratio, while marker is unused. Mask 5, for example, keeps
     * icon and ratio and takes the given drawableId.
     */
    public static SvgMaterials copyDefault(SvgMaterials materials, int icon, int drawableId, String ratio, int mask, Object marker) {
        ANRTrace.e(2283);
        if ((mask & 1) != 0) {
            icon = materials.icon;
        }

        if ((mask & 2) != 0) {
            drawableId = materials.drawableId;
        }

        if ((mask & 4) != 0) {
            ratio = materials.ratio;
        }

        SvgMaterials copy = materials.copy(icon, drawableId, ratio);
        ANRTrace.a(2283);
        return copy;
    }

    public final int component1() {
        ANRTrace.e(2279);
        int icon = this.icon;
        ANRTrace.a(2279);
        return icon;
    }

    public final int component2() {
        ANRTrace.e(2280);
        int drawableId = this.drawableId;
        ANRTrace.a(2280);
        return drawableId;
    }

    @Nullable
    public final String component3() {
        ANRTrace.e(2281);
        String ratio = this.ratio;
        ANRTrace.a(2281);
        return ratio;
    }

    public final int getDrawableId() {
        ANRTrace.e(2276);
        int drawableId = this.drawableId;
        ANRTrace.a(2276);
        return drawableId;
    }

    public final int getIcon() {
        ANRTrace.e(2275);
        int icon = this.icon;
        ANRTrace.a(2275);
        return icon;
    }

    @Nullable
    public final String getRatio() {
        ANRTrace.e(2277);
        String ratio = this.ratio;
        ANRTrace.a(2277);
        return ratio;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.e(2284);
        String text = "SVGMaterials(icon=" + this.icon + ", drawableId=" + this.drawableId + ", ratio=" + this.ratio + ")";
        ANRTrace.a(2284);
        return text;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(2285);
        int result = this.icon;
        result = result * 31 + this.drawableId;
        String ratio = this.ratio;
        // A null ratio counts as 0: icon 1, drawableId 10 and no ratio give (1*31+10)*31 = 1271.
        result = result * 31 + (ratio != null ? ratio.hashCode() : 0);
        ANRTrace.a(2285);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(2286);
        boolean result;
        if (this != other) {
            if (other instanceof SvgMaterials) {
                SvgMaterials materials = (SvgMaterials) other;
                // ratio is compared null-safely, so two null ratios match; equal objects also hash
                // equally, since both methods use the same three fields.
                result = this.icon == materials.icon && this.drawableId == materials.drawableId && Intrinsics.areEqual(this.ratio, materials.ratio);
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        ANRTrace.a(2286);
        return result;
    }

    public static final class IconMapper {
        public final int toIconDrawable(int type) {
            ANRTrace.e(23245);
            int draw = ResDRAWABLE.ic_rect;
            int iconRes;
            switch (type) {
                case TYPE_HEART:
                    iconRes = ResDRAWABLE.ic_heart;
                    break;
                case TYPE_TRIANGLE:
                    iconRes = ResDRAWABLE.ic_triangle;
                    break;
                case TYPE_OVAL:
                    iconRes = ResDRAWABLE.ic_oval;
                    break;
                case TYPE_NONE:
                default:
                    iconRes = draw;
            }

            ANRTrace.a(23245);
            return iconRes;
        }

        /**
         * Inverse of toIconDrawable for the three shapes: toIconIndex(toIconDrawable(2)) is 2,
         * while any unknown type goes to rect and comes back as -1, the value of TYPE_NONE.
         */
        public final int toIconIndex(int drawableId) {
            ANRTrace.e(23246);
            int index;
            // Java requires these case labels to be distinct compile-time constants, so the
            // ResDRAWABLE ids used here are fixed at compile time and cannot collide.
            switch (drawableId) {
                case ResDRAWABLE.ic_heart:
                    index = 1;
                    break;
                case ResDRAWABLE.ic_triangle:
                    index = 2;
                    break;
                case ResDRAWABLE.ic_oval:
                    index = 3;
                    break;
                case ResDRAWABLE.ic_rect:
                default:
                    index = -1;
            }

            ANRTrace.a(23246);
            return index;
        }

        private IconMapper() {
        }

        /**
         * Delegates to the private constructor; the static mapper is created through it with null,
         * and the argument is ignored.
         */
        public IconMapper(DefaultConstructorMarker marker) {
            this();
        }
    }
}
