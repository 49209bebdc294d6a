/*
 * Describes a width:height ratio as a strategy key, optionally tied to a module and function, so
 * it can key config maps and be rebuilt from the size part of a config key. Each constructor
 * builds a hash key once from the identity plus width and height, and hashCode reuses it.
 */
package com.renvozo.library.camera.config;

/**
 * 图片的比例，在做配置读取时可以作为参数。
 */
public class AspectRatio extends StrategyKey implements ParamKey {

    private static final String TYPE_NAME = "ratio";
    /**
     * 默认值0:1
     */
    public static final AspectRatio DEFAULT = new AspectRatio(0, 1);
    private String key;
    private int width;
    private int height;

    public AspectRatio() {
        super(TYPE_NAME);
        // Width and height are still 0 here, so the key ends in "00".
        key = super.getIdentity() + width + height;
    }

    public AspectRatio(int width, int height) {
        super(TYPE_NAME);
        this.width = width;
        this.height = height;
        key = super.getIdentity() + width + height;
    }

    public AspectRatio(String module, String function, int width, int height) {
        super(TYPE_NAME, module, function);
        this.width = width;
        this.height = height;
        key = getIdentity() + width + height;
    }

    /**
     * The key argument becomes the function, and the size is DEFAULT's 0:1.
     */
    public static AspectRatio createFromDefault(String module, String key) {
        AspectRatio d = DEFAULT;
        AspectRatio aspectRatio = new AspectRatio(module, key, d.width, d.height);
        return aspectRatio;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * 获取真正的比例:width/height。如1:3，实际比例应该是=1/3=0.3333
     */
    public float getAspectRatio() {
        // Float division: 16:9 gives about 1.7778, while a height of 0 gives Infinity, or NaN when
        // width is also 0.
        return width * 1.0f / height;
    }

    @Override
    public String toKey(String prefix) {
        // Width 4 and height 3 give prefix + suffix + "-4-3", the same trailing layout
        // ConfigReader splits back into width and height.
        return prefix + getKeySuffix() + "-" + width + "-" + height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof AspectRatio)) {
            return false;
        }
        AspectRatio other = (AspectRatio)obj;
        return getModule().equals(other.getModule()) && getFunction().equals(other.getFunction())
            && (width == other.width) && (height == other.height);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    /** A ratio key of this width and height, with no module or function. */
    public static AspectRatio createFromDefault(int width, int height) {
        return new AspectRatio(width, height);
    }
}
