/*
 * Lays out and draws a horizontal row of marker icons, at most one per icon type. addItems appends
 * icons whose type is not yet listed, then recomputes one cached rectangle per type and the
 * strip's overall content bounds, which getItemRect and getContentBounds hand out. drawItems
 * places each icon on the canvas by its index and gives every icon the shared scroll offset as its
 * rotation. clearRects drops the cached rectangles so the next addItems lays all icons out again.
 */
package com.elrovio.studio;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.text.FocusBoxHandler.HandleType;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IconStrip {
    // Reused transform for drawing each icon.
    private final Matrix matrix;
    /**
     * Applied to every icon as its rotation each time drawItems runs.
     */
    private float scrollOffset;

    public static final Companion Companion;
    /**
     * 12dp in pixels, computed once when the class loads.
     */
    private static final float iconSpacing;
    @NonNull
    private final RectF contentBounds;
    // Cached icon rectangles keyed by icon type.
    private final SparseArray<RectF> rectsById;
    // Icons in display order.
    @NonNull
    private final List<CircleTextMarker> items;
    @NonNull
    private final Paint highlightPaint;

    public static final float getIconSpacing() {
        ANRTrace.e(8990);
        float spacing = iconSpacing;
        ANRTrace.a(8990);
        return spacing;
    }

    public final void addItems(@NonNull CircleTextMarker[] objs) {
        ANRTrace.e(8986);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objs, "objs");
        boolean isNewAdded = false;
        CircleTextMarker[] markers = objs;
        int index = 0;

        for(int count = objs.length; index < count; ++index)  {
            CircleTextMarker obj = markers[index];
            // An icon is added only if no icon of its type is in the list yet; a type without a
            // cached rectangle triggers a new layout.
            if (this.rectsById.get(obj.getType()) == null) {
                if (this.findItem(obj.getType()) == null) {
                    this.items.add(obj);
                }
                isNewAdded = true;
            }
        }

        if (isNewAdded) {
            // Relayout covers every listed icon, not just new ones, reusing a cached RectF where
            // one exists.
            Iterator iterator = this.items.iterator();

            int idx = 0;
            while(true) {
                if (!iterator.hasNext()) {
                    RectF rectF = this.contentBounds;
                    // Uses the first icon's size for all; n icons of width w give (n - 1) *
                    // spacing + n * w, e.g. 3 icons of 60px with 36px spacing give 252, the right
                    // edge of the last rect.
                    rectF.set(0.0F, 0.0F, ((float)this.items.size() - 1.0F) * iconSpacing + this.items.get(0).getBoundsF().width() * (float)this.items.size(),
                            this.items.get(0).getBoundsF().height());
                    break;
                }

                Object next = iterator.next();
                // idx goes negative only after int overflow.
                if (idx < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }

                CircleTextMarker marker = (CircleTextMarker)next;
                RectF rect = this.rectsById.get(marker.getType());
                if (rect == null) {
                    rect = new RectF();
                }

                // Left edge is idx * (spacing + width): with spacing 36 and width 60 the third
                // icon spans 192 to 252.
                rect.left = idx * iconSpacing + marker.getBoundsF().width() * idx;
                rect.right = rect.left + marker.getBoundsF().width();
                rect.top = 0f;
                rect.bottom = marker.getBoundsF().height();
                this.rectsById.put(marker.getType(), rect);
                idx = idx + 1;
            }
        }
        ANRTrace.a(8986);
    }

    public final void clearRects() {
        ANRTrace.e(8987);
        this.rectsById.clear();
        ANRTrace.a(8987);
    }

    public final void drawItems(@NonNull Canvas canvas) {
        ANRTrace.e(8988);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        int index = 0;

        CircleTextMarker item;
        for(int count = this.items.size(); index < count; ++index) {
            // The matrix is reset and the canvas saved per icon, so translations never pile up
            // across icons.
            this.matrix.reset();
            // The origin lands at index * (20dp + spacing) plus half the icon's width, and half
            // its height down.
            this.matrix.postTranslate((float)ViewUtils.dpToPxF(20) * (float)index + iconSpacing * (float)index + this.items.get(index).getBoundsF().width() / (float)2, this.items.get(index).getBoundsF().height() / (float)2);
            canvas.save();
            canvas.concat(this.matrix);

            item = this.items.get(index);
            // Every icon receives the same rotation value, the strip's scrollOffset.
            item.setRotation(scrollOffset);
            item.draw(canvas);

            canvas.restore();
        }

        ANRTrace.a(8988);
    }

    @NonNull
    public final RectF getItemRect(@HandleType int iconType) {
        ANRTrace.e(8984);
        Object rectObject = this.rectsById.get(iconType);
        // Fails if no rectangle is cached for the type, as after clearRects or before that type is
        // added.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rectObject, "map.get(iconType)");
        RectF rect = (RectF)rectObject;
        ANRTrace.a(8984);
        return rect;
    }

    @NonNull
    public final RectF getContentBounds() {
        ANRTrace.e(8981);
        RectF bounds = this.contentBounds;
        ANRTrace.a(8981);
        return bounds;
    }

    @NonNull
    public final List<CircleTextMarker> getItems() {
        ANRTrace.e(8982);
        List<CircleTextMarker> markers = this.items;
        ANRTrace.a(8982);
        return markers;
    }

    @Nullable
    public final CircleTextMarker findItem(@HandleType int type) {
        ANRTrace.e(8985);
        Iterator iterator = this.items.iterator();

        CircleTextMarker item;
        boolean matches;
        // Returns the first icon of the given type, or null when none matches.
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = (CircleTextMarker)iterator.next();
            matches = item.getType() == type;
            if (matches) {
                break;
            }
        } while(!matches);

        ANRTrace.a(8985);
        return item;
    }

    public final float getScrollOffset() {
        ANRTrace.e(8979);
        float offset = this.scrollOffset;
        ANRTrace.a(8979);
        return offset;
    }

    @NonNull
    public final Paint getPaint() {
        ANRTrace.e(8983);
        Paint paint = this.highlightPaint;
        ANRTrace.a(8983);
        return paint;
    }

    public final void setScrollOffset(float scrollOffset) {
        ANRTrace.e(8980);
        this.scrollOffset = scrollOffset;
        ANRTrace.a(8980);
    }

    static {
        ANRTrace.e(8989);
        Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
        iconSpacing = ViewUtils.dpToPxF(12);
        ANRTrace.a(8989);
    }

    public IconStrip() {
        this.matrix = new Matrix();
        this.contentBounds = new RectF();
        this.rectsById = new SparseArray();
        this.items = new ArrayList();
        Paint paint = new Paint();
        // Red paint exposed through getPaint; nothing in this class draws with it.
        paint.setColor(Color.RED);
        this.highlightPaint = paint;
    }

    public static final class Companion {
        public final float getIconSpacing() {
            ANRTrace.e(35754);
            float spacing = IconStrip.getIconSpacing();
            ANRTrace.a(35754);
            return spacing;
        }

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
