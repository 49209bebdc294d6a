/*
 * Holds a texture ID with its width and height; clone returns the field-by-field copy from
 * Object.clone, wrapped in ANRTrace begin and end calls.
 */
package com.renvozo.mtlab.MTAiInterface.MTFaceHDModule;

import com.res.ANRTrace;

public class MTFaceHDFeature implements Cloneable {
    public int textureID;
    public int textureWidth;
    public int textureHeight;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48298);
        Object object = super.clone();
        ANRTrace.end(48298);
        return object;
    }
}
