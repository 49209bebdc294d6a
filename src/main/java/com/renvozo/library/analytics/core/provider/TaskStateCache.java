/*
 * Keeps, per session id, a map from page hash code to page state, with every operation
 * synchronized on the cache instance. A session's map is created on its first put and stays even
 * after all its pages are removed; counts sum pages across all sessions.
 */
package com.renvozo.library.analytics.core.provider;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.Nullable;

final class TaskStateCache {
    private final SparseArray<SparseIntArray> pageStates = new SparseArray<SparseIntArray>();

    /**
     * 所有会话中记录的页面总数
     */
    int countPages() {
        synchronized (this) {
            int size = 0;
            final SparseArray<SparseIntArray> pageStates = this.pageStates;
            for (int i = 0, init = pageStates.size(); i < init; i++) {
                size += pageStates.valueAt(i).size();
            }

            return size;
        }
    }

    /**
     * Returns the removed page's state, or defaultValue if the session or page is unknown.
     */
    int removePageState(int sessionId, int hashCode, int defaultValue) {
        synchronized (this) {
            SparseIntArray sparseIntArray = pageStates.get(sessionId);
            if (sparseIntArray != null) {
                int state = sparseIntArray.get(hashCode, defaultValue);
                sparseIntArray.delete(hashCode);
                return state;
            }
            return defaultValue;
        }
    }

    @Nullable
    SparseIntArray copyPageStates(int sessionId) {
        synchronized (this) {
            SparseIntArray pageState = pageStates.get(sessionId);
            if (pageState == null) {
                return null;
            }
            // A clone is returned so callers can iterate while the live map changes.
            return pageState.clone();
        }
    }

    /**
     * Stores newValue and returns the page's previous state, or defaultValue when the session or
     * page is new; e.g. the first put in session 7 creates its map and returns defaultValue.
     */
    int putPageState(int sessionId, int hashCode, int newValue, int defaultValue) {
        synchronized (this) {
            final SparseArray<SparseIntArray> pageStates = this.pageStates;
            SparseIntArray sparseIntArray = pageStates.get(sessionId);
            if (sparseIntArray == null) {
                sparseIntArray = new SparseIntArray();
                sparseIntArray.put(hashCode, newValue);
                pageStates.put(sessionId, sparseIntArray);
                return defaultValue;
            }
            int state = sparseIntArray.get(hashCode, defaultValue);
            sparseIntArray.put(hashCode, newValue);
            return state;
        }
    }
}
