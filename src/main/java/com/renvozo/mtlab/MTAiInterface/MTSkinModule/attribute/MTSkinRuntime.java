/*
 * Groups one float per skin-analysis item, such as pore, acne, wrinkle, eye and lip entries, each
 * starting at zero. Nothing here computes or checks the values; callers write the public fields
 * directly.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import com.res.ANRTrace;

public class MTSkinRuntime implements Cloneable{

    public float flaw = 0;
    public float pore = 0;
    public float blackhead = 0;
    public float blackheadDL = 0;
    public float wrinkle_LYH_port = 0;
    public float pore_seg = 0;
    public float acne_seg = 0;
    public float skin_type = 0;
    public float tear_through = 0;
    public float sensitivity = 0;
    public float sensitivity_front = 0;
    public float acne = 0;
    public float acne_mark = 0;
    public float pupil_brightness = 0;
    public float eye_wrinkle = 0.f;
    public float nevus = 0.f;
    public float eyebrow_line = 0;
    public float stain = 0;

    /** 色斑 + 痘印=肤色不均**/
    public float skin_tone = 0;
    public float skin_tone_sampler = 0;

    /**眼袋**/
    public float eye_bag = 0;

    /**黑眼圈**/
    public float panda_eye = 0;

    public float eye_fleck = 0;
    public float eyelid_puff = 0;
    public float eye_sagging = 0;

    /** 抬头纹**/
    public float forhead_wrinkle = 0;
    /** 鱼尾纹**/
    public float crowfeet = 0;
    /**法令纹**/
    public float nasolabial_fold = 0;

    public float shiny = 0;
    public float rosacea = 0;

    /**嘴唇**/
    public float lip_color_sampler = 0;


    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48495);
        // Every field is a primitive float, so the shallow copy from Object.clone already shares
        // nothing with the source and needs no further steps.
        Object result = super.clone();
        ANRTrace.end(48495);
        return result;
    }
}
