/*
 * Data-binding adapters that map layout attributes onto views. They cover sizes and margins set
 * through the view's layout params, text paint flags, elevation, text color states, and
 * backgrounds built by ShapeDrawables and StateDrawables. The touch-area adapter posts to the
 * parent view and then registers the enlarged rect in a TouchDelegateGroup on that parent. dpToPx
 * converts dp both for the shape adapter's radii and for ShapeDrawables.buildShape's stroke width.
 * viewSize and viewCornerRadius are plain static helpers with no binding annotation.
 */
package app.toast;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.ViewGroupUtils;

import app.core.context.AppContext;

import com.res.ANRTrace;

import android.annotation.SuppressLint;

public class ViewBindingAdapters {

    @androidx.databinding.BindingAdapter(value = {"android:layout_height"})
    public static void setLayoutHeight(View view, float height) {
        ANRTrace.e(62300);
        // The view must already have layout params, for example after inflation inside a parent.
        // The float is cast to int, so 48.7 becomes 48. Calling setLayoutParams again is what
        // makes the view request a new layout.
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = (int)height;
        view.setLayoutParams(lp);
        ANRTrace.a(62300);
    }

    @androidx.databinding.BindingAdapter(value = {"android:layout_width"})
    public static void setLayoutWidth(View view, float width) {
        ANRTrace.e(62299);
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int)width;
        view.setLayoutParams(lp);
        ANRTrace.a(62299);
    }

    @androidx.databinding.BindingAdapter(value = {"android:layout_marginBottom"})
    public static void setMarginBottom(View view, int marginBottom) {
        ANRTrace.e(62301);
        // The cast needs MarginLayoutParams, as provided by parents such as LinearLayout or
        // FrameLayout; any other params type throws ClassCastException. Margins are in pixels.
        android.view.ViewGroup.MarginLayoutParams lp = ((android.view.ViewGroup.MarginLayoutParams)view.getLayoutParams());
        lp.bottomMargin = marginBottom;
        view.setLayoutParams(lp);
        ANRTrace.a(62301);
    }

    @androidx.databinding.BindingAdapter(value = {"android:layout_marginLeft"})
    public static void setMarginLeft(View view, int marginLeft) {
        ANRTrace.e(62303);
        android.view.ViewGroup.MarginLayoutParams lp = ((android.view.ViewGroup.MarginLayoutParams)view.getLayoutParams());
        lp.leftMargin = marginLeft;
        view.setLayoutParams(lp);
        ANRTrace.a(62303);
    }

    @androidx.databinding.BindingAdapter(value = {"android:layout_marginRight"})
    public static void setMarginRight(View view, int marginRight) {
        ANRTrace.e(62304);
        android.view.ViewGroup.MarginLayoutParams lp = ((android.view.ViewGroup.MarginLayoutParams)view.getLayoutParams());
        lp.rightMargin = marginRight;
        view.setLayoutParams(lp);
        ANRTrace.a(62304);
    }

    @androidx.databinding.BindingAdapter(value = {"android:layout_marginTop"})
    public static void setMarginTop(View view, int marginTop) {
        ANRTrace.e(62302);
        android.view.ViewGroup.MarginLayoutParams lp = ((android.view.ViewGroup.MarginLayoutParams)view.getLayoutParams());
        lp.topMargin = marginTop;
        view.setLayoutParams(lp);
        ANRTrace.a(62302);
    }

    @androidx.databinding.BindingAdapter(value = {"android:layout_margin"})
    public static void setLayoutMargin(View view, int margin) {
        // The same margin, in pixels, on all four sides, as android:layout_margin sets it.
        android.view.ViewGroup.MarginLayoutParams lp = ((android.view.ViewGroup.MarginLayoutParams)view.getLayoutParams());
        lp.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(lp);
    }

    @androidx.databinding.BindingAdapter(value = {"deleteLine"})
    public static void setDeleteLine(TextView view, boolean deleteLine) {
        ANRTrace.e(62296);
        if (deleteLine) {
            // Only adds the strike-through flag; binding false leaves the current paint flags as
            // they are.
            view.setPaintFlags(view.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
        ANRTrace.a(62296);
    }

    @androidx.databinding.BindingAdapter(value = {"underLine"})
    public static void setUnderLine(TextView view, boolean underLine) {
        ANRTrace.e(62297);
        if (underLine) {
            // Same rule as setDeleteLine: false does not clear an underline that is already set.
            view.setPaintFlags(view.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        }
        ANRTrace.a(62297);
    }

    /**
     * radius 大于0时四个角统一圆角，否则分别使用四个角的圆角（dp）
     */
    @androidx.databinding.BindingAdapter(value = {"shape", "solid", "strokeWidth", "strokeColor", "radius",
            "radiusLeftTop", "radiusLeftBottom", "radiusRightTop", "radiusRightBottom"}, requireAll = false)
    public static void setShapeBackground(View view, int shape, int solid, float strokeWidth, int strokeColor, float radius,
                                          float radiusLeftTop, float radiusLeftBottom, float radiusRightTop, float radiusRightBottom) {
        ANRTrace.e(62288);
        float[] radii;
        // With requireAll false, unbound attributes arrive as 0. A missing radius therefore falls
        // to the per-corner branch, and if the corner radii are missing too the corners come out
        // square. For example, radius 4 at density 2 becomes the single value 8 px.
        if (radius > 0.0F) {
            radii = new float[]{dpToPx(radius)};
        } else {
            // The array holds an x and y pair per corner, in setCornerRadii order: top-left,
            // top-right, bottom-right, bottom-left.
            radii = new float[]{dpToPx(radiusLeftTop), dpToPx(radiusLeftTop), dpToPx(radiusRightTop), dpToPx(radiusRightTop),
                    dpToPx(radiusRightBottom), dpToPx(radiusRightBottom), dpToPx(radiusLeftBottom), dpToPx(radiusLeftBottom)};
        }
        // strokeWidth is passed on still in dp, because buildShape converts it itself.
        view.setBackground(ShapeDrawables.INSTANCE.buildShape(shape, solid, strokeWidth, strokeColor, radii));
        ANRTrace.a(62288);
    }

    @androidx.databinding.BindingAdapter(value = {"expend_zone"})
    @SuppressLint("RestrictedApi")
    public static void setExpendZone(View view, int[] zone) {
        ANRTrace.e(62306);
        if (zone != null && zone.length > 0) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                // Posting defers the work to the parent's queue, so the view's rect is read after
                // the pending layout rather than during binding. A null or empty zone, or a parent
                // that is not a ViewGroup, leaves the view unchanged.
                group.post(() -> expandTouchArea(group, view, zone));
            }
        }
        ANRTrace.a(62306);
    }

    @androidx.databinding.BindingAdapter(value = {"unCheckDrawableId", "checkDrawableId"})
    public static void setCheckableBackgroundIds(View view, int unCheckDrawableId, int checkDrawableId) {
        ANRTrace.e(62292);
        view.setBackground(StateDrawables.createCheckedDrawableFromIds(unCheckDrawableId, checkDrawableId));
        ANRTrace.a(62292);
    }

    @androidx.databinding.BindingAdapter(value = {"unCheckDrawable", "checkDrawable"})
    public static void setCheckableBackground(View view, Drawable unCheckDrawable, Drawable checkDrawable) {
        ANRTrace.e(62293);
        view.setBackground(StateDrawables.createCheckedDrawable(unCheckDrawable, checkDrawable));
        ANRTrace.a(62293);
    }

    public static int dpToPx(float dp) {
        ANRTrace.e(62298);
        // Same rounding as DpUtils.toPx but with float input: 1.5 dp at density 3 gives 4.5 + 0.5
        // = 5.
        int px = (int) (dp * AppContext.getContext().getResources().getDisplayMetrics().density + 0.5F);
        ANRTrace.a(62298);
        return px;
    }

    /**
     * 扩大 view 在父布局中的点击区域
     *
     * @param zone 一个值时四边相同，否则依次为水平、垂直扩展量
     */
    static void expandTouchArea(ViewGroup parent, View view, int[] zone) {
        ANRTrace.e(62307);
        TouchDelegate touchDelegate = parent.getTouchDelegate();
        Rect rect = new Rect();
        // Fills rect with the view's bounds in the parent's coordinates, which is the coordinate
        // space a TouchDelegate set on that parent uses.
        ViewGroupUtils.getDescendantRect(parent, view, rect);
        int horizontal = -zone[0];
        int vertical;
        if (zone.length == 1) {
            vertical = zone[0];
        } else {
            vertical = zone[1];
        }
        // Negative insets grow the rect. Zone {10} grows it 10 px on every side; zone {10, 20}
        // grows it 10 px left and right and 20 px top and bottom. Values after the second are
        // ignored.
        rect.inset(horizontal, -vertical);
        TouchDelegate delegate = touchDelegate;
        // A delegate of any other type already on the parent is replaced by a new
        // TouchDelegateGroup. An existing group is kept, so each view expanded on the same parent
        // adds its own rect to it.
        if (!(touchDelegate instanceof TouchDelegateGroup)) {
            delegate = new TouchDelegateGroup(rect, view);
            parent.setTouchDelegate(delegate);
        }
        ((TouchDelegateGroup) delegate).addDelegate(rect, view);
        ANRTrace.a(62307);
    }

    @androidx.databinding.BindingAdapter(value = {"unPressDrawableId", "pressDrawableId"})
    public static void setPressBackgroundIds(View view, int unPressDrawableId, int pressDrawableId) {
        ANRTrace.e(62290);
        view.setBackground(StateDrawables.createPressedDrawableFromIds(unPressDrawableId, pressDrawableId));
        ANRTrace.a(62290);
    }

    @androidx.databinding.BindingAdapter(value = {"unPressDrawable", "pressDrawable"})
    public static void setPressBackground(View view, Drawable unPressDrawable, Drawable pressDrawable) {
        ANRTrace.e(62291);
        view.setBackground(StateDrawables.createPressedDrawable(unPressDrawable, pressDrawable));
        ANRTrace.a(62291);
    }

    @androidx.databinding.BindingAdapter(value = {"unSelectDrawableId", "selectDrawableId"})
    public static void setSelectBackgroundIds(View view, int unSelectDrawableId, int selectDrawableId) {
        ANRTrace.e(62294);
        view.setBackground(StateDrawables.createSelectedDrawableFromIds(unSelectDrawableId, selectDrawableId));
        ANRTrace.a(62294);
    }

    @androidx.databinding.BindingAdapter(value = {"unSelectDrawable", "selectDrawable"})
    public static void setSelectBackground(View view, Drawable unSelectDrawable, Drawable selectDrawable) {
        ANRTrace.e(62295);
        view.setBackground(StateDrawables.createSelectedDrawable(unSelectDrawable, selectDrawable));
        ANRTrace.a(62295);
    }

    @androidx.databinding.BindingAdapter(value = {"android:elevation"})
    public static void setElevation(View view, int elevation) {
        ANRTrace.e(62305);
        if (Build.VERSION.SDK_INT >= 21) {
            // The value is used as pixels; below API 21 the attribute is ignored.
            view.setElevation(elevation);
        }
        ANRTrace.a(62305);
    }

    @androidx.databinding.BindingAdapter(value = {"imageUrl", "placeDrawableId", "errorDrawableId"})
    public static void loadImage(ImageView view, String imageUrl, int placeDrawableId, int errorDrawableId) {
        ANRTrace.e(62287);
        ANRTrace.a(62287);
    }

    @androidx.databinding.BindingAdapter(value = {"textColor", "textColorPress"}, requireAll = false)
    public static void setTextColorStates(TextView view, int textColor, int textColorPress) {
        ANRTrace.e(62289);
        // ColorStateList uses the first spec that matches: pressed, then selected, then the empty
        // spec, which matches every state. textColorPress therefore also shows while the view is
        // selected. An omitted attribute arrives as 0, which is a fully transparent color.
        int[] selectedState = {android.R.attr.state_selected};
        view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, selectedState, new int[0]},
                new int[]{textColorPress, textColorPress, textColor}));
        ANRTrace.a(62289);
    }

    /** Gives the view the same width and height, in pixels. */
    public static void viewSize(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params is left unchanged.
        if (params != null) {
            params.width = size;
            params.height = size;
            view.setLayoutParams(params);
        }
    }

    /** Clips the view to a rounded rectangle with the given corner radius, in pixels. */
    public static void viewCornerRadius(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Reads the view's width and height each time the outline is queried, rather than
                // fixing them when the provider is set. The radius is in pixels.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // A radius of 0 or less turns clipping off, so the view draws unclipped even though the
        // provider is installed.
        view.setClipToOutline(radius > 0);
    }
}
