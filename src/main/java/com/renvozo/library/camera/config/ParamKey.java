/*
 * Turns a text, such as a prefix, into the full key a config setting is stored under.
 */
package com.renvozo.library.camera.config;

public interface ParamKey {

    String toKey(String text);
}
