package com.elrovio.studio.gesture;

import androidx.annotation.NonNull;

import com.res.provider.ResSTRING;

import java.util.Arrays;
import java.util.List;

/**
 * The options of the layer menu: each has an icon-font glyph, a title and the label sent with
 * "beauty_layer_menu_clk".
 */
public enum AdjustOptEnum {
    /**
     * The third argument is the label reported with the menu event. Changing it changes the
     * recorded value.
     */
    Cutout(ResSTRING.if_studio_cutout, ResSTRING.studio_layer_cutout, "抠图"),
    Flip(ResSTRING.if_studio_flip, ResSTRING.studio_flip, "翻转"),
    Duplicate(ResSTRING.if_studio_duplicate, ResSTRING.studio_layer_duplicate, "复制"),
    Edit(ResSTRING.if_studio_edit, ResSTRING.studio_layer_edit, "编辑"),
    Eraser(ResSTRING.if_studio_eraser, ResSTRING.beauty_main_eraser, "橡皮擦"),
    ToFront(ResSTRING.if_studio_to_front, ResSTRING.studio_layer_to_front, "置顶"),
    ToBack(ResSTRING.if_studio_to_back, ResSTRING.studio_layer_to_back, "置底"),
    Forward(ResSTRING.if_studio_forward, ResSTRING.studio_layer_forward, "上移"),
    Backward(ResSTRING.if_studio_backward, ResSTRING.studio_layer_backward, "下移"),
    Layers(ResSTRING.if_studio_layers, ResSTRING.studio_layer_layers, "图层"),
    MakeupGroup(ResSTRING.if_studio_group, ResSTRING.studio_layer_group, "组合"),
    CancelGroup(ResSTRING.if_studio_ungroup, ResSTRING.studio_layer_ungroup, "取消组合"),
    ImageLayerStyle(ResSTRING.if_studio_layer_style, ResSTRING.t_image_layer_style, "图层样式");

    private final int iconRes;
    private final int nameRes;
    @NonNull
    private final String statisticName;

    AdjustOptEnum(int iconRes, int nameRes, @NonNull String statisticName) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.statisticName = statisticName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    @NonNull
    public String getStatisticName() {
        return statisticName;
    }

    /**
     * The options every single layer shows after its own first option (eraser, edit or cutout):
     * flip, duplicate, then bring-to-front and send-to-back sharing one row.
     */
    @NonNull
    public static List<AdjustOptEnum> singleLayerOptions() {
        // Arrays.asList gives a new fixed-size list on each call. Adding or removing throws, so a
        // caller that appends options must copy the list first.
        return Arrays.asList(Flip, Duplicate, ToFront, ToBack);
    }

    /**
     * A multi-layer selection only moves to the front or back; the group or ungroup option is
     * added after these.
     */
    @NonNull
    public static List<AdjustOptEnum> groupLayerOptions() {
        // Also fixed-size, so the group or ungroup option must be added to a copy.
        return Arrays.asList(ToFront, ToBack);
    }
}
