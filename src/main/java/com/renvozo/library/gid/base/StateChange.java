package com.renvozo.library.gid.base;

/**
 * One step in the count of the app's tracked activities: the count before and after, and the
 * activity's state before and after (0 gone, 1 started, 2 created).
 */
final class StateChange {
    /**
     * previous and current are counts; previousState and currentState use 0 gone, 1 started, 2
     * created.
     */
    final int previous;
    final int current;
    final int previousState;
    final int currentState;

    StateChange(int previous, int current, int previousState, int currentState) {
        this.previous = previous;
        this.current = current;
        this.previousState = previousState;
        this.currentState = currentState;
    }
}
