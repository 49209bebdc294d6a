/*
 * Describes one playable video as an immutable value: a cover path, an optional play path and an
 * optional asset file descriptor. The nested PlaySourceFactory, reached through the static
 * FACTORY, builds one from a local file, an online address or a bundled asset. Local and online
 * sources carry a play path, while asset sources carry a descriptor instead. The class also has
 * value equality, hashing, a readable toString and component and copy accessors, most of them
 * wrapped in ANRTrace begin and end calls that share one id per method.
 */
package com.elrovio.video;

import android.content.res.AssetFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.context.AppContext;
import com.elrovio.util.AssetCopyUtil;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlaySource {
    @NonNull
    private final String coverPath;
    @Nullable
    private final String path;
    @Nullable
    private final AssetFileDescriptor fileDescriptor;

    public PlaySource(@NonNull String coverPath, @Nullable String path, @Nullable AssetFileDescriptor fileDescriptor) {
        super();

        this.coverPath = coverPath;
        this.path = path;
        this.fileDescriptor = fileDescriptor;
    }

    // Default-argument constructor: bit 2 of the mask defaults the path to "", bit 4 the file descriptor to null.
    public PlaySource(String coverPath, String path, AssetFileDescriptor fileDescriptor, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never tested here, so coverPath always passes straight through; for example
        // mask 6 yields path "" and a null descriptor whatever was passed.
        this(coverPath, (mask & 2) != 0 ? "" : path, (mask & 4) != 0 ? null : fileDescriptor);
    }

    /**
     * Builds a copy in which each set mask bit takes that field from source instead of the
     * argument: bit 1 coverPath, bit 2 path, bit 4 fileDescriptor. For mask 5 the copy keeps the
     * source's cover and descriptor but uses the given path. The marker argument is ignored.
     */
    public static PlaySource copy$default(PlaySource source, String coverPath, String path, AssetFileDescriptor fileDescriptor, int mask, Object marker) {
        ANRTrace.begin(40912);
        if ((mask & 1) != 0) {
            coverPath = source.coverPath;
        }
        if ((mask & 2) != 0) {
            path = source.path;
        }
        if ((mask & 4) != 0) {
            fileDescriptor = source.fileDescriptor;
        }
        PlaySource copy = source.copy(coverPath, path, fileDescriptor);
        ANRTrace.end(40912);
        return copy;
    }

    @NonNull
    public final String component1() {
        ANRTrace.begin(40908);
        String value = this.coverPath;
        ANRTrace.end(40908);
        return value;
    }

    @Nullable
    public final String component2() {
        ANRTrace.begin(40909);
        String value = this.path;
        ANRTrace.end(40909);
        return value;
    }

    @Nullable
    public final AssetFileDescriptor component3() {
        ANRTrace.begin(40910);
        AssetFileDescriptor value = this.fileDescriptor;
        ANRTrace.end(40910);
        return value;
    }

    @NonNull
    public final PlaySource copy(@NonNull String coverPath, @Nullable String path, @Nullable AssetFileDescriptor fileDescriptor) {
        ANRTrace.begin(40911);
        PlaySource copy = new PlaySource(coverPath, path, fileDescriptor);
        ANRTrace.end(40911);
        return copy;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        ANRTrace.begin(40915);
        boolean equal;
        if (this != o) {
            if (o instanceof PlaySource) {
                PlaySource other = (PlaySource) o;
                // Intrinsics.areEqual is null-safe, so two null paths or two null descriptors
                // count as equal; the descriptor is compared with its own equals.
                equal = Intrinsics.areEqual(coverPath, other.coverPath)
                        && Intrinsics.areEqual(path, other.path)
                        && Intrinsics.areEqual(fileDescriptor, other.fileDescriptor);
            } else {
                equal = false;
            }
        } else {
            equal = true;
        }
        ANRTrace.end(40915);
        return equal;
    }

    @NonNull
    public final String getCoverPath() {
        ANRTrace.begin(40904);
        String value = this.coverPath;
        ANRTrace.end(40904);
        return value;
    }

    @Nullable
    public final AssetFileDescriptor getFileDescriptor() {
        ANRTrace.begin(40906);
        AssetFileDescriptor value = this.fileDescriptor;
        ANRTrace.end(40906);
        return value;
    }

    @Nullable
    public final String getPath() {
        ANRTrace.begin(40905);
        String value = this.path;
        ANRTrace.end(40905);
        return value;
    }

    @Override
    public int hashCode() {
        ANRTrace.begin(40914);
        int coverPathHash = coverPath != null ? coverPath.hashCode() : 0;
        int pathHash = path != null ? path.hashCode() : 0;
        int fileDescriptorHash = fileDescriptor != null ? ((Object) fileDescriptor).hashCode() : 0;
        ANRTrace.end(40914);
        // Combines the three hashes with the multiplier 31 in field order; with hashes 1, 2 and 3
        // the result is (1*31+2)*31+3 = 1026. Null fields add 0, matching equals treating two
        // nulls as equal.
        return (coverPathHash * 31 + pathHash) * 31 + fileDescriptorHash;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.begin(40913);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PlaySource(coverPath=").append(this.coverPath);
        stringBuilder.append(", path=").append(this.path).append(", fileDescriptor=");
        stringBuilder.append(this.fileDescriptor).append(")");

        String result = stringBuilder.toString();
        ANRTrace.end(40913);
        return result;
    }

    public static final class PlaySourceFactory {
        private PlaySourceFactory() {
            super();
        }

        public PlaySourceFactory(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final PlaySource ofLocal(@NonNull String localPath) {
            ANRTrace.begin(13298);
            // A local file serves as both its own cover and its play path.
            PlaySource source = new PlaySource(localPath, localPath, null);
            ANRTrace.end(13298);
            return source;
        }

        @NonNull
        public final PlaySource ofOnline(@NonNull String onlinePath) {
            ANRTrace.begin(13299);
            // The cover keeps the online address as given, while playback uses whatever
            // XPlayer.INSTANCE.getPlayPath returns for it.
            PlaySource source = new PlaySource(onlinePath, XPlayer.INSTANCE.getPlayPath(onlinePath), null);
            ANRTrace.end(13299);
            return source;
        }

        @NonNull
        public final PlaySource ofAsset(@NonNull String assetPath) {
            ANRTrace.begin(13297);
            // Asset sources have no play path: the cover is the asset path under the Android asset
            // URI prefix, and playback relies on a descriptor opened through AssetCopyUtil with
            // the application context.
            PlaySource source = new PlaySource("file:///android_asset/" + assetPath, null, AssetCopyUtil.openAssetFd(AppContext.getContext(), assetPath));
            ANRTrace.end(13297);
            return source;
        }
    }

    /**
     * Shared factory instance, created once in the static initializer below.
     */
    public static final PlaySourceFactory FACTORY;

    static {
        ANRTrace.begin(40907);
        FACTORY = new PlaySourceFactory(null);
        ANRTrace.end(40907);
    }
}
