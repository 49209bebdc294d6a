package app.resource.ids;
import com.res.provider.ResATTR;
import com.res.provider.ResBOOL;
import com.res.provider.ResCOLOR;

/**
 * Holds int resource identifiers copied from the ResBOOL, ResCOLOR and ResATTR classes, grouped by
 * resource type. It has no instances and is never subclassed. Each field is an alias: its value is
 * whatever the source field holds. If a source field is a compile-time constant, Java inlines its
 * value into this class and into every caller at compile time. Changing an identifier then means
 * recompiling this class and its users, not only the class that provides the value.
 */
public final class ResourceIds {

    /**
     * Boolean resource identifiers. Each field takes exactly the value of the ResBOOL field with
     * the same name, so a lookup of either one resolves to the same resource.
     */
    public static final class BoolIds {
        /**
         * These are identifiers, not the boolean values. Turning one into true or false still
         * takes a resource lookup at run time, for example through the platform
         * Resources.getBoolean.
         */
        public static final int abc_action_bar_embed_tabs = ResBOOL.abc_action_bar_embed_tabs;
        public static final int abc_allow_stacked_button_bar = ResBOOL.abc_allow_stacked_button_bar;
        public static final int abc_config_actionMenuItemAllCaps = ResBOOL.abc_config_actionMenuItemAllCaps;
        public static final int eva_is_verify = ResBOOL.eva_is_verify;
        public static final int mtrl_btn_textappearance_all_caps = ResBOOL.mtrl_btn_textappearance_all_caps;

        /**
         * Private so that no instance can be made. The class only carries static fields.
         */
        private BoolIds() {
        }
    }

    /**
     * Color resource identifiers. Most fields copy the ResCOLOR field of the same name. One field
     * is spelled differently from its source, so code that looks fields up by name must use the
     * names declared here.
     */
    public static final class ColorIds {

        /**
         * The value names a color or color-state-list resource, not an ARGB color. A caller has to
         * resolve it against the current resources and theme before drawing. Passing it straight
         * to a method that expects a packed color would give a wrong color with no error.
         */
        public static final int androidx_core_ripple_material_light = ResCOLOR.androidx_core_ripple_material_light;
        public static final int common_google_signin_btn_text_light_disabled = ResCOLOR.common_google_signin_btn_text_light_disabled;
        public static final int mtrl_btn_bg_color_disabled = ResCOLOR.mtrl_btn_bg_color_disabled;
        public static final int tooltip_background_dark = ResCOLOR.tooltip_background_dark;
        public static final int androidx_core_secondary_text_default_material_light = ResCOLOR.androidx_core_secondary_text_default_material_light;
        public static final int common_google_signin_btn_text_light_focused = ResCOLOR.common_google_signin_btn_text_light_focused;
        /**
         * Names ending in _selector, and the tint and ripple entries, may refer to state lists
         * rather than single colors. Resolve them as a color-state list when the pressed, disabled
         * or checked look matters.
         */
        public static final int mtrl_btn_bg_color_selector = ResCOLOR.mtrl_btn_bg_color_selector;
        public static final int tooltip_background_light = ResCOLOR.tooltip_background_light;
        public static final int background_floating_material_dark = ResCOLOR.background_floating_material_dark;
        public static final int common_google_signin_btn_text_light_pressed = ResCOLOR.common_google_signin_btn_text_light_pressed;
        public static final int mtrl_btn_ripple_color = ResCOLOR.mtrl_btn_ripple_color;
        public static final int white = ResCOLOR.white;
        public static final int background_floating_material_light = ResCOLOR.background_floating_material_light;
        public static final int common_google_signin_btn_tint = ResCOLOR.common_google_signin_btn_tint;
        public static final int mtrl_btn_stroke_color_selector = ResCOLOR.mtrl_btn_stroke_color_selector;
        public static final int background_material_dark = ResCOLOR.background_material_dark;
        public static final int design_bottom_navigation_shadow_color = ResCOLOR.design_bottom_navigation_shadow_color;
        public static final int mtrl_btn_text_btn_ripple_color = ResCOLOR.mtrl_btn_text_btn_ripple_color;
        public static final int background_material_light = ResCOLOR.background_material_light;
        public static final int design_default_color_primary = ResCOLOR.design_default_color_primary;
        public static final int mtrl_btn_text_color_disabled = ResCOLOR.mtrl_btn_text_color_disabled;
        public static final int bright_foreground_disabled_material_dark = ResCOLOR.bright_foreground_disabled_material_dark;
        public static final int design_default_color_primary_dark = ResCOLOR.design_default_color_primary_dark;
        public static final int mtrl_btn_text_color_selector = ResCOLOR.mtrl_btn_text_color_selector;
        public static final int bright_foreground_disabled_material_light = ResCOLOR.bright_foreground_disabled_material_light;
        public static final int design_error = ResCOLOR.design_error;
        public static final int mtrl_btn_transparent_bg_color = ResCOLOR.mtrl_btn_transparent_bg_color;
        public static final int bright_foreground_inverse_material_dark = ResCOLOR.bright_foreground_inverse_material_dark;
        public static final int design_fab_shadow_end_color = ResCOLOR.design_fab_shadow_end_color;
        public static final int mtrl_chip_background_color = ResCOLOR.mtrl_chip_background_color;
        public static final int bright_foreground_inverse_material_light = ResCOLOR.bright_foreground_inverse_material_light;
        public static final int design_fab_shadow_mid_color = ResCOLOR.design_fab_shadow_mid_color;
        public static final int mtrl_chip_close_icon_tint = ResCOLOR.mtrl_chip_close_icon_tint;
        public static final int bright_foreground_material_dark = ResCOLOR.bright_foreground_material_dark;
        public static final int design_fab_shadow_start_color = ResCOLOR.design_fab_shadow_start_color;
        public static final int mtrl_chip_ripple_color = ResCOLOR.mtrl_chip_ripple_color;
        public static final int bright_foreground_material_light = ResCOLOR.bright_foreground_material_light;
        public static final int design_fab_stroke_end_inner_color = ResCOLOR.design_fab_stroke_end_inner_color;
        public static final int mtrl_chip_text_color = ResCOLOR.mtrl_chip_text_color;
        public static final int browser_actions_bg_grey = ResCOLOR.browser_actions_bg_grey;
        public static final int design_fab_stroke_end_outer_color = ResCOLOR.design_fab_stroke_end_outer_color;
        public static final int mtrl_fab_ripple_color = ResCOLOR.mtrl_fab_ripple_color;
        public static final int browser_actions_divider_color = ResCOLOR.browser_actions_divider_color;
        public static final int design_fab_stroke_top_inner_color = ResCOLOR.design_fab_stroke_top_inner_color;
        public static final int mtrl_scrim_color = ResCOLOR.mtrl_scrim_color;
        public static final int browser_actions_text_color = ResCOLOR.browser_actions_text_color;
        public static final int design_fab_stroke_top_outer_color = ResCOLOR.design_fab_stroke_top_outer_color;
        public static final int mtrl_tabs_colored_ripple_color = ResCOLOR.mtrl_tabs_colored_ripple_color;
        public static final int browser_actions_title_color = ResCOLOR.browser_actions_title_color;
        public static final int design_snackbar_background_color = ResCOLOR.design_snackbar_background_color;
        public static final int mtrl_tabs_icon_color_selector = ResCOLOR.mtrl_tabs_icon_color_selector;
        public static final int button_material_dark = ResCOLOR.button_material_dark;
        public static final int design_tint_password_toggle = ResCOLOR.design_tint_password_toggle;
        public static final int mtrl_tabs_icon_color_selector_colored = ResCOLOR.mtrl_tabs_icon_color_selector_colored;
        /**
         * This camel-case name is the one exception in this group: its source field is
         * ResCOLOR.button_material_light. Code generated or matched by the snake_case name will
         * not find this field. Keep the two spellings paired if either side is renamed.
         */
        public static final int buttonMaterialLight = ResCOLOR.button_material_light;
        public static final int dim_foreground_disabled_material_dark = ResCOLOR.dim_foreground_disabled_material_dark;
        public static final int mtrl_tabs_legacy_text_color_selector = ResCOLOR.mtrl_tabs_legacy_text_color_selector;
        public static final int cardview_dark_background = ResCOLOR.cardview_dark_background;
        public static final int dim_foreground_disabled_material_light = ResCOLOR.dim_foreground_disabled_material_light;
        public static final int mtrl_tabs_ripple_color = ResCOLOR.mtrl_tabs_ripple_color;
        public static final int cardview_light_background = ResCOLOR.cardview_light_background;
        public static final int dim_foreground_material_dark = ResCOLOR.dim_foreground_material_dark;
        public static final int mtrl_text_btn_text_color_selector = ResCOLOR.mtrl_text_btn_text_color_selector;
        public static final int cardview_shadow_end_color = ResCOLOR.cardview_shadow_end_color;
        public static final int dim_foreground_material_light = ResCOLOR.dim_foreground_material_light;
        public static final int mtrl_textinput_default_box_stroke_color = ResCOLOR.mtrl_textinput_default_box_stroke_color;
        public static final int cardview_shadow_start_color = ResCOLOR.cardview_shadow_start_color;
        public static final int error_color_material_dark = ResCOLOR.error_color_material_dark;
        public static final int mtrl_textinput_disabled_color = ResCOLOR.mtrl_textinput_disabled_color;
        public static final int close_button_text_color = ResCOLOR.close_button_text_color;
        public static final int error_color_material_light = ResCOLOR.error_color_material_light;
        public static final int mtrl_textinput_filled_box_default_background_color = ResCOLOR.mtrl_textinput_filled_box_default_background_color;
        /**
         * Like every other entry, this is a resource identifier and not an inline color literal.
         * The value comes from ResCOLOR, whatever its field name suggests.
         */
        public static final int color_fb5986 = ResCOLOR.color_fb5986;
        public static final int foreground_material_dark = ResCOLOR.foreground_material_dark;
        public static final int mtrl_textinput_hovered_box_stroke_color = ResCOLOR.mtrl_textinput_hovered_box_stroke_color;
        public static final int com_facebook_blue = ResCOLOR.com_facebook_blue;
        public static final int foreground_material_light = ResCOLOR.foreground_material_light;
        public static final int network_desc = ResCOLOR.network_desc;
        public static final int com_facebook_button_background_color = ResCOLOR.com_facebook_button_background_color;
        public static final int gradient_strip_end_color = ResCOLOR.gradient_strip_end_color;
        public static final int network_title = ResCOLOR.network_title;
        public static final int abc_background_cache_hint_selector_material_dark = ResCOLOR.abc_background_cache_hint_selector_material_dark;
        public static final int com_facebook_button_background_color_disabled = ResCOLOR.com_facebook_button_background_color_disabled;
        public static final int gradient_strip_start_color = ResCOLOR.gradient_strip_start_color;
        public static final int notification_action_color_filter = ResCOLOR.notification_action_color_filter;
        public static final int abc_background_cache_hint_selector_material_light = ResCOLOR.abc_background_cache_hint_selector_material_light;
        public static final int com_facebook_button_background_color_pressed = ResCOLOR.com_facebook_button_background_color_pressed;
        public static final int highlighted_text_material_dark = ResCOLOR.highlighted_text_material_dark;
        public static final int notification_icon_bg_color = ResCOLOR.notification_icon_bg_color;
        public static final int abc_btn_colored_borderless_text_material = ResCOLOR.abc_btn_colored_borderless_text_material;
        public static final int com_facebook_button_send_background_color = ResCOLOR.com_facebook_button_send_background_color;
        public static final int highlighted_text_material_light = ResCOLOR.highlighted_text_material_light;
        public static final int notification_material_background_media_default_color = ResCOLOR.notification_material_background_media_default_color;
        public static final int abc_btn_colored_text_material = ResCOLOR.abc_btn_colored_text_material;
        public static final int com_facebook_button_send_background_color_pressed = ResCOLOR.com_facebook_button_send_background_color_pressed;
        public static final int material_blue_grey_800 = ResCOLOR.material_blue_grey_800;
        public static final int pink = ResCOLOR.pink;
        public static final int abc_color_highlight_material = ResCOLOR.abc_color_highlight_material;
        public static final int com_facebook_button_text_color = ResCOLOR.com_facebook_button_text_color;
        public static final int material_blue_grey_900 = ResCOLOR.material_blue_grey_900;
        public static final int pink_light = ResCOLOR.pink_light;
        public static final int abc_hint_foreground_material_dark = ResCOLOR.abc_hint_foreground_material_dark;
        public static final int com_facebook_device_auth_text = ResCOLOR.com_facebook_device_auth_text;
        public static final int material_blue_grey_950 = ResCOLOR.material_blue_grey_950;
        public static final int primary_dark_material_dark = ResCOLOR.primary_dark_material_dark;
        public static final int abc_hint_foreground_material_light = ResCOLOR.abc_hint_foreground_material_light;
        public static final int com_facebook_likeboxcountview_border_color = ResCOLOR.com_facebook_likeboxcountview_border_color;
        public static final int material_deep_teal_200 = ResCOLOR.material_deep_teal_200;
        public static final int primary_dark_material_light = ResCOLOR.primary_dark_material_light;
        public static final int abc_input_method_navigation_guard = ResCOLOR.abc_input_method_navigation_guard;
        public static final int com_facebook_likeboxcountview_text_color = ResCOLOR.com_facebook_likeboxcountview_text_color;
        public static final int material_deep_teal_500 = ResCOLOR.material_deep_teal_500;
        public static final int primary_material_dark = ResCOLOR.primary_material_dark;
        public static final int abc_primary_text_disable_only_material_dark = ResCOLOR.abc_primary_text_disable_only_material_dark;
        public static final int com_facebook_likeview_text_color = ResCOLOR.com_facebook_likeview_text_color;
        public static final int material_grey_100 = ResCOLOR.material_grey_100;
        public static final int primary_material_light = ResCOLOR.primary_material_light;
        public static final int abc_primary_text_disable_only_material_light = ResCOLOR.abc_primary_text_disable_only_material_light;
        public static final int com_facebook_messenger_blue = ResCOLOR.com_facebook_messenger_blue;
        public static final int material_grey_300 = ResCOLOR.material_grey_300;
        public static final int primary_text_default_material_dark = ResCOLOR.primary_text_default_material_dark;
        public static final int abc_primary_text_material_dark = ResCOLOR.abc_primary_text_material_dark;
        public static final int com_facebook_primary_button_disabled_text_color = ResCOLOR.com_facebook_primary_button_disabled_text_color;
        public static final int material_grey_50 = ResCOLOR.material_grey_50;
        public static final int primary_text_default_material_light = ResCOLOR.primary_text_default_material_light;
        public static final int abc_primary_text_material_light = ResCOLOR.abc_primary_text_material_light;
        public static final int com_facebook_primary_button_pressed_text_color = ResCOLOR.com_facebook_primary_button_pressed_text_color;
        public static final int material_grey_600 = ResCOLOR.material_grey_600;
        public static final int primary_text_disabled_material_dark = ResCOLOR.primary_text_disabled_material_dark;
        public static final int abc_search_url_text = ResCOLOR.abc_search_url_text;
        public static final int com_facebook_primary_button_text_color = ResCOLOR.com_facebook_primary_button_text_color;
        public static final int material_grey_800 = ResCOLOR.material_grey_800;
        public static final int primary_text_disabled_material_light = ResCOLOR.primary_text_disabled_material_light;
        public static final int abc_search_url_text_normal = ResCOLOR.abc_search_url_text_normal;
        public static final int com_facebook_send_button_text_color = ResCOLOR.com_facebook_send_button_text_color;
        public static final int material_grey_850 = ResCOLOR.material_grey_850;
        public static final int progress_mask = ResCOLOR.progress_mask;
        public static final int abc_search_url_text_pressed = ResCOLOR.abc_search_url_text_pressed;
        public static final int com_smart_login_code = ResCOLOR.com_smart_login_code;
        public static final int material_grey_900 = ResCOLOR.material_grey_900;
        public static final int ripple_material_dark = ResCOLOR.ripple_material_dark;
        public static final int abc_search_url_text_selected = ResCOLOR.abc_search_url_text_selected;
        public static final int common_ad_black_bg = ResCOLOR.common_ad_black_bg;
        public static final int media2_widget_black_opacity_70 = ResCOLOR.media2_widget_black_opacity_70;
        public static final int ripple_material_light = ResCOLOR.ripple_material_light;
        public static final int abc_secondary_text_material_dark = ResCOLOR.abc_secondary_text_material_dark;
        public static final int common_ad_default_bg = ResCOLOR.common_ad_default_bg;
        public static final int media2_widget_bottom_bar_background = ResCOLOR.media2_widget_bottom_bar_background;
        public static final int secondary_text_default_material_dark = ResCOLOR.secondary_text_default_material_dark;
        public static final int abc_secondary_text_material_light = ResCOLOR.abc_secondary_text_material_light;
        public static final int common_ad_gray_bg = ResCOLOR.common_ad_gray_bg;
        public static final int media2_widget_center_view_background = ResCOLOR.media2_widget_center_view_background;
        public static final int secondary_text_default_material_light = ResCOLOR.secondary_text_default_material_light;
        public static final int abc_tint_btn_checkable = ResCOLOR.abc_tint_btn_checkable;
        public static final int common_ad_trans_bg = ResCOLOR.common_ad_trans_bg;
        public static final int media2_widget_gray = ResCOLOR.media2_widget_gray;
        public static final int secondary_text_disabled_material_dark = ResCOLOR.secondary_text_disabled_material_dark;
        public static final int abc_tint_default = ResCOLOR.abc_tint_default;
        public static final int common_google_signin_btn_text_dark = ResCOLOR.common_google_signin_btn_text_dark;
        public static final int media2_widget_music_view_default_background = ResCOLOR.media2_widget_music_view_default_background;
        public static final int secondary_text_disabled_material_light = ResCOLOR.secondary_text_disabled_material_light;
        public static final int abc_tint_edittext = ResCOLOR.abc_tint_edittext;
        public static final int common_google_signin_btn_text_dark_default = ResCOLOR.common_google_signin_btn_text_dark_default;
        public static final int media2_widget_title_bar_gradient_end = ResCOLOR.media2_widget_title_bar_gradient_end;
        public static final int switch_thumb_disabled_material_dark = ResCOLOR.switch_thumb_disabled_material_dark;
        public static final int abc_tint_seek_thumb = ResCOLOR.abc_tint_seek_thumb;
        public static final int common_google_signin_btn_text_dark_disabled = ResCOLOR.common_google_signin_btn_text_dark_disabled;
        public static final int media2_widget_title_bar_gradient_start = ResCOLOR.media2_widget_title_bar_gradient_start;
        public static final int switch_thumb_disabled_material_light = ResCOLOR.switch_thumb_disabled_material_light;
        public static final int abc_tint_spinner = ResCOLOR.abc_tint_spinner;
        public static final int common_google_signin_btn_text_dark_focused = ResCOLOR.common_google_signin_btn_text_dark_focused;
        public static final int media2_widget_white = ResCOLOR.media2_widget_white;
        public static final int switch_thumb_material_dark = ResCOLOR.switch_thumb_material_dark;
        public static final int abc_tint_switch_track = ResCOLOR.abc_tint_switch_track;
        public static final int common_google_signin_btn_text_dark_pressed = ResCOLOR.common_google_signin_btn_text_dark_pressed;
        public static final int media2_widget_white_opacity_70 = ResCOLOR.media2_widget_white_opacity_70;
        public static final int switch_thumb_material_light = ResCOLOR.switch_thumb_material_light;
        public static final int accent_material_dark = ResCOLOR.accent_material_dark;
        public static final int common_google_signin_btn_text_light = ResCOLOR.common_google_signin_btn_text_light;
        public static final int mtrl_bottom_nav_colored_item_tint = ResCOLOR.mtrl_bottom_nav_colored_item_tint;
        public static final int switch_thumb_normal_material_dark = ResCOLOR.switch_thumb_normal_material_dark;
        public static final int accent_material_light = ResCOLOR.accent_material_light;
        public static final int common_google_signin_btn_text_light_default = ResCOLOR.common_google_signin_btn_text_light_default;
        public static final int mtrl_bottom_nav_item_tint = ResCOLOR.mtrl_bottom_nav_item_tint;
        public static final int switch_thumb_normal_material_light = ResCOLOR.switch_thumb_normal_material_light;

        /**
         * Private so that no instance can be made. The class only carries static fields.
         */
        private ColorIds() {
        }
    }

    /**
     * Attribute resource identifiers for theme and style attributes. Each field copies the ResATTR
     * field with the same name. Callers use them to read attribute values from a theme or from
     * styled attributes.
     */
    public static final class AttrIds {

        /**
         * An attribute identifier only names the attribute. The value it yields (a color,
         * dimension, reference or flag) depends on the theme or style being read. The same
         * identifier can give different results in different contexts.
         */
        public static final int actionBarItemBackground = ResATTR.actionBarItemBackground;
        public static final int minTextSize = ResATTR.minTextSize;
        public static final int ratingBarStyleIndicator = ResATTR.ratingBarStyleIndicator;
        public static final int srlDrawableProgress = ResATTR.srlDrawableProgress;
        public static final int srlTextSizeTime = ResATTR.srlTextSizeTime;
        public static final int tabUnboundedRipple = ResATTR.tabUnboundedRipple;
        public static final int toolbarStyle = ResATTR.toolbarStyle;
        public static final int actionModeFindDrawable = ResATTR.actionModeFindDrawable;
        public static final int bottomSheetDialogTheme = ResATTR.bottomSheetDialogTheme;
        public static final int chipStandaloneStyle = ResATTR.chipStandaloneStyle;
        public static final int contentInsetStart = ResATTR.contentInsetStart;
        public static final int expandActivityOverflowButtonDrawable = ResATTR.expandActivityOverflowButtonDrawable;
        public static final int homeAsUpIndicator = ResATTR.homeAsUpIndicator;
        /**
         * The constraint and layout_ entries are layout parameter attributes. They are read from a
         * child view's declaration, not from the theme.
         */
        public static final int layout_constraintCircle = ResATTR.layout_constraintCircle;
        public static final int layout_ratioTextSize = ResATTR.layout_ratioTextSize;
        public static final int moPubAdSize = ResATTR.moPubAdSize;
        public static final int ratingBarStyleSmall = ResATTR.ratingBarStyleSmall;
        public static final int srlDrawableProgressSize = ResATTR.srlDrawableProgressSize;
        public static final int srlTextSizeTitle = ResATTR.srlTextSizeTitle;
        public static final int textAllCaps = ResATTR.textAllCaps;
        public static final int tooltipForegroundColor = ResATTR.tooltipForegroundColor;
        public static final int actionModePasteDrawable = ResATTR.actionModePasteDrawable;
        public static final int bottomSheetStyle = ResATTR.bottomSheetStyle;
        public static final int chipStartPadding = ResATTR.chipStartPadding;
        public static final int contentInsetStartWithNavigation = ResATTR.contentInsetStartWithNavigation;
        public static final int expanded = ResATTR.expanded;
        public static final int homeLayout = ResATTR.homeLayout;
        public static final int layout_constraintCircleAngle = ResATTR.layout_constraintCircleAngle;
        public static final int layout_ratioWidth = ResATTR.layout_ratioWidth;
        public static final int mthwb_advertLayout = ResATTR.mthwb_advertLayout;
        public static final int recyclerViewStyle = ResATTR.recyclerViewStyle;
        public static final int srlDrawableSize = ResATTR.srlDrawableSize;
        public static final int srlTextTimeMarginTop = ResATTR.srlTextTimeMarginTop;
        public static final int textAppearanceBody1 = ResATTR.textAppearanceBody1;
        public static final int tooltipFrameBackground = ResATTR.tooltipFrameBackground;
        public static final int actionModePopupWindowStyle = ResATTR.actionModePopupWindowStyle;
        public static final int boxBackgroundColor = ResATTR.boxBackgroundColor;
        public static final int chipStrokeColor = ResATTR.chipStrokeColor;
        public static final int contentPadding = ResATTR.contentPadding;
        public static final int expandedTitleGravity = ResATTR.expandedTitleGravity;
        public static final int hoveredFocusedTranslationZ = ResATTR.hoveredFocusedTranslationZ;
        public static final int layout_constraintCircleRadius = ResATTR.layout_constraintCircleRadius;
        /**
         * Attributes such as this one hold flag or enum values defined with the attribute. Read
         * them as integers and compare against the declared flags, not as plain numbers.
         */
        public static final int layout_scrollFlags = ResATTR.layout_scrollFlags;
        public static final int mthwb_fitScaleType = ResATTR.mthwb_fitScaleType;
        public static final int reverseLayout = ResATTR.reverseLayout;
        public static final int srlEnableAutoLoadMore = ResATTR.srlEnableAutoLoadMore;
        public static final int srlTextUpdate = ResATTR.srlTextUpdate;
        public static final int textAppearanceBody2 = ResATTR.textAppearanceBody2;
        public static final int tooltipText = ResATTR.tooltipText;
        public static final int actionModeSelectAllDrawable = ResATTR.actionModeSelectAllDrawable;
        public static final int boxBackgroundMode = ResATTR.boxBackgroundMode;
        public static final int chipStrokeWidth = ResATTR.chipStrokeWidth;
        public static final int contentPaddingBottom = ResATTR.contentPaddingBottom;
        public static final int expandedTitleMargin = ResATTR.expandedTitleMargin;
        public static final int icon = ResATTR.icon;
        public static final int layout_constraintDimensionRatio = ResATTR.layout_constraintDimensionRatio;
        public static final int layout_scrollInterpolator = ResATTR.layout_scrollInterpolator;
        public static final int mthwb_forceFitScaleType = ResATTR.mthwb_forceFitScaleType;
        public static final int rippleColor = ResATTR.rippleColor;
        public static final int srlEnableClipFooterWhenFixedBehind = ResATTR.srlEnableClipFooterWhenFixedBehind;
        public static final int stackFromEnd = ResATTR.stackFromEnd;
        public static final int textAppearanceButton = ResATTR.textAppearanceButton;
        public static final int track = ResATTR.track;
        public static final int actionModeShareDrawable = ResATTR.actionModeShareDrawable;
        public static final int boxCollapsedPaddingTop = ResATTR.boxCollapsedPaddingTop;
        public static final int chipStyle = ResATTR.chipStyle;
        public static final int contentPaddingLeft = ResATTR.contentPaddingLeft;
        public static final int expandedTitleMarginBottom = ResATTR.expandedTitleMarginBottom;
        public static final int iconEndPadding = ResATTR.iconEndPadding;
        public static final int layout_constraintEnd_toEndOf = ResATTR.layout_constraintEnd_toEndOf;
        public static final int layout_srlBackgroundColor = ResATTR.layout_srlBackgroundColor;
        public static final int mthwb_main_content_max_aspect = ResATTR.mthwb_main_content_max_aspect;
        public static final int schemaOrgProperty = ResATTR.schemaOrgProperty;
        public static final int srlEnableClipHeaderWhenFixedBehind = ResATTR.srlEnableClipHeaderWhenFixedBehind;
        public static final int state_above_anchor = ResATTR.state_above_anchor;
        public static final int textAppearanceCaption = ResATTR.textAppearanceCaption;
        public static final int trackTint = ResATTR.trackTint;

        /**
         * Private so that no instance can be made. The class only carries static fields.
         */
        private AttrIds() {
        }
    }
}
