/*
 * A row of five icons that works as a tap-or-drag rating picker. initIcons fills the row and the
 * icons list. On each touch event, updateSelection maps the x position to an icon index, and
 * refreshIcons shows every icon up to that index as selected. When the finger lifts, the listener,
 * if set, receives the current index. selectedIndex stays -1 until a touch first lands on an icon.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import java.util.ArrayList;
import java.util.List;

public class SScoreRateView extends LinearLayout {

    public interface OnIndexSelectedListener {

        /**
         * Receives the index from 0 to 4 when the finger lifts, or -1 if no touch has hit an icon
         * yet.
         */
        void onIndexSelected(int index);
    }

    private List<ImageView> icons = new ArrayList<>();
    /**
     * -1 means nothing is selected, and refreshIcons then leaves the icons as they are.
     */
    private int selectedIndex = -1;    // 记录下标位置
    private OnIndexSelectedListener listener;

    public SScoreRateView(Context context) {
        super(context);
        initIcons(context);
    }

    public SScoreRateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initIcons(context);
    }

    public SScoreRateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIcons(context);
    }

    private void initIcons(Context context) {
        ANRTrace.begin(16819);
        setOrientation(LinearLayout.HORIZONTAL);

        // 30 dp in pixels, used only for the second to fifth icons.
        int size = DeviceUtils.dpToPxInt(30);

        for (int i = 0; i < 5; i++) {
            ImageView img = new ImageView(context);

            // layout params
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The first icon keeps wrap-content params with no margin. The others get height and
            // weight set to the 30 dp pixel size and a 15 dp left margin.
            if (i != 0) {
                params.weight = size;
                params.height = size;
                params.leftMargin = DeviceUtils.dpToPxIntWithContext(context, 15.f);
            }

            img.setImageResource(ResDRAWABLE.common_score_rate_icon);
            addView(img, params);
            // icons is filled in the same order as the children, so a list index matches the
            // rating index.
            icons.add(img);
        }
        ANRTrace.end(16819);
    }

    private boolean updateSelection(MotionEvent e) {
        ANRTrace.begin(16822);
        float eX = e.getX();
        e.getY();

        // Returns true only when x falls between an icon's left and right edges and that icon is
        // not already selected; a touch in a margin or on the current icon returns false, so the
        // icons are not redrawn.
        for (int i = 0; i < icons.size(); i++) {
            ImageView img = icons.get(i);
            // With icons at left 0, 120 and 240, each 90 wide, x = 150 selects index 1, while x =
            // 100 matches no icon.
            if (eX >= img.getLeft() && eX <= img.getLeft() + img.getWidth() && selectedIndex != i) {
                selectedIndex = i;
                ANRTrace.end(16822);
                return true;
            }
        }
        ANRTrace.end(16822);
        return false;
    }

    private void refreshIcons() {
        ANRTrace.begin(16823);
        // Stops -1 or an out-of-range index from marking any icon.
        if (selectedIndex < 0 || selectedIndex >= icons.size()) {
            ANRTrace.end(16823);
            return;
        }

        for (int i = 0; i < icons.size(); i++) {
            ImageView img = icons.get(i);
            // With selectedIndex 2, icons 0, 1 and 2 show the selected image and icons 3 and 4
            // show the plain one.
            int res = i <= selectedIndex ? ResDRAWABLE.common_score_rate_icon_selected : ResDRAWABLE.common_score_rate_icon;
            img.setImageResource(res);
        }
        ANRTrace.end(16823);
    }

    public int getCurrentIndex() {
        ANRTrace.begin(16824);
        ANRTrace.end(16824);
        return selectedIndex;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ANRTrace.begin(16821);
        if (updateSelection(event)) {
            refreshIcons();
        }
        // The listener runs on every ACTION_UP, even when the selection did not change, and passes
        // the index kept from earlier touches.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onIndexSelected(selectedIndex);
        }
        ANRTrace.end(16821);
        // Returning true claims the whole gesture, so MOVE and UP events keep arriving here.
        return true;
    }

    public void setOnIndexSelectedListener(OnIndexSelectedListener l) {
        ANRTrace.begin(16820);
        this.listener = l;
        ANRTrace.end(16820);
    }
}
