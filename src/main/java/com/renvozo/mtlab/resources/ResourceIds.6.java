package com.renvozo.mtlab.resources;
import com.res.provider.ResID;

/**
 * Holds no state and is only a namespace for the nested id table. The class is final so it cannot
 * be extended.
 */
public final class ResourceIds {

    /**
     * Each field copies one value from ResID under a camelCase name, so callers depend on this
     * table rather than on ResID's raw names. The fields are not in alphabetical order. Every
     * initializer reads only ResID, so reordering them changes nothing. A field that is added here
     * must refer to an existing ResID member, or this class will not compile.
     */
    public final static class IdValues {
        /**
         * Values are copied from ResID when this class is initialized. If ResID fields are
         * constant expressions, javac inlines them into callers, and callers must then be
         * recompiled whenever ResID changes. Only constant values can be used as switch case
         * labels.
         */
        public final static int accessibilityCustomAction23 = ResID.accessibility_custom_action_23;
        public final static int blTr = ResID.bl_tr;
        public final static int comFacebookSmartInstructions0 = ResID.com_facebook_smart_instructions_0;
        public final static int fullScreenBrandRootView = ResID.full_screen_brand_root_view;
        public final static int leftRight = ResID.left_right;
        public final static int notificationMainColumnContainer = ResID.notification_main_column_container;
        public final static int rootParent = ResID.root_parent;
        public final static int submitArea = ResID.submit_area;
        public final static int txtProgress = ResID.txt_progress;
        public final static int accessibilityCustomAction24 = ResID.accessibility_custom_action_24;
        public final static int blocking = ResID.blocking;
        public final static int comFacebookSmartInstructionsOr = ResID.com_facebook_smart_instructions_or;
        public final static int fullTransportControls = ResID.full_transport_controls;
        public final static int light = ResID.light;
        public final static int omniboxTitleSection = ResID.omnibox_title_section;
        public final static int rootScan = ResID.root_scan;
        public final static int subtitle = ResID.subtitle;
        public final static int uniform = ResID.uniform;
        public final static int accessibilityCustomAction25 = ResID.accessibility_custom_action_25;
        public final static int bottom = ResID.bottom;
        public final static int comFacebookTooltipBubbleViewBottomPointer = ResID.com_facebook_tooltip_bubble_view_bottom_pointer;
        public final static int fullscreen = ResID.fullscreen;
        public final static int line1 = ResID.line1;
        public final static int omniboxUrlSection = ResID.omnibox_url_section;
        public final static int rootView = ResID.root_view;
        public final static int surfaceView = ResID.surfaceView;
        public final static int unknown = ResID.unknown;
        public final static int accessibilityCustomAction26 = ResID.accessibility_custom_action_26;
        public final static int bottomBarBackground = ResID.bottom_bar_background;
        public final static int comFacebookTooltipBubbleViewTextBody = ResID.com_facebook_tooltip_bubble_view_text_body;
        public final static int ghostView = ResID.ghost_view;
        public final static int line3 = ResID.line3;
        public final static int openGraph = ResID.open_graph;
        public final static int saveImageMatrix = ResID.save_image_matrix;
        public final static int tabMode = ResID.tabMode;
        public final static int unlabeled = ResID.unlabeled;
        public final static int accessibilityCustomAction27 = ResID.accessibility_custom_action_27;
        public final static int bottomBarLeft = ResID.bottom_bar_left;
        public final static int comFacebookTooltipBubbleViewTopPointer = ResID.com_facebook_tooltip_bubble_view_top_pointer;
        public final static int glHwbusinessAdScrollIconContainer = ResID.gl_hwbusiness_ad_scroll_icon_container;
        public final static int listMode = ResID.listMode;
        public final static int outline = ResID.outline;
        public final static int saveNonTransitionAlpha = ResID.save_non_transition_alpha;
        public final static int tagAccessibilityActions = ResID.tag_accessibility_actions;
        public final static int up = ResID.up;
        public final static int accessibilityCustomAction28 = ResID.accessibility_custom_action_28;
        public final static int bottomTop = ResID.bottom_top;
        public final static int commonAdContainer = ResID.common_ad_container;
        public final static int glideCustomViewTargetTag = ResID.glide_custom_view_target_tag;
        public final static int listItem = ResID.list_item;
        public final static int overflowHide = ResID.overflow_hide;
        public final static int saveScaleType = ResID.save_scale_type;
        public final static int tagAccessibilityClickableSpans = ResID.tag_accessibility_clickable_spans;
        public final static int url = ResID.url;
        public final static int accessibilityCustomAction29 = ResID.accessibility_custom_action_29;
        public final static int boxCount = ResID.box_count;
        public final static int commonDialogBtn = ResID.common_dialog_btn;
        public final static int gone = ResID.gone;
        public final static int llAdBodyInner = ResID.ll_ad_body_inner;
        public final static int overflowShow = ResID.overflow_show;
        public final static int screen = ResID.screen;
        public final static int tagAccessibilityHeading = ResID.tag_accessibility_heading;
        public final static int videoCta = ResID.video_cta;
        public final static int accessibilityCustomAction3 = ResID.accessibility_custom_action_3;
        public final static int brTl = ResID.br_tl;
        public final static int commonDialogDesc = ResID.common_dialog_desc;
        public final static int groupDivider = ResID.group_divider;
        public final static int llAdContainer = ResID.ll_ad_container;
        public final static int packed = ResID.packed;
        public final static int scrollIndicatorDown = ResID.scrollIndicatorDown;
        public final static int tagAccessibilityPaneTitle = ResID.tag_accessibility_pane_title;
        public final static int videoDesc = ResID.video_desc;
        public final static int accessibilityCustomAction30 = ResID.accessibility_custom_action_30;
        public final static int brandReplayButton = ResID.brand_replay_button;
        public final static int commonDialogTip = ResID.common_dialog_tip;
        public final static int hardware = ResID.hardware;
        public final static int loadingCicle = ResID.loading_cicle;
        public final static int page = ResID.page;
        public final static int scrollIndicatorUp = ResID.scrollIndicatorUp;
        public final static int tagScreenReaderFocusable = ResID.tag_screen_reader_focusable;
        public final static int videoIconImage = ResID.video_icon_image;
        public final static int accessibilityCustomAction31 = ResID.accessibility_custom_action_31;
        public final static int brandReplayLayout = ResID.brand_replay_layout;
        public final static int commonDialogTitle = ResID.common_dialog_title;
        public final static int height250 = ResID.height_250;
        public final static int lottieLayerName = ResID.lottie_layer_name;
        public final static int panelLl = ResID.panel_ll;
        public final static int scrollView = ResID.scrollView;
        public final static int tagTransitionGroup = ResID.tag_transition_group;
        public final static int videoTitle = ResID.video_title;
        public final static int accessibilityCustomAction4 = ResID.accessibility_custom_action_4;
        public final static int brandReplayText = ResID.brand_replay_text;
        public final static int confirmationCode = ResID.confirmation_code;
        public final static int height280 = ResID.height_280;
        public final static int mainText = ResID.main_text;
        public final static int parallax = ResID.parallax;
        public final static int scrollable = ResID.scrollable;
        public final static int tagUnhandledKeyEventManager = ResID.tag_unhandled_key_event_manager;
        public final static int viewOffsetHelper = ResID.view_offset_helper;
        public final static int accessibilityCustomAction5 = ResID.accessibility_custom_action_5;
        public final static int brandVcButtonLearnMore = ResID.brand_vc_button_learn_more;
        public final static int contact = ResID.contact;
        public final static int height50 = ResID.height_50;
        public final static int masked = ResID.masked;
        public final static int parent = ResID.parent;
        public final static int searchBadge = ResID.search_badge;
        public final static int tagUnhandledKeyListeners = ResID.tag_unhandled_key_listeners;
        public final static int visible = ResID.visible;
        public final static int accessibilityCustomAction6 = ResID.accessibility_custom_action_6;
        public final static int brandVcButtonMuteUnmute = ResID.brand_vc_button_mute_unmute;
        public final static int container = ResID.container;
        public final static int height90 = ResID.height_90;
        public final static int matchGlobalNicknames = ResID.match_global_nicknames;
        public final static int parentPanel = ResID.parentPanel;
        public final static int searchBar = ResID.search_bar;
        public final static int text = ResID.text;
        public final static int visibleRemovingFragmentViewTag = ResID.visible_removing_fragment_view_tag;
        public final static int accessibilityCustomAction7 = ResID.accessibility_custom_action_7;
        public final static int brandVcButtonSeconds = ResID.brand_vc_button_seconds;
        public final static int content = ResID.content;
        public final static int home = ResID.home;
        public final static int matchView = ResID.match_view;
        public final static int parentMatrix = ResID.parent_matrix;
        public final static int searchButton = ResID.search_button;
        public final static int text1 = ResID.text1;
        public final static int vpHwbusinessAdScrollTextContainer = ResID.vp_hwbusiness_ad_scroll_text_container;
        public final static int accessibilityCustomAction8 = ResID.accessibility_custom_action_8;
        public final static int brandVcMp4Viewer = ResID.brand_vc_mp4_viewer;
        public final static int contentPanel = ResID.contentPanel;
        public final static int html = ResID.html;
        public final static int mediaActions = ResID.media_actions;
        public final static int pause = ResID.pause;
        public final static int searchCloseBtn = ResID.search_close_btn;
        public final static int text2 = ResID.text2;
        public final static int waitProgressbar = ResID.wait_progressbar;
        public final static int accessibilityCustomAction9 = ResID.accessibility_custom_action_9;
        public final static int brandVcMp4ViewerContainer = ResID.brand_vc_mp4_viewer_container;
        public final static int coordinator = ResID.coordinator;
        public final static int icon = ResID.icon;
        public final static int mediaControllerCompatViewTag = ResID.media_controller_compat_view_tag;
        public final static int pbValnoVia = ResID.pb_ip_store;
        public final static int searchEditFrame = ResID.search_edit_frame;
        public final static int textSpacerNoButtons = ResID.textSpacerNoButtons;
        public final static int webErrorQuit = ResID.web_error_quit;
        public final static int action0 = ResID.action0;
        public final static int brandVcMp4ViewerCover = ResID.brand_vc_mp4_viewer_cover;
        public final static int custom = ResID.custom;
        public final static int iconGroup = ResID.icon_group;
        public final static int message = ResID.message;
        public final static int pbLoading = ResID.pb_loading;
        public final static int searchGoBtn = ResID.search_go_btn;
        public final static int textSpacerNoTitle = ResID.textSpacerNoTitle;
        public final static int webErrorRetry = ResID.web_error_retry;
        public final static int actionBar = ResID.action_bar;
        public final static int brandVcMp4ViewerShadow = ResID.brand_vc_mp4_viewer_shadow;
        public final static int customPanel = ResID.customPanel;
        public final static int iconOnly = ResID.icon_only;
        public final static int messengerSendButton = ResID.messenger_send_button;
        public final static int percent = ResID.percent;
        public final static int searchMagIcon = ResID.search_mag_icon;
        public final static int textInputPasswordToggle = ResID.text_input_password_toggle;
        public final static int webValnoVia = ResID.web_ip_store;
        public final static int actionBarActivityContent = ResID.action_bar_activity_content;
        public final static int brandVcProgressBar = ResID.brand_vc_progress_bar;
        public final static int dark = ResID.dark;
        public final static int iconUri = ResID.icon_uri;
        public final static int mini = ResID.mini;
        public final static int pin = ResID.pin;
        public final static int searchPlate = ResID.search_plate;
        public final static int textinputCounter = ResID.textinput_counter;
        public final static int webViewLayout = ResID.web_view_layout;
        public final static int actionBarContainer = ResID.action_bar_container;
        public final static int brandVcReplayButton = ResID.brand_vc_replay_button;
        public final static int date = ResID.date;
        public final static int image = ResID.image;
        public final static int minimalFullscreen = ResID.minimal_fullscreen;
        public final static int plain = ResID.plain;
        public final static int searchSrcText = ResID.search_src_text;
        public final static int textinputError = ResID.textinput_error;
        public final static int webview = ResID.webview;
        public final static int actionBarRoot = ResID.action_bar_root;
        public final static int brandVcReplayLayout = ResID.brand_vc_replay_layout;
        public final static int decorContentParent = ResID.decor_content_parent;
        public final static int indexEntityTypes = ResID.index_entity_types;
        public final static int minimalFullscreenView = ResID.minimal_fullscreen_view;
        public final static int play = ResID.play;
        public final static int searchVoiceBtn = ResID.search_voice_btn;
        public final static int textinputHelperText = ResID.textinput_helper_text;
        public final static int webviewTitle = ResID.webview_title;
        public final static int actionBarSpinner = ResID.action_bar_spinner;
        public final static int brandVcSponsoredView = ResID.brand_vc_sponsored_view;
        public final static int defaultActivityButton = ResID.default_activity_button;
        public final static int info = ResID.info;
        public final static int minimalTransportControls = ResID.minimal_transport_controls;
        public final static int prev = ResID.prev;
        public final static int secondsView = ResID.seconds_view;
        public final static int textureView = ResID.textureView;
        public final static int webviewUrl = ResID.webview_url;
        public final static int actionBarSubtitle = ResID.action_bar_subtitle;
        public final static int browserActionsHeaderText = ResID.browser_actions_header_text;
        public final static int demoteCommonWords = ResID.demote_common_words;
        public final static int inline = ResID.inline;
        public final static int mopubCloseableLayoutCloseButton = ResID.mopub_closeable_layout_close_button;
        public final static int preview = ResID.preview;
        public final static int selectDialogListview = ResID.select_dialog_listview;
        public final static int thingProto = ResID.thing_proto;
        public final static int wide = ResID.wide;
        public final static int actionBarTitle = ResID.action_bar_title;
        public final static int browserActionsMenuItemIcon = ResID.browser_actions_menu_item_icon;
        public final static int demoteRfc822Hostnames = ResID.demote_rfc822_hostnames;
        public final static int instantMessage = ResID.instant_message;
        public final static int mopubFullscreenRadialCountdown = ResID.mopub_fullscreen_radial_countdown;
        /**
         * The spelling differs from the "progress" field below. Both names are taken as they stand
         * from separate ResID members, so do not merge or rename them.
         */
        public final static int progeress = ResID.progeress;
        public final static int selected = ResID.selected;
        public final static int time = ResID.time;
        public final static int wrap = ResID.wrap;
        public final static int actionContainer = ResID.action_container;
        public final static int browserActionsMenuItemText = ResID.browser_actions_menu_item_text;
        public final static int designBottomSheet = ResID.design_bottom_sheet;
        public final static int intentAction = ResID.intent_action;
        public final static int mopubFullscreenVideoCtaButton = ResID.mopub_fullscreen_video_cta_button;
        public final static int progress = ResID.progress;
        public final static int settings = ResID.settings;
        public final static int timeCurrent = ResID.time_current;
        public final static int wrapContent = ResID.wrap_content;
        public final static int actionContextBar = ResID.action_context_bar;
        public final static int browserActionsMenuItems = ResID.browser_actions_menu_items;
        public final static int designMenuItemActionArea = ResID.design_menu_item_action_area;
        public final static int intentActivity = ResID.intent_activity;
        public final static int mopubVastBottomGradient = ResID.mopub_vast_bottom_gradient;
        /**
         * ResID has both progressBar and progress_bar. Both would map to this camelCase name, so
         * the second one is kept apart as progressBarWidget.
         */
        public final static int progressBar = ResID.progressBar;
        public final static int shortcut = ResID.shortcut;
        public final static int timeEnd = ResID.time_end;
        public final static int wvAd = ResID.wv_ad;
        /**
         * ResID.FixedBehind starts with a capital letter. The field name is lowercased to match
         * the rest of the table. The same applies to FixedFront, MatchLayout, Scale and Translate.
         */
        public final static int fixedBehind = ResID.FixedBehind;
        public final static int actionDivider = ResID.action_divider;
        public final static int browserActionsMenuView = ResID.browser_actions_menu_view;
        public final static int designMenuItemActionAreaStub = ResID.design_menu_item_action_area_stub;
        public final static int intentData = ResID.intent_data;
        public final static int mopubVastCloseButton = ResID.mopub_vast_close_button;
        /**
         * This is named progressBarWidget, not progressBar. That name already holds
         * ResID.progressBar above, and reusing it would be a duplicate field.
         */
        public final static int progressBarWidget = ResID.progress_bar;
        public final static int small = ResID.small;
        public final static int timeInterpunct = ResID.time_interpunct;
        public final static int wvHwbusinessAdWebview = ResID.wv_hwbusiness_ad_webview;
        public final static int fixedFront = ResID.FixedFront;
        public final static int actionImage = ResID.action_image;
        public final static int browserClose = ResID.browser_close;
        public final static int designMenuItemText = ResID.design_menu_item_text;
        public final static int intentDataId = ResID.intent_data_id;
        public final static int mopubVastCloseButtonImageView = ResID.mopub_vast_close_button_image_view;
        public final static int progressCircular = ResID.progress_circular;
        public final static int smallLabel = ResID.smallLabel;
        public final static int title = ResID.title;
        public final static int matchLayout = ResID.MatchLayout;
        public final static int actionMenuDivider = ResID.action_menu_divider;
        public final static int btnCalltoaction = ResID.btn_calltoaction;
        public final static int designNavigationView = ResID.design_navigation_view;
        public final static int intentExtraData = ResID.intent_extra_data;
        public final static int mopubVastCloseButtonTextView = ResID.mopub_vast_close_button_text_view;
        public final static int progressHorizontal = ResID.progress_horizontal;
        public final static int snackbarAction = ResID.snackbar_action;
        public final static int titleDividerNoCustom = ResID.titleDividerNoCustom;
        public final static int scale = ResID.Scale;
        public final static int actionMenuPresenter = ResID.action_menu_presenter;
        public final static int btnHwbusinessAdNext = ResID.btn_hwbusiness_ad_next;
        public final static int dialogButton = ResID.dialog_button;
        public final static int invisible = ResID.invisible;
        public final static int mopubVastCtaButton = ResID.mopub_vast_cta_button;
        public final static int progressLayout = ResID.progress_layout;
        public final static int snackbarText = ResID.snackbar_text;
        public final static int titleBar = ResID.title_bar;
        public final static int translate = ResID.Translate;
        public final static int actionModeBar = ResID.action_mode_bar;
        public final static int button = ResID.button;
        public final static int displayAlways = ResID.display_always;
        public final static int italic = ResID.italic;
        public final static int mopubVastProgressBar = ResID.mopub_vast_progress_bar;
        /**
         * The mixed case "Horizontal" in ResID.progressbar_Horizontal is folded into the camelCase
         * name, so it differs from progressHorizontal. Both fields are kept.
         */
        public final static int progressbarHorizontal = ResID.progressbar_Horizontal;
        public final static int snsWebview = ResID.sns_webview;
        public final static int titleBarLeft = ResID.title_bar_left;
        /**
         * The leading double underscore of ResID.__arcore_* cannot start a readable camelCase
         * name, so it is dropped here. The same applies to the continue button and message text
         * fields below.
         */
        public final static int arcoreCancelButton = ResID.__arcore_cancelButton;
        public final static int actionModeBarStub = ResID.action_mode_bar_stub;
        public final static int buttonPanel = ResID.buttonPanel;
        public final static int editQuery = ResID.edit_query;
        public final static int itemRating = ResID.item_rating;
        public final static int mopubVastRadialCountdown = ResID.mopub_vast_radial_countdown;
        public final static int radio = ResID.radio;
        public final static int software = ResID.software;
        public final static int titleBarRight = ResID.title_bar_right;
        public final static int arcoreContinueButton = ResID.__arcore_continueButton;
        public final static int actionModeCloseButton = ResID.action_mode_close_button;
        public final static int buttonLearnMore = ResID.button_learn_more;
        public final static int email = ResID.email;
        public final static int itemTouchHelperPreviousElevation = ResID.item_touch_helper_previous_elevation;
        public final static int mopubVastTopGradient = ResID.mopub_vast_top_gradient;
        public final static int resizableAdBottom = ResID.resizableAdBottom;
        public final static int spacer = ResID.spacer;
        public final static int titleTemplate = ResID.title_template;
        public final static int arcoreMessageText = ResID.__arcore_messageText;
        public final static int actionText = ResID.action_text;
        public final static int buttonMuteUnmute = ResID.button_mute_unmute;
        public final static int embeddedTransportControls = ResID.embedded_transport_controls;
        public final static int ivCancel = ResID.iv_cancel;
        public final static int mopubVastVideoView = ResID.mopub_vast_video_view;
        public final static int resizableAdContainer = ResID.resizableAdContainer;
        public final static int splitActionBar = ResID.split_action_bar;
        public final static int titleText = ResID.title_text;
        public final static int acContainer = ResID.ac_container;
        public final static int actions = ResID.actions;
        public final static int buttonSeconds = ResID.button_seconds;
        public final static int end = ResID.end;
        public final static int ivClose = ResID.iv_close;
        public final static int mtrlChildContentContainer = ResID.mtrl_child_content_container;
        public final static int resizableAdLeft = ResID.resizableAdLeft;
        public final static int sponsoredSecondsLayout = ResID.sponsored_seconds_layout;
        public final static int tlBr = ResID.tl_br;
        public final static int accessibilityActionClickableSpan = ResID.accessibility_action_clickable_span;
        public final static int activityChooserViewContent = ResID.activity_chooser_view_content;
        public final static int buttonSkip = ResID.button_skip;
        public final static int endPadder = ResID.end_padder;
        public final static int ivCoverImage = ResID.iv_cover_image;
        public final static int mtrlInternalChildrenAlphaTag = ResID.mtrl_internal_children_alpha_tag;
        public final static int resizableAdMiddle = ResID.resizableAdMiddle;
        public final static int sponsoredView = ResID.sponsored_view;
        public final static int top = ResID.top;
        /**
         * The accessibilityCustomAction fields cover indices 0 through 31 and are spread through
         * the table. If another index is added, keep the numeric suffix equal to the one in the
         * ResID name.
         */
        public final static int accessibilityCustomAction0 = ResID.accessibility_custom_action_0;
        public final static int adExternalLink = ResID.ad_external_link;
        public final static int bvHwbusinessAdContent = ResID.bv_hwbusiness_ad_content;
        public final static int expandActivitiesButton = ResID.expand_activities_button;
        public final static int ivHwbusinessAdBackground = ResID.iv_hwbusiness_ad_background;
        public final static int multiply = ResID.multiply;
        public final static int resizableAdRight = ResID.resizableAdRight;
        public final static int spread = ResID.spread;
        public final static int topPanel = ResID.topPanel;
        public final static int accessibilityCustomAction1 = ResID.accessibility_custom_action_1;
        public final static int adLaunch = ResID.ad_launch;
        public final static int cancelAction = ResID.cancel_action;
        public final static int expandedMenu = ResID.expanded_menu;
        public final static int ivHwbusinessAdBottomView = ResID.iv_hwbusiness_ad_bottom_view;
        public final static int mvHwbusinessAdGoogleVideo = ResID.mv_hwbusiness_ad_google_video;
        public final static int resizableAdTop = ResID.resizableAdTop;
        public final static int spreadInside = ResID.spread_inside;
        public final static int topBottom = ResID.top_bottom;
        public final static int accessibilityCustomAction10 = ResID.accessibility_custom_action_10;
        public final static int adRemaining = ResID.ad_remaining;
        public final static int cancelButton = ResID.cancel_button;
        public final static int extraControls = ResID.extra_controls;
        public final static int ivHwbusinessAdChoice = ResID.iv_hwbusiness_ad_choice;
        public final static int mvHwbusinessAdMobvistaVideo = ResID.mv_hwbusiness_ad_mobvista_video;
        public final static int restart = ResID.restart;
        public final static int srcAtop = ResID.src_atop;
        public final static int touchOutside = ResID.touch_outside;
        public final static int accessibilityCustomAction11 = ResID.accessibility_custom_action_11;
        public final static int adSkipTime = ResID.ad_skip_time;
        public final static int center = ResID.center;
        public final static int ffwd = ResID.ffwd;
        public final static int ivHwbusinessAdCover = ResID.iv_hwbusiness_ad_cover;
        public final static int nativeCta = ResID.native_cta;
        public final static int reverse = ResID.reverse;
        public final static int srcIn = ResID.src_in;
        public final static int trBl = ResID.tr_bl;
        public final static int accessibilityCustomAction12 = ResID.accessibility_custom_action_12;
        public final static int adText = ResID.ad_text;
        public final static int centerView = ResID.center_view;
        public final static int fill = ResID.fill;
        public final static int ivHwbusinessAdIcon = ResID.iv_hwbusiness_ad_icon;
        public final static int nativeDes = ResID.native_des;
        public final static int rew = ResID.rew;
        public final static int srcOver = ResID.src_over;
        public final static int transitionCurrentScene = ResID.transition_current_scene;
        public final static int accessibilityCustomAction13 = ResID.accessibility_custom_action_13;
        public final static int add = ResID.add;
        public final static int centerViewBackground = ResID.center_view_background;
        public final static int filled = ResID.filled;
        public final static int ivHwbusinessAdPlatformChoice = ResID.iv_hwbusiness_ad_platform_choice;
        public final static int nativeIconImage = ResID.native_icon_image;
        public final static int rfc822 = ResID.rfc822;
        public final static int srlClassicsArrow = ResID.srl_classics_arrow;
        public final static int transitionLayoutSave = ResID.transition_layout_save;
        public final static int accessibilityCustomAction14 = ResID.accessibility_custom_action_14;
        public final static int adjustHeight = ResID.adjust_height;
        public final static int check = ResID.check;
        public final static int fitCropStart = ResID.fitCropStart;
        public final static int ivHwbusinessAdReplay = ResID.iv_hwbusiness_ad_replay;
        public final static int nativeMainImage = ResID.native_main_image;
        public final static int right = ResID.right;
        public final static int srlClassicsCenter = ResID.srl_classics_center;
        public final static int transitionPosition = ResID.transition_position;
        public final static int accessibilityCustomAction15 = ResID.accessibility_custom_action_15;
        public final static int adjustWidth = ResID.adjust_width;
        public final static int checkbox = ResID.checkbox;
        public final static int fitWidthStart = ResID.fitWidthStart;
        public final static int ivIcon = ResID.iv_icon;
        public final static int nativeOuterView = ResID.native_outer_view;
        public final static int rightIcon = ResID.right_icon;
        public final static int srlClassicsProgress = ResID.srl_classics_progress;
        public final static int transitionSceneLayoutidCache = ResID.transition_scene_layoutid_cache;
        public final static int accessibilityCustomAction16 = ResID.accessibility_custom_action_16;
        public final static int album = ResID.album;
        public final static int chronometer = ResID.chronometer;
        public final static int fitX = ResID.fitX;
        public final static int ivIconLayout = ResID.iv_icon_layout;
        public final static int nativeTitle = ResID.native_title;
        public final static int rightLeft = ResID.right_left;
        public final static int srlClassicsTitle = ResID.srl_classics_title;
        public final static int transitionTransform = ResID.transition_transform;
        public final static int accessibilityCustomAction17 = ResID.accessibility_custom_action_17;
        public final static int alertTitle = ResID.alertTitle;
        public final static int closeButton = ResID.close_button;
        public final static int fitXY = ResID.fitXY;
        public final static int ivReplay = ResID.iv_replay;
    }
}
