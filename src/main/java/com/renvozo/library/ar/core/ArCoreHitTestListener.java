package com.renvozo.library.ar.core;

public interface ArCoreHitTestListener {
}
