/*
 * Re-exports int identifiers from the com.res.provider classes, grouped into nested holders by
 * kind: view ids, integers, dimensions, strings, attributes, booleans, colors, animations,
 * drawables, layouts and styles. Each holder field takes the value of the same-named field in its
 * source class, so it follows that source rather than holding a number of its own. Styleables is
 * different: it holds int[] attribute sets filled with literal values, plus a position constant
 * for each entry. There are no methods, and no state beyond the array contents set during class
 * initialization.
 */
package com.renvozo.library.analytics.gid;

import com.res.provider.ResANIM;
import com.res.provider.ResATTR;
import com.res.provider.ResBOOL;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDIMEN;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResINTEGER;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

/**
 * Holder for resource identifiers grouped by kind. Each nested class mirrors the matching
 * com.res.provider class field by field under the same names.
 */
public final class GidResourceIds {

    /**
     * This constructor is private so the holder cannot be instantiated; every member is static.
     */
    private GidResourceIds() {}

    /**
     * Ids and Attributes both declare icon and title, but they take their values from different
     * source classes, so the two pairs are distinct.
     */
    public static final class Ids {

        /**
         * Fields are listed in name order, not value order. Each value comes from its own ResID
         * field, so moving or adding a line changes no other constant.
         */
        public static final int accessibility_action_clickable_span = ResID.accessibility_action_clickable_span;
        /**
         * The accessibility_custom_action_ entries run from 0 to 31, 32 in all, sorted as text.
         * That puts 1 before 10 through 19, then 2 and 20 through 29, then 3, 30 and 31, and
         * finally 4 through 9.
         */
        public static final int accessibility_custom_action_0 = ResID.accessibility_custom_action_0;
        public static final int accessibility_custom_action_1 = ResID.accessibility_custom_action_1;
        public static final int accessibility_custom_action_10 = ResID.accessibility_custom_action_10;
        public static final int accessibility_custom_action_11 = ResID.accessibility_custom_action_11;
        public static final int accessibility_custom_action_12 = ResID.accessibility_custom_action_12;
        public static final int accessibility_custom_action_13 = ResID.accessibility_custom_action_13;
        public static final int accessibility_custom_action_14 = ResID.accessibility_custom_action_14;
        public static final int accessibility_custom_action_15 = ResID.accessibility_custom_action_15;
        public static final int accessibility_custom_action_16 = ResID.accessibility_custom_action_16;
        public static final int accessibility_custom_action_17 = ResID.accessibility_custom_action_17;
        public static final int accessibility_custom_action_18 = ResID.accessibility_custom_action_18;
        public static final int accessibility_custom_action_19 = ResID.accessibility_custom_action_19;
        public static final int accessibility_custom_action_2 = ResID.accessibility_custom_action_2;
        public static final int accessibility_custom_action_20 = ResID.accessibility_custom_action_20;
        public static final int accessibility_custom_action_21 = ResID.accessibility_custom_action_21;
        public static final int accessibility_custom_action_22 = ResID.accessibility_custom_action_22;
        public static final int accessibility_custom_action_23 = ResID.accessibility_custom_action_23;
        public static final int accessibility_custom_action_24 = ResID.accessibility_custom_action_24;
        public static final int accessibility_custom_action_25 = ResID.accessibility_custom_action_25;
        public static final int accessibility_custom_action_26 = ResID.accessibility_custom_action_26;
        public static final int accessibility_custom_action_27 = ResID.accessibility_custom_action_27;
        public static final int accessibility_custom_action_28 = ResID.accessibility_custom_action_28;
        public static final int accessibility_custom_action_29 = ResID.accessibility_custom_action_29;
        public static final int accessibility_custom_action_3 = ResID.accessibility_custom_action_3;
        public static final int accessibility_custom_action_30 = ResID.accessibility_custom_action_30;
        public static final int accessibility_custom_action_31 = ResID.accessibility_custom_action_31;
        public static final int accessibility_custom_action_4 = ResID.accessibility_custom_action_4;
        public static final int accessibility_custom_action_5 = ResID.accessibility_custom_action_5;
        public static final int accessibility_custom_action_6 = ResID.accessibility_custom_action_6;
        public static final int accessibility_custom_action_7 = ResID.accessibility_custom_action_7;
        public static final int accessibility_custom_action_8 = ResID.accessibility_custom_action_8;
        public static final int accessibility_custom_action_9 = ResID.accessibility_custom_action_9;
        /**
         * From here the plain ids continue in alphabetical order through wrap_content. A new ResID
         * entry belongs at its alphabetical place so this list can be checked line by line against
         * its source.
         */
        public static final int action_bar = ResID.action_bar;
        public static final int action_bar_activity_content = ResID.action_bar_activity_content;
        public static final int action_bar_container = ResID.action_bar_container;
        public static final int action_bar_root = ResID.action_bar_root;
        public static final int action_bar_spinner = ResID.action_bar_spinner;
        public static final int action_bar_subtitle = ResID.action_bar_subtitle;
        public static final int action_bar_title = ResID.action_bar_title;
        public static final int action_container = ResID.action_container;
        public static final int action_context_bar = ResID.action_context_bar;
        public static final int action_divider = ResID.action_divider;
        public static final int action_image = ResID.action_image;
        public static final int action_menu_divider = ResID.action_menu_divider;
        public static final int action_menu_presenter = ResID.action_menu_presenter;
        public static final int action_mode_bar = ResID.action_mode_bar;
        public static final int action_mode_bar_stub = ResID.action_mode_bar_stub;
        public static final int action_mode_close_button = ResID.action_mode_close_button;
        public static final int action_text = ResID.action_text;
        public static final int actions = ResID.actions;
        public static final int activity_chooser_view_content = ResID.activity_chooser_view_content;
        public static final int add = ResID.add;
        public static final int alertTitle = ResID.alertTitle;
        public static final int async = ResID.async;
        public static final int blocking = ResID.blocking;
        public static final int buttonPanel = ResID.buttonPanel;
        public static final int checkbox = ResID.checkbox;
        public static final int chronometer = ResID.chronometer;
        public static final int content = ResID.content;
        public static final int contentPanel = ResID.contentPanel;
        public static final int custom = ResID.custom;
        public static final int customPanel = ResID.customPanel;
        public static final int decor_content_parent = ResID.decor_content_parent;
        public static final int default_activity_button = ResID.default_activity_button;
        public static final int dialog_button = ResID.dialog_button;
        public static final int edit_query = ResID.edit_query;
        public static final int expand_activities_button = ResID.expand_activities_button;
        public static final int expanded_menu = ResID.expanded_menu;
        public static final int forever = ResID.forever;
        public static final int group_divider = ResID.group_divider;
        public static final int home = ResID.home;
        /**
         * Ids.icon and Attributes.icon have the same simple name. Statically importing both into
         * one file would not compile, so refer to each through its holder class.
         */
        public static final int icon = ResID.icon;
        public static final int icon_group = ResID.icon_group;
        public static final int image = ResID.image;
        public static final int info = ResID.info;
        public static final int italic = ResID.italic;
        public static final int line1 = ResID.line1;
        public static final int line3 = ResID.line3;
        public static final int listMode = ResID.listMode;
        public static final int list_item = ResID.list_item;
        public static final int message = ResID.message;
        public static final int multiply = ResID.multiply;
        public static final int none = ResID.none;
        public static final int normal = ResID.normal;
        public static final int notification_background = ResID.notification_background;
        public static final int notification_main_column = ResID.notification_main_column;
        public static final int notification_main_column_container = ResID.notification_main_column_container;
        public static final int parentPanel = ResID.parentPanel;
        public static final int progress_circular = ResID.progress_circular;
        public static final int progress_horizontal = ResID.progress_horizontal;
        public static final int radio = ResID.radio;
        public static final int right_icon = ResID.right_icon;
        public static final int right_side = ResID.right_side;
        public static final int screen = ResID.screen;
        public static final int scrollIndicatorDown = ResID.scrollIndicatorDown;
        public static final int scrollIndicatorUp = ResID.scrollIndicatorUp;
        public static final int scrollView = ResID.scrollView;
        public static final int search_badge = ResID.search_badge;
        public static final int search_bar = ResID.search_bar;
        public static final int search_button = ResID.search_button;
        public static final int search_close_btn = ResID.search_close_btn;
        public static final int search_edit_frame = ResID.search_edit_frame;
        public static final int search_go_btn = ResID.search_go_btn;
        public static final int search_mag_icon = ResID.search_mag_icon;
        public static final int search_plate = ResID.search_plate;
        public static final int search_src_text = ResID.search_src_text;
        public static final int search_voice_btn = ResID.search_voice_btn;
        public static final int select_dialog_listview = ResID.select_dialog_listview;
        public static final int shortcut = ResID.shortcut;
        public static final int spacer = ResID.spacer;
        public static final int split_action_bar = ResID.split_action_bar;
        public static final int src_atop = ResID.src_atop;
        public static final int src_in = ResID.src_in;
        public static final int src_over = ResID.src_over;
        public static final int submenuarrow = ResID.submenuarrow;
        public static final int submit_area = ResID.submit_area;
        public static final int tabMode = ResID.tabMode;
        public static final int tag_accessibility_actions = ResID.tag_accessibility_actions;
        public static final int tag_accessibility_clickable_spans = ResID.tag_accessibility_clickable_spans;
        public static final int tag_accessibility_heading = ResID.tag_accessibility_heading;
        public static final int tag_accessibility_pane_title = ResID.tag_accessibility_pane_title;
        public static final int tag_screen_reader_focusable = ResID.tag_screen_reader_focusable;
        public static final int tag_transition_group = ResID.tag_transition_group;
        public static final int tag_unhandled_key_event_manager = ResID.tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners = ResID.tag_unhandled_key_listeners;
        public static final int text = ResID.text;
        public static final int text2 = ResID.text2;
        public static final int textSpacerNoButtons = ResID.textSpacerNoButtons;
        public static final int textSpacerNoTitle = ResID.textSpacerNoTitle;
        public static final int time = ResID.time;
        /**
         * The same name clash exists for title, which Attributes also declares. Ids.title and
         * Attributes.title are read from ResID and ResATTR respectively.
         */
        public static final int title = ResID.title;
        public static final int titleDividerNoCustom = ResID.titleDividerNoCustom;
        public static final int title_template = ResID.title_template;
        public static final int topPanel = ResID.topPanel;
        public static final int uniform = ResID.uniform;
        public static final int up = ResID.up;
        public static final int wrap_content = ResID.wrap_content;

        /**
         * Each nested holder repeats this private constructor, and none of them has instance
         * state.
         */
        private Ids() {}
    }

    /**
     * The teemo_* integers and, under Strings, the teemo_* keys each come in two parallel sets,
     * one with a test prefix and one without.
     */
    public static final class Integers {

        /**
         * Only nine integer ids are mirrored here. Each field is an id that still has to be
         * resolved, not the integer value itself.
         */
        public static final int abc_config_activityDefaultDur = ResINTEGER.abc_config_activityDefaultDur;
        public static final int abc_config_activityShortDur = ResINTEGER.abc_config_activityShortDur;
        public static final int cancel_button_image_alpha = ResINTEGER.cancel_button_image_alpha;
        public static final int config_tooltipAnimTime = ResINTEGER.config_tooltipAnimTime;
        public static final int status_bar_notification_info_maxnum = ResINTEGER.status_bar_notification_info_maxnum;
        /**
         * These versions come from ResINTEGER, while the teemo_ keys they pair with by name are in
         * Strings and come from ResSTRING. A key and its version therefore live in different
         * holders.
         */
        public static final int teemo_ab_aes_version = ResINTEGER.teemo_ab_aes_version;
        public static final int teemo_et_version = ResINTEGER.teemo_et_version;
        public static final int teemo_test_ab_aes_version = ResINTEGER.teemo_test_ab_aes_version;
        public static final int teemo_test_et_version = ResINTEGER.teemo_test_et_version;

        private Integers() {}
    }

    /**
     * Dimension ids from ResDIMEN. Membership follows the source class, not the name, which is why
     * the alpha-named entries such as disabled_alpha_material_dark appear here.
     */
    public static final class Dimens {

        public static final int abc_action_bar_content_inset_material = ResDIMEN.abc_action_bar_content_inset_material;
        public static final int abc_action_bar_content_inset_with_nav = ResDIMEN.abc_action_bar_content_inset_with_nav;
        public static final int abc_action_bar_default_height_material = ResDIMEN.abc_action_bar_default_height_material;
        public static final int abc_action_bar_default_padding_end_material = ResDIMEN.abc_action_bar_default_padding_end_material;
        public static final int abc_action_bar_default_padding_start_material = ResDIMEN.abc_action_bar_default_padding_start_material;
        public static final int abc_action_bar_elevation_material = ResDIMEN.abc_action_bar_elevation_material;
        public static final int abc_action_bar_icon_vertical_padding_material = ResDIMEN.abc_action_bar_icon_vertical_padding_material;
        public static final int abc_action_bar_overflow_padding_end_material = ResDIMEN.abc_action_bar_overflow_padding_end_material;
        public static final int abc_action_bar_overflow_padding_start_material = ResDIMEN.abc_action_bar_overflow_padding_start_material;
        public static final int abc_action_bar_stacked_max_height = ResDIMEN.abc_action_bar_stacked_max_height;
        public static final int abc_action_bar_stacked_tab_max_width = ResDIMEN.abc_action_bar_stacked_tab_max_width;
        public static final int abc_action_bar_subtitle_bottom_margin_material = ResDIMEN.abc_action_bar_subtitle_bottom_margin_material;
        public static final int abc_action_bar_subtitle_top_margin_material = ResDIMEN.abc_action_bar_subtitle_top_margin_material;
        public static final int abc_action_button_min_height_material = ResDIMEN.abc_action_button_min_height_material;
        public static final int abc_action_button_min_width_material = ResDIMEN.abc_action_button_min_width_material;
        public static final int abc_action_button_min_width_overflow_material = ResDIMEN.abc_action_button_min_width_overflow_material;
        public static final int abc_alert_dialog_button_bar_height = ResDIMEN.abc_alert_dialog_button_bar_height;
        public static final int abc_alert_dialog_button_dimen = ResDIMEN.abc_alert_dialog_button_dimen;
        public static final int abc_button_inset_horizontal_material = ResDIMEN.abc_button_inset_horizontal_material;
        public static final int abc_button_inset_vertical_material = ResDIMEN.abc_button_inset_vertical_material;
        public static final int abc_button_padding_horizontal_material = ResDIMEN.abc_button_padding_horizontal_material;
        public static final int abc_button_padding_vertical_material = ResDIMEN.abc_button_padding_vertical_material;
        public static final int abc_cascading_menus_min_smallest_width = ResDIMEN.abc_cascading_menus_min_smallest_width;
        public static final int abc_config_prefDialogWidth = ResDIMEN.abc_config_prefDialogWidth;
        public static final int abc_control_corner_material = ResDIMEN.abc_control_corner_material;
        public static final int abc_control_inset_material = ResDIMEN.abc_control_inset_material;
        public static final int abc_control_padding_material = ResDIMEN.abc_control_padding_material;
        public static final int abc_dialog_corner_radius_material = ResDIMEN.abc_dialog_corner_radius_material;
        public static final int abc_dialog_fixed_height_major = ResDIMEN.abc_dialog_fixed_height_major;
        public static final int abc_dialog_fixed_height_minor = ResDIMEN.abc_dialog_fixed_height_minor;
        public static final int abc_dialog_fixed_width_major = ResDIMEN.abc_dialog_fixed_width_major;
        public static final int abc_dialog_fixed_width_minor = ResDIMEN.abc_dialog_fixed_width_minor;
        public static final int abc_dialog_list_padding_bottom_no_buttons = ResDIMEN.abc_dialog_list_padding_bottom_no_buttons;
        public static final int abc_dialog_list_padding_top_no_title = ResDIMEN.abc_dialog_list_padding_top_no_title;
        public static final int abc_dialog_min_width_major = ResDIMEN.abc_dialog_min_width_major;
        public static final int abc_dialog_min_width_minor = ResDIMEN.abc_dialog_min_width_minor;
        public static final int abc_dialog_padding_material = ResDIMEN.abc_dialog_padding_material;
        public static final int abc_dialog_padding_top_material = ResDIMEN.abc_dialog_padding_top_material;
        public static final int abc_dialog_title_divider_material = ResDIMEN.abc_dialog_title_divider_material;
        /**
         * These two alpha entries are ids like every other field in Dimens; the number they refer
         * to has to be looked up through the resources.
         */
        public static final int abc_disabled_alpha_material_dark = ResDIMEN.abc_disabled_alpha_material_dark;
        public static final int abc_disabled_alpha_material_light = ResDIMEN.abc_disabled_alpha_material_light;
        public static final int abc_dropdownitem_icon_width = ResDIMEN.abc_dropdownitem_icon_width;
        public static final int abc_dropdownitem_text_padding_left = ResDIMEN.abc_dropdownitem_text_padding_left;
        public static final int abc_dropdownitem_text_padding_right = ResDIMEN.abc_dropdownitem_text_padding_right;
        public static final int abc_edit_text_inset_bottom_material = ResDIMEN.abc_edit_text_inset_bottom_material;
        public static final int abc_edit_text_inset_horizontal_material = ResDIMEN.abc_edit_text_inset_horizontal_material;
        public static final int abc_edit_text_inset_top_material = ResDIMEN.abc_edit_text_inset_top_material;
        public static final int abc_floating_window_z = ResDIMEN.abc_floating_window_z;
        public static final int abc_list_item_padding_horizontal_material = ResDIMEN.abc_list_item_padding_horizontal_material;
        public static final int abc_panel_menu_list_width = ResDIMEN.abc_panel_menu_list_width;
        public static final int abc_progress_bar_height_material = ResDIMEN.abc_progress_bar_height_material;
        public static final int abc_search_view_preferred_height = ResDIMEN.abc_search_view_preferred_height;
        public static final int abc_search_view_preferred_width = ResDIMEN.abc_search_view_preferred_width;
        public static final int abc_seekbar_track_background_height_material = ResDIMEN.abc_seekbar_track_background_height_material;
        public static final int abc_seekbar_track_progress_height_material = ResDIMEN.abc_seekbar_track_progress_height_material;
        public static final int abc_select_dialog_padding_start_material = ResDIMEN.abc_select_dialog_padding_start_material;
        public static final int abc_switch_padding = ResDIMEN.abc_switch_padding;
        public static final int abc_text_size_body_1_material = ResDIMEN.abc_text_size_body_1_material;
        public static final int abc_text_size_body_2_material = ResDIMEN.abc_text_size_body_2_material;
        public static final int abc_text_size_button_material = ResDIMEN.abc_text_size_button_material;
        public static final int abc_text_size_caption_material = ResDIMEN.abc_text_size_caption_material;
        public static final int abc_text_size_display_1_material = ResDIMEN.abc_text_size_display_1_material;
        public static final int abc_text_size_display_2_material = ResDIMEN.abc_text_size_display_2_material;
        public static final int abc_text_size_display_3_material = ResDIMEN.abc_text_size_display_3_material;
        public static final int abc_text_size_display_4_material = ResDIMEN.abc_text_size_display_4_material;
        public static final int abc_text_size_headline_material = ResDIMEN.abc_text_size_headline_material;
        public static final int abc_text_size_large_material = ResDIMEN.abc_text_size_large_material;
        public static final int abc_text_size_medium_material = ResDIMEN.abc_text_size_medium_material;
        public static final int abc_text_size_menu_header_material = ResDIMEN.abc_text_size_menu_header_material;
        public static final int abc_text_size_menu_material = ResDIMEN.abc_text_size_menu_material;
        public static final int abc_text_size_small_material = ResDIMEN.abc_text_size_small_material;
        public static final int abc_text_size_subhead_material = ResDIMEN.abc_text_size_subhead_material;
        public static final int abc_text_size_subtitle_material_toolbar = ResDIMEN.abc_text_size_subtitle_material_toolbar;
        public static final int abc_text_size_title_material = ResDIMEN.abc_text_size_title_material;
        public static final int abc_text_size_title_material_toolbar = ResDIMEN.abc_text_size_title_material_toolbar;
        /**
         * The compat_ entries follow the abc_ ones only because of name order; both groups read
         * from ResDIMEN.
         */
        public static final int compat_button_inset_horizontal_material = ResDIMEN.compat_button_inset_horizontal_material;
        public static final int compat_button_inset_vertical_material = ResDIMEN.compat_button_inset_vertical_material;
        public static final int compat_button_padding_horizontal_material = ResDIMEN.compat_button_padding_horizontal_material;
        public static final int compat_button_padding_vertical_material = ResDIMEN.compat_button_padding_vertical_material;
        public static final int compat_control_corner_material = ResDIMEN.compat_control_corner_material;
        public static final int compat_notification_large_icon_max_height = ResDIMEN.compat_notification_large_icon_max_height;
        public static final int compat_notification_large_icon_max_width = ResDIMEN.compat_notification_large_icon_max_width;
        public static final int disabled_alpha_material_dark = ResDIMEN.disabled_alpha_material_dark;
        public static final int disabled_alpha_material_light = ResDIMEN.disabled_alpha_material_light;
        public static final int highlight_alpha_material_colored = ResDIMEN.highlight_alpha_material_colored;
        public static final int highlight_alpha_material_dark = ResDIMEN.highlight_alpha_material_dark;
        public static final int highlight_alpha_material_light = ResDIMEN.highlight_alpha_material_light;
        public static final int hint_alpha_material_dark = ResDIMEN.hint_alpha_material_dark;
        public static final int hint_alpha_material_light = ResDIMEN.hint_alpha_material_light;
        public static final int hint_pressed_alpha_material_dark = ResDIMEN.hint_pressed_alpha_material_dark;
        public static final int hint_pressed_alpha_material_light = ResDIMEN.hint_pressed_alpha_material_light;
        /**
         * The notification_ and tooltip_ dimensions that follow keep the same one-to-one rule:
         * each name exists in ResDIMEN, and nothing here derives one value from another.
         */
        public static final int notification_action_icon_size = ResDIMEN.notification_action_icon_size;
        public static final int notification_action_text_size = ResDIMEN.notification_action_text_size;
        public static final int notification_big_circle_margin = ResDIMEN.notification_big_circle_margin;
        public static final int notification_content_margin_start = ResDIMEN.notification_content_margin_start;
        public static final int notification_large_icon_height = ResDIMEN.notification_large_icon_height;
        public static final int notification_large_icon_width = ResDIMEN.notification_large_icon_width;
        public static final int notification_main_column_padding_top = ResDIMEN.notification_main_column_padding_top;
        public static final int notification_media_narrow_margin = ResDIMEN.notification_media_narrow_margin;
        public static final int notification_right_icon_size = ResDIMEN.notification_right_icon_size;
        public static final int notification_right_side_padding_top = ResDIMEN.notification_right_side_padding_top;
        public static final int notification_small_icon_background_padding = ResDIMEN.notification_small_icon_background_padding;
        public static final int notification_small_icon_size_as_large = ResDIMEN.notification_small_icon_size_as_large;
        public static final int notification_subtext_size = ResDIMEN.notification_subtext_size;
        public static final int notification_top_pad = ResDIMEN.notification_top_pad;
        public static final int notification_top_pad_large_text = ResDIMEN.notification_top_pad_large_text;
        public static final int tooltip_corner_radius = ResDIMEN.tooltip_corner_radius;
        public static final int tooltip_horizontal_padding = ResDIMEN.tooltip_horizontal_padding;
        public static final int tooltip_margin = ResDIMEN.tooltip_margin;
        public static final int tooltip_precise_anchor_extra_offset = ResDIMEN.tooltip_precise_anchor_extra_offset;
        public static final int tooltip_precise_anchor_threshold = ResDIMEN.tooltip_precise_anchor_threshold;
        public static final int tooltip_vertical_padding = ResDIMEN.tooltip_vertical_padding;
        public static final int tooltip_y_offset_non_touch = ResDIMEN.tooltip_y_offset_non_touch;
        public static final int tooltip_y_offset_touch = ResDIMEN.tooltip_y_offset_touch;

        private Dimens() {}
    }

    /**
     * String ids from ResSTRING. The eight teemo_ entries at the end are the same ids that
     * StringRes exposes as appKey, appSecret, appId and channel, together with their test forms.
     */
    public static final class Strings {

        public static final int abc_action_bar_home_description = ResSTRING.abc_action_bar_home_description;
        public static final int abc_action_bar_up_description = ResSTRING.abc_action_bar_up_description;
        public static final int abc_action_menu_overflow_description = ResSTRING.abc_action_menu_overflow_description;
        public static final int abc_action_mode_done = ResSTRING.abc_action_mode_done;
        public static final int abc_activity_chooser_view_see_all = ResSTRING.abc_activity_chooser_view_see_all;
        public static final int abc_activitychooserview_choose_application = ResSTRING.abc_activitychooserview_choose_application;
        public static final int abc_capital_off = ResSTRING.abc_capital_off;
        public static final int abc_capital_on = ResSTRING.abc_capital_on;
        public static final int abc_menu_alt_shortcut_label = ResSTRING.abc_menu_alt_shortcut_label;
        public static final int abc_menu_ctrl_shortcut_label = ResSTRING.abc_menu_ctrl_shortcut_label;
        public static final int abc_menu_delete_shortcut_label = ResSTRING.abc_menu_delete_shortcut_label;
        public static final int abc_menu_enter_shortcut_label = ResSTRING.abc_menu_enter_shortcut_label;
        public static final int abc_menu_function_shortcut_label = ResSTRING.abc_menu_function_shortcut_label;
        public static final int abc_menu_meta_shortcut_label = ResSTRING.abc_menu_meta_shortcut_label;
        public static final int abc_menu_shift_shortcut_label = ResSTRING.abc_menu_shift_shortcut_label;
        public static final int abc_menu_space_shortcut_label = ResSTRING.abc_menu_space_shortcut_label;
        public static final int abc_menu_sym_shortcut_label = ResSTRING.abc_menu_sym_shortcut_label;
        public static final int abc_prepend_shortcut_label = ResSTRING.abc_prepend_shortcut_label;
        public static final int abc_search_hint = ResSTRING.abc_search_hint;
        public static final int abc_searchview_description_clear = ResSTRING.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = ResSTRING.abc_searchview_description_query;
        public static final int abc_searchview_description_search = ResSTRING.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = ResSTRING.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = ResSTRING.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = ResSTRING.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = ResSTRING.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = ResSTRING.abc_toolbar_collapse_description;
        public static final int app_name = ResSTRING.app_name;
        public static final int search_menu_title = ResSTRING.search_menu_title;
        public static final int status_bar_notification_info_overflow = ResSTRING.status_bar_notification_info_overflow;
        /**
         * teemo_ab_aes_key is also StringRes.channel, and teemo_test_ab_aes_key is
         * StringRes.testChannel. Changing the source field on one side without the other would
         * leave the two names pointing at different ids.
         */
        public static final int teemo_ab_aes_key = ResSTRING.teemo_ab_aes_key;
        public static final int teemo_app_key = ResSTRING.teemo_app_key;
        /**
         * StringRes names this id appSecret and its test counterpart testAppSecret. The names
         * differ, but both classes read the same ResSTRING field.
         */
        public static final int teemo_app_password = ResSTRING.teemo_app_password;
        /**
         * StringRes names this id appId, and teemo_test_rsa_key testAppId.
         */
        public static final int teemo_rsa_key = ResSTRING.teemo_rsa_key;
        public static final int teemo_test_ab_aes_key = ResSTRING.teemo_test_ab_aes_key;
        public static final int teemo_test_app_key = ResSTRING.teemo_test_app_key;
        public static final int teemo_test_app_password = ResSTRING.teemo_test_app_password;
        public static final int teemo_test_rsa_key = ResSTRING.teemo_test_rsa_key;

        private Strings() {}
    }

    /**
     * Attribute ids from ResATTR. Two of them, allowStacking and state_above_anchor, are also the
     * single entries of Styleables.attrs16 and attrs31, which read the same ResATTR fields.
     */
    public static final class Attributes {

        public static final int actionBarDivider = ResATTR.actionBarDivider;
        public static final int actionBarItemBackground = ResATTR.actionBarItemBackground;
        public static final int actionBarPopupTheme = ResATTR.actionBarPopupTheme;
        public static final int actionBarSize = ResATTR.actionBarSize;
        public static final int actionBarSplitStyle = ResATTR.actionBarSplitStyle;
        public static final int actionBarStyle = ResATTR.actionBarStyle;
        public static final int actionBarTabBarStyle = ResATTR.actionBarTabBarStyle;
        public static final int actionBarTabStyle = ResATTR.actionBarTabStyle;
        public static final int actionBarTabTextStyle = ResATTR.actionBarTabTextStyle;
        public static final int actionBarTheme = ResATTR.actionBarTheme;
        public static final int actionBarWidgetTheme = ResATTR.actionBarWidgetTheme;
        public static final int actionButtonStyle = ResATTR.actionButtonStyle;
        public static final int actionDropDownStyle = ResATTR.actionDropDownStyle;
        public static final int actionLayout = ResATTR.actionLayout;
        public static final int actionMenuTextAppearance = ResATTR.actionMenuTextAppearance;
        public static final int actionMenuTextColor = ResATTR.actionMenuTextColor;
        public static final int actionModeBackground = ResATTR.actionModeBackground;
        public static final int actionModeCloseButtonStyle = ResATTR.actionModeCloseButtonStyle;
        public static final int actionModeCloseDrawable = ResATTR.actionModeCloseDrawable;
        public static final int actionModeCopyDrawable = ResATTR.actionModeCopyDrawable;
        public static final int actionModeCutDrawable = ResATTR.actionModeCutDrawable;
        public static final int actionModeFindDrawable = ResATTR.actionModeFindDrawable;
        public static final int actionModePasteDrawable = ResATTR.actionModePasteDrawable;
        public static final int actionModePopupWindowStyle = ResATTR.actionModePopupWindowStyle;
        public static final int actionModeSelectAllDrawable = ResATTR.actionModeSelectAllDrawable;
        public static final int actionModeShareDrawable = ResATTR.actionModeShareDrawable;
        public static final int actionModeSplitBackground = ResATTR.actionModeSplitBackground;
        public static final int actionModeStyle = ResATTR.actionModeStyle;
        public static final int actionModeWebSearchDrawable = ResATTR.actionModeWebSearchDrawable;
        public static final int actionOverflowButtonStyle = ResATTR.actionOverflowButtonStyle;
        public static final int actionOverflowMenuStyle = ResATTR.actionOverflowMenuStyle;
        public static final int actionProviderClass = ResATTR.actionProviderClass;
        public static final int actionViewClass = ResATTR.actionViewClass;
        public static final int activityChooserViewStyle = ResATTR.activityChooserViewStyle;
        public static final int alertDialogButtonGroupStyle = ResATTR.alertDialogButtonGroupStyle;
        public static final int alertDialogCenterButtons = ResATTR.alertDialogCenterButtons;
        public static final int alertDialogStyle = ResATTR.alertDialogStyle;
        public static final int alertDialogTheme = ResATTR.alertDialogTheme;
        /**
         * Same source as Styleables.attrs16[0]. Both take ResATTR.allowStacking, so they stay
         * equal without any extra code.
         */
        public static final int allowStacking = ResATTR.allowStacking;
        public static final int alpha = ResATTR.alpha;
        public static final int alphabeticModifiers = ResATTR.alphabeticModifiers;
        public static final int arrowHeadLength = ResATTR.arrowHeadLength;
        public static final int arrowShaftLength = ResATTR.arrowShaftLength;
        public static final int autoCompleteTextViewStyle = ResATTR.autoCompleteTextViewStyle;
        public static final int autoSizeMaxTextSize = ResATTR.autoSizeMaxTextSize;
        public static final int autoSizeMinTextSize = ResATTR.autoSizeMinTextSize;
        public static final int autoSizePresetSizes = ResATTR.autoSizePresetSizes;
        public static final int autoSizeStepGranularity = ResATTR.autoSizeStepGranularity;
        public static final int autoSizeTextType = ResATTR.autoSizeTextType;
        public static final int background = ResATTR.background;
        public static final int backgroundSplit = ResATTR.backgroundSplit;
        public static final int backgroundStacked = ResATTR.backgroundStacked;
        public static final int backgroundTint = ResATTR.backgroundTint;
        public static final int backgroundTintMode = ResATTR.backgroundTintMode;
        public static final int barLength = ResATTR.barLength;
        public static final int borderlessButtonStyle = ResATTR.borderlessButtonStyle;
        public static final int buttonBarButtonStyle = ResATTR.buttonBarButtonStyle;
        public static final int buttonBarNegativeButtonStyle = ResATTR.buttonBarNegativeButtonStyle;
        public static final int buttonBarNeutralButtonStyle = ResATTR.buttonBarNeutralButtonStyle;
        public static final int buttonBarPositiveButtonStyle = ResATTR.buttonBarPositiveButtonStyle;
        public static final int buttonBarStyle = ResATTR.buttonBarStyle;
        public static final int buttonGravity = ResATTR.buttonGravity;
        public static final int buttonIconDimen = ResATTR.buttonIconDimen;
        public static final int buttonPanelSideLayout = ResATTR.buttonPanelSideLayout;
        public static final int buttonStyle = ResATTR.buttonStyle;
        public static final int buttonStyleSmall = ResATTR.buttonStyleSmall;
        public static final int buttonTint = ResATTR.buttonTint;
        public static final int buttonTintMode = ResATTR.buttonTintMode;
        public static final int checkboxStyle = ResATTR.checkboxStyle;
        public static final int checkedTextViewStyle = ResATTR.checkedTextViewStyle;
        public static final int closeIcon = ResATTR.closeIcon;
        public static final int closeItemLayout = ResATTR.closeItemLayout;
        public static final int collapseContentDescription = ResATTR.collapseContentDescription;
        public static final int collapseIcon = ResATTR.collapseIcon;
        public static final int color = ResATTR.color;
        public static final int colorAccent = ResATTR.colorAccent;
        public static final int colorBackgroundFloating = ResATTR.colorBackgroundFloating;
        public static final int colorButtonNormal = ResATTR.colorButtonNormal;
        public static final int colorControlActivated = ResATTR.colorControlActivated;
        public static final int colorControlHighlight = ResATTR.colorControlHighlight;
        public static final int colorControlNormal = ResATTR.colorControlNormal;
        public static final int colorError = ResATTR.colorError;
        public static final int colorPrimary = ResATTR.colorPrimary;
        public static final int colorPrimaryDark = ResATTR.colorPrimaryDark;
        public static final int colorSwitchThumbNormal = ResATTR.colorSwitchThumbNormal;
        public static final int commitIcon = ResATTR.commitIcon;
        public static final int contentDescription = ResATTR.contentDescription;
        public static final int contentInsetEnd = ResATTR.contentInsetEnd;
        public static final int contentInsetEndWithActions = ResATTR.contentInsetEndWithActions;
        public static final int contentInsetLeft = ResATTR.contentInsetLeft;
        public static final int contentInsetRight = ResATTR.contentInsetRight;
        public static final int contentInsetStart = ResATTR.contentInsetStart;
        public static final int contentInsetStartWithNavigation = ResATTR.contentInsetStartWithNavigation;
        public static final int controlBackground = ResATTR.controlBackground;
        public static final int customNavigationLayout = ResATTR.customNavigationLayout;
        public static final int defaultQueryHint = ResATTR.defaultQueryHint;
        public static final int dialogCornerRadius = ResATTR.dialogCornerRadius;
        public static final int dialogPreferredPadding = ResATTR.dialogPreferredPadding;
        public static final int dialogTheme = ResATTR.dialogTheme;
        public static final int displayOptions = ResATTR.displayOptions;
        public static final int divider = ResATTR.divider;
        public static final int dividerHorizontal = ResATTR.dividerHorizontal;
        public static final int dividerPadding = ResATTR.dividerPadding;
        public static final int dividerVertical = ResATTR.dividerVertical;
        public static final int drawableSize = ResATTR.drawableSize;
        public static final int drawerArrowStyle = ResATTR.drawerArrowStyle;
        public static final int dropDownListViewStyle = ResATTR.dropDownListViewStyle;
        public static final int dropdownListPreferredItemHeight = ResATTR.dropdownListPreferredItemHeight;
        public static final int editTextBackground = ResATTR.editTextBackground;
        public static final int editTextColor = ResATTR.editTextColor;
        public static final int editTextStyle = ResATTR.editTextStyle;
        public static final int elevation = ResATTR.elevation;
        public static final int expandActivityOverflowButtonDrawable = ResATTR.expandActivityOverflowButtonDrawable;
        public static final int firstBaselineToTopHeight = ResATTR.firstBaselineToTopHeight;
        public static final int font = ResATTR.font;
        public static final int fontFamily = ResATTR.fontFamily;
        public static final int fontProviderAuthority = ResATTR.fontProviderAuthority;
        public static final int fontProviderCerts = ResATTR.fontProviderCerts;
        public static final int fontProviderFetchStrategy = ResATTR.fontProviderFetchStrategy;
        public static final int fontProviderFetchTimeout = ResATTR.fontProviderFetchTimeout;
        public static final int fontProviderPackage = ResATTR.fontProviderPackage;
        public static final int fontProviderQuery = ResATTR.fontProviderQuery;
        public static final int fontStyle = ResATTR.fontStyle;
        public static final int fontVariationSettings = ResATTR.fontVariationSettings;
        public static final int fontWeight = ResATTR.fontWeight;
        public static final int gapBetweenBars = ResATTR.gapBetweenBars;
        public static final int goIcon = ResATTR.goIcon;
        public static final int height = ResATTR.height;
        public static final int hideOnContentScroll = ResATTR.hideOnContentScroll;
        public static final int homeAsUpIndicator = ResATTR.homeAsUpIndicator;
        public static final int homeLayout = ResATTR.homeLayout;
        /**
         * Shares its simple name with Ids.icon but reads ResATTR.icon; see the note on Ids.icon
         * about static imports.
         */
        public static final int icon = ResATTR.icon;
        public static final int iconTint = ResATTR.iconTint;
        public static final int iconTintMode = ResATTR.iconTintMode;
        public static final int iconifiedByDefault = ResATTR.iconifiedByDefault;
        public static final int imageButtonStyle = ResATTR.imageButtonStyle;
        public static final int indeterminateProgressStyle = ResATTR.indeterminateProgressStyle;
        public static final int initialActivityCount = ResATTR.initialActivityCount;
        public static final int isLightTheme = ResATTR.isLightTheme;
        public static final int itemPadding = ResATTR.itemPadding;
        public static final int lastBaselineToBottomHeight = ResATTR.lastBaselineToBottomHeight;
        public static final int layout = ResATTR.layout;
        public static final int lineHeight = ResATTR.lineHeight;
        public static final int listChoiceBackgroundIndicator = ResATTR.listChoiceBackgroundIndicator;
        public static final int listDividerAlertDialog = ResATTR.listDividerAlertDialog;
        public static final int listItemLayout = ResATTR.listItemLayout;
        public static final int listLayout = ResATTR.listLayout;
        public static final int listMenuViewStyle = ResATTR.listMenuViewStyle;
        public static final int listPopupWindowStyle = ResATTR.listPopupWindowStyle;
        public static final int listPreferredItemHeight = ResATTR.listPreferredItemHeight;
        public static final int listPreferredItemHeightLarge = ResATTR.listPreferredItemHeightLarge;
        public static final int listPreferredItemHeightSmall = ResATTR.listPreferredItemHeightSmall;
        public static final int listPreferredItemPaddingLeft = ResATTR.listPreferredItemPaddingLeft;
        public static final int listPreferredItemPaddingRight = ResATTR.listPreferredItemPaddingRight;
        public static final int logo = ResATTR.logo;
        public static final int logoDescription = ResATTR.logoDescription;
        public static final int maxButtonHeight = ResATTR.maxButtonHeight;
        public static final int measureWithLargestChild = ResATTR.measureWithLargestChild;
        public static final int menu = ResATTR.menu;
        public static final int multiChoiceItemLayout = ResATTR.multiChoiceItemLayout;
        public static final int navigationContentDescription = ResATTR.navigationContentDescription;
        public static final int navigationIcon = ResATTR.navigationIcon;
        public static final int navigationMode = ResATTR.navigationMode;
        public static final int numericModifiers = ResATTR.numericModifiers;
        public static final int overlapAnchor = ResATTR.overlapAnchor;
        public static final int paddingBottomNoButtons = ResATTR.paddingBottomNoButtons;
        public static final int paddingEnd = ResATTR.paddingEnd;
        public static final int paddingStart = ResATTR.paddingStart;
        public static final int paddingTopNoTitle = ResATTR.paddingTopNoTitle;
        public static final int panelBackground = ResATTR.panelBackground;
        public static final int panelMenuListTheme = ResATTR.panelMenuListTheme;
        public static final int panelMenuListWidth = ResATTR.panelMenuListWidth;
        public static final int popupMenuStyle = ResATTR.popupMenuStyle;
        public static final int popupTheme = ResATTR.popupTheme;
        public static final int popupWindowStyle = ResATTR.popupWindowStyle;
        public static final int preserveIconSpacing = ResATTR.preserveIconSpacing;
        public static final int progressBarPadding = ResATTR.progressBarPadding;
        public static final int progressBarStyle = ResATTR.progressBarStyle;
        public static final int queryBackground = ResATTR.queryBackground;
        public static final int queryHint = ResATTR.queryHint;
        public static final int radioButtonStyle = ResATTR.radioButtonStyle;
        public static final int ratingBarStyle = ResATTR.ratingBarStyle;
        public static final int ratingBarStyleIndicator = ResATTR.ratingBarStyleIndicator;
        public static final int ratingBarStyleSmall = ResATTR.ratingBarStyleSmall;
        public static final int searchHintIcon = ResATTR.searchHintIcon;
        public static final int searchIcon = ResATTR.searchIcon;
        public static final int searchViewStyle = ResATTR.searchViewStyle;
        public static final int seekBarStyle = ResATTR.seekBarStyle;
        public static final int selectableItemBackground = ResATTR.selectableItemBackground;
        public static final int selectableItemBackgroundBorderless = ResATTR.selectableItemBackgroundBorderless;
        public static final int showAsAction = ResATTR.showAsAction;
        public static final int showDividers = ResATTR.showDividers;
        public static final int showText = ResATTR.showText;
        public static final int showTitle = ResATTR.showTitle;
        public static final int singleChoiceItemLayout = ResATTR.singleChoiceItemLayout;
        public static final int spinBars = ResATTR.spinBars;
        public static final int spinnerDropDownItemStyle = ResATTR.spinnerDropDownItemStyle;
        public static final int spinnerStyle = ResATTR.spinnerStyle;
        public static final int splitTrack = ResATTR.splitTrack;
        public static final int srcCompat = ResATTR.srcCompat;
        /**
         * Same source as Styleables.attrs31[0]. Both take ResATTR.state_above_anchor.
         */
        public static final int state_above_anchor = ResATTR.state_above_anchor;
        public static final int subMenuArrow = ResATTR.subMenuArrow;
        public static final int submitBackground = ResATTR.submitBackground;
        public static final int subtitle = ResATTR.subtitle;
        public static final int subtitleTextAppearance = ResATTR.subtitleTextAppearance;
        public static final int subtitleTextColor = ResATTR.subtitleTextColor;
        public static final int subtitleTextStyle = ResATTR.subtitleTextStyle;
        public static final int suggestionRowLayout = ResATTR.suggestionRowLayout;
        public static final int switchMinWidth = ResATTR.switchMinWidth;
        public static final int switchPadding = ResATTR.switchPadding;
        public static final int switchStyle = ResATTR.switchStyle;
        public static final int switchTextAppearance = ResATTR.switchTextAppearance;
        public static final int textAllCaps = ResATTR.textAllCaps;
        public static final int textAppearanceLargePopupMenu = ResATTR.textAppearanceLargePopupMenu;
        public static final int textAppearanceListItem = ResATTR.textAppearanceListItem;
        public static final int textAppearanceListItemSecondary = ResATTR.textAppearanceListItemSecondary;
        public static final int textAppearanceListItemSmall = ResATTR.textAppearanceListItemSmall;
        public static final int textAppearancePopupMenuHeader = ResATTR.textAppearancePopupMenuHeader;
        public static final int textAppearanceSearchResultSubtitle = ResATTR.textAppearanceSearchResultSubtitle;
        public static final int textAppearanceSearchResultTitle = ResATTR.textAppearanceSearchResultTitle;
        public static final int textAppearanceSmallPopupMenu = ResATTR.textAppearanceSmallPopupMenu;
        public static final int textColorAlertDialogListItem = ResATTR.textColorAlertDialogListItem;
        public static final int textColorSearchUrl = ResATTR.textColorSearchUrl;
        public static final int theme = ResATTR.theme;
        public static final int thickness = ResATTR.thickness;
        public static final int thumbTextPadding = ResATTR.thumbTextPadding;
        public static final int thumbTint = ResATTR.thumbTint;
        public static final int thumbTintMode = ResATTR.thumbTintMode;
        public static final int tickMark = ResATTR.tickMark;
        public static final int tickMarkTint = ResATTR.tickMarkTint;
        public static final int tickMarkTintMode = ResATTR.tickMarkTintMode;
        public static final int tint = ResATTR.tint;
        public static final int tintMode = ResATTR.tintMode;
        /**
         * Shares its simple name with Ids.title but reads ResATTR.title.
         */
        public static final int title = ResATTR.title;
        public static final int titleMargin = ResATTR.titleMargin;
        public static final int titleMarginBottom = ResATTR.titleMarginBottom;
        public static final int titleMarginEnd = ResATTR.titleMarginEnd;
        public static final int titleMarginStart = ResATTR.titleMarginStart;
        public static final int titleMarginTop = ResATTR.titleMarginTop;
        public static final int titleMargins = ResATTR.titleMargins;
        public static final int titleTextAppearance = ResATTR.titleTextAppearance;
        public static final int titleTextColor = ResATTR.titleTextColor;
        public static final int titleTextStyle = ResATTR.titleTextStyle;
        public static final int toolbarNavigationButtonStyle = ResATTR.toolbarNavigationButtonStyle;
        public static final int toolbarStyle = ResATTR.toolbarStyle;
        public static final int tooltipForegroundColor = ResATTR.tooltipForegroundColor;
        public static final int tooltipFrameBackground = ResATTR.tooltipFrameBackground;
        public static final int tooltipText = ResATTR.tooltipText;
        public static final int track = ResATTR.track;
        public static final int trackTint = ResATTR.trackTint;
        public static final int trackTintMode = ResATTR.trackTintMode;
        public static final int ttcIndex = ResATTR.ttcIndex;
        public static final int viewInflaterClass = ResATTR.viewInflaterClass;
        public static final int voiceIcon = ResATTR.voiceIcon;
        public static final int windowActionBar = ResATTR.windowActionBar;
        public static final int windowActionBarOverlay = ResATTR.windowActionBarOverlay;
        public static final int windowActionModeOverlay = ResATTR.windowActionModeOverlay;
        public static final int windowFixedHeightMajor = ResATTR.windowFixedHeightMajor;
        public static final int windowFixedHeightMinor = ResATTR.windowFixedHeightMinor;
        public static final int windowFixedWidthMajor = ResATTR.windowFixedWidthMajor;
        public static final int windowFixedWidthMinor = ResATTR.windowFixedWidthMinor;
        public static final int windowMinWidthMajor = ResATTR.windowMinWidthMajor;
        public static final int windowMinWidthMinor = ResATTR.windowMinWidthMinor;
        public static final int windowNoTitle = ResATTR.windowNoTitle;

        private Attributes() {}
    }

    /**
     * Three boolean resource ids. Each field holds the identifier int, so the true or false value
     * still has to be looked up through the resources.
     */
    public static final class Booleans {

        public static final int abc_action_bar_embed_tabs = ResBOOL.abc_action_bar_embed_tabs;
        public static final int abc_allow_stacked_button_bar = ResBOOL.abc_allow_stacked_button_bar;
        public static final int abc_config_actionMenuItemAllCaps = ResBOOL.abc_config_actionMenuItemAllCaps;

        private Booleans() {}
    }

    /**
     * Color ids from ResCOLOR. The _dark and _light variants of a color sit next to each other
     * only because of name order.
     */
    public static final class Colors {

        public static final int abc_background_cache_hint_selector_material_dark = ResCOLOR.abc_background_cache_hint_selector_material_dark;
        public static final int abc_background_cache_hint_selector_material_light = ResCOLOR.abc_background_cache_hint_selector_material_light;
        public static final int abc_btn_colored_borderless_text_material = ResCOLOR.abc_btn_colored_borderless_text_material;
        public static final int abc_btn_colored_text_material = ResCOLOR.abc_btn_colored_text_material;
        public static final int abc_color_highlight_material = ResCOLOR.abc_color_highlight_material;
        public static final int abc_hint_foreground_material_dark = ResCOLOR.abc_hint_foreground_material_dark;
        public static final int abc_hint_foreground_material_light = ResCOLOR.abc_hint_foreground_material_light;
        public static final int abc_primary_text_disable_only_material_dark = ResCOLOR.abc_primary_text_disable_only_material_dark;
        public static final int abc_primary_text_disable_only_material_light = ResCOLOR.abc_primary_text_disable_only_material_light;
        public static final int abc_primary_text_material_dark = ResCOLOR.abc_primary_text_material_dark;
        public static final int abc_primary_text_material_light = ResCOLOR.abc_primary_text_material_light;
        public static final int abc_search_url_text = ResCOLOR.abc_search_url_text;
        public static final int abc_search_url_text_normal = ResCOLOR.abc_search_url_text_normal;
        public static final int abc_search_url_text_pressed = ResCOLOR.abc_search_url_text_pressed;
        public static final int abc_search_url_text_selected = ResCOLOR.abc_search_url_text_selected;
        public static final int abc_secondary_text_material_dark = ResCOLOR.abc_secondary_text_material_dark;
        public static final int abc_secondary_text_material_light = ResCOLOR.abc_secondary_text_material_light;
        public static final int abc_tint_btn_checkable = ResCOLOR.abc_tint_btn_checkable;
        public static final int abc_tint_default = ResCOLOR.abc_tint_default;
        public static final int abc_tint_edittext = ResCOLOR.abc_tint_edittext;
        public static final int abc_tint_seek_thumb = ResCOLOR.abc_tint_seek_thumb;
        public static final int abc_tint_spinner = ResCOLOR.abc_tint_spinner;
        public static final int abc_tint_switch_track = ResCOLOR.abc_tint_switch_track;
        public static final int accent_material_dark = ResCOLOR.accent_material_dark;
        public static final int accent_material_light = ResCOLOR.accent_material_light;
        public static final int androidx_core_ripple_material_light = ResCOLOR.androidx_core_ripple_material_light;
        public static final int androidx_core_secondary_text_default_material_light = ResCOLOR.androidx_core_secondary_text_default_material_light;
        public static final int background_floating_material_dark = ResCOLOR.background_floating_material_dark;
        public static final int background_floating_material_light = ResCOLOR.background_floating_material_light;
        public static final int background_material_dark = ResCOLOR.background_material_dark;
        public static final int background_material_light = ResCOLOR.background_material_light;
        public static final int bright_foreground_disabled_material_dark = ResCOLOR.bright_foreground_disabled_material_dark;
        public static final int bright_foreground_disabled_material_light = ResCOLOR.bright_foreground_disabled_material_light;
        public static final int bright_foreground_inverse_material_dark = ResCOLOR.bright_foreground_inverse_material_dark;
        public static final int bright_foreground_inverse_material_light = ResCOLOR.bright_foreground_inverse_material_light;
        public static final int bright_foreground_material_dark = ResCOLOR.bright_foreground_material_dark;
        public static final int bright_foreground_material_light = ResCOLOR.bright_foreground_material_light;
        public static final int button_material_dark = ResCOLOR.button_material_dark;
        public static final int button_material_light = ResCOLOR.button_material_light;
        public static final int dim_foreground_disabled_material_dark = ResCOLOR.dim_foreground_disabled_material_dark;
        public static final int dim_foreground_disabled_material_light = ResCOLOR.dim_foreground_disabled_material_light;
        public static final int dim_foreground_material_dark = ResCOLOR.dim_foreground_material_dark;
        public static final int dim_foreground_material_light = ResCOLOR.dim_foreground_material_light;
        public static final int error_color_material_dark = ResCOLOR.error_color_material_dark;
        public static final int error_color_material_light = ResCOLOR.error_color_material_light;
        public static final int foreground_material_dark = ResCOLOR.foreground_material_dark;
        public static final int foreground_material_light = ResCOLOR.foreground_material_light;
        public static final int highlighted_text_material_dark = ResCOLOR.highlighted_text_material_dark;
        public static final int highlighted_text_material_light = ResCOLOR.highlighted_text_material_light;
        public static final int material_blue_grey_800 = ResCOLOR.material_blue_grey_800;
        public static final int material_blue_grey_900 = ResCOLOR.material_blue_grey_900;
        public static final int material_blue_grey_950 = ResCOLOR.material_blue_grey_950;
        public static final int material_deep_teal_200 = ResCOLOR.material_deep_teal_200;
        public static final int material_deep_teal_500 = ResCOLOR.material_deep_teal_500;
        public static final int material_grey_100 = ResCOLOR.material_grey_100;
        public static final int material_grey_300 = ResCOLOR.material_grey_300;
        public static final int material_grey_50 = ResCOLOR.material_grey_50;
        public static final int material_grey_600 = ResCOLOR.material_grey_600;
        public static final int material_grey_800 = ResCOLOR.material_grey_800;
        public static final int material_grey_850 = ResCOLOR.material_grey_850;
        public static final int material_grey_900 = ResCOLOR.material_grey_900;
        public static final int notification_action_color_filter = ResCOLOR.notification_action_color_filter;
        public static final int notification_icon_bg_color = ResCOLOR.notification_icon_bg_color;
        public static final int primary_dark_material_dark = ResCOLOR.primary_dark_material_dark;
        public static final int primary_dark_material_light = ResCOLOR.primary_dark_material_light;
        public static final int primary_material_dark = ResCOLOR.primary_material_dark;
        public static final int primary_material_light = ResCOLOR.primary_material_light;
        public static final int primary_text_default_material_dark = ResCOLOR.primary_text_default_material_dark;
        public static final int primary_text_default_material_light = ResCOLOR.primary_text_default_material_light;
        public static final int primary_text_disabled_material_dark = ResCOLOR.primary_text_disabled_material_dark;
        public static final int primary_text_disabled_material_light = ResCOLOR.primary_text_disabled_material_light;
        public static final int ripple_material_dark = ResCOLOR.ripple_material_dark;
        public static final int ripple_material_light = ResCOLOR.ripple_material_light;
        public static final int secondary_text_default_material_dark = ResCOLOR.secondary_text_default_material_dark;
        public static final int secondary_text_default_material_light = ResCOLOR.secondary_text_default_material_light;
        public static final int secondary_text_disabled_material_dark = ResCOLOR.secondary_text_disabled_material_dark;
        public static final int secondary_text_disabled_material_light = ResCOLOR.secondary_text_disabled_material_light;
        public static final int switch_thumb_disabled_material_dark = ResCOLOR.switch_thumb_disabled_material_dark;
        public static final int switch_thumb_disabled_material_light = ResCOLOR.switch_thumb_disabled_material_light;
        public static final int switch_thumb_material_dark = ResCOLOR.switch_thumb_material_dark;
        public static final int switch_thumb_material_light = ResCOLOR.switch_thumb_material_light;
        public static final int switch_thumb_normal_material_dark = ResCOLOR.switch_thumb_normal_material_dark;
        public static final int switch_thumb_normal_material_light = ResCOLOR.switch_thumb_normal_material_light;
        public static final int tooltip_background_dark = ResCOLOR.tooltip_background_dark;
        public static final int tooltip_background_light = ResCOLOR.tooltip_background_light;

        private Colors() {}
    }

    /**
     * Twelve animation ids from ResANIM. As in the other holders, the field names match the source
     * names exactly.
     */
    public static final class Animations {

        public static final int abc_fade_in = ResANIM.abc_fade_in;
        public static final int abc_fade_out = ResANIM.abc_fade_out;
        public static final int abc_grow_fade_in_from_bottom = ResANIM.abc_grow_fade_in_from_bottom;
        public static final int abc_popup_enter = ResANIM.abc_popup_enter;
        public static final int abc_popup_exit = ResANIM.abc_popup_exit;
        public static final int abc_shrink_fade_out_from_bottom = ResANIM.abc_shrink_fade_out_from_bottom;
        public static final int abc_slide_in_bottom = ResANIM.abc_slide_in_bottom;
        public static final int abc_slide_in_top = ResANIM.abc_slide_in_top;
        public static final int abc_slide_out_bottom = ResANIM.abc_slide_out_bottom;
        public static final int abc_slide_out_top = ResANIM.abc_slide_out_top;
        public static final int abc_tooltip_enter = ResANIM.abc_tooltip_enter;
        public static final int abc_tooltip_exit = ResANIM.abc_tooltip_exit;

        private Animations() {}
    }

    /**
     * Drawable ids from ResDRAWABLE. Numeric suffixes such as _000, _015 and _00012 are part of
     * the names and sort as text.
     */
    public static final class Drawables {

        public static final int abc_ab_share_pack_mtrl_alpha = ResDRAWABLE.abc_ab_share_pack_mtrl_alpha;
        public static final int abc_action_bar_item_background_material = ResDRAWABLE.abc_action_bar_item_background_material;
        public static final int abc_btn_borderless_material = ResDRAWABLE.abc_btn_borderless_material;
        public static final int abc_btn_check_material = ResDRAWABLE.abc_btn_check_material;
        public static final int abc_btn_check_to_on_mtrl_000 = ResDRAWABLE.abc_btn_check_to_on_mtrl_000;
        public static final int abc_btn_check_to_on_mtrl_015 = ResDRAWABLE.abc_btn_check_to_on_mtrl_015;
        public static final int abc_btn_colored_material = ResDRAWABLE.abc_btn_colored_material;
        public static final int abc_btn_default_mtrl_shape = ResDRAWABLE.abc_btn_default_mtrl_shape;
        public static final int abc_btn_radio_material = ResDRAWABLE.abc_btn_radio_material;
        public static final int abc_btn_radio_to_on_mtrl_000 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_000;
        public static final int abc_btn_radio_to_on_mtrl_015 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_015;
        public static final int abc_btn_switch_to_on_mtrl_00001 = ResDRAWABLE.abc_btn_switch_to_on_mtrl_00001;
        public static final int abc_btn_switch_to_on_mtrl_00012 = ResDRAWABLE.abc_btn_switch_to_on_mtrl_00012;
        public static final int abc_cab_background_internal_bg = ResDRAWABLE.abc_cab_background_internal_bg;
        public static final int abc_cab_background_top_material = ResDRAWABLE.abc_cab_background_top_material;
        public static final int abc_cab_background_top_mtrl_alpha = ResDRAWABLE.abc_cab_background_top_mtrl_alpha;
        public static final int abc_control_background_material = ResDRAWABLE.abc_control_background_material;
        public static final int abc_dialog_material_background = ResDRAWABLE.abc_dialog_material_background;
        public static final int abc_edit_text_material = ResDRAWABLE.abc_edit_text_material;
        public static final int abc_ic_ab_back_material = ResDRAWABLE.abc_ic_ab_back_material;
        public static final int abc_ic_arrow_drop_right_black_24dp = ResDRAWABLE.abc_ic_arrow_drop_right_black_24dp;
        public static final int abc_ic_clear_material = ResDRAWABLE.abc_ic_clear_material;
        public static final int abc_ic_commit_search_api_mtrl_alpha = ResDRAWABLE.abc_ic_commit_search_api_mtrl_alpha;
        public static final int abc_ic_go_search_api_material = ResDRAWABLE.abc_ic_go_search_api_material;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = ResDRAWABLE.abc_ic_menu_copy_mtrl_am_alpha;
        public static final int abc_ic_menu_cut_mtrl_alpha = ResDRAWABLE.abc_ic_menu_cut_mtrl_alpha;
        public static final int abc_ic_menu_overflow_material = ResDRAWABLE.abc_ic_menu_overflow_material;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = ResDRAWABLE.abc_ic_menu_paste_mtrl_am_alpha;
        public static final int abc_ic_menu_selectall_mtrl_alpha = ResDRAWABLE.abc_ic_menu_selectall_mtrl_alpha;
        public static final int abc_ic_menu_share_mtrl_alpha = ResDRAWABLE.abc_ic_menu_share_mtrl_alpha;
        public static final int abc_ic_search_api_material = ResDRAWABLE.abc_ic_search_api_material;
        public static final int abc_ic_star_black_16dp = ResDRAWABLE.abc_ic_star_black_16dp;
        public static final int abc_ic_star_black_36dp = ResDRAWABLE.abc_ic_star_black_36dp;
        public static final int abc_ic_star_black_48dp = ResDRAWABLE.abc_ic_star_black_48dp;
        public static final int abc_ic_star_half_black_16dp = ResDRAWABLE.abc_ic_star_half_black_16dp;
        public static final int abc_ic_star_half_black_36dp = ResDRAWABLE.abc_ic_star_half_black_36dp;
        public static final int abc_ic_star_half_black_48dp = ResDRAWABLE.abc_ic_star_half_black_48dp;
        public static final int abc_ic_voice_search_api_material = ResDRAWABLE.abc_ic_voice_search_api_material;
        public static final int abc_item_background_holo_dark = ResDRAWABLE.abc_item_background_holo_dark;
        public static final int abc_item_background_holo_light = ResDRAWABLE.abc_item_background_holo_light;
        public static final int abc_list_divider_material = ResDRAWABLE.abc_list_divider_material;
        public static final int abc_list_divider_mtrl_alpha = ResDRAWABLE.abc_list_divider_mtrl_alpha;
        public static final int abc_list_focused_holo = ResDRAWABLE.abc_list_focused_holo;
        public static final int abc_list_longpressed_holo = ResDRAWABLE.abc_list_longpressed_holo;
        public static final int abc_list_pressed_holo_dark = ResDRAWABLE.abc_list_pressed_holo_dark;
        public static final int abc_list_pressed_holo_light = ResDRAWABLE.abc_list_pressed_holo_light;
        public static final int abc_list_selector_background_transition_holo_dark = ResDRAWABLE.abc_list_selector_background_transition_holo_dark;
        public static final int abc_list_selector_background_transition_holo_light = ResDRAWABLE.abc_list_selector_background_transition_holo_light;
        public static final int abc_list_selector_disabled_holo_dark = ResDRAWABLE.abc_list_selector_disabled_holo_dark;
        public static final int abc_list_selector_disabled_holo_light = ResDRAWABLE.abc_list_selector_disabled_holo_light;
        public static final int abc_list_selector_holo_dark = ResDRAWABLE.abc_list_selector_holo_dark;
        public static final int abc_list_selector_holo_light = ResDRAWABLE.abc_list_selector_holo_light;
        public static final int abc_menu_hardkey_panel_mtrl_mult = ResDRAWABLE.abc_menu_hardkey_panel_mtrl_mult;
        public static final int abc_popup_background_mtrl_mult = ResDRAWABLE.abc_popup_background_mtrl_mult;
        public static final int abc_ratingbar_indicator_material = ResDRAWABLE.abc_ratingbar_indicator_material;
        public static final int abc_ratingbar_material = ResDRAWABLE.abc_ratingbar_material;
        public static final int abc_ratingbar_small_material = ResDRAWABLE.abc_ratingbar_small_material;
        public static final int abc_scrubber_control_off_mtrl_alpha = ResDRAWABLE.abc_scrubber_control_off_mtrl_alpha;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = ResDRAWABLE.abc_scrubber_control_to_pressed_mtrl_000;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = ResDRAWABLE.abc_scrubber_control_to_pressed_mtrl_005;
        public static final int abc_scrubber_primary_mtrl_alpha = ResDRAWABLE.abc_scrubber_primary_mtrl_alpha;
        public static final int abc_scrubber_track_mtrl_alpha = ResDRAWABLE.abc_scrubber_track_mtrl_alpha;
        public static final int abc_seekbar_thumb_material = ResDRAWABLE.abc_seekbar_thumb_material;
        public static final int abc_seekbar_tick_mark_material = ResDRAWABLE.abc_seekbar_tick_mark_material;
        public static final int abc_seekbar_track_material = ResDRAWABLE.abc_seekbar_track_material;
        public static final int abc_spinner_mtrl_am_alpha = ResDRAWABLE.abc_spinner_mtrl_am_alpha;
        public static final int abc_spinner_textfield_background_material = ResDRAWABLE.abc_spinner_textfield_background_material;
        public static final int abc_switch_thumb_material = ResDRAWABLE.abc_switch_thumb_material;
        public static final int abc_switch_track_mtrl_alpha = ResDRAWABLE.abc_switch_track_mtrl_alpha;
        public static final int abc_tab_indicator_material = ResDRAWABLE.abc_tab_indicator_material;
        public static final int abc_tab_indicator_mtrl_alpha = ResDRAWABLE.abc_tab_indicator_mtrl_alpha;
        public static final int abc_text_cursor_material = ResDRAWABLE.abc_text_cursor_material;
        public static final int abc_text_select_handle_left_mtrl_dark = ResDRAWABLE.abc_text_select_handle_left_mtrl_dark;
        public static final int abc_text_select_handle_left_mtrl_light = ResDRAWABLE.abc_text_select_handle_left_mtrl_light;
        public static final int abc_text_select_handle_middle_mtrl_dark = ResDRAWABLE.abc_text_select_handle_middle_mtrl_dark;
        public static final int abc_text_select_handle_middle_mtrl_light = ResDRAWABLE.abc_text_select_handle_middle_mtrl_light;
        public static final int abc_text_select_handle_right_mtrl_dark = ResDRAWABLE.abc_text_select_handle_right_mtrl_dark;
        public static final int abc_text_select_handle_right_mtrl_light = ResDRAWABLE.abc_text_select_handle_right_mtrl_light;
        public static final int abc_textfield_activated_mtrl_alpha = ResDRAWABLE.abc_textfield_activated_mtrl_alpha;
        public static final int abc_textfield_default_mtrl_alpha = ResDRAWABLE.abc_textfield_default_mtrl_alpha;
        public static final int abc_textfield_search_activated_mtrl_alpha = ResDRAWABLE.abc_textfield_search_activated_mtrl_alpha;
        public static final int abc_textfield_search_default_mtrl_alpha = ResDRAWABLE.abc_textfield_search_default_mtrl_alpha;
        public static final int abc_textfield_search_material = ResDRAWABLE.abc_textfield_search_material;
        public static final int abc_vector_test = ResDRAWABLE.abc_vector_test;
        public static final int notification_action_background = ResDRAWABLE.notification_action_background;
        public static final int notification_bg = ResDRAWABLE.notification_bg;
        public static final int notification_bg_low = ResDRAWABLE.notification_bg_low;
        public static final int notification_bg_low_normal = ResDRAWABLE.notification_bg_low_normal;
        public static final int notification_bg_low_pressed = ResDRAWABLE.notification_bg_low_pressed;
        public static final int notification_bg_normal = ResDRAWABLE.notification_bg_normal;
        public static final int notification_bg_normal_pressed = ResDRAWABLE.notification_bg_normal_pressed;
        public static final int notification_icon_background = ResDRAWABLE.notification_icon_background;
        public static final int notification_template_icon_bg = ResDRAWABLE.notification_template_icon_bg;
        public static final int notification_template_icon_low_bg = ResDRAWABLE.notification_template_icon_low_bg;
        public static final int notification_tile_bg = ResDRAWABLE.notification_tile_bg;
        public static final int notify_panel_notification_icon_bg = ResDRAWABLE.notify_panel_notification_icon_bg;
        public static final int tooltip_frame_dark = ResDRAWABLE.tooltip_frame_dark;
        public static final int tooltip_frame_light = ResDRAWABLE.tooltip_frame_light;

        private Drawables() {}
    }

    /**
     * Layout ids from ResLAYOUT. custom_dialog and the notification_ and select_dialog_ entries
     * sit among the abc_ ones only by name order.
     */
    public static final class Layouts {

        public static final int abc_action_bar_title_item = ResLAYOUT.abc_action_bar_title_item;
        public static final int abc_action_bar_up_container = ResLAYOUT.abc_action_bar_up_container;
        public static final int abc_action_menu_item_layout = ResLAYOUT.abc_action_menu_item_layout;
        public static final int abc_action_menu_layout = ResLAYOUT.abc_action_menu_layout;
        public static final int abc_action_mode_bar = ResLAYOUT.abc_action_mode_bar;
        public static final int abc_action_mode_close_item_material = ResLAYOUT.abc_action_mode_close_item_material;
        public static final int abc_activity_chooser_view = ResLAYOUT.abc_activity_chooser_view;
        public static final int abc_activity_chooser_view_list_item = ResLAYOUT.abc_activity_chooser_view_list_item;
        public static final int abc_alert_dialog_button_bar_material = ResLAYOUT.abc_alert_dialog_button_bar_material;
        public static final int abc_alert_dialog_material = ResLAYOUT.abc_alert_dialog_material;
        public static final int abc_alert_dialog_title_material = ResLAYOUT.abc_alert_dialog_title_material;
        public static final int abc_cascading_menu_item_layout = ResLAYOUT.abc_cascading_menu_item_layout;
        public static final int abc_dialog_title_material = ResLAYOUT.abc_dialog_title_material;
        public static final int abc_expanded_menu_layout = ResLAYOUT.abc_expanded_menu_layout;
        public static final int abc_list_menu_item_checkbox = ResLAYOUT.abc_list_menu_item_checkbox;
        public static final int abc_list_menu_item_icon = ResLAYOUT.abc_list_menu_item_icon;
        public static final int abc_list_menu_item_layout = ResLAYOUT.abc_list_menu_item_layout;
        public static final int abc_list_menu_item_radio = ResLAYOUT.abc_list_menu_item_radio;
        public static final int abc_popup_menu_header_item_layout = ResLAYOUT.abc_popup_menu_header_item_layout;
        public static final int abc_popup_menu_item_layout = ResLAYOUT.abc_popup_menu_item_layout;
        public static final int abc_screen_content_include = ResLAYOUT.abc_screen_content_include;
        public static final int abc_screen_simple = ResLAYOUT.abc_screen_simple;
        public static final int abc_screen_simple_overlay_action_mode = ResLAYOUT.abc_screen_simple_overlay_action_mode;
        public static final int abc_screen_toolbar = ResLAYOUT.abc_screen_toolbar;
        public static final int abc_search_dropdown_item_icons_2line = ResLAYOUT.abc_search_dropdown_item_icons_2line;
        public static final int abc_search_view = ResLAYOUT.abc_search_view;
        public static final int abc_select_dialog_material = ResLAYOUT.abc_select_dialog_material;
        public static final int abc_tooltip = ResLAYOUT.abc_tooltip;
        public static final int custom_dialog = ResLAYOUT.custom_dialog;
        public static final int notification_action = ResLAYOUT.notification_action;
        public static final int notification_action_tombstone = ResLAYOUT.notification_action_tombstone;
        public static final int notification_template_custom_big = ResLAYOUT.notification_template_custom_big;
        public static final int notification_template_icon_group = ResLAYOUT.notification_template_icon_group;
        public static final int notification_template_part_chronometer = ResLAYOUT.notification_template_part_chronometer;
        public static final int notification_template_part_time = ResLAYOUT.notification_template_part_time;
        public static final int select_dialog_item_material = ResLAYOUT.select_dialog_item_material;
        public static final int select_dialog_multichoice_material = ResLAYOUT.select_dialog_multichoice_material;
        public static final int select_dialog_singlechoice_material = ResLAYOUT.select_dialog_singlechoice_material;
        public static final int support_simple_spinner_dropdown_item = ResLAYOUT.support_simple_spinner_dropdown_item;

        private Layouts() {}
    }

    /**
     * Style ids from ResSTYLE. Names that differ only by a segment such as V7, V21 or V28 are
     * separate fields with separate values.
     */
    public static final class Styles {

        public static final int AlertDialog_AppCompat = ResSTYLE.AlertDialog_AppCompat;
        public static final int AlertDialog_AppCompat_Light = ResSTYLE.AlertDialog_AppCompat_Light;
        public static final int Animation_AppCompat_Dialog = ResSTYLE.Animation_AppCompat_Dialog;
        public static final int Animation_AppCompat_DropDownUp = ResSTYLE.Animation_AppCompat_DropDownUp;
        public static final int Animation_AppCompat_Tooltip = ResSTYLE.Animation_AppCompat_Tooltip;
        public static final int Base_AlertDialog_AppCompat = ResSTYLE.Base_AlertDialog_AppCompat;
        public static final int Base_AlertDialog_AppCompat_Light = ResSTYLE.Base_AlertDialog_AppCompat_Light;
        public static final int Base_Animation_AppCompat_Dialog = ResSTYLE.Base_Animation_AppCompat_Dialog;
        public static final int Base_Animation_AppCompat_DropDownUp = ResSTYLE.Base_Animation_AppCompat_DropDownUp;
        public static final int Base_Animation_AppCompat_Tooltip = ResSTYLE.Base_Animation_AppCompat_Tooltip;
        public static final int Base_DialogWindowTitleBackground_AppCompat = ResSTYLE.Base_DialogWindowTitleBackground_AppCompat;
        public static final int Base_DialogWindowTitle_AppCompat = ResSTYLE.Base_DialogWindowTitle_AppCompat;
        public static final int Base_TextAppearance_AppCompat = ResSTYLE.Base_TextAppearance_AppCompat;
        public static final int Base_TextAppearance_AppCompat_Body1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
        public static final int Base_TextAppearance_AppCompat_Body2 = ResSTYLE.Base_TextAppearance_AppCompat_Body2;
        public static final int Base_TextAppearance_AppCompat_Button = ResSTYLE.Base_TextAppearance_AppCompat_Button;
        public static final int Base_TextAppearance_AppCompat_Caption = ResSTYLE.Base_TextAppearance_AppCompat_Caption;
        public static final int Base_TextAppearance_AppCompat_Display1 = ResSTYLE.Base_TextAppearance_AppCompat_Display1;
        public static final int Base_TextAppearance_AppCompat_Display2 = ResSTYLE.Base_TextAppearance_AppCompat_Display2;
        public static final int Base_TextAppearance_AppCompat_Display3 = ResSTYLE.Base_TextAppearance_AppCompat_Display3;
        public static final int Base_TextAppearance_AppCompat_Display4 = ResSTYLE.Base_TextAppearance_AppCompat_Display4;
        public static final int Base_TextAppearance_AppCompat_Headline = ResSTYLE.Base_TextAppearance_AppCompat_Headline;
        public static final int Base_TextAppearance_AppCompat_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Inverse;
        public static final int Base_TextAppearance_AppCompat_Large = ResSTYLE.Base_TextAppearance_AppCompat_Large;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Large_Inverse;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int Base_TextAppearance_AppCompat_Medium = ResSTYLE.Base_TextAppearance_AppCompat_Medium;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Medium_Inverse;
        public static final int Base_TextAppearance_AppCompat_Menu = ResSTYLE.Base_TextAppearance_AppCompat_Menu;
        public static final int Base_TextAppearance_AppCompat_SearchResult = ResSTYLE.Base_TextAppearance_AppCompat_SearchResult;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = ResSTYLE.Base_TextAppearance_AppCompat_SearchResult_Subtitle;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = ResSTYLE.Base_TextAppearance_AppCompat_SearchResult_Title;
        public static final int Base_TextAppearance_AppCompat_Small = ResSTYLE.Base_TextAppearance_AppCompat_Small;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Small_Inverse;
        public static final int Base_TextAppearance_AppCompat_Subhead = ResSTYLE.Base_TextAppearance_AppCompat_Subhead;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Subhead_Inverse;
        public static final int Base_TextAppearance_AppCompat_Title = ResSTYLE.Base_TextAppearance_AppCompat_Title;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Title_Inverse;
        public static final int Base_TextAppearance_AppCompat_Tooltip = ResSTYLE.Base_TextAppearance_AppCompat_Tooltip;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Colored;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = ResSTYLE.Base_TextAppearance_AppCompat_Widget_DropDownItem;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Switch;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = ResSTYLE.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = ResSTYLE.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = ResSTYLE.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = ResSTYLE.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
        public static final int Base_ThemeOverlay_AppCompat = ResSTYLE.Base_ThemeOverlay_AppCompat;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = ResSTYLE.Base_ThemeOverlay_AppCompat_ActionBar;
        public static final int Base_ThemeOverlay_AppCompat_Dark = ResSTYLE.Base_ThemeOverlay_AppCompat_Dark;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = ResSTYLE.Base_ThemeOverlay_AppCompat_Dark_ActionBar;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = ResSTYLE.Base_ThemeOverlay_AppCompat_Dialog;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = ResSTYLE.Base_ThemeOverlay_AppCompat_Dialog_Alert;
        public static final int Base_ThemeOverlay_AppCompat_Light = ResSTYLE.Base_ThemeOverlay_AppCompat_Light;
        public static final int Base_Theme_AppCompat = ResSTYLE.Base_Theme_AppCompat;
        public static final int Base_Theme_AppCompat_CompactMenu = ResSTYLE.Base_Theme_AppCompat_CompactMenu;
        public static final int Base_Theme_AppCompat_Dialog = ResSTYLE.Base_Theme_AppCompat_Dialog;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = ResSTYLE.Base_Theme_AppCompat_DialogWhenLarge;
        public static final int Base_Theme_AppCompat_Dialog_Alert = ResSTYLE.Base_Theme_AppCompat_Dialog_Alert;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = ResSTYLE.Base_Theme_AppCompat_Dialog_FixedSize;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = ResSTYLE.Base_Theme_AppCompat_Dialog_MinWidth;
        public static final int Base_Theme_AppCompat_Light = ResSTYLE.Base_Theme_AppCompat_Light;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = ResSTYLE.Base_Theme_AppCompat_Light_DarkActionBar;
        public static final int Base_Theme_AppCompat_Light_Dialog = ResSTYLE.Base_Theme_AppCompat_Light_Dialog;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = ResSTYLE.Base_Theme_AppCompat_Light_DialogWhenLarge;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = ResSTYLE.Base_Theme_AppCompat_Light_Dialog_Alert;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = ResSTYLE.Base_Theme_AppCompat_Light_Dialog_FixedSize;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = ResSTYLE.Base_Theme_AppCompat_Light_Dialog_MinWidth;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = ResSTYLE.Base_V21_ThemeOverlay_AppCompat_Dialog;
        public static final int Base_V21_Theme_AppCompat = ResSTYLE.Base_V21_Theme_AppCompat;
        public static final int Base_V21_Theme_AppCompat_Dialog = ResSTYLE.Base_V21_Theme_AppCompat_Dialog;
        public static final int Base_V21_Theme_AppCompat_Light = ResSTYLE.Base_V21_Theme_AppCompat_Light;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = ResSTYLE.Base_V21_Theme_AppCompat_Light_Dialog;
        public static final int Base_V22_Theme_AppCompat = ResSTYLE.Base_V22_Theme_AppCompat;
        public static final int Base_V22_Theme_AppCompat_Light = ResSTYLE.Base_V22_Theme_AppCompat_Light;
        public static final int Base_V23_Theme_AppCompat = ResSTYLE.Base_V23_Theme_AppCompat;
        public static final int Base_V23_Theme_AppCompat_Light = ResSTYLE.Base_V23_Theme_AppCompat_Light;
        public static final int Base_V26_Theme_AppCompat = ResSTYLE.Base_V26_Theme_AppCompat;
        public static final int Base_V26_Theme_AppCompat_Light = ResSTYLE.Base_V26_Theme_AppCompat_Light;
        public static final int Base_V26_Widget_AppCompat_Toolbar = ResSTYLE.Base_V26_Widget_AppCompat_Toolbar;
        public static final int Base_V28_Theme_AppCompat = ResSTYLE.Base_V28_Theme_AppCompat;
        public static final int Base_V28_Theme_AppCompat_Light = ResSTYLE.Base_V28_Theme_AppCompat_Light;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = ResSTYLE.Base_V7_ThemeOverlay_AppCompat_Dialog;
        public static final int Base_V7_Theme_AppCompat = ResSTYLE.Base_V7_Theme_AppCompat;
        public static final int Base_V7_Theme_AppCompat_Dialog = ResSTYLE.Base_V7_Theme_AppCompat_Dialog;
        public static final int Base_V7_Theme_AppCompat_Light = ResSTYLE.Base_V7_Theme_AppCompat_Light;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = ResSTYLE.Base_V7_Theme_AppCompat_Light_Dialog;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = ResSTYLE.Base_V7_Widget_AppCompat_AutoCompleteTextView;
        public static final int Base_V7_Widget_AppCompat_EditText = ResSTYLE.Base_V7_Widget_AppCompat_EditText;
        public static final int Base_V7_Widget_AppCompat_Toolbar = ResSTYLE.Base_V7_Widget_AppCompat_Toolbar;
        public static final int Base_Widget_AppCompat_ActionBar = ResSTYLE.Base_Widget_AppCompat_ActionBar;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = ResSTYLE.Base_Widget_AppCompat_ActionBar_Solid;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = ResSTYLE.Base_Widget_AppCompat_ActionBar_TabBar;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = ResSTYLE.Base_Widget_AppCompat_ActionBar_TabText;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = ResSTYLE.Base_Widget_AppCompat_ActionBar_TabView;
        public static final int Base_Widget_AppCompat_ActionButton = ResSTYLE.Base_Widget_AppCompat_ActionButton;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = ResSTYLE.Base_Widget_AppCompat_ActionButton_CloseMode;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = ResSTYLE.Base_Widget_AppCompat_ActionButton_Overflow;
        public static final int Base_Widget_AppCompat_ActionMode = ResSTYLE.Base_Widget_AppCompat_ActionMode;
        public static final int Base_Widget_AppCompat_ActivityChooserView = ResSTYLE.Base_Widget_AppCompat_ActivityChooserView;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = ResSTYLE.Base_Widget_AppCompat_AutoCompleteTextView;
        public static final int Base_Widget_AppCompat_Button = ResSTYLE.Base_Widget_AppCompat_Button;
        public static final int Base_Widget_AppCompat_ButtonBar = ResSTYLE.Base_Widget_AppCompat_ButtonBar;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = ResSTYLE.Base_Widget_AppCompat_ButtonBar_AlertDialog;
        public static final int Base_Widget_AppCompat_Button_Borderless = ResSTYLE.Base_Widget_AppCompat_Button_Borderless;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = ResSTYLE.Base_Widget_AppCompat_Button_Borderless_Colored;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = ResSTYLE.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog;
        public static final int Base_Widget_AppCompat_Button_Colored = ResSTYLE.Base_Widget_AppCompat_Button_Colored;
        public static final int Base_Widget_AppCompat_Button_Small = ResSTYLE.Base_Widget_AppCompat_Button_Small;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = ResSTYLE.Base_Widget_AppCompat_CompoundButton_CheckBox;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = ResSTYLE.Base_Widget_AppCompat_CompoundButton_RadioButton;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = ResSTYLE.Base_Widget_AppCompat_CompoundButton_Switch;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = ResSTYLE.Base_Widget_AppCompat_DrawerArrowToggle;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = ResSTYLE.Base_Widget_AppCompat_DrawerArrowToggle_Common;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = ResSTYLE.Base_Widget_AppCompat_DropDownItem_Spinner;
        public static final int Base_Widget_AppCompat_EditText = ResSTYLE.Base_Widget_AppCompat_EditText;
        public static final int Base_Widget_AppCompat_ImageButton = ResSTYLE.Base_Widget_AppCompat_ImageButton;
        public static final int Base_Widget_AppCompat_Light_ActionBar = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_Solid;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabBar;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabText;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabView;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = ResSTYLE.Base_Widget_AppCompat_Light_PopupMenu;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = ResSTYLE.Base_Widget_AppCompat_Light_PopupMenu_Overflow;
        public static final int Base_Widget_AppCompat_ListMenuView = ResSTYLE.Base_Widget_AppCompat_ListMenuView;
        public static final int Base_Widget_AppCompat_ListPopupWindow = ResSTYLE.Base_Widget_AppCompat_ListPopupWindow;
        public static final int Base_Widget_AppCompat_ListView = ResSTYLE.Base_Widget_AppCompat_ListView;
        public static final int Base_Widget_AppCompat_ListView_DropDown = ResSTYLE.Base_Widget_AppCompat_ListView_DropDown;
        public static final int Base_Widget_AppCompat_ListView_Menu = ResSTYLE.Base_Widget_AppCompat_ListView_Menu;
        public static final int Base_Widget_AppCompat_PopupMenu = ResSTYLE.Base_Widget_AppCompat_PopupMenu;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = ResSTYLE.Base_Widget_AppCompat_PopupMenu_Overflow;
        public static final int Base_Widget_AppCompat_PopupWindow = ResSTYLE.Base_Widget_AppCompat_PopupWindow;
        public static final int Base_Widget_AppCompat_ProgressBar = ResSTYLE.Base_Widget_AppCompat_ProgressBar;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = ResSTYLE.Base_Widget_AppCompat_ProgressBar_Horizontal;
        public static final int Base_Widget_AppCompat_RatingBar = ResSTYLE.Base_Widget_AppCompat_RatingBar;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = ResSTYLE.Base_Widget_AppCompat_RatingBar_Indicator;
        public static final int Base_Widget_AppCompat_RatingBar_Small = ResSTYLE.Base_Widget_AppCompat_RatingBar_Small;
        public static final int Base_Widget_AppCompat_SearchView = ResSTYLE.Base_Widget_AppCompat_SearchView;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = ResSTYLE.Base_Widget_AppCompat_SearchView_ActionBar;
        public static final int Base_Widget_AppCompat_SeekBar = ResSTYLE.Base_Widget_AppCompat_SeekBar;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = ResSTYLE.Base_Widget_AppCompat_SeekBar_Discrete;
        public static final int Base_Widget_AppCompat_Spinner = ResSTYLE.Base_Widget_AppCompat_Spinner;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = ResSTYLE.Base_Widget_AppCompat_Spinner_Underlined;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = ResSTYLE.Base_Widget_AppCompat_TextView_SpinnerItem;
        public static final int Base_Widget_AppCompat_Toolbar = ResSTYLE.Base_Widget_AppCompat_Toolbar;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = ResSTYLE.Base_Widget_AppCompat_Toolbar_Button_Navigation;
        public static final int Platform_AppCompat = ResSTYLE.Platform_AppCompat;
        public static final int Platform_AppCompat_Light = ResSTYLE.Platform_AppCompat_Light;
        public static final int Platform_ThemeOverlay_AppCompat = ResSTYLE.Platform_ThemeOverlay_AppCompat;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = ResSTYLE.Platform_ThemeOverlay_AppCompat_Dark;
        public static final int Platform_ThemeOverlay_AppCompat_Light = ResSTYLE.Platform_ThemeOverlay_AppCompat_Light;
        public static final int Platform_V21_AppCompat = ResSTYLE.Platform_V21_AppCompat;
        public static final int Platform_V21_AppCompat_Light = ResSTYLE.Platform_V21_AppCompat_Light;
        public static final int Platform_V25_AppCompat = ResSTYLE.Platform_V25_AppCompat;
        public static final int Platform_V25_AppCompat_Light = ResSTYLE.Platform_V25_AppCompat_Light;
        public static final int Platform_Widget_AppCompat_Spinner = ResSTYLE.Platform_Widget_AppCompat_Spinner;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = ResSTYLE.RtlOverlay_DialogWindowTitle_AppCompat;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = ResSTYLE.RtlOverlay_Widget_AppCompat_ActionBar_TitleItem;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = ResSTYLE.RtlOverlay_Widget_AppCompat_DialogTitle_Icon;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Title;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = ResSTYLE.RtlOverlay_Widget_AppCompat_SearchView_MagIcon;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Query;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Text;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = ResSTYLE.RtlUnderlay_Widget_AppCompat_ActionButton;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = ResSTYLE.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;
        public static final int TextAppearance_AppCompat = ResSTYLE.TextAppearance_AppCompat;
        public static final int TextAppearance_AppCompat_Body1 = ResSTYLE.TextAppearance_AppCompat_Body1;
        public static final int TextAppearance_AppCompat_Body2 = ResSTYLE.TextAppearance_AppCompat_Body2;
        public static final int TextAppearance_AppCompat_Button = ResSTYLE.TextAppearance_AppCompat_Button;
        public static final int TextAppearance_AppCompat_Caption = ResSTYLE.TextAppearance_AppCompat_Caption;
        public static final int TextAppearance_AppCompat_Display1 = ResSTYLE.TextAppearance_AppCompat_Display1;
        public static final int TextAppearance_AppCompat_Display2 = ResSTYLE.TextAppearance_AppCompat_Display2;
        public static final int TextAppearance_AppCompat_Display3 = ResSTYLE.TextAppearance_AppCompat_Display3;
        public static final int TextAppearance_AppCompat_Display4 = ResSTYLE.TextAppearance_AppCompat_Display4;
        public static final int TextAppearance_AppCompat_Headline = ResSTYLE.TextAppearance_AppCompat_Headline;
        public static final int TextAppearance_AppCompat_Inverse = ResSTYLE.TextAppearance_AppCompat_Inverse;
        public static final int TextAppearance_AppCompat_Large = ResSTYLE.TextAppearance_AppCompat_Large;
        public static final int TextAppearance_AppCompat_Large_Inverse = ResSTYLE.TextAppearance_AppCompat_Large_Inverse;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Title;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int TextAppearance_AppCompat_Medium = ResSTYLE.TextAppearance_AppCompat_Medium;
        public static final int TextAppearance_AppCompat_Medium_Inverse = ResSTYLE.TextAppearance_AppCompat_Medium_Inverse;
        public static final int TextAppearance_AppCompat_Menu = ResSTYLE.TextAppearance_AppCompat_Menu;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = ResSTYLE.TextAppearance_AppCompat_SearchResult_Subtitle;
        public static final int TextAppearance_AppCompat_SearchResult_Title = ResSTYLE.TextAppearance_AppCompat_SearchResult_Title;
        public static final int TextAppearance_AppCompat_Small = ResSTYLE.TextAppearance_AppCompat_Small;
        public static final int TextAppearance_AppCompat_Small_Inverse = ResSTYLE.TextAppearance_AppCompat_Small_Inverse;
        public static final int TextAppearance_AppCompat_Subhead = ResSTYLE.TextAppearance_AppCompat_Subhead;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = ResSTYLE.TextAppearance_AppCompat_Subhead_Inverse;
        public static final int TextAppearance_AppCompat_Title = ResSTYLE.TextAppearance_AppCompat_Title;
        public static final int TextAppearance_AppCompat_Title_Inverse = ResSTYLE.TextAppearance_AppCompat_Title_Inverse;
        public static final int TextAppearance_AppCompat_Tooltip = ResSTYLE.TextAppearance_AppCompat_Tooltip;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Menu;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Title;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Title;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse;
        public static final int TextAppearance_AppCompat_Widget_Button = ResSTYLE.TextAppearance_AppCompat_Widget_Button;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Colored;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Inverse;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = ResSTYLE.TextAppearance_AppCompat_Widget_DropDownItem;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Header;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Large;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Small;
        public static final int TextAppearance_AppCompat_Widget_Switch = ResSTYLE.TextAppearance_AppCompat_Widget_Switch;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = ResSTYLE.TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        public static final int TextAppearance_Compat_Notification = ResSTYLE.TextAppearance_Compat_Notification;
        public static final int TextAppearance_Compat_Notification_Info = ResSTYLE.TextAppearance_Compat_Notification_Info;
        public static final int TextAppearance_Compat_Notification_Line2 = ResSTYLE.TextAppearance_Compat_Notification_Line2;
        public static final int TextAppearance_Compat_Notification_Time = ResSTYLE.TextAppearance_Compat_Notification_Time;
        public static final int TextAppearance_Compat_Notification_Title = ResSTYLE.TextAppearance_Compat_Notification_Title;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = ResSTYLE.TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = ResSTYLE.TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = ResSTYLE.TextAppearance_Widget_AppCompat_Toolbar_Title;
        public static final int ThemeOverlay_AppCompat = ResSTYLE.ThemeOverlay_AppCompat;
        public static final int ThemeOverlay_AppCompat_ActionBar = ResSTYLE.ThemeOverlay_AppCompat_ActionBar;
        public static final int ThemeOverlay_AppCompat_Dark = ResSTYLE.ThemeOverlay_AppCompat_Dark;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = ResSTYLE.ThemeOverlay_AppCompat_Dark_ActionBar;
        public static final int ThemeOverlay_AppCompat_Dialog = ResSTYLE.ThemeOverlay_AppCompat_Dialog;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = ResSTYLE.ThemeOverlay_AppCompat_Dialog_Alert;
        public static final int ThemeOverlay_AppCompat_Light = ResSTYLE.ThemeOverlay_AppCompat_Light;
        public static final int Theme_AppCompat = ResSTYLE.Theme_AppCompat;
        public static final int Theme_AppCompat_CompactMenu = ResSTYLE.Theme_AppCompat_CompactMenu;
        public static final int Theme_AppCompat_DayNight = ResSTYLE.Theme_AppCompat_DayNight;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = ResSTYLE.Theme_AppCompat_DayNight_DarkActionBar;
        public static final int Theme_AppCompat_DayNight_Dialog = ResSTYLE.Theme_AppCompat_DayNight_Dialog;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = ResSTYLE.Theme_AppCompat_DayNight_DialogWhenLarge;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = ResSTYLE.Theme_AppCompat_DayNight_Dialog_Alert;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = ResSTYLE.Theme_AppCompat_DayNight_Dialog_MinWidth;
        public static final int Theme_AppCompat_DayNight_NoActionBar = ResSTYLE.Theme_AppCompat_DayNight_NoActionBar;
        public static final int Theme_AppCompat_Dialog = ResSTYLE.Theme_AppCompat_Dialog;
        public static final int Theme_AppCompat_DialogWhenLarge = ResSTYLE.Theme_AppCompat_DialogWhenLarge;
        public static final int Theme_AppCompat_Dialog_Alert = ResSTYLE.Theme_AppCompat_Dialog_Alert;
        public static final int Theme_AppCompat_Dialog_MinWidth = ResSTYLE.Theme_AppCompat_Dialog_MinWidth;
        public static final int Theme_AppCompat_Light = ResSTYLE.Theme_AppCompat_Light;
        public static final int Theme_AppCompat_Light_DarkActionBar = ResSTYLE.Theme_AppCompat_Light_DarkActionBar;
        public static final int Theme_AppCompat_Light_Dialog = ResSTYLE.Theme_AppCompat_Light_Dialog;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = ResSTYLE.Theme_AppCompat_Light_DialogWhenLarge;
        public static final int Theme_AppCompat_Light_Dialog_Alert = ResSTYLE.Theme_AppCompat_Light_Dialog_Alert;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = ResSTYLE.Theme_AppCompat_Light_Dialog_MinWidth;
        public static final int Theme_AppCompat_Light_NoActionBar = ResSTYLE.Theme_AppCompat_Light_NoActionBar;
        public static final int Theme_AppCompat_NoActionBar = ResSTYLE.Theme_AppCompat_NoActionBar;
        public static final int Widget_AppCompat_ActionBar = ResSTYLE.Widget_AppCompat_ActionBar;
        public static final int Widget_AppCompat_ActionBar_Solid = ResSTYLE.Widget_AppCompat_ActionBar_Solid;
        public static final int Widget_AppCompat_ActionBar_TabBar = ResSTYLE.Widget_AppCompat_ActionBar_TabBar;
        public static final int Widget_AppCompat_ActionBar_TabText = ResSTYLE.Widget_AppCompat_ActionBar_TabText;
        public static final int Widget_AppCompat_ActionBar_TabView = ResSTYLE.Widget_AppCompat_ActionBar_TabView;
        public static final int Widget_AppCompat_ActionButton = ResSTYLE.Widget_AppCompat_ActionButton;
        public static final int Widget_AppCompat_ActionButton_CloseMode = ResSTYLE.Widget_AppCompat_ActionButton_CloseMode;
        public static final int Widget_AppCompat_ActionButton_Overflow = ResSTYLE.Widget_AppCompat_ActionButton_Overflow;
        public static final int Widget_AppCompat_ActionMode = ResSTYLE.Widget_AppCompat_ActionMode;
        public static final int Widget_AppCompat_ActivityChooserView = ResSTYLE.Widget_AppCompat_ActivityChooserView;
        public static final int Widget_AppCompat_AutoCompleteTextView = ResSTYLE.Widget_AppCompat_AutoCompleteTextView;
        public static final int Widget_AppCompat_Button = ResSTYLE.Widget_AppCompat_Button;
        public static final int Widget_AppCompat_ButtonBar = ResSTYLE.Widget_AppCompat_ButtonBar;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = ResSTYLE.Widget_AppCompat_ButtonBar_AlertDialog;
        public static final int Widget_AppCompat_Button_Borderless = ResSTYLE.Widget_AppCompat_Button_Borderless;
        public static final int Widget_AppCompat_Button_Borderless_Colored = ResSTYLE.Widget_AppCompat_Button_Borderless_Colored;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = ResSTYLE.Widget_AppCompat_Button_ButtonBar_AlertDialog;
        public static final int Widget_AppCompat_Button_Colored = ResSTYLE.Widget_AppCompat_Button_Colored;
        public static final int Widget_AppCompat_Button_Small = ResSTYLE.Widget_AppCompat_Button_Small;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = ResSTYLE.Widget_AppCompat_CompoundButton_CheckBox;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = ResSTYLE.Widget_AppCompat_CompoundButton_RadioButton;
        public static final int Widget_AppCompat_CompoundButton_Switch = ResSTYLE.Widget_AppCompat_CompoundButton_Switch;
        public static final int Widget_AppCompat_DrawerArrowToggle = ResSTYLE.Widget_AppCompat_DrawerArrowToggle;
        public static final int Widget_AppCompat_DropDownItem_Spinner = ResSTYLE.Widget_AppCompat_DropDownItem_Spinner;
        public static final int Widget_AppCompat_EditText = ResSTYLE.Widget_AppCompat_EditText;
        public static final int Widget_AppCompat_ImageButton = ResSTYLE.Widget_AppCompat_ImageButton;
        public static final int Widget_AppCompat_Light_ActionBar = ResSTYLE.Widget_AppCompat_Light_ActionBar;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = ResSTYLE.Widget_AppCompat_Light_ActionBar_Solid;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = ResSTYLE.Widget_AppCompat_Light_ActionBar_Solid_Inverse;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabBar;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabText;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabText_Inverse;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabView;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabView_Inverse;
        public static final int Widget_AppCompat_Light_ActionButton = ResSTYLE.Widget_AppCompat_Light_ActionButton;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = ResSTYLE.Widget_AppCompat_Light_ActionButton_CloseMode;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = ResSTYLE.Widget_AppCompat_Light_ActionButton_Overflow;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = ResSTYLE.Widget_AppCompat_Light_ActionMode_Inverse;
        public static final int Widget_AppCompat_Light_ActivityChooserView = ResSTYLE.Widget_AppCompat_Light_ActivityChooserView;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = ResSTYLE.Widget_AppCompat_Light_AutoCompleteTextView;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = ResSTYLE.Widget_AppCompat_Light_DropDownItem_Spinner;
        public static final int Widget_AppCompat_Light_ListPopupWindow = ResSTYLE.Widget_AppCompat_Light_ListPopupWindow;
        public static final int Widget_AppCompat_Light_ListView_DropDown = ResSTYLE.Widget_AppCompat_Light_ListView_DropDown;
        public static final int Widget_AppCompat_Light_PopupMenu = ResSTYLE.Widget_AppCompat_Light_PopupMenu;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = ResSTYLE.Widget_AppCompat_Light_PopupMenu_Overflow;
        public static final int Widget_AppCompat_Light_SearchView = ResSTYLE.Widget_AppCompat_Light_SearchView;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = ResSTYLE.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
        public static final int Widget_AppCompat_ListMenuView = ResSTYLE.Widget_AppCompat_ListMenuView;
        public static final int Widget_AppCompat_ListPopupWindow = ResSTYLE.Widget_AppCompat_ListPopupWindow;
        public static final int Widget_AppCompat_ListView = ResSTYLE.Widget_AppCompat_ListView;
        public static final int Widget_AppCompat_ListView_DropDown = ResSTYLE.Widget_AppCompat_ListView_DropDown;
        public static final int Widget_AppCompat_ListView_Menu = ResSTYLE.Widget_AppCompat_ListView_Menu;
        public static final int Widget_AppCompat_PopupMenu = ResSTYLE.Widget_AppCompat_PopupMenu;
        public static final int Widget_AppCompat_PopupMenu_Overflow = ResSTYLE.Widget_AppCompat_PopupMenu_Overflow;
        public static final int Widget_AppCompat_PopupWindow = ResSTYLE.Widget_AppCompat_PopupWindow;
        public static final int Widget_AppCompat_ProgressBar = ResSTYLE.Widget_AppCompat_ProgressBar;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = ResSTYLE.Widget_AppCompat_ProgressBar_Horizontal;
        public static final int Widget_AppCompat_RatingBar = ResSTYLE.Widget_AppCompat_RatingBar;
        public static final int Widget_AppCompat_RatingBar_Indicator = ResSTYLE.Widget_AppCompat_RatingBar_Indicator;
        public static final int Widget_AppCompat_RatingBar_Small = ResSTYLE.Widget_AppCompat_RatingBar_Small;
        public static final int Widget_AppCompat_SearchView = ResSTYLE.Widget_AppCompat_SearchView;
        public static final int Widget_AppCompat_SearchView_ActionBar = ResSTYLE.Widget_AppCompat_SearchView_ActionBar;
        public static final int Widget_AppCompat_SeekBar = ResSTYLE.Widget_AppCompat_SeekBar;
        public static final int Widget_AppCompat_SeekBar_Discrete = ResSTYLE.Widget_AppCompat_SeekBar_Discrete;
        public static final int Widget_AppCompat_Spinner = ResSTYLE.Widget_AppCompat_Spinner;
        public static final int Widget_AppCompat_Spinner_DropDown = ResSTYLE.Widget_AppCompat_Spinner_DropDown;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = ResSTYLE.Widget_AppCompat_Spinner_DropDown_ActionBar;
        public static final int Widget_AppCompat_Spinner_Underlined = ResSTYLE.Widget_AppCompat_Spinner_Underlined;
        public static final int Widget_AppCompat_TextView_SpinnerItem = ResSTYLE.Widget_AppCompat_TextView_SpinnerItem;
        public static final int Widget_AppCompat_Toolbar = ResSTYLE.Widget_AppCompat_Toolbar;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = ResSTYLE.Widget_AppCompat_Toolbar_Button_Navigation;
        public static final int Widget_Compat_NotificationActionContainer = ResSTYLE.Widget_Compat_NotificationActionContainer;
        public static final int Widget_Compat_NotificationActionText = ResSTYLE.Widget_Compat_NotificationActionText;

        private Styles() {}
    }

    // Attribute sets; each attrsNN_i constant is the position of an entry in attrsNN.
    public static final class Styleables {

        /**
         * Each index constant below names a position in this array, so entries must not be
         * reordered or removed without renumbering the matching attrs01_N constants. Its 29
         * entries match indices 0 to 28.
         */
        public static final int[] attrs01 = {2130968666, 2130968667, 2130968668, 2130968852, 2130968853, 2130968854,
                2130968855, 2130968856, 2130968857, 2130968889, 2130968904, 2130968905, 2130968920, 2130968992,
                2130968998, 2130969003, 2130969004, 2130969010, 2130969034, 2130969053, 2130969160, 2130969231,
                2130969275, 2130969289, 2130969290, 2130969540, 2130969543, 2130969631, 2130969641};
        /**
         * The index fields have literal initializers, which makes them compile-time constants.
         * Other classes compile the number itself into their own code, so changing an index
         * requires rebuilding those callers.
         */
        public static final int attrs01_0 = 0;
        public static final int attrs01_1 = 1;
        public static final int attrs01_2 = 2;
        public static final int attrs01_3 = 3;
        public static final int attrs01_4 = 4;
        public static final int attrs01_5 = 5;
        public static final int attrs01_6 = 6;
        public static final int attrs01_7 = 7;
        public static final int attrs01_8 = 8;
        public static final int attrs01_9 = 9;
        public static final int attrs01_10 = 10;
        public static final int attrs01_11 = 11;
        public static final int attrs01_12 = 12;
        public static final int attrs01_13 = 13;
        public static final int attrs01_14 = 14;
        public static final int attrs01_15 = 15;
        public static final int attrs01_16 = 16;
        public static final int attrs01_17 = 17;
        public static final int attrs01_18 = 18;
        public static final int attrs01_19 = 19;
        public static final int attrs01_20 = 20;
        public static final int attrs01_21 = 21;
        public static final int attrs01_22 = 22;
        public static final int attrs01_23 = 23;
        public static final int attrs01_24 = 24;
        public static final int attrs01_25 = 25;
        public static final int attrs01_26 = 26;
        public static final int attrs01_27 = 27;
        /**
         * attrs01_28 is the last valid index, equal to attrs01.length - 1. Asking for position 29
         * would throw ArrayIndexOutOfBoundsException.
         */
        public static final int attrs01_28 = 28;

        /**
         * The arrays from here on are declared final without a value and assigned once in the
         * static block below. Each one is filled before any code outside this class can read it.
         */
        public static final int[] attrs02;
        /**
         * attrs02 and attrs03 hold one entry each, so 0 is their only valid index. attrs02's
         * value, 16842931, also opens attrs25.
         */
        public static final int attrs02_0 = 0;

        public static final int[] attrs03;
        /**
         * attrs03's single value, 16843071, appears in no other set here.
         */
        public static final int attrs03_0 = 0;

        /**
         * This set has no index constants because the array assigned to it is empty, so there is
         * no position to name.
         */
        public static final int[] attrs04;

        /**
         * attrs05 has six entries, indices 0 to 5. Its first two values equal attrs01's first two,
         * but the rest sit at other positions. For example, attrs05_3 holds 2130968992, which is
         * at attrs01_13, so indices from the two sets cannot be swapped.
         */
        public static final int[] attrs05;
        public static final int attrs05_0 = 0;
        public static final int attrs05_1 = 1;
        public static final int attrs05_2 = 2;
        public static final int attrs05_3 = 3;
        public static final int attrs05_4 = 4;
        public static final int attrs05_5 = 5;

        /**
         * attrs06 holds two values, 2130968931 and 2130969036, at indices 0 and 1.
         */
        public static final int[] attrs06;
        public static final int attrs06_0 = 0;
        public static final int attrs06_1 = 1;

        /**
         * attrs07 has eight entries, indices 0 to 7. Its first value, 16842994, is also attrs42_1.
         */
        public static final int[] attrs07;
        public static final int attrs07_0 = 0;
        public static final int attrs07_1 = 1;
        public static final int attrs07_2 = 2;
        public static final int attrs07_3 = 3;
        public static final int attrs07_4 = 4;
        public static final int attrs07_5 = 5;
        public static final int attrs07_6 = 6;
        public static final int attrs07_7 = 7;

        /**
         * attrs08 and attrs35 contain the same six values in the same order but are distinct
         * arrays. attrs08_N and attrs35_N give the same value for N from 0 to 5, and editing one
         * array leaves the other untouched.
         */
        public static final int[] attrs08;
        public static final int attrs08_0 = 0;
        public static final int attrs08_1 = 1;
        public static final int attrs08_2 = 2;
        public static final int attrs08_3 = 3;
        public static final int attrs08_4 = 4;
        public static final int attrs08_5 = 5;

        /**
         * attrs09 has two entries. attrs09_1 holds 16843161, the same value as attrs10_0 and
         * attrs36_0, while attrs09_0 matches attrs42_0.
         */
        public static final int[] attrs09;
        public static final int attrs09_0 = 0;
        public static final int attrs09_1 = 1;

        /**
         * attrs10 has four entries. After 16843161 at index 0, indices 1 to 3 hold the consecutive
         * values 16843849 to 16843851.
         */
        public static final int[] attrs10;
        public static final int attrs10_0 = 0;
        public static final int attrs10_1 = 1;
        public static final int attrs10_2 = 2;
        public static final int attrs10_3 = 3;

        /**
         * attrs11 has four entries, indices 0 to 3. Indices 2 and 3 hold 2130969629 and
         * 2130969630.
         */
        public static final int[] attrs11;
        public static final int attrs11_0 = 0;
        public static final int attrs11_1 = 1;
        public static final int attrs11_2 = 2;
        public static final int attrs11_3 = 3;

        /**
         * attrs12 has four entries. attrs12_1 to attrs12_3 hold the consecutive values 2130969626
         * to 2130969628, and attrs12_0, 16843074, is also attrs37_2.
         */
        public static final int[] attrs12;
        public static final int attrs12_0 = 0;
        public static final int attrs12_1 = 1;
        public static final int attrs12_2 = 2;
        public static final int attrs12_3 = 3;

        /**
         * attrs13 has seven entries, indices 0 to 6. Indices 1 to 4 hold the consecutive values
         * 16843117 to 16843120, and index 0 matches attrs14_0.
         */
        public static final int[] attrs13;
        public static final int attrs13_0 = 0;
        public static final int attrs13_1 = 1;
        public static final int attrs13_2 = 2;
        public static final int attrs13_3 = 3;
        public static final int attrs13_4 = 4;
        public static final int attrs13_5 = 5;
        public static final int attrs13_6 = 6;

        /**
         * attrs14 has eleven entries, indices 0 to 10. Indices 1 to 5 run from 2130968660 to
         * 2130968664, and its last two values are also the last two of attrs38.
         */
        public static final int[] attrs14;
        public static final int attrs14_0 = 0;
        public static final int attrs14_1 = 1;
        public static final int attrs14_2 = 2;
        public static final int attrs14_3 = 3;
        public static final int attrs14_4 = 4;
        public static final int attrs14_5 = 5;
        public static final int attrs14_6 = 6;
        public static final int attrs14_7 = 7;
        public static final int attrs14_8 = 8;
        public static final int attrs14_9 = 9;
        public static final int attrs14_10 = 10;

        /**
         * attrs15 is the largest set. Its 121 entries line up with attrs15_0 through attrs15_120,
         * so an insertion anywhere shifts every later index.
         */
        public static final int[] attrs15;
        public static final int attrs15_0 = 0;
        public static final int attrs15_1 = 1;
        public static final int attrs15_2 = 2;
        public static final int attrs15_3 = 3;
        public static final int attrs15_4 = 4;
        public static final int attrs15_5 = 5;
        public static final int attrs15_6 = 6;
        public static final int attrs15_7 = 7;
        public static final int attrs15_8 = 8;
        public static final int attrs15_9 = 9;
        public static final int attrs15_10 = 10;
        public static final int attrs15_11 = 11;
        public static final int attrs15_12 = 12;
        public static final int attrs15_13 = 13;
        public static final int attrs15_14 = 14;
        public static final int attrs15_15 = 15;
        public static final int attrs15_16 = 16;
        public static final int attrs15_17 = 17;
        public static final int attrs15_18 = 18;
        public static final int attrs15_19 = 19;
        /**
         * Worked example: attrs15_20 selects 2130968611. The values jump from 2130968604 at index
         * 14 to 2130968606 at index 15, so an index is not the value minus a fixed offset and must
         * be read from the array.
         */
        public static final int attrs15_20 = 20;
        public static final int attrs15_21 = 21;
        public static final int attrs15_22 = 22;
        public static final int attrs15_23 = 23;
        public static final int attrs15_24 = 24;
        public static final int attrs15_25 = 25;
        public static final int attrs15_26 = 26;
        public static final int attrs15_27 = 27;
        public static final int attrs15_28 = 28;
        public static final int attrs15_29 = 29;
        public static final int attrs15_30 = 30;
        public static final int attrs15_31 = 31;
        public static final int attrs15_32 = 32;
        public static final int attrs15_33 = 33;
        public static final int attrs15_34 = 34;
        public static final int attrs15_35 = 35;
        public static final int attrs15_36 = 36;
        public static final int attrs15_37 = 37;
        public static final int attrs15_38 = 38;
        public static final int attrs15_39 = 39;
        public static final int attrs15_40 = 40;
        public static final int attrs15_41 = 41;
        public static final int attrs15_42 = 42;
        public static final int attrs15_43 = 43;
        public static final int attrs15_44 = 44;
        public static final int attrs15_45 = 45;
        public static final int attrs15_46 = 46;
        public static final int attrs15_47 = 47;
        public static final int attrs15_48 = 48;
        public static final int attrs15_49 = 49;
        public static final int attrs15_50 = 50;
        public static final int attrs15_51 = 51;
        public static final int attrs15_52 = 52;
        public static final int attrs15_53 = 53;
        public static final int attrs15_54 = 54;
        public static final int attrs15_55 = 55;
        public static final int attrs15_56 = 56;
        public static final int attrs15_57 = 57;
        public static final int attrs15_58 = 58;
        public static final int attrs15_59 = 59;
        public static final int attrs15_60 = 60;
        public static final int attrs15_61 = 61;
        public static final int attrs15_62 = 62;
        public static final int attrs15_63 = 63;
        public static final int attrs15_64 = 64;
        public static final int attrs15_65 = 65;
        public static final int attrs15_66 = 66;
        public static final int attrs15_67 = 67;
        public static final int attrs15_68 = 68;
        public static final int attrs15_69 = 69;
        public static final int attrs15_70 = 70;
        public static final int attrs15_71 = 71;
        public static final int attrs15_72 = 72;
        public static final int attrs15_73 = 73;
        public static final int attrs15_74 = 74;
        public static final int attrs15_75 = 75;
        public static final int attrs15_76 = 76;
        public static final int attrs15_77 = 77;
        public static final int attrs15_78 = 78;
        public static final int attrs15_79 = 79;
        public static final int attrs15_80 = 80;
        public static final int attrs15_81 = 81;
        public static final int attrs15_82 = 82;
        public static final int attrs15_83 = 83;
        public static final int attrs15_84 = 84;
        public static final int attrs15_85 = 85;
        public static final int attrs15_86 = 86;
        public static final int attrs15_87 = 87;
        public static final int attrs15_88 = 88;
        public static final int attrs15_89 = 89;
        public static final int attrs15_90 = 90;
        public static final int attrs15_91 = 91;
        public static final int attrs15_92 = 92;
        public static final int attrs15_93 = 93;
        public static final int attrs15_94 = 94;
        public static final int attrs15_95 = 95;
        public static final int attrs15_96 = 96;
        public static final int attrs15_97 = 97;
        public static final int attrs15_98 = 98;
        public static final int attrs15_99 = 99;
        public static final int attrs15_100 = 100;
        public static final int attrs15_101 = 101;
        public static final int attrs15_102 = 102;
        public static final int attrs15_103 = 103;
        public static final int attrs15_104 = 104;
        public static final int attrs15_105 = 105;
        public static final int attrs15_106 = 106;
        public static final int attrs15_107 = 107;
        public static final int attrs15_108 = 108;
        public static final int attrs15_109 = 109;
        public static final int attrs15_110 = 110;
        public static final int attrs15_111 = 111;
        public static final int attrs15_112 = 112;
        public static final int attrs15_113 = 113;
        public static final int attrs15_114 = 114;
        public static final int attrs15_115 = 115;
        public static final int attrs15_116 = 116;
        public static final int attrs15_117 = 117;
        public static final int attrs15_118 = 118;
        public static final int attrs15_119 = 119;
        /**
         * attrs15_120 selects the last value, 2130969691.
         */
        public static final int attrs15_120 = 120;

        /**
         * attrs16 has one entry, read from ResATTR.allowStacking, the same source as
         * Attributes.allowStacking.
         */
        public static final int[] attrs16;
        public static final int attrs16_0 = 0;

        /**
         * attrs17 has three entries. attrs17_0 holds 16843173, which is also attrs23_0, yet
         * changing one set leaves the other unchanged.
         */
        public static final int[] attrs17;
        public static final int attrs17_0 = 0;
        public static final int attrs17_1 = 1;
        public static final int attrs17_2 = 2;

        /**
         * attrs18 has three entries. The two at indices 1 and 2 are the consecutive values
         * 2130968762 and 2130968763.
         */
        public static final int[] attrs18;
        public static final int attrs18_0 = 0;
        public static final int attrs18_1 = 1;
        public static final int attrs18_2 = 2;

        /**
         * attrs19 has eight entries, indices 0 to 7. All eight are literals in the same ascending
         * run.
         */
        public static final int[] attrs19;
        public static final int attrs19_0 = 0;
        public static final int attrs19_1 = 1;
        public static final int attrs19_2 = 2;
        public static final int attrs19_3 = 3;
        public static final int attrs19_4 = 4;
        public static final int attrs19_5 = 5;
        public static final int attrs19_6 = 6;
        public static final int attrs19_7 = 7;

        /**
         * attrs20's six values are consecutive, running from 2130968972 to 2130968977, so
         * attrs20_N holds 2130968972 + N. For example, attrs20_4 holds 2130968976.
         */
        public static final int[] attrs20;
        public static final int attrs20_0 = 0;
        public static final int attrs20_1 = 1;
        public static final int attrs20_2 = 2;
        public static final int attrs20_3 = 3;
        public static final int attrs20_4 = 4;
        public static final int attrs20_5 = 5;

        /**
         * attrs21 has ten entries, indices 0 to 9. Indices 6 to 8 hold the consecutive values
         * 2130968978 to 2130968980.
         */
        public static final int[] attrs21;
        public static final int attrs21_0 = 0;
        public static final int attrs21_1 = 1;
        public static final int attrs21_2 = 2;
        public static final int attrs21_3 = 3;
        public static final int attrs21_4 = 4;
        public static final int attrs21_5 = 5;
        public static final int attrs21_6 = 6;
        public static final int attrs21_7 = 7;
        public static final int attrs21_8 = 8;
        public static final int attrs21_9 = 9;

        /**
         * attrs22 has twelve entries, indices 0 to 11. The last four are the consecutive values
         * 16844048 to 16844051.
         */
        public static final int[] attrs22;
        public static final int attrs22_0 = 0;
        public static final int attrs22_1 = 1;
        public static final int attrs22_2 = 2;
        public static final int attrs22_3 = 3;
        public static final int attrs22_4 = 4;
        public static final int attrs22_5 = 5;
        public static final int attrs22_6 = 6;
        public static final int attrs22_7 = 7;
        public static final int attrs22_8 = 8;
        public static final int attrs22_9 = 9;
        public static final int attrs22_10 = 10;
        public static final int attrs22_11 = 11;

        /**
         * attrs23 has two entries. Index 0 repeats attrs17_0, and index 1 holds 16844052.
         */
        public static final int[] attrs23;
        public static final int attrs23_0 = 0;
        public static final int attrs23_1 = 1;

        /**
         * attrs24 has nine entries, indices 0 to 8. attrs24_0 equals attrs39_0, and attrs24_5
         * holds 2130968905, also found at attrs01_11.
         */
        public static final int[] attrs24;
        public static final int attrs24_0 = 0;
        public static final int attrs24_1 = 1;
        public static final int attrs24_2 = 2;
        public static final int attrs24_3 = 3;
        public static final int attrs24_4 = 4;
        public static final int attrs24_5 = 5;
        public static final int attrs24_6 = 6;
        public static final int attrs24_7 = 7;
        public static final int attrs24_8 = 8;

        /**
         * attrs25 has four entries. attrs25_0 equals attrs02_0.
         */
        public static final int[] attrs25;
        public static final int attrs25_0 = 0;
        public static final int attrs25_1 = 1;
        public static final int attrs25_2 = 2;
        public static final int attrs25_3 = 3;

        /**
         * attrs26 has two entries, the consecutive values 16843436 and 16843437.
         */
        public static final int[] attrs26;
        public static final int attrs26_0 = 0;
        public static final int attrs26_1 = 1;

        /**
         * attrs27 has six entries. Five of them also appear in attrs28 at other positions; for
         * example, attrs27_1 and attrs28_2 both hold 16842960. Only attrs27_5, 16843232, is not in
         * attrs28.
         */
        public static final int[] attrs27;
        public static final int attrs27_0 = 0;
        public static final int attrs27_1 = 1;
        public static final int attrs27_2 = 2;
        public static final int attrs27_3 = 3;
        public static final int attrs27_4 = 4;
        public static final int attrs27_5 = 5;

        /**
         * attrs28 has 23 entries, indices 0 to 22. attrs28_13 holds 2130968605, the one number
         * missing from attrs15's run between its indices 14 and 15.
         */
        public static final int[] attrs28;
        public static final int attrs28_0 = 0;
        public static final int attrs28_1 = 1;
        public static final int attrs28_2 = 2;
        public static final int attrs28_3 = 3;
        public static final int attrs28_4 = 4;
        public static final int attrs28_5 = 5;
        public static final int attrs28_6 = 6;
        public static final int attrs28_7 = 7;
        public static final int attrs28_8 = 8;
        public static final int attrs28_9 = 9;
        public static final int attrs28_10 = 10;
        public static final int attrs28_11 = 11;
        public static final int attrs28_12 = 12;
        public static final int attrs28_13 = 13;
        public static final int attrs28_14 = 14;
        public static final int attrs28_15 = 15;
        public static final int attrs28_16 = 16;
        public static final int attrs28_17 = 17;
        public static final int attrs28_18 = 18;
        public static final int attrs28_19 = 19;
        public static final int attrs28_20 = 20;
        public static final int attrs28_21 = 21;
        public static final int attrs28_22 = 22;

        /**
         * attrs29 has nine entries. attrs29_0 equals attrs15_1, and indices 1 to 6 hold the
         * consecutive values 16843052 to 16843057.
         */
        public static final int[] attrs29;
        public static final int attrs29_0 = 0;
        public static final int attrs29_1 = 1;
        public static final int attrs29_2 = 2;
        public static final int attrs29_3 = 3;
        public static final int attrs29_4 = 4;
        public static final int attrs29_5 = 5;
        public static final int attrs29_6 = 6;
        public static final int attrs29_7 = 7;
        public static final int attrs29_8 = 8;

        /**
         * attrs30 has three entries. attrs30_0, 16843126, is also attrs34_1.
         */
        public static final int[] attrs30;
        public static final int attrs30_0 = 0;
        public static final int attrs30_1 = 1;
        public static final int attrs30_2 = 2;

        /**
         * attrs31 has one entry, read from ResATTR.state_above_anchor, the same source as
         * Attributes.state_above_anchor.
         */
        public static final int[] attrs31;
        public static final int attrs31_0 = 0;

        /**
         * attrs32 has two entries, 2130969250 and 2130969254.
         */
        public static final int[] attrs32;
        public static final int attrs32_0 = 0;
        public static final int attrs32_1 = 1;

        /**
         * attrs33 has seventeen entries, indices 0 to 16. attrs33_0, 16842970, is also attrs40_1.
         */
        public static final int[] attrs33;
        public static final int attrs33_0 = 0;
        public static final int attrs33_1 = 1;
        public static final int attrs33_2 = 2;
        public static final int attrs33_3 = 3;
        public static final int attrs33_4 = 4;
        public static final int attrs33_5 = 5;
        public static final int attrs33_6 = 6;
        public static final int attrs33_7 = 7;
        public static final int attrs33_8 = 8;
        public static final int attrs33_9 = 9;
        public static final int attrs33_10 = 10;
        public static final int attrs33_11 = 11;
        public static final int attrs33_12 = 12;
        public static final int attrs33_13 = 13;
        public static final int attrs33_14 = 14;
        public static final int attrs33_15 = 15;
        public static final int attrs33_16 = 16;

        /**
         * attrs34 has five entries. attrs34_4 holds 2130969275, a value also found at attrs01_22
         * and attrs39_16.
         */
        public static final int[] attrs34;
        public static final int attrs34_0 = 0;
        public static final int attrs34_1 = 1;
        public static final int attrs34_2 = 2;
        public static final int attrs34_3 = 3;
        public static final int attrs34_4 = 4;

        /**
         * Same six values as attrs08, in the same order.
         */
        public static final int[] attrs35;
        public static final int attrs35_0 = 0;
        public static final int attrs35_1 = 1;
        public static final int attrs35_2 = 2;
        public static final int attrs35_3 = 3;
        public static final int attrs35_4 = 4;
        public static final int attrs35_5 = 5;

        /**
         * attrs36 holds just 16843161, the value also at attrs09_1 and attrs10_0.
         */
        public static final int[] attrs36;
        public static final int attrs36_0 = 0;

        /**
         * attrs37 has fourteen entries, indices 0 to 13. Indices 8 to 10 and 11 to 13 are each
         * runs of consecutive values, 2130969622 to 2130969624 and 2130969651 to 2130969653.
         */
        public static final int[] attrs37;
        public static final int attrs37_0 = 0;
        public static final int attrs37_1 = 1;
        public static final int attrs37_2 = 2;
        public static final int attrs37_3 = 3;
        public static final int attrs37_4 = 4;
        public static final int attrs37_5 = 5;
        public static final int attrs37_6 = 6;
        public static final int attrs37_7 = 7;
        public static final int attrs37_8 = 8;
        public static final int attrs37_9 = 9;
        public static final int attrs37_10 = 10;
        public static final int attrs37_11 = 11;
        public static final int attrs37_12 = 12;
        public static final int attrs37_13 = 13;

        /**
         * attrs38 has thirteen entries, indices 0 to 12. Indices 0 to 3 run from 16842901 to
         * 16842904, and index 4 skips to 16842906.
         */
        public static final int[] attrs38;
        public static final int attrs38_0 = 0;
        public static final int attrs38_1 = 1;
        public static final int attrs38_2 = 2;
        public static final int attrs38_3 = 3;
        public static final int attrs38_4 = 4;
        public static final int attrs38_5 = 5;
        public static final int attrs38_6 = 6;
        public static final int attrs38_7 = 7;
        public static final int attrs38_8 = 8;
        public static final int attrs38_9 = 9;
        public static final int attrs38_10 = 10;
        public static final int attrs38_11 = 11;
        public static final int attrs38_12 = 12;

        /**
         * attrs39 has 29 entries, the same length as attrs01, but the shared values are shifted.
         * attrs39_5 to attrs39_10 hold the values found at attrs01_3 to attrs01_8, so equal
         * lengths do not mean equal positions.
         */
        public static final int[] attrs39;
        public static final int attrs39_0 = 0;
        public static final int attrs39_1 = 1;
        public static final int attrs39_2 = 2;
        public static final int attrs39_3 = 3;
        public static final int attrs39_4 = 4;
        public static final int attrs39_5 = 5;
        public static final int attrs39_6 = 6;
        public static final int attrs39_7 = 7;
        public static final int attrs39_8 = 8;
        public static final int attrs39_9 = 9;
        public static final int attrs39_10 = 10;
        public static final int attrs39_11 = 11;
        public static final int attrs39_12 = 12;
        public static final int attrs39_13 = 13;
        public static final int attrs39_14 = 14;
        public static final int attrs39_15 = 15;
        public static final int attrs39_16 = 16;
        public static final int attrs39_17 = 17;
        public static final int attrs39_18 = 18;
        public static final int attrs39_19 = 19;
        public static final int attrs39_20 = 20;
        public static final int attrs39_21 = 21;
        public static final int attrs39_22 = 22;
        public static final int attrs39_23 = 23;
        public static final int attrs39_24 = 24;
        public static final int attrs39_25 = 25;
        public static final int attrs39_26 = 26;
        public static final int attrs39_27 = 27;
        public static final int attrs39_28 = 28;

        /**
         * attrs40 has five entries, indices 0 to 4. attrs40_1 matches attrs33_0.
         */
        public static final int[] attrs40;
        public static final int attrs40_0 = 0;
        public static final int attrs40_1 = 1;
        public static final int attrs40_2 = 2;
        public static final int attrs40_3 = 3;
        public static final int attrs40_4 = 4;

        /**
         * attrs41 has three entries. Indices 1 and 2 hold the consecutive values 2130968669 and
         * 2130968670.
         */
        public static final int[] attrs41;
        public static final int attrs41_0 = 0;
        public static final int attrs41_1 = 1;
        public static final int attrs41_2 = 2;

        /**
         * attrs42 has three entries. attrs42_0 matches attrs09_0, attrs27_1 and attrs28_2, and
         * attrs42_1 matches attrs07_0.
         */
        public static final int[] attrs42;
        public static final int attrs42_0 = 0;
        public static final int attrs42_1 = 1;
        public static final int attrs42_2 = 2;

        static {
            // These assignments run in textual order during class initialization, after attrs01's
            // inline initializer. Each blank final array must be assigned exactly once here, or
            // the class does not compile.
            attrs02 = new int[]{16842931};
            attrs03 = new int[]{16843071};
            // An empty set keeps the field non-null, so callers can pass it without a null check
            // and get zero entries back.
            attrs04 = new int[0];
            // Every literal set in this class, this one included, lists its values in ascending
            // order.
            attrs05 = new int[]{2130968666, 2130968667, 2130968817, 2130968992, 2130969543, 2130969641};
            attrs06 = new int[]{2130968931, 2130969036};
            attrs07 = new int[]{16842994, 2130968757, 2130968758, 2130969151, 2130969152, 2130969227, 2130969435, 2130969444};
            attrs08 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrs09 = new int[]{16842960, 16843161};
            attrs10 = new int[]{16843161, 16843849, 16843850, 16843851};
            attrs11 = new int[]{16843033, 2130969457, 2130969629, 2130969630};
            attrs12 = new int[]{16843074, 2130969626, 2130969627, 2130969628};
            attrs13 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            // The literal continues onto the next line. The element count across both lines,
            // eleven, has to match the attrs14_N constants declared above.
            attrs14 = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968966, 2130968971,
                    2130969062, 2130969146, 2130969578};
            // The 121 values span sixteen source lines. Adding or removing one anywhere moves
            // every later value to a new attrs15 index.
            attrs15 = new int[]{16842839, 16842926, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
                    2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968606,
                    2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614,
                    2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622,
                    2130968625, 2130968639, 2130968640, 2130968641, 2130968642, 2130968659, 2130968688, 2130968751,
                    2130968752, 2130968753, 2130968754, 2130968755, 2130968760, 2130968761, 2130968783, 2130968788,
                    2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830,
                    2130968831, 2130968834, 2130968865, 2130968900, 2130968901, 2130968902, 2130968906, 2130968908,
                    2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969003, 2130969029, 2130969149,
                    2130969150, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
                    2130969259, 2130969260, 2130969261, 2130969274, 2130969276, 2130969321, 2130969329, 2130969330,
                    2130969331, 2130969392, 2130969399, 2130969417, 2130969418, 2130969454, 2130969455, 2130969550,
                    2130969589, 2130969590, 2130969591, 2130969592, 2130969594, 2130969595, 2130969596, 2130969597,
                    2130969601, 2130969602, 2130969644, 2130969645, 2130969646, 2130969647, 2130969669, 2130969678,
                    2130969679, 2130969680, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690,
                    2130969691};
            // This entry is read from ResATTR at class load rather than written as a literal, so
            // it follows whatever value that class holds.
            attrs16 = new int[]{ResATTR.allowStacking};
            attrs17 = new int[]{16843173, 16843551, 2130968652};
            attrs18 = new int[]{16843015, 2130968762, 2130968763};
            // Eight values over two lines, matching attrs19_0 to attrs19_7.
            attrs19 = new int[]{2130968656, 2130968657, 2130968672, 2130968822, 2130968913, 2130968985, 2130969453,
                    2130969612};
            // The consecutive run described at the attrs20 declaration; inserting a value would
            // break the attrs20_N = 2130968972 + N relation.
            attrs20 = new int[]{2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977};
            attrs21 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968970, 2130968978, 2130968979,
                    2130968980, 2130969657};
            attrs22 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            attrs23 = new int[]{16843173, 16844052};
            attrs24 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968905, 2130968907, 2130969200,
                    2130969429};
            attrs25 = new int[]{16842931, 16842996, 16842997, 16843137};
            attrs26 = new int[]{16843436, 16843437};
            attrs27 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            attrs28 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130968605, 2130968623, 2130968624, 2130968653, 2130968851,
                    2130969016, 2130969017, 2130969236, 2130969428, 2130969648};
            // Nine values, matching attrs29_0 to attrs29_8.
            attrs29 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969277, 2130969537};
            attrs30 = new int[]{16843126, 16843465, 2130969248};
            // Like attrs16, this single entry comes from ResATTR, so it changes with that class
            // and not with this file.
            attrs31 = new int[]{ResATTR.state_above_anchor};
            attrs32 = new int[]{2130969250, 2130969254};
            attrs33 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968810, 2130968847, 2130968896, 2130968988,
                    2130969026, 2130969063, 2130969319, 2130969320, 2130969389, 2130969390, 2130969538, 2130969544,
                    2130969676};
            attrs34 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969275};
            // Written out again rather than shared with attrs08, so attrs35 is its own array
            // object with equal contents.
            attrs35 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrs36 = new int[]{16843161};
            attrs37 = new int[]{16843044, 16843045, 16843074, 2130969434, 2130969456, 2130969548, 2130969549, 2130969551,
                    2130969622, 2130969623, 2130969624, 2130969651, 2130969652, 2130969653};
            attrs38 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 2130968971, 2130969578};
            // Twenty-nine values over four lines, matching attrs39_0 to attrs39_28.
            attrs39 = new int[]{16842927, 16843072, 2130968756, 2130968818, 2130968819, 2130968852, 2130968853, 2130968854,
                    2130968855, 2130968856, 2130968857, 2130969160, 2130969161, 2130969194, 2130969229, 2130969230,
                    2130969275, 2130969540, 2130969541, 2130969542, 2130969631, 2130969633, 2130969634, 2130969635,
                    2130969636, 2130969637, 2130969638, 2130969639, 2130969640};
            attrs40 = new int[]{16842752, 16842970, 2130969251, 2130969253, 2130969611};
            attrs41 = new int[]{16842964, 2130968669, 2130968670};
            // The last assignment. After it, every attrsNN field is non-null, and the static
            // initializer ends.
            attrs42 = new int[]{16842960, 16842994, 16842995};
        }

        /**
         * Private like the other holders, so Styleables is never instantiated.
         */
        private Styleables() {}
    }
}
