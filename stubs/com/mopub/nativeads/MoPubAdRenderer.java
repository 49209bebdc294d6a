/*
 * Stand-in for the MoPub SDK (com.mopub), an ad network that is not rebuilt here: the members the
 * app calls. The SDK initialises, but no ad ever loads: each load ends in its listener's failure
 * call with NO_FILL, on the main thread.
 */
package com.mopub.nativeads;

/** What MoPubNative takes to draw a loaded ad; as none loads, nothing is drawn. */
public interface MoPubAdRenderer {
}
