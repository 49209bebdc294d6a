package com.elrovio.beautyplus.base;

/**
 * The receiver a screen hands to a data source for values of type T (the operation ad manager keeps
 * one for the top banners); the source keeps it, nothing is called on it yet.
 */
public interface AdsorbentScrollListener<T> {
}
