/*
 * Supplies a title-bar item that shows a fixed icon glyph as a back control. createView returns
 * the one view held in backView, which is created lazily, sized and vertically centred for a
 * FrameLayout; subclasses still provide onItemClick.
 */
package com.elrovio.widget.title;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.IconFrontView;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;
import com.res.provider.ResSTRING;

public abstract class BackTitleItem extends TitleItem {
    private IconFrontView backView;

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public @NonNull
    int[] getMargins() {
        // Only the first of the four values is nonzero: a 5 dp gap converted to pixels.
        return new int[]{ResourceUtil.dp2px(5), 0, 0, 0};
    }

    @Override
    public View createView(Context context) {
        return getBackView(context);
    }

    public @NonNull
    IconFrontView getBackView(@NonNull Context context) {

        // The view is built on the first call only. Later calls return the cached instance and
        // ignore the context passed in, so the view stays tied to the first caller's context.
        if (backView == null) {
            backView = new IconFrontView(context);
            backView.setId(ResID.ibtn_back);
            backView.setText(ResSTRING.if_left_camera);
            backView.setTextColor(ResourceUtil.getColor(ResCOLOR.black));
            backView.setTextSize(35);
            // The 35 here goes through DeviceUtils.dpToPxInt, while setTextSize above receives 35 unconverted.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DeviceUtils.dpToPxInt(35), DeviceUtils.dpToPxInt(35));
            lp.leftMargin = DeviceUtils.dpToPxInt(5);
            lp.gravity = Gravity.CENTER_VERTICAL;
            backView.setLayoutParams(lp);
        }
        return backView;
    }
}
