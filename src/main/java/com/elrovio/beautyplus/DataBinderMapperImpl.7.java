package com.elrovio.beautyplus;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrovio.beautyplus.databinding.FilterNameBinding;
import com.elrovio.beautyplus.databinding.MaterialListBinding;
import com.elrovio.beautyplus.databinding.TextFrameBinding;
import com.elrovio.beautyplus.databinding.SelectableThumbBinding;
import com.elrovio.beautyplus.databinding.StoreItemBindingImpl;
import com.elrovio.beautyplus.databinding.IndicatorPagerBindingImpl;
import com.elrovio.beautyplus.databinding.AdjustSeekBarsBinding;
import com.elrovio.beautyplus.databinding.BannerBinding;
import com.elrovio.beautyplus.databinding.FontListBinding;
import com.elrovio.beautyplus.databinding.AdCoverBinding;
import com.elrovio.beautyplus.databinding.EffectItemBinding2;
import com.elrovio.beautyplus.databinding.RoundNameBinding;
import com.elrovio.beautyplus.databinding.NativeAdCardBinding;
import com.elrovio.beautyplus.databinding.EmptyLayoutBinding;
import com.elrovio.beautyplus.databinding.ItemMyPageAlbumBinding;
import com.elrovio.beautyplus.databinding.PagerItemBinding;
import com.elrovio.beautyplus.databinding.SelectableNameBinding;
import com.elrovio.beautyplus.databinding.ItemNewMakeupGroupBinding;
import com.elrovio.beautyplus.databinding.TemplateItemBinding;
import com.elrovio.beautyplus.databinding.IapTryBinding;
import com.elrovio.beautyplus.databinding.ShadowDividerBinding;
import com.elrovio.beautyplus.databinding.ItemNewMakeupItemBinding;
import com.elrovio.beautyplus.databinding.ItemDoodleManagerBinding;
import com.elrovio.beautyplus.databinding.ItemHomeArMaterialBinding3;
import com.elrovio.beautyplus.databinding.ItemLayerManageGroupContainerBinding2;
import com.elrovio.beautyplus.databinding.ItemNewMakeupNoneBinding2;
import com.elrovio.beautyplus.databinding.ItemDoodleManagerTitleBinding2;
import com.elrovio.beautyplus.databinding.ItemHomeArticleBinding2;
import com.elrovio.beautyplus.databinding.ItemLayerManageListBinding2;
import com.elrovio.beautyplus.databinding.ItemNewMakeupTitleBinding2;
import com.elrovio.beautyplus.databinding.ItemEasyFunctionBinding2;
import com.elrovio.beautyplus.databinding.ItemHomeArticleModuleBinding2;
import com.elrovio.beautyplus.databinding.ItemLineStyleBinding2;
import com.elrovio.beautyplus.databinding.ItemNewSkinColorBinding2;
import com.elrovio.beautyplus.databinding.EffectItemBinding4;
import com.elrovio.beautyplus.databinding.ItemHomeBannerModuleBinding2;
import com.elrovio.beautyplus.databinding.ItemLookBinding2;
import com.elrovio.beautyplus.databinding.ItemNoneSkinColorBinding2;
import com.elrovio.beautyplus.databinding.IconItemBinding2;
import com.elrovio.beautyplus.databinding.HomeFilter2ModuleItemBinding;
import com.elrovio.beautyplus.databinding.LookGuideItemBinding;
import com.elrovio.beautyplus.databinding.ItemPagerBannerBinding;
import com.elrovio.beautyplus.databinding.ThumbItemBinding4;
import com.elrovio.beautyplus.databinding.TryNowBinding;
import com.elrovio.beautyplus.databinding.ItemMakeupEntityBinding;
import com.elrovio.beautyplus.databinding.PhotoCountBinding;
import com.elrovio.beautyplus.databinding.FilterItemBinding3;
import com.elrovio.beautyplus.databinding.IapItemBinding;
import com.elrovio.beautyplus.databinding.ItemMakeupStyleBinding;
import com.elrovio.beautyplus.databinding.DateYearBindingImpl;
import com.res.ANRTrace;

/**
 * Maps a numeric layout id plus the view's root tag to the generated binding class for that
 * layout. Only ids 201 to 250 are handled in this part of the mapper, and any other id falls
 * through to a null result.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ID_FIVE = 5;

  // Creates the binding for layout ids 201 to 250 after checking the view's layout tag.
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
      // Every exit below, whether a return or a throw, calls ANRTrace.a with this same argument
      // first, so each entry call here is matched by exactly one exit call. A new case has to keep
      // that pairing on both of its branches.
      ANRTrace.e(22854);
    // Each case is its own braced block, so the local named exception can be declared again in
    // every case without a clash. Removing the braces would make those declarations collide.
    switch(localizedLayoutId) {
    case  201: {
      // The trailing "_0" must match the tag written into the layout's root view. A layout name
      // change that is not reflected here makes every inflation of that layout throw.
      if ("layout/item_doodle_layout_0".equals(tag)) {
          // Binding class names here do not follow the layout names; id 201 builds
          // TemplateItemBinding for item_doodle_layout. The pairing is fixed by the case label,
          // not by the class name, so reordering cases or classes silently binds the wrong layout.
          TemplateItemBinding templateItemBinding = new TemplateItemBinding(component, view);
          ANRTrace.a(22854);
          return templateItemBinding;
      }
      // The exception is built before the exit call and thrown after it. This way the exit call
      // still runs even though control leaves by exception. Moving the throw above ANRTrace.a
      // would skip the exit call on this path.
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_doodle_layout is invalid. Received: " + tag);
      // The exit call must come before the throw, as in every other failing case below.
      ANRTrace.a(22854);
      throw exception;
    }
    case  202: {
      if ("layout/item_doodle_manager_0".equals(tag)) {
          ItemDoodleManagerBinding itemDoodleManagerBinding = new ItemDoodleManagerBinding(component, view);
          ANRTrace.a(22854);
          return itemDoodleManagerBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_doodle_manager is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  203: {
      if ("layout/item_doodle_manager_title_0".equals(tag)) {
          ItemDoodleManagerTitleBinding2 itemDoodleManagerTitleBinding2 = new ItemDoodleManagerTitleBinding2(component, view);
          ANRTrace.a(22854);
          return itemDoodleManagerTitleBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_doodle_manager_title is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  204: {
      if ("layout/item_easy_function_0".equals(tag)) {
          ItemEasyFunctionBinding2 itemEasyFunctionBinding2 = new ItemEasyFunctionBinding2(component, view);
          ANRTrace.a(22854);
          return itemEasyFunctionBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_easy_function is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  205: {
      if ("layout/item_edit_function_0".equals(tag)) {
          // Id 205 builds EffectItemBinding4 for item_edit_function, and id 237 builds
          // EffectItemBinding2 for item_movie_flare. The numeric suffix separates classes with the
          // same base name, so the two must not be swapped.
          EffectItemBinding4 effectItemBinding4 = new EffectItemBinding4(component, view);
          ANRTrace.a(22854);
          return effectItemBinding4;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_edit_function is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  206: {
      if ("layout/item_ee_crop_0".equals(tag)) {
          IconItemBinding2 iconItemBinding2 = new IconItemBinding2(component, view);
          ANRTrace.a(22854);
          return iconItemBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_ee_crop is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  207: {
      if ("layout/item_ee_filter_0".equals(tag)) {
          // Id 207 builds ThumbItemBinding4 and id 208 builds FilterItemBinding3. Only the id
          // decides which of these numbered variants is created.
          ThumbItemBinding4 thumbItemBinding4 = new ThumbItemBinding4(component, view);
          ANRTrace.a(22854);
          return thumbItemBinding4;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_ee_filter is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  208: {
      if ("layout/item_filter_manager_0".equals(tag)) {
          FilterItemBinding3 filterItemBinding3 = new FilterItemBinding3(component, view);
          ANRTrace.a(22854);
          return filterItemBinding3;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_filter_manager is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  209: {
      if ("layout/item_filter_manager_title_0".equals(tag)) {
          FilterNameBinding filterNameBinding = new FilterNameBinding(component, view);
          ANRTrace.a(22854);
          return filterNameBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_filter_manager_title is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  210: {
      if ("layout/item_filter_shop_tag_0".equals(tag)) {
          StoreItemBindingImpl storeItemBindingImpl = new StoreItemBindingImpl(component, view);
          ANRTrace.a(22854);
          return storeItemBindingImpl;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_filter_shop_tag is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  211: {
      if ("layout/item_font_page_0".equals(tag)) {
          FontListBinding fontListBinding = new FontListBinding(component, view);
          ANRTrace.a(22854);
          return fontListBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_font_page is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  212: {
      if ("layout/item_home_ad_banner_module_0".equals(tag)) {
          // The ad banner module layout is bound to NativeAdCardBinding, and the small banner at
          // id 224 to AdCoverBinding. Keep these pairings when adding layouts nearby, since the
          // names do not reveal them.
          NativeAdCardBinding nativeAdCardBinding = new NativeAdCardBinding(component, view);
          ANRTrace.a(22854);
          return nativeAdCardBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_ad_banner_module is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  213: {
      if ("layout/item_home_ar2_module_0".equals(tag)) {
          PagerItemBinding pagerItemBinding = new PagerItemBinding(component, view);
          ANRTrace.a(22854);
          return pagerItemBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_ar2_module is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  214: {
      if ("layout/item_home_ar_material_0".equals(tag)) {
          ItemHomeArMaterialBinding3 itemHomeArMaterialBinding3 = new ItemHomeArMaterialBinding3(component, view);
          ANRTrace.a(22854);
          return itemHomeArMaterialBinding3;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_ar_material is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  215: {
      if ("layout/item_home_ar_material2_0".equals(tag)) {
          // Id 215 builds IapTryBinding for item_home_ar_material2, and id 220 builds
          // IapItemBinding for item_home_filter_material. The class names do not follow the layout
          // names.
          IapTryBinding iapTryBinding = new IapTryBinding(component, view);
          ANRTrace.a(22854);
          return iapTryBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_ar_material2 is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  216: {
      if ("layout/item_home_article_0".equals(tag)) {
          ItemHomeArticleBinding2 itemHomeArticleBinding2 = new ItemHomeArticleBinding2(component, view);
          ANRTrace.a(22854);
          return itemHomeArticleBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_article is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  217: {
      if ("layout/item_home_article_module_0".equals(tag)) {
          ItemHomeArticleModuleBinding2 itemHomeArticleModuleBinding2 = new ItemHomeArticleModuleBinding2(component, view);
          ANRTrace.a(22854);
          return itemHomeArticleModuleBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_article_module is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  218: {
      if ("layout/item_home_banner_module_0".equals(tag)) {
          ItemHomeBannerModuleBinding2 itemHomeBannerModuleBinding2 = new ItemHomeBannerModuleBinding2(component, view);
          ANRTrace.a(22854);
          return itemHomeBannerModuleBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_banner_module is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  219: {
      if ("layout/item_home_filter2_module_0".equals(tag)) {
          HomeFilter2ModuleItemBinding homeFilter2ModuleItemBinding = new HomeFilter2ModuleItemBinding(component, view);
          ANRTrace.a(22854);
          return homeFilter2ModuleItemBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_filter2_module is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  220: {
      if ("layout/item_home_filter_material_0".equals(tag)) {
          IapItemBinding iapItemBinding = new IapItemBinding(component, view);
          ANRTrace.a(22854);
          return iapItemBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_filter_material is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  221: {
      if ("layout/item_home_filter_material2_0".equals(tag)) {
          TryNowBinding tryNowBinding = new TryNowBinding(component, view);
          ANRTrace.a(22854);
          return tryNowBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_filter_material2 is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  222: {
      if ("layout/item_home_material_module_0".equals(tag)) {
          MaterialListBinding materialListBinding = new MaterialListBinding(component, view);
          ANRTrace.a(22854);
          return materialListBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_material_module is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  223: {
      if ("layout/item_home_pager_module_0".equals(tag)) {
          IndicatorPagerBindingImpl indicatorPagerBindingImpl = new IndicatorPagerBindingImpl(component, view);
          ANRTrace.a(22854);
          return indicatorPagerBindingImpl;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_pager_module is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  224: {
      if ("layout/item_home_small_banner_0".equals(tag)) {
          AdCoverBinding adCoverBinding = new AdCoverBinding(component, view);
          ANRTrace.a(22854);
          return adCoverBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_small_banner is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  225: {
      // The tag literal keeps the layout's spelling "moudle". It must stay identical to the
      // resource name, or the check fails for every inflation of this layout.
      if ("layout/item_home_subscribe_moudle_0".equals(tag)) {
          // Id 225 builds EmptyLayoutBinding for the subscribe module layout.
          EmptyLayoutBinding emptyLayoutBinding = new EmptyLayoutBinding(component, view);
          ANRTrace.a(22854);
          return emptyLayoutBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_subscribe_moudle is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  226: {
      if ("layout/item_language_0".equals(tag)) {
          SelectableNameBinding selectableNameBinding = new SelectableNameBinding(component, view);
          ANRTrace.a(22854);
          return selectableNameBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  227: {
      if ("layout/item_layer_manage_container_0".equals(tag)) {
          // Id 227 builds ShadowDividerBinding for item_layer_manage_container, while its
          // neighbours at ids 228 and 229 use the ItemLayerManage classes. Do not change it to
          // match them.
          ShadowDividerBinding shadowDividerBinding = new ShadowDividerBinding(component, view);
          ANRTrace.a(22854);
          return shadowDividerBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_layer_manage_container is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  228: {
      if ("layout/item_layer_manage_group_container_0".equals(tag)) {
          ItemLayerManageGroupContainerBinding2 itemLayerManageGroupContainerBinding2 = new ItemLayerManageGroupContainerBinding2(component, view);
          ANRTrace.a(22854);
          return itemLayerManageGroupContainerBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_layer_manage_group_container is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  229: {
      if ("layout/item_layer_manage_list_0".equals(tag)) {
          ItemLayerManageListBinding2 itemLayerManageListBinding2 = new ItemLayerManageListBinding2(component, view);
          ANRTrace.a(22854);
          return itemLayerManageListBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_layer_manage_list is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  230: {
      if ("layout/item_line_style_0".equals(tag)) {
          ItemLineStyleBinding2 itemLineStyleBinding2 = new ItemLineStyleBinding2(component, view);
          ANRTrace.a(22854);
          return itemLineStyleBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_line_style is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  231: {
      if ("layout/item_look_0".equals(tag)) {
          ItemLookBinding2 itemLookBinding2 = new ItemLookBinding2(component, view);
          ANRTrace.a(22854);
          return itemLookBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_look is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  232: {
      if ("layout/item_look_guide_0".equals(tag)) {
          LookGuideItemBinding lookGuideItemBinding = new LookGuideItemBinding(component, view);
          ANRTrace.a(22854);
          return lookGuideItemBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_look_guide is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  233: {
      if ("layout/item_makeup_entity_0".equals(tag)) {
          ItemMakeupEntityBinding itemMakeupEntityBinding = new ItemMakeupEntityBinding(component, view);
          ANRTrace.a(22854);
          return itemMakeupEntityBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_makeup_entity is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  234: {
      if ("layout/item_makeup_style_0".equals(tag)) {
          ItemMakeupStyleBinding itemMakeupStyleBinding = new ItemMakeupStyleBinding(component, view);
          ANRTrace.a(22854);
          return itemMakeupStyleBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_makeup_style is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  235: {
      if ("layout/item_mixmode_tag_0".equals(tag)) {
          // Id 235 builds TextFrameBinding for item_mixmode_tag, and id 236 builds
          // AdjustSeekBarsBinding for item_montage_adjust_page.
          TextFrameBinding textFrameBinding = new TextFrameBinding(component, view);
          ANRTrace.a(22854);
          return textFrameBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_mixmode_tag is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  236: {
      if ("layout/item_montage_adjust_page_0".equals(tag)) {
          AdjustSeekBarsBinding adjustSeekBarsBinding = new AdjustSeekBarsBinding(component, view);
          ANRTrace.a(22854);
          return adjustSeekBarsBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_montage_adjust_page is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  237: {
      if ("layout/item_movie_flare_0".equals(tag)) {
          EffectItemBinding2 effectItemBinding2 = new EffectItemBinding2(component, view);
          ANRTrace.a(22854);
          return effectItemBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_movie_flare is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  238: {
      if ("layout/item_my_page_album_0".equals(tag)) {
          ItemMyPageAlbumBinding itemMyPageAlbumBinding = new ItemMyPageAlbumBinding(component, view);
          ANRTrace.a(22854);
          return itemMyPageAlbumBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_my_page_album is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  239: {
      if ("layout/item_new_makeup_group_0".equals(tag)) {
          ItemNewMakeupGroupBinding itemNewMakeupGroupBinding = new ItemNewMakeupGroupBinding(component, view);
          ANRTrace.a(22854);
          return itemNewMakeupGroupBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_new_makeup_group is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  240: {
      if ("layout/item_new_makeup_item_0".equals(tag)) {
          ItemNewMakeupItemBinding itemNewMakeupItemBinding = new ItemNewMakeupItemBinding(component, view);
          ANRTrace.a(22854);
          return itemNewMakeupItemBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_new_makeup_item is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  241: {
      if ("layout/item_new_makeup_none_0".equals(tag)) {
          ItemNewMakeupNoneBinding2 itemNewMakeupNoneBinding2 = new ItemNewMakeupNoneBinding2(component, view);
          ANRTrace.a(22854);
          return itemNewMakeupNoneBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_new_makeup_none is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  242: {
      if ("layout/item_new_makeup_title_0".equals(tag)) {
          ItemNewMakeupTitleBinding2 itemNewMakeupTitleBinding2 = new ItemNewMakeupTitleBinding2(component, view);
          ANRTrace.a(22854);
          return itemNewMakeupTitleBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_new_makeup_title is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  243: {
      if ("layout/item_new_skin_color_0".equals(tag)) {
          ItemNewSkinColorBinding2 itemNewSkinColorBinding2 = new ItemNewSkinColorBinding2(component, view);
          ANRTrace.a(22854);
          return itemNewSkinColorBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_new_skin_color is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  244: {
      if ("layout/item_none_skin_color_0".equals(tag)) {
          ItemNoneSkinColorBinding2 itemNoneSkinColorBinding2 = new ItemNoneSkinColorBinding2(component, view);
          ANRTrace.a(22854);
          return itemNoneSkinColorBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_none_skin_color is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  245: {
      if ("layout/item_pager_banner_0".equals(tag)) {
          ItemPagerBannerBinding itemPagerBannerBinding = new ItemPagerBannerBinding(component, view);
          ANRTrace.a(22854);
          return itemPagerBannerBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_pager_banner is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  246: {
      if ("layout/item_photo_count_0".equals(tag)) {
          PhotoCountBinding photoCountBinding = new PhotoCountBinding(component, view);
          ANRTrace.a(22854);
          return photoCountBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_photo_count is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  247: {
      if ("layout/item_photo_date_0".equals(tag)) {
          // Id 247 builds DateYearBindingImpl, the Impl class itself, for item_photo_date, just as
          // ids 210 and 223 build StoreItemBindingImpl and IndicatorPagerBindingImpl.
          DateYearBindingImpl dateYearBindingImpl = new DateYearBindingImpl(component, view);
          ANRTrace.a(22854);
          return dateYearBindingImpl;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_photo_date is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  248: {
      if ("layout/item_preview_photo_0".equals(tag)) {
          SelectableThumbBinding selectableThumbBinding = new SelectableThumbBinding(component, view);
          ANRTrace.a(22854);
          return selectableThumbBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_preview_photo is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  249: {
      if ("layout/item_pro_banner_0".equals(tag)) {
          BannerBinding bannerBinding = new BannerBinding(component, view);
          ANRTrace.a(22854);
          return bannerBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_pro_banner is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    case  250: {
      if ("layout/item_reset_look_0".equals(tag)) {
          // Id 250 is the upper end of this method's range. A layout numbered 251 or above goes to
          // the default path and gets null.
          RoundNameBinding roundNameBinding = new RoundNameBinding(component, view);
          ANRTrace.a(22854);
          return roundNameBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_reset_look is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
  }
  // An id outside 201 to 250 reaches this point. The exit call still runs so the entry call stays
  // balanced. The caller receives null and must treat it as "not handled here", not as a failed
  // tag check, because a bad tag throws instead.
  ANRTrace.a(22854);
  return null;
}
}
