package com.elrovio.backend.bean;

/**
 * An operation ad shown in the filter center: the common ad fields (picture, link, times) only.
 */
public class FilterCenterAd extends BaseOperationAd {
}
