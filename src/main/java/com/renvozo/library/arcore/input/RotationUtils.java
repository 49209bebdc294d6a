/*
 * Maps rotation angles in degrees to an index and to texture-coordinate arrays from GlConstants,
 * used by ArCoreInput when requesting and describing frames.
 */
package com.renvozo.library.arcore.input;

import com.renvozo.library.camera.engine.GlConstants;
import com.res.ANRTrace;

public class RotationUtils {
  /**
   * Maps 0 to 1, 270 to 2 and 180 to 3; 90 and any unlisted value keep the default 0.
   */
  public static int rotationToIndex(int rotation) {
    ANRTrace.begin(43070);
    int index = 0;
    switch (rotation) {
      case 0:
        index = 1;
        break;
      case 180:
        index = 3;
        break;
      case 270:
        index = 2;
        break;
    }
    ANRTrace.end(43070);
    return index;
  }

  /**
   * Returns GlConstants.IDENTITY_4X4 whatever the rotation.
   */
  public static float[] getDefaultTexCoords(int rotation) {
    ANRTrace.begin(43071);
    float[] baseTexCoords = GlConstants.IDENTITY_4X4;
    ANRTrace.end(43071);
    return baseTexCoords;
  }

  /**
   * Unlisted angles fall back to IDENTITY_2X2, the same array as 90.
   */
  public static float[] getTexCoordsForRotation(int rotation) {
    ANRTrace.begin(43072);
    float[] baseTexCoords;

    switch (rotation) {
      case 0:
        baseTexCoords = GlConstants.ROTATE_270_2X2;
        break;
      case 90:
        baseTexCoords = GlConstants.IDENTITY_2X2;
        break;
      case 180:
        baseTexCoords = GlConstants.ROTATE_90_ALT_2X2;
        break;
      case 270:
        baseTexCoords = GlConstants.ROTATE_180_ALT_2X2;
        break;
      default:
        baseTexCoords = GlConstants.IDENTITY_2X2;
        break;
    }

    ANRTrace.end(43072);
    return baseTexCoords;
  }

  /**
   * Returns FLIP_V_2X2 for every rotation.
   */
  public static float[] getMirroredTexCoords(int rotation) {
    ANRTrace.begin(43073);
    float[] currentTexCoords = GlConstants.FLIP_V_2X2;
    ANRTrace.end(43073);
    return currentTexCoords;
  }
}
