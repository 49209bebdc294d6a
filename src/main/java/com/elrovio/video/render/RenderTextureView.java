/*
 * A TextureView that sizes itself through a VideoSizeHelper and passes its surfaces to a player
 * through callbacks. When the view's SurfaceTexture becomes available, changes size or is
 * destroyed, the inner TextureListener wraps it in a WeakSurfaceBinder and hands that to the
 * RenderCallback; the binder's bind gives the player a Surface. With take-over on, a destroyed
 * texture is kept as ownSurfaceTexture instead of being released. A later bind then reattaches
 * that texture to the view or builds a new Surface on it. release() frees the kept texture and the
 * recorded surface, and detaches the listener.
 */
package com.elrovio.video.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.TextureView.SurfaceTextureListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.LogUtils;
import com.elrovio.video.ScaleMode;
import com.elrovio.video.decoder.VideoPlayer;
import com.res.ANRTrace;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class RenderTextureView extends TextureView implements RenderView {
    @NonNull
    private final String tag = "RenderTextureView";
    /**
     * Holds video size, display size, scale mode and rotation; onMeasure takes its measured size
     * from here.
     */
    private final VideoSizeHelper sizeHelper = new VideoSizeHelper();
    /**
     * A texture kept past its destruction on the view side when take-over is on. At most one is
     * kept, because an earlier one is released when a different texture is destroyed.
     */
    @Nullable
    private SurfaceTexture ownSurfaceTexture;
    /**
     * The last Surface a binder gave to a player; bind and release() release it.
     */
    private Surface surface;
    private RenderCallback renderCallback;
    /**
     * When true, destroyed textures are kept instead of being released by the TextureView, and
     * bind prefers the kept one.
     */
    private boolean takeOverSurfaceTexture;

    /**
     * Set to true only by release().
     */
    private boolean released;

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        ANRTrace.e(22449);
        // Non-positive sizes are ignored. For example, setVideoSize(0, 720) keeps the earlier size
        // and skips the relayout.
        if (videoWidth > 0 && videoHeight > 0) {
            this.sizeHelper.setVideoSize(videoWidth, videoHeight);
            // The relayout makes onMeasure pick up the new values from the helper.
            this.requestLayout();
        }
        ANRTrace.a(22449);
    }

    @Override
    public void setDisplaySize(int displayWidth, int displayHeight) {
        ANRTrace.e(22453);
        this.sizeHelper.setDisplaySize(displayWidth, displayHeight);
        this.requestLayout();
        ANRTrace.a(22453);
    }

    @Override
    public boolean isReleased() {
        ANRTrace.e(22459);
        boolean released = this.released;
        ANRTrace.a(22459);
        return released;
    }

    @Override
    public void setScaleMode(@ScaleMode int sacleMode) {
        ANRTrace.e(22452);
        this.sizeHelper.setScaleMode(sacleMode);
        this.requestLayout();
        ANRTrace.a(22452);
    }

    public View findCachedView(int id) {
        ANRTrace.e(22466);
        // The map is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View tmp = (View) this.viewCache.get(id);
        // A miss is stored as null, so the same id is searched again on the next call.
        if (tmp == null) {
            View found = this.findViewById(id);
            this.viewCache.put(id, found);
            tmp = found;
        }
        ANRTrace.a(22466);
        return tmp;
    }

    public void clearViewCache() {
        ANRTrace.e(22467);
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
        ANRTrace.a(22467);
    }

    private HashMap viewCache;

    @JvmOverloads
    public RenderTextureView(@NonNull Context context) {
        // Flag bit 2 tells the four-argument constructor to drop attrs, so this builds the view
        // with no attributes.
        this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
    }

    @Nullable
    public final SurfaceTexture getOwnSurfaceTexture() {
        ANRTrace.e(22445);
        SurfaceTexture texture = this.ownSurfaceTexture;
        ANRTrace.a(22445);
        return texture;
    }

    @NonNull
    public final String getTAG() {
        ANRTrace.e(22444);
        String tag = this.tag;
        ANRTrace.a(22444);
        return tag;
    }

    public final boolean isTakeOverSurfaceTexture() {
        ANRTrace.e(22446);
        boolean takeOver = this.takeOverSurfaceTexture;
        ANRTrace.a(22446);
        return takeOver;
    }

    @Override
    protected void onAttachedToWindow() {
        ANRTrace.e(22456);
        super.onAttachedToWindow();
        ANRTrace.a(22456);
    }

    @Override
    protected void onDetachedFromWindow() {
        ANRTrace.e(22457);
        super.onDetachedFromWindow();
        // Only on API 19 and lower does detaching free the kept texture and surface; on newer
        // versions detaching leaves them in place.
        if (Build.VERSION.SDK_INT <= 19) this.release();
        ANRTrace.a(22457);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ANRTrace.e(22448);
        // The helper works out the size from the parent's measure specs, and the view takes
        // whatever width and height it reports.
        this.sizeHelper.measure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(this.sizeHelper.getWidth(), this.sizeHelper.getHeight());
        ANRTrace.a(22448);
    }

    @Override
    @NonNull
    public View getRenderView() {
        ANRTrace.e(22454);
        ANRTrace.a(22454);
        return (View) this;
    }

    @Override
    public void prepare() {
        ANRTrace.e(22455);
        // Installs a fresh listener, replacing the one set by the constructor or cleared by
        // release().
        this.setSurfaceTextureListener((SurfaceTextureListener) (new TextureListener()));
        ANRTrace.a(22455);
    }

    @Override
    public void release() {
        ANRTrace.e(22458);
        SurfaceTexture texture = this.ownSurfaceTexture;
        if (texture != null) {
            texture.release();
        }

        this.ownSurfaceTexture = null;
        Surface oldSurface = this.surface;
        if (oldSurface != null) {
            oldSurface.release();
        }

        this.surface = null;
        // Removing the listener stops any further surface callbacks until prepare() installs a new
        // one.
        this.setSurfaceTextureListener((SurfaceTextureListener) null);
        this.released = true;
        ANRTrace.a(22458);
    }

    @Override
    public void setRenderCallback(@Nullable RenderCallback renderCallback) {
        ANRTrace.e(22450);
        this.renderCallback = renderCallback;
        ANRTrace.a(22450);
    }

    public final void setTakeOverSurfaceTexture(boolean takeOverSurfaceTexture) {
        ANRTrace.e(22447);
        this.takeOverSurfaceTexture = takeOverSurfaceTexture;
        ANRTrace.a(22447);
    }

    @Override
    public void setVideoRotation(int rotation) {
        ANRTrace.e(22451);
        this.sizeHelper.setRotation(rotation);
        // The helper gets the angle for measuring, and the view itself is also rotated by that
        // many degrees.
        this.setRotation((float) rotation);
        ANRTrace.a(22451);
    }

    public RenderTextureView(Context context, AttributeSet attrs, int flag, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 2 of flag is set, attrs was left out and null is used in its place.
        this(context, (flag & 2) != 0 ? null : attrs);
    }


    @JvmOverloads
    public RenderTextureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // The listener is set here as well, so surface callbacks arrive even if prepare() is never
        // called.
        this.setSurfaceTextureListener((SurfaceTextureListener) (new TextureListener()));
    }

    /**
     * These static accessors let the inner listener and binder read and write the view's private
     * fields.
     */
    public static final RenderCallback peekRenderCallback(RenderTextureView view) {
        ANRTrace.e(22464);
        RenderCallback callback = view.renderCallback;
        ANRTrace.a(22464);
        return callback;
    }

    public static final SurfaceTexture peekOwnSurfaceTexture(RenderTextureView view) {
        ANRTrace.e(22460);
        SurfaceTexture texture = view.ownSurfaceTexture;
        ANRTrace.a(22460);
        return texture;
    }

    public static final Surface peekSurface(RenderTextureView view) {
        ANRTrace.e(22462);
        Surface surface = view.surface;
        ANRTrace.a(22462);
        return surface;
    }

    public static final void assignRenderCallback(RenderTextureView view, RenderCallback callback) {
        ANRTrace.e(22465);
        view.renderCallback = callback;
        ANRTrace.a(22465);
    }

    public static final void assignOwnSurfaceTexture(RenderTextureView view, SurfaceTexture texture) {
        ANRTrace.e(22461);
        view.ownSurfaceTexture = texture;
        ANRTrace.a(22461);
    }

    public static final void assignSurface(RenderTextureView view, Surface surface) {
        ANRTrace.e(22463);
        view.surface = surface;
        ANRTrace.a(22463);
    }

    /**
     * Turns each texture event into a RenderCallback call. Each call builds a new
     * WeakSurfaceBinder, and with it a new Surface on the texture; nothing happens when no
     * callback is set.
     */
    private final class TextureListener implements SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            ANRTrace.e(39701);
            Intrinsics.checkNotNullParameter(surface, "surface");
            RenderCallback renderCallback = RenderTextureView.peekRenderCallback(RenderTextureView.this);
            if (renderCallback != null) {
                renderCallback.onSurfaceCreated((SurfaceBinder) (RenderTextureView.this.new WeakSurfaceBinder((RenderTextureView) RenderTextureView.this, surface)), width, height);
            }
            ANRTrace.a(39701);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            ANRTrace.e(39703);
            Intrinsics.checkNotNullParameter(surface, "surface");
            RenderCallback renderCallback = RenderTextureView.peekRenderCallback(RenderTextureView.this);
            if (renderCallback != null) {
                // The callback is told first, before any kept texture is released and before the
                // take-over decision.
                renderCallback.onSurfaceDestroyed((SurfaceBinder) (RenderTextureView.this.new WeakSurfaceBinder((RenderTextureView) RenderTextureView.this, surface)));
            }

            // A kept texture other than the one being destroyed is released, so at most one is
            // kept. Example: A is kept, B is destroyed and take-over is on; A is released and B
            // becomes the kept texture. If B was already kept, it is left alone. With nothing
            // kept, there is nothing to release and the field stays null.
            if (!Intrinsics.areEqual(RenderTextureView.this.getOwnSurfaceTexture(), surface)) {

                LogUtils.log("释放旧的surfaceTexture", "XPlayer", null, 2, null);
                SurfaceTexture oldTexture = RenderTextureView.this.getOwnSurfaceTexture();
                if (oldTexture != null) {
                    oldTexture.release();
                }

                RenderTextureView.assignOwnSurfaceTexture(RenderTextureView.this, null);
            }

            if (RenderTextureView.this.isTakeOverSurfaceTexture()) {
                RenderTextureView.assignOwnSurfaceTexture(RenderTextureView.this, surface);
            }

            boolean takeOver = RenderTextureView.this.isTakeOverSurfaceTexture();
            ANRTrace.a(39703);
            // Returning false tells the TextureView not to release the texture itself, which keeps
            // it usable under take-over. Returning true lets the TextureView release it.
            return !takeOver;
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            ANRTrace.e(39702);
            Intrinsics.checkNotNullParameter(surface, "surface");
            RenderCallback renderCallback = RenderTextureView.peekRenderCallback(RenderTextureView.this);
            if (renderCallback != null) {
                // This listener event carries no pixel format, so 0 is passed.
                renderCallback.onSurfaceChanged((SurfaceBinder) (RenderTextureView.this.new WeakSurfaceBinder((RenderTextureView) RenderTextureView.this, surface)), 0, width, height);
            }
            ANRTrace.a(39702);
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            ANRTrace.e(39704);
            Intrinsics.checkNotNullParameter(surface, "surface");
            ANRTrace.a(39704);
        }

        public TextureListener() {
            super();
        }
    }

    /**
     * Holds the view only weakly, so a binder kept by a callback does not keep it alive; the
     * surface made for the binder is held until the binder itself is dropped.
     */
    private final class WeakSurfaceBinder implements SurfaceBinder {
        @Nullable
        private WeakReference<RenderTextureView> viewRef;
        @Nullable
        private WeakReference<Surface> surfaceRef;
        @Nullable
        private Surface heldSurface;


        @Nullable
        public final WeakReference<RenderTextureView> getViewRef() {
            ANRTrace.e(23295);
            WeakReference<RenderTextureView> ref = WeakSurfaceBinder.this.viewRef;
            ANRTrace.a(23295);
            return ref;
        }

        public final void setViewRef(@Nullable WeakReference<RenderTextureView> viewRef) {
            ANRTrace.e(23296);
            WeakSurfaceBinder.this.viewRef = viewRef;
            ANRTrace.a(23296);
        }

        @Nullable
        public final WeakReference<Surface> getSurfaceRef() {
            ANRTrace.e(23293);
            WeakReference<Surface> ref = WeakSurfaceBinder.this.surfaceRef;
            ANRTrace.a(23293);
            return ref;
        }

        public final void setSurfaceRef(@Nullable WeakReference<Surface> surfaceRef) {
            ANRTrace.e(23294);
            WeakSurfaceBinder.this.surfaceRef = surfaceRef;
            ANRTrace.a(23294);
        }

        /**
         * Returns null when no reference is set or the view has already been collected.
         */
        @Nullable
        public final RenderTextureView getView() {
            ANRTrace.e(23297);
            WeakReference<RenderTextureView> ref = this.viewRef;
            RenderTextureView view;
            if (ref != null) {
                view = ref.get();
            } else {
                view = null;
            }

            ANRTrace.a(23297);
            return view;
        }

        @Override
        public void bind(@NonNull VideoPlayer player) {
            ANRTrace.e(23298);
            Intrinsics.checkNotNullParameter(player, "player");
            RenderTextureView view = this.getView();
            // Without a surface reference or a live view, bind does nothing and the player's
            // surface stays as it was.
            if (this.surfaceRef != null && view != null) {
                SurfaceTexture realSF = view.getOwnSurfaceTexture();
                SurfaceTexture fakeSF = ((TextureView) view).getSurfaceTexture();
                boolean realSFReleased = false;
                // SurfaceTexture.isReleased exists only from API 26; below that, a kept texture is
                // treated as not released.
                if (realSF != null && Build.VERSION.SDK_INT >= 26) {
                    realSFReleased = realSF.isReleased();
                }

                boolean realSFUsable;
                if (realSF != null) {
                    realSFUsable = !realSFReleased;
                } else {
                    realSFUsable = false;
                }

                // The take-over path runs only when take-over is on and a kept, unreleased texture
                // exists.
                if (view.isTakeOverSurfaceTexture() && realSFUsable) {
                    // If the view currently shows a different texture, the kept one is put back on
                    // the view and the player is not touched in this call.
                    if (!Intrinsics.areEqual(realSF, fakeSF)) {
                        ((TextureView) view).setSurfaceTexture(realSF);
                    } else {
                        // If the view already shows the kept texture, the previous Surface is
                        // released first. A new Surface on that texture then goes to the player
                        // and is recorded, so only one such surface stays open.
                        Surface oldSurface = RenderTextureView.peekSurface(view);
                        if (oldSurface != null) {
                            oldSurface.release();
                        }

                        Surface newSurface = new Surface(realSF);
                        player.setSurface(newSurface);
                        RenderTextureView.assignSurface(view, newSurface);
                    }
                } else {
                    // Otherwise the player gets the binder's own Surface, which is also recorded
                    // so that release() frees it.
                    WeakReference<Surface> ref = this.surfaceRef;
                    Surface surface;
                    if (ref != null) {
                        surface = ref.get();
                    } else {
                        surface = null;
                    }

                    // If the surface reference has been cleared, the player gets no surface.
                    if (surface != null) {
                        player.setSurface(surface);
                        RenderTextureView.assignSurface(view, surface);
                    }
                }
            }
            ANRTrace.a(23298);
        }

        public WeakSurfaceBinder(@Nullable RenderTextureView textureView, SurfaceTexture surfaceTexture) {
            // Each binder makes its own Surface on the given texture. The weak reference to that
            // Surface stays filled as long as heldSurface holds it.
            Intrinsics.checkNotNullParameter(textureView, "textureView");
            this.viewRef = new WeakReference<>(textureView);
            this.heldSurface = new Surface(surfaceTexture);
            this.surfaceRef = new WeakReference<>(this.heldSurface);
        }
    }

}
