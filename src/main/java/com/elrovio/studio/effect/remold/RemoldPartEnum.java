/*
 * Groups the remold items into the five tabs of the remold screen, each with a title resource and
 * an ordered item array. Together the parts list all 22 items once each, in ascending id order
 * from FaceLift to Mouth.
 */
package com.elrovio.studio.effect.remold;

import com.res.provider.ResSTRING;

/**
 * The tabs of the remold screen, in tab order; the id is the tab's position. Each part lists the
 * remold items shown under it.
 */
public enum RemoldPartEnum {
    FaceLift(0, ResSTRING.remold_part_face, RemoldEnum.SlimFace, RemoldEnum.FaceWidth, RemoldEnum.JawReduction, RemoldEnum.BottomHalfOfFace, RemoldEnum.Chin, RemoldEnum.HairLine),
    Eye(1, ResSTRING.eye_area, RemoldEnum.EyeEnlarge, RemoldEnum.EyeHeight, RemoldEnum.EyeWidth, RemoldEnum.EyeAngle),
    EyeBrow(2, ResSTRING.eye_brow, RemoldEnum.EyeBrowHeight, RemoldEnum.EyeBrowAngle, RemoldEnum.EyeBrowSize),
    Nose(3, ResSTRING.nose_area, RemoldEnum.NoseSize, RemoldEnum.NoseHeight, RemoldEnum.NoseSwing, RemoldEnum.NoseBridge, RemoldEnum.NoseTip),
    Mouth(4, ResSTRING.mouth_area, RemoldEnum.MouthSize, RemoldEnum.Smile, RemoldEnum.MouthHeight, RemoldEnum.MouthThick);

    private final int id;
    private final int nameRes;
    private final RemoldEnum[] remoldEnums;

    /**
     * The varargs array is stored as passed, so a tab shows its items in the order they are
     * written in the constant.
     */
    RemoldPartEnum(int id, int nameRes, RemoldEnum... remoldEnums) {
        this.id = id;
        this.nameRes = nameRes;
        this.remoldEnums = remoldEnums;
    }

    public int getId() {
        return id;
    }

    public int getNameRes() {
        return nameRes;
    }

    public RemoldEnum[] getRemoldEnums() {
        return remoldEnums;
    }
}
