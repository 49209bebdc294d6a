/*
 * Forwards onChanged to a listener that can be swapped later; with no target set, the event is
 * dropped.
 */
package com.renvozo.library.gid.base.file;

import com.renvozo.library.gid.base.file.FileHelper.ChangeListener;

/**
 * 文件发生改变监听器代理
 */
public class ChangeListenerDelegate implements ChangeListener {

    private ChangeListener delegate;

    public ChangeListenerDelegate() {
    }

    public ChangeListenerDelegate(ChangeListener delegate) {
        this.delegate = delegate;
    }

    public void setDelegate(ChangeListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onChanged(FileHelper helper) {
        // Reads the field once so the null check and the call use the same target.
        ChangeListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onChanged(helper);
        }
    }
}
