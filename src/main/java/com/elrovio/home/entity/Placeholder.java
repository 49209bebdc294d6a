/*
 * Declares an empty final class with no fields or methods.
 */
package com.elrovio.home.entity;

public final class Placeholder {
}
