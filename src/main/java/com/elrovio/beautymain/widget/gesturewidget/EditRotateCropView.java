/*
 * View that layers quarter-turn rotation, mirroring and free-angle rotation on top of
 * EditCropView's crop frame. Quarter turns (rotationDegrees) are applied to the View itself
 * through its rotation and scale properties, and measurement and crop sizes are swapped on quarter
 * turns. Mirroring and free rotation go into displayMatrix, which updateMatrix rebuilds from
 * baseMatrix; initDisplay copies baseMatrix from bitmapMatrix. The crop area is kept as a ratio of
 * the image (cropRatio), so it can be stored before layout and reapplied in initDisplay.
 * getCrfEntity and setCrfEntity move this whole state to and from a CropState.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.UiThread;

import com.elrovio.beautymain.widget.EditCropView;
import com.elrovio.easyeditor.entity.CropState;
import com.elrovio.easyeditor.utils.opengl.Rotation;
import com.res.ANRTrace;

/**
 * 正反、旋转、自由旋转、裁剪
 */
public class EditRotateCropView extends EditCropView {

  private Matrix displayMatrix;
  private Matrix baseMatrix;

  /**
   * Quarter-turn angle in degrees. rotateClockwise only adds 90, and setCrfEntity may set it from
   * a Rotation.
   */
  private int rotationDegrees = 0;

  private float freeAngle = 0;
  /**
   * Scale computed by setFreeRotate, 1 at angle 0; updateMatrix multiplies it by the flip signs.
   */
  private float rotateScale = 1;

  /**
   * 裁剪区域相对于整个原图的坐标比率
   */
  private RectF cropRatio;

  /**
   * Sign factors for the bitmap's x and y scale in updateMatrix; flip() toggles one of them
   * between 1 and -1.
   */
  private int flipHorizon = 1;
  private int flipVertical = 1;

  private boolean showOutBitmap = false;

  public EditRotateCropView(Context context) {
    this(context, null);
  }

  public EditRotateCropView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EditRotateCropView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    displayMatrix = new Matrix();
    baseMatrix = new Matrix();
  }

  private float computeFitScale() {
    ANRTrace.enter(12450);
    if (isQuarterTurn()) {
      // For a quarter turn, the view is shrunk so that the crop frame's longer side plus padding
      // on both sides fits viewSize. With viewSize 1000, an 800x600 frame and padding 50, the
      // scale is 1000/(800+100) ≈ 1.11.
      float rotateScale = cropFrame.height() > cropFrame.width() ? cropFrame.height() :
          cropFrame.width();
      rotateScale = viewSize / (rotateScale + cropPadding * 2);
      ANRTrace.exit(12450);
      return rotateScale;
    }

    ANRTrace.exit(12450);
    return 1;
  }

  /**
   * 更新矩阵
   */
  private void updateMatrix() {
    ANRTrace.enter(12462);
    displayMatrix.reset();
    // Free rotation and then scale/flip are post-applied about the display center, so they act on
    // the already placed bitmap. Rebuilding from baseMatrix each time stops earlier angles from
    // accumulating.
    displayMatrix.set(baseMatrix);
    displayMatrix.postRotate(freeAngle, displayRect.centerX(), displayRect.centerY());
    displayMatrix.postScale(rotateScale * flipHorizon, rotateScale * flipVertical, displayRect.centerX(), displayRect.centerY());
    ANRTrace.exit(12462);
  }


  private boolean isQuarterTurn() {
    ANRTrace.enter(12457);
    boolean isQuarterTurn = rotationDegrees == 90 || rotationDegrees == -90
        || rotationDegrees == 270 || rotationDegrees == -270;

    ANRTrace.exit(12457);
    return isQuarterTurn;
  }

  private boolean isHalfTurn() {
    ANRTrace.enter(12452);
    boolean isHalfTurn = rotationDegrees == 180 || rotationDegrees == -180;
    ANRTrace.exit(12452);
    return isHalfTurn;
  }


  private void applyScaleAndRotation() {
    ANRTrace.enter(12463);
    applyTransform(computeFitScale(), rotationDegrees, false);
    ANRTrace.exit(12463);
  }

  /**
   * 应用变换，这只是View的旋转和缩放
   */
  private void applyTransform(float toScale, float toAngle, boolean animated) {
    ANRTrace.enter(12451);
    if (animated) {
      // All three View properties animate together from their current values for 300 ms.
      ObjectAnimator ox  = ObjectAnimator.ofFloat(this, SCALE_X, toScale);
      ObjectAnimator oy  = ObjectAnimator.ofFloat(this, SCALE_Y, toScale);
      ObjectAnimator oro = ObjectAnimator.ofFloat(this, ROTATION, toAngle);

      AnimatorSet set = new AnimatorSet();
      set.playTogether(ox, oy, oro);
      set.setDuration(300);
      set.start();
    } else {
      setScaleX(toScale);
      setScaleY(toScale);
      setRotation(toAngle);
    }
    ANRTrace.exit(12451);
  }

  /**
   * 旋转90、270度时交换宽高
   */
  @Override
  protected void measureRotated(int widthMeasureSpec, int heightMeasureSpec) {
    ANRTrace.enter(12444);
    if (isQuarterTurn()) {
      // The view is turned a quarter, so its laid-out width becomes the displayed height; the
      // specs are swapped before measuring.
      super.measureRotated(heightMeasureSpec, widthMeasureSpec);
    } else
      super.measureRotated(widthMeasureSpec, heightMeasureSpec);
    ANRTrace.exit(12444);
  }

  /**
   * 顺（90）旋转
   */
  public void rotateClockwise() {
    ANRTrace.enter(12449);
    if (isAnimating()){
      ANRTrace.exit(12449);
      return;
    }

    rotationDegrees += 90;
    // Trace: 270 becomes 360, which is kept. The next call gives 450, which reduces to 90 and
    // snaps the View rotation to 0, so the animation runs from 0 to 90 instead of from 360 to 450.
    if (Math.abs(rotationDegrees) > 360) {
      rotationDegrees %= 360;
      setRotation(0);
    }

    applyTransform(computeFitScale(), rotationDegrees, true);
    invalidate();
    ANRTrace.exit(12449);
  }

  /** Same as {@link #rotateClockwise()}. */
  public void rotate90() {
    rotateClockwise();
  }

  /**
   * 左右镜像（正反）
   */
  public void flip() {
    ANRTrace.enter(12448);
    if (isAnimating()){
      ANRTrace.exit(12448);
      return;
    }

    // Once the view is quarter-turned, the bitmap's y axis lies along the screen's horizontal, so
    // the vertical sign is flipped instead.
    if (!isQuarterTurn()) {
      //如果角度不是90、270
      this.flipHorizon = -this.flipHorizon;
    } else {
      //如果角度是90、270
      this.flipVertical = -this.flipVertical;
    }
    updateMatrix();
    invalidate();
    ANRTrace.exit(12448);
  }

  public void reapplyTransform() {
    applyScaleAndRotation();
  }

  @Override
  protected void drawContent(Canvas canvas) {
    ANRTrace.enter(12442);
    // In both cases the whole bitmap, transformed by displayMatrix, is drawn; the clip only hides
    // what lies outside cropFrame.
    if (!showOutBitmap) {
      canvas.clipRect(cropFrame);
    }
    canvas.drawBitmap(bitmap, displayMatrix, bitmapPaint);
    ANRTrace.exit(12442);
  }

  @Override
  protected void drawOverlay(int left, int top, float maxScale, float widthScale, Canvas canvas) {
    ANRTrace.enter(12443);
    ANRTrace.exit(12443);
  }

  @Override
  protected Point getCutSize(CutMode cutMode) {
    ANRTrace.enter(12447);
    // Only +90 and 270 swap the bitmap's width and height for the original-ratio mode; other modes
    // and angles use the superclass size.
    if (cutMode == CutMode.MODE_ORIGINAL && (rotationDegrees == 90 || rotationDegrees == 270)) {
      Point point = new Point(bitmap.getHeight(),
          bitmap.getWidth());
      ANRTrace.exit(12447);
      return point;
    } else {
      Point point = super.getCutSize(cutMode);
      ANRTrace.exit(12447);
      return point;
    }
  }

  public CropState getCrfEntity() {
    ANRTrace.enter(12446);
    CropState crfEntity = new CropState();
    // CropState's scale slot carries the free angle and its aspect slot carries rotateScale.
    // setCrfEntity reads scale back into setFreeRotate, which recomputes rotateScale.
    crfEntity.setScale(getFreeAngle());
    crfEntity.setAspect(getRotateScale());
    crfEntity.setCropRect(getCropSelectedRectFRatio());
    crfEntity.setRotation(getCurrentAngle());
    crfEntity.setRatioX(getFlipHorizonVector());
    crfEntity.setRatioY(getFlipVerticalVector());

    ANRTrace.exit(12446);
    return crfEntity;
  }

  public Rotation getCurrentAngle() {
    ANRTrace.enter(12461);
    // Adding 360 before the modulo maps -90 to 270 and 360 to 0. Any result other than 90, 180 or
    // 270 returns NORMAL.
    int angle = (rotationDegrees + 360) % 360;
    switch (angle) {
      case 90:
        Rotation rotation = Rotation.ROTATION_90;
        ANRTrace.exit(12461);
        return rotation;
      case 180:
        rotation = Rotation.ROTATION_180;
        ANRTrace.exit(12461);
        return rotation;
      case 270:
        rotation = Rotation.ROTATION_270;
        ANRTrace.exit(12461);
        return rotation;

      default:
        rotation = Rotation.NORMAL;
        ANRTrace.exit(12461);
        return rotation;
    }
  }

  public int getFlipHorizonVector() {
    ANRTrace.enter(12458);
    int flipHorizon = this.flipHorizon;
    ANRTrace.exit(12458);
    return flipHorizon;
  }

  public int getFlipVerticalVector() {
    ANRTrace.enter(12459);
    int flipVertical = this.flipVertical;
    ANRTrace.exit(12459);
    return flipVertical;
  }

  public float getFreeAngle() {
    ANRTrace.enter(12455);
    float freeAngle = this.freeAngle;
    ANRTrace.exit(12455);
    return freeAngle;
  }

  public float getRotateScale() {
    ANRTrace.enter(12456);
    float rotateScale = this.rotateScale;
    ANRTrace.exit(12456);
    return rotateScale;
  }

  @Override
  public void initDisplay() {
    ANRTrace.enter(12441);
    super.initDisplay();
    // baseMatrix must take the superclass's newly computed bitmapMatrix before updateMatrix
    // rebuilds displayMatrix from it; setCropArea reapplies the stored ratio in between.
    baseMatrix.set(bitmapMatrix);
    displayMatrix.set(baseMatrix);
    setCropArea(cropRatio);
    updateMatrix();
    ANRTrace.exit(12441);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    ANRTrace.enter(12439);
    super.onSizeChanged(w, h, oldw, oldh);
    ANRTrace.exit(12439);
  }

  @UiThread
  public void setCrfEntity(CropState cropState) {
    ANRTrace.enter(12445);
    this.flipHorizon = cropState.getRatioX();
    this.flipVertical = cropState.getRatioY();
    this.rotationDegrees = cropState.getRotation().asInt();
    setCropArea(cropState.getCropRect());
    setFreeRotate(cropState.getScale());
    setCutMode(cropState.getCropMode().getCutMode());
    // With no size yet, the fit scale cannot use a laid-out crop frame. The transform is therefore
    // posted to the view's message queue and computed when it runs.
    if (getWidth() != 0 && getHeight() != 0) {
      applyTransform(computeFitScale(), rotationDegrees, false);
    } else {
      // 尚未布局时，等布局完成后再应用变换
      post(() -> applyTransform(computeFitScale(), rotationDegrees, false));
    }
    ANRTrace.exit(12445);
  }

  public void setCropArea(RectF ratio) {
    ANRTrace.enter(12460);
    // Only stores the ratio until the image bounds are known; initDisplay applies it later.
    if (ratio != null) {
      this.cropRatio = new RectF(ratio);
    }
    if (imageBounds != null && !imageBounds.isEmpty() && ratio != null) {
      Rect cropRect = new Rect();
      // The ratios are scaled into imageBounds. With imageBounds 0,0,1000,800 and ratio
      // 0.1,0.2,0.6,0.7, the rect is left 100, top 160, right 600, bottom 560, and bitmapMatrix
      // then maps it into view coordinates.
      cropRect.left = Math.round(imageBounds.width() * ratio.left + imageBounds.left);
      cropRect.right = Math.round(imageBounds.width() * ratio.right + imageBounds.left);
      cropRect.top = Math.round(imageBounds.height() * ratio.top + imageBounds.top);
      cropRect.bottom = Math.round(imageBounds.height() * ratio.bottom + imageBounds.top);
      cropArea.set(cropRect);
      bitmapMatrix.mapRect(cropArea);
      layoutCropArea();
      fitCropArea(cropArea);
      invalidate();
      ANRTrace.exit(12460);
    } else {
      ANRTrace.exit(12460);
    }
  }

  public void setFreeRotate(float newAngle) {
    ANRTrace.enter(12454);
    this.freeAngle = newAngle;

    Matrix rotateMatrix = new Matrix();
    rotateMatrix.reset();
    // imageBounds is rotated about its center, and mapRect gives the axis-aligned box around the
    // result.
    rotateMatrix.postRotate(freeAngle, imageBounds.centerX(), imageBounds.centerY());
    RectF cropRect = new RectF(imageBounds);
    rotateMatrix.mapRect(cropRect);

    float cw;
    float oh;
    // The scale is the box's extent across the image's shorter side divided by that side. A
    // 200x100 image at 30° has a box height of 200·sin30 + 100·cos30 ≈ 186.6, so rotateScale ≈
    // 1.87; at 0° it is 1.
    if (imageBounds.width() > imageBounds.height()) {
      cw = cropRect.height();
      oh = imageBounds.height();
    } else {
      cw = cropRect.width();
      oh = imageBounds.width();
    }

    this.rotateScale = cw / oh;

    updateMatrix();
    invalidate();
    ANRTrace.exit(12454);
  }

  public void setMaskPaintColor(int color) {
    ANRTrace.enter(12440);
    maskPaint.setColor(color);
    ANRTrace.exit(12440);
  }

  /**
   * 是否显示完整图（初始）
   */
  public void setShowOutBitmap(boolean showOutBitmap) {
    ANRTrace.enter(12438);
    // Only drawContent reads this flag, and nothing is invalidated here, so the change shows on
    // the next draw.
    this.showOutBitmap = showOutBitmap;
    ANRTrace.exit(12438);
  }

  /**
   * 设置裁剪区域相对于原图的宽高（按原始图像，而非显示图像）
   *
   * @param width  需要裁剪的宽
   * @param height 需要裁剪的高
   */
  @Override
  public void setCropSizeRotated(int width, int height) {
    ANRTrace.enter(12453);
    // Under a quarter turn, the requested width and height are swapped before they are passed to
    // the superclass.
    if (isQuarterTurn()) {
      super.setCropSizeRotated(height, width);
    } else {
      super.setCropSizeRotated(width, height);
    }
    ANRTrace.exit(12453);
  }

}
