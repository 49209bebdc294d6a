/*
 * Tracks two boolean flags, A and B, each as a current and a last value, and the effect is enabled
 * when either current value differs from its last one. setCurrentA and setCurrentB also write the
 * last value, so a difference appears only when setLastA or setLastB is called afterwards with
 * another value.
 */
package com.elrovio.studio.effect;

import com.res.ANRTrace;

public final class DualFlagEffect extends BitmapEffect {

    @Override
    public boolean isEnabled() {
        ANRTrace.e(36010);
        boolean result = currentA !=lastA || currentB != lastB;
        ANRTrace.a(36010);
        return result;
    }


    private boolean currentA;

    public final boolean isCurrentA() {
        ANRTrace.e(36002);
        boolean currentA = this.currentA;
        ANRTrace.a(36002);
        return currentA;
    }

    private boolean currentB;

    public final boolean isCurrentB() {
        ANRTrace.e(36004);
        boolean currentB = this.currentB;
        ANRTrace.a(36004);
        return currentB;
    }

    private boolean lastA;

    public final boolean isLastA() {
        ANRTrace.e(36006);
        boolean lastA = this.lastA;
        ANRTrace.a(36006);
        return lastA;
    }

    public final void setLastA(boolean  lastA) {
        ANRTrace.e(36007);
        this.lastA = lastA;
        ANRTrace.a(36007);
    }

    private boolean lastB;

    public final boolean isLastB() {
        ANRTrace.e(36008);
        boolean lastB = this.lastB;
        ANRTrace.a(36008);
        return lastB;
    }

    public final void setLastB(boolean lastB) {
        ANRTrace.e(36009);
        this.lastB = lastB;
        ANRTrace.a(36009);
    }

    /**
     * Example: setCurrentA(true) makes currentA and lastA true, and a following setLastA(false)
     * then makes isEnabled true. Calling them in the reverse order leaves it false.
     */
    public final void setCurrentA(boolean value) {
        ANRTrace.e(36003);
        this.currentA = value;
        this.lastA = value;
        ANRTrace.a(36003);
    }

    public final void setCurrentB(boolean value) {
        ANRTrace.e(36005);
        this.currentB = value;
        this.lastB = value;
        ANRTrace.a(36005);
    }
}
