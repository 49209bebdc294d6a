/*
 * A public class with no fields or methods declared in its body.
 */
package com.renvozo.media.mtmvcore;

public class ShaderRenderer {
}
