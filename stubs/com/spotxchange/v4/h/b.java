/*
 * Stand-in for the SpotX video ad SDK v4 (com.spotxchange.v4), an ad network that no registry
 * serves and that is not rebuilt here. It carries the names the app calls, which are the SDK's
 * shortened ones (its full API names could not be looked up). No ad loads: a load tells each
 * observer onLoadedAds with no group, on the main thread.
 */
package com.spotxchange.v4.h;

/** One ad of a group. */
public class b {
}
