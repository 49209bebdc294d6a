/*
 * Holds one text-template layer's texture path, size, position and optional column widths. The
 * constructor sets only the path; setSize, setPosition and setColumnWidths fill in the rest, and
 * the getters return the values exactly as they were stored.
 */
package com.renvozo.media.mtmvcore;

import java.util.List;

/**
 * Layer placement relative to the group's top-left, with an optional list of column widths.
 */
public class TextTemplateLayerInfo {
    /**
     * Null or empty means the layer is drawn as a single track.
     */
    private List<Integer> columnWidths;
    private int height;
    private String texturePath;
    private int width;
    private float x;
    private float y;

    /**
     * Size and position stay at zero until setSize and setPosition are called.
     */
    public TextTemplateLayerInfo(String path) {
        columnWidths = null;
        texturePath = path;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Widths should sum to the layer width so the UV slices end at 1.
     */
    public List<Integer> getColumnWidths() {
        return columnWidths;
    }

    public int getHeight() {
        return height;
    }

    public String getTexturePath() {
        return texturePath;
    }

    public int getWidth() {
        return width;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getColumnWidths.
     */
    public void setColumnWidths(List<Integer> widths) {
        columnWidths = widths;
    }

    public void setSize(int w, int h) {
        width = w;
        height = h;
    }
}
