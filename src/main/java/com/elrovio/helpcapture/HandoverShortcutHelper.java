/*
 * Runs a floating shortcut tab: a container holding an icon and a text label that rests at a
 * screen edge, expands to show the label, and collapses back to a tab after a delay, an outside
 * touch or a drag. show measures the label's full width and waits for the anchor view's layout
 * before applyDockState places the container. onTouch tells taps from drags: a tap expands the
 * collapsed tab or, when already expanded, creates the home-screen shortcut, while a drag
 * collapses the label and alignToSide snaps it to the nearer side on release. Two shared
 * animators, one for container X and one for label width, are reused by expand, collapse and snap,
 * and their callbacks read expandedWidth, cornerRadius and isOnRightEdge.
 */
package com.elrovio.helpcapture;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrovio.autocamera.ShortcutDialog;
import com.elrovio.autocamera.ShortcutErrorDialog;
import com.elrovio.statistics.AnalyticsAgent2;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.shortcut.core.ShortcutHelper;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResSTRING;

import java.util.HashMap;
import java.util.Map;

/**
 * 类说明：自拍模式辅助类
 */
public class HandoverShortcutHelper implements View.OnTouchListener {

    private Context context;
    private FrameLayout container;
    private TextView label;
    private View anchor;

    private int expandedWidth; //展开状态的宽度
    private int screenWidth; //屏幕的宽度
    private int topBound; //视图在屏幕上方可显示的最低位置，即y轴最小值
    private int bottomBound; //视图在屏幕下方可显示的最高位置，即y轴最大值
    private int tabWidth; //边缘标签的宽度
    private int cornerRadius; //圆角半径
    /**
     * Down position and time from ACTION_DOWN; MOVE compares against them for the 5px tap
     * threshold and as the drag offset, and UP uses the time for the 200ms tap test.
     */
    private float touchDownX;
    private float touchDownY;
    private long touchDownTime;
    /**
     * Cleared once the finger moves past 5px and set back to true on every UP or CANCEL, so each
     * gesture starts as a possible tap.
     */
    private boolean isClickPending = true; //当前是否为点击事件
    /**
     * Only alignToSide sets this, so before the first drag it stays false; animateLabelWidth uses
     * it to pick which pair of corners to reshape.
     */
    private boolean isOnRightEdge; //展开时是否面向右边，即容器是否在左边界

    /**
     * Animates a 0..1 fraction rather than a pixel position; animateLayoutX turns it into an X
     * coordinate.
     */
    private android.animation.ValueAnimator slideAnimator; //容器X轴偏移量的动画
    private android.animation.ValueAnimator widthAnimator; //标签文本宽度的动画


    /**
     * cornerRadius is half of tabWidth in dp, so the tab's rounded end is a semicircle. The
     * durations set here can be overridden when an AnimatorSet sets its own.
     */
    public HandoverShortcutHelper(Context context, FrameLayout container, TextView label, View anchor) {
        this.context = context;
        this.container = container;
        this.label = label;
        this.anchor = anchor;
        screenWidth = DeviceUtils.getScreenWidth();
        topBound = DeviceUtils.dip2px(62);
        tabWidth = DeviceUtils.dip2px(37);
        cornerRadius = DeviceUtils.dip2px(37f / 2);

        slideAnimator = new android.animation.ValueAnimator();
        slideAnimator.setDuration(300);
        slideAnimator.addUpdateListener(animation -> animateLayoutX(container, animation));

        widthAnimator = new android.animation.ValueAnimator();
        widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimator.addUpdateListener(animation -> animateLabelWidth(label, container, animation));
        widthAnimator.setDuration(300);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void show(boolean showOnRightEdge) {
        container.setVisibility(View.VISIBLE);
        container.setOnTouchListener(this);

        // UNSPECIFIED width lets the label report its natural text width including padding; this
        // width becomes the target of every expand animation.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
        label.measure(w, h);
        expandedWidth = label.getMeasuredWidth(); //测量展开状态的长度
        //以免anchor还未绘制
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (anchor.getHeight() > 0) { //锚视图绘制完成
                    anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The lower drag limit is the anchor's bottom edge minus 2px.
                    bottomBound = (int) anchor.getY() + anchor.getHeight() - 2;
                    applyDockState(showOnRightEdge);
                }
            }
        });
    }

    /**
     * 变更停靠状态
     *
     * @param onRightEdge 为true时在右边界展开显示并延迟收起，否则只显示右边界的边缘标签
     */
    private void applyDockState(boolean onRightEdge) {
        // Skips placement if the label measured zero width or the anchor bound is not yet known.
        if (expandedWidth <= 0 || bottomBound <= 0) return;
        // Expanded X leaves the label plus half a tab on screen; collapsed X shows one tab width.
        // Example: screenWidth 1080, expandedWidth 300, tabWidth 74 gives 743 expanded and 1006
        // collapsed.
        container.setX(onRightEdge ? (screenWidth - expandedWidth - tabWidth / 2f) : (screenWidth-tabWidth));
        container.setY(bottomBound - DeviceUtils.dip2px(20) - tabWidth);
        // Radii are top-left, top-right, bottom-right, bottom-left pairs, so only the left corners
        // are rounded and the right side sits flush against the screen edge. Assumes the
        // background is a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) container.getBackground();
        drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius,
                0, 0, 0, 0,
                cornerRadius, cornerRadius});
        if (onRightEdge) {
            // An expanded tab collapses itself after 2 seconds unless a tap removes this callback
            // first.
            container.postDelayed(hideRunnable, 2000);
        } else {
            ViewGroup.LayoutParams lp = label.getLayoutParams();
            // Collapsed tab: label shrinks to cornerRadius, leaving just the rounded end visible.
            lp.width = cornerRadius;
            label.setLayoutParams(lp);
        }
    }

    /**
     * 在外部触摸时需要做的动作
     */
    public void onOutsideTouch(MotionEvent event) {
        // Only an expanded tab with no gesture in progress reacts to outside touches.
        if (label.getWidth() == expandedWidth && isClickPending) {
            int[] pos = new int[2];
            container.getLocationInWindow(pos);
            float l = pos[0];
            float r = l + container.getWidth();
            float t = pos[1];
            float b = t + container.getHeight();
            // Compares the event against the container rectangle in window coordinates and ignores
            // the touch while a width animation is already running.
            if ((event.getX() < l || event.getX() > r || event.getY() < t || event.getY() > b) && !widthAnimator.isRunning()) {
                // Removing the delayed callback before posting makes the collapse run once, now,
                // instead of again after the 2 second delay.
                container.removeCallbacks(hideRunnable);
                container.post(hideRunnable);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final float curX = event.getX();
        final float curY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                touchDownX = curX;
                touchDownY = curY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(curX - touchDownX) > 5 || Math.abs(curY - touchDownY) > 5) {
                    isClickPending = false;
                }
                // An expanded tab is not dragged; only the collapsed one follows the finger.
                if (!isClickPending && label.getWidth() != expandedWidth) { //跟随手指移动
                    float originX = container.getX();
                    float originY = container.getY();
                    originX += (curX - touchDownX);
                    originY += (curY - touchDownY);
                    // Clamps X to [0, screenWidth - tabWidth] and Y to [topBound, bottomBound -
                    // tabWidth] so the tab stays fully on screen between the bounds.
                    if (originX < 0) originX = 0;
                    else if (originX > screenWidth - tabWidth) originX = screenWidth - tabWidth;
                    if (originY < topBound) originY = topBound;
                    else if (originY > bottomBound - tabWidth) originY = bottomBound - tabWidth;
                    container.setX(originX);
                    container.setY(originY);
                    // Shrinks the label to zero during the drag; the running check keeps each MOVE
                    // event from restarting the animation.
                    if (!widthAnimator.isRunning() && label.getWidth() > 0) {
                        //在移动的过程中需要及时收起
                        widthAnimator.setIntValues(label.getWidth(), 0);
                        widthAnimator.start();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Tap means under 200ms, no movement past 5px, and no width animation in progress.
                if (System.currentTimeMillis() - touchDownTime < 200 && isClickPending && !widthAnimator.isRunning()) { //200ms之内算点击事件
                    int curLabelWidth = label.getWidth();
                    container.removeCallbacks(hideRunnable);
                    // A tap on the fully expanded tab creates the shortcut; any other width gets
                    // the expand animation. The click event is logged in both cases.
                    if (curLabelWidth == expandedWidth) { //执行点击逻辑
                        createShortcut(true);
                    } else {
                        AnimatorSet animatorSet = new AnimatorSet();
                        //宽度动画
                        widthAnimator.setIntValues(curLabelWidth, expandedWidth);
                        //位置动画
                        slideAnimator.setFloatValues(0, 1);
                        animatorSet.playTogether(widthAnimator, slideAnimator);
                        animatorSet.setDuration(300);
                        animatorSet.start();
                    }
                    //点击事件统计
                    Map<String, String> map = new HashMap<>(2);
                    map.put("feature", "Handover_Mode");
                    AnalyticsAgent2.logEventInternal("feature_shortcut_clk", map);
                }
                // End of a drag snaps the tab to a side; a tap never reaches this because
                // isClickPending is still true.
                if (!isClickPending && label.getWidth() != expandedWidth) {
                    //拖拽事件，拖拽结束至吸附到边界
                    alignToSide();
                }
                isClickPending = true;
                break;
        }
        // Consuming every event keeps MOVE and UP events coming to this listener.
        return true;
    }

    /**
     * 创建自拍模式快捷方式
     */
    public void createShortcut(boolean isClick) {
        new ShortcutErrorDialog().show();
        // Registers the shortcut with id HELP_SELFIE that opens HelpSelfieActivity.
        ShortcutHelper.createShortcut(context, "HELP_SELFIE", context.getString(ResSTRING.hand_over_model),
                        ResDRAWABLE.miniapp_shortcut_handover_icon, HelpSelfieActivity.class);
        Map<String, String> map = new HashMap<>(2);
        // The trigger entry records whether creation came from tapping the tab or from the popup's
        // try button.
        map.put("触发方式", isClick? "点击":"保存");
        map.put("feature", "Handover_Mode");
        AnalyticsAgent2.logEventInternal("feature_shortcut_creat_suc", map);
    }

    /**
     * 将视图吸附到边界
     */
    public void alignToSide() {
        float curX = container.getX();
        float curY = container.getY();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) label.getLayoutParams();
        View icon = container.findViewById(ResID.iv_shortcut_enter);
        FrameLayout.LayoutParams iconLp = (FrameLayout.LayoutParams) icon.getLayoutParams();
        // The midpoint test picks the nearer side. Example: screenWidth 1080, tabWidth 74 gives
        // 503, so a release at X 600 snaps right.
        if (curX > (screenWidth - tabWidth) / 2f) { //靠近右侧
            //设置容器内图标的位置
            iconLp.gravity = Gravity.LEFT;
            //设置标签为左对齐，同时设置前端到圆心的距离
            lp.leftMargin = cornerRadius;
            lp.rightMargin = 0;
            lp.gravity = Gravity.LEFT;
            //容器在右边，展开时面向左边
            isOnRightEdge = false;
            label.setPadding(DeviceUtils.dip2px(46f / 2), 0, DeviceUtils.dip2px(13f / 2), 0);
        } else {
            iconLp.gravity = Gravity.RIGHT;
            lp.leftMargin = 0;
            lp.rightMargin = cornerRadius;
            lp.gravity = Gravity.RIGHT;
            //容器在左边，展开时面向右边
            isOnRightEdge = true;
            label.setPadding(DeviceUtils.dip2px(13f / 2), 0, DeviceUtils.dip2px(46f / 2), 0);
        }

        //提交布局修改
        icon.setLayoutParams(iconLp);
        label.setLayoutParams(lp);

        //触发宽度变化动画
        widthAnimator.setIntValues(0, cornerRadius);
        widthAnimator.start();
        //触发位置变化动画
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(animation -> animateLayoutXFromDrag(curX, animation));
        anim.setDuration(200);
        anim.start();
    }

    /**
     * 拖拽结束后吸附到边界的偏移量动画
     */
    private void animateLayoutXFromDrag(float curX, ValueAnimator animation) {
        // Already at an edge, nothing moves.
        if (curX == 0 || curX == screenWidth - tabWidth) return;
        if (curX > (screenWidth - tabWidth) / 2f) {
            // Linear interpolation to the edge. Example: curX 600, target 1006, fraction 0.5 gives
            // 803.
            container.setX(curX + (screenWidth - tabWidth - curX) * (float) animation.getAnimatedValue());
        } else {
            container.setX(curX + (0 - curX) * (float) animation.getAnimatedValue());
        }
    }

    public void showPopup() {
        ShortcutDialog dialog = new ShortcutDialog();
        Bundle args = new Bundle();
        args.putString("imgUrl", "https://cdn.example/image/012810d3aee09cce9d767fe5bf75defe.jpg");
        dialog.setArguments(args);
        // The try button dismisses the dialog and creates the shortcut; the result callback logs a
        // close.
        dialog.setClickListener(view -> onPopupTryClick(dialog, view));
        dialog.setResultCallback(HandoverShortcutHelper::trackPopupClose);
        dialog.show();
        Map<String, String> object = new HashMap<>(2);
        object.put("feature", "Handover_Mode");
        AnalyticsAgent2.logEventInternal("feature_shortcut_popup_imp", object);
    }

    private static void trackPopupClose(Boolean confirm) {
        // Logs the close event only when the callback reports true.
        if (confirm) {
            Map<String, String> object = new HashMap<>(2);
            object.put("feature", "Handover_Mode");
            AnalyticsAgent2.logEventInternal("feature_shortcut_popup_close", object);
        }
    }

    private void onPopupTryClick(ShortcutDialog dialog, View btnTry) {
        dialog.dismiss();
        // false marks this creation as coming from the popup rather than a tap.
        createShortcut(false);
        Map<String, String> object = new HashMap<>(2);
        object.put("feature", "Handover_Mode");
        AnalyticsAgent2.logEventInternal("feature_shortcut_popup_try", object);
    }

    /**
     * Kept in a field so removeCallbacks can cancel the same instance that was posted.
     */
    Runnable hideRunnable = () -> playCollapseAnimation();

    /**
     * 收起动画
     */
    private void playCollapseAnimation() {
        // Reverse of the expand: slide fraction 1 to 0 and label width back to cornerRadius,
        // played together for 300ms.
        slideAnimator.setFloatValues(1, 0);
        widthAnimator.setIntValues(expandedWidth, cornerRadius);
        AnimatorSet s = new AnimatorSet();
        s.playTogether(slideAnimator, widthAnimator);
        s.setDuration(300);
        s.start();
    }

    /**
     * 动画：根据持续时间确定容器位置
     */
    private void animateLayoutX(FrameLayout container, ValueAnimator animation) {
        float expandedWidth = this.expandedWidth;
        float halfTabWidth = this.tabWidth / 2f;
        // 左边固定在0
        // 右边从screenWidth-tabWidth移动到screenWidth-tabWidth-(expandedWidth-tabWidth/2)
        if (container.getX() > (screenWidth - tabWidth) / 2f) { //右边
            container.setX(screenWidth - tabWidth - (expandedWidth - halfTabWidth) * (float) animation.getAnimatedValue());
        } else {
            container.setX(0);
        }
    }

    /**
     * 动画：根据持续时间确定标签的宽度
     */
    private void animateLabelWidth(TextView label, FrameLayout container, ValueAnimator animation) {
        // Integer because every caller uses setIntValues; the width is written straight into the
        // label's layout params.
        int width = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams lp = label.getLayoutParams();
        lp.width = width;
        label.setLayoutParams(lp);
        // Corners change only below cornerRadius: the radius is cornerRadius - width, so at width
        // 0 the end is fully round and at cornerRadius it is square. Example: cornerRadius 37,
        // width 10 gives 27.
        if (width < cornerRadius) {
            // When true, top-left and bottom-left vary; otherwise top-right and bottom-right do.
            // The other two corners stay at full radius.
            if (isOnRightEdge) {
                GradientDrawable drawable = (GradientDrawable) container.getBackground();
                //左侧两个圆角随宽度线性减小
                drawable.setCornerRadii(new float[]{cornerRadius * (1 - (float) width / cornerRadius), cornerRadius * (1 - (float) width / cornerRadius),
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        cornerRadius * (1 - (float) width / cornerRadius), cornerRadius * (1 - (float) width / cornerRadius)});
                // The drawable is mutated in place and set again as the background.
                container.setBackground(drawable);
            } else {
                GradientDrawable drawable = (GradientDrawable) container.getBackground();
                drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius,
                        cornerRadius * (1 - (float) width / cornerRadius), cornerRadius * (1 - (float) width / cornerRadius),
                        cornerRadius * (1 - (float) width / cornerRadius), cornerRadius * (1 - (float) width / cornerRadius),
                        cornerRadius, cornerRadius});
                container.setBackground(drawable);
            }
        }
    }
}
