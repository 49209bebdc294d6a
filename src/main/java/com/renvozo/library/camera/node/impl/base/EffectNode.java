package com.renvozo.library.camera.node.impl.base;

public class EffectNode {
}
