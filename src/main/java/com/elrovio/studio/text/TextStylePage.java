/*
 * Builds one page of a text-styling panel and keeps it in step with the selected text layer. The
 * constructor inflates the page layout and wires a color picker, three seek bars, four toggle
 * icons and a reset label. All of them talk to a TextViewModel that is created lazily and scoped
 * to the host activity. The templateAttr field chooses which attribute (Font, Text, Stroke,
 * Background, Shadow or Space) the page edits, and updateControls branches on it to decide which
 * bars, labels, ranges and prompts to show. User gestures push values into the view model or
 * straight into the layer's TextGroupParam and then post LiveData signals. Observers on the
 * loading and visible LiveData call back into updateControls or refreshTemplateList, closing the
 * loop.
 */
package com.elrovio.studio.text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.toast.ToastUtils;
import com.elrovio.beautyplus.databinding.ItemStylePageBinding;
import com.elrovio.repository.child.TextTemplateRepository;
import com.elrovio.studio.bean.TextLayerInfo;
import com.elrovio.studio.sticker.TextFragment;
import com.elrovio.studio.text.TextConfig.TemplateAttrEnum;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One instance edits one attribute at a time, and its view state is rebuilt from the view model's
 * current TextLayerInfo rather than kept locally, so redrawing never depends on earlier calls.
 */
public final class TextStylePage {

    /**
     * Host fragment; it supplies the activity for inflation and view-model scope, and the view
     * lifecycle owner for the LiveData observers.
     */
    @NonNull
    private final TextFragment fragment;

    /**
     * Attribute this page edits; read by every redraw and by the seek-bar drag handlers at the
     * moment of each drag.
     */
    @NonNull
    private TemplateAttrEnum templateAttr;

    /**
     * Kotlin Lazy holding the TextViewModel, filled on the first getViewModel call, which happens
     * inside initView during construction.
     */
    private final Lazy viewModel;

    /**
     * Data-binding object for the inflated page; every control the page touches is reached through
     * it.
     */
    private ItemStylePageBinding binding;

    /**
     * Runs in a fixed order: store fields, set up the lazy view model, inflate, then initView.
     * initView reads binding and registers observers with fragment.getViewLifecycleOwner(), so the
     * page must be built after the fragment's view exists, since Fragment throws otherwise.
     */
    public TextStylePage(@NonNull TextFragment fragment, @NonNull TemplateAttrEnum curAttr) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(curAttr, "curAttr");

        this.fragment = fragment;
        templateAttr = curAttr;
        // Only the factory is stored here; the ViewModelProvider lookup waits until something
        // first asks for the view model.
        viewModel = LazyKt.lazy(new ViewModelInitializer(this));
        // Inflated with a null parent and attachToRoot false, so the root is detached and the
        // caller must add getRootView() to a container itself.
        ViewDataBinding bindings = DataBindingUtil.inflate(LayoutInflater.from(fragment.getFragmentActivity()),
                ResLAYOUT.item_style_page, null, false);
        Intrinsics.checkNotNullExpressionValue(bindings, "DataBindingUtil.inflate(…_style_page, null, false)");
        binding = (ItemStylePageBinding) bindings;
        // Must come after binding is assigned, because every listener and observer set up there
        // reads binding.
        initView();

    }

    /**
     * Forces the lazy value on first call; later calls return the same activity-scoped instance.
     */
    private final TextViewModel getViewModel() {
        return (TextViewModel) viewModel.getValue();
    }
    /**
     * Wires the picker callbacks, three seek-bar listeners, four style toggles and the reset
     * label, registers two LiveData observers, and ends with one updateControls so the page
     * matches the current layer right away.
     */
    private final void initView() {
        HorizontalColorPicker picker = binding.colorPicker;
        // The picker gets the fragment and the shared color list from TextConfig;
        // refreshTemplateList later replaces the colors with a copy that may have an extra leading
        // entry.
        picker.bindFragment(fragment, TextConfig.INSTANCE.getColorList());
        picker.setOnColorSelectedListener(new ColorSelectedHandler(this));
        picker.setOnCustomColorListener(new CustomColorHandler(this));
        picker.setOnColorPickListener(new ColorPickHandler(this));
        picker.setOnDefaultSelectedListener(new DefaultSelectHandler(this));
        picker.setOnPresetClickListener(new PresetClickHandler(this));
        picker.setOnDisabledClickListener(DisabledClickHandler.INSTANCE);
        XSeekBar firstSeekBar = binding.firstSeekBar;
        // Each seek bar follows the same gesture cycle: touch-down posts visible TRUE, drag
        // updates post a position triple and apply the value, and release clears the position and
        // resets the dismiss flag.
        firstSeekBar.addListener(new XSeekBar.ProgressListener() {

            @Override
            public void onTouchDown(int progress, float x) {
                // Setting visible to TRUE reaches the visible observer below, which refreshes the
                // picker list when the picker's layer state flag is set.
                getViewModel().getVisibleLiveData().setValue(Boolean.TRUE);
            }

            @Override
            public void onTouchRelease(int progress, float x, boolean touch) {
                // A null color value ends the drag-time position signal, and dismiss FALSE undoes
                // the TRUE that onProgressChanging posts during the drag.
                getViewModel().getColorLiveData().setValue(null);
                getViewModel().getDismissEvent().setValue(Boolean.FALSE);
            }

            @Override
            public void onProgressChanged(int progress, float x, boolean dragging) {
                // The interface's default handling runs first, before the drag-only work below.
                XSeekBar.ProgressListener.ListenerDefaults.onProgressChangedDefault(this, progress, x, dragging);
                // Only user drags post a position, so setProgress calls from setupSeekBar during a
                // redraw never emit one.
                if (dragging) {
                    float[] defaultColor = getViewModel().getDefaultColor();
                    View view = binding.firstSeekBar;
                    Intrinsics.checkNotNullExpressionValue(view, "viewBinding.seekBar1");
                    // Slot 0 is the thumb's x inside the page: for example, a bar with left 24 and
                    // a touch x of 100 gives 124.
                    defaultColor[0] = view.getLeft() + x;
                    float[] defaultColor2 = getViewModel().getDefaultColor();
                    View view2 = binding.firstSeekBar;
                    Intrinsics.checkNotNullExpressionValue(view2, "viewBinding.seekBar1");
                    float y = view2.getTop();
                    ScrollView scrollView = binding.scrollView;
                    Intrinsics.checkNotNullExpressionValue(scrollView, "viewBinding.otherAttrContainer");
                    // Slot 1 is the bar's top corrected for scrolling: with top 300 and scrollY 50
                    // it becomes 250, so the value follows the bar on screen as the ScrollView
                    // moves.
                    defaultColor2[1] = y - scrollView.getScrollY();
                    // Slot 2 holds the bar's own current progress, not the x coordinate.
                    getViewModel().getDefaultColor()[2] = binding.firstSeekBar.getProgress();
                    // The filled triple is posted as the color value; the release handler later
                    // posts null in its place.
                    getViewModel().getColorLiveData().setValue(getViewModel().getDefaultColor());
                }
            }

            @Override
            public void onProgressChanging(int progress, float x, boolean dragging) {
                if (dragging) {
                    getViewModel().applyAttrWithMode(getTemplateAttr(), progress, 1);
                    // The dismiss flag stays TRUE for the length of the drag and returns to FALSE
                    // on release.
                    getViewModel().getDismissEvent().setValue(Boolean.TRUE);
                }
            }

        });
        // Same gesture cycle as the first bar, but it reads the second bar's position and applies
        // with mode 2.
        binding.secondSeekBar.addListener(new XSeekBar.ProgressListener() {

            @Override
            public void onTouchDown(int progress, float x) {
                getViewModel().getVisibleLiveData().setValue(Boolean.TRUE);
            }

            @Override
            public void onTouchRelease(int progress, float x, boolean touch) {
                getViewModel().getColorLiveData().setValue(null);
                getViewModel().getDismissEvent().setValue(Boolean.FALSE);
            }

            @Override
            public void onProgressChanged(int progress, float x, boolean dragging) {
                XSeekBar.ProgressListener.ListenerDefaults.onProgressChangedDefault(this, progress, x, dragging);
                if (dragging) {
                    float[] defaultColor = getViewModel().getDefaultColor();
                    View view = binding.secondSeekBar;
                    Intrinsics.checkNotNullExpressionValue(view, "viewBinding.seekBar2");
                    defaultColor[0] = view.getLeft() + x;
                    float[] defaultColor2 = getViewModel().getDefaultColor();
                    View view2 = binding.secondSeekBar;
                    Intrinsics.checkNotNullExpressionValue(view2, "viewBinding.seekBar2");
                    float y = view2.getTop();
                    ScrollView scrollView = binding.scrollView;
                    Intrinsics.checkNotNullExpressionValue(scrollView, "viewBinding.otherAttrContainer");
                    defaultColor2[1] = y - scrollView.getScrollY();
                    getViewModel().getDefaultColor()[2] = binding.secondSeekBar.getProgress();
                    getViewModel().getColorLiveData().setValue(getViewModel().getDefaultColor());
                }
            }

            @Override
            public void onProgressChanging(int progress, float x, boolean dragging) {
                if (dragging) {
                    // Mode 2 marks the second bar: corner radius for Background, blur for Shadow,
                    // letter spacing for Space.
                    getViewModel().applyAttrWithMode(getTemplateAttr(), progress, 2);
                    getViewModel().getDismissEvent().setValue(Boolean.TRUE);
                }
            }
        });
        // Same gesture cycle again for the third bar, which applies with mode 3.
        binding.thirdSeekBar.addListener(new XSeekBar.ProgressListener() {

            @Override
            public void onTouchDown(int progress, float x) {
                getViewModel().getVisibleLiveData().setValue(Boolean.TRUE);
            }

            @Override
            public void onTouchRelease(int progress, float x, boolean touch) {
                getViewModel().getColorLiveData().setValue(null);
                getViewModel().getDismissEvent().setValue(Boolean.FALSE);
            }

            @Override
            public void onProgressChanged(int progress, float x, boolean dragging) {
                XSeekBar.ProgressListener.ListenerDefaults.onProgressChangedDefault(this, progress, x, dragging);
                if (dragging) {
                    float[] defaultColor = getViewModel().getDefaultColor();
                    View view = binding.thirdSeekBar;
                    Intrinsics.checkNotNullExpressionValue(view, "viewBinding.seekBar3");
                    defaultColor[0] = view.getLeft() + x;
                    float[] defaultColor2 = getViewModel().getDefaultColor();
                    View view2 = binding.thirdSeekBar;
                    Intrinsics.checkNotNullExpressionValue(view2, "viewBinding.seekBar3");
                    float y = view2.getTop();
                    ScrollView scrollView = binding.scrollView;
                    Intrinsics.checkNotNullExpressionValue(scrollView, "viewBinding.otherAttrContainer");
                    defaultColor2[1] = y - scrollView.getScrollY();
                    getViewModel().getDefaultColor()[2] = binding.thirdSeekBar.getProgress();
                    getViewModel().getColorLiveData().setValue(getViewModel().getDefaultColor());
                }
            }

            @Override
            public void onProgressChanging(int progress, float x, boolean dragging) {
                if (dragging) {
                    // Mode 3 marks the third bar: margin for Background, distance for Shadow.
                    getViewModel().applyAttrWithMode(getTemplateAttr(), progress, 3);
                    getViewModel().getDismissEvent().setValue(Boolean.TRUE);
                }
            }
        });
        // Bold toggle; the three icon handlers below follow the same flow for strike-through,
        // italic and underline.
        binding.leadIcon.setOnClickListener(new OnClickListener() {

            @Override
            public final void onClick(View it) {
                // The toggle must run before isSelected is read. With no layer group it shows a
                // toast and leaves the icon as it was, and the null checks below then skip the
                // write.
                toggleStyleView(it);
                TextLayerInfo textLayerInfo = getViewModel().getTextLayerInfo();
                if (textLayerInfo != null) {
                    TextGroupParam textGroupParam = textLayerInfo.getTextGroupParam();
                    if (textGroupParam != null) {
                        // Writes the flipped selection straight onto the shared TextGroupParam
                        // rather than going through the view model.
                        textGroupParam.setBold(binding.leadIcon.isSelected());
                        // Dismiss FALSE and visible TRUE are the same pair of signals that a
                        // picker selection sends.
                        getViewModel().getDismissEvent().setValue(Boolean.FALSE);
                        getViewModel().getVisibleLiveData().setValue(Boolean.TRUE);
                    }
                }

            }
        });
        // Strike-through toggle, same flow as the bold icon.
        binding.firstIcon.setOnClickListener(new OnClickListener() {

            @Override
            public final void onClick(View it) {
                toggleStyleView(it);
                TextLayerInfo textLayerInfo = getViewModel().getTextLayerInfo();
                if (textLayerInfo != null) {
                    TextGroupParam textGroupParam = textLayerInfo.getTextGroupParam();
                    if (textGroupParam != null) {
                        textGroupParam.setStrikeThrough(binding.firstIcon.isSelected());
                        getViewModel().getDismissEvent().setValue(Boolean.FALSE);
                        getViewModel().getVisibleLiveData().setValue(Boolean.TRUE);
                    }
                }

            }
        });
        // Italic toggle, same flow as the bold icon.
        binding.actionIcon.setOnClickListener(new OnClickListener() {

            @Override
            public final void onClick(View it) {
                toggleStyleView(it);
                TextLayerInfo textLayerInfo = getViewModel().getTextLayerInfo();
                if (textLayerInfo != null) {
                    TextGroupParam textGroupParam = textLayerInfo.getTextGroupParam();
                    if (textGroupParam != null) {
                        textGroupParam.setItalic(binding.actionIcon.isSelected());
                        getViewModel().getDismissEvent().setValue(Boolean.FALSE);
                        getViewModel().getVisibleLiveData().setValue(Boolean.TRUE);
                    }
                }

            }
        });
        // Underline toggle, same flow as the bold icon.
        binding.secondIcon.setOnClickListener(new OnClickListener() {

            @Override
            public final void onClick(View it) {
                toggleStyleView(it);
                TextLayerInfo textLayerInfo = getViewModel().getTextLayerInfo();
                if (textLayerInfo != null) {
                    TextGroupParam textGroupParam = textLayerInfo.getTextGroupParam();
                    if (textGroupParam != null) {
                        textGroupParam.setUnderline(binding.secondIcon.isSelected());
                        getViewModel().getDismissEvent().setValue(Boolean.FALSE);
                        getViewModel().getVisibleLiveData().setValue(Boolean.TRUE);
                    }
                }

            }
        });
        // Replaces the layer's styling with an empty template built by the repository.
        binding.titleText.setOnClickListener(new OnClickListener() {

            @Override
            public final void onClick(View it) {
                getViewModel().applyTemplate(TextTemplateRepository.INSTANCE.createEmptyTemplate());
                // Posted after applyTemplate so that the loading observer's updateControls sees
                // the new template.
                getViewModel().getLoadingLiveData().setValue(Boolean.TRUE);
            }
        });
        // The value carried is ignored, so any post, TRUE or FALSE, causes a full redraw. The view
        // lifecycle owner removes this observer when the fragment's view is destroyed.
        LiveData loading = getViewModel().getLoadingLiveData();
        Fragment fragment = this.fragment;
        loading.observe(fragment.getViewLifecycleOwner(), new Observer() {

            public final void handleChange(Boolean it) {
                updateControls();
            }

            @Override
            public void onChanged(Object o) {
                Boolean value = (Boolean) o;
                handleChange(value);
            }
        });
        // Handles the visible signal posted by seek bars, icons and picker callbacks.
        LiveData visible = getViewModel().getVisibleLiveData();
        Fragment hostFragment = this.fragment;
        visible.observe(hostFragment.getViewLifecycleOwner(), new Observer() {

            public final void handleChange(Boolean it) {
                HorizontalColorPicker picker = binding.colorPicker;
                Intrinsics.checkNotNullExpressionValue(picker, "viewBinding.colorPicker");
                // Acts only while the picker's layer state flag is set, and always clears it
                // afterwards, so each setting of the flag is used once. TRUE also rebuilds the
                // color list; FALSE just clears the flag.
                if (picker.getColorPickerLayerState()) {
                    // The visible LiveData must never carry null here, since this check throws for
                    // a null value before booleanValue is read.
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    if (it.booleanValue()) {
                        refreshTemplateList();
                    }
                    HorizontalColorPicker picker1 = binding.colorPicker;
                    Intrinsics.checkNotNullExpressionValue(picker1, "viewBinding.colorPicker");
                    picker1.setColorPickerLayerState(false);
                }
            }

            @Override
            public void onChanged(Object o) {
                Boolean value = (Boolean) o;
                handleChange(value);
            }
        });
        // First redraw, so the page is correct before any LiveData posts.
        updateControls();
    }

    /**
     * Selects the picker color that matches the attribute: main color, custom color and two flags
     * for Text, Stroke, Background or Shadow. Font and Space match no branch, so the picker keeps
     * whatever it showed before.
     */
    private final void bindColorPicker(TextGroupParam type, TemplateAttrEnum attr) {
        if (type == null) {
            // With no layer group, both colors are set to Integer.MAX_VALUE and both flags to
            // false.
            binding.colorPicker.selectColor(Integer.MAX_VALUE, Integer.MAX_VALUE, false, false);
        } else if (attr.getId() == TemplateAttrEnum.Text.getId()) {
            HorizontalColorPicker picker = binding.colorPicker;
            int textColor = type.getTextColor();
            int textCustomColor = type.getTextCustomColor();
            picker.selectColor(textColor, textCustomColor,
                    type.getShowTextMyColor(),
                    type.getSelectTextMyColor());
        } else if (attr.getId() == TemplateAttrEnum.Stroke.getId()) {
            HorizontalColorPicker picker1 = binding.colorPicker;
            int strokeColor = type.getStrokeColor();
            int strokeCustomColor = type.getStrokeCustomColor();
            picker1.selectColor(strokeColor, strokeCustomColor,
                    type.getShowStrokeMyColor(),
                    type.getSelectStrokeMyColor());
        } else if (attr.getId() == TemplateAttrEnum.Background.getId()) {
            HorizontalColorPicker picker2 = binding.colorPicker;
            int bgColor = type.getBackgroundColor();
            int bgCustomColor = type.getBackgroundCustomColor();
            picker2.selectColor(bgColor, bgCustomColor,
                    type.getShowBgMyColor(),
                    type.getSelectBgMyColor());
        } else if (attr.getId() == TemplateAttrEnum.Shadow.getId()) {
            HorizontalColorPicker picker3 = binding.colorPicker;
            int shadowColor = type.getShadowColor();
            int shadowCustomColor = type.getShadowCustomColor();
            picker3.selectColor(shadowColor, shadowCustomColor,
                    type.getShowShadowMyColor(),
                    type.getSelectShadowMyColor());
        }
    }

    /**
     * Applies a color to the current attribute, with the boolean marking a custom color, then
     * redraws. The dismiss FALSE comes last, after updateControls has rebuilt the controls.
     */
    private final void setAttrValue(int value, boolean z) {
        getViewModel().applyAttrColor(templateAttr, z, value);
        updateControls();
        getViewModel().getDismissEvent().setValue(Boolean.FALSE);
    }

    /**
     * Shows the panel-disabled prompt when the attribute's editable flag says so, and fills the
     * prompt text with the attribute's name.
     */
    private final void updateDisablePrompt(TemplateAttrEnum attr, TextGroupParam textGroupParam) {
        // Stays null when there is no layer group, which keeps the prompt hidden.
        Boolean z = null;
        if (attr.getId() == TemplateAttrEnum.Font.getId()) {
            if (textGroupParam != null) {
                z = textGroupParam.getFontEditable();
            }
        } else if (attr.getId() == TemplateAttrEnum.Text.getId()) {
            if (textGroupParam != null) {
                z = textGroupParam.getTextEditable();
            }
        } else if (attr.getId() == TemplateAttrEnum.Stroke.getId()) {
            if (textGroupParam != null) {
                z = textGroupParam.getStrokeEditable();
            }
        } else if (attr.getId() == TemplateAttrEnum.Background.getId()) {
            if (textGroupParam != null) {
                z = textGroupParam.getBackgroundEditable();
            }
        } else if (attr.getId() == TemplateAttrEnum.Shadow.getId()) {
            if (textGroupParam != null) {
                z = textGroupParam.getShadowEditable();
            }
        } else if (textGroupParam != null) {
            z = textGroupParam.getSpaceEditable();
        }
        ViewGroup viewGroup = binding.colorRow;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "viewBinding.disablePanelPrompt");
        // Visible (0) only when the flag is exactly FALSE; TRUE or null give GONE (8). For
        // example, a template with stroke editing turned off shows the prompt on the Stroke page.
        viewGroup.setVisibility(z != null && !Intrinsics.areEqual(z, Boolean.TRUE) ? 0 : 8);
        TextView textView = binding.hintText;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.disablePrompt");
        String string3 = ResourceUtil.getString3(ResSTRING.t_edit_text_unable_use);
        Intrinsics.checkNotNullExpressionValue(string3, "ResourcesUtils.getString…g.t_edit_text_unable_use)");
        // Formats the localized prompt with one argument, the localized name from
        // attr.getAttName(). The text is set even when the prompt is hidden.
        String text = String.format(string3, Arrays.copyOf(new Object[]{ResourceUtil.getString3(attr.getAttName())}, 1));
        Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(this, *args)");
        textView.setText(text);
    }

    /**
     * Lays out the controls for one attribute. show enables the bars and the style row, or dims
     * them to 0.15 alpha; showColors sets the picker's click state. The resulting counts are Font
     * 0 bars, Text 1 plus the style row, Stroke 1, Space 2, and Background and Shadow 3.
     */
    private final void updateSeekBarVisibility(TemplateAttrEnum attr, boolean show, boolean showColors) {
        // Everything is hidden first, so nothing from the previously shown attribute stays
        // visible; only the branches below turn controls back on.
        TextView textView = binding.firstLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.seekBar1Title");
        ViewUtils.gone(textView);
        XSeekBar xSeekBar = binding.firstSeekBar;
        Intrinsics.checkNotNullExpressionValue(xSeekBar, "viewBinding.seekBar1");
        ViewUtils.gone(xSeekBar);
        TextView textView2 = binding.secondLabel;
        Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.seekBar2Title");
        ViewUtils.gone(textView2);
        XSeekBar xSeekBar2 = binding.secondSeekBar;
        Intrinsics.checkNotNullExpressionValue(xSeekBar2, "viewBinding.seekBar2");
        ViewUtils.gone(xSeekBar2);
        TextView textView3 = binding.thirdLabel;
        Intrinsics.checkNotNullExpressionValue(textView3, "viewBinding.seekBar3Title");
        ViewUtils.gone(textView3);
        XSeekBar xSeekBar3 = binding.thirdSeekBar;
        Intrinsics.checkNotNullExpressionValue(xSeekBar3, "viewBinding.seekBar3");
        ViewUtils.gone(xSeekBar3);
        ConstraintLayout constraintLayout = binding.toolRow;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "viewBinding.textStyleBar");
        ViewUtils.gone(constraintLayout);
        HorizontalColorPicker picker = binding.colorPicker;
        Intrinsics.checkNotNullExpressionValue(picker, "viewBinding.colorPicker");
        ViewUtils.gone(picker);
        View divider = binding.divider;
        Intrinsics.checkNotNullExpressionValue(divider, "viewBinding.bottomSpace");
        ViewUtils.gone(divider);
        // Center markers are cleared on all bars before the Space and Shadow cases set them again.
        binding.firstSeekBar.setCenterPointPercent(0.0F);
        binding.firstSeekBar.setEnableCenterPoint(false);
        binding.secondSeekBar.setCenterPointPercent(0.0F);
        binding.secondSeekBar.setEnableCenterPoint(false);
        binding.thirdSeekBar.setCenterPointPercent(0.0F);
        binding.thirdSeekBar.setEnableCenterPoint(false);
        // Font returns here with every control hidden and no center markers.
        if (attr.getId() == TemplateAttrEnum.Font.getId()) {
            return;
        }
        // Space centers its two bars at 50%, so the middle of each bar is the neutral value, and
        // it never shows the color picker.
        if (attr.getId() == TemplateAttrEnum.Space.getId()) {
            binding.firstSeekBar.setCenterPointPercent(0.5F);
            binding.firstSeekBar.setEnableCenterPoint(true);
            binding.secondSeekBar.setCenterPointPercent(0.5F);
            binding.secondSeekBar.setEnableCenterPoint(true);
        } else {
            // Shadow centers only the third bar, which holds the distance value in updateControls.
            if (attr.getId() == TemplateAttrEnum.Shadow.getId()) {
                binding.thirdSeekBar.setCenterPointPercent(0.5F);
                binding.thirdSeekBar.setEnableCenterPoint(true);
            }
            HorizontalColorPicker picker1 = binding.colorPicker;
            Intrinsics.checkNotNullExpressionValue(picker1, "viewBinding.colorPicker");
            ViewUtils.visible(picker1);
            // The picker is shown for Text, Stroke, Background and Shadow, but it only takes taps
            // when showColors is true.
            binding.colorPicker.setClickState(showColors);
            if (attr.getId() == TemplateAttrEnum.Text.getId()) {
                ConstraintLayout constraintLayout2 = binding.toolRow;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "viewBinding.textStyleBar");
                ViewUtils.visible(constraintLayout2);
                ViewGroup viewGroup = binding.toolRow;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "viewBinding.textStyleBar");
                // Full opacity when enabled, 0.15 when not, the same dimming the bars and labels
                // use below.
                float f = show ? 1.0F : 0.15F;
                viewGroup.setAlpha(f);
            }
        }
        // The first bar and its label appear for every attribute except Font.
        TextView textView4 = binding.firstLabel;
        Intrinsics.checkNotNullExpressionValue(textView4, "viewBinding.seekBar1Title");
        ViewUtils.visible(textView4);
        XSeekBar xSeekBar4 = binding.firstSeekBar;
        Intrinsics.checkNotNullExpressionValue(xSeekBar4, "viewBinding.seekBar1");
        ViewUtils.visible(xSeekBar4);
        // Enables or disables the bar and sets its alpha in one call, and the label is dimmed to
        // match.
        binding.firstSeekBar.setSeekEnableWithAlpha(show, true);
        TextView textView5 = binding.firstLabel;
        Intrinsics.checkNotNullExpressionValue(textView5, "viewBinding.seekBar1Title");
        float viewAlpha = show ? 1.0F : 0.15F;
        textView5.setAlpha(viewAlpha);
        // The second bar is used by Space, Shadow and Background only.
        if (attr.getId() == TemplateAttrEnum.Space.getId()
                || attr.getId() == TemplateAttrEnum.Shadow.getId()
                || attr.getId() == TemplateAttrEnum.Background.getId()) {
            TextView textView6 = binding.secondLabel;
            Intrinsics.checkNotNullExpressionValue(textView6, "viewBinding.seekBar2Title");
            ViewUtils.visible(textView6);
            XSeekBar xSeekBar5 = binding.secondSeekBar;
            Intrinsics.checkNotNullExpressionValue(xSeekBar5, "viewBinding.seekBar2");
            ViewUtils.visible(xSeekBar5);
            binding.secondSeekBar.setSeekEnableWithAlpha(show, true);
            TextView textView7 = binding.secondLabel;
            Intrinsics.checkNotNullExpressionValue(textView7, "viewBinding.seekBar2Title");
            float alpha = show ? 1.0F : 0.15F;
            textView7.setAlpha(alpha);
        }
        // The third bar and the divider below it are used by Shadow and Background only.
        if (attr.getId() == TemplateAttrEnum.Shadow.getId()
                || attr.getId() == TemplateAttrEnum.Background.getId()) {
            TextView textView8 = binding.thirdLabel;
            Intrinsics.checkNotNullExpressionValue(textView8, "viewBinding.seekBar3Title");
            ViewUtils.visible(textView8);
            XSeekBar xSeekBar6 = binding.thirdSeekBar;
            Intrinsics.checkNotNullExpressionValue(xSeekBar6, "viewBinding.seekBar3");
            ViewUtils.visible(xSeekBar6);
            View divider2 = binding.divider;
            Intrinsics.checkNotNullExpressionValue(divider2, "viewBinding.bottomSpace");
            ViewUtils.visible(divider2);
            binding.thirdSeekBar.setSeekEnableWithAlpha(show, true);
            TextView textView9 = binding.thirdLabel;
            Intrinsics.checkNotNullExpressionValue(textView9, "viewBinding.seekBar3Title");
            float alpha2 = show ? 1.0F : 0.15F;
            textView9.setAlpha(alpha2);
        }
    }

    /**
     * Shows the bar and its label, sets the caption, and applies a two-element range with spans[0]
     * as minimum and spans[1] as maximum before setting the progress.
     */
    private final void setupSeekBar(XSeekBar seekBar, TextView label, String str, float value, int[] spans) {
        ViewUtils.visible(seekBar);
        ViewUtils.visible(label);
        label.setText(str);
        seekBar.setMinProgress(spans[0]);
        seekBar.setMaxProgress(spans[1]);
        // The float is cut to an int by truncation toward zero, so 42.9 becomes 42 and -3.7
        // becomes -3.
        seekBar.setProgress((int) value);
    }

    /**
     * Sets the selected state of the four style icons from the group's flags, with false for every
     * icon when the group is null, and draws a 1dp border on selected icons only. This is the same
     * look toggleStyleView produces on tap.
     */
    private final void updateStyleButtons(TextGroupParam group) {
        TextView textView = binding.secondIcon;
        Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.underLineView");
        Boolean underline = group != null ? group.isUnderline() : null;
        // ViewUtils.orDefault turns a missing flag into false, so a null group clears every icon.
        textView.setSelected(ViewUtils.orDefault(underline, false));
        IconFrontView iconFrontView = binding.secondIcon;
        Intrinsics.checkNotNullExpressionValue(iconFrontView, "viewBinding.underLineView");
        int borderWidth = ViewUtils.dpToPx(1);
        TextView textView2 = binding.secondIcon;
        Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.underLineView");
        // Selected icons get the withAlpha border color, and unselected ones a color of 0 so no
        // border shows.
        int borderColor = textView2.isSelected() ? ViewUtils.withAlpha(0x333333) : 0;
        ViewUtils.setShapeStrokeColor(iconFrontView, borderWidth, borderColor);

        TextView textView3 = binding.leadIcon;
        Intrinsics.checkNotNullExpressionValue(textView3, "viewBinding.boldView");
        Boolean bold = group != null ? group.isBold() : null;
        textView3.setSelected(ViewUtils.orDefault(bold, false));
        IconFrontView iconFrontView2 = binding.leadIcon;
        Intrinsics.checkNotNullExpressionValue(iconFrontView2, "viewBinding.boldView");
        int borderWidth2 = ViewUtils.dpToPx(1);
        TextView textView5 = binding.leadIcon;
        Intrinsics.checkNotNullExpressionValue(textView5, "viewBinding.boldView");
        int borderColor2 = textView5.isSelected() ? ViewUtils.withAlpha(0x333333) : 0;
        ViewUtils.setShapeStrokeColor(iconFrontView2, borderWidth2, borderColor2);


        TextView textView6 = binding.actionIcon;
        Intrinsics.checkNotNullExpressionValue(textView6, "viewBinding.italicView");
        textView6.setSelected(ViewUtils.orDefault(group != null ? group.isItalic() : null, false));
        IconFrontView iconFrontView3 = binding.actionIcon;
        Intrinsics.checkNotNullExpressionValue(iconFrontView3, "viewBinding.italicView");
        int borderWidth3 = ViewUtils.dpToPx(1);
        TextView textView8 = binding.actionIcon;
        Intrinsics.checkNotNullExpressionValue(textView8, "viewBinding.italicView");
        int borderColor3 = textView8.isSelected() ? ViewUtils.withAlpha(0x333333) : 0;

        ViewUtils.setShapeStrokeColor(iconFrontView3, borderWidth3, borderColor3);

        TextView textView9 = binding.firstIcon;
        Intrinsics.checkNotNullExpressionValue(textView9, "viewBinding.strikeThroughView");
        Boolean isStrike = group != null ? group.isStrikeThrough() : null;
        textView9.setSelected(ViewUtils.orDefault(isStrike, false));
        IconFrontView iconFrontView4 = binding.firstIcon;
        Intrinsics.checkNotNullExpressionValue(iconFrontView4, "viewBinding.strikeThroughView");
        int borderWidth4 = ViewUtils.dpToPx(1);
        TextView textView11 = binding.firstIcon;
        Intrinsics.checkNotNullExpressionValue(textView11, "viewBinding.strikeThroughView");
        int borderColor4 = textView11.isSelected() ? ViewUtils.withAlpha(0x333333) : 0;

        ViewUtils.setShapeStrokeColor(iconFrontView4, borderWidth4, borderColor4);
    }

    /**
     * Rebuilds the picker's color list for the current attribute and then re-selects the layer's
     * color for it.
     */
    private final void refreshTemplateList() {
        TextLayerInfo textLayerInfo = getViewModel().getTextLayerInfo();
        TextGroupParam textGroupParam = textLayerInfo != null ? textLayerInfo.getTextGroupParam() : null;
        TemplateAttrEnum attr = templateAttr;
        // A new list, so inserting the leading entry below never changes the list that TextConfig
        // returns.
        ArrayList<String> list = new ArrayList<>();
        list.addAll(TextConfig.INSTANCE.getColorList());
        // attributes other than the text color get an extra leading "-2" entry
        if (textGroupParam == null) {
            if (attr.getId() != TemplateAttrEnum.Text.getId()) {
                list.add(0, "-2");
            }
            // With no layer group, the list is set with the second argument false.
            binding.colorPicker.setColors(list, false);
            bindColorPicker(textGroupParam, attr);
        } else if (textGroupParam.getTemplate().isEmptyTemplate()) {
            if (attr.getId() != TemplateAttrEnum.Text.getId()) {
                list.add(0, "-2");
            }
            binding.colorPicker.setColors(list, false);
            bindColorPicker(textGroupParam, attr);
        } else if (!textGroupParam.getTemplate().isEmptyTemplate()) {
            if (attr.getId() != TemplateAttrEnum.Text.getId()) {
                list.add(0, "-2");
            }
            // Only a layer using a non-empty template sets the list with true.
            binding.colorPicker.setColors(list, true);
            bindColorPicker(textGroupParam, attr);
        }
    }

    /**
     * Flips the tapped icon's selected state and redraws its border. With no layer group it only
     * shows a toast and returns, so the icon keeps its state.
     */
    private final void toggleStyleView(View view) {
        TextLayerInfo textLayerInfo = getViewModel().getTextLayerInfo();
        TextGroupParam textGroupParam = textLayerInfo != null ? textLayerInfo.getTextGroupParam() : null;
        if (textGroupParam == null) {
            ToastUtils.showShortRes(ResSTRING.t_edit_text_select_text_tips);
            return;
        }
        // The state is flipped before the border color is chosen, so the border always matches the
        // new state.
        view.setSelected(!view.isSelected());
        int borderWidth = ViewUtils.dpToPx(1);
        int borderColor = view.isSelected() ? ViewUtils.withAlpha(0x333333) : 0;
        ViewUtils.setShapeStrokeColor(view, borderWidth, borderColor);
    }

    /**
     * Central redraw, called from initView, from the loading observer and after every color
     * change. It reads the current layer group once and configures the page for templateAttr.
     */
    private final void updateControls() {
        TextLayerInfo textLayerInfo = getViewModel().getTextLayerInfo();
        TextGroupParam textGroupParam = textLayerInfo != null ? textLayerInfo.getTextGroupParam() : null;
        // The disable prompt is updated for every attribute, including Font, which has no other
        // branch here and so gets nothing else.
        updateDisablePrompt(templateAttr, textGroupParam);
        // The Text page is enabled and clickable whenever a layer group exists.
        if (templateAttr.getId() == TemplateAttrEnum.Text.getId()) {
            refreshTemplateList();
            TemplateAttrEnum attr = templateAttr;
            boolean enabled = textGroupParam != null;
            boolean clickable = textGroupParam != null;
            updateSeekBarVisibility(attr, enabled, clickable);
            XSeekBar seekBar = binding.firstSeekBar;
            Intrinsics.checkNotNullExpressionValue(seekBar, "viewBinding.seekBar1");
            TextView label = binding.firstLabel;
            Intrinsics.checkNotNullExpressionValue(label, "viewBinding.seekBar1Title");
            String string3 = ResourceUtil.getString3(ResSTRING.t_transparency);
            Intrinsics.checkNotNullExpressionValue(string3, "ResourcesUtils.getString(R.string.t_transparency)");
            TextConfig config = TextConfig.INSTANCE;
            int[] progressRange = config.getProgressRange();
            float[] opacityRange = config.getOpacityRange();
            // Opacity is mapped from its value range into the bar's progress range by
            // TextConfig.toProgress, with 0.0 used when there is no group.
            setupSeekBar(seekBar, label, string3, config.toProgress(progressRange, opacityRange, ViewUtils.orDefault(textGroupParam != null ? textGroupParam.getTextOpacity() : null, 0.0F)), config.getProgressRange());
            // Only the Text page shows the bold, italic, underline and strike-through row, so only
            // it refreshes those icons.
            updateStyleButtons(textGroupParam);
        } else if (templateAttr.getId() == TemplateAttrEnum.Stroke.getId()) {
            refreshTemplateList();
            TemplateAttrEnum attr = templateAttr;
            // The bars are enabled only when stroke is switched on for the group, but the picker
            // stays clickable whenever a group exists, so picking a color is still possible.
            boolean enabled = textGroupParam != null && textGroupParam.getStrokeEnable();
            boolean clickable = textGroupParam != null;
            updateSeekBarVisibility(attr, enabled, clickable);
            XSeekBar firstSeekBar = binding.firstSeekBar;
            Intrinsics.checkNotNullExpressionValue(firstSeekBar, "viewBinding.seekBar1");
            TextView firstLabel = binding.firstLabel;
            Intrinsics.checkNotNullExpressionValue(firstLabel, "viewBinding.seekBar1Title");
            String thickness = ResourceUtil.getString3(ResSTRING.t_thickness);
            Intrinsics.checkNotNullExpressionValue(thickness, "ResourcesUtils.getString(R.string.t_thickness)");
            TextConfig config = TextConfig.INSTANCE;
            int[] progressRange = config.getProgressRange();
            float[] strokeWidthRange = config.getStrokeWidthRange();
            setupSeekBar(firstSeekBar, firstLabel, thickness, config.toProgress(progressRange, strokeWidthRange, ViewUtils.orDefault(textGroupParam != null ? textGroupParam.getStrokeWidth() : null, 0.0F)), config.getProgressRange());
        } else if (templateAttr.getId() == TemplateAttrEnum.Background.getId()) {
            refreshTemplateList();
            TemplateAttrEnum attr = templateAttr;
            // Same rule as Stroke, keyed on the group's background-enable flag.
            boolean enabled = textGroupParam != null && textGroupParam.getBackgroundEnable();
            boolean clickable = textGroupParam != null;
            updateSeekBarVisibility(attr, enabled, clickable);
            XSeekBar firstSeekBar = binding.firstSeekBar;
            Intrinsics.checkNotNullExpressionValue(firstSeekBar, "viewBinding.seekBar1");
            TextView firstLabel = binding.firstLabel;
            Intrinsics.checkNotNullExpressionValue(firstLabel, "viewBinding.seekBar1Title");
            String string3 = ResourceUtil.getString3(ResSTRING.t_transparency);
            Intrinsics.checkNotNullExpressionValue(string3, "ResourcesUtils.getString(R.string.t_transparency)");
            TextConfig config = TextConfig.INSTANCE;
            int[] progressRange = config.getProgressRange();
            float[] opacityRange = config.getOpacityRange();
            setupSeekBar(firstSeekBar, firstLabel, string3, config.toProgress(progressRange, opacityRange, ViewUtils.orDefault(textGroupParam != null ? textGroupParam.getBackgroundOpacity() : null, 0.0F)), config.getProgressRange());
            XSeekBar secondSeekBar = binding.secondSeekBar;
            Intrinsics.checkNotNullExpressionValue(secondSeekBar, "viewBinding.seekBar2");
            TextView secondLabel = binding.secondLabel;
            Intrinsics.checkNotNullExpressionValue(secondLabel, "viewBinding.seekBar2Title");
            String roundedCorner = ResourceUtil.getString3(ResSTRING.t_rounded_corner);
            Intrinsics.checkNotNullExpressionValue(roundedCorner, "ResourcesUtils.getString….string.t_rounded_corner)");
            int[] radiusProgressRange = config.getProgressRange();
            float[] radiusRange = config.getRadiusRange();
            // Corner radius goes through the same mapping as opacity, using the radius range from
            // TextConfig.
            setupSeekBar(secondSeekBar, secondLabel, roundedCorner, config.toProgress(radiusProgressRange, radiusRange, ViewUtils.orDefault(textGroupParam != null ? textGroupParam.getBackgroundRadius() : null, 0.0F)), config.getProgressRange());
            XSeekBar thirdSeekBar = binding.thirdSeekBar;
            Intrinsics.checkNotNullExpressionValue(thirdSeekBar, "viewBinding.seekBar3");
            TextView thirdLabel = binding.thirdLabel;
            Intrinsics.checkNotNullExpressionValue(thirdLabel, "viewBinding.seekBar3Title");
            String margin = ResourceUtil.getString3(ResSTRING.t_margin);
            Intrinsics.checkNotNullExpressionValue(margin, "ResourcesUtils.getString(R.string.t_margin)");
            // The margin value is handed to the bar unconverted, unlike the other values, and 0.0
            // is used when there is no group.
            setupSeekBar(thirdSeekBar, thirdLabel, margin, textGroupParam != null ? textGroupParam.getBackgroundMargin() : 0.0F, config.getProgressRange());
        } else if (templateAttr.getId() == TemplateAttrEnum.Shadow.getId()) {
            refreshTemplateList();
            TemplateAttrEnum attr = templateAttr;
            // Same rule as Stroke, keyed on the group's shadow-enable flag.
            boolean enabled = textGroupParam != null && textGroupParam.getShadowEnable();
            boolean clickable = textGroupParam != null;
            updateSeekBarVisibility(attr, enabled, clickable);
            XSeekBar firstSeekBar = binding.firstSeekBar;
            Intrinsics.checkNotNullExpressionValue(firstSeekBar, "viewBinding.seekBar1");
            TextView firstLabel = binding.firstLabel;
            Intrinsics.checkNotNullExpressionValue(firstLabel, "viewBinding.seekBar1Title");
            String transparency = ResourceUtil.getString3(ResSTRING.t_transparency);
            Intrinsics.checkNotNullExpressionValue(transparency, "ResourcesUtils.getString(R.string.t_transparency)");
            TextConfig config = TextConfig.INSTANCE;
            int[] progressRange = config.getProgressRange();
            float[] opacityRange = config.getOpacityRange();
            setupSeekBar(firstSeekBar, firstLabel, transparency, config.toProgress(progressRange, opacityRange, ViewUtils.orDefault(textGroupParam != null ? textGroupParam.getShadowOpacity() : null, 0.0F)), config.getProgressRange());
            XSeekBar secondSeekBar = binding.secondSeekBar;
            Intrinsics.checkNotNullExpressionValue(secondSeekBar, "viewBinding.seekBar2");
            TextView secondLabel = binding.secondLabel;
            Intrinsics.checkNotNullExpressionValue(secondLabel, "viewBinding.seekBar2Title");
            String blur = ResourceUtil.getString3(ResSTRING.t_text_blur);
            Intrinsics.checkNotNullExpressionValue(blur, "ResourcesUtils.getString(R.string.t_text_blur)");
            int[] blurProgressRange = config.getProgressRange();
            float[] blurRange = config.getBlurRange();
            // Blur uses the blur range from TextConfig with the plain progress range.
            setupSeekBar(secondSeekBar, secondLabel, blur, config.toProgress(blurProgressRange, blurRange, ViewUtils.orDefault(textGroupParam != null ? textGroupParam.getShadowBlur() : null, 0.0F)), config.getProgressRange());
            XSeekBar thirdSeekBar = binding.thirdSeekBar;
            Intrinsics.checkNotNullExpressionValue(thirdSeekBar, "viewBinding.seekBar3");
            TextView thirdLabel = binding.thirdLabel;
            Intrinsics.checkNotNullExpressionValue(thirdLabel, "viewBinding.seekBar3Title");
            String space = ResourceUtil.getString3(ResSTRING.t_space);
            Intrinsics.checkNotNullExpressionValue(space, "ResourcesUtils.getString(R.string.t_space)");
            int[] centerRange = config.getCenterProgressRange();
            float[] distanceRange = config.getDistanceRange();
            // Distance maps into the center progress range, which fits the 50% center marker set
            // on the third bar for Shadow.
            setupSeekBar(thirdSeekBar, thirdLabel, space, config.toProgress(centerRange, distanceRange, ViewUtils.orDefault(textGroupParam != null ? textGroupParam.getShadowDistance() : null, 0.0F)), config.getCenterProgressRange());
        } else if (templateAttr.getId() == TemplateAttrEnum.Space.getId()) {
            TemplateAttrEnum attr = templateAttr;
            boolean enabled = textGroupParam != null;
            boolean clickable = textGroupParam != null;
            updateSeekBarVisibility(attr, enabled, clickable);
            XSeekBar firstSeekBar = binding.firstSeekBar;
            Intrinsics.checkNotNullExpressionValue(firstSeekBar, "viewBinding.seekBar1");
            TextView firstLabel = binding.firstLabel;
            Intrinsics.checkNotNullExpressionValue(firstLabel, "viewBinding.seekBar1Title");
            String lineSpacing = ResourceUtil.getString3(ResSTRING.t_line_spacing);
            Intrinsics.checkNotNullExpressionValue(lineSpacing, "ResourcesUtils.getString(R.string.t_line_spacing)");
            TextConfig config = TextConfig.INSTANCE;
            int[] centerRange = config.getCenterProgressRange();
            float[] lineSpacingRange = config.getLineSpacingRange();
            // Line spacing uses toCenterProgress with the center range, matching the centered
            // first bar.
            setupSeekBar(firstSeekBar, firstLabel, lineSpacing, config.toCenterProgress(centerRange, lineSpacingRange, ViewUtils.orDefault(textGroupParam != null ? textGroupParam.getSpaceLineHeight() : null, 0.0F)), config.getCenterProgressRange());
            XSeekBar space1 = binding.secondSeekBar;
            Intrinsics.checkNotNullExpressionValue(space1, "viewBinding.seekBar2");
            TextView secondLabel = binding.secondLabel;
            Intrinsics.checkNotNullExpressionValue(secondLabel, "viewBinding.seekBar2Title");
            String charSpacing = ResourceUtil.getString3(ResSTRING.t_character_spacing);
            Intrinsics.checkNotNullExpressionValue(charSpacing, "ResourcesUtils.getString…ring.t_character_spacing)");
            int[] letterCenterRange = config.getCenterProgressRange();
            float[] letterSpacingRange = config.getLetterSpacingRange();
            // Letter spacing is mapped the same way onto the centered second bar.
            setupSeekBar(space1, secondLabel, charSpacing, config.toCenterProgress(letterCenterRange, letterSpacingRange, ViewUtils.orDefault(textGroupParam != null ? textGroupParam.getSpaceLineLetterSpace() : null, 0.0F)), config.getCenterProgressRange());
        }

    }

    @NonNull
    public final TemplateAttrEnum getTemplateAttr() {
        return templateAttr;
    }

    @NonNull
    public final TextFragment getFragment() {
        return fragment;
    }

    @NonNull
    public final View getRootView() {
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
        return root;
    }

    /**
     * Only stores the attribute; the controls change on the next updateControls, for example after
     * a loading post or a color change.
     */
    public final void setTemplateAttr(@NonNull TemplateAttrEnum templateAttr) {
        Intrinsics.checkNotNullParameter(templateAttr, "<set-?>");
        this.templateAttr = templateAttr;
    }

    /**
     * Factory behind the lazy view-model field; it runs once, on first access.
     */
    private final class ViewModelInitializer extends Lambda implements Function0 {
        private final TextStylePage page;

        ViewModelInitializer(TextStylePage page) {
            super(0);
            this.page = page;
        }

        @Override
        public Object invoke() {
            // Scoped to the fragment's activity, so every page and fragment under that activity
            // gets the same TextViewModel and sees the same layer state.
            return new ViewModelProvider(page.getFragment().getFragmentActivity()).get(TextViewModel.class);
        }
    }

    private final class ColorPickHandler extends Lambda implements Function1 {
        private final TextStylePage page;

        ColorPickHandler(TextStylePage page) {
            super(1);
            this.page = page;
        }

        @Override
        public Object invoke(Object o) {
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles a tap on a preset color.
     */
    private final class ColorSelectedHandler extends Lambda implements Function1 {
        private final TextStylePage page;

        @Override
        public Object invoke(Object o) {
            // Generic entry point; it unboxes the Number argument and forwards it to the int
            // overload.
            invoke(((Number) o).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int i) {
            // Visible TRUE is posted before the color is applied, and LiveData's setValue delivers
            // to active observers on the spot, so the visible observer runs before setAttrValue.
            getViewModel().getVisibleLiveData().setValue(Boolean.TRUE);
            // false marks this as a preset color rather than a custom one.
            setAttrValue(i, false);
        }

        ColorSelectedHandler(TextStylePage page) {
            super(1);
            this.page = page;
        }
    }

    /**
     * Handles a custom color; it posts visible FALSE and passes true as the custom flag.
     */
    private final class CustomColorHandler extends Lambda implements Function1 {
        private final TextStylePage page;

        @Override
        public Object invoke(Object o) {
            invoke(((Number) o).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int value) {
            getViewModel().getVisibleLiveData().setValue(Boolean.FALSE);
            setAttrValue(value, true);
        }

        CustomColorHandler(TextStylePage page) {
            super(1);
            this.page = page;
        }
    }

    /**
     * Handles the picker's default choice by posting visible FALSE and passing Integer.MIN_VALUE
     * as the color.
     */
    private final class DefaultSelectHandler extends Lambda implements Function0 {
        private final TextStylePage page;

        @Override
        public Object invoke() {
            invokeReset();
            return Unit.INSTANCE;
        }

        public final void invokeReset() {
            getViewModel().getVisibleLiveData().setValue(Boolean.FALSE);
            setAttrValue(Integer.MIN_VALUE, false);
        }

        DefaultSelectHandler(TextStylePage page) {
            super(0);
            this.page = page;
        }
    }

    private static final class DisabledClickHandler extends Lambda implements Function0 {
        /**
         * Holds no state, so one shared instance serves every page.
         */
        public static final DisabledClickHandler INSTANCE = new DisabledClickHandler();

        DisabledClickHandler() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles a preset tap the same way as the default handler, but passes Integer.MAX_VALUE as
     * the color.
     */
    private final class PresetClickHandler extends Lambda implements Function0 {
        private final TextStylePage page;

        @Override
        public Object invoke() {
            invokeReset();
            return Unit.INSTANCE;
        }

        public final void invokeReset() {
            getViewModel().getVisibleLiveData().setValue(Boolean.FALSE);
            setAttrValue(Integer.MAX_VALUE, false);
        }

        PresetClickHandler(TextStylePage page) {
            super(0);
            this.page = page;
        }
    }


    /** The fragment the page sits in. */
    @NonNull
    public final Fragment getHostFragment() {
        return fragment;
    }

    /**
     * Package-level access to the private binding for code that works with a page from outside the
     * class.
     */
    static ItemStylePageBinding bindingOf(TextStylePage page) {
        return page.binding;
    }

    /**
     * Goes through getViewModel, so calling it creates the activity-scoped view model if no one
     * has asked for it yet.
     */
    static TextViewModel viewModelOf(TextStylePage page) {
        return page.getViewModel();
    }
}
