/*
 * Holds the strings that beautyplus deep links are built from. These are the scheme, page codes
 * prefixed p_, tab codes t_, module codes m_, query parameter names and values, and feature codes
 * prefixed f_. RouterDispatcher compares link schemes against SCHEME. PhotoRouter reads PHOTO_TYPE
 * and PHOTO_URL and compares the type against PHOTO_USER. RouterEntityKt reads parameters by the
 * same literal text as CATEGORY, CONTENT, STYLE, TYPE_KEY and MAKEUP, so renaming a value here
 * does not change those readers. All members are static; the static block creates the single
 * INSTANCE.
 */
package com.elrovio.beautyplus.router;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

/**
 * 路由中使用到的常量
 */
public final class RouterConstants {
    /**
     * RouterDispatcher accepts a link only if its scheme is empty or starts with this text,
     * case-sensitively. So "beautyplus" and "beautyplusx" pass, but "BeautyPlus" is rejected.
     */
    @NonNull
    public static final String SCHEME = "beautyplus";

    /**
     * The page codes all share the p_ prefix, which keeps them distinct from the t_, m_ and f_
     * codes further down. The trailing comments name the screen each one stands for.
     */
    @NonNull
    public static final String PAGE_IP_STORE = "p_ip_store";     //IP商店
    @NonNull
    public static final String PAGE_SUBSCRIPTION = "p_subscription"; //订阅引导页
    @NonNull
    public static final String PAGE_HAND_OVER = "p_hand_over";    //穿越专题
    @NonNull
    public static final String PAGE_GROUP_SELFIE = "p_group_selfie"; //多人自拍
    @NonNull
    public static final String PAGE_COLLAGE = "p_collage";       //拼图
    @NonNull
    public static final String PAGE_SUB_STYLE = "p_sub_style";    //功能子风格页
    @NonNull
    public static final String PAGE_HOMEPAGE = "p_homepage";     //首页
    @NonNull
    public static final String PAGE_WEBVIEW = "p_webview";      //webview页
    @NonNull
    public static final String PAGE_EXTERNAL_LINK = "p_external_link";    //外链
    @NonNull
    public static final String PAGE_AI_EDITOR = "p_ai_editor";       //AI Editor
    @NonNull
    public static final String PAGE_SETTINGS = "p_settings";       //设置
    @NonNull
    public static final String PAGE_ABOUT = "p_about";          //关于
    @NonNull
    public static final String PAGE_FEEDBACK = "p_feedback";       //意见反馈
    @NonNull
    public static final String PAGE_EDIT = "p_edit"; //编辑页
    @NonNull
    public static final String PAGE_EASY_EDITOR = "p_easy_editor"; //简易编辑页
    @NonNull
    public static final String PAGE_ID_PHOTO = "p_id_photo";        //证件照
    @NonNull
    public static final String PAGE_MINI_APP = "p_mini_app";      //小程序
    /**
     * Unlike the page codes above it, this one carries no trailing description.
     */
    @NonNull
    public static final String PAGE_CAMERA = "p_camera";

    /**
     * Tab codes use the t_ prefix. Their trailing comments name the tab in Chinese.
     */
    @NonNull
    public static final String TAB_EDIT = "t_edit"; // 编辑
    @NonNull
    public static final String TAB_RETOUCH = "t_retouch"; // 修饰
    @NonNull
    public static final String TAB_FILTER = "t_filter"; // 滤镜
    @NonNull
    public static final String TAB_TEMPLATE = "t_template"; // 模板
    @NonNull
    public static final String TAB_CREATIVE = "t_creative"; // 创意

    /**
     * Module codes use the m_ prefix and sit beside the page and tab codes.
     */
    @NonNull
    public static final String MODULE_SELFIE = "m_selfie";     //自拍
    @NonNull
    public static final String MODULE_VIDEO = "m_video";      //视频入口
    @NonNull
    public static final String MODULE_MOVIE = "m_movie";      //电影

    /**
     * This is the same "type" literal that RouterEntityKt.type reads, so both reach one parameter.
     */
    @NonNull
    public static final String TYPE_KEY = "type";

    /**
     * Plain lowercase values with no prefix, unlike the p_, t_, m_ and f_ codes.
     */
    @NonNull
    public static final String AR = "ar";
    @NonNull
    public static final String FACIAL = "facial";
    @NonNull
    public static final String MAKEUP = "makeup";
    @NonNull
    public static final String FILTER = "filter";
    @NonNull
    public static final String COMPARE = "compare";
    @NonNull
    public static final String NORMAL = "normal";
    @NonNull
    public static final String GIPHY = "giphy";
    @NonNull
    public static final String ALBUM_INSTANT = "album_instant"; // 大图预览模块
    /**
     * This value is camelCase, unlike the snake_case values around it. The string comparisons in
     * this package (Intrinsics.areEqual, matchPattern) are case-sensitive, so the capital S must
     * appear exactly in any link matched that way.
     */
    @NonNull
    public static final String AR_SEARCH = "arSearch";

    /**
     * STYLE, CATEGORY and CONTENT hold the same literals that RouterEntityKt's style, category and
     * content helpers pass to getParameter.
     */
    @NonNull
    public static final String LOOK = "look";
    @NonNull
    public static final String STYLE = "style"; // 风格
    @NonNull
    public static final String FONT = "font"; // 字体
    @NonNull
    public static final String CATEGORY = "category"; // 分类
    @NonNull
    public static final String CONTENT = "content"; // 素材

    /**
     * Parameter names for strength, size and colour. The trailing comments say what each value
     * sets.
     */
    @NonNull
    public static final String STRENGTH = "strength"; // 风格强度
    @NonNull
    public static final String SIZE = "size"; // 素材大小
    @NonNull
    public static final String COLOR = "color";//颜色
    @NonNull
    public static final String CAMPAIGN_ID = "campaign_id";
    /**
     * PhotoRouter reads this parameter to choose its branch. A missing value sends the user to the
     * album picker.
     */
    @NonNull
    public static final String PHOTO_TYPE = "photo_type"; //进入方式
    /**
     * PhotoRouter does not test for this value. A photo_type of photo_local therefore falls into
     * its last branch and opens the built-in sample image.
     */
    @NonNull
    public static final String PHOTO_LOCAL = "photo_local";  //用户相册
    /**
     * PhotoRouter uses this text twice: as the name of the image-url parameter and as a photo_type
     * value. It compares the type ignoring case, so "PHOTO_URL" selects the same branch.
     */
    @NonNull
    public static final String PHOTO_URL = "photo_url";     //指定图片URL
    /**
     * PhotoRouter compares this value exactly. "Photo_User" would not select the album branch.
     */
    @NonNull
    public static final String PHOTO_USER = "photo_user"; // 用户选图
    /**
     * This holds the same string as PHOTO_URL, so reading either constant reaches one parameter.
     */
    @NonNull
    public static final String PHOTO_URL_PARAM = "photo_url";


    /**
     * Feature codes all use the f_ prefix. Many come in families that share a stem and end in
     * _auto, _manual or _select, such as relight, reshape and firm.
     */
    @NonNull
    public static final String FEATURE_BEAUTIFY_AUTO = "f_beautify_auto";     //美颜-自动
    @NonNull
    public static final String FEATURE_SKIN_TONE_AUTO = "f_skin_tone_auto";   //肤色-自动
    @NonNull
    public static final String FEATURE_MAKEUP = "f_makeup";                  //美妆
    @NonNull
    public static final String FEATURE_EYE_WHITEN_AUTO = "f_eye_whiten_auto";      //眼睛美白-自动
    @NonNull
    public static final String FEATURE_DARK_CIRCLES_AUTO = "f_dark_circles_auto";    //去黑眼圈-自动
    @NonNull
    public static final String FEATURE_TEETH_WHITEN_AUTO = "f_teeth_whiten_auto";    //牙齿美白-自动
    @NonNull
    public static final String FEATURE_TEETH_CORRECTION = "f_teeth_correction";    //牙齿矫正
    /**
     * Because matchPattern searches with containsMatchIn, a rule value like f_relight* matches
     * every f_relight... code here, including face, ambient and background. It does not match this
     * one code alone.
     */
    @NonNull
    public static final String FEATURE_RELIGHT = "f_relight";               //智能布光
    @NonNull
    public static final String FEATURE_RELIGHT_AUTO = "f_relight_auto";          //智能布光-自动
    @NonNull
    public static final String FEATURE_RELIGHT_MANUAL = "f_relight_manual";        //智能布光-手动
    @NonNull
    public static final String FEATURE_BRIGHTNESS = "f_brightness";            //亮度
    @NonNull
    public static final String FEATURE_FILL_LIGHT = "f_fill_light";             //补光
    @NonNull
    public static final String FEATURE_CONTRAST = "f_contrast";               //对比度
    @NonNull
    public static final String FEATURE_SATURATION = "f_saturation";             //饱和度
    @NonNull
    public static final String FEATURE_RELIGHT_FACE = "f_relight_face";           //智能布光-人脸布光
    @NonNull
    public static final String FEATURE_RELIGHT_AMBIENT = "f_relight_ambient";       //智能布光-环境光
    @NonNull
    public static final String FEATURE_RELIGHT_BACKGROUND = "f_relight_background";   //智能布光-背景布光
    /**
     * f_reshape_manual and f_reshape_auto share the f_reshape_ stem with the body codes further
     * down (leg, waist, arm and others). A * pattern on that stem matches both face and body
     * codes.
     */
    @NonNull
    public static final String FEATURE_RESHAPE_MANUAL = "f_reshape_manual";        //美形-手动
    @NonNull
    public static final String FEATURE_FACIAL_RESHAPE = "f_facial_reshape";                  // 面部重塑
    @NonNull
    public static final String FEATURE_FACE_SLIM = "f_face_slim";             // 瘦脸
    @NonNull
    public static final String FEATURE_FACIAL_CONTOURING = "f_facial_contouring";            // 脸型修饰
    @NonNull
    public static final String FEATURE_HEAD_SIZE = "f_head_size";           // 头部尺寸
    @NonNull
    public static final String FEATURE_FACE_WIDTH = "f_face_width";            // 脸宽
    @NonNull
    public static final String FEATURE_LOWER_FACE_SIZE = "f_lower_face_size";            //下脸部大小
    @NonNull
    public static final String FEATURE_CHEEKBONE_SIZE = "f_cheekbone_size";              //颧骨大小
    @NonNull
    public static final String FEATURE_CHIN_SIZE = "f_chin_size";              //下巴大小
    @NonNull
    public static final String FEATURE_HAIRLINE_HEIGHT = "f_hairline_height";            // 发际线高低
    @NonNull
    public static final String FEATURE_EYES_RESIZE_AUTO = "f_eyes_resize_auto";           //眼睛重塑-自动
    @NonNull
    public static final String FEATURE_EYES_SIZE = "f_eyes_size";               //眼睛大小
    @NonNull
    public static final String FEATURE_EYES_STRETCH = "f_eyes_stretch";            //眼睛拉伸
    @NonNull
    public static final String FEATURE_EYES_DISTANCE = "f_eyes_distance";            //眼间距离
    @NonNull
    public static final String FEATURE_EYES_ANGLE = "f_eyes_angle";               //眼睛角度
    /**
     * The constant names say EYEBROWS, but the values spell eye_brows. A link must carry the value
     * text, such as f_eye_brows_height.
     */
    @NonNull
    public static final String FEATURE_EYEBROWS_HEIGHT = "f_eye_brows_height";          //眉毛高度
    @NonNull
    public static final String FEATURE_EYEBROWS_THICKNESS = "f_eye_brows_thickness";       //眉毛粗细
    @NonNull
    public static final String FEATURE_EYEBROWS_ANGLE = "f_eye_brows_angle";           //眉毛角度
    @NonNull
    public static final String FEATURE_NOSE_SIZE = "f_nose_size";               //鼻子大小
    @NonNull
    public static final String FEATURE_NOSE_LENGTH = "f_nose_length";             //鼻子长度
    @NonNull
    public static final String FEATURE_NOSE_WIDTH = "f_nose_width";              //鼻子宽度
    @NonNull
    public static final String FEATURE_NOSE_BRIDGE_WIDTH = "f_nose_bridge_width";       //鼻梁大小
    @NonNull
    public static final String FEATURE_NOSE_TIP_SIZE = "f_nose_tip_size";            //鼻头大小
    @NonNull
    public static final String FEATURE_NARROW_NOSE = "f_narrow_nose";             //鼻翼收缩
    @NonNull
    public static final String FEATURE_LIPS_SIZE = "f_lips_size";               //嘴唇大小
    @NonNull
    public static final String FEATURE_LIPS_HEIGHT = "f_lips_height";             //嘴唇高度
    /**
     * The value is f_lips_full_lips, not f_lips_full. Links must use this full text.
     */
    @NonNull
    public static final String FEATURE_LIPS_FULL = "f_lips_full_lips";          //丰唇
    @NonNull
    public static final String FEATURE_LIPS_SMILE = "f_lips_smile";             //微笑
    @NonNull
    public static final String FEATURE_FILTER = "f_filter";                  //滤镜
    @NonNull
    public static final String FEATURE_COLLAGE = "f_collage";                 //拼图
    @NonNull
    public static final String FEATURE_ANIME = "f_anime";                   //动漫渲染
    @NonNull
    public static final String FEATURE_BACKGROUND = "f_background";            //背景
    @NonNull
    public static final String FEATURE_TEXT = "f_text";                    //文字
    @NonNull
    public static final String FEATURE_STICKERS = "f_stickers";              //贴纸
    @NonNull
    public static final String FEATURE_LAYER_STYLE = "f_layer_style";            //图层样式
    @NonNull
    public static final String FEATURE_ACNE_AUTO = "f_acne_auto";              //自动去痘
    @NonNull
    public static final String FEATURE_REMOVER_SELECT = "f_remover_select";          //祛斑
    @NonNull
    public static final String FEATURE_PERSON_REMOVE = "f_person_remove";          //消除路人
    @NonNull
    public static final String FEATURE_BOKEH_AUTO = "f_bokeh_auto"; //自动背景虚化
    @NonNull
    public static final String FEATURE_RESHAPE_AUTO = "f_reshape_auto";          //美形-自动
    @NonNull
    public static final String FEATURE_PICSTIRP = "f_picstirp";
    @NonNull
    public static final String FEATURE_CUTOUT = "f_cutout";                 //抠图
    @NonNull
    public static final String FEATURE_PHOTO_REPAIR = "f_photo_repair";
    @NonNull
    public static final String FEATURE_OILINESS_AUTO = "f_oiliness_auto";
    @NonNull
    public static final String FEATURE_STYLE = "f_style";             // 风格
    @NonNull
    public static final String FEATURE_SLIM_AUTO = "f_slim_auto";
    @NonNull
    public static final String FEATURE_SLIM_MANUAL = "f_slim_manual";
    @NonNull
    public static final String FEATURE_MOSAIC_SELECT = "f_mosaic_select";
    @NonNull
    public static final String FEATURE_CROP_CUSTOM = "f_crop_custom";
    /**
     * Body reshape codes. They share the f_reshape_ stem with the manual and auto codes above.
     */
    @NonNull
    public static final String FEATURE_RESHAPE_LEG = "f_reshape_leg";
    @NonNull
    public static final String FEATURE_RESHAPE_WAIST = "f_reshape_waist";
    @NonNull
    public static final String FEATURE_RESHAPE_BREAST = "f_reshape_breast";
    @NonNull
    public static final String FEATURE_RESHAPE_SHOULDER = "f_reshape_shoulder";
    @NonNull
    public static final String FEATURE_RESHAPE_ARM = "f_reshape_arm";
    @NonNull
    public static final String FEATURE_RESHAPE_HEIGHT = "f_reshape_height";

    @NonNull
    public static final String FEATURE_RESHAPE_LENGTH = "f_reshape_length";

    @NonNull
    public static final String FEATURE_RESHAPE_TRUNK = "f_reshape_trunk";
    @NonNull
    public static final String FEATURE_DOODLE_PEN_SELECT = "f_doodle_pen_select";

    /**
     * From here on, codes are listed one per blank-line block. Only some have a Chinese
     * description.
     */
    @NonNull
    public static final String FEATURE_CONCEALER = "f_concealer"; //遮瑕
    @NonNull
    public static final String FEATURE_ENHANCE_AUTO = "f_enhance_auto"; //自动增强
    @NonNull
    public static final String FEATURE_FADE = "f_fade"; //褪色
    @NonNull
    public static final String FEATURE_GRAIN = "f_grain"; //颗粒

    @NonNull
    public static final String FEATURE_FIRM_AUTO = "f_firm_auto"; //自动紧致

    @NonNull
    public static final String FEATURE_FIRM_SELECT = "f_firm_select"; //手动紧致

    @NonNull
    public static final String FEATURE_HD_RETOUCH = "f_hd_retouch"; //高清调整

    @NonNull
    public static final String FEATURE_AR_EFFECTS = "f_ar_effects";

    @NonNull
    public static final String FEATURE_SMOOTH_AUTO = "f_smooth_auto";

    @NonNull
    public static final String FEATURE_HIGHLIGHT = "f_highlight";

    @NonNull
    public static final String FEATURE_SHADOW = "f_shadow";

    @NonNull
    public static final String FEATURE_VIGNETTE = "f_vignette";

    @NonNull
    public static final String FEATURE_TEMPERATURE = "f_temperature";

    @NonNull
    public static final String FEATURE_NIGHT_PHOTO = "f_night_photo";

    @NonNull
    public static final String FEATURE_SHARPEN = "f_sharpen";

    @NonNull
    public static final String FEATURE_COLOR_PLUS = "f_color_plus";

    @NonNull
    public static final String FEATURE_DISPERSE  = "f_disperse";

    @NonNull
    public static final String FEATURE_TRAVEL = "f_travel";

    /**
     * The trailing comments on this code and the next give their Chinese names: remove background
     * and adjust.
     */
    @NonNull
    public static final String FEATURE_REMOVE_BACKGROUND = "f_remove_background";//移除背景

    @NonNull
    public static final String FEATURE_ADJUST = "f_adjust";//调整

    /**
     * This is the only instance of RouterConstants. It is created once, when the class is
     * initialised.
     */
    public static final RouterConstants INSTANCE;

    static {
        ANRTrace.e(36989);
        INSTANCE = new RouterConstants();
        ANRTrace.a(36989);
    }

    /**
     * Because the constructor is private, no code outside this class can create another instance.
     */
    private RouterConstants() {
    }
}
