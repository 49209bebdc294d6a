/*
 * Fixed table of the 22 face reshape items: each constant carries its id, glyph and title
 * resources, statistics name, slider direction and deep-link segment, and callers read them
 * through plain getters. RemoldPartEnum groups these constants into the remold screen's tabs. The
 * ids run from 1 to 22 in declaration order, so each id is the constant's ordinal plus one.
 */
package com.elrovio.studio.effect.remold;

import com.elrovio.beautyplus.router.RouterConstants;
import com.res.provider.ResSTRING;

/**
 * The face reshape (remold) items, in list order part by part. The id keys each face's entities
 * and is the "id" of a remold deep link; each has an icon-font glyph, a title, the name the
 * statistics report, whether its slider runs both ways (-100..100 around a neutral centre) and
 * the deep-link path segment that opens it.
 */
public enum RemoldEnum {
    /**
     * Only this item and Smile pass false for bothWay; the other twenty items pass true.
     */
    SlimFace(1, ResSTRING.if_ee_slim, ResSTRING.ee_face_slim, "瘦脸", false, RouterConstants.FEATURE_FACE_SLIM),
    /**
     * Every item that passes the shared if_remold glyph shows the same icon, so these items differ
     * only by title.
     */
    FaceWidth(2, ResSTRING.if_remold, ResSTRING.remold_face_width, "脸宽", true, RouterConstants.FEATURE_FACE_WIDTH),
    JawReduction(3, ResSTRING.if_remold, ResSTRING.remold_cheekbone, "颧骨", true, RouterConstants.FEATURE_CHEEKBONE_SIZE),
    BottomHalfOfFace(4, ResSTRING.if_remold, ResSTRING.remold_lower_face, "下脸部", true, RouterConstants.FEATURE_LOWER_FACE_SIZE),
    Chin(5, ResSTRING.if_remold, ResSTRING.remold_chin, "下巴", true, RouterConstants.FEATURE_CHIN_SIZE),
    HairLine(6, ResSTRING.if_ee_hair_line, ResSTRING.ee_face_hair_line, "发际线", true, RouterConstants.FEATURE_HAIRLINE_HEIGHT),
    EyeEnlarge(7, ResSTRING.if_ee_eye_enlarge, ResSTRING.ee_face_eye_enlarge, "眼睛大小", true, RouterConstants.FEATURE_EYES_SIZE),
    EyeHeight(8, ResSTRING.if_remold, ResSTRING.remold_eye_height, "眼睛拉伸", true, RouterConstants.FEATURE_EYES_STRETCH),
    EyeWidth(9, ResSTRING.if_remold, ResSTRING.remold_eye_width, "眼间距离", true, RouterConstants.FEATURE_EYES_DISTANCE),
    EyeAngle(10, ResSTRING.if_remold, ResSTRING.remold_eye_angle, "眼睛角度", true, RouterConstants.FEATURE_EYES_ANGLE),
    EyeBrowHeight(11, ResSTRING.if_ee_eye_brow_height, ResSTRING.ee_face_eye_brow_height, "眉毛高度", true, RouterConstants.FEATURE_EYEBROWS_HEIGHT),
    EyeBrowAngle(12, ResSTRING.if_ee_eye_brow_rotate, ResSTRING.ee_face_eye_brow_rotate, "眉毛角度", true, RouterConstants.FEATURE_EYEBROWS_ANGLE),
    EyeBrowSize(13, ResSTRING.if_ee_eye_brow_size, ResSTRING.ee_face_eye_brow_size, "眉毛粗细", true, RouterConstants.FEATURE_EYEBROWS_THICKNESS),
    NoseSize(14, ResSTRING.if_remold, ResSTRING.remold_nose_size, "鼻子大小", true, RouterConstants.FEATURE_NOSE_SIZE),
    NoseHeight(15, ResSTRING.if_ee_nose_height, ResSTRING.ee_face_nose_height, "鼻子长度", true, RouterConstants.FEATURE_NOSE_LENGTH),
    NoseSwing(16, ResSTRING.if_ee_nose_wing, ResSTRING.ee_face_nose_wing, "鼻子宽度", true, RouterConstants.FEATURE_NOSE_WIDTH),
    NoseBridge(17, ResSTRING.if_remold, ResSTRING.remold_nose_bridge, "鼻梁大小", true, RouterConstants.FEATURE_NOSE_BRIDGE_WIDTH),
    NoseTip(18, ResSTRING.if_remold, ResSTRING.remold_nose_tip, "鼻头大小", true, RouterConstants.FEATURE_NOSE_TIP_SIZE),
    MouthSize(19, ResSTRING.if_ee_mouth_enlarge, ResSTRING.ee_face_mouth_enlarge, "嘴唇大小", true, RouterConstants.FEATURE_LIPS_SIZE),
    Smile(20, ResSTRING.if_ee_smile, ResSTRING.ee_face_smile, "微笑", false, RouterConstants.FEATURE_LIPS_SMILE),
    MouthHeight(21, ResSTRING.if_remold, ResSTRING.remold_mouth_height, "嘴唇高度", true, RouterConstants.FEATURE_LIPS_HEIGHT),
    MouthThick(22, ResSTRING.if_ee_mouse_lip, ResSTRING.ee_face_mouse_lip, "丰唇", true, RouterConstants.FEATURE_LIPS_FULL);

    private final int id;
    private final int iconFontRes;
    private final int nameRes;
    /**
     * BodyShapeEnum reports its constant name, but here each item has its own statistics string,
     * so renaming a constant leaves the reports unchanged.
     */
    private final String statisticName;
    private final boolean bothWay;
    private final String dictValue;

    /**
     * The fields are final and are set only here, so each constant's values stay fixed while the
     * app runs.
     */
    RemoldEnum(int id, int iconFontRes, int nameRes, String statisticName, boolean bothWay, String dictValue) {
        this.id = id;
        this.iconFontRes = iconFontRes;
        this.nameRes = nameRes;
        this.statisticName = statisticName;
        this.bothWay = bothWay;
        this.dictValue = dictValue;
    }

    /**
     * Ids must stay unique and unchanged because stored per-face entities and remold deep links
     * use them; reordering the constants does not change any id.
     */
    public int getId() {
        return id;
    }

    public int getIconFontRes() {
        return iconFontRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    /**
     * The name is a fixed literal, not a resource, so it stays the same whatever the device
     * language.
     */
    public String getStatisticName() {
        return statisticName;
    }

    public boolean getBothWay() {
        return bothWay;
    }

    /** The deep-link path segment of the item. */
    public String getDictValue() {
        return dictValue;
    }
}
