/*
 * Turns an image to follow how the device is held, as an observer of a shared OrientationSensor
 * whose FloatQuad readings carry the angle in their fourth value. A reading that moves more than
 * 30 degrees into another quadrant goes through update, then updateSensorAngle, which sets
 * pendingSnap. applyPendingSnap then posts updateMatrix with animation, and OrientationAnimator
 * writes each frame into displayMatrix. The animator's onEnd fixes the offsets and rects and
 * clears pendingSnap. start must run before readings are taken, and release detaches the view from
 * the sensor.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import com.elrovio.beautyplus.util.OrientationSensor;
import com.elrovio.beautyplus.util.OrientationUtils;
import com.elrovio.beautyplus.util.bean.FloatQuad;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDIMEN;

import java.util.Observable;
import java.util.Observer;

public class GsensorImageView extends GestureImageView implements Observer {
    private OrientationSensor orientationSensor;
    private boolean sensorEnabled;
    /**
     * -1 means no reading yet: updateSensorAngle adopts the next angle as is, and release resets
     * it.
     */
    private float sensorAngle = -1;
    private float landscapeScale = 1.0f;
    private float uprightScale = 1.0f;
    private OrientationAnimator orientationAnimator;
    //是否产生矫正动画
    private boolean pendingSnap = false;
    private boolean reserveBottomSpace = false;
    /**
     * Half the reserved bottom bar height, also used to shrink boundsRect.
     */
    private int bottomOffset;
    /**
     * Snapped to -90, 0, 90 or 180 by snapRotation.
     */
    private float rotation = 0.0f;
    //上次位移和缩放
    private float lastTranslateX;
    private float lastTranslateY;
    private float translateX = 0.0f;
    private float translateY = 0.0f;
    private float lastScale = 1.0f;
    private float lastAngle = 0.0f;

    /**
     * Top-left of the image as reported to matrixListener; for a ±90 rotation these come from the
     * swapped scaled sizes, clamped at 0.
     */
    private float offsetX = 0.0f;
    private float offsetY = 0.0f;
    //图片经过旋转以及缩放后需要显示的宽度和高度。
    private float scaledWidth = 0.0f;
    private float scaledHeight = 0.0f;
    private OnOrientationChangeListener onChangeListener;
    private boolean orientationEnabled = true;

    public GsensorImageView(Context context) {
        this(context, null);
    }

    public GsensorImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GsensorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The sensor is a process-wide instance, so release stops it for every other user too.
        orientationSensor = OrientationSensor.getInstance();
        initAnimator();
    }

    @TargetApi(21)
    public GsensorImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initAnimator() {
        orientationAnimator = new OrientationAnimator();
        orientationAnimator.setListener(new OrientationAnimator.AnimatorCallback() {
            @Override
            public void onUpdate(float translateX, float angle, float translateY, float scale) {
                // Rebuilt from scratch on each frame: scale, then translate to centre, then rotate
                // about the view centre, so the rotation pivots the already centred image.
                displayMatrix.setScale(scale, scale);
                displayMatrix.postTranslate(translateX, translateY);
                displayMatrix.postRotate(angle, GsensorImageView.this.getWidth() / 2, GsensorImageView.this.getHeight() / 2);
                GsensorImageView.this.setImageMatrix(displayMatrix);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onStart() {
                if (matrixListener != null) {
                    matrixListener.onRotateStart();
                }
            }

            @Override
            public void onEnd() {
                // Recomputed here because the image now lies on its side, so its on-screen width
                // is scaledHeight and its height is scaledWidth.
                if (sensorEnabled) {
                    if (rotation == 90.0f || rotation == -90.0f) {
                        offsetX = (GsensorImageView.this.getWidth() - scaledHeight) / 2;
                        offsetY = (GsensorImageView.this.getHeight() - scaledWidth) / 2;
                        if (offsetX < 0) {
                            offsetX = 0;
                        }
                        if (offsetY < 0) {
                            offsetY = 0;
                        }
                    }
                }
                if (sensorEnabled && orientationEnabled) {
                    notifyRotationChanged();
                }

                // Mapping the raw image bounds through the final matrix gives gesture handling the
                // rotated placement, and the scale reset makes later pinches relative to it.
                int w = imageWidth;
                int h = imageHeight;
                displayRect.set(0, 0, w, h);
                initialDisplayRect.set(0, 0, w, h);
                displayMatrix.mapRect(displayRect);
                displayMatrix.mapRect(initialDisplayRect);

                pendingSnap = false;
                currentScale = previousScale = 1.0F;
            }
        });

    }

    /**
     * Angles in [45,135] give 90, [225,315] give -90 and (135,225) give 180; everything else gives
     * 0, including 320, negatives and the -1 marker. For example, 200 snaps to 180.
     */
    private float snapRotation(float angle) {
        //以竖向为0度，右面为90
        if (angle >= 45 && angle <= 135) {//右
            return 90;
        } else if (angle >= 225 && angle <= 315) {//左
            return -90;
        } else if (angle > 135 && angle < 225) {//底
            return 180;
        } else {
            return 0;
        }
    }

    /**
     * Uses the same ranges as snapRotation but labels them 1, 2, 4 and 3, for comparing angles and
     * for the animator.
     */
    private int quadrantOf(float angle) {
        if (angle >= 45 && angle <= 135) {
            return 1;
        } else if (angle >= 225 && angle <= 315) {
            return 2;
        } else if (angle > 135 && angle < 225) {
            return 4;
        } else {
            return 3;
        }
    }

    private boolean isSameQuadrant(float a, float b) {
        return quadrantOf(a) == quadrantOf(b);
    }

    /**
     * In landscape the image sizes are swapped so the rotated image fits, and the aspect ratios
     * decide which side limits. Example: a 1080x1920 view with a 4000x3000 image gives 1080/4000 =
     * 0.27 upright. In landscape, 0.5625 < 0.75, so the scale is 1080/3000 = 0.36.
     */
    private float computeFitScale(int viewW, int viewH, int imgW, int imgH, float ang) {
        boolean isLandscape = (ang >= 45 && ang <= 135) || (ang >= 225 && ang <= 315);
        if (!isLandscape) { // upright
            float sX = ((float) viewW) / imgW;
            float sY = ((float) viewH) / imgH;
            uprightScale = (((float) viewW) / viewH < ((float) imgW) / imgH) ? sX : sY;
            return uprightScale;
        } else { // landscape
            float sX = ((float) viewW) / imgH;
            float sY = ((float) viewH) / imgW;
            landscapeScale = (((float) viewW) / viewH < ((float) imgH) / imgW) ? sX : sY;
            return landscapeScale;
        }
    }

    @Override
    protected void onImageLayout(boolean imageChanged, int w, int h) {
        if (pendingSnap) {
            return;
        }
        updateMatrix(imageChanged, w, h, false);
    }

    /**
     * Returns early without an image, or when nothing requests a reset and the sensor is off.
     */
    private void updateMatrix(boolean imageChanged, int w, int h, boolean anim) {
        if (hasImage == false) return;
        if (needsReset == false && !imageChanged && !sensorEnabled) return;

        needsReset = false;

        int dw = imageWidth;
        int dh = imageHeight;
        if (sensorEnabled && orientationEnabled) {
            // Saved before being overwritten so the animation can start from the old scale.
            lastScale = fitScale;
            fitScale = computeFitScale(w, h, dw, dh, sensorAngle);
        } else {
            fitScale = getFitScale(w, h, dw, dh);
        }

        // These are the unrotated sizes, and translate centres the unrotated image. Continuing the
        // example: 1440x1080 gives translateX -180 and translateY 420. A 90-degree turn about the
        // centre then fills 1080x1440, with offsets 0 and 240.
        scaledWidth = dw * fitScale;
        scaledHeight = dh * fitScale;
        lastTranslateX = translateX;
        lastTranslateY = translateY;
        translateX = (w - scaledWidth) / 2F;
        translateY = (h - scaledHeight) / 2F;

        offsetX = translateX;
        offsetY = translateY;
        rotation = snapRotation(sensorAngle);
        // The bar height is screen height minus four thirds of screen width. It is halved, and
        // below the dimension minimum half that minimum is used instead. For a 1080x1920 screen
        // that is (1920-1440)/2 = 240. Upright moves the reported offset down and the translation
        // up, and 180 does the reverse.
        if (reserveBottomSpace && (rotation == 0 || rotation == 180)) {
            int maxStatusbarHeight = DeviceUtils.getScreenHeight();
            int maxBottombarHeight = DeviceUtils.getScreenWidth();
            int bottomMinDiff = getResources().getDimensionPixelSize(ResDIMEN.camera_bottom_min_height);
            int bottombarHeight = maxStatusbarHeight - maxBottombarHeight * 4 / 3;
            bottombarHeight = (bottombarHeight < bottomMinDiff ? bottomMinDiff / 2 : bottombarHeight / 2);
            bottomOffset = bottombarHeight;
            if (rotation == 0) {
                offsetY = translateY + bottombarHeight;
                translateY -= bottombarHeight;
            } else {
                offsetY = translateY - bottombarHeight;
                translateY += bottombarHeight;
            }
            boundsRect.set(0, 0, w, h - 2 * bottomOffset);
        }
        if (anim) {
            // animator
            if (orientationAnimator != null) {
                // The animator gets from/to pairs for quadrant, translateX, snapped rotation,
                // translateY and scale; the matrix is applied in onUpdate and the rects in onEnd.
                orientationAnimator.animate(quadrantOf(lastAngle),
                        quadrantOf(sensorAngle),
                        lastTranslateX, translateX,
                        snapRotation(lastAngle),
                        rotation,
                        lastTranslateY, translateY,
                        lastScale, fitScale);
            }
        } else {
            // init final matrix
            displayMatrix.setScale(fitScale, fitScale);
            displayMatrix.postTranslate(translateX, translateY);
            if (sensorEnabled && orientationEnabled) {
                displayMatrix.postRotate(rotation, w / 2, h / 2);
                if (rotation == 90 || rotation == -90) {
                    offsetX = (w - scaledHeight) / 2;
                    offsetY = (h - scaledWidth) / 2;
                    if (offsetX < 0) offsetX = 0;
                    if (offsetY < 0) offsetY = 0;
                }
            }
            setImageMatrix(displayMatrix);
            if ((sensorEnabled && orientationEnabled) || imageChanged) {
                notifyRotationChanged();
            }

            displayRect.set(0, 0, dw, dh);
            initialDisplayRect.set(0, 0, dw, dh);
            displayMatrix.mapRect(displayRect);
            displayMatrix.mapRect(initialDisplayRect);

            currentScale = previousScale = 1.0F;
        }
    }

    public void release() {
        sensorEnabled = false;
        // The observer is removed before the sensor stops, and sensorAngle goes back to -1 so the
        // next start takes a fresh angle.
        orientationSensor.deleteObserver(this);
        orientationSensor.stop();
        orientationSensor.release();
        sensorAngle = -1;
    }

    public void start(Context context, float angle) {
        sensorEnabled = true;
        orientationSensor.initSensors(context);
        orientationSensor.start(context);
        // The observer is added only after the sensor is started; angle seeds the comparison for
        // later readings.
        orientationSensor.addObserver(this);
        sensorAngle = angle;
    }

    public void updateSensorAngle(float angle, boolean isCameraOrientation) {
        if (!sensorEnabled) {
            return;
        }
        orientationEnabled = isCameraOrientation;
        if (sensorAngle == -1) {
            sensorAngle = angle;
        }
        // All three conditions must hold. Going from 40 to 80 changes the quadrant by 40 degrees,
        // so it snaps. Going from 40 to 50 crosses 45 but only by 10, so it is ignored. Going from
        // 350 to 10 stays in quadrant 3, so it is ignored.
        if ((isCameraOrientation && !isSameQuadrant(sensorAngle, angle)) && (Math.abs((angle - sensorAngle)) > 30)) {
            lastAngle = sensorAngle;
            sensorAngle = angle;
            pendingSnap = true;
        }
    }

    public void notifyRotationChanged() {
        if (sensorEnabled && orientationEnabled) {
            if (matrixListener != null) {
                // The ratio of the rotation-aware fit to the plain getFitScale result tells the
                // listener how much extra zoom the rotation implies.
                float a = computeFitScale(getWidth(), getHeight(), imageWidth, imageHeight, sensorAngle) /
                        getFitScale(getWidth(), getHeight(), imageWidth, imageHeight);
                matrixListener.onRotateChanged(a, snapRotation(sensorAngle), offsetX, offsetY, scaledWidth, scaledHeight);
            }
        }
    }

    public void applyPendingSnap() {
        if (pendingSnap && sensorEnabled) {
            // Deferred to the view's message queue so the animated update uses the view's size at
            // that time.
            post(new Runnable() {
                @Override
                public void run() {
                    updateMatrix(false, getWidth(), getHeight(), true);
                }
            });
        }
    }

    /**
     * Only stops readings being applied; the sensor stays registered until release.
     */
    public void disableSensor() {
        sensorEnabled = false;
    }

    public void enableSensor() {
        sensorEnabled = true;
    }

    private void setIsOritation(boolean isOrientationEnabled) {
        this.orientationEnabled = isOrientationEnabled;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (!(arg instanceof FloatQuad)) return;
        FloatQuad angleQuad = (FloatQuad) arg;
        // Readings with the same orientation, or within 30 degrees of the current angle, are
        // dropped. Readings before the image has a size are also skipped, since the fit scale
        // divides by the image sizes.
        if (OrientationUtils.isSameOrientation(sensorAngle, angleQuad.getFourth()) || Math.abs(sensorAngle - angleQuad.getFourth()) <= 30)
            return;
        if (sensorEnabled) {
            if (imageWidth != 0 && imageHeight != 0) {
                updateSensorAngle(angleQuad.getFourth(), true);
                applyPendingSnap();
                if (onChangeListener != null) {
                    onChangeListener.onOrientationChanged(angleQuad.getFourth());
                }
            }
        }
    }

    public void setOnChangeListener(
            OnOrientationChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnOrientationChangeListener {
        /**
         * Receives the raw sensor angle, not the snapped rotation.
         */
        void onOrientationChanged(float angle);
    }
}
