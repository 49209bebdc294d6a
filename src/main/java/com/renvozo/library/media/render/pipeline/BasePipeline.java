package com.renvozo.library.media.render.pipeline;

public abstract class BasePipeline {

    public abstract void onPrepare();

    public abstract void onRelease();

    public abstract String getStateName();
}
