/*
 * Groups the cover controls shown over a video into one value object. The list is kept as passed
 * in, not copied, so later changes to the caller's list show through getCovers and affect equals
 * and hashCode. The nested factory, reached through FACTORY, builds either the standard
 * title-plus-controls set or an empty one.
 */
package com.elrovio.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.video.cover.CoverControl;
import com.elrovio.video.cover.VideoControllCover;
import com.elrovio.video.cover.VideoTitleCover;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class VideoUiPackage {
    @NonNull
    private final List<CoverControl> covers;

    public VideoUiPackage(@NonNull List<CoverControl> covers) {
        super();

        this.covers = covers;
    }

    /**
     * Copies with bit 1 of mask taking the list from uiPackage instead of the argument; any other
     * bits and the marker are ignored.
     */
    public static VideoUiPackage copy$default(VideoUiPackage uiPackage, List list, int mask, Object marker) {
        ANRTrace.begin(30598);
        if ((mask & 1) != 0) {
            list = uiPackage.covers;
        }
        VideoUiPackage copy = uiPackage.copy(list);
        ANRTrace.end(30598);
        return copy;
    }

    @NonNull
    public final List<CoverControl> component1() {
        ANRTrace.begin(30596);
        List<CoverControl> value = this.covers;
        ANRTrace.end(30596);
        return value;
    }

    @NonNull
    public final VideoUiPackage copy(@NonNull List<CoverControl> covers) {
        ANRTrace.begin(30597);
        VideoUiPackage copy = new VideoUiPackage(covers);
        ANRTrace.end(30597);
        return copy;
    }

    @NonNull
    public final List<CoverControl> getCovers() {
        ANRTrace.begin(30594);
        List<CoverControl> value = this.covers;
        ANRTrace.end(30594);
        return value;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        ANRTrace.begin(30601);
        boolean equal;
        if (this != o) {
            if (o instanceof VideoUiPackage) {
                VideoUiPackage other = (VideoUiPackage) o;
                // Equality rests on the lists' own equals, which under the List contract matches
                // two packages only when their covers are equal element by element in the same
                // order.
                equal = Intrinsics.areEqual(covers, other.covers);
            } else {
                equal = false;
            }
        } else {
            equal = true;
        }
        ANRTrace.end(30601);
        return equal;
    }

    @Override
    public int hashCode() {
        ANRTrace.begin(30600);
        // Uses the list's own hash, so it stays consistent with equals as long as the list is not
        // changed afterwards.
        int hashCode = covers != null ? covers.hashCode() : 0;
        ANRTrace.end(30600);
        return hashCode;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.begin(30599);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VideoUIPackage(covers=").append(this.covers).append(")");
        String result = stringBuilder.toString();
        ANRTrace.end(30599);
        return result;
    }

    public static final class VideoUiPackageFactory {
        private VideoUiPackageFactory() {
            super();
        }

        public VideoUiPackageFactory(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final VideoUiPackage createDefault() {
            ANRTrace.begin(9023);
            ArrayList<CoverControl> list = new ArrayList<>();
            // Order matters for equality: VideoTitleCover comes first, then VideoControllCover.
            list.add(new VideoTitleCover());
            list.add(new VideoControllCover());
            VideoUiPackage uiPackage = new VideoUiPackage(list);
            ANRTrace.end(9023);
            return uiPackage;
        }

        @NonNull
        public final VideoUiPackage createEmpty() {
            ANRTrace.begin(9024);
            // A fresh mutable list each time, so covers added to one package don't reach another.
            VideoUiPackage uiPackage = new VideoUiPackage(new ArrayList<>());
            ANRTrace.end(9024);
            return uiPackage;
        }
    }

    public static final VideoUiPackageFactory FACTORY;

    static {
        ANRTrace.begin(30595);
        // Single shared factory, built when the class is initialized.
        FACTORY = new VideoUiPackageFactory(null);
        ANRTrace.end(30595);
    }
}
