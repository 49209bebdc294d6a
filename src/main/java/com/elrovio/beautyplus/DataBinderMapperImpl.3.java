package com.elrovio.beautyplus;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.databinding.GaldaRixContainerLayoutBinding2;
import com.elrovio.beautyplus.databinding.ApplyCancelBarBinding;
import com.elrovio.beautyplus.databinding.ArHelpBinding;
import com.elrovio.beautyplus.databinding.ArPopupBinding;
import com.elrovio.beautyplus.databinding.ArgiphyDeleteBinding;
import com.elrovio.beautyplus.databinding.AdsorbentLayoutBinding2;
import com.elrovio.beautyplus.databinding.BeautyHelpItemBinding2;
import com.elrovio.beautyplus.databinding.CircleIconBinding;
import com.elrovio.beautyplus.databinding.ComponentContrastBinding2;
import com.elrovio.beautyplus.databinding.ComponentEraserBinding2;
import com.elrovio.beautyplus.databinding.CoverGaldaRixLoadingBinding2;
import com.elrovio.beautyplus.databinding.DetailContainerBinding;
import com.elrovio.beautyplus.databinding.DoodleBinding;
import com.elrovio.beautyplus.databinding.FilterShopNetworkErrorBinding;
import com.elrovio.beautyplus.databinding.FilterShopSearchPromptBinding;
import com.elrovio.beautyplus.databinding.FloatingTextBinding;
import com.elrovio.beautyplus.databinding.HomeBinding;
import com.elrovio.beautyplus.databinding.IconPairBinding;
import com.elrovio.beautyplus.databinding.IconTextBinding;
import com.elrovio.beautyplus.databinding.MaskPagerBinding;
import com.elrovio.beautyplus.databinding.NearbyListBinding;
import com.elrovio.beautyplus.databinding.OnboardingPageBinding;
import com.elrovio.beautyplus.databinding.PaintSelectBinding;
import com.elrovio.beautyplus.databinding.RelativeAlbumDirBindingImpl;
import com.elrovio.beautyplus.databinding.SaveButtonBinding;
import com.elrovio.beautyplus.databinding.SeekBarBinding2;
import com.elrovio.beautyplus.databinding.SegmentButtonBinding2;
import com.elrovio.beautyplus.databinding.SelfieCameraBinding;
import com.elrovio.beautyplus.databinding.SettingQualityBinding;
import com.elrovio.beautyplus.databinding.SettingsBinding;
import com.elrovio.beautyplus.databinding.SettingsBinding2;
import com.elrovio.beautyplus.databinding.StudioCanvasBinding;
import com.elrovio.beautyplus.databinding.StudioPanelBinding2;
import com.elrovio.beautyplus.databinding.SubscribeDialogBinding;
import com.elrovio.beautyplus.databinding.TextBindingImpl;
import com.elrovio.beautyplus.databinding.TextColorBinding;
import com.elrovio.beautyplus.databinding.TitleRecyclerBinding;
import com.elrovio.beautyplus.databinding.VideoPlayBinding;
import com.res.ANRTrace;

public class DataBinderMapperImpl extends DataBinderMapper {




  private static final int LAYOUT_ID_54 = 54;

  private static final int LAYOUT_ID_106 = 106;

  private static final int LAYOUT_ID_158 = 158;

  private static final int LAYOUT_ACTIVITYAUTOCAMERA = 4;

  private static final int LAYOUT_ID_56 = 56;

  private static final int LAYOUT_ID_108 = 108;

  private static final int LAYOUT_ID_160 = 160;

  private static final int LAYOUT_ACTIVITYBPALBUM = 5;

  private static final int LAYOUT_ACTIVITYCAMERACONFIRM = 6;

  private static final int LAYOUT_ID_58 = 58;

  private static final int LAYOUT_ID_110 = 110;

  private static final int LAYOUT_ID_162 = 162;

  private static final int LAYOUT_ACTIVITYCROPPHOTO = 8;

  private static final int LAYOUT_ID_60 = 60;

  private static final int LAYOUT_ID_112 = 112;

  private static final int LAYOUT_ID_164 = 164;

  private static final int LAYOUT_ACTIVITYDIALOGTEST = 10;

  private static final int LAYOUT_ID_62 = 62;

  private static final int LAYOUT_ID_114 = 114;

  private static final int LAYOUT_ID_166 = 166;

  private static final int LAYOUT_ACTIVITYEASYEDITOR = 12;

  private static final int LAYOUT_ID_64 = 64;

  private static final int LAYOUT_ID_116 = 116;

  private static final int LAYOUT_ID_168 = 168;

  private static final int LAYOUT_ACTIVITYFILTERSHOPNETWORKERROR = 14;

  private static final int LAYOUT_ID_66 = 66;

  private static final int LAYOUT_ID_118 = 118;

  private static final int LAYOUT_ID_170 = 170;

  private static final int LAYOUT_ID_68 = 68;

  private static final int LAYOUT_ID_120 = 120;

  private static final int LAYOUT_ID_172 = 172;

  private static final int LAYOUT_ACTIVITYIMAGEQUALITY = 18;

  private static final int LAYOUT_ID_70 = 70;

  private static final int LAYOUT_ID_122 = 122;

  private static final int LAYOUT_ID_174 = 174;

  private static final int LAYOUT_ID_72 = 72;

  private static final int LAYOUT_ID_124 = 124;

  private static final int LAYOUT_ID_176 = 176;

  private static final int LAYOUT_ID_74 = 74;

  private static final int LAYOUT_ID_126 = 126;

  private static final int LAYOUT_ID_178 = 178;

  private static final int LAYOUT_ID_76 = 76;

  private static final int LAYOUT_ID_128 = 128;

  private static final int LAYOUT_ID_78 = 78;

  private static final int LAYOUT_ID_130 = 130;

  // Names of the binding variables, indexed by their id.
  private static class BindingIdNames {
    static final SparseArray<String> idNames;

    static {
      ANRTrace.enter(1307);
      idNames = new SparseArray<>(16);
      idNames.put(0, "_all");
      idNames.put(1, "activity");
      idNames.put(2, "button");
      idNames.put(3, "data");
      idNames.put(4, "filter");
      idNames.put(5, "fragment");
      idNames.put(6, "group");
      idNames.put(7, "internalMeepo");
      idNames.put(8, "isEurope");
      idNames.put(9, "isEuropeByUser");
      idNames.put(10, "noSim");
      idNames.put(11, "overseasMeepo");
      idNames.put(12, "showLoading");
      idNames.put(13, "title");
      idNames.put(14, "video");
      idNames.put(15, "viewHolder");
      ANRTrace.exit(1307);
    }
  }

  // Builds the binding for the given layout id once the view's tag matches that layout.
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    ANRTrace.enter(22850);
    switch(internalId) {
      case  1: {
        if ("layout/activity_abtest_setting_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.AbtestSettingBinding binding = new com.elrovio.beautyplus.databinding.AbtestSettingBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_abtest_setting is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  2: {
        if ("layout/activity_ai_editor_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.AiEditorBinding binding = new com.elrovio.beautyplus.databinding.AiEditorBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_ai_editor is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  3: {
        if ("layout/activity_ai_editor_process_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.AiEditorLayoutBindingImpl binding = new com.elrovio.beautyplus.databinding.AiEditorLayoutBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_ai_editor_process is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  LAYOUT_ACTIVITYAUTOCAMERA: {
        if ("layout/activity_auto_camera_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.ActivityAutoCameraBinding binding = new com.elrovio.beautyplus.databinding.ActivityAutoCameraBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_auto_camera is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  LAYOUT_ACTIVITYBPALBUM: {
        if ("layout/activity_bp_album_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.AlbumSelectBinding binding = new com.elrovio.beautyplus.databinding.AlbumSelectBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_bp_album is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  LAYOUT_ACTIVITYCAMERACONFIRM: {
        if ("layout/activity_camera_confirm_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.SaveShareBinding binding = new com.elrovio.beautyplus.databinding.SaveShareBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_camera_confirm is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  7: {
        if ("layout/activity_crash_feed_back_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.CrashFeedBackBinding binding = new com.elrovio.beautyplus.databinding.CrashFeedBackBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_crash_feed_back is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  LAYOUT_ACTIVITYCROPPHOTO: {
        if ("layout/activity_crop_photo_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.EditCropBinding binding = new com.elrovio.beautyplus.databinding.EditCropBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_crop_photo is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  9: {
        if ("layout/activity_custom_sticker_0".equals(tag)) {
          StudioCanvasBinding binding = new StudioCanvasBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_custom_sticker is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  LAYOUT_ACTIVITYDIALOGTEST: {
        if ("layout/activity_dialog_test_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.ShareEditPanelBinding binding = new com.elrovio.beautyplus.databinding.ShareEditPanelBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_dialog_test is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  11: {
        if ("layout/activity_doodle_shop_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.XTitleMaskBinding binding = new com.elrovio.beautyplus.databinding.XTitleMaskBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_doodle_shop is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  LAYOUT_ACTIVITYEASYEDITOR: {
        if ("layout/activity_easy_editor_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.EasyEditorBinding binding = new com.elrovio.beautyplus.databinding.EasyEditorBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_easy_editor is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  13: {
        if ("layout/activity_filter_shop_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.MaskPageBinding binding = new com.elrovio.beautyplus.databinding.MaskPageBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_filter_shop is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  LAYOUT_ACTIVITYFILTERSHOPNETWORKERROR: {
        if ("layout/activity_filter_shop_network_error_0".equals(tag)) {
          FilterShopNetworkErrorBinding binding = new FilterShopNetworkErrorBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_filter_shop_network_error is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  15: {
        if ("layout/activity_filter_shop_search_prompt_0".equals(tag)) {
          FilterShopSearchPromptBinding binding = new FilterShopSearchPromptBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_filter_shop_search_prompt is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  16: {
        if ("layout/activity_formula_shop_0".equals(tag)) {
          DetailContainerBinding binding = new DetailContainerBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_formula_shop is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  17: {
        if ("layout/activity_help_selfie_0".equals(tag)) {
          SelfieCameraBinding binding = new SelfieCameraBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_help_selfie is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  LAYOUT_ACTIVITYIMAGEQUALITY: {
        if ("layout/activity_image_quality_0".equals(tag)) {
          SettingQualityBinding binding = new SettingQualityBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_image_quality is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  19: {
        if ("layout/activity_image_studio_0".equals(tag)) {
          StudioPanelBinding2 binding = new StudioPanelBinding2(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_image_studio is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  20: {
        if ("layout/activity_language_0".equals(tag)) {
          TitleRecyclerBinding binding = new TitleRecyclerBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  21: {
        if ("layout/activity_location_search_0".equals(tag)) {
          NearbyListBinding binding = new NearbyListBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_location_search is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  22: {
        if ("layout/activity_new_home_0".equals(tag)) {
          HomeBinding binding = new HomeBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_new_home is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  23: {
        if ("layout/activity_new_on_boarding_0".equals(tag)) {
          OnboardingPageBinding binding = new OnboardingPageBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_new_on_boarding is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  24: {
        if ("layout/activity_pro_0".equals(tag)) {
          SubscribeDialogBinding binding = new SubscribeDialogBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_pro is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  25: {
        if ("layout/activity_sticker_shop_0".equals(tag)) {
          MaskPagerBinding binding = new MaskPagerBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_sticker_shop is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  26: {
        if ("layout/adsorbent_layout_0".equals(tag)) {
          AdsorbentLayoutBinding2 binding = new AdsorbentLayoutBinding2(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for adsorbent_layout is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  27: {
        if ("layout/ai_beauty_container_layout_0".equals(tag)) {
          GaldaRixContainerLayoutBinding2 binding = new GaldaRixContainerLayoutBinding2(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for ai_beauty_container_layout is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  28: {
        if ("layout/album_list_item_0".equals(tag)) {
          RelativeAlbumDirBindingImpl binding = new RelativeAlbumDirBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for album_list_item is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  29: {
        if ("layout/app_setting_0".equals(tag)) {
          SettingsBinding binding = new SettingsBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for app_setting is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  30: {
        if ("layout/app_update_0".equals(tag)) {
          SettingsBinding2 binding = new SettingsBinding2(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for app_update is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  31: {
        if ("layout/ar_grid_item_0".equals(tag)) {
          CircleIconBinding binding = new CircleIconBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for ar_grid_item is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  32: {
        if ("layout/beauty_filter_tips_0".equals(tag)) {
          FloatingTextBinding binding = new FloatingTextBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for beauty_filter_tips is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  33: {
        if ("layout/beauty_help_item_0".equals(tag)) {
          BeautyHelpItemBinding2 binding = new BeautyHelpItemBinding2(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for beauty_help_item is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  34: {
        if ("layout/bubble_tips_formula_0".equals(tag)) {
          TextColorBinding binding = new TextColorBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for bubble_tips_formula is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  35: {
        if ("layout/card_video_layout_0".equals(tag)) {
          VideoPlayBinding binding = new VideoPlayBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for card_video_layout is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  36: {
        if ("layout/collect_prompt_layout_0".equals(tag)) {
          DoodleBinding binding = new DoodleBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for collect_prompt_layout is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  37: {
        if ("layout/component_auto_manual_0".equals(tag)) {
          SegmentButtonBinding2 binding = new SegmentButtonBinding2(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_auto_manual is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  38: {
        if ("layout/component_confirm_cancel_0".equals(tag)) {
          ApplyCancelBarBinding binding = new ApplyCancelBarBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_confirm_cancel is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  39: {
        if ("layout/component_contrast_0".equals(tag)) {
          ComponentContrastBinding2 binding = new ComponentContrastBinding2(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_contrast is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  40: {
        if ("layout/component_eraser_0".equals(tag)) {
          ComponentEraserBinding2 binding = new ComponentEraserBinding2(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_eraser is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  41: {
        if ("layout/component_free_use_times_0".equals(tag)) {
          TextBindingImpl binding = new TextBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_free_use_times is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  42: {
        if ("layout/component_paint_eraser_0".equals(tag)) {
          PaintSelectBinding binding = new PaintSelectBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_paint_eraser is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  43: {
        if ("layout/component_paint_select_0".equals(tag)) {
          SeekBarBinding2 binding = new SeekBarBinding2(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_paint_select is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  44: {
        if ("layout/component_play_0".equals(tag)) {
          IconTextBinding binding = new IconTextBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_play is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  45: {
        if ("layout/component_save_btn_0".equals(tag)) {
          SaveButtonBinding binding = new SaveButtonBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_save_btn is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  46: {
        if ("layout/component_undo_redo_0".equals(tag)) {
          IconPairBinding binding = new IconPairBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_undo_redo is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  47: {
        if ("layout/cover_ai_beauty_loading_0".equals(tag)) {
          CoverGaldaRixLoadingBinding2 binding = new CoverGaldaRixLoadingBinding2(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for cover_ai_beauty_loading is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  48: {
        if ("layout/cover_ar_giphy_delete_0".equals(tag)) {
          ArgiphyDeleteBinding binding = new ArgiphyDeleteBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for cover_ar_giphy_delete is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  49: {
        if ("layout/cover_ar_help_0".equals(tag)) {
          ArHelpBinding binding = new ArHelpBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for cover_ar_help is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      case  50: {
        if ("layout/cover_ar_preview_0".equals(tag)) {
          ArPopupBinding binding = new ArPopupBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for cover_ar_preview is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
    }
    ANRTrace.exit(22850);
    return null;
  }

}
