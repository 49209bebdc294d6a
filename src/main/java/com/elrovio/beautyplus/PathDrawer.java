package com.elrovio.beautyplus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elrovio.beautyplus.advert.HomeAdvert;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the advert managers: a manager requests the adverts of a page, filters them and hands
 * each filtered list, tagged with the kind of filtering that made it, to the registered listeners
 * on the main thread.
 */
public abstract class PathDrawer {

    /** The adverts that passed the filter, with their old pictures. */
    public static final int ADVERT_SOURCE_TYPE_INCLUDE = 1;
    /** The adverts that passed the filter, with their new pictures. */
    public static final int ADVERT_SOURCE_TYPE_NEW = 2;
    /** All the adverts of the answer, filtered apart from the stored list. */
    public static final int ADVERT_SOURCE_TYPE_EXCLUDE = 3;

    public interface OnAdChangeListener {
        void onAdChange(int sourceType, List<HomeAdvert> adverts);
    }

    /**
     * A copy-on-write list lets a listener remove itself inside onAdChange and lets other threads
     * register while a dispatch runs.
     */
    private final List<OnAdChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract void requestAdverts(Context context, int pageId, String channel);

    public void addAdChangeListener(OnAdChangeListener listener) {
        // Duplicates are skipped so a listener gets each change once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdChangeListener(OnAdChangeListener listener) {
        listeners.remove(listener);
    }

    protected void dispatchAdChange(final int sourceType, List<HomeAdvert> adverts) {
        // The copy is taken now, so later changes to the caller's list never reach a posted
        // dispatch; null becomes an empty list. All listeners share this one copy.
        final List<HomeAdvert> copy = adverts == null ? new ArrayList<HomeAdvert>() : new ArrayList<>(adverts);
        Runnable dispatch = new Runnable() {
            @Override
            public void run() {
                for (OnAdChangeListener listener : listeners) {
                    listener.onAdChange(sourceType, copy);
                }
            }
        };
        // On the main thread listeners run before this returns; from any other thread they run
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch.run();
        } else {
            mainHandler.post(dispatch);
        }
    }
}
