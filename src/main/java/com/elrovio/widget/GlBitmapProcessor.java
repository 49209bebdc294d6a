/*
 * Runs a chain of GPU render passes over a Bitmap and reads the result back as a new ARGB_8888
 * Bitmap. applyPasses creates its own EGL context sized to the bitmap and uploads the pixels as a
 * texture. It copies that texture into both of two framebuffer/texture pairs, then ping-pongs
 * between them: each pass reads one pair and may write the other, and the texture id it returns
 * decides which pair holds the latest image. readFramebuffer pulls that pair's pixels back, and
 * then the textures, framebuffers and context are deleted. applyRenderProxies follows the same
 * two-buffer scheme with FboEntity pairs and RenderProxyBase steps, but opens no context itself.
 */
package com.elrovio.widget;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.util.TextureUtil;
import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.util.MTEglHelper;
import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.camera.engine.TextureDrawer;
import com.renvozo.library.trace.TraceHelper;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class GlBitmapProcessor {

    /**
     * One step of applyPasses. The return value is compared only against outputTexture: an equal
     * id swaps the roles of the two buffers for the next pass. Any other value leaves the roles as
     * they are, so the next pass again reads inputTexture, which is then taken to hold the result.
     */
    public interface RenderPass {
        /**
         * 执行一次渲染 Pass。
         *
         * @param bufferA inputTexture 对应的帧缓冲
         * @param bufferB outputTexture 对应的帧缓冲
         * @return 写入结果的纹理：返回 outputTexture 表示结果在 outputTexture 中，否则视为结果在 inputTexture 中
         */
        int runPass(int inputTexture, int outputTexture,
                    int bufferA, int bufferB,
                    int texWidth, int texHeight);
    }

    // trySyncRunNativeMethod 的回调
    static void onNativeSyncEnd() {
        ANRTrace.startTracing(28629);
        Debug.e("dbg", "JNIConfig.trySyncRunNativeMethod end");
        ANRTrace.endTracing(28629);
    }

    // trySyncRunNativeMethod 的回调
    static void onProxyNativeSyncEnd() {
        ANRTrace.startTracing(28628);
        Debug.e("dbg", "JNIConfig.trySyncRunNativeMethod end");
        ANRTrace.endTracing(28628);
    }

    /**
     * 应用渲染程序到一张图片上
     *
     * @param bitmap  待处理的图片
     * @param pass    执行渲染操作的对象
     * @param recycle 是否主动回收原 bitmap
     * @return 渲染后的图片
     */
    public static Bitmap applyPass(Bitmap bitmap, RenderPass pass, boolean recycle) {
        ANRTrace.startTracing(28625);
        // A null pass returns the input unchanged, and the bitmap is not recycled here even when
        // recycle is true.
        if (pass == null) {
            ANRTrace.endTracing(28625);
            return bitmap;
        }

        // The list has capacity 1 because it only ever holds this pass; all GL work happens in
        // applyPasses.
        List<RenderPass> passes = new ArrayList<>(1);
        passes.add(pass);
        Bitmap resultBtmp = GlBitmapProcessor.applyPasses(bitmap, passes, recycle);

        ANRTrace.endTracing(28625);
        return resultBtmp;
    }

    /**
     * 应用渲染程序链到一张图片上
     *
     * @param bitmap  待处理的图片
     * @param passes  按顺序执行的渲染程序集合，如果没有需要执行的 pass，返回原图。
     * @param recycle 是否主动回收原 bitmap
     * @return 渲染后的图片
     */
    public static Bitmap applyPasses(Bitmap bitmap, List<RenderPass> passes, boolean recycle) {
        ANRTrace.startTracing(28625);
        // A null or empty list returns the very same Bitmap object and ignores recycle, so callers
        // must not assume they get a new Bitmap.
        if (passes == null || passes.isEmpty()) {
            ANRTrace.endTracing(28625);
            return bitmap;
        }

        // bitmap must be non-null from here on. Its size fixes the context, both framebuffers and
        // the viewport used by every pass.
        int initWidth = bitmap.getWidth();
        int initHeight = bitmap.getHeight();

        try {
            // Failures from the native sync step are only logged, and the GL work below still
            // runs.
            NativeBaseClass.trySyncRunNativeMethod(GlBitmapProcessor::onNativeSyncEnd);
        } catch (Throwable e) {
            Debug.printStackTrace(e);
        }

        // A fresh context is made for each call and released at the end, so this method does not
        // rely on a context already current on the calling thread.
        MTEglHelper glHelper = new MTEglHelper();
        glHelper.createGLContext(initWidth, initHeight);
        TextureDrawer drawer = new TextureDrawer(1);

        // Recycling must come after this upload, because the texture is built from the bitmap's
        // pixels. When recycle is true, the caller's bitmap is unusable afterwards.
        int originTexture = TextureUtil.createTexture(bitmap, false);
        if (recycle) {
            BitmapUtil.recycleIfValid(bitmap);
        }
        int[] textures = new int[2];
        int[] buffers = new int[2];

        // Fills buffers and textures with two width x height pairs; index i in one array belongs
        // with index i in the other.
        TraceHelper.createFramebufferPair(buffers, textures, initWidth, initHeight);

        GLES20.glViewport(0, 0, initWidth, initHeight);

        FloatBuffer vertexBuffer = GlConstants.VERTEX_BUFFER;
        FloatBuffer textureBuffer = GlConstants.TEXTURE_UPRIGHT_BUFFER;

        // Copies the original image into pair 0 using identity transforms.
        already_drawn:{
            int buffId = buffers[0];
            int target = GLES20.GL_TEXTURE_2D;
            float[] matrix = GlConstants.IDENTITY_2X2;
            drawer.draw(
                    vertexBuffer,
                    textureBuffer,
                    new int[]{originTexture},
                    target,
                    buffId,
                    matrix,
                    GlConstants.IDENTITY_4X4
            );
        }

        int OUTPUT_IN_B = 0;
        int inputTexture;
        int currentOutputBuffer = OUTPUT_IN_B;
        int outputBuffer;
        int outputTexture;

        glSetup:{
            // 两个 Output Texture 中存在一个是 Origin Texture
            currentOutputBuffer ^= 1;
            outputBuffer = buffers[currentOutputBuffer];
            drawer.draw(
                    vertexBuffer,
                    textureBuffer,
                    new int[]{originTexture},
                    GLES20.GL_TEXTURE_2D,
                    outputBuffer,
                    GlConstants.IDENTITY_2X2,
                    GlConstants.IDENTITY_4X4
            );
        }

        for (RenderPass pass : passes) {
            // recentIndex is the pair holding the latest image. Trace two passes that both return
            // outputTexture: the index starts at 1, so pass one reads 0, writes 1 and flips the
            // index to 0. Pass two then reads 1, writes 0 and flips it back to 1.
            int recentIndex = currentOutputBuffer ^ 1;

            int recentBuffer = buffers[recentIndex];
            inputTexture = textures[recentIndex];
            outputBuffer = buffers[currentOutputBuffer];
            outputTexture = textures[currentOutputBuffer];
            int resTexture = pass.runPass(inputTexture, outputTexture, recentBuffer, outputBuffer, initWidth, initHeight);

            // Only a result in the output texture flips the index. Otherwise the input pair still
            // holds the latest image and is read again by the next pass.
            if (resTexture == outputTexture) {
                currentOutputBuffer ^= 1;
            }
        }

        // The result is always the pair opposite currentOutputBuffer. In the two-pass trace the
        // index ends at 1, so pair 0 is read back.
        int resultTexture = currentOutputBuffer
                ^ 1;  // 最近一次写入结果的缓冲
        Bitmap deliver = readFramebuffer(buffers[resultTexture], initWidth, initHeight);
        // Deletion waits until after the readback, because readFramebuffer binds and reads
        // buffers[resultTexture].
        GLES20.glDeleteTextures(1, new int[]{textures[0]}, 0);
        GLES20.glDeleteTextures(1, new int[]{textures[1]}, 0);
        GLES20.glDeleteFramebuffers(1, new int[]{buffers[0]}, 0);
        GLES20.glDeleteFramebuffers(1, new int[]{buffers[1]}, 0);
        glHelper.releaseGLContext();

        ANRTrace.endTracing(28625);
        return deliver;
    }

    public static Bitmap applyRenderProxies(Bitmap bitmap, List<RenderProxyBase> proxies, boolean recycle) {
        ANRTrace.startTracing(28626);
        // Same early return as applyPasses: the input comes back unchanged and is never recycled.
        if (proxies == null || proxies.isEmpty()) {
            ANRTrace.endTracing(28626);
            return bitmap;
        }

        int initWidth = bitmap.getWidth();
        int initHeight = bitmap.getHeight();

        try {
            NativeBaseClass.trySyncRunNativeMethod(GlBitmapProcessor::onProxyNativeSyncEnd);
        } catch (Throwable e) {
            Debug.printStackTrace(e);
        }

        new TextureDrawer(1);
        int originTexture = TextureUtil.createTexture(bitmap, false);
        GLES20.glDeleteTextures(1, new int[]{originTexture}, 0);

        // Both entities are loaded from the same bitmap, so, as in applyPasses, both start with
        // the original image.
        FboEntity[] entities = new FboEntity[2];
        entities[0] = TextureHelper.loadBitmapTexture(bitmap);
        entities[1] = TextureHelper.loadBitmapTexture(bitmap);
        if (recycle) {
            BitmapUtil.recycleIfValid(bitmap);
        }

        // The index starts at 1, so the first proxy reads entity 0 and renders into entity 1. The
        // final boolean argument is passed through as true.
        int currentOutputBuffer = 1;
        for (RenderProxyBase proxy : proxies) {
            int currentTargetBuffer = currentOutputBuffer ^ 1;
            int resTexture = proxy.renderToTexture2(
                    entities[currentTargetBuffer].textureId,
                    entities[currentOutputBuffer].textureId,
                    entities[currentTargetBuffer].framebufferId,
                    entities[currentOutputBuffer].framebufferId,
                    initWidth, initHeight,
                    true
            );
            // Only a return value equal to the output entity's framebufferId flips which entity is
            // treated as the output for the next proxy.
            if (resTexture == entities[currentOutputBuffer].framebufferId) {
                currentOutputBuffer ^= 1;
            }
        }

        // Same rule as applyPasses: the result is the entity opposite the current output index.
        int resultBuffer = currentOutputBuffer ^ 1;
        Bitmap deliver = entities[resultBuffer].toBitmap();
        // Deletes both texture ids and both framebuffer ids in single calls. No context is
        // released, because none was created here.
        GLES20.glDeleteTextures(2, new int[]{entities[0].textureId, entities[1].textureId}, 0);
        GLES20.glDeleteFramebuffers(2, new int[]{entities[0].framebufferId, entities[1].framebufferId}, 0);

        ANRTrace.endTracing(28626);
        return deliver;
    }

    private static Bitmap readFramebuffer(int currentTexture, int width, int height) {
        ANRTrace.startTracing(28627);

        // glFinish blocks until every earlier GL command has completed, so the read sees the
        // output of the final pass.
        GLES20.glFinish();

        // GL_RGBA with GL_UNSIGNED_BYTE needs four bytes per pixel, so a 100x50 image needs 20000
        // bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(width * height * 4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.rewind();
        byteBuffer.position(0);

        // The parameter is used as a framebuffer id; binding it makes glReadPixels read from that
        // framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, currentTexture);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                byteBuffer);
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Copies the RGBA bytes straight into the ARGB_8888 bitmap, four bytes per pixel, starting
        // from buffer position 0.
        bmp.copyPixelsFromBuffer(byteBuffer);
        byteBuffer.position(0);

        ANRTrace.endTracing(28627);
        return bmp;
    }

}
