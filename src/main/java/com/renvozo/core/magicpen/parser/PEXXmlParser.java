/*
 * Reads a brush particle configuration from an input stream into a PEXEntity that holds numeric
 * settings and texture file names. parse reads the whole stream into one string, passes it through
 * MtSecret.ToolMtEncode with false, and gives the result to an Android pull parser. obtainEntity
 * then requires the root element particleEmitterConfig and copies the attributes of each
 * recognised element into a new entity. Callers read GetFloatBuffer, which packs every numeric
 * setting except particleType into a fixed 116-slot float array, and use GetType, GetMaskFileName
 * and GetMaterialFileName for the rest. PEXEntity is an inner class, so it is created from a
 * parser instance, and each parse call builds a fresh entity while the parser itself holds no
 * fields.
 */
package com.renvozo.core.magicpen.parser;

import android.util.Xml;

import com.renvozo.secret.MtSecret;
import com.res.ANRTrace;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 笔刷文件xml 解析
 */
public class PEXXmlParser {

    /*************************** 数据结构 **********************************/
    /**
     * 特效粒子配置
     */
    public class PEXEntity {

        /**
         * 粒子类型
         */
        public int particleType;

        /**
         * 图片数量
         */
        public int imageCount;
        //*****************位置******************/
        public float sourcePositionX;
        public float sourcePositionY;
        /**
         * Filled together with sourcePositionVarianceY from the x and y attributes of one
         * sourcePositionVariance element; when the file has no such element both stay 0, as set by
         * the constructor.
         */
        public float sourcePositionVarianceX;

        public float sourcePositionVarianceY;

        //*****************粒子******************/
        /**
         * 粒子速度
         */
        public float speed;
        /**
         * Read from the value attribute of its own speedVariance element, separately from speed,
         * and left at 0 when the file omits that element.
         */
        public float speedVariance;

        /**
         * 贴图文件名称
         */
        public String textureName;

        /**
         * 贴图遮罩
         */
        public String textureMask;

        /**
         * 贴图是否为mipmap
         */
        public int imageIsMipmap;

        /**
         * xblock and yblock start at 1 in the constructor, not 0, and are replaced only when a
         * texture element is read, which must then carry count, mipmap, xblock and yblock
         * attributes as well as name.
         */
        public int xblock;
        public int yblock;

        /**
         * From here on most fields are filled by one element each, named exactly like the field
         * and carrying a value attribute; a field whose element is absent keeps Java's default of
         * 0 unless the constructor sets it.
         */
        public float angle;
        public float angleVariance;
        public float gravityX;
        public float gravityY;
        public float radialAcceleration;
        public float tangentialAcceleration;
        public float radialAccelVariance;
        public float tangentialAccelVariance;
        public float startColorRed;
        public float startColorGreen;
        public float startColorBlue;
        public float startColorAlpha;
        public float startColorVarianceRed;
        public float startColorVarianceGreen;
        public float startColorVarianceBlue;
        public float startColorVarianceAlpha;
        public float finishColorRed;
        public float finishColorGreen;
        public float finishColorBlue;
        public float finishColorAlpha;
        public float finishColorVarianceRed;
        public float finishColorVarianceGreen;
        public float finishColorVarianceBlue;
        public float finishColorVarianceAlpha;
        /**
         * Parsed with Integer.parseInt, so a value written as a decimal such as 100.0 makes the
         * whole parse throw NumberFormatException, unlike the float fields around it.
         */
        public int maxParticles;
        public float startParticleSize;
        public float startParticleSizeVariance;
        public float finishParticleSize;
        /**
         * The capital F matches the element name FinishParticleSizeVariance that obtainEntity
         * compares against; renaming only one of the two stops the value from being read.
         */
        public float FinishParticleSizeVariance;
        public float duration;
        /**
         * An int read with Integer.parseInt and widened to float at buffer slot 12, so its integer
         * value survives the conversion for any value up to 16777216.
         */
        public int emitterType;
        public float maxRadius;
        public float maxRadiusVariance;
        public float minRadius;
        public float particleLifeSpan;
        public float particleLifespanVariance;
        public float rotatePerSecond;
        public float rotatePerSecondVariance;
        public float rotationStart;
        public float rotationStartVariance;
        public float rotationEnd;
        public float rotationEndVariance;
        /**
         * blendFuncSource, blendFuncDestination and rotationChange are ints parsed with
         * Integer.parseInt and widened to float in the buffer at slots 6, 5 and 0.
         */
        public int blendFuncSource;
        public int blendFuncDestination;
        public int rotationChange;
        public float brushPixelStep;//笔刷步长
        /**
         * The only setting whose parse failure is caught and printed, so a missing or malformed
         * value leaves it at its current value of 0 rather than aborting the whole parse.
         */
        public float renderType;
        /**
         * getSurfaceColor and isPhysical are ints, so their elements must hold whole numbers; they
         * land at buffer slots 56 and 57.
         */
        public int getSurfaceColor;
        public int isPhysical;  //是否做物理反馈
        /**
         * Matched from an element spelled IsMirror with a capital I, and stored as a float even
         * though the other flags nearby are ints.
         */
        public float IsMirror;//是否镜像
        public float angle_start;//笔刷开始角度
        public float angle_range;//笔刷偏角范围
        public float brushPixelSizeRatio;//相对于笔刷大小的比例
        /**
         * The constructor starts this at 0.6, the only fractional default, so a file without a
         * mixAlpha element still yields 0.6 at buffer slot 63.
         */
        public float mixAlpha;
        public float opaqueMosaicType;
        public float normalMosaicType;
        public float materialIsHaveAlpha;
        public float isBlendWithBackTextureMode;
        public float minAlpha;
        public float maxAlpha;
        public float distanceMax;
        public float distanceMin;


        //粒子发射缩放
        public float scale;
        /**
         * scale starts at 1 while scaleVariance starts at 0, so a file with neither element packs
         * 1 and 0 into slots 72 and 73.
         */
        public float scaleVariance;
        //头的粒子
        public float tailHeadTextureColorAlpha;   //头的颜色
        /**
         * The four tailHeadTextureColor channels come from the alpha, blue, green and red
         * attributes of a single element, and all four must be present or the parse throws.
         */
        public float tailHeadTextureColorBlue;     //头的颜色
        public float tailHeadTextureColorGreen;    //头的颜色
        public float tailHeadTextureColorRed;      //头的颜色

        public float tailHeadBottomColorAlpha;    //头的底部颜色
        public float tailHeadBottomColorBlue;    //头的底部颜色
        public float tailHeadBottomColorGreen;  //头的底部颜色
        public float tailHeadBottomColorRed;    //头的底部颜色

        public float tailHeadTopColorAlpha;    //头的顶部颜色
        public float tailHeadTopColorBlue;   //头的顶部颜色
        public float tailHeadTopColorGreen;  //头的顶部颜色
        public float tailHeadTopColorRed;    //头的顶部颜色

        /**
         * Read from the value attribute of tailHeadOneSwitch and packed at slot 86, right after
         * the twelve head colour slots.
         */
        public float tailHeadOneSwitch;      //头的粒子开关

        //剪裁
        public float cutScale;
        /**
         * cutScale, topLine, topBg, bottomBg and bottomLine each come from their own element's
         * value attribute and fill slots 87 to 91 in declaration order.
         */
        public float topLine;
        public float topBg;
        public float bottomBg;
        public float bottomLine;

        /**
         * Filled from the alpha, blue, green and red attributes of one tailorColor element; the
         * shadow colour below is read the same way from tailorShadowColor.
         */
        public float tailorColorAlpha;    //剪裁后笔画的颜色
        public float tailorColorBlue;
        public float tailorColorGreen;
        public float tailorColorRed;

        public float tailorShadowColorAlpha;
        public float tailorShadowColorBlue;
        public float tailorShadowColorGreen;
        public float tailorShadowColorRed;

        /**
         * Both offsets come from the top and left attributes of one tailorShadowOffset element; in
         * the buffer left is stored before top, at slots 100 and 101.
         */
        public float tailorShadowOffsetTop;
        public float tailorShadowOffsetLeft;

        /**
         * Read from tailorShake's value attribute and packed at slot 102, the last of the trimming
         * group.
         */
        public float tailorShake;

        //画笔数据
        public float pen_size;
        /**
         * pen_size, pen_angle and pen_interval each come from an element with the same name and
         * occupy slots 103 to 105.
         */
        public float pen_angle;
        public float pen_interval;

        //分层处理笔刷数据
        public float disperse_hue;
        /**
         * The disperse fields each match an element with the exact same name, underscores
         * included, and fill slots 106 to 112 in declaration order starting with disperse_hue.
         */
        public float disperse_angle;
        public float disperse_size;
        public float disperse_pos;
        public float disperse_changeAngle;
        public float disperse_shadow;

        public float disperse_texture_type;

        /**
         * shortDash_imaginary_Length below is filled from an element named
         * shortDash_imaginaryLength, without the second underscore, so the XML name and the field
         * name differ.
         */
        public float shortDash_realLength;
        public float shortDash_imaginary_Length;

        /**
         * 素材的绘制类型
         */
        public float sucaiDrawMode;

        /**
         * 获取配置类型
         */
        public int GetType() {
            ANRTrace.e(56448);
            ANRTrace.a(56448);
            // particleType is the only numeric setting that GetFloatBuffer does not pack, so this
            // getter is how callers read it; it stays 0 when the file has no particleType element.
            return particleType;
        }

        /**
         * 获取遮罩文件名称
         */
        public String GetMaskFileName() {
            ANRTrace.e(56449);
            ANRTrace.a(56449);
            // Null unless a textureMask element was read; that element's name attribute is taken
            // as is, so a missing attribute also yields null rather than an exception.
            return textureMask;
        }

        /**
         * Returns textureName, which is null until a texture element is read; neither file name is
         * part of the float buffer.
         */
        public String GetMaterialFileName() {
            ANRTrace.e(56450);
            ANRTrace.a(56450);
            return textureName;
        }

        public int GetFloatAttriCount() {
            ANRTrace.e(56447);
            ANRTrace.a(56447);
            // Must equal the highest index written in GetFloatBuffer plus one, which is 115 plus
            // one; adding a slot there without raising this count makes that store throw
            // ArrayIndexOutOfBoundsException.
            return 116;
        }

        /**
         * Builds a new array on every call, so callers may change it without affecting the entity.
         * Slot positions are the contract with whatever consumes the array, so reordering or
         * inserting slots shifts every later setting. Int fields are widened to float, which is
         * exact only up to 16777216 in magnitude.
         */
        public float[] GetFloatBuffer() {
            ANRTrace.e(56451);
            // Every index from 0 to 115 is assigned below, so a slot holds 0 only when its field
            // does.
            float[] pBufferInfo = new float[GetFloatAttriCount()];

            // Slots 0 to 44 hold emitter settings in a fixed order: rotation, blend, radius, size,
            // then each colour group as alpha, blue, green, red, then acceleration, gravity, angle
            // and lifespan.
            pBufferInfo[0] = rotationChange;
            pBufferInfo[1] = rotationEndVariance;
            pBufferInfo[2] = rotationEnd;
            pBufferInfo[3] = rotationStartVariance;

            pBufferInfo[4] = rotationStart;
            pBufferInfo[5] = blendFuncDestination;
            pBufferInfo[6] = blendFuncSource;
            pBufferInfo[7] = rotatePerSecondVariance;

            pBufferInfo[8] = rotatePerSecond;
            pBufferInfo[9] = minRadius;
            pBufferInfo[10] = maxRadiusVariance;
            pBufferInfo[11] = maxRadius;

            pBufferInfo[12] = emitterType;
            pBufferInfo[13] = duration;
            pBufferInfo[14] = FinishParticleSizeVariance;
            pBufferInfo[15] = finishParticleSize;

            pBufferInfo[16] = startParticleSizeVariance;
            pBufferInfo[17] = startParticleSize;
            pBufferInfo[18] = maxParticles;
            pBufferInfo[19] = finishColorVarianceAlpha;

            pBufferInfo[20] = finishColorVarianceBlue;
            pBufferInfo[21] = finishColorVarianceGreen;
            pBufferInfo[22] = finishColorVarianceRed;
            pBufferInfo[23] = finishColorAlpha;

            pBufferInfo[24] = finishColorBlue;
            pBufferInfo[25] = finishColorGreen;
            pBufferInfo[26] = finishColorRed;
            pBufferInfo[27] = startColorVarianceAlpha;

            pBufferInfo[28] = startColorVarianceBlue;
            pBufferInfo[29] = startColorVarianceGreen;
            pBufferInfo[30] = startColorVarianceRed;
            pBufferInfo[31] = startColorAlpha;

            pBufferInfo[32] = startColorBlue;
            pBufferInfo[33] = startColorGreen;
            pBufferInfo[34] = startColorRed;
            pBufferInfo[35] = tangentialAccelVariance;

            pBufferInfo[36] = radialAccelVariance;
            pBufferInfo[37] = tangentialAcceleration;
            pBufferInfo[38] = radialAcceleration;
            pBufferInfo[39] = gravityY;

            pBufferInfo[40] = gravityX;
            pBufferInfo[41] = angleVariance;
            pBufferInfo[42] = angle;
            pBufferInfo[43] = particleLifespanVariance;

            pBufferInfo[44] = particleLifeSpan;
            // imageCount, source position and speed follow at slots 45 to 51, with X before Y and
            // each base value before its variance.
            pBufferInfo[45] = imageCount;
            pBufferInfo[46] = sourcePositionX;
            pBufferInfo[47] = sourcePositionY;

            pBufferInfo[48] = sourcePositionVarianceX;
            pBufferInfo[49] = sourcePositionVarianceY;
            pBufferInfo[50] = speed;
            pBufferInfo[51] = speedVariance;

            // With the constructor defaults and no texture element these three slots hold 0, 1 and
            // 1.
            pBufferInfo[52] = imageIsMipmap;
            pBufferInfo[53] = xblock;
            pBufferInfo[54] = yblock;

            // From slot 55 the order mostly follows the field declarations, with exceptions such
            // as renderType placed at 58 after getSurfaceColor and isPhysical.
            pBufferInfo[55] = brushPixelStep;
            pBufferInfo[56] = getSurfaceColor;
            pBufferInfo[57] = isPhysical;
            pBufferInfo[58] = renderType;
            pBufferInfo[59] = IsMirror;
            pBufferInfo[60] = angle_start;
            pBufferInfo[61] = angle_range;
            pBufferInfo[62] = brushPixelSizeRatio;
            pBufferInfo[63] = mixAlpha;
            pBufferInfo[64] = opaqueMosaicType;
            pBufferInfo[65] = normalMosaicType;
            pBufferInfo[66] = materialIsHaveAlpha;
            pBufferInfo[67] = isBlendWithBackTextureMode;
            pBufferInfo[68] = minAlpha;
            pBufferInfo[69] = maxAlpha;
            pBufferInfo[70] = distanceMax;
            pBufferInfo[71] = distanceMin;
            pBufferInfo[72] = scale;
            pBufferInfo[73] = scaleVariance;

            // Each of the three head colours is stored alpha first, then blue, green and red, four
            // slots per colour from 74 to 85.
            pBufferInfo[74] = tailHeadTextureColorAlpha;
            pBufferInfo[75] = tailHeadTextureColorBlue;
            pBufferInfo[76] = tailHeadTextureColorGreen;
            pBufferInfo[77] = tailHeadTextureColorRed;

            pBufferInfo[78] = tailHeadBottomColorAlpha;
            pBufferInfo[79] = tailHeadBottomColorBlue;
            pBufferInfo[80] = tailHeadBottomColorGreen;
            pBufferInfo[81] = tailHeadBottomColorRed;

            pBufferInfo[82] = tailHeadTopColorAlpha;
            pBufferInfo[83] = tailHeadTopColorBlue;
            pBufferInfo[84] = tailHeadTopColorGreen;
            pBufferInfo[85] = tailHeadTopColorRed;

            pBufferInfo[86] = tailHeadOneSwitch;

            pBufferInfo[87] = cutScale;
            pBufferInfo[88] = topLine;
            pBufferInfo[89] = topBg;
            pBufferInfo[90] = bottomBg;
            pBufferInfo[91] = bottomLine;

            pBufferInfo[92] = tailorColorAlpha;
            pBufferInfo[93] = tailorColorBlue;
            pBufferInfo[94] = tailorColorGreen;
            pBufferInfo[95] = tailorColorRed;

            pBufferInfo[96] = tailorShadowColorAlpha;
            pBufferInfo[97] = tailorShadowColorBlue;
            pBufferInfo[98] = tailorShadowColorGreen;
            pBufferInfo[99] = tailorShadowColorRed;
            // Left is stored before top here, although the fields are declared and parsed top
            // first.
            pBufferInfo[100] = tailorShadowOffsetLeft;
            pBufferInfo[101] = tailorShadowOffsetTop;
            pBufferInfo[102] = tailorShake;

            pBufferInfo[103] = pen_size;
            pBufferInfo[104] = pen_angle;
            pBufferInfo[105] = pen_interval;

            //*************************以下为层属性******************************
            pBufferInfo[106] = disperse_hue;
            pBufferInfo[107] = disperse_angle;
            pBufferInfo[108] = disperse_size;
            pBufferInfo[109] = disperse_pos;
            pBufferInfo[110] = disperse_changeAngle;
            pBufferInfo[111] = disperse_shadow;
            pBufferInfo[112] = disperse_texture_type;
            pBufferInfo[113] = shortDash_realLength;
            pBufferInfo[114] = shortDash_imaginary_Length;

            pBufferInfo[115] = sucaiDrawMode;
            ANRTrace.a(56451);
            return pBufferInfo;
        }

        /**
         * 构造函数
         */
        public PEXEntity() {
            // Only the fields listed here are set explicitly; every other numeric field keeps
            // Java's default of 0. The non-zero defaults are xblock and yblock of 1, mixAlpha of
            // 0.6 and scale of 1.
            imageCount = 0;

            sourcePositionX = 0.0f;
            sourcePositionY = 0.0f;
            sourcePositionVarianceX = 0.0f;
            sourcePositionVarianceY = 0.0f;

            speed = 0.0f;
            speedVariance = 0.0f;
            textureName = null;
            imageIsMipmap = 0;
            xblock = 1;
            yblock = 1;
            particleType = 0;
            getSurfaceColor = 0;
            isPhysical = 0;
            renderType = 0;
            IsMirror = 0;
            angle_range = 0;
            angle_start = 0;
            brushPixelSizeRatio = 0;
            mixAlpha = 0.6f;
            opaqueMosaicType = 0.0f;
            normalMosaicType = 0.0f;
            materialIsHaveAlpha = 0.0f;
            isBlendWithBackTextureMode = 0.0f;
            minAlpha = 0.0f;
            maxAlpha = 0.0f;
            distanceMax = 0.0f;
            distanceMin = 0.0f;
            scale = 1.0f;
            scaleVariance = 0.0f;
            textureMask = null;
        }
    }

    /********************************* 一些方法 **********************************/

    /**
     * 将输入流转换为字符串
     *
     * @param inputStream 输入流
     * @return 字符串
     * @throws IOException 文件读取异常
     */
    public static String inputStream2String(InputStream inputStream) throws IOException {
        // Reads the stream line by line; readLine drops the line terminators and nothing is added
        // between lines, so the two lines "a" and "b" become "ab". No charset is given to
        // InputStreamReader, so the platform default charset decodes the bytes.
        ANRTrace.e(56601);
        // Starts as null so the finally block can tell whether the reader was built; closing the
        // reader also closes the wrapped stream, whether reading ends normally or throws.
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            StringBuffer buffer = new StringBuffer();
            // An empty stream ends the loop on the first null, so the method returns an empty
            // string.
            while ((line = in.readLine()) != null) {
                buffer.append(line);
            }
            return buffer.toString();
        } finally {
            if (in != null) {
                in.close();
            }
            ANRTrace.a(56601);
        }
    }

    /*************************************** 解析粒子特效 ********************************************/

    /**
     * 构造粒子特效配置
     *
     * @param parser Xml解析器
     * @return PEXEntity
     * @throws XmlPullParserException xml解析异常
     * @throws IOException            文件读取异常
     */
    private PEXEntity obtainEntity(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Expects the parser to sit on the root start tag already; require throws
        // XmlPullParserException unless the current event is a START_TAG named
        // particleEmitterConfig, in any namespace.
        ANRTrace.e(56602);
        parser.require(XmlPullParser.START_TAG, null, "particleEmitterConfig");

        // A fresh entity starts from the constructor defaults, so fields whose elements are absent
        // keep those values.
        PEXEntity entity = new PEXEntity();
        // Walks every event until END_DOCUMENT rather than until the root's end tag, and tracks no
        // depth, so a recognised name matches at any nesting level. If a name appears twice, the
        // later element overwrites the earlier values.
        do {
            int eventType = parser.next();
            if (eventType == XmlPullParser.END_DOCUMENT) {
                break;
            }

            // Text, end tags and other events are skipped; only start tags can change the entity.
            if (eventType != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();

            // Name matching is exact and case-sensitive, and names that match no branch fall
            // through every check and are ignored. A missing numeric attribute here gives
            // getAttributeValue null, and Integer.parseInt(null) throws NumberFormatException,
            // ending the parse.
            if (name.equals("texture")) {
                entity.textureName = parser.getAttributeValue(null, "name");
                entity.imageCount = Integer.parseInt(parser.getAttributeValue(null, "count"));
                entity.imageIsMipmap = Integer.parseInt(parser.getAttributeValue(null, "mipmap"));
                entity.xblock = Integer.parseInt(parser.getAttributeValue(null, "xblock"));
                entity.yblock = Integer.parseInt(parser.getAttributeValue(null, "yblock"));
                continue;
            }
            if (name.equals("textureMask")) {
                entity.textureMask = parser.getAttributeValue(null, "name");
                continue;
            }
            // Float.parseFloat(null) throws NullPointerException, so a missing x or y attribute
            // aborts the whole parse instead of leaving the default.
            if (name.equals("sourcePosition")) {
                entity.sourcePositionX = Float.parseFloat(parser.getAttributeValue(null, "x"));
                entity.sourcePositionY = Float.parseFloat(parser.getAttributeValue(null, "y"));
                continue;
            }

            if (name.equals("sourcePositionVariance")) {
                entity.sourcePositionVarianceX = Float.parseFloat(parser.getAttributeValue(null, "x"));
                entity.sourcePositionVarianceY = Float.parseFloat(parser.getAttributeValue(null, "y"));
                continue;
            }

            /*************************** Speed **************************/
            if (name.equals("speed")) {
                // Single-value elements read only the attribute named value; other attributes on
                // the same element are not looked at.
                entity.speed = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("speedVariance")) {
                entity.speedVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("particleLifeSpan")) {
                entity.particleLifeSpan = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("particleLifespanVariance")) {
                entity.particleLifespanVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            /******************** Angle **********************/
            if (name.equals("angle")) {
                entity.angle = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("angleVariance")) {
                entity.angleVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            /******************** Gravity ***********************/
            if (name.equals("gravity")) {
                entity.gravityX = Float.parseFloat(parser.getAttributeValue(null, "x"));
                entity.gravityY = Float.parseFloat(parser.getAttributeValue(null, "y"));
                continue;
            }

            /******************** RadialAcceleration ********************/
            if (name.equals("radialAcceleration")) {
                entity.radialAcceleration = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("tangentialAcceleration")) {
                entity.tangentialAcceleration = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("radialAccelVariance")) {
                entity.radialAccelVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("tangentialAccelVariance")) {
                entity.tangentialAccelVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            /********************** Color ***********************/
            if (name.equals("startColor")) {
                // Colour elements need all four of red, green, blue and alpha, each parsed as a
                // float with no range check, so any number passes through unchanged.
                entity.startColorRed = Float.parseFloat(parser.getAttributeValue(null, "red"));
                entity.startColorGreen = Float.parseFloat(parser.getAttributeValue(null, "green"));
                entity.startColorBlue = Float.parseFloat(parser.getAttributeValue(null, "blue"));
                entity.startColorAlpha = Float.parseFloat(parser.getAttributeValue(null, "alpha"));

                continue;
            }

            if (name.equals("startColorVariance")) {
                entity.startColorVarianceRed = Float.parseFloat(parser.getAttributeValue(null, "red"));
                entity.startColorVarianceGreen = Float.parseFloat(parser.getAttributeValue(null, "green"));
                entity.startColorVarianceBlue = Float.parseFloat(parser.getAttributeValue(null, "blue"));
                entity.startColorVarianceAlpha = Float.parseFloat(parser.getAttributeValue(null, "alpha"));
                continue;
            }


            if (name.equals("finishColor")) {
                entity.finishColorRed = Float.parseFloat(parser.getAttributeValue(null, "red"));
                entity.finishColorGreen = Float.parseFloat(parser.getAttributeValue(null, "green"));
                entity.finishColorBlue = Float.parseFloat(parser.getAttributeValue(null, "blue"));
                entity.finishColorAlpha = Float.parseFloat(parser.getAttributeValue(null, "alpha"));
                continue;
            }

            if (name.equals("finishColorVariance")) {
                entity.finishColorVarianceRed = Float.parseFloat(parser.getAttributeValue(null, "red"));
                entity.finishColorVarianceGreen = Float.parseFloat(parser.getAttributeValue(null, "green"));
                entity.finishColorVarianceBlue = Float.parseFloat(parser.getAttributeValue(null, "blue"));
                entity.finishColorVarianceAlpha = Float.parseFloat(parser.getAttributeValue(null, "alpha"));
                continue;
            }

            /****************************** ParticleSize ****************************/
            if (name.equals("maxParticles")) {
                // Integer parsing is used here and for the other int fields, so "10" works but
                // "10.5" throws NumberFormatException.
                entity.maxParticles = Integer.parseInt(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("startParticleSize")) {
                entity.startParticleSize = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("startParticleSizeVariance")) {
                entity.startParticleSizeVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("finishParticleSize")) {
                entity.finishParticleSize = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            // Matches only the capitalised name FinishParticleSizeVariance; an element spelled
            // finishParticleSizeVariance is ignored.
            if (name.equals("FinishParticleSizeVariance")) {
                entity.FinishParticleSizeVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            /***************************** EmitterType **************************/
            if (name.equals("duration")) {
                entity.duration = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            // Integer parsing again, so emitterType must be written as a whole number.
            if (name.equals("emitterType")) {
                entity.emitterType = Integer.parseInt(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("maxRadius")) {
                entity.maxRadius = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("maxRadiusVariance")) {
                entity.maxRadiusVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("minRadius")) {
                entity.minRadius = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("rotatePerSecond")) {
                entity.rotatePerSecond = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("rotatePerSecondVariance")) {
                entity.rotatePerSecondVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            /************************* Blend ************************/
            if (name.equals("blendFuncSource")) {
                // Both blend values are parsed as ints and later widened to float in the buffer.
                entity.blendFuncSource = Integer.parseInt(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("blendFuncDestination")) {
                entity.blendFuncDestination = Integer.parseInt(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("rotationStart")) {
                entity.rotationStart = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("rotationStartVariance")) {
                entity.rotationStartVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("rotationEnd")) {
                entity.rotationEnd = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("rotationEndVariance")) {
                entity.rotationEndVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            // rotationChange is parsed as an int even though the rotation values before it are
            // floats.
            if (name.equals("rotationChange")) {
                entity.rotationChange = Integer.parseInt(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("brushPixelStep")) {
                entity.brushPixelStep = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }
            // This value is reachable only through GetType, since the buffer has no slot for it.
            if (name.equals("particleType")) {
                entity.particleType = Integer.parseInt(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("getSurfaceColor")) {
                entity.getSurfaceColor = Integer.parseInt(parser.getAttributeValue(null, "value"));
                continue;
            }
            if (name.equals("isPhysical")) {
                entity.isPhysical = Integer.parseInt(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("IsMirror")) {
                entity.IsMirror = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }
            if (name.equals("angle_start")) {
                entity.angle_start = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }
            if (name.equals("angle_range")) {
                entity.angle_range = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("brushPixelSizeRatio")) {
                entity.brushPixelSizeRatio = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("mixAlpha")) {
                entity.mixAlpha = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("opaqueMosaicType")) {
                entity.opaqueMosaicType = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("normalMosaicType")) {
                entity.normalMosaicType = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("materialIsHaveAlpha")) {
                entity.materialIsHaveAlpha = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("isBlendWithBackTextureMode")) {
                entity.isBlendWithBackTextureMode = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("minAlpha")) {
                entity.minAlpha = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("maxAlpha")) {
                entity.maxAlpha = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("distanceMax")) {
                entity.distanceMax = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("distanceMin")) {
                entity.distanceMin = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("scale")) {
                entity.scale = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("scaleVariance")) {
                entity.scaleVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("renderType")) {
                // Any exception here, including a missing value attribute or text such as abc, is
                // printed and swallowed, so renderType keeps its previous value: 0, or whatever an
                // earlier renderType element set.
                try {
                    entity.renderType = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }

            // The head colour elements read alpha first, then blue, green, red; the order of
            // reading does not matter, but all four attributes must exist.
            if (name.equals("tailHeadTextureColor")) {
                entity.tailHeadTextureColorAlpha = Float.parseFloat(parser.getAttributeValue(null, "alpha"));
                entity.tailHeadTextureColorBlue = Float.parseFloat(parser.getAttributeValue(null, "blue"));
                entity.tailHeadTextureColorGreen = Float.parseFloat(parser.getAttributeValue(null, "green"));
                entity.tailHeadTextureColorRed = Float.parseFloat(parser.getAttributeValue(null, "red"));
                continue;
            }

            if (name.equals("tailHeadBottomColor")) {
                entity.tailHeadBottomColorAlpha = Float.parseFloat(parser.getAttributeValue(null, "alpha"));
                entity.tailHeadBottomColorBlue = Float.parseFloat(parser.getAttributeValue(null, "blue"));
                entity.tailHeadBottomColorGreen = Float.parseFloat(parser.getAttributeValue(null, "green"));
                entity.tailHeadBottomColorRed = Float.parseFloat(parser.getAttributeValue(null, "red"));
                continue;
            }

            if (name.equals("tailHeadTopColor")) {
                entity.tailHeadTopColorAlpha = Float.parseFloat(parser.getAttributeValue(null, "alpha"));
                entity.tailHeadTopColorBlue = Float.parseFloat(parser.getAttributeValue(null, "blue"));
                entity.tailHeadTopColorGreen = Float.parseFloat(parser.getAttributeValue(null, "green"));
                entity.tailHeadTopColorRed = Float.parseFloat(parser.getAttributeValue(null, "red"));
                continue;
            }

            if (name.equals("tailHeadOneSwitch")) {
                entity.tailHeadOneSwitch = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            //剪裁
            if (name.equals("cutScale")) {
                entity.cutScale = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("topLine")) {
                entity.topLine = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("topBg")) {
                entity.topBg = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("bottomBg")) {
                entity.bottomBg = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("bottomLine")) {
                entity.bottomLine = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("tailorColor")) {
                entity.tailorColorAlpha = Float.parseFloat(parser.getAttributeValue(null, "alpha"));
                entity.tailorColorBlue = Float.parseFloat(parser.getAttributeValue(null, "blue"));
                entity.tailorColorGreen = Float.parseFloat(parser.getAttributeValue(null, "green"));
                entity.tailorColorRed = Float.parseFloat(parser.getAttributeValue(null, "red"));
                continue;
            }

            if (name.equals("tailorShadowColor")) {
                entity.tailorShadowColorAlpha = Float.parseFloat(parser.getAttributeValue(null, "alpha"));
                entity.tailorShadowColorBlue = Float.parseFloat(parser.getAttributeValue(null, "blue"));
                entity.tailorShadowColorGreen = Float.parseFloat(parser.getAttributeValue(null, "green"));
                entity.tailorShadowColorRed = Float.parseFloat(parser.getAttributeValue(null, "red"));
                continue;
            }

            // Offsets use attributes named top and left rather than x and y.
            if (name.equals("tailorShadowOffset")) {
                entity.tailorShadowOffsetTop = Float.parseFloat(parser.getAttributeValue(null, "top"));
                entity.tailorShadowOffsetLeft = Float.parseFloat(parser.getAttributeValue(null, "left"));
                continue;
            }

            if (name.equals("tailorShake")) {
                entity.tailorShake = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("pen_size")) {
                entity.pen_size = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("pen_angle")) {
                entity.pen_angle = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("pen_interval")) {
                entity.pen_interval = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }


            if (name.equals("disperse_hue")) {
                entity.disperse_hue = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }
            if (name.equals("disperse_angle")) {
                entity.disperse_angle = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }
            if (name.equals("disperse_size")) {
                entity.disperse_size = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }
            if (name.equals("disperse_pos")) {
                entity.disperse_pos = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }
            if (name.equals("disperse_changeAngle")) {
                entity.disperse_changeAngle = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }
            if (name.equals("disperse_shadow")) {
                entity.disperse_shadow = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }
            if (name.equals("disperse_texture_type")) {
                entity.disperse_texture_type = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            if (name.equals("shortDash_realLength")) {
                entity.shortDash_realLength = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            // The element name has no underscore before Length, unlike the field it fills.
            if (name.equals("shortDash_imaginaryLength")) {
                entity.shortDash_imaginary_Length = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }

            // The last recognised name; after it the loop moves on to the next event.
            if (name.equals("sucaiDrawMode")) {
                entity.sucaiDrawMode = Float.parseFloat(parser.getAttributeValue(null, "value"));
                continue;
            }
        } while (true);
        // Reached only through the break on END_DOCUMENT; any parse exception above leaves the
        // method without a result.
        ANRTrace.a(56602);
        return entity;
    }

    /**
     * 解析特效配置信息
     *
     * @param inputStream 文件流
     * @return PEXEntity
     */
    public PEXEntity parse(InputStream inputStream) throws XmlPullParserException, IOException {
        ANRTrace.e(56600);
        // A null stream yields null instead of an exception, so callers must check the result
        // before using it.
        if (null == inputStream)
        {
            ANRTrace.a(56600);
            return null;
        }
        // The finally block closes the caller's stream on success and on failure alike.
        try {
            XmlPullParser parser = Xml.newPullParser();
            // The whole stream is read into memory before any parsing; inputStream2String has
            // already closed it through its reader, and the finally block below closes it again.
            String strO = inputStream2String(inputStream);
            // The raw text is passed through MtSecret.ToolMtEncode with false, and only the
            // returned string reaches the XML parser.
            String str = MtSecret.ToolMtEncode(strO, false);
            StringReader xmlBA = new StringReader(str);

            // With namespace processing off, getName returns element names as written, prefix
            // included, which the exact string comparisons in obtainEntity depend on.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(xmlBA);
            // nextTag moves past leading whitespace to the first start tag, which is the root; it
            // throws if other content comes first, and obtainEntity then checks the root's name.
            parser.nextTag();

            return obtainEntity(parser);
        } finally {
            // Runs after obtainEntity returns or throws, so the stream is never left open by this
            // method.
            inputStream.close();
            ANRTrace.a(56600);
        }
    }
}
