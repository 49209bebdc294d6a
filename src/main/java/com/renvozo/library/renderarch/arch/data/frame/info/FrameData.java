package com.renvozo.library.renderarch.arch.data.frame.info;

public class FrameData {
    public int timeTracker;
    public Object output;
    public Object transformMatrix;
    public Object textureMatrix;
    public Object target;
    public Object textureIds;
    public int timestamp;
    public Object mirrored;

    public static class Session {
    }

    public static class Frame {
    }

    public static class PointCloud {
    }

    public static class Trackable {
    }
}
