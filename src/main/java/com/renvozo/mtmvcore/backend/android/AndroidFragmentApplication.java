/*
 * Lets a fragment host the engine's GL view. When the fragment attaches, attachActivity sets the
 * inherited context and window manager, and attachHost records the fragment. initializeForView
 * then stores the application listener, builds the graphics and gives them to the host. resume,
 * pause and destroy reach those graphics through the fragment, and on detach, detachGraphics and
 * detach clear the references.
 */
package com.renvozo.mtmvcore.backend.android;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvozo.mtmvcore.backend.android.offscreen.OffscreenStateListener;
import com.renvozo.mtmvcore.backend.android.surfaceview.SurfaceMeasure;

import media.kit.graphics.base.BaseApplication;

/**
 * The engine's host inside a fragment: it takes the context from the fragment's activity, makes
 * the GL view for the engine's application, and pauses, resumes and releases that view with the
 * fragment's lifecycle.
 */
public class AndroidFragmentApplication<T extends Fragment & FragmentGraphicsHost> extends AndroidApplication {

    /**
     * Set by attachHost and cleared by detach; while it is null, initializeForView still builds
     * graphics and returns their view but hands them to no host.
     */
    private T host;

    /**
     * onAttach: the activity gives the context and the window manager.
     */
    public void attachActivity(T fragment, Activity activity) {
        context = activity;
        windowManager = activity.getWindowManager();
    }

    /**
     * onAttach: the fragment becomes the host that keeps the graphics.
     */
    public void attachHost(T fragment) {
        host = fragment;
    }

    /**
     * Makes the graphics for the application, hands them to the host and returns their view.
     */
    public View initializeForView(BaseApplication listener, AndroidApplicationConfiguration config, OffscreenStateListener textureProvider) {
        applicationListener = listener;
        // Each call builds new graphics with a new SurfaceMeasure, and any graphics the host held
        // before are simply replaced by setGraphics.
        AndroidFragmentGraphics graphics = new AndroidFragmentGraphics(this, config, new SurfaceMeasure(), textureProvider);
        if (host != null) {
            host.setGraphics(graphics);
        }
        return graphics.getView();
    }

    /**
     * onResume.
     */
    public void resume(T fragment) {
        // The graphics are read from the fragment, not from the host field, so resume, pause and
        // destroy act only after setGraphics has given them to that fragment; a null value is
        // skipped.
        AndroidFragmentGraphics graphics = fragment.getGraphics();
        if (graphics != null) {
            graphics.resumeView();
        }
    }

    /**
     * onPause.
     */
    public void pause(T fragment) {
        AndroidFragmentGraphics graphics = fragment.getGraphics();
        if (graphics != null) {
            graphics.pauseView();
        }
    }

    /**
     * onDestroy: the graphics' GL resources are freed.
     */
    public void destroy(T fragment) {
        AndroidFragmentGraphics graphics = fragment.getGraphics();
        if (graphics != null) {
            graphics.releaseResources();
        }
    }

    /**
     * onDetach: the fragment lets go of its graphics.
     */
    public void detachGraphics(T fragment) {
        fragment.setGraphics(null);
    }

    /**
     * onDetach: the host, context and application are let go.
     */
    public void detach() {
        // Clears references only; destroy is what frees the GL resources, and detachGraphics is
        // what clears the fragment's own reference.
        host = null;
        context = null;
        windowManager = null;
        applicationListener = null;
    }

    /**
     * Runs the work on the application's offscreen GL thread.
     */
    public void runOnOffscreenThread(Runnable runnable) {
        if (applicationListener != null) {
            // Once detach has cleared the listener, the runnable is dropped without running.
            applicationListener.runRunnableInOffscreenThread(runnable);
        }
    }
}
