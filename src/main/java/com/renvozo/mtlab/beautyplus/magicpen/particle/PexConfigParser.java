/*
 * Reads a particle-emitter XML description from a stream and turns it into a ParticleConfig
 * holding the parameters of a particle brush. parseStream is the entry point: it reads the whole
 * stream into one string with readStream, passes that string through MtSecret.ToolMtEncode, feeds
 * the result to an Android pull parser, and hands the parser to readParticleConfig, which fills a
 * fresh ParticleConfig tag by tag. The config then exposes its numbers as a fixed 74-slot float
 * array through toArray, and its texture names and brush type through getters. Each method
 * brackets its work with ANRTrace.e and ANRTrace.a calls that share one number.
 */
package com.renvozo.mtlab.beautyplus.magicpen.particle;

import android.util.Log;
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
 * PEX XML文件解析器
 */
public class PexConfigParser {

    /**
     * 配置类
     */
    public class ParticleConfig {
        /**
         * 旋转变化
         */
        public int rotationChange;
        /**
         * 终点旋转方差
         */
        public float rotationEndVariance;
        /**
         * 终点旋转
         */
        public float rotationEnd;
        /**
         * 起点旋转方差
         */
        public float rotationStartVariance;
        /**
         * 起点旋转
         */
        public float rotationStart;
        /**
         * 融合目标
         */
        public int blendFuncDestination;
        /**
         * 融合源
         */
        public int blendFuncSource;
        /**
         * 旋转角速度方差
         */
        public float rotatePerSecondVariance;
        /**
         * 旋转角速度
         */
        public float rotatePerSecond;
        /**
         * 最小半径
         */
        public float minRadius;
        /**
         * 最大半径方差
         */
        public float maxRadiusVariance;
        /**
         * 最大半径
         */
        public float maxRadius;
        /**
         * 发射器类型
         */
        public int emitterType;
        /**
         * 持续时间
         */
        public float duration;
        /**
         * 终点大小变化
         */
        public float finishParticleSizeVariance;
        /**
         * 终点大小
         */
        public float finishParticleSize;
        /**
         * 起点大小变化
         */
        public float startParticleSizeVariance;
        /**
         * 起点大小
         */
        public float startParticleSize;
        /**
         * 最大粒子数量
         */
        public int maxParticles;
        /**
         * 终点颜色变化透明度(alpha)方差
         */
        public float finishColorVarianceAlpha;
        /**
         * 终点颜色变化蓝色(blue)方差
         */
        public float finishColorVarianceBlue;
        /**
         * 终点颜色变化绿色(green)方差
         */
        public float finishColorVarianceGreen;
        /**
         * 终点颜色变化红色(red)方差
         */
        public float finishColorVarianceRed;
        /**
         * 终点颜色变化透明度(alpha)
         */
        public float finishColorAlpha;
        /**
         * 终点颜色变化蓝色(blue)
         */
        public float finishColorBlue;
        /**
         * 终点颜色变化绿色(green)
         */
        public float finishColorGreen;
        /**
         * 终点颜色变化红色(red)
         */
        public float finishColorRed;
        /**
         * 起点颜色变化透明度(alpha)方差
         */
        public float startColorVarianceAlpha;
        /**
         * 起点颜色变化蓝色(blue)方差
         */
        public float startColorVarianceBlue;
        /**
         * 起点颜色变化绿色(green)方差
         */
        public float startColorVarianceGreen;
        /**
         * 起点颜色变化红色(red)方差
         */
        public float startColorVarianceRed;
        /**
         * 起点颜色变化透明度(alpha)
         */
        public float startColorAlpha;
        /**
         * 起点颜色变化蓝色(blue)
         */
        public float startColorBlue;
        /**
         * 起点颜色变化绿色(green)
         */
        public float startColorGreen;
        /**
         * 起点颜色变化红色(red)
         */
        public float startColorRed;
        /**
         * 切向加速度方差
         */
        public float tangentialAccelVariance;
        /**
         * 径向加速度方差
         */
        public float radialAccelVariance;
        /**
         * 切向加速度
         */
        public float tangentialAcceleration;
        /**
         * 径向加速度
         */
        public float radialAcceleration;
        /**
         * 重力
         */
        public float gravityY;
        /**
         * 重力
         */
        public float gravityX;
        /**
         * 角度方差
         */
        public float angleVariance;
        /**
         * 角度
         */
        public float angle;
        /**
         * 粒子生命周期方差
         */
        public float particleLifespanVariance;
        /**
         * 粒子生命周期
         */
        public float particleLifeSpan;
        /**
         * 纹理个数
         */
        public int textureCount;
        /**
         * 偏移量
         */
        public float sourcePositionX;
        /**
         * 偏移量
         */
        public float sourcePositionY;
        /**
         * 偏移方差
         */
        public float sourcePositionVarianceX;
        /**
         * 偏移方差
         */
        public float sourcePositionVarianceY;
        /**
         * 速度
         */
        public float speed;
        /**
         * 速度方差
         */
        public float speedVariance;
        /**
         * 纹理名
         */
        public String textureName;
        /**
         * 多级纹理
         */
        public int mipmap;
        /**
         * 横向纹理个数
         */
        public int xBlock;
        /**
         * 纵向纹理个数
         */
        public int yBlock;
        /**
         * 画笔类型
         */
        public int particleType;
        /**
         * 笔刷步长
         */
        public float brushPixelStep;
        /**
         * 取表面颜色
         */
        public int surfaceColor;
        /**
         * 物理笔
         */
        public int isPhysical;
        /**
         * 渲染类型
         */
        public float renderType;
        /**
         * 画笔镜像
         */
        public float isMirror;
        /**
         * 角度范围
         */
        public float angleRange;
        /**
         * 角度开始
         */
        public float angleStart;
        /**
         * 画笔像素大小比例
         */
        public float brushPixelSizeRatio;
        /**
         * 混合透明度
         */
        public float mixAlpha;
        /**
         * 不透明马赛克类型
         */
        public float opaqueMosaicType;
        /**
         * 普通马赛克类型
         */
        public float normalMosaicType;
        /**
         * 素材是否带透明度
         */
        public float materialIsHaveAlpha;
        /**
         * 是否与背景贴图混合
         */
        public float isBlendWithBackTextureMode;
        /**
         * 最小透明
         */
        public float minAlpha;
        /**
         * 最大透明
         */
        public float maxAlpha;
        /**
         * 最大距离
         */
        public float distanceMax;
        /**
         * 最小距离
         */
        public float distanceMin;
        /**
         * 缩放
         */
        public float scale;
        /**
         * 缩放方差
         */
        public float scaleVariance;
        /**
         * 纹理蒙版名
         */
        public String textureMask;

        /**
         * Defaults that hold when the XML lacks the matching tag: one texture block in each
         * direction, mixAlpha 0.6 and scale 1. Every other number starts at 0 and both texture
         * name strings start at null. A texture tag replaces xBlock and yBlock with its own
         * attributes, which it requires.
         */
        public ParticleConfig() {
            xBlock = 1;
            yBlock = 1;
            mixAlpha = 0.6F;
            scale = 1.0F;
        }

        /**
         * 配置数组的长度
         */
        public int getValueCount() {
            // The entry and exit trace calls use the same number. Each method here pairs them this
            // way and calls ANRTrace.a on every return and rethrow path.
            ANRTrace.e(62389);
            ANRTrace.a(62389);
            // The count is fixed and must equal the highest index written by toArray plus one
            // (slots 0 through 73). If a slot is added to toArray without raising this number,
            // toArray throws ArrayIndexOutOfBoundsException.
            return 74;
        }

        /**
         * Packs every numeric setting into a float array whose slot order is fixed by the
         * assignments below, not by the field declaration order or the XML tag order. Int fields
         * are widened to float. textureName, textureMask and particleType are left out and are
         * read through their getters. Example: a config with only the defaults yields 1 at slots
         * 53 and 54, 0.6 at slot 63, 1 at slot 72, and 0 in every other slot.
         */
        public float[] toArray() {
            ANRTrace.e(62393);
            // The length comes from getValueCount, so the two must stay in step with the highest
            // index assigned here.
            float[] xy_max = new float[getValueCount()];
            // Slots 0 through 59 run through the fields roughly in reverse of their declaration
            // order, starting from rotationChange.
            xy_max[0] = this.rotationChange;
            xy_max[1] = this.rotationEndVariance;
            xy_max[2] = this.rotationEnd;
            xy_max[3] = this.rotationStartVariance;
            xy_max[4] = this.rotationStart;
            xy_max[5] = this.blendFuncDestination;
            xy_max[6] = this.blendFuncSource;
            xy_max[7] = this.rotatePerSecondVariance;
            xy_max[8] = this.rotatePerSecond;
            xy_max[9] = this.minRadius;
            xy_max[10] = this.maxRadiusVariance;
            xy_max[11] = this.maxRadius;
            xy_max[12] = this.emitterType;
            xy_max[13] = this.duration;
            xy_max[14] = this.finishParticleSizeVariance;
            xy_max[15] = this.finishParticleSize;
            xy_max[16] = this.startParticleSizeVariance;
            xy_max[17] = this.startParticleSize;
            xy_max[18] = this.maxParticles;
            xy_max[19] = this.finishColorVarianceAlpha;
            xy_max[20] = this.finishColorVarianceBlue;
            xy_max[21] = this.finishColorVarianceGreen;
            xy_max[22] = this.finishColorVarianceRed;
            xy_max[23] = this.finishColorAlpha;
            xy_max[24] = this.finishColorBlue;
            xy_max[25] = this.finishColorGreen;
            xy_max[26] = this.finishColorRed;
            xy_max[27] = this.startColorVarianceAlpha;
            xy_max[28] = this.startColorVarianceBlue;
            xy_max[29] = this.startColorVarianceGreen;
            xy_max[30] = this.startColorVarianceRed;
            xy_max[31] = this.startColorAlpha;
            xy_max[32] = this.startColorBlue;
            xy_max[33] = this.startColorGreen;
            xy_max[34] = this.startColorRed;
            xy_max[35] = this.tangentialAccelVariance;
            xy_max[36] = this.radialAccelVariance;
            xy_max[37] = this.tangentialAcceleration;
            xy_max[38] = this.radialAcceleration;
            // Gravity Y takes slot 39, before gravity X in slot 40, the reverse of the order in
            // which the gravity tag lists them.
            xy_max[39] = this.gravityY;
            xy_max[40] = this.gravityX;
            xy_max[41] = this.angleVariance;
            xy_max[42] = this.angle;
            xy_max[43] = this.particleLifespanVariance;
            xy_max[44] = this.particleLifeSpan;
            xy_max[45] = this.textureCount;
            xy_max[46] = this.sourcePositionX;
            xy_max[47] = this.sourcePositionY;
            xy_max[48] = this.sourcePositionVarianceX;
            xy_max[49] = this.sourcePositionVarianceY;
            xy_max[50] = this.speed;
            xy_max[51] = this.speedVariance;
            xy_max[52] = this.mipmap;
            xy_max[53] = this.xBlock;
            xy_max[54] = this.yBlock;
            xy_max[55] = this.brushPixelStep;
            xy_max[56] = this.surfaceColor;
            xy_max[57] = this.isPhysical;
            xy_max[58] = this.renderType;
            xy_max[59] = this.isMirror;

            // angleStart takes slot 60 and angleRange takes slot 61, even though the fields are
            // declared with the range first; keep this order when editing.
            xy_max[60] = this.angleStart;
            xy_max[61] = this.angleRange;

            xy_max[62] = this.brushPixelSizeRatio;
            xy_max[63] = this.mixAlpha;
            xy_max[64] = this.opaqueMosaicType;
            xy_max[65] = this.normalMosaicType;
            xy_max[66] = this.materialIsHaveAlpha;
            xy_max[67] = this.isBlendWithBackTextureMode;
            xy_max[68] = this.minAlpha;
            xy_max[69] = this.maxAlpha;
            xy_max[70] = this.distanceMax;
            xy_max[71] = this.distanceMin;
            xy_max[72] = this.scale;
            xy_max[73] = this.scaleVariance;
            ANRTrace.a(62393);
            return xy_max;
        }

        /**
         * Returns the name attribute of the texture tag, or null if the XML had no texture tag.
         */
        public String getTextureName() {
            ANRTrace.e(62392);
            String str = this.textureName;
            ANRTrace.a(62392);
            return str;
        }

        /**
         * 纹理蒙版名称
         */
        public String getTextureMask() {
            // Stays null unless the XML had a textureMask tag.
            ANRTrace.e(62391);
            String str = this.textureMask;
            ANRTrace.a(62391);
            return str;
        }

        /**
         * particleType is kept out of toArray, so this getter is the only way to read it. It stays
         * 0 when the particleType tag is absent.
         */
        public int getParticleType() {
            ANRTrace.e(62390);
            int i = this.particleType;
            ANRTrace.a(62390);
            return i;
        }
    }

    /**
     * Reads the stream line by line and joins the lines with no separator, so every line
     * terminator is dropped from the returned text. InputStreamReader decodes characters with the
     * platform default charset. The reader is closed on both the success and the failure path, and
     * closing it also closes the given stream. An empty stream gives an empty string.
     */
    public static String readStream(InputStream inStream) throws IOException {
        ANRTrace.e(62465);
        BufferedReader xy_max = null;
        String buffer2;
        try {
            xy_max = new BufferedReader(new InputStreamReader(inStream));
            StringBuffer buffer = new StringBuffer();
            while (true) {
                // readLine returns null only at end of stream. A blank line comes back as an empty
                // string and adds nothing to the buffer.
                String line = xy_max.readLine();
                if (line == null) {
                    break;
                }
                buffer.append(line);
            }
            buffer2 = buffer.toString();
        } catch (Throwable th) {
            if (xy_max != null) {
                xy_max.close();
            }
            ANRTrace.a(62465);
            throw th;
        }
        // On success the reader is closed here, after the full text has been copied out of the
        // buffer.
        xy_max.close();
        ANRTrace.a(62465);
        return buffer2;
    }

    /**
     * Builds a ParticleConfig from a parser already positioned on the root start tag. Each start
     * tag is matched against the list below by exact, case-sensitive name, so tags such as
     * FinishParticleSizeVariance, IsMirror, getSurfaceColor and angle_start must be spelled
     * exactly this way in the file. Unknown tags are ignored, and a repeated tag overwrites the
     * earlier value. Fields whose tag never appears keep the constructor defaults.
     */
    private ParticleConfig readParticleConfig(XmlPullParser parser) throws XmlPullParserException, IOException {
        ANRTrace.e(62466);
        String name;
        // Event type 2 is XmlPullParser.START_TAG. require throws XmlPullParserException unless
        // the current event is a start tag named particleEmitterConfig; passing null as the
        // namespace accepts any namespace.
        parser.require(2, null, "particleEmitterConfig");
        ParticleConfig config = new ParticleConfig();
        // Event 1 is END_DOCUMENT, so the loop walks the whole rest of the document rather than
        // stopping at the root's end tag. Matching start tags at any depth are read.
        while (parser.next() != 1) {
            // Starts by looking for the entry tag
            if (parser.getEventType() == 2) {
                name = parser.getName();
                // A missing attribute makes getAttributeValue return null. Integer.parseInt(null)
                // throws NumberFormatException and Float.parseFloat(null) throws
                // NullPointerException, and both propagate out of this method and out of
                // parseStream. Every numeric attribute read here is therefore required, including
                // the four numeric ones on texture.
                if (name.equals("texture")) {
                    config.textureName = parser.getAttributeValue(null, "name");
                    config.textureCount = Integer.parseInt(parser.getAttributeValue(null, "count"));
                    config.mipmap = Integer.parseInt(parser.getAttributeValue(null, "mipmap"));
                    config.xBlock = Integer.parseInt(parser.getAttributeValue(null, "xblock"));
                    config.yBlock = Integer.parseInt(parser.getAttributeValue(null, "yblock"));
                } else if (name.equals("textureMask")) {
                    // Only the name string is read and no parsing is applied, so a textureMask tag
                    // without a name leaves textureMask null instead of failing.
                    config.textureMask = parser.getAttributeValue(null, "name");
                } else if (name.equals("sourcePosition")) {
                    // sourcePosition, sourcePositionVariance and gravity each need both an x and a
                    // y attribute.
                    config.sourcePositionX = Float.parseFloat(parser.getAttributeValue(null, "x"));
                    config.sourcePositionY = Float.parseFloat(parser.getAttributeValue(null, "y"));
                } else if (name.equals("sourcePositionVariance")) {
                    config.sourcePositionVarianceX = Float.parseFloat(parser.getAttributeValue(null, "x"));
                    config.sourcePositionVarianceY = Float.parseFloat(parser.getAttributeValue(null, "y"));
                } else if (name.equals("speed")) {
                    config.speed = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("speedVariance")) {
                    config.speedVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("particleLifeSpan")) {
                    config.particleLifeSpan = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("particleLifespanVariance")) {
                    config.particleLifespanVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("angle")) {
                    config.angle = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("angleVariance")) {
                    config.angleVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("gravity")) {
                    config.gravityX = Float.parseFloat(parser.getAttributeValue(null, "x"));
                    config.gravityY = Float.parseFloat(parser.getAttributeValue(null, "y"));
                } else if (name.equals("radialAcceleration")) {
                    config.radialAcceleration = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("tangentialAcceleration")) {
                    config.tangentialAcceleration = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("radialAccelVariance")) {
                    config.radialAccelVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("tangentialAccelVariance")) {
                    config.tangentialAccelVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("startColor")) {
                    // Each color tag needs all four of red, green, blue and alpha. The values are
                    // stored as written, with no range check or scaling.
                    config.startColorRed = Float.parseFloat(parser.getAttributeValue(null, "red"));
                    config.startColorGreen = Float.parseFloat(parser.getAttributeValue(null, "green"));
                    config.startColorBlue = Float.parseFloat(parser.getAttributeValue(null, "blue"));
                    config.startColorAlpha = Float.parseFloat(parser.getAttributeValue(null, "alpha"));
                } else if (name.equals("startColorVariance")) {
                    config.startColorVarianceRed = Float.parseFloat(parser.getAttributeValue(null, "red"));
                    config.startColorVarianceGreen = Float.parseFloat(parser.getAttributeValue(null, "green"));
                    config.startColorVarianceBlue = Float.parseFloat(parser.getAttributeValue(null, "blue"));
                    config.startColorVarianceAlpha = Float.parseFloat(parser.getAttributeValue(null, "alpha"));
                } else if (name.equals("finishColor")) {
                    config.finishColorRed = Float.parseFloat(parser.getAttributeValue(null, "red"));
                    config.finishColorGreen = Float.parseFloat(parser.getAttributeValue(null, "green"));
                    config.finishColorBlue = Float.parseFloat(parser.getAttributeValue(null, "blue"));
                    config.finishColorAlpha = Float.parseFloat(parser.getAttributeValue(null, "alpha"));
                } else if (name.equals("finishColorVariance")) {
                    config.finishColorVarianceRed = Float.parseFloat(parser.getAttributeValue(null, "red"));
                    config.finishColorVarianceGreen = Float.parseFloat(parser.getAttributeValue(null, "green"));
                    config.finishColorVarianceBlue = Float.parseFloat(parser.getAttributeValue(null, "blue"));
                    config.finishColorVarianceAlpha = Float.parseFloat(parser.getAttributeValue(null, "alpha"));
                } else if (name.equals("maxParticles")) {
                    // Integer fields use Integer.parseInt, so a value written with a decimal
                    // point, such as 500.0, throws NumberFormatException here and in the other int
                    // tags.
                    config.maxParticles = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if (name.equals("startParticleSize")) {
                    config.startParticleSize = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("startParticleSizeVariance")) {
                    config.startParticleSizeVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("finishParticleSize")) {
                    config.finishParticleSize = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("FinishParticleSizeVariance")) {
                    config.finishParticleSizeVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("duration")) {
                    config.duration = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("emitterType")) {
                    config.emitterType = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if (name.equals("maxRadius")) {
                    config.maxRadius = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("maxRadiusVariance")) {
                    config.maxRadiusVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("minRadius")) {
                    config.minRadius = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("rotatePerSecond")) {
                    config.rotatePerSecond = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("rotatePerSecondVariance")) {
                    config.rotatePerSecondVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("blendFuncSource")) {
                    config.blendFuncSource = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if (name.equals("blendFuncDestination")) {
                    config.blendFuncDestination = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if (name.equals("rotationStart")) {
                    config.rotationStart = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("rotationStartVariance")) {
                    config.rotationStartVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("rotationEnd")) {
                    config.rotationEnd = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("rotationEndVariance")) {
                    config.rotationEndVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("rotationChange")) {
                    config.rotationChange = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if (name.equals("brushPixelStep")) {
                    config.brushPixelStep = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("particleType")) {
                    config.particleType = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if (name.equals("getSurfaceColor")) {
                    // The tag name getSurfaceColor fills the surfaceColor field.
                    config.surfaceColor = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if (name.equals("isPhysical")) {
                    config.isPhysical = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if (name.equals("IsMirror")) {
                    // IsMirror is parsed as a float, unlike the int flags surfaceColor and
                    // isPhysical just above.
                    config.isMirror = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("angle_start")) {
                    config.angleStart = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("angle_range")) {
                    config.angleRange = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("brushPixelSizeRatio")) {
                    config.brushPixelSizeRatio = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("mixAlpha")) {
                    config.mixAlpha = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("opaqueMosaicType")) {
                    config.opaqueMosaicType = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("normalMosaicType")) {
                    config.normalMosaicType = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("materialIsHaveAlpha")) {
                    config.materialIsHaveAlpha = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("isBlendWithBackTextureMode")) {
                    config.isBlendWithBackTextureMode = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("minAlpha")) {
                    config.minAlpha = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("maxAlpha")) {
                    config.maxAlpha = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("distanceMax")) {
                    config.distanceMax = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("distanceMin")) {
                    config.distanceMin = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("scale")) {
                    config.scale = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("scaleVariance")) {
                    config.scaleVariance = Float.parseFloat(parser.getAttributeValue(null, "value"));
                } else if (name.equals("renderType")) {
                    // renderType is the one tag whose bad or missing value does not abort parsing.
                    // The exception is printed and renderType keeps its previous value, which is 0
                    // by default.
                    try {
                        config.renderType = Float.parseFloat(parser.getAttributeValue(null, "value"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The config is returned only after END_DOCUMENT is reached, with all matched tags applied
        // in document order.
        ANRTrace.a(62466);
        return config;
    }

    /**
     * Returns null for a null stream without reading anything. Otherwise the stream is closed on
     * both success and failure. Any exception from reading, transforming or parsing is rethrown
     * after the close.
     */
    public ParticleConfig parseStream(InputStream in) throws XmlPullParserException, IOException {
        ParticleConfig particleConfiguration;
        ANRTrace.e(62464);
        if (in == null) {
            ANRTrace.a(62464);
            return null;
        }
        try {
            // Xml.newPullParser returns the platform pull parser. Namespace processing is switched
            // off below, before input is set, so tag names are matched exactly as written in the
            // file.
            XmlPullParser parser = Xml.newPullParser();
            // The whole stream is read into memory before parsing, because the text must pass
            // through MtSecret.ToolMtEncode as one string.
            String pexStr = readStream(in);
            String destPex = null;
            // A failure in ToolMtEncode is logged and printed instead of thrown, and destPex stays
            // null.
            try {
                destPex = MtSecret.ToolMtEncode(pexStr, false);
            } catch (Throwable th2) {
                Log.i("RLog", " PEXXmlParser ToolMtEncode fail");
                th2.printStackTrace();
            }
            StringReader sr = new StringReader(destPex);
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(sr);
            // nextTag skips the XML declaration and whitespace to reach the first start tag, which
            // readParticleConfig then requires to be particleEmitterConfig. nextTag throws if it
            // meets text or an end tag first.
            parser.nextTag();
            particleConfiguration = readParticleConfig(parser);
        } catch (Throwable th) {
            // The stream is closed before the throwable is rethrown, so the caller never has to
            // close it.
            in.close();
            ANRTrace.a(62464);
            throw th;
        }
        // readStream has already closed this stream through its reader. Under the Closeable
        // contract, closing an already closed stream has no effect.
        in.close();
        ANRTrace.a(62464);
        return particleConfiguration;
    }
}
