/*
 * Holds one process-wide set of download queues, reached through INSTANCE or the MaterialKind
 * helpers, each created once in the static initializer. Most queues are fixed, but the network,
 * decode and encode queues can be replaced through their setters. Every getter reads the current
 * field, so callers that look a queue up on each use see a replacement, while those that kept a
 * reference keep the old queue. isLimited reports whether the core queue, the one formulas use,
 * has any work.
 */
package com.elrovio.material;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadLimiters {
    @NonNull
    private static final DownloadQueue coreLimiter;
    @NonNull
    private static final DownloadQueue unlimitedLimiter;
    /**
     * Not final: setNetworkLimiter replaces it, and every MaterialKind getter except getFormula
     * returns whatever this holds at the time of the call.
     */
    @NonNull
    private static DownloadQueue networkLimiter;
    @NonNull
    private static DownloadQueue decodeLimiter;
    @NonNull
    private static DownloadQueue encodeLimiter;
    @NonNull
    private static final DownloadQueue fileLimiter;
    @NonNull
    private static final DownloadQueue uploadLimiter;
    @NonNull
    private static final DownloadQueue cacheLimiter;
    @NonNull
    private static final DownloadQueue previewLimiter;
    @NonNull
    private static final DownloadQueue thumbLimiter;
    @NonNull
    private static final DownloadQueue prefetchLimiter;
    /**
     * The only queue built with an explicit argument, Integer.MAX_VALUE; getUnlimitedLimiter and
     * getBackgroundLimiter both return it.
     */
    @NonNull
    private static final DownloadQueue backgroundLimiter;


    @NonNull
    public final DownloadQueue getCoreLimiter() {
        return coreLimiter;
    }

    /**
     * Returns backgroundLimiter, the queue built with Integer.MAX_VALUE, not the field named
     * unlimitedLimiter, which getSecondaryLimiter returns.
     */
    @NonNull
    public final DownloadQueue getUnlimitedLimiter() {
        return backgroundLimiter;
    }

    /**
     * Returns the field unlimitedLimiter, built with the no-argument DownloadQueue constructor
     * like most other queues.
     */
    @NonNull
    public final DownloadQueue getSecondaryLimiter() {
        return unlimitedLimiter;
    }

    @NonNull
    public final DownloadQueue getNetworkLimiter() {
        return networkLimiter;
    }

    public final void setNetworkLimiter(@NonNull DownloadQueue limiter) {
        // Rejects a null argument with an exception before the shared field is overwritten, so the
        // field stays non-null.
        Intrinsics.checkNotNullParameter(limiter, "<set-?>");
        networkLimiter = limiter;
    }

    @NonNull
    public final DownloadQueue getDecodeLimiter() {
        return decodeLimiter;
    }

    public final void setDecodeLimiter(@NonNull DownloadQueue limiter) {
        Intrinsics.checkNotNullParameter(limiter, "<set-?>");
        decodeLimiter = limiter;
    }

    @NonNull
    public final DownloadQueue getEncodeLimiter() {
        return encodeLimiter;
    }

    public final void setEncodeLimiter(@NonNull DownloadQueue limiter) {
        Intrinsics.checkNotNullParameter(limiter, "<set-?>");
        encodeLimiter = limiter;
    }

    @NonNull
    public final DownloadQueue getFileLimiter() {
        return fileLimiter;
    }

    @NonNull
    public final DownloadQueue getUploadLimiter() {
        return uploadLimiter;
    }

    @NonNull
    public final DownloadQueue getCacheLimiter() {
        return cacheLimiter;
    }

    @NonNull
    public final DownloadQueue getPreviewLimiter() {
        return previewLimiter;
    }

    @NonNull
    public final DownloadQueue getThumbLimiter() {
        return thumbLimiter;
    }

    @NonNull
    public final DownloadQueue getPrefetchLimiter() {
        return prefetchLimiter;
    }

    /**
     * Cancels the entry with this id on whichever queue networkLimiter holds now; it changes
     * neither a limit nor the queue itself.
     */
    public final void setNetworkLimit(int id) {
        networkLimiter.cancelById(id);
    }

    public final boolean isLimited() {
        boolean limited;
        check:
        {
            // Example: running 0 and waiting 0 gives false; running 0 and waiting 3 falls through
            // to true; running 2 gives true without checking waiting.
            DownloadQueue queue = coreLimiter;
            if (queue.getRunningCount() == 0) {
                limited = false;
                if (queue.getWaitingCount() == 0) {
                    break check;
                }
            }

            limited = true;
        }

        return limited;
    }

    private DownloadLimiters() {
    }

    static {
        // INSTANCE is assigned first, then each queue; all fields are static, so the instance
        // carries no state of its own and only gives access to the getters.
        DownloadLimiters instance = new DownloadLimiters();
        INSTANCE = instance;
        coreLimiter = new DownloadQueue();
        unlimitedLimiter = new DownloadQueue();
        networkLimiter = new DownloadQueue();
        decodeLimiter = new DownloadQueue();
        encodeLimiter = new DownloadQueue();
        fileLimiter = new DownloadQueue();
        uploadLimiter = new DownloadQueue();
        cacheLimiter = new DownloadQueue();
        previewLimiter = new DownloadQueue();
        thumbLimiter = new DownloadQueue();
        prefetchLimiter = new DownloadQueue();
        backgroundLimiter = new DownloadQueue(Integer.MAX_VALUE);
    }

    public static final DownloadLimiters INSTANCE;

    /**
     * The queue each kind of material downloads on: formulas (and their products) on the core
     * queue, which isLimited watches, the materials a formula or the AR page pulls in on the
     * network queue.
     */
    public static final class MaterialKind {
        private MaterialKind() {
        }

        @NonNull
        public static DownloadQueue getFormula() {
            return coreLimiter;
        }

        @NonNull
        public static DownloadQueue getGradient() {
            // Every material kind other than formulas resolves here at call time, so after
            // setNetworkLimiter they all go to the new queue.
            return networkLimiter;
        }

        @NonNull
        public static DownloadQueue getTexture() {
            return networkLimiter;
        }

        @NonNull
        public static DownloadQueue getTextTemplate() {
            return networkLimiter;
        }

        @NonNull
        public static DownloadQueue getTextFont() {
            return networkLimiter;
        }

        @NonNull
        public static DownloadQueue getFilter() {
            return networkLimiter;
        }

        @NonNull
        public static DownloadQueue getSticker() {
            return networkLimiter;
        }

        @NonNull
        public static DownloadQueue getLimiter() {
            return networkLimiter;
        }
    }

    @NonNull
    public final DownloadQueue getBackgroundLimiter() {
        return backgroundLimiter;
    }
}
