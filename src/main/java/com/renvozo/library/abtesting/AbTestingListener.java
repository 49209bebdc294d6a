/*
 * Declares the two callbacks through which a caller learns how an A/B code request ended.
 */
package com.renvozo.library.abtesting;

/**
 * Told of each A/B code request's outcome: the codes as JSON on success, the error otherwise.
 */
public interface AbTestingListener {
    void onSuccess(boolean addUserProp, String abCodes);

    void onFailure(String error);
}
