package com.renvozo.library.arcore.camera.listener;

public class ArSessionListener {
}
