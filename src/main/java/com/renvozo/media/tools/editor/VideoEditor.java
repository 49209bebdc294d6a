package com.renvozo.media.tools.editor;

/**
 * A video file opened for reading and editing (duration, size, frames, cut, concat, reverse,
 * remux); the work is OnlineMaterial's, HardwareVideoEditor does it with MediaCodec. Made by
 * VideoDecoderFactory.
 */
public abstract class VideoEditor extends OnlineMaterial {

    /**
     * Told of the progress of a long edit, with the editor that does it.
     */
    public interface Listener extends OnlineMaterial.Listener {

        void onBegan(VideoEditor videoEditor);

        void onProgress(VideoEditor videoEditor, double duration, double durationTotal);

        void onCanceled(VideoEditor videoEditor);

        void onEnded(VideoEditor videoEditor);

        /**
         * These bridges pass OnlineMaterial's calls on to the VideoEditor methods. The cast throws
         * ClassCastException if the object reported is not a VideoEditor.
         */
        @Override
        default void onBegan(OnlineMaterial video) {
            onBegan((VideoEditor) video);
        }

        @Override
        default void onProgress(OnlineMaterial video, double current, double total) {
            onProgress((VideoEditor) video, current, total);
        }

        @Override
        default void onCanceled(OnlineMaterial video) {
            onCanceled((VideoEditor) video);
        }

        @Override
        default void onEnded(OnlineMaterial video) {
            onEnded((VideoEditor) video);
        }
    }

    /**
     * Returns 0 here unless a subclass overrides it.
     */
    protected int addConcatVideo(String strSrcFile) {
        return 0;
    }
}
