package app.resource.ids;
import com.res.provider.ResDRAWABLE;

/**
 * Helper class that contains references to XML resource fields in
 * an automated manner.
 */

public final class ResourceIds {

	/**
	 * Helper class that contains references to drawable resource fields in
	 * an automated manner.
	 */
	public static final class Drawable2 {

		/**
		 * Every member of this class is a static int read once from the matching ResDRAWABLE
		 * field, so an instance would carry no state. This constructor is the only one, and it is
		 * private, so no code outside this class can create an instance. Because the class is also
		 * final, it cannot be subclassed either. Callers should read the constants through the
		 * class name instead.
		 */
		private Drawable2() {
			// private constructor to disable instantiation
		}

		/** This is a XML Resource ID. */
		public static final int ABC_IC_MENU_OVERFLOW_MATERIAL = ResDRAWABLE.abc_ic_menu_overflow_material;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXTFIELD_ACTIVATED_MTRL_ALPHA = ResDRAWABLE.abc_textfield_activated_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_FAVICON_BLUE = ResDRAWABLE.com_facebook_favicon_blue;

		/** This is a XML Resource ID. */
		public static final int IC_MTRL_CHIP_CLOSE_CIRCLE = ResDRAWABLE.ic_mtrl_chip_close_circle;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_BG_LOW = ResDRAWABLE.notification_bg_low;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_MENU_PASTE_MTRL_AM_ALPHA = ResDRAWABLE.abc_ic_menu_paste_mtrl_am_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXTFIELD_DEFAULT_MTRL_ALPHA = ResDRAWABLE.abc_textfield_default_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_PROFILE_PICTURE_BLANK_PORTRAIT = ResDRAWABLE.com_facebook_profile_picture_blank_portrait;

		/** This is a XML Resource ID. */
		public static final int ICON_COMMOM_DEFAULT_BG = ResDRAWABLE.icon_commom_default_bg;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_BG_LOW_NORMAL = ResDRAWABLE.notification_bg_low_normal;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_MENU_SELECTALL_MTRL_ALPHA = ResDRAWABLE.abc_ic_menu_selectall_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXTFIELD_SEARCH_ACTIVATED_MTRL_ALPHA = ResDRAWABLE.abc_textfield_search_activated_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_PROFILE_PICTURE_BLANK_SQUARE = ResDRAWABLE.com_facebook_profile_picture_blank_square;

		/** This is a XML Resource ID. */
		public static final int IMAGE_DEFAULT_ICON = ResDRAWABLE.image_default_icon;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_BG_LOW_PRESSED = ResDRAWABLE.notification_bg_low_pressed;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_MENU_SHARE_MTRL_ALPHA = ResDRAWABLE.abc_ic_menu_share_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXTFIELD_SEARCH_DEFAULT_MTRL_ALPHA = ResDRAWABLE.abc_textfield_search_default_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_SEND_BUTTON_ICON = ResDRAWABLE.com_facebook_send_button_icon;

		/** This is a XML Resource ID. */
		public static final int IV_CLOSE_ICON = ResDRAWABLE.iv_close_icon;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_BG_NORMAL = ResDRAWABLE.notification_bg_normal;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_SEARCH_API_MATERIAL = ResDRAWABLE.abc_ic_search_api_material;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXTFIELD_SEARCH_MATERIAL = ResDRAWABLE.abc_textfield_search_material;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLACK_BACKGROUND = ResDRAWABLE.com_facebook_tooltip_black_background;

		/** This is a XML Resource ID. */
		public static final int LIB_SNS_BG_DIALOG_COMMON = ResDRAWABLE.lib_sns_bg_dialog_common;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_BG_NORMAL_PRESSED = ResDRAWABLE.notification_bg_normal_pressed;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_STAR_BLACK_16DP = ResDRAWABLE.abc_ic_star_black_16dp;

		/** This is a XML Resource ID. */
		public static final int ABC_VECTOR_TEST = ResDRAWABLE.abc_vector_test;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLACK_BOTTOMNUB = ResDRAWABLE.com_facebook_tooltip_black_bottomnub;

		/** This is a XML Resource ID. */
		public static final int LIB_SNS_PROGRESS_ROTATE = ResDRAWABLE.lib_sns_progress_rotate;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_ICON_BACKGROUND = ResDRAWABLE.notification_icon_background;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_STAR_BLACK_36DP = ResDRAWABLE.abc_ic_star_black_36dp;

		/** This is a XML Resource ID. */
		public static final int AD_BROWER_CLOSE_NORMAL = ResDRAWABLE.ad_brower_close_normal;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLACK_TOPNUB = ResDRAWABLE.com_facebook_tooltip_black_topnub;

		/** This is a XML Resource ID. */
		public static final int LIB_SNS_PROGRESSBAR4 = ResDRAWABLE.lib_sns_progressbar4;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_TEMPLATE_ICON_BG = ResDRAWABLE.notification_template_icon_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_STAR_BLACK_48DP = ResDRAWABLE.abc_ic_star_black_48dp;

		/** This is a XML Resource ID. */
		public static final int AD_BROWER_CLOSE_PRESSED = ResDRAWABLE.ad_brower_close_pressed;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLACK_XOUT = ResDRAWABLE.com_facebook_tooltip_black_xout;

		/** This is a XML Resource ID. */
		public static final int LOAD_MORE_ARROW_ICON = ResDRAWABLE.load_more_arrow_icon;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_TEMPLATE_ICON_LOW_BG = ResDRAWABLE.notification_template_icon_low_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_STAR_HALF_BLACK_16DP = ResDRAWABLE.abc_ic_star_half_black_16dp;

		/** This is a XML Resource ID. */
		public static final int AD_BROWER_CLOSE_SEL = ResDRAWABLE.ad_brower_close_sel;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLUE_BACKGROUND = ResDRAWABLE.com_facebook_tooltip_blue_background;

		/** This is a XML Resource ID. */
		public static final int MAIN_MENU_BTN_NORMAL = ResDRAWABLE.main_menu_btn_normal;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_TILE_BG = ResDRAWABLE.notification_tile_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_STAR_HALF_BLACK_36DP = ResDRAWABLE.abc_ic_star_half_black_36dp;

		/** This is a XML Resource ID. */
		public static final int AD_BTN_BG = ResDRAWABLE.ad_btn_bg;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLUE_BOTTOMNUB = ResDRAWABLE.com_facebook_tooltip_blue_bottomnub;

		/** This is a XML Resource ID. */
		public static final int MAIN_MENU_BTN_PRESS = ResDRAWABLE.main_menu_btn_press;

		/** This is a XML Resource ID. */
		public static final int NOTIFY_PANEL_NOTIFICATION_ICON_BG = ResDRAWABLE.notify_panel_notification_icon_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_STAR_HALF_BLACK_48DP = ResDRAWABLE.abc_ic_star_half_black_48dp;

		/** This is a XML Resource ID. */
		public static final int AD_BTN_NORMAL = ResDRAWABLE.ad_btn_normal;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLUE_TOPNUB = ResDRAWABLE.com_facebook_tooltip_blue_topnub;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_CUSTOM_PROGRESS = ResDRAWABLE.media2_widget_custom_progress;

		/** This is a XML Resource ID. */
		public static final int PAUSE = ResDRAWABLE.pause;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_VOICE_SEARCH_API_MATERIAL = ResDRAWABLE.abc_ic_voice_search_api_material;

		/** This is a XML Resource ID. */
		public static final int AD_BTN_PRESSED = ResDRAWABLE.ad_btn_pressed;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLUE_XOUT = ResDRAWABLE.com_facebook_tooltip_blue_xout;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_CUSTOM_PROGRESS_THUMB = ResDRAWABLE.media2_widget_custom_progress_thumb;

		/** This is a XML Resource ID. */
		public static final int PICK_LOADING_CIRCLE = ResDRAWABLE.pick_loading_circle;

		/** This is a XML Resource ID. */
		public static final int ABC_ITEM_BACKGROUND_HOLO_DARK = ResDRAWABLE.abc_item_background_holo_dark;

		/** This is a XML Resource ID. */
		public static final int ALBUM_AD_CHOICE_ICON = ResDRAWABLE.album_ad_choice_icon;

		/** This is a XML Resource ID. */
		public static final int COMMON_AD_DEFAULT_ICON = ResDRAWABLE.common_ad_default_icon;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_AUDIOTRACK = ResDRAWABLE.media2_widget_ic_audiotrack;

		/** This is a XML Resource ID. */
		public static final int PLAY = ResDRAWABLE.play;

		/** This is a XML Resource ID. */
		public static final int ABC_ITEM_BACKGROUND_HOLO_LIGHT = ResDRAWABLE.abc_item_background_holo_light;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_BAR_SELECTOR_SMALL = ResDRAWABLE.app_wall_rating_bar_selector_small;

		/** This is a XML Resource ID. */
		public static final int COMMON_FULL_OPEN_ON_PHONE = ResDRAWABLE.common_full_open_on_phone;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_CHECK = ResDRAWABLE.media2_widget_ic_check;

		/** This is a XML Resource ID. */
		public static final int RATING_BTN_HIGHTLIGHT_NORMAL = ResDRAWABLE.rating_btn_hightlight_normal;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_DIVIDER_MATERIAL = ResDRAWABLE.abc_list_divider_material;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_FULL_STAR = ResDRAWABLE.app_wall_rating_full_star;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_DARK = ResDRAWABLE.common_google_signin_btn_icon_dark;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_CHEVRON_LEFT = ResDRAWABLE.media2_widget_ic_chevron_left;

		/** This is a XML Resource ID. */
		public static final int RATING_BTN_HIGHTLIGHT_PRESS = ResDRAWABLE.rating_btn_hightlight_press;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_DIVIDER_MTRL_ALPHA = ResDRAWABLE.abc_list_divider_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_FULL_STAR_SMALL = ResDRAWABLE.app_wall_rating_full_star_small;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_DARK_FOCUSED = ResDRAWABLE.common_google_signin_btn_icon_dark_focused;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_CHEVRON_RIGHT = ResDRAWABLE.media2_widget_ic_chevron_right;

		/** This is a XML Resource ID. */
		public static final int SDK_BTN_CALLTOACTION_BG = ResDRAWABLE.sdk_btn_calltoaction_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_FOCUSED_HOLO = ResDRAWABLE.abc_list_focused_holo;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_HALF_STAR = ResDRAWABLE.app_wall_rating_half_star;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_DARK_NORMAL = ResDRAWABLE.common_google_signin_btn_icon_dark_normal;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_DEFAULT_ALBUM_IMAGE = ResDRAWABLE.media2_widget_ic_default_album_image;

		/** This is a XML Resource ID. */
		public static final int SDK_BTN_CALLTOACTION_BG_RECT = ResDRAWABLE.sdk_btn_calltoaction_bg_rect;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_LONGPRESSED_HOLO = ResDRAWABLE.abc_list_longpressed_holo;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_HALF_STAR_SMALL = ResDRAWABLE.app_wall_rating_half_star_small;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_DARK_NORMAL_BACKGROUND = ResDRAWABLE.common_google_signin_btn_icon_dark_normal_background;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_FORWARD_30 = ResDRAWABLE.media2_widget_ic_forward_30;

		/** This is a XML Resource ID. */
		public static final int SDK_INTERSTITAL_BODY_BG = ResDRAWABLE.sdk_interstital_body_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_PRESSED_HOLO_DARK = ResDRAWABLE.abc_list_pressed_holo_dark;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_NONE_STAR = ResDRAWABLE.app_wall_rating_none_star;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_DISABLED = ResDRAWABLE.common_google_signin_btn_icon_disabled;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_FULLSCREEN = ResDRAWABLE.media2_widget_ic_fullscreen;

		/** This is a XML Resource ID. */
		public static final int SDK_LOADING_PBAR = ResDRAWABLE.sdk_loading_pbar;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_PRESSED_HOLO_LIGHT = ResDRAWABLE.abc_list_pressed_holo_light;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_NONE_STAR_SMALL = ResDRAWABLE.app_wall_rating_none_star_small;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_LIGHT = ResDRAWABLE.common_google_signin_btn_icon_light;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_FULLSCREEN_EXIT = ResDRAWABLE.media2_widget_ic_fullscreen_exit;

		/** This is a XML Resource ID. */
		public static final int SDK_MARKET_TOP_GP = ResDRAWABLE.sdk_market_top_gp;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_SELECTOR_BACKGROUND_TRANSITION_HOLO_DARK = ResDRAWABLE.abc_list_selector_background_transition_holo_dark;

		/** This is a XML Resource ID. */
		public static final int AVD_HIDE_PASSWORD = ResDRAWABLE.avd_hide_password;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_LIGHT_FOCUSED = ResDRAWABLE.common_google_signin_btn_icon_light_focused;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_LAUNCH = ResDRAWABLE.media2_widget_ic_launch;

		/** This is a XML Resource ID. */
		public static final int SDK_VAST_CLOSE_INCENTIVE = ResDRAWABLE.sdk_vast_close_incentive;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_SELECTOR_BACKGROUND_TRANSITION_HOLO_LIGHT = ResDRAWABLE.abc_list_selector_background_transition_holo_light;

		/** This is a XML Resource ID. */
		public static final int AVD_SHOW_PASSWORD = ResDRAWABLE.avd_show_password;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_LIGHT_NORMAL = ResDRAWABLE.common_google_signin_btn_icon_light_normal;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_PAUSE_CIRCLE_FILLED = ResDRAWABLE.media2_widget_ic_pause_circle_filled;

		/** This is a XML Resource ID. */
		public static final int SDK_VAST_DOWNLOAD_BG_INCENTIVE = ResDRAWABLE.sdk_vast_download_bg_incentive;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_SELECTOR_DISABLED_HOLO_DARK = ResDRAWABLE.abc_list_selector_disabled_holo_dark;

		/** This is a XML Resource ID. */
		public static final int BRAND_REPLAY = ResDRAWABLE.brand_replay;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_LIGHT_NORMAL_BACKGROUND = ResDRAWABLE.common_google_signin_btn_icon_light_normal_background;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_PLAY_CIRCLE_FILLED = ResDRAWABLE.media2_widget_ic_play_circle_filled;

		/** This is a XML Resource ID. */
		public static final int SHAPE_DIALOG_COMMON_BG = ResDRAWABLE.shape_dialog_common_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_SELECTOR_DISABLED_HOLO_LIGHT = ResDRAWABLE.abc_list_selector_disabled_holo_light;

		/** This is a XML Resource ID. */
		public static final int BRAND_VC_BUTTON_BG = ResDRAWABLE.brand_vc_button_bg;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DARK = ResDRAWABLE.common_google_signin_btn_text_dark;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_REPLAY_CIRCLE_FILLED = ResDRAWABLE.media2_widget_ic_replay_circle_filled;

		/** This is a XML Resource ID. */
		public static final int SHAPE_DIALOG_COMMON_BTN = ResDRAWABLE.shape_dialog_common_btn;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_SELECTOR_HOLO_DARK = ResDRAWABLE.abc_list_selector_holo_dark;

		/** This is a XML Resource ID. */
		public static final int BRAND_VC_PROGRESS_BAR = ResDRAWABLE.brand_vc_progress_bar;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DARK_FOCUSED = ResDRAWABLE.common_google_signin_btn_text_dark_focused;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_REWIND_10 = ResDRAWABLE.media2_widget_ic_rewind_10;

		/** This is a XML Resource ID. */
		public static final int SHAPE_PAGE_PROGRESSBAR = ResDRAWABLE.shape_page_progressbar;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_SELECTOR_HOLO_LIGHT = ResDRAWABLE.abc_list_selector_holo_light;

		/** This is a XML Resource ID. */
		public static final int BRAND_VOLUME_OFF = ResDRAWABLE.brand_volume_off;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DARK_NORMAL = ResDRAWABLE.common_google_signin_btn_text_dark_normal;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_SETTINGS = ResDRAWABLE.media2_widget_ic_settings;

		/** This is a XML Resource ID. */
		public static final int SPOTXWEBVIEWPROGRESS = ResDRAWABLE.spotxwebviewprogress;

		/** This is a XML Resource ID. */
		public static final int ABC_AB_SHARE_PACK_MTRL_ALPHA = ResDRAWABLE.abc_ab_share_pack_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_MENU_HARDKEY_PANEL_MTRL_MULT = ResDRAWABLE.abc_menu_hardkey_panel_mtrl_mult;

		/** This is a XML Resource ID. */
		public static final int BRAND_VOLUME_ON = ResDRAWABLE.brand_volume_on;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DARK_NORMAL_BACKGROUND = ResDRAWABLE.common_google_signin_btn_text_dark_normal_background;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_SKIP_NEXT = ResDRAWABLE.media2_widget_ic_skip_next;

		/** This is a XML Resource ID. */
		public static final int TITLE_BTN_BG = ResDRAWABLE.title_btn_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_ACTION_BAR_ITEM_BACKGROUND_MATERIAL = ResDRAWABLE.abc_action_bar_item_background_material;

		/** This is a XML Resource ID. */
		public static final int ABC_POPUP_BACKGROUND_MTRL_MULT = ResDRAWABLE.abc_popup_background_mtrl_mult;

		/** This is a XML Resource ID. */
		public static final int BRAND_WATCH_BUTTON_BG = ResDRAWABLE.brand_watch_button_bg;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DISABLED = ResDRAWABLE.common_google_signin_btn_text_disabled;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_SKIP_PREVIOUS = ResDRAWABLE.media2_widget_ic_skip_previous;

		/** This is a XML Resource ID. */
		public static final int TITLE_LEFT_BTN_PRESSED_BG = ResDRAWABLE.title_left_btn_pressed_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_BORDERLESS_MATERIAL = ResDRAWABLE.abc_btn_borderless_material;

		/** This is a XML Resource ID. */
		public static final int ABC_RATINGBAR_INDICATOR_MATERIAL = ResDRAWABLE.abc_ratingbar_indicator_material;

		/** This is a XML Resource ID. */
		public static final int BROSWER_CLOSE_ICON = ResDRAWABLE.broswer_close_icon;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_LIGHT = ResDRAWABLE.common_google_signin_btn_text_light;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_SPEED = ResDRAWABLE.media2_widget_ic_speed;

		/** This is a XML Resource ID. */
		public static final int TOOLTIP_FRAME_DARK = ResDRAWABLE.tooltip_frame_dark;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_CHECK_MATERIAL = ResDRAWABLE.abc_btn_check_material;

		/** This is a XML Resource ID. */
		public static final int ABC_RATINGBAR_MATERIAL = ResDRAWABLE.abc_ratingbar_material;

		/** This is a XML Resource ID. */
		public static final int BROWSER_BACKGROUND = ResDRAWABLE.browser_background;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_LIGHT_FOCUSED = ResDRAWABLE.common_google_signin_btn_text_light_focused;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_SUBTITLE_OFF = ResDRAWABLE.media2_widget_ic_subtitle_off;

		/** This is a XML Resource ID. */
		public static final int TOOLTIP_FRAME_LIGHT = ResDRAWABLE.tooltip_frame_light;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_CHECK_TO_ON_MTRL_000 = ResDRAWABLE.abc_btn_check_to_on_mtrl_000;

		/** This is a XML Resource ID. */
		public static final int ABC_RATINGBAR_SMALL_MATERIAL = ResDRAWABLE.abc_ratingbar_small_material;

		/** This is a XML Resource ID. */
		public static final int BROWSER_CLOSE = ResDRAWABLE.browser_close;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_LIGHT_NORMAL = ResDRAWABLE.common_google_signin_btn_text_light_normal;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_SUBTITLE_ON = ResDRAWABLE.media2_widget_ic_subtitle_on;

		/** This is a XML Resource ID. */
		public static final int TRANSPARENT_BG = ResDRAWABLE.transparent_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_CHECK_TO_ON_MTRL_015 = ResDRAWABLE.abc_btn_check_to_on_mtrl_015;

		/** This is a XML Resource ID. */
		public static final int ABC_SCRUBBER_CONTROL_OFF_MTRL_ALPHA = ResDRAWABLE.abc_scrubber_control_off_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int BROWSER_LEFT_ARROW = ResDRAWABLE.browser_left_arrow;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_LIGHT_NORMAL_BACKGROUND = ResDRAWABLE.common_google_signin_btn_text_light_normal_background;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_TITLE_BAR_GRADIENT = ResDRAWABLE.media2_widget_title_bar_gradient;

		/** This is a XML Resource ID. */
		public static final int VAST_FULLVIEW_CLOSE_INCENTIVE = ResDRAWABLE.vast_fullview_close_incentive;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_COLORED_MATERIAL = ResDRAWABLE.abc_btn_colored_material;

		/** This is a XML Resource ID. */
		public static final int ABC_SCRUBBER_CONTROL_TO_PRESSED_MTRL_000 = ResDRAWABLE.abc_scrubber_control_to_pressed_mtrl_000;

		/** This is a XML Resource ID. */
		public static final int BROWSER_REFRESH = ResDRAWABLE.browser_refresh;

		/** This is a XML Resource ID. */
		public static final int COMMON_RATING_BAR_SELECTOR = ResDRAWABLE.common_rating_bar_selector;

		/** This is a XML Resource ID. */
		public static final int MEDIA_SESSION_SERVICE_NOTIFICATION_IC_MUSIC_NOTE = ResDRAWABLE.media_session_service_notification_ic_music_note;

		/** This is a XML Resource ID. */
		public static final int VAST_PROGRESS_STYLE = ResDRAWABLE.vast_progress_style;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_DEFAULT_MTRL_SHAPE = ResDRAWABLE.abc_btn_default_mtrl_shape;

		/** This is a XML Resource ID. */
		public static final int ABC_SCRUBBER_CONTROL_TO_PRESSED_MTRL_005 = ResDRAWABLE.abc_scrubber_control_to_pressed_mtrl_005;

		/** This is a XML Resource ID. */
		public static final int BROWSER_RIGHT_ARROW = ResDRAWABLE.browser_right_arrow;

		/** This is a XML Resource ID. */
		public static final int COMMON_RATING_FULL_STAR = ResDRAWABLE.common_rating_full_star;

		/** This is a XML Resource ID. */
		public static final int MEDIA_SESSION_SERVICE_NOTIFICATION_IC_PAUSE = ResDRAWABLE.media_session_service_notification_ic_pause;

		/** This is a XML Resource ID. */
		public static final int VAST_VOLUME_OFF_INCENTIVE = ResDRAWABLE.vast_volume_off_incentive;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_RADIO_MATERIAL = ResDRAWABLE.abc_btn_radio_material;

		/** This is a XML Resource ID. */
		public static final int ABC_SCRUBBER_PRIMARY_MTRL_ALPHA = ResDRAWABLE.abc_scrubber_primary_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int BROWSER_UNLEFT_ARROW = ResDRAWABLE.browser_unleft_arrow;

		/** This is a XML Resource ID. */
		public static final int COMMON_RATING_HALF_STAR = ResDRAWABLE.common_rating_half_star;

		/** This is a XML Resource ID. */
		public static final int MEDIA_SESSION_SERVICE_NOTIFICATION_IC_PLAY = ResDRAWABLE.media_session_service_notification_ic_play;

		/** This is a XML Resource ID. */
		public static final int VAST_VOLUME_ON_INCENTIVE = ResDRAWABLE.vast_volume_on_incentive;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_RADIO_TO_ON_MTRL_000 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_000;

		/** This is a XML Resource ID. */
		public static final int ABC_SCRUBBER_TRACK_MTRL_ALPHA = ResDRAWABLE.abc_scrubber_track_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int BROWSER_UNRIGHT_ARROW = ResDRAWABLE.browser_unright_arrow;

		/** This is a XML Resource ID. */
		public static final int COMMON_RATING_NONE_STAR = ResDRAWABLE.common_rating_none_star;

		/** This is a XML Resource ID. */
		public static final int MEDIA_SESSION_SERVICE_NOTIFICATION_IC_SKIP_TO_NEXT = ResDRAWABLE.media_session_service_notification_ic_skip_to_next;

		/** This is a XML Resource ID. */
		public static final int VAST_WATCHAGAIN_INCENTIVE = ResDRAWABLE.vast_watchagain_incentive;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_RADIO_TO_ON_MTRL_015 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_015;

		/** This is a XML Resource ID. */
		public static final int ABC_SEEKBAR_THUMB_MATERIAL = ResDRAWABLE.abc_seekbar_thumb_material;

		/** This is a XML Resource ID. */
		public static final int BTN_COUNT_DOWN_STYLE = ResDRAWABLE.btn_count_down_style;

		/** This is a XML Resource ID. */
		public static final int DEL = ResDRAWABLE.del;

		/** This is a XML Resource ID. */
		public static final int MEDIA_SESSION_SERVICE_NOTIFICATION_IC_SKIP_TO_PREVIOUS = ResDRAWABLE.media_session_service_notification_ic_skip_to_previous;

		/** This is a XML Resource ID. */
		public static final int VIDEO_CTA_SELECTOR = ResDRAWABLE.video_cta_selector;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_SWITCH_TO_ON_MTRL_00001 = ResDRAWABLE.abc_btn_switch_to_on_mtrl_00001;

		/** This is a XML Resource ID. */
		public static final int ABC_SEEKBAR_TICK_MARK_MATERIAL = ResDRAWABLE.abc_seekbar_tick_mark_material;

		/** This is a XML Resource ID. */
		public static final int BTNSTYLE = ResDRAWABLE.btnstyle;

		/** This is a XML Resource ID. */
		public static final int DESIGN_BOTTOM_NAVIGATION_ITEM_BACKGROUND = ResDRAWABLE.design_bottom_navigation_item_background;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUBBLE_LARGE_BLUE = ResDRAWABLE.messenger_bubble_large_blue;

		/** This is a XML Resource ID. */
		public static final int WEB_PROGRESS_BAR_STYLE = ResDRAWABLE.web_progress_bar_style;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_SWITCH_TO_ON_MTRL_00012 = ResDRAWABLE.abc_btn_switch_to_on_mtrl_00012;

		/** This is a XML Resource ID. */
		public static final int ABC_SEEKBAR_TRACK_MATERIAL = ResDRAWABLE.abc_seekbar_track_material;

		/** This is a XML Resource ID. */
		public static final int CLEAN_TITLE_BACKGROUND_IMG = ResDRAWABLE.clean_title_background_img;

		/** This is a XML Resource ID. */
		public static final int DESIGN_FAB_BACKGROUND = ResDRAWABLE.design_fab_background;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUBBLE_LARGE_WHITE = ResDRAWABLE.messenger_bubble_large_white;

		/** This is a XML Resource ID. */
		public static final int ABC_CAB_BACKGROUND_INTERNAL_BG = ResDRAWABLE.abc_cab_background_internal_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_SPINNER_MTRL_AM_ALPHA = ResDRAWABLE.abc_spinner_mtrl_am_alpha;

		/** This is a XML Resource ID. */
		public static final int CLOSE_BUTTON_NORMAL = ResDRAWABLE.close_button_normal;

		/** This is a XML Resource ID. */
		public static final int DESIGN_IC_VISIBILITY = ResDRAWABLE.design_ic_visibility;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUBBLE_SMALL_BLUE = ResDRAWABLE.messenger_bubble_small_blue;

		/** This is a XML Resource ID. */
		public static final int ABC_CAB_BACKGROUND_TOP_MATERIAL = ResDRAWABLE.abc_cab_background_top_material;

		/** This is a XML Resource ID. */
		public static final int ABC_SPINNER_TEXTFIELD_BACKGROUND_MATERIAL = ResDRAWABLE.abc_spinner_textfield_background_material;

		/** This is a XML Resource ID. */
		public static final int CLOSE_BUTTON_PRESSED = ResDRAWABLE.close_button_pressed;

		/** This is a XML Resource ID. */
		public static final int DESIGN_IC_VISIBILITY_OFF = ResDRAWABLE.design_ic_visibility_off;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUBBLE_SMALL_WHITE = ResDRAWABLE.messenger_bubble_small_white;

		/** This is a XML Resource ID. */
		public static final int ABC_CAB_BACKGROUND_TOP_MTRL_ALPHA = ResDRAWABLE.abc_cab_background_top_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_SWITCH_THUMB_MATERIAL = ResDRAWABLE.abc_switch_thumb_material;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_AUTH_DIALOG_BACKGROUND = ResDRAWABLE.com_facebook_auth_dialog_background;

		/** This is a XML Resource ID. */
		public static final int DESIGN_PASSWORD_EYE = ResDRAWABLE.design_password_eye;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUTTON_BLUE_BG_ROUND = ResDRAWABLE.messenger_button_blue_bg_round;

		/** This is a XML Resource ID. */
		public static final int ABC_CONTROL_BACKGROUND_MATERIAL = ResDRAWABLE.abc_control_background_material;

		/** This is a XML Resource ID. */
		public static final int ABC_SWITCH_TRACK_MTRL_ALPHA = ResDRAWABLE.abc_switch_track_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_AUTH_DIALOG_CANCEL_BACKGROUND = ResDRAWABLE.com_facebook_auth_dialog_cancel_background;

		/** This is a XML Resource ID. */
		public static final int DESIGN_SNACKBAR_BACKGROUND = ResDRAWABLE.design_snackbar_background;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUTTON_BLUE_BG_SELECTOR = ResDRAWABLE.messenger_button_blue_bg_selector;

		/** This is a XML Resource ID. */
		public static final int ABC_DIALOG_MATERIAL_BACKGROUND = ResDRAWABLE.abc_dialog_material_background;

		/** This is a XML Resource ID. */
		public static final int ABC_TAB_INDICATOR_MATERIAL = ResDRAWABLE.abc_tab_indicator_material;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_AUTH_DIALOG_HEADER_BACKGROUND = ResDRAWABLE.com_facebook_auth_dialog_header_background;

		/** This is a XML Resource ID. */
		public static final int FACEBOOK_AD_CTA_BTN_BG = ResDRAWABLE.facebook_ad_cta_btn_bg;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUTTON_SEND_ROUND_SHADOW = ResDRAWABLE.messenger_button_send_round_shadow;

		/** This is a XML Resource ID. */
		public static final int ABC_EDIT_TEXT_MATERIAL = ResDRAWABLE.abc_edit_text_material;

		/** This is a XML Resource ID. */
		public static final int ABC_TAB_INDICATOR_MTRL_ALPHA = ResDRAWABLE.abc_tab_indicator_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_BACKGROUND = ResDRAWABLE.com_facebook_button_background;

		/** This is a XML Resource ID. */
		public static final int GOOGLEG_DISABLED_COLOR_18 = ResDRAWABLE.googleg_disabled_color_18;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUTTON_WHITE_BG_ROUND = ResDRAWABLE.messenger_button_white_bg_round;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_AB_BACK_MATERIAL = ResDRAWABLE.abc_ic_ab_back_material;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_CURSOR_MATERIAL = ResDRAWABLE.abc_text_cursor_material;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_ICON = ResDRAWABLE.com_facebook_button_icon;

		/** This is a XML Resource ID. */
		public static final int GOOGLEG_STANDARD_COLOR_18 = ResDRAWABLE.googleg_standard_color_18;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUTTON_WHITE_BG_SELECTOR = ResDRAWABLE.messenger_button_white_bg_selector;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_ARROW_DROP_RIGHT_BLACK_24DP = ResDRAWABLE.abc_ic_arrow_drop_right_black_24dp;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_SELECT_HANDLE_LEFT_MTRL_DARK = ResDRAWABLE.abc_text_select_handle_left_mtrl_dark;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_LIKE_BACKGROUND = ResDRAWABLE.com_facebook_button_like_background;

		/** This is a XML Resource ID. */
		public static final int IAB_CLOSE_ICON = ResDRAWABLE.iab_close_icon;

		/** This is a XML Resource ID. */
		public static final int MTRL_SNACKBAR_BACKGROUND = ResDRAWABLE.mtrl_snackbar_background;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_CLEAR_MATERIAL = ResDRAWABLE.abc_ic_clear_material;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_SELECT_HANDLE_LEFT_MTRL_LIGHT = ResDRAWABLE.abc_text_select_handle_left_mtrl_light;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_LIKE_ICON_SELECTED = ResDRAWABLE.com_facebook_button_like_icon_selected;

		/** This is a XML Resource ID. */
		public static final int IC_CHINA_AD = ResDRAWABLE.ic_china_ad;

		/** This is a XML Resource ID. */
		public static final int MTRL_TABS_DEFAULT_INDICATOR = ResDRAWABLE.mtrl_tabs_default_indicator;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_COMMIT_SEARCH_API_MTRL_ALPHA = ResDRAWABLE.abc_ic_commit_search_api_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_SELECT_HANDLE_MIDDLE_MTRL_DARK = ResDRAWABLE.abc_text_select_handle_middle_mtrl_dark;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_SEND_BACKGROUND = ResDRAWABLE.com_facebook_button_send_background;

		/** This is a XML Resource ID. */
		public static final int IC_MOPUB_CLOSE_BUTTON = ResDRAWABLE.ic_mopub_close_button;

		/** This is a XML Resource ID. */
		public static final int NAVIGATION_EMPTY_ICON = ResDRAWABLE.navigation_empty_icon;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_GO_SEARCH_API_MATERIAL = ResDRAWABLE.abc_ic_go_search_api_material;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_SELECT_HANDLE_MIDDLE_MTRL_LIGHT = ResDRAWABLE.abc_text_select_handle_middle_mtrl_light;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_SEND_ICON_BLUE = ResDRAWABLE.com_facebook_button_send_icon_blue;

		/** This is a XML Resource ID. */
		public static final int IC_MOPUB_SKIP_BUTTON = ResDRAWABLE.ic_mopub_skip_button;

		/** This is a XML Resource ID. */
		public static final int NC_ICON_NETWORK_ERROR = ResDRAWABLE.nc_icon_network_error;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_MENU_COPY_MTRL_AM_ALPHA = ResDRAWABLE.abc_ic_menu_copy_mtrl_am_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_SELECT_HANDLE_RIGHT_MTRL_DARK = ResDRAWABLE.abc_text_select_handle_right_mtrl_dark;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_SEND_ICON_WHITE = ResDRAWABLE.com_facebook_button_send_icon_white;

		/** This is a XML Resource ID. */
		public static final int IC_MTRL_CHIP_CHECKED_BLACK = ResDRAWABLE.ic_mtrl_chip_checked_black;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_ACTION_BACKGROUND = ResDRAWABLE.notification_action_background;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_MENU_CUT_MTRL_ALPHA = ResDRAWABLE.abc_ic_menu_cut_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_SELECT_HANDLE_RIGHT_MTRL_LIGHT = ResDRAWABLE.abc_text_select_handle_right_mtrl_light;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_CLOSE = ResDRAWABLE.com_facebook_close;

		/** This is a XML Resource ID. */
		public static final int IC_MTRL_CHIP_CHECKED_CIRCLE = ResDRAWABLE.ic_mtrl_chip_checked_circle;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_BG = ResDRAWABLE.notification_bg;
	}
}
