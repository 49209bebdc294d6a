/*
 * A horizontal color strip for the text editor with four controls: a RecyclerView of preset
 * colors, a custom-color swatch, an eyedropper icon and a preset button. The eyedropper icon opens
 * a ColorPickerLayer that is attached to the TextFragment. bindFragment must run first: it creates
 * that layer and wires the icon, swatch and preset clicks. The list itself is built on the first
 * onSizeChanged. The handlers share three pieces of state. clickEnabled gates every click and
 * sends it to onDisabledClick instead. colorPickerOpen tracks the eyedropper so a list tap can
 * close it. selectedColor is what the custom swatch shows and reports.
 */
package com.elrovio.studio.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.databinding.LayoutColorPickHorizontalBinding;
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager;
import com.elrovio.studio.doodle.ColorPickerLayer;
import com.elrovio.studio.sticker.TextFragment;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.device2.DeviceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

public final class HorizontalColorPicker extends FrameLayout {

    /**
     * Set when the eyedropper icon opens the layer. Cleared by resetColorPicker, and by
     * setOnColorSelectedListener if it was open. List taps check it to close the layer.
     */
    private boolean colorPickerOpen;

    private MultiTypeAdapter adapter;
    private CenterScrollLayoutManager layoutManager;
    @NonNull
    private final LayoutColorPickHorizontalBinding mViewBinding;
    /**
     * Stays null until bindFragment, so every use of it is null-checked.
     */
    private ColorPickerLayer colorPickerLayer;

    private Function1<? super Integer, Unit> onColorSelected;
    private Function0<Unit> onDefaultSelected;

    private Function1<? super Integer, Unit> onCustomColorPicked;
    /**
     * Invoked with true when the eyedropper opens. Invoked with false when a color is picked or
     * resetColorPicker closes it.
     */
    private Function1<? super Boolean, Unit> onColorPickListener;
    /**
     * A gap of 10dp converted to pixels. It is the item decoration's right offset and is also
     * added to the view height in onSizeChanged.
     */
    private final int itemSpacing;
    private boolean clickEnabled;
    private Function0<Unit> onDisabledClick;
    /**
     * MAX_VALUE until a color is set through updateCustomColor or a pick. A custom-swatch tap
     * reports whatever value it holds.
     */
    private int selectedColor = Integer.MAX_VALUE;
    /**
     * Entries starting with "#" are compared as parsed colors in selectColor. The entry "-2" is
     * handled as the default choice in the list tap handler.
     */
    private List<String> color;
    private TextFragment fragment;
    private Function0<Unit> onPresetClick;

    public HorizontalColorPicker(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        adapter = new MultiTypeAdapter(context);
        clickEnabled = true;
        mViewBinding = LayoutColorPickHorizontalBinding.inflate(LayoutInflater.from(context));
        itemSpacing = DeviceUtils.dpToPxInt(10.0F);
        addView(mViewBinding.getRoot());
    }

    /**
     * 创建取色图层，并绑定取色、自定义颜色和预设按钮的点击事件
     */
    private void initColorPicker(TextFragment fragment) {
        // The layer is created for the fragment's owner activity and attached as a sub-layer of
        // that fragment.
        ColorPickerLayer picker = new ColorPickerLayer(fragment.getOwnerActivity(), null);
        fragment.addSubLayer(picker);
        picker.setListener(new ColorPickerLayer.ColorPickListener() {
            @NonNull
            private final ColorDrawable colorDrawable = new ColorDrawable();

            @Override
            public void onColorChanged(int color) {
                // The drawable is only updated here and read through getColorDrawable. It does not
                // drive the shown views.
                colorDrawable.setColor(color);
                mViewBinding.civ.setFillColor(color);
                // The icon text turns black only when all three channels exceed 240. For example,
                // (250, 250, 250) gives black, while (250, 250, 200) gives white.
                if (Color.red(color) > 240 && Color.green(color) > 240 && Color.blue(color) > 240) {
                    mViewBinding.icon.setTextColor(Color.BLACK);
                } else {
                    mViewBinding.icon.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onColorPicked(int color) {
                // Listeners are told the picker closed before the color is reported. The icon and
                // fill then return to their idle look, and the swatch becomes the active
                // selection.
                if (onColorPickListener != null) {
                    onColorPickListener.invoke(false);
                }
                if (onCustomColorPicked != null) {
                    onCustomColorPicked.invoke(color);
                }
                mViewBinding.icon.setTextColor(Color.BLACK);
                mViewBinding.civ.setFillColor(Color.WHITE);

                selectedColor = color;
                updateCustomColor(color, true, true);
            }

            @NonNull
            public final ColorDrawable getColorDrawable() {
                return this.colorDrawable;
            }
        });
        colorPickerLayer = picker;
        if (picker != null) {
            // The layer stays inactive until the eyedropper icon is tapped.
            picker.setLayerEnabled(false);
        }
        mViewBinding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!clickEnabled) {
                    if (onDisabledClick != null) {
                        onDisabledClick.invoke();
                    }
                    return;
                }
                // Only acts while the layer is off, so tapping the icon when the layer is already
                // open does nothing.
                if (colorPickerLayer == null || !colorPickerLayer.isLayerEnabled()) {
                    if (onColorPickListener != null) {
                        onColorPickListener.invoke(true);
                    }
                    if (colorPickerLayer != null) {
                        colorPickerLayer.onActivate();
                    }
                    if (colorPickerLayer != null) {
                        colorPickerLayer.setLayerEnabled(true);
                    }
                    colorPickerOpen = true;
                    // Clears the list highlight because the eyedropper now owns the selection.
                    adapter.selectByPosition(-1);
                }
            }
        });

        mViewBinding.customColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!clickEnabled) {
                    if (onDisabledClick != null) {
                        onDisabledClick.invoke();
                    }
                    return;
                }
                // Re-applies and reports the last selectedColor, marking the swatch as the active
                // choice.
                updateCustomColor(selectedColor, true, true);
                if (onCustomColorPicked != null) {
                    onCustomColorPicked.invoke(selectedColor);
                }
            }
        });
        mViewBinding.presetIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!clickEnabled) {
                    if (onDisabledClick != null) {
                        onDisabledClick.invoke();
                    }
                    return;
                }
                if (onPresetClick != null) {
                    onPresetClick.invoke();
                }
                adapter.selectByPosition(-1);
            }
        });
    }

    /**
     * Called from onSizeChanged on the first size change only, so the SpaceItemDecoration and the
     * interceptor are added once; itemHeight is not used.
     */
    private void setupRecyclerView(int spaceDp, int itemHeight) {
        layoutManager = new CenterScrollLayoutManager(mViewBinding.getRoot().getContext(), RecyclerView.HORIZONTAL, false);
        layoutManager.setAlignMode(2);
        mViewBinding.colorList.setLayoutManager(layoutManager);

        mViewBinding.colorList.addItemDecoration(new SpaceItemDecoration(spaceDp));
        // String items in the adapter are routed to onColorClick, which returns true on every
        // path.
        adapter.registerInterceptor(String.class, new MultiTypeAdapter.TypeInterceptor() {
            @Override
            public boolean intercept(int position, Object item) {
                return onColorClick(position, (String) item);
            }

            public final boolean onColorClick(int position, String it) {
                if (!clickEnabled) {
                    if (onDisabledClick != null) {
                        onDisabledClick.invoke();
                    }
                } else {
                    // Tapping the item that is already selected skips the callbacks and selection
                    // change. It still scrolls to the item and closes an open eyedropper.
                    if (!Intrinsics.areEqual(adapter.getSelectedItem(), it)) {
                        // The "-2" entry fires onDefaultSelected and clears the highlight instead
                        // of selecting itself.
                        if (Intrinsics.areEqual(it, "-2")) {
                            if (onDefaultSelected != null) {
                                onDefaultSelected.invoke();
                            }
                            adapter.selectByPosition(-1);
                        } else {
                            if (onColorSelected != null) {
                                // Color.parseColor throws IllegalArgumentException on text it
                                // cannot parse, so every other entry must be a valid color string.
                                onColorSelected.invoke(Color.parseColor(it));
                            }
                            adapter.selectByPosition(position);
                        }
                    }

                    mViewBinding.colorList.smoothScrollToPosition(position);
                    if (colorPickerOpen) {
                        resetColorPicker();
                    }
                }
                return true;
            }
        });

        RecyclerView recyclerView = mViewBinding.colorList;
        recyclerView.setAdapter(adapter);

    }

    MultiTypeAdapter getAdapter() {
        return adapter;
    }

    /**
     * If the eyedropper was open, the flag is cleared and the icon look is reset. The layer itself
     * is left enabled.
     */
    public final void setOnColorSelectedListener(@NonNull Function1<? super Integer, Unit> block) {
        if (colorPickerOpen) {
            colorPickerOpen = false;
            mViewBinding.civ.setFillColor(Color.WHITE);
            mViewBinding.icon.setTextColor(Color.BLACK);
        }
        onColorSelected = block;
    }

    public final void setOnDisabledClickListener(@NonNull Function0<Unit> block) {
        onDisabledClick = block;
    }

    public final void setOnCustomColorListener(@NonNull Function1<? super Integer, Unit> block) {
        onCustomColorPicked = block;
    }

    public final void setOnDefaultSelectedListener(@NonNull Function0<Unit> block) {
        onDefaultSelected = block;
    }

    public final void setOnPresetClickListener(@NonNull Function0<Unit> block) {
        onPresetClick = block;
    }

    /**
     * Disables the layer, notifies false, clears the open flag and unselects the circle. Icon
     * colors are left as they are.
     */
    public final void resetColorPicker() {
        if (colorPickerLayer != null) {
            colorPickerLayer.setLayerEnabled(false);
        }
        if (onColorPickListener != null) {
            onColorPickListener.invoke(false);
        }
        colorPickerOpen = false;
        View civ = mViewBinding.civ;
        civ.setSelected(false);
    }

    @NonNull
    public final HorizontalColorPicker bindFragment(@NonNull TextFragment fragment, @NonNull List<String> color) {
        this.fragment = fragment;
        this.color = color;
        initColorPicker(fragment);
        return this;
    }

    public final void setOnColorPickListener(@NonNull Function1<? super Boolean, Unit> onColorPick) {
        onColorPickListener = onColorPick;
    }

    /**
     * Updates the swatch first. When the color is not an eyedropper pick, the matching preset is
     * also highlighted. The loop reads the stored list, which must already be set by bindFragment
     * or setColors.
     */
    public final void selectColor(int pickedColor, int color, boolean customColorVisible, boolean isPickColor) {
        updateCustomColor(color, customColorVisible, isPickColor);
        if (!isPickColor) {
            int index = -1;
            int position = 0;
            for (Object item : this.color) {
                String it = (String) item;

                // Only "#" entries are parsed. For example, pickedColor 0xFFFF0000 matches
                // "#FF0000". If nothing matches, index stays -1.
                if (StringsKt.startsWith(it, "#", false) && Color.parseColor(it) == pickedColor) {
                    index = position;
                    break;
                }
                ++position;
            }

            // A width of 0 means the list has not been laid out yet, so the selection is posted to
            // run afterwards.
            if (mViewBinding.colorList.getWidth() <= 0) {
                mViewBinding.colorList.post(new ScrollToPositionTask(index, this));
            } else {
                adapter.selectByPosition(index);
            }
        }

    }

    public final void recycleBitmap() {
        Bitmap bitmap;
        if (colorPickerLayer != null) {
            bitmap = colorPickerLayer.getBitmap();
        } else {
            bitmap = null;
        }

        BitmapUtil.recycleIfValid(bitmap);
    }

    /**
     * Stores the color, shows it on the swatch and sets the swatch's selected state from
     * isPickColor. The visible flag chooses VISIBLE or GONE.
     */
    public final void updateCustomColor(int color, boolean visible, boolean isPickColor) {
        selectedColor = color;
        // The same stroke color is used for the selected and unselected states, so only the fill
        // changes between them.
        mViewBinding.customColor.setSelectStrokeColor(0x1A000000);
        mViewBinding.customColor.setUnSelectStrokeColor(0x1A000000);
        View customColor = mViewBinding.customColor;
        customColor.setSelected(isPickColor);
        if (isPickColor) {
            // While the custom color is active, selectByData(null) drops the list selection.
            adapter.selectByData(null);
        }

        mViewBinding.customColor.setFillColor(color);
        if (visible) {
            ViewUtils.visible(mViewBinding.customColor);
        } else {
            ViewUtils.gone(mViewBinding.customColor);
        }

    }

    /**
     * The preset button is shown only when useDefault is true.
     */
    public final void setColors(@NonNull List<String> color, boolean useDefault) {
        this.color = color;
        TextView presetIcon = mViewBinding.presetIcon;
        presetIcon.setVisibility(useDefault ? View.VISIBLE : View.GONE);
        adapter.addItems(color, TextColorViewHolder.class);
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    private HashMap viewCache;

    /**
     * Caches findViewById results by id. A miss stores null, which reads back as null, so that id
     * is looked up again on the next call.
     */
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);

        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final boolean getColorPickerLayerState() {
        return colorPickerLayer != null ? colorPickerLayer.isLayerEnabled() : false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = DeviceUtils.dpToPxInt(28.0F);
        } else {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
        }
        int widthSize = DeviceUtils.getMinScreenSide();
        int heightMeasureSpecFixed = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpecFixed);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int viewHeight = this.getHeight();
        // For example, at density 3 a height of 84px plus a 30px gap gives 114.
        int itemRealHeight = viewHeight + itemSpacing;
        if (layoutManager == null) {
            setupRecyclerView(itemSpacing, itemRealHeight);
        }
        // The stored list is handed to the adapter on every size change, not only the first.
        adapter.addItems(color, TextColorViewHolder.class);
    }

    public final void setClickState(boolean enable) {
        clickEnabled = enable;
    }

    /**
     * Toggles the layer directly, without notifying onColorPickListener or touching
     * colorPickerOpen. It also resets the icon to its idle colors.
     */
    public final void setColorPickerLayerState(boolean state) {
        if (colorPickerLayer != null) {
            colorPickerLayer.setLayerEnabled(state);
        }
        mViewBinding.icon.setTextColor(Color.BLACK);
        mViewBinding.civ.setFillColor(Color.WHITE);
    }

    /**
     * The layer's previous bitmap is recycled before the new one is set.
     */
    public final void setImage(@Nullable Bitmap bitmap) {
        recycleBitmap();
        if (colorPickerLayer != null) {
            colorPickerLayer.setBitmap(bitmap);
        }
    }

}
