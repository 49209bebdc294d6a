/*
 * Carries no fields; clone just returns the shallow copy from Object.clone, between paired
 * ANRTrace calls.
 */
package com.renvozo.mtlab.MTAiInterface.MTFoodStyleModule;

import com.res.ANRTrace;

/**
 *风格化信息，
 */

public class MTFoodStyle implements Cloneable {

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48644);
        MTFoodStyle foodStyle = (MTFoodStyle) super.clone();
        ANRTrace.a(48644);
        return foodStyle;
    }
}
