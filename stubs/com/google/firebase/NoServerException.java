/*
 * Stand-in for Firebase, which no registry serves: the members the app calls. There is no
 * Firebase server here, so nothing is sent, no id is found (the tasks that would bring one
 * fail), and remote config keeps the defaults the app sets.
 */
package com.google.firebase;

/** Why every task of the stand-ins that needs a Firebase server fails. */
public class NoServerException extends Exception {
    public NoServerException(String what) {
        super("Firebase stand-in: no server for " + what);
    }
}
