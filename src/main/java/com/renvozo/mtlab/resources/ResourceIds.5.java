package com.renvozo.mtlab.resources;
import com.res.provider.ResDRAWABLE;

/**
 * Holds only constants in a nested class and has no instance state, so callers read its values
 * statically. It is final so no subclass can add to or shadow these groupings.
 */
public final class ResourceIds {

    /**
     * Drawable resource ids.
     */
    public static final class Drawables {
        /**
         * The private constructor keeps this holder of static values from being instantiated from
         * outside the enclosing class.
         */
        private Drawables() {
        }

        /**
         * Each value is whatever `ResDRAWABLE` holds for the same entry, and nothing here checks
         * it or changes it. If a `ResDRAWABLE` field is a compile-time constant, Java copies its
         * value into every class that reads the field below. Such callers keep the old number
         * until they are recompiled. If the field is not a constant, the value is read once, when
         * this nested class is initialized. The fields are not grouped by name or by value, so
         * their order here carries no meaning. Adding a new field at any position is fine as long
         * as its name stays unique within `Drawables`.
         */
        public static final int abcIcMenuOverflowMaterial = ResDRAWABLE.abc_ic_menu_overflow_material;
        public static final int abcTextfieldActivatedMtrlAlpha = ResDRAWABLE.abc_textfield_activated_mtrl_alpha;
        public static final int comFacebookFaviconBlue = ResDRAWABLE.com_facebook_favicon_blue;
        public static final int icMtrlChipCloseCircle = ResDRAWABLE.ic_mtrl_chip_close_circle;
        public static final int notificationBgLow = ResDRAWABLE.notification_bg_low;
        public static final int abcIcMenuPasteMtrlAmAlpha = ResDRAWABLE.abc_ic_menu_paste_mtrl_am_alpha;
        public static final int abcTextfieldDefaultMtrlAlpha = ResDRAWABLE.abc_textfield_default_mtrl_alpha;
        public static final int comFacebookProfilePictureBlankPortrait = ResDRAWABLE.com_facebook_profile_picture_blank_portrait;
        public static final int iconCommomDefaultBg = ResDRAWABLE.icon_commom_default_bg;
        public static final int notificationBgLowNormal = ResDRAWABLE.notification_bg_low_normal;
        public static final int abcIcMenuSelectallMtrlAlpha = ResDRAWABLE.abc_ic_menu_selectall_mtrl_alpha;
        public static final int abcTextfieldSearchActivatedMtrlAlpha = ResDRAWABLE.abc_textfield_search_activated_mtrl_alpha;
        public static final int comFacebookProfilePictureBlankSquare = ResDRAWABLE.com_facebook_profile_picture_blank_square;
        public static final int imageDefaultIcon = ResDRAWABLE.image_default_icon;
        public static final int notificationBgLowPressed = ResDRAWABLE.notification_bg_low_pressed;
        public static final int abcIcMenuShareMtrlAlpha = ResDRAWABLE.abc_ic_menu_share_mtrl_alpha;
        public static final int abcTextfieldSearchDefaultMtrlAlpha = ResDRAWABLE.abc_textfield_search_default_mtrl_alpha;
        public static final int comFacebookSendButtonIcon = ResDRAWABLE.com_facebook_send_button_icon;
        public static final int ivCloseIcon = ResDRAWABLE.iv_close_icon;
        public static final int notificationBgNormal = ResDRAWABLE.notification_bg_normal;
        public static final int abcIcSearchApiMaterial = ResDRAWABLE.abc_ic_search_api_material;
        public static final int abcTextfieldSearchMaterial = ResDRAWABLE.abc_textfield_search_material;
        public static final int comFacebookTooltipBlackBackground = ResDRAWABLE.com_facebook_tooltip_black_background;
        public static final int libSnsBgDialogCommon = ResDRAWABLE.lib_sns_bg_dialog_common;
        public static final int notificationBgNormalPressed = ResDRAWABLE.notification_bg_normal_pressed;
        public static final int abcIcStarBlack16dp = ResDRAWABLE.abc_ic_star_black_16dp;
        public static final int abcVectorTest = ResDRAWABLE.abc_vector_test;
        public static final int comFacebookTooltipBlackBottomnub = ResDRAWABLE.com_facebook_tooltip_black_bottomnub;
        public static final int libSnsProgressRotate = ResDRAWABLE.lib_sns_progress_rotate;
        public static final int notificationIconBackground = ResDRAWABLE.notification_icon_background;
        public static final int abcIcStarBlack36dp = ResDRAWABLE.abc_ic_star_black_36dp;
        public static final int adBrowerCloseNormal = ResDRAWABLE.ad_brower_close_normal;
        public static final int comFacebookTooltipBlackTopnub = ResDRAWABLE.com_facebook_tooltip_black_topnub;
        public static final int libSnsProgressbar4 = ResDRAWABLE.lib_sns_progressbar4;
        public static final int notificationTemplateIconBg = ResDRAWABLE.notification_template_icon_bg;
        public static final int abcIcStarBlack48dp = ResDRAWABLE.abc_ic_star_black_48dp;
        public static final int adBrowerClosePressed = ResDRAWABLE.ad_brower_close_pressed;
        public static final int comFacebookTooltipBlackXout = ResDRAWABLE.com_facebook_tooltip_black_xout;
        public static final int loadMoreArrowIcon = ResDRAWABLE.load_more_arrow_icon;
        public static final int notificationTemplateIconLowBg = ResDRAWABLE.notification_template_icon_low_bg;
        public static final int abcIcStarHalfBlack16dp = ResDRAWABLE.abc_ic_star_half_black_16dp;
        public static final int adBrowerCloseSel = ResDRAWABLE.ad_brower_close_sel;
        public static final int comFacebookTooltipBlueBackground = ResDRAWABLE.com_facebook_tooltip_blue_background;
        public static final int mainMenuBtnNormal = ResDRAWABLE.main_menu_btn_normal;
        public static final int notificationTileBg = ResDRAWABLE.notification_tile_bg;
        public static final int abcIcStarHalfBlack36dp = ResDRAWABLE.abc_ic_star_half_black_36dp;
        public static final int adBtnBg = ResDRAWABLE.ad_btn_bg;
        public static final int comFacebookTooltipBlueBottomnub = ResDRAWABLE.com_facebook_tooltip_blue_bottomnub;
        public static final int mainMenuBtnPress = ResDRAWABLE.main_menu_btn_press;
        public static final int notifyPanelNotificationIconBg = ResDRAWABLE.notify_panel_notification_icon_bg;
        public static final int abcIcStarHalfBlack48dp = ResDRAWABLE.abc_ic_star_half_black_48dp;
        public static final int adBtnNormal = ResDRAWABLE.ad_btn_normal;
        public static final int comFacebookTooltipBlueTopnub = ResDRAWABLE.com_facebook_tooltip_blue_topnub;
        public static final int media2WidgetCustomProgress = ResDRAWABLE.media2_widget_custom_progress;
        /**
         * The short names `pause`, `play` and `del` stay as they are because they follow the
         * source entry names one-to-one. Renaming one here without renaming the source entry would
         * break that one-to-one naming that lets a field be traced back to its `ResDRAWABLE`
         * entry.
         */
        public static final int pause = ResDRAWABLE.pause;
        public static final int abcIcVoiceSearchApiMaterial = ResDRAWABLE.abc_ic_voice_search_api_material;
        public static final int adBtnPressed = ResDRAWABLE.ad_btn_pressed;
        public static final int comFacebookTooltipBlueXout = ResDRAWABLE.com_facebook_tooltip_blue_xout;
        public static final int media2WidgetCustomProgressThumb = ResDRAWABLE.media2_widget_custom_progress_thumb;
        public static final int pickLoadingCircle = ResDRAWABLE.pick_loading_circle;
        public static final int abcItemBackgroundHoloDark = ResDRAWABLE.abc_item_background_holo_dark;
        public static final int albumAdChoiceIcon = ResDRAWABLE.album_ad_choice_icon;
        public static final int commonAdDefaultIcon = ResDRAWABLE.common_ad_default_icon;
        public static final int media2WidgetIcAudiotrack = ResDRAWABLE.media2_widget_ic_audiotrack;
        public static final int play = ResDRAWABLE.play;
        public static final int abcItemBackgroundHoloLight = ResDRAWABLE.abc_item_background_holo_light;
        public static final int appWallRatingBarSelectorSmall = ResDRAWABLE.app_wall_rating_bar_selector_small;
        public static final int commonFullOpenOnPhone = ResDRAWABLE.common_full_open_on_phone;
        public static final int media2WidgetIcCheck = ResDRAWABLE.media2_widget_ic_check;
        public static final int ratingBtnHightlightNormal = ResDRAWABLE.rating_btn_hightlight_normal;
        public static final int abcListDividerMaterial = ResDRAWABLE.abc_list_divider_material;
        public static final int appWallRatingFullStar = ResDRAWABLE.app_wall_rating_full_star;
        public static final int commonGoogleSigninBtnIconDark = ResDRAWABLE.common_google_signin_btn_icon_dark;
        public static final int media2WidgetIcChevronLeft = ResDRAWABLE.media2_widget_ic_chevron_left;
        public static final int ratingBtnHightlightPress = ResDRAWABLE.rating_btn_hightlight_press;
        public static final int abcListDividerMtrlAlpha = ResDRAWABLE.abc_list_divider_mtrl_alpha;
        public static final int appWallRatingFullStarSmall = ResDRAWABLE.app_wall_rating_full_star_small;
        public static final int commonGoogleSigninBtnIconDarkFocused = ResDRAWABLE.common_google_signin_btn_icon_dark_focused;
        public static final int media2WidgetIcChevronRight = ResDRAWABLE.media2_widget_ic_chevron_right;
        public static final int sdkBtnCalltoactionBg = ResDRAWABLE.sdk_btn_calltoaction_bg;
        public static final int abcListFocusedHolo = ResDRAWABLE.abc_list_focused_holo;
        public static final int appWallRatingHalfStar = ResDRAWABLE.app_wall_rating_half_star;
        public static final int commonGoogleSigninBtnIconDarkNormal = ResDRAWABLE.common_google_signin_btn_icon_dark_normal;
        public static final int media2WidgetIcDefaultAlbumImage = ResDRAWABLE.media2_widget_ic_default_album_image;
        public static final int sdkBtnCalltoactionBgRect = ResDRAWABLE.sdk_btn_calltoaction_bg_rect;
        public static final int abcListLongpressedHolo = ResDRAWABLE.abc_list_longpressed_holo;
        public static final int appWallRatingHalfStarSmall = ResDRAWABLE.app_wall_rating_half_star_small;
        public static final int commonGoogleSigninBtnIconDarkNormalBackground = ResDRAWABLE.common_google_signin_btn_icon_dark_normal_background;
        public static final int media2WidgetIcForward30 = ResDRAWABLE.media2_widget_ic_forward_30;
        public static final int sdkInterstitalBodyBg = ResDRAWABLE.sdk_interstital_body_bg;
        public static final int abcListPressedHoloDark = ResDRAWABLE.abc_list_pressed_holo_dark;
        public static final int appWallRatingNoneStar = ResDRAWABLE.app_wall_rating_none_star;
        public static final int commonGoogleSigninBtnIconDisabled = ResDRAWABLE.common_google_signin_btn_icon_disabled;
        public static final int media2WidgetIcFullscreen = ResDRAWABLE.media2_widget_ic_fullscreen;
        public static final int sdkLoadingPbar = ResDRAWABLE.sdk_loading_pbar;
        public static final int abcListPressedHoloLight = ResDRAWABLE.abc_list_pressed_holo_light;
        public static final int appWallRatingNoneStarSmall = ResDRAWABLE.app_wall_rating_none_star_small;
        public static final int commonGoogleSigninBtnIconLight = ResDRAWABLE.common_google_signin_btn_icon_light;
        public static final int media2WidgetIcFullscreenExit = ResDRAWABLE.media2_widget_ic_fullscreen_exit;
        public static final int sdkMarketTopGp = ResDRAWABLE.sdk_market_top_gp;
        public static final int abcListSelectorBackgroundTransitionHoloDark = ResDRAWABLE.abc_list_selector_background_transition_holo_dark;
        public static final int avdHidePassword = ResDRAWABLE.avd_hide_password;
        public static final int commonGoogleSigninBtnIconLightFocused = ResDRAWABLE.common_google_signin_btn_icon_light_focused;
        public static final int media2WidgetIcLaunch = ResDRAWABLE.media2_widget_ic_launch;
        public static final int sdkVastCloseIncentive = ResDRAWABLE.sdk_vast_close_incentive;
        public static final int abcListSelectorBackgroundTransitionHoloLight = ResDRAWABLE.abc_list_selector_background_transition_holo_light;
        public static final int avdShowPassword = ResDRAWABLE.avd_show_password;
        public static final int commonGoogleSigninBtnIconLightNormal = ResDRAWABLE.common_google_signin_btn_icon_light_normal;
        public static final int media2WidgetIcPauseCircleFilled = ResDRAWABLE.media2_widget_ic_pause_circle_filled;
        public static final int sdkVastDownloadBgIncentive = ResDRAWABLE.sdk_vast_download_bg_incentive;
        public static final int abcListSelectorDisabledHoloDark = ResDRAWABLE.abc_list_selector_disabled_holo_dark;
        public static final int brandReplay = ResDRAWABLE.brand_replay;
        public static final int commonGoogleSigninBtnIconLightNormalBackground = ResDRAWABLE.common_google_signin_btn_icon_light_normal_background;
        public static final int media2WidgetIcPlayCircleFilled = ResDRAWABLE.media2_widget_ic_play_circle_filled;
        public static final int shapeDialogCommonBg = ResDRAWABLE.shape_dialog_common_bg;
        public static final int abcListSelectorDisabledHoloLight = ResDRAWABLE.abc_list_selector_disabled_holo_light;
        public static final int brandVcButtonBg = ResDRAWABLE.brand_vc_button_bg;
        public static final int commonGoogleSigninBtnTextDark = ResDRAWABLE.common_google_signin_btn_text_dark;
        public static final int media2WidgetIcReplayCircleFilled = ResDRAWABLE.media2_widget_ic_replay_circle_filled;
        public static final int shapeDialogCommonBtn = ResDRAWABLE.shape_dialog_common_btn;
        public static final int abcListSelectorHoloDark = ResDRAWABLE.abc_list_selector_holo_dark;
        public static final int brandVcProgressBar = ResDRAWABLE.brand_vc_progress_bar;
        public static final int commonGoogleSigninBtnTextDarkFocused = ResDRAWABLE.common_google_signin_btn_text_dark_focused;
        public static final int media2WidgetIcRewind10 = ResDRAWABLE.media2_widget_ic_rewind_10;
        public static final int shapePageProgressbar = ResDRAWABLE.shape_page_progressbar;
        public static final int abcListSelectorHoloLight = ResDRAWABLE.abc_list_selector_holo_light;
        public static final int brandVolumeOff = ResDRAWABLE.brand_volume_off;
        public static final int commonGoogleSigninBtnTextDarkNormal = ResDRAWABLE.common_google_signin_btn_text_dark_normal;
        public static final int media2WidgetIcSettings = ResDRAWABLE.media2_widget_ic_settings;
        /**
         * `spotxwebviewprogress` and `btnstyle` have no underscores in their source names. So they
         * remain single lowercase words instead of being split into camel-case parts.
         */
        public static final int spotxwebviewprogress = ResDRAWABLE.spotxwebviewprogress;
        public static final int abcAbSharePackMtrlAlpha = ResDRAWABLE.abc_ab_share_pack_mtrl_alpha;
        public static final int abcMenuHardkeyPanelMtrlMult = ResDRAWABLE.abc_menu_hardkey_panel_mtrl_mult;
        public static final int brandVolumeOn = ResDRAWABLE.brand_volume_on;
        public static final int commonGoogleSigninBtnTextDarkNormalBackground = ResDRAWABLE.common_google_signin_btn_text_dark_normal_background;
        public static final int media2WidgetIcSkipNext = ResDRAWABLE.media2_widget_ic_skip_next;
        public static final int titleBtnBg = ResDRAWABLE.title_btn_bg;
        public static final int abcActionBarItemBackgroundMaterial = ResDRAWABLE.abc_action_bar_item_background_material;
        public static final int abcPopupBackgroundMtrlMult = ResDRAWABLE.abc_popup_background_mtrl_mult;
        public static final int brandWatchButtonBg = ResDRAWABLE.brand_watch_button_bg;
        public static final int commonGoogleSigninBtnTextDisabled = ResDRAWABLE.common_google_signin_btn_text_disabled;
        public static final int media2WidgetIcSkipPrevious = ResDRAWABLE.media2_widget_ic_skip_previous;
        public static final int titleLeftBtnPressedBg = ResDRAWABLE.title_left_btn_pressed_bg;
        public static final int abcBtnBorderlessMaterial = ResDRAWABLE.abc_btn_borderless_material;
        public static final int abcRatingbarIndicatorMaterial = ResDRAWABLE.abc_ratingbar_indicator_material;
        public static final int broswerCloseIcon = ResDRAWABLE.broswer_close_icon;
        public static final int commonGoogleSigninBtnTextLight = ResDRAWABLE.common_google_signin_btn_text_light;
        public static final int media2WidgetIcSpeed = ResDRAWABLE.media2_widget_ic_speed;
        public static final int tooltipFrameDark = ResDRAWABLE.tooltip_frame_dark;
        public static final int abcBtnCheckMaterial = ResDRAWABLE.abc_btn_check_material;
        public static final int abcRatingbarMaterial = ResDRAWABLE.abc_ratingbar_material;
        public static final int browserBackground = ResDRAWABLE.browser_background;
        public static final int commonGoogleSigninBtnTextLightFocused = ResDRAWABLE.common_google_signin_btn_text_light_focused;
        public static final int media2WidgetIcSubtitleOff = ResDRAWABLE.media2_widget_ic_subtitle_off;
        public static final int tooltipFrameLight = ResDRAWABLE.tooltip_frame_light;
        public static final int abcBtnCheckToOnMtrl000 = ResDRAWABLE.abc_btn_check_to_on_mtrl_000;
        public static final int abcRatingbarSmallMaterial = ResDRAWABLE.abc_ratingbar_small_material;
        public static final int browserClose = ResDRAWABLE.browser_close;
        public static final int commonGoogleSigninBtnTextLightNormal = ResDRAWABLE.common_google_signin_btn_text_light_normal;
        public static final int media2WidgetIcSubtitleOn = ResDRAWABLE.media2_widget_ic_subtitle_on;
        public static final int transparentBg = ResDRAWABLE.transparent_bg;
        public static final int abcBtnCheckToOnMtrl015 = ResDRAWABLE.abc_btn_check_to_on_mtrl_015;
        public static final int abcScrubberControlOffMtrlAlpha = ResDRAWABLE.abc_scrubber_control_off_mtrl_alpha;
        public static final int browserLeftArrow = ResDRAWABLE.browser_left_arrow;
        public static final int commonGoogleSigninBtnTextLightNormalBackground = ResDRAWABLE.common_google_signin_btn_text_light_normal_background;
        public static final int media2WidgetTitleBarGradient = ResDRAWABLE.media2_widget_title_bar_gradient;
        public static final int vastFullviewCloseIncentive = ResDRAWABLE.vast_fullview_close_incentive;
        public static final int abcBtnColoredMaterial = ResDRAWABLE.abc_btn_colored_material;
        public static final int abcScrubberControlToPressedMtrl000 = ResDRAWABLE.abc_scrubber_control_to_pressed_mtrl_000;
        public static final int browserRefresh = ResDRAWABLE.browser_refresh;
        public static final int commonRatingBarSelector = ResDRAWABLE.common_rating_bar_selector;
        public static final int mediaSessionServiceNotificationIcMusicNote = ResDRAWABLE.media_session_service_notification_ic_music_note;
        public static final int vastProgressStyle = ResDRAWABLE.vast_progress_style;
        public static final int abcBtnDefaultMtrlShape = ResDRAWABLE.abc_btn_default_mtrl_shape;
        public static final int abcScrubberControlToPressedMtrl005 = ResDRAWABLE.abc_scrubber_control_to_pressed_mtrl_005;
        public static final int browserRightArrow = ResDRAWABLE.browser_right_arrow;
        public static final int commonRatingFullStar = ResDRAWABLE.common_rating_full_star;
        public static final int mediaSessionServiceNotificationIcPause = ResDRAWABLE.media_session_service_notification_ic_pause;
        public static final int vastVolumeOffIncentive = ResDRAWABLE.vast_volume_off_incentive;
        public static final int abcBtnRadioMaterial = ResDRAWABLE.abc_btn_radio_material;
        public static final int abcScrubberPrimaryMtrlAlpha = ResDRAWABLE.abc_scrubber_primary_mtrl_alpha;
        public static final int browserUnleftArrow = ResDRAWABLE.browser_unleft_arrow;
        public static final int commonRatingHalfStar = ResDRAWABLE.common_rating_half_star;
        public static final int mediaSessionServiceNotificationIcPlay = ResDRAWABLE.media_session_service_notification_ic_play;
        public static final int vastVolumeOnIncentive = ResDRAWABLE.vast_volume_on_incentive;
        public static final int abcBtnRadioToOnMtrl000 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_000;
        public static final int abcScrubberTrackMtrlAlpha = ResDRAWABLE.abc_scrubber_track_mtrl_alpha;
        public static final int browserUnrightArrow = ResDRAWABLE.browser_unright_arrow;
        public static final int commonRatingNoneStar = ResDRAWABLE.common_rating_none_star;
        public static final int mediaSessionServiceNotificationIcSkipToNext = ResDRAWABLE.media_session_service_notification_ic_skip_to_next;
        public static final int vastWatchagainIncentive = ResDRAWABLE.vast_watchagain_incentive;
        public static final int abcBtnRadioToOnMtrl015 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_015;
        public static final int abcSeekbarThumbMaterial = ResDRAWABLE.abc_seekbar_thumb_material;
        public static final int btnCountDownStyle = ResDRAWABLE.btn_count_down_style;
        public static final int del = ResDRAWABLE.del;
        public static final int mediaSessionServiceNotificationIcSkipToPrevious = ResDRAWABLE.media_session_service_notification_ic_skip_to_previous;
        public static final int videoCtaSelector = ResDRAWABLE.video_cta_selector;
        /**
         * The two switch entries differ only in their trailing digit group, 00001 and 00012. Their
         * field names must keep the full digit strings so they stay distinct from each other.
         */
        public static final int abcBtnSwitchToOnMtrl00001 = ResDRAWABLE.abc_btn_switch_to_on_mtrl_00001;
        public static final int abcSeekbarTickMarkMaterial = ResDRAWABLE.abc_seekbar_tick_mark_material;
        public static final int btnstyle = ResDRAWABLE.btnstyle;
        public static final int designBottomNavigationItemBackground = ResDRAWABLE.design_bottom_navigation_item_background;
        public static final int messengerBubbleLargeBlue = ResDRAWABLE.messenger_bubble_large_blue;
        public static final int webProgressBarStyle = ResDRAWABLE.web_progress_bar_style;
        public static final int abcBtnSwitchToOnMtrl00012 = ResDRAWABLE.abc_btn_switch_to_on_mtrl_00012;
        public static final int abcSeekbarTrackMaterial = ResDRAWABLE.abc_seekbar_track_material;
        public static final int cleanTitleBackgroundImg = ResDRAWABLE.clean_title_background_img;
        public static final int designFabBackground = ResDRAWABLE.design_fab_background;
        public static final int messengerBubbleLargeWhite = ResDRAWABLE.messenger_bubble_large_white;
        public static final int abcCabBackgroundInternalBg = ResDRAWABLE.abc_cab_background_internal_bg;
        public static final int abcSpinnerMtrlAmAlpha = ResDRAWABLE.abc_spinner_mtrl_am_alpha;
        public static final int closeButtonNormal = ResDRAWABLE.close_button_normal;
        public static final int designIcVisibility = ResDRAWABLE.design_ic_visibility;
        public static final int messengerBubbleSmallBlue = ResDRAWABLE.messenger_bubble_small_blue;
        public static final int abcCabBackgroundTopMaterial = ResDRAWABLE.abc_cab_background_top_material;
        public static final int abcSpinnerTextfieldBackgroundMaterial = ResDRAWABLE.abc_spinner_textfield_background_material;
        public static final int closeButtonPressed = ResDRAWABLE.close_button_pressed;
        public static final int designIcVisibilityOff = ResDRAWABLE.design_ic_visibility_off;
        public static final int messengerBubbleSmallWhite = ResDRAWABLE.messenger_bubble_small_white;
        public static final int abcCabBackgroundTopMtrlAlpha = ResDRAWABLE.abc_cab_background_top_mtrl_alpha;
        public static final int abcSwitchThumbMaterial = ResDRAWABLE.abc_switch_thumb_material;
        public static final int comFacebookAuthDialogBackground = ResDRAWABLE.com_facebook_auth_dialog_background;
        public static final int designPasswordEye = ResDRAWABLE.design_password_eye;
        public static final int messengerButtonBlueBgRound = ResDRAWABLE.messenger_button_blue_bg_round;
        public static final int abcControlBackgroundMaterial = ResDRAWABLE.abc_control_background_material;
        public static final int abcSwitchTrackMtrlAlpha = ResDRAWABLE.abc_switch_track_mtrl_alpha;
        public static final int comFacebookAuthDialogCancelBackground = ResDRAWABLE.com_facebook_auth_dialog_cancel_background;
        public static final int designSnackbarBackground = ResDRAWABLE.design_snackbar_background;
        public static final int messengerButtonBlueBgSelector = ResDRAWABLE.messenger_button_blue_bg_selector;
        public static final int abcDialogMaterialBackground = ResDRAWABLE.abc_dialog_material_background;
        public static final int abcTabIndicatorMaterial = ResDRAWABLE.abc_tab_indicator_material;
        public static final int comFacebookAuthDialogHeaderBackground = ResDRAWABLE.com_facebook_auth_dialog_header_background;
        public static final int facebookAdCtaBtnBg = ResDRAWABLE.facebook_ad_cta_btn_bg;
        public static final int messengerButtonSendRoundShadow = ResDRAWABLE.messenger_button_send_round_shadow;
        public static final int abcEditTextMaterial = ResDRAWABLE.abc_edit_text_material;
        public static final int abcTabIndicatorMtrlAlpha = ResDRAWABLE.abc_tab_indicator_mtrl_alpha;
        public static final int comFacebookButtonBackground = ResDRAWABLE.com_facebook_button_background;
        /**
         * The trailing `18` in these names comes from the source entry name and is kept as-is in
         * the field name.
         */
        public static final int googlegDisabledColor18 = ResDRAWABLE.googleg_disabled_color_18;
        public static final int messengerButtonWhiteBgRound = ResDRAWABLE.messenger_button_white_bg_round;
        public static final int abcIcAbBackMaterial = ResDRAWABLE.abc_ic_ab_back_material;
        public static final int abcTextCursorMaterial = ResDRAWABLE.abc_text_cursor_material;
        public static final int comFacebookButtonIcon = ResDRAWABLE.com_facebook_button_icon;
        public static final int googlegStandardColor18 = ResDRAWABLE.googleg_standard_color_18;
        public static final int messengerButtonWhiteBgSelector = ResDRAWABLE.messenger_button_white_bg_selector;
        public static final int abcIcArrowDropRightBlack24dp = ResDRAWABLE.abc_ic_arrow_drop_right_black_24dp;
        public static final int abcTextSelectHandleLeftMtrlDark = ResDRAWABLE.abc_text_select_handle_left_mtrl_dark;
        public static final int comFacebookButtonLikeBackground = ResDRAWABLE.com_facebook_button_like_background;
        public static final int iabCloseIcon = ResDRAWABLE.iab_close_icon;
        public static final int mtrlSnackbarBackground = ResDRAWABLE.mtrl_snackbar_background;
        public static final int abcIcClearMaterial = ResDRAWABLE.abc_ic_clear_material;
        public static final int abcTextSelectHandleLeftMtrlLight = ResDRAWABLE.abc_text_select_handle_left_mtrl_light;
        public static final int comFacebookButtonLikeIconSelected = ResDRAWABLE.com_facebook_button_like_icon_selected;
        public static final int icChinaAd = ResDRAWABLE.ic_china_ad;
        public static final int mtrlTabsDefaultIndicator = ResDRAWABLE.mtrl_tabs_default_indicator;
        public static final int abcIcCommitSearchApiMtrlAlpha = ResDRAWABLE.abc_ic_commit_search_api_mtrl_alpha;
        public static final int abcTextSelectHandleMiddleMtrlDark = ResDRAWABLE.abc_text_select_handle_middle_mtrl_dark;
        public static final int comFacebookButtonSendBackground = ResDRAWABLE.com_facebook_button_send_background;
        public static final int icMopubCloseButton = ResDRAWABLE.ic_mopub_close_button;
        public static final int navigationEmptyIcon = ResDRAWABLE.navigation_empty_icon;
        public static final int abcIcGoSearchApiMaterial = ResDRAWABLE.abc_ic_go_search_api_material;
        public static final int abcTextSelectHandleMiddleMtrlLight = ResDRAWABLE.abc_text_select_handle_middle_mtrl_light;
        public static final int comFacebookButtonSendIconBlue = ResDRAWABLE.com_facebook_button_send_icon_blue;
        public static final int icMopubSkipButton = ResDRAWABLE.ic_mopub_skip_button;
        public static final int ncIconNetworkError = ResDRAWABLE.nc_icon_network_error;
        public static final int abcIcMenuCopyMtrlAmAlpha = ResDRAWABLE.abc_ic_menu_copy_mtrl_am_alpha;
        public static final int abcTextSelectHandleRightMtrlDark = ResDRAWABLE.abc_text_select_handle_right_mtrl_dark;
        public static final int comFacebookButtonSendIconWhite = ResDRAWABLE.com_facebook_button_send_icon_white;
        public static final int icMtrlChipCheckedBlack = ResDRAWABLE.ic_mtrl_chip_checked_black;
        public static final int notificationActionBackground = ResDRAWABLE.notification_action_background;
        public static final int abcIcMenuCutMtrlAlpha = ResDRAWABLE.abc_ic_menu_cut_mtrl_alpha;
        public static final int abcTextSelectHandleRightMtrlLight = ResDRAWABLE.abc_text_select_handle_right_mtrl_light;
        public static final int comFacebookClose = ResDRAWABLE.com_facebook_close;
        public static final int icMtrlChipCheckedCircle = ResDRAWABLE.ic_mtrl_chip_checked_circle;
        /**
         * Any new drawable entry must first exist in `ResDRAWABLE`; otherwise this line fails to
         * compile. Removing an entry there likewise breaks compilation here until the matching
         * field is removed as well.
         */
        public static final int notificationBg = ResDRAWABLE.notification_bg;
    }

}
