package com.renvozo.library.camera.focus2;

public interface FocusViewCallback {
}
