/*
 * Adds three separate behaviours to a ScrollView. Touch interception adds up the absolute x and y
 * movement since each down event, and lets the children keep the gesture while the horizontal
 * total is larger. findCachedView stores findViewById results in a map that is built on first use
 * and lasts until clearViewCache. When a styled boolean is set, every layout after the first skips
 * ScrollView's onLayout and calls FrameLayout's layoutChildren by reflection. That Method.invoke
 * call goes through an aspect join point prepared in the static initializer.
 */
package com.elrovio.studio.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.res.ANRTrace;
import com.res.provider.ResSTYLEABLE;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>描述：横向滑动时不拦截触摸事件；开启后，首次布局之后改为通过反射调用 FrameLayout#layoutChildren 布局子 view。
 * {@link #findCachedView(int) 快速findViewById}</p>
 */
public final class CustomScrollView extends ScrollView {
    /**
     * Join-point descriptor for the Method.invoke call in onLayout; initJoinPoints builds it once
     * during class initialisation, so it exists before any instance lays out.
     */
    private static JoinPoint.StaticPart invokeStaticPart;

	/**
	 * Maps Integer view ids to views found under this scroll view; created on first lookup and
	 * emptied only by clearViewCache, so a view removed from the hierarchy keeps being returned
	 * until then.
	 */
	private HashMap viewCache;
    
    private boolean reflectLayoutEnabled;
    /**
     * Set after the first pass through super.onLayout and never reset, so the reflective path
     * starts only from the second layout.
     */
    private boolean laidOut;

    private float lastX;

    private float lastY;

    /**
     * Running sums of the absolute distance of each move since the last down event; direction is
     * judged on these totals rather than on net displacement, so back-and-forth wiggles still
     * count.
     */
    private float totalDeltaX;

    private float totalDeltaY;

    static {
        ANRTrace.e(16282);
        initJoinPoints();
        ANRTrace.a(16282);
    }

    public CustomScrollView(@NonNull Context context) {
       this(context, (AttributeSet)null);
    }

    public CustomScrollView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
       this(context, attributeSet, 0);
       // Only this two-argument constructor reads attribute index 0 of the styleable array;
       // calling the three-argument constructor directly leaves the flag false.
       TypedArray a = context.obtainStyledAttributes(attributeSet, ResSTYLEABLE.g0);
       this.reflectLayoutEnabled = a.getBoolean(0, false);
       a.recycle();
    }

    public CustomScrollView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
       super(context, attributeSet, defStyle);
    }

    private static void initJoinPoints() {
       ANRTrace.e(16284);
       Factory factory = new Factory("CustomScrollView.kt", CustomScrollView.class);
       invokeStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 79);
       ANRTrace.a(16284);
    }

    /**
     * Passes on every Throwable from invoke unchanged through rethrow, including
     * InvocationTargetException itself; invokeMethod instead unwraps the target's cause.
     */
    static final Object invokeAroundBody(CustomScrollView view, Method method, Object target, Object[] args, JoinPoint joinPoint) {
       try {
          ANRTrace.e(16283);
          Object result = method.invoke(target, args);
          ANRTrace.a(16283);
          return result;
       } catch (Throwable thrown) {
          throw rethrow(thrown);
       }
    }
    
    public void clearViewCache() {
        ANRTrace.e(16281);
        if(this.viewCache != null) {
           this.viewCache.clear();
        }
        ANRTrace.a(16281);
    }

    public View findCachedView(int id) {
        ANRTrace.e(16280);
        if(this.viewCache == null) {
           this.viewCache = new HashMap();
        }

        // A null result is stored too, but get then returns null again, so an id that is not found
        // is looked up again on every call.
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
           view = this.findViewById(id);
           this.viewCache.put(Integer.valueOf(id), view);
        }

        ANRTrace.a(16280);
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
       ANRTrace.e(16278);
       float x = 0.0F;
       float y = 0.0F;
       switch(ev.getAction()) {
       // A down event (action 0) resets both totals and records the starting point for the move
       // deltas.
       case 0:
          this.totalDeltaX = 0.0F;
          this.totalDeltaY = 0.0F;
          this.lastX = ev.getX();
          this.lastY = ev.getY();
          break;
       case 2:
          x = ev.getX();
          y = ev.getY();
          // Example: moves of (6,2) and then (1,3) give totals 6 and 2, then 7 and 5; horizontal
          // still wins, so the children keep the events. Equal totals fall through to ScrollView.
          float dx = Math.abs(x - this.lastX);
          float dy = Math.abs(y - this.lastY);
          this.totalDeltaX += dx;
          this.totalDeltaY += dy;
          this.lastX = x;
          this.lastY = y;
          // mostly horizontal movement: leave the event to the children
          if(this.totalDeltaX > this.totalDeltaY) {
             ANRTrace.a(16278);
             return false;
          }
          break;
       default:
          break;
       }

       boolean intercept = super.onInterceptTouchEvent(ev);
       ANRTrace.a(16278);
       return intercept;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
       ANRTrace.e(16279);
       // Until laidOut is set, the first layout always goes through super, so ScrollView's own
       // layout runs at least once.
       if(this.reflectLayoutEnabled && this.laidOut) {
          // after the first layout, lay out the children directly and skip ScrollView's own onLayout
          try {
             // The method is looked up on every layout; any Exception from the lookup or the call
             // is only printed, and the pass ends without falling back to super.onLayout.
             Class[] parameterTypes = new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE};
             Method method = FrameLayout.class.getDeclaredMethod("layoutChildren", parameterTypes);
             method.setAccessible(true);
             Object[] args = new Object[5];
             args[0] = Integer.valueOf(left);
             args[1] = Integer.valueOf(top);
             args[2] = Integer.valueOf(right);
             args[3] = Integer.valueOf(bottom);
             args[4] = Boolean.FALSE;
             JoinPoint joinPoint = Factory.makeJP(invokeStaticPart, this, method, this, args);
             MethodAspect.getInstance().aroundReflectInvoke(new ScrollViewAroundClosure(new Object[]{this, method, this, args, joinPoint}).linkClosureAndJoinPoint(4112));
          } catch (Exception e) {
             e.printStackTrace();
          }

          ANRTrace.a(16279);
          return;
       }

       super.onLayout(changed, left, top, right, bottom);
       this.laidOut = true;
       ANRTrace.a(16279);
    }

    /**
     * The body the closure runs: calls method on target with args, passing on what it throws.
     */
    static Object invokeMethod(CustomScrollView view, Method method, Object target, Object[] args, JoinPoint joinPoint) {
       try {
          return method.invoke(target, args);
       } catch (java.lang.reflect.InvocationTargetException e) {
          throw CustomScrollView.<RuntimeException>rethrow(e.getCause());
       } catch (IllegalAccessException e) {
          throw CustomScrollView.<RuntimeException>rethrow(e);
       }
    }

    /**
     * The cast to T is erased, so the original throwable, even a checked one, propagates without
     * wrapping; the RuntimeException return type only lets callers write throw rethrow(...), since
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
       throw (T) thrown;
    }
 }
