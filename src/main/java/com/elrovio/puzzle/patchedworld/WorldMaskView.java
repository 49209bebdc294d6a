/*
 * A View that paints an optional world mask drawable and, over it, an icon placed in the
 * lower-left corner of the first interactive, visible patch of the linked PatchedWorld. onDraw
 * recomputes maskBounds and maskVisible on each pass, and onTouchEvent reads them, so taps are
 * recognised only after a draw has placed the icon. An ACTION_DOWN inside the icon notifies the
 * AlbumClickListener.
 */
package com.elrovio.puzzle.patchedworld;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public class WorldMaskView extends View {

    private static final String TAG;

    protected PatchedWorld patchedWorld;

    protected PatchDrawable patchedWorldMask;

    protected Drawable maskDrawable;

    private int maskSize = 0;

    private AlbumClickListener albumClickListener;

    protected Rect maskBounds = new Rect();

    private boolean maskVisible = false;

    static {
        ANRTrace.enter(33035);
        TAG = WorldMaskView.class.getSimpleName();
        ANRTrace.exit(33035);
    }

    public WorldMaskView(Context context) {
        super(context);
    }

    public WorldMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean computeMaskBounds(Canvas canvas) {
        ANRTrace.enter(33033);
        if (patchedWorld == null) {
            ANRTrace.exit(33033);
            return false;
        }

        VisualPatch current = patchedWorld.getBasePatch();
        Rect temp = new Rect();
        float scale = 1f;
        // Modes 0 and 1 scale by the base patch against the canvas, and mode 3 uses
        // PatchedWorld.computeScaleFor; any other mode keeps a scale of 1 and an empty temp rect.
        switch (patchedWorld.getMode()) {
            case 0:
            case 1:
                scale = current.calcScale(canvas.getWidth(), canvas.getHeight(), temp);
                break;
            case 3:
                scale = PatchedWorld.computeScaleFor(
                        current.getWidth(),
                        canvas.getWidth(),
                        patchedWorld.getWidth(),
                        temp
                );
                break;
            default:
        }

        // 取第一个可编辑且未隐藏的补丁，依其位置确定图标显示区域
        for (VisualPatch patch : patchedWorld.getPatches()) {
            if (!patch.isInteractive() || patch.isHidden())
                continue;
            Rect rect = patch.getScaledBounds(temp, scale);

            // For a 200x100 patch rect: size is 100 and inset is min(20, dip2px(7)), say 20. The
            // three shrinks bring size to 60, which is then capped at maskSize, for example 48.
            int size = Math.min(rect.width(), rect.height());
            int inset = (int) Math.min((int) (size * 0.2), DeviceUtils.dip2px(7.0F));

            size -= (inset << 1);
            size = Math.min(size, rect.width() - (inset << 1));
            size = Math.min(size, rect.height() - (inset << 1));

            size = Math.min(size, maskSize);

            // The square is anchored at the inset bottom-left corner and grows up and to the
            // right; a maskSize of 0 gives an empty square.
            maskBounds.bottom = rect.bottom - inset;
            maskBounds.left = rect.left + inset;
            maskBounds.top = maskBounds.bottom - size;
            maskBounds.right = maskBounds.left + size;

            ANRTrace.exit(33033);
            return true;
        }

        ANRTrace.exit(33033);
        return false;
    }

    /**
     * size caps the icon's edge; maskSize stays 0 until this is called, though onDraw skips the
     * icon entirely while maskDrawable is null.
     */
    public void setMaskDrawable(Drawable drawable, int size) {
        ANRTrace.enter(33029);
        maskDrawable = drawable;
        maskSize = size;
        ANRTrace.exit(33029);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.enter(33031);
        super.onDraw(canvas);

        if (patchedWorldMask != null)
            patchedWorldMask.draw(canvas);

        if (maskDrawable != null) {
            // The result is kept so that onTouchEvent ignores taps at a stale position once no
            // patch qualifies.
            maskVisible = computeMaskBounds(canvas);
            if (maskVisible) {
                maskDrawable.setBounds(maskBounds);
                maskDrawable.draw(canvas);
            }
        }
        ANRTrace.exit(33031);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ANRTrace.enter(33032);
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Only ACTION_DOWN is consumed, and only when the icon was drawn. It is consumed even when
        // no listener is set, and every other event returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN && maskBounds.contains(x, y) && maskVisible) {
            if (albumClickListener != null)
                albumClickListener.onAlbumClick();

            ANRTrace.exit(33032);
            return true;
        }
        ANRTrace.exit(33032);
        return false;
    }

    public void setOnClickAlbumListener(AlbumClickListener listener) {
        ANRTrace.enter(33034);
        albumClickListener = listener;
        ANRTrace.exit(33034);
    }

    /**
     * 关联当前视图要显示的图层世界
     *
     * @param world 当前的图层世界
     */
    public void setPatchedWorld(PatchedWorld world) {
        ANRTrace.enter(33028);
        // Only stores the reference; the icon moves to the new world's patches at the next onDraw.
        if (patchedWorld != world)
            patchedWorld = world;
        ANRTrace.exit(33028);
    }

    public void setPatchedWorldMaskDrawable(PatchDrawable drawable) {
        ANRTrace.enter(33030);
        if (patchedWorldMask != drawable)
            patchedWorldMask = drawable;
        ANRTrace.exit(33030);
    }

}
