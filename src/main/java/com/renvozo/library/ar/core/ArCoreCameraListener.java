package com.renvozo.library.ar.core;

public interface ArCoreCameraListener {
}
