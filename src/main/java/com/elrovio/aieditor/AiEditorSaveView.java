/*
 * Draws a save button that shows one of three states: an unsaved label, a saving label, or a white
 * tick that scales up from zero. Text metrics and the tick bitmap are prepared by a background
 * task posted from the constructor, and a volatile decoded flag keeps onDraw idle until that work
 * finishes. setSaveStatus switches the state. The animating state starts a 600 ms ValueAnimator
 * whose updates drive the tick's scale and notify OnSaveAniEndListener when the value reaches 1.
 * Pressing halves the view's alpha.
 */
package com.elrovio.aieditor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;

import app.core.context.AppContext;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

/**
 * 保存按钮，自带按压效果，动画效果
 */
public class AiEditorSaveView extends View {
    /**
     * Starts unsaved, so the first frame after decoding shows the unsave label.
     */
    private int saveStatus = SaveStatus.STATUS_UNSAVE;

    /**
     * Lint check that limits saveStatus, its getter and its setter to these three values.
     */
    @IntDef({SaveStatus.STATUS_ANIMATING, SaveStatus.STATUS_SAVING, SaveStatus.STATUS_UNSAVE})
    public @interface SaveStatus {
        int STATUS_ANIMATING = 1;
        int STATUS_SAVING = 2;
        int STATUS_UNSAVE = 3;
    }

    private String unsaveText;
    private String savingText;

    private OnSaveAniEndListener saveAniEndListener;

    /**
     * Baseline positions are computed once in measureAndDecode from the view size at that moment
     * and are not recomputed if the view is resized later.
     */
    private int unsaveTextX;
    private int unsaveTextY;
    private int savingTextX;
    private int savingTextY;

    private Matrix matrix;
    private Bitmap bitmap;

    /**
     * Current tick scale, from 0 to 1, written by the animator's update callback.
     */
    private float animationFraction;

    /**
     * Volatile, so once onDraw reads true, every field written before it by the background task is
     * visible on the UI thread.
     */
    private volatile boolean decoded;

    private TextPaint textPaint;

    private ValueAnimator animator;

    public AiEditorSaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Posting defers measuring until the current main-thread message has finished, by which
        // time the view has usually been laid out and has a non-zero size.
        post(new Runnable() {
            @Override
            public void run() {
                measureAndDecode();
            }
        });
    }

    private void measureAndDecode() {
        // Everything here runs off the main thread; decoded is set last, so onDraw never sees a
        // half-initialized paint, text or bitmap.
        TaskExecutor.submit(new NamedTask("AiEditorSaveView-Decode-Measure") {
            @Override
            public void execute() {

                textPaint = new TextPaint();
                textPaint.setColor(Color.WHITE);
                textPaint.setAntiAlias(true);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextSize(DeviceUtils.dpToPxInt(16.0F));

                matrix = new Matrix();

                unsaveText = ResourceUtil.getString(ResSTRING.ai_editor_unsave);

                savingText = ResourceUtil.getString(ResSTRING.ai_editor_saving);

                // Horizontal centering subtracts half the text width from half the view width; a
                // width of 300 and text 80 px wide give x = 110.
                unsaveTextX = (int) (getWidth() / 2 - textPaint.measureText(unsaveText) / 2);

                // ascent is negative, so subtracting half of (descent + ascent) moves the baseline
                // down to center the glyphs vertically; with height 100, ascent -15 and descent 4,
                // y = 50 + 5.5, truncated to 55.
                unsaveTextY = (int) (getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2);

                savingTextX = (int) (getWidth() / 2 - textPaint.measureText(savingText) / 2);

                savingTextY = (int) (getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2);

                bitmap = BitmapFactory.decodeResource(
                        AppContext.getContext().getResources(),
                        ResDRAWABLE.common_tick_icon_white
                );

                decoded = true;

                // postInvalidate is used because this code runs on a worker thread, where
                // invalidate must not be called.
                postInvalidate();
            }
        });
    }

    private void updateAnimationFraction(ValueAnimator valueAnimator) {
        // The listener fires on the update whose value is exactly 1, the last frame of a completed
        // run; a cancelled run stops short and does not notify.
        animationFraction = (float) valueAnimator.getAnimatedValue();
        invalidate();
        if (animationFraction == 1) {
            if (saveAniEndListener != null) {
                saveAniEndListener.onSaveAniEnd();
            }
        }
    }

    @SaveStatus
    public int getSaveStatus() {
        return saveStatus;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (!decoded) {
            return;
        }


        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        if (saveStatus == SaveStatus.STATUS_UNSAVE) {
            canvas.drawText(unsaveText, unsaveTextX, unsaveTextY, textPaint);
            return;
        }

        if (saveStatus == SaveStatus.STATUS_SAVING) {
            canvas.drawText(savingText, savingTextX, savingTextY, textPaint);
            return;
        }

        // Animating state: the tick is drawn only if the bitmap decoded to a usable image.
        if (!BitmapUtil.isValid(bitmap)) {
            return;
        }
        // save and restore keep the scale matrix from affecting later drawing on this canvas.
        canvas.save();
        matrix.reset();
        // The pivot is the horizontal center and the bottom of the centered bitmap, (height +
        // bitmapHeight) / 2; with height 100 and a bitmap 40 tall the pivot is at y 70, so the
        // tick grows upward from its bottom edge.
        matrix.postScale(animationFraction, animationFraction, getWidth() / 2f, (getHeight() + bitmap.getHeight()) / 2F);
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, (getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f, null);
        canvas.restore();
    }

    public void setOnSaveAniEndListener(OnSaveAniEndListener listener) {
        saveAniEndListener = listener;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // The view is dimmed to half opacity while pressed, as press feedback.
        if (pressed) {
            this.setAlpha(0.5f);
        } else {
            this.setAlpha(1.0f);
        }
    }

    public void setSaveStatus(@SaveStatus int status) {
        saveStatus = status;
        // A fresh animator replaces any running one, so repeated calls restart the tick from scale
        // 0; its updates call invalidate, so this branch needs no invalidate of its own.
        if (saveStatus == SaveStatus.STATUS_ANIMATING) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(0, 1).setDuration(600);
            animator.addUpdateListener(this::updateAnimationFraction);
            animator.start();
            return;
        }
        // The text states need only a redraw.
        invalidate();
    }


    /**
     * Called from the animator's update callback once a tick animation reaches its final value.
     */
    public interface OnSaveAniEndListener {
        void onSaveAniEnd();
    }
}
