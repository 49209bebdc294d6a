package app.resource.ids;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

/**
 * Holder for resource ids taken from ResSTRING and ResSTYLE. Code that uses these names reaches
 * those classes only through here, so renaming a resource on the provider side only means editing
 * the right-hand side below. Each nested holder is loaded on its own, so touching StyleIds does
 * not load StringIds.
 */
public final class ResourceIds {

    /**
     * Every field copies the matching ResSTRING field once, when this class is first loaded. If
     * the ResSTRING field is a compile-time constant, callers get the number copied into them.
     * After the ids change, anything built against the old value must be rebuilt too.
     */
    public static final class StringIds {
        /**
         * Most names match the ResSTRING field exactly. Where a name here differs, the right-hand
         * side is the real resource name; search by that name, not the one on the left.
         */
        public static final int network_error_title = ResSTRING.network_error_title;
        public static final int network_error_desc = ResSTRING.network_error_desc;
        
        public static final int download = ResSTRING.download;
        public static final int downloading = ResSTRING.downloading;
        /**
         * The name is spelled the same on both sides, including "minu". Changing it here alone
         * would not match any resource.
         */
        public static final int downloading_minu_toast = ResSTRING.downloading_minu_toast;

        public static final int gps_prompt_title = ResSTRING.gps_prompt_title;
        public static final int gps_prompt_context = ResSTRING.gps_prompt_context;

        public static final int login_success = ResSTRING.login_success;
        public static final int login_fail = ResSTRING.login_fail;
        public static final int login_first = ResSTRING.login_first;
        public static final int login_again = ResSTRING.login_again;
        public static final int login_cancel = ResSTRING.login_cancel;
        public static final int logout_success = ResSTRING.logout_success;

        public static final int interstitial_default_button_text = ResSTRING.interstitial_default_button_text;

        public static final int google_play_can_not_connect = ResSTRING.google_play_can_not_connect;
        public static final int google_play_can_not_connect_detail = ResSTRING.google_play_can_not_connect_detail;
        public static final int google_play_data_syn_tip = ResSTRING.google_play_data_syn_tip;

        public static final int open_now = ResSTRING.open_now;

        public static final int banner_btn_text = ResSTRING.banner_btn_text;

        public static final int learn_more_text_incentive = ResSTRING.learn_more_text_incentive;
        public static final int vast_detail_text_incentive = ResSTRING.vast_detail_text_incentive;
        public static final int vast_model_title_incentive = ResSTRING.vast_model_title_incentive;
        public static final int vast_time_sec_tag = ResSTRING.vast_time_sec_tag;
        public static final int vast_watch_text_incentive = ResSTRING.vast_watch_text_incentive;
        public static final int vast_wifi_text_incentive = ResSTRING.vast_wifi_text_incentive;

        public static final int native_sponsored_text = ResSTRING.native_sponsored_text;
        public static final int com_mopub_nativeads_sponsored_by = ResSTRING.com_mopub_nativeads_sponsored_by;

        // start brand
        public static final int video_des_text = ResSTRING.video_des_text;
        public static final int video_title_text = ResSTRING.video_title_text;
        public static final int brand_learn_more_text = ResSTRING.brand_learn_more_text;
        public static final int brand_replay_text = ResSTRING.brand_replay_text;
        public static final int brand_skip_text = ResSTRING.brand_skip_text;
        public static final int brand_sponsored_iab_text = ResSTRING.brand_sponsored_iab_text;
        public static final int brand_sponsored_text = ResSTRING.brand_sponsored_text;
        /**
         * "spnosored" is the real field name in ResSTRING, so it must stay spelled this way on the
         * right-hand side.
         */
        public static final int brand_spnosored_seconds = ResSTRING.brand_spnosored_seconds;
        // end brand

        // start sns
        public static final int sns_authorize_need = ResSTRING.sns_authorize_need;
        public static final int sns_waitamoment = ResSTRING.sns_waitamoment;
        public static final int sns_loadWebPage = ResSTRING.sns_loadWebPage;

        public static final int sns_loginFailed_checkNetwork = ResSTRING.sns_loginFailed_checkNetwork;
        public static final int sns_loginFailed_tryAgain = ResSTRING.sns_loginFailed_tryAgain;
        public static final int sns_repeat_same_msg_tips = ResSTRING.sns_repeat_same_msg_tips;

        /**
         * This is an id like the others, not a Java null. Pass it wherever a string id is
         * expected.
         */
        public static final int str_null = ResSTRING.str_null;

        // share
        public static final int share_success = ResSTRING.share_success;
        public static final int share_fail = ResSTRING.share_fail;
        public static final int share_processing = ResSTRING.share_processing;
        public static final int share_error_appid_nofound = ResSTRING.share_error_appid_nofound;
        public static final int share_error_params = ResSTRING.share_error_params;
        public static final int share_error_properties = ResSTRING.share_error_properties;
        public static final int share_error_loadPic = ResSTRING.share_error_loadPic;
        public static final int share_error_connect = ResSTRING.share_error_connect;
        public static final int share_error_connect_server_timeout = ResSTRING.share_error_connect_server_timeout;
        public static final int share_error_unknow = ResSTRING.share_error_unknow;
        public static final int share_cancel = ResSTRING.share_cancel;
        public static final int share_imageurl_can_not_empty = ResSTRING.share_imageurl_can_not_empty;
        public static final int share_sending = ResSTRING.share_sending;
        public static final int share_uninstalled_facebook = ResSTRING.share_uninstalled_facebook;

        /**
         * s1 to s7 map one to one onto the same-named ResSTRING fields. Their order here is not
         * used by this class.
         */
        public static final int s1 = ResSTRING.s1;
        public static final int s2 = ResSTRING.s2;
        public static final int s3 = ResSTRING.s3;
        public static final int s4 = ResSTRING.s4;
        public static final int s5 = ResSTRING.s5;
        public static final int s6 = ResSTRING.s6;
        public static final int s7 = ResSTRING.s7;

        /**
         * These four drop the underscores of their ResSTRING names, for example ab_app_key becomes
         * abAppKey. Callers use the camelCase form, while the resource keeps the snake_case one.
         */
        public static final int abAppKey = ResSTRING.ab_app_key;
        public static final int abAesKey = ResSTRING.ab_aes_key;
        /**
         * The test pair sits next to the production pair. Choosing between them is left to the
         * caller; this class exposes both.
         */
        public static final int abAppKeyTest = ResSTRING.ab_app_key_test;
        public static final int abAesKeyTest = ResSTRING.ab_aes_key_test;

        /**
         * The resource names carry a prefix that is cut from the field name here. Removing the
         * prefix on the right-hand side would point at a field that does not exist.
         */
        public static final int ci_variant_id = ResSTRING.meitu_ci_variant_id;
        public static final int remote_app_id = ResSTRING.meitu_remote_app_id;

        /**
         * These drop the "mt" prefix of their ResSTRING names. Each entry is a separate id, one
         * per name; nothing here picks between them.
         */
        public static final int camera_system_xiaomi = ResSTRING.mtcamera_system_xiaomi;
        public static final int camera_system_huawei = ResSTRING.mtcamera_system_huawei;
        public static final int camera_system_meizu = ResSTRING.mtcamera_system_meizu;
        public static final int camera_system_samsung = ResSTRING.mtcamera_system_samsung;
        public static final int camera_system_htc = ResSTRING.mtcamera_system_htc;

        public static final int skip_to_previous_item_button_content_description = ResSTRING.skip_to_previous_item_button_content_description;
        public static final int skip_to_next_item_button_content_description = ResSTRING.skip_to_next_item_button_content_description;
        public static final int pause_button_content_description = ResSTRING.pause_button_content_description;
        public static final int play_button_content_description = ResSTRING.play_button_content_description;

        /**
         * Like every field here, this holds only the int id of a string resource. The text itself
         * is read from resources at run time.
         */
        public static final int gid_app_key = ResSTRING.gid_app_key;
        public static final int gid_rsa_key = ResSTRING.gid_rsa_key;

        /**
         * Production and test variants are declared side by side with matching suffixes. Keep each
         * pair in step when adding or renaming one.
         */
        public static final int teemo_app_password = ResSTRING.teemo_app_password;
        public static final int teemo_app_key = ResSTRING.teemo_app_key;
        public static final int teemo_rsa_key = ResSTRING.teemo_rsa_key;
        public static final int teemo_ab_aes_key = ResSTRING.teemo_ab_aes_key;
        public static final int teemo_test_app_password = ResSTRING.teemo_test_app_password;
        public static final int teemo_test_app_key = ResSTRING.teemo_test_app_key;
        public static final int teemo_test_rsa_key = ResSTRING.teemo_test_rsa_key;
        public static final int teemo_test_ab_aes_key = ResSTRING.teemo_test_ab_aes_key;


        // webview
        public static final int webview_choose_file = ResSTRING.meitu_webview_choose_file;
        public static final int webview_download_failed = ResSTRING.meitu_webview_download_failed;
        public static final int webview_pic_save_at = ResSTRING.meitu_webview_pic_save_at;
        public static final int webview_pic_save_pop = ResSTRING.meitu_webview_pic_save_pop;
        public static final int webview_saving = ResSTRING.meitu_webview_saving;
        public static final int webview_start_download = ResSTRING.meitu_webview_start_download;
        // webview

        public static final int fab_transformation_scrim_behavior = ResSTRING.fab_transformation_scrim_behavior;
        public static final int fab_transformation_sheet_behavior = ResSTRING.fab_transformation_sheet_behavior;

        public static final int hide_bottom_view_on_scroll_behavior = ResSTRING.hide_bottom_view_on_scroll_behavior;

        public static final int bottom_sheet_behavior = ResSTRING.bottom_sheet_behavior;

        public static final int path_password_eye = ResSTRING.path_password_eye;
        public static final int path_password_eye_mask_strike_through = ResSTRING.path_password_eye_mask_strike_through;
        public static final int path_password_eye_mask_visible = ResSTRING.path_password_eye_mask_visible;
        public static final int path_password_strike_through = ResSTRING.path_password_strike_through;
        public static final int password_toggle_content_description = ResSTRING.password_toggle_content_description;

        public static final int MediaControlView_ad_remaining_time = ResSTRING.MediaControlView_ad_remaining_time;
        public static final int MediaControlView_ad_skip_wait_time = ResSTRING.MediaControlView_ad_skip_wait_time;
        public static final int MediaControlView_ad_text = ResSTRING.MediaControlView_ad_text;
        public static final int MediaControlView_audio_track_none_text = ResSTRING.MediaControlView_audio_track_none_text;
        public static final int MediaControlView_audio_track_number_text = ResSTRING.MediaControlView_audio_track_number_text;
        public static final int MediaControlView_audio_track_text = ResSTRING.MediaControlView_audio_track_text;
        public static final int MediaControlView_custom_playback_speed_text = ResSTRING.MediaControlView_custom_playback_speed_text;
        public static final int MediaControlView_playback_speed_normal = ResSTRING.MediaControlView_playback_speed_normal;
        public static final int MediaControlView_playback_speed_text = ResSTRING.MediaControlView_playback_speed_text;
        public static final int MediaControlView_subtitle_off_text = ResSTRING.MediaControlView_subtitle_off_text;
        public static final int MediaControlView_subtitle_track_number_and_lang_text = ResSTRING.MediaControlView_subtitle_track_number_and_lang_text;
        public static final int MediaControlView_subtitle_track_number_text = ResSTRING.MediaControlView_subtitle_track_number_text;
        public static final int MediaControlView_time_placeholder = ResSTRING.MediaControlView_time_placeholder;
        public static final int MediaControlView_video_quality_auto_text = ResSTRING.MediaControlView_video_quality_auto_text;
        /**
         * This is grouped with the MediaControlView ids, but it is an ordinary string id with the
         * same name as its ResSTRING field.
         */
        public static final int SinglePartExpandableAd = ResSTRING.SinglePartExpandableAd;

        /**
         * The camelCase name maps to down_now in ResSTRING.
         */
        public static final int downNow = ResSTRING.down_now;

        // facebook
        public static final int com_facebook_internet_permission_error_title = ResSTRING.com_facebook_internet_permission_error_title;
        public static final int com_facebook_internet_permission_error_message = ResSTRING.com_facebook_internet_permission_error_message;
        public static final int com_facebook_like_button_not_liked = ResSTRING.com_facebook_like_button_not_liked;
        public static final int com_facebook_like_button_liked = ResSTRING.com_facebook_like_button_liked;
        public static final int com_facebook_loading = ResSTRING.com_facebook_loading;
        public static final int com_facebook_loginview_cancel_action = ResSTRING.com_facebook_loginview_cancel_action;
        public static final int com_facebook_loginview_log_in_button = ResSTRING.com_facebook_loginview_log_in_button;
        public static final int com_facebook_loginview_log_in_button_continue = ResSTRING.com_facebook_loginview_log_in_button_continue;
        public static final int com_facebook_loginview_log_in_button_long = ResSTRING.com_facebook_loginview_log_in_button_long;
        public static final int com_facebook_loginview_log_out_action = ResSTRING.com_facebook_loginview_log_out_action;
        public static final int com_facebook_loginview_log_out_button = ResSTRING.com_facebook_loginview_log_out_button;
        public static final int com_facebook_loginview_logged_in_as = ResSTRING.com_facebook_loginview_logged_in_as;
        public static final int com_facebook_loginview_logged_in_using_facebook = ResSTRING.com_facebook_loginview_logged_in_using_facebook;
        public static final int com_facebook_network_error = ResSTRING.com_facebook_network_error;
        public static final int com_facebook_request_canceled = ResSTRING.com_facebook_request_canceled;
        public static final int com_facebook_request_sended = ResSTRING.com_facebook_request_sended;
        public static final int com_facebook_device_auth_instructions = ResSTRING.com_facebook_device_auth_instructions;
        public static final int com_facebook_smart_device_instructions = ResSTRING.com_facebook_smart_device_instructions;
        public static final int com_facebook_smart_device_instructions_or = ResSTRING.com_facebook_smart_device_instructions_or;
        public static final int com_facebook_smart_login_confirmation_cancel = ResSTRING.com_facebook_smart_login_confirmation_cancel;
        public static final int com_facebook_smart_login_confirmation_continue_as = ResSTRING.com_facebook_smart_login_confirmation_continue_as;
        public static final int com_facebook_smart_login_confirmation_title = ResSTRING.com_facebook_smart_login_confirmation_title;
        public static final int com_facebook_tooltip_default = ResSTRING.com_facebook_tooltip_default;
        public static final int com_facebook_image_download_unknown_error = ResSTRING.com_facebook_image_download_unknown_error;
        public static final int com_facebook_send_button_text = ResSTRING.com_facebook_send_button_text;
        public static final int com_facebook_share_button_text = ResSTRING.com_facebook_share_button_text;
        public static final int messenger_send_button_text = ResSTRING.messenger_send_button_text;
        // === abc_ ===
        public static final int abc_action_bar_home_description = ResSTRING.abc_action_bar_home_description;
        public static final int abc_action_bar_up_description = ResSTRING.abc_action_bar_up_description;
        public static final int abc_action_menu_overflow_description = ResSTRING.abc_action_menu_overflow_description;
        public static final int abc_action_mode_done = ResSTRING.abc_action_mode_done;
        public static final int abc_activity_chooser_view_see_all = ResSTRING.abc_activity_chooser_view_see_all;
        public static final int abc_activitychooserview_choose_application = ResSTRING.abc_activitychooserview_choose_application;
        public static final int abc_capital_off = ResSTRING.abc_capital_off;
        public static final int abc_capital_on = ResSTRING.abc_capital_on;
        public static final int abc_font_family_body_1_material = ResSTRING.abc_font_family_body_1_material;
        public static final int abc_font_family_body_2_material = ResSTRING.abc_font_family_body_2_material;
        public static final int abc_font_family_button_material = ResSTRING.abc_font_family_button_material;
        public static final int abc_font_family_caption_material = ResSTRING.abc_font_family_caption_material;
        public static final int abc_font_family_display_1_material = ResSTRING.abc_font_family_display_1_material;
        public static final int abc_font_family_display_2_material = ResSTRING.abc_font_family_display_2_material;
        public static final int abc_font_family_display_3_material = ResSTRING.abc_font_family_display_3_material;
        public static final int abc_font_family_display_4_material = ResSTRING.abc_font_family_display_4_material;
        public static final int abc_font_family_headline_material = ResSTRING.abc_font_family_headline_material;
        public static final int abc_font_family_menu_material = ResSTRING.abc_font_family_menu_material;
        public static final int abc_font_family_subhead_material = ResSTRING.abc_font_family_subhead_material;
        public static final int abc_font_family_title_material = ResSTRING.abc_font_family_title_material;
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
        public static final int abc_searchview_description_clear = ResSTRING.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = ResSTRING.abc_searchview_description_query;
        public static final int abc_searchview_description_search = ResSTRING.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = ResSTRING.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = ResSTRING.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = ResSTRING.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = ResSTRING.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = ResSTRING.abc_toolbar_collapse_description;
        public static final int abc_search_hint = ResSTRING.abc_search_hint;
        public static final int search_menu_title = ResSTRING.search_menu_title;
        // === abc_ ===
        public static final int app_name = ResSTRING.app_name;
        public static final int appbar_scrolling_view_behavior = ResSTRING.appbar_scrolling_view_behavior;

        public static final int character_counter_content_description = ResSTRING.character_counter_content_description;
        public static final int character_counter_pattern = ResSTRING.character_counter_pattern;
        /**
         * These two map camelCase names to content_description_delete and
         * content_description_pause in ResSTRING.
         */
        public static final int contentDescriptionDelete = ResSTRING.content_description_delete;
        public static final int contentDescriptionPause = ResSTRING.content_description_pause;
        public static final int default_notification_channel_name = ResSTRING.default_notification_channel_name;

        public static final int close_button_default_text = ResSTRING.close_button_default_text;
        public static final int close_button_type_face = ResSTRING.close_button_type_face;

        // goolge api
        public static final int common_google_play_services_install_title = ResSTRING.common_google_play_services_install_title;
        public static final int common_google_play_services_notification_ticker = ResSTRING.common_google_play_services_notification_ticker;
        public static final int common_google_play_services_notification_channel_name = ResSTRING.common_google_play_services_notification_channel_name;
        public static final int common_google_play_services_install_text = ResSTRING.common_google_play_services_install_text;
        public static final int common_google_play_services_install_button = ResSTRING.common_google_play_services_install_button;
        public static final int common_google_play_services_update_title = ResSTRING.common_google_play_services_update_title;
        public static final int common_google_play_services_update_text = ResSTRING.common_google_play_services_update_text;
        public static final int common_google_play_services_update_button = ResSTRING.common_google_play_services_update_button;
        public static final int common_google_play_services_enable_title = ResSTRING.common_google_play_services_enable_title;
        public static final int common_google_play_services_enable_text = ResSTRING.common_google_play_services_enable_text;
        public static final int common_google_play_services_enable_button = ResSTRING.common_google_play_services_enable_button;
        public static final int common_google_play_services_unsupported_text = ResSTRING.common_google_play_services_unsupported_text;
        public static final int common_google_play_services_updating_text = ResSTRING.common_google_play_services_updating_text;
        public static final int common_google_play_services_wear_update_text = ResSTRING.common_google_play_services_wear_update_text;
        public static final int common_open_on_phone = ResSTRING.common_open_on_phone;
        public static final int common_signin_button_text = ResSTRING.common_signin_button_text;
        public static final int common_signin_button_text_long = ResSTRING.common_signin_button_text_long;
        public static final int common_tips = ResSTRING.common_tips;
        public static final int common_ad_learn_more = ResSTRING.common_ad_learn_more;
        public static final int common_google_play_services_unknown_issue = ResSTRING.common_google_play_services_unknown_issue;

        // === mcv2 ====
        public static final int mcv2_ffwd_button_desc = ResSTRING.mcv2_ffwd_button_desc;
        public static final int mcv2_pause_button_desc = ResSTRING.mcv2_pause_button_desc;
        public static final int mcv2_play_button_desc = ResSTRING.mcv2_play_button_desc;
        public static final int mcv2_previous_button_desc = ResSTRING.mcv2_previous_button_desc;
        public static final int mcv2_next_button_desc = ResSTRING.mcv2_next_button_desc;
        public static final int mcv2_rewind_button_desc = ResSTRING.mcv2_rewind_button_desc;
        public static final int mcv2_replay_button_desc = ResSTRING.mcv2_replay_button_desc;
        public static final int mcv2_cc_is_on = ResSTRING.mcv2_cc_is_on;
        public static final int mcv2_cc_is_off = ResSTRING.mcv2_cc_is_off;
        public static final int mcv2_back_button_desc = ResSTRING.mcv2_back_button_desc;
        public static final int mcv2_video_quality_button_desc = ResSTRING.mcv2_video_quality_button_desc;
        public static final int mcv2_full_screen_button_desc = ResSTRING.mcv2_full_screen_button_desc;
        public static final int mcv2_seek_bar_desc = ResSTRING.mcv2_seek_bar_desc;
        public static final int mcv2_error_dialog_button = ResSTRING.mcv2_error_dialog_button;
        public static final int mcv2_music_title_unknown_text = ResSTRING.mcv2_music_title_unknown_text;
        public static final int mcv2_music_artist_unknown_text = ResSTRING.mcv2_music_artist_unknown_text;
        public static final int mcv2_non_music_title_unknown_text = ResSTRING.mcv2_non_music_title_unknown_text;
        public static final int mcv2_playback_error_text = ResSTRING.mcv2_playback_error_text;
        public static final int mcv2_settings_button_desc = ResSTRING.mcv2_settings_button_desc;
        public static final int mcv2_launch_button_desc = ResSTRING.mcv2_launch_button_desc;
        public static final int mcv2_overflow_left_button_desc = ResSTRING.mcv2_overflow_left_button_desc;
        public static final int mcv2_overflow_right_button_desc = ResSTRING.mcv2_overflow_right_button_desc;
        // notification
        public static final int fcm_fallback_notification_channel_label = ResSTRING.fcm_fallback_notification_channel_label;
        public static final int pushkit_channel = ResSTRING.pushkit_channel;
        public static final int status_bar_notification_info_overflow = ResSTRING.status_bar_notification_info_overflow;

        /**
         * The ResSTRING names begin with two underscores and the names here with one. That keeps
         * both forms distinct, so match the right-hand side when looking up the resource.
         */
        public static final int _arcore_cancel = ResSTRING.__arcore_cancel;
        public static final int _arcore_continue = ResSTRING.__arcore_continue;
        public static final int _arcore_install_app = ResSTRING.__arcore_install_app;
        public static final int _arcore_install_feature = ResSTRING.__arcore_install_feature;
        public static final int _arcore_installing = ResSTRING.__arcore_installing;

        public static final int cancel = ResSTRING.cancel;
        public static final int confirm = ResSTRING.confirm;
        public static final int mtrl_chip_close_icon_content_description = ResSTRING.mtrl_chip_close_icon_content_description;
        /**
         * A plain id like the others; this class does not read or use it.
         */
        public static final int multimediatools_dummy = ResSTRING.multimediatools_dummy;

        /**
         * The srl_ ids map one to one onto ResSTRING. Header and footer entries come in parallel
         * sets, so add a new state to both if both need it.
         */
        public static final int srl_component_falsify = ResSTRING.srl_component_falsify;
        public static final int srl_content_empty = ResSTRING.srl_content_empty;
        public static final int srl_footer_failed = ResSTRING.srl_footer_failed;
        public static final int srl_footer_finish = ResSTRING.srl_footer_finish;
        public static final int srl_footer_loading = ResSTRING.srl_footer_loading;
        public static final int srl_footer_nothing = ResSTRING.srl_footer_nothing;
        public static final int srl_footer_pulling = ResSTRING.srl_footer_pulling;
        public static final int srl_footer_refreshing = ResSTRING.srl_footer_refreshing;
        public static final int srl_footer_release = ResSTRING.srl_footer_release;
        public static final int srl_header_failed = ResSTRING.srl_header_failed;
        public static final int srl_header_finish = ResSTRING.srl_header_finish;
        public static final int srl_header_loading = ResSTRING.srl_header_loading;
        public static final int srl_header_pulling = ResSTRING.srl_header_pulling;
        public static final int srl_header_refreshing = ResSTRING.srl_header_refreshing;
        public static final int srl_header_release = ResSTRING.srl_header_release;
        public static final int srl_header_secondary = ResSTRING.srl_header_secondary;
        public static final int srl_header_update = ResSTRING.srl_header_update;

        /**
         * The private constructor stops instances of a class that only holds static ids.
         */
        private StringIds() {
        }
    }

    /**
     * Style ids follow the same copy-at-class-load rule as StringIds. The names here are camelCase
     * forms of the dotted-style ResSTYLE names, for example Base_Theme_AppCompat_Light becomes
     * baseThemeAppCompatLight. Unlike StringIds, this class declares no private constructor, so it
     * keeps the default one.
     */
    public static final class StyleIds {
        public static final int baseTextAppearanceAppCompatBody1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
        public static final int messengerButtonBlueLarge = ResSTYLE.MessengerButton_Blue_Large;
        public static final int messengerButtonBlueSmall = ResSTYLE.MessengerButton_Blue_Small;
        public static final int messengerButtonWhite = ResSTYLE.MessengerButton_White;
        // app wall
        public static final int appWallCommonRatingStyleSmall = ResSTYLE.app_wall_common_rating_style_small;

        public static final int baseTextAppearanceAppCompatLargeInverse = ResSTYLE.Base_TextAppearance_AppCompat_Large_Inverse;
        public static final int baseThemeAppCompatLight = ResSTYLE.Base_Theme_AppCompat_Light;
        public static final int baseV7WidgetAppCompatAutoCompleteTextView = ResSTYLE.Base_V7_Widget_AppCompat_AutoCompleteTextView;
        public static final int baseWidgetAppCompatSearchViewActionBar = ResSTYLE.Base_Widget_AppCompat_SearchView_ActionBar;
        public static final int textAppearanceAppCompatLightSearchResultTitle = ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Title;
        public static final int textAppearanceMaterialComponentsBody1 = ResSTYLE.TextAppearance_MaterialComponents_Body1;
        public static final int themeAppCompatLightDialog = ResSTYLE.Theme_AppCompat_Light_Dialog;
        public static final int widgetAppCompatButtonSmall = ResSTYLE.Widget_AppCompat_Button_Small;
        public static final int widgetAppCompatToolbar = ResSTYLE.Widget_AppCompat_Toolbar;
        /**
         * The Facebook style names are camelCased from com_facebook_activity_theme and
         * com_facebook_auth_dialog in the same way.
         */
        public static final int comFacebookActivityTheme = ResSTYLE.com_facebook_activity_theme;
        public static final int baseTextAppearanceAppCompatLightWidgetPopupMenuLarge = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int baseThemeAppCompatLightDarkActionBar = ResSTYLE.Base_Theme_AppCompat_Light_DarkActionBar;
        public static final int baseV7WidgetAppCompatEditText = ResSTYLE.Base_V7_Widget_AppCompat_EditText;
        public static final int baseWidgetAppCompatSeekBar = ResSTYLE.Base_Widget_AppCompat_SeekBar;
        public static final int textAppearanceAppCompatLightWidgetPopupMenuLarge = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int textAppearanceMaterialComponentsBody2 = ResSTYLE.TextAppearance_MaterialComponents_Body2;
        public static final int themeAppCompatLightDialogWhenLarge = ResSTYLE.Theme_AppCompat_Light_DialogWhenLarge;
        public static final int widgetAppCompatCompoundButtonCheckBox = ResSTYLE.Widget_AppCompat_CompoundButton_CheckBox;
        public static final int widgetAppCompatToolbarButtonNavigation = ResSTYLE.Widget_AppCompat_Toolbar_Button_Navigation;
        public static final int comFacebookAuthDialog = ResSTYLE.com_facebook_auth_dialog;
        public static final int baseTextAppearanceAppCompatLightWidgetPopupMenuSmall = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int baseThemeAppCompatLightDialog = ResSTYLE.Base_Theme_AppCompat_Light_Dialog;
        public static final int baseV7WidgetAppCompatToolbar = ResSTYLE.Base_V7_Widget_AppCompat_Toolbar;
        public static final int baseWidgetAppCompatSeekBarDiscrete = ResSTYLE.Base_Widget_AppCompat_SeekBar_Discrete;
        public static final int textAppearanceAppCompatLightWidgetPopupMenuSmall = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int textAppearanceMaterialComponentsButton = ResSTYLE.TextAppearance_MaterialComponents_Button;
        public static final int themeAppCompatLightDialogAlert = ResSTYLE.Theme_AppCompat_Light_Dialog_Alert;
        public static final int widgetAppCompatCompoundButtonRadioButton = ResSTYLE.Widget_AppCompat_CompoundButton_RadioButton;
        public static final int widgetCompatNotificationActionContainer = ResSTYLE.Widget_Compat_NotificationActionContainer;
    }
}
