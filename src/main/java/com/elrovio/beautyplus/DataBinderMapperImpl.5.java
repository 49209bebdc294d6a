package com.elrovio.beautyplus;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrovio.beautyplus.databinding.ArSearchBinding;
import com.elrovio.beautyplus.databinding.RecyclerLayoutBinding;
import com.elrovio.beautyplus.databinding.FadingRecyclerBinding;
import com.elrovio.beautyplus.databinding.SeekBarLayoutBinding;
import com.elrovio.beautyplus.databinding.ArTextEditBinding;
import com.elrovio.beautyplus.databinding.FilterTitleBinding;
import com.elrovio.beautyplus.databinding.SeekCameraBinding;
import com.elrovio.beautyplus.databinding.FragmentRelightBackgroundBinding2;
import com.elrovio.beautyplus.databinding.RecyclerBinding;
import com.elrovio.beautyplus.databinding.FilterSearchBinding;
import com.elrovio.beautyplus.databinding.MaskCompositionLayoutBindingImpl;
import com.elrovio.beautyplus.databinding.RelightAdjustLayoutBindingImpl;
import com.elrovio.beautyplus.databinding.RotateCropBinding;
import com.elrovio.beautyplus.databinding.SeekCameraBinding2;
import com.elrovio.beautyplus.databinding.StudioFilterBinding;
import com.elrovio.beautyplus.databinding.TagSearchBinding;
import com.elrovio.beautyplus.databinding.LineSelectPagerBinding;
import com.elrovio.beautyplus.databinding.AlbumPreviewBinding;
import com.elrovio.beautyplus.databinding.XSeekBarBinding;
import com.elrovio.beautyplus.databinding.MontageAdjustBinding;
import com.elrovio.beautyplus.databinding.GroupFilterBinding;
import com.elrovio.beautyplus.databinding.CameraFilterFragmentBinding;
import com.elrovio.beautyplus.databinding.FlipBinding;
import com.elrovio.beautyplus.databinding.MontageMaterialBinding;
import com.elrovio.beautyplus.databinding.GroupFilterBinding2;
import com.elrovio.beautyplus.databinding.FragmentConfirmGaldaRixBinding;
import com.elrovio.beautyplus.databinding.FragmentFormulaSubTabBinding;
import com.elrovio.beautyplus.databinding.FragmentMosaicBinding;
import com.elrovio.beautyplus.databinding.FragmentStickerBinding;
import com.elrovio.beautyplus.databinding.DoodleEditBinding;
import com.elrovio.beautyplus.databinding.HelpSelfieBinding;
import com.elrovio.beautyplus.databinding.BlurModeBinding2;
import com.elrovio.beautyplus.databinding.FragmentDoodleManagerBinding2;
import com.elrovio.beautyplus.databinding.ManualToolPanelBinding;
import com.elrovio.beautyplus.databinding.VideoThumbBinding;
import com.elrovio.beautyplus.databinding.FeatureDialogScroreBinding;
import com.elrovio.beautyplus.databinding.FragmentDoodlePagerBinding2;
import com.elrovio.beautyplus.databinding.FragmentImageStyleBinding2;
import com.elrovio.beautyplus.databinding.FragmentNewMakeupBinding2;
import com.elrovio.beautyplus.databinding.PromptTextBinding;
import com.elrovio.beautyplus.databinding.SkinColorPanelBinding;
import com.elrovio.beautyplus.databinding.ArFunctionBinding;
import com.elrovio.beautyplus.databinding.EffectCollectionBinding;
import com.elrovio.beautyplus.databinding.RemoveArTipsBinding;
import com.elrovio.beautyplus.databinding.AutoManualPanelBinding3;
import com.elrovio.beautyplus.databinding.GiphySearchBinding;
import com.elrovio.beautyplus.databinding.EditToolbarBinding;
import com.elrovio.beautyplus.databinding.ColorPickerBinding;
import com.elrovio.beautyplus.databinding.BeautyAdjustBinding;
import com.elrovio.beautyplus.databinding.HslAdjustBinding;
import com.res.ANRTrace;

/**
 * Maps a layout id and the tag on a layout's root view to the binding class that manages that
 * view. Each id stands for one layout, and the tag text must name that same layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_INDEX_3 = 3;
  private static final int LAYOUT_INDEX_4 = 4;
  private static final int LAYOUT_INDEX_5 = 5;
  private static final int LAYOUT_INDEX_6 = 6;
  private static final int LAYOUT_INDEX_8 = 8;
  private static final int LAYOUT_INDEX_10 = 10;
  private static final int LAYOUT_INDEX_12 = 12;
  private static final int LAYOUT_INDEX_14 = 14;

  /**
   * Layout ids run from 101 to 150 with no gaps or repeats. createBindingForLayout switches on
   * these values, so two constants with the same value would stop the class from compiling. A new
   * layout needs a fresh value and a matching case.
   */
  private static final int LAYOUT_FEATUREDIALOGSCROREBINDING = 101;
  private static final int LAYOUT_FORMULAVERSIONTIPSBINDING = 102;
  private static final int LAYOUT_FRAGMENTARBINDING = 103;
  private static final int LAYOUT_FRAGMENTARGIPHYMATERIALBINDING = 104;
  private static final int LAYOUT_FRAGMENTARSEARCHBINDING = 105;
  private static final int LAYOUT_FRAGMENTARTEXTEDITBINDING = 106;
  private static final int LAYOUT_FRAGMENTBACKGROUNDTEXTUREBINDING = 107;
  private static final int LAYOUT_FRAGMENTBEAUTYSUSPENDBINDING = 108;
  private static final int LAYOUT_FRAGMENTBIGPHOTOBINDING = 109;
  private static final int LAYOUT_FRAGMENTCAMERAFILTERBINDING = 110;
  private static final int LAYOUT_FRAGMENTCONFIRMAIBEAUTYBINDING = 111;
  private static final int LAYOUT_FRAGMENTDOODLEBINDING = 112;
  private static final int LAYOUT_FRAGMENTDOODLEMANAGERBINDING = 113;
  private static final int LAYOUT_FRAGMENTDOODLEPAGERBINDING = 114;
  private static final int LAYOUT_FRAGMENTEECROPROTATEBINDING = 115;
  private static final int LAYOUT_FRAGMENTEFFECTBINDING = 116;
  private static final int LAYOUT_FRAGMENTERASERBINDING = 117;
  private static final int LAYOUT_FRAGMENTFILTERCHILDSTOREBINDING = 118;
  private static final int LAYOUT_FRAGMENTFILTERMANAGERBINDING = 119;
  private static final int LAYOUT_FRAGMENTFILTERSEARCHBINDING = 120;
  private static final int LAYOUT_FRAGMENTFILTERSUBTABBINDING = 121;
  private static final int LAYOUT_FRAGMENTFILTERSUSPENDBINDING = 122;
  private static final int LAYOUT_FRAGMENTFLIPBINDING = 123;
  private static final int LAYOUT_FRAGMENTFORMULASUBTABBINDING = 124;
  private static final int LAYOUT_FRAGMENTHELPSELFIECONFIRMBINDING = 125;
  private static final int LAYOUT_FRAGMENTIMAGESEGMENTBINDING = 126;
  private static final int LAYOUT_FRAGMENTIMAGESTYLEBINDING = 127;
  private static final int LAYOUT_FRAGMENTIMAGESTYLESUBBINDING = 128;
  private static final int LAYOUT_FRAGMENTLOOKBINDING = 129;
  private static final int LAYOUT_FRAGMENTLOOKSUSPENDBINDING = 130;
  private static final int LAYOUT_FRAGMENTMAKEUPSTYLEBINDING = 131;
  private static final int LAYOUT_FRAGMENTMAKEUPSUSPENDBINDING = 132;
  private static final int LAYOUT_FRAGMENTMASKBINDING = 133;
  private static final int LAYOUT_FRAGMENTMIXLAYERBINDING = 134;
  private static final int LAYOUT_FRAGMENTMONTAGEADJUSTBINDING = 135;
  private static final int LAYOUT_FRAGMENTMONTAGEMATERIALBINDING = 136;
  private static final int LAYOUT_FRAGMENTMOSAICBINDING = 137;
  private static final int LAYOUT_FRAGMENTMOVIEFLAREBINDING = 138;
  private static final int LAYOUT_FRAGMENTMTMVCOREBINDING = 139;
  private static final int LAYOUT_FRAGMENTNEWMAKEUPBINDING = 140;
  private static final int LAYOUT_FRAGMENTNEWSKINCOLORBINDING = 141;
  private static final int LAYOUT_FRAGMENTNEWSTUDIORELIGHTBINDING = 142;
  private static final int LAYOUT_FRAGMENTRELIGHTATMOSPHEREBINDING = 143;
  private static final int LAYOUT_FRAGMENTRELIGHTAUTOBINDING = 144;
  private static final int LAYOUT_FRAGMENTRELIGHTBACKGROUNDBINDING = 145;
  private static final int LAYOUT_FRAGMENTRELIGHTFACEBINDING = 146;
  private static final int LAYOUT_FRAGMENTRELIGHTMANUALBINDING = 147;
  private static final int LAYOUT_FRAGMENTSHOPFILTERDETAILBINDING = 148;
  private static final int LAYOUT_FRAGMENTSHOPSTICKERDETAILBINDING = 149;
  private static final int LAYOUT_FRAGMENTSTICKERBINDING = 150;


  /**
   * Builds the binding for one inflated layout. It returns a new binding when the id is known and
   * the tag matches. It throws IllegalArgumentException when the id is known but the tag does not
   * match. It returns null when the id is not one of the constants above. A null tag takes the
   * throw path for any known id, because the tag check calls equals on the string literal rather
   * than on tag.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every way out of this method must call ANRTrace.end with the same number passed here, 22852.
    // There are three ways out: return a binding, throw, or fall through to return null. A new
    // case that returns or throws without calling end first leaves this trace open.
    ANRTrace.begin(22852);
    // Cases are keyed by the layout constants, not by resource ids. The caller must translate a
    // resource id into one of these values before calling.
    switch(localizedLayoutId) {
      // Each case follows the same steps: compare the tag, build the binding, call end, then
      // return. On a bad tag it builds the exception first, calls end, and only then throws. Keep
      // that order. If the throw came before end, end would never run.
      case  LAYOUT_FEATUREDIALOGSCROREBINDING: {
        // The tag takes the form "layout/<name>_0". A view whose tag carries a different name or
        // suffix fails here even when the id is correct.
        if ("layout/feature_dialog_scrore_0".equals(tag)) {
          FeatureDialogScroreBinding binding = new FeatureDialogScroreBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        // The message names the layout and includes the tag that was received, so a wrong id
        // passed by the caller can be told apart from a stale tag on the view.
        IllegalArgumentException exception = new IllegalArgumentException("The tag for feature_dialog_scrore is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // The binding class name need not match the layout name. Here formula_version_tips is built
      // as PromptTextBinding. The tag check uses the layout name, never the class name.
      case  LAYOUT_FORMULAVERSIONTIPSBINDING: {
        if ("layout/formula_version_tips_0".equals(tag)) {
          PromptTextBinding binding = new PromptTextBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for formula_version_tips is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTARBINDING: {
        if ("layout/fragment_ar_0".equals(tag)) {
          ArFunctionBinding binding = new ArFunctionBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_ar is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTARGIPHYMATERIALBINDING: {
        if ("layout/fragment_ar_giphy_material_0".equals(tag)) {
          GiphySearchBinding binding = new GiphySearchBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_ar_giphy_material is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTARSEARCHBINDING: {
        if ("layout/fragment_ar_search_0".equals(tag)) {
          ArSearchBinding binding = new ArSearchBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_ar_search is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTARTEXTEDITBINDING: {
        if ("layout/fragment_ar_text_edit_0".equals(tag)) {
          ArTextEditBinding binding = new ArTextEditBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_ar_text_edit is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // fragment_background_texture is built as RecyclerBinding. The class RecyclerLayoutBinding
      // is a separate type, used for fragment_filter_child_store further down. Do not swap the two
      // when editing.
      case  LAYOUT_FRAGMENTBACKGROUNDTEXTUREBINDING: {
        if ("layout/fragment_background_texture_0".equals(tag)) {
          RecyclerBinding binding = new RecyclerBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_background_texture is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // The two suspend layouts use different classes. fragment_beauty_suspend gets
      // SeekCameraBinding2, and fragment_makeup_suspend gets SeekCameraBinding.
      case  LAYOUT_FRAGMENTBEAUTYSUSPENDBINDING: {
        if ("layout/fragment_beauty_suspend_0".equals(tag)) {
          SeekCameraBinding2 binding = new SeekCameraBinding2(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_beauty_suspend is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTBIGPHOTOBINDING: {
        if ("layout/fragment_big_photo_0".equals(tag)) {
          AlbumPreviewBinding binding = new AlbumPreviewBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_big_photo is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTCAMERAFILTERBINDING: {
        if ("layout/fragment_camera_filter_0".equals(tag)) {
          CameraFilterFragmentBinding binding = new CameraFilterFragmentBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_camera_filter is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTCONFIRMAIBEAUTYBINDING: {
        if ("layout/fragment_confirm_ai_beauty_0".equals(tag)) {
          FragmentConfirmGaldaRixBinding binding = new FragmentConfirmGaldaRixBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_confirm_ai_beauty is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTDOODLEBINDING: {
        if ("layout/fragment_doodle_0".equals(tag)) {
          DoodleEditBinding binding = new DoodleEditBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_doodle is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Two consecutive ids, 113 and 114, map to two distinct "2" classes,
      // FragmentDoodleManagerBinding2 and FragmentDoodlePagerBinding2. Each is matched only by its
      // own tag.
      case  LAYOUT_FRAGMENTDOODLEMANAGERBINDING: {
        if ("layout/fragment_doodle_manager_0".equals(tag)) {
          FragmentDoodleManagerBinding2 binding = new FragmentDoodleManagerBinding2(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_doodle_manager is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTDOODLEPAGERBINDING: {
        if ("layout/fragment_doodle_pager_0".equals(tag)) {
          FragmentDoodlePagerBinding2 binding = new FragmentDoodlePagerBinding2(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_doodle_pager is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTEECROPROTATEBINDING: {
        if ("layout/fragment_ee_crop_rotate_0".equals(tag)) {
          RotateCropBinding binding = new RotateCropBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_ee_crop_rotate is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTEFFECTBINDING: {
        if ("layout/fragment_effect_0".equals(tag)) {
          EffectCollectionBinding binding = new EffectCollectionBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_effect is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTERASERBINDING: {
        if ("layout/fragment_eraser_0".equals(tag)) {
          EditToolbarBinding binding = new EditToolbarBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_eraser is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Each of these cases returns only the class named inside it. Callers that cast the result
      // must expect that exact class for that id.
      case  LAYOUT_FRAGMENTFILTERCHILDSTOREBINDING: {
        if ("layout/fragment_filter_child_store_0".equals(tag)) {
          RecyclerLayoutBinding binding = new RecyclerLayoutBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_filter_child_store is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTFILTERMANAGERBINDING: {
        if ("layout/fragment_filter_manager_0".equals(tag)) {
          FilterTitleBinding binding = new FilterTitleBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_filter_manager is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTFILTERSEARCHBINDING: {
        if ("layout/fragment_filter_search_0".equals(tag)) {
          FilterSearchBinding binding = new FilterSearchBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_filter_search is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTFILTERSUBTABBINDING: {
        if ("layout/fragment_filter_sub_tab_0".equals(tag)) {
          StudioFilterBinding binding = new StudioFilterBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_filter_sub_tab is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTFILTERSUSPENDBINDING: {
        if ("layout/fragment_filter_suspend_0".equals(tag)) {
          XSeekBarBinding binding = new XSeekBarBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_filter_suspend is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTFLIPBINDING: {
        if ("layout/fragment_flip_0".equals(tag)) {
          FlipBinding binding = new FlipBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_flip is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTFORMULASUBTABBINDING: {
        if ("layout/fragment_formula_sub_tab_0".equals(tag)) {
          FragmentFormulaSubTabBinding binding = new FragmentFormulaSubTabBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_formula_sub_tab is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTHELPSELFIECONFIRMBINDING: {
        if ("layout/fragment_help_selfie_confirm_0".equals(tag)) {
          HelpSelfieBinding binding = new HelpSelfieBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_help_selfie_confirm is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTIMAGESEGMENTBINDING: {
        if ("layout/fragment_image_segment_0".equals(tag)) {
          ManualToolPanelBinding binding = new ManualToolPanelBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_image_segment is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTIMAGESTYLEBINDING: {
        if ("layout/fragment_image_style_0".equals(tag)) {
          FragmentImageStyleBinding2 binding = new FragmentImageStyleBinding2(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_image_style is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTIMAGESTYLESUBBINDING: {
        if ("layout/fragment_image_style_sub_0".equals(tag)) {
          ColorPickerBinding binding = new ColorPickerBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_image_style_sub is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTLOOKBINDING: {
        if ("layout/fragment_look_0".equals(tag)) {
          RemoveArTipsBinding binding = new RemoveArTipsBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_look is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // fragment_look_suspend is built as BeautyAdjustBinding. The class is chosen per layout, not
      // by any shared name pattern, so check this table before adding a cast anywhere.
      case  LAYOUT_FRAGMENTLOOKSUSPENDBINDING: {
        if ("layout/fragment_look_suspend_0".equals(tag)) {
          BeautyAdjustBinding binding = new BeautyAdjustBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_look_suspend is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTMAKEUPSTYLEBINDING: {
        if ("layout/fragment_makeup_style_0".equals(tag)) {
          FadingRecyclerBinding binding = new FadingRecyclerBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_makeup_style is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTMAKEUPSUSPENDBINDING: {
        if ("layout/fragment_makeup_suspend_0".equals(tag)) {
          SeekCameraBinding binding = new SeekCameraBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_makeup_suspend is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // This case and fragment_relight_face are the only two that build classes ending in Impl.
      // Every other case builds its binding class by its plain name.
      case  LAYOUT_FRAGMENTMASKBINDING: {
        if ("layout/fragment_mask_0".equals(tag)) {
          MaskCompositionLayoutBindingImpl binding = new MaskCompositionLayoutBindingImpl(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_mask is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTMIXLAYERBINDING: {
        if ("layout/fragment_mix_layer_0".equals(tag)) {
          TagSearchBinding binding = new TagSearchBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_mix_layer is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTMONTAGEADJUSTBINDING: {
        if ("layout/fragment_montage_adjust_0".equals(tag)) {
          MontageAdjustBinding binding = new MontageAdjustBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_montage_adjust is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTMONTAGEMATERIALBINDING: {
        if ("layout/fragment_montage_material_0".equals(tag)) {
          MontageMaterialBinding binding = new MontageMaterialBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_montage_material is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTMOSAICBINDING: {
        if ("layout/fragment_mosaic_0".equals(tag)) {
          FragmentMosaicBinding binding = new FragmentMosaicBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_mosaic is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // fragment_movie_flare is built as BlurModeBinding2.
      case  LAYOUT_FRAGMENTMOVIEFLAREBINDING: {
        if ("layout/fragment_movie_flare_0".equals(tag)) {
          BlurModeBinding2 binding = new BlurModeBinding2(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_movie_flare is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTMTMVCOREBINDING: {
        if ("layout/fragment_mtmvcore_0".equals(tag)) {
          VideoThumbBinding binding = new VideoThumbBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_mtmvcore is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTNEWMAKEUPBINDING: {
        if ("layout/fragment_new_makeup_0".equals(tag)) {
          FragmentNewMakeupBinding2 binding = new FragmentNewMakeupBinding2(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_new_makeup is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTNEWSKINCOLORBINDING: {
        if ("layout/fragment_new_skin_color_0".equals(tag)) {
          SkinColorPanelBinding binding = new SkinColorPanelBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_new_skin_color is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // fragment_new_studio_relight is built as AutoManualPanelBinding3.
      case  LAYOUT_FRAGMENTNEWSTUDIORELIGHTBINDING: {
        if ("layout/fragment_new_studio_relight_0".equals(tag)) {
          AutoManualPanelBinding3 binding = new AutoManualPanelBinding3(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_new_studio_relight is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTRELIGHTATMOSPHEREBINDING: {
        if ("layout/fragment_relight_atmosphere_0".equals(tag)) {
          HslAdjustBinding binding = new HslAdjustBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_relight_atmosphere is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTRELIGHTAUTOBINDING: {
        if ("layout/fragment_relight_auto_0".equals(tag)) {
          SeekBarLayoutBinding binding = new SeekBarLayoutBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_relight_auto is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // The relight layouts, ids 143 to 147, each map to a different binding class. A tag from one
      // relight layout never satisfies another relight case.
      case  LAYOUT_FRAGMENTRELIGHTBACKGROUNDBINDING: {
        if ("layout/fragment_relight_background_0".equals(tag)) {
          FragmentRelightBackgroundBinding2 binding = new FragmentRelightBackgroundBinding2(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_relight_background is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTRELIGHTFACEBINDING: {
        if ("layout/fragment_relight_face_0".equals(tag)) {
          RelightAdjustLayoutBindingImpl binding = new RelightAdjustLayoutBindingImpl(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_relight_face is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTRELIGHTMANUALBINDING: {
        if ("layout/fragment_relight_manual_0".equals(tag)) {
          LineSelectPagerBinding binding = new LineSelectPagerBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_relight_manual is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // The two shop detail layouts use sibling classes. Filter detail gets GroupFilterBinding,
      // and sticker detail gets GroupFilterBinding2.
      case  LAYOUT_FRAGMENTSHOPFILTERDETAILBINDING: {
        if ("layout/fragment_shop_filter_detail_0".equals(tag)) {
          GroupFilterBinding binding = new GroupFilterBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_shop_filter_detail is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      case  LAYOUT_FRAGMENTSHOPSTICKERDETAILBINDING: {
        if ("layout/fragment_shop_sticker_detail_0".equals(tag)) {
          GroupFilterBinding2 binding = new GroupFilterBinding2(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_shop_sticker_detail is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // fragment_sticker, id 150, is the highest id handled. Any larger value reaches the default
      // path below.
      case  LAYOUT_FRAGMENTSTICKERBINDING: {
        if ("layout/fragment_sticker_0".equals(tag)) {
          FragmentStickerBinding binding = new FragmentStickerBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
    }
    // This is the path for an unknown id. It closes the trace like every other path, and it
    // returns null rather than throwing. A caller must handle null for ids outside 101 to 150, and
    // for any value inside that range that is not a listed constant.
    ANRTrace.end(22852);
    return null;
  }
}
