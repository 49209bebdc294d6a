package com.renvozo.library.camera.basecamera.v2;

public interface CameraConfigHolder {

    public class BaseLayer2<T> {
    }

    public class ResultFuture<T> {
    }

    public class AfAeScanController {
    }

    /**
     * One camera setting's current value, set by the camera and read by the request builders it is handed to.
     */
    public static class ValueHolder<T> implements CropRegionProvider<T> {
        private volatile T value;

        public ValueHolder(T initial) {
            this.value = initial;
        }

        @Override
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        public void setValue(T value) {
            set(value);
        }
    }

    public class AfScanCommand {
    }

    public interface CaptureResultListener {

        void onCaptureResult(Object result);
    }

    public class AfAeRequestBuilder {
    }

    public class FlashModeRequestBuilder {
    }
}
