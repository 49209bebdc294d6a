package com.renvozo.mtlab.resources;

import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

/**
 * Resource id constants, grouped by resource type.
 */
public final class ResourceIds {
    /**
     * Holds string resource ids as ints, not the strings themselves. Turning one into text needs a
     * resources lookup. Each field copies the same-named value from ResSTRING, so ResSTRING
     * decides the value and this class only gives it a second name.
     */
    public static final class StringIds {
        /**
         * The private constructor keeps this holder from being instantiated; it carries only
         * static fields.
         */
        private StringIds() {
        }

        /**
         * Whether these fields count as compile-time constants depends on ResSTRING. If the source
         * field is a constant expression, javac inlines the number into every caller, so callers
         * compiled earlier keep the old id until they are rebuilt. If it is not, the value is read
         * once when this class initializes.
         */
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
        public static final int abc_search_hint = ResSTRING.abc_search_hint;
        public static final int abc_searchview_description_clear = ResSTRING.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = ResSTRING.abc_searchview_description_query;
        public static final int abc_searchview_description_search = ResSTRING.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = ResSTRING.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = ResSTRING.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = ResSTRING.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = ResSTRING.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = ResSTRING.abc_toolbar_collapse_description;
        /**
         * The key-named entries from here on hold only resource ids. Whatever text they name is
         * stored in the resources, not in this class.
         */
        public static final int ab_aes_key = ResSTRING.ab_aes_key;
        public static final int ab_aes_key_test = ResSTRING.ab_aes_key_test;
        public static final int ab_app_key = ResSTRING.ab_app_key;
        public static final int ab_app_key_test = ResSTRING.ab_app_key_test;
        /**
         * From here on some field names are camelCase while the source names keep underscores, for
         * example appName comes from app_name. Searching for a field name will not find its source
         * entry, so look up the mapping on the right-hand side.
         */
        public static final int appName = ResSTRING.app_name;
        public static final int appbar_scrolling_view_behavior = ResSTRING.appbar_scrolling_view_behavior;
        /**
         * The source names for the arcore entries start with two underscores, and the field names
         * drop them. Renaming either side breaks the link without any warning beyond a compile
         * error on the right-hand side.
         */
        public static final int arcoreCancel = ResSTRING.__arcore_cancel;
        public static final int arcoreContinue = ResSTRING.__arcore_continue;
        public static final int arcoreInstallApp = ResSTRING.__arcore_install_app;
        public static final int arcoreInstallFeature = ResSTRING.__arcore_install_feature;
        public static final int arcoreInstalling = ResSTRING.__arcore_installing;
        public static final int bannerBtnText = ResSTRING.banner_btn_text;
        public static final int bottomSheetBehavior = ResSTRING.bottom_sheet_behavior;
        public static final int brandLearnMoreText = ResSTRING.brand_learn_more_text;
        public static final int brandReplayText = ResSTRING.brand_replay_text;
        public static final int brandSkipText = ResSTRING.brand_skip_text;
        /**
         * The field name repeats the spelling of its source entry, brand_spnosored_seconds.
         * Changing the spelling on only one side still compiles, but the two names stop matching
         * in searches.
         */
        public static final int brandSpnosoredSeconds = ResSTRING.brand_spnosored_seconds;
        public static final int brandSponsoredIabText = ResSTRING.brand_sponsored_iab_text;
        public static final int brandSponsoredText = ResSTRING.brand_sponsored_text;
        public static final int cancel = ResSTRING.cancel;
        public static final int character_counter_content_description = ResSTRING.character_counter_content_description;
        public static final int character_counter_pattern = ResSTRING.character_counter_pattern;
        public static final int close_button_default_text = ResSTRING.close_button_default_text;
        public static final int close_button_type_face = ResSTRING.close_button_type_face;
        public static final int comFacebookDeviceAuthInstructions = ResSTRING.com_facebook_device_auth_instructions;
        public static final int comFacebookImageDownloadUnknownError = ResSTRING.com_facebook_image_download_unknown_error;
        public static final int comFacebookInternetPermissionErrorMessage = ResSTRING.com_facebook_internet_permission_error_message;
        public static final int comFacebookInternetPermissionErrorTitle = ResSTRING.com_facebook_internet_permission_error_title;
        public static final int comFacebookLikeButtonLiked = ResSTRING.com_facebook_like_button_liked;
        public static final int comFacebookLikeButtonNotLiked = ResSTRING.com_facebook_like_button_not_liked;
        public static final int comFacebookLoading = ResSTRING.com_facebook_loading;
        public static final int comFacebookLoginviewCancelAction = ResSTRING.com_facebook_loginview_cancel_action;
        public static final int comFacebookLoginviewLogInButton = ResSTRING.com_facebook_loginview_log_in_button;
        public static final int comFacebookLoginviewLogInButtonContinue = ResSTRING.com_facebook_loginview_log_in_button_continue;
        public static final int comFacebookLoginviewLogInButtonLong = ResSTRING.com_facebook_loginview_log_in_button_long;
        public static final int comFacebookLoginviewLogOutAction = ResSTRING.com_facebook_loginview_log_out_action;
        public static final int comFacebookLoginviewLogOutButton = ResSTRING.com_facebook_loginview_log_out_button;
        public static final int comFacebookLoginviewLoggedInAs = ResSTRING.com_facebook_loginview_logged_in_as;
        public static final int comFacebookLoginviewLoggedInUsingFacebook = ResSTRING.com_facebook_loginview_logged_in_using_facebook;
        public static final int comFacebookNetworkError = ResSTRING.com_facebook_network_error;
        public static final int comFacebookRequestCanceled = ResSTRING.com_facebook_request_canceled;
        public static final int comFacebookRequestSended = ResSTRING.com_facebook_request_sended;
        public static final int comFacebookSendButtonText = ResSTRING.com_facebook_send_button_text;
        public static final int comFacebookShareButtonText = ResSTRING.com_facebook_share_button_text;
        public static final int comFacebookSmartDeviceInstructions = ResSTRING.com_facebook_smart_device_instructions;
        public static final int comFacebookSmartDeviceInstructionsOr = ResSTRING.com_facebook_smart_device_instructions_or;
        public static final int comFacebookSmartLoginConfirmationCancel = ResSTRING.com_facebook_smart_login_confirmation_cancel;
        public static final int comFacebookSmartLoginConfirmationContinueAs = ResSTRING.com_facebook_smart_login_confirmation_continue_as;
        public static final int comFacebookSmartLoginConfirmationTitle = ResSTRING.com_facebook_smart_login_confirmation_title;
        public static final int comFacebookTooltipDefault = ResSTRING.com_facebook_tooltip_default;
        public static final int comMopubNativeadsSponsoredBy = ResSTRING.com_mopub_nativeads_sponsored_by;
        public static final int common_google_play_services_enable_button = ResSTRING.common_google_play_services_enable_button;
        public static final int common_google_play_services_enable_text = ResSTRING.common_google_play_services_enable_text;
        public static final int common_google_play_services_enable_title = ResSTRING.common_google_play_services_enable_title;
        public static final int common_google_play_services_install_button = ResSTRING.common_google_play_services_install_button;
        public static final int common_google_play_services_install_text = ResSTRING.common_google_play_services_install_text;
        public static final int common_google_play_services_install_title = ResSTRING.common_google_play_services_install_title;
        public static final int common_google_play_services_notification_channel_name = ResSTRING.common_google_play_services_notification_channel_name;
        public static final int common_google_play_services_notification_ticker = ResSTRING.common_google_play_services_notification_ticker;
        public static final int common_google_play_services_unknown_issue = ResSTRING.common_google_play_services_unknown_issue;
        public static final int common_google_play_services_unsupported_text = ResSTRING.common_google_play_services_unsupported_text;
        public static final int common_google_play_services_update_button = ResSTRING.common_google_play_services_update_button;
        public static final int common_google_play_services_update_text = ResSTRING.common_google_play_services_update_text;
        public static final int common_google_play_services_update_title = ResSTRING.common_google_play_services_update_title;
        public static final int common_google_play_services_updating_text = ResSTRING.common_google_play_services_updating_text;
        public static final int common_google_play_services_wear_update_text = ResSTRING.common_google_play_services_wear_update_text;
        public static final int common_open_on_phone = ResSTRING.common_open_on_phone;
        public static final int common_signin_button_text = ResSTRING.common_signin_button_text;
        public static final int common_signin_button_text_long = ResSTRING.common_signin_button_text_long;
        public static final int common_tips = ResSTRING.common_tips;
        public static final int confirm = ResSTRING.confirm;
        public static final int contentDescriptionDelete = ResSTRING.content_description_delete;
        public static final int contentDescriptionPause = ResSTRING.content_description_pause;
        public static final int common_ad_learn_more = ResSTRING.common_ad_learn_more;
        public static final int defaultNotificationChannelName = ResSTRING.default_notification_channel_name;
        public static final int download = ResSTRING.download;
        public static final int downloading = ResSTRING.downloading;
        public static final int downloadingMinuToast = ResSTRING.downloading_minu_toast;
        public static final int downNow = ResSTRING.down_now;
        public static final int fabTransformationScrimBehavior = ResSTRING.fab_transformation_scrim_behavior;
        public static final int fabTransformationSheetBehavior = ResSTRING.fab_transformation_sheet_behavior;
        public static final int fcmFallbackNotificationChannelLabel = ResSTRING.fcm_fallback_notification_channel_label;
        /**
         * Like the key-named entries above, these are resource ids. The values they refer to are
         * resolved at runtime from the resources.
         */
        public static final int gidAppKey = ResSTRING.gid_app_key;
        public static final int gidRsaKey = ResSTRING.gid_rsa_key;
        public static final int googlePlayCanNotConnect = ResSTRING.google_play_can_not_connect;
        public static final int google_play_can_not_connect_detail = ResSTRING.google_play_can_not_connect_detail;
        public static final int google_play_data_syn_tip = ResSTRING.google_play_data_syn_tip;
        public static final int gpsPromptContext = ResSTRING.gps_prompt_context;
        public static final int gpsPromptTitle = ResSTRING.gps_prompt_title;
        public static final int hideBottomViewOnScrollBehavior = ResSTRING.hide_bottom_view_on_scroll_behavior;
        public static final int interstitialDefaultButtonText = ResSTRING.interstitial_default_button_text;
        public static final int learnMoreTextIncentive = ResSTRING.learn_more_text_incentive;
        public static final int loginAgain = ResSTRING.login_again;
        public static final int loginCancel = ResSTRING.login_cancel;
        public static final int loginFail = ResSTRING.login_fail;
        public static final int loginFirst = ResSTRING.login_first;
        public static final int loginSuccess = ResSTRING.login_success;
        public static final int logoutSuccess = ResSTRING.logout_success;
        public static final int mcv2BackButtonDesc = ResSTRING.mcv2_back_button_desc;
        public static final int mcv2CcIsOff = ResSTRING.mcv2_cc_is_off;
        public static final int mcv2CcIsOn = ResSTRING.mcv2_cc_is_on;
        public static final int mcv2ErrorDialogButton = ResSTRING.mcv2_error_dialog_button;
        public static final int mcv2FfwdButtonDesc = ResSTRING.mcv2_ffwd_button_desc;
        public static final int mcv2FullScreenButtonDesc = ResSTRING.mcv2_full_screen_button_desc;
        public static final int mcv2LaunchButtonDesc = ResSTRING.mcv2_launch_button_desc;
        public static final int mcv2MusicArtistUnknownText = ResSTRING.mcv2_music_artist_unknown_text;
        public static final int mcv2MusicTitleUnknownText = ResSTRING.mcv2_music_title_unknown_text;
        public static final int mcv2NextButtonDesc = ResSTRING.mcv2_next_button_desc;
        public static final int mcv2NonMusicTitleUnknownText = ResSTRING.mcv2_non_music_title_unknown_text;
        public static final int mcv2OverflowLeftButtonDesc = ResSTRING.mcv2_overflow_left_button_desc;
        public static final int mcv2OverflowRightButtonDesc = ResSTRING.mcv2_overflow_right_button_desc;
        public static final int mcv2PauseButtonDesc = ResSTRING.mcv2_pause_button_desc;
        public static final int mcv2PlayButtonDesc = ResSTRING.mcv2_play_button_desc;
        public static final int mcv2PlaybackErrorText = ResSTRING.mcv2_playback_error_text;
        public static final int mcv2PreviousButtonDesc = ResSTRING.mcv2_previous_button_desc;
        public static final int mcv2ReplayButtonDesc = ResSTRING.mcv2_replay_button_desc;
        public static final int mcv2RewindButtonDesc = ResSTRING.mcv2_rewind_button_desc;
        public static final int mcv2SeekBarDesc = ResSTRING.mcv2_seek_bar_desc;
        public static final int mcv2SettingsButtonDesc = ResSTRING.mcv2_settings_button_desc;
        public static final int mcv2VideoQualityButtonDesc = ResSTRING.mcv2_video_quality_button_desc;
        /**
         * The source names in this group start with a capital MediaControlView prefix, and the
         * field names lower-case it. Keep that in mind when matching a field to its source.
         */
        public static final int mediaControlViewAdRemainingTime = ResSTRING.MediaControlView_ad_remaining_time;
        public static final int mediaControlViewAdSkipWaitTime = ResSTRING.MediaControlView_ad_skip_wait_time;
        public static final int mediaControlViewAdText = ResSTRING.MediaControlView_ad_text;
        public static final int mediaControlViewAudioTrackNoneText = ResSTRING.MediaControlView_audio_track_none_text;
        public static final int mediaControlViewAudioTrackNumberText = ResSTRING.MediaControlView_audio_track_number_text;
        public static final int mediaControlViewAudioTrackText = ResSTRING.MediaControlView_audio_track_text;
        public static final int mediaControlViewCustomPlaybackSpeedText = ResSTRING.MediaControlView_custom_playback_speed_text;
        public static final int mediaControlViewPlaybackSpeedNormal = ResSTRING.MediaControlView_playback_speed_normal;
        public static final int mediaControlViewPlaybackSpeedText = ResSTRING.MediaControlView_playback_speed_text;
        public static final int mediaControlViewSubtitleOffText = ResSTRING.MediaControlView_subtitle_off_text;
        public static final int mediaControlViewSubtitleTrackNumberAndLangText = ResSTRING.MediaControlView_subtitle_track_number_and_lang_text;
        public static final int mediaControlViewSubtitleTrackNumberText = ResSTRING.MediaControlView_subtitle_track_number_text;
        public static final int mediaControlViewTimePlaceholder = ResSTRING.MediaControlView_time_placeholder;
        public static final int mediaControlViewVideoQualityAutoText = ResSTRING.MediaControlView_video_quality_auto_text;
        /**
         * These two ids name configuration-style strings, not UI text. They are grouped here only
         * because they are string resources.
         */
        public static final int meituCiVariantId = ResSTRING.meitu_ci_variant_id;
        public static final int meituRemoteAppId = ResSTRING.meitu_remote_app_id;
        public static final int meituWebviewChooseFile = ResSTRING.meitu_webview_choose_file;
        public static final int meituWebviewDownloadFailed = ResSTRING.meitu_webview_download_failed;
        public static final int meituWebviewPicSaveAt = ResSTRING.meitu_webview_pic_save_at;
        public static final int meituWebviewPicSavePop = ResSTRING.meitu_webview_pic_save_pop;
        public static final int meituWebviewSaving = ResSTRING.meitu_webview_saving;
        public static final int meituWebviewStartDownload = ResSTRING.meitu_webview_start_download;
        public static final int messengerSendButtonText = ResSTRING.messenger_send_button_text;
        /**
         * Kept as a field like the others so that every ResSTRING entry used elsewhere has a name
         * here. Removing it breaks any caller that references it.
         */
        public static final int multimediatools_dummy = ResSTRING.multimediatools_dummy;
        public static final int mtcameraSystemHtc = ResSTRING.mtcamera_system_htc;
        public static final int mtcameraSystemHuawei = ResSTRING.mtcamera_system_huawei;
        public static final int mtcameraSystemMeizu = ResSTRING.mtcamera_system_meizu;
        public static final int mtcameraSystemSamsung = ResSTRING.mtcamera_system_samsung;
        public static final int mtcameraSystemXiaomi = ResSTRING.mtcamera_system_xiaomi;
        public static final int mtrlChipCloseIconContentDescription = ResSTRING.mtrl_chip_close_icon_content_description;
        public static final int native_sponsored_text = ResSTRING.native_sponsored_text;
        public static final int network_error_desc = ResSTRING.network_error_desc;
        public static final int network_error_title = ResSTRING.network_error_title;
        public static final int open_now = ResSTRING.open_now;
        public static final int password_toggle_content_description = ResSTRING.password_toggle_content_description;
        public static final int path_password_eye = ResSTRING.path_password_eye;
        public static final int path_password_eye_mask_strike_through = ResSTRING.path_password_eye_mask_strike_through;
        public static final int path_password_eye_mask_visible = ResSTRING.path_password_eye_mask_visible;
        public static final int path_password_strike_through = ResSTRING.path_password_strike_through;
        public static final int pauseButtonContentDescription = ResSTRING.pause_button_content_description;
        public static final int playButtonContentDescription = ResSTRING.play_button_content_description;
        public static final int pushkit_channel = ResSTRING.pushkit_channel;
        /**
         * The s1 to s7 fields copy ResSTRING entries of the same names one for one. Their order
         * and numbering follow the source names, not any value.
         */
        public static final int s1 = ResSTRING.s1;
        public static final int s2 = ResSTRING.s2;
        public static final int s3 = ResSTRING.s3;
        public static final int s4 = ResSTRING.s4;
        public static final int s5 = ResSTRING.s5;
        public static final int s6 = ResSTRING.s6;
        public static final int s7 = ResSTRING.s7;
        public static final int searchMenuTitle = ResSTRING.search_menu_title;
        public static final int shareCancel = ResSTRING.share_cancel;
        public static final int shareErrorAppidNofound = ResSTRING.share_error_appid_nofound;
        public static final int shareErrorConnect = ResSTRING.share_error_connect;
        public static final int shareErrorConnectServerTimeout = ResSTRING.share_error_connect_server_timeout;
        public static final int shareErrorLoadPic = ResSTRING.share_error_loadPic;
        public static final int shareErrorParams = ResSTRING.share_error_params;
        public static final int shareErrorProperties = ResSTRING.share_error_properties;
        public static final int shareErrorUnknow = ResSTRING.share_error_unknow;
        public static final int shareFail = ResSTRING.share_fail;
        public static final int shareImageurlCanNotEmpty = ResSTRING.share_imageurl_can_not_empty;
        public static final int shareProcessing = ResSTRING.share_processing;
        public static final int shareSending = ResSTRING.share_sending;
        public static final int shareSuccess = ResSTRING.share_success;
        public static final int shareUninstalledFacebook = ResSTRING.share_uninstalled_facebook;
        /**
         * The source entry SinglePartExpandableAd is capitalized, and the field lower-cases only
         * its first letter.
         */
        public static final int singlePartExpandableAd = ResSTRING.SinglePartExpandableAd;
        public static final int skip_to_next_item_button_content_description = ResSTRING.skip_to_next_item_button_content_description;
        public static final int skip_to_previous_item_button_content_description = ResSTRING.skip_to_previous_item_button_content_description;
        public static final int sns_authorize_need = ResSTRING.sns_authorize_need;
        public static final int sns_loadWebPage = ResSTRING.sns_loadWebPage;
        public static final int sns_loginFailed_checkNetwork = ResSTRING.sns_loginFailed_checkNetwork;
        public static final int sns_loginFailed_tryAgain = ResSTRING.sns_loginFailed_tryAgain;
        public static final int sns_repeat_same_msg_tips = ResSTRING.sns_repeat_same_msg_tips;
        public static final int sns_waitamoment = ResSTRING.sns_waitamoment;
        /**
         * The srl group keeps the source names unchanged, so header and footer entries pair up by
         * suffix: failed, finish, loading, pulling, refreshing, release. Adding a state on one
         * side without the other leaves the pair unmatched for callers that treat them together.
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
        public static final int statusBarNotificationInfoOverflow = ResSTRING.status_bar_notification_info_overflow;
        /**
         * str_null is an ordinary resource id like the rest. The name says nothing here about a
         * Java null value.
         */
        public static final int str_null = ResSTRING.str_null;
        /**
         * Each teemo key-named id has a teemo_test counterpart with the same suffix further down.
         * Callers choosing between the two sets need both fields to exist.
         */
        public static final int teemo_ab_aes_key = ResSTRING.teemo_ab_aes_key;
        public static final int teemo_app_key = ResSTRING.teemo_app_key;
        public static final int teemo_app_password = ResSTRING.teemo_app_password;
        public static final int teemo_rsa_key = ResSTRING.teemo_rsa_key;
        public static final int teemo_test_ab_aes_key = ResSTRING.teemo_test_ab_aes_key;
        public static final int teemo_test_app_key = ResSTRING.teemo_test_app_key;
        public static final int teemo_test_app_password = ResSTRING.teemo_test_app_password;
        public static final int teemo_test_rsa_key = ResSTRING.teemo_test_rsa_key;
        public static final int video_des_text = ResSTRING.video_des_text;
        public static final int video_title_text = ResSTRING.video_title_text;
        public static final int vast_detail_text_incentive = ResSTRING.vast_detail_text_incentive;
        public static final int vast_model_title_incentive = ResSTRING.vast_model_title_incentive;
        public static final int vast_time_sec_tag = ResSTRING.vast_time_sec_tag;
        public static final int vast_watch_text_incentive = ResSTRING.vast_watch_text_incentive;
        public static final int vast_wifi_text_incentive = ResSTRING.vast_wifi_text_incentive;
    }

    /**
     * Holds style and theme resource ids copied from ResSTYLE. Unlike StringIds it declares no
     * private constructor, so the implicit public constructor lets callers instantiate it,
     * although it has no instance state.
     */
    public static final class StyleIds {
        public static final int app_wall_common_rating_style_small = ResSTYLE.app_wall_common_rating_style_small;
        /**
         * Field names flatten the dotted-style source names into camelCase, for example
         * Base_TextAppearance_AppCompat_Body1 becomes baseTextAppearanceAppCompatBody1. A few
         * names, like app_wall_common_rating_style_small and com_facebook_auth_dialog, keep their
         * underscores unchanged.
         */
        public static final int baseTextAppearanceAppCompatBody1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
        public static final int baseTextAppearanceAppCompatLargeInverse = ResSTYLE.Base_TextAppearance_AppCompat_Large_Inverse;
        public static final int baseTextAppearanceAppCompatLightWidgetPopupMenuLarge = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int baseTextAppearanceAppCompatLightWidgetPopupMenuSmall = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int baseThemeAppCompatLight = ResSTYLE.Base_Theme_AppCompat_Light;
        public static final int baseThemeAppCompatLightDarkActionBar = ResSTYLE.Base_Theme_AppCompat_Light_DarkActionBar;
        public static final int baseThemeAppCompatLightDialog = ResSTYLE.Base_Theme_AppCompat_Light_Dialog;
        /**
         * The V7 segment is kept as part of the field name so it still lines up with
         * Base_V7_Widget_AppCompat_AutoCompleteTextView and the entries next to it.
         */
        public static final int baseV7WidgetAppCompatAutoCompleteTextView = ResSTYLE.Base_V7_Widget_AppCompat_AutoCompleteTextView;
        public static final int baseV7WidgetAppCompatEditText = ResSTYLE.Base_V7_Widget_AppCompat_EditText;
        public static final int baseV7WidgetAppCompatToolbar = ResSTYLE.Base_V7_Widget_AppCompat_Toolbar;
        public static final int baseWidgetAppCompatSearchViewActionBar = ResSTYLE.Base_Widget_AppCompat_SearchView_ActionBar;
        public static final int baseWidgetAppCompatSeekBar = ResSTYLE.Base_Widget_AppCompat_SeekBar;
        public static final int baseWidgetAppCompatSeekBarDiscrete = ResSTYLE.Base_Widget_AppCompat_SeekBar_Discrete;
        public static final int comFacebookActivityTheme = ResSTYLE.com_facebook_activity_theme;
        public static final int com_facebook_auth_dialog = ResSTYLE.com_facebook_auth_dialog;
        /**
         * These three map to MessengerButton_* sources. Only the leading letter is lower-cased and
         * the underscores are dropped, so Blue_Large becomes BlueLarge.
         */
        public static final int messengerButtonBlueLarge = ResSTYLE.MessengerButton_Blue_Large;
        public static final int messengerButtonBlueSmall = ResSTYLE.MessengerButton_Blue_Small;
        public static final int messengerButtonWhite = ResSTYLE.MessengerButton_White;
        public static final int textAppearanceAppCompatLightSearchResultTitle = ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Title;
        public static final int textAppearanceAppCompatLightWidgetPopupMenuLarge = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int textAppearanceAppCompatLightWidgetPopupMenuSmall = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int textAppearanceMaterialComponentsBody1 = ResSTYLE.TextAppearance_MaterialComponents_Body1;
        public static final int textAppearanceMaterialComponentsBody2 = ResSTYLE.TextAppearance_MaterialComponents_Body2;
        public static final int textAppearanceMaterialComponentsButton = ResSTYLE.TextAppearance_MaterialComponents_Button;
        public static final int themeAppCompatLightDialog = ResSTYLE.Theme_AppCompat_Light_Dialog;
        public static final int themeAppCompatLightDialogAlert = ResSTYLE.Theme_AppCompat_Light_Dialog_Alert;
        public static final int themeAppCompatLightDialogWhenLarge = ResSTYLE.Theme_AppCompat_Light_DialogWhenLarge;
        public static final int widgetAppCompatButtonSmall = ResSTYLE.Widget_AppCompat_Button_Small;
        public static final int widgetAppCompatCompoundButtonCheckBox = ResSTYLE.Widget_AppCompat_CompoundButton_CheckBox;
        public static final int widgetAppCompatCompoundButtonRadioButton = ResSTYLE.Widget_AppCompat_CompoundButton_RadioButton;
        public static final int widgetAppCompatToolbar = ResSTYLE.Widget_AppCompat_Toolbar;
        public static final int widgetAppCompatToolbarButtonNavigation = ResSTYLE.Widget_AppCompat_Toolbar_Button_Navigation;
        public static final int widgetCompatNotificationActionContainer = ResSTYLE.Widget_Compat_NotificationActionContainer;
    }

}
