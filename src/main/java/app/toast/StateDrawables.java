/*
 * Wraps a pair of drawables into a StateListDrawable that switches on one view state: pressed,
 * checked or selected. Each state has two builders. One takes drawable resource ids and resolves
 * them through the application context. The other takes drawables that are already built. Both
 * register the same two entries, the state first and its negation second. The background adapters
 * in ViewBindingAdapters call these builders.
 */
package app.toast;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import app.core.context.AppContext;

import com.res.ANRTrace;

public class StateDrawables {

    /**
     * 创建按下，抬起 DrawableState
     *
     * @param unPressedResId dis down 状态
     * @param pressedResId   down 状态
     * @return StateListDrawable
     */
    public static StateListDrawable createPressedDrawableFromIds(int unPressedResId, int pressedResId) {
        ANRTrace.e(61980);
        StateListDrawable drawable = new StateListDrawable();
        // Both ids are resolved through the application context's Resources with the theme-less
        // getDrawable(int), so no activity theme is applied to them. An unknown id throws
        // Resources.NotFoundException before anything is added.
        Drawable unPressed = AppContext.getContext().getResources().getDrawable(unPressedResId);
        Drawable pressed = AppContext.getContext().getResources().getDrawable(pressedResId);
        // The positive state must be added first because StateListDrawable picks the first entry
        // whose spec matches. The second entry, with the negated attribute, matches whenever the
        // state is off, so one of the two entries always applies.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{-android.R.attr.state_pressed}, unPressed);
        ANRTrace.a(61980);
        return drawable;
    }

    /**
     * 创建按下，抬起 DrawableState
     *
     * @param unPressedDrawable dis down 状态
     * @param pressedDrawable   down 状态
     * @return StateListDrawable
     */
    public static StateListDrawable createPressedDrawable(Drawable unPressedDrawable, Drawable pressedDrawable) {
        ANRTrace.e(61981);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        drawable.addState(new int[]{-android.R.attr.state_pressed}, unPressedDrawable);
        ANRTrace.a(61981);
        return drawable;
    }

    /**
     * 创建已选定，未选定 DrawableState
     *
     * @param unCheckedResId 未选定状态
     * @param checkedResId   选定状态
     * @return StateListDrawable
     */
    public static StateListDrawable createCheckedDrawableFromIds(int unCheckedResId, int checkedResId) {
        ANRTrace.e(61982);
        StateListDrawable drawable = new StateListDrawable();
        // Same lookup as the pressed builder: both drawables are loaded before either one is
        // added.
        Drawable unChecked = AppContext.getContext().getResources().getDrawable(unCheckedResId);
        Drawable checked = AppContext.getContext().getResources().getDrawable(checkedResId);
        // The checked entry only appears on views that put state_checked into their drawable
        // state. On any other view the negated entry matches, so the unchecked drawable stays.
        drawable.addState(new int[]{android.R.attr.state_checked}, checked);
        drawable.addState(new int[]{-android.R.attr.state_checked}, unChecked);
        ANRTrace.a(61982);
        return drawable;
    }

    /**
     * 创建已选定，未选定 DrawableState
     *
     * @param unCheckedDrawable 未选定状态
     * @param checkedDrawable   选定状态
     * @return StateListDrawable
     */
    public static StateListDrawable createCheckedDrawable(Drawable unCheckedDrawable, Drawable checkedDrawable) {
        ANRTrace.e(61983);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        drawable.addState(new int[]{-android.R.attr.state_checked}, unCheckedDrawable);
        ANRTrace.a(61983);
        return drawable;
    }

    /**
     * 创建选中，未选中 DrawableState
     *
     * @param unSelectedResId 未选中状态
     * @param selectedResId   选中状态
     * @return StateListDrawable
     */
    public static StateListDrawable createSelectedDrawableFromIds(int unSelectedResId, int selectedResId) {
        ANRTrace.e(61984);
        StateListDrawable drawable = new StateListDrawable();
        Drawable unSelected = AppContext.getContext().getResources().getDrawable(unSelectedResId);
        Drawable selected = AppContext.getContext().getResources().getDrawable(selectedResId);
        // Selected state comes from View.setSelected, which every View has, so this pair can
        // switch on plain views too.
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{-android.R.attr.state_selected}, unSelected);
        ANRTrace.a(61984);
        return drawable;
    }

    /**
     * 创建选中，未选中 DrawableState
     *
     * @param unSelectedDrawable 未选中状态
     * @param selectedDrawable   选中状态
     * @return StateListDrawable
     */
    public static StateListDrawable createSelectedDrawable(Drawable unSelectedDrawable, Drawable selectedDrawable) {
        ANRTrace.e(61985);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        drawable.addState(new int[]{-android.R.attr.state_selected}, unSelectedDrawable);
        ANRTrace.a(61985);
        return drawable;
    }
}
