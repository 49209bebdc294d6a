/*
 * Carries the orientation, normalize flag, size and run time of a realtime eyelid pass; clone
 * gives the copy its own MTAiEngineSize so size edits stay separate, and a null size stays null.
 */
package com.renvozo.mtlab.MTAiInterface.MTEyelidRealtimeModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTEyelidRealtimeResult implements Cloneable {

    public int orientation;
    public boolean normalize;
    public MTAiEngineSize size;
    public float runTime;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48331);
        MTEyelidRealtimeResult clone = (MTEyelidRealtimeResult) super.clone();
        if (clone != null) {
            if (size != null) {
                clone.size = new MTAiEngineSize(size.width, size.height);
            }
        }
        ANRTrace.a(48331);
        return clone;
    }

}
