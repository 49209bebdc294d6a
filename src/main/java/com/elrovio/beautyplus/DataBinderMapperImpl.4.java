package com.elrovio.beautyplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrovio.beautyplus.databinding.CommonDialogBinding;
import com.elrovio.beautyplus.databinding.ConfirmFlareBinding;
import com.elrovio.beautyplus.databinding.CoverBottomFunctionBinding2;
import com.elrovio.beautyplus.databinding.NewFeatureBinding;
import com.elrovio.beautyplus.databinding.BeautyBlingBinding;
import com.elrovio.beautyplus.databinding.VideoCardBinding;
import com.elrovio.beautyplus.databinding.CameraBindingImpl;
import com.elrovio.beautyplus.databinding.StartCancelBinding;
import com.elrovio.beautyplus.databinding.ProcessLottieBinding;
import com.elrovio.beautyplus.databinding.DialogArGuideBinding;
import com.elrovio.beautyplus.databinding.DialogPurchasePromptStyle3Binding2;
import com.elrovio.beautyplus.databinding.ExposureBinding;
import com.elrovio.beautyplus.databinding.CoverMontagePreviewBinding2;
import com.elrovio.beautyplus.databinding.VideoCaptureCoverBinding;
import com.elrovio.beautyplus.databinding.SingleTextBinding;
import com.elrovio.beautyplus.databinding.ShareDialogBinding;
import com.elrovio.beautyplus.databinding.ShareAdDialogBinding;
import com.elrovio.beautyplus.databinding.CoverCameraVideoRecordTopBarBinding2;
import com.elrovio.beautyplus.databinding.CoverProBinding2;
import com.elrovio.beautyplus.databinding.CoverRightFunctionBinding;
import com.elrovio.beautyplus.databinding.DialogCommonSubscribeBinding2;
import com.elrovio.beautyplus.databinding.DialogShortcutBinding2;
import com.elrovio.beautyplus.databinding.DialogShortcutErrorBinding2;
import com.elrovio.beautyplus.databinding.CoverConfirmBottomFunctionBinding;
import com.elrovio.beautyplus.databinding.CoverConfirmTipsBinding2;
import com.elrovio.beautyplus.databinding.CoverSelfieConfirmBinding2;
import com.elrovio.beautyplus.databinding.DialogContentBinding2;
import com.elrovio.beautyplus.databinding.TermsPrivacyBinding;
import com.elrovio.beautyplus.databinding.CoverCreateMontageBinding2;
import com.elrovio.beautyplus.databinding.CoverTestTipsBinding;
import com.elrovio.beautyplus.databinding.DialogEnterPreEnvCodeBinding2;
import com.elrovio.beautyplus.databinding.DoodleEmptyLayoutBinding2;
import com.elrovio.beautyplus.databinding.SingleFrameBinding;
import com.elrovio.beautyplus.databinding.PlaceholderBinding;
import com.elrovio.beautyplus.databinding.TimeTextBinding;
import com.elrovio.beautyplus.databinding.GuideMaskBinding;
import com.elrovio.beautyplus.databinding.SingleViewBinding;
import com.elrovio.beautyplus.databinding.FloatingTextBinding2;
import com.elrovio.beautyplus.databinding.SubscribeReportBinding;
import com.elrovio.beautyplus.databinding.LocationEditBinding;
import com.elrovio.beautyplus.databinding.H5CloseBinding;
import com.elrovio.beautyplus.databinding.AlbumPreviewBinding2;
import com.elrovio.beautyplus.databinding.LookCardBinding;
import com.elrovio.beautyplus.databinding.CoverArTipsBinding2;
import com.elrovio.beautyplus.databinding.CoverIdCardBinding2;
import com.elrovio.beautyplus.databinding.DialogAbtestChooseTestBinding2;
import com.elrovio.beautyplus.databinding.MultipleFaceSelectBinding;
import com.elrovio.beautyplus.databinding.CoverMontageLoadingBinding;
import com.elrovio.beautyplus.databinding.SaveBtnBinding;
import com.elrovio.beautyplus.databinding.RemoteDismissBinding;
import com.res.ANRTrace;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_TAG_4 = 4;

  private static final int LAYOUT_TAG_5 = 5;

  private static final int LAYOUT_TAG_6 = 6;

  private static final int LAYOUT_TAG_8 = 8;

  private static final int LAYOUT_TAG_10 = 10;

  private static final int LAYOUT_TAG_12 = 12;

  private static final int LAYOUT_TAG_14 = 14;

  private static final int LAYOUT_TAG_180 = 180;

  private static final int LAYOUT_TAG_182 = 182;

  private static final int LAYOUT_TAG_210 = 210;

  private static final int LAYOUT_TAG_212 = 212;

  private static final int LAYOUT_TAG_214 = 214;

  private static final int LAYOUT_TAG_216 = 216;

  private static final int LAYOUT_TAG_218 = 218;

  private static final int LAYOUT_TAG_220 = 220;

  private static final int LAYOUT_TAG_222 = 222;

  private static final int LAYOUT_TAG_224 = 224;

  private static final int LAYOUT_TAG_226 = 226;

  private static final int LAYOUT_TAG_228 = 228;

  private static final int LAYOUT_TAG_230 = 230;

  private static final int LAYOUT_TAG_232 = 232;

  private static final int LAYOUT_TAG_234 = 234;

  private static final int LAYOUT_TAG_262 = 262;

  private static final int LAYOUT_TAG_264 = 264;

  private static final int LAYOUT_TAG_266 = 266;

  private static final int LAYOUT_TAG_268 = 268;

  private static final int LAYOUT_TAG_270 = 270;

  private static final int LAYOUT_TAG_272 = 272;

  private static final int LAYOUT_TAG_274 = 274;

  private static final int LAYOUT_TAG_276 = 276;

  private static final int LAYOUT_TAG_278 = 278;

  private static final int LAYOUT_TAG_280 = 280;

  private static final int LAYOUT_TAG_282 = 282;

  private static final int LAYOUT_TAG_284 = 284;

  private static final int LAYOUT_TAG_286 = 286;

  /**
   * This table is static and shared by every instance. It is declared without an initializer in
   * the code shown.
   */
  private static final SparseIntArray layoutIdMap;

  // Names of the binding variable ids, indexed by id.
  private static class BindingIdNames {
    static final SparseArray<String> idNames;

    static {
      // The enter and exit calls use id 1307 and wrap the whole filling of the table. They run
      // once, when the nested class is first initialized.
      ANRTrace.methodEnter(1307);
      // The initial capacity of 16 equals the number of entries put below, ids 0 to 15. Adding
      // more names only lets the array grow; it does not change lookups.
      SparseArray<String> array = new SparseArray<>(16);
      // The field is assigned before the puts, so the array it refers to is the one being filled.
      // No other thread sees it until class initialization completes.
      idNames = array;
      // Id 0 is named "_all". The names that follow run from 1 to 15 in alphabetical order, so a
      // new name inserted in that order would shift every id after it.
      array.put(0, "_all");
      array.put(1, "activity");
      array.put(2, "button");
      array.put(3, "data");
      array.put(4, "filter");
      array.put(5, "fragment");
      array.put(6, "group");
      array.put(7, "internalMeepo");
      // The ids here are contiguous with no gaps, so a lookup of any id from 0 to 15 finds a name.
      // For an id outside that range, SparseArray.get returns null.
      array.put(8, "isEurope");
      array.put(9, "isEuropeByUser");
      array.put(10, "noSim");
      array.put(11, "overseasMeepo");
      array.put(12, "showLoading");
      array.put(13, "title");
      array.put(14, "video");
      array.put(15, "viewHolder");
      ANRTrace.methodExit(1307);
    }
  }

  // Creates the binding for layouts 51 to 100 after checking the view's tag.
  private final ViewDataBinding createBindingForTag(DataBindingComponent bindingComponent, View view,
      int internalId, Object tramaTag) {
    // Every path out of this method must call methodExit with the same id, 22851, that was passed
    // to methodEnter here. Each case therefore calls it just before its return and again just
    // before its throw, and the default branch calls it before returning null. Any new case or
    // early exit needs the same call, or the enter and exit calls will no longer pair up.
    ANRTrace.methodEnter(22851);
    // Only ids 51 to 100 are handled here. Any other id falls through to the default branch and
    // returns null, not an exception, so the caller must treat null as "not in this range".
    switch(internalId) {
    case 51: {
      // The tag must match the layout name exactly, with the "layout/" prefix and the "_0" suffix.
      // The literal is the receiver of equals, so a null tag gives false and ends in the
      // IllegalArgumentException below rather than a NullPointerException.
      if ("layout/cover_ar_text_edit_0".equals(tramaTag)) {
        // The binding class named here does not share the layout's name. Each case pairs one tag
        // string with one binding class, so changing either side means checking the other.
        LocationEditBinding binding = new LocationEditBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      // The exception is built first and then thrown, so that methodExit can run between the two.
      // Throwing inside the constructor call would skip the exit call.
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_ar_text_edit is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 52: {
      // Keep the literal on the left of equals. This is what keeps a null tag on the exception
      // path.
      if ("layout/cover_ar_tips_0".equals(tramaTag)) {
        CoverArTipsBinding2 binding = new CoverArTipsBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_ar_tips is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 53: {
      if ("layout/cover_bottom_function_0".equals(tramaTag)) {
        CoverBottomFunctionBinding2 binding = new CoverBottomFunctionBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_bottom_function is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 54: {
      // A tag that does not match is never passed on to another case. Each id accepts exactly one
      // tag string, and every mismatch throws with the tag it received in the message.
      if ("layout/cover_camera_capture_0".equals(tramaTag)) {
        CameraBindingImpl binding = new CameraBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_camera_capture is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 55: {
      if ("layout/cover_camera_filter_manage_0".equals(tramaTag)) {
        // The class is picked by the case, not by the tag. A view whose tag matches is always
        // wrapped in this class, whatever it actually contains.
        SingleFrameBinding binding = new SingleFrameBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_camera_filter_manage is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 56: {
      if ("layout/cover_camera_layout_0".equals(tramaTag)) {
        ExposureBinding binding = new ExposureBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_camera_layout is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 57: {
      if ("layout/cover_camera_video_capture_0".equals(tramaTag)) {
        VideoCaptureCoverBinding binding = new VideoCaptureCoverBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_camera_video_capture is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 58: {
      if ("layout/cover_camera_video_record_top_bar_0".equals(tramaTag)) {
        CoverCameraVideoRecordTopBarBinding2 binding = new CoverCameraVideoRecordTopBarBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_camera_video_record_top_bar is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 59: {
      if ("layout/cover_confirm_bottom_function_0".equals(tramaTag)) {
        CoverConfirmBottomFunctionBinding binding = new CoverConfirmBottomFunctionBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_confirm_bottom_function is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 60: {
      if ("layout/cover_confirm_tips_0".equals(tramaTag)) {
        CoverConfirmTipsBinding2 binding = new CoverConfirmTipsBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_confirm_tips is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 61: {
      if ("layout/cover_create_montage_0".equals(tramaTag)) {
        CoverCreateMontageBinding2 binding = new CoverCreateMontageBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_create_montage is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 62: {
      if ("layout/cover_fast_capture_0".equals(tramaTag)) {
        // This case follows the same pattern: one exact tag is accepted, and anything else, null
        // included, throws.
        PlaceholderBinding binding = new PlaceholderBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_fast_capture is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 63: {
      if ("layout/cover_fill_light_0".equals(tramaTag)) {
        SingleViewBinding binding = new SingleViewBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_fill_light is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 64: {
      if ("layout/cover_h5_0".equals(tramaTag)) {
        H5CloseBinding binding = new H5CloseBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_h5 is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 65: {
      if ("layout/cover_id_card_0".equals(tramaTag)) {
        CoverIdCardBinding2 binding = new CoverIdCardBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_id_card is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 66: {
      if ("layout/cover_id_card_confirm_0".equals(tramaTag)) {
        ConfirmFlareBinding binding = new ConfirmFlareBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_id_card_confirm is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 67: {
      if ("layout/cover_montage_loading_0".equals(tramaTag)) {
        CoverMontageLoadingBinding binding = new CoverMontageLoadingBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_montage_loading is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 68: {
      if ("layout/cover_montage_material_top_bar_0".equals(tramaTag)) {
        SaveBtnBinding binding = new SaveBtnBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_montage_material_top_bar is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 69: {
      if ("layout/cover_montage_preview_0".equals(tramaTag)) {
        CoverMontagePreviewBinding2 binding = new CoverMontagePreviewBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_montage_preview is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 70: {
      if ("layout/cover_no_support_video_0".equals(tramaTag)) {
        SingleTextBinding binding = new SingleTextBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_no_support_video is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 71: {
      if ("layout/cover_pro_0".equals(tramaTag)) {
        CoverProBinding2 binding = new CoverProBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_pro is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 72: {
      if ("layout/cover_right_function_0".equals(tramaTag)) {
        CoverRightFunctionBinding binding = new CoverRightFunctionBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_right_function is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 73: {
      if ("layout/cover_selfie_confirm_0".equals(tramaTag)) {
        CoverSelfieConfirmBinding2 binding = new CoverSelfieConfirmBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_selfie_confirm is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 74: {
      if ("layout/cover_test_tips_0".equals(tramaTag)) {
        CoverTestTipsBinding binding = new CoverTestTipsBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_test_tips is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 75: {
      if ("layout/cover_time_count_down_0".equals(tramaTag)) {
        TimeTextBinding binding = new TimeTextBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_time_count_down is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 76: {
      if ("layout/cover_tips_0".equals(tramaTag)) {
        FloatingTextBinding2 binding = new FloatingTextBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_tips is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 77: {
      if ("layout/cover_top_bar_0".equals(tramaTag)) {
        AlbumPreviewBinding2 binding = new AlbumPreviewBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_top_bar is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 78: {
      if ("layout/dialog_abtest_choose_test_0".equals(tramaTag)) {
        DialogAbtestChooseTestBinding2 binding = new DialogAbtestChooseTestBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_abtest_choose_test is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 79: {
      if ("layout/dialog_abtest_remote_0".equals(tramaTag)) {
        RemoteDismissBinding binding = new RemoteDismissBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_abtest_remote is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 80: {
      if ("layout/dialog_ai_beauty_guide_0".equals(tramaTag)) {
        BeautyBlingBinding binding = new BeautyBlingBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_ai_beauty_guide is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 81: {
      if ("layout/dialog_ai_guide_0".equals(tramaTag)) {
        StartCancelBinding binding = new StartCancelBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_ai_guide is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 82: {
      if ("layout/dialog_ar_guide_0".equals(tramaTag)) {
        DialogArGuideBinding binding = new DialogArGuideBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_ar_guide is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 83: {
      if ("layout/dialog_ar_share_0".equals(tramaTag)) {
        ShareDialogBinding binding = new ShareDialogBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_ar_share is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 84: {
      if ("layout/dialog_common_subscribe_0".equals(tramaTag)) {
        DialogCommonSubscribeBinding2 binding = new DialogCommonSubscribeBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_common_subscribe is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 85: {
      if ("layout/dialog_common_viewpager_0".equals(tramaTag)) {
        CommonDialogBinding binding = new CommonDialogBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_common_viewpager is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 86: {
      if ("layout/dialog_content_0".equals(tramaTag)) {
        DialogContentBinding2 binding = new DialogContentBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_content is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 87: {
      if ("layout/dialog_enter_pre_env_code_0".equals(tramaTag)) {
        DialogEnterPreEnvCodeBinding2 binding = new DialogEnterPreEnvCodeBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_enter_pre_env_code is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 88: {
      if ("layout/dialog_filter_shop_0".equals(tramaTag)) {
        GuideMaskBinding binding = new GuideMaskBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_filter_shop is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 89: {
      if ("layout/dialog_home_banner_ad_feedback_0".equals(tramaTag)) {
        SubscribeReportBinding binding = new SubscribeReportBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_home_banner_ad_feedback is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 90: {
      if ("layout/dialog_look_guide_0".equals(tramaTag)) {
        LookCardBinding binding = new LookCardBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_look_guide is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 91: {
      if ("layout/dialog_montage_multiple_face_0".equals(tramaTag)) {
        MultipleFaceSelectBinding binding = new MultipleFaceSelectBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_montage_multiple_face is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 92: {
      if ("layout/dialog_new_feature_test_0".equals(tramaTag)) {
        NewFeatureBinding binding = new NewFeatureBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_new_feature_test is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 93: {
      if ("layout/dialog_picture_tips_0".equals(tramaTag)) {
        VideoCardBinding binding = new VideoCardBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_picture_tips is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 94: {
      if ("layout/dialog_progress_0".equals(tramaTag)) {
        ProcessLottieBinding binding = new ProcessLottieBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 95: {
      if ("layout/dialog_purchase_prompt_style3_0".equals(tramaTag)) {
        DialogPurchasePromptStyle3Binding2 binding = new DialogPurchasePromptStyle3Binding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_purchase_prompt_style3 is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 96: {
      if ("layout/dialog_share_content_0".equals(tramaTag)) {
        ShareAdDialogBinding binding = new ShareAdDialogBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_share_content is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 97: {
      if ("layout/dialog_shortcut_0".equals(tramaTag)) {
        DialogShortcutBinding2 binding = new DialogShortcutBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_shortcut is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 98: {
      if ("layout/dialog_shortcut_error_0".equals(tramaTag)) {
        DialogShortcutErrorBinding2 binding = new DialogShortcutErrorBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_shortcut_error is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    case 99: {
      if ("layout/dialog_user_protocol_layout_0".equals(tramaTag)) {
        TermsPrivacyBinding binding = new TermsPrivacyBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_user_protocol_layout is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // This is the last id handled here. Id 101 and above take the default branch.
    case 100: {
      if ("layout/doodle_empty_layout_0".equals(tramaTag)) {
        DoodleEmptyLayoutBinding2 binding = new DoodleEmptyLayoutBinding2(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for doodle_empty_layout is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // A null return means the id is outside 51 to 100. It does not mean the tag was wrong; a wrong
    // tag for a known id always throws.
    default:
      ANRTrace.methodExit(22851);
      return null;
    }
  }

}
