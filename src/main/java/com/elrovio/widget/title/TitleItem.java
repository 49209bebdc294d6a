package com.elrovio.widget.title;

import android.content.Context;
import android.view.View;

/**
 * Base for an item placed in a title bar; builds and holds its own view.
 */
public abstract class TitleItem<T extends View> {

    /**
     * Public and not set by this base class; the subclasses shown keep their own cached view in a
     * private field instead.
     */
    public T view;

    public boolean isEnabled() {
        return false;
    }

    /**
     * Margins of the item's view, as four values.
     */
    public abstract int[] getMargins();

    abstract T createView(Context context);

    public abstract void onItemClick(View view);
}
