package com.renvozo.pushkit.map;

import com.renvozo.pushkit.listener.TokenChangeReporter;

/**
 * Finds the app's push listener: the class the app puts under LISTENER_CLASS. Without one the
 * lookup throws and the push kit keeps TokenChangeReporter.DEFAULT.
 */
public final class MatchMaker {

    public static final String LISTENER_CLASS = "com.renvozo.pushkit.action.PushkitListener";

    private MatchMaker() {
    }

    public static TokenChangeReporter getPushkitListener() throws ReflectiveOperationException {
        Class<?> clazz = Class.forName(LISTENER_CLASS);
        // An absent class throws ClassNotFoundException, and an inaccessible no-argument
        // constructor throws too. A class that does not implement TokenChangeReporter throws
        // ClassCastException instead.
        return (TokenChangeReporter) clazz.getDeclaredConstructor().newInstance();
    }
}
