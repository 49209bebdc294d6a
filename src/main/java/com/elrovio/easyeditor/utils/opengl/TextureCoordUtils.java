package com.elrovio.easyeditor.utils.opengl;

/**
 * Texture coordinates of the full quad for a picture turned by a rotation and mirrored.
 */
public final class TextureCoordUtils {

    private TextureCoordUtils() {
    }

    /**
     * @return eight floats in the vertex order of {@link GlConstants#VERTEX_COORDS}
     */
    public static float[] getTextureCoords(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] base = GlConstants.TEXTURE_COORDS;
        // A null rotation counts as no turn.
        int turns = rotation == null ? 0 : rotation.ordinal();
        float[] coords = new float[8];
        for (int i = 0; i < 4; i++) {
            float s = base[i * 2];
            float t = base[i * 2 + 1];
            // Each clockwise quarter turn of the picture maps (s, t) to (1 - t, s) in texture
            // space.
            for (int k = 0; k < turns; k++) {
                // Example: (0, 0) becomes (1, 0) after one turn, (1, 1) after two and (0, 1) after
                // three; four turns bring it back.
                float ns = 1f - t;
                t = s;
                s = ns;
            }
            // Mirroring comes after the turns, so it flips the axes of the coordinates already
            // turned.
            coords[i * 2] = flipHorizontal ? 1f - s : s;
            coords[i * 2 + 1] = flipVertical ? 1f - t : t;
        }
        return coords;
    }
}
