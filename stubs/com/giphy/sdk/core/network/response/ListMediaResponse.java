/*
 * Stand-in for the GIPHY core SDK (com.giphy.sdk.core), which no registry serves: the members the
 * app calls. There is no GIPHY server here: a search or trending call completes on the main
 * thread with no result and an error, the way a failed call completes.
 */
package com.giphy.sdk.core.network.response;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.Meta;

import java.util.List;

public class ListMediaResponse {
    private List<Media> data;
    public Meta meta;

    public List<Media> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }
}
