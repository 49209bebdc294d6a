package app.ids;
import com.res.provider.ResID;
import com.res.provider.ResINTEGER;
import com.res.provider.ResINTERPOLATOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResMIPMAP;
import com.res.provider.ResRAW;

/**
 * Resource id constants, grouped by resource type and resolved through the resource provider classes.
 */
public final class ResourceIds {

    /**
     * Ids of views and items inside layouts. Each field copies the value of the ResID field with
     * the matching snake_case name, so a rename on either side has to keep that pairing.
     */
    public static final class IdRefs {
        /**
         * fixedFront reads ResID.FixedFront, which starts with a capital letter, unlike the other
         * source names.
         */
        public static final int fixedFront = ResID.FixedFront, navigationHeaderContainer = ResID.navigation_header_container, rightSide = ResID.right_side, srlClassicsUpdate = ResID.srl_classics_update, tvDownloadNum = ResID.tv_download_num, accessibilityCustomAction18 = ResID.accessibility_custom_action_18, appDownloadInfo = ResID.app_download_info, closeLayout = ResID.close_layout, fitY = ResID.fitY, labeled = ResID.labeled, neverDisplay = ResID.never_display;
        public static final int rlAdvertWeb = ResID.rl_advert_web, standard = ResID.standard, tvHwbusinessAdContent = ResID.tv_hwbusiness_ad_content, accessibilityCustomAction19 = ResID.accessibility_custom_action_19, artist = ResID.artist, comFacebookBodyFrame = ResID.com_facebook_body_frame, fixed = ResID.fixed, large = ResID.large, next = ResID.next, rlCancel = ResID.rl_cancel, start = ResID.start;
        public static final int tvHwbusinessAdNext = ResID.tv_hwbusiness_ad_next, accessibilityCustomAction2 = ResID.accessibility_custom_action_2, async = ResID.async, comFacebookButtonXout = ResID.com_facebook_button_xout, flValnoVia = ResID.fl_ip_store, largeLabel = ResID.largeLabel, none = ResID.none, rlHwbusinessAdBottomContainer = ResID.rl_hwbusiness_ad_bottom_container, statusBarLatestEventContent = ResID.status_bar_latest_event_content;
        public static final int tvHwbusinessAdTitle = ResID.tv_hwbusiness_ad_title, accessibilityCustomAction20 = ResID.accessibility_custom_action_20, auto = ResID.auto, comFacebookDeviceAuthInstructions = ResID.com_facebook_device_auth_instructions, flValnoViaError = ResID.fl_ip_store_error, largeIconUri = ResID.large_icon_uri, normal = ResID.normal, rlHwbusinessAdContainer = ResID.rl_hwbusiness_ad_container, stretch = ResID.stretch;
        public static final int tvHwbusinessAdVideo = ResID.tv_hwbusiness_ad_video, accessibilityCustomAction21 = ResID.accessibility_custom_action_21, automatic = ResID.automatic, comFacebookFragmentContainer = ResID.com_facebook_fragment_container, forever = ResID.forever, layout = ResID.layout, notificationBackground = ResID.notification_background, rlHwbusinessAdNext = ResID.rl_hwbusiness_ad_next, subText = ResID.sub_text, tvTitle = ResID.tv_title;
        public static final int accessibilityCustomAction22 = ResID.accessibility_custom_action_22, basicControls = ResID.basic_controls, comFacebookLoginFragmentProgressBar = ResID.com_facebook_login_fragment_progress_bar, fragmentContainerViewTag = ResID.fragment_container_view_tag, left = ResID.left, notificationMainColumn = ResID.notification_main_column, rlParent = ResID.rl_parent, submenuarrow = ResID.submenuarrow, tvTitleLayout = ResID.tv_title_layout;
        /**
         * The private constructor stops this holder from being instantiated; it only carries
         * static fields.
         */
        private IdRefs() {}
    }
    /**
     * Integer resource ids read from ResINTEGER. These fields hold resource ids, not the integer
     * values themselves, so a value still has to be looked up through the resource system.
     */
    public static final class IntegerRefs {
        /**
         * The ab/et version ids come in normal and test pairs, here and in the teemo group below.
         * Changing only one id of a pair leaves its partner pointing at the old resource.
         */
        public static final int abAesVersion = ResINTEGER.ab_aes_version, abAesVersionTest = ResINTEGER.ab_aes_version_test, abcConfigActivityDefaultDur = ResINTEGER.abc_config_activityDefaultDur, abcConfigActivityShortDur = ResINTEGER.abc_config_activityShortDur, appBarElevationAnimDuration = ResINTEGER.app_bar_elevation_anim_duration, bottomSheetSlideDuration = ResINTEGER.bottom_sheet_slide_duration;
        public static final int cancelButtonImageAlpha = ResINTEGER.cancel_button_image_alpha, configTooltipAnimTime = ResINTEGER.config_tooltipAnimTime, designSnackbarTextMaxLines = ResINTEGER.design_snackbar_text_max_lines, designTabIndicatorAnimDurationMs = ResINTEGER.design_tab_indicator_anim_duration_ms, gidEtVersion = ResINTEGER.gid_et_version, googlePlayServicesVersion = ResINTEGER.google_play_services_version;
        public static final int hidePasswordDuration = ResINTEGER.hide_password_duration, mtrlBtnAnimDelayMs = ResINTEGER.mtrl_btn_anim_delay_ms, mtrlBtnAnimDurationMs = ResINTEGER.mtrl_btn_anim_duration_ms, mtrlChipAnimDuration = ResINTEGER.mtrl_chip_anim_duration, mtrlTabIndicatorAnimDurationMs = ResINTEGER.mtrl_tab_indicator_anim_duration_ms, showPasswordDuration = ResINTEGER.show_password_duration;
        public static final int statusBarNotificationInfoMaxnum = ResINTEGER.status_bar_notification_info_maxnum, teemoAbAesVersion = ResINTEGER.teemo_ab_aes_version, teemoEtVersion = ResINTEGER.teemo_et_version, teemoTestAbAesVersion = ResINTEGER.teemo_test_ab_aes_version, teemoTestEtVersion = ResINTEGER.teemo_test_et_version;
        /**
         * The private constructor stops this holder from being instantiated.
         */
        private IntegerRefs() {}
    }
    /**
     * Interpolator resource ids, each copied from the ResINTERPOLATOR field of the same name.
     */
    public static final class InterpolatorRefs {
        public static final int mtrlFastOutLinearIn = ResINTERPOLATOR.mtrl_fast_out_linear_in, mtrlFastOutSlowIn = ResINTERPOLATOR.mtrl_fast_out_slow_in, mtrlLinear = ResINTERPOLATOR.mtrl_linear, mtrlLinearOutSlowIn = ResINTERPOLATOR.mtrl_linear_out_slow_in;
        /**
         * The private constructor stops this holder from being instantiated.
         */
        private InterpolatorRefs() {}
    }
    /**
     * Layout resource ids read from ResLAYOUT. The camelCase name drops underscores, and a digit
     * inside a name stays attached to its word, as in media2Widget and Icons2line.
     */
    public static final class LayoutRefs {
        /**
         * arcoreEducation reads ResLAYOUT.__arcore_education. The two leading underscores of the
         * source name are not part of the field name, so searching for one name does not find the
         * other.
         */
        public static final int arcoreEducation = ResLAYOUT.__arcore_education, abcSearchView = ResLAYOUT.abc_search_view, abcSelectDialogMaterial = ResLAYOUT.abc_select_dialog_material, abcTooltip = ResLAYOUT.abc_tooltip;
        public static final int abcActionBarTitleItem = ResLAYOUT.abc_action_bar_title_item, abcActionBarUpContainer = ResLAYOUT.abc_action_bar_up_container, abcActionMenuItemLayout = ResLAYOUT.abc_action_menu_item_layout, abcActionMenuLayout = ResLAYOUT.abc_action_menu_layout, abcActionModeBar = ResLAYOUT.abc_action_mode_bar;
        public static final int abcActionModeCloseItemMaterial = ResLAYOUT.abc_action_mode_close_item_material, abcActivityChooserView = ResLAYOUT.abc_activity_chooser_view, abcActivityChooserViewListItem = ResLAYOUT.abc_activity_chooser_view_list_item, abcAlertDialogButtonBarMaterial = ResLAYOUT.abc_alert_dialog_button_bar_material;
        public static final int abcAlertDialogMaterial = ResLAYOUT.abc_alert_dialog_material, abcAlertDialogTitleMaterial = ResLAYOUT.abc_alert_dialog_title_material, abcCascadingMenuItemLayout = ResLAYOUT.abc_cascading_menu_item_layout, abcDialogTitleMaterial = ResLAYOUT.abc_dialog_title_material, abcExpandedMenuLayout = ResLAYOUT.abc_expanded_menu_layout;
        public static final int abcListMenuItemCheckbox = ResLAYOUT.abc_list_menu_item_checkbox, abcListMenuItemIcon = ResLAYOUT.abc_list_menu_item_icon, abcListMenuItemLayout = ResLAYOUT.abc_list_menu_item_layout, abcListMenuItemRadio = ResLAYOUT.abc_list_menu_item_radio, abcPopupMenuHeaderItemLayout = ResLAYOUT.abc_popup_menu_header_item_layout;
        public static final int abcPopupMenuItemLayout = ResLAYOUT.abc_popup_menu_item_layout, abcScreenContentInclude = ResLAYOUT.abc_screen_content_include, abcScreenSimple = ResLAYOUT.abc_screen_simple, abcScreenSimpleOverlayActionMode = ResLAYOUT.abc_screen_simple_overlay_action_mode, abcScreenToolbar = ResLAYOUT.abc_screen_toolbar, abcSearchDropdownItemIcons2line = ResLAYOUT.abc_search_dropdown_item_icons_2line;
        /**
         * Activity layouts come first, then the brand_ video ad pieces. Most brand_ pieces also
         * have a _small or _landscape variant that needs a matching field when one is added.
         */
        public static final int activityAppWeb = ResLAYOUT.activity_app_web, activityIabInterstitial = ResLAYOUT.activity_iab_interstitial, activityInappbrowser = ResLAYOUT.activity_inappbrowser, activityIncentiveVideo = ResLAYOUT.activity_incentive_video, activityInterstitialNew = ResLAYOUT.activity_interstitial_new;
        public static final int activityValnoviaWebview = ResLAYOUT.activity_valnovia_webview, activityVideoDetail = ResLAYOUT.activity_video_detail, activityWeb = ResLAYOUT.activity_web, adplayerResizable = ResLAYOUT.adplayer_resizable, brandLearnMore = ResLAYOUT.brand_learn_more;
        public static final int brandLearnMoreSmall = ResLAYOUT.brand_learn_more_small, brandMuteUnmute = ResLAYOUT.brand_mute_unmute, brandMuteUnmuteSmall = ResLAYOUT.brand_mute_unmute_small, brandReplay = ResLAYOUT.brand_replay, brandReplaySmall = ResLAYOUT.brand_replay_small;
        public static final int brandSkip = ResLAYOUT.brand_skip, brandSkipSmall = ResLAYOUT.brand_skip_small, brandSponsoredSeconds = ResLAYOUT.brand_sponsored_seconds, brandSponsoredSecondsSmall = ResLAYOUT.brand_sponsored_seconds_small;
        public static final int brandUnder21VcVideo = ResLAYOUT.brand_under21_vc_video, brandUnder21VcVideoLandscape = ResLAYOUT.brand_under21_vc_video_landscape, brandVcLearnMore = ResLAYOUT.brand_vc_learn_more, brandVcMuteUnmute = ResLAYOUT.brand_vc_mute_unmute, brandVcProgressBar = ResLAYOUT.brand_vc_progress_bar, brandVcReplayLayout = ResLAYOUT.brand_vc_replay_layout;
        public static final int brandVcSeconds = ResLAYOUT.brand_vc_seconds, brandVcSkip = ResLAYOUT.brand_vc_skip, brandVcSponsored = ResLAYOUT.brand_vc_sponsored, brandVcVideo = ResLAYOUT.brand_vc_video, brandVcVideoLandscape = ResLAYOUT.brand_vc_video_landscape;
        public static final int browserActionsContextMenuPage = ResLAYOUT.browser_actions_context_menu_page, browserActionsContextMenuRow = ResLAYOUT.browser_actions_context_menu_row, closeableLayout = ResLAYOUT.closeable_layout, comFacebookActivityLayout = ResLAYOUT.com_facebook_activity_layout;
        public static final int comFacebookDeviceAuthDialogFragment = ResLAYOUT.com_facebook_device_auth_dialog_fragment, comFacebookLoginFragment = ResLAYOUT.com_facebook_login_fragment, comFacebookSmartDeviceDialogFragment = ResLAYOUT.com_facebook_smart_device_dialog_fragment, comFacebookTooltipBubble = ResLAYOUT.com_facebook_tooltip_bubble;
        public static final int commonAdLayout = ResLAYOUT.common_ad_layout, commonNativeAdLayout = ResLAYOUT.common_native_ad_layout, commonVideoAdLayout = ResLAYOUT.common_video_ad_layout, commonVideoDefault = ResLAYOUT.common_video_default, customDialog = ResLAYOUT.custom_dialog;
        public static final int designBottomNavigationItem = ResLAYOUT.design_bottom_navigation_item, designBottomSheetDialog = ResLAYOUT.design_bottom_sheet_dialog, designLayoutSnackbar = ResLAYOUT.design_layout_snackbar, designLayoutSnackbarInclude = ResLAYOUT.design_layout_snackbar_include;
        public static final int designLayoutTabIcon = ResLAYOUT.design_layout_tab_icon, designLayoutTabText = ResLAYOUT.design_layout_tab_text, designMenuItemActionArea = ResLAYOUT.design_menu_item_action_area, designNavigationItem = ResLAYOUT.design_navigation_item;
        public static final int designNavigationItemHeader = ResLAYOUT.design_navigation_item_header, designNavigationItemSeparator = ResLAYOUT.design_navigation_item_separator, designNavigationItemSubheader = ResLAYOUT.design_navigation_item_subheader, designNavigationMenu = ResLAYOUT.design_navigation_menu;
        public static final int designNavigationMenuItem = ResLAYOUT.design_navigation_menu_item, designTextInputPasswordIcon = ResLAYOUT.design_text_input_password_icon, dialogValnoViaCommon = ResLAYOUT.dialog_ip_store_common, libSnsProgressDialog = ResLAYOUT.lib_sns_progress_dialog;
        /**
         * The media2 widget and notification_template groups below keep the full source name in
         * camelCase, however long, so each field can be matched to its source.
         */
        public static final int media2WidgetEmbeddedTransportControls = ResLAYOUT.media2_widget_embedded_transport_controls, media2WidgetFullTransportControls = ResLAYOUT.media2_widget_full_transport_controls, media2WidgetMediaController = ResLAYOUT.media2_widget_media_controller;
        public static final int media2WidgetMinimalTransportControls = ResLAYOUT.media2_widget_minimal_transport_controls, media2WidgetMusicWithTitleLandscape = ResLAYOUT.media2_widget_music_with_title_landscape, media2WidgetMusicWithTitlePortrait = ResLAYOUT.media2_widget_music_with_title_portrait;
        public static final int media2WidgetMusicWithoutTitle = ResLAYOUT.media2_widget_music_without_title, media2WidgetSettingsList = ResLAYOUT.media2_widget_settings_list, media2WidgetSettingsListItem = ResLAYOUT.media2_widget_settings_list_item, media2WidgetSubSettingsListItem = ResLAYOUT.media2_widget_sub_settings_list_item;
        public static final int messengerButtonSendBlueLarge = ResLAYOUT.messenger_button_send_blue_large, messengerButtonSendBlueRound = ResLAYOUT.messenger_button_send_blue_round, messengerButtonSendBlueSmall = ResLAYOUT.messenger_button_send_blue_small;
        public static final int messengerButtonSendWhiteLarge = ResLAYOUT.messenger_button_send_white_large, messengerButtonSendWhiteRound = ResLAYOUT.messenger_button_send_white_round, messengerButtonSendWhiteSmall = ResLAYOUT.messenger_button_send_white_small;
        public static final int mtrlLayoutSnackbar = ResLAYOUT.mtrl_layout_snackbar, mtrlLayoutSnackbarInclude = ResLAYOUT.mtrl_layout_snackbar_include, notificationAction = ResLAYOUT.notification_action;
        public static final int notificationActionTombstone = ResLAYOUT.notification_action_tombstone, notificationMediaAction = ResLAYOUT.notification_media_action, notificationMediaCancelAction = ResLAYOUT.notification_media_cancel_action;
        public static final int notificationTemplateBigMedia = ResLAYOUT.notification_template_big_media, notificationTemplateBigMediaCustom = ResLAYOUT.notification_template_big_media_custom, notificationTemplateBigMediaNarrow = ResLAYOUT.notification_template_big_media_narrow;
        public static final int notificationTemplateBigMediaNarrowCustom = ResLAYOUT.notification_template_big_media_narrow_custom, notificationTemplateCustomBig = ResLAYOUT.notification_template_custom_big, notificationTemplateIconGroup = ResLAYOUT.notification_template_icon_group, notificationTemplateLinesMedia = ResLAYOUT.notification_template_lines_media;
        public static final int notificationTemplateMedia = ResLAYOUT.notification_template_media, notificationTemplateMediaCustom = ResLAYOUT.notification_template_media_custom, notificationTemplatePartChronometer = ResLAYOUT.notification_template_part_chronometer, notificationTemplatePartTime = ResLAYOUT.notification_template_part_time;
        public static final int radialCountdownLayout = ResLAYOUT.radial_countdown_layout, sdkGpLoading = ResLAYOUT.sdk_gp_loading, selectDialogItemMaterial = ResLAYOUT.select_dialog_item_material, selectDialogMultichoiceMaterial = ResLAYOUT.select_dialog_multichoice_material;
        public static final int selectDialogSinglechoiceMaterial = ResLAYOUT.select_dialog_singlechoice_material, srlClassicsFooter = ResLAYOUT.srl_classics_footer, srlClassicsHeader = ResLAYOUT.srl_classics_header, supportSimpleSpinnerDropdownItem = ResLAYOUT.support_simple_spinner_dropdown_item;
        public static final int vastLayout = ResLAYOUT.vast_layout, vastVideoCloseButtonWidget = ResLAYOUT.vast_video_close_button_widget, videoCtaButtonLayout = ResLAYOUT.video_cta_button_layout, webviewContent = ResLAYOUT.webview_content;
        /**
         * The private constructor stops this holder from being instantiated.
         */
        private LayoutRefs() {}
    }
    /**
     * Mipmap resource ids, copied from ResMIPMAP.
     */
    public static final class MipmapRefs {
        public static final int icCloseBlack = ResMIPMAP.ic_close_black, nonNetwork = ResMIPMAP.non_network;
        /**
         * The private constructor stops this holder from being instantiated.
         */
        private MipmapRefs() {}
    }
    public static final class RawRefs {
        /**
         * lang639_1 keeps the underscore between the two numbers from ResRAW.lang_639_1, because
         * joining them would read as a single number.
         */
        public static final int keep = ResRAW.keep, keepArcore = ResRAW.keep_arcore, lang639_1 = ResRAW.lang_639_1;
        /**
         * The private constructor stops this holder from being instantiated.
         */
        private RawRefs() {}
    }

}
