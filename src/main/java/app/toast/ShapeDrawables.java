/*
 * Builds GradientDrawable backgrounds from a fill color, a shape kind, an optional stroke sized in
 * dp and optional corner radii. createShapeDrawable and createShape call buildShape with no radii.
 * createCornerShape calls it with one uniform radius. The shape binding adapter in
 * ViewBindingAdapters calls buildShape directly.
 */
package app.toast;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

public final class ShapeDrawables {
    public static final ShapeDrawables INSTANCE;

    /**
     * createShape 的默认参数版本：mask 含 4 时 strokeWidth 取 0，含 8 时 strokeColor 取 0
     */
    public static GradientDrawable createShapeDrawable(ShapeDrawables drawables, int shape, int color, float strokeWidth,
                                                       int strokeColor, int mask, Object marker) {
        ANRTrace.e(61904);
        // Bits 4 and 8 override whatever values were passed in. For example, mask 12 yields a
        // shape with no stroke and stroke color 0.
        if ((mask & 4) != 0) {
            strokeWidth = 0.0F;
        }
        if ((mask & 8) != 0) {
            strokeColor = 0;
        }
        GradientDrawable drawable = drawables.createShape(shape, color, strokeWidth, strokeColor);
        ANRTrace.a(61904);
        return drawable;
    }

    /**
     * 创建统一圆角的矩形
     *
     * @param color  填充色
     * @param radius 圆角
     */
    @NonNull
    public final GradientDrawable createCornerShape(int color, float radius) {
        ANRTrace.e(61902);
        // Shape 0 is GradientDrawable.RECTANGLE. The radius reaches setCornerRadius unchanged, in
        // pixels, because buildShape converts only the stroke width from dp.
        GradientDrawable drawable = buildShape(0, color, 0.0F, 0, new float[]{radius});
        ANRTrace.a(61902);
        return drawable;
    }

    @NonNull
    public final GradientDrawable createShape(int shape, int color, float strokeWidth, int strokeColor) {
        ANRTrace.e(61903);
        GradientDrawable drawable = buildShape(shape, color, strokeWidth, strokeColor, null);
        ANRTrace.a(61903);
        return drawable;
    }

    /**
     * @param shape       形状
     * @param color       填充色
     * @param strokeWidth 边框宽度（dp），大于0时才设置边框
     * @param strokeColor 边框颜色
     * @param radii       一个值时为统一圆角，否则为四个角的圆角
     */
    @NonNull
    public final GradientDrawable buildShape(int shape, int color, float strokeWidth, int strokeColor, @Nullable float[] radii) {
        ANRTrace.e(61905);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setShape(shape);
        // A width of zero or less skips setStroke, so the drawable has no border. A positive width
        // is converted with ViewBindingAdapters.dpToPx, so 1 dp at density 3 becomes 3 px.
        if (strokeWidth > 0) {
            drawable.setStroke(ViewBindingAdapters.dpToPx(strokeWidth), strokeColor);
        }
        if (radii != null) {
            if (radii.length == 1) {
                drawable.setCornerRadius(radii[0]);
            } else {
                // Any length other than one goes to setCornerRadii, which reads eight values: an x
                // and a y radius for top-left, top-right, bottom-right and bottom-left, in that
                // order.
                drawable.setCornerRadii(radii);
            }
        }
        ANRTrace.a(61905);
        return drawable;
    }

    private ShapeDrawables() {
    }

    static {
        ANRTrace.e(61906);
        INSTANCE = new ShapeDrawables();
        ANRTrace.a(61906);
    }
}
