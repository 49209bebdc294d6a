/*
 * Holds a remote-config size (width, height and a ConstraintMode) and tests whether a concrete
 * resolution satisfies it. toKey writes the three fields as width-height-constraint joined by
 * SEPARATOR, which is the string form CameraConfigFactory uses for its default sizes; toString
 * gives a readable variant. matches uses the constraint to choose which dimensions to test and
 * hands each test to a SizeComparator. GreaterOrEqualComparator requires the target to be at least
 * the configured value. equals and hashCode use width and height only.
 */
package com.renvozo.library.camera.config;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.strategy.annotation.ConfigField;
import com.res.ANRTrace;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 根据 {@link ConstraintMode} 的约束模式设置的 Size 类型的远程配置
 */
public class SizeConfigValue extends ConfigReader implements ParamValue {

    /**
     * Joins the fields in toKey. CameraConfigFactory also uses it to build default strings in the
     * same form, e.g. "640-480-0".
     */
    public static final String SEPARATOR = "-";

    /**
     * Passed to the ConfigReader constructor; the two- and three-argument constructors reach it by
     * chaining through this().
     */
    private static final String CONFIG_NAME = "MTSizeConfigValue";
    /**
     * Built in the static block with both sides at Integer.MAX_VALUE and constraint BOTH. Under
     * GreaterOrEqualComparator it matches only a target whose width and height are both
     * Integer.MAX_VALUE.
     */
    public static final SizeConfigValue UNLIMITED;

    @ConfigField("width")
    private int width;
    @ConfigField("height")
    private int height;
    /**
     * Starts as BOTH, so instances from the no-argument and two-argument constructors require both
     * width and height to match. The three-argument constructor overwrites it after this() has run
     * this initializer.
     */
    @ConfigField("constraint")
    private int constraint = ConstraintMode.BOTH;

    static {
        ANRTrace.e(47358);
        UNLIMITED = new SizeConfigValue(Integer.MAX_VALUE, Integer.MAX_VALUE);
        ANRTrace.a(47358);
    }

    /**
     * @see #SizeConfigValue(int, int, int)
     */
    public SizeConfigValue() {
        super(CONFIG_NAME);
    }

    /**
     * @param width  目标宽度
     * @param height 目标高度
     */
    public SizeConfigValue(int width, int height) {
        // this() must come first so the name reaches ConfigReader and constraint is set to BOTH
        // before width and height are assigned.
        this();
        this.width = width;
        this.height = height;
    }

    /**
     * @param width      目标宽度
     * @param height     目标高度
     * @param constraint 约束模式，见 {@link ConstraintMode}
     */
    public SizeConfigValue(int width, int height, @ConstraintMode int constraint) {
        this();
        this.width = width;
        this.height = height;
        this.constraint = constraint;
    }

    @Override
    public String toKey() {
        ANRTrace.e(47357);
        // Width, height and constraint joined by SEPARATOR; for example, 1920, 1080 and BOTH give
        // "1920-1080-0".
        String key = new StringBuilder()
                .append(width)
                .append(SEPARATOR)
                .append(height)
                .append(SEPARATOR)
                .append(constraint)
                .toString();
        ANRTrace.a(47357);
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        ANRTrace.e(47355);
        if (obj == null) {
            ANRTrace.a(47355);
            return false;
        }
        if (this == obj) {
            ANRTrace.a(47355);
            return true;
        }
        // instanceof also accepts subclasses. Constraint is left out, so 1920-1080-0 and
        // 1920-1080-3 are equal even though their toKey strings differ.
        if (obj instanceof SizeConfigValue) {
            final SizeConfigValue other = (SizeConfigValue) obj;
            boolean equal = width == other.width
                    && height == other.height;
            ANRTrace.a(47355);
            return equal;
        }
        ANRTrace.a(47355);
        return false;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(47354);
        int result = width;
        // Swaps the upper and lower 16 bits of width, then mixes in height, using only the fields
        // equals compares. Width 1920 (0x780) becomes 0x07800000, and XOR with 1080 (0x438) gives
        // 0x07800438.
        result = (result << 16) | (result >>> 16);
        result ^= height;
        ANRTrace.a(47354);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        ANRTrace.e(47356);
        String text = "size=" + width + ":" + height + ":" + constraint;
        ANRTrace.a(47356);
        return text;
    }

    /**
     * 获取约束模式，见 {@link ConstraintMode}
     *
     * @return 约束模式
     */
    public int getConstraint() {
        ANRTrace.e(47352);
        int value = constraint;
        ANRTrace.a(47352);
        return value;
    }

    /**
     * 获取目标高度
     *
     * @return 高度
     */
    public int getHeight() {
        ANRTrace.e(47351);
        int value = height;
        ANRTrace.a(47351);
        return value;
    }

    /**
     * 获取目标宽度
     *
     * @return 宽度
     */
    public int getWidth() {
        ANRTrace.e(47350);
        int value = width;
        ANRTrace.a(47350);
        return value;
    }

    /**
     * 根据设置的约束模式，判断分辨率的宽高与远程配置是否匹配
     *
     * @param width             目标宽度
     * @param height            目标高度
     * @param sizeComparator    {@link SizeComparator} 的实现类
     * @return true if match
     */
    public boolean matches(int width, int height, SizeComparator sizeComparator) {
        ANRTrace.e(47353);
        boolean result;
        // The configured value always goes first and the candidate second. With
        // GreaterOrEqualComparator and config 1280-720, a 1920x600 candidate passes under EITHER
        // and WIDTH_ONLY but fails under BOTH and HEIGHT_ONLY.
        switch (getConstraint()) {
            case ConstraintMode.BOTH: {
                result = sizeComparator.compareWidth(getWidth(), width)
                        && sizeComparator.compareHeight(getHeight(), height);
                break;
            }
            case ConstraintMode.EITHER: {
                result = sizeComparator.compareWidth(getWidth(), width)
                        || sizeComparator.compareHeight(getHeight(), height);
                break;
            }
            case ConstraintMode.WIDTH_ONLY: {
                result = sizeComparator.compareWidth(getWidth(), width);
                break;
            }
            case ConstraintMode.HEIGHT_ONLY: {
                result = sizeComparator.compareHeight(getHeight(), height);
                break;
            }
            default: {
                // A constraint outside 0 to 3 never matches.
                result = false;
                break;
            }
        }
        ANRTrace.a(47353);
        return result;
    }

    /**
     * 约束模式
     */
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConstraintMode {
        /**
         * 宽、高都匹配时有效
         */
        int BOTH = 0;
        /**
         * 宽、高有一个匹配时有效
         */
        int EITHER = 3;
        /**
         * 只看宽
         */
        int WIDTH_ONLY = 1;
        /**
         * 只看高
         */
        int HEIGHT_ONLY = 2;
    }

    /**
     * Size 的比较器，用于 {@link #matches(int, int, SizeComparator)}
     */
    public interface SizeComparator {
        /**
         * 对宽度进行比较
         *
         * @param configWidth   远程配置的宽度
         * @param targetWidth   需要比较的宽度
         * @return  true if match
         */
        boolean compareWidth(int configWidth, int targetWidth);

        /**
         * 对高度进行比较
         *
         * @param configHeight  远程配置的高度
         * @param targetHeight  需要比较的高度
         * @return true if match
         */
        boolean compareHeight(int configHeight, int targetHeight);
    }

    /**
     * 实现 {@link SizeComparator}，宽、高都需要大于或等于指定值
     */
    public static class GreaterOrEqualComparator implements SizeComparator {

        @Override
        public boolean compareWidth(int configWidth, int targetWidth) {
            ANRTrace.e(47364);
            // The test uses >=, so a target exactly at the configured width still matches.
            boolean result = targetWidth >= configWidth;
            ANRTrace.a(47364);
            return result;
        }

        @Override
        public boolean compareHeight(int configHeight, int targetHeight) {
            ANRTrace.e(47365);
            boolean result = targetHeight >= configHeight;
            ANRTrace.a(47365);
            return result;
        }
    }
}
