/*
 * Supplies a title-bar item whose view shows either a string resource or a literal string,
 * depending on which constructor ran. createView delegates to createIconView, which builds the
 * view once and caches it in iconView. setIconView can replace or clear that cache, and a cleared
 * cache is rebuilt on the next createIconView call.
 */
package com.elrovio.widget.title;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.IconFrontView;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public abstract class TextTitleItem extends TitleItem {
    private final int textResId;
    @Nullable
    private IconFrontView iconView;

    public TextTitleItem(@StringRes int textResId) {
        this.textResId = textResId;
    }

    /** Text given as is, not as a resource (for example a blank tap area). */
    @Nullable
    private String text;

    public TextTitleItem(@NonNull String text) {
        // Zero marks that no resource applies; the non-null text makes createIconView skip
        // textResId.
        this.textResId = 0;
        this.text = text;
    }

    @Override
    public @NonNull
    int[] getMargins() {
        // All four margins are zero, and the layout params built below set no left margin either.
        return new int[]{0, 0, 0, 0};
    }

    @Override
    public View createView(Context context) {
        return createIconView(context);
    }

    public final int getTextResId() {
        return textResId;
    }

    @Nullable
    public final IconFrontView getIconView() {
        // Null until createIconView has run, or after setIconView(null).
        return iconView;
    }

    public @NonNull
    IconFrontView createIconView(@NonNull Context context) {
        if (iconView == null) {
            iconView = new IconFrontView(context);
            iconView.setId(ResID.ibtn_back);
            // The resource constructor leaves text null, so that case falls through to the
            // resource id.
            if (text != null) {
                iconView.setText(text);
            } else {
                iconView.setText(textResId);
            }
            iconView.setTextColor(ResourceUtil.getColor(ResCOLOR.black));
            iconView.setTextSize(35);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DeviceUtils.dpToPxInt(35), DeviceUtils.dpToPxInt(35));
            lp.gravity = Gravity.CENTER_VERTICAL;
            iconView.setLayoutParams(lp);
        }
        return iconView;
    }

    public final void setIconView(@Nullable IconFrontView iconView) {
        this.iconView = iconView;
    }

}
