/*
 * Wraps one watermark bitmap as a GL texture and draws it as a quad pinned to a corner of the
 * current viewport. create checks the WaterMarkInfo and returns null, with a debug log, when the
 * info, its bitmap or its display size is missing. The constructor uploads the bitmap, so a GL
 * context must be current when it runs. draw recomputes the corner vertices only when the display
 * size changes and then blends the texture over the target; release deletes the texture and clears
 * its ids.
 */
package com.renvozo.library.camera.encode;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.camera.engine.TextureDrawer;
import com.renvozo.library.gl.util.GlUtil;
import com.renvozo.library.renderarch.arch.data.WaterMarkInfo;

import java.nio.FloatBuffer;

/**
 * 水印Sprite对象，包含绘制时所需要的数据
 */
public class WaterMarkSprite {

    private static final String TAG = "WaterMarkSprite";

    //上一次计算顶点时使用的显示大小
    private final FrameSize lastDisplaySize = new FrameSize(-1, -1);
    //水印Sprite需要展示的水印内容
    private WaterMarkInfo waterMarkInfo;
    //水印位置Buffer
    private FloatBuffer vertexBuffer;
    //纹理ID
    private int[] textureIds;

    /**
     * Allocates one texture id sized to the bitmap and uploads the bitmap into level 0; the
     * texture is left bound to GL_TEXTURE_2D afterwards.
     */
    private WaterMarkSprite(@NonNull WaterMarkInfo info) {
        this.waterMarkInfo = info;
        if (textureIds == null) {
            textureIds = new int[1];
        } else {
            GLES20.glDeleteTextures(1, textureIds, 0);
        }
        Bitmap bitmap = waterMarkInfo == null ? null :
                waterMarkInfo.getWaterMarkSrc(); // waterMarkInfo从create方法可知不会为null
        GlUtil.createTextures(this.textureIds, bitmap.getWidth(), bitmap.getHeight());
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[0]);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }

    /**
     * 根据当前显示的大小,计算绘制需要的顶点坐标
     *
     * @param displaySize 当前预览的显示大小
     * @param flipY       是否翻转
     * @return 水印缩放后的顶点坐标
     */
    private FloatBuffer calculateVertices(FrameSize displaySize, boolean flipY) {
        FrameSize localDisplaySize = this.lastDisplaySize;

        // Cache check: the vertices are rebuilt on the first call or when the width or height
        // differs from the last size; otherwise the stored buffer is reused.
        if (localDisplaySize.width != displaySize.width || localDisplaySize.height != displaySize.height
                || vertexBuffer == null) {
            localDisplaySize.set(displaySize);
            WaterMarkInfo waterMarkInfo = getWaterMarkInfo();
            int position = waterMarkInfo.getPosition();
            FrameSize waterMarkSize = waterMarkInfo.getDisplaySize();

            // 水印图片估算出来的比例
            float w = waterMarkSize.width * 2.0f / displaySize.width;
            // Both sizes are converted to normalized units, where the full span is 2: a mark 200
            // pixels wide on a display 1080 pixels wide gives w = 400/1080 ≈ 0.37.
            float h = waterMarkSize.height * 2.0f / displaySize.height;
            float left, right, top, bottom;
            float entirelyTop = -1.0f, entirelyLeft = -1.0f, entirelyRight = 1.0f, entirelyBottom = 1.0f;
            int tempPosition = position;
            // Flipping swaps the vertical side: (position + 2) % 4 maps 0 to 2 and 1 to 3, so
            // position 1 becomes 3.
            if (flipY) {
                tempPosition = (position + 2) % 4;
            }
            // Positions 0 and 1 span y from 1 - h to 1, and positions 2 and 3 span y from -1 to -1
            // + h; even positions start at x = -1 and odd positions end at x = 1. Any other value
            // throws.
            switch (tempPosition) {
                case 0:
                    left = entirelyLeft;
                    right = entirelyLeft + w;
                    top = entirelyBottom - h;
                    bottom = top + h;
                    break;
                case 1:
                    left = entirelyRight - w;
                    right = left + w;
                    top = entirelyBottom - h;
                    bottom = top + h;
                    break;
                case 2:
                    left = entirelyLeft;
                    right = entirelyLeft + w;
                    bottom = entirelyTop + h;
                    top = entirelyTop;
                    break;
                case 3:
                    left = entirelyRight - w;
                    right = left + w;
                    bottom = entirelyTop + h;
                    top = entirelyTop;
                    break;
                default:
                    RuntimeException exception = new RuntimeException("invalid water mark position");
                    throw exception;
            }

            // Corners are stored in the order left-top, right-top, left-bottom, right-bottom,
            // using the names above; the texture coordinates passed in draw pair with this order.
            vertexBuffer = GlUtil.createFloatBuffer(new float[]{
                    left, top,
                    right, top,
                    left, bottom,
                    right, bottom});
        }
        return vertexBuffer;
    }

    /**
     * 创建水印Sprite
     */
    public static WaterMarkSprite create(WaterMarkInfo info) {
        WaterMarkSprite sprite = null;
        String errorMsg = null;
        // The checks run in order and only the first failure is logged; callers must handle the
        // null that comes back.
        if (info == null) {
            errorMsg = "createWaterMarkSprite failed. water mark info is null!";
        } else if (info.getWaterMarkSrc() == null) {
            errorMsg = "createWaterMarkSprite failed. WaterMarkInfo#getWaterMarkSrc is null!";
        } else if (info.getDisplaySize() == null) {
            errorMsg = "createWaterMarkSprite failed. WaterMarkInfo#getDisplaySize is null!";
        } else {
            sprite = new WaterMarkSprite(info);
        }
        if (errorMsg != null) {
            CameraLog.debug(TAG, errorMsg);
        }
        return sprite;
    }

    /**
     * 使用传入的Drawer绘制水印
     */
    public void draw(TextureDrawer textureDrawer, FrameSize displaySize) {
        // Vertices are always computed without the flip here, so the flipY branch in
        // calculateVertices is not taken on this path.
        FloatBuffer buffer = calculateVertices(displaySize, false);
        int[] textureIds = getTextureIds();
        // The viewport covers the whole display size because the vertices are expressed relative
        // to it.
        GLES20.glViewport(0, 0, displaySize.width, displaySize.height);
        GLES20.glEnable(GLES20.GL_BLEND);
        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA composites the texture as premultiplied alpha over
        // what is already drawn; blending is disabled again afterwards so that later draws are not
        // affected.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        textureDrawer.draw(buffer, GlConstants.TEXTURE_UPRIGHT_BUFFER, textureIds, GLES20.GL_TEXTURE_2D, 0, GlConstants
                .IDENTITY_2X2, GlConstants.FLIP_Y_4X4);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * 获取水印的信息
     */
    public WaterMarkInfo getWaterMarkInfo() {
        return waterMarkInfo;
    }

    /**
     * 获取水印纹理字段
     */
    public int[] getTextureIds() {
        return textureIds;
    }

    /**
     * 释放资源
     */
    public void release() {
        // The null check turns repeated release calls into no-ops.
        if (textureIds != null) {
            GLES20.glDeleteTextures(1, textureIds, 0);
            textureIds = null;
        }
    }
}
