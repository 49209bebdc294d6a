package com.renvozo.media.encoder;

import android.content.Intent;
import com.renvozo.library.optimus.apm.ApmResponse;
import com.renvozo.library.optimus.apm.File.UploadFileInfo;
import java.util.List;
import okhttp3.ResponseBody;

public interface TextureMovieEncoder {

    void setDebugSaveMode(int value);

    void setEventListener(MovieRecorder movieRecorder);

    void setPaused(boolean enabled);

    void setTimestamp(long time);

    void reset(RecordConfig recordConfig);

    void setTextureId(int value);

    void onFrameAvailable();

    void startRecording();

    void stopRecording();

    boolean isRunning();

    void release();

    void setCallback(Object value);

    public interface EventListener {

        void onEvent(Object o, com.google.firebase.firestore.FirebaseFirestoreException e);

        void onEvent(int event);
    }

    public class Callback {

        public void onChanged(Object value) {
        }

        public void onDone(boolean result) {
        }

        public void onPartial(Object oldData, Object newData, Object result) {
        }

        public void onResult(Object newData, Object delete, Object insert, Object onlyContentChanged) {
        }

        public void onSuccess(ResponseBody responseBody) {
        }

        public void onFailure(HttpConstant.ErrorMsg errorMsg, String errorDetails) {
        }

        public void onResult(boolean isSuccess, ApmResponse apmResponse) {
        }

        public void onProgress(int progress, int max) {
        }

        public void onFiles(List<UploadFileInfo> files) {
        }

        public void onStart() {
        }

        public void onCompleted(GraphResponse response) {
        }

        public void onResumeSignal(Intent intent) {
        }

        public void onPauseSignal(Intent intent) {
        }

        public void onHostStarted(Intent intent) {
        }

        public void onVolumeBroadcast(Intent intent) {
        }
    }
}
