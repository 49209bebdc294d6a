/*
 * Holds one montage's per-person settings as a mutable, serializable data object. The top-level
 * object keeps one reference to a small static nested bean per feature group, four booleans, and
 * eleven List<Double> fields; each nested bean holds only ints, doubles or a boolean. Every getter
 * and setter, at both levels, only reads or writes its field, and the access sits between an
 * ANRTrace.e call and an ANRTrace.a call that pass the same number. No setter checks, clamps or
 * copies its argument, and clone makes a shallow copy, so nested beans and lists stay shared
 * between a copy and its source. No call order is required: any field may be set or read at any
 * time.
 */
package com.elrovio.camera.montage.bean;

import com.res.ANRTrace;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Cloneable is what lets super.clone() in clone succeed instead of throwing.
 * Implementing Serializable lets the whole object graph be written with Java serialization. No
 * serialVersionUID is declared, so the runtime computes one from the class shape. Adding, removing
 * or retyping a field then changes that value, and data written before the change fails to read
 * back with InvalidClassException. With no constructor declared, a new instance starts with every
 * reference null and every boolean false.
 */
public class MontagePersonalDataBean implements Cloneable, Serializable {

    /**
     * Each nested-bean reference stays null until its setter is called, so the matching getter
     * returns null on a fresh instance. Callers must check for null before reading a group such as
     * getAge().getAge().
     */
    private AgeBean age;
    private BodyBean body;
    /**
     * Each of these flags starts as false. Its getter keeps the field name (isHasFreckle()), but
     * its setter drops the "is" prefix (setHasFreckle). A search for the field name alone will
     * therefore miss the setter.
     */
    private boolean isHasFreckle;
    private boolean isHasMole;
    private boolean isHasFg;
    private ClothBean cloth;
    private ClothcolorBean clothcolor;
    private EyeballBean eyeball;
    private EyeBean eye;
    private EyebrowBean eyebrow;
    private FaceBean face;
    private GlassesBean glasses;
    private Hair1Bean hair1;
    private Hair2Bean hair2;
    private HaircolorBean haircolor;
    private HatBean hat;
    private HatcolorBean hatcolor;
    private MouthBean mouth;
    private MustacheBean mustache;
    private Mustache2Bean mustache2;
    private NeckBean neck;
    private NoseBean nose;
    private ShyBean shy;
    private SkinlevelBean skinlevel;
    private RaceBean race;
    private WrinkleBean wrinkle;
    /**
     * Accessed through isGender and setGender, and false until set. Nothing in this class gives
     * meaning to either value.
     */
    private boolean gender;
    /**
     * The type is declared as the List interface. Serializing the outer object succeeds only when
     * the list instance actually stored is serializable: ArrayList is, but a list class that is
     * not makes writeObject throw NotSerializableException. All eleven list fields work the same
     * way and are null until set.
     */
    private List<Double> glassesdata;
    private List<Double> hairbaldness;
    private List<Double> hairbang;
    private List<Double> hairbun;
    private List<Double> haircurl;
    private List<Double> hairlength;
    private List<Double> hairline;
    private List<Double> hairother;
    private List<Double> hairponytail;
    private List<Double> hairshavenhair;
    private List<Double> hairshortstraighthair;

    @Override
    public Object clone() {
        // Starting at null gives the variable a definite value when the catch branch runs. In that
        // case the method returns null.
        MontagePersonalDataBean montagePersonalDataBean = null;
        ANRTrace.e(2701);
        try {
            montagePersonalDataBean = (MontagePersonalDataBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Placed after the try/catch, so it runs on both the normal path and the caught-exception
        // path. This keeps it paired with the ANRTrace.e(2701) call made at entry.
        ANRTrace.a(2701);
        return montagePersonalDataBean;
    }

    /**
     * Returns the shared AgeBean instance, not a copy, so changing its age through the returned
     * object changes this bean too.
     */
    public AgeBean getAge() {
        ANRTrace.e(2625);
        // The field is read into a local between the two ANRTrace calls, and the local is returned
        // only after ANRTrace.a. This lets the closing call run before the method exits while
        // still returning the value that was read. Every getter in this file follows the same
        // three-step shape.
        AgeBean ageBean = age;
        ANRTrace.a(2625);
        return ageBean;
    }

    public BodyBean getBody() {
        ANRTrace.e(2627);
        BodyBean bodyBean = body;
        ANRTrace.a(2627);
        return bodyBean;
    }

    public ClothBean getCloth() {
        ANRTrace.e(2629);
        ClothBean clothBean = cloth;
        ANRTrace.a(2629);
        return clothBean;
    }

    public ClothcolorBean getClothcolor() {
        ANRTrace.e(2631);
        ClothcolorBean clothcolorBean = clothcolor;
        ANRTrace.a(2631);
        return clothcolorBean;
    }

    public EyeBean getEye() {
        ANRTrace.e(2633);
        EyeBean eyeBean = eye;
        ANRTrace.a(2633);
        return eyeBean;
    }

    public EyeballBean getEyeball() {
        ANRTrace.e(2635);
        EyeballBean eyeballBean = eyeball;
        ANRTrace.a(2635);
        return eyeballBean;
    }

    public EyebrowBean getEyebrow() {
        ANRTrace.e(2637);
        EyebrowBean eyebrowBean = eyebrow;
        ANRTrace.a(2637);
        return eyebrowBean;
    }

    public FaceBean getFace() {
        ANRTrace.e(2639);
        FaceBean faceBean = face;
        ANRTrace.a(2639);
        return faceBean;
    }

    public GlassesBean getGlasses() {
        ANRTrace.e(2643);
        GlassesBean glassesBean = glasses;
        ANRTrace.a(2643);
        return glassesBean;
    }

    /**
     * Returns the stored list itself. A caller that edits it, for example with set(0, 1.5),
     * changes this bean's data, and also the data of any clone made from it, since clone shares
     * the list.
     */
    public List<Double> getGlassesdata() {
        ANRTrace.e(2671);
        List<Double> list = glassesdata;
        ANRTrace.a(2671);
        return list;
    }

    /**
     * Hair1Bean and Hair2Bean have the same fields but are separate classes. An object of one
     * cannot be passed to the other's setter.
     */
    public Hair1Bean getHair1() {
        ANRTrace.e(2645);
        Hair1Bean hair1Bean = hair1;
        ANRTrace.a(2645);
        return hair1Bean;
    }

    public Hair2Bean getHair2() {
        ANRTrace.e(2647);
        Hair2Bean hair2Bean = hair2;
        ANRTrace.a(2647);
        return hair2Bean;
    }

    /**
     * All the hair list getters return the live list stored by their setter, or null when none was
     * stored. Nothing checks the list length or the range of its values.
     */
    public List<Double> getHairbaldness() {
        ANRTrace.e(2673);
        List<Double> list = hairbaldness;
        ANRTrace.a(2673);
        return list;
    }

    public List<Double> getHairbang() {
        ANRTrace.e(2675);
        List<Double> list = hairbang;
        ANRTrace.a(2675);
        return list;
    }

    public List<Double> getHairbun() {
        ANRTrace.e(2677);
        List<Double> list = hairbun;
        ANRTrace.a(2677);
        return list;
    }

    /**
     * Returns null until setHaircolor has been called, like every other nested-bean getter here.
     */
    public HaircolorBean getHaircolor() {
        ANRTrace.e(2649);
        HaircolorBean haircolorBean = haircolor;
        ANRTrace.a(2649);
        return haircolorBean;
    }

    public List<Double> getHaircurl() {
        ANRTrace.e(2679);
        List<Double> list = haircurl;
        ANRTrace.a(2679);
        return list;
    }

    public List<Double> getHairlength() {
        ANRTrace.e(2681);
        List<Double> list = hairlength;
        ANRTrace.a(2681);
        return list;
    }

    public List<Double> getHairline() {
        ANRTrace.e(2683);
        List<Double> list = hairline;
        ANRTrace.a(2683);
        return list;
    }

    public List<Double> getHairother() {
        ANRTrace.e(2685);
        List<Double> list = hairother;
        ANRTrace.a(2685);
        return list;
    }

    public List<Double> getHairponytail() {
        ANRTrace.e(2687);
        List<Double> list = hairponytail;
        ANRTrace.a(2687);
        return list;
    }

    public List<Double> getHairshavenhair() {
        ANRTrace.e(2689);
        List<Double> list = hairshavenhair;
        ANRTrace.a(2689);
        return list;
    }

    public List<Double> getHairshortstraighthair() {
        ANRTrace.e(2691);
        List<Double> list = hairshortstraighthair;
        ANRTrace.a(2691);
        return list;
    }

    public HatBean getHat() {
        ANRTrace.e(2651);
        HatBean hatBean = hat;
        ANRTrace.a(2651);
        return hatBean;
    }

    public HatcolorBean getHatcolor() {
        ANRTrace.e(2653);
        HatcolorBean hatcolorBean = hatcolor;
        ANRTrace.a(2653);
        return hatcolorBean;
    }

    public MouthBean getMouth() {
        ANRTrace.e(2655);
        MouthBean mouthBean = mouth;
        ANRTrace.a(2655);
        return mouthBean;
    }

    public MustacheBean getMustache() {
        ANRTrace.e(2657);
        MustacheBean mustacheBean = mustache;
        ANRTrace.a(2657);
        return mustacheBean;
    }

    public Mustache2Bean getMustache2() {
        ANRTrace.e(2659);
        Mustache2Bean mustache2Bean = mustache2;
        ANRTrace.a(2659);
        return mustache2Bean;
    }

    public NeckBean getNeck() {
        ANRTrace.e(2661);
        NeckBean neckBean = neck;
        ANRTrace.a(2661);
        return neckBean;
    }

    public NoseBean getNose() {
        ANRTrace.e(2663);
        NoseBean noseBean = nose;
        ANRTrace.a(2663);
        return noseBean;
    }

    /**
     * RaceBean wraps a single int. Callers read it through getRace().getRace(), and the outer call
     * returns null if no RaceBean was set.
     */
    public RaceBean getRace() {
        ANRTrace.e(2693);
        RaceBean raceBean = race;
        ANRTrace.a(2693);
        return raceBean;
    }

    public ShyBean getShy() {
        ANRTrace.e(2665);
        ShyBean shyBean = shy;
        ANRTrace.a(2665);
        return shyBean;
    }

    public SkinlevelBean getSkinlevel() {
        ANRTrace.e(2667);
        SkinlevelBean skinlevelBean = skinlevel;
        ANRTrace.a(2667);
        return skinlevelBean;
    }

    public WrinkleBean getWrinkle() {
        ANRTrace.e(2669);
        WrinkleBean wrinkleBean = wrinkle;
        ANRTrace.a(2669);
        return wrinkleBean;
    }

    /**
     * A plain boolean field, so this never returns null. A fresh instance reports false.
     */
    public boolean isGender() {
        ANRTrace.e(2641);
        boolean value = gender;
        ANRTrace.a(2641);
        return value;
    }

    /**
     * Reads isHasFg. The matching setter is setHasFg, which uses no "is" prefix.
     */
    public boolean isHasFg() {
        ANRTrace.e(2699);
        boolean value = isHasFg;
        ANRTrace.a(2699);
        return value;
    }

    public boolean isHasFreckle() {
        ANRTrace.e(2695);
        boolean value = isHasFreckle;
        ANRTrace.a(2695);
        return value;
    }

    public boolean isHasMole() {
        ANRTrace.e(2697);
        boolean value = isHasMole;
        ANRTrace.a(2697);
        return value;
    }

    /**
     * Stores the reference exactly as given. Passing null is accepted and makes later getAge calls
     * return null. The AgeBean is not copied, so later changes the caller makes to it show through
     * this object.
     */
    public void setAge(AgeBean ageBean) {
        ANRTrace.e(2626);
        age = ageBean;
        ANRTrace.a(2626);
    }

    public void setBody(BodyBean bodyBean) {
        ANRTrace.e(2628);
        body = bodyBean;
        ANRTrace.a(2628);
    }

    public void setCloth(ClothBean clothBean) {
        ANRTrace.e(2630);
        cloth = clothBean;
        ANRTrace.a(2630);
    }

    public void setClothcolor(ClothcolorBean clothcolorBean) {
        ANRTrace.e(2632);
        clothcolor = clothcolorBean;
        ANRTrace.a(2632);
    }

    public void setEye(EyeBean eyeBean) {
        ANRTrace.e(2634);
        eye = eyeBean;
        ANRTrace.a(2634);
    }

    public void setEyeball(EyeballBean eyeballBean) {
        ANRTrace.e(2636);
        eyeball = eyeballBean;
        ANRTrace.a(2636);
    }

    public void setEyebrow(EyebrowBean eyebrowBean) {
        ANRTrace.e(2638);
        eyebrow = eyebrowBean;
        ANRTrace.a(2638);
    }

    public void setFace(FaceBean faceBean) {
        ANRTrace.e(2640);
        face = faceBean;
        ANRTrace.a(2640);
    }

    /**
     * The parameter shadows the field, so this.gender is needed for the assignment. Without it the
     * line would assign the parameter to itself.
     */
    public void setGender(boolean gender) {
        ANRTrace.e(2642);
        this.gender = gender;
        ANRTrace.a(2642);
    }

    public void setGlasses(GlassesBean glassesBean) {
        ANRTrace.e(2644);
        glasses = glassesBean;
        ANRTrace.a(2644);
    }

    /**
     * Keeps the caller's list object. If the caller later adds or removes entries, getGlassesdata
     * sees those changes. Passing null clears the field.
     */
    public void setGlassesdata(List<Double> list) {
        ANRTrace.e(2672);
        glassesdata = list;
        ANRTrace.a(2672);
    }

    public void setHair1(Hair1Bean hair1Bean) {
        ANRTrace.e(2646);
        hair1 = hair1Bean;
        ANRTrace.a(2646);
    }

    public void setHair2(Hair2Bean hair2Bean) {
        ANRTrace.e(2648);
        hair2 = hair2Bean;
        ANRTrace.a(2648);
    }

    /**
     * Like every list setter here, this accepts any list, including an empty one, and makes no
     * check on its size or contents. If the list class is not serializable, the outer object can
     * no longer be serialized.
     */
    public void setHairbaldness(List<Double> list) {
        ANRTrace.e(2674);
        hairbaldness = list;
        ANRTrace.a(2674);
    }

    public void setHairbang(List<Double> list) {
        ANRTrace.e(2676);
        hairbang = list;
        ANRTrace.a(2676);
    }

    public void setHairbun(List<Double> list) {
        ANRTrace.e(2678);
        hairbun = list;
        ANRTrace.a(2678);
    }

    public void setHaircolor(HaircolorBean haircolorBean) {
        ANRTrace.e(2650);
        haircolor = haircolorBean;
        ANRTrace.a(2650);
    }

    public void setHaircurl(List<Double> list) {
        ANRTrace.e(2680);
        haircurl = list;
        ANRTrace.a(2680);
    }

    public void setHairlength(List<Double> list) {
        ANRTrace.e(2682);
        hairlength = list;
        ANRTrace.a(2682);
    }

    public void setHairline(List<Double> list) {
        ANRTrace.e(2684);
        hairline = list;
        ANRTrace.a(2684);
    }

    public void setHairother(List<Double> list) {
        ANRTrace.e(2686);
        hairother = list;
        ANRTrace.a(2686);
    }

    public void setHairponytail(List<Double> list) {
        ANRTrace.e(2688);
        hairponytail = list;
        ANRTrace.a(2688);
    }

    public void setHairshavenhair(List<Double> list) {
        ANRTrace.e(2690);
        hairshavenhair = list;
        ANRTrace.a(2690);
    }

    public void setHairshortstraighthair(List<Double> list) {
        ANRTrace.e(2692);
        hairshortstraighthair = list;
        ANRTrace.a(2692);
    }

    /**
     * Writes the field named isHasFg. The parameter has a different name, so no this. qualifier is
     * needed.
     */
    public void setHasFg(boolean hasFg) {
        ANRTrace.e(2700);
        isHasFg = hasFg;
        ANRTrace.a(2700);
    }

    /**
     * Same pattern as setHasFg: the field is isHasFreckle and the parameter is hasFreckle.
     */
    public void setHasFreckle(boolean hasFreckle) {
        ANRTrace.e(2696);
        isHasFreckle = hasFreckle;
        ANRTrace.a(2696);
    }

    public void setHasMole(boolean hasMole) {
        ANRTrace.e(2698);
        isHasMole = hasMole;
        ANRTrace.a(2698);
    }

    /**
     * Replaces the whole HatBean reference. A clone made earlier keeps pointing at the old
     * HatBean, so after this call the two objects no longer share hat data.
     */
    public void setHat(HatBean hatBean) {
        ANRTrace.e(2652);
        hat = hatBean;
        ANRTrace.a(2652);
    }

    public void setHatcolor(HatcolorBean hatcolorBean) {
        ANRTrace.e(2654);
        hatcolor = hatcolorBean;
        ANRTrace.a(2654);
    }

    public void setMouth(MouthBean mouthBean) {
        ANRTrace.e(2656);
        mouth = mouthBean;
        ANRTrace.a(2656);
    }

    public void setMustache(MustacheBean mustacheBean) {
        ANRTrace.e(2658);
        mustache = mustacheBean;
        ANRTrace.a(2658);
    }

    public void setMustache2(Mustache2Bean mustache2Bean) {
        ANRTrace.e(2660);
        mustache2 = mustache2Bean;
        ANRTrace.a(2660);
    }

    public void setNeck(NeckBean neckBean) {
        ANRTrace.e(2662);
        neck = neckBean;
        ANRTrace.a(2662);
    }

    public void setNose(NoseBean noseBean) {
        ANRTrace.e(2664);
        nose = noseBean;
        ANRTrace.a(2664);
    }

    /**
     * Stores the reference as given. Null is accepted and later makes getRace return null.
     */
    public void setRace(RaceBean raceBean) {
        ANRTrace.e(2694);
        race = raceBean;
        ANRTrace.a(2694);
    }

    public void setShy(ShyBean shyBean) {
        ANRTrace.e(2666);
        shy = shyBean;
        ANRTrace.a(2666);
    }

    public void setSkinlevel(SkinlevelBean skinlevelBean) {
        ANRTrace.e(2668);
        skinlevel = skinlevelBean;
        ANRTrace.a(2668);
    }

    public void setWrinkle(WrinkleBean wrinkleBean) {
        ANRTrace.e(2670);
        wrinkle = wrinkleBean;
        ANRTrace.a(2670);
    }

    /**
     * Being static, this nested class holds no hidden reference to an outer
     * MontagePersonalDataBean. It can be created on its own as new
     * MontagePersonalDataBean.AgeBean() and serializes without pulling in an outer instance. It
     * must remain Serializable, or serializing an outer object whose age field is non-null throws
     * NotSerializableException. All other nested beans below follow the same rules.
     */
    public static class AgeBean implements Serializable {
        /**
         * Starts at 0 and accepts any int, negative ones included, since setAge makes no range
         * check.
         */
        private int age;

        public int getAge() {
            ANRTrace.e(8263);
            int value = age;
            ANRTrace.a(8263);
            return value;
        }

        public void setAge(int age) {
            ANRTrace.e(8264);
            this.age = age;
            ANRTrace.a(8264);
        }
    }

    /**
     * Both fields are doubles that start at 0.0. A BodyBean created but never filled in therefore
     * reports scale 0.0, not 1.0.
     */
    public static class BodyBean implements Serializable {
        private double movey;
        private double scale;

        public double getMovey() {
            ANRTrace.e(14756);
            double value = movey;
            ANRTrace.a(14756);
            return value;
        }

        public double getScale() {
            ANRTrace.e(14758);
            double value = scale;
            ANRTrace.a(14758);
            return value;
        }

        public void setMovey(double movey) {
            ANRTrace.e(14757);
            this.movey = movey;
            ANRTrace.a(14757);
        }

        public void setScale(double scale) {
            ANRTrace.e(14759);
            this.scale = scale;
            ANRTrace.a(14759);
        }
    }

    /**
     * Holds only an int type, starting at 0. Nothing here limits which values are valid.
     */
    public static class ClothBean implements Serializable {

        private int type;


        public int getType() {
            ANRTrace.e(1083);
            int value = type;
            ANRTrace.a(1083);
            return value;
        }


        /**
         * Accepts any int and stores it unchanged.
         */
        public void setType(int type) {
            ANRTrace.e(1084);
            this.type = type;
            ANRTrace.a(1084);
        }
    }

    /**
     * Holds two separate r/g/b triples of ints: cloth_r, cloth_g and cloth_b, and cloth_r2,
     * cloth_g2 and cloth_b2. No setter checks a range, so a value such as -1 or 300 is stored
     * exactly as passed.
     */
    public static class ClothcolorBean implements Serializable {
        private int cloth_b;
        private int cloth_b2;
        private int cloth_g;
        private int cloth_g2;
        private int cloth_r;
        private int cloth_r2;

        /**
         * Same read-into-local pattern as the outer getters. Each of the six colour getters
         * returns only its own field.
         */
        public int getCloth_b() {
            ANRTrace.e(30336);
            int value = cloth_b;
            ANRTrace.a(30336);
            return value;
        }

        public int getCloth_b2() {
            ANRTrace.e(30330);
            int value = cloth_b2;
            ANRTrace.a(30330);
            return value;
        }

        public int getCloth_g() {
            ANRTrace.e(30338);
            int value = cloth_g;
            ANRTrace.a(30338);
            return value;
        }

        public int getCloth_g2() {
            ANRTrace.e(30332);
            int value = cloth_g2;
            ANRTrace.a(30332);
            return value;
        }

        public int getCloth_r() {
            ANRTrace.e(30340);
            int value = cloth_r;
            ANRTrace.a(30340);
            return value;
        }

        public int getCloth_r2() {
            ANRTrace.e(30334);
            int value = cloth_r2;
            ANRTrace.a(30334);
            return value;
        }

        /**
         * Each of the six colour setters writes only its own component. Changing one triple never
         * touches the other.
         */
        public void setCloth_b(int cloth_b) {
            ANRTrace.e(30337);
            this.cloth_b = cloth_b;
            ANRTrace.a(30337);
        }

        public void setCloth_b2(int cloth_b2) {
            ANRTrace.e(30331);
            this.cloth_b2 = cloth_b2;
            ANRTrace.a(30331);
        }

        public void setCloth_g(int cloth_g) {
            ANRTrace.e(30339);
            this.cloth_g = cloth_g;
            ANRTrace.a(30339);
        }

        public void setCloth_g2(int cloth_g2) {
            ANRTrace.e(30333);
            this.cloth_g2 = cloth_g2;
            ANRTrace.a(30333);
        }

        public void setCloth_r(int cloth_r) {
            ANRTrace.e(30341);
            this.cloth_r = cloth_r;
            ANRTrace.a(30341);
        }

        public void setCloth_r2(int cloth_r2) {
            ANRTrace.e(30335);
            this.cloth_r2 = cloth_r2;
            ANRTrace.a(30335);
        }
    }

    /**
     * Mixes value types: movex, movey, scalex and scaley are doubles, rotate and type are ints,
     * and eyedouble is a boolean. A fresh instance has every number at 0 and eyedouble false.
     */
    public static class EyeBean implements Serializable {
        private boolean eyedouble;
        private double movex;
        private double movey;
        private int rotate;
        private double scalex;
        private double scaley;
        private int type;

        /**
         * The boolean getter uses the "is" prefix, and its setter setEyedouble is placed beside
         * it.
         */
        public boolean isEyedouble() {
            ANRTrace.e(4002);
            boolean value = eyedouble;
            ANRTrace.a(4002);
            return value;
        }

        public void setEyedouble(boolean eyedouble) {
            ANRTrace.e(4003);
            this.eyedouble = eyedouble;
            ANRTrace.a(4003);
        }

        public double getMovex() {
            ANRTrace.e(4004);
            double value = movex;
            ANRTrace.a(4004);
            return value;
        }

        public double getMovey() {
            ANRTrace.e(4006);
            double value = movey;
            ANRTrace.a(4006);
            return value;
        }

        public int getRotate() {
            ANRTrace.e(4008);
            int value = rotate;
            ANRTrace.a(4008);
            return value;
        }

        public double getScalex() {
            ANRTrace.e(4010);
            double value = scalex;
            ANRTrace.a(4010);
            return value;
        }

        public double getScaley() {
            ANRTrace.e(4012);
            double value = scaley;
            ANRTrace.a(4012);
            return value;
        }

        public int getType() {
            ANRTrace.e(4014);
            int value = type;
            ANRTrace.a(4014);
            return value;
        }

        public void setMovex(double movex) {
            ANRTrace.e(4005);
            this.movex = movex;
            ANRTrace.a(4005);
        }

        public void setMovey(double movey) {
            ANRTrace.e(4007);
            this.movey = movey;
            ANRTrace.a(4007);
        }

        /**
         * rotate is an int, so a fractional value must be cast before calling. The cast truncates
         * toward zero, so (int) 12.9 stores 12 and (int) -12.9 stores -12.
         */
        public void setRotate(int rotate) {
            ANRTrace.e(4009);
            this.rotate = rotate;
            ANRTrace.a(4009);
        }

        public void setScalex(double scalex) {
            ANRTrace.e(4011);
            this.scalex = scalex;
            ANRTrace.a(4011);
        }

        public void setScaley(double scaley) {
            ANRTrace.e(4013);
            this.scaley = scaley;
            ANRTrace.a(4013);
        }

        public void setType(int type) {
            ANRTrace.e(4015);
            this.type = type;
            ANRTrace.a(4015);
        }
    }

    /**
     * The two fields have different types: movex is a double and movey is an int. A value read
     * with getMovex cannot be passed to setMovey without an explicit cast.
     */
    public static class EyeballBean implements Serializable {
        private double movex;
        private int movey;

        public double getMovex() {
            ANRTrace.e(15571);
            double value = movex;
            ANRTrace.a(15571);
            return value;
        }

        public int getMovey() {
            ANRTrace.e(15573);
            int value = movey;
            ANRTrace.a(15573);
            return value;
        }

        public void setMovex(double movex) {
            ANRTrace.e(15572);
            this.movex = movex;
            ANRTrace.a(15572);
        }

        /**
         * Accepts only whole numbers. For example, (int) 2.7 stores 2, and (int) -0.5 stores 0.
         */
        public void setMovey(int movey) {
            ANRTrace.e(15574);
            this.movey = movey;
            ANRTrace.a(15574);
        }
    }

    /**
     * Same layout as EyeBean, except alpha takes the place of the eyedouble boolean. alpha is a
     * double that starts at 0.0, and setAlpha applies no bounds.
     */
    public static class EyebrowBean implements Serializable {
        private double alpha;
        private double movex;
        private double movey;
        private int rotate;
        private double scalex;
        private double scaley;
        private int type;

        public double getAlpha() {
            ANRTrace.e(35696);
            double value = alpha;
            ANRTrace.a(35696);
            return value;
        }

        public double getMovex() {
            ANRTrace.e(35698);
            double value = movex;
            ANRTrace.a(35698);
            return value;
        }

        public double getMovey() {
            ANRTrace.e(35700);
            double value = movey;
            ANRTrace.a(35700);
            return value;
        }

        public int getRotate() {
            ANRTrace.e(35702);
            int value = rotate;
            ANRTrace.a(35702);
            return value;
        }

        public double getScalex() {
            ANRTrace.e(35704);
            double value = scalex;
            ANRTrace.a(35704);
            return value;
        }

        public double getScaley() {
            ANRTrace.e(35706);
            double value = scaley;
            ANRTrace.a(35706);
            return value;
        }

        public int getType() {
            ANRTrace.e(35708);
            int value = type;
            ANRTrace.a(35708);
            return value;
        }

        /**
         * Stores any double, including NaN or infinities, because no check is made.
         */
        public void setAlpha(double alpha) {
            ANRTrace.e(35697);
            this.alpha = alpha;
            ANRTrace.a(35697);
        }

        public void setMovex(double movex) {
            ANRTrace.e(35699);
            this.movex = movex;
            ANRTrace.a(35699);
        }

        public void setMovey(double movey) {
            ANRTrace.e(35701);
            this.movey = movey;
            ANRTrace.a(35701);
        }

        /**
         * rotate is an int here as in EyeBean, so fractional values are truncated by whatever cast
         * the caller uses.
         */
        public void setRotate(int rotate) {
            ANRTrace.e(35703);
            this.rotate = rotate;
            ANRTrace.a(35703);
        }

        public void setScalex(double scalex) {
            ANRTrace.e(35705);
            this.scalex = scalex;
            ANRTrace.a(35705);
        }

        public void setScaley(double scaley) {
            ANRTrace.e(35707);
            this.scaley = scaley;
            ANRTrace.a(35707);
        }

        public void setType(int type) {
            ANRTrace.e(35709);
            this.type = type;
            ANRTrace.a(35709);
        }
    }

    /**
     * scalex and scaley start at 0.0 and type at 0. Hair1Bean, Hair2Bean and Mustache2Bean have
     * this same field layout.
     */
    public static class FaceBean implements Serializable {
        private double scalex;
        private double scaley;
        private int type;

        public double getScalex() {
            ANRTrace.e(6887);
            double value = scalex;
            ANRTrace.a(6887);
            return value;
        }

        public double getScaley() {
            ANRTrace.e(6889);
            double value = scaley;
            ANRTrace.a(6889);
            return value;
        }

        public int getType() {
            ANRTrace.e(6891);
            int value = type;
            ANRTrace.a(6891);
            return value;
        }

        public void setScalex(double scalex) {
            ANRTrace.e(6888);
            this.scalex = scalex;
            ANRTrace.a(6888);
        }

        public void setScaley(double scaley) {
            ANRTrace.e(6890);
            this.scaley = scaley;
            ANRTrace.a(6890);
        }

        public void setType(int type) {
            ANRTrace.e(6892);
            this.type = type;
            ANRTrace.a(6892);
        }
    }

    /**
     * movex and movey are ints while scalex and scaley are doubles. HatBean and ShyBean have this
     * same field layout.
     */
    public static class GlassesBean implements Serializable {
        private int movex;
        private int movey;
        private double scalex;
        private double scaley;
        private int type;

        public int getMovex() {
            ANRTrace.e(13758);
            int value = movex;
            ANRTrace.a(13758);
            return value;
        }

        public int getMovey() {
            ANRTrace.e(13760);
            int value = movey;
            ANRTrace.a(13760);
            return value;
        }

        public double getScalex() {
            ANRTrace.e(13762);
            double value = scalex;
            ANRTrace.a(13762);
            return value;
        }

        public double getScaley() {
            ANRTrace.e(13764);
            double value = scaley;
            ANRTrace.a(13764);
            return value;
        }

        public int getType() {
            ANRTrace.e(13766);
            int value = type;
            ANRTrace.a(13766);
            return value;
        }

        /**
         * Takes an int, so a fractional value must be cast first. For example, (int) 4.6 stores 4.
         */
        public void setMovex(int movex) {
            ANRTrace.e(13759);
            this.movex = movex;
            ANRTrace.a(13759);
        }

        public void setMovey(int movey) {
            ANRTrace.e(13761);
            this.movey = movey;
            ANRTrace.a(13761);
        }

        public void setScalex(double scalex) {
            ANRTrace.e(13763);
            this.scalex = scalex;
            ANRTrace.a(13763);
        }

        public void setScaley(double scaley) {
            ANRTrace.e(13765);
            this.scaley = scaley;
            ANRTrace.a(13765);
        }

        public void setType(int type) {
            ANRTrace.e(13767);
            this.type = type;
            ANRTrace.a(13767);
        }
    }

    /**
     * Same three fields as FaceBean. Its values reach the outer object only through setHair1,
     * which stores this object by reference.
     */
    public static class Hair1Bean implements Serializable {
        private double scalex;
        private double scaley;
        private int type;

        public double getScalex() {
            ANRTrace.e(31878);
            double value = scalex;
            ANRTrace.a(31878);
            return value;
        }

        public double getScaley() {
            ANRTrace.e(31880);
            double value = scaley;
            ANRTrace.a(31880);
            return value;
        }

        public int getType() {
            ANRTrace.e(31882);
            int value = type;
            ANRTrace.a(31882);
            return value;
        }

        public void setScalex(double scalex) {
            ANRTrace.e(31879);
            this.scalex = scalex;
            ANRTrace.a(31879);
        }

        public void setScaley(double scaley) {
            ANRTrace.e(31881);
            this.scaley = scaley;
            ANRTrace.a(31881);
        }

        public void setType(int type) {
            ANRTrace.e(31883);
            this.type = type;
            ANRTrace.a(31883);
        }
    }

    /**
     * Same shape as Hair1Bean, but a separate class, so an object of one type cannot stand in for
     * the other.
     */
    public static class Hair2Bean implements Serializable {
        private double scalex;
        private double scaley;
        private int type;

        public double getScalex() {
            ANRTrace.e(5912);
            double value = scalex;
            ANRTrace.a(5912);
            return value;
        }

        public double getScaley() {
            ANRTrace.e(5914);
            double value = scaley;
            ANRTrace.a(5914);
            return value;
        }

        public int getType() {
            ANRTrace.e(5916);
            int value = type;
            ANRTrace.a(5916);
            return value;
        }

        public void setScalex(double scalex) {
            ANRTrace.e(5913);
            this.scalex = scalex;
            ANRTrace.a(5913);
        }

        public void setScaley(double scaley) {
            ANRTrace.e(5915);
            this.scaley = scaley;
            ANRTrace.a(5915);
        }

        public void setType(int type) {
            ANRTrace.e(5917);
            this.type = type;
            ANRTrace.a(5917);
        }
    }

    /**
     * Three int components, hair_r, hair_g and hair_b, each starting at 0. Setters store any int
     * without a range check.
     */
    public static class HaircolorBean implements Serializable {
        private int hair_b;
        private int hair_g;
        private int hair_r;

        public int getHair_b() {
            ANRTrace.e(5324);
            int value = hair_b;
            ANRTrace.a(5324);
            return value;
        }

        public int getHair_g() {
            ANRTrace.e(5326);
            int value = hair_g;
            ANRTrace.a(5326);
            return value;
        }

        public int getHair_r() {
            ANRTrace.e(5328);
            int value = hair_r;
            ANRTrace.a(5328);
            return value;
        }

        public void setHair_b(int hair_b) {
            ANRTrace.e(5325);
            this.hair_b = hair_b;
            ANRTrace.a(5325);
        }

        public void setHair_g(int hair_g) {
            ANRTrace.e(5327);
            this.hair_g = hair_g;
            ANRTrace.a(5327);
        }

        public void setHair_r(int hair_r) {
            ANRTrace.e(5329);
            this.hair_r = hair_r;
            ANRTrace.a(5329);
        }
    }

    /**
     * Same layout as GlassesBean: int movex and movey, double scalex and scaley, and int type.
     */
    public static class HatBean implements Serializable {
        private int movex;
        private int movey;
        private double scalex;
        private double scaley;
        private int type;

        public int getMovex() {
            ANRTrace.e(18458);
            int value = movex;
            ANRTrace.a(18458);
            return value;
        }

        public int getMovey() {
            ANRTrace.e(18460);
            int value = movey;
            ANRTrace.a(18460);
            return value;
        }

        public double getScalex() {
            ANRTrace.e(18462);
            double value = scalex;
            ANRTrace.a(18462);
            return value;
        }

        public double getScaley() {
            ANRTrace.e(18464);
            double value = scaley;
            ANRTrace.a(18464);
            return value;
        }

        public int getType() {
            ANRTrace.e(18466);
            int value = type;
            ANRTrace.a(18466);
            return value;
        }

        /**
         * Takes an int, and the value is stored as given, negative values included.
         */
        public void setMovex(int movex) {
            ANRTrace.e(18459);
            this.movex = movex;
            ANRTrace.a(18459);
        }

        public void setMovey(int movey) {
            ANRTrace.e(18461);
            this.movey = movey;
            ANRTrace.a(18461);
        }

        public void setScalex(double scalex) {
            ANRTrace.e(18463);
            this.scalex = scalex;
            ANRTrace.a(18463);
        }

        public void setScaley(double scaley) {
            ANRTrace.e(18465);
            this.scaley = scaley;
            ANRTrace.a(18465);
        }

        public void setType(int type) {
            ANRTrace.e(18467);
            this.type = type;
            ANRTrace.a(18467);
        }
    }

    /**
     * Three int components that start at 0 and are stored without any check.
     */
    public static class HatcolorBean implements Serializable {
        private int hat_b;
        private int hat_g;
        private int hat_r;

        public int getHat_b() {
            ANRTrace.e(645);
            int value = hat_b;
            ANRTrace.a(645);
            return value;
        }

        public int getHat_g() {
            ANRTrace.e(647);
            int value = hat_g;
            ANRTrace.a(647);
            return value;
        }

        public int getHat_r() {
            ANRTrace.e(649);
            int value = hat_r;
            ANRTrace.a(649);
            return value;
        }

        public void setHat_b(int hat_b) {
            ANRTrace.e(646);
            this.hat_b = hat_b;
            ANRTrace.a(646);
        }

        public void setHat_g(int hat_g) {
            ANRTrace.e(648);
            this.hat_g = hat_g;
            ANRTrace.a(648);
        }

        public void setHat_r(int hat_r) {
            ANRTrace.e(650);
            this.hat_r = hat_r;
            ANRTrace.a(650);
        }
    }

    /**
     * All four move and scale fields are doubles, unlike GlassesBean and HatBean, where the move
     * fields are ints. Only type is an int.
     */
    public static class MouthBean implements Serializable {
        private double movex;
        private double movey;
        private double scalex;
        private double scaley;
        private int type;

        public double getMovex() {
            ANRTrace.e(20852);
            double value = movex;
            ANRTrace.a(20852);
            return value;
        }

        public double getMovey() {
            ANRTrace.e(20854);
            double value = movey;
            ANRTrace.a(20854);
            return value;
        }

        public double getScalex() {
            ANRTrace.e(20856);
            double value = scalex;
            ANRTrace.a(20856);
            return value;
        }

        public double getScaley() {
            ANRTrace.e(20858);
            double value = scaley;
            ANRTrace.a(20858);
            return value;
        }

        public int getType() {
            ANRTrace.e(20860);
            int value = type;
            ANRTrace.a(20860);
            return value;
        }

        public void setMovex(double movex) {
            ANRTrace.e(20853);
            this.movex = movex;
            ANRTrace.a(20853);
        }

        public void setMovey(double movey) {
            ANRTrace.e(20855);
            this.movey = movey;
            ANRTrace.a(20855);
        }

        public void setScalex(double scalex) {
            ANRTrace.e(20857);
            this.scalex = scalex;
            ANRTrace.a(20857);
        }

        public void setScaley(double scaley) {
            ANRTrace.e(20859);
            this.scaley = scaley;
            ANRTrace.a(20859);
        }

        public void setType(int type) {
            ANRTrace.e(20861);
            this.type = type;
            ANRTrace.a(20861);
        }
    }

    /**
     * Same layout as FaceBean. It is held in the outer mustache2 field, separate from the
     * MustacheBean in mustache.
     */
    public static class Mustache2Bean implements Serializable {
        private double scalex;
        private double scaley;
        private int type;

        public double getScalex() {
            ANRTrace.e(14842);
            double value = scalex;
            ANRTrace.a(14842);
            return value;
        }

        public double getScaley() {
            ANRTrace.e(14844);
            double value = scaley;
            ANRTrace.a(14844);
            return value;
        }

        public int getType() {
            ANRTrace.e(14846);
            int value = type;
            ANRTrace.a(14846);
            return value;
        }

        public void setScalex(double scalex) {
            ANRTrace.e(14843);
            this.scalex = scalex;
            ANRTrace.a(14843);
        }

        public void setScaley(double scaley) {
            ANRTrace.e(14845);
            this.scaley = scaley;
            ANRTrace.a(14845);
        }

        public void setType(int type) {
            ANRTrace.e(14847);
            this.type = type;
            ANRTrace.a(14847);
        }
    }

    /**
     * movex is an int and movey is a double, the same split NoseBean uses. A caller holding a
     * double movex must cast it, and the cast truncates, so (int) 3.9 stores 3.
     */
    public static class MustacheBean implements Serializable {
        private int movex;
        private double movey;
        private double scalex;
        private double scaley;
        private int type;

        public int getMovex() {
            ANRTrace.e(23895);
            int value = movex;
            ANRTrace.a(23895);
            return value;
        }

        public double getMovey() {
            ANRTrace.e(23897);
            double value = movey;
            ANRTrace.a(23897);
            return value;
        }

        public double getScalex() {
            ANRTrace.e(23899);
            double value = scalex;
            ANRTrace.a(23899);
            return value;
        }

        public double getScaley() {
            ANRTrace.e(23901);
            double value = scaley;
            ANRTrace.a(23901);
            return value;
        }

        public int getType() {
            ANRTrace.e(23903);
            int value = type;
            ANRTrace.a(23903);
            return value;
        }

        /**
         * Only whole values fit, and a negative result of a cast is kept as is. For example, (int)
         * -3.9 stores -3.
         */
        public void setMovex(int movex) {
            ANRTrace.e(23896);
            this.movex = movex;
            ANRTrace.a(23896);
        }

        public void setMovey(double movey) {
            ANRTrace.e(23898);
            this.movey = movey;
            ANRTrace.a(23898);
        }

        public void setScalex(double scalex) {
            ANRTrace.e(23900);
            this.scalex = scalex;
            ANRTrace.a(23900);
        }

        public void setScaley(double scaley) {
            ANRTrace.e(23902);
            this.scaley = scaley;
            ANRTrace.a(23902);
        }

        public void setType(int type) {
            ANRTrace.e(23904);
            this.type = type;
            ANRTrace.a(23904);
        }
    }

    /**
     * Holds only an int type, starting at 0, with no range check on setType.
     */
    public static class NeckBean implements Serializable {
        private int type;

        public int getType() {
            ANRTrace.e(28427);
            int value = type;
            ANRTrace.a(28427);
            return value;
        }

        public void setType(int type) {
            ANRTrace.e(28428);
            this.type = type;
            ANRTrace.a(28428);
        }
    }

    /**
     * Same layout as MustacheBean: int movex, double movey, double scalex and scaley, and int
     * type.
     */
    public static class NoseBean implements Serializable {
        private int movex;
        private double movey;
        private double scalex;
        private double scaley;
        private int type;

        public int getMovex() {
            ANRTrace.e(12612);
            int value = movex;
            ANRTrace.a(12612);
            return value;
        }

        public double getMovey() {
            ANRTrace.e(12614);
            double value = movey;
            ANRTrace.a(12614);
            return value;
        }

        public double getScalex() {
            ANRTrace.e(12616);
            double value = scalex;
            ANRTrace.a(12616);
            return value;
        }

        public double getScaley() {
            ANRTrace.e(12618);
            double value = scaley;
            ANRTrace.a(12618);
            return value;
        }

        public int getType() {
            ANRTrace.e(12620);
            int value = type;
            ANRTrace.a(12620);
            return value;
        }

        /**
         * Integer parameter, so fractional positions are lost when the caller casts to call it.
         */
        public void setMovex(int movex) {
            ANRTrace.e(12613);
            this.movex = movex;
            ANRTrace.a(12613);
        }

        public void setMovey(double movey) {
            ANRTrace.e(12615);
            this.movey = movey;
            ANRTrace.a(12615);
        }

        public void setScalex(double scalex) {
            ANRTrace.e(12617);
            this.scalex = scalex;
            ANRTrace.a(12617);
        }

        public void setScaley(double scaley) {
            ANRTrace.e(12619);
            this.scaley = scaley;
            ANRTrace.a(12619);
        }

        public void setType(int type) {
            ANRTrace.e(12621);
            this.type = type;
            ANRTrace.a(12621);
        }
    }

    /**
     * A single int that starts at 0. setRace stores any value, including negative ones.
     */
    public static class RaceBean implements Serializable {
        private int race;

        public int getRace() {
            ANRTrace.e(20204);
            int value = race;
            ANRTrace.a(20204);
            return value;
        }

        public void setRace(int race) {
            ANRTrace.e(20205);
            this.race = race;
            ANRTrace.a(20205);
        }
    }

    /**
     * Same layout as GlassesBean and HatBean, with int move fields and double scale fields.
     */
    public static class ShyBean implements Serializable {
        private int movex;
        private int movey;
        private double scalex;
        private double scaley;
        private int type;

        public int getMovex() {
            ANRTrace.e(29466);
            int value = movex;
            ANRTrace.a(29466);
            return value;
        }

        public int getMovey() {
            ANRTrace.e(29468);
            int value = movey;
            ANRTrace.a(29468);
            return value;
        }

        public double getScalex() {
            ANRTrace.e(29470);
            double value = scalex;
            ANRTrace.a(29470);
            return value;
        }

        public double getScaley() {
            ANRTrace.e(29472);
            double value = scaley;
            ANRTrace.a(29472);
            return value;
        }

        public int getType() {
            ANRTrace.e(29474);
            int value = type;
            ANRTrace.a(29474);
            return value;
        }

        public void setMovex(int movex) {
            ANRTrace.e(29467);
            this.movex = movex;
            ANRTrace.a(29467);
        }

        public void setMovey(int movey) {
            ANRTrace.e(29469);
            this.movey = movey;
            ANRTrace.a(29469);
        }

        public void setScalex(double scalex) {
            ANRTrace.e(29471);
            this.scalex = scalex;
            ANRTrace.a(29471);
        }

        public void setScaley(double scaley) {
            ANRTrace.e(29473);
            this.scaley = scaley;
            ANRTrace.a(29473);
        }

        public void setType(int type) {
            ANRTrace.e(29475);
            this.type = type;
            ANRTrace.a(29475);
        }
    }

    /**
     * A single int type that starts at 0. Nothing limits its range.
     */
    public static class SkinlevelBean implements Serializable {
        private int type;

        public int getType() {
            ANRTrace.e(13184);
            int value = type;
            ANRTrace.a(13184);
            return value;
        }

        public void setType(int type) {
            ANRTrace.e(13185);
            this.type = type;
            ANRTrace.a(13185);
        }
    }

    /**
     * The field names eye and mouth repeat the outer class's field names but hold plain ints here.
     * WrinkleBean.getEye() returns an int, while the outer getEye() returns an EyeBean. All three
     * fields start at 0.
     */
    public static class WrinkleBean implements Serializable {
        private int eye;
        private int forehead;
        private int mouth;

        public int getEye() {
            ANRTrace.e(8111);
            int value = eye;
            ANRTrace.a(8111);
            return value;
        }

        public int getForehead() {
            ANRTrace.e(8113);
            int value = forehead;
            ANRTrace.a(8113);
            return value;
        }

        public int getMouth() {
            ANRTrace.e(8115);
            int value = mouth;
            ANRTrace.a(8115);
            return value;
        }

        /**
         * Stores the int as given. Changing it does not affect the outer object's EyeBean.
         */
        public void setEye(int eye) {
            ANRTrace.e(8112);
            this.eye = eye;
            ANRTrace.a(8112);
        }

        public void setForehead(int forehead) {
            ANRTrace.e(8114);
            this.forehead = forehead;
            ANRTrace.a(8114);
        }

        /**
         * Stores the int as given. This is unrelated to the outer object's MouthBean, despite the
         * shared name.
         */
        public void setMouth(int mouth) {
            ANRTrace.e(8116);
            this.mouth = mouth;
            ANRTrace.a(8116);
        }
    }

}
