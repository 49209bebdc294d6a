/*
 * Describes a boundary patch layer: a VisualPatch that records the direction it is dragged in, a
 * single or double mode, and lists of indexes plus start and end indexes. BoundaryPatchBuilder
 * gathers these values through chained setters. The constructor that takes a builder copies the
 * arrays into lists and, when no valid mode was set, picks the mode from the drag direction. After
 * construction the patch exposes the values through its getters and mode checks.
 */
package com.elrovio.puzzle.patchedworld;

import android.os.Parcel;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有边界序号信息的补丁图层
 */
public class BoundaryPatch extends VisualPatch {

    private static final String TAG;

    /*
     * 补丁所使用的模式
     * 1表示单模式，2表示双模式
     */
    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    /** Translate directions read from a layout's translateDirection tag. */
    public static final int TRANSLATE_HORIZONTAL = 0;
    /**
     * Only TRANSLATE_HORIZONTAL is ever compared against; any other value, TRANSLATE_VERTICAL
     * included, counts as not horizontal, so it gives MODE_TWO by default and makes isVertical
     * false.
     */
    public static final int TRANSLATE_VERTICAL = 1;

    /** A boundary that moves horizontally is a vertical line between its patches. */
    private int translateDirection = TRANSLATE_HORIZONTAL;

    /**
     * The Parcel constructor does not assign this, so such patches keep MODE_ONE here; the builder
     * constructor always sets MODE_ONE or MODE_TWO.
     */
    private int mode = MODE_ONE;

    /**
     * Filled once from the builder's array, in order; getIndexes hands out this same list, so
     * changes made through it alter the patch.
     */
    private List<Integer> indexes = new ArrayList<>();

    /**
     * Holds a single -1 when the builder lacked either the start or the end array; otherwise it
     * holds one entry per element of the start array.
     */
    private List<Integer> startIndexes = new ArrayList<>();

    private List<Integer> endIndexes = new ArrayList<>();

    /*
     * 内缩比例
     */
    public static final float INSET_RATIO = 0.20f;

    static {
        ANRTrace.enter(24291);
        TAG = BoundaryPatch.class.getSimpleName();
        ANRTrace.exit(24291);
    }

    /**
     * BoundaryPatch 的构造器
     */
    public static class BoundaryPatchBuilder extends VisualPatch.Builder {

        /*
         * 补丁所使用的模式
         * 1表示单模式，2表示双模式
         */
        private int mode;

        /**
         * setIndexes stores the array reference, and the patch copies the elements only when it is
         * built, so edits to the array before build still take effect.
         */
        private int[] indexes;

        private int[] startIndexes;

        private int[] endIndexes;

        /**
         * 构建一个边界补丁图层的构造器
         *
         * @param refWidth  参考宽度
         * @param refHeight 参考高度
         */
        private int translateDirection = TRANSLATE_HORIZONTAL;
        /**
         * Defaults to true; the patch constructor passes it to setInteractive.
         */
        private boolean touchable = true;

        /**
         * Mode is left at 0 here, which the patch constructor treats as unset.
         */
        public BoundaryPatchBuilder(int refWidth, int refHeight) {
            super(refWidth, refHeight);
        }

        public BoundaryPatchBuilder setTranslateDirection(int translateDirection) {
            this.translateDirection = translateDirection;
            return this;
        }

        public BoundaryPatchBuilder setVisible(boolean visible) {
            setHidden(!visible);
            return this;
        }

        public BoundaryPatchBuilder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        /**
         * Static readers used by the BoundaryPatch constructor; each returns the field as stored,
         * so a value never set comes back as 0 or null.
         */
        static int readMode(BoundaryPatchBuilder builder) {
            ANRTrace.enter(12104);
            int mode = builder.mode;
            ANRTrace.exit(12104);
            return mode;
        }

        static int[] readIndexes(BoundaryPatchBuilder builder) {
            ANRTrace.enter(12105);
            int[] indexes = builder.indexes;
            ANRTrace.exit(12105);
            return indexes;
        }

        static int[] readStartIndexes(BoundaryPatchBuilder builder) {
            ANRTrace.enter(12106);
            int[] startIndexes = builder.startIndexes;
            ANRTrace.exit(12106);
            return startIndexes;
        }

        static int[] readEndIndexes(BoundaryPatchBuilder builder) {
            ANRTrace.enter(12107);
            int[] endIndexes = builder.endIndexes;
            ANRTrace.exit(12107);
            return endIndexes;
        }

        /**
         * 指定序号数组
         *
         * @param pattern 序号数组
         * @return 当前构造器
         */
        public BoundaryPatchBuilder setIndexes(int[] pattern) {
            ANRTrace.enter(12099);
            this.indexes = pattern;
            ANRTrace.exit(12099);
            return this;
        }

        /**
         * 指定起始序号数组
         *
         * @param firstPattern 起始序号数组
         * @return 当前构造器
         */
        public BoundaryPatchBuilder setStartIndexes(int[] firstPattern) {
            ANRTrace.enter(12100);
            this.startIndexes = firstPattern;
            ANRTrace.exit(12100);
            return this;
        }

        /**
         * 指定结束序号数组
         *
         * @param lastPattern 结束序号数组
         * @return 当前构造器
         */
        public BoundaryPatchBuilder setEndIndexes(int[] lastPattern) {
            ANRTrace.enter(12101);
            this.endIndexes = lastPattern;
            ANRTrace.exit(12101);
            return this;
        }

        /**
         * build() delegates here, so a builder used as a plain VisualPatch.Builder still yields a
         * BoundaryPatch.
         */
        public BoundaryPatch buildBoundaryPatch() {
            ANRTrace.enter(12102);
            BoundaryPatch boundaryPatch = new BoundaryPatch(this);
            ANRTrace.exit(12102);
            return boundaryPatch;
        }

        @Override
        public VisualPatch build() {
            ANRTrace.enter(12103);
            VisualPatch build = buildBoundaryPatch();
            ANRTrace.exit(12103);
            return build;
        }

        /**
         * IntRange is only an annotation check. An out-of-range value is stored anyway, and the
         * constructor then falls back to the drag direction: for example, setMode(5) with a
         * vertical translate gives MODE_TWO.
         */
        public BoundaryPatchBuilder setMode(@IntRange(from = MODE_ONE, to = MODE_TWO) int mode) {
            ANRTrace.enter(12098);
            this.mode = mode;
            ANRTrace.exit(12098);
            return this;
        }
    }


    protected BoundaryPatch(Parcel src) {
        super(src);
    }

    public BoundaryPatch(@NonNull BoundaryPatchBuilder builder) {
        super(builder);
        this.translateDirection = builder.translateDirection;
        // Without a mode from the builder, the drag direction decides it: a horizontal drag is
        // single mode.
        int builderMode = BoundaryPatchBuilder.readMode(builder);
        // For example, an unset mode of 0 with TRANSLATE_VERTICAL gives MODE_TWO, while setMode(2)
        // with a horizontal drag still gives MODE_TWO.
        this.mode = builderMode == MODE_ONE || builderMode == MODE_TWO ? builderMode
                : (translateDirection == TRANSLATE_HORIZONTAL ? MODE_ONE : MODE_TWO);
        setInteractive(builder.touchable);
        // A null array leaves indexes empty; {3, 1, 3} becomes [3, 1, 3], keeping both order and
        // duplicates.
        if (BoundaryPatchBuilder.readIndexes(builder) != null) {
            for (int index : BoundaryPatchBuilder.readIndexes(builder)) {
                indexes.add(index);
            }
        }

        // Arrays are copied only when both are present. If either is null, both lists get one -1
        // entry, so a missing array never leaves an empty list. The two lengths are not compared.
        if (BoundaryPatchBuilder.readStartIndexes(builder) != null && BoundaryPatchBuilder.readEndIndexes(builder) != null) {
            for (int index : BoundaryPatchBuilder.readStartIndexes(builder)) {
                startIndexes.add(index);
            }
            for (int index : BoundaryPatchBuilder.readEndIndexes(builder)) {
                endIndexes.add(index);
            }
        } else {
            startIndexes.add(-1); // 未指定起止序号时以 -1 占位
            endIndexes.add(-1);
        }
    }

    public List<Integer> getIndexes() {
        ANRTrace.enter(24288);
        List<Integer> list = indexes;
        ANRTrace.exit(24288);
        return list;
    }

    public List<Integer> getStartIndexes() {
        ANRTrace.enter(24289);
        List<Integer> list = startIndexes;
        ANRTrace.exit(24289);
        return list;
    }

    public List<Integer> getEndIndexes() {
        ANRTrace.enter(24290);
        List<Integer> list = endIndexes;
        ANRTrace.exit(24290);
        return list;
    }

    /**
     * 使用单向边界填充还是双向边界填充
     *
     * @return 使用单向的模块化填充边界或双向模块化填充边界
     */
    @IntRange(from = MODE_ONE, to = MODE_TWO)
    public int getMode() {
        ANRTrace.enter(24286);
        int i = mode;
        ANRTrace.exit(24286);
        return i;
    }

    /**
     * 确定当前补丁是否为单模式
     *
     * @return 如果返回true表示单模式，否则为双模式
     */
    public boolean isSingleMode() {
        // True only for MODE_ONE; for a patch made by the builder, false means MODE_TWO, since the
        // constructor allows no other value.
        ANRTrace.enter(24287);
        boolean z = mode == MODE_ONE;
        ANRTrace.exit(24287);
        return z;
    }


    /** A vertical boundary line, dragged horizontally. */
    public boolean isVertical() {
        // Depends only on translateDirection, not on mode, so setMode(2) on a horizontal drag
        // gives a patch that is both vertical and double mode.
        return translateDirection == TRANSLATE_HORIZONTAL;
    }
}
