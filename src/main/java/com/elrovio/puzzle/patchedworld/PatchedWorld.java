/*
 * Holds a puzzle canvas: its size, its layout mode, a base patch covering the whole world, and an
 * ordered list of patches on top of it. Patches enter through insertPatch, which gives each photo
 * patch a type and selected index from the nextIndex counter. List order is the order
 * PatchedWorldDrawable draws them, so later entries land on top. relinkPatches anchors photos to
 * each other by type and anchors other patches to the photo whose type equals their z-order. In
 * scroll mode, adjustHeight then fits the world height to the lowest patch. Most list operations
 * lock on the list object itself, which callers also lock on when they iterate getPatches().
 */
package com.elrovio.puzzle.patchedworld;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.puzzle.patchedworld.codingUtil.CacheDigest;
import com.elrovio.puzzle.patchedworld.codingUtil.CacheField;
import com.elrovio.puzzle.patchedworld.codingUtil.DigestMethod;
import com.res.ANRTrace;

import java.util.LinkedList;

/**
 * 拼图数据类, 相当于画布所在类
 */
@CacheDigest(dimensions = {
        "image_hue",
        "content"
})
public class PatchedWorld
{
    private static final String LOG_TAG = "PatchedWorld";
    // Not-found marker: it equals what List.indexOf returns for an absent element, and it is the
    // z-order value that isIndexAbove treats as unset.
    public static final int NO_POSITION = -1;
    // Layout modes read by relinkPatches, adjustHeight and PatchedWorldDrawable.drawContent; only
    // MODE_SCROLL lets the world height follow its content, and MODE_FIT_HEIGHT gets no scale
    // computation when drawn.
    public static final int MODE_NORMAL = 0;
    public static final int MODE_FIT_WIDTH = 1;
    public static final int MODE_FIT_HEIGHT = 2;
    public static final int MODE_SCROLL = 3;
    /**
     * 画布的宽度
     */
    @CacheField(dimensions = "content")
    private int width;

    /**
     * 画布的高度
     */
    @CacheField(dimensions = "content")
    private int height;

    /**
     * 画布的类型
     * <p>
     * 画布目前有4种类型
     */
    private int mode;
    /**
     * 基本图层
     */
    @CacheField(dimensions = {
            "image_hue",
            "content"
    })
    protected VisualPatch basePatch;
    /**
     * 拼图布局中的所有图片控件
     */
    @CacheField(dimensions = {
            "image_hue",
            "content"
    })
    protected final LinkedList<VisualPatch> patches = new LinkedList<>();

    // Read by PatchedWorldDrawable: while this is false, drawing is clipped to the computed output
    // bounds. It is set through the Builder or setClipping.
    private boolean clipping = false;

    // Counter for photo patch types: insertPatch hands out its value and increments it once for
    // each photo patch it adds.
    private int nextIndex = 0;

    // Mode defaults to MODE_NORMAL, and the base patch is built from the world width and height
    // and marked movable.
    public PatchedWorld(int width, int height)
    {
        this.width = width;
        this.height = height;
        mode = MODE_NORMAL;
        basePatch = new VisualPatch.Builder(width, height, width, height).setMovable(true).build();
    }

    public PatchedWorld(int width, int height, int mode)
    {
        this.width = width;
        this.height = height;
        this.mode = mode;
        basePatch = new VisualPatch.Builder(width, height, width, height).setMovable(true).build();
    }

    // Delegates to the three-argument constructor, then applies the builder's clipping flag, which
    // the other constructors leave false.
    public PatchedWorld(Builder builder)
    {
        this(Builder.readWidth(builder), Builder.readHeight(builder), Builder.readMode(builder));
        clipping = Builder.readClipping(builder);
    }

    // Fit-width scale for scroll mode: the view width over the content width. The output rect runs
    // from the origin to the view width, and down to the patch's lower edge (position.y + height +
    // paddingBottom) times that scale. Example: content 1080 and view 540 give scale 0.5; a patch
    // at y 1800, 400 high, with 40 bottom padding gives bottom (1800 + 400 + 40) * 0.5 = 1120. A
    // zero content width gives an infinite float scale.
    public static float scaleToFit(int contentWidth, int viewWidth,
                                   @NonNull VisualPatch relativePatch, @NonNull Rect outputDrawBound)
    {
        ANRTrace.e(16319);
        int relativePatchVisibleRectY = relativePatch.position.y;
        int relativePatchHeight = relativePatch.getHeight();
        int relativePatchPaddingBottom = relativePatch.getPaddingBottom();
        float scale = (float) viewWidth / (float) contentWidth;
        outputDrawBound.left = 0;
        outputDrawBound.top = 0;
        outputDrawBound.right = viewWidth - outputDrawBound.left;
        outputDrawBound.bottom = (int) ((float) (relativePatchVisibleRectY + relativePatchHeight + relativePatchPaddingBottom)
                * scale - (float) outputDrawBound.top);
        ANRTrace.a(16319);
        return scale;
    }

    // Stretches the patch to the full world rectangle; a null patch is ignored.
    private void layoutPatch(VisualPatch patch)
    {
        ANRTrace.e(16300);
        if (patch != null)
        {
            patch.setBounds(0, 0, width, height
            );
        }
        ANRTrace.a(16300);
    }

    // Returns true for a null patch. A photo patch counts as above when its type is at least
    // imageIndex (type > imageIndex - 1). Any other patch needs a set z-order that is at least
    // imageIndex. Example: imageIndex 2 is met by type 2 but not by type 1, and a z-order of
    // NO_POSITION never qualifies.
    public boolean isIndexAbove(VisualPatch baseVisualPatch, int imageIndex)
    {
        ANRTrace.e(16298);
        if (baseVisualPatch == null)
        {
            ANRTrace.a(16298);
            return true;
        }
        if (baseVisualPatch instanceof PosterPhotoPatch)
        {
            //对于photo view比较特殊
            boolean above = baseVisualPatch.getType() > imageIndex - 1;
            ANRTrace.a(16298);
            return above;
        } else
        {
            //其他正常判断
            boolean above = (baseVisualPatch.getZOrder() != NO_POSITION && baseVisualPatch.getZOrder() > imageIndex - 1);
            ANRTrace.a(16298);
            return above;
        }
    }

    // Releases the base patch and each non-null patch under the list lock; the list keeps its
    // entries, so clearPatches is a separate step.
    public void recycleAll()
    {
        ANRTrace.e(16297);
        basePatch.release();
        synchronized (patches)
        {
            for (VisualPatch patch : patches)
            {
                if (patch != null)
                {
                    patch.release();
                }
            }
        }
        ANRTrace.a(16297);
    }

    // Adds the patch at the tail, so it draws on top of the others.
    public PatchedWorld appendPatch(VisualPatch patch)
    {
        ANRTrace.e(16317);
        PatchedWorld world = insertPatch(patch, true);
        ANRTrace.a(16317);
        return world;
    }

    // Null patches, and patches already in the list by equals, are ignored. A photo patch whose
    // type or selected index is -1 gets nextIndex for it. nextIndex goes up for every photo patch
    // added, even one that arrives with its own type: inserting a type-5 photo when nextIndex is 2
    // keeps type 5 and moves nextIndex to 3. append puts the patch at the tail, otherwise at the
    // head. Returns this for chaining.
    public PatchedWorld insertPatch(VisualPatch patch, boolean append)
    {
        ANRTrace.e(16317);
        if (patch == null)
        {
            ANRTrace.a(16317);
            return this;
        }

        synchronized (patches)
        {
            if (patches.contains(patch))
            {
                ANRTrace.a(16317);
                return this;
            }
            if (patch instanceof PosterPhotoPatch)
            {
                PosterPhotoPatch photoPatch = (PosterPhotoPatch) patch;
                if (photoPatch.getType() == -1)
                {
                    photoPatch.setType(nextIndex);
                }
                if (photoPatch.getSelectedIndex() == -1)
                {
                    photoPatch.setSelectedIndex(nextIndex);
                }
                //注意这里自增
                nextIndex++;
            }

            if (append)
            {
                patches.addLast(patch);
            } else
            {
                patches.addFirst(patch);
            }
        }
        ANRTrace.a(16317);
        return this;
    }


    public boolean isClipping()
    {
        ANRTrace.e(16295);
        boolean clipping = this.clipping;
        ANRTrace.a(16295);
        return clipping;
    }

    // Moves an existing patch to the tail so it draws last, on top; a patch that is not in the
    // list is not added.
    public void moveToLast(VisualPatch patch)
    {
        ANRTrace.e(16311);
        synchronized (patches)
        {
            if (patches.contains(patch))
            {
                patches.remove(patch);
                patches.addLast(patch);
            }
        }
        ANRTrace.a(16311);
    }

    // Empties the list only: patches are not released, the base patch stays, and nextIndex keeps
    // its value.
    public void clearPatches()
    {
        ANRTrace.e(16304);
        synchronized (patches)
        {
            patches.clear();
        }
        ANRTrace.a(16304);
    }

    // The base patch is always laid out. List patches are laid out unless a non-null filter
    // rejects them, and each one is set to the full world bounds.
    public void layoutPatches(@Nullable PatchFilter patchFilter)
    {
        ANRTrace.e(16299);
        layoutPatch(basePatch);

        synchronized (patches)
        {
            for (VisualPatch patch : patches)
            {
                if (patchFilter != null && !patchFilter.matches(patch))
                {
                    continue;
                }
                layoutPatch(patch);
            }
        }
        ANRTrace.a(16299);
    }

    // Joins the hue hash codes of the photo patches, in list order, as decimal text and hashes the
    // resulting string. Reordering photos or changing any photo's hue therefore changes the
    // result, while non-photo patches don't contribute.
    @DigestMethod(dimension = "image_hue")
    public int computeContentHash()
    {
        ANRTrace.e(16293);
        StringBuilder builder = new StringBuilder();
        for (VisualPatch childPatch : patches)
        {
            if (childPatch instanceof PosterPhotoPatch)
            {
                builder.append(((PosterPhotoPatch) childPatch).imageHueHashCode());
            }
        }
        int hashCode = builder.toString().hashCode();
        ANRTrace.a(16293);
        return hashCode;
    }

    // Returns the live list, not a copy. Iterate it inside synchronized on the returned object, as
    // drawContent does, to share the lock that the mutating methods use.
    public LinkedList<VisualPatch> getPatches()
    {
        ANRTrace.e(16310);
        LinkedList<VisualPatch> patches = this.patches;
        ANRTrace.a(16310);
        return patches;
    }

    // Matches on getType(), not on list position: returns the first photo patch whose type equals
    // index, or null if there is none.
    public PosterPhotoPatch findPhotoByIndex(int index)
    {
        ANRTrace.e(16314);
        synchronized (patches)
        {
            for (VisualPatch patch : patches)
            {
                if (patch instanceof PosterPhotoPatch && ((PosterPhotoPatch) patch).getType() == index)
                {
                    ANRTrace.a(16314);
                    return (PosterPhotoPatch) patch;
                }
            }
        }
        ANRTrace.a(16314);
        return null;
    }

    public int getNextIndex()
    {
        ANRTrace.e(16312);
        int nextIndex = this.nextIndex;
        ANRTrace.a(16312);
        return nextIndex;
    }

    public VisualPatch getBasePatch()
    {
        ANRTrace.e(16301);
        VisualPatch basePatch = this.basePatch;
        ANRTrace.a(16301);
        return basePatch;
    }

    // Starts from the type-0 photo, which may be null, then scans every non-null patch and keeps
    // the one whose bounds bottom plus paddingBottom is largest. Ties keep the earlier candidate
    // because the comparison is strict. Example: photo 0 ending at 800 with 20 padding (820) loses
    // to a patch ending at 900 with none. The base patch is not considered, and the result is null
    // only when the list holds no non-null patch.
    public VisualPatch getBottomMostPatch()
    {
        ANRTrace.e(16316);
        VisualPatch bottomMostPatch = findPhotoByIndex(0);
        for (VisualPatch visualPatch : patches)
        {
            if (visualPatch == null)
            {
                continue;
            }
            if (bottomMostPatch == null
                    || visualPatch.getBounds().bottom + visualPatch.paddingBottom
                    > bottomMostPatch.getBounds().bottom + bottomMostPatch.paddingBottom)
            {
                bottomMostPatch = visualPatch;
            }
        }

        ANRTrace.a(16316);
        return bottomMostPatch;
    }

    public int getMode()
    {
        ANRTrace.e(16309);
        int mode = this.mode;
        ANRTrace.a(16309);
        return mode;
    }

    public int getHeight()
    {
        ANRTrace.e(16306);
        int height = this.height;
        ANRTrace.a(16306);
        return height;
    }

    public int getWidth()
    {
        ANRTrace.e(16305);
        int width = this.width;
        ANRTrace.a(16305);
        return width;
    }

    public void initResources(Context context)
    {
        ANRTrace.e(16296);
        basePatch.loadBitmap(context);
        synchronized (patches)
        {
            for (VisualPatch patch : patches)
            {
                if (patch != null)
                {
                    patch.loadBitmap(context);
                }
            }
        }
        ANRTrace.a(16296);
    }

    public void layoutBase()
    {
        ANRTrace.e(16302);
        basePatch.setBounds(0, 0, width, height);
        ANRTrace.a(16302);
    }

    // Applies only in MODE_SCROLL when some bottom-most patch exists. The height becomes that
    // patch's bottom plus padding, e.g. 1900 + 20 = 1920, and the base patch is re-laid out to the
    // new size. The height can shrink as well as grow, and the width is untouched. Returns whether
    // the change was applied.
    public boolean adjustHeight()
    {
        ANRTrace.e(16318);
        VisualPatch bottomMostPatch = getBottomMostPatch();
        if (getMode() == MODE_SCROLL && bottomMostPatch != null)
        {
            setHeight(bottomMostPatch.getBounds().bottom + bottomMostPatch.paddingBottom);
            layoutBase();
            ANRTrace.a(16318);
            return true;
        }
        ANRTrace.a(16318);
        return false;
    }

    /**
     * 重新布局所有patch
     */
    public void relinkPatches()
    {
        ANRTrace.e(16303);
        PosterPhotoPatch previousPatch;
        // getPatches() is the same object as patches, so this takes the shared list lock; the
        // nested findPhotoByIndex calls re-enter it.
        synchronized (getPatches())
        {
            //重新layout 照片视图
            for (VisualPatch visualPatch : getPatches())
            {
                if (visualPatch instanceof PosterPhotoPatch)
                {
                    previousPatch = null;
                    //先处理 照片patch
                    PosterPhotoPatch photoPatch = (PosterPhotoPatch) visualPatch;
                    int currentPatchIndex = photoPatch.getType();
                    // In scroll mode, a photo of type n anchors to the photo of type n - 1, and
                    // type 0 or a missing predecessor anchors to null, stacking the photos in type
                    // order. Normal mode anchors each photo to null. The fit modes skip anchoring
                    // but still apply the layout.
                    if (getMode() == MODE_SCROLL)
                    {
                        if (currentPatchIndex >= 1)
                        {
                            previousPatch = findPhotoByIndex(currentPatchIndex - 1);
                        }
                        photoPatch.anchorTo(previousPatch, false);
                    } else if (getMode() == MODE_NORMAL)
                    {
                        photoPatch.anchorTo(null, false);
                    }
                    photoPatch.applyLayout();
                }
            }

            //根据新的photo布局, patch重新布局
            //layout其他视图
            for (VisualPatch visualPatch : getPatches())
            {
                //非照片行容器View
                if (!(visualPatch instanceof PosterPhotoPatch))
                {
                    // Each non-photo patch follows the photo whose type equals its z-order, or
                    // null if there is none. The photo pass ran first, so these patches anchor to
                    // the updated photo layout. The second anchorTo argument is true exactly for
                    // non-interactive patches, and only ImagePatch instances get applyLayout.
                    PosterPhotoPatch layoutAgainstTarget = findPhotoByIndex(visualPatch.getZOrder());

                    visualPatch.anchorTo(layoutAgainstTarget,
                            visualPatch.isInteractive() ? false : true);
                    if (visualPatch instanceof ImagePatch)
                    {
                        ((ImagePatch) visualPatch).applyLayout();
                    }
                }
            }

            //调整世界高度
            adjustHeight();
        }
        ANRTrace.a(16303);
    }


    public void setClipping(boolean clipping)
    {
        ANRTrace.e(16294);
        this.clipping = clipping;
        ANRTrace.a(16294);
    }

    // Setting this changes the type and selected index that the next photo patch receives from
    // insertPatch.
    public void setNextIndex(int nextIndex)
    {
        ANRTrace.e(16313);
        this.nextIndex = nextIndex;
        ANRTrace.a(16313);
    }

    // Changes the stored size only; layoutBase or updateLayout must run before the base patch
    // follows it.
    public void setHeight(int height)
    {
        ANRTrace.e(16308);
        this.height = height;
        ANRTrace.a(16308);
    }

    public void setWidth(int width)
    {
        ANRTrace.e(16307);
        this.width = width;
        ANRTrace.a(16307);
    }

    // Both arguments are photo types. Returns false, leaving everything unchanged, when either
    // photo is absent from the list or both resolve to the same entry; otherwise returns true.
    public boolean swapPatches(int indexFrom, int indexTo)
    {
        ANRTrace.e(16315);
        synchronized (patches)
        {
            PosterPhotoPatch fromPhoto = findPhotoByIndex(indexFrom);
            PosterPhotoPatch toPhoto = findPhotoByIndex(indexTo);
            int patchIndexFrom = patches.indexOf(fromPhoto);
            int patchIndexTo = patches.indexOf(toPhoto);
            int delta = Math.abs(patchIndexTo - patchIndexFrom);
            if (patchIndexFrom == NO_POSITION || patchIndexTo == NO_POSITION
                    || patchIndexFrom == patchIndexTo)
            {
                ANRTrace.a(16315);
                return false;
            }

            // The source photo's saved state is the first value fed into the state walk below.
            PosterPhotoPatch.PosterPhotoPatchState state = fromPhoto.saveState();
            // Neighbouring entries swap the states: copyStateFrom gives each photo the other's.
            if (delta == 1)
            {
                fromPhoto.copyStateFrom(toPhoto);
            } else
            {
                // Walks the list from the target position toward the source position, inclusive at
                // both ends. The state each photo's applyState returns is fed into the next photo,
                // and non-photo entries are passed over. Example: source at 1 and target at 4
                // visits 4, 3, 2, 1, so the target receives the source's saved state first.
                if (patchIndexFrom > patchIndexTo)
                {
                    VisualPatch patch;
                    for (int i = patchIndexTo, end = patchIndexFrom; i <= end; i++)
                    {
                        patch = patches.get(i);
                        if (patch instanceof PosterPhotoPatch)
                        {
                            state = ((PosterPhotoPatch) patch).applyState(state);
                        }
                    }
                } else
                {
                    VisualPatch patch = null;
                    for (int i = patchIndexTo, end = patchIndexFrom; i >= end; i--)
                    {
                        patch = patches.get(i);
                        if (patch instanceof PosterPhotoPatch)
                        {
                            state = ((PosterPhotoPatch) patch).applyState(state);
                        }
                    }
                }
            }
        }
        ANRTrace.a(16315);
        return true;
    }


    // Defaults: normal mode, clipping off, and width and height 0 until they are set.
    public static class Builder
    {
        private int mode = PatchedWorld.MODE_NORMAL;
        private int width;
        private int height;
        private boolean clipping = false;

        public PatchedWorld build()
        {
            ANRTrace.e(2756);
            PatchedWorld world = new PatchedWorld(this);
            ANRTrace.a(2756);
            return world;
        }

        public int getMode()
        {
            ANRTrace.e(2754);
            int mode = this.mode;
            ANRTrace.a(2754);
            return mode;
        }

        /**
         * Package-level readers that the PatchedWorld(Builder) constructor uses to pull the
         * builder's fields.
         */
        static int readWidth(Builder builder)
        {
            ANRTrace.e(2757);
            int width = builder.width;
            ANRTrace.a(2757);
            return width;
        }

        static int readHeight(Builder builder)
        {
            ANRTrace.e(2758);
            int height = builder.height;
            ANRTrace.a(2758);
            return height;
        }

        static int readMode(Builder builder)
        {
            ANRTrace.e(2759);
            int mode = builder.mode;
            ANRTrace.a(2759);
            return mode;
        }

        static boolean readClipping(Builder builder)
        {
            ANRTrace.e(2760);
            boolean clipping = builder.clipping;
            ANRTrace.a(2760);
            return clipping;
        }

        public Builder setClipping(boolean clipping)
        {
            ANRTrace.e(2755);
            this.clipping = clipping;
            ANRTrace.a(2755);
            return this;
        }

        public Builder setMode(int mode)
        {
            ANRTrace.e(2753);
            this.mode = mode;
            ANRTrace.a(2753);
            return this;
        }

        public Builder setHeight(int height)
        {
            ANRTrace.e(2752);
            this.height = height;
            ANRTrace.a(2752);
            return this;
        }

        public Builder setWidth(int width)
        {
            ANRTrace.e(2751);
            this.width = width;
            ANRTrace.a(2751);
            return this;
        }
    }


    /** Same as {@link #getWidth()}. */
    public int getWorldWidth() {
        return getWidth();
    }

    /** Same as {@link #getHeight()}. */
    public int getWorldHeight() {
        return getHeight();
    }

    /** Template kind read from the layout file; 3 is the two-by-three template. */
    private int templateType;

    public int getTemplateType() {
        return templateType;
    }

    /**
     * Fit-width scale: content of the given width drawn into a view of the given width; the
     * output rect is the view width by the scaled content height.
     */
    public static float computeScaleFor(int contentWidth, int viewWidth, int contentHeight, @NonNull Rect outputDrawBound) {
        // Example: width 1080 drawn into a 540 view with height 1920 gives scale 0.5 and rect (0,
        // 0, 540, 960); the scaled height is truncated to int.
        float scale = (float) viewWidth / (float) contentWidth;
        outputDrawBound.set(0, 0, viewWidth, (int) (contentHeight * scale));
        return scale;
    }

    /** Removes a patch; the base patch stays. */
    public boolean removePatch(VisualPatch patch) {
        // Does not release the patch or change nextIndex, and returns false when the patch was not
        // in the list; the base patch is never in the list.
        synchronized (patches) {
            return patches.remove(patch);
        }
    }

    /** Base size of a patch: the shorter side of the world. */
    public int getBaseSize() {
        // Example: a 1080 x 1920 world gives 1080.
        return Math.min(width, height);
    }

    /** Only the scrolling (long) layout lets patches move freely past the insets. */
    public boolean isFreeLayout() {
        return mode == MODE_SCROLL;
    }

    /** Lays the base out at the world's current size and re-links the photo patches. */
    public void updateLayout() {
        // The base is reset to the current size first, so the relink and the height fit start from
        // it.
        layoutBase();
        relinkPatches();
        adjustHeight();
    }

    /** Makes the content ready to draw: patches laid out against each other, height fitted. */
    public void prepareContent() {
        // Unlike updateLayout, this leaves the base patch's bounds alone unless adjustHeight
        // changes the height in scroll mode.
        relinkPatches();
        adjustHeight();
    }

    /** A new layout spec (size) was applied: lay everything out again. */
    public void onLayoutSpecChanged() {
        updateLayout();
    }
}
