/*
 * Extends ImagePatch with a selected index and a snapshot of its image, hue and content settings.
 * saveState copies those settings into a PosterPhotoPatchState, and applyState writes one back and
 * returns the previous snapshot. copyStateFrom combines the two to exchange state between two
 * patches. The two DigestMethod hash codes feed a fresh snapshot to DefaultConstants for the
 * content and image_hue dimensions. PosterPhotoPatchBuilder carries the selected index and
 * produces this type from each of its build methods.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Bitmap;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.elrovio.puzzle.patchedworld.codingUtil.CacheDigest;
import com.elrovio.puzzle.patchedworld.codingUtil.CacheField;
import com.elrovio.puzzle.patchedworld.codingUtil.DefaultConstants;
import com.elrovio.puzzle.patchedworld.codingUtil.DigestMethod;
import com.res.ANRTrace;

import java.lang.ref.WeakReference;

/**
 * 海报相片补丁，带有选中序号信息。
 */
@CacheDigest(dimensions = {"content", "image_hue"}, customizedDigestDimensions = {"content", "image_hue"})
public class PosterPhotoPatch extends ImagePatch {

    // -1 means nothing is selected; builder values are copied into this field by the
    // builder constructor.
    protected int selectedIndex = -1;

    // selectedIndex is set neither here nor in the Parcel constructor, so it stays -1.
    public PosterPhotoPatch(VisualPatch src) {
        super(src);
    }

    protected PosterPhotoPatch(Parcel src) {
        super(src);
    }

    public PosterPhotoPatch(PosterPhotoPatchBuilder builder) {
        super(builder);
        selectedIndex = builder.getSelectedIndex();
    }

    /**
     * 使用指定的状态来对当前对象的状态数据进行重置
     *
     * @param state 新的状态数据信息
     * @return 将老的状态数据以对象方式打包后返回
     */
    public PosterPhotoPatchState applyState(@NonNull PosterPhotoPatchState state) {
        ANRTrace.enter(2082);
        // The snapshot is taken before any setter runs, so the return value holds the old values.
        // state.contentCode becomes the selected index, and the lock flag and level are set in one
        // call.
        PosterPhotoPatchState temp = saveState();
        setImage(state.bitmap);
        setBitmapRef(state.bitmapRef);
        setSelectedIndex(state.contentCode);
        setHueStamp(state.hueStamp);
        setHueKey(state.hueKey);
        setContentEnabled(state.contentEnabled);
        setContentVisible(state.contentVisible);
        setContentLock(state.contentLocked, state.contentLevel);
        setHueAngle(state.hueAngle);
        setHueEnabled(state.hueEnabled);
        setTimestamp(state.timestamp);
        ANRTrace.exit(2082);
        return temp;
    }

    @DigestMethod(dimension = "content")
    @Override
    public int contentHashCode() {
        ANRTrace.enter(2084);
        // Joins the parent's content hash and the content digest of a fresh snapshot as text, then
        // hashes the string: a hash of 17 and a digest printing as ab give "17ab".hashCode().
        int contentHash = super.contentHashCode();
        int result = ("" + contentHash + DefaultConstants.getInstance(PosterPhotoPatchState.class, "content")
                .computeDigest(saveState(), false)).hashCode();
        ANRTrace.exit(2084);
        return result;
    }

    /**
     * 将当前补丁的状态数据打包成状态对象返回
     *
     * @return 打包后的状态数据信息
     */
    public PosterPhotoPatchState saveState() {
        ANRTrace.enter(2081);
        PosterPhotoPatchState temp = new PosterPhotoPatchState();
        temp.bitmap = getImage();
        temp.bitmapRef = getBitmapRef();
        temp.contentCode = getSelectedIndex();
        temp.hueStamp = getHueStamp();
        temp.hueKey = getHueKey();
        temp.contentEnabled = isContentEnabled();
        temp.contentVisible = isContentVisible();
        temp.contentLocked = isContentLocked();
        temp.contentLevel = getContentLevel();
        temp.hueAngle = getHueAngle();
        temp.hueEnabled = isHueEnabled();
        temp.timestamp = getTimestamp();
        ANRTrace.exit(2081);
        return temp;
    }

    @DigestMethod(dimension = "image_hue")
    public int imageHueHashCode() {
        ANRTrace.enter(2085);
        // Unlike contentHashCode, this starts from hashCode() rather than the parent's content
        // hash, then mixes in the image_hue digest the same way.
        int result = ("" + hashCode() + DefaultConstants.getInstance(PosterPhotoPatchState.class, "image_hue")
                .computeDigest(saveState(), false)).hashCode();
        ANRTrace.exit(2085);
        return result;
    }

    /**
     * 查询当前补丁中选中的序号
     *
     * @return 选中的序号
     */
    public int getSelectedIndex() {
        ANRTrace.enter(2088);
        int i = selectedIndex;
        ANRTrace.exit(2088);
        return i;
    }

    // The same bitmap goes to updateImage first and then to bindBitmap.
    public void setBitmap(Bitmap bitmap) {
        ANRTrace.enter(2086);
        updateImage(bitmap);
        bindBitmap(bitmap);
        ANRTrace.exit(2086);
    }

    /**
     * 指定选中的序号
     *
     * @param index 选中的序号
     */
    public void setSelectedIndex(int index) {
        ANRTrace.enter(2087);
        selectedIndex = index;
        ANRTrace.exit(2087);
    }

    /**
     * 与源补丁互换状态数据
     *
     * @param src 源补丁对象来源
     */
    public void copyStateFrom(@NonNull PosterPhotoPatch src) {
        ANRTrace.enter(2083);
        // Exchanges state with src. With this patch in state A and src in state B,
        // src.applyState(A) returns B, and applyState(B) leaves this patch in B; the A returned
        // last is discarded.
        applyState(src.applyState(saveState()));
        ANRTrace.exit(2083);
    }

    /**
     * 相片补丁的构造器
     */
    public static class PosterPhotoPatchBuilder extends ImagePatch.Builder {

        /**
         * -1 means no selection; the patch constructor copies this value.
         */
        protected int selectedIndex = -1;

        public PosterPhotoPatchBuilder() {
            super();
        }

        public PosterPhotoPatchBuilder(int refWidth, int refHeight) {
            super(refWidth, refHeight);
        }

        public PosterPhotoPatchBuilder(int refSize, int scaleX, int scaleY, int sampling) {
            super(refSize, scaleX, scaleY, sampling);
        }

        /**
         * 查询选中的序号
         *
         * @return 选中的序号
         */
        public int getSelectedIndex() {
            ANRTrace.enter(34576);
            int i = selectedIndex;
            ANRTrace.exit(34576);
            return i;
        }

        /**
         * 指定选中的序号
         *
         * @param index 选中的序号
         * @return 当前构造器
         */
        public PosterPhotoPatchBuilder setSelectedIndex(int index) {
            ANRTrace.enter(34575);
            selectedIndex = index;
            ANRTrace.exit(34575);
            return this;
        }

        /**
         * 根据当前构造器所携带的数据创建相片补丁
         *
         * @return 相片补丁对象
         */
        public PosterPhotoPatch createPatch() {
            // buildImagePatch and build both delegate here, so every builder entry point yields a
            // PosterPhotoPatch carrying selectedIndex.
            ANRTrace.enter(34577);
            PosterPhotoPatch posterPhotoPatch = new PosterPhotoPatch(this);
            ANRTrace.exit(34577);
            return posterPhotoPatch;
        }

        @Override
        public ImagePatch buildImagePatch() {
            ANRTrace.enter(34578);
            PosterPhotoPatch build = createPatch();
            ANRTrace.exit(34578);
            return build;
        }

        @Override
        public VisualPatch build() {
            ANRTrace.enter(34579);
            PosterPhotoPatch build = createPatch();
            ANRTrace.exit(34579);
            return build;
        }
    }


    /**
     * 相片补丁的打包状态类
     */
    @CacheDigest(dimensions = {"content", "image_hue"})
    public static class PosterPhotoPatchState {

        // Holds the selected index under the content dimension; saveState and applyState map it to
        // and from selectedIndex.
        @CacheField(dimensions = "content")
        public int contentCode;

        // bitmap, bitmapRef and timestamp carry no CacheField tag, unlike every other field here.
        public Bitmap bitmap;

        public WeakReference<Bitmap> bitmapRef;

        @CacheField(dimensions = "image_hue")
        public long hueStamp;
        @CacheField(dimensions = "image_hue")
        public String hueKey;
        // Package-private, unlike the public fields around it, so only code in this package reads
        // the content flags directly.
        @CacheField(dimensions = "content")
        boolean contentEnabled;
        @CacheField(dimensions = "content")
        boolean contentVisible;
        @CacheField(dimensions = "content")
        boolean contentLocked;
        @CacheField(dimensions = "content")
        int contentLevel;
        @CacheField(dimensions = "image_hue")
        public float hueAngle;
        // The true default never survives saveState, which assigns every field.
        @CacheField(dimensions = "image_hue")
        public boolean hueEnabled = true;
        public long timestamp;

    }
}
