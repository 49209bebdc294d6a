package com.renvozo.library.camera.basecamera.v2;

public class RetryOpenRunnable {
}
