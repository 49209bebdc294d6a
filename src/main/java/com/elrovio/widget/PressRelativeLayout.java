/*
 * A RelativeLayout that, once press feedback is switched on, changes its own look each time its
 * pressed state changes. setPressEnabled turns the effect on, and it starts off. setPressMode
 * picks alpha only, alpha plus a background swap, or nothing. setPressed reads both fields on
 * every call.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

public class PressRelativeLayout extends RelativeLayout {

    /**
     * Defaults to alpha plus background, but it only takes effect once pressEnabled is true.
     */
    private int pressMode = PressMode.MODE_ALPHA_BACKGROUND;
    /**
     * False by default, so a new layout shows no press effect until setPressEnabled(true) is
     * called.
     */
    private boolean pressEnabled;

    public PressRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public PressRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PressRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPressEnabled(boolean pressEnabled) {
        ANRTrace.begin(38630);
        this.pressEnabled = pressEnabled;
        ANRTrace.end(38630);
    }

    /** 选择press模式,默认0透明度+背景变化 */
    public void setPressMode(@PressMode int pressMode) {
        ANRTrace.begin(38631);
        this.pressMode = pressMode;
        ANRTrace.end(38631);
    }

    @Override
    public void setPressed(boolean pressed) {
        ANRTrace.begin(38629);
        super.setPressed(pressed);
        // The framework pressed state has already been updated above; only the visual effect is
        // skipped. end is called before the early return so the begin and end calls stay paired.
        if (!pressEnabled) {
            ANRTrace.end(38629);
            return;
        }
        // MODE_NONE matches neither branch, so alpha and background are left unchanged.
        if (pressMode == PressMode.MODE_ALPHA) {
            setAlpha(pressed ? 0.5f : 1);
        } else if (pressMode == PressMode.MODE_ALPHA_BACKGROUND) {
            setAlpha(pressed ? 0.5f : 1);
            // 背景处理
            int res = pressed ? ResDRAWABLE.common_galdarix_no_shadow_icon :
                    ResDRAWABLE.common_galdarix_shadow_icon;
            setBackgroundResource(res);
        }
        ANRTrace.end(38629);
    }

    @IntDef(flag = false,
            value = {PressMode.MODE_ALPHA_BACKGROUND,
                    PressMode.MODE_ALPHA,
                    PressMode.MODE_NONE
            })
    public @interface PressMode {

        // 按下 透明度0.5，未按下 透明度1 + 背景色
        int MODE_ALPHA_BACKGROUND = 0;

        // 按下 透明度0.5，未按下 透明度1
        int MODE_ALPHA = 1;

        // 无点击效果
        int MODE_NONE = 2;
    }
}
