/*
 * A member-free annotation recorded in class files but not kept for reflection at run time.
 */
package com.renvozo.library.camera.plugin.node.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CameraEvent {
}
