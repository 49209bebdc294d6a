package com.elrovio.easyeditor.utils.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Textures and framebuffers for the editor's GL pipelines: making them, filling them from bitmaps,
 * copying between them and reading them back. Every call runs on a thread with a current GL
 * context. Rows go in and come out in bitmap order (first row first), so a bitmap uploaded and read
 * back is unchanged.
 */
public final class TextureHelper {

    private TextureHelper() {
    }

    /** A new RGBA texture with linear filtering and edge clamping, bound to TEXTURE_2D. */
    private static int newTexture() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        // The texture is left bound on return; callers upload into it through TEXTURE_2D right
        // after.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        // No mipmap filter: these textures get no mipmaps, and in GLES 2 a mipmapped min filter
        // would leave them incomplete.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // GLES 2 also requires edge clamping to sample textures whose sides are not powers of two.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return ids[0];
    }

    private static FboEntity attach(int textureId, int width, int height) {
        int[] fbo = new int[1];
        GLES20.glGenFramebuffers(1, fbo, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        // Unbinding sends later draws to the default framebuffer until a caller binds another.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return new FboEntity(textureId, fbo[0], width, height, true);
    }

    /**
     * An empty width x height texture with its framebuffer; its content is undefined until drawn.
     */
    public static FboEntity createTexture(int width, int height) {
        int texture = newTexture();
        // Null data allocates the storage without filling it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        return attach(texture, width, height);
    }

    public static FboEntity createFBO(int width, int height) {
        return createTexture(width, height);
    }

    /** A texture with its framebuffer, cleared to transparent. */
    public static FboEntity createBlankTexture(int width, int height) {
        FboEntity entity = createTexture(width, height);
        clear(entity);
        return entity;
    }

    public static FboEntity createTransparentFBO(int width, int height) {
        return createBlankTexture(width, height);
    }

    /** A read-only texture holding the bitmap. */
    public static TextureNoFbo createTexture(Bitmap bitmap) {
        return loadTextureNoFbo(bitmap);
    }

    public static TextureNoFbo loadTextureNoFbo(Bitmap bitmap) {
        // A missing or recycled bitmap gives null rather than an empty texture.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int texture = newTexture();
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return new TextureNoFbo(texture, bitmap.getWidth(), bitmap.getHeight());
    }

    /** A texture with its framebuffer holding the bitmap. */
    public static FboEntity loadBitmapTexture(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int texture = newTexture();
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return attach(texture, bitmap.getWidth(), bitmap.getHeight());
    }

    public static FboEntity createFboWithImg(Bitmap bitmap) {
        return loadBitmapTexture(bitmap);
    }

    /** The image file at path as a texture with its framebuffer; null when it can't be decoded. */
    public static FboEntity loadTexture(String path) {
        if (path == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        FboEntity entity = loadBitmapTexture(bitmap);
        // texImage2D has copied the pixels into GL, so the decoded bitmap is no longer needed.
        bitmap.recycle();
        return entity;
    }

    /**
     * The bitmap as a plain texture.
     *
     * @param recycle whether the bitmap is recycled once uploaded
     * @return the texture id, 0 for a missing bitmap
     */
    public static int loadTexture(Bitmap bitmap, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled()) {
            // 0 is never a GL texture name, and deleteTexture skips it.
            return 0;
        }
        int texture = newTexture();
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        if (recycle) {
            bitmap.recycle();
        }
        return texture;
    }

    public static int uploadBitmapTexture(Bitmap bitmap, boolean recycle) {
        return loadTexture(bitmap, recycle);
    }

    /**
     * A texture from raw bytes, one or four per pixel as format says (GL_ALPHA, GL_LUMINANCE,
     * GL_RGBA).
     */
    public static int createTextureFromBytes(byte[] data, int width, int height, int format) {
        int texture = newTexture();
        // Rows are read packed: a 3-pixel GL_ALPHA row is 3 bytes, which the default alignment of
        // 4 would read as 4.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        // Null data allocates the texture with undefined content.
        ByteBuffer buffer = data == null ? null : ByteBuffer.wrap(data);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, buffer);
        // Puts back GL's default alignment of 4 for later uploads.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 4);
        return texture;
    }

    /**
     * Puts the bitmap into the entity's texture. A bitmap of another size replaces the texture's
     * storage, so the entity's width and height no longer hold: callers keep sizes equal.
     */
    public static void uploadBitmap(Bitmap bitmap, FboEntity entity) {
        if (bitmap == null || bitmap.isRecycled() || entity == null) {
            return;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, entity.textureId);
        // At the same size the storage is kept and overwritten; otherwise texImage2D reallocates
        // it at the bitmap's size.
        if (bitmap.getWidth() == entity.width && bitmap.getHeight() == entity.height) {
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
        } else {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public static void updateTexture(FboEntity entity, Bitmap bitmap) {
        uploadBitmap(bitmap, entity);
    }

    /** The entity's pixels as an ARGB_8888 bitmap. */
    public static Bitmap readBitmap(FboEntity entity) {
        if (entity == null || entity.width <= 0 || entity.height <= 0) {
            return null;
        }
        // Four bytes per RGBA pixel: 1080 x 1920 needs 8,294,400 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(entity.width * entity.height * 4).order(ByteOrder.nativeOrder());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, entity.framebufferId);
        // Row 0 read here is the row texImage2D filled from the bitmap's first row, so no flip is
        // needed; GL's RGBA byte order is also the memory layout of ARGB_8888.
        GLES20.glReadPixels(0, 0, entity.width, entity.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // copyPixelsFromBuffer reads from the buffer's position, so it is set back to the start.
        buffer.rewind();
        Bitmap bitmap = Bitmap.createBitmap(entity.width, entity.height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        return bitmap;
    }

    public static Bitmap loadBitmapFromFbo(FboEntity entity) {
        return readBitmap(entity);
    }

    /** Fills the entity with transparent black. */
    public static void clear(FboEntity entity) {
        if (entity == null) {
            return;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, entity.framebufferId);
        // The viewport and the clear colour stay as set here for whatever draws next.
        GLES20.glViewport(0, 0, entity.width, entity.height);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Copies src's pixels into dst, from the bottom-left corner, as far as both reach.
     */
    public static void copyTexture(FboEntity src, FboEntity dst) {
        if (src == null || dst == null) {
            return;
        }
        // glCopyTexSubImage2D reads from the bound framebuffer into the bound texture, so both
        // bindings come first.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, src.framebufferId);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, dst.textureId);
        // dst must already have storage. The copy is cut to the smaller size in each direction:
        // src 100 x 80 into dst 60 x 120 copies 60 x 80.
        GLES20.glCopyTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, 0, 0, Math.min(src.width, dst.width), Math.min(src.height, dst.height));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public static void renderTo(FboEntity src, FboEntity dst) {
        copyTexture(src, dst);
    }

    /**
     * Copies width x height pixels of texture src into texture dst, through framebuffer fbo, which
     * is left bound to src's texture.
     */
    public static void copyTextureRegion(int src, int dst, int width, int height, int fbo) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo);
        // Re-points fbo's colour attachment to src; whatever it held before is no longer attached.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, src, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, dst);
        // width and height must fit both textures; nothing here cuts them down.
        GLES20.glCopyTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, 0, 0, width, height);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public static void deleteTexture(int textureId) {
        // 0 and negative ids are skipped; 0 is GL's name for no texture.
        if (textureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
    }
}
