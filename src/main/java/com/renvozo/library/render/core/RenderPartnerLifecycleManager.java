package com.renvozo.library.render.core;

public abstract class RenderPartnerLifecycleManager {
}
