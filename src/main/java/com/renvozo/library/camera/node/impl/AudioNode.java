/*
 * Gives a node optional hooks for permission results and for the container's creation; both do
 * nothing by default.
 */
package com.renvozo.library.camera.node.impl;
import com.renvozo.library.camera.CameraContainer;
import android.os.Bundle;

public interface AudioNode extends com.renvozo.library.camera.node.Node {

    default void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    default void beforeCreate(CameraContainer container, Bundle savedInstanceState) {
    }
}
