/*
 * Pairs a points array with a scores array, storing and returning the given references; both are
 * null until set.
 */
package com.elrovio.camera.data;

public class FloatArrayPair{
    private float[] scores;
    private float[] points;

    public float[] getScores() {
        return scores;
    }

    public float[] getPoints() {
        return points;
    }

    public void setScores(float[] scores) {
        this.scores = scores;
    }

    public void setPoints(float[] points) {
        this.points = points;
    }
}
