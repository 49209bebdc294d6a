package com.renvozo.library.renderarch.arch.data.snapshot;

/**
 * The scene the render pipeline is working in, as its listeners are told of a change; the
 * consumer's scenes are RecordKeys.
 */
public class RenderProcessScene {
}
