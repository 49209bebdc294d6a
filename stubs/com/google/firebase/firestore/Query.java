/*
 * Stand-in for Firebase, which no registry serves: the members the app calls. There is no
 * Firebase server here, so nothing is sent, no id is found (the tasks that would bring one
 * fail), and remote config keeps the defaults the app sets.
 */
package com.google.firebase.firestore;

import java.util.concurrent.Executor;

public class Query {
    final String path;

    Query(String path) {
        this.path = path;
    }

    public Query whereEqualTo(String field, Object value) {
        // Filter dropped; Firestore returns a new filtered Query.
        return this;
    }

    /** There is no server to report a change, so the listener is never called. */
    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<QuerySnapshot> listener) {
        return new ListenerRegistration();
    }
}
