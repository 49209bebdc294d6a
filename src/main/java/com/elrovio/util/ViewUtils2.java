/*
 * Static helpers for Android views. They change layout params (margins, size, RatioRelativeLayout
 * ratio fields) and reapply them with setLayoutParams, adjust visibility, run alpha and
 * translationY animations, style a substring, find on-screen positions, remove a tagged fragment
 * and count wrapped text lines. A second group are data-binding adapters that forward XML
 * attribute values to custom widgets, running size values through a dp-to-pixel helper first. Many
 * helpers return early on a null view. Each helper that calls ANRTrace.e calls ANRTrace.a with the
 * same number before every return.
 */
package com.elrovio.util;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.ViewBindingAdapters;
import com.elrovio.studio.component.AutoManualPanelComponent;
import com.elrovio.studio.component.ComponentView;
import com.elrovio.studio.component.PaintEraserComponent;
import com.elrovio.widget.CornerImageView;
import com.elrovio.widget.LineSelectView;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.elrovio.widget.part.XSeekCameraTextView;
import com.elrovio.widget.part.XSeekTextView;
import com.renvozo.library.app.util.ResUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;

public class ViewUtils2 {
    /**
     * Only MarginLayoutParams are changed; other params types, or a view with no params yet (null
     * fails instanceof), are left alone. The params are passed back through setLayoutParams
     * because that call is what requests a new layout; changing the field alone would not trigger
     * a relayout.
     */
    @UiThread
    public static void setTopMargin(View view, int margin) {
        ANRTrace.e(20260);
        if (view == null) {
            ANRTrace.a(20260);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = margin;
            view.setLayoutParams(params);
        }
        ANRTrace.a(20260);
    }

    /**
     * Same pattern as setTopMargin, for the bottom margin.
     */
    @UiThread
    public static void setBottomMargin(View view, int margin) {
        ANRTrace.e(20261);
        if (view == null) {
            ANRTrace.a(20261);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = margin;
            view.setLayoutParams(params);
        }
        ANRTrace.a(20261);
    }

    /**
     * Sets the absolute left side, not the start side, using the same MarginLayoutParams rule as
     * setTopMargin.
     */
    @UiThread
    public static void setLeftMargin(View view, int margin) {
        ANRTrace.e(20262);
        if (view == null) {
            ANRTrace.a(20262);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = margin;
            view.setLayoutParams(params);
        }
        ANRTrace.a(20262);
    }

    /**
     * Right-side counterpart of setLeftMargin.
     */
    @UiThread
    public static void setRightMargin(View view, int margin) {
        ANRTrace.e(20264);
        if (view == null) {
            ANRTrace.a(20264);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).rightMargin = margin;
            view.setLayoutParams(params);
        }
        ANRTrace.a(20264);
    }

    /**
     * Unlike the margin setters, this accepts any LayoutParams type. width is either a pixel size
     * or a constant such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), and a view with no params yet
     * is left unchanged.
     */
    @UiThread
    public static void setViewWidth(View view, int width) {
        ANRTrace.e(20259);
        if (view == null) {
            ANRTrace.a(20259);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            view.setLayoutParams(params);
        }
        ANRTrace.a(20259);
    }

    /**
     * Height counterpart of setViewWidth, with the same null-params rule.
     */
    @UiThread
    public static void setViewHeight(View view, int height) {
        ANRTrace.e(20258);
        if (view == null) {
            ANRTrace.a(20258);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
        ANRTrace.a(20258);
    }

    /** Same as {@link #setViewHeight}. */
    public static void setHeight(View view, int height) {
        setViewHeight(view, height);
    }

    /** Same as {@link #setViewWidth}. */
    public static void setWidth(View view, int width) {
        setViewWidth(view, width);
    }

    /**
     * Precondition: any parent must be a ViewGroup, since getParent's result is cast without a
     * check. A detached view has a null parent and is skipped.
     */
    public static void removeFromParent(View view) {
        ANRTrace.e(20257);
        if (view == null) {
            ANRTrace.a(20257);
            return;
        }
        ViewGroup parentView = (ViewGroup) view.getParent();
        if (parentView != null) {
            parentView.removeView(view);
        }
        ANRTrace.a(20257);
    }

    /**
     * Unlike the setters, view must not be null here. Returns 0 both for a real 0 margin and for
     * params without margins, so callers can't tell those cases apart.
     */
    public static int getLeftMargin(View view) {
        ANRTrace.e(20263);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            int leftMargin = ((ViewGroup.MarginLayoutParams) params).leftMargin;
            ANRTrace.a(20263);
            return leftMargin;
        }
        ANRTrace.a(20263);
        return 0;
    }

    /**
     * Writes one field of RatioRelativeLayout.LayoutParams and reapplies the params. Views whose
     * params are any other type are ignored; the edge setters take floats, while setRatioWidth and
     * setRatioHeight take ints.
     */
    public static void setRatioRight(View view, float ratioRight) {
        ANRTrace.e(20265);
        if (view == null) {
            ANRTrace.a(20265);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof RatioRelativeLayout.LayoutParams) {
            ((RatioRelativeLayout.LayoutParams) params).ratioRight = ratioRight;
            view.setLayoutParams(params);
        }
        ANRTrace.a(20265);
    }

    /**
     * ratioHeight is an int field, unlike the float edge fields; same no-op rule for other params
     * types.
     */
    public static void setRatioHeight(View view, int ratioHeight) {
        ANRTrace.e(20266);
        if (view == null) {
            ANRTrace.a(20266);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof RatioRelativeLayout.LayoutParams) {
            ((RatioRelativeLayout.LayoutParams) params).ratioHeight = ratioHeight;
            view.setLayoutParams(params);
        }
        ANRTrace.a(20266);
    }

    /**
     * Width counterpart of setRatioHeight, also an int.
     */
    public static void setRatioWidth(View view, int ratioWidth) {
        ANRTrace.e(20267);
        if (view == null) {
            ANRTrace.a(20267);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof RatioRelativeLayout.LayoutParams) {
            ((RatioRelativeLayout.LayoutParams) params).ratioWidth = ratioWidth;
            view.setLayoutParams(params);
        }
        ANRTrace.a(20267);
    }

    /**
     * Float edge field, like setRatioRight.
     */
    public static void setRatioLeft(View view, float ratioLeft) {
        ANRTrace.e(20268);
        if (view == null) {
            ANRTrace.a(20268);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof RatioRelativeLayout.LayoutParams) {
            ((RatioRelativeLayout.LayoutParams) params).ratioLeft = ratioLeft;
            view.setLayoutParams(params);
        }
        ANRTrace.a(20268);
    }

    /**
     * Float edge field; only RatioRelativeLayout children are affected.
     */
    public static void setRatioTop(View view, float ratioTop) {
        ANRTrace.e(20269);
        if (view == null) {
            ANRTrace.a(20269);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof RatioRelativeLayout.LayoutParams) {
            ((RatioRelativeLayout.LayoutParams) params).ratioTop = ratioTop;
            view.setLayoutParams(params);
        }
        ANRTrace.a(20269);
    }

    /**
     * Float edge field; the view must already carry RatioRelativeLayout params.
     */
    public static void setRatioBottom(View view, float ratioBottom) {
        ANRTrace.e(20270);
        if (view == null) {
            ANRTrace.a(20270);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof RatioRelativeLayout.LayoutParams) {
            ((RatioRelativeLayout.LayoutParams) params).ratioBottom = ratioBottom;
            view.setLayoutParams(params);
        }
        ANRTrace.a(20270);
    }

    /**
     * Only the first occurrence is styled, found with indexOf on the plain text; when the
     * substring is missing (start -1) the text is left untouched, and a null substring throws from
     * indexOf.
     */
    public static void highlightSubstring(SpannableString text, String substring, int color) {
        ANRTrace.e(20271);
        int start = text.toString().indexOf(substring);

        // 设置高亮颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        if (start >= 0) {
            // Both spans cover the same range: text "Save now" with substring "now" gives start 5
            // and end 8. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge from
            // taking the style.
            text.setSpan(colorSpan, start, start + substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.BOLD), start, start + substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ANRTrace.a(20271);
    }

    /**
     * Returns a new styled SpannableString built from text. color is an ARGB int, as
     * ForegroundColorSpan expects.
     */
    public static SpannableString createHighlightedText(String text, String substring, int color) {
        ANRTrace.e(20272);
        SpannableString styledText = new SpannableString(text);
        highlightSubstring(styledText, substring, color);
        ANRTrace.a(20272);
        return styledText;
    }

    /**
     * Makes an INVISIBLE or GONE view VISIBLE; a view that is already VISIBLE is not touched.
     */
    public static void show(View view) {
        ANRTrace.e(20273);
        if (view == null) {
            ANRTrace.a(20273);
            return;
        }

        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        ANRTrace.a(20273);
    }

    /**
     * Only a VISIBLE view changes, and it becomes GONE. An INVISIBLE view stays INVISIBLE, so hide
     * does not turn the result of setInvisible into GONE.
     */
    public static void hide(View view) {
        ANRTrace.e(20274);
        if (view == null) {
            ANRTrace.a(20274);
            return;
        }
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
        ANRTrace.a(20274);
    }

    /**
     * Also acts only on VISIBLE views, so a GONE view stays GONE and keeps taking no layout space.
     */
    public static void setInvisible(View view) {
        ANRTrace.e(20275);
        if (view == null) {
            ANRTrace.a(20275);
            return;
        }
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
        ANRTrace.a(20275);
    }

    /**
     * visibility should be View.VISIBLE, INVISIBLE or GONE; the call is skipped when the view
     * already has that value.
     */
    public static void setVisibilityIfChanged(View view, int visibility) {
        ANRTrace.e(20276);
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
        ANRTrace.a(20276);
    }

    /**
     * Unlike show and hide, this always calls setVisibility, and false maps to GONE, never
     * INVISIBLE.
     */
    public static void setVisible(View view, boolean isVisible) {
        ANRTrace.e(20277);
        if (view == null) {
            ANRTrace.a(20277);
            return;
        }
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        ANRTrace.a(20277);
    }

    /**
     * view must not be null. A disabled view is dimmed to alpha 0.3 and made non-clickable as well
     * as disabled; enabling always resets alpha to 1, overwriting alpha left by fadeOut.
     */
    public static void setViewEnabled(View view, boolean enabled) {
        ANRTrace.e(20278);
        if (enabled) {
            view.setAlpha(1F);
            view.setEnabled(true);
            view.setClickable(true);
        } else {
            view.setAlpha(0.3f);
            view.setEnabled(false);
            view.setClickable(false);
        }
        ANRTrace.a(20278);
    }

    /**
     * Cancelling first stops whatever the view's animator is running, including a translateY,
     * which then stays where it stopped. At alpha 0 the view keeps its visibility and layout space
     * and can still receive touches.
     */
    public static void fadeOut(View view, long duration) {
        ANRTrace.e(20279);
        if (view == null) {
            ANRTrace.a(20279);
            return;
        }
        view.animate().cancel();
        view.animate().setDuration(duration).alpha(0F).start();
        ANRTrace.a(20279);
    }

    /**
     * Animates from the current alpha to 1 over duration ms. It does not change visibility, so a
     * GONE view stays GONE.
     */
    public static void fadeIn(View view, long duration) {
        ANRTrace.e(20280);
        if (view == null) {
            ANRTrace.a(20280);
            return;
        }
        view.animate().cancel();
        view.animate().setDuration(duration).alpha(1F).start();
        ANRTrace.a(20280);
    }

    /** Same as {@link #fadeOut}. */
    public static void hideAnimated(View view, long duration) {
        fadeOut(view, duration);
    }

    /** Same as {@link #fadeIn}. */
    public static void showAnimated(View view, long duration) {
        fadeIn(view, duration);
    }

    /** Slides the view up by offset pixels (down for a negative offset); 0 slides it back. */
    public static void animateOffset(View view, int offset, long duration) {
        // Negative translationY moves up, so offset 40 becomes translationY -40.
        translateY(view, -offset, duration);
    }

    /**
     * translationY is in pixels relative to the laid-out position, and the animation ends at that
     * absolute value; repeated calls with 40 end at 40, not 80.
     */
    public static void translateY(View view, int translationY, long duration) {
        ANRTrace.e(20281);
        if (view == null) {
            ANRTrace.a(20281);
            return;
        }
        view.animate().cancel();
        view.animate().setDuration(duration).translationY(translationY).start();
        ANRTrace.a(20281);
    }

    /**
     * fragmentManager must not be null. commitAllowingStateLoss also runs after the host has saved
     * its state, where commit would throw, but then the removal is not kept in the saved state;
     * the transaction runs later, so the fragment can still be found until it executes.
     */
    public static void removeFragmentByTag(FragmentManager fragmentManager, String tag) {
        ANRTrace.e(20282);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
        ANRTrace.a(20282);
    }

    /**
     * Returns a new {x, y} array in screen pixels, or null for a null view, so callers must check
     * before indexing.
     */
    public static int[] getLocationOnScreen(View view) {
        ANRTrace.e(20283);
        if (view == null) {
            ANRTrace.a(20283);
            return null;
        }
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        ANRTrace.a(20283);
        return locations;
    }

    /**
     * A destroyed or finishing activity counts as not alive, so an activity that has started
     * finishing but is still on screen gives false.
     */
    public static boolean isActivityAlive(Activity activity) {
        ANRTrace.e(20284);
        boolean alive = activity != null && !activity.isDestroyed() && !activity.isFinishing();
        ANRTrace.a(20284);
        return alive;
    }

    // ########################### BindingAdapters ########################################

    @BindingAdapter("bindFragment")
    public static void bindComponentFragment(ComponentView view, Fragment fragment) {
        ANRTrace.e(20285);
        // The fragment from the bindFragment attribute is forwarded unchanged to the component
        // view.
        view.bindFragment(fragment);
        ANRTrace.a(20285);
    }

    /**
     * All three bindXSeek adapters share one attribute name. Data binding picks one by the target
     * view's class, so each XSeek view type needs its own overload.
     */
    @BindingAdapter("bindXSeek")
    public static void bindXSeekBubble(XSeekBubbleView view, XSeekBar xSeekBar){
        ANRTrace.e(20286);
        view.bindSeekBar(xSeekBar);
        ANRTrace.a(20286);
    }

    @BindingAdapter("bindXSeek")
    public static void bindXSeekText(XSeekTextView view, XSeekBar xSeekBar){
        ANRTrace.e(20287);
        view.bindSeekBar(xSeekBar);
        ANRTrace.a(20287);
    }

    @BindingAdapter("bindXSeek")
    public static void bindXSeekCameraText(XSeekCameraTextView view, XSeekBar xSeekBar){
        ANRTrace.e(20288);
        view.bindSeekBar(xSeekBar);
        ANRTrace.a(20288);
    }

    /**
     * The dp value from the attribute goes through ViewBindingAdapters.dpToPx before it reaches
     * the view; the other corner adapters do the same.
     */
    @BindingAdapter("cornerTopLeft")
    public static void setCornerTopLeft(CornerImageView view, float dp) {
        ANRTrace.e(20289);
        view.setTopLeftRadius(ViewBindingAdapters.dpToPx(dp));
        ANRTrace.a(20289);
    }

    @BindingAdapter("cornerTopRight")
    public static void setCornerTopRight(CornerImageView view, float dp) {
        ANRTrace.e(20290);
        view.setTopRightRadius(ViewBindingAdapters.dpToPx(dp));
        ANRTrace.a(20290);
    }

    @BindingAdapter("cornerBottomRight")
    public static void setCornerBottomRight(CornerImageView view, float dp) {
        ANRTrace.e(20291);
        view.setBottomRightRadius(ViewBindingAdapters.dpToPx(dp));
        ANRTrace.a(20291);
    }

    @BindingAdapter("cornerBottomLeft")
    public static void setCornerBottomLeft(CornerImageView view, float dp) {
        ANRTrace.e(20292);
        view.setBottomLeftRadius(ViewBindingAdapters.dpToPx(dp));
        ANRTrace.a(20292);
    }

    /**
     * Converts once and passes the same value as all four arguments of setRadii.
     */
    @BindingAdapter("corner")
    public static void setCornerRadius(CornerImageView view, float dp) {
        ANRTrace.e(20293);
        float usDp = ViewBindingAdapters.dpToPx(dp);
        view.setRadii(usDp, usDp, usDp, usDp);
        ANRTrace.a(20293);
    }

    /**
     * Hands the bound activity to the component view.
     */
    @BindingAdapter("bindActivity")
    public static void bindComponentActivity(ComponentView view, FragmentActivity activity) {
        ANRTrace.e(20294);
        view.bindActivity(activity);
        ANRTrace.a(20294);
    }

    /**
     * The isManual value goes straight to setManualPanel.
     */
    @BindingAdapter("isManual")
    public static void bindManualMode(AutoManualPanelComponent view, boolean isManual){
        ANRTrace.e(20295);
        view.setManualPanel(isManual);
        ANRTrace.a(20295);
    }

    /**
     * Gives the LineSelectView the RecyclerView bound in the layout.
     */
    @BindingAdapter("bindRecyclerView")
    public static void bindRecyclerView(LineSelectView view, RecyclerView recyclerView){
        ANRTrace.e(20296);
        view.setRecyclerView(recyclerView);
        ANRTrace.a(20296);
    }

    /**
     * Maps an adapter position to a child index by subtracting the first visible position, because
     * getChildAt only indexes attached children: position 12 with first visible 10 reads child 2.
     * The layout manager must be a LinearLayoutManager or a subclass, or the cast throws. An
     * off-screen position yields an out-of-range index, getChildAt returns null, and location2 (at
     * least two slots) is left unchanged.
     */
    public static void getItemLocationOnScreen(RecyclerView recyclerView,int position,int[] location2){
        ANRTrace.e(20297);
        RecyclerView.LayoutManager layoutManager=recyclerView.getLayoutManager();
        //获取position对应的可见子view
        View topView=recyclerView.getChildAt(position-((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition());
        if(topView==null){
            ANRTrace.a(20297);
            return;
        }
        topView.getLocationOnScreen(location2);//获取在屏幕上的绝对坐标
        ANRTrace.a(20297);
    }

    /**
     * The disableEraser value is passed as-is to setIconsVisible.
     */
    @BindingAdapter("disableEraser")
    public static void setDisableEraser(PaintEraserComponent component, boolean disableEraser){
        ANRTrace.e(20298);
        component.setIconsVisible(disableEraser);
        ANRTrace.a(20298);
    }

    /**
     * With requireAll = false, the adapter also runs when only some of the three attributes are
     * set, and missing ones arrive as 0 and 0f. The sizes pass through DeviceUtils.dpToPx and go
     * to setEraserParams min first, the reverse of this method's parameter order.
     */
    @BindingAdapter(value = {"eraserDefaultProgress", "eraserMaxSize", "eraserMinSize"}, requireAll = false)
    public static void bindEraserSizes(PaintEraserComponent component, int progress, float maxSizeDp, float minSizeDp) {
        ANRTrace.e(20299);
        component.setEraserParams(progress, DeviceUtils.dpToPx(minSizeDp), DeviceUtils.dpToPx(maxSizeDp));
        ANRTrace.a(20299);
    }

    /**
     * Same defaults and min-before-max order as bindEraserSizes, but the values go to
     * setPaintParams.
     */
    @BindingAdapter(value = {"paintDefaultProgress", "paintMaxSize", "paintMinSize"}, requireAll = false)
    public static void bindPaintEraserSizes(PaintEraserComponent component, int progress, float maxSizeDp, float minSizeDp) {
        ANRTrace.e(20300);
        component.setPaintParams(progress, DeviceUtils.dpToPx(minSizeDp), DeviceUtils.dpToPx(maxSizeDp));
        ANRTrace.a(20300);
    }

    /**
     * Lays the text out in a StaticLayout at width pixels and returns its line count. includepad
     * true adds font padding above and below the text, which does not change the count.
     */
    public static int measureTextLines(String text, float sizeDp, int width) {
        ANRTrace.e(20301);
        TextPaint mPaint = new TextPaint(); // 注意不要new Paint();
        // COMPLEX_UNIT_PX makes applyDimension return the value unchanged, so sizeDp is used as a
        // pixel size: 14 gives 14 px text, not 14 dp.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, sizeDp, ResUtils.getDisplayMetrics()));
        StaticLayout layout = new StaticLayout(text, mPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
        int lines = layout.getLineCount();
        ANRTrace.a(20301);
        return lines;
    }

}
