/*
 * Bundles per-item quality scores with the orientation, normalize flag, size and run time of a
 * pass, and clone gives the copy its own size object and its own quality entries, so edits to the
 * copy do not reach the source.
 */
package com.renvozo.mtlab.MTAiInterface.MTEveQualityModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTEveQualityResult implements Cloneable {

    public MTEveQuality[] eveQualitys;
    public int orientation;
    public boolean normalize;
    public MTAiEngineSize size;
    public float runTime;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48743);
        MTEveQualityResult clone = (MTEveQualityResult) super.clone();

        if (clone != null) {
            if (size != null) {
                clone.size = new MTAiEngineSize(size.width, size.height);
            }

            // A null or zero-length array keeps the reference copied by super.clone; otherwise
            // every entry must be non-null, because each one is cloned into a new array of the
            // same length.
            if (eveQualitys != null && eveQualitys.length > 0) {
                MTEveQuality[] clone_eveQualitys = new MTEveQuality[eveQualitys.length];
                for (int i = 0; i < eveQualitys.length; ++i) {
                    clone_eveQualitys[i] = (MTEveQuality) eveQualitys[i].clone();
                }
                clone.eveQualitys = clone_eveQualitys;
            }
        }
        ANRTrace.a(48743);
        return clone;
    }


}
