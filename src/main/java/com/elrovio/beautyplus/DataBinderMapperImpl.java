package com.elrovio.beautyplus;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps layouts to data-binding classes through the fixed set of int codes below, one code per
 * layout. The codes are private, so they only mean something inside this class. Each one must stay
 * unique, because two layouts sharing a code could not be told apart once a layout id has been
 * turned into its code.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1 on purpose and never use 0. SparseIntArray.get returns 0 when a key is
   * missing, so 0 is kept to mean "this layout id has no entry" and must never be given to a real
   * layout.
   */
  private static final int LAYOUT_ADSORBENTLAYOUT = 1;

  /**
   * The codes run without gaps from 1 up, in the order they are listed here rather than
   * alphabetically. A name's position in the list therefore says nothing about what its layout is.
   */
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

  /**
   * Each constant is a compile-time int constant, so it can be used directly as a case label in a
   * switch. Changing a value only requires every place that stores or compares that code to agree
   * on the new number.
   */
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

  /**
   * This is the highest code, 313, and it equals the number of constants because the run from 1 is
   * unbroken. A new layout should take 314, so that no existing code is reused and 0 stays free to
   * mean "not found".
   */
  private static final int LAYOUT_PUSHSUBSCRIBEBOTTOM = 313;

  // Maps layout resource ids to the LAYOUT_ constants above
  private static final SparseIntArray LAYOUT_ID_LOOKUP;

}
