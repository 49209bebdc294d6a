package app.res;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResINTEGER;
import com.res.provider.ResINTERPOLATOR;
import com.res.provider.ResLAYOUT;

/**
 * Holder for int resource identifiers, grouped by resource kind into nested classes. Each constant
 * copies the field of the same name from a provider class in com.res.provider, so callers can
 * refer to app.res.ResourceIds instead of the provider classes. Both this class and every nested
 * class are final and have only private constructors, so they only carry static values and cannot
 * be subclassed or instantiated. If a provider field is a compile-time constant, javac copies its
 * value into each class that reads the matching field here. A change on the provider side then
 * only reaches those callers once they are recompiled. If the provider field is not a compile-time
 * constant, the value is read once when the nested class is initialised and stays fixed from then
 * on.
 */
public final class ResourceIds {

    /**
     * Layout identifiers, each copied from the field of the same name in ResLAYOUT. A field name
     * here must match a field in ResLAYOUT exactly, or the file stops compiling. Renaming or
     * removing a provider field therefore breaks this class first, which lets such a change show
     * up here at build time. Values are plain ints, so no constant can be null. Whether two names
     * share a value depends only on ResLAYOUT.
     */
    public static final class Layout2 {
        /**
         * Blocks instantiation, because the class only groups static constants.
         */
        private Layout2() {}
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
        /**
         * The name design_menu_item_action_area is also declared in Id. The two fields live in
         * different nested classes and are copied from different providers, so they never clash at
         * compile time. Their values need not be equal, so a layout value must not be used where a
         * view id is expected, or the other way round.
         */
        public static final int design_bottom_navigation_item = ResLAYOUT.design_bottom_navigation_item;
        public static final int design_bottom_sheet_dialog = ResLAYOUT.design_bottom_sheet_dialog;
        public static final int design_layout_snackbar = ResLAYOUT.design_layout_snackbar;
        public static final int design_layout_snackbar_include = ResLAYOUT.design_layout_snackbar_include;
        public static final int design_layout_tab_icon = ResLAYOUT.design_layout_tab_icon;
        public static final int design_layout_tab_text = ResLAYOUT.design_layout_tab_text;
        public static final int design_menu_item_action_area = ResLAYOUT.design_menu_item_action_area;
        public static final int design_navigation_item = ResLAYOUT.design_navigation_item;
        public static final int design_navigation_item_header = ResLAYOUT.design_navigation_item_header;
        public static final int design_navigation_item_separator = ResLAYOUT.design_navigation_item_separator;
        public static final int design_navigation_item_subheader = ResLAYOUT.design_navigation_item_subheader;
        public static final int design_navigation_menu = ResLAYOUT.design_navigation_menu;
        public static final int design_navigation_menu_item = ResLAYOUT.design_navigation_menu_item;
        public static final int design_text_input_password_icon = ResLAYOUT.design_text_input_password_icon;
        /**
         * The mtrl_* and design_* snackbar layouts are separate entries with their own values.
         * Neither is an alias of the other, so switching between them means changing the constant
         * that callers use.
         */
        public static final int mtrl_layout_snackbar = ResLAYOUT.mtrl_layout_snackbar;
        public static final int mtrl_layout_snackbar_include = ResLAYOUT.mtrl_layout_snackbar_include;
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
    }

    /**
     * Interpolator identifiers, copied from ResINTERPOLATOR. The names must match that class field
     * for field, just as in Layout2.
     */
    public static final class Interpolator2 {
        /**
         * Blocks instantiation, because the class only groups static constants.
         */
        private Interpolator2() {}
        public static final int mtrl_fast_out_linear_in = ResINTERPOLATOR.mtrl_fast_out_linear_in;
        public static final int mtrl_fast_out_slow_in = ResINTERPOLATOR.mtrl_fast_out_slow_in;
        public static final int mtrl_linear = ResINTERPOLATOR.mtrl_linear;
        public static final int mtrl_linear_out_slow_in = ResINTERPOLATOR.mtrl_linear_out_slow_in;
    }

    /**
     * Identifiers copied from ResID. Every value is an int copied straight from the provider
     * field, and nothing here checks it for uniqueness. If two names must never collide, that rule
     * has to hold in ResID. Lookups that use these values only see what ResID defines.
     */
    public static final class Id {
        /**
         * Blocks instantiation, because the class only groups static constants.
         */
        private Id() {}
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
        public static final int auto = ResID.auto;
        public static final int blocking = ResID.blocking;
        public static final int bottom = ResID.bottom;
        public static final int buttonPanel = ResID.buttonPanel;
        public static final int center = ResID.center;
        public static final int checkbox = ResID.checkbox;
        public static final int chronometer = ResID.chronometer;
        public static final int container = ResID.container;
        public static final int content = ResID.content;
        public static final int contentPanel = ResID.contentPanel;
        public static final int coordinator = ResID.coordinator;
        public static final int custom = ResID.custom;
        public static final int customPanel = ResID.customPanel;
        public static final int decor_content_parent = ResID.decor_content_parent;
        public static final int default_activity_button = ResID.default_activity_button;
        public static final int design_bottom_sheet = ResID.design_bottom_sheet;
        /**
         * Same simple name as the Layout2 entry, but this one comes from ResID. Qualify it by its
         * nested class wherever both are in scope.
         */
        public static final int design_menu_item_action_area = ResID.design_menu_item_action_area;
        public static final int design_menu_item_action_area_stub = ResID.design_menu_item_action_area_stub;
        public static final int design_menu_item_text = ResID.design_menu_item_text;
        public static final int design_navigation_view = ResID.design_navigation_view;
        public static final int edit_query = ResID.edit_query;
        public static final int end = ResID.end;
        public static final int expand_activities_button = ResID.expand_activities_button;
        public static final int expanded_menu = ResID.expanded_menu;
        public static final int fill = ResID.fill;
        public static final int filled = ResID.filled;
        public static final int fixed = ResID.fixed;
        public static final int forever = ResID.forever;
        public static final int ghost_view = ResID.ghost_view;
        public static final int group_divider = ResID.group_divider;
        public static final int home = ResID.home;
        public static final int icon = ResID.icon;
        public static final int icon_group = ResID.icon_group;
        public static final int image = ResID.image;
        public static final int info = ResID.info;
        public static final int italic = ResID.italic;
        public static final int item_touch_helper_previous_elevation = ResID.item_touch_helper_previous_elevation;
        public static final int labeled = ResID.labeled;
        public static final int largeLabel = ResID.largeLabel;
        public static final int left = ResID.left;
        public static final int line1 = ResID.line1;
        public static final int line3 = ResID.line3;
        public static final int listMode = ResID.listMode;
        public static final int list_item = ResID.list_item;
        public static final int masked = ResID.masked;
        public static final int message = ResID.message;
        public static final int mini = ResID.mini;
        public static final int mtrl_child_content_container = ResID.mtrl_child_content_container;
        /**
         * The tag_*, save_* and transition_* names further down are ordinary entries like every
         * other one here. This class gives them no special handling, and any meaning they carry
         * comes only from the code that reads them.
         */
        public static final int mtrl_internal_children_alpha_tag = ResID.mtrl_internal_children_alpha_tag;
        public static final int multiply = ResID.multiply;
        public static final int navigation_header_container = ResID.navigation_header_container;
        public static final int none = ResID.none;
        public static final int normal = ResID.normal;
        public static final int notification_background = ResID.notification_background;
        public static final int notification_main_column = ResID.notification_main_column;
        public static final int notification_main_column_container = ResID.notification_main_column_container;
        public static final int outline = ResID.outline;
        public static final int parallax = ResID.parallax;
        public static final int parentPanel = ResID.parentPanel;
        public static final int parent_matrix = ResID.parent_matrix;
        public static final int pin = ResID.pin;
        public static final int progress_circular = ResID.progress_circular;
        public static final int progress_horizontal = ResID.progress_horizontal;
        public static final int radio = ResID.radio;
        public static final int right = ResID.right;
        public static final int right_icon = ResID.right_icon;
        public static final int right_side = ResID.right_side;
        public static final int save_image_matrix = ResID.save_image_matrix;
        public static final int save_non_transition_alpha = ResID.save_non_transition_alpha;
        public static final int save_scale_type = ResID.save_scale_type;
        public static final int screen = ResID.screen;
        public static final int scrollIndicatorDown = ResID.scrollIndicatorDown;
        public static final int scrollIndicatorUp = ResID.scrollIndicatorUp;
        public static final int scrollView = ResID.scrollView;
        public static final int scrollable = ResID.scrollable;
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
        public static final int selected = ResID.selected;
        public static final int shortcut = ResID.shortcut;
        public static final int smallLabel = ResID.smallLabel;
        public static final int snackbar_action = ResID.snackbar_action;
        public static final int snackbar_text = ResID.snackbar_text;
        public static final int spacer = ResID.spacer;
        public static final int split_action_bar = ResID.split_action_bar;
        public static final int src_atop = ResID.src_atop;
        public static final int src_in = ResID.src_in;
        public static final int src_over = ResID.src_over;
        public static final int start = ResID.start;
        public static final int stretch = ResID.stretch;
        public static final int submenuarrow = ResID.submenuarrow;
        public static final int submit_area = ResID.submit_area;
        public static final int tabMode = ResID.tabMode;
        public static final int tag_transition_group = ResID.tag_transition_group;
        public static final int tag_unhandled_key_event_manager = ResID.tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners = ResID.tag_unhandled_key_listeners;
        public static final int text = ResID.text;
        public static final int text2 = ResID.text2;
        public static final int textSpacerNoButtons = ResID.textSpacerNoButtons;
        public static final int textSpacerNoTitle = ResID.textSpacerNoTitle;
        public static final int textinput_counter = ResID.textinput_counter;
        public static final int textinput_error = ResID.textinput_error;
        public static final int textinput_helper_text = ResID.textinput_helper_text;
        public static final int text_input_password_toggle = ResID.text_input_password_toggle;
        public static final int time = ResID.time;
        public static final int title = ResID.title;
        public static final int title_template = ResID.title_template;
        public static final int titleDividerNoCustom = ResID.titleDividerNoCustom;
        public static final int top = ResID.top;
        public static final int topPanel = ResID.topPanel;
        public static final int touch_outside = ResID.touch_outside;
        public static final int transition_current_scene = ResID.transition_current_scene;
        public static final int transition_layout_save = ResID.transition_layout_save;
        public static final int transition_position = ResID.transition_position;
        public static final int transition_scene_layoutid_cache = ResID.transition_scene_layoutid_cache;
        public static final int transition_transform = ResID.transition_transform;
        public static final int uniform = ResID.uniform;
        public static final int unlabeled = ResID.unlabeled;
        public static final int up = ResID.up;
        public static final int view_offset_helper = ResID.view_offset_helper;
        public static final int visible = ResID.visible;
        public static final int wrap_content = ResID.wrap_content;
    }

    /**
     * This nested class is named Integer. Inside ResourceIds, including in any other nested class,
     * the simple name Integer therefore resolves to this class and not to java.lang.Integer. Code
     * added anywhere in this file that needs the boxed type or its static methods must write
     * java.lang.Integer in full, or it will not compile. Code outside this file is only affected
     * if it imports ResourceIds.Integer or uses this class's members by their simple names.
     */
    public static final class Integer {
        /**
         * Blocks instantiation. A second reason this matters is that new Integer(...) inside this
         * file would name this class, not the boxed type.
         */
        private Integer() {}
        /**
         * These constants are identifiers of integer resources, not the integer values themselves.
         * For example, bottom_sheet_slide_duration holds whatever
         * ResINTEGER.bottom_sheet_slide_duration holds, which is an identifier to look up and not
         * a length of time. Reading the configured number still takes a resource lookup.
         */
        public static final int abc_config_activityDefaultDur = ResINTEGER.abc_config_activityDefaultDur;
        public static final int abc_config_activityShortDur = ResINTEGER.abc_config_activityShortDur;
        public static final int app_bar_elevation_anim_duration = ResINTEGER.app_bar_elevation_anim_duration;
        public static final int bottom_sheet_slide_duration = ResINTEGER.bottom_sheet_slide_duration;
        public static final int cancel_button_image_alpha = ResINTEGER.cancel_button_image_alpha;
        public static final int config_tooltipAnimTime = ResINTEGER.config_tooltipAnimTime;
        /**
         * Like the others, this is an identifier and not a line count. Using it directly as a
         * count would treat the identifier as the number of lines.
         */
        public static final int design_snackbar_text_max_lines = ResINTEGER.design_snackbar_text_max_lines;
        public static final int design_tab_indicator_anim_duration_ms = ResINTEGER.design_tab_indicator_anim_duration_ms;
        public static final int hide_password_duration = ResINTEGER.hide_password_duration;
        public static final int mtrl_btn_anim_delay_ms = ResINTEGER.mtrl_btn_anim_delay_ms;
        public static final int mtrl_btn_anim_duration_ms = ResINTEGER.mtrl_btn_anim_duration_ms;
        public static final int mtrl_chip_anim_duration = ResINTEGER.mtrl_chip_anim_duration;
        public static final int mtrl_tab_indicator_anim_duration_ms = ResINTEGER.mtrl_tab_indicator_anim_duration_ms;
        public static final int show_password_duration = ResINTEGER.show_password_duration;
        /**
         * Again an identifier copied from ResINTEGER, not the limit itself.
         */
        public static final int status_bar_notification_info_maxnum = ResINTEGER.status_bar_notification_info_maxnum;
    }

    /**
     * Drawable identifiers, copied from ResDRAWABLE. The names must match that class field for
     * field, as in the other nested classes. Names that differ only in a numeric suffix, such as
     * the _000 and _015 pairs, are separate fields with separate values. Nothing here relates one
     * to the other by its number.
     */
    public static final class Drawable2 {
        /**
         * Blocks instantiation, because the class only groups static constants.
         */
        private Drawable2() {}
        public static final int abc_ab_share_pack_mtrl_alpha = ResDRAWABLE.abc_ab_share_pack_mtrl_alpha;
        public static final int abc_action_bar_item_background_material = ResDRAWABLE.abc_action_bar_item_background_material;
        public static final int abc_btn_borderless_material = ResDRAWABLE.abc_btn_borderless_material;
        public static final int abc_btn_check_material = ResDRAWABLE.abc_btn_check_material;
        /**
         * The suffixes _000 and _015 are part of the field names, not offsets or counts. Each of
         * these constants is copied on its own and is not worked out from any other constant.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = ResDRAWABLE.abc_btn_check_to_on_mtrl_000;
        public static final int abc_btn_check_to_on_mtrl_015 = ResDRAWABLE.abc_btn_check_to_on_mtrl_015;
        public static final int abc_btn_colored_material = ResDRAWABLE.abc_btn_colored_material;
        public static final int abc_btn_default_mtrl_shape = ResDRAWABLE.abc_btn_default_mtrl_shape;
        public static final int abc_btn_radio_material = ResDRAWABLE.abc_btn_radio_material;
        public static final int abc_btn_radio_to_on_mtrl_000 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_000;
        public static final int abc_btn_radio_to_on_mtrl_015 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_015;
        /**
         * _00001 and _00012 are likewise just parts of the names. The two values come straight
         * from ResDRAWABLE, so no arithmetic on the suffixes yields one from the other.
         */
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
        /**
         * Declared like every other entry. Keep it matched to ResDRAWABLE for as long as that
         * class still declares it.
         */
        public static final int abc_vector_test = ResDRAWABLE.abc_vector_test;
        public static final int avd_hide_password = ResDRAWABLE.avd_hide_password;
        public static final int avd_show_password = ResDRAWABLE.avd_show_password;
        public static final int design_bottom_navigation_item_background = ResDRAWABLE.design_bottom_navigation_item_background;
        public static final int design_fab_background = ResDRAWABLE.design_fab_background;
        public static final int design_ic_visibility = ResDRAWABLE.design_ic_visibility;
        public static final int design_ic_visibility_off = ResDRAWABLE.design_ic_visibility_off;
        public static final int design_password_eye = ResDRAWABLE.design_password_eye;
        public static final int design_snackbar_background = ResDRAWABLE.design_snackbar_background;
        public static final int ic_mtrl_chip_checked_black = ResDRAWABLE.ic_mtrl_chip_checked_black;
        public static final int ic_mtrl_chip_checked_circle = ResDRAWABLE.ic_mtrl_chip_checked_circle;
        public static final int ic_mtrl_chip_close_circle = ResDRAWABLE.ic_mtrl_chip_close_circle;
        public static final int mtrl_snackbar_background = ResDRAWABLE.mtrl_snackbar_background;
        public static final int mtrl_tabs_default_indicator = ResDRAWABLE.mtrl_tabs_default_indicator;
        public static final int navigation_empty_icon = ResDRAWABLE.navigation_empty_icon;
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
    }
}
