/*
 * Holds one album bucket together with its image list as a plain mutable pair, with no checks or
 * copying in any getter or setter.
 */
package com.elrovio.mypage;

import com.elrovio.album.provider.BucketInfo;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.res.ANRTrace;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 相册图片数据
 */

public class AlbumBucketData {
    BucketInfo bucket;
    List<CAImageInfo> images;

    public BucketInfo getBucket() {
        ANRTrace.e(8100);
        BucketInfo bucketInfo = this.bucket;
        ANRTrace.a(8100);
        return bucketInfo;
    }

    public void setBucket(BucketInfo bucket) {
        ANRTrace.e(8101);
        this.bucket = bucket;
        ANRTrace.a(8101);
    }

    public List<CAImageInfo> getImages() {
        ANRTrace.e(8102);
        List<CAImageInfo> list = this.images;
        ANRTrace.a(8102);
        return list;
    }

    /**
     * Only a CopyOnWriteArrayList is accepted, so a stored list can be iterated while another
     * thread changes it. The getter still hands it out as a plain List.
     */
    public void setImages(CopyOnWriteArrayList<CAImageInfo> copyOnWriteArrayList) {
        ANRTrace.e(8103);
        this.images = copyOnWriteArrayList;
        ANRTrace.a(8103);
    }
}
