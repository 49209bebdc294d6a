package com.renvozo.library.egl.core.consumer;

public class RenderManager {
}
