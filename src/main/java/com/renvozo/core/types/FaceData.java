/*
 * Keeps each face twice: as a Face record appended to the faces list, and as the same values sent
 * through nativeAddFace to the native face data named by the handle passed in. Every getter reads
 * only the Java list, by position, and returns a neutral value (-1, 0, an UNDEFINE constant, an
 * empty rect or list) for an index out of range. Bounds and landmarks stay in detect-size pixels,
 * and the rect and ratio getters scale or divide by detectWidth and detectHeight, which each added
 * face overwrites. copy and clear act on both sides; copy works by replaying faces through the
 * same add method.
 */
package com.renvozo.core.types;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.renvozo.core.NativeBaseClass;

import java.util.ArrayList;

/**
 * Faces found on one image: for each face its id, bounds, landmarks, angles, age, gender and race,
 * kept on the Java side; the native face data (nativeInstance) gets the same faces for the effect
 * engines.
 */
public class FaceData extends NativeBaseClass {

    public enum MTGender {
        UNDEFINE_GENDER(-1), FEMALE(0), MALE(1);

        public final int id;

        MTGender(int id) {
            this.id = id;
        }

        /**
         * Linear search of the ids. An id with no match, e.g. 5, gives UNDEFINE_GENDER rather than
         * an exception; this int overload sits beside the enum's built-in valueOf(String).
         */
        public static MTGender valueOf(int id) {
            for (MTGender gender : values()) {
                if (gender.id == id) {
                    return gender;
                }
            }
            return UNDEFINE_GENDER;
        }
    }

    public enum MTRace {
        UNDEFINE_SKIN_RACE(-1), BLACK_SKIN_RACE(0), WHITE_SKIN_RACE(1), YELLOW_SKIN_RACE(2);

        public final int id;

        MTRace(int id) {
            this.id = id;
        }

        /**
         * Same lookup as MTGender.valueOf, falling back to UNDEFINE_SKIN_RACE.
         */
        public static MTRace valueOf(int id) {
            for (MTRace race : values()) {
                if (race.id == id) {
                    return race;
                }
            }
            return UNDEFINE_SKIN_RACE;
        }
    }

    /**
     * One face; bounds and landmarks are in pixels of the detect size.
     */
    private static class Face {
        int id;
        RectF bounds;
        /**
         * Flat x, y pairs; never null once added, since null input becomes an empty array.
         */
        float[] points;
        float roll;
        float yaw;
        float pitch;
        int age;
        /**
         * Gender and race are stored as raw ids and mapped to the enums on read, so an unknown id
         * passes through a copy unchanged.
         */
        int gender;
        int race;
    }

    /**
     * Order of addition; the index that every getter and copy take is a position in this list, not
     * a face id.
     */
    private final ArrayList<Face> faces = new ArrayList<>();
    /**
     * Zero until set; the scaling getters return empty results when either size is not above zero,
     * instead of dividing.
     */
    private int detectWidth;
    private int detectHeight;
    private long nativeInstance;

    public FaceData() {
        nativeInstance = nativeCreate();
    }

    public long nativeInstance() {
        return nativeInstance;
    }

    public int getFaceCount() {
        return faces.size();
    }

    public int getDetectWidth() {
        return detectWidth;
    }

    public void setDetectWidth(int detectWidth) {
        this.detectWidth = detectWidth;
        nativeSetDetectWidth(nativeInstance, detectWidth);
    }

    public int getDetectHeight() {
        return detectHeight;
    }

    public void setDetectHeight(int detectHeight) {
        this.detectHeight = detectHeight;
        nativeSetDetectHeight(nativeInstance, detectHeight);
    }

    /**
     * Adds one face; points holds x, y pairs in pixels of width x height.
     */
    public void addMTFaceFeatureToFaceData(long instance, int width, int height, int faceId, float left,
                                           float top, float faceWidth, float faceHeight, float[] points,
                                           float roll, float yaw, float pitch, int gender, int age, int race) {
        // Each face overwrites the detect size, so after several adds the last face's size applies
        // to all faces; this path skips the native size setters, but the size travels with the
        // face to nativeAddFace.
        detectWidth = width;
        detectHeight = height;
        Face face = new Face();
        face.id = faceId;
        face.bounds = new RectF(left, top, left + faceWidth, top + faceHeight);
        // Cloned so later changes to the caller's array don't reach the stored face; a null array
        // becomes empty and yields no landmarks.
        face.points = points == null ? new float[0] : points.clone();
        face.roll = roll;
        face.yaw = yaw;
        face.pitch = pitch;
        face.gender = gender;
        face.age = age;
        face.race = race;
        faces.add(face);
        // Uses the handle the caller passes, not this object's own, and sends the cloned points.
        nativeAddFace(instance, width, height, faceId, left, top, faceWidth, faceHeight, face.points,
                roll, yaw, pitch, gender, age, race);
    }

    private Face face(int index) {
        return index >= 0 && index < faces.size() ? faces.get(index) : null;
    }

    public int getFaceID(int index) {
        Face face = face(index);
        return face == null ? -1 : face.id;
    }

    public int getRollAngle(int index) {
        Face face = face(index);
        // Math.round rounds half up: 12.5 gives 13, -12.5 gives -12.
        return face == null ? 0 : Math.round(face.roll);
    }

    public int getYawAngle(int index) {
        Face face = face(index);
        return face == null ? 0 : Math.round(face.yaw);
    }

    public int getPitchAngle(int index) {
        Face face = face(index);
        return face == null ? 0 : Math.round(face.pitch);
    }

    public int getAge(int index) {
        Face face = face(index);
        return face == null ? 0 : face.age;
    }

    public MTGender getGender(int index) {
        Face face = face(index);
        return face == null ? MTGender.UNDEFINE_GENDER : MTGender.valueOf(face.gender);
    }

    public MTRace getRace(int index) {
        Face face = face(index);
        return face == null ? MTRace.UNDEFINE_SKIN_RACE : MTRace.valueOf(face.race);
    }

    /**
     * The face bounds scaled from the detect size to width x height.
     */
    public Rect getFaceRect(int index, int width, int height) {
        Face face = face(index);
        if (face == null || detectWidth <= 0 || detectHeight <= 0) {
            return new Rect();
        }
        // With detect size 480 x 640 and target 960 x 1280, sx = sy = 2, so a left edge at 100
        // becomes 200.
        float sx = (float) width / detectWidth;
        float sy = (float) height / detectHeight;
        return new Rect(Math.round(face.bounds.left * sx), Math.round(face.bounds.top * sy),
                Math.round(face.bounds.right * sx), Math.round(face.bounds.bottom * sy));
    }

    /**
     * The face bounds as fractions (0..1) of the detect size.
     */
    public RectF getNormalizedFaceRect(int index) {
        Face face = face(index);
        if (face == null || detectWidth <= 0 || detectHeight <= 0) {
            return new RectF();
        }
        // For example, left 120 with detectWidth 480 gives 0.25.
        return new RectF(face.bounds.left / detectWidth, face.bounds.top / detectHeight,
                face.bounds.right / detectWidth, face.bounds.bottom / detectHeight);
    }

    /**
     * Landmarks in pixels of the detect size; type names the landmark set and is kept for the engine.
     */
    public ArrayList<PointF> getFaceLandmark(int index, int type) {
        ArrayList<PointF> list = new ArrayList<>();
        Face face = face(index);
        if (face != null) {
            // Steps by pairs and stops before a lone trailing value: 5 floats give 2 points.
            for (int i = 0; i + 1 < face.points.length; i += 2) {
                list.add(new PointF(face.points[i], face.points[i + 1]));
            }
        }
        return list;
    }

    /**
     * Landmarks as fractions (0..1) of the detect size.
     */
    public ArrayList<PointF> getFaceLandmarkRatio(int index, int type) {
        ArrayList<PointF> list = new ArrayList<>();
        // Built from the float array, so it shares that method's guards and gives an empty list
        // for a bad index or an unset detect size.
        float[] ratio = getFaceLandmarkRatioFloatArray(index, type);
        for (int i = 0; i + 1 < ratio.length; i += 2) {
            list.add(new PointF(ratio[i], ratio[i + 1]));
        }
        return list;
    }

    public float[] getFaceLandmarkRatioFloatArray(int index, int type) {
        Face face = face(index);
        if (face == null || detectWidth <= 0 || detectHeight <= 0) {
            return new float[0];
        }
        // Same length as points; with an odd length the last slot stays 0.
        float[] ratio = new float[face.points.length];
        for (int i = 0; i + 1 < ratio.length; i += 2) {
            // Point (240, 320) with detect size 480 x 640 gives (0.5, 0.5).
            ratio[i] = face.points[i] / detectWidth;
            ratio[i + 1] = face.points[i + 1] / detectHeight;
        }
        return ratio;
    }

    /**
     * A new FaceData holding only the faces at the given indexes.
     */
    public FaceData copy(int[] indexes) {
        FaceData copy = new FaceData();
        // Set through the setters before any face is added, so the copy's native data gets the
        // size too.
        copy.setDetectWidth(detectWidth);
        copy.setDetectHeight(detectHeight);
        // Indexes out of range are skipped, and a repeated index adds the same face twice.
        for (int index : indexes) {
            Face face = face(index);
            if (face != null) {
                // Passes the copy's own handle so the faces land in its native data; the add
                // method clones the points again.
                copy.addMTFaceFeatureToFaceData(copy.nativeInstance(), detectWidth, detectHeight, face.id,
                        face.bounds.left, face.bounds.top, face.bounds.width(), face.bounds.height(),
                        face.points, face.roll, face.yaw, face.pitch, face.gender, face.age, face.race);
            }
        }
        return copy;
    }

    public void clear() {
        // Empties both sides but keeps the detect size.
        faces.clear();
        nativeClear(nativeInstance);
    }

    private static native long nativeCreate();

    private static native void nativeSetDetectWidth(long instance, int width);

    private static native void nativeSetDetectHeight(long instance, int height);

    private static native void nativeAddFace(long instance, int width, int height, int faceId, float left,
                                             float top, float faceWidth, float faceHeight, float[] points,
                                             float roll, float yaw, float pitch, int gender, int age, int race);

    private static native void nativeClear(long instance);
}
