package app.ids;

import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

/**
 * Holds int resource identifiers copied from ResSTRING and ResSTYLE under camel-case names, so
 * callers depend on this class rather than on the raw resource field names. Every field is public
 * static final, so nothing here changes after class initialization.
 */
public final class ResourceIds {

    /**
     * String resource identifiers. Each field holds the int id, not the text, so callers still
     * resolve it through a resources lookup at runtime. Renaming or removing a field in ResSTRING
     * makes this class fail to compile, which points straight at the alias to update.
     */
    public static final class StringIds {
        /**
         * Private so the holder cannot be instantiated; StyleIds has no such constructor.
         */
        private StringIds() {
        }

        /**
         * Lines are grouped only loosely, so a new alias can go anywhere. Each name is the
         * camel-case form of its resource name, with any leading prefix dropped, as in
         * abc_action_menu_overflow_description becoming actionMenuOverflowDescription.
         */
        public static final int actionMenuOverflowDescription = ResSTRING.abc_action_menu_overflow_description;
        public static final int facebookDeviceAuthInstructions = ResSTRING.com_facebook_device_auth_instructions;
        public static final int download = ResSTRING.download;
        public static final int messengerSendButtonText = ResSTRING.messenger_send_button_text;
        public static final int srlFooterFailed = ResSTRING.srl_footer_failed;

        public static final int actionModeDone = ResSTRING.abc_action_mode_done;
        public static final int facebookImageDownloadUnknownError = ResSTRING.com_facebook_image_download_unknown_error;
        public static final int downloading = ResSTRING.downloading;
        /**
         * The camera aliases drop the mtcamera_ prefix of their resource names, so search by the
         * ResSTRING name when tracing one of them.
         */
        public static final int cameraSystemHtc = ResSTRING.mtcamera_system_htc;
        public static final int srlFooterFinish = ResSTRING.srl_footer_finish;

        public static final int actionActivityChooserViewSeeAll = ResSTRING.abc_activity_chooser_view_see_all;
        public static final int facebookInternetPermissionErrorMessage = ResSTRING.com_facebook_internet_permission_error_message;
        public static final int downloadingMinuToast = ResSTRING.downloading_minu_toast;
        public static final int cameraSystemHuawei = ResSTRING.mtcamera_system_huawei;
        public static final int srlFooterLoading = ResSTRING.srl_footer_loading;
        public static final int activityChooserViewChooseApplication = ResSTRING.abc_activitychooserview_choose_application;
        public static final int facebookInternetPermissionErrorTitle = ResSTRING.com_facebook_internet_permission_error_title;
        public static final int fabTransformationScrimBehavior = ResSTRING.fab_transformation_scrim_behavior;
        public static final int cameraSystemMeizu = ResSTRING.mtcamera_system_meizu;
        public static final int srlFooterNothing = ResSTRING.srl_footer_nothing;
        public static final int capitalOff = ResSTRING.abc_capital_off;
        public static final int facebookLikeButtonLiked = ResSTRING.com_facebook_like_button_liked;
        public static final int fabTransformationSheetBehavior = ResSTRING.fab_transformation_sheet_behavior;
        public static final int cameraSystemSamsung = ResSTRING.mtcamera_system_samsung;
        public static final int srlFooterPulling = ResSTRING.srl_footer_pulling;
        public static final int capitalOn = ResSTRING.abc_capital_on;
        public static final int facebookLikeButtonNotLiked = ResSTRING.com_facebook_like_button_not_liked;
        public static final int fcmFallbackNotificationChannelLabel = ResSTRING.fcm_fallback_notification_channel_label;
        public static final int cameraSystemXiaomi = ResSTRING.mtcamera_system_xiaomi;
        public static final int srlFooterRefreshing = ResSTRING.srl_footer_refreshing;
        public static final int fontFamilyBody1Material = ResSTRING.abc_font_family_body_1_material;
        public static final int facebookLoading = ResSTRING.com_facebook_loading;
        /**
         * This and the other key, password and app id aliases are int resource ids like every
         * other field here. The actual strings stay in the resource table and are read at runtime.
         */
        public static final int gidAppKey = ResSTRING.gid_app_key;
        public static final int mtrlChipCloseIconContentDescription = ResSTRING.mtrl_chip_close_icon_content_description;
        public static final int srlFooterRelease = ResSTRING.srl_footer_release;
        public static final int fontFamilyBody2Material = ResSTRING.abc_font_family_body_2_material;
        public static final int facebookLoginviewCancelAction = ResSTRING.com_facebook_loginview_cancel_action;
        public static final int gidRsaKey = ResSTRING.gid_rsa_key;
        public static final int multimediatoolsDummy = ResSTRING.multimediatools_dummy;
        public static final int srlHeaderFailed = ResSTRING.srl_header_failed;
        public static final int fontFamilyButtonMaterial = ResSTRING.abc_font_family_button_material;
        public static final int facebookLoginviewLogInButton = ResSTRING.com_facebook_loginview_log_in_button;
        public static final int googlePlayCanNotConnect = ResSTRING.google_play_can_not_connect;
        public static final int nativeSponsoredText = ResSTRING.native_sponsored_text;
        public static final int srlHeaderFinish = ResSTRING.srl_header_finish;
        public static final int fontFamilyCaptionMaterial = ResSTRING.abc_font_family_caption_material;
        public static final int facebookLoginviewLogInButtonContinue = ResSTRING.com_facebook_loginview_log_in_button_continue;
        public static final int googlePlayCanNotConnectDetail = ResSTRING.google_play_can_not_connect_detail;
        public static final int networkErrorDesc = ResSTRING.network_error_desc;
        public static final int srlHeaderLoading = ResSTRING.srl_header_loading;
        public static final int fontFamilyDisplay1Material = ResSTRING.abc_font_family_display_1_material;
        public static final int facebookLoginviewLogInButtonLong = ResSTRING.com_facebook_loginview_log_in_button_long;
        public static final int googlePlayDataSynTip = ResSTRING.google_play_data_syn_tip;
        public static final int networkErrorTitle = ResSTRING.network_error_title;
        public static final int srlHeaderPulling = ResSTRING.srl_header_pulling;
        public static final int fontFamilyDisplay2Material = ResSTRING.abc_font_family_display_2_material;
        public static final int facebookLoginviewLogOutAction = ResSTRING.com_facebook_loginview_log_out_action;
        public static final int gpsPromptContext = ResSTRING.gps_prompt_context;
        public static final int openNow = ResSTRING.open_now;
        public static final int srlHeaderRefreshing = ResSTRING.srl_header_refreshing;
        public static final int fontFamilyDisplay3Material = ResSTRING.abc_font_family_display_3_material;
        public static final int facebookLoginviewLogOutButton = ResSTRING.com_facebook_loginview_log_out_button;
        public static final int gpsPromptTitle = ResSTRING.gps_prompt_title;
        public static final int passwordToggleContentDescription = ResSTRING.password_toggle_content_description;
        public static final int srlHeaderRelease = ResSTRING.srl_header_release;
        public static final int fontFamilyDisplay4Material = ResSTRING.abc_font_family_display_4_material;
        public static final int facebookLoginviewLoggedInAs = ResSTRING.com_facebook_loginview_logged_in_as;
        public static final int hideBottomViewOnScrollBehavior = ResSTRING.hide_bottom_view_on_scroll_behavior;
        public static final int pathPasswordEye = ResSTRING.path_password_eye;
        public static final int srlHeaderSecondary = ResSTRING.srl_header_secondary;
        public static final int fontFamilyHeadlineMaterial = ResSTRING.abc_font_family_headline_material;
        public static final int facebookLoginviewLoggedInUsingFacebook = ResSTRING.com_facebook_loginview_logged_in_using_facebook;
        public static final int interstitialDefaultButtonText = ResSTRING.interstitial_default_button_text;
        public static final int pathPasswordEyeMaskStrikeThrough = ResSTRING.path_password_eye_mask_strike_through;
        public static final int srlHeaderUpdate = ResSTRING.srl_header_update;
        public static final int fontFamilyMenuMaterial = ResSTRING.abc_font_family_menu_material;
        public static final int facebookNetworkError = ResSTRING.com_facebook_network_error;
        public static final int learnMoreTextIncentive = ResSTRING.learn_more_text_incentive;
        public static final int pathPasswordEyeMaskVisible = ResSTRING.path_password_eye_mask_visible;
        public static final int statusBarNotificationInfoOverflow = ResSTRING.status_bar_notification_info_overflow;
        public static final int fontFamilySubheadMaterial = ResSTRING.abc_font_family_subhead_material;
        public static final int facebookRequestCanceled = ResSTRING.com_facebook_request_canceled;
        public static final int loginAgain = ResSTRING.login_again;
        public static final int pathPasswordStrikeThrough = ResSTRING.path_password_strike_through;
        /**
         * The name describes the resource, not the field: this is an ordinary int id and is never
         * a Java null.
         */
        public static final int strNull = ResSTRING.str_null;
        public static final int fontFamilyTitleMaterial = ResSTRING.abc_font_family_title_material;
        public static final int facebookRequestSended = ResSTRING.com_facebook_request_sended;
        public static final int loginCancel = ResSTRING.login_cancel;
        public static final int pauseButtonContentDescription = ResSTRING.pause_button_content_description;
        /**
         * The teemo and ab key aliases come in normal and test pairs, such as abAesKey and
         * abAesKeyTest. Choosing between the two is up to the caller; nothing in this class picks
         * one.
         */
        public static final int teemoAbAesKey = ResSTRING.teemo_ab_aes_key;
        public static final int menuAltShortcutLabel = ResSTRING.abc_menu_alt_shortcut_label;
        public static final int facebookSendButtonText = ResSTRING.com_facebook_send_button_text;
        public static final int loginFail = ResSTRING.login_fail;
        public static final int playButtonContentDescription = ResSTRING.play_button_content_description;
        public static final int teemoAppKey = ResSTRING.teemo_app_key;
        public static final int menuCtrlShortcutLabel = ResSTRING.abc_menu_ctrl_shortcut_label;
        public static final int facebookShareButtonText = ResSTRING.com_facebook_share_button_text;
        public static final int loginFirst = ResSTRING.login_first;
        public static final int pushkitChannel = ResSTRING.pushkit_channel;
        public static final int teemoAppPassword = ResSTRING.teemo_app_password;
        public static final int menuDeleteShortcutLabel = ResSTRING.abc_menu_delete_shortcut_label;
        public static final int facebookSmartDeviceInstructions = ResSTRING.com_facebook_smart_device_instructions;
        public static final int loginSuccess = ResSTRING.login_success;
        /**
         * The s1 to s7 aliases keep the resource names unchanged because those names carry no
         * wording to convert.
         */
        public static final int s1 = ResSTRING.s1;
        public static final int teemoRsaKey = ResSTRING.teemo_rsa_key;
        public static final int menuEnterShortcutLabel = ResSTRING.abc_menu_enter_shortcut_label;
        public static final int facebookSmartDeviceInstructionsOr = ResSTRING.com_facebook_smart_device_instructions_or;
        public static final int logoutSuccess = ResSTRING.logout_success;
        public static final int s2 = ResSTRING.s2;
        public static final int teemoTestAbAesKey = ResSTRING.teemo_test_ab_aes_key;
        public static final int menuFunctionShortcutLabel = ResSTRING.abc_menu_function_shortcut_label;
        public static final int facebookSmartLoginConfirmationCancel = ResSTRING.com_facebook_smart_login_confirmation_cancel;
        public static final int mcv2BackButtonDesc = ResSTRING.mcv2_back_button_desc;
        public static final int s3 = ResSTRING.s3;
        public static final int teemoTestAppKey = ResSTRING.teemo_test_app_key;
        public static final int menuMetaShortcutLabel = ResSTRING.abc_menu_meta_shortcut_label;
        public static final int facebookSmartLoginConfirmationContinueAs = ResSTRING.com_facebook_smart_login_confirmation_continue_as;
        public static final int mcv2CcIsOff = ResSTRING.mcv2_cc_is_off;
        public static final int s4 = ResSTRING.s4;
        public static final int teemoTestAppPassword = ResSTRING.teemo_test_app_password;
        public static final int menuShiftShortcutLabel = ResSTRING.abc_menu_shift_shortcut_label;
        public static final int facebookSmartLoginConfirmationTitle = ResSTRING.com_facebook_smart_login_confirmation_title;
        public static final int mcv2CcIsOn = ResSTRING.mcv2_cc_is_on;
        public static final int s5 = ResSTRING.s5;
        public static final int teemoTestRsaKey = ResSTRING.teemo_test_rsa_key;
        public static final int menuSpaceShortcutLabel = ResSTRING.abc_menu_space_shortcut_label;
        public static final int facebookTooltipDefault = ResSTRING.com_facebook_tooltip_default;
        public static final int mcv2ErrorDialogButton = ResSTRING.mcv2_error_dialog_button;
        public static final int s6 = ResSTRING.s6;
        public static final int vastDetailTextIncentive = ResSTRING.vast_detail_text_incentive;
        /**
         * Resource names that start with MediaControlView_ keep that prefix in the alias, only
         * lower-cased and camel-cased, unlike the abc_ names, whose prefix is dropped.
         */
        public static final int mediaControlViewAdRemainingTime = ResSTRING.MediaControlView_ad_remaining_time;
        public static final int menuSymShortcutLabel = ResSTRING.abc_menu_sym_shortcut_label;
        public static final int comMopubNativeadsSponsoredBy = ResSTRING.com_mopub_nativeads_sponsored_by;
        public static final int mcv2FfwdButtonDesc = ResSTRING.mcv2_ffwd_button_desc;
        public static final int s7 = ResSTRING.s7;
        public static final int vastModelTitleIncentive = ResSTRING.vast_model_title_incentive;
        public static final int mediaControlViewAdSkipWaitTime = ResSTRING.MediaControlView_ad_skip_wait_time;
        public static final int prependShortcutLabel = ResSTRING.abc_prepend_shortcut_label;
        public static final int commonAdLearnMore = ResSTRING.common_ad_learn_more;
        public static final int mcv2FullScreenButtonDesc = ResSTRING.mcv2_full_screen_button_desc;
        public static final int searchMenuTitle = ResSTRING.search_menu_title;
        public static final int vastTimeSecTag = ResSTRING.vast_time_sec_tag;
        public static final int mediaControlViewAdText = ResSTRING.MediaControlView_ad_text;
        public static final int searchHint = ResSTRING.abc_search_hint;
        public static final int commonGooglePlayServicesEnableButton = ResSTRING.common_google_play_services_enable_button;
        public static final int mcv2LaunchButtonDesc = ResSTRING.mcv2_launch_button_desc;
        public static final int shareCancel = ResSTRING.share_cancel;
        public static final int vastWatchTextIncentive = ResSTRING.vast_watch_text_incentive;
        public static final int mediaControlViewAudioTrackNoneText = ResSTRING.MediaControlView_audio_track_none_text;
        public static final int searchviewDescriptionClear = ResSTRING.abc_searchview_description_clear;
        public static final int commonGooglePlayServicesEnableText = ResSTRING.common_google_play_services_enable_text;
        public static final int mcv2MusicArtistUnknownText = ResSTRING.mcv2_music_artist_unknown_text;
        /**
         * The spellings nofound, loadPic, unknow and sended follow the resource names. Renaming
         * the alias alone leaves the ResSTRING reference unchanged.
         */
        public static final int shareErrorAppidNofound = ResSTRING.share_error_appid_nofound;
        public static final int vastWifiTextIncentive = ResSTRING.vast_wifi_text_incentive;
        public static final int mediaControlViewAudioTrackNumberText = ResSTRING.MediaControlView_audio_track_number_text;
        public static final int searchviewDescriptionQuery = ResSTRING.abc_searchview_description_query;
        public static final int commonGooglePlayServicesEnableTitle = ResSTRING.common_google_play_services_enable_title;
        public static final int mcv2MusicTitleUnknownText = ResSTRING.mcv2_music_title_unknown_text;
        public static final int shareErrorConnect = ResSTRING.share_error_connect;
        public static final int videoDesText = ResSTRING.video_des_text;
        public static final int mediaControlViewAudioTrackText = ResSTRING.MediaControlView_audio_track_text;
        public static final int searchviewDescriptionSearch = ResSTRING.abc_searchview_description_search;
        public static final int commonGooglePlayServicesInstallButton = ResSTRING.common_google_play_services_install_button;
        public static final int mcv2NextButtonDesc = ResSTRING.mcv2_next_button_desc;
        public static final int shareErrorConnectServerTimeout = ResSTRING.share_error_connect_server_timeout;
        public static final int videoTitleText = ResSTRING.video_title_text;
        public static final int mediaControlViewCustomPlaybackSpeedText = ResSTRING.MediaControlView_custom_playback_speed_text;
        public static final int searchviewDescriptionSubmit = ResSTRING.abc_searchview_description_submit;
        public static final int commonGooglePlayServicesInstallText = ResSTRING.common_google_play_services_install_text;
        public static final int mcv2NonMusicTitleUnknownText = ResSTRING.mcv2_non_music_title_unknown_text;
        public static final int shareErrorLoadPic = ResSTRING.share_error_loadPic;
        public static final int mediaControlViewPlaybackSpeedNormal = ResSTRING.MediaControlView_playback_speed_normal;
        public static final int searchviewDescriptionVoice = ResSTRING.abc_searchview_description_voice;
        public static final int commonGooglePlayServicesInstallTitle = ResSTRING.common_google_play_services_install_title;
        public static final int mcv2OverflowLeftButtonDesc = ResSTRING.mcv2_overflow_left_button_desc;
        public static final int shareErrorParams = ResSTRING.share_error_params;
        public static final int mediaControlViewPlaybackSpeedText = ResSTRING.MediaControlView_playback_speed_text;
        public static final int shareactionproviderShareWith = ResSTRING.abc_shareactionprovider_share_with;
        public static final int commonGooglePlayServicesNotificationChannelName = ResSTRING.common_google_play_services_notification_channel_name;
        public static final int mcv2OverflowRightButtonDesc = ResSTRING.mcv2_overflow_right_button_desc;
        public static final int shareErrorProperties = ResSTRING.share_error_properties;
        public static final int mediaControlViewSubtitleOffText = ResSTRING.MediaControlView_subtitle_off_text;
        public static final int shareactionproviderShareWithApplication = ResSTRING.abc_shareactionprovider_share_with_application;
        public static final int commonGooglePlayServicesNotificationTicker = ResSTRING.common_google_play_services_notification_ticker;
        public static final int mcv2PauseButtonDesc = ResSTRING.mcv2_pause_button_desc;
        public static final int shareErrorUnknow = ResSTRING.share_error_unknow;
        public static final int mediaControlViewSubtitleTrackNumberAndLangText = ResSTRING.MediaControlView_subtitle_track_number_and_lang_text;
        public static final int toolbarCollapseDescription = ResSTRING.abc_toolbar_collapse_description;
        public static final int commonGooglePlayServicesUnknownIssue = ResSTRING.common_google_play_services_unknown_issue;
        public static final int mcv2PlayButtonDesc = ResSTRING.mcv2_play_button_desc;
        public static final int shareFail = ResSTRING.share_fail;
        public static final int mediaControlViewSubtitleTrackNumberText = ResSTRING.MediaControlView_subtitle_track_number_text;
        public static final int appName = ResSTRING.app_name;
        public static final int commonGooglePlayServicesUnsupportedText = ResSTRING.common_google_play_services_unsupported_text;
        public static final int mcv2PlaybackErrorText = ResSTRING.mcv2_playback_error_text;
        public static final int shareImageurlCanNotEmpty = ResSTRING.share_imageurl_can_not_empty;
        public static final int mediaControlViewTimePlaceholder = ResSTRING.MediaControlView_time_placeholder;
        public static final int appbarScrollingViewBehavior = ResSTRING.appbar_scrolling_view_behavior;
        public static final int commonGooglePlayServicesUpdateButton = ResSTRING.common_google_play_services_update_button;
        public static final int mcv2PreviousButtonDesc = ResSTRING.mcv2_previous_button_desc;
        public static final int shareProcessing = ResSTRING.share_processing;
        public static final int mediaControlViewVideoQualityAutoText = ResSTRING.MediaControlView_video_quality_auto_text;
        public static final int bannerBtnText = ResSTRING.banner_btn_text;
        public static final int commonGooglePlayServicesUpdateText = ResSTRING.common_google_play_services_update_text;
        public static final int mcv2ReplayButtonDesc = ResSTRING.mcv2_replay_button_desc;
        public static final int shareSending = ResSTRING.share_sending;
        /**
         * The upper-case resource name SinglePartExpandableAd only gets a lower-case first letter
         * here.
         */
        public static final int singlePartExpandableAd = ResSTRING.SinglePartExpandableAd;
        public static final int bottomSheetBehavior = ResSTRING.bottom_sheet_behavior;
        public static final int commonGooglePlayServicesUpdateTitle = ResSTRING.common_google_play_services_update_title;
        public static final int mcv2RewindButtonDesc = ResSTRING.mcv2_rewind_button_desc;
        public static final int shareSuccess = ResSTRING.share_success;
        /**
         * The leading double underscore of the __arcore_ names is dropped in the alias; the
         * right-hand side must keep it.
         */
        public static final int arcoreCancel = ResSTRING.__arcore_cancel;
        public static final int brandLearnMoreText = ResSTRING.brand_learn_more_text;
        public static final int commonGooglePlayServicesUpdatingText = ResSTRING.common_google_play_services_updating_text;
        public static final int mcv2SeekBarDesc = ResSTRING.mcv2_seek_bar_desc;
        public static final int shareUninstalledFacebook = ResSTRING.share_uninstalled_facebook;
        public static final int arcoreContinue = ResSTRING.__arcore_continue;
        public static final int brandReplayText = ResSTRING.brand_replay_text;
        public static final int commonGooglePlayServicesWearUpdateText = ResSTRING.common_google_play_services_wear_update_text;
        public static final int mcv2SettingsButtonDesc = ResSTRING.mcv2_settings_button_desc;
        public static final int skipToNextItemButtonContentDescription = ResSTRING.skip_to_next_item_button_content_description;
        public static final int arcoreInstallApp = ResSTRING.__arcore_install_app;
        public static final int brandSkipText = ResSTRING.brand_skip_text;
        public static final int commonOpenOnPhone = ResSTRING.common_open_on_phone;
        public static final int mcv2VideoQualityButtonDesc = ResSTRING.mcv2_video_quality_button_desc;
        public static final int skipToPreviousItemButtonContentDescription = ResSTRING.skip_to_previous_item_button_content_description;
        public static final int arcoreInstallFeature = ResSTRING.__arcore_install_feature;
        /**
         * The misspelling spnosored comes from the resource name; keep both sides in step when
         * renaming.
         */
        public static final int brandSpnosoredSeconds = ResSTRING.brand_spnosored_seconds;
        public static final int commonSigninButtonText = ResSTRING.common_signin_button_text;
        /**
         * This and the other aliases from here to webviewStartDownload drop a leading prefix of
         * the resource name, so the alias alone does not show the full resource name.
         */
        public static final int ciVariantId = ResSTRING.meitu_ci_variant_id;
        public static final int snsAuthorizeNeed = ResSTRING.sns_authorize_need;
        public static final int arcoreInstalling = ResSTRING.__arcore_installing;
        public static final int brandSponsoredIabText = ResSTRING.brand_sponsored_iab_text;
        public static final int commonSigninButtonTextLong = ResSTRING.common_signin_button_text_long;
        public static final int remoteAppId = ResSTRING.meitu_remote_app_id;
        public static final int snsLoadWebPage = ResSTRING.sns_loadWebPage;
        public static final int abAesKey = ResSTRING.ab_aes_key;
        public static final int brandSponsoredText = ResSTRING.brand_sponsored_text;
        public static final int commonTips = ResSTRING.common_tips;
        public static final int webviewChooseFile = ResSTRING.meitu_webview_choose_file;
        public static final int snsLoginFailedCheckNetwork = ResSTRING.sns_loginFailed_checkNetwork;
        public static final int abAesKeyTest = ResSTRING.ab_aes_key_test;
        public static final int cancel = ResSTRING.cancel;
        public static final int confirm = ResSTRING.confirm;
        public static final int webviewDownloadFailed = ResSTRING.meitu_webview_download_failed;
        public static final int snsLoginFailedTryAgain = ResSTRING.sns_loginFailed_tryAgain;
        public static final int abAppKey = ResSTRING.ab_app_key;
        public static final int characterCounterContentDescription = ResSTRING.character_counter_content_description;
        public static final int contentDescriptionDelete = ResSTRING.content_description_delete;
        public static final int webviewPicSaveAt = ResSTRING.meitu_webview_pic_save_at;
        public static final int snsRepeatSameMsgTips = ResSTRING.sns_repeat_same_msg_tips;
        public static final int abAppKeyTest = ResSTRING.ab_app_key_test;
        public static final int characterCounterPattern = ResSTRING.character_counter_pattern;
        public static final int contentDescriptionPause = ResSTRING.content_description_pause;
        public static final int webviewPicSavePop = ResSTRING.meitu_webview_pic_save_pop;
        public static final int snsWaitamoment = ResSTRING.sns_waitamoment;
        public static final int actionBarHomeDescription = ResSTRING.abc_action_bar_home_description;
        public static final int closeButtonDefaultText = ResSTRING.close_button_default_text;
        public static final int defaultNotificationChannelName = ResSTRING.default_notification_channel_name;
        public static final int webviewSaving = ResSTRING.meitu_webview_saving;
        public static final int srlComponentFalsify = ResSTRING.srl_component_falsify;
        public static final int actionBarUpDescription = ResSTRING.abc_action_bar_up_description;
        public static final int closeButtonTypeFace = ResSTRING.close_button_type_face;
        public static final int downNow = ResSTRING.down_now;
        public static final int webviewStartDownload = ResSTRING.meitu_webview_start_download;
        public static final int srlContentEmpty = ResSTRING.srl_content_empty;
    }

    /**
     * Style resource identifiers, kept apart from the strings. Unlike StringIds, this class
     * declares no constructor, so it can still be instantiated, although doing so gives access to
     * nothing extra.
     */
    public static final class StyleIds {
        /**
         * Underscore-separated style names become camel case. For example,
         * Base_TextAppearance_AppCompat_Body1 becomes baseTextAppearanceAppCompatBody1, with the
         * first letter lowered.
         */
        public static final int baseTextAppearanceAppCompatBody1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
        public static final int baseTextAppearanceAppCompatLargeInverse = ResSTYLE.Base_TextAppearance_AppCompat_Large_Inverse;
        public static final int baseThemeAppCompatLight = ResSTYLE.Base_Theme_AppCompat_Light;
        public static final int baseV7WidgetAppCompatAutoCompleteTextView = ResSTYLE.Base_V7_Widget_AppCompat_AutoCompleteTextView;
        public static final int baseWidgetAppCompatSearchViewActionBar = ResSTYLE.Base_Widget_AppCompat_SearchView_ActionBar;
        public static final int messengerButtonBlueLarge = ResSTYLE.MessengerButton_Blue_Large;
        public static final int textAppearanceAppCompatLightSearchResultTitle = ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Title;
        public static final int textAppearanceMaterialComponentsBody1 = ResSTYLE.TextAppearance_MaterialComponents_Body1;
        public static final int themeAppCompatLightDialog = ResSTYLE.Theme_AppCompat_Light_Dialog;
        public static final int widgetAppCompatButtonSmall = ResSTYLE.Widget_AppCompat_Button_Small;
        public static final int widgetAppCompatToolbar = ResSTYLE.Widget_AppCompat_Toolbar;

        public static final int appWallCommonRatingStyleSmall = ResSTYLE.app_wall_common_rating_style_small;
        public static final int baseTextAppearanceAppCompatLightWidgetPopupMenuLarge = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int baseThemeAppCompatLightDarkActionBar = ResSTYLE.Base_Theme_AppCompat_Light_DarkActionBar;
        public static final int baseV7WidgetAppCompatEditText = ResSTYLE.Base_V7_Widget_AppCompat_EditText;
        public static final int baseWidgetAppCompatSeekBar = ResSTYLE.Base_Widget_AppCompat_SeekBar;
        public static final int messengerButtonBlueSmall = ResSTYLE.MessengerButton_Blue_Small;
        public static final int textAppearanceAppCompatLightWidgetPopupMenuLarge = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int textAppearanceMaterialComponentsBody2 = ResSTYLE.TextAppearance_MaterialComponents_Body2;
        public static final int themeAppCompatLightDialogWhenLarge = ResSTYLE.Theme_AppCompat_Light_DialogWhenLarge;
        public static final int widgetAppCompatCompoundButtonCheckBox = ResSTYLE.Widget_AppCompat_CompoundButton_CheckBox;
        public static final int widgetAppCompatToolbarButtonNavigation = ResSTYLE.Widget_AppCompat_Toolbar_Button_Navigation;

        /**
         * Lower-case style names such as com_facebook_activity_theme keep every segment, including
         * the com prefix, unlike the string aliases.
         */
        public static final int comFacebookActivityTheme = ResSTYLE.com_facebook_activity_theme;
        public static final int baseTextAppearanceAppCompatLightWidgetPopupMenuSmall = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int baseThemeAppCompatLightDialog = ResSTYLE.Base_Theme_AppCompat_Light_Dialog;
        public static final int baseV7WidgetAppCompatToolbar = ResSTYLE.Base_V7_Widget_AppCompat_Toolbar;
        public static final int baseWidgetAppCompatSeekBarDiscrete = ResSTYLE.Base_Widget_AppCompat_SeekBar_Discrete;
        public static final int messengerButtonWhite = ResSTYLE.MessengerButton_White;
        public static final int textAppearanceAppCompatLightWidgetPopupMenuSmall = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int textAppearanceMaterialComponentsButton = ResSTYLE.TextAppearance_MaterialComponents_Button;
        public static final int themeAppCompatLightDialogAlert = ResSTYLE.Theme_AppCompat_Light_Dialog_Alert;
        public static final int widgetAppCompatCompoundButtonRadioButton = ResSTYLE.Widget_AppCompat_CompoundButton_RadioButton;
        public static final int widgetCompatNotificationActionContainer = ResSTYLE.Widget_Compat_NotificationActionContainer;
        public static final int comFacebookAuthDialog = ResSTYLE.com_facebook_auth_dialog;
    }
}
