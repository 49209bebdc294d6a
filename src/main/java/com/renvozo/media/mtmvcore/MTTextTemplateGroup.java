/*
 * Builds a native text-template group from TextTemplateParams and keeps a Java list of the sprite
 * tracks it adds, so later updates can reach them by position. create allocates the native group
 * and lays out its tracks through setupFromParams. update either tears the group down and rebuilds
 * it (MODE_FULL) or moves the existing tracks in place through updateFromParams. Both layout paths
 * compute offsetX/offsetY as the group's top-left corner and place each layer relative to it, so
 * they must walk main tracks and extra tracks in the same order.
 */
package com.renvozo.media.mtmvcore;

import java.util.ArrayList;
import java.util.List;

public class MTTextTemplateGroup extends MTMVGroup {
    /**
     * Top-left corner of the group, derived from the center minus half the size; each layer's x/y
     * is added to it.
     */
    protected float offsetX;
    protected float offsetY;
    /**
     * Every track passed to addTrackObject, in insertion order: main-line tracks first, one per
     * line or one per column, then extra tracks. updateFromParams reads tracks from this list by
     * index.
     */
    protected List<MTITrack> tracks = new ArrayList<>();

    protected MTTextTemplateGroup(long nativePtr) {
        super(nativePtr);
    }

    private static native long createTextTemplateGroup(int type, long param);

    private native int getCenterX(long ptr);

    private native int getCenterY(long ptr);

    private native int getTextID(long ptr);

    /**
     * Returns null when the native allocation yields 0; otherwise the group is fully laid out
     * before it is returned.
     */
    public static MTTextTemplateGroup create(TextTemplateParams params) {
        MTTextTemplateGroup group = null;
        long ptr = createTextTemplateGroup(params.getType(), params.getStartPos());
        if (ptr != 0) {
            group = new MTTextTemplateGroup(ptr);
            group.setupFromParams(params);
        }

        return group;
    }

    private void setupFromParams(TextTemplateParams params) {
        applyTextColor(params.getTextColor());
        applyWidthAndHeight(params.getWidth(), params.getHeight());
        applyCenter(params.getCenterX(), params.getCenterY());

        // Example: centerX 200 and width 100 give offsetX 150.
        offsetX = params.getCenterX() - (params.getWidth() / 2.0f);
        offsetY = params.getCenterY() - (params.getHeight() / 2.0f);
        List<TextTemplateLayerInfo> tracks = params.getTracks();
        int lines = tracks.size();
        // The native side gets the line count before the per-line column counts are set.
        applyTextLines(lines);
        // Each line adds one track with no column widths, or one per column otherwise;
        // updateFromParams walks tracks in the same order.
        for (int i = 0; i < lines; i ++) {
            TextTemplateLayerInfo info = tracks.get(i);
            List<Integer> columnWidths = info.getColumnWidths();
            if (columnWidths == null || columnWidths.isEmpty()) {
                applyTextNums(i, 1);
                MTSpriteTrack track = MTSpriteTrack.CreateTextTemplateTrack(info.getTexturePath());
                applyTrackLayout(track, info);
                addTrackObject(track);
            }
            else {
                int size = columnWidths.size();
                applyTextNums(i, size);
                int totalWidth = info.getWidth(), height = info.getHeight();
                int left = 0;
                float beginLen = 0.0f, endLen = 0.0f;
                float basePosY  = offsetY + info.getY();
                // Example: x 150, width 300, columns [100, 200], offsetX 0. basePosX is 0, column
                // 0 gets center 50 and U 0 to 1/3, and column 1 gets center 200 and U 1/3 to 1.
                float basePosX = offsetX + info.getX() - (float)totalWidth / 2.0f;
                // one track per column, each showing its horizontal slice of the texture
                for (int j = 0; j < size; j++) {
                    MTITrack track = MTSpriteTrack.CreateTextTemplateTrack(info.getTexturePath());
                    int width = columnWidths.get(j);
                    track.setCenter(left + basePosX + (float)width / 2.0f, basePosY);
                    track.setWidthAndHeight(width, height);
                    left += width;
                    // The U range is the running share of the total width, so the slices tile the
                    // texture without gaps.
                    endLen = (float)left / (float)totalWidth;
                    track.setUV(beginLen, endLen, 0.0f, 1.0f);
                    addTrackObject(track);
                    beginLen = endLen;
                }
            }
        }

        // Extra tracks follow all line tracks in the list and each takes exactly one track.
        tracks = params.getExtraTracks();
        lines = tracks.size();
        for (int i = 0; i < lines; i ++) {
            TextTemplateLayerInfo info = tracks.get(i);
            MTSpriteTrack track = MTSpriteTrack.CreateTextTemplateTrack(info.getTexturePath());
            applyTrackLayout(track, info);
            addTrackObject(track);
        }
    }

    private void applyCenter(float v, float v1) {
        setCenter(mNativeContext, v, v1);
    }

    private void applyTextColor(float[] textColor) {
        setTextColorRGB(mNativeContext, textColor[0], textColor[1], textColor[2]);
    }

    private void applyTextLines(int lines) {
        setTextLines(mNativeContext, lines);
    }

    private void applyTextNums(int line, int num) {
        setTextNums(mNativeContext, line, num);
    }

    private void applyWidthAndHeight(int width, int height) {
        setWidthAndHeight(mNativeContext, width, height);
    }

    /**
     * Leaves line and column counts unchanged and expects the same track structure as at setup. In
     * the column branch only texture and center are refreshed, so size and UV keep their setup
     * values.
     */
    private void updateFromParams(TextTemplateParams params) {
        applyTextColor(params.getTextColor());
        setStartPos(params.getStartPos());
        applyCenter(params.getCenterX(), params.getCenterY());

        offsetX = params.getCenterX() - (params.getWidth() / 2.0f);
        offsetY = params.getCenterY() - (params.getHeight() / 2.0f);
        List<TextTemplateLayerInfo> tracks = params.getTracks();
        int lines = tracks.size();
        int i = 0;
        int index = 0;
        for (; i < lines; i ++) {
            TextTemplateLayerInfo info = tracks.get(i);
            List<Integer> columnWidths = info.getColumnWidths();
            // Assumes sprite tracks in setup order; a count larger than the stored tracks
            // throws IndexOutOfBoundsException.
            if (columnWidths == null || columnWidths.isEmpty()) {
                MTSpriteTrack track = (MTSpriteTrack)this.tracks.get(index++);
                applyTrackLayout(track, info);
            }
            else {
                int left = 0;
                float basePosX = offsetX + info.getX() - (float)info.getWidth() / 2.0f;
                for (int j = 0; j < columnWidths.size(); j++) {
                    MTSpriteTrack track = (MTSpriteTrack)this.tracks.get(index++);
                    int width = columnWidths.get(j);
                    track.updateTexture(info.getTexturePath());
                    track.setCenter(left + basePosX + (float)width / 2.0f, offsetY + info.getY());
                    left += width;
                }
            }
        }

        tracks = params.getExtraTracks();
        lines = tracks.size();
        for (i = 0; i < lines;i ++) {
            TextTemplateLayerInfo info = tracks.get(i);
            // index now points past every line track, so extra track i sits at index + i.
            MTSpriteTrack track = (MTSpriteTrack)this.tracks.get(index + i);
            applyTrackLayout(track, info);
        }
    }

    /**
     * Places the center relative to the group's top-left corner. Lines without columns and all
     * extra tracks use this single-track layout.
     */
    private void applyTrackLayout(MTSpriteTrack track, TextTemplateLayerInfo layerInfo) {
        track.updateTexture(layerInfo.getTexturePath());
        track.setCenter(offsetX + layerInfo.getX (), offsetY + layerInfo.getY());
        track.setWidthAndHeight(layerInfo.getWidth(), layerInfo.getHeight());
    }

    private native void setCenter(long ptr, float x, float y);

    private native void setTextColorRGB(long ptr, float r, float g, float b);

    private native void setTextLines(long ptr, int lines);

    private native void setTextNums(long ptr, int idx, int num);

    private native void setWidthAndHeight(long ptr, int width, int height);

    /**
     * Records the track locally before handing it to the parent, so updates can find it by
     * position.
     */
    @Override
    public boolean addTrackObject(MTITrack track) {
        tracks.add(track);
        return super.addTrackObject(track);
    }

    public int getTextId() {
        return getTextID(mNativeContext);
    }

    /**
     * Returns true only for MODE_FULL. This tells the caller that the native handle was replaced
     * and must be registered again, as MTTextTemplateManager.updateGroup does.
     */
    public boolean update(TextTemplateParams params) {
        boolean recreated = params.getMode() == TextTemplateParams.MODE_FULL;
        if (recreated) {
            boolean isVisible = isVisible();
            // The group is hidden during the rebuild and gets its previous visibility back after
            // setup. Clearing the Java track list makes indices restart from zero.
            setVisible(false);
            recycle();
            tracks.clear();
            long ptr = createTextTemplateGroup(params.getType(), params.getStartPos());
            if (ptr != 0) {
                mNativeContext = ptr;
                setupFromParams(params);
                setVisible(isVisible);
            }
        }
        else {
            updateFromParams(params);
        }

        return recreated;
    }
}
