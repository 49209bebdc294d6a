/*
 * Stand-in for ARCore (com.google.ar.core), which no registry serves: the members the app calls.
 * This device cannot run ARCore: ArCoreApk answers UNSUPPORTED_DEVICE_NOT_CAPABLE and a Session
 * cannot be made, so nothing is ever tracked.
 */
package com.google.ar.core;

import android.content.Context;

import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;

import com.google.ar.core.exceptions.CameraNotAvailableException;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class Session {
    /**
     * Both constructors always throw UnavailableDeviceNotCompatibleException in this stub, unlike
     * ARCore, which throws it only on a device that cannot run ARCore and otherwise returns a
     * working session.
     */
    public Session(Context context) throws UnavailableArcoreNotInstalledException, UnavailableApkTooOldException,
            UnavailableSdkTooOldException, UnavailableDeviceNotCompatibleException {
        throw new UnavailableDeviceNotCompatibleException();
    }

    public Session(Context context, Set<Feature> features) throws UnavailableArcoreNotInstalledException,
            UnavailableApkTooOldException, UnavailableSdkTooOldException, UnavailableDeviceNotCompatibleException {
        throw new UnavailableDeviceNotCompatibleException();
    }

    public void configure(Config config) {
    }

    public Config getConfig() {
        return new Config(this);
    }

    public CameraConfig getCameraConfig() {
        return new CameraConfig();
    }

    public void setCameraConfig(CameraConfig config) {
    }

    public List<CameraConfig> getSupportedCameraConfigs() {
        return Collections.emptyList();
    }

    public void setCameraTextureName(int textureId) {
    }

    public void setDisplayGeometry(int rotation, int width, int height) {
    }

    public void resume() throws CameraNotAvailableException {
    }

    public void pause() {
    }

    public void close() {
    }

    public Frame update() throws CameraNotAvailableException {
        return new Frame();
    }

    public <T extends Trackable> Collection<T> getAllTrackables(Class<T> filterType) {
        return Collections.emptyList();
    }

    public enum Feature {
        FRONT_CAMERA, SHARED_CAMERA
    }
}
