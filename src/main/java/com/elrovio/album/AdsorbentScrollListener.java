package com.elrovio.album;

import androidx.annotation.NonNull;

import com.elrovio.album.provider.BucketInfo;
import com.elrovio.widget.recycler.MultiTypeAdapter;

/**
 * Hands a tap on a bucket row of the bucket list to its fragment, which tells the bucket's
 * listener; the adapter's own click handling still runs, as the fragment does not consume it.
 */
public final class AdsorbentScrollListener implements MultiTypeAdapter.TypeInterceptor<BucketInfo> {

    /**
     * The fragment that decides what a bucket tap does.
     */
    @NonNull
    private final BucketFragment fragment;

    public AdsorbentScrollListener(@NonNull BucketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean intercept(int position, BucketInfo bucketInfo) {
        // The fragment's answer is returned unchanged as the intercept result.
        return fragment.onBucketClick(position, bucketInfo);
    }
}
