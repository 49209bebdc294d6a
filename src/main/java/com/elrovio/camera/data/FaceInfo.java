/*
 * Carries the geometry of one detected face: crop, display and face rectangles, an anchor point,
 * picture width and height, a ready flag, and a rotation and EXIF orientation. isValid is the one
 * check on this data, and it covers only the three rectangles. The other members are traced
 * getters and setters that store references without copying them, so a Rect that is passed in
 * stays shared with the caller.
 */
package com.elrovio.camera.data;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.res.ANRTrace;

public class FaceInfo {
    private Rect cropRect;
    private Rect displayRect;
    private RectF faceRect;
    private int width;
    private int height;
    private boolean ready;
    private Point anchor;
    private int rotation;
    private int exifOrientation;


    /**
     * Returns true only when the object and its crop, display and face rectangles are all
     * non-null; for example, a FaceInfo with all three rectangles set but width 0 and no anchor
     * still passes. Ready, size and anchor are never checked.
     */
    public static boolean isValid(FaceInfo faceInfo) {
        ANRTrace.enter(7084);
        boolean valid = faceInfo != null
                && faceInfo.getCropRect() != null
                && faceInfo.getDisplayRect() != null
                && faceInfo.getFaceRect() != null;
        ANRTrace.exit(7084);
        return valid;
    }

    public Point getAnchor() {
        ANRTrace.enter(7080);
        Point anchor = this.anchor;
        ANRTrace.exit(7080);
        return anchor;
    }

    public void setAnchor(Point anchor) {
        ANRTrace.enter(7081);
        this.anchor = anchor;
        ANRTrace.exit(7081);
    }

    public Rect getCropRect() {
        ANRTrace.enter(7074);
        Rect cropRect = this.cropRect;
        ANRTrace.exit(7074);
        return cropRect;
    }

    public int getWidth() {
        ANRTrace.enter(7070);
        int width = this.width;
        ANRTrace.exit(7070);
        return width;
    }

    public int getHeight() {
        ANRTrace.enter(7072);
        int height = this.height;
        ANRTrace.exit(7072);
        return height;
    }

    public Rect getDisplayRect() {
        ANRTrace.enter(7076);
        Rect displayRect = this.displayRect;
        ANRTrace.exit(7076);
        return displayRect;
    }

    public RectF getFaceRect() {
        ANRTrace.enter(7078);
        RectF faceRect = this.faceRect;
        ANRTrace.exit(7078);
        return faceRect;
    }

    /**
     * Starts false and changes only through setReady; nothing in this class sets it from the
     * rectangles.
     */
    public boolean isReady() {
        ANRTrace.enter(7082);
        boolean ready = this.ready;
        ANRTrace.exit(7082);
        return ready;
    }

    public void setCropRect(Rect cropRect) {
        ANRTrace.enter(7075);
        this.cropRect = cropRect;
        ANRTrace.exit(7075);
    }

    public void setWidth(int width) {
        ANRTrace.enter(7071);
        this.width = width;
        ANRTrace.exit(7071);
    }

    public void setReady(boolean ready) {
        ANRTrace.enter(7083);
        this.ready = ready;
        ANRTrace.exit(7083);
    }

    public void setHeight(int height) {
        ANRTrace.enter(7073);
        this.height = height;
        ANRTrace.exit(7073);
    }

    public void setDisplayRect(Rect displayRect) {
        ANRTrace.enter(7077);
        this.displayRect = displayRect;
        ANRTrace.exit(7077);
    }

    public void setFaceRect(RectF faceRect) {
        ANRTrace.enter(7079);
        this.faceRect = faceRect;
        ANRTrace.exit(7079);
    }

    /** The picture's rotation in degrees, as the offline render pipeline sets it. */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /** The picture's EXIF orientation, as the offline render pipeline sets it. */
    public void setExifOrientation(int exifOrientation) {
        this.exifOrientation = exifOrientation;
    }
}
