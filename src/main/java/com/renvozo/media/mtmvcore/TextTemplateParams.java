/*
 * Input for MTTextTemplateGroup: type and mode fixed at construction, plus group center and size,
 * start position, RGB text color and two ordered layer lists (main tracks and extra tracks). The
 * group reads these through the getters and uses mode to choose between a full rebuild and an
 * in-place update.
 */
package com.renvozo.media.mtmvcore;

import java.util.ArrayList;
import java.util.List;

public class TextTemplateParams {
    /**
     * MODE_FULL makes MTTextTemplateGroup.update rebuild the native group. Any other value,
     * including MODE_NONE and MODE_PARTIAL, takes the in-place path.
     */
    public static final int MODE_FULL = 2;
    public static final int MODE_NONE = 0;
    public static final int MODE_PARTIAL = 1;

    private float centerX;
    private float centerY;
    private List<TextTemplateLayerInfo> extraTracks = new ArrayList<TextTemplateLayerInfo>();
    private int height;
    private int mode;
    private long startPos;
    /**
     * Three components in the 0..1 range; all are 0 until setTextColor is called.
     */
    private float[] textColor = new float[3];
    private List<TextTemplateLayerInfo> tracks = new ArrayList<TextTemplateLayerInfo>();
    private int type;
    private int width;

    public TextTemplateParams(int t, int m) {
        type = t;
        mode = m;
    }

    public void addExtraTrack(TextTemplateLayerInfo track) {
        extraTracks.add(track);
    }

    public void addTrack(TextTemplateLayerInfo track) {
        tracks.add(track);
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public List<TextTemplateLayerInfo> getExtraTracks() {
        return extraTracks;
    }

    public int getHeight() {
        return width;
    }

    public int getMode() {
        return mode;
    }

    public long getStartPos() {
        return startPos;
    }

    public float[] getTextColor() {
        return textColor;
    }

    public int getType() {
        return type;
    }

    public List<TextTemplateLayerInfo> getTracks() {
        return tracks;
    }

    public int getWidth() {
        return height;
    }

    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
    }

    public void setStartPos(long pos) {
        startPos = pos;
    }

    /**
     * Maps channels from 0..255 to 0..1, so 255 gives 1.0 and 128 about 0.502. Values outside
     * 0..255 are not clamped.
     */
    public void setTextColor(int r, int g, int b) {
        textColor[0] = (r / 255.0f);
        textColor[1] = (g / 255.0f);
        textColor[2] = (b / 255.0f);
    }

    /**
     * Stores w in the field that getWidth reads and h in the one that getHeight reads, so getWidth
     * returns w and getHeight returns h.
     */
    public void setSize(int w, int h) {
        height = w;
        width = h;
    }
}
