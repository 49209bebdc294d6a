package com.renvozo.libmt3dface.data;

/**
 * The landmarks of one reconstruction; the native library fills it, no caller reads it.
 */
public class MTFace3DLandmarkInfo {
}
