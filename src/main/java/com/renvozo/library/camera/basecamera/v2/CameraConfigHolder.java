package com.renvozo.library.camera.basecamera.v2;

public interface CameraConfigHolder {

    public class BaseLayer2<T> {
    }

    public class ResultFuture<T> {
    }

    public class AfAeScanController {
    }

    public class ValueHolder {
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
