/*
 * Stand-in for Google Play services' tasks (com.google.android.gms.tasks), which no registry
 * serves: a small working Task that the stand-ins for Play services and Firebase hand back. As in
 * the real library, a listener added to a Task hears its outcome on the main thread.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
