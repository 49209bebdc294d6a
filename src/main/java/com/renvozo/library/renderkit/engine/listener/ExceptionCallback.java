package com.renvozo.library.renderkit.engine.listener;

import com.renvozo.library.media.engine.callback.ErrorCallback;

/**
 * The error callback under the name the render side uses: an error arrives as onException.
 */
public abstract class ExceptionCallback extends ErrorCallback {

    public abstract void onException(Exception e);

    /**
     * Every error reaches onException. A subclass that overrides this method instead bypasses it.
     */
    @Override
    public void onError(Exception e) {
        onException(e);
    }
}
