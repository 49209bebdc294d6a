package app.res;

/**
 * Holds only static constants and declares no constructor of its own. Each value is looked up
 * through the nested class that groups it, for example ResourceIds.Dimens.fastscroll_margin.
 */
public final class ResourceIds {


    /**
     * Every field here copies the field of the same name in com.res.provider.ResDIMEN, so a name
     * here always matches the name on the source side. Renaming a field here only renames the
     * alias. Renaming or removing the source field breaks compilation of this class, so both sides
     * have to change together. No field reads another field of this class, so the declaration
     * order has no effect on the values and entries can be moved or sorted freely.
     */
    public static final class Dimens {
        /**
         * The private constructor stops instances from being created. The class exists only as a
         * namespace for the constants below.
         */
        private Dimens() {
        }

        /**
         * If the ResDIMEN field is a compile-time constant, Java copies its value into this class
         * and into every class that reads this field. Changing the value in ResDIMEN then needs a
         * recompile of those callers as well, or they keep the old number. If the source field is
         * not a constant, the value is read when Dimens is first initialized. In that case a
         * switch case label cannot use it.
         */
        public static final int abc_control_padding_material = com.res.provider.ResDIMEN.abc_control_padding_material;

        public static final int compat_button_inset_horizontal_material = com.res.provider.ResDIMEN.compat_button_inset_horizontal_material;

        public static final int disabled_alpha_material_light = com.res.provider.ResDIMEN.disabled_alpha_material_light;

        public static final int mtrl_snackbar_margin = com.res.provider.ResDIMEN.mtrl_snackbar_margin;

        public static final int abc_dialog_corner_radius_material = com.res.provider.ResDIMEN.abc_dialog_corner_radius_material;

        public static final int compat_button_inset_vertical_material = com.res.provider.ResDIMEN.compat_button_inset_vertical_material;

        public static final int fastscroll_default_thickness = com.res.provider.ResDIMEN.fastscroll_default_thickness;

        public static final int mtrl_textinput_box_bottom_offset = com.res.provider.ResDIMEN.mtrl_textinput_box_bottom_offset;

        public static final int abc_dialog_fixed_height_major = com.res.provider.ResDIMEN.abc_dialog_fixed_height_major;

        public static final int compat_button_padding_horizontal_material = com.res.provider.ResDIMEN.compat_button_padding_horizontal_material;

        public static final int fastscroll_margin = com.res.provider.ResDIMEN.fastscroll_margin;

        public static final int mtrl_textinput_box_corner_radius_medium = com.res.provider.ResDIMEN.mtrl_textinput_box_corner_radius_medium;

        public static final int abc_dialog_fixed_height_minor = com.res.provider.ResDIMEN.abc_dialog_fixed_height_minor;

        public static final int compat_button_padding_vertical_material = com.res.provider.ResDIMEN.compat_button_padding_vertical_material;

        public static final int fastscroll_minimum_range = com.res.provider.ResDIMEN.fastscroll_minimum_range;

        public static final int mtrl_textinput_box_corner_radius_small = com.res.provider.ResDIMEN.mtrl_textinput_box_corner_radius_small;

        public static final int abc_dialog_fixed_width_major = com.res.provider.ResDIMEN.abc_dialog_fixed_width_major;

        public static final int compat_control_corner_material = com.res.provider.ResDIMEN.compat_control_corner_material;

        public static final int highlight_alpha_material_colored = com.res.provider.ResDIMEN.highlight_alpha_material_colored;

        public static final int mtrl_textinput_box_label_cutout_padding = com.res.provider.ResDIMEN.mtrl_textinput_box_label_cutout_padding;

        public static final int abc_dialog_fixed_width_minor = com.res.provider.ResDIMEN.abc_dialog_fixed_width_minor;

        public static final int compat_notification_large_icon_max_height = com.res.provider.ResDIMEN.compat_notification_large_icon_max_height;

        public static final int highlight_alpha_material_dark = com.res.provider.ResDIMEN.highlight_alpha_material_dark;

        public static final int mtrl_textinput_box_padding_end = com.res.provider.ResDIMEN.mtrl_textinput_box_padding_end;

        public static final int abc_dialog_list_padding_bottom_no_buttons = com.res.provider.ResDIMEN.abc_dialog_list_padding_bottom_no_buttons;

        public static final int compat_notification_large_icon_max_width = com.res.provider.ResDIMEN.compat_notification_large_icon_max_width;

        public static final int highlight_alpha_material_light = com.res.provider.ResDIMEN.highlight_alpha_material_light;

        public static final int mtrl_textinput_box_stroke_width_default = com.res.provider.ResDIMEN.mtrl_textinput_box_stroke_width_default;

        public static final int abc_dialog_list_padding_top_no_title = com.res.provider.ResDIMEN.abc_dialog_list_padding_top_no_title;

        public static final int design_appbar_elevation = com.res.provider.ResDIMEN.design_appbar_elevation;

        public static final int hint_alpha_material_dark = com.res.provider.ResDIMEN.hint_alpha_material_dark;

        public static final int mtrl_textinput_box_stroke_width_focused = com.res.provider.ResDIMEN.mtrl_textinput_box_stroke_width_focused;

        public static final int abc_dialog_min_width_major = com.res.provider.ResDIMEN.abc_dialog_min_width_major;

        public static final int design_bottom_navigation_active_item_max_width = com.res.provider.ResDIMEN.design_bottom_navigation_active_item_max_width;

        public static final int hint_alpha_material_light = com.res.provider.ResDIMEN.hint_alpha_material_light;

        public static final int mtrl_textinput_outline_box_expanded_padding = com.res.provider.ResDIMEN.mtrl_textinput_outline_box_expanded_padding;

        public static final int abc_dialog_min_width_minor = com.res.provider.ResDIMEN.abc_dialog_min_width_minor;

        public static final int design_bottom_navigation_active_item_min_width = com.res.provider.ResDIMEN.design_bottom_navigation_active_item_min_width;

        public static final int hint_pressed_alpha_material_dark = com.res.provider.ResDIMEN.hint_pressed_alpha_material_dark;

        public static final int mtrl_toolbar_default_height = com.res.provider.ResDIMEN.mtrl_toolbar_default_height;

        public static final int abc_dialog_padding_material = com.res.provider.ResDIMEN.abc_dialog_padding_material;

        public static final int design_bottom_navigation_active_text_size = com.res.provider.ResDIMEN.design_bottom_navigation_active_text_size;

        public static final int hint_pressed_alpha_material_light = com.res.provider.ResDIMEN.hint_pressed_alpha_material_light;

        public static final int notification_action_icon_size = com.res.provider.ResDIMEN.notification_action_icon_size;

        public static final int abc_dialog_padding_top_material = com.res.provider.ResDIMEN.abc_dialog_padding_top_material;

        public static final int design_bottom_navigation_elevation = com.res.provider.ResDIMEN.design_bottom_navigation_elevation;

        public static final int item_touch_helper_max_drag_scroll_per_frame = com.res.provider.ResDIMEN.item_touch_helper_max_drag_scroll_per_frame;

        public static final int notification_action_text_size = com.res.provider.ResDIMEN.notification_action_text_size;

        public static final int abc_dialog_title_divider_material = com.res.provider.ResDIMEN.abc_dialog_title_divider_material;

        public static final int design_bottom_navigation_height = com.res.provider.ResDIMEN.design_bottom_navigation_height;

        public static final int item_touch_helper_swipe_escape_max_velocity = com.res.provider.ResDIMEN.item_touch_helper_swipe_escape_max_velocity;

        public static final int notification_big_circle_margin = com.res.provider.ResDIMEN.notification_big_circle_margin;

        public static final int abc_disabled_alpha_material_dark = com.res.provider.ResDIMEN.abc_disabled_alpha_material_dark;

        public static final int design_bottom_navigation_icon_size = com.res.provider.ResDIMEN.design_bottom_navigation_icon_size;

        public static final int item_touch_helper_swipe_escape_velocity = com.res.provider.ResDIMEN.item_touch_helper_swipe_escape_velocity;

        public static final int notification_content_margin_start = com.res.provider.ResDIMEN.notification_content_margin_start;

        public static final int abc_disabled_alpha_material_light = com.res.provider.ResDIMEN.abc_disabled_alpha_material_light;

        public static final int design_bottom_navigation_item_max_width = com.res.provider.ResDIMEN.design_bottom_navigation_item_max_width;

        /**
         * This name mixes camelCase with underscores. It is kept exactly as written because it has
         * to match the source field character for character.
         */
        public static final int mtrl_bottomappbar_fabOffsetEndMode = com.res.provider.ResDIMEN.mtrl_bottomappbar_fabOffsetEndMode;

        public static final int notification_large_icon_height = com.res.provider.ResDIMEN.notification_large_icon_height;

        public static final int abc_dropdownitem_icon_width = com.res.provider.ResDIMEN.abc_dropdownitem_icon_width;

        public static final int design_bottom_navigation_item_min_width = com.res.provider.ResDIMEN.design_bottom_navigation_item_min_width;

        public static final int mtrl_bottomappbar_fab_cradle_margin = com.res.provider.ResDIMEN.mtrl_bottomappbar_fab_cradle_margin;

        public static final int notification_large_icon_width = com.res.provider.ResDIMEN.notification_large_icon_width;

        public static final int abc_dropdownitem_text_padding_left = com.res.provider.ResDIMEN.abc_dropdownitem_text_padding_left;

        public static final int design_bottom_navigation_margin = com.res.provider.ResDIMEN.design_bottom_navigation_margin;

        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = com.res.provider.ResDIMEN.mtrl_bottomappbar_fab_cradle_rounded_corner_radius;

        public static final int notification_main_column_padding_top = com.res.provider.ResDIMEN.notification_main_column_padding_top;

        public static final int abc_dropdownitem_text_padding_right = com.res.provider.ResDIMEN.abc_dropdownitem_text_padding_right;

        public static final int design_bottom_navigation_shadow_height = com.res.provider.ResDIMEN.design_bottom_navigation_shadow_height;

        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = com.res.provider.ResDIMEN.mtrl_bottomappbar_fab_cradle_vertical_offset;

        public static final int notification_media_narrow_margin = com.res.provider.ResDIMEN.notification_media_narrow_margin;

        public static final int abc_edit_text_inset_bottom_material = com.res.provider.ResDIMEN.abc_edit_text_inset_bottom_material;

        public static final int design_bottom_navigation_text_size = com.res.provider.ResDIMEN.design_bottom_navigation_text_size;

        public static final int mtrl_bottomappbar_height = com.res.provider.ResDIMEN.mtrl_bottomappbar_height;

        public static final int notification_right_icon_size = com.res.provider.ResDIMEN.notification_right_icon_size;

        public static final int abc_edit_text_inset_horizontal_material = com.res.provider.ResDIMEN.abc_edit_text_inset_horizontal_material;

        public static final int design_bottom_sheet_modal_elevation = com.res.provider.ResDIMEN.design_bottom_sheet_modal_elevation;

        public static final int mtrl_btn_corner_radius = com.res.provider.ResDIMEN.mtrl_btn_corner_radius;

        public static final int notification_right_side_padding_top = com.res.provider.ResDIMEN.notification_right_side_padding_top;

        public static final int abc_edit_text_inset_top_material = com.res.provider.ResDIMEN.abc_edit_text_inset_top_material;

        public static final int design_bottom_sheet_peek_height_min = com.res.provider.ResDIMEN.design_bottom_sheet_peek_height_min;

        public static final int mtrl_btn_dialog_btn_min_width = com.res.provider.ResDIMEN.mtrl_btn_dialog_btn_min_width;

        public static final int notification_small_icon_background_padding = com.res.provider.ResDIMEN.notification_small_icon_background_padding;

        public static final int abc_floating_window_z = com.res.provider.ResDIMEN.abc_floating_window_z;

        public static final int design_fab_border_width = com.res.provider.ResDIMEN.design_fab_border_width;

        public static final int mtrl_btn_disabled_elevation = com.res.provider.ResDIMEN.mtrl_btn_disabled_elevation;

        public static final int notification_small_icon_size_as_large = com.res.provider.ResDIMEN.notification_small_icon_size_as_large;

        public static final int abc_list_item_padding_horizontal_material = com.res.provider.ResDIMEN.abc_list_item_padding_horizontal_material;

        public static final int design_fab_elevation = com.res.provider.ResDIMEN.design_fab_elevation;

        public static final int mtrl_btn_disabled_z = com.res.provider.ResDIMEN.mtrl_btn_disabled_z;

        public static final int notification_subtext_size = com.res.provider.ResDIMEN.notification_subtext_size;

        public static final int abc_panel_menu_list_width = com.res.provider.ResDIMEN.abc_panel_menu_list_width;

        public static final int design_fab_image_size = com.res.provider.ResDIMEN.design_fab_image_size;

        public static final int mtrl_btn_elevation = com.res.provider.ResDIMEN.mtrl_btn_elevation;

        public static final int notification_top_pad = com.res.provider.ResDIMEN.notification_top_pad;

        public static final int abc_progress_bar_height_material = com.res.provider.ResDIMEN.abc_progress_bar_height_material;

        public static final int design_fab_size_mini = com.res.provider.ResDIMEN.design_fab_size_mini;

        public static final int mtrl_btn_focused_z = com.res.provider.ResDIMEN.mtrl_btn_focused_z;

        public static final int notification_top_pad_large_text = com.res.provider.ResDIMEN.notification_top_pad_large_text;

        public static final int abc_search_view_preferred_height = com.res.provider.ResDIMEN.abc_search_view_preferred_height;

        public static final int design_fab_size_normal = com.res.provider.ResDIMEN.design_fab_size_normal;

        public static final int mtrl_btn_hovered_z = com.res.provider.ResDIMEN.mtrl_btn_hovered_z;

        public static final int tooltip_corner_radius = com.res.provider.ResDIMEN.tooltip_corner_radius;

        public static final int abc_action_bar_content_inset_material = com.res.provider.ResDIMEN.abc_action_bar_content_inset_material;

        public static final int abc_search_view_preferred_width = com.res.provider.ResDIMEN.abc_search_view_preferred_width;

        public static final int design_fab_translation_z_hovered_focused = com.res.provider.ResDIMEN.design_fab_translation_z_hovered_focused;

        public static final int mtrl_btn_icon_btn_padding_left = com.res.provider.ResDIMEN.mtrl_btn_icon_btn_padding_left;

        public static final int tooltip_horizontal_padding = com.res.provider.ResDIMEN.tooltip_horizontal_padding;

        public static final int abc_action_bar_content_inset_with_nav = com.res.provider.ResDIMEN.abc_action_bar_content_inset_with_nav;

        public static final int abc_seekbar_track_background_height_material = com.res.provider.ResDIMEN.abc_seekbar_track_background_height_material;

        public static final int design_fab_translation_z_pressed = com.res.provider.ResDIMEN.design_fab_translation_z_pressed;

        public static final int mtrl_btn_icon_padding = com.res.provider.ResDIMEN.mtrl_btn_icon_padding;

        public static final int tooltip_margin = com.res.provider.ResDIMEN.tooltip_margin;

        public static final int abc_action_bar_default_height_material = com.res.provider.ResDIMEN.abc_action_bar_default_height_material;

        public static final int abc_seekbar_track_progress_height_material = com.res.provider.ResDIMEN.abc_seekbar_track_progress_height_material;

        public static final int design_navigation_elevation = com.res.provider.ResDIMEN.design_navigation_elevation;

        public static final int mtrl_btn_inset = com.res.provider.ResDIMEN.mtrl_btn_inset;

        public static final int tooltip_precise_anchor_extra_offset = com.res.provider.ResDIMEN.tooltip_precise_anchor_extra_offset;

        public static final int abc_action_bar_default_padding_end_material = com.res.provider.ResDIMEN.abc_action_bar_default_padding_end_material;

        public static final int abc_select_dialog_padding_start_material = com.res.provider.ResDIMEN.abc_select_dialog_padding_start_material;

        public static final int design_navigation_icon_padding = com.res.provider.ResDIMEN.design_navigation_icon_padding;

        /**
         * All fields are declared int whatever the name suggests, including names that mention
         * alpha or letter spacing. Any conversion to a size or a fraction happens wherever the id
         * is resolved, not here.
         */
        public static final int mtrl_btn_letter_spacing = com.res.provider.ResDIMEN.mtrl_btn_letter_spacing;

        public static final int tooltip_precise_anchor_threshold = com.res.provider.ResDIMEN.tooltip_precise_anchor_threshold;

        public static final int abc_action_bar_default_padding_start_material = com.res.provider.ResDIMEN.abc_action_bar_default_padding_start_material;

        public static final int abc_switch_padding = com.res.provider.ResDIMEN.abc_switch_padding;

        public static final int design_navigation_icon_size = com.res.provider.ResDIMEN.design_navigation_icon_size;

        public static final int mtrl_btn_padding_bottom = com.res.provider.ResDIMEN.mtrl_btn_padding_bottom;

        public static final int tooltip_vertical_padding = com.res.provider.ResDIMEN.tooltip_vertical_padding;

        public static final int abc_action_bar_elevation_material = com.res.provider.ResDIMEN.abc_action_bar_elevation_material;

        public static final int abc_text_size_body_1_material = com.res.provider.ResDIMEN.abc_text_size_body_1_material;

        public static final int design_navigation_item_horizontal_padding = com.res.provider.ResDIMEN.design_navigation_item_horizontal_padding;

        public static final int mtrl_btn_padding_left = com.res.provider.ResDIMEN.mtrl_btn_padding_left;

        public static final int tooltip_y_offset_non_touch = com.res.provider.ResDIMEN.tooltip_y_offset_non_touch;

        public static final int abc_action_bar_icon_vertical_padding_material = com.res.provider.ResDIMEN.abc_action_bar_icon_vertical_padding_material;

        public static final int abc_text_size_body_2_material = com.res.provider.ResDIMEN.abc_text_size_body_2_material;

        public static final int design_navigation_item_icon_padding = com.res.provider.ResDIMEN.design_navigation_item_icon_padding;

        public static final int mtrl_btn_padding_right = com.res.provider.ResDIMEN.mtrl_btn_padding_right;

        public static final int tooltip_y_offset_touch = com.res.provider.ResDIMEN.tooltip_y_offset_touch;

        public static final int abc_action_bar_overflow_padding_end_material = com.res.provider.ResDIMEN.abc_action_bar_overflow_padding_end_material;

        public static final int abc_text_size_button_material = com.res.provider.ResDIMEN.abc_text_size_button_material;

        public static final int design_navigation_max_width = com.res.provider.ResDIMEN.design_navigation_max_width;

        public static final int mtrl_btn_padding_top = com.res.provider.ResDIMEN.mtrl_btn_padding_top;

        public static final int abc_action_bar_overflow_padding_start_material = com.res.provider.ResDIMEN.abc_action_bar_overflow_padding_start_material;

        public static final int abc_text_size_caption_material = com.res.provider.ResDIMEN.abc_text_size_caption_material;

        public static final int design_navigation_padding_bottom = com.res.provider.ResDIMEN.design_navigation_padding_bottom;

        public static final int mtrl_btn_pressed_z = com.res.provider.ResDIMEN.mtrl_btn_pressed_z;

        public static final int abc_action_bar_stacked_max_height = com.res.provider.ResDIMEN.abc_action_bar_stacked_max_height;

        public static final int abc_text_size_display_1_material = com.res.provider.ResDIMEN.abc_text_size_display_1_material;

        public static final int design_navigation_separator_vertical_padding = com.res.provider.ResDIMEN.design_navigation_separator_vertical_padding;

        public static final int mtrl_btn_stroke_size = com.res.provider.ResDIMEN.mtrl_btn_stroke_size;

        public static final int abc_action_bar_stacked_tab_max_width = com.res.provider.ResDIMEN.abc_action_bar_stacked_tab_max_width;

        public static final int abc_text_size_display_2_material = com.res.provider.ResDIMEN.abc_text_size_display_2_material;

        public static final int design_snackbar_action_inline_max_width = com.res.provider.ResDIMEN.design_snackbar_action_inline_max_width;

        public static final int mtrl_btn_text_btn_icon_padding = com.res.provider.ResDIMEN.mtrl_btn_text_btn_icon_padding;

        public static final int abc_action_bar_subtitle_bottom_margin_material = com.res.provider.ResDIMEN.abc_action_bar_subtitle_bottom_margin_material;

        public static final int abc_text_size_display_3_material = com.res.provider.ResDIMEN.abc_text_size_display_3_material;

        public static final int design_snackbar_background_corner_radius = com.res.provider.ResDIMEN.design_snackbar_background_corner_radius;

        public static final int mtrl_btn_text_btn_padding_left = com.res.provider.ResDIMEN.mtrl_btn_text_btn_padding_left;

        public static final int abc_action_bar_subtitle_top_margin_material = com.res.provider.ResDIMEN.abc_action_bar_subtitle_top_margin_material;

        public static final int abc_text_size_display_4_material = com.res.provider.ResDIMEN.abc_text_size_display_4_material;

        public static final int design_snackbar_elevation = com.res.provider.ResDIMEN.design_snackbar_elevation;

        public static final int mtrl_btn_text_btn_padding_right = com.res.provider.ResDIMEN.mtrl_btn_text_btn_padding_right;

        public static final int abc_action_button_min_height_material = com.res.provider.ResDIMEN.abc_action_button_min_height_material;

        public static final int abc_text_size_headline_material = com.res.provider.ResDIMEN.abc_text_size_headline_material;

        public static final int design_snackbar_extra_spacing_horizontal = com.res.provider.ResDIMEN.design_snackbar_extra_spacing_horizontal;

        public static final int mtrl_btn_text_size = com.res.provider.ResDIMEN.mtrl_btn_text_size;

        public static final int abc_action_button_min_width_material = com.res.provider.ResDIMEN.abc_action_button_min_width_material;

        public static final int abc_text_size_large_material = com.res.provider.ResDIMEN.abc_text_size_large_material;

        public static final int design_snackbar_max_width = com.res.provider.ResDIMEN.design_snackbar_max_width;

        public static final int mtrl_btn_z = com.res.provider.ResDIMEN.mtrl_btn_z;

        public static final int abc_action_button_min_width_overflow_material = com.res.provider.ResDIMEN.abc_action_button_min_width_overflow_material;

        public static final int abc_text_size_medium_material = com.res.provider.ResDIMEN.abc_text_size_medium_material;

        public static final int design_snackbar_min_width = com.res.provider.ResDIMEN.design_snackbar_min_width;

        public static final int mtrl_card_elevation = com.res.provider.ResDIMEN.mtrl_card_elevation;

        public static final int abc_alert_dialog_button_bar_height = com.res.provider.ResDIMEN.abc_alert_dialog_button_bar_height;

        public static final int abc_text_size_menu_header_material = com.res.provider.ResDIMEN.abc_text_size_menu_header_material;

        public static final int design_snackbar_padding_horizontal = com.res.provider.ResDIMEN.design_snackbar_padding_horizontal;

        public static final int mtrl_card_spacing = com.res.provider.ResDIMEN.mtrl_card_spacing;

        public static final int abc_alert_dialog_button_dimen = com.res.provider.ResDIMEN.abc_alert_dialog_button_dimen;

        public static final int abc_text_size_menu_material = com.res.provider.ResDIMEN.abc_text_size_menu_material;

        public static final int design_snackbar_padding_vertical = com.res.provider.ResDIMEN.design_snackbar_padding_vertical;

        public static final int mtrl_chip_pressed_translation_z = com.res.provider.ResDIMEN.mtrl_chip_pressed_translation_z;

        public static final int abc_button_inset_horizontal_material = com.res.provider.ResDIMEN.abc_button_inset_horizontal_material;

        public static final int abc_text_size_small_material = com.res.provider.ResDIMEN.abc_text_size_small_material;

        public static final int design_snackbar_padding_vertical_2lines = com.res.provider.ResDIMEN.design_snackbar_padding_vertical_2lines;

        public static final int mtrl_chip_text_size = com.res.provider.ResDIMEN.mtrl_chip_text_size;

        public static final int abc_button_inset_vertical_material = com.res.provider.ResDIMEN.abc_button_inset_vertical_material;

        public static final int abc_text_size_subhead_material = com.res.provider.ResDIMEN.abc_text_size_subhead_material;

        public static final int design_snackbar_text_size = com.res.provider.ResDIMEN.design_snackbar_text_size;

        public static final int mtrl_fab_elevation = com.res.provider.ResDIMEN.mtrl_fab_elevation;

        public static final int abc_button_padding_horizontal_material = com.res.provider.ResDIMEN.abc_button_padding_horizontal_material;

        public static final int abc_text_size_subtitle_material_toolbar = com.res.provider.ResDIMEN.abc_text_size_subtitle_material_toolbar;

        public static final int design_tab_max_width = com.res.provider.ResDIMEN.design_tab_max_width;

        public static final int mtrl_fab_translation_z_hovered_focused = com.res.provider.ResDIMEN.mtrl_fab_translation_z_hovered_focused;

        public static final int abc_button_padding_vertical_material = com.res.provider.ResDIMEN.abc_button_padding_vertical_material;

        public static final int abc_text_size_title_material = com.res.provider.ResDIMEN.abc_text_size_title_material;

        public static final int design_tab_scrollable_min_width = com.res.provider.ResDIMEN.design_tab_scrollable_min_width;

        public static final int mtrl_fab_translation_z_pressed = com.res.provider.ResDIMEN.mtrl_fab_translation_z_pressed;

        public static final int abc_cascading_menus_min_smallest_width = com.res.provider.ResDIMEN.abc_cascading_menus_min_smallest_width;

        public static final int abc_text_size_title_material_toolbar = com.res.provider.ResDIMEN.abc_text_size_title_material_toolbar;

        public static final int design_tab_text_size = com.res.provider.ResDIMEN.design_tab_text_size;

        public static final int mtrl_navigation_elevation = com.res.provider.ResDIMEN.mtrl_navigation_elevation;

        /**
         * This name also mixes camelCase with underscores and must match its ResDIMEN counterpart
         * exactly.
         */
        public static final int abc_config_prefDialogWidth = com.res.provider.ResDIMEN.abc_config_prefDialogWidth;

        public static final int cardview_compat_inset_shadow = com.res.provider.ResDIMEN.cardview_compat_inset_shadow;

        public static final int design_tab_text_size_2line = com.res.provider.ResDIMEN.design_tab_text_size_2line;

        public static final int mtrl_navigation_item_horizontal_padding = com.res.provider.ResDIMEN.mtrl_navigation_item_horizontal_padding;

        public static final int abc_control_corner_material = com.res.provider.ResDIMEN.abc_control_corner_material;

        public static final int cardview_default_elevation = com.res.provider.ResDIMEN.cardview_default_elevation;

        public static final int design_textinput_caption_translate_y = com.res.provider.ResDIMEN.design_textinput_caption_translate_y;

        public static final int mtrl_navigation_item_icon_padding = com.res.provider.ResDIMEN.mtrl_navigation_item_icon_padding;

        public static final int abc_control_inset_material = com.res.provider.ResDIMEN.abc_control_inset_material;

        public static final int cardview_default_radius = com.res.provider.ResDIMEN.cardview_default_radius;

        public static final int disabled_alpha_material_dark = com.res.provider.ResDIMEN.disabled_alpha_material_dark;

        /**
         * New entries follow the same one-line pattern: the same name on both sides, public static
         * final int, with no computation. Keeping to this pattern keeps every alias equal to its
         * source value.
         */
        public static final int mtrl_snackbar_background_corner_radius = com.res.provider.ResDIMEN.mtrl_snackbar_background_corner_radius;
    }
}
