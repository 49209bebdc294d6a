/*
 * Abstract data-binding holder for ResLAYOUT.layout_setting with final references to twelve views.
 * Among them are four IconFrontView instances, a CameraSwitchButton, a TriangleIndicator and a
 * RoundLinearLayout. Static factories either bind a view already inflated from that layout or
 * inflate it, and every shortcut routes through a deprecated overload that takes the binding
 * component. The results of ViewDataBinding.bind and inflateInternal are cast to SettingBinding,
 * so the layout must map to this type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.xcamera.widget.CameraSwitchButton;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.TriangleIndicator;
import com.elrovio.widget.round.RoundLinearLayout;
import com.res.provider.ResLAYOUT;

public abstract class SettingBinding extends ViewDataBinding {

    /**
     * Fields are declared in a different order from the constructor parameters. Only the
     * constructor order matters to a caller.
     */
    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final RelativeLayout middleLayout;

    @NonNull
    public final TriangleIndicator pageIndicator;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final CameraSwitchButton cameraSwitchButton;

    @NonNull
    public final IconFrontView countDownIcon;

    @NonNull
    public final IconFrontView flashIcon;

    @NonNull
    public final IconFrontView settingIcon;

    @NonNull
    public final IconFrontView touchCaptureIcon;

    @NonNull
    public final RoundLinearLayout roundContainer;

    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * Arguments are positional and several share a type: four IconFrontView, two RelativeLayout
     * and two plain View-compatible slots. Swapping two of them compiles yet stores the wrong view
     * in a field, so keep the listed order from cameraSwitchButton to dividerView.
     */
    protected SettingBinding(Object bindingComponent, View view, int localFieldCount, CameraSwitchButton cameraSwitchButton, IconFrontView countDownIcon, IconFrontView flashIcon, IconFrontView settingIcon, IconFrontView touchCaptureIcon, RoundLinearLayout roundContainer, RelativeLayout bottomLayout, LinearLayout topLayout, RelativeLayout middleLayout, TriangleIndicator pageIndicator, TextView labelText, View dividerView) {
        super(bindingComponent, view, localFieldCount);
        this.cameraSwitchButton = cameraSwitchButton;
        this.countDownIcon = countDownIcon;
        this.flashIcon = flashIcon;
        this.settingIcon = settingIcon;
        this.touchCaptureIcon = touchCaptureIcon;
        this.roundContainer = roundContainer;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.pageIndicator = pageIndicator;
        this.labelText = labelText;
        this.dividerView = dividerView;
    }

    /**
     * Uses the default binding component. Pass one explicitly through bindViewWithComponent only
     * when a non-default component is needed.
     */
    public static SettingBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException when the binding found for the view is not a SettingBinding,
        // for example when the view came from another layout.
        return (SettingBinding) bind(component, view, ResLAYOUT.layout_setting);
    }

    @NonNull
    public static SettingBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the root to parent. With false, parent only shapes the root's
        // layout parameters.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (SettingBinding) inflateInternal(inflater, ResLAYOUT.layout_setting, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static SettingBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root has no layout parameters until the caller adds it to a
        // container.
        return (SettingBinding) inflateInternal(inflater, ResLAYOUT.layout_setting, null, false, component);
    }
}
