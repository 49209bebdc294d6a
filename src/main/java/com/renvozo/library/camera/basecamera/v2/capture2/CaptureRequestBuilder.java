/*
 * Builds camera2 capture requests as a chain of layers. A root layer creates the request from a
 * CameraDevice, and each child asks its parent to build first, then writes its own defaults,
 * settings and output surfaces on top. Because writes go root to leaf, a child's value for a key
 * replaces its parent's. Building also links the parent's dispatcher into the child's callback
 * set, so capture events reach every layer up the chain.
 */
package com.renvozo.library.camera.basecamera.v2.capture2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class CaptureRequestBuilder {
    // A set, so adding the same callback instance twice still delivers each event to it once.
    private Set<CameraCaptureSession.CaptureCallback> callbacks = new HashSet();
    // The dispatcher holds this same set, not a copy, so callbacks added later, including the
    // parent's dispatcher added in build, are reached.
    private CompositeCaptureCallback callbackDispatcher = new CompositeCaptureCallback(this.callbacks);
    private CameraDevice cameraDevice;
    private CaptureRequestBuilder parent;
    // Kept in call order with repeats; if a key is set twice both entries are written and the
    // later one wins.
    private final List<SettingEntry<?>> settings = new ArrayList();
    private List<Surface> surfaces = new ArrayList();

    private static class SettingEntry<T> {
        private final CaptureRequest.Key<T> key;
        private final T value;

        private SettingEntry(CaptureRequest.Key<T> key2, T value2) {
            this.key = key2;
            this.value = value2;
        }

        public void applyTo(CaptureRequest.Builder builder) {
            try {
                ANRTrace.begin(47157);
                builder.set(this.key, this.value);
            } finally {
                ANRTrace.end(47157);
            }
        }
    }

    // Root layer: build creates the request from this device, so it must be non-null, as a root
    // has no parent to fall back on.
    public CaptureRequestBuilder(CameraDevice cameraDevice2) {
        this.cameraDevice = cameraDevice2;
    }

    // Child layer: the device stays null and build always goes through the parent.
    public CaptureRequestBuilder(CaptureRequestBuilder parent2) {
        this.parent = parent2;
    }

    public CameraCaptureSession.CaptureCallback getCaptureCallback() {
        try {
            ANRTrace.begin(46729);
            return this.callbackDispatcher;
        } finally {
            ANRTrace.end(46729);
        }
    }

    public CaptureRequest.Builder build(int template) throws CameraAccessException {
        try {
            ANRTrace.begin(46730);
            // Recursion ends at the root; with parent A=1 and child A=2, the parent writes 1 first
            // and the child overwrites it, giving 2.
            CaptureRequest.Builder builder = this.parent != null ? this.parent.build(template) : this.cameraDevice.createCaptureRequest(template);
            if (this.parent != null) {
                // Runs on every build, but the set keeps one copy of the parent dispatcher.
                addCallback(this.parent.getCaptureCallback());
            }
            // Defaults go in before explicit settings so anything passed to set overrides them.
            applyDefaults(builder);
            for (SettingEntry<?> entry : this.settings) {
                entry.applyTo(builder);
            }
            Iterator<Surface> it = this.surfaces.iterator();
            while (it.hasNext()) {
                builder.addTarget(it.next());
            }
            return builder;
        } finally {
            ANRTrace.end(46730);
        }
    }

    public <T> CaptureRequestBuilder set(CaptureRequest.Key<T> key, T value) {
        try {
            ANRTrace.begin(46726);
            this.settings.add(new SettingEntry<>(key, value));
            return this;
        } finally {
            ANRTrace.end(46726);
        }
    }

    public void addCallback(CameraCaptureSession.CaptureCallback callback) {
        try {
            ANRTrace.begin(46728);
            this.callbacks.add(callback);
        } finally {
            ANRTrace.end(46728);
        }
    }

    // Hook for subclasses; the base version writes nothing.
    protected void applyDefaults(CaptureRequest.Builder builder) {
        ANRTrace.begin(46731);
        ANRTrace.end(46731);
    }

    public void addTarget(Surface surface) {
        try {
            ANRTrace.begin(46727);
            this.surfaces.add(surface);
        } finally {
            ANRTrace.end(46727);
        }
    }
}
