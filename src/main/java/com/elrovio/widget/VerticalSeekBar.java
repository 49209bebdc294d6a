package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.elrovio.beautyplus.aspect.MethodAspect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The seek bar a {@link VerticalSeekBarWrapper} shows upright (its start at the bottom). As the
 * wrapper turns it a quarter turn, the up and down keys move the thumb; a key's change reaches the
 * listener as the user's, through ProgressBar's own progress setter called reflectively (the call
 * goes through the method aspect, as every reflective call of the app does).
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    /**
     * Built once with the class and shared by every join point of the reflective call.
     */
    private static JoinPoint.StaticPart invokeStaticPart;

    static {
        Factory factory = new Factory("VerticalSeekBar.java", VerticalSeekBar.class);
        invokeStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method",
                "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 0);
    }

    @Nullable
    private Method setProgressInternal;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isEnabled()) {
            // Up raises and down lowers, matching a bar whose start is at the bottom.
            int step = getKeyProgressIncrement();
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                setProgressFromUser(getProgress() + step);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                setProgressFromUser(getProgress() - step);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Sideways keys would move the upright thumb across its track: they are left to focus.
                return false;
            }
        }
        // Other keys, and every key while disabled, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /** Sets the progress as the user's own change, so the listener hears fromUser true. */
    private void setProgressFromUser(int progress) {
        // Clamped to 0..max first, e.g. 98 plus a step of 5 on max 100 gives 100.
        int value = Math.max(0, Math.min(getMax(), progress));
        try {
            // Looked up once and kept for later key presses.
            if (setProgressInternal == null) {
                Method method = ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
                method.setAccessible(true);
                setProgressInternal = method;
            }
            // The second argument true is what makes the change reach the listener as fromUser.
            Object[] args = new Object[]{value, Boolean.TRUE, Boolean.FALSE};
            JoinPoint joinPoint = Factory.makeJP(invokeStaticPart, this, setProgressInternal, this, args);
            // The aspect's around advice receives a closure over the same seek bar, method,
            // target, args and join point.
            MethodAspect.getInstance().aroundReflectInvoke(new VerticalSeekBarCall(
                    new Object[]{this, setProgressInternal, this, args, joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Exception e) {
            // No such setter on this system: the plain setter still moves the thumb.
            setProgress(value);
        }
    }

    /** The body the closure runs: calls method on target with args. */
    static Object invokeMethod(VerticalSeekBar seekBar, Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            // A RuntimeException from the setter is rethrown as is, any other cause is wrapped; an
            // access failure becomes IllegalStateException.
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
