/*
 * Input settings that CameraInputSource.setInputConfig only keeps; it has no fields.
 */
package com.renvozo.library.renderarch.arch.data.frame;

public class InputConfig {
}
