package app.toast;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A parent's touch delegate for several children at once: each child keeps its own enlarged touch
 * area, and a gesture goes to the child whose area it started in (the last one added wins where
 * areas overlap). Adding a child again replaces its area.
 */
public class TouchDelegateGroup extends TouchDelegate {
    private final List<TouchDelegate> delegates = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    private TouchDelegate current;

    public TouchDelegateGroup(Rect bounds, View delegateView) {
        super(bounds, delegateView);
    }

    public void addDelegate(Rect bounds, View delegateView) {
        int index = views.indexOf(delegateView);
        if (index >= 0) {
            // A view added again loses its old area, so each view has one delegate.
            views.remove(index);
            delegates.remove(index);
        }
        views.add(delegateView);
        // The bounds are copied, so the caller may reuse or change its Rect afterwards.
        delegates.add(new TouchDelegate(new Rect(bounds), delegateView));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new gesture forgets the previous target before looking for one.
            current = null;
            // Searched from the end so the last added area wins where areas overlap.
            for (int i = delegates.size() - 1; i >= 0; i--) {
                if (delegates.get(i).onTouchEvent(event)) {
                    current = delegates.get(i);
                    return true;
                }
            }
            return false;
        }
        boolean handled = current != null && current.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Cleared at the end of the gesture so later stray events reach no child.
            current = null;
        }
        return handled;
    }
}
