/*
 * Turns an inflated layout's root view into its ViewDataBinding. getDataBinder looks the layout's
 * resource id up in layoutIdMap to get a local id from 1 to 313, reads the root view's tag, and
 * hands the call to one of seven switch methods chosen by (localId - 1) / 50. Each of those
 * methods checks that the tag is exactly "layout/<name>_0" for that layout and then builds one
 * binding class; any other tag throws IllegalArgumentException, and an id outside the method's
 * cases returns null. getLayoutId goes the other way, from a tag string to a layout id, through
 * the lazily loaded InnerLayoutIdLookup, and convertBrIdToString names variable ids through
 * InnerBrLookup. Every method opens with an ANRTrace call carrying one number and makes the
 * closing call with that same number on each return and throw path.
 */
package com.elrovio.beautyplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrovio.beautyplus.databinding.AbTestItemBinding;
import com.elrovio.beautyplus.databinding.AdCoverBinding;
import com.elrovio.beautyplus.databinding.AdjustOptItemBinding;
import com.elrovio.beautyplus.databinding.AdjustSeekBarsBinding;
import com.elrovio.beautyplus.databinding.AdsorbentLayoutBindingImpl;
import com.elrovio.beautyplus.databinding.CoverTopBarBindingImpl;
import com.elrovio.beautyplus.databinding.AlbumPreviewBinding;
import com.elrovio.beautyplus.databinding.ApplyCancelBarBinding;
import com.elrovio.beautyplus.databinding.ArMaterialItemBinding;
import com.elrovio.beautyplus.databinding.ArCoreTipsBindingImpl;
import com.elrovio.beautyplus.databinding.ArFunctionBinding;
import com.elrovio.beautyplus.databinding.PressImageViewBinding;
import com.elrovio.beautyplus.databinding.GiphyMaterialItemBinding;
import com.elrovio.beautyplus.databinding.IconItemBindingImpl;
import com.elrovio.beautyplus.databinding.ArHelpBinding;
import com.elrovio.beautyplus.databinding.ArPopupBinding;
import com.elrovio.beautyplus.databinding.ArSearchBinding;
import com.elrovio.beautyplus.databinding.GiphyPowerBinding;
import com.elrovio.beautyplus.databinding.ArTextEditBinding;
import com.elrovio.beautyplus.databinding.ItemArTopBarBindingImpl;
import com.elrovio.beautyplus.databinding.ArgiphyDeleteBinding;
import com.elrovio.beautyplus.databinding.AuthorBinding;
import com.elrovio.beautyplus.databinding.ItemTextPromptLayoutBindingImpl;
import com.elrovio.beautyplus.databinding.FragmentNewStudioRelightBindingImpl;
import com.elrovio.beautyplus.databinding.BannerBinding;
import com.elrovio.beautyplus.databinding.BeautyAdjustBinding;
import com.elrovio.beautyplus.databinding.BeautyBlingBinding;
import com.elrovio.beautyplus.databinding.BeautyHelpItemBindingImpl;
import com.elrovio.beautyplus.databinding.BeautySeekItemBinding;
import com.elrovio.beautyplus.databinding.FragmentMovieFlareBindingImpl;
import com.elrovio.beautyplus.databinding.BoldNameBinding;
import com.elrovio.beautyplus.databinding.BubbleIndicatorBinding;
import com.elrovio.beautyplus.databinding.CameraBindingImpl;
import com.elrovio.beautyplus.databinding.BeautyDefocusItemBinding;
import com.elrovio.beautyplus.databinding.EffectItemBinding;
import com.elrovio.beautyplus.databinding.FilterCategoryBinding;
import com.elrovio.beautyplus.databinding.StrokeItemBindingImpl;
import com.elrovio.beautyplus.databinding.FilterItemBinding;
import com.elrovio.beautyplus.databinding.CircleIconBinding;
import com.elrovio.beautyplus.databinding.ColorItemBinding;
import com.elrovio.beautyplus.databinding.ColorItemViewBindingImpl;
import com.elrovio.beautyplus.databinding.ColorPickerBinding;
import com.elrovio.beautyplus.databinding.ColorPickerBindingImpl;
import com.elrovio.beautyplus.databinding.CommonDialogBinding;
import com.elrovio.beautyplus.databinding.ComponentContrastBindingImpl;
import com.elrovio.beautyplus.databinding.ComponentEraserBindingImpl;
import com.elrovio.beautyplus.databinding.ConfirmFlareBinding;
import com.elrovio.beautyplus.databinding.CoverArTipsBindingImpl;
import com.elrovio.beautyplus.databinding.CoverBottomFunctionBindingImpl;
import com.elrovio.beautyplus.databinding.CoverCameraVideoRecordTopBarBindingImpl;
import com.elrovio.beautyplus.databinding.CoverConfirmBottomFunctionBindingImpl;
import com.elrovio.beautyplus.databinding.CoverConfirmTipsBindingImpl;
import com.elrovio.beautyplus.databinding.CoverCreateMontageBindingImpl;
import com.elrovio.beautyplus.databinding.CoverGaldaRixLoadingBindingImpl;
import com.elrovio.beautyplus.databinding.CoverIdCardBindingImpl;
import com.elrovio.beautyplus.databinding.MontageBindingImpl;
import com.elrovio.beautyplus.databinding.CoverMontagePreviewBindingImpl;
import com.elrovio.beautyplus.databinding.CoverProBindingImpl;
import com.elrovio.beautyplus.databinding.MakeupScrollTipsBinding;
import com.elrovio.beautyplus.databinding.CoverSelfieConfirmBindingImpl;
import com.elrovio.beautyplus.databinding.CoverTestTipsBinding;
import com.elrovio.beautyplus.databinding.CreateMontageBinding;
import com.elrovio.beautyplus.databinding.DateYearBindingImpl;
import com.elrovio.beautyplus.databinding.DetailContainerBinding;
import com.elrovio.beautyplus.databinding.DialogAbtestChooseTestBindingImpl;
import com.elrovio.beautyplus.databinding.DialogArGuideBinding;
import com.elrovio.beautyplus.databinding.DialogCommonSubscribeBindingImpl;
import com.elrovio.beautyplus.databinding.DialogContentBindingImpl;
import com.elrovio.beautyplus.databinding.DialogEnterPreEnvCodeBindingImpl;
import com.elrovio.beautyplus.databinding.DialogPurchasePromptStyle3BindingImpl;
import com.elrovio.beautyplus.databinding.DialogShortcutBindingImpl;
import com.elrovio.beautyplus.databinding.DialogShortcutErrorBindingImpl;
import com.elrovio.beautyplus.databinding.DoodleBinding;
import com.elrovio.beautyplus.databinding.DoodleEditBinding;
import com.elrovio.beautyplus.databinding.DoodleEmptyLayoutBindingImpl;
import com.elrovio.beautyplus.databinding.DownloadCardBinding;
import com.elrovio.beautyplus.databinding.EditToolbarBinding;
import com.elrovio.beautyplus.databinding.EffectCollectionBinding;
import com.elrovio.beautyplus.databinding.ItemMyPageAlbumBindingImpl;
import com.elrovio.beautyplus.databinding.IconNameBinding;
import com.elrovio.beautyplus.databinding.ItemEditFunctionBindingImpl;
import com.elrovio.beautyplus.databinding.EmptyLayoutBinding;
import com.elrovio.beautyplus.databinding.ExposureBinding;
import com.elrovio.beautyplus.databinding.FadingRecyclerBinding;
import com.elrovio.beautyplus.databinding.FeatureDialogScroreBindingImpl;
import com.elrovio.beautyplus.databinding.AbstractFilterItemBindingImpl;
import com.elrovio.beautyplus.databinding.FilterNameBinding;
import com.elrovio.beautyplus.databinding.FilterSearchBinding;
import com.elrovio.beautyplus.databinding.FilterShopNetworkErrorBinding;
import com.elrovio.beautyplus.databinding.ConstraintBindingImpl;
import com.elrovio.beautyplus.databinding.FilterTitleBinding;
import com.elrovio.beautyplus.databinding.FlipBinding;
import com.elrovio.beautyplus.databinding.CoverTipsBindingImpl;
import com.elrovio.beautyplus.databinding.FloatingTextBinding;
import com.elrovio.beautyplus.databinding.FontListBinding;
import com.elrovio.beautyplus.databinding.FragmentConfirmGaldaRixBinding;
import com.elrovio.beautyplus.databinding.FragmentDoodleManagerBindingImpl;
import com.elrovio.beautyplus.databinding.FragmentDoodlePagerBindingImpl;
import com.elrovio.beautyplus.databinding.FragmentFormulaSubTabBinding;
import com.elrovio.beautyplus.databinding.FragmentImageStyleBindingImpl;
import com.elrovio.beautyplus.databinding.FragmentMosaicBinding;
import com.elrovio.beautyplus.databinding.FragmentNewMakeupBindingImpl;
import com.elrovio.beautyplus.databinding.FragmentRelightBackgroundBindingImpl;
import com.elrovio.beautyplus.databinding.FragmentStickerBinding;
import com.elrovio.beautyplus.databinding.ComponentPanelBinding;
import com.elrovio.beautyplus.databinding.FunctionListBinding;
import com.elrovio.beautyplus.databinding.BlurModeBinding;
import com.elrovio.beautyplus.databinding.GaldaRixContainerLayoutBindingImpl;
import com.elrovio.beautyplus.databinding.GiphySearchBinding;
import com.elrovio.beautyplus.databinding.ShopStickerDetailFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.GroupFilterBinding;
import com.elrovio.beautyplus.databinding.GuideMaskBinding;
import com.elrovio.beautyplus.databinding.H5CloseBinding;
import com.elrovio.beautyplus.databinding.HelpSelfieBinding;
import com.elrovio.beautyplus.databinding.HelpSelfieGiveOthersBindingImpl;
import com.elrovio.beautyplus.databinding.SelfieGuideBinding;
import com.elrovio.beautyplus.databinding.HomeBinding;
import com.elrovio.beautyplus.databinding.HomeHeaderBinding;
import com.elrovio.beautyplus.databinding.HslAdjustBinding;
import com.elrovio.beautyplus.databinding.IapItemBinding;
import com.elrovio.beautyplus.databinding.IapTryBinding;
import com.elrovio.beautyplus.databinding.EeCropItemBindingImpl;
import com.elrovio.beautyplus.databinding.IconPairBinding;
import com.elrovio.beautyplus.databinding.IconSelectBinding;
import com.elrovio.beautyplus.databinding.IconTextBinding;
import com.elrovio.beautyplus.databinding.ImageTextBinding;
import com.elrovio.beautyplus.databinding.IndicatorPagerBindingImpl;
import com.elrovio.beautyplus.databinding.IparFragmentBindingImpl;
import com.elrovio.beautyplus.databinding.WordTextBinding;
import com.elrovio.beautyplus.databinding.IconItemBinding;
import com.elrovio.beautyplus.databinding.ItemBackgroundGradientBindingImpl;
import com.elrovio.beautyplus.databinding.ItemBackgroundNoneBindingImpl;
import com.elrovio.beautyplus.databinding.BackgroundTextureItemBindingImpl;
import com.elrovio.beautyplus.databinding.ItemBackgroundColorBinding;
import com.elrovio.beautyplus.databinding.TvNameBinding;
import com.elrovio.beautyplus.databinding.RealtimeFilterBinding;
import com.elrovio.beautyplus.databinding.ItemCameraBeautyRvBindingImpl;
import com.elrovio.beautyplus.databinding.ItemDoodleManagerBinding;
import com.elrovio.beautyplus.databinding.ItemDoodleManagerTitleBindingImpl;
import com.elrovio.beautyplus.databinding.ItemEasyFunctionBindingImpl;
import com.elrovio.beautyplus.databinding.ItemHomeArMaterialBindingImpl;
import com.elrovio.beautyplus.databinding.ItemHomeArticleBindingImpl;
import com.elrovio.beautyplus.databinding.ItemHomeArticleModuleBindingImpl;
import com.elrovio.beautyplus.databinding.ItemHomeBannerModuleBindingImpl;
import com.elrovio.beautyplus.databinding.ItemLayerManageGroupContainerBindingImpl;
import com.elrovio.beautyplus.databinding.ItemLayerManageListBindingImpl;
import com.elrovio.beautyplus.databinding.ItemLineStyleBindingImpl;
import com.elrovio.beautyplus.databinding.ItemLookBindingImpl;
import com.elrovio.beautyplus.databinding.ItemMakeupEntityBindingImpl;
import com.elrovio.beautyplus.databinding.RotateDownloadBinding;
import com.elrovio.beautyplus.databinding.IconNameItemBinding;
import com.elrovio.beautyplus.databinding.DownloadItemBinding;
import com.elrovio.beautyplus.databinding.ItemNewMakeupNoneBindingImpl;
import com.elrovio.beautyplus.databinding.ItemNewMakeupTitleBindingImpl;
import com.elrovio.beautyplus.databinding.ItemNewSkinColorBindingImpl;
import com.elrovio.beautyplus.databinding.ItemNoneSkinColorBindingImpl;
import com.elrovio.beautyplus.databinding.ItemPagerBannerBinding;
import com.elrovio.beautyplus.databinding.ItemSelectLayerBindingImpl;
import com.elrovio.beautyplus.databinding.OptionItemBinding;
import com.elrovio.beautyplus.databinding.ItemShopDetailBindingImpl;
import com.elrovio.beautyplus.databinding.ItemShopDetailFooterBindingImpl;
import com.elrovio.beautyplus.databinding.ProTemplateBinding;
import com.elrovio.beautyplus.databinding.ItemShopDoodleBindingImpl;
import com.elrovio.beautyplus.databinding.ItemShopFilterGroupBinding;
import com.elrovio.beautyplus.databinding.ItemShopFormulaBinding;
import com.elrovio.beautyplus.databinding.StickerThumbnailBinding;
import com.elrovio.beautyplus.databinding.ItemShopStickerGroupBindingImpl;
import com.elrovio.beautyplus.databinding.OverlayGridBinding;
import com.elrovio.beautyplus.databinding.ItemStickerDetailFooterBindingImpl;
import com.elrovio.beautyplus.databinding.ThumbItemBinding;
import com.elrovio.beautyplus.databinding.GroupItemBinding;
import com.elrovio.beautyplus.databinding.ItemStickerShopDetailHeaderBindingImpl;
import com.elrovio.beautyplus.databinding.ItemStudioBackgroundCropSelectBindingImpl;
import com.elrovio.beautyplus.databinding.ItemStudioCropSelectBindingImpl;
import com.elrovio.beautyplus.databinding.RatioTextBinding;
import com.elrovio.beautyplus.databinding.ItemStudioRemoldTabBinding;
import com.elrovio.beautyplus.databinding.ItemStudioSubEffectBindingImpl;
import com.elrovio.beautyplus.databinding.VipItemBindingImpl;
import com.elrovio.beautyplus.databinding.ItemIconBinding;
import com.elrovio.beautyplus.databinding.ItemSubTabBindingImpl;
import com.elrovio.beautyplus.databinding.ItemTextTemplateLayoutBindingImpl;
import com.elrovio.beautyplus.databinding.LayoutAiLoadingBinding;
import com.elrovio.beautyplus.databinding.ItemRelativeBinding;
import com.elrovio.beautyplus.databinding.LayoutColorPickBindingImpl;
import com.elrovio.beautyplus.databinding.LayoutMiniLinearBinding;
import com.elrovio.beautyplus.databinding.LayoutSettingBinding;
import com.elrovio.beautyplus.databinding.ProDialogBinding;
import com.elrovio.beautyplus.databinding.LayoutManagerPromptBindingImpl;
import com.elrovio.beautyplus.databinding.LineSelectPagerBinding;
import com.elrovio.beautyplus.databinding.LocationEditBinding;
import com.elrovio.beautyplus.databinding.LookCardBinding;
import com.elrovio.beautyplus.databinding.ImageItemBinding;
import com.elrovio.beautyplus.databinding.ManualToolPanelBinding;
import com.elrovio.beautyplus.databinding.MaskCompositionLayoutBindingImpl;
import com.elrovio.beautyplus.databinding.MaskPagerBinding;
import com.elrovio.beautyplus.databinding.MaterialListBinding;
import com.elrovio.beautyplus.databinding.MiniAppBinding;
import com.elrovio.beautyplus.databinding.MontageAdjustBinding;
import com.elrovio.beautyplus.databinding.MontageMaterialBinding;
import com.elrovio.beautyplus.databinding.MultipleFaceSelectBinding;
import com.elrovio.beautyplus.databinding.NativeAdCardBinding;
import com.elrovio.beautyplus.databinding.NearbyListBinding;
import com.elrovio.beautyplus.databinding.NewFeatureBinding;
import com.elrovio.beautyplus.databinding.OnboardingPageBinding;
import com.elrovio.beautyplus.databinding.PagerItemBinding;
import com.elrovio.beautyplus.databinding.PaintSelectBinding;
import com.elrovio.beautyplus.databinding.PhotoCountBinding;
import com.elrovio.beautyplus.databinding.PlaceholderBinding;
import com.elrovio.beautyplus.databinding.ProBannerBinding;
import com.elrovio.beautyplus.databinding.ProcessLottieBinding;
import com.elrovio.beautyplus.databinding.PromptTextBinding;
import com.elrovio.beautyplus.databinding.RecyclerBinding;
import com.elrovio.beautyplus.databinding.RecyclerLayoutBinding;
import com.elrovio.beautyplus.databinding.RelativeAlbumDirBindingImpl;
import com.elrovio.beautyplus.databinding.RelightAdjustLayoutBindingImpl;
import com.elrovio.beautyplus.databinding.RemoteDismissBinding;
import com.elrovio.beautyplus.databinding.RemoveArTipsBinding;
import com.elrovio.beautyplus.databinding.RotateCropBinding;
import com.elrovio.beautyplus.databinding.RoundNameBinding;
import com.elrovio.beautyplus.databinding.SaveBtnBinding;
import com.elrovio.beautyplus.databinding.SaveButtonBinding;
import com.elrovio.beautyplus.databinding.ComponentPaintSelectBindingImpl;
import com.elrovio.beautyplus.databinding.SeekBarBinding;
import com.elrovio.beautyplus.databinding.SeekBarLayoutBinding;
import com.elrovio.beautyplus.databinding.FragmentBeautySuspendBindingImpl;
import com.elrovio.beautyplus.databinding.SeekCameraBinding;
import com.elrovio.beautyplus.databinding.ComponentAutoManualBindingImpl;
import com.elrovio.beautyplus.databinding.SelectableNameBinding;
import com.elrovio.beautyplus.databinding.SelectableThumbBinding;
import com.elrovio.beautyplus.databinding.SelfieCameraBinding;
import com.elrovio.beautyplus.databinding.SettingQualityBinding;
import com.elrovio.beautyplus.databinding.AppUpdateBindingImpl;
import com.elrovio.beautyplus.databinding.SettingsBinding;
import com.elrovio.beautyplus.databinding.ShadowDividerBinding;
import com.elrovio.beautyplus.databinding.ShareAdDialogBinding;
import com.elrovio.beautyplus.databinding.ShareDialogBinding;
import com.elrovio.beautyplus.databinding.SingleFrameBinding;
import com.elrovio.beautyplus.databinding.SingleTextBinding;
import com.elrovio.beautyplus.databinding.SingleViewBinding;
import com.elrovio.beautyplus.databinding.SkinColorPanelBinding;
import com.elrovio.beautyplus.databinding.StartCancelBinding;
import com.elrovio.beautyplus.databinding.StickerTitleBinding;
import com.elrovio.beautyplus.databinding.StickerListBinding;
import com.elrovio.beautyplus.databinding.StitchComponentBinding;
import com.elrovio.beautyplus.databinding.StoreItemBindingImpl;
import com.elrovio.beautyplus.databinding.BackgroundPanelLayoutBindingImpl;
import com.elrovio.beautyplus.databinding.StudioAdjustBinding;
import com.elrovio.beautyplus.databinding.ContrastPanelBinding;
import com.elrovio.beautyplus.databinding.ContrastSeekBarBinding;
import com.elrovio.beautyplus.databinding.StudioPanelBinding;
import com.elrovio.beautyplus.databinding.FragmentStudioAutoManualBindingImpl;
import com.elrovio.beautyplus.databinding.LineSelectFragmentBinding;
import com.elrovio.beautyplus.databinding.StudioCanvasBinding;
import com.elrovio.beautyplus.databinding.CompositionCropBinding;
import com.elrovio.beautyplus.databinding.FragmentStudioDefocusBinding;
import com.elrovio.beautyplus.databinding.StudioEditBinding;
import com.elrovio.beautyplus.databinding.StudioFilterBinding;
import com.elrovio.beautyplus.databinding.RvChildBinding;
import com.elrovio.beautyplus.databinding.StudioTeethPanelBinding;
import com.elrovio.beautyplus.databinding.FreeUseTimesPanelBinding;
import com.elrovio.beautyplus.databinding.AutoManualPanelBinding;
import com.elrovio.beautyplus.databinding.FragmentStudioMakeupBindingImpl;
import com.elrovio.beautyplus.databinding.StudioAcneBindingImpl;
import com.elrovio.beautyplus.databinding.ActivityImageStudioBindingImpl;
import com.elrovio.beautyplus.databinding.FreeUseTimesBinding;
import com.elrovio.beautyplus.databinding.StylePanelBindingImpl;
import com.elrovio.beautyplus.databinding.SubscribeDialogBinding;
import com.elrovio.beautyplus.databinding.SubscribeReportBinding;
import com.elrovio.beautyplus.databinding.SegmentButtonBinding;
import com.elrovio.beautyplus.databinding.TagSearchBinding;
import com.elrovio.beautyplus.databinding.TemplateItemBinding;
import com.elrovio.beautyplus.databinding.TermsPrivacyBinding;
import com.elrovio.beautyplus.databinding.TextBindingImpl;
import com.elrovio.beautyplus.databinding.TextColorBinding;
import com.elrovio.beautyplus.databinding.TextFrameBinding;
import com.elrovio.beautyplus.databinding.TextStyleBinding;
import com.elrovio.beautyplus.databinding.ThumbBinding;
import com.elrovio.beautyplus.databinding.ItemTextFontLayoutBindingImpl;
import com.elrovio.beautyplus.databinding.ItemEeFilterBindingImpl;
import com.elrovio.beautyplus.databinding.TimeTextBinding;
import com.elrovio.beautyplus.databinding.TitleRecyclerBinding;
import com.elrovio.beautyplus.databinding.TryNowBinding;
import com.elrovio.beautyplus.databinding.VideoBindingImpl;
import com.elrovio.beautyplus.databinding.VideoRecordBarBinding;
import com.elrovio.beautyplus.databinding.VideoCardBinding;
import com.elrovio.beautyplus.databinding.VideoPlayBinding;
import com.elrovio.beautyplus.databinding.VideoThumbBinding;
import com.elrovio.beautyplus.databinding.XSeekBarBinding;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;



public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ADSORBENTLAYOUT = 1;

  private static final int LAYOUT_ALBUMPREVIEW = 2;

  private static final int LAYOUT_APPLYCANCELBAR = 3;

  private static final int LAYOUT_AIBEAUTYCONTAINERLAYOUT = 4;

  private static final int LAYOUT_ALBUMLISTITEM = 5;

  private static final int LAYOUT_APPSETTING = 6;

  private static final int LAYOUT_APPUPDATE = 7;

  private static final int LAYOUT_ARGRIDITEM = 8;

  private static final int LAYOUT_BEAUTYFILTERTIPS = 9;

  private static final int LAYOUT_BEAUTYHELPITEM = 10;

  private static final int LAYOUT_BUBBLETIPSFORMULA = 11;

  private static final int LAYOUT_CARDVIDEO = 12;

  private static final int LAYOUT_COLLECTPROMPT = 13;

  private static final int LAYOUT_COMPONENTAUTOMANUAL = 14;

  private static final int LAYOUT_COMPONENTCONFIRMCANCEL = 15;

  private static final int LAYOUT_COMPONENTCONTRAST = 16;

  private static final int LAYOUT_COMPONENTCROP = 17;

  private static final int LAYOUT_COMPONENTENHANCE = 18;

  private static final int LAYOUT_COMPONENTERASER = 19;

  private static final int LAYOUT_COMPONENTFACE = 20;

  private static final int LAYOUT_COMPONENTMERGER = 21;

  private static final int LAYOUT_COMPONENTPERFECTION = 22;

  private static final int LAYOUT_COMPONENTRESETALL = 23;

  private static final int LAYOUT_COVERADJUST = 24;

  private static final int LAYOUT_COVERAITEST = 25;

  private static final int LAYOUT_COVERARTIPS = 26;

  private static final int LAYOUT_COVERBOTTOMFUNCTION = 27;

  private static final int LAYOUT_COVERCAMERAVIDEORECORDTOPBAR = 28;

  private static final int LAYOUT_COVERCREATEMONTAGE = 29;

  private static final int LAYOUT_COVERIDCARD = 30;

  private static final int LAYOUT_COVERMONTAGEPREVIEW = 31;

  private static final int LAYOUT_COVERPRO = 32;

  private static final int LAYOUT_COVERSETTING = 33;

  private static final int LAYOUT_COVERSTICKER = 34;

  private static final int LAYOUT_COVERTESTTIPS = 35;

  private static final int LAYOUT_DOODLECOLOR = 36;

  private static final int LAYOUT_DOODLELOCATION = 37;

  private static final int LAYOUT_DOODLEOPTION = 38;

  private static final int LAYOUT_DOODLEPENWIDTH = 39;

  private static final int LAYOUT_FILTERMANAGER = 40;

  private static final int LAYOUT_FILTERMORE = 41;

  private static final int LAYOUT_FILTERSHOPNETWORKERROR = 42;

  private static final int LAYOUT_H5ACTION = 43;

  private static final int LAYOUT_HISTORYITEM = 44;

  private static final int LAYOUT_ICONPAIR = 45;

  private static final int LAYOUT_IMPLICIT = 46;

  private static final int LAYOUT_IMPLICITMULTIMEDIA = 47;

  private static final int LAYOUT_INNERCIRCLE = 48;

  private static final int LAYOUT_LABELSANDCHECKBOXDIALOG = 49;

  private static final int LAYOUT_LABELSDIALOG = 50;

  private static final int LAYOUT_LOCALSTICKER = 51;

  private static final int LAYOUT_LOWLEVELTIPS = 52;

  private static final int LAYOUT_MAINFACEACTION = 53;

  private static final int LAYOUT_MAKEUPTIPS = 54;

  private static final int LAYOUT_MATERIALDIALOGFRAGMENT = 55;

  private static final int LAYOUT_MATERIALDIALOGFRAGMENTLONGBTN = 56;

  private static final int LAYOUT_MATERIALDIALOGFRAGMENTPHOTOSHOOTING = 57;

  private static final int LAYOUT_MESSAGEDIVIDER = 58;

  private static final int LAYOUT_MESSAGEIMAGE = 59;

  private static final int LAYOUT_MESSAGELOCATION = 60;

  private static final int LAYOUT_MESSAGETEXT = 61;

  private static final int LAYOUT_MESSAGETEXTIMAGE = 62;

  private static final int LAYOUT_MESSAGEUNKNOWN = 63;

  private static final int LAYOUT_MESSAGEVIDEO = 64;

  private static final int LAYOUT_POSITIONFACESELECT = 65;

  private static final int LAYOUT_PREVIEWCOMPONENT = 66;

  private static final int LAYOUT_PUSHSUBSCRIBEITEM = 67;

  private static final int LAYOUT_PUSHSUBSCRIBESETTINGS = 68;

  private static final int LAYOUT_RECOMMNEDVIDEO = 69;

  private static final int LAYOUT_SINGLEAR = 70;

  private static final int LAYOUT_SINGLESTICKER = 71;

  private static final int LAYOUT_STUDIOALERT = 72;

  private static final int LAYOUT_STUDIOPANEL = 73;

  private static final int LAYOUT_STUDIOTEXTCONTAINER = 74;

  private static final int LAYOUT_TEMPLATEITEM = 75;

  private static final int LAYOUT_TEXTSTICKERBOTTOM = 76;

  private static final int LAYOUT_TEXTSTICKERTEMPLATES = 77;

  private static final int LAYOUT_TEXTSTICKERUP = 78;

  private static final int LAYOUT_TOPICNOTICEMESSAGE = 79;

  private static final int LAYOUT_TOPICSDETAIL = 80;

  private static final int LAYOUT_TOPICSLISTITEM = 81;

  private static final int LAYOUT_UNKNOWNMESSAGE = 82;

  private static final int LAYOUT_VIDEOEDITNAVIGATION = 83;

  private static final int LAYOUT_VIDEOPLAY = 84;

  private static final int LAYOUT_VIDEORECORDACTION = 85;

  private static final int LAYOUT_VIDEORECORDDELETEAREA = 86;

  private static final int LAYOUT_VIDEORECORDTOPBAR = 87;

  private static final int LAYOUT_REMOTEDISMISSDIALOGFRAGMENTDIALOG = 88;

  private static final int LAYOUT_DOWNLOADREDRESERVER = 89;

  private static final int LAYOUT_PHOTOCAMERAACTION = 90;

  private static final int LAYOUT_VIDEOAIBEAUTY = 91;

  private static final int LAYOUT_VOICESTICKERRECORDING = 92;

  private static final int LAYOUT_HISTORYTOOLBAR = 93;

  private static final int LAYOUT_HISTORYGRIDITEM = 94;

  private static final int LAYOUT_VIDEONOTICEMESSAGE = 95;

  private static final int LAYOUT_STICKERPREVIEW = 96;

  private static final int LAYOUT_PUSHDIALOGFRAGMENT = 97;

  private static final int LAYOUT_IMAGEHOLDER = 98;

  private static final int LAYOUT_MAKEUPPAGEHEADER = 99;

  private static final int LAYOUT_MAKEUPGROUPLISTHEADER = 100;

  private static final int LAYOUT_BUBBLEH5LAYOUT = 101;

  private static final int LAYOUT_H5FRAGMENT = 102;

  private static final int LAYOUT_TABSNAVIGATION = 103;

  private static final int LAYOUT_AIBEAUTYORIGINALPARAMS = 104;

  private static final int LAYOUT_AIBEAUTYARTISTSTYLEPAGEHEADER = 105;

  private static final int LAYOUT_STARTPAGE = 106;

  private static final int LAYOUT_APPCHANNELITEMBIG = 107;

  private static final int LAYOUT_SUBSCRIBEIMAGEOVERVIEW = 108;

  private static final int LAYOUT_SUBSCRIBEIMAGETOUCHVIEW = 109;

  private static final int LAYOUT_MAKEUPGROUPITEM = 110;

  private static final int LAYOUT_MESSAGETEXTVIEWHOLDER = 111;

  private static final int LAYOUT_NEWBIECONTAINER = 112;

  private static final int LAYOUT_TOPICSDETAILFRAGMENT = 113;

  private static final int LAYOUT_APPCHANNELCHOOSEPAGE = 114;

  private static final int LAYOUT_MESSAGELISTHEADER = 115;

  private static final int LAYOUT_PUSHSUBSCRIBEHEADER = 116;

  private static final int LAYOUT_MESSAGEBACKGROUND = 117;

  private static final int LAYOUT_MESSAGEITEMHEADER = 118;

  private static final int LAYOUT_DOODLECOLORITEM = 119;

  private static final int LAYOUT_DOODLEMOSAICITEM = 120;

  private static final int LAYOUT_NETACCESSTIPSLAYOUT = 121;

  private static final int LAYOUT_TEMPLATEHORIZONTALITEM = 122;

  private static final int LAYOUT_SEARCHTITLEHEADER = 123;

  private static final int LAYOUT_CONTENTPAGE = 124;

  private static final int LAYOUT_APPCHANNELCHOOSEFRAGMENT = 125;

  private static final int LAYOUT_ARGIPHYDELETE = 126;

  private static final int LAYOUT_TOPICLABELSWITCHFRAGMENT = 127;

  private static final int LAYOUT_MESSAGETEXTVIEWHOLDERLEFT = 128;

  private static final int LAYOUT_MESSAGETEXTVIEWHOLDERRIGHT = 129;

  private static final int LAYOUT_MESSAGEIMAGEVIEWHOLDERLEFT = 130;

  private static final int LAYOUT_MESSAGEIMAGEVIEWHOLDERRIGHT = 131;

  private static final int LAYOUT_MESSAGEVIDEOVIEWHOLDERLEFT = 132;

  private static final int LAYOUT_MESSAGEVIDEOVIEWHOLDERRIGHT = 133;

  private static final int LAYOUT_MESSAGEUNKNOWNVIEWHOLDERLEFT = 134;

  private static final int LAYOUT_MESSAGEUNKNOWNVIEWHOLDERRIGHT = 135;

  private static final int LAYOUT_MESSAGELOCATIONVIEWHOLDERLEFT = 136;

  private static final int LAYOUT_MESSAGELOCATIONVIEWHOLDERRIGHT = 137;

  private static final int LAYOUT_UPDATEFRAGMENTLAYOUT = 138;

  private static final int LAYOUT_FRAGMENTVIDEORECORDPREVIEWLAYOUT = 139;

  private static final int LAYOUT_ARABICLANDARFRAGMENTLAYOUT = 140;

  private static final int LAYOUT_ARPREVIEWCOMPONENT2 = 141;

  private static final int LAYOUT_NEWBIESTUDIOVIEW = 142;

  private static final int LAYOUT_SETTINGSRESETALL = 143;

  private static final int LAYOUT_STUDIOTEMPLATEVIEW = 144;

  private static final int LAYOUT_NEWBIEHSVVIEW = 145;

  private static final int LAYOUT_CROPVIEWLAYOUT = 146;

  private static final int LAYOUT_EXTERNALSHAREDIALOG = 147;

  private static final int LAYOUT_NEWBIENETBEAUTYVIEW = 148;

  private static final int LAYOUT_BEAUTYTABITEMLAYOUT = 149;

  private static final int LAYOUT_COMPONENTBODYSHAPINGLAYOUT = 150;

  private static final int LAYOUT_ASSETSBEAUTYTABLAYOUT = 151;

  private static final int LAYOUT_AIBEAUTYPANEL = 152;

  private static final int LAYOUT_DIALOGABTESTCHOOSETEST = 153;

  private static final int LAYOUT_SOURCECONTAINER = 154;

  private static final int LAYOUT_GALLERYBUCKETLAYOUT = 155;

  private static final int LAYOUT_FULLSCREEN = 156;

  private static final int LAYOUT_ALBUMTABITEM = 157;

  private static final int LAYOUT_GALLERYTOOLBARLAYOUT = 158;

  private static final int LAYOUT_SPLASHLAYOUT = 159;

  private static final int LAYOUT_GALLERYONTOUCHRESPONSIVEVIEW = 160;

  private static final int LAYOUT_FRAMEHEIGHTCONTAINERLAYOUT = 161;

  private static final int LAYOUT_COMPONENTOVERBALL2 = 162;

  private static final int LAYOUT_LOADINGVIEW2 = 163;

  private static final int LAYOUT_CUSTOMCANVASLAYOUT = 164;

  private static final int LAYOUT_BEAUTYHEALTHLOADLAYOUT = 165;

  private static final int LAYOUT_COVERDIETARY = 166;

  private static final int LAYOUT_DIETARYDETAILHEADER = 167;

  private static final int LAYOUT_NATIVEADDETAILLAYOUT = 168;

  private static final int LAYOUT_FRAGMENTPUSHSUBSCRIBELAYOUT = 169;

  private static final int LAYOUT_VIEWPUSHSUBSCRIBEITEM2 = 170;

  private static final int LAYOUT_CUSTOMLAYOUTTITLERECYCLER = 171;

  private static final int LAYOUT_VIEWHOLDERHEADERLAYOUT = 172;

  private static final int LAYOUT_FRAGCOMPOSITESWITCHLAYOUT = 173;

  private static final int LAYOUT_DEFAULTBUBLEICONSUBSCRIBELAYOUT = 174;

  private static final int LAYOUT_ITEMSUBSCRIBEHEADERLAYOUT = 175;

  private static final int LAYOUT_VIEWPUSHSUBSCRIBEITEMLAYOUT = 176;

  private static final int LAYOUT_FRAGSUBSCRIBESETTINGSLAYOUT2 = 177;

  private static final int LAYOUT_DIALOGSMALLPIC = 178;

  private static final int LAYOUT_FUCNFREEONLINESUBSCRIBE = 179;

  private static final int LAYOUT_VIEWSUBSCRIBEIMAGEOVERVIEWLAYOUT = 180;

  private static final int LAYOUT_MAKEUPDIYLISTITEMVIEWLAYOUT = 181;

  private static final int LAYOUT_VIDEOEDITCOVERLAYOUT = 182;

  private static final int LAYOUT_VIDEOEDITSEEKBARLAYOUT = 183;

  private static final int LAYOUT_XPANACAMERACONSTRAINTLAYOUT = 184;

  private static final int LAYOUT_VIEWSUBSCRIPBIGEITEMLAYOUT = 185;

  private static final int LAYOUT_VIEWSUBSCRIPBSMALLEITEMLAYOUT = 186;

  private static final int LAYOUT_PLACEHOLDERTIPSLAYOUT = 187;

  private static final int LAYOUT_APPCHANNELITEM = 188;

  private static final int LAYOUT_MESSAGEAVATARITEM = 189;

  private static final int LAYOUT_BEAUTYAIEMPTYCOVER = 190;

  private static final int LAYOUT_FRAGMENTFACERIGIDITYRESULTLAYOUT = 191;

  private static final int LAYOUT_VIEWHOLDERHISTORYLAYOUT = 192;

  private static final int LAYOUT_SETTINGFRAGMENTNEW = 193;

  private static final int LAYOUT_AIBEAUTYHEADERLAYOUT = 194;

  private static final int LAYOUT_ACTIVITYMETALLAYOUT = 195;

  private static final int LAYOUT_BASEDOODLEPAINTLAYOUT = 196;

  private static final int LAYOUT_BEAUTYAIDETECTTIPSLAYOUT = 197;

  private static final int LAYOUT_GRIDITEMLAYOUT = 198;

  private static final int LAYOUT_FRAGMENTARPREVIEWLAYOUT = 199;

  private static final int LAYOUT_COMPONENTCONTRASTCARD = 200;

  private static final int LAYOUT_AIBEAUTYVIDEOBOTTOMTIPSLAYOUT = 201;

  private static final int LAYOUT_GALLERYCAMERAFUNCTIONBARLAYOUT = 202;

  private static final int LAYOUT_FRAGMENTVIDEOPLAY = 203;

  private static final int LAYOUT_ACTIVITYHISTORY = 204;

  private static final int LAYOUT_AIBEAUTYCATEGORY = 205;

  private static final int LAYOUT_ALBUMFOLDERFRAGMENT = 206;

  private static final int LAYOUT_DOODLETOOLSBTNS = 207;

  private static final int LAYOUT_RESETALLBTNSLAYOUT = 208;

  private static final int LAYOUT_ACTIVITYFACERIGIDITY = 209;

  private static final int LAYOUT_CANCELALLBTNSLAYOUT = 210;

  private static final int LAYOUT_SUBSCRIBETAGVIEWHOLDERLAYOUT = 211;

  private static final int LAYOUT_BEAUTYAIHEALTHLAYOUT = 212;

  private static final int LAYOUT_FRAGMENTHOMECONTAINER = 213;

  private static final int LAYOUT_DEFAULTBUBBLEICONLAYOUT = 214;

  private static final int LAYOUT_LEFTCONFIRMLAYOUT = 215;

  private static final int LAYOUT_APPCHANNELVERTICALGRIDLAYOUT = 216;

  private static final int LAYOUT_DIETARYCHOOSEPAGE = 217;

  private static final int LAYOUT_DIETARYCLICKOPTIONSLAYOUT = 218;

  private static final int LAYOUT_STUDIOCOLORLAYOUT = 219;

  private static final int LAYOUT_VIDEONOTICE = 220;

  private static final int LAYOUT_VIDEOEDITEXPORTINGLAYOUT = 221;

  private static final int LAYOUT_FRAGMENTFILTERMALL = 222;

  private static final int LAYOUT_NOTICECLOSELAYOUT = 223;

  private static final int LAYOUT_TOPICSINPUT = 224;

  private static final int LAYOUT_MESSAGECONTENCTLAYOUT = 225;

  private static final int LAYOUT_FRAGMENTSHAPINGPATH = 226;

  private static final int LAYOUT_ACTIVITYGALLERY = 227;

  private static final int LAYOUT_RIGHTCONFIRMLAYOUT = 228;

  private static final int LAYOUT_ACTIVITYCAMERATIPS = 229;

  private static final int LAYOUT_WIFITRANSFERTOOLBAR = 230;

  private static final int LAYOUT_ACTIVITYISSUEPROMPT = 231;

  private static final int LAYOUT_CSSCROLLDOTSLAYOUT = 232;

  private static final int LAYOUT_MAKEUPDIYNAMELAYOUT = 233;

  private static final int LAYOUT_FRAGMENTARPANTEST = 234;

  private static final int LAYOUT_ITEMHOLDERBUBBLETIPSFORMULA = 235;

  private static final int LAYOUT_CAMERAGRIDCOVER = 236;

  private static final int LAYOUT_ACTIVITYADLAYOUT = 237;

  private static final int LAYOUT_VLOGTIPSLAYOUT = 238;

  private static final int LAYOUT_VIEWGELDGLAYOUT = 239;

  private static final int LAYOUT_CIRCLERICHEDITORLAYOUT = 240;

  private static final int LAYOUT_ONLINELISTITEMLAYOUT = 241;

  private static final int LAYOUT_ACTIVITYWATERMARK = 242;

  private static final int LAYOUT_FRAGMENTMATERIALSEARCH = 243;

  private static final int LAYOUT_ITEMSWIPECLAYOUT = 244;

  private static final int LAYOUT_VIEWPUSHSUBSCRIBEITEMWITHFRAME = 245;

  private static final int LAYOUT_DIETARYCUSTOMLAYOUT = 246;

  private static final int LAYOUT_MAKEUPMYCUSTOMDIYLIST = 247;

  private static final int LAYOUT_MAININCLUDELAYOUT = 248;

  private static final int LAYOUT_CHANGEFORMULACOVER = 249;

  private static final int LAYOUT_VIDEOEDITAUDIOLAYOUT = 250;

  private static final int LAYOUT_PUSHSUBSCRIBELISTLAYOUT = 251;

  private static final int LAYOUT_FRAGMENTWATERMARKPREVIEW = 252;

  private static final int LAYOUT_VIEWDOWNLOADRESERVER = 253;

  private static final int LAYOUT_UNDERLINETEXTLAYOUT = 254;

  private static final int LAYOUT_GALLERYCAMERAOPTIONBARLAYOUT = 255;

  private static final int LAYOUT_ITEMPUSHSUBSCRIBECONTAINER = 256;

  private static final int LAYOUT_GALLERYPHOTOCOVERLAYOUT = 257;

  private static final int LAYOUT_LOVEOPTIONSLAYOUT = 258;

  private static final int LAYOUT_ACTIVITYMUSICLAYOUT = 259;

  private static final int LAYOUT_GIFTBOXLAYOUT = 260;

  private static final int LAYOUT_MAKEUPGROUPLAYOUT = 261;

  private static final int LAYOUT_ACTIVITYAGREENMENT = 262;

  private static final int LAYOUT_PREVIEWRADIOLAYOUT = 263;

  private static final int LAYOUT_TOPICITEMLAYOUT = 264;

  private static final int LAYOUT_GALLERYINGLAYOUT = 265;

  private static final int LAYOUT_OPTROOTLAYOUT2 = 266;

  private static final int LAYOUT_FRAGMENTTEMPLATEPAGABLELIST = 267;

  private static final int LAYOUT_HOMECIRCLETIPS = 268;

  private static final int LAYOUT_VIEWMAKEUPGROUPITEMLAYOUT = 269;

  private static final int LAYOUT_HIGHLIGHTBUBBLELAYOUT = 270;

  private static final int LAYOUT_TRIANGLEHEADBUBBLELAYOUT = 271;

  private static final int LAYOUT_GALLERYPHOTOCOVERTIPSVIEWLAYOUT = 272;

  private static final int LAYOUT_DOODLELISTITEMLAYOUT = 273;

  private static final int LAYOUT_FRAMELAYOUTMULTIIMG2 = 274;

  private static final int LAYOUT_VIEWITEMSTUDIOSTICKER = 275;

  private static final int LAYOUT_CATEGORYFILTERTABHOLDERLAYOUT = 276;

  private static final int LAYOUT_MULTISTICKERTOOLBARLAYOUT = 277;

  private static final int LAYOUT_STUDIOTIMECONTAINERLAYOUT = 278;

  private static final int LAYOUT_PUSHDIALOGWITHVIDEO = 279;

  private static final int LAYOUT_SWITCHSIZELAYOUT = 280;

  private static final int LAYOUT_AIBEAUTYHEADERITEMLAYOUT = 281;

  private static final int LAYOUT_ACTIVITYXPAN = 282;

  private static final int LAYOUT_ACTIVITYBEAUTYHEALTH = 283;

  private static final int LAYOUT_BEAUTYHEALTHHEADERLAYOUT = 284;

  private static final int LAYOUT_FRAGMENTSTUDIO = 285;

  private static final int LAYOUT_VIEWHOLDERMESSAGELOCATIONLAYOUT = 286;

  private static final int LAYOUT_FRAGMENTSELFIEEQUALDIVISION = 287;

  private static final int LAYOUT_CHANGEFORMULABRIGHTCOVER = 288;

  private static final int LAYOUT_ITEMHOLDERBUBBLETIPSFORMULAFORBALLOON = 289;

  private static final int LAYOUT_VIEWFILTERTABMORE = 290;

  private static final int LAYOUT_FRAGMENTFUNCTIONLIST = 291;

  private static final int LAYOUT_DIETARYRECLICKOPTIONSLAYOUT = 292;

  private static final int LAYOUT_ACTIVITYDIETARYMAIN = 293;

  private static final int LAYOUT_AIBEAUTYOPTIONSLAYOUT = 294;

  private static final int LAYOUT_VIDEOEDITCLIPLAYOUT = 295;

  private static final int LAYOUT_MAAKEUPLISTCONTAINER = 296;

  private static final int LAYOUT_AIBEAUTYPOSTCARD = 297;

  private static final int LAYOUT_VIEWKUNLUNLOADPIC = 298;

  private static final int LAYOUT_FRAGMENTWATERMARKEDITMAIN = 299;

  private static final int LAYOUT_ACTIVITYDOWNLOADVIDEO = 300;

  private static final int LAYOUT_PUSHSUBSCRIBEGRIDDIV = 301;

  private static final int LAYOUT_IMPROTPICTURECOVERLAYOUT = 302;

  private static final int LAYOUT_CHANGEFORMULACOVERWITHPIC = 303;

  private static final int LAYOUT_ITEMHOLDERBENEFITLAYOUT = 304;

  private static final int LAYOUT_HOMEBANNERLAYOUT = 305;

  private static final int LAYOUT_FREEONLINESUBSCRISEIMAGEOVERVIEW = 306;

  private static final int LAYOUT_LASTPAGECOVERLAYOUT = 307;

  private static final int LAYOUT_VIEWSTICKERGESTURE = 308;

  private static final int LAYOUT_ACTIVITYBEAUTYPREVIEW = 309;

  private static final int LAYOUT_FRAGMENTHANDCOVERVIEWLAYOUT = 310;

  private static final int LAYOUT_STICKERINFOVIEWLATOUT = 311;

  private static final int LAYOUT_CAMERABEAUTYTAB = 312;

  private static final int LAYOUT_PUSHSUBSCRIBEBOTTOM = 313;

  // Maps layout resource ids to the LAYOUT_ constants above
  private static final SparseIntArray layoutIdMap;

  static {
    // Runs once, when the class is first loaded, and is bracketed by ANRTrace.begin and end with
    // the same number. Every value put below is a local id from 1 to 313, given in alphabetical
    // order of layout name, and the same number is the case label that builds that layout's
    // binding. Adding a layout therefore takes three edits that must agree: a put here, a case in
    // the method that owns its group of fifty, and a tag key in InnerLayoutIdLookup.
    ANRTrace.begin(22861);
    // The capacity of 313 equals the number of puts below, so every entry fits from the start. A
    // key that was never put reads back as 0 through SparseIntArray.get, and getDataBinder treats
    // 0 as "no binding for this layout".
    layoutIdMap = new SparseIntArray(313);
    // Local id 1 falls in group (1 - 1) / 50 = 0, so createBinding builds it;
    // activity_abtest_setting takes the first number because it sorts first by name.
    layoutIdMap.put(ResLAYOUT.activity_abtest_setting, 1);
    // put replaces the value of an existing key, so if two ResLAYOUT fields shared one resource
    // id, only the later local id would remain in the map.
    layoutIdMap.put(ResLAYOUT.activity_ai_editor, 2);
    layoutIdMap.put(ResLAYOUT.activity_ai_editor_process, 3);
    layoutIdMap.put(ResLAYOUT.activity_auto_camera, 4);
    layoutIdMap.put(ResLAYOUT.activity_bp_album, 5);
    layoutIdMap.put(ResLAYOUT.activity_camera_confirm, 6);
    layoutIdMap.put(ResLAYOUT.activity_crash_feed_back, 7);
    layoutIdMap.put(ResLAYOUT.activity_crop_photo, 8);
    layoutIdMap.put(ResLAYOUT.activity_custom_sticker, 9);
    layoutIdMap.put(ResLAYOUT.activity_dialog_test, 10);
    layoutIdMap.put(ResLAYOUT.activity_doodle_shop, 11);
    layoutIdMap.put(ResLAYOUT.activity_easy_editor, 12);
    layoutIdMap.put(ResLAYOUT.activity_filter_shop, 13);
    layoutIdMap.put(ResLAYOUT.activity_filter_shop_network_error, 14);
    layoutIdMap.put(ResLAYOUT.activity_filter_shop_search_prompt, 15);
    layoutIdMap.put(ResLAYOUT.activity_formula_shop, 16);
    layoutIdMap.put(ResLAYOUT.activity_help_selfie, 17);
    layoutIdMap.put(ResLAYOUT.activity_image_quality, 18);
    layoutIdMap.put(ResLAYOUT.activity_image_studio, 19);
    layoutIdMap.put(ResLAYOUT.activity_language, 20);
    layoutIdMap.put(ResLAYOUT.activity_location_search, 21);
    layoutIdMap.put(ResLAYOUT.activity_new_home, 22);
    layoutIdMap.put(ResLAYOUT.activity_new_on_boarding, 23);
    layoutIdMap.put(ResLAYOUT.activity_pro, 24);
    layoutIdMap.put(ResLAYOUT.activity_sticker_shop, 25);
    layoutIdMap.put(ResLAYOUT.adsorbent_layout, 26);
    layoutIdMap.put(ResLAYOUT.ai_beauty_container_layout, 27);
    layoutIdMap.put(ResLAYOUT.album_list_item, 28);
    layoutIdMap.put(ResLAYOUT.app_setting, 29);
    layoutIdMap.put(ResLAYOUT.app_update, 30);
    layoutIdMap.put(ResLAYOUT.ar_grid_item, 31);
    layoutIdMap.put(ResLAYOUT.beauty_filter_tips, 32);
    layoutIdMap.put(ResLAYOUT.beauty_help_item, 33);
    layoutIdMap.put(ResLAYOUT.bubble_tips_formula, 34);
    layoutIdMap.put(ResLAYOUT.card_video_layout, 35);
    layoutIdMap.put(ResLAYOUT.collect_prompt_layout, 36);
    layoutIdMap.put(ResLAYOUT.component_auto_manual, 37);
    layoutIdMap.put(ResLAYOUT.component_confirm_cancel, 38);
    layoutIdMap.put(ResLAYOUT.component_contrast, 39);
    layoutIdMap.put(ResLAYOUT.component_eraser, 40);
    layoutIdMap.put(ResLAYOUT.component_free_use_times, 41);
    layoutIdMap.put(ResLAYOUT.component_paint_eraser, 42);
    layoutIdMap.put(ResLAYOUT.component_paint_select, 43);
    layoutIdMap.put(ResLAYOUT.component_play, 44);
    layoutIdMap.put(ResLAYOUT.component_save_btn, 45);
    layoutIdMap.put(ResLAYOUT.component_undo_redo, 46);
    layoutIdMap.put(ResLAYOUT.cover_ai_beauty_loading, 47);
    layoutIdMap.put(ResLAYOUT.cover_ar_giphy_delete, 48);
    layoutIdMap.put(ResLAYOUT.cover_ar_help, 49);
    // Local id 50 still gives (50 - 1) / 50 = 0 under integer division, so cover_ar_preview is the
    // last layout that createBinding handles.
    layoutIdMap.put(ResLAYOUT.cover_ar_preview, 50);
    // Local id 51 is the first of group (51 - 1) / 50 = 1, so cover_ar_text_edit and the next
    // forty-nine ids are built by createBindingForTag.
    layoutIdMap.put(ResLAYOUT.cover_ar_text_edit, 51);
    layoutIdMap.put(ResLAYOUT.cover_ar_tips, 52);
    layoutIdMap.put(ResLAYOUT.cover_bottom_function, 53);
    layoutIdMap.put(ResLAYOUT.cover_camera_capture, 54);
    layoutIdMap.put(ResLAYOUT.cover_camera_filter_manage, 55);
    layoutIdMap.put(ResLAYOUT.cover_camera_layout, 56);
    layoutIdMap.put(ResLAYOUT.cover_camera_video_capture, 57);
    layoutIdMap.put(ResLAYOUT.cover_camera_video_record_top_bar, 58);
    layoutIdMap.put(ResLAYOUT.cover_confirm_bottom_function, 59);
    layoutIdMap.put(ResLAYOUT.cover_confirm_tips, 60);
    layoutIdMap.put(ResLAYOUT.cover_create_montage, 61);
    layoutIdMap.put(ResLAYOUT.cover_fast_capture, 62);
    layoutIdMap.put(ResLAYOUT.cover_fill_light, 63);
    layoutIdMap.put(ResLAYOUT.cover_h5, 64);
    layoutIdMap.put(ResLAYOUT.cover_id_card, 65);
    layoutIdMap.put(ResLAYOUT.cover_id_card_confirm, 66);
    layoutIdMap.put(ResLAYOUT.cover_montage_loading, 67);
    layoutIdMap.put(ResLAYOUT.cover_montage_material_top_bar, 68);
    layoutIdMap.put(ResLAYOUT.cover_montage_preview, 69);
    layoutIdMap.put(ResLAYOUT.cover_no_support_video, 70);
    layoutIdMap.put(ResLAYOUT.cover_pro, 71);
    layoutIdMap.put(ResLAYOUT.cover_right_function, 72);
    layoutIdMap.put(ResLAYOUT.cover_selfie_confirm, 73);
    layoutIdMap.put(ResLAYOUT.cover_test_tips, 74);
    layoutIdMap.put(ResLAYOUT.cover_time_count_down, 75);
    layoutIdMap.put(ResLAYOUT.cover_tips, 76);
    layoutIdMap.put(ResLAYOUT.cover_top_bar, 77);
    layoutIdMap.put(ResLAYOUT.dialog_abtest_choose_test, 78);
    layoutIdMap.put(ResLAYOUT.dialog_abtest_remote, 79);
    layoutIdMap.put(ResLAYOUT.dialog_ai_beauty_guide, 80);
    layoutIdMap.put(ResLAYOUT.dialog_ai_guide, 81);
    layoutIdMap.put(ResLAYOUT.dialog_ar_guide, 82);
    layoutIdMap.put(ResLAYOUT.dialog_ar_share, 83);
    layoutIdMap.put(ResLAYOUT.dialog_common_subscribe, 84);
    layoutIdMap.put(ResLAYOUT.dialog_common_viewpager, 85);
    layoutIdMap.put(ResLAYOUT.dialog_content, 86);
    layoutIdMap.put(ResLAYOUT.dialog_enter_pre_env_code, 87);
    layoutIdMap.put(ResLAYOUT.dialog_filter_shop, 88);
    layoutIdMap.put(ResLAYOUT.dialog_home_banner_ad_feedback, 89);
    layoutIdMap.put(ResLAYOUT.dialog_look_guide, 90);
    layoutIdMap.put(ResLAYOUT.dialog_montage_multiple_face, 91);
    layoutIdMap.put(ResLAYOUT.dialog_new_feature_test, 92);
    layoutIdMap.put(ResLAYOUT.dialog_picture_tips, 93);
    layoutIdMap.put(ResLAYOUT.dialog_progress, 94);
    layoutIdMap.put(ResLAYOUT.dialog_purchase_prompt_style3, 95);
    layoutIdMap.put(ResLAYOUT.dialog_share_content, 96);
    layoutIdMap.put(ResLAYOUT.dialog_shortcut, 97);
    layoutIdMap.put(ResLAYOUT.dialog_shortcut_error, 98);
    layoutIdMap.put(ResLAYOUT.dialog_user_protocol_layout, 99);
    layoutIdMap.put(ResLAYOUT.doodle_empty_layout, 100);
    // Local id 101 opens group (101 - 1) / 50 = 2, handled by createBindingForLayout, which names
    // these ids with LAYOUT_ constants rather than literals.
    layoutIdMap.put(ResLAYOUT.feature_dialog_scrore, 101);
    layoutIdMap.put(ResLAYOUT.formula_version_tips, 102);
    layoutIdMap.put(ResLAYOUT.fragment_ar, 103);
    layoutIdMap.put(ResLAYOUT.fragment_ar_giphy_material, 104);
    layoutIdMap.put(ResLAYOUT.fragment_ar_search, 105);
    layoutIdMap.put(ResLAYOUT.fragment_ar_text_edit, 106);
    layoutIdMap.put(ResLAYOUT.fragment_background_texture, 107);
    layoutIdMap.put(ResLAYOUT.fragment_beauty_suspend, 108);
    layoutIdMap.put(ResLAYOUT.fragment_big_photo, 109);
    layoutIdMap.put(ResLAYOUT.fragment_camera_filter, 110);
    layoutIdMap.put(ResLAYOUT.fragment_confirm_ai_beauty, 111);
    layoutIdMap.put(ResLAYOUT.fragment_doodle, 112);
    layoutIdMap.put(ResLAYOUT.fragment_doodle_manager, 113);
    layoutIdMap.put(ResLAYOUT.fragment_doodle_pager, 114);
    layoutIdMap.put(ResLAYOUT.fragment_ee_crop_rotate, 115);
    layoutIdMap.put(ResLAYOUT.fragment_effect, 116);
    layoutIdMap.put(ResLAYOUT.fragment_eraser, 117);
    layoutIdMap.put(ResLAYOUT.fragment_filter_child_store, 118);
    layoutIdMap.put(ResLAYOUT.fragment_filter_manager, 119);
    layoutIdMap.put(ResLAYOUT.fragment_filter_search, 120);
    layoutIdMap.put(ResLAYOUT.fragment_filter_sub_tab, 121);
    layoutIdMap.put(ResLAYOUT.fragment_filter_suspend, 122);
    layoutIdMap.put(ResLAYOUT.fragment_flip, 123);
    layoutIdMap.put(ResLAYOUT.fragment_formula_sub_tab, 124);
    layoutIdMap.put(ResLAYOUT.fragment_help_selfie_confirm, 125);
    layoutIdMap.put(ResLAYOUT.fragment_image_segment, 126);
    layoutIdMap.put(ResLAYOUT.fragment_image_style, 127);
    layoutIdMap.put(ResLAYOUT.fragment_image_style_sub, 128);
    layoutIdMap.put(ResLAYOUT.fragment_look, 129);
    layoutIdMap.put(ResLAYOUT.fragment_look_suspend, 130);
    layoutIdMap.put(ResLAYOUT.fragment_makeup_style, 131);
    layoutIdMap.put(ResLAYOUT.fragment_makeup_suspend, 132);
    layoutIdMap.put(ResLAYOUT.fragment_mask, 133);
    layoutIdMap.put(ResLAYOUT.fragment_mix_layer, 134);
    layoutIdMap.put(ResLAYOUT.fragment_montage_adjust, 135);
    layoutIdMap.put(ResLAYOUT.fragment_montage_material, 136);
    layoutIdMap.put(ResLAYOUT.fragment_mosaic, 137);
    layoutIdMap.put(ResLAYOUT.fragment_movie_flare, 138);
    layoutIdMap.put(ResLAYOUT.fragment_mtmvcore, 139);
    layoutIdMap.put(ResLAYOUT.fragment_new_makeup, 140);
    layoutIdMap.put(ResLAYOUT.fragment_new_skin_color, 141);
    layoutIdMap.put(ResLAYOUT.fragment_new_studio_relight, 142);
    layoutIdMap.put(ResLAYOUT.fragment_relight_atmosphere, 143);
    layoutIdMap.put(ResLAYOUT.fragment_relight_auto, 144);
    layoutIdMap.put(ResLAYOUT.fragment_relight_background, 145);
    layoutIdMap.put(ResLAYOUT.fragment_relight_face, 146);
    layoutIdMap.put(ResLAYOUT.fragment_relight_manual, 147);
    layoutIdMap.put(ResLAYOUT.fragment_shop_filter_detail, 148);
    layoutIdMap.put(ResLAYOUT.fragment_shop_sticker_detail, 149);
    layoutIdMap.put(ResLAYOUT.fragment_sticker, 150);
    // Local id 151 opens group (151 - 1) / 50 = 3, handled by inflateBinding;
    // fragment_sticker_manager sorts straight after fragment_sticker at 150.
    layoutIdMap.put(ResLAYOUT.fragment_sticker_manager, 151);
    layoutIdMap.put(ResLAYOUT.fragment_sticker_pager, 152);
    layoutIdMap.put(ResLAYOUT.fragment_stitch, 153);
    layoutIdMap.put(ResLAYOUT.fragment_studio_acne, 154);
    layoutIdMap.put(ResLAYOUT.fragment_studio_adjust, 155);
    layoutIdMap.put(ResLAYOUT.fragment_studio_ar, 156);
    layoutIdMap.put(ResLAYOUT.fragment_studio_auto, 157);
    layoutIdMap.put(ResLAYOUT.fragment_studio_auto_manual, 158);
    layoutIdMap.put(ResLAYOUT.fragment_studio_background, 159);
    layoutIdMap.put(ResLAYOUT.fragment_studio_background_adjust, 160);
    layoutIdMap.put(ResLAYOUT.fragment_studio_body_shape, 161);
    layoutIdMap.put(ResLAYOUT.fragment_studio_crop_rotate, 162);
    layoutIdMap.put(ResLAYOUT.fragment_studio_defocus, 163);
    layoutIdMap.put(ResLAYOUT.fragment_studio_dispersion, 164);
    layoutIdMap.put(ResLAYOUT.fragment_studio_makeup, 165);
    layoutIdMap.put(ResLAYOUT.fragment_studio_makeup_child, 166);
    layoutIdMap.put(ResLAYOUT.fragment_studio_manual, 167);
    layoutIdMap.put(ResLAYOUT.fragment_studio_relight, 168);
    layoutIdMap.put(ResLAYOUT.fragment_studio_remold, 169);
    layoutIdMap.put(ResLAYOUT.fragment_studio_teeth_correct, 170);
    layoutIdMap.put(ResLAYOUT.fragment_studio_text, 171);
    layoutIdMap.put(ResLAYOUT.fragment_style, 172);
    layoutIdMap.put(ResLAYOUT.fragment_sub_tab_edit, 173);
    layoutIdMap.put(ResLAYOUT.fragment_suspend_beauty_acne, 174);
    layoutIdMap.put(ResLAYOUT.fragment_water_mark, 175);
    layoutIdMap.put(ResLAYOUT.help_selfie_give_others, 176);
    layoutIdMap.put(ResLAYOUT.help_selfie_guide, 177);
    layoutIdMap.put(ResLAYOUT.ipar_fragment, 178);
    layoutIdMap.put(ResLAYOUT.item_abtest_group, 179);
    layoutIdMap.put(ResLAYOUT.item_adjust_layer, 180);
    layoutIdMap.put(ResLAYOUT.item_ar_child, 181);
    layoutIdMap.put(ResLAYOUT.item_ar_function, 182);
    layoutIdMap.put(ResLAYOUT.item_ar_giphy_material, 183);
    layoutIdMap.put(ResLAYOUT.item_ar_group, 184);
    layoutIdMap.put(ResLAYOUT.item_ar_hot_word, 185);
    layoutIdMap.put(ResLAYOUT.item_ar_search_giphy_title, 186);
    layoutIdMap.put(ResLAYOUT.item_ar_top_bar, 187);
    layoutIdMap.put(ResLAYOUT.item_auto_relight, 188);
    layoutIdMap.put(ResLAYOUT.item_background_color, 189);
    layoutIdMap.put(ResLAYOUT.item_background_gradient, 190);
    layoutIdMap.put(ResLAYOUT.item_background_none, 191);
    layoutIdMap.put(ResLAYOUT.item_background_tag, 192);
    layoutIdMap.put(ResLAYOUT.item_background_texture, 193);
    layoutIdMap.put(ResLAYOUT.item_big_photo, 194);
    layoutIdMap.put(ResLAYOUT.item_camera_beauty_rv, 195);
    layoutIdMap.put(ResLAYOUT.item_camera_effect, 196);
    layoutIdMap.put(ResLAYOUT.item_camera_filter_manage, 197);
    layoutIdMap.put(ResLAYOUT.item_camera_filter_normal, 198);
    layoutIdMap.put(ResLAYOUT.item_defocus, 199);
    layoutIdMap.put(ResLAYOUT.item_doodle_color, 200);
    // Local id 201 opens group (201 - 1) / 50 = 4, handled by createBinding2.
    layoutIdMap.put(ResLAYOUT.item_doodle_layout, 201);
    layoutIdMap.put(ResLAYOUT.item_doodle_manager, 202);
    layoutIdMap.put(ResLAYOUT.item_doodle_manager_title, 203);
    layoutIdMap.put(ResLAYOUT.item_easy_function, 204);
    layoutIdMap.put(ResLAYOUT.item_edit_function, 205);
    layoutIdMap.put(ResLAYOUT.item_ee_crop, 206);
    layoutIdMap.put(ResLAYOUT.item_ee_filter, 207);
    layoutIdMap.put(ResLAYOUT.item_filter_manager, 208);
    layoutIdMap.put(ResLAYOUT.item_filter_manager_title, 209);
    layoutIdMap.put(ResLAYOUT.item_filter_shop_tag, 210);
    layoutIdMap.put(ResLAYOUT.item_font_page, 211);
    layoutIdMap.put(ResLAYOUT.item_home_ad_banner_module, 212);
    layoutIdMap.put(ResLAYOUT.item_home_ar2_module, 213);
    layoutIdMap.put(ResLAYOUT.item_home_ar_material, 214);
    layoutIdMap.put(ResLAYOUT.item_home_ar_material2, 215);
    layoutIdMap.put(ResLAYOUT.item_home_article, 216);
    layoutIdMap.put(ResLAYOUT.item_home_article_module, 217);
    layoutIdMap.put(ResLAYOUT.item_home_banner_module, 218);
    layoutIdMap.put(ResLAYOUT.item_home_filter2_module, 219);
    layoutIdMap.put(ResLAYOUT.item_home_filter_material, 220);
    layoutIdMap.put(ResLAYOUT.item_home_filter_material2, 221);
    layoutIdMap.put(ResLAYOUT.item_home_material_module, 222);
    layoutIdMap.put(ResLAYOUT.item_home_pager_module, 223);
    layoutIdMap.put(ResLAYOUT.item_home_small_banner, 224);
    layoutIdMap.put(ResLAYOUT.item_home_subscribe_moudle, 225);
    layoutIdMap.put(ResLAYOUT.item_language, 226);
    layoutIdMap.put(ResLAYOUT.item_layer_manage_container, 227);
    layoutIdMap.put(ResLAYOUT.item_layer_manage_group_container, 228);
    layoutIdMap.put(ResLAYOUT.item_layer_manage_list, 229);
    layoutIdMap.put(ResLAYOUT.item_line_style, 230);
    layoutIdMap.put(ResLAYOUT.item_look, 231);
    layoutIdMap.put(ResLAYOUT.item_look_guide, 232);
    layoutIdMap.put(ResLAYOUT.item_makeup_entity, 233);
    layoutIdMap.put(ResLAYOUT.item_makeup_style, 234);
    layoutIdMap.put(ResLAYOUT.item_mixmode_tag, 235);
    layoutIdMap.put(ResLAYOUT.item_montage_adjust_page, 236);
    layoutIdMap.put(ResLAYOUT.item_movie_flare, 237);
    layoutIdMap.put(ResLAYOUT.item_my_page_album, 238);
    layoutIdMap.put(ResLAYOUT.item_new_makeup_group, 239);
    layoutIdMap.put(ResLAYOUT.item_new_makeup_item, 240);
    layoutIdMap.put(ResLAYOUT.item_new_makeup_none, 241);
    layoutIdMap.put(ResLAYOUT.item_new_makeup_title, 242);
    layoutIdMap.put(ResLAYOUT.item_new_skin_color, 243);
    layoutIdMap.put(ResLAYOUT.item_none_skin_color, 244);
    layoutIdMap.put(ResLAYOUT.item_pager_banner, 245);
    layoutIdMap.put(ResLAYOUT.item_photo_count, 246);
    layoutIdMap.put(ResLAYOUT.item_photo_date, 247);
    layoutIdMap.put(ResLAYOUT.item_preview_photo, 248);
    layoutIdMap.put(ResLAYOUT.item_pro_banner, 249);
    layoutIdMap.put(ResLAYOUT.item_reset_look, 250);
    // Local id 251 opens group (251 - 1) / 50 = 5, handled by bindLayout.
    layoutIdMap.put(ResLAYOUT.item_select_layer, 251);
    layoutIdMap.put(ResLAYOUT.item_share_option, 252);
    layoutIdMap.put(ResLAYOUT.item_shop_detail, 253);
    layoutIdMap.put(ResLAYOUT.item_shop_detail_footer, 254);
    layoutIdMap.put(ResLAYOUT.item_shop_detail_header, 255);
    layoutIdMap.put(ResLAYOUT.item_shop_doodle, 256);
    layoutIdMap.put(ResLAYOUT.item_shop_filter_group, 257);
    layoutIdMap.put(ResLAYOUT.item_shop_formula, 258);
    layoutIdMap.put(ResLAYOUT.item_shop_sticker_detail, 259);
    layoutIdMap.put(ResLAYOUT.item_shop_sticker_group, 260);
    layoutIdMap.put(ResLAYOUT.item_skin_color, 261);
    layoutIdMap.put(ResLAYOUT.item_sticker_author_layout, 262);
    layoutIdMap.put(ResLAYOUT.item_sticker_custom_layout, 263);
    layoutIdMap.put(ResLAYOUT.item_sticker_detail_footer, 264);
    layoutIdMap.put(ResLAYOUT.item_sticker_layout, 265);
    layoutIdMap.put(ResLAYOUT.item_sticker_manager, 266);
    layoutIdMap.put(ResLAYOUT.item_sticker_shop_detail_header, 267);
    layoutIdMap.put(ResLAYOUT.item_studio_background_crop_select, 268);
    layoutIdMap.put(ResLAYOUT.item_studio_crop_select, 269);
    layoutIdMap.put(ResLAYOUT.item_studio_recipe, 270);
    layoutIdMap.put(ResLAYOUT.item_studio_remold_tab, 271);
    layoutIdMap.put(ResLAYOUT.item_studio_sub_effect, 272);
    layoutIdMap.put(ResLAYOUT.item_studio_sub_function, 273);
    layoutIdMap.put(ResLAYOUT.item_studio_tab, 274);
    layoutIdMap.put(ResLAYOUT.item_style_page, 275);
    layoutIdMap.put(ResLAYOUT.item_style_seekbar, 276);
    layoutIdMap.put(ResLAYOUT.item_sub_tab, 277);
    layoutIdMap.put(ResLAYOUT.item_text_color_picker, 278);
    layoutIdMap.put(ResLAYOUT.item_text_font_layout, 279);
    layoutIdMap.put(ResLAYOUT.item_text_prompt_layout, 280);
    layoutIdMap.put(ResLAYOUT.item_text_tab, 281);
    layoutIdMap.put(ResLAYOUT.item_text_template_layout, 282);
    layoutIdMap.put(ResLAYOUT.item_water_mark, 283);
    layoutIdMap.put(ResLAYOUT.layout_ai_loading, 284);
    layoutIdMap.put(ResLAYOUT.layout_ar_core_paint, 285);
    layoutIdMap.put(ResLAYOUT.layout_ar_core_tips, 286);
    layoutIdMap.put(ResLAYOUT.layout_ar_montage_create, 287);
    layoutIdMap.put(ResLAYOUT.layout_ar_seek_new, 288);
    layoutIdMap.put(ResLAYOUT.layout_camera_time_text, 289);
    layoutIdMap.put(ResLAYOUT.layout_color_pick, 290);
    layoutIdMap.put(ResLAYOUT.layout_color_pick_horizontal, 291);
    layoutIdMap.put(ResLAYOUT.layout_group_bubble_tip, 292);
    layoutIdMap.put(ResLAYOUT.layout_manager_prompt, 293);
    layoutIdMap.put(ResLAYOUT.layout_mini_grid, 294);
    layoutIdMap.put(ResLAYOUT.layout_mini_linear, 295);
    layoutIdMap.put(ResLAYOUT.layout_pro, 296);
    layoutIdMap.put(ResLAYOUT.layout_setting, 297);
    layoutIdMap.put(ResLAYOUT.layout_sub_state, 298);
    layoutIdMap.put(ResLAYOUT.layout_video, 299);
    layoutIdMap.put(ResLAYOUT.mini_app_activity, 300);
    // Local id 301 opens group (301 - 1) / 50 = 6, handled by createGroupSevenBinder, which holds
    // only the thirteen ids from 301 to 313.
    layoutIdMap.put(ResLAYOUT.nearby_item, 301);
    layoutIdMap.put(ResLAYOUT.onboarding_text_pannel_layout, 302);
    layoutIdMap.put(ResLAYOUT.puzzle_activity, 303);
    layoutIdMap.put(ResLAYOUT.share_new_fragment, 304);
    layoutIdMap.put(ResLAYOUT.sticker_guider_layout, 305);
    layoutIdMap.put(ResLAYOUT.text_edit_page, 306);
    layoutIdMap.put(ResLAYOUT.text_page_layout, 307);
    layoutIdMap.put(ResLAYOUT.text_tab_layout, 308);
    layoutIdMap.put(ResLAYOUT.video_cover_gesture, 309);
    layoutIdMap.put(ResLAYOUT.video_cover_video_controll, 310);
    layoutIdMap.put(ResLAYOUT.video_cover_video_title, 311);
    layoutIdMap.put(ResLAYOUT.view_layer_select, 312);
    // The highest value put, 313, gives (313 - 1) / 50 = 6. Because no value here is above 313,
    // getDataBinder's switch reaches one of its seven cases for every mapped layout and never its
    // default.
    layoutIdMap.put(ResLAYOUT.view_process_share_link, 313);
    // Closes the trace opened at the top of the block, with the same number, once all 313 entries
    // are in place.
    ANRTrace.end(22861);
  }




  private static final int LAYOUT_ID_54 = 54;

  private static final int LAYOUT_ID_106 = 106;

  private static final int LAYOUT_ID_158 = 158;

  /**
   * Serves as the case label for activity_auto_camera in createBinding. Its value 4 must equal the
   * number layoutIdMap stores for that layout, or the case would be missed or would clash with
   * another label.
   */
  private static final int LAYOUT_ACTIVITYAUTOCAMERA = 4;

  private static final int LAYOUT_ID_56 = 56;

  private static final int LAYOUT_ID_108 = 108;

  private static final int LAYOUT_ID_160 = 160;

  /**
   * Case label in createBinding for activity_bp_album; 5 is the value layoutIdMap puts for that
   * layout.
   */
  private static final int LAYOUT_ACTIVITYBPALBUM = 5;

  /**
   * Case label in createBinding for activity_camera_confirm; it must stay 6 to match the put in
   * the static block.
   */
  private static final int LAYOUT_ACTIVITYCAMERACONFIRM = 6;

  private static final int LAYOUT_ID_58 = 58;

  private static final int LAYOUT_ID_110 = 110;

  private static final int LAYOUT_ID_162 = 162;

  /**
   * Case label in createBinding for activity_crop_photo, whose local id is 8.
   */
  private static final int LAYOUT_ACTIVITYCROPPHOTO = 8;

  private static final int LAYOUT_ID_60 = 60;

  private static final int LAYOUT_ID_112 = 112;

  private static final int LAYOUT_ID_164 = 164;

  /**
   * Case label in createBinding for activity_dialog_test, whose local id is 10.
   */
  private static final int LAYOUT_ACTIVITYDIALOGTEST = 10;

  private static final int LAYOUT_ID_62 = 62;

  private static final int LAYOUT_ID_114 = 114;

  private static final int LAYOUT_ID_166 = 166;

  /**
   * Case label in createBinding for activity_easy_editor; the put for that layout uses 12.
   */
  private static final int LAYOUT_ACTIVITYEASYEDITOR = 12;

  private static final int LAYOUT_ID_64 = 64;

  private static final int LAYOUT_ID_116 = 116;

  private static final int LAYOUT_ID_168 = 168;

  /**
   * Case label in createBinding for activity_filter_shop_network_error; 14 matches its put in
   * layoutIdMap.
   */
  private static final int LAYOUT_ACTIVITYFILTERSHOPNETWORKERROR = 14;

  private static final int LAYOUT_ID_66 = 66;

  private static final int LAYOUT_ID_118 = 118;

  private static final int LAYOUT_ID_170 = 170;

  private static final int LAYOUT_ID_68 = 68;

  private static final int LAYOUT_ID_120 = 120;

  private static final int LAYOUT_ID_172 = 172;

  /**
   * Case label in createBinding for activity_image_quality, whose local id is 18.
   */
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


  // Builds the binding for the given layout id once the view's tag matches that layout.
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Handles local ids 1 to 50, the group getDataBinder selects when (id - 1) / 50 is 0. Each
    // case compares the tag against its layout's single literal. Calling equals on the literal
    // returns false for a tag of any other type, so a non-String tag leads to
    // IllegalArgumentException, not ClassCastException. getDataBinder has already rejected a null
    // tag before calling here. The number 22850 passed to enter is passed to exit before every
    // return and throw.
    ANRTrace.enter(22850);
    switch(internalId) {
      // Local id 1 comes from ResLAYOUT.activity_abtest_setting. The tag must read exactly
      // "layout/activity_abtest_setting_0"; a tag from any other layout skips the constructor and
      // reaches the throw below.
      case  1: {
        if ("layout/activity_abtest_setting_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.AbtestSettingBinding binding = new com.elrovio.beautyplus.databinding.AbtestSettingBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        // The exception is built before the exit call, so the trace is closed on the failing path
        // too. String concatenation turns the received tag into text through its toString, so the
        // message shows what the view actually carried.
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_abtest_setting is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      // Local id 2, activity_ai_editor. Its tag differs from id 3's only by the _process part, and
      // equals compares the whole string, so neither case can accept the other's view.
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
      // Local id 3, activity_ai_editor_process. The longer tag has to match in full; the shorter
      // activity_ai_editor tag arriving here throws.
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
      // The label LAYOUT_ACTIVITYAUTOCAMERA holds 4, the number layoutIdMap gives
      // activity_auto_camera, so a view from that layout is routed here and checked against its _0
      // tag.
      case  LAYOUT_ACTIVITYAUTOCAMERA: {
        if ("layout/activity_auto_camera_0".equals(tag)) {
          com.elrovio.beautyplus.databinding.GestureGuideCameraBinding binding = new com.elrovio.beautyplus.databinding.GestureGuideCameraBinding(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_auto_camera is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      // LAYOUT_ACTIVITYBPALBUM is 5, matching the put for activity_bp_album. The tag test below
      // stops a root view inflated from a different layout from being bound with this class.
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
      // LAYOUT_ACTIVITYCAMERACONFIRM is 6, matching activity_camera_confirm in layoutIdMap. On a
      // mismatched tag, the exception names activity_camera_confirm and appends whatever tag was
      // received.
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
      // Local id 7, activity_crash_feed_back, uses a literal label where neighbouring cases use
      // named constants; both forms give the same case value of 7.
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
      // LAYOUT_ACTIVITYCROPPHOTO is 8, the local id of activity_crop_photo; (8 - 1) / 50 = 0 is
      // why this layout lands in createBinding.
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
      // Local id 9, activity_custom_sticker. StudioCanvasBinding is imported, so the case uses its
      // simple name where most cases in this method spell out the full package; the type built is
      // the same either way.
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
      // LAYOUT_ACTIVITYDIALOGTEST is 10, matching activity_dialog_test. The literal is the
      // receiver of equals, so the comparison cannot throw on whatever object the tag is.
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
      // Local id 11, activity_doodle_shop. Only the _0 tag is accepted, so a root view tagged with
      // any other suffix for this layout falls through to the IllegalArgumentException.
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
      // LAYOUT_ACTIVITYEASYEDITOR is 12, the local id of activity_easy_editor. getDataBinder hands
      // the returned binding straight back to its caller without further checks.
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
      // Local id 13, activity_filter_shop. Ids 14 and 15 share the activity_filter_shop prefix,
      // but each case compares the full tag, so none of the three accepts another's view.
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
      // LAYOUT_ACTIVITYFILTERSHOPNETWORKERROR holds 14, the number put for
      // activity_filter_shop_network_error; FilterShopNetworkErrorBinding is imported and built by
      // its simple name.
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
      // Local id 15, activity_filter_shop_search_prompt. A tag of "layout/activity_filter_shop_0"
      // arriving here throws, even though that tag is valid for id 13.
      case  15: {
        if ("layout/activity_filter_shop_search_prompt_0".equals(tag)) {
          ConstraintBindingImpl binding = new ConstraintBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_filter_shop_search_prompt is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      // Local id 16, activity_formula_shop. The constructor gets the same DataBindingComponent
      // that the caller passed to getDataBinder, unchanged.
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
      // Local id 17, activity_help_selfie. InnerLayoutIdLookup maps this same tag back to
      // ResLAYOUT.activity_help_selfie, the key that layoutIdMap turns into 17.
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
      // LAYOUT_ACTIVITYIMAGEQUALITY is 18, the local id of activity_image_quality; (18 - 1) / 50 =
      // 0 keeps it in this method.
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
      // Local id 19, activity_image_studio. The binding wraps the root view the caller already
      // has; this method itself inflates nothing.
      case  19: {
        if ("layout/activity_image_studio_0".equals(tag)) {
          ActivityImageStudioBindingImpl binding = new ActivityImageStudioBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for activity_image_studio is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      // Local id 20, activity_language. A mismatched tag throws rather than returning null, so the
      // caller gets an error instead of a missing binding.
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
      // Local id 21, activity_location_search. On failure the message reads "The tag for
      // activity_location_search is invalid. Received: " followed by the tag's text.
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
      // Local id 22, activity_new_home. Tracing the dispatch: (22 - 1) / 50 = 0, so getDataBinder
      // calls this method and this case builds the binding.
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
      // Local id 23, activity_new_on_boarding. The tag keeps the resource's own spelling, so this
      // literal has to change whenever the layout file is renamed.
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
      // Local id 24, activity_pro. The match must be exact, so "layout/activity_pro_0" is accepted
      // and "layout/activity_pro_1" is not.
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
      // Local id 25, activity_sticker_shop, the last activity_ layout. Local ids follow
      // alphabetical order of layout names, so ids 1 to 25 are exactly the activity_ layouts.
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
      // Local id 26, adsorbent_layout. The Impl class is returned through the method's
      // ViewDataBinding return type.
      case  26: {
        if ("layout/adsorbent_layout_0".equals(tag)) {
          AdsorbentLayoutBindingImpl binding = new AdsorbentLayoutBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for adsorbent_layout is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      // Local id 27, ai_beauty_container_layout. The tag is the only check; the view's class and
      // children are not examined before construction.
      case  27: {
        if ("layout/ai_beauty_container_layout_0".equals(tag)) {
          GaldaRixContainerLayoutBindingImpl binding = new GaldaRixContainerLayoutBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for ai_beauty_container_layout is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      // Local id 28, album_list_item. Each call builds a new binding object, so two calls for the
      // same view give two separate instances.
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
      // Local id 29, app_setting. Every case in this method has the same shape: compare the tag,
      // then either construct and return, or build the exception and throw.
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
      // Local id 30, app_update. AppUpdateBindingImpl is imported, so only its simple name appears
      // here.
      case  30: {
        if ("layout/app_update_0".equals(tag)) {
          AppUpdateBindingImpl binding = new AppUpdateBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for app_update is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      // Local id 31, ar_grid_item. The local id alone picks the case; the tag then confirms that
      // the view really came from ar_grid_item.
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
      // Local id 32, beauty_filter_tips. A tag belonging to beauty_help_item, id 33, would throw
      // here, and the message would name beauty_filter_tips.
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
      // Local id 33, beauty_help_item. Only this layout's own _0 tag reaches the constructor.
      case  33: {
        if ("layout/beauty_help_item_0".equals(tag)) {
          BeautyHelpItemBindingImpl binding = new BeautyHelpItemBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for beauty_help_item is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      // Local id 34, bubble_tips_formula. getLayoutId maps this same tag back to
      // ResLAYOUT.bubble_tips_formula, which layoutIdMap turns into 34 again.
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
      // Local id 35, card_video_layout. String.equals is case sensitive, so a tag that differs
      // only in letter case would throw.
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
      // Local id 36, collect_prompt_layout. A null tag never reaches this comparison, because
      // getDataBinder throws RuntimeException first.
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
      // Local id 37, component_auto_manual, the first of the ten component_ layouts at ids 37 to
      // 46.
      case  37: {
        if ("layout/component_auto_manual_0".equals(tag)) {
          ComponentAutoManualBindingImpl binding = new ComponentAutoManualBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_auto_manual is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      // Local id 38, component_confirm_cancel. ApplyCancelBarBinding is imported, so the case uses
      // its simple name.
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
      // Local id 39, component_contrast. The concrete Impl class is returned as ViewDataBinding.
      case  39: {
        if ("layout/component_contrast_0".equals(tag)) {
          ComponentContrastBindingImpl binding = new ComponentContrastBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_contrast is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      // Local id 40, component_eraser, distinct from component_paint_eraser at id 42. The two tags
      // differ in full, so exact equals keeps them apart.
      case  40: {
        if ("layout/component_eraser_0".equals(tag)) {
          ComponentEraserBindingImpl binding = new ComponentEraserBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_eraser is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      // Local id 41, component_free_use_times. A matching tag leads straight to construction with
      // the caller's component and view.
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
      // Local id 42, component_paint_eraser. Its sibling component_paint_select at 43 builds a
      // different class and checks its own tag.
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
      // Local id 43, component_paint_select. A tag of "layout/component_paint_eraser_0" reaching
      // this case throws.
      case  43: {
        if ("layout/component_paint_select_0".equals(tag)) {
          ComponentPaintSelectBindingImpl binding = new ComponentPaintSelectBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for component_paint_select is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      // Local id 44, component_play. The exception text includes the received tag, which shows
      // which layout the view was really inflated from.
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
      // Local id 45, component_save_btn. A separate SaveBtnBinding is built at id 68; this case
      // builds SaveButtonBinding only.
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
      // Local id 46, component_undo_redo, the last component_ layout; the cover_ layouts start at
      // 47.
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
      // Local id 47, cover_ai_beauty_loading, the first cover_ layout. The cover_ layouts run from
      // 47 to 77 and so span this method and createBindingForTag.
      case  47: {
        if ("layout/cover_ai_beauty_loading_0".equals(tag)) {
          CoverGaldaRixLoadingBindingImpl binding = new CoverGaldaRixLoadingBindingImpl(bindingComponent, view);
          ANRTrace.exit(22850);
          return binding;
        }
        IllegalArgumentException exception = new java.lang.IllegalArgumentException("The tag for cover_ai_beauty_loading is invalid. Received: " + tag);
        ANRTrace.exit(22850);
        throw exception;
      }
      // Local id 48. The cover_ar_ layouts at 48 to 50 end this method; the remaining two, 51 and
      // 52, are built in createBindingForTag.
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
      // Local id 49, cover_ar_help. A mismatched tag gives an IllegalArgumentException whose
      // message begins "The tag for cover_ar_help is invalid".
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
      // Local id 50, cover_ar_preview, the highest id here: (50 - 1) / 50 = 0, while 51 already
      // gives 1.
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
    // Reached only for an id with no case above. getDataBinder sends only ids 1 to 50 here, and
    // each of those has a case, so on that path the switch returns or throws first.
    ANRTrace.exit(22850);
    return null;
  }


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



  // Creates the binding for layouts 51 to 100 after checking the view's tag.
  private final ViewDataBinding createBindingForTag(DataBindingComponent bindingComponent, View view,
      int internalId, Object tramaTag) {
    // Handles local ids 51 to 100, group 1 of getDataBinder's split. tramaTag is the root view's
    // tag and is compared exactly, the _0 suffix included, so a tag from another layout, or with
    // another suffix for this layout, throws. ANRTrace.methodExit with 22851 runs on every exit
    // path, matching the methodEnter here.
    ANRTrace.methodEnter(22851);
    switch(internalId) {
    // Local id 51, cover_ar_text_edit, the first id of this group; (51 - 1) / 50 = 1 is what
    // routes it here instead of to createBinding.
    case 51: {
      if ("layout/cover_ar_text_edit_0".equals(tramaTag)) {
        LocationEditBinding binding = new LocationEditBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      // Built before methodExit so the trace is closed before the throw. The message names the
      // layout this case expected, not the one the tag belongs to.
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_ar_text_edit is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 52, cover_ar_tips, the last cover_ar_ layout. Only "layout/cover_ar_tips_0" passes.
    case 52: {
      if ("layout/cover_ar_tips_0".equals(tramaTag)) {
        CoverArTipsBindingImpl binding = new CoverArTipsBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_ar_tips is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 53, cover_bottom_function. Its confirm variant, cover_confirm_bottom_function, has
    // id 59 and checks its own longer tag.
    case 53: {
      if ("layout/cover_bottom_function_0".equals(tramaTag)) {
        CoverBottomFunctionBindingImpl binding = new CoverBottomFunctionBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_bottom_function is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 54, cover_camera_capture, the first of four cover_camera_ layouts at 54 to 57; each
    // case accepts only its own tag.
    case 54: {
      if ("layout/cover_camera_capture_0".equals(tramaTag)) {
        CameraBindingImpl binding = new CameraBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_camera_capture is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 55, cover_camera_filter_manage. A tag from the item_camera_filter_manage layout, id
    // 197, would throw here because the prefixes differ.
    case 55: {
      if ("layout/cover_camera_filter_manage_0".equals(tramaTag)) {
        SingleFrameBinding binding = new SingleFrameBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_camera_filter_manage is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 56, cover_camera_layout. The binding is constructed only after the tag matches, so
    // a wrong tag leaves no half-built object behind.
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
    // Local id 57, cover_camera_video_capture. It shares a prefix with
    // cover_camera_video_record_top_bar at 58, but the tags differ, so the cases stay separate.
    case 57: {
      if ("layout/cover_camera_video_capture_0".equals(tramaTag)) {
        VideoRecordBarBinding binding = new VideoRecordBarBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_camera_video_capture is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 58, cover_camera_video_record_top_bar, the longest cover_ tag; equals still needs
    // every character to match.
    case 58: {
      if ("layout/cover_camera_video_record_top_bar_0".equals(tramaTag)) {
        CoverCameraVideoRecordTopBarBindingImpl binding = new CoverCameraVideoRecordTopBarBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_camera_video_record_top_bar is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 59, cover_confirm_bottom_function. Passing "layout/cover_bottom_function_0" here
    // would throw, since that tag is id 53's.
    case 59: {
      if ("layout/cover_confirm_bottom_function_0".equals(tramaTag)) {
        CoverConfirmBottomFunctionBindingImpl binding = new CoverConfirmBottomFunctionBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_confirm_bottom_function is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 60, cover_confirm_tips. getLayoutId maps this tag back to
    // ResLAYOUT.cover_confirm_tips, the key that layoutIdMap turns into 60.
    case 60: {
      if ("layout/cover_confirm_tips_0".equals(tramaTag)) {
        CoverConfirmTipsBindingImpl binding = new CoverConfirmTipsBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_confirm_tips is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 61, cover_create_montage, distinct from layout_ar_montage_create at 287, which is
    // checked in bindLayout.
    case 61: {
      if ("layout/cover_create_montage_0".equals(tramaTag)) {
        CoverCreateMontageBindingImpl binding = new CoverCreateMontageBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_create_montage is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 62, cover_fast_capture. A matching tag yields a new binding on each call; nothing
    // is cached between calls.
    case 62: {
      if ("layout/cover_fast_capture_0".equals(tramaTag)) {
        PlaceholderBinding binding = new PlaceholderBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_fast_capture is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 63, cover_fill_light. The comparison uses the literal as receiver, so it returns
    // false rather than throwing for any tag object.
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
    // Local id 64, cover_h5. A short tag, still matched exactly, so "layout/cover_h5_0" is the
    // only value accepted.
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
    // Local id 65, cover_id_card. The confirm layout at 66 has a longer tag, so
    // "layout/cover_id_card_0" cannot satisfy case 66, nor the reverse.
    case 65: {
      if ("layout/cover_id_card_0".equals(tramaTag)) {
        CoverIdCardBindingImpl binding = new CoverIdCardBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_id_card is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 66, cover_id_card_confirm. A tag of "layout/cover_id_card_0" reaching this case
    // throws, with cover_id_card_confirm in the message.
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
    // Local id 67, cover_montage_loading, the first of three cover_montage_ layouts at 67 to 69.
    case 67: {
      if ("layout/cover_montage_loading_0".equals(tramaTag)) {
        MontageBindingImpl binding = new MontageBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_montage_loading is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 68, cover_montage_material_top_bar. Only its own _0 tag reaches the constructor.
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
    // Local id 69, cover_montage_preview, the last cover_montage_ layout.
    case 69: {
      if ("layout/cover_montage_preview_0".equals(tramaTag)) {
        CoverMontagePreviewBindingImpl binding = new CoverMontagePreviewBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_montage_preview is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 70, cover_no_support_video. The dispatch for it is (70 - 1) / 50 = 1, so
    // getDataBinder calls this method.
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
    // Local id 71, cover_pro. A tag for activity_pro, id 24, or layout_pro, id 296, would throw
    // here, because each tag names its full layout.
    case 71: {
      if ("layout/cover_pro_0".equals(tramaTag)) {
        CoverProBindingImpl binding = new CoverProBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_pro is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 72, cover_right_function. The binding is returned after methodExit, keeping the
    // enter and exit calls paired.
    case 72: {
      if ("layout/cover_right_function_0".equals(tramaTag)) {
        MakeupScrollTipsBinding binding = new MakeupScrollTipsBinding(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_right_function is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 73, cover_selfie_confirm. A mismatched tag makes the throw below report
    // cover_selfie_confirm and the received tag.
    case 73: {
      if ("layout/cover_selfie_confirm_0".equals(tramaTag)) {
        CoverSelfieConfirmBindingImpl binding = new CoverSelfieConfirmBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_selfie_confirm is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 74, cover_test_tips. CoverTestTipsBinding is imported and built by its simple name.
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
    // Local id 75, cover_time_count_down. The tag string keeps the layout's own spelling of
    // count_down.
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
    // Local id 76, cover_tips. Tracing it: layoutIdMap gives 76, (76 - 1) / 50 = 1, and this case
    // compares the tag with "layout/cover_tips_0".
    case 76: {
      if ("layout/cover_tips_0".equals(tramaTag)) {
        CoverTipsBindingImpl binding = new CoverTipsBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_tips is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 77, cover_top_bar, the last cover_ layout; the dialog_ layouts start at 78.
    case 77: {
      if ("layout/cover_top_bar_0".equals(tramaTag)) {
        CoverTopBarBindingImpl binding = new CoverTopBarBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for cover_top_bar is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 78, dialog_abtest_choose_test, the first of the dialog_ layouts at 78 to 99.
    case 78: {
      if ("layout/dialog_abtest_choose_test_0".equals(tramaTag)) {
        DialogAbtestChooseTestBindingImpl binding = new DialogAbtestChooseTestBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_abtest_choose_test is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 79, dialog_abtest_remote. It shares the dialog_abtest_ prefix with id 78, but only
    // an exact tag match passes.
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
    // Local id 80, dialog_ai_beauty_guide. dialog_ai_guide at 81 has a shorter tag, and neither
    // case accepts the other's.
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
    // Local id 81, dialog_ai_guide. A tag of "layout/dialog_ai_beauty_guide_0" arriving here
    // throws.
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
    // Local id 82, dialog_ar_guide. DialogArGuideBinding is imported and built by its simple name.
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
    // Local id 83, dialog_ar_share. Its tag differs from share_new_fragment at 304, which builds a
    // separate class in createGroupSevenBinder.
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
    // Local id 84, dialog_common_subscribe. Only this layout's own tag reaches the constructor.
    case 84: {
      if ("layout/dialog_common_subscribe_0".equals(tramaTag)) {
        DialogCommonSubscribeBindingImpl binding = new DialogCommonSubscribeBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_common_subscribe is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 85, dialog_common_viewpager. It shares the dialog_common_ prefix with id 84, but
    // the two tags differ after it, so the cases stay apart.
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
    // Local id 86, dialog_content. The tag is read once in getDataBinder and the same object is
    // compared here.
    case 86: {
      if ("layout/dialog_content_0".equals(tramaTag)) {
        DialogContentBindingImpl binding = new DialogContentBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_content is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 87, dialog_enter_pre_env_code. Without an exact match, the exception names
    // dialog_enter_pre_env_code.
    case 87: {
      if ("layout/dialog_enter_pre_env_code_0".equals(tramaTag)) {
        DialogEnterPreEnvCodeBindingImpl binding = new DialogEnterPreEnvCodeBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_enter_pre_env_code is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 88, dialog_filter_shop. A tag for activity_filter_shop, id 13, would throw here.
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
    // Local id 89, dialog_home_banner_ad_feedback. The tag literal must track the layout's file
    // name exactly.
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
    // Local id 90, dialog_look_guide. The item_look_guide layout at 232 has its own tag and is
    // checked in createBinding2.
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
    // Local id 91, dialog_montage_multiple_face. A matching tag builds the binding from the
    // caller's component and root view.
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
    // Local id 92, dialog_new_feature_test. getLayoutId maps this tag back to
    // ResLAYOUT.dialog_new_feature_test.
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
    // Local id 93, dialog_picture_tips. A mismatched tag throws instead of quietly returning null.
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
    // Local id 94, dialog_progress. Only "layout/dialog_progress_0" is accepted.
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
    // Local id 95, dialog_purchase_prompt_style3. The digit is part of the layout name, so the tag
    // has to keep it.
    case 95: {
      if ("layout/dialog_purchase_prompt_style3_0".equals(tramaTag)) {
        DialogPurchasePromptStyle3BindingImpl binding = new DialogPurchasePromptStyle3BindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_purchase_prompt_style3 is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 96, dialog_share_content. It is separate from dialog_ar_share at 83; each case
    // checks its own full tag.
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
    // Local id 97, dialog_shortcut. dialog_shortcut_error at 98 has a longer tag, so
    // "layout/dialog_shortcut_0" can never satisfy case 98.
    case 97: {
      if ("layout/dialog_shortcut_0".equals(tramaTag)) {
        DialogShortcutBindingImpl binding = new DialogShortcutBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_shortcut is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 98, dialog_shortcut_error. A tag of "layout/dialog_shortcut_0" reaching this case
    // throws.
    case 98: {
      if ("layout/dialog_shortcut_error_0".equals(tramaTag)) {
        DialogShortcutErrorBindingImpl binding = new DialogShortcutErrorBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for dialog_shortcut_error is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Local id 99, dialog_user_protocol_layout, the last dialog_ layout.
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
    // Local id 100, doodle_empty_layout, the top of this group: (100 - 1) / 50 = 1, while 101
    // gives 2.
    case 100: {
      if ("layout/doodle_empty_layout_0".equals(tramaTag)) {
        DoodleEmptyLayoutBindingImpl binding = new DoodleEmptyLayoutBindingImpl(bindingComponent, view);
        ANRTrace.methodExit(22851);
        return binding;
      }
      IllegalArgumentException e = new IllegalArgumentException("The tag for doodle_empty_layout is invalid. Received: " + tramaTag);
      ANRTrace.methodExit(22851);
      throw e;
    }
    // Each id from 51 to 100 has a case above, so this default runs only if the method is called
    // with an id outside that range.
    default:
      ANRTrace.methodExit(22851);
      return null;
    }
  }


  private static final int LAYOUT_INDEX_3 = 3;
  private static final int LAYOUT_INDEX_4 = 4;
  private static final int LAYOUT_INDEX_5 = 5;
  private static final int LAYOUT_INDEX_6 = 6;
  private static final int LAYOUT_INDEX_8 = 8;
  private static final int LAYOUT_INDEX_10 = 10;
  private static final int LAYOUT_INDEX_12 = 12;
  private static final int LAYOUT_INDEX_14 = 14;

  /**
   * Case labels for createBindingForLayout, one per local id from 101 to 150. Each value must
   * equal the number layoutIdMap puts for the same layout; for example, feature_dialog_scrore is
   * put with 101, which is this constant's value.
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
   * Handles local ids 101 to 150, group 2 of getDataBinder's split, using the LAYOUT_ constants
   * above as case labels instead of literals. For example, LAYOUT_FRAGMENTARBINDING is 103, and
   * fragment_ar is put with 103. ANRTrace.begin and end share 22852 on every path out.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    ANRTrace.begin(22852);
    switch(localizedLayoutId) {
      // Local id 101, feature_dialog_scrore, the first of this group: (101 - 1) / 50 = 2. The tag
      // keeps the resource's own spelling.
      case  LAYOUT_FEATUREDIALOGSCROREBINDING: {
        if ("layout/feature_dialog_scrore_0".equals(tag)) {
          FeatureDialogScroreBindingImpl binding = new FeatureDialogScroreBindingImpl(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        // Built before ANRTrace.end so the trace closes before the throw; the message shows the
        // tag that was actually received.
        IllegalArgumentException exception = new IllegalArgumentException("The tag for feature_dialog_scrore is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Local id 102, formula_version_tips, reached through LAYOUT_FORMULAVERSIONTIPSBINDING. Only
      // its own _0 tag passes.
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
      // Local id 103, fragment_ar, the first fragment_ layout. The later fragment_ar_ tags are
      // longer, so none of them matches this case.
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
      // Local id 104. Its tag adds a suffix to the fragment_ar_ name, so only an exact match
      // builds the binding.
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
      // Local id 105, fragment_ar_search. A tag for fragment_ar, id 103, would throw here.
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
      // Local id 106, fragment_ar_text_edit. It differs from cover_ar_text_edit at 51, which
      // createBindingForTag checks.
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
      // Local id 107, fragment_background_texture. The item_background_texture layout at 193 has
      // its own case in inflateBinding.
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
      // FragmentBeautySuspendBindingImpl, and fragment_makeup_suspend gets SeekCameraBinding.
      case  LAYOUT_FRAGMENTBEAUTYSUSPENDBINDING: {
        // Local id 108; the exact tag keeps it from being bound as fragment_makeup_suspend at 132,
        // or the reverse.
        if ("layout/fragment_beauty_suspend_0".equals(tag)) {
          FragmentBeautySuspendBindingImpl binding = new FragmentBeautySuspendBindingImpl(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_beauty_suspend is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Local id 109, fragment_big_photo. item_big_photo at 194 is a separate layout with its own
      // tag.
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
      // Local id 110, fragment_camera_filter. A mismatched tag throws, and the message names
      // fragment_camera_filter.
      case  LAYOUT_FRAGMENTCAMERAFILTERBINDING: {
        if ("layout/fragment_camera_filter_0".equals(tag)) {
          FilterCategoryBinding binding = new FilterCategoryBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_camera_filter is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Local id 111, fragment_confirm_ai_beauty. Only its own _0 tag reaches the constructor.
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
      // Local id 112, fragment_doodle. The fragment_doodle_manager and fragment_doodle_pager tags
      // are longer, so neither matches this case.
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
      // FragmentDoodleManagerBindingImpl and FragmentDoodlePagerBindingImpl. Each is matched only by its
      // own tag.
      case  LAYOUT_FRAGMENTDOODLEMANAGERBINDING: {
        // Local id 113, fragment_doodle_manager; a fragment_doodle tag arriving here throws.
        if ("layout/fragment_doodle_manager_0".equals(tag)) {
          FragmentDoodleManagerBindingImpl binding = new FragmentDoodleManagerBindingImpl(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_doodle_manager is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Local id 114, fragment_doodle_pager; the returned binding goes straight back to
      // getDataBinder's caller.
      case  LAYOUT_FRAGMENTDOODLEPAGERBINDING: {
        if ("layout/fragment_doodle_pager_0".equals(tag)) {
          FragmentDoodlePagerBindingImpl binding = new FragmentDoodlePagerBindingImpl(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_doodle_pager is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Local id 115, fragment_ee_crop_rotate. It is separate from fragment_studio_crop_rotate at
      // 162, which inflateBinding checks.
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
      // Local id 116, fragment_effect. The tag is compared exactly, so "layout/fragment_effect_0"
      // is the only value accepted.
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
      // Local id 117, fragment_eraser. component_eraser at 40 has its own tag in createBinding.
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
      // Local id 118, fragment_filter_child_store, the first of five fragment_filter_ layouts at
      // 118 to 122.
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
      // Local id 119, fragment_filter_manager. item_filter_manager at 208 uses a different tag and
      // class.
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
      // Local id 120, fragment_filter_search. A tag from another fragment_filter_ layout throws
      // here.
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
      // Local id 121, fragment_filter_sub_tab. fragment_formula_sub_tab at 124 ends in the same
      // words but has a different full tag.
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
      // Local id 122, fragment_filter_suspend, the last fragment_filter_ layout.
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
      // Local id 123, fragment_flip. Tracing it: (123 - 1) / 50 = 2, so getDataBinder calls this
      // method, and the tag must be "layout/fragment_flip_0".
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
      // Local id 124, fragment_formula_sub_tab. FragmentFormulaSubTabBinding is imported and built
      // by its simple name.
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
      // Local id 125, fragment_help_selfie_confirm. activity_help_selfie at 17 has its own tag and
      // case.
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
      // Local id 126, fragment_image_segment. A mismatched tag leads to the
      // IllegalArgumentException below.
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
      // Local id 127, fragment_image_style. fragment_image_style_sub at 128 has a longer tag, so
      // this case never accepts it.
      case  LAYOUT_FRAGMENTIMAGESTYLEBINDING: {
        if ("layout/fragment_image_style_0".equals(tag)) {
          FragmentImageStyleBindingImpl binding = new FragmentImageStyleBindingImpl(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_image_style is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Local id 128, fragment_image_style_sub. A tag of "layout/fragment_image_style_0" reaching
      // here throws.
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
      // Local id 129, fragment_look. fragment_look_suspend at 130 has a longer tag and is kept
      // apart by exact matching.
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
      // Local id 130, fragment_look_suspend. Only its own _0 tag passes.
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
      // Local id 131, fragment_makeup_style. item_makeup_style at 234 is a separate layout checked
      // in createBinding2.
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
      // Local id 132, fragment_makeup_suspend. A fragment_beauty_suspend tag arriving here throws.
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
      // Local id 133, fragment_mask. The binding is built only after the tag matches.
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
      // Local id 134, fragment_mix_layer. item_mixmode_tag at 235 is a different layout with a
      // different tag.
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
      // Local id 135, fragment_montage_adjust. item_montage_adjust_page at 236 has its own case in
      // createBinding2.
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
      // Local id 136, fragment_montage_material. Only its own tag reaches the constructor.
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
      // Local id 137, fragment_mosaic. FragmentMosaicBinding is imported and built by its simple
      // name.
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
      // fragment_movie_flare is built as FragmentMovieFlareBindingImpl.
      case  LAYOUT_FRAGMENTMOVIEFLAREBINDING: {
        // Local id 138; item_movie_flare at 237 has its own tag, so the two flare layouts never
        // cross.
        if ("layout/fragment_movie_flare_0".equals(tag)) {
          FragmentMovieFlareBindingImpl binding = new FragmentMovieFlareBindingImpl(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_movie_flare is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Local id 139, fragment_mtmvcore. The tag must match the layout's file name character for
      // character.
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
      // Local id 140, fragment_new_makeup. The item_new_makeup_ layouts at 239 to 242 carry
      // different tags.
      case  LAYOUT_FRAGMENTNEWMAKEUPBINDING: {
        if ("layout/fragment_new_makeup_0".equals(tag)) {
          FragmentNewMakeupBindingImpl binding = new FragmentNewMakeupBindingImpl(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_new_makeup is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Local id 141, fragment_new_skin_color. item_new_skin_color at 243 is a separate layout.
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
      // fragment_new_studio_relight is built as FragmentNewStudioRelightBindingImpl.
      case  LAYOUT_FRAGMENTNEWSTUDIORELIGHTBINDING: {
        // Local id 142; fragment_studio_relight at 168 has a different tag and is built in
        // inflateBinding.
        if ("layout/fragment_new_studio_relight_0".equals(tag)) {
          FragmentNewStudioRelightBindingImpl binding = new FragmentNewStudioRelightBindingImpl(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_new_studio_relight is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Local id 143, fragment_relight_atmosphere, the first of five fragment_relight_ layouts at
      // 143 to 147.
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
      // Local id 144, fragment_relight_auto. item_auto_relight at 188 is checked separately in
      // inflateBinding.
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
      // Local id 145, fragment_relight_background. A tag from a sibling relight layout throws
      // here.
      case  LAYOUT_FRAGMENTRELIGHTBACKGROUNDBINDING: {
        if ("layout/fragment_relight_background_0".equals(tag)) {
          FragmentRelightBackgroundBindingImpl binding = new FragmentRelightBackgroundBindingImpl(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_relight_background is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Local id 146, fragment_relight_face. Only "layout/fragment_relight_face_0" is accepted.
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
      // Local id 147, fragment_relight_manual, the last fragment_relight_ layout.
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
      // and sticker detail gets ShopStickerDetailFragmentBindingImpl.
      case  LAYOUT_FRAGMENTSHOPFILTERDETAILBINDING: {
        // Local id 148; the fragment_shop_sticker_detail tag throws here, and the reverse holds at
        // 149.
        if ("layout/fragment_shop_filter_detail_0".equals(tag)) {
          GroupFilterBinding binding = new GroupFilterBinding(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_shop_filter_detail is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Local id 149, fragment_shop_sticker_detail. The exact tag keeps it apart from
      // fragment_shop_filter_detail at 148.
      case  LAYOUT_FRAGMENTSHOPSTICKERDETAILBINDING: {
        if ("layout/fragment_shop_sticker_detail_0".equals(tag)) {
          ShopStickerDetailFragmentBindingImpl binding = new ShopStickerDetailFragmentBindingImpl(component, view);
          ANRTrace.end(22852);
          return binding;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_shop_sticker_detail is invalid. Received: " + tag);
        ANRTrace.end(22852);
        throw exception;
      }
      // Local id 150, fragment_sticker, the last of this group: (150 - 1) / 50 = 2, while 151
      // gives 3.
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
    // Each id from 101 to 150 has a case above, so getDataBinder's calls never reach this null
    // return.
    ANRTrace.end(22852);
    return null;
  }



  // Creates the binding for internal layout ids 151 to 200 once the view's layout tag matches.
  private final ViewDataBinding inflateBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Handles local ids 151 to 200, group 3 of getDataBinder's split. Unlike createBinding, each
    // failing case calls ANRTrace.exit before the exception is created, so the trace is already
    // closed when the message string is built. The number 22853 pairs enter with every exit.
    ANRTrace.enter(22853);
    switch(internalId) {
      // Local id 151, fragment_sticker_manager, first of this group: (151 - 1) / 50 = 3. The
      // fragment_sticker tag is shorter and does not match here.
      case 151: {
        if ("layout/fragment_sticker_manager_0".equals(tag)) {
          StickerTitleBinding binding = new StickerTitleBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                // The exit runs first, then the exception is thrown directly, naming
                // fragment_sticker_manager and the tag received.
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_sticker_manager is invalid. Received: " + tag);
      }
      // Local id 152, fragment_sticker_pager. Only its own _0 tag passes.
      case 152: {
        if ("layout/fragment_sticker_pager_0".equals(tag)) {
          StickerListBinding binding = new StickerListBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_sticker_pager is invalid. Received: " + tag);
      }
      // Local id 153, fragment_stitch. Tracing it: (153 - 1) / 50 = 3 sends it to this method, and
      // the tag must be "layout/fragment_stitch_0".
      case 153: {
        if ("layout/fragment_stitch_0".equals(tag)) {
          StitchComponentBinding binding = new StitchComponentBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_stitch is invalid. Received: " + tag);
      }
      // Local id 154, fragment_studio_acne, the first of the fragment_studio_ layouts at 154 to
      // 171.
      case 154: {
        if ("layout/fragment_studio_acne_0".equals(tag)) {
          // The acne layout is bound with StudioAcneBindingImpl, not a class named after
          // acne, so layout names and binding class names cannot be assumed to match.
          StudioAcneBindingImpl binding = new StudioAcneBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_acne is invalid. Received: " + tag);
      }
      // Local id 155, fragment_studio_adjust. fragment_studio_background_adjust at 160 has a
      // different full tag.
      case 155: {
        if ("layout/fragment_studio_adjust_0".equals(tag)) {
          ContrastSeekBarBinding binding = new ContrastSeekBarBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_adjust is invalid. Received: " + tag);
      }
      // Local id 156, fragment_studio_ar. The tag must match exactly; a fragment_ar tag from id
      // 103 throws here.
      case 156: {
        if ("layout/fragment_studio_ar_0".equals(tag)) {
          // The ar layout uses StudioEditBinding; renaming either side means changing
          // this pairing by hand.
          StudioEditBinding binding = new StudioEditBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_ar is invalid. Received: " + tag);
      }
      // Local id 157, fragment_studio_auto. fragment_studio_auto_manual at 158 has a longer tag
      // and is a separate case.
      case 157: {
        if ("layout/fragment_studio_auto_0".equals(tag)) {
          StudioPanelBinding binding = new StudioPanelBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_auto is invalid. Received: " + tag);
      }
      // Local id 158, fragment_studio_auto_manual. A fragment_studio_auto tag arriving here
      // throws.
      case 158: {
        if ("layout/fragment_studio_auto_manual_0".equals(tag)) {
          FragmentStudioAutoManualBindingImpl binding = new FragmentStudioAutoManualBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_auto_manual is invalid. Received: " + tag);
      }
      // Local id 159, fragment_studio_background. The _adjust variant at 160 has its own tag.
      case 159: {
        if ("layout/fragment_studio_background_0".equals(tag)) {
          LineSelectFragmentBinding binding = new LineSelectFragmentBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_background is invalid. Received: " + tag);
      }
      // Local id 160, fragment_studio_background_adjust. Only its own _0 tag reaches the
      // constructor.
      case 160: {
        if ("layout/fragment_studio_background_adjust_0".equals(tag)) {
          // Background adjust uses the numbered BackgroundPanelLayoutBindingImpl; the plain, 2, 3
          // and 4 variants each serve a different layout (adjust, background adjust, remold,
          // dispersion).
          BackgroundPanelLayoutBindingImpl binding = new BackgroundPanelLayoutBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_background_adjust is invalid. Received: " + tag);
      }
      // Local id 161, fragment_studio_body_shape. A mismatched tag ends in the throw below.
      case 161: {
        if ("layout/fragment_studio_body_shape_0".equals(tag)) {
          // Body shape uses AutoManualPanelBinding; the manual family is split as acne
          // plain, teeth correct 2, manual 3, body shape 4 and makeup 5, so the number does not
          // follow id order.
          AutoManualPanelBinding binding = new AutoManualPanelBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_body_shape is invalid. Received: " + tag);
      }
      // Local id 162, fragment_studio_crop_rotate. fragment_ee_crop_rotate at 115 has a separate
      // tag and case.
      case 162: {
        if ("layout/fragment_studio_crop_rotate_0".equals(tag)) {
          // Crop rotate is served by CompositionCropBinding.
          CompositionCropBinding binding = new CompositionCropBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_crop_rotate is invalid. Received: " + tag);
      }
      // Local id 163, fragment_studio_defocus. item_defocus at 199 is another layout with another
      // tag.
      case 163: {
        if ("layout/fragment_studio_defocus_0".equals(tag)) {
          FragmentStudioDefocusBinding binding = new FragmentStudioDefocusBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_defocus is invalid. Received: " + tag);
      }
      // Local id 164, fragment_studio_dispersion. Only "layout/fragment_studio_dispersion_0" is
      // accepted.
      case 164: {
        if ("layout/fragment_studio_dispersion_0".equals(tag)) {
          ContrastPanelBinding binding = new ContrastPanelBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_dispersion is invalid. Received: " + tag);
      }
      // Local id 165, fragment_studio_makeup. fragment_studio_makeup_child at 166 has a longer tag
      // and is never accepted here.
      case 165: {
        if ("layout/fragment_studio_makeup_0".equals(tag)) {
          FragmentStudioMakeupBindingImpl binding = new FragmentStudioMakeupBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_makeup is invalid. Received: " + tag);
      }
      // Local id 166, fragment_studio_makeup_child. A fragment_studio_makeup tag reaching this
      // case throws.
      case 166: {
        if ("layout/fragment_studio_makeup_child_0".equals(tag)) {
          RvChildBinding binding = new RvChildBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_makeup_child is invalid. Received: " + tag);
      }
      // Local id 167, fragment_studio_manual. The binding is built from the caller's component and
      // root view.
      case 167: {
        if ("layout/fragment_studio_manual_0".equals(tag)) {
          FreeUseTimesPanelBinding binding = new FreeUseTimesPanelBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_manual is invalid. Received: " + tag);
      }
      // Local id 168, fragment_studio_relight. fragment_new_studio_relight at 142 has a different
      // tag.
      case 168: {
        if ("layout/fragment_studio_relight_0".equals(tag)) {
          FreeUseTimesBinding binding = new FreeUseTimesBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_relight is invalid. Received: " + tag);
      }
      // Local id 169, fragment_studio_remold. item_studio_remold_tab at 271 is checked in
      // bindLayout.
      case 169: {
        if ("layout/fragment_studio_remold_0".equals(tag)) {
          StudioAdjustBinding binding = new StudioAdjustBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_remold is invalid. Received: " + tag);
      }
      // Local id 170, fragment_studio_teeth_correct. Only its own tag passes.
      case 170: {
        if ("layout/fragment_studio_teeth_correct_0".equals(tag)) {
          StudioTeethPanelBinding binding = new StudioTeethPanelBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_teeth_correct is invalid. Received: " + tag);
      }
      // Local id 171, fragment_studio_text, the last fragment_studio_ layout.
      case 171: {
        if ("layout/fragment_studio_text_0".equals(tag)) {
          // The text layout uses StylePanelBindingImpl, while fragment_style at id 172
          // uses a different class, ComponentPanelBinding.
          StylePanelBindingImpl binding = new StylePanelBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_studio_text is invalid. Received: " + tag);
      }
      // Local id 172, fragment_style. item_style_page at 275 is a separate layout with its own
      // tag.
      case 172: {
        if ("layout/fragment_style_0".equals(tag)) {
          ComponentPanelBinding binding = new ComponentPanelBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_style is invalid. Received: " + tag);
      }
      // Local id 173, fragment_sub_tab_edit. item_sub_tab at 277 uses a different tag and class.
      case 173: {
        if ("layout/fragment_sub_tab_edit_0".equals(tag)) {
          FunctionListBinding binding = new FunctionListBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_sub_tab_edit is invalid. Received: " + tag);
      }
      // Local id 174, fragment_suspend_beauty_acne. A tag from fragment_studio_acne, id 154, would
      // throw here.
      case 174: {
        if ("layout/fragment_suspend_beauty_acne_0".equals(tag)) {
          SegmentButtonBinding binding = new SegmentButtonBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_suspend_beauty_acne is invalid. Received: " + tag);
      }
      // Local id 175, fragment_water_mark, the last fragment_ layout; item_water_mark at 283 has
      // its own tag.
      case 175: {
        if ("layout/fragment_water_mark_0".equals(tag)) {
          BlurModeBinding binding = new BlurModeBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for fragment_water_mark is invalid. Received: " + tag);
      }
      // Local id 176, help_selfie_give_others. help_selfie_guide at 177 shares the prefix but not
      // the full tag.
      case 176: {
        if ("layout/help_selfie_give_others_0".equals(tag)) {
          HelpSelfieGiveOthersBindingImpl binding = new HelpSelfieGiveOthersBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for help_selfie_give_others is invalid. Received: " + tag);
      }
      // Local id 177, help_selfie_guide. Only "layout/help_selfie_guide_0" is accepted.
      case 177: {
        if ("layout/help_selfie_guide_0".equals(tag)) {
          SelfieGuideBinding binding = new SelfieGuideBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for help_selfie_guide is invalid. Received: " + tag);
      }
      // Local id 178, ipar_fragment. The tag is compared before anything is constructed.
      case 178: {
        if ("layout/ipar_fragment_0".equals(tag)) {
          IparFragmentBindingImpl binding = new IparFragmentBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for ipar_fragment is invalid. Received: " + tag);
      }
      // Local id 179, item_abtest_group, the first item_ layout. The item_ layouts run to 283 and
      // cover three groups of fifty.
      case 179: {
        if ("layout/item_abtest_group_0".equals(tag)) {
          AbTestItemBinding binding = new AbTestItemBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_abtest_group is invalid. Received: " + tag);
      }
      // Local id 180, item_adjust_layer. A mismatched tag leads to the exception below.
      case 180: {
        if ("layout/item_adjust_layer_0".equals(tag)) {
          AdjustOptItemBinding binding = new AdjustOptItemBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_adjust_layer is invalid. Received: " + tag);
      }
      // Local id 181, item_ar_child, first of the item_ar_ layouts at 181 to 187.
      case 181: {
        if ("layout/item_ar_child_0".equals(tag)) {
          ArMaterialItemBinding binding = new ArMaterialItemBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_child is invalid. Received: " + tag);
      }
      // Local id 182, item_ar_function. fragment_ar at 103 has a different tag.
      case 182: {
        if ("layout/item_ar_function_0".equals(tag)) {
          PressImageViewBinding binding = new PressImageViewBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_function is invalid. Received: " + tag);
      }
      // Local id 183. Its tag must match in full; another item_ar_ tag throws here.
      case 183: {
        if ("layout/item_ar_giphy_material_0".equals(tag)) {
          GiphyMaterialItemBinding binding = new GiphyMaterialItemBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_giphy_material is invalid. Received: " + tag);
      }
      // Local id 184, item_ar_group. Only its own _0 tag reaches the constructor.
      case 184: {
        if ("layout/item_ar_group_0".equals(tag)) {
          IconItemBindingImpl binding = new IconItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_group is invalid. Received: " + tag);
      }
      // Local id 185, item_ar_hot_word. A tag from item_ar_group, id 184, would throw.
      case 185: {
        if ("layout/item_ar_hot_word_0".equals(tag)) {
          // The hot word layout is bound by WordTextBinding, its one text view tv_word.
          WordTextBinding binding = new WordTextBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_hot_word is invalid. Received: " + tag);
      }
      // Local id 186. It has its own tag, separate from item_ar_giphy_material at 183.
      case 186: {
        if ("layout/item_ar_search_giphy_title_0".equals(tag)) {
          GiphyPowerBinding binding = new GiphyPowerBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_search_giphy_title is invalid. Received: " + tag);
      }
      // Local id 187, item_ar_top_bar, the last item_ar_ layout.
      case 187: {
        if ("layout/item_ar_top_bar_0".equals(tag)) {
          ItemArTopBarBindingImpl binding = new ItemArTopBarBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_ar_top_bar is invalid. Received: " + tag);
      }
      // Local id 188, item_auto_relight. fragment_relight_auto at 144 is checked in
      // createBindingForLayout.
      case 188: {
        if ("layout/item_auto_relight_0".equals(tag)) {
          IconItemBinding binding = new IconItemBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_auto_relight is invalid. Received: " + tag);
      }
      // Local id 189, item_background_color, first of the item_background_ layouts at 189 to 193.
      case 189: {
        if ("layout/item_background_color_0".equals(tag)) {
          ItemBackgroundColorBinding binding = new ItemBackgroundColorBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_background_color is invalid. Received: " + tag);
      }
      // Local id 190, item_background_gradient. Only its own tag passes.
      case 190: {
        if ("layout/item_background_gradient_0".equals(tag)) {
          ItemBackgroundGradientBindingImpl binding = new ItemBackgroundGradientBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_background_gradient is invalid. Received: " + tag);
      }
      // Local id 191, item_background_none. item_none_skin_color at 244 is a separate layout.
      case 191: {
        if ("layout/item_background_none_0".equals(tag)) {
          ItemBackgroundNoneBindingImpl binding = new ItemBackgroundNoneBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_background_none is invalid. Received: " + tag);
      }
      // Local id 192, item_background_tag. The word tag in the layout name has nothing to do with
      // the view tag compared here.
      case 192: {
        if ("layout/item_background_tag_0".equals(tag)) {
          TvNameBinding binding = new TvNameBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_background_tag is invalid. Received: " + tag);
      }
      // Local id 193, item_background_texture. fragment_background_texture at 107 has its own
      // case.
      case 193: {
        if ("layout/item_background_texture_0".equals(tag)) {
          BackgroundTextureItemBindingImpl binding = new BackgroundTextureItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_background_texture is invalid. Received: " + tag);
      }
      // Local id 194, item_big_photo. A fragment_big_photo tag, id 109, would throw here.
      case 194: {
        if ("layout/item_big_photo_0".equals(tag)) {
          RealtimeFilterBinding binding = new RealtimeFilterBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_big_photo is invalid. Received: " + tag);
      }
      // Local id 195, item_camera_beauty_rv, first of the item_camera_ layouts at 195 to 198.
      case 195: {
        if ("layout/item_camera_beauty_rv_0".equals(tag)) {
          // The camera beauty layout is bound with ItemCameraBeautyRvBindingImpl.
          ItemCameraBeautyRvBindingImpl binding = new ItemCameraBeautyRvBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_camera_beauty_rv is invalid. Received: " + tag);
      }
      // Local id 196, item_camera_effect. fragment_effect at 116 is a separate layout with its own
      // tag.
      case 196: {
        if ("layout/item_camera_effect_0".equals(tag)) {
          EffectItemBinding binding = new EffectItemBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_camera_effect is invalid. Received: " + tag);
      }
      // Local id 197, item_camera_filter_manage. cover_camera_filter_manage at 55 has a different
      // tag.
      case 197: {
        if ("layout/item_camera_filter_manage_0".equals(tag)) {
          StrokeItemBindingImpl binding = new StrokeItemBindingImpl(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_camera_filter_manage is invalid. Received: " + tag);
      }
      // Local id 198, item_camera_filter_normal. Only its own _0 tag passes.
      case 198: {
        if ("layout/item_camera_filter_normal_0".equals(tag)) {
          FilterItemBinding binding = new FilterItemBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_camera_filter_normal is invalid. Received: " + tag);
      }
      // Local id 199, item_defocus. A mismatched tag throws with item_defocus named in the
      // message.
      case 199: {
        if ("layout/item_defocus_0".equals(tag)) {
          // The defocus item layout uses BeautyDefocusItemBinding.
          BeautyDefocusItemBinding binding = new BeautyDefocusItemBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_defocus is invalid. Received: " + tag);
      }
      // Local id 200, item_doodle_color, the top of this group: (200 - 1) / 50 = 3, while 201
      // gives 4.
      case 200: {
        if ("layout/item_doodle_color_0".equals(tag)) {
          // The doodle color layout uses the general ColorItemBinding.
          ColorItemBinding binding = new ColorItemBinding(component, view);
          ANRTrace.exit(22853);
          return binding;
        }
                ANRTrace.exit(22853);
                throw new IllegalArgumentException("The tag for item_doodle_color is invalid. Received: " + tag);
      }
    }
    // Each id from 151 to 200 has a case above, so this return is reached only for an id outside
    // that range.
    ANRTrace.exit(22853);
    return null;
  }

  private static final int LAYOUT_ID_FIVE = 5;

  // Creates the binding for layout ids 201 to 250 after checking the view's layout tag.
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
      // Handles local ids 201 to 250, group 4. ANRTrace.e opens with 22854, and every return or
      // throw path closes with ANRTrace.a on the same number. The local variable names in the
      // cases do not always echo the class they hold, for example homeFilter2ModuleItemBinding
      // holds a HomeHeaderBinding; only the constructed type reaches the caller.
      ANRTrace.e(22854);
    switch(localizedLayoutId) {
    // Local id 201, item_doodle_layout, first of this group: (201 - 1) / 50 = 4.
    case  201: {
      if ("layout/item_doodle_layout_0".equals(tag)) {
          TemplateItemBinding templateItemBinding = new TemplateItemBinding(component, view);
          ANRTrace.a(22854);
          return templateItemBinding;
      }
      // Built before the closing trace call, then thrown; the message names item_doodle_layout and
      // the tag received.
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_doodle_layout is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 202, item_doodle_manager. item_doodle_manager_title at 203 has a longer tag and a
    // separate case.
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
    // Local id 203, item_doodle_manager_title. An item_doodle_manager tag arriving here throws.
    case  203: {
      if ("layout/item_doodle_manager_title_0".equals(tag)) {
          ItemDoodleManagerTitleBindingImpl itemDoodleManagerTitleBinding2 = new ItemDoodleManagerTitleBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemDoodleManagerTitleBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_doodle_manager_title is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 204, item_easy_function. item_edit_function at 205 differs in the middle of the
    // tag.
    case  204: {
      if ("layout/item_easy_function_0".equals(tag)) {
          ItemEasyFunctionBindingImpl itemEasyFunctionBinding2 = new ItemEasyFunctionBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemEasyFunctionBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_easy_function is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 205, item_edit_function. Only its own tag reaches the constructor.
    case  205: {
      if ("layout/item_edit_function_0".equals(tag)) {
          // Id 205 builds ItemEditFunctionBindingImpl for item_edit_function, and id 237 builds
          // ItemMyPageAlbumBindingImpl for item_movie_flare. The numeric suffix separates classes with the
          // same base name, so the two must not be swapped.
          ItemEditFunctionBindingImpl effectItemBinding4 = new ItemEditFunctionBindingImpl(component, view);
          ANRTrace.a(22854);
          return effectItemBinding4;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_edit_function is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 206, item_ee_crop. item_ee_filter at 207 shares the item_ee_ prefix but not the
    // full tag.
    case  206: {
      if ("layout/item_ee_crop_0".equals(tag)) {
          EeCropItemBindingImpl iconItemBinding2 = new EeCropItemBindingImpl(component, view);
          ANRTrace.a(22854);
          return iconItemBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_ee_crop is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 207, item_ee_filter. An item_ee_crop tag reaching here throws.
    case  207: {
      if ("layout/item_ee_filter_0".equals(tag)) {
          // Id 207 builds ItemEeFilterBindingImpl and id 208 builds AbstractFilterItemBindingImpl. Only the id
          // decides which of these numbered variants is created.
          ItemEeFilterBindingImpl thumbItemBinding4 = new ItemEeFilterBindingImpl(component, view);
          ANRTrace.a(22854);
          return thumbItemBinding4;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_ee_filter is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 208, item_filter_manager. fragment_filter_manager at 119 has a different tag.
    case  208: {
      if ("layout/item_filter_manager_0".equals(tag)) {
          AbstractFilterItemBindingImpl filterItemBinding3 = new AbstractFilterItemBindingImpl(component, view);
          ANRTrace.a(22854);
          return filterItemBinding3;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_filter_manager is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 209, item_filter_manager_title. An item_filter_manager tag does not match this
    // longer literal.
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
    // Local id 210, item_filter_shop_tag. Only "layout/item_filter_shop_tag_0" is accepted.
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
    // Local id 211, item_font_page. item_text_font_layout at 279 is a separate layout.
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
    // Local id 212, item_home_ad_banner_module, first of the item_home_ layouts at 212 to 225.
    case  212: {
      if ("layout/item_home_ad_banner_module_0".equals(tag)) {
          NativeAdCardBinding nativeAdCardBinding = new NativeAdCardBinding(component, view);
          ANRTrace.a(22854);
          return nativeAdCardBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_ad_banner_module is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 213, item_home_ar2_module. The digit is part of the layout name and must appear in
    // the tag.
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
    // Local id 214, item_home_ar_material. item_home_ar_material2 at 215 has a different tag, so
    // exact matching keeps them apart.
    case  214: {
      if ("layout/item_home_ar_material_0".equals(tag)) {
          ItemHomeArMaterialBindingImpl itemHomeArMaterialBinding3 = new ItemHomeArMaterialBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemHomeArMaterialBinding3;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_ar_material is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 215, item_home_ar_material2. A tag without the 2 belongs to 214 and throws here.
    case  215: {
      if ("layout/item_home_ar_material2_0".equals(tag)) {
          IapTryBinding iapTryBinding = new IapTryBinding(component, view);
          ANRTrace.a(22854);
          return iapTryBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_ar_material2 is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 216, item_home_article. item_home_article_module at 217 has a longer tag.
    case  216: {
      if ("layout/item_home_article_0".equals(tag)) {
          ItemHomeArticleBindingImpl itemHomeArticleBinding2 = new ItemHomeArticleBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemHomeArticleBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_article is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 217, item_home_article_module. An item_home_article tag reaching here throws.
    case  217: {
      if ("layout/item_home_article_module_0".equals(tag)) {
          ItemHomeArticleModuleBindingImpl itemHomeArticleModuleBinding2 = new ItemHomeArticleModuleBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemHomeArticleModuleBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_article_module is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 218, item_home_banner_module. item_home_ad_banner_module at 212 differs in full and
    // is checked separately.
    case  218: {
      if ("layout/item_home_banner_module_0".equals(tag)) {
          ItemHomeBannerModuleBindingImpl itemHomeBannerModuleBinding2 = new ItemHomeBannerModuleBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemHomeBannerModuleBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_banner_module is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 219, item_home_filter2_module. Only its own _0 tag passes.
    case  219: {
      if ("layout/item_home_filter2_module_0".equals(tag)) {
          HomeHeaderBinding homeFilter2ModuleItemBinding = new HomeHeaderBinding(component, view);
          ANRTrace.a(22854);
          return homeFilter2ModuleItemBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_filter2_module is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 220, item_home_filter_material. The material2 variant at 221 has a different tag.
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
    // Local id 221, item_home_filter_material2. A tag without the 2 belongs to 220 and throws
    // here.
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
    // Local id 222, item_home_material_module. Tracing it: (222 - 1) / 50 = 4, so this method is
    // the one called.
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
    // Local id 223, item_home_pager_module. item_pager_banner at 245 is a separate layout.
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
    // Local id 224, item_home_small_banner. Only its own _0 tag reaches the constructor.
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
    // Local id 225, item_home_subscribe_moudle, the last item_home_ layout; the tag keeps the
    // resource's own spelling.
    case  225: {
      if ("layout/item_home_subscribe_moudle_0".equals(tag)) {
          EmptyLayoutBinding emptyLayoutBinding = new EmptyLayoutBinding(component, view);
          ANRTrace.a(22854);
          return emptyLayoutBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_home_subscribe_moudle is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 226, item_language. activity_language at 20 has its own tag.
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
    // Local id 227, item_layer_manage_container, first of three item_layer_manage_ layouts at 227
    // to 229.
    case  227: {
      if ("layout/item_layer_manage_container_0".equals(tag)) {
          ShadowDividerBinding shadowDividerBinding = new ShadowDividerBinding(component, view);
          ANRTrace.a(22854);
          return shadowDividerBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_layer_manage_container is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 228, item_layer_manage_group_container. An item_layer_manage_container tag does not
    // match and throws.
    case  228: {
      if ("layout/item_layer_manage_group_container_0".equals(tag)) {
          ItemLayerManageGroupContainerBindingImpl itemLayerManageGroupContainerBinding2 = new ItemLayerManageGroupContainerBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemLayerManageGroupContainerBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_layer_manage_group_container is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 229, item_layer_manage_list. Only its own tag passes.
    case  229: {
      if ("layout/item_layer_manage_list_0".equals(tag)) {
          ItemLayerManageListBindingImpl itemLayerManageListBinding2 = new ItemLayerManageListBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemLayerManageListBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_layer_manage_list is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 230, item_line_style. A mismatched tag leads to the exception below.
    case  230: {
      if ("layout/item_line_style_0".equals(tag)) {
          ItemLineStyleBindingImpl itemLineStyleBinding2 = new ItemLineStyleBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemLineStyleBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_line_style is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 231, item_look. Tracing it: (231 - 1) / 50 = 4, and the tag must be
    // "layout/item_look_0"; item_look_guide at 232 has a longer tag.
    case  231: {
      if ("layout/item_look_0".equals(tag)) {
          ItemLookBindingImpl itemLookBinding2 = new ItemLookBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemLookBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_look is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 232, item_look_guide. dialog_look_guide at 90 is a separate layout.
    case  232: {
      if ("layout/item_look_guide_0".equals(tag)) {
          ImageItemBinding lookGuideItemBinding = new ImageItemBinding(component, view);
          ANRTrace.a(22854);
          return lookGuideItemBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_look_guide is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 233, item_makeup_entity. item_makeup_style at 234 has a different tag.
    case  233: {
      if ("layout/item_makeup_entity_0".equals(tag)) {
          ItemMakeupEntityBindingImpl itemMakeupEntityBinding = new ItemMakeupEntityBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemMakeupEntityBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_makeup_entity is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 234, item_makeup_style. fragment_makeup_style at 131 is checked in
    // createBindingForLayout.
    case  234: {
      if ("layout/item_makeup_style_0".equals(tag)) {
          RotateDownloadBinding itemMakeupStyleBinding = new RotateDownloadBinding(component, view);
          ANRTrace.a(22854);
          return itemMakeupStyleBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_makeup_style is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 235, item_mixmode_tag. Only "layout/item_mixmode_tag_0" is accepted.
    case  235: {
      if ("layout/item_mixmode_tag_0".equals(tag)) {
          TextFrameBinding textFrameBinding = new TextFrameBinding(component, view);
          ANRTrace.a(22854);
          return textFrameBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_mixmode_tag is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 236, item_montage_adjust_page. fragment_montage_adjust at 135 has its own tag.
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
    // Local id 237, item_movie_flare. A fragment_movie_flare tag, id 138, would throw here.
    case  237: {
      if ("layout/item_movie_flare_0".equals(tag)) {
          IconNameBinding effectItemBinding2 = new IconNameBinding(component, view);
          ANRTrace.a(22854);
          return effectItemBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_movie_flare is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 238, item_my_page_album. The binding is built from the caller's component and root
    // view.
    case  238: {
      if ("layout/item_my_page_album_0".equals(tag)) {
          ItemMyPageAlbumBindingImpl itemMyPageAlbumBinding = new ItemMyPageAlbumBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemMyPageAlbumBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_my_page_album is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 239, item_new_makeup_group, first of the item_new_makeup_ layouts at 239 to 242.
    case  239: {
      if ("layout/item_new_makeup_group_0".equals(tag)) {
          IconNameItemBinding itemNewMakeupGroupBinding = new IconNameItemBinding(component, view);
          ANRTrace.a(22854);
          return itemNewMakeupGroupBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_new_makeup_group is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 240, item_new_makeup_item. Each of the four item_new_makeup_ tags matches only its
    // own case.
    case  240: {
      if ("layout/item_new_makeup_item_0".equals(tag)) {
          DownloadItemBinding itemNewMakeupItemBinding = new DownloadItemBinding(component, view);
          ANRTrace.a(22854);
          return itemNewMakeupItemBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_new_makeup_item is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 241, item_new_makeup_none. item_background_none at 191 is another layout entirely.
    case  241: {
      if ("layout/item_new_makeup_none_0".equals(tag)) {
          ItemNewMakeupNoneBindingImpl itemNewMakeupNoneBinding2 = new ItemNewMakeupNoneBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemNewMakeupNoneBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_new_makeup_none is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 242, item_new_makeup_title. Only its own tag passes.
    case  242: {
      if ("layout/item_new_makeup_title_0".equals(tag)) {
          ItemNewMakeupTitleBindingImpl itemNewMakeupTitleBinding2 = new ItemNewMakeupTitleBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemNewMakeupTitleBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_new_makeup_title is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 243, item_new_skin_color. item_none_skin_color at 244 and item_skin_color at 261
    // each have their own tag.
    case  243: {
      if ("layout/item_new_skin_color_0".equals(tag)) {
          ItemNewSkinColorBindingImpl itemNewSkinColorBinding2 = new ItemNewSkinColorBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemNewSkinColorBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_new_skin_color is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 244, item_none_skin_color. An item_new_skin_color tag reaching here throws.
    case  244: {
      if ("layout/item_none_skin_color_0".equals(tag)) {
          ItemNoneSkinColorBindingImpl itemNoneSkinColorBinding2 = new ItemNoneSkinColorBindingImpl(component, view);
          ANRTrace.a(22854);
          return itemNoneSkinColorBinding2;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_none_skin_color is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 245, item_pager_banner. item_pro_banner at 249 differs in the middle of the tag.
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
    // Local id 246, item_photo_count, first of two item_photo_ layouts.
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
    // Local id 247, item_photo_date. An item_photo_count tag arriving here throws.
    case  247: {
      if ("layout/item_photo_date_0".equals(tag)) {
          DateYearBindingImpl dateYearBindingImpl = new DateYearBindingImpl(component, view);
          ANRTrace.a(22854);
          return dateYearBindingImpl;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_photo_date is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
    // Local id 248, item_preview_photo. Only its own _0 tag reaches the constructor.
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
    // Local id 249, item_pro_banner. layout_pro at 296 has a different tag.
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
    // Local id 250, item_reset_look, the top of this group: (250 - 1) / 50 = 4, while 251 gives 5.
    case  250: {
      if ("layout/item_reset_look_0".equals(tag)) {
          RoundNameBinding roundNameBinding = new RoundNameBinding(component, view);
          ANRTrace.a(22854);
          return roundNameBinding;
      }
      IllegalArgumentException exception = new IllegalArgumentException("The tag for item_reset_look is invalid. Received: " + tag);
      ANRTrace.a(22854);
      throw exception;
    }
  }
  // Each id from 201 to 250 has a case above, so getDataBinder's calls never end here.
  ANRTrace.a(22854);
  return null;
}
    private static final int PARTITION_5 = 5;
    private static final int PARTITION_6 = 6;

    // Creates the binding for layout ids 251 to 300 after checking the root view's tag.
    private final ViewDataBinding bindLayout(DataBindingComponent dataBindingComponent,
            View root, int mLayoutId, Object tag) {ANRTrace.e(22855);
        // Handles local ids 251 to 300, group 5, switching on mLayoutId and reading the tag of
        // root. Each failing case closes the trace with ANRTrace.a(22855) before the exception is
        // created and thrown.
        switch(mLayoutId) {
            // Local id 251, item_select_layer, first of this group: (251 - 1) / 50 = 5.
            // view_layer_select at 312 has a different tag.
            case 251: {
                if ("layout/item_select_layer_0".equals(tag)) {
                    ItemSelectLayerBindingImpl binding = new ItemSelectLayerBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_select_layer is invalid. Received: " + tag);
            }
            // Local id 252, item_share_option. Only its own _0 tag passes.
            case 252: {
                if ("layout/item_share_option_0".equals(tag)) {
                    OptionItemBinding binding = new OptionItemBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_share_option is invalid. Received: " + tag);
            }
            // Local id 253, item_shop_detail, first of the item_shop_ layouts at 253 to 260. The
            // _footer and _header tags are longer and do not match.
            case 253: {
                if ("layout/item_shop_detail_0".equals(tag)) {
                    ItemShopDetailBindingImpl binding = new ItemShopDetailBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_detail is invalid. Received: " + tag);
            }
            // Local id 254, item_shop_detail_footer. An item_shop_detail tag reaching here throws.
            case 254: {
                if ("layout/item_shop_detail_footer_0".equals(tag)) {
                    ItemShopDetailFooterBindingImpl binding = new ItemShopDetailFooterBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_detail_footer is invalid. Received: " + tag);
            }
            // Local id 255, item_shop_detail_header. item_sticker_shop_detail_header at 267 has a
            // different tag.
            case 255: {
                if ("layout/item_shop_detail_header_0".equals(tag)) {
                    ProTemplateBinding binding = new ProTemplateBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_detail_header is invalid. Received: " + tag);
            }
            // Local id 256, item_shop_doodle. A mismatched tag leads to the exception below.
            case 256: {
                if ("layout/item_shop_doodle_0".equals(tag)) {
                    ItemShopDoodleBindingImpl binding = new ItemShopDoodleBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_doodle is invalid. Received: " + tag);
            }
            // Local id 257, item_shop_filter_group. item_shop_sticker_group at 260 differs in the
            // middle of the tag.
            case 257: {
                if ("layout/item_shop_filter_group_0".equals(tag)) {
                    ItemShopFilterGroupBinding binding = new ItemShopFilterGroupBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_filter_group is invalid. Received: " + tag);
            }
            // Local id 258, item_shop_formula. Only "layout/item_shop_formula_0" is accepted.
            case 258: {
                if ("layout/item_shop_formula_0".equals(tag)) {
                    ItemShopFormulaBinding binding = new ItemShopFormulaBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_formula is invalid. Received: " + tag);
            }
            // Local id 259, item_shop_sticker_detail. fragment_shop_sticker_detail at 149 has its
            // own tag.
            case 259: {
                if ("layout/item_shop_sticker_detail_0".equals(tag)) {
                    StickerThumbnailBinding binding = new StickerThumbnailBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_sticker_detail is invalid. Received: " + tag);
            }
            // Local id 260, item_shop_sticker_group, the last item_shop_ layout.
            case 260: {
                if ("layout/item_shop_sticker_group_0".equals(tag)) {
                    ItemShopStickerGroupBindingImpl binding = new ItemShopStickerGroupBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_shop_sticker_group is invalid. Received: " + tag);
            }
            // Local id 261, item_skin_color. The new and none variants at 243 and 244 carry
            // different tags.
            case 261: {
                if ("layout/item_skin_color_0".equals(tag)) {
                    OverlayGridBinding binding = new OverlayGridBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_skin_color is invalid. Received: " + tag);
            }
            // Local id 262, item_sticker_author_layout, first of the item_sticker_ layouts at 262
            // to 267.
            case 262: {
                if ("layout/item_sticker_author_layout_0".equals(tag)) {
                    AuthorBinding binding = new AuthorBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sticker_author_layout is invalid. Received: " + tag);
            }
            // Local id 263, item_sticker_custom_layout. Only its own tag passes.
            case 263: {
                if ("layout/item_sticker_custom_layout_0".equals(tag)) {
                    ThumbBinding binding = new ThumbBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sticker_custom_layout is invalid. Received: " + tag);
            }
            // Local id 264, item_sticker_detail_footer. item_shop_detail_footer at 254 has a
            // different tag.
            case 264: {
                if ("layout/item_sticker_detail_footer_0".equals(tag)) {
                    ItemStickerDetailFooterBindingImpl binding = new ItemStickerDetailFooterBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sticker_detail_footer is invalid. Received: " + tag);
            }
            // Local id 265, item_sticker_layout. The longer item_sticker_ tags never match this
            // shorter literal.
            case 265: {
                if ("layout/item_sticker_layout_0".equals(tag)) {
                    ThumbItemBinding binding = new ThumbItemBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sticker_layout is invalid. Received: " + tag);
            }
            // Local id 266, item_sticker_manager. fragment_sticker_manager at 151 is checked in
            // inflateBinding.
            case 266: {
                if ("layout/item_sticker_manager_0".equals(tag)) {
                    GroupItemBinding binding = new GroupItemBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sticker_manager is invalid. Received: " + tag);
            }
            // Local id 267, item_sticker_shop_detail_header, the last item_sticker_ layout.
            case 267: {
                if ("layout/item_sticker_shop_detail_header_0".equals(tag)) {
                    ItemStickerShopDetailHeaderBindingImpl binding = new ItemStickerShopDetailHeaderBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sticker_shop_detail_header is invalid. Received: " + tag);
            }
            // Local id 268, item_studio_background_crop_select. item_studio_crop_select at 269 has
            // a shorter tag and a separate case.
            case 268: {
                if ("layout/item_studio_background_crop_select_0".equals(tag)) {
                    ItemStudioBackgroundCropSelectBindingImpl binding = new ItemStudioBackgroundCropSelectBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_background_crop_select is invalid. Received: " + tag);
            }
            // Local id 269, item_studio_crop_select. A background crop tag reaching here throws.
            case 269: {
                if ("layout/item_studio_crop_select_0".equals(tag)) {
                    ItemStudioCropSelectBindingImpl binding = new ItemStudioCropSelectBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_crop_select is invalid. Received: " + tag);
            }
            // Local id 270, item_studio_recipe. Only its own _0 tag reaches the constructor.
            case 270: {
                if ("layout/item_studio_recipe_0".equals(tag)) {
                    RatioTextBinding binding = new RatioTextBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_recipe is invalid. Received: " + tag);
            }
            // Local id 271, item_studio_remold_tab. fragment_studio_remold at 169 has a different
            // tag.
            case 271: {
                if ("layout/item_studio_remold_tab_0".equals(tag)) {
                    ItemStudioRemoldTabBinding binding = new ItemStudioRemoldTabBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_remold_tab is invalid. Received: " + tag);
            }
            // Local id 272, item_studio_sub_effect. item_studio_sub_function at 273 differs after
            // the sub_ part.
            case 272: {
                if ("layout/item_studio_sub_effect_0".equals(tag)) {
                    ItemStudioSubEffectBindingImpl binding = new ItemStudioSubEffectBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_sub_effect is invalid. Received: " + tag);
            }
            // Local id 273, item_studio_sub_function. An item_studio_sub_effect tag arriving here
            // throws.
            case 273: {
                if ("layout/item_studio_sub_function_0".equals(tag)) {
                    VipItemBindingImpl binding = new VipItemBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_sub_function is invalid. Received: " + tag);
            }
            // Local id 274, item_studio_tab, the last item_studio_ layout.
            case 274: {
                if ("layout/item_studio_tab_0".equals(tag)) {
                    ItemIconBinding binding = new ItemIconBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_studio_tab is invalid. Received: " + tag);
            }
            // Local id 275, item_style_page. fragment_style at 172 has its own tag.
            case 275: {
                if ("layout/item_style_page_0".equals(tag)) {
                    TextStyleBinding binding = new TextStyleBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_style_page is invalid. Received: " + tag);
            }
            // Local id 276, item_style_seekbar. Only "layout/item_style_seekbar_0" is accepted.
            case 276: {
                if ("layout/item_style_seekbar_0".equals(tag)) {
                    SeekBarBinding binding = new SeekBarBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_style_seekbar is invalid. Received: " + tag);
            }
            // Local id 277, item_sub_tab. Tracing it: (277 - 1) / 50 = 5, so bindLayout is the
            // method called.
            case 277: {
                if ("layout/item_sub_tab_0".equals(tag)) {
                    ItemSubTabBindingImpl binding = new ItemSubTabBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_sub_tab is invalid. Received: " + tag);
            }
            // Local id 278, item_text_color_picker, first of the item_text_ layouts at 278 to 282.
            case 278: {
                if ("layout/item_text_color_picker_0".equals(tag)) {
                    ColorItemViewBindingImpl binding = new ColorItemViewBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_text_color_picker is invalid. Received: " + tag);
            }
            // Local id 279, item_text_font_layout; the tag test runs before construction.
            case 279: {
                if ("layout/item_text_font_layout_0".equals(tag)) {
                    // item_text_font_layout maps to ItemTextFontLayoutBindingImpl, which is distinct from the
                    // ThumbBinding used for id 263.
                    ItemTextFontLayoutBindingImpl binding = new ItemTextFontLayoutBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_text_font_layout is invalid. Received: " + tag);
            }
            // Local id 280, item_text_prompt_layout; only its own _0 tag passes.
            case 280: {
                if ("layout/item_text_prompt_layout_0".equals(tag)) {
                    // item_text_prompt_layout maps to ItemTextPromptLayoutBindingImpl, which is distinct from
                    // the AuthorBinding used for id 262.
                    ItemTextPromptLayoutBindingImpl binding = new ItemTextPromptLayoutBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_text_prompt_layout is invalid. Received: " + tag);
            }
            // Local id 281, item_text_tab. text_tab_layout at 308 has a different tag.
            case 281: {
                if ("layout/item_text_tab_0".equals(tag)) {
                    BoldNameBinding binding = new BoldNameBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_text_tab is invalid. Received: " + tag);
            }
            // Local id 282, item_text_template_layout, the last item_text_ layout.
            case 282: {
                if ("layout/item_text_template_layout_0".equals(tag)) {
                    ItemTextTemplateLayoutBindingImpl binding = new ItemTextTemplateLayoutBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_text_template_layout is invalid. Received: " + tag);
            }
            // Local id 283, item_water_mark, the last item_ layout. fragment_water_mark at 175 has
            // its own tag.
            case 283: {
                if ("layout/item_water_mark_0".equals(tag)) {
                    IconSelectBinding binding = new IconSelectBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for item_water_mark is invalid. Received: " + tag);
            }
            // Local id 284, layout_ai_loading, first of the layout_ layouts at 284 to 299.
            case 284: {
                if ("layout/layout_ai_loading_0".equals(tag)) {
                    LayoutAiLoadingBinding binding = new LayoutAiLoadingBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_ai_loading is invalid. Received: " + tag);
            }
            // Local id 285, layout_ar_core_paint. layout_ar_core_tips at 286 differs only in the
            // last word.
            case 285: {
                if ("layout/layout_ar_core_paint_0".equals(tag)) {
                    ItemRelativeBinding binding = new ItemRelativeBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_ar_core_paint is invalid. Received: " + tag);
            }
            // Local id 286, layout_ar_core_tips. A layout_ar_core_paint tag reaching here throws.
            case 286: {
                if ("layout/layout_ar_core_tips_0".equals(tag)) {
                    ArCoreTipsBindingImpl binding = new ArCoreTipsBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_ar_core_tips is invalid. Received: " + tag);
            }
            // Local id 287, layout_ar_montage_create. cover_create_montage at 61 is a separate
            // layout.
            case 287: {
                if ("layout/layout_ar_montage_create_0".equals(tag)) {
                    CreateMontageBinding binding = new CreateMontageBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_ar_montage_create is invalid. Received: " + tag);
            }
            // Local id 288, layout_ar_seek_new. Only its own tag passes.
            case 288: {
                if ("layout/layout_ar_seek_new_0".equals(tag)) {
                    BeautySeekItemBinding binding = new BeautySeekItemBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_ar_seek_new is invalid. Received: " + tag);
            }
            // Local id 289, layout_camera_time_text. cover_time_count_down at 75 has a different
            // tag.
            case 289: {
                if ("layout/layout_camera_time_text_0".equals(tag)) {
                    ImageTextBinding binding = new ImageTextBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_camera_time_text is invalid. Received: " + tag);
            }
            // Local id 290, layout_color_pick. The horizontal variant at 291 has a longer tag, so
            // exact matching keeps them apart.
            case 290: {
                if ("layout/layout_color_pick_0".equals(tag)) {
                    LayoutColorPickBindingImpl binding = new LayoutColorPickBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_color_pick is invalid. Received: " + tag);
            }
            // Local id 291, layout_color_pick_horizontal. A layout_color_pick tag arriving here
            // throws.
            case 291: {
                if ("layout/layout_color_pick_horizontal_0".equals(tag)) {
                    // layout_color_pick_horizontal maps to ColorPickerBindingImpl, while
                    // layout_color_pick at id 290 maps to LayoutColorPickBindingImpl. The two ids
                    // must not be swapped.
                    ColorPickerBindingImpl binding = new ColorPickerBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_color_pick_horizontal is invalid. Received: " + tag);
            }
            // Local id 292, layout_group_bubble_tip. Only its own _0 tag reaches the constructor.
            case 292: {
                if ("layout/layout_group_bubble_tip_0".equals(tag)) {
                    BubbleIndicatorBinding binding = new BubbleIndicatorBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_group_bubble_tip is invalid. Received: " + tag);
            }
            // Local id 293, layout_manager_prompt; a mismatched tag throws with
            // layout_manager_prompt named.
            case 293: {
                if ("layout/layout_manager_prompt_0".equals(tag)) {
                    // layout_manager_prompt maps to LayoutManagerPromptBindingImpl.
                    LayoutManagerPromptBindingImpl binding = new LayoutManagerPromptBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_manager_prompt is invalid. Received: " + tag);
            }
            // Local id 294, layout_mini_grid. layout_mini_linear at 295 differs in the last word.
            case 294: {
                if ("layout/layout_mini_grid_0".equals(tag)) {
                    DownloadCardBinding binding = new DownloadCardBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_mini_grid is invalid. Received: " + tag);
            }
            // Local id 295, layout_mini_linear. A layout_mini_grid tag reaching here throws.
            case 295: {
                if ("layout/layout_mini_linear_0".equals(tag)) {
                    LayoutMiniLinearBinding binding = new LayoutMiniLinearBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_mini_linear is invalid. Received: " + tag);
            }
            // Local id 296, layout_pro. activity_pro at 24 and cover_pro at 71 each have their own
            // tag.
            case 296: {
                if ("layout/layout_pro_0".equals(tag)) {
                    ProBannerBinding binding = new ProBannerBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_pro is invalid. Received: " + tag);
            }
            // Local id 297, layout_setting. app_setting at 29 is a separate layout.
            case 297: {
                if ("layout/layout_setting_0".equals(tag)) {
                    LayoutSettingBinding binding = new LayoutSettingBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_setting is invalid. Received: " + tag);
            }
            // Local id 298, layout_sub_state. Only "layout/layout_sub_state_0" is accepted.
            case 298: {
                if ("layout/layout_sub_state_0".equals(tag)) {
                    ProDialogBinding binding = new ProDialogBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_sub_state is invalid. Received: " + tag);
            }
            // Local id 299, layout_video, the last layout_ layout.
            case 299: {
                if ("layout/layout_video_0".equals(tag)) {
                    VideoBindingImpl binding = new VideoBindingImpl(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for layout_video is invalid. Received: " + tag);
            }
            // Local id 300, mini_app_activity, the top of this group: (300 - 1) / 50 = 5, while
            // 301 gives 6.
            case 300: {
                if ("layout/mini_app_activity_0".equals(tag)) {
                    MiniAppBinding binding = new MiniAppBinding(dataBindingComponent, root);
                    ANRTrace.a(22855);
                    return binding;
                }ANRTrace.a(22855);
                throw new IllegalArgumentException("The tag for mini_app_activity is invalid. Received: " + tag);
            }
        }
        // Each id from 251 to 300 has a case above, so this null return is not reached from
        // getDataBinder.
        ANRTrace.a(22855);
        return null;
    }






  private static final int LAYOUT_INDEX_7 = 7;

  /**
   * Handles the last local ids, 301 to 313. It is the only group with fewer than fifty cases,
   * because layoutIdMap stops at 313. Each binding is held as ViewDataBinding and named by its
   * full package path; the object returned to getDataBinder is the same either way. ANRTrace.e and
   * a share 22856.
   */
  private final ViewDataBinding createGroupSevenBinder(DataBindingComponent component, View root,
      int id, Object tag) {
    ANRTrace.e(22856);
    switch(id)  {
      // Local id 301, nearby_item, first of this group: (301 - 1) / 50 = 6. Its tag is one of the
      // keys InnerLayoutIdLookup fills from R.layout.
      case  301: {
        if ("layout/nearby_item_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.NameDividerItemBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        // Built before the closing trace call, then thrown; the message names nearby_item and the
        // tag received.
        IllegalArgumentException exception = new IllegalArgumentException("The tag for nearby_item is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      // Local id 302, onboarding_text_pannel_layout. The tag keeps the resource's own spelling of
      // pannel.
      case  302: {
        if ("layout/onboarding_text_pannel_layout_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.TitleContentBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for onboarding_text_pannel_layout is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      // Local id 303, puzzle_activity. Only its own _0 tag reaches the constructor.
      case  303: {
        if ("layout/puzzle_activity_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.PuzzleActivityBindingImpl(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for puzzle_activity is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      // Local id 304, share_new_fragment. dialog_ar_share at 83 has a different tag.
      case  304: {
        if ("layout/share_new_fragment_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.ShareDialogBindingImpl(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for share_new_fragment is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      // Local id 305, sticker_guider_layout. A mismatched tag leads to the exception below.
      case  305: {
        if ("layout/sticker_guider_layout_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.CommonDialogVideoBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for sticker_guider_layout is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      // Local id 306, text_edit_page. Tracing it: (306 - 1) / 50 = 6, and the tag must be
      // "layout/text_edit_page_0".
      case  306: {
        if ("layout/text_edit_page_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.TextEditPageBindingImpl(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for text_edit_page is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      // Local id 307, text_page_layout. text_edit_page at 306 differs in full and has its own
      // case.
      case  307: {
        if ("layout/text_page_layout_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.TextPageLayoutBindingImpl(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for text_page_layout is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      // Local id 308, text_tab_layout. item_text_tab at 281 is a separate layout.
      case  308: {
        if ("layout/text_tab_layout_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.TextTabLayoutBindingImpl(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for text_tab_layout is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      // Local id 309, video_cover_gesture, first of the video_cover_ layouts at 309 to 311.
      case  309: {
        if ("layout/video_cover_gesture_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.FrameBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for video_cover_gesture is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      // Local id 310, video_cover_video_controll. The tag keeps the resource's own spelling.
      case  310: {
        if ("layout/video_cover_video_controll_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.VideoControlBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for video_cover_video_controll is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      // Local id 311, video_cover_video_title. A tag from 310 reaching here throws.
      case  311: {
        if ("layout/video_cover_video_title_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.TitleBarBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for video_cover_video_title is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      // Local id 312, view_layer_select. item_select_layer at 251 has a different tag.
      case  312: {
        if ("layout/view_layer_select_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.LayerManageBindingImpl(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for view_layer_select is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
      // Local id 313, view_process_share_link, the highest local id in layoutIdMap; (313 - 1) / 50
      // = 6.
      case  313: {
        if ("layout/view_process_share_link_0".equals(tag)) {
          ViewDataBinding dataBinder = new com.elrovio.beautyplus.databinding.ShareProgressBinding(component, root);
          ANRTrace.a(22856);
          return dataBinder;
        }
        IllegalArgumentException exception = new IllegalArgumentException("The tag for view_process_share_link is invalid. Received: " + tag);
        ANRTrace.a(22856);
        throw exception;
      }
    }
    // Each id from 301 to 313 has a case above, so getDataBinder's calls do not reach this return.
    ANRTrace.a(22856);
    return null;
  }

  /**
   * Lists further mappers for layouts this class does not map: the androidx base adapters mapper
   * first, then the lib_common module's own DataBinderMapperImpl. Each call builds a fresh list
   * and fresh mapper objects; the capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ANRTrace.e(22860);
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvozo.lib_common.DataBinderMapperImpl());
    ANRTrace.a(22860);
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup, whose static table loads on first access. Ids 0 to 15 give a
   * variable name, for example 13 gives "title". Any other id gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    ANRTrace.e(22859);
    String tmpVar = InnerBrLookup.sKeys.get(localId);
    ANRTrace.a(22859);
    return tmpVar;
  }

  /**
   * Main entry for a single root view. layoutIdMap turns the layout's resource id into a local id,
   * and get returns 0 for an unknown id, so the > 0 test sends unmapped layouts to the null return
   * at the end. A mapped layout whose root view has no tag fails with RuntimeException. Otherwise
   * the local id is handed to the group method that owns it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
    ANRTrace.e(22857);
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and the same object is passed to the group method, and every
      // group method assumes it is not null.
      final Object tag = root.getTag();
      if(tag == null) {
        RuntimeException exception = new RuntimeException("view must have a tag");
        ANRTrace.a(22857);
        throw exception;
      }
      // Binders are split into groups of 50 local layout ids each
      switch((localizedLayoutId - 1) / 50) {
        // Example: activity_new_home maps to 22, (22 - 1) / 50 = 0, so createBinding builds it.
        case  0: {
          ViewDataBinding tmpBind1 = createBinding(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind1;
        }
        // Example: cover_tips maps to 76, (76 - 1) / 50 = 1, so createBindingForTag builds it.
        case  1: {
          ViewDataBinding tmpBind2 = createBindingForTag(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind2;
        }
        // Example: fragment_flip maps to 123, (123 - 1) / 50 = 2, so createBindingForLayout builds
        // it.
        case  2: {
          ViewDataBinding tmpBind3 = createBindingForLayout(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind3;
        }
        // Example: fragment_stitch maps to 153, (153 - 1) / 50 = 3, so inflateBinding builds it.
        case  3: {
          ViewDataBinding tmpBind4 = inflateBinding(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind4;
        }
        // Example: item_look maps to 231, (231 - 1) / 50 = 4, so createBinding2 builds it.
        case  4: {
          ViewDataBinding tmpBind5 = createBinding2(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind5;
        }
        // Example: item_sub_tab maps to 277, (277 - 1) / 50 = 5, so bindLayout builds it.
        case  5: {
          ViewDataBinding tmpBind6 = bindLayout(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind6;
        }
        // Example: text_edit_page maps to 306, (306 - 1) / 50 = 6, so createGroupSevenBinder
        // builds it.
        case  6: {
          ViewDataBinding tmpBind7 = createGroupSevenBinder(component, root, localizedLayoutId, tag);
          ANRTrace.a(22857);
          return tmpBind7;
        }
        // Only a local id of 351 or more would land here. layoutIdMap holds none, so with its
        // current entries one of the seven cases above is always taken.
        default:
          break;
      }
    }
    // Shared exit for a layout id with no entry in layoutIdMap, which get reports as 0.
    ANRTrace.a(22857);
    return null;
  }

  /**
   * Variant for a layout given as several root views. A null or empty array returns null before
   * any lookup, and for a mapped layout the first view must carry a tag, or a RuntimeException is
   * thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    ANRTrace.e(22857);
    if(views == null || views.length == 0) {
      ANRTrace.a(22857);
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        RuntimeException exception = new RuntimeException("view must have a tag");
        ANRTrace.a(22857);
        throw exception;
      }
    }
    ANRTrace.a(22857);
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as "layout/item_look_0", to its layout id. A null tag
   * returns 0 without touching InnerLayoutIdLookup, so the table is not loaded for it. A tag that
   * is not a key also gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    ANRTrace.e(22858);
    if(tag == null) {
      ANRTrace.a(22858);
      return 0;
    }
    Integer tmpVar = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key; testing for null first keeps the unboxing to int
    // from throwing NullPointerException.
    int intResult = tmpVar == null ? 0 : tmpVar;
    ANRTrace.a(22858);
    return intResult;
  }

  /**
   * Maps "layout/<name>_0" tags to R.layout ids. It is loaded on first use from getLayoutId, so
   * its static block runs only once. The initial capacity of 13 is smaller than the 319 entries, so
   * the map resizes while it is filled, which does not change lookups.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must match exactly, so "layout/item_look_0" finds an id while "layout/item_look_1" or a
     * tag in a different letter case gives null, and getLayoutId then returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(13);

    static {
      ANRTrace.e(1308);
      // The first nineteen keys take their ids from R.layout. Six of them, announce_dialog through
      // layer_manage, are not tags checked by any switch method here. The other thirteen are the
      // tags createGroupSevenBinder checks for local ids 301 to 313.
      sKeys.put("layout/announce_dialog_0", R.layout.announce_dialog);
      sKeys.put("layout/avatar_frame_material_layout_0", R.layout.avatar_frame_material_layout);
      sKeys.put("layout/common_dialog_video_0", R.layout.common_dialog_video);
      sKeys.put("layout/custom_capture_preview_0", R.layout.custom_capture_preview);
      sKeys.put("layout/human_moved_areas_layout_0", R.layout.human_moved_areas_layout);
      sKeys.put("layout/layer_manage_0", R.layout.layer_manage);
      // This is the tag that case 301 in createGroupSevenBinder compares against.
      sKeys.put("layout/nearby_item_0", R.layout.nearby_item);
      sKeys.put("layout/onboarding_text_pannel_layout_0", R.layout.onboarding_text_pannel_layout);
      sKeys.put("layout/puzzle_activity_0", R.layout.puzzle_activity);
      sKeys.put("layout/share_new_fragment_0", R.layout.share_new_fragment);
      sKeys.put("layout/sticker_guider_layout_0", R.layout.sticker_guider_layout);
      sKeys.put("layout/text_edit_page_0", R.layout.text_edit_page);
      sKeys.put("layout/text_page_layout_0", R.layout.text_page_layout);
      sKeys.put("layout/text_tab_layout_0", R.layout.text_tab_layout);
      sKeys.put("layout/video_cover_gesture_0", R.layout.video_cover_gesture);
      sKeys.put("layout/video_cover_video_controll_0", R.layout.video_cover_video_controll);
      sKeys.put("layout/video_cover_video_title_0", R.layout.video_cover_video_title);
      sKeys.put("layout/view_layer_select_0", R.layout.view_layer_select);
      sKeys.put("layout/view_process_share_link_0", R.layout.view_process_share_link);
      // From here on the ids come from ResLAYOUT, one key for each local id from 1 to 300, in the
      // same alphabetical order as layoutIdMap.
      sKeys.put("layout/activity_abtest_setting_0", ResLAYOUT.activity_abtest_setting);
      sKeys.put("layout/activity_ai_editor_0", ResLAYOUT.activity_ai_editor);
      sKeys.put("layout/activity_ai_editor_process_0", ResLAYOUT.activity_ai_editor_process);
      sKeys.put("layout/activity_auto_camera_0", ResLAYOUT.activity_auto_camera);
      sKeys.put("layout/activity_bp_album_0", ResLAYOUT.activity_bp_album);
      sKeys.put("layout/activity_camera_confirm_0", ResLAYOUT.activity_camera_confirm);
      sKeys.put("layout/activity_crash_feed_back_0", ResLAYOUT.activity_crash_feed_back);
      sKeys.put("layout/activity_crop_photo_0", ResLAYOUT.activity_crop_photo);
      sKeys.put("layout/activity_custom_sticker_0", ResLAYOUT.activity_custom_sticker);
      sKeys.put("layout/activity_dialog_test_0", ResLAYOUT.activity_dialog_test);
      sKeys.put("layout/activity_doodle_shop_0", ResLAYOUT.activity_doodle_shop);
      sKeys.put("layout/activity_easy_editor_0", ResLAYOUT.activity_easy_editor);
      sKeys.put("layout/activity_filter_shop_0", ResLAYOUT.activity_filter_shop);
      sKeys.put("layout/activity_filter_shop_network_error_0", ResLAYOUT.activity_filter_shop_network_error);
      sKeys.put("layout/activity_filter_shop_search_prompt_0", ResLAYOUT.activity_filter_shop_search_prompt);
      sKeys.put("layout/activity_formula_shop_0", ResLAYOUT.activity_formula_shop);
      sKeys.put("layout/activity_help_selfie_0", ResLAYOUT.activity_help_selfie);
      sKeys.put("layout/activity_image_quality_0", ResLAYOUT.activity_image_quality);
      sKeys.put("layout/activity_image_studio_0", ResLAYOUT.activity_image_studio);
      sKeys.put("layout/activity_language_0", ResLAYOUT.activity_language);
      sKeys.put("layout/activity_location_search_0", ResLAYOUT.activity_location_search);
      sKeys.put("layout/activity_new_home_0", ResLAYOUT.activity_new_home);
      sKeys.put("layout/activity_new_on_boarding_0", ResLAYOUT.activity_new_on_boarding);
      sKeys.put("layout/activity_pro_0", ResLAYOUT.activity_pro);
      sKeys.put("layout/activity_sticker_shop_0", ResLAYOUT.activity_sticker_shop);
      sKeys.put("layout/adsorbent_layout_0", ResLAYOUT.adsorbent_layout);
      sKeys.put("layout/ai_beauty_container_layout_0", ResLAYOUT.ai_beauty_container_layout);
      sKeys.put("layout/album_list_item_0", ResLAYOUT.album_list_item);
      sKeys.put("layout/app_setting_0", ResLAYOUT.app_setting);
      sKeys.put("layout/app_update_0", ResLAYOUT.app_update);
      sKeys.put("layout/ar_grid_item_0", ResLAYOUT.ar_grid_item);
      sKeys.put("layout/beauty_filter_tips_0", ResLAYOUT.beauty_filter_tips);
      sKeys.put("layout/beauty_help_item_0", ResLAYOUT.beauty_help_item);
      sKeys.put("layout/bubble_tips_formula_0", ResLAYOUT.bubble_tips_formula);
      sKeys.put("layout/card_video_layout_0", ResLAYOUT.card_video_layout);
      sKeys.put("layout/collect_prompt_layout_0", ResLAYOUT.collect_prompt_layout);
      sKeys.put("layout/component_auto_manual_0", ResLAYOUT.component_auto_manual);
      sKeys.put("layout/component_confirm_cancel_0", ResLAYOUT.component_confirm_cancel);
      sKeys.put("layout/component_contrast_0", ResLAYOUT.component_contrast);
      sKeys.put("layout/component_eraser_0", ResLAYOUT.component_eraser);
      sKeys.put("layout/component_free_use_times_0", ResLAYOUT.component_free_use_times);
      sKeys.put("layout/component_paint_eraser_0", ResLAYOUT.component_paint_eraser);
      sKeys.put("layout/component_paint_select_0", ResLAYOUT.component_paint_select);
      sKeys.put("layout/component_play_0", ResLAYOUT.component_play);
      sKeys.put("layout/component_save_btn_0", ResLAYOUT.component_save_btn);
      sKeys.put("layout/component_undo_redo_0", ResLAYOUT.component_undo_redo);
      sKeys.put("layout/cover_ai_beauty_loading_0", ResLAYOUT.cover_ai_beauty_loading);
      sKeys.put("layout/cover_ar_giphy_delete_0", ResLAYOUT.cover_ar_giphy_delete);
      sKeys.put("layout/cover_ar_help_0", ResLAYOUT.cover_ar_help);
      sKeys.put("layout/cover_ar_preview_0", ResLAYOUT.cover_ar_preview);
      sKeys.put("layout/cover_ar_text_edit_0", ResLAYOUT.cover_ar_text_edit);
      sKeys.put("layout/cover_ar_tips_0", ResLAYOUT.cover_ar_tips);
      sKeys.put("layout/cover_bottom_function_0", ResLAYOUT.cover_bottom_function);
      sKeys.put("layout/cover_camera_capture_0", ResLAYOUT.cover_camera_capture);
      sKeys.put("layout/cover_camera_filter_manage_0", ResLAYOUT.cover_camera_filter_manage);
      sKeys.put("layout/cover_camera_layout_0", ResLAYOUT.cover_camera_layout);
      sKeys.put("layout/cover_camera_video_capture_0", ResLAYOUT.cover_camera_video_capture);
      sKeys.put("layout/cover_camera_video_record_top_bar_0", ResLAYOUT.cover_camera_video_record_top_bar);
      sKeys.put("layout/cover_confirm_bottom_function_0", ResLAYOUT.cover_confirm_bottom_function);
      sKeys.put("layout/cover_confirm_tips_0", ResLAYOUT.cover_confirm_tips);
      sKeys.put("layout/cover_create_montage_0", ResLAYOUT.cover_create_montage);
      sKeys.put("layout/cover_fast_capture_0", ResLAYOUT.cover_fast_capture);
      sKeys.put("layout/cover_fill_light_0", ResLAYOUT.cover_fill_light);
      sKeys.put("layout/cover_h5_0", ResLAYOUT.cover_h5);
      sKeys.put("layout/cover_id_card_0", ResLAYOUT.cover_id_card);
      sKeys.put("layout/cover_id_card_confirm_0", ResLAYOUT.cover_id_card_confirm);
      sKeys.put("layout/cover_montage_loading_0", ResLAYOUT.cover_montage_loading);
      sKeys.put("layout/cover_montage_material_top_bar_0", ResLAYOUT.cover_montage_material_top_bar);
      sKeys.put("layout/cover_montage_preview_0", ResLAYOUT.cover_montage_preview);
      sKeys.put("layout/cover_no_support_video_0", ResLAYOUT.cover_no_support_video);
      sKeys.put("layout/cover_pro_0", ResLAYOUT.cover_pro);
      sKeys.put("layout/cover_right_function_0", ResLAYOUT.cover_right_function);
      sKeys.put("layout/cover_selfie_confirm_0", ResLAYOUT.cover_selfie_confirm);
      sKeys.put("layout/cover_test_tips_0", ResLAYOUT.cover_test_tips);
      sKeys.put("layout/cover_time_count_down_0", ResLAYOUT.cover_time_count_down);
      sKeys.put("layout/cover_tips_0", ResLAYOUT.cover_tips);
      sKeys.put("layout/cover_top_bar_0", ResLAYOUT.cover_top_bar);
      sKeys.put("layout/dialog_abtest_choose_test_0", ResLAYOUT.dialog_abtest_choose_test);
      sKeys.put("layout/dialog_abtest_remote_0", ResLAYOUT.dialog_abtest_remote);
      sKeys.put("layout/dialog_ai_beauty_guide_0", ResLAYOUT.dialog_ai_beauty_guide);
      sKeys.put("layout/dialog_ai_guide_0", ResLAYOUT.dialog_ai_guide);
      sKeys.put("layout/dialog_ar_guide_0", ResLAYOUT.dialog_ar_guide);
      sKeys.put("layout/dialog_ar_share_0", ResLAYOUT.dialog_ar_share);
      sKeys.put("layout/dialog_common_subscribe_0", ResLAYOUT.dialog_common_subscribe);
      sKeys.put("layout/dialog_common_viewpager_0", ResLAYOUT.dialog_common_viewpager);
      sKeys.put("layout/dialog_content_0", ResLAYOUT.dialog_content);
      sKeys.put("layout/dialog_enter_pre_env_code_0", ResLAYOUT.dialog_enter_pre_env_code);
      sKeys.put("layout/dialog_filter_shop_0", ResLAYOUT.dialog_filter_shop);
      sKeys.put("layout/dialog_home_banner_ad_feedback_0", ResLAYOUT.dialog_home_banner_ad_feedback);
      sKeys.put("layout/dialog_look_guide_0", ResLAYOUT.dialog_look_guide);
      sKeys.put("layout/dialog_montage_multiple_face_0", ResLAYOUT.dialog_montage_multiple_face);
      sKeys.put("layout/dialog_new_feature_test_0", ResLAYOUT.dialog_new_feature_test);
      sKeys.put("layout/dialog_picture_tips_0", ResLAYOUT.dialog_picture_tips);
      sKeys.put("layout/dialog_progress_0", ResLAYOUT.dialog_progress);
      sKeys.put("layout/dialog_purchase_prompt_style3_0", ResLAYOUT.dialog_purchase_prompt_style3);
      sKeys.put("layout/dialog_share_content_0", ResLAYOUT.dialog_share_content);
      sKeys.put("layout/dialog_shortcut_0", ResLAYOUT.dialog_shortcut);
      sKeys.put("layout/dialog_shortcut_error_0", ResLAYOUT.dialog_shortcut_error);
      sKeys.put("layout/dialog_user_protocol_layout_0", ResLAYOUT.dialog_user_protocol_layout);
      sKeys.put("layout/doodle_empty_layout_0", ResLAYOUT.doodle_empty_layout);
      sKeys.put("layout/feature_dialog_scrore_0", ResLAYOUT.feature_dialog_scrore);
      sKeys.put("layout/formula_version_tips_0", ResLAYOUT.formula_version_tips);
      sKeys.put("layout/fragment_ar_0", ResLAYOUT.fragment_ar);
      sKeys.put("layout/fragment_ar_giphy_material_0", ResLAYOUT.fragment_ar_giphy_material);
      sKeys.put("layout/fragment_ar_search_0", ResLAYOUT.fragment_ar_search);
      sKeys.put("layout/fragment_ar_text_edit_0", ResLAYOUT.fragment_ar_text_edit);
      sKeys.put("layout/fragment_background_texture_0", ResLAYOUT.fragment_background_texture);
      sKeys.put("layout/fragment_beauty_suspend_0", ResLAYOUT.fragment_beauty_suspend);
      sKeys.put("layout/fragment_big_photo_0", ResLAYOUT.fragment_big_photo);
      sKeys.put("layout/fragment_camera_filter_0", ResLAYOUT.fragment_camera_filter);
      sKeys.put("layout/fragment_confirm_ai_beauty_0", ResLAYOUT.fragment_confirm_ai_beauty);
      sKeys.put("layout/fragment_doodle_0", ResLAYOUT.fragment_doodle);
      sKeys.put("layout/fragment_doodle_manager_0", ResLAYOUT.fragment_doodle_manager);
      sKeys.put("layout/fragment_doodle_pager_0", ResLAYOUT.fragment_doodle_pager);
      sKeys.put("layout/fragment_ee_crop_rotate_0", ResLAYOUT.fragment_ee_crop_rotate);
      sKeys.put("layout/fragment_effect_0", ResLAYOUT.fragment_effect);
      sKeys.put("layout/fragment_eraser_0", ResLAYOUT.fragment_eraser);
      sKeys.put("layout/fragment_filter_child_store_0", ResLAYOUT.fragment_filter_child_store);
      sKeys.put("layout/fragment_filter_manager_0", ResLAYOUT.fragment_filter_manager);
      sKeys.put("layout/fragment_filter_search_0", ResLAYOUT.fragment_filter_search);
      sKeys.put("layout/fragment_filter_sub_tab_0", ResLAYOUT.fragment_filter_sub_tab);
      sKeys.put("layout/fragment_filter_suspend_0", ResLAYOUT.fragment_filter_suspend);
      sKeys.put("layout/fragment_flip_0", ResLAYOUT.fragment_flip);
      sKeys.put("layout/fragment_formula_sub_tab_0", ResLAYOUT.fragment_formula_sub_tab);
      sKeys.put("layout/fragment_help_selfie_confirm_0", ResLAYOUT.fragment_help_selfie_confirm);
      sKeys.put("layout/fragment_image_segment_0", ResLAYOUT.fragment_image_segment);
      sKeys.put("layout/fragment_image_style_0", ResLAYOUT.fragment_image_style);
      sKeys.put("layout/fragment_image_style_sub_0", ResLAYOUT.fragment_image_style_sub);
      sKeys.put("layout/fragment_look_0", ResLAYOUT.fragment_look);
      sKeys.put("layout/fragment_look_suspend_0", ResLAYOUT.fragment_look_suspend);
      sKeys.put("layout/fragment_makeup_style_0", ResLAYOUT.fragment_makeup_style);
      sKeys.put("layout/fragment_makeup_suspend_0", ResLAYOUT.fragment_makeup_suspend);
      sKeys.put("layout/fragment_mask_0", ResLAYOUT.fragment_mask);
      sKeys.put("layout/fragment_mix_layer_0", ResLAYOUT.fragment_mix_layer);
      sKeys.put("layout/fragment_montage_adjust_0", ResLAYOUT.fragment_montage_adjust);
      sKeys.put("layout/fragment_montage_material_0", ResLAYOUT.fragment_montage_material);
      sKeys.put("layout/fragment_mosaic_0", ResLAYOUT.fragment_mosaic);
      sKeys.put("layout/fragment_movie_flare_0", ResLAYOUT.fragment_movie_flare);
      sKeys.put("layout/fragment_mtmvcore_0", ResLAYOUT.fragment_mtmvcore);
      sKeys.put("layout/fragment_new_makeup_0", ResLAYOUT.fragment_new_makeup);
      sKeys.put("layout/fragment_new_skin_color_0", ResLAYOUT.fragment_new_skin_color);
      sKeys.put("layout/fragment_new_studio_relight_0", ResLAYOUT.fragment_new_studio_relight);
      sKeys.put("layout/fragment_relight_atmosphere_0", ResLAYOUT.fragment_relight_atmosphere);
      sKeys.put("layout/fragment_relight_auto_0", ResLAYOUT.fragment_relight_auto);
      sKeys.put("layout/fragment_relight_background_0", ResLAYOUT.fragment_relight_background);
      sKeys.put("layout/fragment_relight_face_0", ResLAYOUT.fragment_relight_face);
      sKeys.put("layout/fragment_relight_manual_0", ResLAYOUT.fragment_relight_manual);
      sKeys.put("layout/fragment_shop_filter_detail_0", ResLAYOUT.fragment_shop_filter_detail);
      sKeys.put("layout/fragment_shop_sticker_detail_0", ResLAYOUT.fragment_shop_sticker_detail);
      sKeys.put("layout/fragment_sticker_0", ResLAYOUT.fragment_sticker);
      sKeys.put("layout/fragment_sticker_manager_0", ResLAYOUT.fragment_sticker_manager);
      sKeys.put("layout/fragment_sticker_pager_0", ResLAYOUT.fragment_sticker_pager);
      sKeys.put("layout/fragment_stitch_0", ResLAYOUT.fragment_stitch);
      sKeys.put("layout/fragment_studio_acne_0", ResLAYOUT.fragment_studio_acne);
      sKeys.put("layout/fragment_studio_adjust_0", ResLAYOUT.fragment_studio_adjust);
      sKeys.put("layout/fragment_studio_ar_0", ResLAYOUT.fragment_studio_ar);
      sKeys.put("layout/fragment_studio_auto_0", ResLAYOUT.fragment_studio_auto);
      sKeys.put("layout/fragment_studio_auto_manual_0", ResLAYOUT.fragment_studio_auto_manual);
      sKeys.put("layout/fragment_studio_background_0", ResLAYOUT.fragment_studio_background);
      sKeys.put("layout/fragment_studio_background_adjust_0", ResLAYOUT.fragment_studio_background_adjust);
      sKeys.put("layout/fragment_studio_body_shape_0", ResLAYOUT.fragment_studio_body_shape);
      sKeys.put("layout/fragment_studio_crop_rotate_0", ResLAYOUT.fragment_studio_crop_rotate);
      sKeys.put("layout/fragment_studio_defocus_0", ResLAYOUT.fragment_studio_defocus);
      sKeys.put("layout/fragment_studio_dispersion_0", ResLAYOUT.fragment_studio_dispersion);
      sKeys.put("layout/fragment_studio_makeup_0", ResLAYOUT.fragment_studio_makeup);
      sKeys.put("layout/fragment_studio_makeup_child_0", ResLAYOUT.fragment_studio_makeup_child);
      sKeys.put("layout/fragment_studio_manual_0", ResLAYOUT.fragment_studio_manual);
      sKeys.put("layout/fragment_studio_relight_0", ResLAYOUT.fragment_studio_relight);
      sKeys.put("layout/fragment_studio_remold_0", ResLAYOUT.fragment_studio_remold);
      sKeys.put("layout/fragment_studio_teeth_correct_0", ResLAYOUT.fragment_studio_teeth_correct);
      sKeys.put("layout/fragment_studio_text_0", ResLAYOUT.fragment_studio_text);
      sKeys.put("layout/fragment_style_0", ResLAYOUT.fragment_style);
      sKeys.put("layout/fragment_sub_tab_edit_0", ResLAYOUT.fragment_sub_tab_edit);
      sKeys.put("layout/fragment_suspend_beauty_acne_0", ResLAYOUT.fragment_suspend_beauty_acne);
      sKeys.put("layout/fragment_water_mark_0", ResLAYOUT.fragment_water_mark);
      sKeys.put("layout/help_selfie_give_others_0", ResLAYOUT.help_selfie_give_others);
      sKeys.put("layout/help_selfie_guide_0", ResLAYOUT.help_selfie_guide);
      sKeys.put("layout/ipar_fragment_0", ResLAYOUT.ipar_fragment);
      sKeys.put("layout/item_abtest_group_0", ResLAYOUT.item_abtest_group);
      sKeys.put("layout/item_adjust_layer_0", ResLAYOUT.item_adjust_layer);
      sKeys.put("layout/item_ar_child_0", ResLAYOUT.item_ar_child);
      sKeys.put("layout/item_ar_function_0", ResLAYOUT.item_ar_function);
      sKeys.put("layout/item_ar_giphy_material_0", ResLAYOUT.item_ar_giphy_material);
      sKeys.put("layout/item_ar_group_0", ResLAYOUT.item_ar_group);
      sKeys.put("layout/item_ar_hot_word_0", ResLAYOUT.item_ar_hot_word);
      sKeys.put("layout/item_ar_search_giphy_title_0", ResLAYOUT.item_ar_search_giphy_title);
      sKeys.put("layout/item_ar_top_bar_0", ResLAYOUT.item_ar_top_bar);
      sKeys.put("layout/item_auto_relight_0", ResLAYOUT.item_auto_relight);
      sKeys.put("layout/item_background_color_0", ResLAYOUT.item_background_color);
      sKeys.put("layout/item_background_gradient_0", ResLAYOUT.item_background_gradient);
      sKeys.put("layout/item_background_none_0", ResLAYOUT.item_background_none);
      sKeys.put("layout/item_background_tag_0", ResLAYOUT.item_background_tag);
      sKeys.put("layout/item_background_texture_0", ResLAYOUT.item_background_texture);
      sKeys.put("layout/item_big_photo_0", ResLAYOUT.item_big_photo);
      sKeys.put("layout/item_camera_beauty_rv_0", ResLAYOUT.item_camera_beauty_rv);
      sKeys.put("layout/item_camera_effect_0", ResLAYOUT.item_camera_effect);
      sKeys.put("layout/item_camera_filter_manage_0", ResLAYOUT.item_camera_filter_manage);
      sKeys.put("layout/item_camera_filter_normal_0", ResLAYOUT.item_camera_filter_normal);
      sKeys.put("layout/item_defocus_0", ResLAYOUT.item_defocus);
      sKeys.put("layout/item_doodle_color_0", ResLAYOUT.item_doodle_color);
      sKeys.put("layout/item_doodle_layout_0", ResLAYOUT.item_doodle_layout);
      sKeys.put("layout/item_doodle_manager_0", ResLAYOUT.item_doodle_manager);
      sKeys.put("layout/item_doodle_manager_title_0", ResLAYOUT.item_doodle_manager_title);
      sKeys.put("layout/item_easy_function_0", ResLAYOUT.item_easy_function);
      sKeys.put("layout/item_edit_function_0", ResLAYOUT.item_edit_function);
      sKeys.put("layout/item_ee_crop_0", ResLAYOUT.item_ee_crop);
      sKeys.put("layout/item_ee_filter_0", ResLAYOUT.item_ee_filter);
      sKeys.put("layout/item_filter_manager_0", ResLAYOUT.item_filter_manager);
      sKeys.put("layout/item_filter_manager_title_0", ResLAYOUT.item_filter_manager_title);
      sKeys.put("layout/item_filter_shop_tag_0", ResLAYOUT.item_filter_shop_tag);
      sKeys.put("layout/item_font_page_0", ResLAYOUT.item_font_page);
      sKeys.put("layout/item_home_ad_banner_module_0", ResLAYOUT.item_home_ad_banner_module);
      sKeys.put("layout/item_home_ar2_module_0", ResLAYOUT.item_home_ar2_module);
      sKeys.put("layout/item_home_ar_material_0", ResLAYOUT.item_home_ar_material);
      sKeys.put("layout/item_home_ar_material2_0", ResLAYOUT.item_home_ar_material2);
      sKeys.put("layout/item_home_article_0", ResLAYOUT.item_home_article);
      sKeys.put("layout/item_home_article_module_0", ResLAYOUT.item_home_article_module);
      sKeys.put("layout/item_home_banner_module_0", ResLAYOUT.item_home_banner_module);
      sKeys.put("layout/item_home_filter2_module_0", ResLAYOUT.item_home_filter2_module);
      sKeys.put("layout/item_home_filter_material_0", ResLAYOUT.item_home_filter_material);
      sKeys.put("layout/item_home_filter_material2_0", ResLAYOUT.item_home_filter_material2);
      sKeys.put("layout/item_home_material_module_0", ResLAYOUT.item_home_material_module);
      sKeys.put("layout/item_home_pager_module_0", ResLAYOUT.item_home_pager_module);
      sKeys.put("layout/item_home_small_banner_0", ResLAYOUT.item_home_small_banner);
      sKeys.put("layout/item_home_subscribe_moudle_0", ResLAYOUT.item_home_subscribe_moudle);
      sKeys.put("layout/item_language_0", ResLAYOUT.item_language);
      sKeys.put("layout/item_layer_manage_container_0", ResLAYOUT.item_layer_manage_container);
      sKeys.put("layout/item_layer_manage_group_container_0", ResLAYOUT.item_layer_manage_group_container);
      sKeys.put("layout/item_layer_manage_list_0", ResLAYOUT.item_layer_manage_list);
      sKeys.put("layout/item_line_style_0", ResLAYOUT.item_line_style);
      sKeys.put("layout/item_look_0", ResLAYOUT.item_look);
      sKeys.put("layout/item_look_guide_0", ResLAYOUT.item_look_guide);
      sKeys.put("layout/item_makeup_entity_0", ResLAYOUT.item_makeup_entity);
      sKeys.put("layout/item_makeup_style_0", ResLAYOUT.item_makeup_style);
      sKeys.put("layout/item_mixmode_tag_0", ResLAYOUT.item_mixmode_tag);
      sKeys.put("layout/item_montage_adjust_page_0", ResLAYOUT.item_montage_adjust_page);
      sKeys.put("layout/item_movie_flare_0", ResLAYOUT.item_movie_flare);
      sKeys.put("layout/item_my_page_album_0", ResLAYOUT.item_my_page_album);
      sKeys.put("layout/item_new_makeup_group_0", ResLAYOUT.item_new_makeup_group);
      sKeys.put("layout/item_new_makeup_item_0", ResLAYOUT.item_new_makeup_item);
      sKeys.put("layout/item_new_makeup_none_0", ResLAYOUT.item_new_makeup_none);
      sKeys.put("layout/item_new_makeup_title_0", ResLAYOUT.item_new_makeup_title);
      sKeys.put("layout/item_new_skin_color_0", ResLAYOUT.item_new_skin_color);
      sKeys.put("layout/item_none_skin_color_0", ResLAYOUT.item_none_skin_color);
      sKeys.put("layout/item_pager_banner_0", ResLAYOUT.item_pager_banner);
      sKeys.put("layout/item_photo_count_0", ResLAYOUT.item_photo_count);
      sKeys.put("layout/item_photo_date_0", ResLAYOUT.item_photo_date);
      sKeys.put("layout/item_preview_photo_0", ResLAYOUT.item_preview_photo);
      sKeys.put("layout/item_pro_banner_0", ResLAYOUT.item_pro_banner);
      sKeys.put("layout/item_reset_look_0", ResLAYOUT.item_reset_look);
      sKeys.put("layout/item_select_layer_0", ResLAYOUT.item_select_layer);
      sKeys.put("layout/item_share_option_0", ResLAYOUT.item_share_option);
      sKeys.put("layout/item_shop_detail_0", ResLAYOUT.item_shop_detail);
      sKeys.put("layout/item_shop_detail_footer_0", ResLAYOUT.item_shop_detail_footer);
      sKeys.put("layout/item_shop_detail_header_0", ResLAYOUT.item_shop_detail_header);
      sKeys.put("layout/item_shop_doodle_0", ResLAYOUT.item_shop_doodle);
      sKeys.put("layout/item_shop_filter_group_0", ResLAYOUT.item_shop_filter_group);
      sKeys.put("layout/item_shop_formula_0", ResLAYOUT.item_shop_formula);
      sKeys.put("layout/item_shop_sticker_detail_0", ResLAYOUT.item_shop_sticker_detail);
      sKeys.put("layout/item_shop_sticker_group_0", ResLAYOUT.item_shop_sticker_group);
      sKeys.put("layout/item_skin_color_0", ResLAYOUT.item_skin_color);
      sKeys.put("layout/item_sticker_author_layout_0", ResLAYOUT.item_sticker_author_layout);
      sKeys.put("layout/item_sticker_custom_layout_0", ResLAYOUT.item_sticker_custom_layout);
      sKeys.put("layout/item_sticker_detail_footer_0", ResLAYOUT.item_sticker_detail_footer);
      sKeys.put("layout/item_sticker_layout_0", ResLAYOUT.item_sticker_layout);
      sKeys.put("layout/item_sticker_manager_0", ResLAYOUT.item_sticker_manager);
      sKeys.put("layout/item_sticker_shop_detail_header_0", ResLAYOUT.item_sticker_shop_detail_header);
      sKeys.put("layout/item_studio_background_crop_select_0", ResLAYOUT.item_studio_background_crop_select);
      sKeys.put("layout/item_studio_crop_select_0", ResLAYOUT.item_studio_crop_select);
      sKeys.put("layout/item_studio_recipe_0", ResLAYOUT.item_studio_recipe);
      sKeys.put("layout/item_studio_remold_tab_0", ResLAYOUT.item_studio_remold_tab);
      sKeys.put("layout/item_studio_sub_effect_0", ResLAYOUT.item_studio_sub_effect);
      sKeys.put("layout/item_studio_sub_function_0", ResLAYOUT.item_studio_sub_function);
      sKeys.put("layout/item_studio_tab_0", ResLAYOUT.item_studio_tab);
      sKeys.put("layout/item_style_page_0", ResLAYOUT.item_style_page);
      sKeys.put("layout/item_style_seekbar_0", ResLAYOUT.item_style_seekbar);
      sKeys.put("layout/item_sub_tab_0", ResLAYOUT.item_sub_tab);
      sKeys.put("layout/item_text_color_picker_0", ResLAYOUT.item_text_color_picker);
      sKeys.put("layout/item_text_font_layout_0", ResLAYOUT.item_text_font_layout);
      sKeys.put("layout/item_text_prompt_layout_0", ResLAYOUT.item_text_prompt_layout);
      sKeys.put("layout/item_text_tab_0", ResLAYOUT.item_text_tab);
      sKeys.put("layout/item_text_template_layout_0", ResLAYOUT.item_text_template_layout);
      sKeys.put("layout/item_water_mark_0", ResLAYOUT.item_water_mark);
      sKeys.put("layout/layout_ai_loading_0", ResLAYOUT.layout_ai_loading);
      sKeys.put("layout/layout_ar_core_paint_0", ResLAYOUT.layout_ar_core_paint);
      sKeys.put("layout/layout_ar_core_tips_0", ResLAYOUT.layout_ar_core_tips);
      sKeys.put("layout/layout_ar_montage_create_0", ResLAYOUT.layout_ar_montage_create);
      sKeys.put("layout/layout_ar_seek_new_0", ResLAYOUT.layout_ar_seek_new);
      sKeys.put("layout/layout_camera_time_text_0", ResLAYOUT.layout_camera_time_text);
      sKeys.put("layout/layout_color_pick_0", ResLAYOUT.layout_color_pick);
      sKeys.put("layout/layout_color_pick_horizontal_0", ResLAYOUT.layout_color_pick_horizontal);
      sKeys.put("layout/layout_group_bubble_tip_0", ResLAYOUT.layout_group_bubble_tip);
      sKeys.put("layout/layout_manager_prompt_0", ResLAYOUT.layout_manager_prompt);
      sKeys.put("layout/layout_mini_grid_0", ResLAYOUT.layout_mini_grid);
      sKeys.put("layout/layout_mini_linear_0", ResLAYOUT.layout_mini_linear);
      sKeys.put("layout/layout_pro_0", ResLAYOUT.layout_pro);
      sKeys.put("layout/layout_setting_0", ResLAYOUT.layout_setting);
      sKeys.put("layout/layout_sub_state_0", ResLAYOUT.layout_sub_state);
      sKeys.put("layout/layout_video_0", ResLAYOUT.layout_video);
      sKeys.put("layout/mini_app_activity_0", ResLAYOUT.mini_app_activity);
      ANRTrace.a(1308);
    }
  }

  /**
   * Sixteen variable names for ids 0 to 15, matching the initial capacity. The class loads on the
   * first call of convertBrIdToString, and its static block runs once.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(16);

    static {
      ANRTrace.e(1307);
      // Id 0 holds "_all". The names are in alphabetical order, with ids counting up from 0, so a
      // new name inserted in that order shifts every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "button");
      sKeys.put(3, "data");
      sKeys.put(4, "filter");
      sKeys.put(5, "fragment");
      sKeys.put(6, "group");
      sKeys.put(7, "internalMeepo");
      sKeys.put(8, "isEurope");
      sKeys.put(9, "isEuropeByUser");
      sKeys.put(10, "noSim");
      sKeys.put(11, "overseasMeepo");
      sKeys.put(12, "showLoading");
      sKeys.put(13, "title");
      sKeys.put(14, "video");
      sKeys.put(15, "viewHolder");
      ANRTrace.a(1307);
    }
  }
}
