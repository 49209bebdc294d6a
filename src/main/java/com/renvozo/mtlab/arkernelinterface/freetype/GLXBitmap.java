/*
 * setContext accepts an Android Context and does nothing with it.
 */
package com.renvozo.mtlab.arkernelinterface.freetype;

import android.content.Context;

public class GLXBitmap {

    public static void setContext(Context context) {
    }
}
