/*
 * Stand-in for ARCore (com.google.ar.core), which no registry serves: the members the app calls.
 * This device cannot run ARCore: ArCoreApk answers UNSUPPORTED_DEVICE_NOT_CAPABLE and a Session
 * cannot be made, so nothing is ever tracked.
 */
package com.google.ar.core;

public class Point implements Trackable {
    Point() {
    }

    @Override
    public TrackingState getTrackingState() {
        // Fixed STOPPED; ARCore reports the point's state.
        return TrackingState.STOPPED;
    }

    public TrackingMethod getTrackingMethod() {
        return TrackingMethod.NOT_TRACKING;
    }

    public Pose getPoseFromRealDepth() {
        return Pose.IDENTITY;
    }

    public Pose getPoseFromDistanceGuess() {
        return Pose.IDENTITY;
    }

    public enum TrackingMethod {
        NOT_TRACKING, DISTANCE_GUESS_AND_REAL_DEPTH
    }
}
