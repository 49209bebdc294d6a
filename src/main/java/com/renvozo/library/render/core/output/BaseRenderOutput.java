package com.renvozo.library.render.core.output;

public abstract class BaseRenderOutput {
}
