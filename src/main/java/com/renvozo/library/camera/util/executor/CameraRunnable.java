package com.renvozo.library.camera.util.executor;

/**
 * A job for the camera executor's pool.
 */
public interface CameraRunnable extends Runnable {
}
