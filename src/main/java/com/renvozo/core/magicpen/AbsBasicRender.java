package com.renvozo.core.magicpen;

public abstract class AbsBasicRender {
}
