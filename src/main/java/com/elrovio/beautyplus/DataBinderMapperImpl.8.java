package com.elrovio.beautyplus;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrovio.beautyplus.databinding.AuthorBinding;
import com.elrovio.beautyplus.databinding.AuthorCardBinding;
import com.elrovio.beautyplus.databinding.ArCoreTipsBindingImpl;
import com.elrovio.beautyplus.databinding.BeautySeekItemBinding;
import com.elrovio.beautyplus.databinding.BoldNameBinding;
import com.elrovio.beautyplus.databinding.BubbleIndicatorBinding;
import com.elrovio.beautyplus.databinding.ColorItemViewBindingImpl;
import com.elrovio.beautyplus.databinding.ColorPickerBindingImpl;
import com.elrovio.beautyplus.databinding.CreateMontageBinding;
import com.elrovio.beautyplus.databinding.DownloadCardBinding;
import com.elrovio.beautyplus.databinding.IconSelectBinding;
import com.elrovio.beautyplus.databinding.ImageTextBinding;
import com.elrovio.beautyplus.databinding.ItemSelectLayerBinding2;
import com.elrovio.beautyplus.databinding.ItemShopDoodleBinding2;
import com.elrovio.beautyplus.databinding.ItemShopFilterGroupBinding;
import com.elrovio.beautyplus.databinding.ItemShopFormulaBinding;
import com.elrovio.beautyplus.databinding.ItemShopStickerDetailBinding;
import com.elrovio.beautyplus.databinding.ItemShopStickerGroupBinding;
import com.elrovio.beautyplus.databinding.ItemSkinColorBinding;
import com.elrovio.beautyplus.databinding.ItemStickerDetailFooterBinding2;
import com.elrovio.beautyplus.databinding.ItemStickerLayoutBinding;
import com.elrovio.beautyplus.databinding.ItemStickerManagerBinding;
import com.elrovio.beautyplus.databinding.ItemStickerShopDetailHeaderBinding;
import com.elrovio.beautyplus.databinding.ItemStudioBackgroundCropSelectBinding;
import com.elrovio.beautyplus.databinding.ItemStudioCropSelectBinding2;
import com.elrovio.beautyplus.databinding.ItemStudioRecipeBinding;
import com.elrovio.beautyplus.databinding.ItemStudioRemoldTabBinding;
import com.elrovio.beautyplus.databinding.ItemStudioSubEffectBinding;
import com.elrovio.beautyplus.databinding.ItemStudioSubFunctionBinding;
import com.elrovio.beautyplus.databinding.ItemStudioTabBinding;
import com.elrovio.beautyplus.databinding.ItemSubTabBinding2;
import com.elrovio.beautyplus.databinding.ItemTextTemplateLayoutBinding2;
import com.elrovio.beautyplus.databinding.LayoutAiLoadingBinding;
import com.elrovio.beautyplus.databinding.LayoutArCorePaintBinding;
import com.elrovio.beautyplus.databinding.LayoutColorPickBinding2;
import com.elrovio.beautyplus.databinding.LayoutMiniLinearBinding;
import com.elrovio.beautyplus.databinding.LayoutSettingBinding;
import com.elrovio.beautyplus.databinding.LayoutSubStateBinding;
import com.elrovio.beautyplus.databinding.LineDividerBinding;
import com.elrovio.beautyplus.databinding.MiniAppBinding;
import com.elrovio.beautyplus.databinding.ProBannerBinding;
import com.elrovio.beautyplus.databinding.SeekBarBinding;
import com.elrovio.beautyplus.databinding.TextStyleBinding;
import com.elrovio.beautyplus.databinding.ThumbBinding;
import com.elrovio.beautyplus.databinding.ThumbItemBinding2;
import com.elrovio.beautyplus.databinding.VideoBindingImpl;
import com.elrovio.beautyplus.databinding.ItemShopDetailBinding;
import com.elrovio.beautyplus.databinding.ItemShopDetailFooterBinding;
import com.elrovio.beautyplus.databinding.ItemShopDetailHeaderBinding;
import com.elrovio.beautyplus.databinding.ItemShareOptionBinding;
import com.res.ANRTrace;

/**
 * Maps layout ids to generated binding classes for one slice of the id space. Each id must stay
 * paired with its one expected tag string and binding class, because a view inflated from a layout
 * carries that layout's tag and the binding constructor assumes that view structure.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int PARTITION_5 = 5;
    private static final int PARTITION_6 = 6;

    // Creates the binding for layout ids 251 to 300 after checking the root view's tag.
    private final ViewDataBinding bindLayout(DataBindingComponent dataBindingComponent,
            View root, int mLayoutId, Object tag) {ANRTrace.e(22855);
        // Only ids 251 through 300 are handled here. Any other id falls out of the switch and gets
        // null, so the caller has to route ids from other ranges elsewhere or treat null as "not
        // mine".
        switch(mLayoutId) {
            // Each case below has the same shape. It accepts only the exact tag "layout/<name>_0"
            // and builds the matching binding. Any other tag, including null, throws. The "_0"
            // suffix is part of the string that must match, so a root tagged with any other suffix
            // for the same layout is rejected here.
            case 251: {
                // The literal is the receiver of equals, so a null tag compares false and reaches
                // the throw instead of causing a NullPointerException.
                if ("layout/item_select_layer_0".equals(tag)) {
                    ItemSelectLayerBinding2 binding = new ItemSelectLayerBinding2(dataBindingComponent, root);
                    // ANRTrace.a(22855) is called on every exit path: before each return, before
                    // each throw, and after the switch. This pairs it with the ANRTrace.e(22855)
                    // at entry. A new case that returns or throws without it leaves that entry
                    // call unpaired.
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                // The message embeds the received tag, so a null tag shows up as "Received: null".
                // This helps tell a missing tag apart from one belonging to a different layout.
                throw new IllegalArgumentException("The tag for item_select_layer is invalid. Received: " + tag);
            }
            case 252: {
                if ("layout/item_share_option_0".equals(tag)) {
                    ItemShareOptionBinding binding = new ItemShareOptionBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_share_option is invalid. Received: " + tag);
            }
            case 253: {
                if ("layout/item_shop_detail_0".equals(tag)) {
                    ItemShopDetailBinding binding = new ItemShopDetailBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_detail is invalid. Received: " + tag);
            }
            case 254: {
                if ("layout/item_shop_detail_footer_0".equals(tag)) {
                    ItemShopDetailFooterBinding binding = new ItemShopDetailFooterBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_detail_footer is invalid. Received: " + tag);
            }
            case 255: {
                if ("layout/item_shop_detail_header_0".equals(tag)) {
                    ItemShopDetailHeaderBinding binding = new ItemShopDetailHeaderBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_detail_header is invalid. Received: " + tag);
            }
            case 256: {
                if ("layout/item_shop_doodle_0".equals(tag)) {
                    ItemShopDoodleBinding2 binding = new ItemShopDoodleBinding2(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_doodle is invalid. Received: " + tag);
            }
            case 257: {
                if ("layout/item_shop_filter_group_0".equals(tag)) {
                    ItemShopFilterGroupBinding binding = new ItemShopFilterGroupBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_filter_group is invalid. Received: " + tag);
            }
            case 258: {
                if ("layout/item_shop_formula_0".equals(tag)) {
                    ItemShopFormulaBinding binding = new ItemShopFormulaBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_formula is invalid. Received: " + tag);
            }
            case 259: {
                if ("layout/item_shop_sticker_detail_0".equals(tag)) {
                    ItemShopStickerDetailBinding binding = new ItemShopStickerDetailBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_sticker_detail is invalid. Received: " + tag);
            }
            case 260: {
                if ("layout/item_shop_sticker_group_0".equals(tag)) {
                    ItemShopStickerGroupBinding binding = new ItemShopStickerGroupBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_sticker_group is invalid. Received: " + tag);
            }
            case 261: {
                if ("layout/item_skin_color_0".equals(tag)) {
                    ItemSkinColorBinding binding = new ItemSkinColorBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_skin_color is invalid. Received: " + tag);
            }
            case 262: {
                if ("layout/item_sticker_author_layout_0".equals(tag)) {
                    // The binding class name does not follow the layout name here:
                    // item_sticker_author_layout builds AuthorBinding. Look up the class from this
                    // case rather than deriving it from the layout name.
                    AuthorBinding binding = new AuthorBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sticker_author_layout is invalid. Received: " + tag);
            }
            case 263: {
                if ("layout/item_sticker_custom_layout_0".equals(tag)) {
                    // item_sticker_custom_layout maps to ThumbBinding, not a class named after the
                    // layout. Changing the layout without updating this case leaves the tag check
                    // passing while the binding no longer matches the view.
                    ThumbBinding binding = new ThumbBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sticker_custom_layout is invalid. Received: " + tag);
            }
            case 264: {
                if ("layout/item_sticker_detail_footer_0".equals(tag)) {
                    ItemStickerDetailFooterBinding2 binding = new ItemStickerDetailFooterBinding2(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sticker_detail_footer is invalid. Received: " + tag);
            }
            case 265: {
                if ("layout/item_sticker_layout_0".equals(tag)) {
                    ItemStickerLayoutBinding binding = new ItemStickerLayoutBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sticker_layout is invalid. Received: " + tag);
            }
            case 266: {
                if ("layout/item_sticker_manager_0".equals(tag)) {
                    ItemStickerManagerBinding binding = new ItemStickerManagerBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sticker_manager is invalid. Received: " + tag);
            }
            case 267: {
                if ("layout/item_sticker_shop_detail_header_0".equals(tag)) {
                    ItemStickerShopDetailHeaderBinding binding = new ItemStickerShopDetailHeaderBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sticker_shop_detail_header is invalid. Received: " + tag);
            }
            case 268: {
                if ("layout/item_studio_background_crop_select_0".equals(tag)) {
                    ItemStudioBackgroundCropSelectBinding binding = new ItemStudioBackgroundCropSelectBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_background_crop_select is invalid. Received: " + tag);
            }
            case 269: {
                if ("layout/item_studio_crop_select_0".equals(tag)) {
                    ItemStudioCropSelectBinding2 binding = new ItemStudioCropSelectBinding2(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_crop_select is invalid. Received: " + tag);
            }
            case 270: {
                if ("layout/item_studio_recipe_0".equals(tag)) {
                    ItemStudioRecipeBinding binding = new ItemStudioRecipeBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_recipe is invalid. Received: " + tag);
            }
            case 271: {
                if ("layout/item_studio_remold_tab_0".equals(tag)) {
                    ItemStudioRemoldTabBinding binding = new ItemStudioRemoldTabBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_remold_tab is invalid. Received: " + tag);
            }
            case 272: {
                if ("layout/item_studio_sub_effect_0".equals(tag)) {
                    ItemStudioSubEffectBinding binding = new ItemStudioSubEffectBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_sub_effect is invalid. Received: " + tag);
            }
            case 273: {
                if ("layout/item_studio_sub_function_0".equals(tag)) {
                    ItemStudioSubFunctionBinding binding = new ItemStudioSubFunctionBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_sub_function is invalid. Received: " + tag);
            }
            case 274: {
                if ("layout/item_studio_tab_0".equals(tag)) {
                    ItemStudioTabBinding binding = new ItemStudioTabBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_tab is invalid. Received: " + tag);
            }
            case 275: {
                if ("layout/item_style_page_0".equals(tag)) {
                    // item_style_page maps to TextStyleBinding. Here too the pairing is fixed in
                    // this switch and is not derived from the name.
                    TextStyleBinding binding = new TextStyleBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_style_page is invalid. Received: " + tag);
            }
            case 276: {
                if ("layout/item_style_seekbar_0".equals(tag)) {
                    // item_style_seekbar maps to SeekBarBinding.
                    SeekBarBinding binding = new SeekBarBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_style_seekbar is invalid. Received: " + tag);
            }
            case 277: {
                if ("layout/item_sub_tab_0".equals(tag)) {
                    ItemSubTabBinding2 binding = new ItemSubTabBinding2(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sub_tab is invalid. Received: " + tag);
            }
            case 278: {
                if ("layout/item_text_color_picker_0".equals(tag)) {
                    // item_text_color_picker maps to ColorItemViewBindingImpl. This is one of the
                    // few Impl classes used directly here.
                    ColorItemViewBindingImpl binding = new ColorItemViewBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_text_color_picker is invalid. Received: " + tag);
            }
            case 279: {
                if ("layout/item_text_font_layout_0".equals(tag)) {
                    // item_text_font_layout maps to ThumbItemBinding2, which is distinct from the
                    // ThumbBinding used for id 263.
                    ThumbItemBinding2 binding = new ThumbItemBinding2(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_text_font_layout is invalid. Received: " + tag);
            }
            case 280: {
                if ("layout/item_text_prompt_layout_0".equals(tag)) {
                    // item_text_prompt_layout maps to AuthorCardBinding, which is distinct from
                    // the AuthorBinding used for id 262.
                    AuthorCardBinding binding = new AuthorCardBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_text_prompt_layout is invalid. Received: " + tag);
            }
            case 281: {
                if ("layout/item_text_tab_0".equals(tag)) {
                    // item_text_tab maps to BoldNameBinding.
                    BoldNameBinding binding = new BoldNameBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_text_tab is invalid. Received: " + tag);
            }
            case 282: {
                if ("layout/item_text_template_layout_0".equals(tag)) {
                    ItemTextTemplateLayoutBinding2 binding = new ItemTextTemplateLayoutBinding2(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_text_template_layout is invalid. Received: " + tag);
            }
            case 283: {
                if ("layout/item_water_mark_0".equals(tag)) {
                    // item_water_mark maps to IconSelectBinding.
                    IconSelectBinding binding = new IconSelectBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_water_mark is invalid. Received: " + tag);
            }
            case 284: {
                if ("layout/layout_ai_loading_0".equals(tag)) {
                    LayoutAiLoadingBinding binding = new LayoutAiLoadingBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_ai_loading is invalid. Received: " + tag);
            }
            case 285: {
                if ("layout/layout_ar_core_paint_0".equals(tag)) {
                    LayoutArCorePaintBinding binding = new LayoutArCorePaintBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_ar_core_paint is invalid. Received: " + tag);
            }
            case 286: {
                if ("layout/layout_ar_core_tips_0".equals(tag)) {
                    // layout_ar_core_tips maps to ArCoreTipsBindingImpl.
                    ArCoreTipsBindingImpl binding = new ArCoreTipsBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_ar_core_tips is invalid. Received: " + tag);
            }
            case 287: {
                if ("layout/layout_ar_montage_create_0".equals(tag)) {
                    // layout_ar_montage_create maps to CreateMontageBinding.
                    CreateMontageBinding binding = new CreateMontageBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_ar_montage_create is invalid. Received: " + tag);
            }
            case 288: {
                if ("layout/layout_ar_seek_new_0".equals(tag)) {
                    // layout_ar_seek_new maps to BeautySeekItemBinding.
                    BeautySeekItemBinding binding = new BeautySeekItemBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_ar_seek_new is invalid. Received: " + tag);
            }
            case 289: {
                if ("layout/layout_camera_time_text_0".equals(tag)) {
                    // layout_camera_time_text maps to ImageTextBinding.
                    ImageTextBinding binding = new ImageTextBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_camera_time_text is invalid. Received: " + tag);
            }
            case 290: {
                if ("layout/layout_color_pick_0".equals(tag)) {
                    LayoutColorPickBinding2 binding = new LayoutColorPickBinding2(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_color_pick is invalid. Received: " + tag);
            }
            case 291: {
                if ("layout/layout_color_pick_horizontal_0".equals(tag)) {
                    // layout_color_pick_horizontal maps to ColorPickerBindingImpl, while
                    // layout_color_pick at id 290 maps to LayoutColorPickBinding2. The two ids
                    // must not be swapped.
                    ColorPickerBindingImpl binding = new ColorPickerBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_color_pick_horizontal is invalid. Received: " + tag);
            }
            case 292: {
                if ("layout/layout_group_bubble_tip_0".equals(tag)) {
                    // layout_group_bubble_tip maps to BubbleIndicatorBinding.
                    BubbleIndicatorBinding binding = new BubbleIndicatorBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_group_bubble_tip is invalid. Received: " + tag);
            }
            case 293: {
                if ("layout/layout_manager_prompt_0".equals(tag)) {
                    // layout_manager_prompt maps to LineDividerBinding.
                    LineDividerBinding binding = new LineDividerBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_manager_prompt is invalid. Received: " + tag);
            }
            case 294: {
                if ("layout/layout_mini_grid_0".equals(tag)) {
                    // layout_mini_grid maps to DownloadCardBinding, while layout_mini_linear at id
                    // 295 keeps a name-matched class.
                    DownloadCardBinding binding = new DownloadCardBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_mini_grid is invalid. Received: " + tag);
            }
            case 295: {
                if ("layout/layout_mini_linear_0".equals(tag)) {
                    LayoutMiniLinearBinding binding = new LayoutMiniLinearBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_mini_linear is invalid. Received: " + tag);
            }
            case 296: {
                if ("layout/layout_pro_0".equals(tag)) {
                    // layout_pro maps to ProBannerBinding.
                    ProBannerBinding binding = new ProBannerBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_pro is invalid. Received: " + tag);
            }
            case 297: {
                if ("layout/layout_setting_0".equals(tag)) {
                    LayoutSettingBinding binding = new LayoutSettingBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_setting is invalid. Received: " + tag);
            }
            case 298: {
                if ("layout/layout_sub_state_0".equals(tag)) {
                    LayoutSubStateBinding binding = new LayoutSubStateBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_sub_state is invalid. Received: " + tag);
            }
            case 299: {
                if ("layout/layout_video_0".equals(tag)) {
                    // layout_video maps to VideoBindingImpl.
                    VideoBindingImpl binding = new VideoBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_video is invalid. Received: " + tag);
            }
            // 300 is the upper end of this slice. An id added past it has no case here and returns
            // null.
            case 300: {
                if ("layout/mini_app_activity_0".equals(tag)) {
                    // mini_app_activity maps to MiniAppBinding.
                    MiniAppBinding binding = new MiniAppBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for mini_app_activity is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside 251 to 300. This exit still calls ANRTrace.a so the entry
        // call stays paired before null is returned.
        ANRTrace.a(22855);
        return null;
    }
}
