/*
 * Null-tolerant helpers for a data-binding ViewStubProxy: they inflate the stub on demand, change
 * the inflated root's visibility, detach the root, or report whether it is visible. hide,
 * makeInvisible and showIfInflated act only on an existing root and do nothing otherwise.
 * getOrInflate and show inflate the stub when no root exists yet.
 */
package com.elrovio.camera.mvp.helper;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewStubProxy;

public class ViewStubUtils {

    public static void hide(ViewStubProxy viewStub){
        if (viewStub != null && viewStub.getRoot() != null) {
            viewStub.getRoot().setVisibility(View.GONE);
        }
    }

    public static View getOrInflate(ViewStubProxy viewStubProxy){
        if (viewStubProxy == null){
            return null;
        }

        // The existing root is returned so the stub, which can be inflated only once, is not
        // inflated again.
        if (viewStubProxy.isInflated() && viewStubProxy.getRoot() != null){
            return viewStubProxy.getRoot();
        }

        // With neither a root nor a stub there is nothing to inflate, so the result is null.
        if (viewStubProxy.getViewStub() == null){
            return null;
        }

        return viewStubProxy.getViewStub().inflate();
    }

    public static void show(ViewStubProxy viewStubProxy){
        if (viewStubProxy == null){
            return ;
        }
        // Inflates only when there is no root yet; if the stub is also missing, the visibility
        // step below does nothing.
        if (!viewStubProxy.isInflated() || viewStubProxy.getRoot() == null){
            if (viewStubProxy.getViewStub() != null) {
                viewStubProxy.getViewStub().inflate();
            }
        }

        if (viewStubProxy.getRoot() != null) {
            viewStubProxy.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public static boolean isShowing(ViewStubProxy viewStubProxy) {
        // Every condition must hold: the root exists and is attached to a parent, the stub is
        // inflated, and isShown is true, which also requires every ancestor to be visible.
        return viewStubProxy != null && viewStubProxy.getRoot() != null && viewStubProxy.getRoot().getParent() != null && viewStubProxy.isInflated() && viewStubProxy.getRoot().isShown();
    }

    public static void removeFromParent(ViewStubProxy viewStubProxy) {
        if (viewStubProxy == null || !viewStubProxy.isInflated() || viewStubProxy.getRoot() == null){
            return;
        }
        // Once removed, the root has no parent, so isShowing returns false until it is attached
        // again.
        ViewGroup parent = (ViewGroup) viewStubProxy.getRoot().getParent();
        if (parent != null) {
            parent.removeView(viewStubProxy.getRoot());
        }
    }

    public static void makeInvisible(ViewStubProxy exposureViewTV) {
        // INVISIBLE keeps the root's layout space, unlike the GONE set by hide.
        if (exposureViewTV != null && exposureViewTV.getRoot() != null) {
            exposureViewTV.getRoot().setVisibility(View.INVISIBLE);
        }
    }


    public static void showIfInflated(ViewStubProxy mainVipHint) {
        if (mainVipHint != null && mainVipHint.isInflated() && mainVipHint.getRoot() != null) {
            mainVipHint.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
