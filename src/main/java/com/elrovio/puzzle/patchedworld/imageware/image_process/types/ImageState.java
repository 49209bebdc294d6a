package com.elrovio.puzzle.patchedworld.imageware.image_process.types;

/**
 * The states a puzzle image is held in by its ImageProcessPipeline: the original decode, the
 * placeholder scaled to fit the preview, and the preview after processing.
 */
public enum ImageState {
    /**
     * The image as decoded, before fitting or processing.
     */
    ORIGINAL,
    FIT_PREVIEW,
    PREVIEW_PROCESSED
}
