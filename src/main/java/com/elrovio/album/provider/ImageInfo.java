/*
 * A serializable record of one image: its id, URI, file path, modified-time string and pixel size.
 * Equality and hash use only the image id. The modified time is stored as text and parsed into a
 * long when read.
 */
package com.elrovio.album.provider;

import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    private String mImageId;
    private Uri mImageUri;
    private String mImagePath;
    private String modifyDate;
    private int width;
    private int height;
    public String getImageId() {
        ANRTrace.enter(15464);
        String imageId = mImageId;
        ANRTrace.exit(15464);
        return imageId;
    }

    public void setImageId(String imageId) {
        ANRTrace.enter(15465);
        this.mImageId = imageId;
        ANRTrace.exit(15465);
    }

    public Uri getImageUri() {
        ANRTrace.enter(15466);
        Uri imageUri = mImageUri;
        ANRTrace.exit(15466);
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        ANRTrace.enter(15467);
        this.mImageUri = imageUri;
        ANRTrace.exit(15467);
    }

    public String getImagePath() {
        ANRTrace.enter(15468);
        String imagePath = mImagePath;
        ANRTrace.exit(15468);
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        ANRTrace.enter(15469);
        this.mImagePath = imagePath;
        ANRTrace.exit(15469);
    }

    /**
     * An empty or null string gives Long.MAX_VALUE; "1700" gives 1700; "abc" fails to parse, is
     * logged, and also gives Long.MAX_VALUE.
     */
    public long getModifyDate() {
        ANRTrace.enter(15470);
        if (TextUtils.isEmpty(modifyDate)) {
            ANRTrace.exit(15470);
            return Long.MAX_VALUE;
        }
        try {
            return Long.parseLong(modifyDate);
        } catch (Exception e) {
            Debug.logException(e);
        } finally {
            // The trace exits here on both the parsed return and the failed parse.
            ANRTrace.exit(15470);
        }
        return Long.MAX_VALUE;
    }

    public void setModifyDate(String modifyDate) {
        ANRTrace.enter(15477);
        this.modifyDate = modifyDate;
        ANRTrace.exit(15477);
    }

    public int getWidth() {
        ANRTrace.enter(15475);
        int width = this.width;
        ANRTrace.exit(15475);
        return width;
    }

    public int getHeight() {
        ANRTrace.enter(15474);
        int height = this.height;
        ANRTrace.exit(15474);
        return height;
    }

    public void setHeight(int height) {
        ANRTrace.enter(15473);
        this.height = height;
        ANRTrace.exit(15473);
    }

    public void setWidth(int width) {
        ANRTrace.enter(15472);
        this.width = width;
        ANRTrace.exit(15472);
    }

    @Override
    public boolean equals(Object obj) {
        ANRTrace.enter(15471);
        if (obj instanceof ImageInfo) {
            // Two images are equal when their ids match, and any other argument type falls back to
            // identity.
            boolean equals = this.getImageId().equals(((ImageInfo) obj).getImageId());
            ANRTrace.exit(15471);
            return equals;
        } else {
            boolean equals = super.equals(obj);
            ANRTrace.exit(15471);
            return equals;
        }
    }

    @Override
    public int hashCode() {
        ANRTrace.enter(15476);
        // Hash by image id, matching equals.
        int hashCode = mImageId == null ? 0 : mImageId.hashCode();
        ANRTrace.exit(15476);
        return hashCode;
    }
}
