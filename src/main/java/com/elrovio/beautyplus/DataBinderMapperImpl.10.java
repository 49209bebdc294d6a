package com.elrovio.beautyplus;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import java.util.HashMap;

// Data binding mapper; holds the lookup tables for binding ID names and layout IDs.
public class DataBinderMapperImpl extends DataBinderMapper {


    /**
     * Nested holder class, so the table is built only when this class is first touched, not when
     * the outer mapper loads. The JVM runs the static block once per class load and makes other
     * threads wait until it finishes, so readers never see a partly filled table.
     */
    private static class BindingIdNames {
        /**
         * Maps a binding variable id to its name. Ids here run from 0 to 15 with no gaps, and each
         * index matches the order of the puts below. Any id outside that range finds no entry, and
         * SparseArray.get returns null for it.
         */
        static final SparseArray<String> iidNames;

        static {
            // Opens a trace span that the matching end call below closes with the same argument.
            // Keep both calls using the same value, and keep the end call after the last put so
            // the span covers the whole fill.
            ANRTrace.start(1307);
            // Initial capacity of 16 equals the number of entries below, so the array never has to
            // grow during the static fill. If you add a binding name, raise this number to match.
            iidNames = new SparseArray<>(16);
            // Id 0 is the catch-all entry, kept ahead of the named variables. The rest follow in
            // alphabetical order, so a new name shifts every later id by one. Every table keyed by
            // these ids must then be renumbered together.
            iidNames.put(0, "_all");
            iidNames.put(1, "activity");
            iidNames.put(2, "button");
            iidNames.put(3, "data");
            iidNames.put(4, "filter");
            iidNames.put(5, "fragment");
            iidNames.put(6, "group");
            iidNames.put(7, "internalMeepo");
            iidNames.put(8, "isEurope");
            iidNames.put(9, "isEuropeByUser");
            iidNames.put(10, "noSim");
            iidNames.put(11, "overseasMeepo");
            iidNames.put(12, "showLoading");
            iidNames.put(13, "title");
            iidNames.put(14, "video");
            iidNames.put(15, "viewHolder");
            // Closes the span opened above. It is reached only if every put succeeds, because an
            // exception in the block would skip it.
            ANRTrace.end(1307);
        }
    }

    /**
     * Holder for the layout-tag lookup table. Like the class above, it is filled once on first
     * access, and class initialisation makes the filled map visible to all threads.
     */
    private static class LayoutIdMap {
        /**
         * Maps a layout tag string to its layout resource id. The ints are boxed to Integer on
         * insert. A lookup with a tag that is not listed, or with null, returns null, because
         * HashMap allows a null key and simply finds no entry for it.
         */
        static final HashMap<String, Integer> ikeys;

        static {
            // Trace span for the whole layout fill. The end call after the last put must carry the
            // same argument.
            ANRTrace.start(17261);
            // There are 313 puts below, and the capacity matches that count. HashMap rounds 313 up
            // to a table of 512. With the default 0.75 load factor, the resize threshold is 512 ×
            // 0.75 = 384. Since 313 is below 384, the fill never rehashes. Adding more than 71
            // entries past the current count would cross that threshold and cause one resize
            // during the fill.
            ikeys = new HashMap<>(313);
            // Every key has the form "layout/" + layout name + "_0", and each value is the
            // resource constant of the same name. The keys must stay unique. A repeated put with
            // the same key replaces the earlier value without any error, so a typo that duplicates
            // a key would silently drop one mapping. The entries are sorted by layout name, which
            // makes missing or duplicate rows easy to spot.
            ikeys.put("layout/activity_abtest_setting_0", ResLAYOUT.activity_abtest_setting);
            ikeys.put("layout/activity_ai_editor_0", ResLAYOUT.activity_ai_editor);
            ikeys.put("layout/activity_ai_editor_process_0", ResLAYOUT.activity_ai_editor_process);
            ikeys.put("layout/activity_auto_camera_0", ResLAYOUT.activity_auto_camera);
            ikeys.put("layout/activity_bp_album_0", ResLAYOUT.activity_bp_album);
            ikeys.put("layout/activity_camera_confirm_0", ResLAYOUT.activity_camera_confirm);
            ikeys.put("layout/activity_crash_feed_back_0", ResLAYOUT.activity_crash_feed_back);
            ikeys.put("layout/activity_crop_photo_0", ResLAYOUT.activity_crop_photo);
            ikeys.put("layout/activity_custom_sticker_0", ResLAYOUT.activity_custom_sticker);
            ikeys.put("layout/activity_dialog_test_0", ResLAYOUT.activity_dialog_test);
            ikeys.put("layout/activity_doodle_shop_0", ResLAYOUT.activity_doodle_shop);
            ikeys.put("layout/activity_easy_editor_0", ResLAYOUT.activity_easy_editor);
            ikeys.put("layout/activity_filter_shop_0", ResLAYOUT.activity_filter_shop);
            ikeys.put("layout/activity_filter_shop_network_error_0", ResLAYOUT.activity_filter_shop_network_error);
            ikeys.put("layout/activity_filter_shop_search_prompt_0", ResLAYOUT.activity_filter_shop_search_prompt);
            ikeys.put("layout/activity_formula_shop_0", ResLAYOUT.activity_formula_shop);
            ikeys.put("layout/activity_help_selfie_0", ResLAYOUT.activity_help_selfie);
            ikeys.put("layout/activity_image_quality_0", ResLAYOUT.activity_image_quality);
            ikeys.put("layout/activity_image_studio_0", ResLAYOUT.activity_image_studio);
            ikeys.put("layout/activity_language_0", ResLAYOUT.activity_language);
            ikeys.put("layout/activity_location_search_0", ResLAYOUT.activity_location_search);
            ikeys.put("layout/activity_new_home_0", ResLAYOUT.activity_new_home);
            ikeys.put("layout/activity_new_on_boarding_0", ResLAYOUT.activity_new_on_boarding);
            ikeys.put("layout/activity_pro_0", ResLAYOUT.activity_pro);
            ikeys.put("layout/activity_sticker_shop_0", ResLAYOUT.activity_sticker_shop);
            ikeys.put("layout/adsorbent_layout_0", ResLAYOUT.adsorbent_layout);
            ikeys.put("layout/ai_beauty_container_layout_0", ResLAYOUT.ai_beauty_container_layout);
            ikeys.put("layout/album_list_item_0", ResLAYOUT.album_list_item);
            ikeys.put("layout/app_setting_0", ResLAYOUT.app_setting);
            ikeys.put("layout/app_update_0", ResLAYOUT.app_update);
            ikeys.put("layout/ar_grid_item_0", ResLAYOUT.ar_grid_item);
            ikeys.put("layout/beauty_filter_tips_0", ResLAYOUT.beauty_filter_tips);
            ikeys.put("layout/beauty_help_item_0", ResLAYOUT.beauty_help_item);
            ikeys.put("layout/bubble_tips_formula_0", ResLAYOUT.bubble_tips_formula);
            ikeys.put("layout/card_video_layout_0", ResLAYOUT.card_video_layout);
            ikeys.put("layout/collect_prompt_layout_0", ResLAYOUT.collect_prompt_layout);
            ikeys.put("layout/component_auto_manual_0", ResLAYOUT.component_auto_manual);
            ikeys.put("layout/component_confirm_cancel_0", ResLAYOUT.component_confirm_cancel);
            ikeys.put("layout/component_contrast_0", ResLAYOUT.component_contrast);
            ikeys.put("layout/component_eraser_0", ResLAYOUT.component_eraser);
            ikeys.put("layout/component_free_use_times_0", ResLAYOUT.component_free_use_times);
            ikeys.put("layout/component_paint_eraser_0", ResLAYOUT.component_paint_eraser);
            ikeys.put("layout/component_paint_select_0", ResLAYOUT.component_paint_select);
            ikeys.put("layout/component_play_0", ResLAYOUT.component_play);
            ikeys.put("layout/component_save_btn_0", ResLAYOUT.component_save_btn);
            ikeys.put("layout/component_undo_redo_0", ResLAYOUT.component_undo_redo);
            ikeys.put("layout/cover_ai_beauty_loading_0", ResLAYOUT.cover_ai_beauty_loading);
            ikeys.put("layout/cover_ar_giphy_delete_0", ResLAYOUT.cover_ar_giphy_delete);
            ikeys.put("layout/cover_ar_help_0", ResLAYOUT.cover_ar_help);
            ikeys.put("layout/cover_ar_preview_0", ResLAYOUT.cover_ar_preview);
            ikeys.put("layout/cover_ar_text_edit_0", ResLAYOUT.cover_ar_text_edit);
            ikeys.put("layout/cover_ar_tips_0", ResLAYOUT.cover_ar_tips);
            ikeys.put("layout/cover_bottom_function_0", ResLAYOUT.cover_bottom_function);
            ikeys.put("layout/cover_camera_capture_0", ResLAYOUT.cover_camera_capture);
            ikeys.put("layout/cover_camera_filter_manage_0", ResLAYOUT.cover_camera_filter_manage);
            ikeys.put("layout/cover_camera_layout_0", ResLAYOUT.cover_camera_layout);
            ikeys.put("layout/cover_camera_video_capture_0", ResLAYOUT.cover_camera_video_capture);
            ikeys.put("layout/cover_camera_video_record_top_bar_0", ResLAYOUT.cover_camera_video_record_top_bar);
            ikeys.put("layout/cover_confirm_bottom_function_0", ResLAYOUT.cover_confirm_bottom_function);
            ikeys.put("layout/cover_confirm_tips_0", ResLAYOUT.cover_confirm_tips);
            ikeys.put("layout/cover_create_montage_0", ResLAYOUT.cover_create_montage);
            ikeys.put("layout/cover_fast_capture_0", ResLAYOUT.cover_fast_capture);
            ikeys.put("layout/cover_fill_light_0", ResLAYOUT.cover_fill_light);
            ikeys.put("layout/cover_h5_0", ResLAYOUT.cover_h5);
            ikeys.put("layout/cover_id_card_0", ResLAYOUT.cover_id_card);
            ikeys.put("layout/cover_id_card_confirm_0", ResLAYOUT.cover_id_card_confirm);
            ikeys.put("layout/cover_montage_loading_0", ResLAYOUT.cover_montage_loading);
            ikeys.put("layout/cover_montage_material_top_bar_0", ResLAYOUT.cover_montage_material_top_bar);
            ikeys.put("layout/cover_montage_preview_0", ResLAYOUT.cover_montage_preview);
            ikeys.put("layout/cover_no_support_video_0", ResLAYOUT.cover_no_support_video);
            ikeys.put("layout/cover_pro_0", ResLAYOUT.cover_pro);
            ikeys.put("layout/cover_right_function_0", ResLAYOUT.cover_right_function);
            ikeys.put("layout/cover_selfie_confirm_0", ResLAYOUT.cover_selfie_confirm);
            ikeys.put("layout/cover_test_tips_0", ResLAYOUT.cover_test_tips);
            ikeys.put("layout/cover_time_count_down_0", ResLAYOUT.cover_time_count_down);
            ikeys.put("layout/cover_tips_0", ResLAYOUT.cover_tips);
            ikeys.put("layout/cover_top_bar_0", ResLAYOUT.cover_top_bar);
            ikeys.put("layout/dialog_abtest_choose_test_0", ResLAYOUT.dialog_abtest_choose_test);
            ikeys.put("layout/dialog_abtest_remote_0", ResLAYOUT.dialog_abtest_remote);
            ikeys.put("layout/dialog_ai_beauty_guide_0", ResLAYOUT.dialog_ai_beauty_guide);
            ikeys.put("layout/dialog_ai_guide_0", ResLAYOUT.dialog_ai_guide);
            ikeys.put("layout/dialog_ar_guide_0", ResLAYOUT.dialog_ar_guide);
            ikeys.put("layout/dialog_ar_share_0", ResLAYOUT.dialog_ar_share);
            ikeys.put("layout/dialog_common_subscribe_0", ResLAYOUT.dialog_common_subscribe);
            ikeys.put("layout/dialog_common_viewpager_0", ResLAYOUT.dialog_common_viewpager);
            ikeys.put("layout/dialog_content_0", ResLAYOUT.dialog_content);
            ikeys.put("layout/dialog_enter_pre_env_code_0", ResLAYOUT.dialog_enter_pre_env_code);
            ikeys.put("layout/dialog_filter_shop_0", ResLAYOUT.dialog_filter_shop);
            ikeys.put("layout/dialog_home_banner_ad_feedback_0", ResLAYOUT.dialog_home_banner_ad_feedback);
            ikeys.put("layout/dialog_look_guide_0", ResLAYOUT.dialog_look_guide);
            ikeys.put("layout/dialog_montage_multiple_face_0", ResLAYOUT.dialog_montage_multiple_face);
            ikeys.put("layout/dialog_new_feature_test_0", ResLAYOUT.dialog_new_feature_test);
            ikeys.put("layout/dialog_picture_tips_0", ResLAYOUT.dialog_picture_tips);
            ikeys.put("layout/dialog_progress_0", ResLAYOUT.dialog_progress);
            ikeys.put("layout/dialog_purchase_prompt_style3_0", ResLAYOUT.dialog_purchase_prompt_style3);
            ikeys.put("layout/dialog_share_content_0", ResLAYOUT.dialog_share_content);
            ikeys.put("layout/dialog_shortcut_0", ResLAYOUT.dialog_shortcut);
            ikeys.put("layout/dialog_shortcut_error_0", ResLAYOUT.dialog_shortcut_error);
            ikeys.put("layout/dialog_user_protocol_layout_0", ResLAYOUT.dialog_user_protocol_layout);
            ikeys.put("layout/doodle_empty_layout_0", ResLAYOUT.doodle_empty_layout);
            ikeys.put("layout/feature_dialog_scrore_0", ResLAYOUT.feature_dialog_scrore);
            ikeys.put("layout/formula_version_tips_0", ResLAYOUT.formula_version_tips);
            ikeys.put("layout/fragment_ar_0", ResLAYOUT.fragment_ar);
            ikeys.put("layout/fragment_ar_giphy_material_0", ResLAYOUT.fragment_ar_giphy_material);
            ikeys.put("layout/fragment_ar_search_0", ResLAYOUT.fragment_ar_search);
            ikeys.put("layout/fragment_ar_text_edit_0", ResLAYOUT.fragment_ar_text_edit);
            ikeys.put("layout/fragment_background_texture_0", ResLAYOUT.fragment_background_texture);
            ikeys.put("layout/fragment_beauty_suspend_0", ResLAYOUT.fragment_beauty_suspend);
            ikeys.put("layout/fragment_big_photo_0", ResLAYOUT.fragment_big_photo);
            ikeys.put("layout/fragment_camera_filter_0", ResLAYOUT.fragment_camera_filter);
            ikeys.put("layout/fragment_confirm_ai_beauty_0", ResLAYOUT.fragment_confirm_ai_beauty);
            ikeys.put("layout/fragment_doodle_0", ResLAYOUT.fragment_doodle);
            ikeys.put("layout/fragment_doodle_manager_0", ResLAYOUT.fragment_doodle_manager);
            ikeys.put("layout/fragment_doodle_pager_0", ResLAYOUT.fragment_doodle_pager);
            ikeys.put("layout/fragment_ee_crop_rotate_0", ResLAYOUT.fragment_ee_crop_rotate);
            ikeys.put("layout/fragment_effect_0", ResLAYOUT.fragment_effect);
            ikeys.put("layout/fragment_eraser_0", ResLAYOUT.fragment_eraser);
            ikeys.put("layout/fragment_filter_child_store_0", ResLAYOUT.fragment_filter_child_store);
            ikeys.put("layout/fragment_filter_manager_0", ResLAYOUT.fragment_filter_manager);
            ikeys.put("layout/fragment_filter_search_0", ResLAYOUT.fragment_filter_search);
            ikeys.put("layout/fragment_filter_sub_tab_0", ResLAYOUT.fragment_filter_sub_tab);
            ikeys.put("layout/fragment_filter_suspend_0", ResLAYOUT.fragment_filter_suspend);
            ikeys.put("layout/fragment_flip_0", ResLAYOUT.fragment_flip);
            ikeys.put("layout/fragment_formula_sub_tab_0", ResLAYOUT.fragment_formula_sub_tab);
            ikeys.put("layout/fragment_help_selfie_confirm_0", ResLAYOUT.fragment_help_selfie_confirm);
            ikeys.put("layout/fragment_image_segment_0", ResLAYOUT.fragment_image_segment);
            ikeys.put("layout/fragment_image_style_0", ResLAYOUT.fragment_image_style);
            ikeys.put("layout/fragment_image_style_sub_0", ResLAYOUT.fragment_image_style_sub);
            ikeys.put("layout/fragment_look_0", ResLAYOUT.fragment_look);
            ikeys.put("layout/fragment_look_suspend_0", ResLAYOUT.fragment_look_suspend);
            ikeys.put("layout/fragment_makeup_style_0", ResLAYOUT.fragment_makeup_style);
            ikeys.put("layout/fragment_makeup_suspend_0", ResLAYOUT.fragment_makeup_suspend);
            ikeys.put("layout/fragment_mask_0", ResLAYOUT.fragment_mask);
            ikeys.put("layout/fragment_mix_layer_0", ResLAYOUT.fragment_mix_layer);
            ikeys.put("layout/fragment_montage_adjust_0", ResLAYOUT.fragment_montage_adjust);
            ikeys.put("layout/fragment_montage_material_0", ResLAYOUT.fragment_montage_material);
            ikeys.put("layout/fragment_mosaic_0", ResLAYOUT.fragment_mosaic);
            ikeys.put("layout/fragment_movie_flare_0", ResLAYOUT.fragment_movie_flare);
            ikeys.put("layout/fragment_mtmvcore_0", ResLAYOUT.fragment_mtmvcore);
            ikeys.put("layout/fragment_new_makeup_0", ResLAYOUT.fragment_new_makeup);
            ikeys.put("layout/fragment_new_skin_color_0", ResLAYOUT.fragment_new_skin_color);
            ikeys.put("layout/fragment_new_studio_relight_0", ResLAYOUT.fragment_new_studio_relight);
            ikeys.put("layout/fragment_relight_atmosphere_0", ResLAYOUT.fragment_relight_atmosphere);
            ikeys.put("layout/fragment_relight_auto_0", ResLAYOUT.fragment_relight_auto);
            ikeys.put("layout/fragment_relight_background_0", ResLAYOUT.fragment_relight_background);
            ikeys.put("layout/fragment_relight_face_0", ResLAYOUT.fragment_relight_face);
            ikeys.put("layout/fragment_relight_manual_0", ResLAYOUT.fragment_relight_manual);
            ikeys.put("layout/fragment_shop_filter_detail_0", ResLAYOUT.fragment_shop_filter_detail);
            ikeys.put("layout/fragment_shop_sticker_detail_0", ResLAYOUT.fragment_shop_sticker_detail);
            ikeys.put("layout/fragment_sticker_0", ResLAYOUT.fragment_sticker);
            ikeys.put("layout/fragment_sticker_manager_0", ResLAYOUT.fragment_sticker_manager);
            ikeys.put("layout/fragment_sticker_pager_0", ResLAYOUT.fragment_sticker_pager);
            ikeys.put("layout/fragment_stitch_0", ResLAYOUT.fragment_stitch);
            ikeys.put("layout/fragment_studio_acne_0", ResLAYOUT.fragment_studio_acne);
            ikeys.put("layout/fragment_studio_adjust_0", ResLAYOUT.fragment_studio_adjust);
            ikeys.put("layout/fragment_studio_ar_0", ResLAYOUT.fragment_studio_ar);
            ikeys.put("layout/fragment_studio_auto_0", ResLAYOUT.fragment_studio_auto);
            ikeys.put("layout/fragment_studio_auto_manual_0", ResLAYOUT.fragment_studio_auto_manual);
            ikeys.put("layout/fragment_studio_background_0", ResLAYOUT.fragment_studio_background);
            ikeys.put("layout/fragment_studio_background_adjust_0", ResLAYOUT.fragment_studio_background_adjust);
            ikeys.put("layout/fragment_studio_body_shape_0", ResLAYOUT.fragment_studio_body_shape);
            ikeys.put("layout/fragment_studio_crop_rotate_0", ResLAYOUT.fragment_studio_crop_rotate);
            ikeys.put("layout/fragment_studio_defocus_0", ResLAYOUT.fragment_studio_defocus);
            ikeys.put("layout/fragment_studio_dispersion_0", ResLAYOUT.fragment_studio_dispersion);
            ikeys.put("layout/fragment_studio_makeup_0", ResLAYOUT.fragment_studio_makeup);
            ikeys.put("layout/fragment_studio_makeup_child_0", ResLAYOUT.fragment_studio_makeup_child);
            ikeys.put("layout/fragment_studio_manual_0", ResLAYOUT.fragment_studio_manual);
            ikeys.put("layout/fragment_studio_relight_0", ResLAYOUT.fragment_studio_relight);
            ikeys.put("layout/fragment_studio_remold_0", ResLAYOUT.fragment_studio_remold);
            ikeys.put("layout/fragment_studio_teeth_correct_0", ResLAYOUT.fragment_studio_teeth_correct);
            ikeys.put("layout/fragment_studio_text_0", ResLAYOUT.fragment_studio_text);
            ikeys.put("layout/fragment_style_0", ResLAYOUT.fragment_style);
            ikeys.put("layout/fragment_sub_tab_edit_0", ResLAYOUT.fragment_sub_tab_edit);
            ikeys.put("layout/fragment_suspend_beauty_acne_0", ResLAYOUT.fragment_suspend_beauty_acne);
            ikeys.put("layout/fragment_water_mark_0", ResLAYOUT.fragment_water_mark);
            ikeys.put("layout/help_selfie_give_others_0", ResLAYOUT.help_selfie_give_others);
            ikeys.put("layout/help_selfie_guide_0", ResLAYOUT.help_selfie_guide);
            ikeys.put("layout/ipar_fragment_0", ResLAYOUT.ipar_fragment);
            ikeys.put("layout/item_abtest_group_0", ResLAYOUT.item_abtest_group);
            ikeys.put("layout/item_adjust_layer_0", ResLAYOUT.item_adjust_layer);
            ikeys.put("layout/item_ar_child_0", ResLAYOUT.item_ar_child);
            ikeys.put("layout/item_ar_function_0", ResLAYOUT.item_ar_function);
            ikeys.put("layout/item_ar_giphy_material_0", ResLAYOUT.item_ar_giphy_material);
            ikeys.put("layout/item_ar_group_0", ResLAYOUT.item_ar_group);
            ikeys.put("layout/item_ar_hot_word_0", ResLAYOUT.item_ar_hot_word);
            ikeys.put("layout/item_ar_search_giphy_title_0", ResLAYOUT.item_ar_search_giphy_title);
            ikeys.put("layout/item_ar_top_bar_0", ResLAYOUT.item_ar_top_bar);
            ikeys.put("layout/item_auto_relight_0", ResLAYOUT.item_auto_relight);
            ikeys.put("layout/item_background_color_0", ResLAYOUT.item_background_color);
            ikeys.put("layout/item_background_gradient_0", ResLAYOUT.item_background_gradient);
            ikeys.put("layout/item_background_none_0", ResLAYOUT.item_background_none);
            ikeys.put("layout/item_background_tag_0", ResLAYOUT.item_background_tag);
            ikeys.put("layout/item_background_texture_0", ResLAYOUT.item_background_texture);
            ikeys.put("layout/item_big_photo_0", ResLAYOUT.item_big_photo);
            ikeys.put("layout/item_camera_beauty_rv_0", ResLAYOUT.item_camera_beauty_rv);
            ikeys.put("layout/item_camera_effect_0", ResLAYOUT.item_camera_effect);
            ikeys.put("layout/item_camera_filter_manage_0", ResLAYOUT.item_camera_filter_manage);
            ikeys.put("layout/item_camera_filter_normal_0", ResLAYOUT.item_camera_filter_normal);
            ikeys.put("layout/item_defocus_0", ResLAYOUT.item_defocus);
            ikeys.put("layout/item_doodle_color_0", ResLAYOUT.item_doodle_color);
            ikeys.put("layout/item_doodle_layout_0", ResLAYOUT.item_doodle_layout);
            ikeys.put("layout/item_doodle_manager_0", ResLAYOUT.item_doodle_manager);
            ikeys.put("layout/item_doodle_manager_title_0", ResLAYOUT.item_doodle_manager_title);
            ikeys.put("layout/item_easy_function_0", ResLAYOUT.item_easy_function);
            ikeys.put("layout/item_edit_function_0", ResLAYOUT.item_edit_function);
            ikeys.put("layout/item_ee_crop_0", ResLAYOUT.item_ee_crop);
            ikeys.put("layout/item_ee_filter_0", ResLAYOUT.item_ee_filter);
            ikeys.put("layout/item_filter_manager_0", ResLAYOUT.item_filter_manager);
            ikeys.put("layout/item_filter_manager_title_0", ResLAYOUT.item_filter_manager_title);
            ikeys.put("layout/item_filter_shop_tag_0", ResLAYOUT.item_filter_shop_tag);
            ikeys.put("layout/item_font_page_0", ResLAYOUT.item_font_page);
            ikeys.put("layout/item_home_ad_banner_module_0", ResLAYOUT.item_home_ad_banner_module);
            ikeys.put("layout/item_home_ar2_module_0", ResLAYOUT.item_home_ar2_module);
            ikeys.put("layout/item_home_ar_material_0", ResLAYOUT.item_home_ar_material);
            ikeys.put("layout/item_home_ar_material2_0", ResLAYOUT.item_home_ar_material2);
            ikeys.put("layout/item_home_article_0", ResLAYOUT.item_home_article);
            ikeys.put("layout/item_home_article_module_0", ResLAYOUT.item_home_article_module);
            ikeys.put("layout/item_home_banner_module_0", ResLAYOUT.item_home_banner_module);
            ikeys.put("layout/item_home_filter2_module_0", ResLAYOUT.item_home_filter2_module);
            ikeys.put("layout/item_home_filter_material_0", ResLAYOUT.item_home_filter_material);
            ikeys.put("layout/item_home_filter_material2_0", ResLAYOUT.item_home_filter_material2);
            ikeys.put("layout/item_home_material_module_0", ResLAYOUT.item_home_material_module);
            ikeys.put("layout/item_home_pager_module_0", ResLAYOUT.item_home_pager_module);
            ikeys.put("layout/item_home_small_banner_0", ResLAYOUT.item_home_small_banner);
            ikeys.put("layout/item_home_subscribe_moudle_0", ResLAYOUT.item_home_subscribe_moudle);
            ikeys.put("layout/item_language_0", ResLAYOUT.item_language);
            ikeys.put("layout/item_layer_manage_container_0", ResLAYOUT.item_layer_manage_container);
            ikeys.put("layout/item_layer_manage_group_container_0", ResLAYOUT.item_layer_manage_group_container);
            ikeys.put("layout/item_layer_manage_list_0", ResLAYOUT.item_layer_manage_list);
            ikeys.put("layout/item_line_style_0", ResLAYOUT.item_line_style);
            ikeys.put("layout/item_look_0", ResLAYOUT.item_look);
            ikeys.put("layout/item_look_guide_0", ResLAYOUT.item_look_guide);
            ikeys.put("layout/item_makeup_entity_0", ResLAYOUT.item_makeup_entity);
            ikeys.put("layout/item_makeup_style_0", ResLAYOUT.item_makeup_style);
            ikeys.put("layout/item_mixmode_tag_0", ResLAYOUT.item_mixmode_tag);
            ikeys.put("layout/item_montage_adjust_page_0", ResLAYOUT.item_montage_adjust_page);
            ikeys.put("layout/item_movie_flare_0", ResLAYOUT.item_movie_flare);
            ikeys.put("layout/item_my_page_album_0", ResLAYOUT.item_my_page_album);
            ikeys.put("layout/item_new_makeup_group_0", ResLAYOUT.item_new_makeup_group);
            ikeys.put("layout/item_new_makeup_item_0", ResLAYOUT.item_new_makeup_item);
            ikeys.put("layout/item_new_makeup_none_0", ResLAYOUT.item_new_makeup_none);
            ikeys.put("layout/item_new_makeup_title_0", ResLAYOUT.item_new_makeup_title);
            ikeys.put("layout/item_new_skin_color_0", ResLAYOUT.item_new_skin_color);
            ikeys.put("layout/item_none_skin_color_0", ResLAYOUT.item_none_skin_color);
            ikeys.put("layout/item_pager_banner_0", ResLAYOUT.item_pager_banner);
            ikeys.put("layout/item_photo_count_0", ResLAYOUT.item_photo_count);
            ikeys.put("layout/item_photo_date_0", ResLAYOUT.item_photo_date);
            ikeys.put("layout/item_preview_photo_0", ResLAYOUT.item_preview_photo);
            ikeys.put("layout/item_pro_banner_0", ResLAYOUT.item_pro_banner);
            ikeys.put("layout/item_reset_look_0", ResLAYOUT.item_reset_look);
            ikeys.put("layout/item_select_layer_0", ResLAYOUT.item_select_layer);
            ikeys.put("layout/item_share_option_0", ResLAYOUT.item_share_option);
            ikeys.put("layout/item_shop_detail_0", ResLAYOUT.item_shop_detail);
            ikeys.put("layout/item_shop_detail_footer_0", ResLAYOUT.item_shop_detail_footer);
            ikeys.put("layout/item_shop_detail_header_0", ResLAYOUT.item_shop_detail_header);
            ikeys.put("layout/item_shop_doodle_0", ResLAYOUT.item_shop_doodle);
            ikeys.put("layout/item_shop_filter_group_0", ResLAYOUT.item_shop_filter_group);
            ikeys.put("layout/item_shop_formula_0", ResLAYOUT.item_shop_formula);
            ikeys.put("layout/item_shop_sticker_detail_0", ResLAYOUT.item_shop_sticker_detail);
            ikeys.put("layout/item_shop_sticker_group_0", ResLAYOUT.item_shop_sticker_group);
            ikeys.put("layout/item_skin_color_0", ResLAYOUT.item_skin_color);
            ikeys.put("layout/item_sticker_author_layout_0", ResLAYOUT.item_sticker_author_layout);
            ikeys.put("layout/item_sticker_custom_layout_0", ResLAYOUT.item_sticker_custom_layout);
            ikeys.put("layout/item_sticker_detail_footer_0", ResLAYOUT.item_sticker_detail_footer);
            ikeys.put("layout/item_sticker_layout_0", ResLAYOUT.item_sticker_layout);
            ikeys.put("layout/item_sticker_manager_0", ResLAYOUT.item_sticker_manager);
            ikeys.put("layout/item_sticker_shop_detail_header_0", ResLAYOUT.item_sticker_shop_detail_header);
            ikeys.put("layout/item_studio_background_crop_select_0", ResLAYOUT.item_studio_background_crop_select);
            ikeys.put("layout/item_studio_crop_select_0", ResLAYOUT.item_studio_crop_select);
            ikeys.put("layout/item_studio_recipe_0", ResLAYOUT.item_studio_recipe);
            ikeys.put("layout/item_studio_remold_tab_0", ResLAYOUT.item_studio_remold_tab);
            ikeys.put("layout/item_studio_sub_effect_0", ResLAYOUT.item_studio_sub_effect);
            ikeys.put("layout/item_studio_sub_function_0", ResLAYOUT.item_studio_sub_function);
            ikeys.put("layout/item_studio_tab_0", ResLAYOUT.item_studio_tab);
            ikeys.put("layout/item_style_page_0", ResLAYOUT.item_style_page);
            ikeys.put("layout/item_style_seekbar_0", ResLAYOUT.item_style_seekbar);
            ikeys.put("layout/item_sub_tab_0", ResLAYOUT.item_sub_tab);
            ikeys.put("layout/item_text_color_picker_0", ResLAYOUT.item_text_color_picker);
            ikeys.put("layout/item_text_font_layout_0", ResLAYOUT.item_text_font_layout);
            ikeys.put("layout/item_text_prompt_layout_0", ResLAYOUT.item_text_prompt_layout);
            ikeys.put("layout/item_text_tab_0", ResLAYOUT.item_text_tab);
            ikeys.put("layout/item_text_template_layout_0", ResLAYOUT.item_text_template_layout);
            ikeys.put("layout/item_water_mark_0", ResLAYOUT.item_water_mark);
            ikeys.put("layout/layout_ai_loading_0", ResLAYOUT.layout_ai_loading);
            ikeys.put("layout/layout_ar_core_paint_0", ResLAYOUT.layout_ar_core_paint);
            ikeys.put("layout/layout_ar_core_tips_0", ResLAYOUT.layout_ar_core_tips);
            ikeys.put("layout/layout_ar_montage_create_0", ResLAYOUT.layout_ar_montage_create);
            ikeys.put("layout/layout_ar_seek_new_0", ResLAYOUT.layout_ar_seek_new);
            ikeys.put("layout/layout_camera_time_text_0", ResLAYOUT.layout_camera_time_text);
            ikeys.put("layout/layout_color_pick_0", ResLAYOUT.layout_color_pick);
            ikeys.put("layout/layout_color_pick_horizontal_0", ResLAYOUT.layout_color_pick_horizontal);
            ikeys.put("layout/layout_group_bubble_tip_0", ResLAYOUT.layout_group_bubble_tip);
            ikeys.put("layout/layout_manager_prompt_0", ResLAYOUT.layout_manager_prompt);
            ikeys.put("layout/layout_mini_grid_0", ResLAYOUT.layout_mini_grid);
            ikeys.put("layout/layout_mini_linear_0", ResLAYOUT.layout_mini_linear);
            ikeys.put("layout/layout_pro_0", ResLAYOUT.layout_pro);
            ikeys.put("layout/layout_setting_0", ResLAYOUT.layout_setting);
            ikeys.put("layout/layout_sub_state_0", ResLAYOUT.layout_sub_state);
            ikeys.put("layout/layout_video_0", ResLAYOUT.layout_video);
            ikeys.put("layout/mini_app_activity_0", ResLAYOUT.mini_app_activity);
            ikeys.put("layout/nearby_item_0", ResLAYOUT.nearby_item);
            ikeys.put("layout/onboarding_text_pannel_layout_0", ResLAYOUT.onboarding_text_pannel_layout);
            ikeys.put("layout/puzzle_activity_0", ResLAYOUT.puzzle_activity);
            ikeys.put("layout/share_new_fragment_0", ResLAYOUT.share_new_fragment);
            ikeys.put("layout/sticker_guider_layout_0", ResLAYOUT.sticker_guider_layout);
            ikeys.put("layout/text_edit_page_0", ResLAYOUT.text_edit_page);
            ikeys.put("layout/text_page_layout_0", ResLAYOUT.text_page_layout);
            ikeys.put("layout/text_tab_layout_0", ResLAYOUT.text_tab_layout);
            ikeys.put("layout/video_cover_gesture_0", ResLAYOUT.video_cover_gesture);
            ikeys.put("layout/video_cover_video_controll_0", ResLAYOUT.video_cover_video_controll);
            ikeys.put("layout/video_cover_video_title_0", ResLAYOUT.video_cover_video_title);
            ikeys.put("layout/view_layer_select_0", ResLAYOUT.view_layer_select);
            ikeys.put("layout/view_process_share_link_0", ResLAYOUT.view_process_share_link);
            // Closes the span opened before the fill. It runs only after all 313 entries are in
            // place.
            ANRTrace.end(17261);
        }
    }

}
