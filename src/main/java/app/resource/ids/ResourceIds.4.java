package app.resource.ids;
import com.res.provider.ResDIMEN;

// The nested Dimen class maps dimension resource names to their ResDIMEN constants.
public final class ResourceIds {
  /**
   * Every field copies one ResDIMEN constant under a camelCase name, and the fields are kept in
   * alphabetical order of the source resource name. When adding an entry, keep that order and
   * reference the ResDIMEN field directly rather than a literal, so the id follows any renumbering
   * in ResDIMEN.
   */
  public static final class Dimen {
    /**
     * The field name is the resource name with underscores removed and each following word
     * capitalised. For example, abc_action_bar_content_inset_material becomes
     * abcActionBarContentInsetMaterial.
     */
    public static final int abcActionBarContentInsetMaterial = ResDIMEN.abc_action_bar_content_inset_material;

    public static final int abcActionBarContentInsetWithNav = ResDIMEN.abc_action_bar_content_inset_with_nav;

    public static final int abcActionBarDefaultHeightMaterial = ResDIMEN.abc_action_bar_default_height_material;

    public static final int abcActionBarDefaultPaddingEndMaterial = ResDIMEN.abc_action_bar_default_padding_end_material;

    public static final int abcActionBarDefaultPaddingStartMaterial = ResDIMEN.abc_action_bar_default_padding_start_material;

    public static final int abcActionBarElevationMaterial = ResDIMEN.abc_action_bar_elevation_material;

    public static final int abcActionBarIconVerticalPaddingMaterial = ResDIMEN.abc_action_bar_icon_vertical_padding_material;

    public static final int abcActionBarOverflowPaddingEndMaterial = ResDIMEN.abc_action_bar_overflow_padding_end_material;

    public static final int abcActionBarOverflowPaddingStartMaterial = ResDIMEN.abc_action_bar_overflow_padding_start_material;

    public static final int abcActionBarStackedMaxHeight = ResDIMEN.abc_action_bar_stacked_max_height;

    public static final int abcActionBarStackedTabMaxWidth = ResDIMEN.abc_action_bar_stacked_tab_max_width;

    public static final int abcActionBarSubtitleBottomMarginMaterial = ResDIMEN.abc_action_bar_subtitle_bottom_margin_material;

    public static final int abcActionBarSubtitleTopMarginMaterial = ResDIMEN.abc_action_bar_subtitle_top_margin_material;

    public static final int abcActionButtonMinHeightMaterial = ResDIMEN.abc_action_button_min_height_material;

    public static final int abcActionButtonMinWidthMaterial = ResDIMEN.abc_action_button_min_width_material;

    public static final int abcActionButtonMinWidthOverflowMaterial = ResDIMEN.abc_action_button_min_width_overflow_material;

    public static final int abcAlertDialogButtonBarHeight = ResDIMEN.abc_alert_dialog_button_bar_height;

    public static final int abcAlertDialogButtonDimen = ResDIMEN.abc_alert_dialog_button_dimen;

    public static final int abcButtonInsetHorizontalMaterial = ResDIMEN.abc_button_inset_horizontal_material;

    public static final int abcButtonInsetVerticalMaterial = ResDIMEN.abc_button_inset_vertical_material;

    public static final int abcButtonPaddingHorizontalMaterial = ResDIMEN.abc_button_padding_horizontal_material;

    public static final int abcButtonPaddingVerticalMaterial = ResDIMEN.abc_button_padding_vertical_material;

    public static final int abcCascadingMenusMinSmallestWidth = ResDIMEN.abc_cascading_menus_min_smallest_width;

    /**
     * The source name keeps its mixed-case tail, prefDialogWidth. Only the underscore-separated
     * parts were capitalised, so the result is abcConfigPrefDialogWidth, not a fully re-cased
     * name.
     */
    public static final int abcConfigPrefDialogWidth = ResDIMEN.abc_config_prefDialogWidth;

    public static final int abcControlCornerMaterial = ResDIMEN.abc_control_corner_material;

    public static final int abcControlInsetMaterial = ResDIMEN.abc_control_inset_material;

    public static final int abcControlPaddingMaterial = ResDIMEN.abc_control_padding_material;

    public static final int abcDialogCornerRadiusMaterial = ResDIMEN.abc_dialog_corner_radius_material;

    public static final int abcDialogFixedHeightMajor = ResDIMEN.abc_dialog_fixed_height_major;

    public static final int abcDialogFixedHeightMinor = ResDIMEN.abc_dialog_fixed_height_minor;

    public static final int abcDialogFixedWidthMajor = ResDIMEN.abc_dialog_fixed_width_major;

    public static final int abcDialogFixedWidthMinor = ResDIMEN.abc_dialog_fixed_width_minor;

    public static final int abcDialogListPaddingBottomNoButtons = ResDIMEN.abc_dialog_list_padding_bottom_no_buttons;

    public static final int abcDialogListPaddingTopNoTitle = ResDIMEN.abc_dialog_list_padding_top_no_title;

    public static final int abcDialogMinWidthMajor = ResDIMEN.abc_dialog_min_width_major;

    public static final int abcDialogMinWidthMinor = ResDIMEN.abc_dialog_min_width_minor;

    public static final int abcDialogPaddingMaterial = ResDIMEN.abc_dialog_padding_material;

    public static final int abcDialogPaddingTopMaterial = ResDIMEN.abc_dialog_padding_top_material;

    public static final int abcDialogTitleDividerMaterial = ResDIMEN.abc_dialog_title_divider_material;

    /**
     * Holds the resource id for the dark disabled alpha, not the alpha number itself. The value is
     * read from resources at run time under this id.
     */
    public static final int abcDisabledAlphaMaterialDark = ResDIMEN.abc_disabled_alpha_material_dark;

    public static final int abcDisabledAlphaMaterialLight = ResDIMEN.abc_disabled_alpha_material_light;

    public static final int abcDropdownitemIconWidth = ResDIMEN.abc_dropdownitem_icon_width;

    public static final int abcDropdownitemTextPaddingLeft = ResDIMEN.abc_dropdownitem_text_padding_left;

    public static final int abcDropdownitemTextPaddingRight = ResDIMEN.abc_dropdownitem_text_padding_right;

    public static final int abcEditTextInsetBottomMaterial = ResDIMEN.abc_edit_text_inset_bottom_material;

    public static final int abcEditTextInsetHorizontalMaterial = ResDIMEN.abc_edit_text_inset_horizontal_material;

    public static final int abcEditTextInsetTopMaterial = ResDIMEN.abc_edit_text_inset_top_material;

    public static final int abcFloatingWindowZ = ResDIMEN.abc_floating_window_z;

    public static final int abcListItemPaddingHorizontalMaterial = ResDIMEN.abc_list_item_padding_horizontal_material;

    public static final int abcPanelMenuListWidth = ResDIMEN.abc_panel_menu_list_width;

    public static final int abcProgressBarHeightMaterial = ResDIMEN.abc_progress_bar_height_material;

    public static final int abcSearchViewPreferredHeight = ResDIMEN.abc_search_view_preferred_height;

    public static final int abcSearchViewPreferredWidth = ResDIMEN.abc_search_view_preferred_width;

    public static final int abcSeekbarTrackBackgroundHeightMaterial = ResDIMEN.abc_seekbar_track_background_height_material;

    public static final int abcSeekbarTrackProgressHeightMaterial = ResDIMEN.abc_seekbar_track_progress_height_material;

    public static final int abcSelectDialogPaddingStartMaterial = ResDIMEN.abc_select_dialog_padding_start_material;

    public static final int abcSwitchPadding = ResDIMEN.abc_switch_padding;

    public static final int abcTextSizeBody1Material = ResDIMEN.abc_text_size_body_1_material;

    public static final int abcTextSizeBody2Material = ResDIMEN.abc_text_size_body_2_material;

    public static final int abcTextSizeButtonMaterial = ResDIMEN.abc_text_size_button_material;

    public static final int abcTextSizeCaptionMaterial = ResDIMEN.abc_text_size_caption_material;

    public static final int abcTextSizeDisplay1Material = ResDIMEN.abc_text_size_display_1_material;

    public static final int abcTextSizeDisplay2Material = ResDIMEN.abc_text_size_display_2_material;

    public static final int abcTextSizeDisplay3Material = ResDIMEN.abc_text_size_display_3_material;

    public static final int abcTextSizeDisplay4Material = ResDIMEN.abc_text_size_display_4_material;

    public static final int abcTextSizeHeadlineMaterial = ResDIMEN.abc_text_size_headline_material;

    public static final int abcTextSizeLargeMaterial = ResDIMEN.abc_text_size_large_material;

    public static final int abcTextSizeMediumMaterial = ResDIMEN.abc_text_size_medium_material;

    public static final int abcTextSizeMenuHeaderMaterial = ResDIMEN.abc_text_size_menu_header_material;

    public static final int abcTextSizeMenuMaterial = ResDIMEN.abc_text_size_menu_material;

    public static final int abcTextSizeSmallMaterial = ResDIMEN.abc_text_size_small_material;

    public static final int abcTextSizeSubheadMaterial = ResDIMEN.abc_text_size_subhead_material;

    public static final int abcTextSizeSubtitleMaterialToolbar = ResDIMEN.abc_text_size_subtitle_material_toolbar;

    public static final int abcTextSizeTitleMaterial = ResDIMEN.abc_text_size_title_material;

    public static final int abcTextSizeTitleMaterialToolbar = ResDIMEN.abc_text_size_title_material_toolbar;

    public static final int browserActionsContextMenuMaxWidth = ResDIMEN.browser_actions_context_menu_max_width;

    public static final int browserActionsContextMenuMinPadding = ResDIMEN.browser_actions_context_menu_min_padding;

    public static final int cardviewCompatInsetShadow = ResDIMEN.cardview_compat_inset_shadow;

    public static final int cardviewDefaultElevation = ResDIMEN.cardview_default_elevation;

    public static final int cardviewDefaultRadius = ResDIMEN.cardview_default_radius;

    public static final int closeButtonEdgeMargin = ResDIMEN.close_button_edge_margin;

    public static final int closeButtonEdgePadding = ResDIMEN.close_button_edge_padding;

    public static final int closeButtonImagePaddingBottomLeft = ResDIMEN.close_button_image_padding_bottom_left;

    public static final int closeButtonImagePaddingTopRight = ResDIMEN.close_button_image_padding_top_right;

    public static final int closeButtonTextRightMargin = ResDIMEN.close_button_text_right_margin;

    public static final int closeButtonTextSize = ResDIMEN.close_button_text_size;

    public static final int closeButtonWidgetHeight = ResDIMEN.close_button_widget_height;

    public static final int closeableLayoutButtonPadding = ResDIMEN.closeable_layout_button_padding;

    public static final int closeableLayoutButtonSize = ResDIMEN.closeable_layout_button_size;

    public static final int closeableLayoutRegionSize = ResDIMEN.closeable_layout_region_size;

    public static final int comFacebookAuthDialogCornerRadius = ResDIMEN.com_facebook_auth_dialog_corner_radius;

    public static final int comFacebookAuthDialogCornerRadiusOversized = ResDIMEN.com_facebook_auth_dialog_corner_radius_oversized;

    public static final int comFacebookButtonCornerRadius = ResDIMEN.com_facebook_button_corner_radius;

    public static final int comFacebookButtonLoginCornerRadius = ResDIMEN.com_facebook_button_login_corner_radius;

    public static final int comFacebookLikeboxcountviewBorderRadius = ResDIMEN.com_facebook_likeboxcountview_border_radius;

    public static final int comFacebookLikeboxcountviewBorderWidth = ResDIMEN.com_facebook_likeboxcountview_border_width;

    public static final int comFacebookLikeboxcountviewCaretHeight = ResDIMEN.com_facebook_likeboxcountview_caret_height;

    public static final int comFacebookLikeboxcountviewCaretWidth = ResDIMEN.com_facebook_likeboxcountview_caret_width;

    public static final int comFacebookLikeboxcountviewTextPadding = ResDIMEN.com_facebook_likeboxcountview_text_padding;

    public static final int comFacebookLikeboxcountviewTextSize = ResDIMEN.com_facebook_likeboxcountview_text_size;

    public static final int comFacebookLikeviewEdgePadding = ResDIMEN.com_facebook_likeview_edge_padding;

    public static final int comFacebookLikeviewInternalPadding = ResDIMEN.com_facebook_likeview_internal_padding;

    public static final int comFacebookLikeviewTextSize = ResDIMEN.com_facebook_likeview_text_size;

    public static final int comFacebookProfilepictureviewPresetSizeLarge = ResDIMEN.com_facebook_profilepictureview_preset_size_large;

    public static final int comFacebookProfilepictureviewPresetSizeNormal = ResDIMEN.com_facebook_profilepictureview_preset_size_normal;

    public static final int comFacebookProfilepictureviewPresetSizeSmall = ResDIMEN.com_facebook_profilepictureview_preset_size_small;

    /**
     * The compat button fields parallel the abc button fields above, but each copies its own
     * ResDIMEN constant. Editing one group leaves the other untouched.
     */
    public static final int compatButtonInsetHorizontalMaterial = ResDIMEN.compat_button_inset_horizontal_material;

    public static final int compatButtonInsetVerticalMaterial = ResDIMEN.compat_button_inset_vertical_material;

    public static final int compatButtonPaddingHorizontalMaterial = ResDIMEN.compat_button_padding_horizontal_material;

    public static final int compatButtonPaddingVerticalMaterial = ResDIMEN.compat_button_padding_vertical_material;

    public static final int compatControlCornerMaterial = ResDIMEN.compat_control_corner_material;

    public static final int compatNotificationLargeIconMaxHeight = ResDIMEN.compat_notification_large_icon_max_height;

    public static final int compatNotificationLargeIconMaxWidth = ResDIMEN.compat_notification_large_icon_max_width;

    public static final int ctaButtonCornerRadius = ResDIMEN.cta_button_corner_radius;

    public static final int ctaButtonHeight = ResDIMEN.cta_button_height;

    public static final int ctaButtonMargin = ResDIMEN.cta_button_margin;

    public static final int ctaButtonOutlineStrokeWidth = ResDIMEN.cta_button_outline_stroke_width;

    public static final int ctaButtonTextSize = ResDIMEN.cta_button_text_size;

    public static final int ctaButtonWidth = ResDIMEN.cta_button_width;

    public static final int designAppbarElevation = ResDIMEN.design_appbar_elevation;

    public static final int designBottomNavigationActiveItemMaxWidth = ResDIMEN.design_bottom_navigation_active_item_max_width;

    public static final int designBottomNavigationActiveItemMinWidth = ResDIMEN.design_bottom_navigation_active_item_min_width;

    public static final int designBottomNavigationActiveTextSize = ResDIMEN.design_bottom_navigation_active_text_size;

    public static final int designBottomNavigationElevation = ResDIMEN.design_bottom_navigation_elevation;

    public static final int designBottomNavigationHeight = ResDIMEN.design_bottom_navigation_height;

    public static final int designBottomNavigationIconSize = ResDIMEN.design_bottom_navigation_icon_size;

    public static final int designBottomNavigationItemMaxWidth = ResDIMEN.design_bottom_navigation_item_max_width;

    public static final int designBottomNavigationItemMinWidth = ResDIMEN.design_bottom_navigation_item_min_width;

    public static final int designBottomNavigationMargin = ResDIMEN.design_bottom_navigation_margin;

    public static final int designBottomNavigationShadowHeight = ResDIMEN.design_bottom_navigation_shadow_height;

    public static final int designBottomNavigationTextSize = ResDIMEN.design_bottom_navigation_text_size;

    public static final int designBottomSheetModalElevation = ResDIMEN.design_bottom_sheet_modal_elevation;

    public static final int designBottomSheetPeekHeightMin = ResDIMEN.design_bottom_sheet_peek_height_min;

    public static final int designFabBorderWidth = ResDIMEN.design_fab_border_width;

    public static final int designFabElevation = ResDIMEN.design_fab_elevation;

    public static final int designFabImageSize = ResDIMEN.design_fab_image_size;

    public static final int designFabSizeMini = ResDIMEN.design_fab_size_mini;

    public static final int designFabSizeNormal = ResDIMEN.design_fab_size_normal;

    public static final int designFabTranslationZHoveredFocused = ResDIMEN.design_fab_translation_z_hovered_focused;

    public static final int designFabTranslationZPressed = ResDIMEN.design_fab_translation_z_pressed;

    public static final int designNavigationElevation = ResDIMEN.design_navigation_elevation;

    public static final int designNavigationIconPadding = ResDIMEN.design_navigation_icon_padding;

    public static final int designNavigationIconSize = ResDIMEN.design_navigation_icon_size;

    public static final int designNavigationItemHorizontalPadding = ResDIMEN.design_navigation_item_horizontal_padding;

    public static final int designNavigationItemIconPadding = ResDIMEN.design_navigation_item_icon_padding;

    public static final int designNavigationMaxWidth = ResDIMEN.design_navigation_max_width;

    public static final int designNavigationPaddingBottom = ResDIMEN.design_navigation_padding_bottom;

    public static final int designNavigationSeparatorVerticalPadding = ResDIMEN.design_navigation_separator_vertical_padding;

    public static final int designSnackbarActionInlineMaxWidth = ResDIMEN.design_snackbar_action_inline_max_width;

    public static final int designSnackbarBackgroundCornerRadius = ResDIMEN.design_snackbar_background_corner_radius;

    public static final int designSnackbarElevation = ResDIMEN.design_snackbar_elevation;

    public static final int designSnackbarExtraSpacingHorizontal = ResDIMEN.design_snackbar_extra_spacing_horizontal;

    public static final int designSnackbarMaxWidth = ResDIMEN.design_snackbar_max_width;

    public static final int designSnackbarMinWidth = ResDIMEN.design_snackbar_min_width;

    public static final int designSnackbarPaddingHorizontal = ResDIMEN.design_snackbar_padding_horizontal;

    public static final int designSnackbarPaddingVertical = ResDIMEN.design_snackbar_padding_vertical;

    /**
     * Digits in the source name stay in place during the conversion. Here vertical_2lines becomes
     * Vertical2lines.
     */
    public static final int designSnackbarPaddingVertical2lines = ResDIMEN.design_snackbar_padding_vertical_2lines;

    public static final int designSnackbarTextSize = ResDIMEN.design_snackbar_text_size;

    public static final int designTabMaxWidth = ResDIMEN.design_tab_max_width;

    public static final int designTabScrollableMinWidth = ResDIMEN.design_tab_scrollable_min_width;

    public static final int designTabTextSize = ResDIMEN.design_tab_text_size;

    public static final int designTabTextSize2line = ResDIMEN.design_tab_text_size_2line;

    public static final int designTextinputCaptionTranslateY = ResDIMEN.design_textinput_caption_translate_y;

    /**
     * This field is separate from abcDisabledAlphaMaterialDark. Each field reads its own ResDIMEN
     * constant, so changing one does not change the other.
     */
    public static final int disabledAlphaMaterialDark = ResDIMEN.disabled_alpha_material_dark;

    public static final int disabledAlphaMaterialLight = ResDIMEN.disabled_alpha_material_light;

    public static final int fastscrollDefaultThickness = ResDIMEN.fastscroll_default_thickness;

    public static final int fastscrollMargin = ResDIMEN.fastscroll_margin;

    public static final int fastscrollMinimumRange = ResDIMEN.fastscroll_minimum_range;

    public static final int gradientStripHeight = ResDIMEN.gradient_strip_height;

    public static final int highlightAlphaMaterialColored = ResDIMEN.highlight_alpha_material_colored;

    public static final int highlightAlphaMaterialDark = ResDIMEN.highlight_alpha_material_dark;

    public static final int highlightAlphaMaterialLight = ResDIMEN.highlight_alpha_material_light;

    public static final int hintAlphaMaterialDark = ResDIMEN.hint_alpha_material_dark;

    public static final int hintAlphaMaterialLight = ResDIMEN.hint_alpha_material_light;

    public static final int hintPressedAlphaMaterialDark = ResDIMEN.hint_pressed_alpha_material_dark;

    public static final int hintPressedAlphaMaterialLight = ResDIMEN.hint_pressed_alpha_material_light;

    public static final int itemTouchHelperMaxDragScrollPerFrame = ResDIMEN.item_touch_helper_max_drag_scroll_per_frame;

    public static final int itemTouchHelperSwipeEscapeMaxVelocity = ResDIMEN.item_touch_helper_swipe_escape_max_velocity;

    public static final int itemTouchHelperSwipeEscapeVelocity = ResDIMEN.item_touch_helper_swipe_escape_velocity;

    /**
     * A leading digit group inside a word, as in media2, is kept as written. Only the letter after
     * each underscore is capitalised.
     */
    public static final int media2WidgetBottomBarHeight = ResDIMEN.media2_widget_bottom_bar_height;

    public static final int media2WidgetCustomProgressMarginBottom = ResDIMEN.media2_widget_custom_progress_margin_bottom;

    public static final int media2WidgetCustomProgressMaxSize = ResDIMEN.media2_widget_custom_progress_max_size;

    public static final int media2WidgetCustomProgressThumbSize = ResDIMEN.media2_widget_custom_progress_thumb_size;

    public static final int media2WidgetEmbeddedIconPadding = ResDIMEN.media2_widget_embedded_icon_padding;

    public static final int media2WidgetEmbeddedSettingsWidth = ResDIMEN.media2_widget_embedded_settings_width;

    public static final int media2WidgetFullIconPadding = ResDIMEN.media2_widget_full_icon_padding;

    public static final int media2WidgetFullSettingsWidth = ResDIMEN.media2_widget_full_settings_width;

    public static final int media2WidgetIconMargin = ResDIMEN.media2_widget_icon_margin;

    public static final int media2WidgetIconSize = ResDIMEN.media2_widget_icon_size;

    public static final int media2WidgetMusicViewArtistTextSize = ResDIMEN.media2_widget_music_view_artist_text_size;

    public static final int media2WidgetMusicViewFullImageSize = ResDIMEN.media2_widget_music_view_full_image_size;

    public static final int media2WidgetMusicViewFullPadding = ResDIMEN.media2_widget_music_view_full_padding;

    public static final int media2WidgetMusicViewImageTitleGap = ResDIMEN.media2_widget_music_view_image_title_gap;

    public static final int media2WidgetMusicViewLandscapeTextMinimumWidth = ResDIMEN.media2_widget_music_view_landscape_text_minimum_width;

    public static final int media2WidgetMusicViewTitleTextSize = ResDIMEN.media2_widget_music_view_title_text_size;

    public static final int media2WidgetPauseIconPadding = ResDIMEN.media2_widget_pause_icon_padding;

    public static final int media2WidgetSettingsHeight = ResDIMEN.media2_widget_settings_height;

    public static final int media2WidgetSettingsIconSize = ResDIMEN.media2_widget_settings_icon_size;

    public static final int media2WidgetSettingsMainTextSize = ResDIMEN.media2_widget_settings_main_text_size;

    public static final int media2WidgetSettingsOffset = ResDIMEN.media2_widget_settings_offset;

    public static final int media2WidgetSettingsSubTextSize = ResDIMEN.media2_widget_settings_sub_text_size;

    public static final int media2WidgetSettingsTextHeight = ResDIMEN.media2_widget_settings_text_height;

    public static final int media2WidgetSubtitleCornerRadius = ResDIMEN.media2_widget_subtitle_corner_radius;

    public static final int media2WidgetSubtitleOutlineWidth = ResDIMEN.media2_widget_subtitle_outline_width;

    public static final int media2WidgetSubtitleShadowOffset = ResDIMEN.media2_widget_subtitle_shadow_offset;

    public static final int media2WidgetSubtitleShadowRadius = ResDIMEN.media2_widget_subtitle_shadow_radius;

    public static final int media2WidgetTitleBarHeight = ResDIMEN.media2_widget_title_bar_height;

    public static final int mtrlBottomappbarFabCradleMargin = ResDIMEN.mtrl_bottomappbar_fab_cradle_margin;

    public static final int mtrlBottomappbarFabCradleRoundedCornerRadius = ResDIMEN.mtrl_bottomappbar_fab_cradle_rounded_corner_radius;

    public static final int mtrlBottomappbarFabCradleVerticalOffset = ResDIMEN.mtrl_bottomappbar_fab_cradle_vertical_offset;

    /**
     * As with abcConfigPrefDialogWidth, the camelCase tail fabOffsetEndMode is carried over
     * unchanged from the source name.
     */
    public static final int mtrlBottomappbarFabOffsetEndMode = ResDIMEN.mtrl_bottomappbar_fabOffsetEndMode;

    public static final int mtrlBottomappbarHeight = ResDIMEN.mtrl_bottomappbar_height;

    public static final int mtrlBtnCornerRadius = ResDIMEN.mtrl_btn_corner_radius;

    public static final int mtrlBtnDialogBtnMinWidth = ResDIMEN.mtrl_btn_dialog_btn_min_width;

    public static final int mtrlBtnDisabledElevation = ResDIMEN.mtrl_btn_disabled_elevation;

    public static final int mtrlBtnDisabledZ = ResDIMEN.mtrl_btn_disabled_z;

    public static final int mtrlBtnElevation = ResDIMEN.mtrl_btn_elevation;

    public static final int mtrlBtnFocusedZ = ResDIMEN.mtrl_btn_focused_z;

    public static final int mtrlBtnHoveredZ = ResDIMEN.mtrl_btn_hovered_z;

    public static final int mtrlBtnIconBtnPaddingLeft = ResDIMEN.mtrl_btn_icon_btn_padding_left;

    public static final int mtrlBtnIconPadding = ResDIMEN.mtrl_btn_icon_padding;

    public static final int mtrlBtnInset = ResDIMEN.mtrl_btn_inset;

    public static final int mtrlBtnLetterSpacing = ResDIMEN.mtrl_btn_letter_spacing;

    public static final int mtrlBtnPaddingBottom = ResDIMEN.mtrl_btn_padding_bottom;

    public static final int mtrlBtnPaddingLeft = ResDIMEN.mtrl_btn_padding_left;

    public static final int mtrlBtnPaddingRight = ResDIMEN.mtrl_btn_padding_right;

    public static final int mtrlBtnPaddingTop = ResDIMEN.mtrl_btn_padding_top;

    public static final int mtrlBtnPressedZ = ResDIMEN.mtrl_btn_pressed_z;

    public static final int mtrlBtnStrokeSize = ResDIMEN.mtrl_btn_stroke_size;

    public static final int mtrlBtnTextBtnIconPadding = ResDIMEN.mtrl_btn_text_btn_icon_padding;

    public static final int mtrlBtnTextBtnPaddingLeft = ResDIMEN.mtrl_btn_text_btn_padding_left;

    public static final int mtrlBtnTextBtnPaddingRight = ResDIMEN.mtrl_btn_text_btn_padding_right;

    public static final int mtrlBtnTextSize = ResDIMEN.mtrl_btn_text_size;

    public static final int mtrlBtnZ = ResDIMEN.mtrl_btn_z;

    public static final int mtrlCardElevation = ResDIMEN.mtrl_card_elevation;

    public static final int mtrlCardSpacing = ResDIMEN.mtrl_card_spacing;

    public static final int mtrlChipPressedTranslationZ = ResDIMEN.mtrl_chip_pressed_translation_z;

    public static final int mtrlChipTextSize = ResDIMEN.mtrl_chip_text_size;

    public static final int mtrlFabElevation = ResDIMEN.mtrl_fab_elevation;

    public static final int mtrlFabTranslationZHoveredFocused = ResDIMEN.mtrl_fab_translation_z_hovered_focused;

    public static final int mtrlFabTranslationZPressed = ResDIMEN.mtrl_fab_translation_z_pressed;

    public static final int mtrlNavigationElevation = ResDIMEN.mtrl_navigation_elevation;

    public static final int mtrlNavigationItemHorizontalPadding = ResDIMEN.mtrl_navigation_item_horizontal_padding;

    public static final int mtrlNavigationItemIconPadding = ResDIMEN.mtrl_navigation_item_icon_padding;

    public static final int mtrlSnackbarBackgroundCornerRadius = ResDIMEN.mtrl_snackbar_background_corner_radius;

    public static final int mtrlSnackbarMargin = ResDIMEN.mtrl_snackbar_margin;

    public static final int mtrlTextinputBoxBottomOffset = ResDIMEN.mtrl_textinput_box_bottom_offset;

    public static final int mtrlTextinputBoxCornerRadiusMedium = ResDIMEN.mtrl_textinput_box_corner_radius_medium;

    public static final int mtrlTextinputBoxCornerRadiusSmall = ResDIMEN.mtrl_textinput_box_corner_radius_small;

    public static final int mtrlTextinputBoxLabelCutoutPadding = ResDIMEN.mtrl_textinput_box_label_cutout_padding;

    public static final int mtrlTextinputBoxPaddingEnd = ResDIMEN.mtrl_textinput_box_padding_end;

    public static final int mtrlTextinputBoxStrokeWidthDefault = ResDIMEN.mtrl_textinput_box_stroke_width_default;

    public static final int mtrlTextinputBoxStrokeWidthFocused = ResDIMEN.mtrl_textinput_box_stroke_width_focused;

    public static final int mtrlTextinputOutlineBoxExpandedPadding = ResDIMEN.mtrl_textinput_outline_box_expanded_padding;

    public static final int mtrlToolbarDefaultHeight = ResDIMEN.mtrl_toolbar_default_height;

    public static final int notificationActionIconSize = ResDIMEN.notification_action_icon_size;

    public static final int notificationActionTextSize = ResDIMEN.notification_action_text_size;

    public static final int notificationBigCircleMargin = ResDIMEN.notification_big_circle_margin;

    public static final int notificationContentMarginStart = ResDIMEN.notification_content_margin_start;

    public static final int notificationLargeIconHeight = ResDIMEN.notification_large_icon_height;

    public static final int notificationLargeIconWidth = ResDIMEN.notification_large_icon_width;

    public static final int notificationMainColumnPaddingTop = ResDIMEN.notification_main_column_padding_top;

    public static final int notificationMediaNarrowMargin = ResDIMEN.notification_media_narrow_margin;

    public static final int notificationRightIconSize = ResDIMEN.notification_right_icon_size;

    public static final int notificationRightSidePaddingTop = ResDIMEN.notification_right_side_padding_top;

    public static final int notificationSmallIconBackgroundPadding = ResDIMEN.notification_small_icon_background_padding;

    public static final int notificationSmallIconSizeAsLarge = ResDIMEN.notification_small_icon_size_as_large;

    public static final int notificationSubtextSize = ResDIMEN.notification_subtext_size;

    public static final int notificationTopPad = ResDIMEN.notification_top_pad;

    public static final int notificationTopPadLargeText = ResDIMEN.notification_top_pad_large_text;

    public static final int progressBarHeight = ResDIMEN.progress_bar_height;

    public static final int radialCountdownPadding = ResDIMEN.radial_countdown_padding;

    public static final int radialCountdownRightMargin = ResDIMEN.radial_countdown_right_margin;

    public static final int radialCountdownSideLength = ResDIMEN.radial_countdown_side_length;

    public static final int radialCountdownTextSize = ResDIMEN.radial_countdown_text_size;

    public static final int radialCountdownTopMargin = ResDIMEN.radial_countdown_top_margin;

    public static final int tooltipCornerRadius = ResDIMEN.tooltip_corner_radius;

    public static final int tooltipHorizontalPadding = ResDIMEN.tooltip_horizontal_padding;

    public static final int tooltipMargin = ResDIMEN.tooltip_margin;

    public static final int tooltipPreciseAnchorExtraOffset = ResDIMEN.tooltip_precise_anchor_extra_offset;

    public static final int tooltipPreciseAnchorThreshold = ResDIMEN.tooltip_precise_anchor_threshold;

    public static final int tooltipVerticalPadding = ResDIMEN.tooltip_vertical_padding;

    public static final int tooltipYOffsetNonTouch = ResDIMEN.tooltip_y_offset_non_touch;

    public static final int tooltipYOffsetTouch = ResDIMEN.tooltip_y_offset_touch;

    /**
     * The private constructor blocks instantiation. Dimen is only a holder for static ids, so no
     * instance is ever needed.
     */
    private Dimen() {
    }
  }
}
