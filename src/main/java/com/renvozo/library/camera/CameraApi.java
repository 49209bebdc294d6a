package com.renvozo.library.camera;

import android.os.Message;

/**
 * The camera's own work: its runnable step and the messages posted to its handler.
 */
public interface CameraApi extends Runnable {

    void handleMessage(Message msg);
}
