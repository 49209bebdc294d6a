package com.renvozo.library.camera.statistics2.trace;

public interface PreviewTracer {
}
