package com.renvozo.library.camera.util.executor;

import android.content.Context;

public abstract class Task {

    public abstract void execute();

    public abstract void execute(Context context);
}
