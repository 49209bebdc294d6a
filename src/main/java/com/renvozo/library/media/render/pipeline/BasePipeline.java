package com.renvozo.library.media.render.pipeline;

public abstract class BasePipeline {
}
