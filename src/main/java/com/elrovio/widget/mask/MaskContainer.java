/*
 * Keeps mask views lazily: masks maps ids to Mask objects, and maskViews caches each view once
 * showMask has made it. Listeners in clickListeners are stored by mask id and view id. They are
 * bound at once when the view exists, or at creation otherwise. Showing one mask sets every other
 * cached mask view GONE, and hiding sets all of them GONE. Views stay attached and are reused on
 * the next show. ClickBuilder gathers (mask id, view id) pairs and feeds them to putClickListener.
 */
package com.elrovio.widget.mask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A frame around a page's content that can show one of the app's masks (states such as "error")
 * over it. The masks are registered once for the whole app through {@link #setMasksDelegate}; each
 * container makes a mask's view the first time it shows it, and the page can hook click listeners
 * to views inside a mask.
 */
public class MaskContainer extends FrameLayout {

    /**
     * Static and shared by all containers, but read only in the constructor, so a container made
     * before setMasksDelegate keeps an empty mask map.
     */
    private static MasksProvider masksDelegate;

    /**
     * Filled by the delegate during construction; LinkedHashMap keeps the order the delegate adds
     * them in.
     */
    private final Map<String, Mask> masks = new LinkedHashMap<>();
    /**
     * Views created so far, by mask id; entries are never removed, only hidden.
     */
    private final Map<String, View> maskViews = new HashMap<>();
    /**
     * Listeners by mask id, then view id; a later listener for the same pair replaces the earlier
     * one.
     */
    private final Map<String, Map<Integer, View.OnClickListener>> clickListeners = new HashMap<>();
    private final MaskContainerHelper helper = new MaskContainerHelper();
    /**
     * Id of the visible mask, or null while the content shows.
     */
    @Nullable
    private String currentMask;

    public MaskContainer(@NonNull Context context) {
        this(context, null);
    }

    public MaskContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Without a delegate at this point, showMask finds no masks and does nothing.
        if (masksDelegate != null) {
            masksDelegate.addMasks(masks);
        }
    }

    /** Tells every container made from now on which masks there are. */
    public static void setMasksDelegate(MasksProvider delegate) {
        masksDelegate = delegate;
    }

    public MaskContainerHelper getMaskContainerHelper() {
        return helper;
    }

    /** Shows the mask with this id over the content; an unknown id shows nothing. */
    public void showMask(String id) {
        // An unknown id returns before any visibility change, so the current mask stays as it was.
        Mask mask = masks.get(id);
        if (mask == null) {
            return;
        }
        View view = maskViews.get(id);
        if (view == null) {
            view = mask.onCreateView(getContext(), this);
            maskViews.put(id, view);
            // Listeners registered before this view existed are bound now, the one time the view
            // is created.
            Map<Integer, View.OnClickListener> listeners = clickListeners.get(id);
            if (listeners != null) {
                for (Map.Entry<Integer, View.OnClickListener> entry : listeners.entrySet()) {
                    bindClick(view, entry.getKey(), entry.getValue());
                }
            }
        }
        // Added once, filling the container; hiding keeps it attached, so a later show skips this.
        if (view.getParent() == null) {
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Example: cached "error" and "empty", showMask("error") makes error VISIBLE and empty
        // GONE.
        for (Map.Entry<String, View> entry : maskViews.entrySet()) {
            entry.getValue().setVisibility(entry.getKey().equals(id) ? View.VISIBLE : View.GONE);
        }
        // Puts the mask above the content and above other children added later.
        view.bringToFront();
        currentMask = id;
    }

    public void showState(String id) {
        showMask(id);
    }

    /** Hides any mask, so the content shows. */
    public void hideMask() {
        // Only visibility changes; views stay attached and cached for reuse.
        for (View view : maskViews.values()) {
            view.setVisibility(View.GONE);
        }
        currentMask = null;
    }

    public void hide() {
        hideMask();
    }

    public void showContent() {
        hideMask();
    }

    @Nullable
    public String getCurrentMask() {
        return currentMask;
    }

    private static void bindClick(View maskView, int viewId, View.OnClickListener listener) {
        // Matches the mask's root when its id equals viewId, otherwise searches its descendants;
        // no match means the listener is skipped.
        View target = maskView.getId() == viewId ? maskView : maskView.findViewById(viewId);
        if (target != null) {
            target.setOnClickListener(listener);
        }
    }

    private void putClickListener(String maskId, int viewId, View.OnClickListener listener) {
        Map<Integer, View.OnClickListener> listeners = clickListeners.get(maskId);
        if (listeners == null) {
            listeners = new HashMap<>();
            clickListeners.put(maskId, listeners);
        }
        // Stored whether or not the view exists, so it survives until the mask is first created.
        listeners.put(viewId, listener);
        View view = maskViews.get(maskId);
        if (view != null) {
            bindClick(view, viewId, listener);
        }
    }

    /** Registers the app's masks on a container's map, by id. */
    public interface MasksProvider {
        void addMasks(Map<String, Mask> masks);
    }

    /** Hooks click listeners to views inside the container's masks. */
    public final class MaskContainerHelper {

        /**
         * Each call returns a new, empty ClickBuilder for this container; the three methods are
         * synonyms.
         */
        public ClickBuilder newBuilder() {
            return new ClickBuilder();
        }

        public ClickBuilder getStateBuilder() {
            return new ClickBuilder();
        }

        public ClickBuilder getStateHelper() {
            return new ClickBuilder();
        }
    }

    /** Collects the views to listen to, then takes the listener. */
    public final class ClickBuilder {
        /**
         * Pairs in the order added; a duplicate pair just binds the same listener twice.
         */
        private final List<Map.Entry<String, Integer>> targets = new ArrayList<>();
        private View.OnClickListener pendingListener;

        public ClickBuilder addClickView(String maskId, int viewId) {
            targets.add(new AbstractMap.SimpleEntry<>(maskId, viewId));
            return this;
        }

        public ClickBuilder addState(String maskId, int viewId) {
            return addClickView(maskId, viewId);
        }

        /**
         * Every collected target gets this listener; the targets are kept, so calling again
         * rebinds them all.
         */
        public void setOnClickListener(View.OnClickListener listener) {
            for (Map.Entry<String, Integer> entry : targets) {
                putClickListener(entry.getKey(), entry.getValue(), listener);
            }
        }

        public void setOnRetryListener(View.OnClickListener listener) {
            setOnClickListener(listener);
        }

        /** Keeps the listener until {@link #commit()} hooks it to the collected views. */
        public ClickBuilder setClickListener(View.OnClickListener listener) {
            pendingListener = listener;
            return this;
        }

        /**
         * Does nothing unless setClickListener was called first.
         */
        public void commit() {
            if (pendingListener != null) {
                setOnClickListener(pendingListener);
            }
        }
    }
}
