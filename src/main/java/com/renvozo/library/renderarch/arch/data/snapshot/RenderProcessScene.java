package com.renvozo.library.renderarch.arch.data.snapshot;

public class RenderProcessScene {
}
