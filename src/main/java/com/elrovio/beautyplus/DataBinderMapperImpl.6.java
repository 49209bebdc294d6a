package com.elrovio.beautyplus;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrovio.beautyplus.databinding.AbTestGroupItemBindingImpl;
import com.elrovio.beautyplus.databinding.AdjustLayerItemBindingImpl;
import com.elrovio.beautyplus.databinding.ArChildItemBindingImpl;
import com.elrovio.beautyplus.databinding.ArFunctionItemBindingImpl;
import com.elrovio.beautyplus.databinding.ArGiphyMaterialItemBindingImpl;
import com.elrovio.beautyplus.databinding.ArGroupItemBindingImpl;
import com.elrovio.beautyplus.databinding.ArSearchGiphyTitleItemBindingImpl;
import com.elrovio.beautyplus.databinding.ArTopBarItemBindingImpl;
import com.elrovio.beautyplus.databinding.CameraDefocusItemBindingImpl;
import com.elrovio.beautyplus.databinding.CameraEffectItemBindingImpl;
import com.elrovio.beautyplus.databinding.CameraFilterManageItemBindingImpl;
import com.elrovio.beautyplus.databinding.CameraFilterNormalItemBindingImpl;
import com.elrovio.beautyplus.databinding.ColorItemBindingImpl;
import com.elrovio.beautyplus.databinding.FragmentStyleDataBindingImpl;
import com.elrovio.beautyplus.databinding.FragmentSubTabEditBindingImpl;
import com.elrovio.beautyplus.databinding.FragmentWaterMarkBindingImpl;
import com.elrovio.beautyplus.databinding.HelpSelfieGiveOthersBindingImpl;
import com.elrovio.beautyplus.databinding.HelpSelfieGuideBindingImpl;
import com.elrovio.beautyplus.databinding.IparFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.ItemArHotWordWordTextBindingImpl;
import com.elrovio.beautyplus.databinding.ItemAutoRelightBindingImpl;
import com.elrovio.beautyplus.databinding.ItemBackgroundItemBindingImpl;
import com.elrovio.beautyplus.databinding.ItemBackgroundItemBindingImpl2;
import com.elrovio.beautyplus.databinding.ItemBackgroundItemBindingImpl3;
import com.elrovio.beautyplus.databinding.ItemBackgroundItemBindingImpl4;
import com.elrovio.beautyplus.databinding.ItemBackgroundTagItemBindingImpl;
import com.elrovio.beautyplus.databinding.ItemBigPhotoItemBindingImpl;
import com.elrovio.beautyplus.databinding.ItemCommonBeautyRvBindingImpl;
import com.elrovio.beautyplus.databinding.StickerManagerFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.StickerPagerFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.StitchFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.StudioAdjustFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.StudioAdjustFragmentBindingImpl2;
import com.elrovio.beautyplus.databinding.StudioAdjustFragmentBindingImpl3;
import com.elrovio.beautyplus.databinding.StudioAdjustFragmentBindingImpl4;
import com.elrovio.beautyplus.databinding.StudioAutoFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.StudioAutoManualFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.StudioBackgroundFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.StudioCompositionFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.StudioDefocusFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.StudioEditFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.StudioMakeupChildFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.StudioManualFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.StudioManualFragmentBindingImpl2;
import com.elrovio.beautyplus.databinding.StudioManualFragmentBindingImpl3;
import com.elrovio.beautyplus.databinding.StudioManualFragmentBindingImpl4;
import com.elrovio.beautyplus.databinding.StudioManualFragmentBindingImpl5;
import com.elrovio.beautyplus.databinding.StudioRelightFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.StudioStyleFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.SuspendBeautyAcneFragmentBindingImpl;
import com.res.ANRTrace;

 /**
  * Maps internal layout ids to their generated binding classes; each id is checked against one
  * fixed layout tag before its binding is built.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds the value 4 under a tag-named constant; the method shown here does not read it.
   */
  private static final int LAYOUT_TAG_4 = 4;

  /**
   * Holds the value 5; it is likewise not read by the method shown here.
   */
  private static final int LAYOUT_TAG_5 = 5;

  // Creates the binding for internal layout ids 151 to 200 once the view's layout tag matches.
  private final ViewDataBinding inflateBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Marks entry into trace section 22853; the same number is passed to every exit call in this
    // method.
    ANRTrace.enter(22853);
    // Every path out of this method calls ANRTrace.exit(22853) before returning or throwing,
    // pairing the enter above; a new case must keep that pairing or the trace stays open.
    switch(internalId) {
      case 151: {
        // The tag must equal the exact string with the "_0" suffix; a null tag, a different suffix
        // or any other object fails the equals check and reaches the throw below.
        if ("layout/fragment_sticker_manager_0".equals(tag)) {
          StickerManagerFragmentBindingImpl binding = new StickerManagerFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                // The exit call comes before the throw because nothing after the switch runs on
                // this path; an exception must not leave the trace entered.
                throw new IllegalArgumentException("The tag for fragment_sticker_manager is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_sticker_pager_0".equals(tag)) {
          StickerPagerFragmentBindingImpl binding = new StickerPagerFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_sticker_pager is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_stitch_0".equals(tag)) {
          StitchFragmentBindingImpl binding = new StitchFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_stitch is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_studio_acne_0".equals(tag)) {
          // The acne layout is bound with StudioManualFragmentBindingImpl, not a class named after
          // acne, so layout names and binding class names cannot be assumed to match.
          StudioManualFragmentBindingImpl binding = new StudioManualFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_acne is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_studio_adjust_0".equals(tag)) {
          StudioAdjustFragmentBindingImpl binding = new StudioAdjustFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_adjust is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_studio_ar_0".equals(tag)) {
          // The ar layout uses StudioEditFragmentBindingImpl; renaming either side means changing
          // this pairing by hand.
          StudioEditFragmentBindingImpl binding = new StudioEditFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_ar is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_studio_auto_0".equals(tag)) {
          StudioAutoFragmentBindingImpl binding = new StudioAutoFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_auto is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_studio_auto_manual_0".equals(tag)) {
          StudioAutoManualFragmentBindingImpl binding = new StudioAutoManualFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_auto_manual is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_studio_background_0".equals(tag)) {
          StudioBackgroundFragmentBindingImpl binding = new StudioBackgroundFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_background is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_studio_background_adjust_0".equals(tag)) {
          // Background adjust uses the numbered StudioAdjustFragmentBindingImpl2; the plain, 2, 3
          // and 4 variants each serve a different layout (adjust, background adjust, remold,
          // dispersion).
          StudioAdjustFragmentBindingImpl2 binding = new StudioAdjustFragmentBindingImpl2(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_background_adjust is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_studio_body_shape_0".equals(tag)) {
          // Body shape uses StudioManualFragmentBindingImpl4; the manual family is split as acne
          // plain, teeth correct 2, manual 3, body shape 4 and makeup 5, so the number does not
          // follow id order.
          StudioManualFragmentBindingImpl4 binding = new StudioManualFragmentBindingImpl4(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_body_shape is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/fragment_studio_crop_rotate_0".equals(tag)) {
          // Crop rotate is served by StudioCompositionFragmentBindingImpl.
          StudioCompositionFragmentBindingImpl binding = new StudioCompositionFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_crop_rotate is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/fragment_studio_defocus_0".equals(tag)) {
          StudioDefocusFragmentBindingImpl binding = new StudioDefocusFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_defocus is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_studio_dispersion_0".equals(tag)) {
          StudioAdjustFragmentBindingImpl4 binding = new StudioAdjustFragmentBindingImpl4(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_dispersion is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_studio_makeup_0".equals(tag)) {
          StudioManualFragmentBindingImpl5 binding = new StudioManualFragmentBindingImpl5(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_makeup is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_studio_makeup_child_0".equals(tag)) {
          StudioMakeupChildFragmentBindingImpl binding = new StudioMakeupChildFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_makeup_child is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_studio_manual_0".equals(tag)) {
          StudioManualFragmentBindingImpl3 binding = new StudioManualFragmentBindingImpl3(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_manual is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_studio_relight_0".equals(tag)) {
          StudioRelightFragmentBindingImpl binding = new StudioRelightFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_relight is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_studio_remold_0".equals(tag)) {
          StudioAdjustFragmentBindingImpl3 binding = new StudioAdjustFragmentBindingImpl3(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_remold is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_studio_teeth_correct_0".equals(tag)) {
          StudioManualFragmentBindingImpl2 binding = new StudioManualFragmentBindingImpl2(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_teeth_correct is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_studio_text_0".equals(tag)) {
          // The text layout uses StudioStyleFragmentBindingImpl, while fragment_style at id 172
          // uses a different class, FragmentStyleDataBindingImpl.
          StudioStyleFragmentBindingImpl binding = new StudioStyleFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_text is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_style_0".equals(tag)) {
          FragmentStyleDataBindingImpl binding = new FragmentStyleDataBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_style is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_sub_tab_edit_0".equals(tag)) {
          FragmentSubTabEditBindingImpl binding = new FragmentSubTabEditBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_sub_tab_edit is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_suspend_beauty_acne_0".equals(tag)) {
          SuspendBeautyAcneFragmentBindingImpl binding = new SuspendBeautyAcneFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_suspend_beauty_acne is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_water_mark_0".equals(tag)) {
          FragmentWaterMarkBindingImpl binding = new FragmentWaterMarkBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_water_mark is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/help_selfie_give_others_0".equals(tag)) {
          HelpSelfieGiveOthersBindingImpl binding = new HelpSelfieGiveOthersBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for help_selfie_give_others is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/help_selfie_guide_0".equals(tag)) {
          HelpSelfieGuideBindingImpl binding = new HelpSelfieGuideBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for help_selfie_guide is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/ipar_fragment_0".equals(tag)) {
          IparFragmentBindingImpl binding = new IparFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for ipar_fragment is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_abtest_group_0".equals(tag)) {
          AbTestGroupItemBindingImpl binding = new AbTestGroupItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_abtest_group is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_adjust_layer_0".equals(tag)) {
          AdjustLayerItemBindingImpl binding = new AdjustLayerItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_adjust_layer is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_ar_child_0".equals(tag)) {
          ArChildItemBindingImpl binding = new ArChildItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_child is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_ar_function_0".equals(tag)) {
          ArFunctionItemBindingImpl binding = new ArFunctionItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_function is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_ar_giphy_material_0".equals(tag)) {
          ArGiphyMaterialItemBindingImpl binding = new ArGiphyMaterialItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_giphy_material is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_ar_group_0".equals(tag)) {
          ArGroupItemBindingImpl binding = new ArGroupItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_group is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_ar_hot_word_0".equals(tag)) {
          // The hot word layout maps to a class whose name repeats "Word".
          ItemArHotWordWordTextBindingImpl binding = new ItemArHotWordWordTextBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_hot_word is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_ar_search_giphy_title_0".equals(tag)) {
          ArSearchGiphyTitleItemBindingImpl binding = new ArSearchGiphyTitleItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_search_giphy_title is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/item_ar_top_bar_0".equals(tag)) {
          ArTopBarItemBindingImpl binding = new ArTopBarItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_top_bar is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_auto_relight_0".equals(tag)) {
          ItemAutoRelightBindingImpl binding = new ItemAutoRelightBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_auto_relight is invalid. Received: " + tag);
      }
      case 189: {
        // The background item family shares one base name: color is plain, gradient 2, none 3 and
        // texture 4; the tag item at 192 has its own class.
        if ("layout/item_background_color_0".equals(tag)) {
          ItemBackgroundItemBindingImpl binding = new ItemBackgroundItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_background_color is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/item_background_gradient_0".equals(tag)) {
          ItemBackgroundItemBindingImpl2 binding = new ItemBackgroundItemBindingImpl2(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_background_gradient is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_background_none_0".equals(tag)) {
          ItemBackgroundItemBindingImpl3 binding = new ItemBackgroundItemBindingImpl3(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_background_none is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_background_tag_0".equals(tag)) {
          ItemBackgroundTagItemBindingImpl binding = new ItemBackgroundTagItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_background_tag is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_background_texture_0".equals(tag)) {
          ItemBackgroundItemBindingImpl4 binding = new ItemBackgroundItemBindingImpl4(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_background_texture is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_big_photo_0".equals(tag)) {
          ItemBigPhotoItemBindingImpl binding = new ItemBigPhotoItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_big_photo is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_camera_beauty_rv_0".equals(tag)) {
          // The camera beauty layout is bound with ItemCommonBeautyRvBindingImpl.
          ItemCommonBeautyRvBindingImpl binding = new ItemCommonBeautyRvBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_camera_beauty_rv is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_camera_effect_0".equals(tag)) {
          CameraEffectItemBindingImpl binding = new CameraEffectItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_camera_effect is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/item_camera_filter_manage_0".equals(tag)) {
          CameraFilterManageItemBindingImpl binding = new CameraFilterManageItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_camera_filter_manage is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_camera_filter_normal_0".equals(tag)) {
          CameraFilterNormalItemBindingImpl binding = new CameraFilterNormalItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_camera_filter_normal is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_defocus_0".equals(tag)) {
          // The defocus item layout uses CameraDefocusItemBindingImpl.
          CameraDefocusItemBindingImpl binding = new CameraDefocusItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_defocus is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/item_doodle_color_0".equals(tag)) {
          // The doodle color layout uses the general ColorItemBindingImpl.
          ColorItemBindingImpl binding = new ColorItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_doodle_color is invalid. Received: " + tag);
      }
    }
    ANRTrace.exit(22853);
    // Ids outside 151 to 200 fall through the switch and yield null rather than throwing, so
    // callers must handle null and may route such ids to another range.
    return null;
  }

}
