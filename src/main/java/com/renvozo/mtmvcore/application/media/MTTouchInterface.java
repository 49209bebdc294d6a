/*
 * An empty public class declaring no fields, constructors or methods.
 */
package com.renvozo.mtmvcore.application.media;

public class MTTouchInterface {
}
