/*
 * A mutable width and height pair. set, setSize, set(FrameSize) and copyFrom all end in the same
 * two-field write. equals and hashCode both use the two fields, so one instance can be reused and
 * still be compared or used as a map key by value.
 */
package com.renvozo.library.camera.engine;

/**
 * Width and height of a frame, texture or surface in pixels.
 */
public class FrameSize {
    public int width;
    public int height;

    public FrameSize() {
    }

    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void set(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setSize(int width, int height) {
        set(width, height);
    }

    /**
     * Reads other's fields directly, so a null other throws NullPointerException.
     */
    public void set(FrameSize other) {
        set(other.width, other.height);
    }

    public void copyFrom(FrameSize other) {
        set(other);
    }

    public boolean matches(int width, int height) {
        return this.width == width && this.height == height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(o instanceof FrameSize)) {
            return false;
        }
        FrameSize other = (FrameSize) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        // 31 times width plus height: 1920x1080 gives 59520 + 1080 = 60600. Equal sizes always
        // give equal hashes, as equals requires.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
