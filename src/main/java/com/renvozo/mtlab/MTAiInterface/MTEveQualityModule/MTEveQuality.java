/*
 * Holds three quality scores for one item; a shallow clone is enough because every field is a
 * primitive int.
 */
package com.renvozo.mtlab.MTAiInterface.MTEveQualityModule;

import com.res.ANRTrace;

public class MTEveQuality implements Cloneable
{
    /**
     * Each score starts at -1 and keeps it until something assigns a value, so -1 marks an unset
     * score.
     */
    public int hair_cover_degree = -1;
    public int light_shelter_degree = -1;
    public int uv_bright_degree = -1;

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        ANRTrace.e(48691);
        MTEveQuality clone = (MTEveQuality) super.clone();
        ANRTrace.a(48691);
        return clone;
    }
}
