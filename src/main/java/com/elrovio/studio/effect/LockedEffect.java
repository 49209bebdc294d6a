package com.elrovio.studio.effect;

/**
 * An effect of a paid function with no free try: those not subscribed get no trial count
 * ({@link BaseEffect#updateTrialCount()} gives 0).
 */
public abstract class LockedEffect extends BitmapEffect {
}
