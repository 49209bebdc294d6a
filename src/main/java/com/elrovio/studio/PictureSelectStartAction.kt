/*
 * Provides an action that does nothing when invoked.
 */
package com.elrovio.studio

internal val PictureSelectStartAction: () -> Unit = {
}
