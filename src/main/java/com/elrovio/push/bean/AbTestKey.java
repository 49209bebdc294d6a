/*
 * Plain data holder with no logic. layer is null until it is filled in.
 */
package com.elrovio.push.bean;

/**
 * The operation config's A/B test part: the layer this user is in.
 */
public class AbTestKey {
    public AbTestLayer layer;
}
