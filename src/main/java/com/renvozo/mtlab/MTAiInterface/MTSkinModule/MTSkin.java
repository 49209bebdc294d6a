/*
 * Holds every skin-analysis attribute for one detected face, plus the face ID, as public fields
 * that callers read and write directly. The constructor fills all attribute fields with fresh
 * default objects and sets ID to -1, so a new instance starts with no null attribute. clone makes
 * a deep copy in two steps. Object.clone first copies ID and every reference. Then each non-null
 * attribute reference is replaced by the object returned from that attribute's own clone, so the
 * copy does not share those objects with the original. An attribute field that gets a line in the
 * constructor but no block in clone will still be copied by super.clone, but the original and the
 * copy will share that one object.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule;

import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTAcne;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTAcneMark;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTAcneSeg;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTBlackHead;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTBlackHeadDL;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTCrowFeet;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTEyeBag;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTEyeFleck;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTEyeLidPuff;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTEyeSagging;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTEyeWrinkle;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTEyebrowLine;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTFlaw;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTForeheadWrinkle;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTNasolabialFold;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTNevus;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTPandaEye;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTPore;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTPoreSeg;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTPupilBrightness;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTRosacea;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTShinyFace;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTSkinRuntime;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTSkinSensitivity;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTSkinSensitivityFront;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTSkinTone;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTSkinType;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTStain;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTTearThrough;
import com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute.MTWrinkleLYHPort;
import com.res.ANRTrace;

/**
 * Skin detection result of one face.
 */
public class MTSkin implements Cloneable {


    /**
     * Starts at -1 from the constructor; this class never assigns it again, and clone copies it as
     * a plain int through super.clone.
     */
    public int ID;                              // face ID
    public MTEyeWrinkle eyeWrinkle;         // eye wrinkle attribute
    public MTCrowFeet crowFeet;             // crow's feet attribute
    public MTNasolabialFold nasolabialFold;     // nasolabial fold attribute
    public MTNevus nevus;                       // nevus attribute
    public MTForeheadWrinkle foreheadWrinkle;   // forehead wrinkle attribute
    public MTPore pore;                         // pore attribute
    public MTPandaEye pandaEye;                 // pandaEye attribute

    public MTSkinTone skinTone;                 // skinTone attribute
    public MTRosacea rosacea;                   // rosacea attribute
    public MTFlaw flaw;                         // flaw attribute

    public MTBlackHead blackHead;               // blackHead attribute
    public MTBlackHeadDL blackHeadDL;           // blackHead_DL attribute
    public MTAcne acne;                         // acne attribute
    public MTShinyFace shiny;                   // shiny attribute
    public MTAcneMark acneMark;                 // acneMark attribute
    public MTTearThrough tearThrough;           // TearThrough attribute
    public MTEyeBag eyeBag;                     // eyeBag attribute

    public MTSkinType skinType;                 // skin type attribute
    public MTSkinSensitivity skinSensitivity;   // skin sensitivity attribute

    public MTSkinSensitivityFront skinSensitivityFront; // skinSensitivityFront attribute
    public MTWrinkleLYHPort wrinkleLYHPort;     //  LYH portable edition
    public MTPoreSeg poreSeg;                   //  poreSeg
    /**
     * skinTone, skinToneSampler and lipColorSampler share the MTSkinTone type but are three
     * separate instances, each created and cloned on its own, so writing into one does not change
     * the others.
     */
    public MTSkinTone skinToneSampler;          //  skinToneSampler
    public MTSkinTone lipColorSampler;          //  lipColorSampler
    public MTEyebrowLine eyebrowLine;           //  eyebrowLine
    public MTEyeFleck eyeFleck;                 //  eye fleck
    public MTEyeSagging eyeSagging;             //  eyeSagging
    public MTEyeLidPuff eyelidPuff;             //  eyelidPuff
    public MTPupilBrightness pupilBrightness;   //  pupilBrightness
    public MTStain stain;                       //  stain
    public MTAcneSeg acneSeg;                   //  acne segmentation
    public MTSkinRuntime skinRuntime;           //  skin runtime

    /**
     * Every attribute field gets its own new object here, so right after construction a caller can
     * write into any attribute without a null check; the fields are public, though, so later code
     * can still set one to null.
     */
    public MTSkin() {
        ID = -1;
        eyeWrinkle = new MTEyeWrinkle();
        crowFeet = new MTCrowFeet();
        nasolabialFold = new MTNasolabialFold();
        nevus = new MTNevus();
        foreheadWrinkle = new MTForeheadWrinkle();
        pore = new MTPore();
        pandaEye = new MTPandaEye();
        skinTone = new MTSkinTone();
        rosacea = new MTRosacea();
        flaw = new MTFlaw();
        blackHead = new MTBlackHead();
        blackHeadDL = new MTBlackHeadDL();
        acne = new MTAcne();
        acneMark = new MTAcneMark();
        shiny = new MTShinyFace();
        tearThrough = new MTTearThrough();
        eyeBag = new MTEyeBag();
        skinType = new MTSkinType();
        skinSensitivity = new MTSkinSensitivity();
        skinSensitivityFront = new MTSkinSensitivityFront();
        wrinkleLYHPort = new MTWrinkleLYHPort();
        poreSeg = new MTPoreSeg();
        skinToneSampler = new MTSkinTone();
        lipColorSampler = new MTSkinTone();
        eyebrowLine = new MTEyebrowLine();
        eyeFleck = new MTEyeFleck();
        eyeSagging = new MTEyeSagging();
        eyelidPuff = new MTEyeLidPuff();
        pupilBrightness = new MTPupilBrightness();
        stain = new MTStain();
        acneSeg = new MTAcneSeg();
        skinRuntime = new MTSkinRuntime();
    }


    /**
     * Any CloneNotSupportedException from super.clone or from an attribute's clone propagates to
     * the caller, so no partly copied MTSkin is ever returned.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Opens the ANRTrace bracket that ANRTrace.a closes with the same argument just before the
        // return; keep the two calls paired when editing the body.
        ANRTrace.e(48312);
        MTSkin obj = null;
        // Object.clone makes a shallow field-by-field copy, so at this point every attribute field
        // of obj still points at the original's objects until the block below replaces it.
        obj = (MTSkin) super.clone();

        if (null != obj) {
            // The null checks let a field that a caller set to null stay null in the copy instead
            // of throwing. A non-null field gets a fresh clone, so afterwards obj.eyeWrinkle and
            // this.eyeWrinkle are different objects.
            if (null != eyeWrinkle) {
                obj.eyeWrinkle = (MTEyeWrinkle) eyeWrinkle.clone();
            }
            if (null != crowFeet) {
                obj.crowFeet = (MTCrowFeet) crowFeet.clone();
            }
            if (null != nasolabialFold) {
                obj.nasolabialFold = (MTNasolabialFold) nasolabialFold.clone();
            }
            if (null != nevus) {
                obj.nevus = (MTNevus) nevus.clone();
            }
            if (null != foreheadWrinkle) {
                obj.foreheadWrinkle = (MTForeheadWrinkle) foreheadWrinkle.clone();
            }
            if (null != pore) {
                obj.pore = (MTPore) pore.clone();
            }
            if (null != pandaEye) {
                obj.pandaEye = (MTPandaEye) pandaEye.clone();
            }

            // Each cast assumes that the attribute's clone returns an object of the attribute's
            // own type; if it returned any other type, a ClassCastException would be thrown here.
            if (null != skinTone) {
                obj.skinTone = (MTSkinTone) skinTone.clone();
            }
            if (null != rosacea) {
                obj.rosacea = (MTRosacea) rosacea.clone();
            }
            if (null != flaw) {
                obj.flaw = (MTFlaw) flaw.clone();
            }

            if (null != blackHead) {
                obj.blackHead = (MTBlackHead) blackHead.clone();
            }
            if (null != blackHeadDL) {
                obj.blackHeadDL = (MTBlackHeadDL) blackHeadDL.clone();
            }
            if (null != acne) {
                obj.acne = (MTAcne) acne.clone();
            }
            if (null != acneMark) {
                obj.acneMark = (MTAcneMark) acneMark.clone();
            }
            if (null != shiny) {
                obj.shiny = (MTShinyFace) shiny.clone();
            }
            if (null != tearThrough) {
                obj.tearThrough = (MTTearThrough) tearThrough.clone();
            }
            if (null != eyeBag) {
                obj.eyeBag = (MTEyeBag) eyeBag.clone();
            }
            if (null != skinType) {
                obj.skinType = (MTSkinType) skinType.clone();
            }
            if (null != skinSensitivity) {
                obj.skinSensitivity = (MTSkinSensitivity) skinSensitivity.clone();
            }
            if (null != skinSensitivityFront) {
                obj.skinSensitivityFront = (MTSkinSensitivityFront) skinSensitivityFront.clone();
            }
            if (null != wrinkleLYHPort) {
                obj.wrinkleLYHPort = (MTWrinkleLYHPort) wrinkleLYHPort.clone();
            }
            if (null != poreSeg) {
                obj.poreSeg = (MTPoreSeg) poreSeg.clone();
            }

            if (null != skinToneSampler) {
                obj.skinToneSampler = (MTSkinTone) skinToneSampler.clone();
            }

            if (null != lipColorSampler) {
                obj.lipColorSampler = (MTSkinTone) lipColorSampler.clone();
            }

            if (null != eyebrowLine) {
                obj.eyebrowLine = (MTEyebrowLine) eyebrowLine.clone();
            }

            if (null != eyeFleck) {
                obj.eyeFleck = (MTEyeFleck) eyeFleck.clone();
            }

            if (null != eyeSagging) {
                obj.eyeSagging = (MTEyeSagging) eyeSagging.clone();
            }

            if (null != eyelidPuff) {
                obj.eyelidPuff = (MTEyeLidPuff) eyelidPuff.clone();
            }

            if (null != pupilBrightness) {
                obj.pupilBrightness = (MTPupilBrightness) pupilBrightness.clone();
            }

            if (null != stain) {
                obj.stain = (MTStain) stain.clone();
            }

            if (null != acneSeg) {
                obj.acneSeg = (MTAcneSeg) acneSeg.clone();
            }

            if (null != skinRuntime) {
                obj.skinRuntime = (MTSkinRuntime) skinRuntime.clone();
            }
        }
        ANRTrace.a(48312);
        // The result is typed Object, so callers must cast it to MTSkin, as MTSkinResult.clone
        // does for each face.
        return obj;
    }
}
