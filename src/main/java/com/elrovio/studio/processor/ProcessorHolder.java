/*
 * Declares an empty final class with no fields or methods.
 */
package com.elrovio.studio.processor;

public final class ProcessorHolder {
}
