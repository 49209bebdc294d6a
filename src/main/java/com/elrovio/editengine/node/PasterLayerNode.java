/*
 * Renders one image layer of an edit scene on the GPU. It picks a source framebuffer and feeds the
 * layer's transform, alpha, blend mode, tint, mix colour, stroke and shadow into a paster render
 * filter, which draws the layer in applyEffect. onInit must run first because it creates the
 * render filter and the stroke and shadow tools. onUpdateParameter reloads the texture when the
 * layer's path changes, and rebuilds the shape mask, the stroke and the shadow. onRender
 * configures the filter before each applyEffect, and onDestroy releases the filters, tools,
 * texture and mask resources. When the layer has a mask effect, a second paster filter draws the
 * source through a vector-shape bitmap into a pooled mask fbo, and stroke and shadow are then
 * built from that masked copy.
 */
package com.elrovio.editengine.node;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.editengine.BaseRenderer;
import com.elrovio.editengine.EditEngine;
import com.elrovio.editengine.GLEraserRender;
import com.elrovio.editengine.HWTexture;
import com.elrovio.editengine.RenderInfoMap;
import com.elrovio.studio.PictureSelectView;
import com.elrovio.studio.SvgMaterials;
import com.elrovio.studio.bean.ImageLayerInfo;
import com.elrovio.util.common.BitmapUtils;
import com.renvozo.filterglextension.MLabShadowTool;
import com.renvozo.filterglextension.MLabStrokeTool;
import com.renvozo.mtpasterrender.MTPasterRenderFilter;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.core.context.AppContext;

public final class PasterLayerNode
  extends BaseRenderer
{
  public static final int STROKE_RATIO_LIMIT = 200;
  public static final int MAX_TEXTURE_SIZE = 4096;
  public static final Companion Companion;
  @Nullable
  private HWTexture textureSource;
  @Nullable
  private FboEntity baseFbo;
  @Nullable
  private FboEntity maskFbo;
  /**
   * GL texture of the uploaded shape bitmap, or -1 when there is none; the -1 sentinel is what
   * releaseMaskTexture tests before deleting.
   */
  private int textureId;
  /**
   * Mask state recorded at the last onInit or onUpdateParameter. Comparing it with the live state
   * detects a mask toggle, which forces stroke and shadow to be rebuilt.
   */
  private boolean hadMaskEffect;
  @Nullable
  private MTPasterRenderFilter pasterFilter;
  @Nullable
  private MTPasterRenderFilter renderFilter;
  @Nullable
  private GLEraserRender eraserRender;
  private MLabStrokeTool strokeTool;
  /**
   * Set only after applyStroke has handed a read-back bitmap to the stroke tool. onRender enables
   * the stroke only while it is true.
   */
  private boolean strokeReady;
  private MLabShadowTool shadowTool;
  /**
   * Becomes true as soon as applyShadow gets a non-null fbo, even if reading that fbo back yields
   * no bitmap.
   */
  private boolean shadowReady;
  /**
   * Size of the stroke result texture mapped back to the layer's scale by updateStrokeParams; it
   * stays 1 until that method runs.
   */
  private int strokeWidth;
  private int strokeHeight;
  /**
   * Multiplier on the layer's own alpha in onRender; for example, alpha 0.8 and opacity 0.5 give
   * 0.4.
   */
  private float opacity;
  /**
   * Volatile, so a write from another thread is seen by the next render pass. While true, onRender
   * turns the stroke off.
   */
  private volatile boolean eraseMode;
  /**
   * Only stored and read through its accessors in this class.
   */
  private boolean pendingRefresh;
  @NonNull
  private ImageLayerInfo layerInfo;
  
  static
  {
    // The companion holds no state; this block only creates its single instance between trace
    // markers.
    ANRTrace.begin(34270);
    Companion = new Companion(null);
    ANRTrace.end(34270);
  }
  
  public PasterLayerNode(@NonNull EditEngine context, @NonNull ImageLayerInfo info)
  {
    // No GL objects are made here; onInit creates them. -1 marks "no mask texture", and the 1x1
    // stroke size stands in until a stroke is rendered.
    super(context);
    this.layerInfo = info;
    this.textureId = -1;
    this.strokeWidth = 1;
    this.strokeHeight = 1;
    this.opacity = 1.0F;
  }
  
  private final void createMaskFbo()
  {
    ANRTrace.begin(34248);
    // Dropping the previous mask fbo first means repeated mask renders never hold two pooled fbos.
    // It also leaves maskFbo null when the mask effect is off.
    releaseMaskFbo();
    if (hasMaskEffect())
    {
      // The size is the mask crop rect truncated to ints; for example, a 300.7 x 200.2 rect yields
      // a 300 x 200 fbo.
      FboEntity fbo = getContext().getSceneState().obtainFbo((int)this.layerInfo.getMaskCropRectF().width(), (int)this.layerInfo.getMaskCropRectF().height(), "\u56fe\u7247MaskFbo");
      this.maskFbo = fbo;
      if (fbo != null) {
        fbo.clear();
      }
    }
    ANRTrace.end(34248);
  }
  
  /**
   * Default-argument bridge: bit 0 of the mask defaults force to false,
   * bit 1 defaults the fbo to the mask fbo or the texture source's fbo.
   */
  public static void applyShadowDefault(PasterLayerNode node, boolean force, FboEntity fbo, int mask, Object marker)
  {
    ANRTrace.begin(34254);
    if ((mask & 0x1) != 0) {
      force = false;
    }
    if ((mask & 0x2) != 0)
    {
      // Under a mask the shadow must come from the masked pixels, so the mask fbo is chosen even
      // when it is still null.
      if (node.hasMaskEffect())
      {
        fbo = node.maskFbo;
      }
      else
      {
        HWTexture source = node.textureSource;
        if (source != null) {
          fbo = source.getFboHandle();
        } else {
          fbo = null;
        }
      }
    }
    // The marker argument is ignored; onUpdateParameter passes mask 2, so only the fbo is
    // defaulted.
    node.applyShadow(force, fbo);
    ANRTrace.end(34254);
  }
  
  /**
   * Default-argument bridge: bit 0 of the mask defaults force to false,
   * bit 1 defaults the fbo to the mask fbo or the texture source's fbo.
   */
  public static void applyStrokeDefault(PasterLayerNode node, boolean force, FboEntity fbo, int mask, Object marker)
  {
    ANRTrace.begin(34265);
    if ((mask & 0x1) != 0) {
      force = false;
    }
    if ((mask & 0x2) != 0)
    {
      // As for the shadow, a masked layer strokes its mask fbo rather than the loaded texture.
      if (node.hasMaskEffect())
      {
        fbo = node.maskFbo;
      }
      else
      {
        HWTexture source = node.textureSource;
        if (source != null) {
          fbo = source.getFboHandle();
        } else {
          fbo = null;
        }
      }
    }
    node.applyStroke(force, fbo);
    ANRTrace.end(34265);
  }
  
  private final void releaseMaskTexture()
  {
    ANRTrace.begin(34247);
    // Testing the -1 sentinel keeps a second call from deleting a texture id twice.
    int id = this.textureId;
    if (id != -1)
    {
      TextureHelper.deleteTexture(id);
      this.textureId = -1;
    }
    ANRTrace.end(34247);
  }
  
  private final void releaseMaskFbo()
  {
    ANRTrace.begin(34246);
    if (this.maskFbo != null)
    {
      // The fbo goes back to the scene state pool it came from, not to GL directly.
      getContext().getSceneState().release(this.maskFbo);
      this.maskFbo = null;
    }
    ANRTrace.end(34246);
  }
  
  public static void renderMaskDefault(PasterLayerNode node, FboEntity fbo, int mask, Object marker)
  {
    ANRTrace.begin(34258);
    // Bit 0 of the mask defaults the fbo to the texture source's fbo, or null when no texture is
    // loaded. The marker is ignored.
    if ((mask & 0x1) != 0)
    {
      HWTexture source = node.textureSource;
      if (source != null) {
        fbo = source.getFboHandle();
      } else {
        fbo = null;
      }
    }
    node.renderMask(fbo);
    ANRTrace.end(34258);
  }
  
  public static void updateShadowBlurDefault(PasterLayerNode node, boolean force, int mask, Object marker)
  {
    ANRTrace.begin(34261);
    // Bit 0 of the mask defaults force to false; the marker is ignored.
    if ((mask & 0x1) != 0) {
      force = false;
    }
    node.updateShadowBlur(force);
    ANRTrace.end(34261);
  }
  
  public static void updateStrokeParamsDefault(PasterLayerNode node, boolean force, int mask, Object marker)
  {
    ANRTrace.begin(34263);
    // Bit 0 of the mask defaults force to false; the marker is ignored.
    if ((mask & 0x1) != 0) {
      force = false;
    }
    node.updateStrokeParams(force);
    ANRTrace.end(34263);
  }
  
  /** Stroke thickness in the space of the bitmap handed to the stroke tool. */
  private final float computeStrokeWidth()
  {
    ANRTrace.begin(34266);
    // The mode is written by applyStroke, so this width matches the bitmap only after applyStroke
    // has run for the current source.
    int doStrokeMode = this.layerInfo.getImageStyleConfig().getDoStrokeMode();
    float width;
    // Take thickness 10 with draw scale 2. Mode 0 (full-size bitmap) gives 10 / 2 = 5. Mode 1
    // (bitmap already scaled by the draw scale) keeps 10. Mode 2 (bitmap shrunk to 0.7) gives 7.
    if (doStrokeMode != 0)
    {
      if (doStrokeMode != 1) {
        width = this.layerInfo.getImageStyleConfig().getStrokeThickness() * 0.7F;
      } else {
        width = this.layerInfo.getImageStyleConfig().getStrokeThickness();
      }
    }
    else
    {
      width = this.layerInfo.getImageStyleConfig().getStrokeThickness() / this.layerInfo.getDrawMatrixBox().getScale();
    }
    ANRTrace.end(34266);
    return width;
  }
  
  private final void updateMaskTexture()
  {
    ANRTrace.begin(34249);
    // The old texture is deleted and the filter's reference cleared before anything new is
    // uploaded. When there is no mask or no shape, the filter is left with no mask texture.
    releaseMaskTexture();
    MTPasterRenderFilter filter = this.pasterFilter;
    if (filter != null) {
      filter.setMaskTexture(-1, 0, 0, -1);
    }
    if (hasMaskEffect())
    {
      Bitmap bitmap = renderMaskBitmap();
      if (bitmap != null)
      {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The upload happens on the calling thread, so a current GL context is needed here.
        int texture = TextureHelper.uploadBitmapTexture(bitmap, true);
        this.textureId = texture;
        MTPasterRenderFilter maskFilter = this.pasterFilter;
        if (maskFilter != null) {
          // 6408 is GL_RGBA
          maskFilter.setMaskTexture(texture, width, height, 6408);
        }
      }
    }
    ANRTrace.end(34249);
  }
  
  public final void applyShadow(boolean force, @Nullable FboEntity fbo)
  {
    ANRTrace.begin(34253);
    if (this.layerInfo.getImageStyleConfig().getShadowColor() != null)
    {
      // The pixels are read back only on the first call or when forced. Later calls just re-run
      // the blur.
      if (((!this.shadowReady) || (force)) && (fbo != null))
      {
        // Set before the readback, so a failed read still counts as ready and later unforced calls
        // skip it.
        this.shadowReady = true;
        Bitmap bitmap = TextureHelper.readBitmap(fbo);
        if (bitmap != null)
        {
          MLabShadowTool tool = this.shadowTool;
          if (tool != null) {
            tool.setOriginalImage(bitmap);
          }
        }
      }
      // Forced, so a rebuilt source always gets a fresh blur render even when the blur size has
      // not changed.
      updateShadowBlur(true);
    }
    ANRTrace.end(34253);
  }
  
  public final void applyStroke(boolean force, @Nullable FboEntity fbo)
  {
    ANRTrace.begin(34264);
    if ((fbo != null) && (this.layerInfo.getImageStyleConfig().getStrokeColor() != null) && ((!this.strokeReady) || (force)))
    {
      // If the readback yields no bitmap, the flag stays false and onRender keeps the stroke off.
      this.strokeReady = false;
      Bitmap bitmap = TextureHelper.readBitmap(fbo);
      if (bitmap != null)
      {
        this.layerInfo.getImageStyleConfig().setDoStrokeMode(0);
        // A 2000 px layer at scale 1 gives mode 0, factor 1. A 4000 px layer at scale 0.8 gives
        // 3200 ≤ 3696, so mode 1 with factor 0.8. A 4000 px layer at scale 1 gives mode 2, factor
        // 0.7, a 2800 px copy. Any scale below 0.5 makes 100 / scale exceed 200, so mode 1 with
        // the scale as factor.
        float factor;
        // Large layers are stroked on a scaled copy; the mode records which scale was used.
        if ((!(100 / this.layerInfo.getDrawMatrixBox().getScale() > 200)) && ((Math.max(this.layerInfo.getWidth(), this.layerInfo.getHeight()) <= 3696) || (!(Math.max(this.layerInfo.getWidth(), this.layerInfo.getHeight()) * this.layerInfo.getDrawMatrixBox().getScale() <= 3696))))
        {
          if (Math.max(this.layerInfo.getWidth(), this.layerInfo.getHeight()) > 3696)
          {
            this.layerInfo.getImageStyleConfig().setDoStrokeMode(2);
            factor = 0.7F;
          }
          else
          {
            factor = 1.0F;
          }
        }
        else
        {
          this.layerInfo.getImageStyleConfig().setDoStrokeMode(1);
          factor = this.layerInfo.getDrawMatrixBox().getScale();
        }
        Bitmap source = bitmap;
        if (factor != 1.0F) {
          // Sizes truncate to ints, and the last argument false turns off bilinear filtering in
          // the copy.
          source = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * factor), (int)(bitmap.getHeight() * factor), false);
        }
        MLabStrokeTool tool = this.strokeTool;
        if (tool != null)
        {
          tool.setOriginalImage(source);
          // The pen texture is decoded from app assets on every stroke rebuild.
          tool.setPenImage(BitmapUtils.decodeBitmapLimited(AppContext.getContext(), "FilterGLExtensionRes/pen.jpg", true));
        }
        // Forced so that strokeWidth and strokeHeight are recomputed with the divisor of the mode
        // just chosen.
        updateStrokeParams(true);
        this.strokeReady = true;
      }
    }
    ANRTrace.end(34264);
  }
  
  public final void setBaseFbo(@Nullable FboEntity fbo)
  {
    ANRTrace.begin(34255);
    // This and setBaseFboOverride write the same field.
    this.baseFbo = fbo;
    ANRTrace.end(34255);
  }
  
  public final void releaseResources()
  {
    ANRTrace.begin(34244);
    // Only the mask pipeline is released: the paster filter, the mask fbo and the mask texture.
    // The render filter and tools stay alive.
    MTPasterRenderFilter filter = this.pasterFilter;
    if (filter != null)
    {
      if (filter != null) {
        filter.release();
      }
      this.pasterFilter = null;
    }
    releaseMaskFbo();
    releaseMaskTexture();
    ANRTrace.end(34244);
  }
  
  /** Renders the layer's source through the shape mask into the mask fbo. */
  public final void renderMask(@Nullable FboEntity fbo)
  {
    ANRTrace.begin(34257);
    if (fbo != null)
    {
      FboEntity input;
      if (hasMaskEffect()) {
        input = fbo;
      } else {
        input = null;
      }
      // Without a mask effect nothing runs, and maskFbo keeps whatever it held.
      if (input != null)
      {
        // The filter must exist before updateMaskTexture hands it the shape texture. The mask fbo
        // is recreated each time, so its size follows the current crop rect.
        ensurePasterFilter();
        createMaskFbo();
        updateMaskTexture();
        MTPasterRenderFilter filter = this.pasterFilter;
        if (filter != null) {
          filter.setInputTexture(fbo.textureId, fbo.width, fbo.height);
        }
        filter = this.pasterFilter;
        if (filter != null) {
          // The mask pass uses the bitmap's own position and per-axis scale, whereas onRender uses
          // the layer position and one uniform draw scale.
          filter.setCenterOffset(this.layerInfo.getBitmapPosition().getCenterOffset().x, this.layerInfo.getBitmapPosition().getCenterOffset().y);
        }
        filter = this.pasterFilter;
        if (filter != null) {
          filter.setScale(this.layerInfo.getBitmapMatrixBox().getScaleX(), this.layerInfo.getBitmapMatrixBox().getScaleY());
        }
        filter = this.pasterFilter;
        if (filter != null) {
          filter.setRotate(this.layerInfo.getBitmapPosition().getRotate());
        }
        FboEntity mask = this.maskFbo;
        if (mask != null)
        {
          filter = this.pasterFilter;
          if (filter != null)
          {
            int texture = mask.textureId;
            int frameBuffer = mask.fboId;
            filter.render(texture, frameBuffer, texture, frameBuffer, mask.width, mask.height);
          }
          // The draw is submitted before the stroke and shadow tools read the mask fbo back in
          // onUpdateParameter.
          GLES20.glFlush();
        }
      }
    }
    ANRTrace.end(34257);
  }
  
  public final void setPasterFilter(@Nullable MTPasterRenderFilter filter)
  {
    ANRTrace.begin(34232);
    this.pasterFilter = filter;
    ANRTrace.end(34232);
  }
  
  public final void setEraserRender(@Nullable GLEraserRender render)
  {
    ANRTrace.begin(34236);
    this.eraserRender = render;
    ANRTrace.end(34236);
  }
  
  public final void setTextureId(int id)
  {
    ANRTrace.begin(34228);
    this.textureId = id;
    ANRTrace.end(34228);
  }
  
  public final void setTextureSource(@Nullable HWTexture texture)
  {
    ANRTrace.begin(34222);
    this.textureSource = texture;
    ANRTrace.end(34222);
  }
  
  public final void setLayerInfo(@NonNull ImageLayerInfo info)
  {
    ANRTrace.begin(34269);
    // Null is rejected with an exception. Nothing is rebuilt until the next onUpdateParameter
    // reads the new info.
    Intrinsics.checkNotNullParameter(info, "<set-?>");
    this.layerInfo = info;
    ANRTrace.end(34269);
  }
  
  public final void setOpacity(float opacity)
  {
    ANRTrace.begin(34238);
    this.opacity = opacity;
    ANRTrace.end(34238);
  }
  
  public final void setRenderFilter(@Nullable MTPasterRenderFilter filter)
  {
    ANRTrace.begin(34234);
    this.renderFilter = filter;
    ANRTrace.end(34234);
  }
  
  public final void setHadMaskEffect(boolean hadMaskEffect)
  {
    ANRTrace.begin(34230);
    // Overwriting this changes whether the next onUpdateParameter treats the mask state as
    // toggled.
    this.hadMaskEffect = hadMaskEffect;
    ANRTrace.end(34230);
  }
  
  public final void setMaskFbo(@Nullable FboEntity fbo)
  {
    ANRTrace.begin(34226);
    // The previous fbo is not returned to the pool. releaseMaskFbo will later release whatever is
    // stored here to the scene pool.
    this.maskFbo = fbo;
    ANRTrace.end(34226);
  }
  
  public final void setEraseMode(boolean eraseMode)
  {
    ANRTrace.begin(34240);
    this.eraseMode = eraseMode;
    ANRTrace.end(34240);
  }
  
  public final void setBaseFboOverride(@Nullable FboEntity fbo)
  {
    ANRTrace.begin(34224);
    // Writes the same field as setBaseFbo.
    this.baseFbo = fbo;
    ANRTrace.end(34224);
  }
  
  public final void setPendingRefresh(boolean pendingRefresh)
  {
    ANRTrace.begin(34242);
    this.pendingRefresh = pendingRefresh;
    ANRTrace.end(34242);
  }
  
  public final void updateShadowBlur(boolean force)
  {
    ANRTrace.begin(34260);
    // Nothing happens until applyShadow has marked the shadow ready.
    if ((this.shadowReady) && (this.layerInfo.getImageStyleConfig().getShadowColor() != null))
    {
      MLabShadowTool tool = this.shadowTool;
      // The blur is re-rendered only when the tool's size differs from the style's blur value, or
      // when forced.
      if ((tool != null) && ((tool.getSize() != this.layerInfo.getImageStyleConfig().getShadowBlur()) || (force)))
      {
        tool.setSize(this.layerInfo.getImageStyleConfig().getShadowBlur());
        tool.render();
      }
    }
    ANRTrace.end(34260);
  }
  
  public final void updateStrokeParams(boolean force)
  {
    ANRTrace.begin(34262);
    if (this.layerInfo.getImageStyleConfig().getStrokeColor() != null)
    {
      MLabStrokeTool tool = this.strokeTool;
      if (tool != null)
      {
        float width = computeStrokeWidth();
        if ((width != tool.getSize()) || (force))
        {
          tool.setLineParams(width, 1, 0);
          tool.render();
          // Map the stroke result size back to the layer's original scale.
          int doStrokeMode = this.layerInfo.getImageStyleConfig().getDoStrokeMode();
          if (doStrokeMode != 0)
          {
            if (doStrokeMode != 1)
            {
              this.strokeWidth = ((int)(tool.getStrokeSizeW() / 0.7F));
              this.strokeHeight = ((int)(tool.getStrokeSizeH() / 0.7F));
            }
            else
            {
              this.strokeWidth = ((int)(tool.getStrokeSizeW() / this.layerInfo.getDrawMatrixBox().getScale()));
              this.strokeHeight = ((int)(tool.getStrokeSizeH() / this.layerInfo.getDrawMatrixBox().getScale()));
            }
          }
          else
          {
            this.strokeWidth = tool.getStrokeSizeW();
            this.strokeHeight = tool.getStrokeSizeH();
          }
        }
      }
    }
    ANRTrace.end(34262);
  }
  
  @Override
  public void onRender(int width, int height, @NonNull RenderInfoMap renderInfo)
  {
    ANRTrace.begin(34259);
    Intrinsics.checkNotNullParameter(renderInfo, "renderInfo");
    GLEraserRender eraser = this.eraserRender;
    FboEntity source = null;
    // Source priority is eraser output, then the mask fbo (only under a mask effect and if it
    // exists), then baseFbo, then the loaded texture. The eraser renders on every frame it is set.
    if (eraser != null)
    {
      if (eraser != null) {
        source = eraser.render();
      }
    }
    else
    {
      FboEntity mask;
      if ((hasMaskEffect()) && ((mask = this.maskFbo) != null))
      {
        source = mask;
      }
      else
      {
        FboEntity base = this.baseFbo;
        if (base != null)
        {
          source = base;
        }
        else
        {
          HWTexture texture = this.textureSource;
          if (texture != null) {
            source = texture.getFboHandle();
          }
        }
      }
    }
    MTPasterRenderFilter inputFilter = this.renderFilter;
    // If no source is found, the filter keeps the input texture from an earlier call.
    if ((inputFilter != null) && (source != null)) {
      inputFilter.setInputTexture(source.textureId, source.width, source.height);
    }
    MTPasterRenderFilter filter = this.renderFilter;
    if (filter != null)
    {
      float scale = this.layerInfo.getDrawMatrixBox().getScale();
      Integer strokeColor = this.layerInfo.getImageStyleConfig().getStrokeColor();
      boolean strokeEnabled;
      if ((strokeColor != null) && (!this.eraseMode) && (this.strokeReady)) {
        strokeEnabled = true;
      } else {
        strokeEnabled = false;
      }
      filter.setStrokeEnabled(strokeEnabled);
      // Stroke colour channels are scaled to 0..1 and the alpha percentage is divided by 100; for
      // example, strokeAlpha 60 becomes 0.6.
      if ((this.strokeReady) && (this.layerInfo.getImageStyleConfig().getStrokeColor() != null) && (!this.eraseMode))
      {
        MLabStrokeTool tool = this.strokeTool;
        if (tool != null)
        {
          filter.setStrokeTexture((int)tool.getResultTexture(), this.strokeWidth, this.strokeHeight);
          filter.setStrokeColorEnabled(this.layerInfo.getImageStyleConfig().getStrokeColor() != null);
          Integer color = this.layerInfo.getImageStyleConfig().getStrokeColor();
          if (color != null)
          {
            int value = color.intValue();
            filter.setStrokeColor(Color.red(value) / 255.0F, Color.green(value) / 255.0F, Color.blue(value) / 255.0F, this.layerInfo.getImageStyleConfig().getStrokeAlpha() / 100.0F);
          }
        }
      }
      boolean shadowEnabled;
      if ((this.shadowReady) && (this.layerInfo.getImageStyleConfig().getShadowColor() != null)) {
        shadowEnabled = true;
      } else {
        shadowEnabled = false;
      }
      filter.setShadowEnabled(shadowEnabled);
      if ((this.shadowReady) && (this.layerInfo.getImageStyleConfig().getShadowColor() != null))
      {
        MLabShadowTool tool = this.shadowTool;
        if (tool != null)
        {
          filter.setShadowTexture((int)tool.getResultTexture(), tool.getShadowSizeW(), tool.getShadowSizeH());
          filter.setShadowColorEnabled(this.layerInfo.getImageStyleConfig().getShadowColor() != null);
          Integer color = this.layerInfo.getImageStyleConfig().getShadowColor();
          if (color != null)
          {
            int value = color.intValue();
            // The shadow sits at the layer centre plus the style's own offset. For example, centre
            // x 100 with offset 12 puts it at 112.
            filter.setShadowOffset(this.layerInfo.getPosition().getCenterOffset().x + this.layerInfo.getImageStyleConfig().getOffsetCenterX(), this.layerInfo.getPosition().getCenterOffset().y + this.layerInfo.getImageStyleConfig().getOffsetCenterY());
            filter.setShadowColor(Color.red(value) / 255.0F, Color.green(value) / 255.0F, Color.blue(value) / 255.0F, this.layerInfo.getImageStyleConfig().getShadowAlpha() / 100.0F);
          }
        }
      }
      filter.setBlendType(this.layerInfo.getMixMode());
      filter.setCenterOffset(this.layerInfo.getPosition().getCenterOffset().x, this.layerInfo.getPosition().getCenterOffset().y);
      // One uniform scale from the draw matrix is applied to both axes.
      filter.setScale(scale, scale);
      filter.setRotate(this.layerInfo.getPosition().getRotate());
      filter.setAlpha(this.layerInfo.getAlpha() * this.opacity);
      filter.setFlipX(this.layerInfo.isFlipX());
      filter.setFlipY(this.layerInfo.isFlipY());
      filter.setTintEnabled(this.layerInfo.getTintColor() != null);
      filter.setMixColorEnabled(this.layerInfo.getImageStyleConfig().getMixColor() != null);
      Integer mixColor = this.layerInfo.getImageStyleConfig().getMixColor();
      if (mixColor != null)
      {
        int value = mixColor.intValue();
        // The mix colour's own alpha is fixed at 1, and its strength comes from mixColorAlpha over
        // 100.
        filter.setMixColor(Color.red(value) / 255.0F, Color.green(value) / 255.0F, Color.blue(value) / 255.0F, 1.0F, this.layerInfo.getImageStyleConfig().getMixColorAlpha() / 100.0F);
      }
      Integer tintColor = this.layerInfo.getTintColor();
      if (tintColor != null)
      {
        int value = tintColor.intValue();
        filter.setTintColor(Color.red(value) / 255.0F, Color.green(value) / 255.0F, Color.blue(value) / 255.0F, 1.0F);
      }
    }
    ANRTrace.end(34259);
  }
  
  @Override
  public void onInit()
  {
    ANRTrace.begin(34243);
    MTPasterRenderFilter filter = new MTPasterRenderFilter();
    this.renderFilter = filter;
    // Needs a current GL context, as do both tools' initGL calls below.
    if (filter != null) {
      filter.init();
    }
    MLabStrokeTool stroke = new MLabStrokeTool();
    stroke.initGL();
    this.strokeTool = stroke;
    MLabShadowTool shadow = new MLabShadowTool();
    shadow.initGL();
    this.shadowTool = shadow;
    boolean hasMask = hasMaskEffect();
    // Seeds the toggle check so the next onUpdateParameter compares against the state at init.
    this.hadMaskEffect = hasMask;
    // The paster filter is created up front only when the layer starts with a mask; otherwise
    // renderMask creates it later.
    if (hasMask) {
      ensurePasterFilter();
    }
    ANRTrace.end(34243);
  }
  
  @Override
  public void onDestroy()
  {
    ANRTrace.begin(34256);
    MTPasterRenderFilter paster = this.pasterFilter;
    if (paster != null) {
      paster.release();
    }
    MTPasterRenderFilter render = this.renderFilter;
    if (render != null) {
      render.release();
    }
    // Each tool gets both release and releaseGL; the texture is returned to the history manager
    // rather than deleted.
    MLabStrokeTool stroke = this.strokeTool;
    if (stroke != null) {
      stroke.release();
    }
    stroke = this.strokeTool;
    if (stroke != null) {
      stroke.releaseGL();
    }
    MLabShadowTool shadow = this.shadowTool;
    if (shadow != null) {
      shadow.release();
    }
    shadow = this.shadowTool;
    if (shadow != null) {
      shadow.releaseGL();
    }
    getContext().getHistoryManager().releaseTexture(this.textureSource);
    releaseMaskFbo();
    releaseMaskTexture();
    ANRTrace.end(34256);
  }
  
  @Override
  @NonNull
  public FboEntity applyEffect(@NonNull FboEntity fboA, @NonNull FboEntity fboB)
  {
    ANRTrace.begin(34267);
    Intrinsics.checkNotNullParameter(fboA, "fboA");
    Intrinsics.checkNotNullParameter(fboB, "fboB");
    // While a picture is being picked, or while the mask is being edited, the layer is skipped and
    // the input fbo passes through unchanged.
    if (PictureSelectView.Companion.isPictureSelecting())
    {
      ANRTrace.end(34267);
      return fboA;
    }
    if (this.layerInfo.isMaskEdit())
    {
      ANRTrace.end(34267);
      return fboA;
    }
    MTPasterRenderFilter filter = this.renderFilter;
    Integer result;
    if (filter != null) {
      // Reads fboA and may write fboB; the returned id tells which of the two now holds the frame.
      result = filter.render(fboA.textureId, fboA.fboId, fboB.textureId, fboB.fboId, fboA.width, fboA.height);
    } else {
      result = null;
    }
    int textureA = fboA.textureId;
    FboEntity output = fboA;
    // The filter reports which texture holds the result.
    if ((result == null) || (result.intValue() != textureA)) {
      output = fboB;
    }
    ANRTrace.end(34267);
    return output;
  }
  
  @Override
  public void onUpdateParameter(boolean force)
  {
    ANRTrace.begin(34252);
    HWTexture source = this.textureSource;
    String path;
    if (source != null) {
      path = source.getPath();
    } else {
      path = null;
    }
    boolean textureChanged;
    // areEqual also treats two null paths as equal, so an unloaded layer with no path triggers no
    // acquire.
    if (!Intrinsics.areEqual(path, this.layerInfo.getTexturePath()))
    {
      getContext().getHistoryManager().releaseTexture(this.textureSource);
      this.textureSource = getContext().getHistoryManager().acquire(this.layerInfo.getTexturePath());
      textureChanged = true;
    }
    else
    {
      textureChanged = false;
    }
    HWTexture texture = this.textureSource;
    if (texture != null)
    {
      // Under a mask, the mask is re-rendered from baseFbo or the texture fbo. Stroke and shadow
      // are then forced from the fresh mask pixels.
      if (hasMaskEffect())
      {
        FboEntity base = this.baseFbo;
        if (base == null)
        {
          HWTexture current = this.textureSource;
          base = null;
          if (current != null) {
            base = current.getFboHandle();
          }
        }
        renderMask(base);
        applyStroke(true, this.maskFbo);
        applyShadow(true, this.maskFbo);
      }
      else
      {
        // Without a mask, leftover mask resources are freed and the render filter points at the
        // raw texture. onRender may later switch it to baseFbo or the eraser output.
        releaseResources();
        MTPasterRenderFilter filter = this.renderFilter;
        if (filter != null) {
          filter.setInputTexture(texture.getFboHandle().textureId, texture.getFboHandle().width, texture.getFboHandle().height);
        }
        // If neither the texture nor the mask state changed, only the parameters are refreshed. A
        // forced pass rebuilds the stroke only when the tool's size no longer matches
        // computeStrokeWidth.
        if ((!textureChanged) && (this.hadMaskEffect == hasMaskEffect()))
        {
          if (force)
          {
            MLabStrokeTool tool = this.strokeTool;
            if ((tool == null) || (tool.getSize() != computeStrokeWidth())) {
              applyStrokeDefault(this, true, null, 2, null);
            } else {
              updateStrokeParams(force);
            }
          }
          else
          {
            updateStrokeParams(force);
          }
          updateShadowBlur(force);
        }
        else
        {
          // A new texture or a mask toggle re-reads the pixels for both stroke and shadow, with
          // mask 2 picking the source fbo.
          applyStrokeDefault(this, true, null, 2, null);
          applyShadowDefault(this, true, null, 2, null);
        }
      }
    }
    // Recorded even when no texture is loaded, so a later load compares against the current state.
    this.hadMaskEffect = hasMaskEffect();
    ANRTrace.end(34252);
  }
  
  /** Draws the layer's vector shape into a bitmap the size of the mask crop rect. */
  @Nullable
  public final Bitmap renderMaskBitmap()
  {
    ANRTrace.begin(34250);
    Integer shapeId = this.layerInfo.getShapeId();
    boolean hasShape;
    // A shape id of -1 means the layer has no shape, and null is returned.
    if (shapeId.intValue() != -1) {
      hasShape = true;
    } else {
      hasShape = false;
    }
    if (!hasShape) {
      shapeId = null;
    }
    if (shapeId != null)
    {
      int shape = shapeId.intValue();
      int resId = SvgMaterials.mapper.toIconDrawable(shape);
      Context context = AppContext.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "AppContext.getContext()");
      VectorDrawableCompat compat = VectorDrawableCompat.create(context.getResources(), resId, null);
      if (compat != null)
      {
        // mutate() gives this drawable its own state, so setting bounds here does not affect other
        // users of the same vector resource.
        Drawable drawable = compat.mutate();
        if (drawable != null)
        {
          // The crop rect must be at least 1 px on each side after truncation, or createBitmap
          // rejects the size.
          Bitmap bitmap = Bitmap.createBitmap((int)this.layerInfo.getMaskCropRectF().width(), (int)this.layerInfo.getMaskCropRectF().height(), Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(bitmap);
          canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
          Matrix matrix = new Matrix();
          matrix.reset();
          if (this.layerInfo.getRealFlipX()) {
            // The mirror is taken about the rect centre; for example, with width 300, x = 0 maps
            // to 300 and x = 300 to 0.
            matrix.preScale(-1.0F, 1.0F, this.layerInfo.getMaskCropRectF().width() / 2.0F, this.layerInfo.getMaskCropRectF().height() / 2.0F);
          }
          if (this.layerInfo.getRealFlipY()) {
            matrix.preScale(1.0F, -1.0F, this.layerInfo.getMaskCropRectF().width() / 2.0F, this.layerInfo.getMaskCropRectF().height() / 2.0F);
          }
          canvas.concat(matrix);
          drawable.setBounds(0, 0, (int)this.layerInfo.getMaskCropRectF().width(), (int)this.layerInfo.getMaskCropRectF().height());
          drawable.draw(canvas);
          ANRTrace.end(34250);
          return bitmap;
        }
      }
    }
    ANRTrace.end(34250);
    return null;
  }
  
  @Nullable
  public final MTPasterRenderFilter getPasterFilter()
  {
    ANRTrace.begin(34231);
    MTPasterRenderFilter filter = this.pasterFilter;
    ANRTrace.end(34231);
    return filter;
  }
  
  @Nullable
  public final GLEraserRender getEraserRender()
  {
    ANRTrace.begin(34235);
    GLEraserRender render = this.eraserRender;
    ANRTrace.end(34235);
    return render;
  }
  
  public final int getTextureId()
  {
    ANRTrace.begin(34227);
    int id = this.textureId;
    ANRTrace.end(34227);
    // -1 means no mask texture is uploaded.
    return id;
  }
  
  @Nullable
  public final HWTexture getTextureSource()
  {
    ANRTrace.begin(34221);
    HWTexture texture = this.textureSource;
    ANRTrace.end(34221);
    return texture;
  }
  
  @NonNull
  public final ImageLayerInfo getLayerInfo()
  {
    ANRTrace.begin(34268);
    ImageLayerInfo info = this.layerInfo;
    ANRTrace.end(34268);
    return info;
  }
  
  public final float getOpacity()
  {
    ANRTrace.begin(34237);
    float value = this.opacity;
    ANRTrace.end(34237);
    return value;
  }
  
  @Nullable
  public final MTPasterRenderFilter getRenderFilter()
  {
    ANRTrace.begin(34233);
    MTPasterRenderFilter filter = this.renderFilter;
    ANRTrace.end(34233);
    return filter;
  }
  
  @Nullable
  public final FboEntity getMaskFbo()
  {
    ANRTrace.begin(34225);
    FboEntity fbo = this.maskFbo;
    ANRTrace.end(34225);
    return fbo;
  }
  
  @Nullable
  public final FboEntity getBaseFbo()
  {
    ANRTrace.begin(34223);
    FboEntity fbo = this.baseFbo;
    ANRTrace.end(34223);
    return fbo;
  }
  
  public final void ensurePasterFilter()
  {
    ANRTrace.begin(34245);
    // Idempotent: once created, the filter and its normal blend mode are kept until
    // releaseResources or onDestroy.
    if (this.pasterFilter == null)
    {
      MTPasterRenderFilter filter = new MTPasterRenderFilter();
      this.pasterFilter = filter;
      if (filter != null) {
        filter.init();
      }
      MTPasterRenderFilter created = this.pasterFilter;
      if (created != null) {
        created.setBlendType(MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Normal);
      }
    }
    ANRTrace.end(34245);
  }
  
  public final boolean isHadMaskEffect()
  {
    ANRTrace.begin(34229);
    boolean value = this.hadMaskEffect;
    ANRTrace.end(34229);
    return value;
  }
  
  public final boolean isEraseMode()
  {
    ANRTrace.begin(34239);
    boolean value = this.eraseMode;
    ANRTrace.end(34239);
    return value;
  }
  
  public final boolean hasMaskEffect()
  {
    ANRTrace.begin(34251);
    // Read live from the layer info, so swapping layerInfo changes every mask decision
    // immediately.
    boolean value = this.layerInfo.hasMaskEffect();
    ANRTrace.end(34251);
    return value;
  }
  
  public final boolean isPendingRefresh()
  {
    ANRTrace.begin(34241);
    boolean value = this.pendingRefresh;
    ANRTrace.end(34241);
    return value;
  }
  
  public static final class Companion
  {
    /**
     * No members; it exists only as the static Companion instance.
     */
    private Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }

  /**
   * Draws the layer from fbo (the eraser's result) instead of its loaded texture; force also
   * replaces a result already shown.
   */
  public final void setDisplayFbo(boolean force, @Nullable FboEntity fbo)
  {
    // Without force, the first fbo stored wins and later calls are ignored; force always replaces
    // it.
    if ((force) || (this.baseFbo == null)) {
      this.baseFbo = fbo;
    }
  }

  /** Builds the stroke and the shadow again from the layer's new pixels in fbo. */
  public final void setSourceFbo(boolean force, @Nullable FboEntity fbo)
  {
    // Stroke runs before shadow. Without force, each re-reads pixels only if it has never done so.
    applyStroke(force, fbo);
    applyShadow(force, fbo);
  }
}
