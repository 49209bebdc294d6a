package com.renvozo.library.camera.audio;

public class ReceiverStateListener {
}
