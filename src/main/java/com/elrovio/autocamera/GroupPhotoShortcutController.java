/*
 * Runs a floating, draggable shortcut badge on the camera screen: an icon with a text label that
 * expands and collapses, offers to add a home-screen shortcut, and turns the view model's
 * mirroring off while its dialogs are open. setup measures the label, then waits for the anchor
 * view's first layout before placing the badge. After that, onTouch tells taps from drags: a tap
 * expands the collapsed badge, a tap on the expanded badge creates the shortcut, and the badge
 * snaps to the nearer side after a drag. Two shared animators do the work: one sets the label
 * width and one drives the horizontal position. Expand and collapse reuse both, and drags and
 * snaps reuse the width one. Fields such as expandedWidth, bottomLimit, isClick and isIconRight
 * are shared between the touch handler and the animation callbacks, which the nested listener
 * classes forward to the controller's public methods.
 */
package com.elrovio.autocamera;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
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

import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.common.ResultCallback;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.shortcut.core.ShortcutHelper;
import com.res.provider.ResID;
import com.res.provider.ResMIPMAP;
import com.res.provider.ResSTRING;

/**
 * Description: 群体照快捷图标
 */

public class GroupPhotoShortcutController implements View.OnTouchListener  {

    private Context context;
    private FrameLayout container;
    private View contentView;
    private View anchorView;
    private TextView textView;
    private AutoCameraViewModel viewModel;

    /**
     * Pixel values: screenWidth is the shorter screen side, topLimit and bottomLimit bound Y while
     * dragging, expandedWidth is the label's natural width and cornerRadius is half of iconSize.
     * bottomLimit stays 0 until the anchor is laid out, and until then layoutShortcut does
     * nothing.
     */
    private int bottomLimit, topLimit, screenWidth, iconSize, expandedWidth, cornerRadius;
    /**
     * Its update listener sets the badge's X through animateCollapseX. The value runs 0 to 1 when
     * expanding and 1 to 0 when collapsing.
     */
    private ValueAnimator cornerAnimator;
    /**
     * Animates the label width in pixels: to 0 during a drag, to cornerRadius on snap or collapse,
     * and to expandedWidth on a tap. Its isRunning checks keep taps, drags and outside touches
     * from starting a second width change mid-animation.
     */
    private ValueAnimator widthAnimator;

    /**
     * isClick turns false once a move passes 5 px and stays false until the finger lifts. isTry
     * marks that the popup was left through its try button. isIconRight is true when the badge
     * snapped to the left edge with its icon on the right.
     */
    private boolean isClick = true, isTry,isIconRight;
    private long downTime;
    /**
     * View-relative down position, so the drag step keeps the same spot of the badge under the
     * finger.
     */
    private float touchDownX;
    private float touchDownY;

    public GroupPhotoShortcutController(Context context, FrameLayout container, TextView textView, View anchorView, View contentView, AutoCameraViewModel viewModel) {
        this.context = context;
        this.container = container;
        this.textView = textView;
        this.anchorView = anchorView;
        this.contentView = contentView;
        this.viewModel = viewModel;

        // Used as the width for every horizontal clamp and edge position.
        screenWidth = DeviceUtils.getMinScreenSide();
        topLimit = DeviceUtils.dpToPxInt(62);
        iconSize = DeviceUtils.dpToPxInt(37);
        cornerRadius = DeviceUtils.dpToPxInt(18.5f);
        cornerAnimator = new ValueAnimator();
        cornerAnimator.setDuration(300);
        cornerAnimator.addUpdateListener(new CornerAnimatorUpdateListener(this,container));

        widthAnimator = new ValueAnimator();
        widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimator.addUpdateListener(new WidthAnimatorUpdateListener(this,textView,container));
        widthAnimator.setDuration(300);
    }

    /**
     * Collapses the badge. It is posted 2 s after an auto-hide layout, posted at once on an
     * outside touch, and removed when a drag starts.
     */
    Runnable hideRunnable = new HideShortcutTask(this);

    /**
     * With autoHide the badge starts expanded, for example at X = 1080 - 300 - 55.5 = 724.5 for a
     * 1080 px screen, a 300 px label and a 111 px icon. Without autoHide it starts flush right at
     * 1080 - 111 = 969. Y is two icon sizes above bottomLimit.
     */
    private void layoutShortcut(boolean autoHide) {
        if (expandedWidth > 0 && bottomLimit > 0) {

            container.setX(!autoHide ? screenWidth - iconSize : screenWidth - expandedWidth - iconSize / 2f);
            container.setY(bottomLimit - iconSize*2);

            GradientDrawable gr = (GradientDrawable) container.getBackground();
            // Radii go top-left, top-right, bottom-right, bottom-left as x,y pairs. The left
            // corners are round and the right side is square against the right screen edge.
            gr.setCornerRadii(new float[]{cornerRadius,cornerRadius,0,0,0,0,cornerRadius,cornerRadius});
            if (autoHide) {
                container.postDelayed(hideRunnable, 2000);
            } else {
                ViewGroup.LayoutParams lp = textView.getLayoutParams();
                // Starting collapsed, the label is cut to cornerRadius, the same width
                // playCollapse and snapToSide end at.
                lp.width = cornerRadius;
                textView.setLayoutParams(lp);
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public void setup(boolean autoHide) {
        container.setVisibility(View.VISIBLE);
        container.setOnTouchListener(this);
        // An UNSPECIFIED width spec makes the label report its natural width. That width becomes
        // the expanded width, and tap handling compares the live width against it to tell expanded
        // from collapsed.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
        textView.measure(w, h);
        expandedWidth = textView.getMeasuredWidth();
        ViewTreeObserver vto = anchorView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (anchorView.getHeight() > 0) {
                    // A zero height means the anchor is not laid out yet. Removing the listener
                    // makes this one-shot, so later layouts never move the badge back.
                    anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Drags clamp Y to bottomLimit - iconSize, so a badge iconSize tall ends 2 px
                    // above the anchor's top.
                    bottomLimit = (int) anchorView.getY() - 2;
                    // 这时才能拿到anchorView高度, 显示shortcutView
                    layoutShortcut(autoHide);
                }
            }
        });
    }

    
    /**
     * The try button leads to handleTryClick and the result callback to handleClose, which turns
     * mirroring back on unless the try path took over. The cast requires the view model to be a
     * SimpleCameraViewModel.
     */
    public void showPopup() {
        ((SimpleCameraViewModel)viewModel).setMirror(false);

        ShortcutDialog shortcutDialog = new ShortcutDialog();
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl","https://cdn.example/image/group_photo_sample.jpg");
        shortcutDialog.setArguments(bundle);
        shortcutDialog.setClickListener(new PopupShowListener(this, shortcutDialog));
        shortcutDialog.show();
        shortcutDialog.setResultCallback(new PopupDismissListener(this));
        AnalyticsAgent2.logSimpleEvent("group_photo_shortcut_popup_imp");
    }


    private void onPopupDismissed(DialogInterface dialogInterface) {
        ((SimpleCameraViewModel)viewModel).setMirror(true);
    }

    
    /**
     * Mirroring stays off until the shown dialog is dismissed, when ShortcutCreateListener turns
     * it back on. The shortcut is requested under the id GROUP_PHOTO and opens AutoCameraActivity.
     */
    public void createShortcut() {
       ((SimpleCameraViewModel)viewModel).setMirror(false);

        ShortcutErrorDialog dialog = new ShortcutErrorDialog();
        dialog.show();
        dialog.setDismissListener(new ShortcutCreateListener(this));
        ShortcutHelper.createShortcut(context, "GROUP_PHOTO", context.getString(ResSTRING.group_photo_title), ResMIPMAP.ic_shortcut_group_photo, AutoCameraActivity.class);
    }

    
    /**
     * Acts only while the badge is fully expanded and no drag is in progress. The bounds come from
     * getLocationInWindow, so the caller's event coordinates must be window-relative. Removing
     * before posting leaves a single pending hide and also cancels the 2 s auto-hide.
     */
    public void onTouchOutside(MotionEvent motionEvent) {
        if (textView.getWidth() != expandedWidth) {
            return;
        }
        if (isClick) {
            int[] locs = new int[2];
            container.getLocationInWindow(locs);
            float x = locs[0];
            float w = container.getWidth();
            float y = locs[1];
            float h = container.getHeight();
            if (motionEvent.getX() < x || motionEvent.getX() > x + w || motionEvent.getY() < y || motionEvent.getY() > y + h) {
                if (!widthAnimator.isRunning()){
                    container.removeCallbacks(hideRunnable);
                    container.post(hideRunnable);
                }
            }
        }
    }

    /**
     * Reverses the expand: the label shrinks to cornerRadius while the X value runs from 1 to 0.
     * The set's 300 ms duration applies to both animators.
     */
    private void playCollapse() {
        cornerAnimator.setFloatValues(1, 0);
        widthAnimator.setIntValues(expandedWidth, cornerRadius);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(cornerAnimator, widthAnimator);
        set.setDuration(300);
        set.start();
    }

    /**
     * At or below cornerRadius, the edge-side corners get radius cornerRadius minus value. With
     * cornerRadius 55.5 px and value 20 that is 35.5 px. At 0 the badge is fully round, as during
     * a drag, and at cornerRadius those corners are square against the edge. Above cornerRadius
     * the corners are left as they were.
     */
    private void animateWidth(TextView tv, FrameLayout container, ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        lp.width = value;
        tv.setLayoutParams(lp);
        if (value <= cornerRadius) {
            // Icon on the right means the badge sits on the left edge, so the left corners change.
            if(isIconRight){
                GradientDrawable gr = (GradientDrawable) container.getBackground();
                gr.setCornerRadii(new float[]{cornerRadius*(1-(float)value/cornerRadius),
                        cornerRadius*(1-(float)value/cornerRadius), cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius*(1-(float)value/cornerRadius),cornerRadius*(1-(float)value/cornerRadius)});
                container.setBackground(gr);
            }else{
                GradientDrawable gr = (GradientDrawable) container.getBackground();
                gr.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius*(1-(float)value/cornerRadius),
                        cornerRadius*(1-(float)value/cornerRadius), cornerRadius*(1-(float)value/cornerRadius),
                        cornerRadius*(1-(float)value/cornerRadius), cornerRadius, cornerRadius});
                container.setBackground(gr);
            }
        }
    }

    /**
     * On the right half, value 0 puts X at screenWidth - iconSize and value 1 shifts it left by
     * expandedWidth - iconSize/2. With 1080 px, a 111 px icon and a 300 px label, that gives 969
     * at 0 and 724.5 at 1, matching layoutShortcut's expanded X. On the left half, X stays 0 and
     * the label grows rightwards.
     */
    private void animateCollapseX(FrameLayout container, ValueAnimator animation) {
        float width = expandedWidth;
        float collapsedWidth = iconSize / 2f;
        if (container.getX() > (screenWidth - iconSize) / 2f) {
            container.setX(screenWidth - iconSize - (width - collapsedWidth) * ((float) animation.getAnimatedValue()));
        } else {
            container.setX(0);
        }
    }

    
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final float dX = motionEvent.getX();
        final float dY = motionEvent.getY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                touchDownX = dX;
                touchDownY = dY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap is under 200 ms with no move past 5 px. A tap that lands during a width
                // animation is ignored.
                long timeDiff = System.currentTimeMillis() - downTime;
                if (timeDiff < 200 && isClick && !widthAnimator.isRunning()){
                    int width = textView.getWidth();
                    String s = "非展开";
                    // When expanded, the tap adds the shortcut. When collapsed, the badge expands
                    // from its current width while X is driven from 0 to 1.
                    if(width == expandedWidth){
                        s = "展开";
                        createShortcut();
                    }else{
                        AnimatorSet animatorSet = new AnimatorSet();
                        widthAnimator.setIntValues(width,expandedWidth);
                        cornerAnimator.setFloatValues(0,1);
                        animatorSet.playTogether(widthAnimator, cornerAnimator);
                        animatorSet.setDuration(300);
                        animatorSet.start();
                    }
                    // The logged label describes the state before the tap.
                    AnalyticsAgent2.logSingleParamEvent("group_photo_shortcut_clk","icon状态",s);
                }
                // A drag on the expanded badge never moved it, so only a collapsed badge snaps.
                if (!isClick) {
                    // 拖动结束
                    if (textView.getWidth() != expandedWidth) {
                        // 当前是收起状态, 判断贴边
                        snapToSide();
                    }
                }
                // Reset so the next gesture starts as a tap.
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Past 5 px on either axis the gesture becomes a drag until ACTION_UP.
                if (Math.abs(dX - touchDownX) > 5 || Math.abs(dY - touchDownY) > 5) {
                    isClick = false;
                }
                if (!isClick) {
                    // 拖动
                    if (textView.getWidth() == expandedWidth) {
                        // 展开状态下不拖动
                        return true;
                    }
                    float xOffset = container.getX();
                    float yOffset = container.getY();
                    // getX is relative to the badge, which moves every step, so dX - touchDownX is
                    // the finger's offset from its down point on the badge, not the total drag.
                    float nextX = xOffset + (dX - touchDownX);
                    float nextY = yOffset + (dY - touchDownY);
                    // Clamping keeps the badge on screen, e.g. nextX 1000 becomes 969 with a 1080
                    // px width and a 111 px icon.
                    if (nextX < 0) {
                        nextX = 0;
                    } else if (nextX > screenWidth - iconSize) {
                        nextX = screenWidth - iconSize;
                    }

                    if (nextY < topLimit) {
                        nextY = topLimit;
                    } else if (nextY > bottomLimit - iconSize) {
                        nextY = bottomLimit - iconSize;
                    }

                    container.setX(nextX);
                    container.setY(nextY);
                    // On the first drag frames the pending hide is cancelled and the label shrinks
                    // to 0, making the badge round. Once the width is 0, nothing more starts.
                    if (!widthAnimator.isRunning()) {

                        if (textView.getWidth() <= 0) return true;
                        container.removeCallbacks(hideRunnable);
                        widthAnimator.setIntValues(textView.getWidth(), 0);
                        widthAnimator.start();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * A badge already at an edge stays put. Otherwise X moves linearly toward the nearer edge,
     * using the same midpoint as snapToSide: with 1080 px and a 111 px icon the midpoint is 484.5,
     * so startX 700 at value 0.5 gives 834.5.
     */
    private void animateSnapX(float startX, ValueAnimator animation) {
        if (startX == 0 || startX == screenWidth - iconSize) {
            return;
        }
        if (startX > (screenWidth - iconSize) / 2f) {
            container.setX(startX + (screenWidth - iconSize - startX) * (float) (animation.getAnimatedValue()));
        } else {
            container.setX(startX + (0 - startX) * (float) (animation.getAnimatedValue()));
        }
    }

   /**
    * Picks the side from the release X, with the icon facing the screen centre and the label on
    * the edge side. isIconRight records the choice for animateWidth's corner shaping, and the
    * padding is mirrored to match.
    */
   public void snapToSide() {
        float x = container.getX();
        float y = container.getY();
        FrameLayout.LayoutParams textLayoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        View iconView = container.findViewById(ResID.iv_shortcut_enter);
        FrameLayout.LayoutParams iconLayoutParams = (FrameLayout.LayoutParams) iconView.getLayoutParams();
       if (x > (screenWidth - iconSize) / 2f) {
           iconLayoutParams.gravity = Gravity.LEFT;
           textLayoutParams.leftMargin = cornerRadius;
           textLayoutParams.rightMargin = 0;
           textLayoutParams.gravity = Gravity.LEFT;
           isIconRight = false;
           textView.setPadding(DeviceUtils.dpToPxInt(21.5f),0,DeviceUtils.dpToPxInt(6.5f),0);
       } else {
           iconLayoutParams.gravity = Gravity.RIGHT;
           textLayoutParams.leftMargin = 0;
           textLayoutParams.rightMargin = cornerRadius;
           textLayoutParams.gravity = Gravity.RIGHT;
           isIconRight = true;
           textView.setPadding(DeviceUtils.dpToPxInt(6.5f),0,DeviceUtils.dpToPxInt(21.5f),0);
       }
       iconView.setLayoutParams(iconLayoutParams);
       textView.setLayoutParams(textLayoutParams);

        // Grows the label from 0 back to cornerRadius, squaring the edge-side corners. Meanwhile a
        // separate 200 ms animator slides the badge from its release X to the edge.
        widthAnimator.setIntValues(0, cornerRadius);
        widthAnimator.start();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new SnapAnimatorUpdateListener(this, x));
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Public entry points for the nested listener classes, which hold only a controller reference.
     */
    public void onDialogDismiss(DialogInterface dialogInterface) {
        onPopupDismissed(dialogInterface);
    }

    public void onCollapseXUpdate(FrameLayout container, ValueAnimator animation) {
        animateCollapseX(container, animation);
    }

    public void onWidthUpdate(TextView tv, FrameLayout container, ValueAnimator animation) {
        animateWidth(tv, container, animation);
    }

    public void collapse() {
        playCollapse();
    }

    
    public void onSnapXUpdate(float startX, ValueAnimator animation) {
        animateSnapX(startX, animation);
    }

    public void onTryClick(ShortcutDialog shortcutDialog, View v) {
        handleTryClick(shortcutDialog, v);
    }

    public void onCloseClick(Boolean isTagClick) {
        handleClose(isTagClick);
    }

    /**
     * isTry is set before dismissing, so if the popup then reports closing, handleClose leaves
     * mirroring off for createShortcut's dialog, whose dismissal restores it.
     */
    private void handleTryClick(ShortcutDialog shortcutDialog, View v) {
        isTry = true;
        shortcutDialog.dismiss();
        createShortcut();
        AnalyticsAgent2.logSimpleEvent("group_photo_shortcut_popup_try");
    }

    /**
     * isTry is cleared on every close so the next popup starts fresh. The close event is logged
     * only when the callback reports true.
     */
    private void handleClose(Boolean isTagClick){
        if (!isTry){
            ((SimpleCameraViewModel)viewModel).setMirror(true);
        }
        isTry = false;
        if (isTagClick){
            AnalyticsAgent2.logSimpleEvent("group_photo_shortcut_popup_close");
        }
    }


    /** Moves the shortcut along with the corner animation. */
    private static final class CornerAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final GroupPhotoShortcutController controller;
        private final FrameLayout container;

        CornerAnimatorUpdateListener(GroupPhotoShortcutController controller, FrameLayout container) {
            this.controller = controller;
            this.container = container;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            controller.onCollapseXUpdate(container, animation);
        }
    }

    /** Sizes the text and shapes the corners with the width animation. */
    private static final class WidthAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final GroupPhotoShortcutController controller;
        private final TextView textView;
        private final FrameLayout container;

        WidthAnimatorUpdateListener(GroupPhotoShortcutController controller, TextView textView, FrameLayout container) {
            this.controller = controller;
            this.textView = textView;
            this.container = container;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            controller.onWidthUpdate(textView, container, animation);
        }
    }

    /** Collapses the expanded shortcut. */
    private static final class HideShortcutTask implements Runnable {
        private final GroupPhotoShortcutController controller;

        HideShortcutTask(GroupPhotoShortcutController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            controller.collapse();
        }
    }

    /** The popup's try button: closes the popup and creates the shortcut. */
    private static final class PopupShowListener implements View.OnClickListener {
        private final GroupPhotoShortcutController controller;
        /**
         * The popup the button belongs to, dismissed on click.
         */
        private final ShortcutDialog dialog;

        PopupShowListener(GroupPhotoShortcutController controller, ShortcutDialog dialog) {
            this.controller = controller;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            controller.onTryClick(dialog, view);
        }
    }

    /** The popup closed; closed is true unless the try button was used. */
    private static final class PopupDismissListener implements ResultCallback<Boolean> {
        private final GroupPhotoShortcutController controller;

        PopupDismissListener(GroupPhotoShortcutController controller) {
            this.controller = controller;
        }

        @Override
        public void onResult(Boolean closed) {
            controller.onCloseClick(closed);
        }
    }

    /** The shortcut dialog closed: mirroring comes back. */
    private static final class ShortcutCreateListener implements DialogInterface.OnDismissListener {
        private final GroupPhotoShortcutController controller;

        ShortcutCreateListener(GroupPhotoShortcutController controller) {
            this.controller = controller;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            controller.onDialogDismiss(dialog);
        }
    }

    /** Slides the shortcut from startX to the nearer edge. */
    private static final class SnapAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final GroupPhotoShortcutController controller;
        /**
         * The release X, fixed for the whole snap so every frame interpolates from the same start.
         */
        private final float startX;

        SnapAnimatorUpdateListener(GroupPhotoShortcutController controller, float startX) {
            this.controller = controller;
            this.startX = startX;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            controller.onSnapXUpdate(startX, animation);
        }
    }
}
