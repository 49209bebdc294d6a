package com.elrovio.camera.multiface;

/**
 * Helper the AR transaction keeps a slot for while a multi-face AR material is shown; the
 * transaction holds no instance yet, so it has no members.
 */
public class ArHelper {
}
