package com.renvozo.library.abtesting;

/**
 * Told of each A/B code request's outcome: the codes as JSON on success, the error otherwise.
 */
public interface b {
    /**
     * On success, abCodes is the JSON of all kept codes.
     */
    void a(boolean addUserProp, String abCodes);

    void b(String error);
}
