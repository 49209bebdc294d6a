package com.renvozo.library.arcore.camera.listener;

public interface ArComponent {
}
