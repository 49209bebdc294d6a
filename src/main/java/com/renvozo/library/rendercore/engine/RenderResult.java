/*
 * Passed to FrameFlowListener.onRenderResult; it carries no fields.
 */
package com.renvozo.library.rendercore.engine;

public class RenderResult {
}
