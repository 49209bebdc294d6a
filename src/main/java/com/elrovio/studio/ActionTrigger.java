/*
 * Declares a press, release and cancel contract for a trigger, with a nested helper class of
 * static fallbacks that implementations can delegate to: cancel ends as a release, activity
 * defaults to false, and emptiness means neither active nor frozen.
 */
package com.elrovio.studio;

import com.res.ANRTrace;

public interface ActionTrigger {
    void onPress();

    void onRelease();

    void onCancel();

    void clear();

    boolean isActive();

    boolean isFrozen();

    boolean isEmpty();

    final class ActionTriggerDefaults {
        public static void clear(ActionTrigger trigger) {
            ANRTrace.e(34798);
            ANRTrace.a(34798);
        }

        /**
         * A cancelled press ends like a release.
         */
        public static void onCancel(ActionTrigger trigger) {
            trigger.onRelease();
        }

        /**
         * Not active unless the implementation tracks a press of its own.
         */
        public static boolean isActive(ActionTrigger trigger) {
            return false;
        }

        public static boolean isEmpty(ActionTrigger trigger) {
            ANRTrace.e(34799);
            // Reads both flags through the trigger, so an override of isActive or isFrozen changes
            // this result.
            boolean empty = !trigger.isActive() && !trigger.isFrozen();
            ANRTrace.a(34799);
            return empty;
        }
    }
}
