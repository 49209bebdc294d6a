/*
 * Plays an animated image decoded into an android.graphics.Movie, scaled to the measured size and
 * centered in the view, or draws a fallback bitmap while no movie is loaded. A movie comes from a
 * resource attribute read at construction or from a stream passed to the decode methods. Measuring
 * computes the scale factors and scaled size, and layout turns them into centering offsets. Each
 * unpaused draw picks the frame time from uptime modulo duration and then asks for the next
 * redraw. Visibility callbacks gate those redraw requests, and an optional touch listener can
 * pause playback.
 */
package com.sdk.imp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import com.sdk.api.ApiConfig;
import com.sdk.api.ResourceIds;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;

public class GifMovieView extends View implements View.OnTouchListener {

    private Context context = null;
    private Movie movie;
    /**
     * Uptime of the first animated draw; 0 means not started yet, so the next updateFrameTime
     * anchors the clock there.
     */
    private long startTime;
    /**
     * Position in milliseconds passed to Movie.setTime; a touch pause resets it to 0, which
     * freezes the first frame.
     */
    private int movieTime = 0;
    /**
     * When nonzero, the vertical scale comes from the width times this ratio rather than from the
     * height spec.
     */
    private double useWidthStandard;
    private boolean clickStop;
    private int frameDelay,resourceId;
    protected Rect bounds = new Rect(0,0,0,0);
    protected Paint paint = null;
    private volatile boolean paused = false;
    private int scaledWidth;
    private int scaledHeight;
    private float offsetX;
    private float offsetY;
    private float scaleX;
    private float scaleY;
    /**
     * Mirrors the last reported visibility; while false, scheduleRedraw requests nothing, so the
     * animation loop stops.
     */
    private boolean visible=true;
    protected int defaultResourceId=0;
    protected Bitmap bitmap=null;
    /**
     * Used as the modulus when the movie reports zero duration, so the modulo never divides by
     * zero.
     */
    private static final int DEFAULT_DURATION= 1000;

    public GifMovieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initAttributes(context, attrs, defStyle);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        this(context, attrs, ResourceIds.Styleable.DEF_STYLE_ATTR);
        this.context = context;
    }

    public GifMovieView(Context context) {
        this(context, null);
        this.context = context;
    }

    private void drawMovie(Canvas canvas) {
        movie.setTime(movieTime);
        canvas.save();
        // The offsets are view pixels but drawing happens in the scaled canvas, so they are
        // divided by the scale: offsetX 20 with scaleX 2 draws at 10, which lands at pixel 20.
        // Save and restore keep the scale from reaching later drawing.
        canvas.scale(scaleX, scaleY);
        movie.draw(canvas, offsetX / scaleX, offsetY / scaleY);
        canvas.restore();
    }

    private byte[] toPngBytes(Bitmap b) {
        if(b != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect here.
            b.compress(Bitmap.CompressFormat.PNG, 90, baos);
            return baos.toByteArray();
        }else{
            return null;
        }
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The reflective call of scheduleRedraw as the aspect runs it through ReflectiveMethodCall.
     */
    static Object invokeOriginal(GifMovieView view, Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Requests the next frame only while visible. From API 16 it looks up
     * postInvalidateOnAnimation by reflection so the redraw follows the display frame; if that
     * lookup or call throws, the error is logged and no redraw is requested, so the animation
     * waits for another invalidation.
     */
    private void scheduleRedraw() {
        if (visible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                try {
                    Method m = View.class.getMethod("postInvalidateOnAnimation");
                    m.invoke(this);
                } catch (IllegalArgumentException e) {
                    Log.e("stacktrace_tag", "stackerror:", e);
                } catch (IllegalAccessException e) {
                    Log.e("stacktrace_tag", "stackerror:", e);

                } catch (InvocationTargetException e) {
                    Log.e("stacktrace_tag", "stackerror:", e);
                } catch (NoSuchMethodException e) {
                    Log.e("stacktrace_tag", "stackerror:", e);
                }
            } else {
                invalidate();
            }
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (Build.VERSION.SDK_INT >= 11) {
            // Layer types exist only from API 11, so software rendering is forced only there.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray b = context.obtainStyledAttributes(attrs,
                ResourceIds.Styleable.ATTRS, defStyle, ResourceIds.DefStyle.DEF_STYLE_RES);

        // -1 marks the attribute as absent, and then no movie is decoded here.
        resourceId = b.getResourceId(ResourceIds.Styleable.RESOURCE_ID_ATTR, -1);
        paused = b.getBoolean(ResourceIds.Styleable.BOOLEAN_ATTR, false);

        b.recycle();

        if (resourceId != -1) {
            movie = Movie.decodeStream(getResources().openRawResource(
                    resourceId));
        }
    }

    private void updateFrameTime() {
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        int dur = movie.duration();
        if (dur == 0) {
            dur = DEFAULT_DURATION;
        }
        // Example: startTime 1000, now 3500, duration 1000 gives frame time 500, so playback
        // loops.
        movieTime = (int) ((now - startTime) % dur);
    }

    public boolean decodeStream(InputStream is) {
        return decodeStreamWithDelay(null, is, 0);
    }

    public boolean decodeStreamWithDelay(String url, InputStream is, int delayInMs) {
        frameDelay = delayInMs;
        // Zero or negative delays become 3.
        if(delayInMs <= 0){
            frameDelay = 3;
        }
        return decodeStreamSynchronized(is);
    }
    
    public boolean decodeStreamSynchronized(InputStream is) {
        synchronized (this) {
            // Only the first successful decode is kept: later calls return false and leave the
            // movie unchanged, as do a null stream and a stream that fails to decode.
            // requestLayout follows because the measured size depends on the movie's dimensions.
            if (movie == null) {
                if (is != null) {
                    movie = Movie.decodeStream(is);

                    if (movie != null) {
                        requestLayout();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            // A paused view draws the frozen frame at movieTime and schedules nothing, so the
            // redraw loop ends until the view is drawn again.
            if (!paused) {
                updateFrameTime();
                drawMovie(canvas);
                scheduleRedraw();
            } else {
                drawMovie(canvas);
            }
        } else {
            // The fallback bitmap is decoded once, on first need, through ApiConfig's context and
            // stretched into bounds.
            if(this.bitmap==null&&this.defaultResourceId!=0){
                this.bitmap= BitmapFactory.decodeResource(ApiConfig.getContext().getResources(), this.defaultResourceId);}
            if (this.paint == null) {
                initPaint();
            }
            if(this.bitmap!=null&&this.paint!=null){
                canvas.drawBitmap(this.bitmap, null, bounds, paint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centers the scaled movie: a width of 300 with scaledWidth 200 gives an offset of 50.
        offsetX = (getWidth() - scaledWidth) / 2.0f;
        offsetY = (getHeight() - scaledHeight) / 2.0f;

        visible=(this.getVisibility()==View.VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();

            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // UNSPECIFIED keeps the natural size (scale 1); otherwise the scale is spec size over
            // movie size, as 400 / 200 = 2.
            float scaleW = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED ? (float) widthSize / movieWidth : 1.0f;

            float scaleH = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED ? (float) MeasureSpec.getSize(heightMeasureSpec) / movieHeight : 1.0f;

            if (useWidthStandard != 0) {
                scaleX = scaleW;
                // Example: widthSize 400, ratio 0.5, movieHeight 100 gives scaleY 2, so the scaled
                // height is 200, half the width.
                scaleY = (float) ((useWidthStandard * widthSize) / (movieHeight));
            } else {
                scaleX = scaleW;
                scaleY = scaleH;
            }

            // The casts truncate, so the scaled size can be up to a pixel smaller than the exact
            // product.
            scaledWidth = (int) (movieWidth * scaleX);
            scaledHeight = (int) (movieHeight * scaleY);

            setMeasuredDimension(scaledWidth, scaledHeight);
        } else {
            // No movie: measure normally and keep the bounds for the fallback bitmap.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // Bounds use the spec sizes rather than the measured dimensions.
            this.bounds.set(0,0,widthSize,heightSize);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Pauses only when clickStop is set; returning false lets the view still handle the event
        // normally.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && this.clickStop) {
            paused = true;
            movieTime = 0;
        }
        return false;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        visible=(visibility==View.VISIBLE);
        // Requesting a redraw here restarts the loop that stopped while the view was hidden.
        scheduleRedraw();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        
        visible=(visibility==View.VISIBLE);
        scheduleRedraw();
    }

    public void setClickStop(boolean clickStop) {
        this.clickStop = clickStop;
        // Registers this view as its own touch listener, replacing any listener set before.
        setOnTouchListener(this);
    }

    public void setUseWidthStandard(double useWidthStandard) {
        this.useWidthStandard = useWidthStandard;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

}
