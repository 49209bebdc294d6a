/*
 * Acts as a single gesture listener that passes each finger-down, move, up and scroll event to
 * every registered listener, in registration order, and holds the canvas layer those gestures act
 * on. Separately, it relays lists of changed layer ids to one observer. setLayer must run before
 * getLayer, because the constructor leaves the layer unset.
 */
package com.elrovio.studio.component;

import android.app.Application;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Observer;

import com.elrovio.studio.layer.BaseLayer;
import com.elrovio.studio.layer.GestureDispatchLayer.GestureListener;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class StudioLayerViewModel extends AndroidViewModel implements GestureListener {

    @NonNull
    public BaseLayer layer;
    /**
     * Filled by addScrollListener and never pruned, so a listener added twice is called twice for
     * each event.
     */
    private final LinkedList<GestureListener> listeners = new LinkedList<>();

    public StudioLayerViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public final BaseLayer getLayer() {
        return layer;
    }

    /** Same as {@link #getLayer()}: the canvas layer the gestures belong to. */
    public final BaseLayer getCanvasLayer() {
        return getLayer();
    }

    public final void setLayer(@NonNull final BaseLayer aBaseLayer) {
        layer = aBaseLayer;
    }

    @Override
    public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
        // The loop walks the live LinkedList, so a listener that calls addScrollListener during
        // dispatch makes the iterator throw ConcurrentModificationException.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            GestureListener listener = (GestureListener) iterator.next();
            listener.onFingerDown(x, y, motionEvent);
        }

    }

    @Override
    public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            GestureListener listener = (GestureListener) iterator.next();
            listener.onFingerMove(x, y, motionEvent);
        }

    }

    @Override
    public void onFingerUp(float x, float y, boolean isDrag, boolean canScroll, @Nullable MotionEvent motionEvent) {
        // isDrag and canScroll pass through unchanged, and unlike the other callbacks, motionEvent
        // may be null here.
        GestureListener listener = null;
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            listener = (GestureListener) iterator.next();
            listener.onFingerUp(x, y, isDrag, canScroll, motionEvent);
        }
    }

    @Override
    public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            GestureListener listener = (GestureListener) iterator.next();
            listener.onFingerScroll(x, y, motionEvent);
        }
    }

    // Not forwarded to the listeners; uses the interface's default handling.
    @Override
    public void onTap(float x, float y, @NonNull MotionEvent motionEvent) {
        GestureListener.DefaultImpls.onTap(this, x, y, motionEvent);
    }

    /**
     * Any listener added here gets down, move, up and scroll events, not only scrolls.
     */
    public final void addScrollListener(@NonNull GestureListener scrollListener) {
        listeners.add(scrollListener);
    }

    /** The renderer that redraws when layers change; one at a time, the last one set wins. */
    private Observer<List<? extends Integer>> layerObserver;

    public final void setLayerObserver(Observer<List<? extends Integer>> observer) {
        layerObserver = observer;
    }

    /** Hands the ids of the changed layers to the observer. */
    public final void onLayersChanged(List<? extends Integer> layerIds) {
        // With no observer set, the ids are dropped rather than kept for a later observer.
        if (layerObserver != null) {
            layerObserver.onChanged(layerIds);
        }
    }
}
