package com.renvozo.mtlab.resources;
import com.res.provider.ResID;
import com.res.provider.ResINTEGER;
import com.res.provider.ResINTERPOLATOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResMIPMAP;
import com.res.provider.ResRAW;

/**
 * Resource identifiers, grouped by resource type.
 */
public final class ResourceIds {

	/**
	 * Integer resource identifiers. Each field only re-exports the matching field of ResINTEGER,
	 * so its value is whatever that class holds. If the source field is a compile-time constant,
	 * javac copies its value into every caller, and a change there takes effect only after callers
	 * are recompiled. If it is not a compile-time constant, the value is read once, when this
	 * nested class is initialized.
	 */
	public static final class IntegerValues {

		/**
		 * A field name here must match the name in ResINTEGER exactly, or this file stops
		 * compiling. A rename therefore has to happen in both places at once.
		 */
		public static final int ab_aes_version = ResINTEGER.ab_aes_version;

		public static final int ab_aes_version_test = ResINTEGER.ab_aes_version_test;

		public static final int abc_config_activityDefaultDur = ResINTEGER.abc_config_activityDefaultDur;

		public static final int abc_config_activityShortDur = ResINTEGER.abc_config_activityShortDur;

		public static final int app_bar_elevation_anim_duration = ResINTEGER.app_bar_elevation_anim_duration;

		public static final int bottom_sheet_slide_duration = ResINTEGER.bottom_sheet_slide_duration;

		public static final int cancel_button_image_alpha = ResINTEGER.cancel_button_image_alpha;

		public static final int config_tooltipAnimTime = ResINTEGER.config_tooltipAnimTime;

		public static final int design_snackbar_text_max_lines = ResINTEGER.design_snackbar_text_max_lines;

		public static final int design_tab_indicator_anim_duration_ms = ResINTEGER.design_tab_indicator_anim_duration_ms;

		public static final int gid_et_version = ResINTEGER.gid_et_version;

		public static final int google_play_services_version = ResINTEGER.google_play_services_version;

		public static final int hide_password_duration = ResINTEGER.hide_password_duration;

		public static final int mtrl_btn_anim_delay_ms = ResINTEGER.mtrl_btn_anim_delay_ms;

		public static final int mtrl_btn_anim_duration_ms = ResINTEGER.mtrl_btn_anim_duration_ms;

		public static final int mtrl_chip_anim_duration = ResINTEGER.mtrl_chip_anim_duration;

		public static final int mtrl_tab_indicator_anim_duration_ms = ResINTEGER.mtrl_tab_indicator_anim_duration_ms;

		public static final int show_password_duration = ResINTEGER.show_password_duration;

		public static final int status_bar_notification_info_maxnum = ResINTEGER.status_bar_notification_info_maxnum;

		public static final int teemo_ab_aes_version = ResINTEGER.teemo_ab_aes_version;

		public static final int teemo_et_version = ResINTEGER.teemo_et_version;

		public static final int teemo_test_ab_aes_version = ResINTEGER.teemo_test_ab_aes_version;

		public static final int teemo_test_et_version = ResINTEGER.teemo_test_et_version;

		/**
		 * The private constructor keeps this holder from being instantiated. Every member is
		 * static, so an instance would carry no state.
		 */
		private IntegerValues() {
		}
	}

	/**
	 * Interpolator resource identifiers, each copied from the field of the same name in
	 * ResINTERPOLATOR. The inlining and initialization rules above for IntegerValues apply here
	 * too.
	 */
	public static final class InterpolatorValues {

		public static final int mtrl_fast_out_linear_in = ResINTERPOLATOR.mtrl_fast_out_linear_in;

		public static final int mtrl_fast_out_slow_in = ResINTERPOLATOR.mtrl_fast_out_slow_in;

		public static final int mtrl_linear = ResINTERPOLATOR.mtrl_linear;

		public static final int mtrl_linear_out_slow_in = ResINTERPOLATOR.mtrl_linear_out_slow_in;

		/**
		 * The private constructor blocks instantiation of this static-only holder.
		 */
		private InterpolatorValues() {
		}
	}

	/**
	 * Layout resource identifiers, each copied from the field of the same name in ResLAYOUT.
	 * Adding a layout means adding the source field first, because this class only mirrors it and
	 * never assigns a value of its own.
	 */
	public static final class LayoutValues {

		/**
		 * The leading double underscore is part of the source field name and must be kept as is
		 * for the reference to resolve.
		 */
		public static final int __arcore_education = ResLAYOUT.__arcore_education;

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

		public static final int activity_app_web = ResLAYOUT.activity_app_web;

		public static final int activity_iab_interstitial = ResLAYOUT.activity_iab_interstitial;

		public static final int activity_inappbrowser = ResLAYOUT.activity_inappbrowser;

		public static final int activity_incentive_video = ResLAYOUT.activity_incentive_video;

		public static final int activity_interstitial_new = ResLAYOUT.activity_interstitial_new;

		public static final int activity_valnovia_webview = ResLAYOUT.activity_valnovia_webview;

		public static final int activity_video_detail = ResLAYOUT.activity_video_detail;

		public static final int activity_web = ResLAYOUT.activity_web;

		public static final int adplayer_resizable = ResLAYOUT.adplayer_resizable;

		public static final int brand_learn_more = ResLAYOUT.brand_learn_more;

		public static final int brand_learn_more_small = ResLAYOUT.brand_learn_more_small;

		public static final int brand_mute_unmute = ResLAYOUT.brand_mute_unmute;

		public static final int brand_mute_unmute_small = ResLAYOUT.brand_mute_unmute_small;

		public static final int brand_replay = ResLAYOUT.brand_replay;

		public static final int brand_replay_small = ResLAYOUT.brand_replay_small;

		public static final int brand_skip = ResLAYOUT.brand_skip;

		public static final int brand_skip_small = ResLAYOUT.brand_skip_small;

		public static final int brand_sponsored_seconds = ResLAYOUT.brand_sponsored_seconds;

		public static final int brand_sponsored_seconds_small = ResLAYOUT.brand_sponsored_seconds_small;

		public static final int brand_under21_vc_video = ResLAYOUT.brand_under21_vc_video;

		public static final int brand_under21_vc_video_landscape = ResLAYOUT.brand_under21_vc_video_landscape;

		public static final int brand_vc_learn_more = ResLAYOUT.brand_vc_learn_more;

		public static final int brand_vc_mute_unmute = ResLAYOUT.brand_vc_mute_unmute;

		public static final int brand_vc_progress_bar = ResLAYOUT.brand_vc_progress_bar;

		public static final int brand_vc_replay_layout = ResLAYOUT.brand_vc_replay_layout;

		public static final int brand_vc_seconds = ResLAYOUT.brand_vc_seconds;

		public static final int brand_vc_skip = ResLAYOUT.brand_vc_skip;

		public static final int brand_vc_sponsored = ResLAYOUT.brand_vc_sponsored;

		public static final int brand_vc_video = ResLAYOUT.brand_vc_video;

		public static final int brand_vc_video_landscape = ResLAYOUT.brand_vc_video_landscape;

		public static final int browser_actions_context_menu_page = ResLAYOUT.browser_actions_context_menu_page;

		public static final int browser_actions_context_menu_row = ResLAYOUT.browser_actions_context_menu_row;

		public static final int closeable_layout = ResLAYOUT.closeable_layout;

		public static final int com_facebook_activity_layout = ResLAYOUT.com_facebook_activity_layout;

		public static final int com_facebook_device_auth_dialog_fragment = ResLAYOUT.com_facebook_device_auth_dialog_fragment;

		public static final int com_facebook_login_fragment = ResLAYOUT.com_facebook_login_fragment;

		public static final int com_facebook_smart_device_dialog_fragment = ResLAYOUT.com_facebook_smart_device_dialog_fragment;

		public static final int com_facebook_tooltip_bubble = ResLAYOUT.com_facebook_tooltip_bubble;

		public static final int common_ad_layout = ResLAYOUT.common_ad_layout;

		public static final int common_native_ad_layout = ResLAYOUT.common_native_ad_layout;

		public static final int common_video_ad_layout = ResLAYOUT.common_video_ad_layout;

		public static final int common_video_default = ResLAYOUT.common_video_default;

		public static final int custom_dialog = ResLAYOUT.custom_dialog;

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

		public static final int dialog_ip_store_common = ResLAYOUT.dialog_ip_store_common;

		public static final int lib_sns_progress_dialog = ResLAYOUT.lib_sns_progress_dialog;

		public static final int media2_widget_embedded_transport_controls = ResLAYOUT.media2_widget_embedded_transport_controls;

		public static final int media2_widget_full_transport_controls = ResLAYOUT.media2_widget_full_transport_controls;

		public static final int media2_widget_media_controller = ResLAYOUT.media2_widget_media_controller;

		public static final int media2_widget_minimal_transport_controls = ResLAYOUT.media2_widget_minimal_transport_controls;

		public static final int media2_widget_music_with_title_landscape = ResLAYOUT.media2_widget_music_with_title_landscape;

		public static final int media2_widget_music_with_title_portrait = ResLAYOUT.media2_widget_music_with_title_portrait;

		public static final int media2_widget_music_without_title = ResLAYOUT.media2_widget_music_without_title;

		public static final int media2_widget_settings_list = ResLAYOUT.media2_widget_settings_list;

		public static final int media2_widget_settings_list_item = ResLAYOUT.media2_widget_settings_list_item;

		public static final int media2_widget_sub_settings_list_item = ResLAYOUT.media2_widget_sub_settings_list_item;

		public static final int messenger_button_send_blue_large = ResLAYOUT.messenger_button_send_blue_large;

		public static final int messenger_button_send_blue_round = ResLAYOUT.messenger_button_send_blue_round;

		public static final int messenger_button_send_blue_small = ResLAYOUT.messenger_button_send_blue_small;

		public static final int messenger_button_send_white_large = ResLAYOUT.messenger_button_send_white_large;

		public static final int messenger_button_send_white_round = ResLAYOUT.messenger_button_send_white_round;

		public static final int messenger_button_send_white_small = ResLAYOUT.messenger_button_send_white_small;

		public static final int mtrl_layout_snackbar = ResLAYOUT.mtrl_layout_snackbar;

		public static final int mtrl_layout_snackbar_include = ResLAYOUT.mtrl_layout_snackbar_include;

		public static final int notification_action = ResLAYOUT.notification_action;

		public static final int notification_action_tombstone = ResLAYOUT.notification_action_tombstone;

		public static final int notification_media_action = ResLAYOUT.notification_media_action;

		public static final int notification_media_cancel_action = ResLAYOUT.notification_media_cancel_action;

		public static final int notification_template_big_media = ResLAYOUT.notification_template_big_media;

		public static final int notification_template_big_media_custom = ResLAYOUT.notification_template_big_media_custom;

		public static final int notification_template_big_media_narrow = ResLAYOUT.notification_template_big_media_narrow;

		public static final int notification_template_big_media_narrow_custom = ResLAYOUT.notification_template_big_media_narrow_custom;

		public static final int notification_template_custom_big = ResLAYOUT.notification_template_custom_big;

		public static final int notification_template_icon_group = ResLAYOUT.notification_template_icon_group;

		public static final int notification_template_lines_media = ResLAYOUT.notification_template_lines_media;

		public static final int notification_template_media = ResLAYOUT.notification_template_media;

		public static final int notification_template_media_custom = ResLAYOUT.notification_template_media_custom;

		public static final int notification_template_part_chronometer = ResLAYOUT.notification_template_part_chronometer;

		public static final int notification_template_part_time = ResLAYOUT.notification_template_part_time;

		public static final int radial_countdown_layout = ResLAYOUT.radial_countdown_layout;

		public static final int sdk_gp_loading = ResLAYOUT.sdk_gp_loading;

		public static final int select_dialog_item_material = ResLAYOUT.select_dialog_item_material;

		public static final int select_dialog_multichoice_material = ResLAYOUT.select_dialog_multichoice_material;

		public static final int select_dialog_singlechoice_material = ResLAYOUT.select_dialog_singlechoice_material;

		public static final int srl_classics_footer = ResLAYOUT.srl_classics_footer;

		public static final int srl_classics_header = ResLAYOUT.srl_classics_header;

		public static final int support_simple_spinner_dropdown_item = ResLAYOUT.support_simple_spinner_dropdown_item;

		public static final int vast_layout = ResLAYOUT.vast_layout;

		public static final int vast_video_close_button_widget = ResLAYOUT.vast_video_close_button_widget;

		public static final int video_cta_button_layout = ResLAYOUT.video_cta_button_layout;

		public static final int webview_content = ResLAYOUT.webview_content;

		/**
		 * The private constructor blocks instantiation of this static-only holder.
		 */
		private LayoutValues() {
		}
	}

	/**
	 * Mipmap resource identifiers, each copied from the field of the same name in ResMIPMAP.
	 */
	public static final class MipmapValues {

		public static final int ic_close_black = ResMIPMAP.ic_close_black;

		public static final int non_network = ResMIPMAP.non_network;

		/**
		 * The private constructor blocks instantiation of this static-only holder.
		 */
		private MipmapValues() {
		}
	}

	/**
	 * Raw resource identifiers, each copied from the field of the same name in ResRAW. Only the
	 * identifier is held here. Reading the contents is left to whoever resolves the identifier.
	 */
	public static final class RawValues {

		public static final int keep = ResRAW.keep;

		public static final int keep_arcore = ResRAW.keep_arcore;

		public static final int lang_639_1 = ResRAW.lang_639_1;

		/**
		 * The private constructor blocks instantiation of this static-only holder.
		 */
		private RawValues() {
		}
	}

	/**
	 * View and value identifiers, each copied from the field of the same name in ResID. The fields
	 * are not in alphabetical order. Their order has no effect, because every value comes from
	 * ResID and not from its position in this class. A new entry can go anywhere, but its name
	 * must not repeat an existing field name, or the class will not compile.
	 */
	public static final class IdValues {

		/**
		 * The capitalized name follows the source field in ResID and has to stay identical to it.
		 */
		public static final int FixedFront = ResID.FixedFront;

		public static final int navigation_header_container = ResID.navigation_header_container;

		public static final int right_side = ResID.right_side;

		public static final int srl_classics_update = ResID.srl_classics_update;

		public static final int tv_download_num = ResID.tv_download_num;

		/**
		 * These numbered entries are independent fields. The number is only part of each name and
		 * does not link one value to another.
		 */
		public static final int accessibility_custom_action_18 = ResID.accessibility_custom_action_18;

		public static final int app_download_info = ResID.app_download_info;

		public static final int close_layout = ResID.close_layout;

		public static final int fitY = ResID.fitY;

		public static final int labeled = ResID.labeled;

		public static final int never_display = ResID.never_display;

		public static final int rl_advert_web = ResID.rl_advert_web;

		public static final int standard = ResID.standard;

		public static final int tv_hwbusiness_ad_content = ResID.tv_hwbusiness_ad_content;

		public static final int accessibility_custom_action_19 = ResID.accessibility_custom_action_19;

		public static final int artist = ResID.artist;

		public static final int com_facebook_body_frame = ResID.com_facebook_body_frame;

		public static final int fixed = ResID.fixed;

		public static final int large = ResID.large;

		public static final int next = ResID.next;

		public static final int rl_cancel = ResID.rl_cancel;

		public static final int start = ResID.start;

		public static final int tv_hwbusiness_ad_next = ResID.tv_hwbusiness_ad_next;

		public static final int accessibility_custom_action_2 = ResID.accessibility_custom_action_2;

		public static final int async = ResID.async;

		public static final int com_facebook_button_xout = ResID.com_facebook_button_xout;

		public static final int fl_ip_store = ResID.fl_ip_store;

		public static final int largeLabel = ResID.largeLabel;

		public static final int none = ResID.none;

		public static final int rl_hwbusiness_ad_bottom_container = ResID.rl_hwbusiness_ad_bottom_container;

		public static final int status_bar_latest_event_content = ResID.status_bar_latest_event_content;

		public static final int tv_hwbusiness_ad_title = ResID.tv_hwbusiness_ad_title;

		public static final int accessibility_custom_action_20 = ResID.accessibility_custom_action_20;

		public static final int auto = ResID.auto;

		public static final int com_facebook_device_auth_instructions = ResID.com_facebook_device_auth_instructions;

		public static final int fl_ip_store_error = ResID.fl_ip_store_error;

		public static final int large_icon_uri = ResID.large_icon_uri;

		public static final int normal = ResID.normal;

		public static final int rl_hwbusiness_ad_container = ResID.rl_hwbusiness_ad_container;

		public static final int stretch = ResID.stretch;

		public static final int tv_hwbusiness_ad_video = ResID.tv_hwbusiness_ad_video;

		public static final int accessibility_custom_action_21 = ResID.accessibility_custom_action_21;

		public static final int automatic = ResID.automatic;

		public static final int com_facebook_fragment_container = ResID.com_facebook_fragment_container;

		public static final int forever = ResID.forever;

		public static final int layout = ResID.layout;

		public static final int notification_background = ResID.notification_background;

		public static final int rl_hwbusiness_ad_next = ResID.rl_hwbusiness_ad_next;

		public static final int sub_text = ResID.sub_text;

		public static final int tv_title = ResID.tv_title;

		public static final int accessibility_custom_action_22 = ResID.accessibility_custom_action_22;

		public static final int basic_controls = ResID.basic_controls;

		public static final int com_facebook_login_fragment_progress_bar = ResID.com_facebook_login_fragment_progress_bar;

		public static final int fragment_container_view_tag = ResID.fragment_container_view_tag;

		public static final int left = ResID.left;

		public static final int notification_main_column = ResID.notification_main_column;

		public static final int rl_parent = ResID.rl_parent;

		public static final int submenuarrow = ResID.submenuarrow;

		public static final int tv_title_layout = ResID.tv_title_layout;

		/**
		 * The private constructor blocks instantiation of this static-only holder.
		 */
		private IdValues() {
		}
	}
}
