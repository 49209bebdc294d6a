package com.renvozo.library.egl.core;

import com.elrovio.puzzle.patchedworld.VisualPatch;

public class EngineConfig {
    private boolean remoteEnabled;
    private boolean previewScaleEnabled;

    public boolean isRemoteEnabled() {
        return remoteEnabled;
    }

    public boolean isPreviewScaleEnabled() {
        return previewScaleEnabled;
    }

    public MTCamera.Area pickPreviewRenderTextureSize(Object value, Object value2) {
        return null;
    }

    public static class Builder {

        public ImagePatch buildImagePatch() {
            return null;
        }

        public VisualPatch build() {
            return null;
        }

        public ResultCase k2() {
            return null;
        }

        public ResponseTypeCase getResponseTypeCase() {
            return null;
        }

        public com.google.firestore.v1.TargetChange getTargetChange() {
            return null;
        }

        public u getDocumentChange() {
            return null;
        }

        public w getDocumentDelete() {
            return null;
        }

        public c0 getDocumentRemove() {
            return null;
        }

        public f0 getFilter() {
            return null;
        }
    }
}
