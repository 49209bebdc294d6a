package com.renvozo.library.ar.core;

import com.renvozo.library.arcore2.ArCoreHitTestProvider;

/**
 * A camera node that wants the AR hit test: the hit-test provider runs the test only while one of
 * its nodes needs the result, and hands each frame's result (null when the frame had no AR info)
 * to every such node.
 */
public interface ArCoreHitTestListener {

    /**
     * The provider asks this before running the test. Return false whenever the result isn't
     * needed so the test is skipped.
     */
    boolean needHitTestResult();

    void onHitTestResult(ArCoreHitTestProvider.HitTestResult hitResult);
}
