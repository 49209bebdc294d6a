package app.resource.ids;
import com.res.provider.ResID;

/**
 * Holder for resource id constants. It is final and has no members of its own, only the nested
 * class below.
 */
public final class ResourceIds {

    /**
     * Each field copies one int from ResID under a camelCase name. The copy happens when this
     * class is initialized. These fields are constant expressions only if the ResID fields are
     * too, so check ResID before using them as switch case labels or annotation values.
     */
    public static final class IdRes2 {
        /**
         * The numeric suffix is part of the ResID name and carries over unchanged. Each action is
         * its own field, not an array element, so a loop cannot index into them.
         */
        public static final int accessibilityCustomAction23 = ResID.accessibility_custom_action_23;
        /**
         * The two-letter parts in blTr, brTl, tlBr and trBl come straight from the source names,
         * such as bl_tr.
         */
        public static final int blTr = ResID.bl_tr;
        public static final int comFacebookSmartInstructions0 = ResID.com_facebook_smart_instructions_0;
        /**
         * This reads full_screen_brand_root_view. Compare fullscreen, which reads a plain
         * fullscreen field and is unrelated.
         */
        public static final int fullScreenBrandRootView = ResID.full_screen_brand_root_view;
        public static final int leftRight = ResID.left_right;
        public static final int notificationMainColumnContainer = ResID.notification_main_column_container;
        public static final int rootParent = ResID.root_parent;
        public static final int submitArea = ResID.submit_area;
        public static final int txtProgress = ResID.txt_progress;
        public static final int accessibilityCustomAction24 = ResID.accessibility_custom_action_24;
        public static final int blocking = ResID.blocking;
        public static final int comFacebookSmartInstructionsOr = ResID.com_facebook_smart_instructions_or;
        public static final int fullTransportControls = ResID.full_transport_controls;
        public static final int light = ResID.light;
        public static final int omniboxTitleSection = ResID.omnibox_title_section;
        public static final int rootScan = ResID.root_scan;
        public static final int subtitle = ResID.subtitle;
        public static final int uniform = ResID.uniform;
        public static final int accessibilityCustomAction25 = ResID.accessibility_custom_action_25;
        public static final int bottom = ResID.bottom;
        public static final int comFacebookTooltipBubbleViewBottomPointer = ResID.com_facebook_tooltip_bubble_view_bottom_pointer;
        /**
         * This reads ResID.fullscreen. It is a different field from fullScreenBrandRootView and
         * from minimalFullscreen.
         */
        public static final int fullscreen = ResID.fullscreen;
        /**
         * This reads line1. Only line1 and line3 are present in this class.
         */
        public static final int line1 = ResID.line1;
        public static final int omniboxUrlSection = ResID.omnibox_url_section;
        public static final int rootView = ResID.root_view;
        /**
         * The source name is already camelCase, surfaceView, so it is copied as is.
         */
        public static final int surfaceView = ResID.surfaceView;
        public static final int unknown = ResID.unknown;
        public static final int accessibilityCustomAction26 = ResID.accessibility_custom_action_26;
        public static final int bottomBarBackground = ResID.bottom_bar_background;
        public static final int comFacebookTooltipBubbleViewTextBody = ResID.com_facebook_tooltip_bubble_view_text_body;
        public static final int ghostView = ResID.ghost_view;
        public static final int line3 = ResID.line3;
        public static final int openGraph = ResID.open_graph;
        public static final int saveImageMatrix = ResID.save_image_matrix;
        /**
         * The source name is already camelCase, tabMode.
         */
        public static final int tabMode = ResID.tabMode;
        public static final int unlabeled = ResID.unlabeled;
        public static final int accessibilityCustomAction27 = ResID.accessibility_custom_action_27;
        public static final int bottomBarLeft = ResID.bottom_bar_left;
        public static final int comFacebookTooltipBubbleViewTopPointer = ResID.com_facebook_tooltip_bubble_view_top_pointer;
        public static final int glHwbusinessAdScrollIconContainer = ResID.gl_hwbusiness_ad_scroll_icon_container;
        /**
         * The source name is already camelCase, listMode.
         */
        public static final int listMode = ResID.listMode;
        public static final int outline = ResID.outline;
        public static final int saveNonTransitionAlpha = ResID.save_non_transition_alpha;
        public static final int tagAccessibilityActions = ResID.tag_accessibility_actions;
        public static final int up = ResID.up;
        public static final int accessibilityCustomAction28 = ResID.accessibility_custom_action_28;
        /**
         * This reads bottom_top. The source names bottom_top and top_bottom are two different
         * fields.
         */
        public static final int bottomTop = ResID.bottom_top;
        public static final int commonAdContainer = ResID.common_ad_container;
        public static final int glideCustomViewTargetTag = ResID.glide_custom_view_target_tag;
        public static final int listItem = ResID.list_item;
        public static final int overflowHide = ResID.overflow_hide;
        public static final int saveScaleType = ResID.save_scale_type;
        public static final int tagAccessibilityClickableSpans = ResID.tag_accessibility_clickable_spans;
        public static final int url = ResID.url;
        public static final int accessibilityCustomAction29 = ResID.accessibility_custom_action_29;
        public static final int boxCount = ResID.box_count;
        public static final int commonDialogBtn = ResID.common_dialog_btn;
        public static final int gone = ResID.gone;
        public static final int llAdBodyInner = ResID.ll_ad_body_inner;
        public static final int overflowShow = ResID.overflow_show;
        public static final int screen = ResID.screen;
        public static final int tagAccessibilityHeading = ResID.tag_accessibility_heading;
        public static final int videoCta = ResID.video_cta;
        /**
         * This is action 3, whose name has no leading zero. Sorting by name puts it after 29 and
         * before 30, which is why it sits here.
         */
        public static final int accessibilityCustomAction3 = ResID.accessibility_custom_action_3;
        public static final int brTl = ResID.br_tl;
        public static final int commonDialogDesc = ResID.common_dialog_desc;
        public static final int groupDivider = ResID.group_divider;
        public static final int llAdContainer = ResID.ll_ad_container;
        public static final int packed = ResID.packed;
        /**
         * The source name is already camelCase, scrollIndicatorDown.
         */
        public static final int scrollIndicatorDown = ResID.scrollIndicatorDown;
        public static final int tagAccessibilityPaneTitle = ResID.tag_accessibility_pane_title;
        public static final int videoDesc = ResID.video_desc;
        public static final int accessibilityCustomAction30 = ResID.accessibility_custom_action_30;
        public static final int brandReplayButton = ResID.brand_replay_button;
        public static final int commonDialogTip = ResID.common_dialog_tip;
        public static final int hardware = ResID.hardware;
        /**
         * The field name follows the source name loading_cicle letter for letter. A lookup by the
         * other spelling would not match.
         */
        public static final int loadingCicle = ResID.loading_cicle;
        public static final int page = ResID.page;
        public static final int scrollIndicatorUp = ResID.scrollIndicatorUp;
        public static final int tagScreenReaderFocusable = ResID.tag_screen_reader_focusable;
        public static final int videoIconImage = ResID.video_icon_image;
        public static final int accessibilityCustomAction31 = ResID.accessibility_custom_action_31;
        public static final int brandReplayLayout = ResID.brand_replay_layout;
        public static final int commonDialogTitle = ResID.common_dialog_title;
        /**
         * The number is part of the resource name, not a value computed here. The int read from
         * ResID is an id, not a height.
         */
        public static final int height250 = ResID.height_250;
        public static final int lottieLayerName = ResID.lottie_layer_name;
        public static final int panelLl = ResID.panel_ll;
        /**
         * The source name is scrollView. It is unrelated to scrollable, which reads scrollable.
         */
        public static final int scrollView = ResID.scrollView;
        public static final int tagTransitionGroup = ResID.tag_transition_group;
        public static final int videoTitle = ResID.video_title;
        public static final int accessibilityCustomAction4 = ResID.accessibility_custom_action_4;
        public static final int brandReplayText = ResID.brand_replay_text;
        public static final int confirmationCode = ResID.confirmation_code;
        /**
         * The suffix 280 is part of the name. It is not a measurement.
         */
        public static final int height280 = ResID.height_280;
        public static final int mainText = ResID.main_text;
        public static final int parallax = ResID.parallax;
        public static final int scrollable = ResID.scrollable;
        public static final int tagUnhandledKeyEventManager = ResID.tag_unhandled_key_event_manager;
        public static final int viewOffsetHelper = ResID.view_offset_helper;
        public static final int accessibilityCustomAction5 = ResID.accessibility_custom_action_5;
        public static final int brandVcButtonLearnMore = ResID.brand_vc_button_learn_more;
        public static final int contact = ResID.contact;
        /**
         * The suffix 50 is part of the name. It is not a measurement.
         */
        public static final int height50 = ResID.height_50;
        public static final int masked = ResID.masked;
        public static final int parent = ResID.parent;
        public static final int searchBadge = ResID.search_badge;
        public static final int tagUnhandledKeyListeners = ResID.tag_unhandled_key_listeners;
        public static final int visible = ResID.visible;
        public static final int accessibilityCustomAction6 = ResID.accessibility_custom_action_6;
        public static final int brandVcButtonMuteUnmute = ResID.brand_vc_button_mute_unmute;
        public static final int container = ResID.container;
        /**
         * The suffix 90 is part of the name. It is not a measurement.
         */
        public static final int height90 = ResID.height_90;
        public static final int matchGlobalNicknames = ResID.match_global_nicknames;
        /**
         * The source name is parentPanel. It is different from parent and parentMatrix.
         */
        public static final int parentPanel = ResID.parentPanel;
        public static final int searchBar = ResID.search_bar;
        /**
         * This reads ResID.text. The fields text1 and text2 read separate source fields.
         */
        public static final int text = ResID.text;
        public static final int visibleRemovingFragmentViewTag = ResID.visible_removing_fragment_view_tag;
        public static final int accessibilityCustomAction7 = ResID.accessibility_custom_action_7;
        public static final int brandVcButtonSeconds = ResID.brand_vc_button_seconds;
        public static final int content = ResID.content;
        public static final int home = ResID.home;
        public static final int matchView = ResID.match_view;
        public static final int parentMatrix = ResID.parent_matrix;
        public static final int searchButton = ResID.search_button;
        /**
         * This reads ResID.text1, which is separate from text and text2.
         */
        public static final int text1 = ResID.text1;
        public static final int vpHwbusinessAdScrollTextContainer = ResID.vp_hwbusiness_ad_scroll_text_container;
        public static final int accessibilityCustomAction8 = ResID.accessibility_custom_action_8;
        public static final int brandVcMp4Viewer = ResID.brand_vc_mp4_viewer;
        /**
         * The source name is contentPanel. It is different from content.
         */
        public static final int contentPanel = ResID.contentPanel;
        public static final int html = ResID.html;
        public static final int mediaActions = ResID.media_actions;
        public static final int pause = ResID.pause;
        public static final int searchCloseBtn = ResID.search_close_btn;
        /**
         * This reads ResID.text2, which is separate from text and text1.
         */
        public static final int text2 = ResID.text2;
        public static final int waitProgressbar = ResID.wait_progressbar;
        public static final int accessibilityCustomAction9 = ResID.accessibility_custom_action_9;
        public static final int brandVcMp4ViewerContainer = ResID.brand_vc_mp4_viewer_container;
        public static final int coordinator = ResID.coordinator;
        public static final int icon = ResID.icon;
        public static final int mediaControllerCompatViewTag = ResID.media_controller_compat_view_tag;
        public static final int pbValnoVia = ResID.pb_ip_store;
        public static final int searchEditFrame = ResID.search_edit_frame;
        /**
         * The source name textSpacerNoButtons is copied unchanged.
         */
        public static final int textSpacerNoButtons = ResID.textSpacerNoButtons;
        public static final int webErrorQuit = ResID.web_error_quit;
        public static final int action0 = ResID.action0;
        public static final int brandVcMp4ViewerCover = ResID.brand_vc_mp4_viewer_cover;
        public static final int custom = ResID.custom;
        public static final int iconGroup = ResID.icon_group;
        public static final int message = ResID.message;
        public static final int pbLoading = ResID.pb_loading;
        public static final int searchGoBtn = ResID.search_go_btn;
        /**
         * The source name textSpacerNoTitle is copied unchanged.
         */
        public static final int textSpacerNoTitle = ResID.textSpacerNoTitle;
        public static final int webErrorRetry = ResID.web_error_retry;
        public static final int actionBar = ResID.action_bar;
        public static final int brandVcMp4ViewerShadow = ResID.brand_vc_mp4_viewer_shadow;
        /**
         * The source name is customPanel. It is different from custom.
         */
        public static final int customPanel = ResID.customPanel;
        public static final int iconOnly = ResID.icon_only;
        public static final int messengerSendButton = ResID.messenger_send_button;
        public static final int percent = ResID.percent;
        public static final int searchMagIcon = ResID.search_mag_icon;
        public static final int textInputPasswordToggle = ResID.text_input_password_toggle;
        public static final int webValnoVia = ResID.web_ip_store;
        public static final int actionBarActivityContent = ResID.action_bar_activity_content;
        public static final int brandVcProgressBar = ResID.brand_vc_progress_bar;
        public static final int dark = ResID.dark;
        public static final int iconUri = ResID.icon_uri;
        public static final int mini = ResID.mini;
        public static final int pin = ResID.pin;
        public static final int searchPlate = ResID.search_plate;
        public static final int textinputCounter = ResID.textinput_counter;
        public static final int webViewLayout = ResID.web_view_layout;
        public static final int actionBarContainer = ResID.action_bar_container;
        public static final int brandVcReplayButton = ResID.brand_vc_replay_button;
        public static final int date = ResID.date;
        public static final int image = ResID.image;
        public static final int minimalFullscreen = ResID.minimal_fullscreen;
        public static final int plain = ResID.plain;
        public static final int searchSrcText = ResID.search_src_text;
        public static final int textinputError = ResID.textinput_error;
        public static final int webview = ResID.webview;
        public static final int actionBarRoot = ResID.action_bar_root;
        public static final int brandVcReplayLayout = ResID.brand_vc_replay_layout;
        /**
         * This reads decor_content_parent. It is different from decorView-style names elsewhere,
         * so check the exact source before reusing it.
         */
        public static final int decorContentParent = ResID.decor_content_parent;
        public static final int indexEntityTypes = ResID.index_entity_types;
        public static final int minimalFullscreenView = ResID.minimal_fullscreen_view;
        public static final int play = ResID.play;
        public static final int searchVoiceBtn = ResID.search_voice_btn;
        public static final int textinputHelperText = ResID.textinput_helper_text;
        public static final int webviewTitle = ResID.webview_title;
        public static final int actionBarSpinner = ResID.action_bar_spinner;
        public static final int brandVcSponsoredView = ResID.brand_vc_sponsored_view;
        public static final int defaultActivityButton = ResID.default_activity_button;
        public static final int info = ResID.info;
        public static final int minimalTransportControls = ResID.minimal_transport_controls;
        public static final int prev = ResID.prev;
        public static final int secondsView = ResID.seconds_view;
        /**
         * The source name textureView is copied unchanged.
         */
        public static final int textureView = ResID.textureView;
        public static final int webviewUrl = ResID.webview_url;
        public static final int actionBarSubtitle = ResID.action_bar_subtitle;
        public static final int browserActionsHeaderText = ResID.browser_actions_header_text;
        public static final int demoteCommonWords = ResID.demote_common_words;
        public static final int inline = ResID.inline;
        public static final int mopubCloseableLayoutCloseButton = ResID.mopub_closeable_layout_close_button;
        public static final int preview = ResID.preview;
        public static final int selectDialogListview = ResID.select_dialog_listview;
        public static final int thingProto = ResID.thing_proto;
        public static final int wide = ResID.wide;
        public static final int actionBarTitle = ResID.action_bar_title;
        public static final int browserActionsMenuItemIcon = ResID.browser_actions_menu_item_icon;
        /**
         * The source demote_rfc822_hostnames keeps its digits when converted to camelCase.
         */
        public static final int demoteRfc822Hostnames = ResID.demote_rfc822_hostnames;
        public static final int instantMessage = ResID.instant_message;
        public static final int mopubFullscreenRadialCountdown = ResID.mopub_fullscreen_radial_countdown;
        /**
         * This reads ResID.progeress, spelled as it stands. It is a different field from progress
         * below.
         */
        public static final int progeress = ResID.progeress;
        public static final int selected = ResID.selected;
        public static final int time = ResID.time;
        public static final int wrap = ResID.wrap;
        public static final int actionContainer = ResID.action_container;
        public static final int browserActionsMenuItemText = ResID.browser_actions_menu_item_text;
        public static final int designBottomSheet = ResID.design_bottom_sheet;
        public static final int intentAction = ResID.intent_action;
        public static final int mopubFullscreenVideoCtaButton = ResID.mopub_fullscreen_video_cta_button;
        /**
         * This reads ResID.progress. Compare progeress above, which reads a different field.
         */
        public static final int progress = ResID.progress;
        public static final int settings = ResID.settings;
        public static final int timeCurrent = ResID.time_current;
        public static final int wrapContent = ResID.wrap_content;
        public static final int actionContextBar = ResID.action_context_bar;
        public static final int browserActionsMenuItems = ResID.browser_actions_menu_items;
        public static final int designMenuItemActionArea = ResID.design_menu_item_action_area;
        public static final int intentActivity = ResID.intent_activity;
        public static final int mopubVastBottomGradient = ResID.mopub_vast_bottom_gradient;
        /**
         * This reads ResID.progressBar. The field progressBarTrack reads ResID.progress_bar, which
         * is a different source field. Keep the two apart.
         */
        public static final int progressBar = ResID.progressBar;
        public static final int shortcut = ResID.shortcut;
        public static final int timeEnd = ResID.time_end;
        public static final int wvAd = ResID.wv_ad;
        /**
         * The source name starts with a capital letter, FixedBehind. Only the first letter is
         * lowered here.
         */
        public static final int fixedBehind = ResID.FixedBehind;
        public static final int actionDivider = ResID.action_divider;
        public static final int browserActionsMenuView = ResID.browser_actions_menu_view;
        public static final int designMenuItemActionAreaStub = ResID.design_menu_item_action_area_stub;
        public static final int intentData = ResID.intent_data;
        public static final int mopubVastCloseButton = ResID.mopub_vast_close_button;
        /**
         * This field's name does not follow its source. It reads ResID.progress_bar, not
         * ResID.progressBar, which is already taken by progressBar above.
         */
        public static final int progressBarTrack = ResID.progress_bar;
        public static final int small = ResID.small;
        public static final int timeInterpunct = ResID.time_interpunct;
        public static final int wvHwbusinessAdWebview = ResID.wv_hwbusiness_ad_webview;
        /**
         * The source name is FixedFront, with a capital first letter.
         */
        public static final int fixedFront = ResID.FixedFront;
        public static final int actionImage = ResID.action_image;
        public static final int browserClose = ResID.browser_close;
        public static final int designMenuItemText = ResID.design_menu_item_text;
        public static final int intentDataId = ResID.intent_data_id;
        public static final int mopubVastCloseButtonImageView = ResID.mopub_vast_close_button_image_view;
        public static final int progressCircular = ResID.progress_circular;
        /**
         * The source name smallLabel is already camelCase. It is different from small.
         */
        public static final int smallLabel = ResID.smallLabel;
        /**
         * This reads ResID.title. It is separate from titleText, titleBar and alertTitle.
         */
        public static final int title = ResID.title;
        /**
         * The source name is MatchLayout, with a capital first letter.
         */
        public static final int matchLayout = ResID.MatchLayout;
        public static final int actionMenuDivider = ResID.action_menu_divider;
        public static final int btnCalltoaction = ResID.btn_calltoaction;
        public static final int designNavigationView = ResID.design_navigation_view;
        public static final int intentExtraData = ResID.intent_extra_data;
        public static final int mopubVastCloseButtonTextView = ResID.mopub_vast_close_button_text_view;
        /**
         * This is the lowercase progress_horizontal source. Compare progressbarHorizontal, which
         * reads a different field.
         */
        public static final int progressHorizontal = ResID.progress_horizontal;
        public static final int snackbarAction = ResID.snackbar_action;
        /**
         * The source name titleDividerNoCustom is copied unchanged.
         */
        public static final int titleDividerNoCustom = ResID.titleDividerNoCustom;
        /**
         * The source name is Scale. Only the case of the first letter differs.
         */
        public static final int scale = ResID.Scale;
        public static final int actionMenuPresenter = ResID.action_menu_presenter;
        public static final int btnHwbusinessAdNext = ResID.btn_hwbusiness_ad_next;
        public static final int dialogButton = ResID.dialog_button;
        public static final int invisible = ResID.invisible;
        public static final int mopubVastCtaButton = ResID.mopub_vast_cta_button;
        public static final int progressLayout = ResID.progress_layout;
        public static final int snackbarText = ResID.snackbar_text;
        public static final int titleBar = ResID.title_bar;
        /**
         * The source name is Translate. Only the case of the first letter differs.
         */
        public static final int translate = ResID.Translate;
        public static final int actionModeBar = ResID.action_mode_bar;
        public static final int button = ResID.button;
        public static final int displayAlways = ResID.display_always;
        public static final int italic = ResID.italic;
        public static final int mopubVastProgressBar = ResID.mopub_vast_progress_bar;
        /**
         * This reads progressbar_Horizontal, with a capital H in the source. It is a different
         * field from progressHorizontal, which reads progress_horizontal.
         */
        public static final int progressbarHorizontal = ResID.progressbar_Horizontal;
        public static final int snsWebview = ResID.sns_webview;
        public static final int titleBarLeft = ResID.title_bar_left;
        /**
         * The two leading underscores in the source name are dropped, and the rest keeps its inner
         * capitals.
         */
        public static final int arcoreCancelButton = ResID.__arcore_cancelButton;
        public static final int actionModeBarStub = ResID.action_mode_bar_stub;
        public static final int buttonPanel = ResID.buttonPanel;
        public static final int editQuery = ResID.edit_query;
        public static final int itemRating = ResID.item_rating;
        public static final int mopubVastRadialCountdown = ResID.mopub_vast_radial_countdown;
        public static final int radio = ResID.radio;
        public static final int software = ResID.software;
        public static final int titleBarRight = ResID.title_bar_right;
        /**
         * The two leading underscores are dropped, as in arcoreCancelButton.
         */
        public static final int arcoreContinueButton = ResID.__arcore_continueButton;
        public static final int actionModeCloseButton = ResID.action_mode_close_button;
        public static final int buttonLearnMore = ResID.button_learn_more;
        public static final int email = ResID.email;
        public static final int itemTouchHelperPreviousElevation = ResID.item_touch_helper_previous_elevation;
        public static final int mopubVastTopGradient = ResID.mopub_vast_top_gradient;
        /**
         * The ResID names in the resizableAd group are camelCase already, so these fields copy
         * them as they are.
         */
        public static final int resizableAdBottom = ResID.resizableAdBottom;
        public static final int spacer = ResID.spacer;
        public static final int titleTemplate = ResID.title_template;
        /**
         * The two leading underscores are dropped, as in arcoreCancelButton.
         */
        public static final int arcoreMessageText = ResID.__arcore_messageText;
        public static final int actionText = ResID.action_text;
        public static final int buttonMuteUnmute = ResID.button_mute_unmute;
        public static final int embeddedTransportControls = ResID.embedded_transport_controls;
        public static final int ivCancel = ResID.iv_cancel;
        public static final int mopubVastVideoView = ResID.mopub_vast_video_view;
        public static final int resizableAdContainer = ResID.resizableAdContainer;
        public static final int splitActionBar = ResID.split_action_bar;
        public static final int titleText = ResID.title_text;
        public static final int acContainer = ResID.ac_container;
        public static final int actions = ResID.actions;
        public static final int buttonSeconds = ResID.button_seconds;
        public static final int end = ResID.end;
        public static final int ivClose = ResID.iv_close;
        public static final int mtrlChildContentContainer = ResID.mtrl_child_content_container;
        public static final int resizableAdLeft = ResID.resizableAdLeft;
        public static final int sponsoredSecondsLayout = ResID.sponsored_seconds_layout;
        public static final int tlBr = ResID.tl_br;
        public static final int accessibilityActionClickableSpan = ResID.accessibility_action_clickable_span;
        public static final int activityChooserViewContent = ResID.activity_chooser_view_content;
        public static final int buttonSkip = ResID.button_skip;
        public static final int endPadder = ResID.end_padder;
        public static final int ivCoverImage = ResID.iv_cover_image;
        public static final int mtrlInternalChildrenAlphaTag = ResID.mtrl_internal_children_alpha_tag;
        public static final int resizableAdMiddle = ResID.resizableAdMiddle;
        public static final int sponsoredView = ResID.sponsored_view;
        public static final int top = ResID.top;
        public static final int accessibilityCustomAction0 = ResID.accessibility_custom_action_0;
        public static final int adExternalLink = ResID.ad_external_link;
        public static final int bvHwbusinessAdContent = ResID.bv_hwbusiness_ad_content;
        public static final int expandActivitiesButton = ResID.expand_activities_button;
        public static final int ivHwbusinessAdBackground = ResID.iv_hwbusiness_ad_background;
        public static final int multiply = ResID.multiply;
        public static final int resizableAdRight = ResID.resizableAdRight;
        public static final int spread = ResID.spread;
        public static final int topPanel = ResID.topPanel;
        public static final int accessibilityCustomAction1 = ResID.accessibility_custom_action_1;
        public static final int adLaunch = ResID.ad_launch;
        public static final int cancelAction = ResID.cancel_action;
        public static final int expandedMenu = ResID.expanded_menu;
        public static final int ivHwbusinessAdBottomView = ResID.iv_hwbusiness_ad_bottom_view;
        public static final int mvHwbusinessAdGoogleVideo = ResID.mv_hwbusiness_ad_google_video;
        public static final int resizableAdTop = ResID.resizableAdTop;
        public static final int spreadInside = ResID.spread_inside;
        /**
         * This reads top_bottom. The fields leftRight and rightLeft pair up the same way.
         */
        public static final int topBottom = ResID.top_bottom;
        public static final int accessibilityCustomAction10 = ResID.accessibility_custom_action_10;
        public static final int adRemaining = ResID.ad_remaining;
        public static final int cancelButton = ResID.cancel_button;
        public static final int extraControls = ResID.extra_controls;
        public static final int ivHwbusinessAdChoice = ResID.iv_hwbusiness_ad_choice;
        public static final int mvHwbusinessAdMobvistaVideo = ResID.mv_hwbusiness_ad_mobvista_video;
        public static final int restart = ResID.restart;
        public static final int srcAtop = ResID.src_atop;
        public static final int touchOutside = ResID.touch_outside;
        public static final int accessibilityCustomAction11 = ResID.accessibility_custom_action_11;
        public static final int adSkipTime = ResID.ad_skip_time;
        public static final int center = ResID.center;
        public static final int ffwd = ResID.ffwd;
        public static final int ivHwbusinessAdCover = ResID.iv_hwbusiness_ad_cover;
        public static final int nativeCta = ResID.native_cta;
        public static final int reverse = ResID.reverse;
        public static final int srcIn = ResID.src_in;
        public static final int trBl = ResID.tr_bl;
        public static final int accessibilityCustomAction12 = ResID.accessibility_custom_action_12;
        public static final int adText = ResID.ad_text;
        public static final int centerView = ResID.center_view;
        public static final int fill = ResID.fill;
        public static final int ivHwbusinessAdIcon = ResID.iv_hwbusiness_ad_icon;
        public static final int nativeDes = ResID.native_des;
        public static final int rew = ResID.rew;
        public static final int srcOver = ResID.src_over;
        public static final int transitionCurrentScene = ResID.transition_current_scene;
        public static final int accessibilityCustomAction13 = ResID.accessibility_custom_action_13;
        public static final int add = ResID.add;
        public static final int centerViewBackground = ResID.center_view_background;
        public static final int filled = ResID.filled;
        public static final int ivHwbusinessAdPlatformChoice = ResID.iv_hwbusiness_ad_platform_choice;
        public static final int nativeIconImage = ResID.native_icon_image;
        /**
         * The name is the source rfc822 as it stands. It is an id, not a message format.
         */
        public static final int rfc822 = ResID.rfc822;
        public static final int srlClassicsArrow = ResID.srl_classics_arrow;
        public static final int transitionLayoutSave = ResID.transition_layout_save;
        public static final int accessibilityCustomAction14 = ResID.accessibility_custom_action_14;
        public static final int adjustHeight = ResID.adjust_height;
        public static final int check = ResID.check;
        /**
         * The source name fitCropStart is copied unchanged.
         */
        public static final int fitCropStart = ResID.fitCropStart;
        public static final int ivHwbusinessAdReplay = ResID.iv_hwbusiness_ad_replay;
        public static final int nativeMainImage = ResID.native_main_image;
        public static final int right = ResID.right;
        public static final int srlClassicsCenter = ResID.srl_classics_center;
        public static final int transitionPosition = ResID.transition_position;
        public static final int accessibilityCustomAction15 = ResID.accessibility_custom_action_15;
        public static final int adjustWidth = ResID.adjust_width;
        public static final int checkbox = ResID.checkbox;
        /**
         * The source name fitWidthStart is copied unchanged.
         */
        public static final int fitWidthStart = ResID.fitWidthStart;
        public static final int ivIcon = ResID.iv_icon;
        public static final int nativeOuterView = ResID.native_outer_view;
        public static final int rightIcon = ResID.right_icon;
        public static final int srlClassicsProgress = ResID.srl_classics_progress;
        public static final int transitionSceneLayoutidCache = ResID.transition_scene_layoutid_cache;
        public static final int accessibilityCustomAction16 = ResID.accessibility_custom_action_16;
        public static final int album = ResID.album;
        public static final int chronometer = ResID.chronometer;
        /**
         * The source name is fitX. It is a different field from fitXY.
         */
        public static final int fitX = ResID.fitX;
        public static final int ivIconLayout = ResID.iv_icon_layout;
        public static final int nativeTitle = ResID.native_title;
        public static final int rightLeft = ResID.right_left;
        public static final int srlClassicsTitle = ResID.srl_classics_title;
        public static final int transitionTransform = ResID.transition_transform;
        public static final int accessibilityCustomAction17 = ResID.accessibility_custom_action_17;
        /**
         * The source name alertTitle is copied unchanged. It is different from title and
         * titleText.
         */
        public static final int alertTitle = ResID.alertTitle;
        public static final int closeButton = ResID.close_button;
        /**
         * The source name is fitXY, with both letters capitalized.
         */
        public static final int fitXY = ResID.fitXY;
        public static final int ivReplay = ResID.iv_replay;
    }

}
