/*
 * Builds a POST request to the engine's current stat address and hands it, with the payload,
 * per-file results, the cancel token's error-detail list and the listener, to ApmPoster over the
 * transport given at construction; ApmPoster's response is returned as is. The cancel token must
 * not be null, since its list is read before posting.
 */
package com.renvozo.library.optimus.apm;

import com.renvozo.library.optimus.apm.upload.ApmPoster;
import com.renvozo.library.optimus.apm.upload.ApmTransport;

import org.json.JSONObject;

import java.util.List;

import app.http.HttpRequest;

/**
 * Posts one processed APM payload, with the attached files' results, to the stat address of the
 * engine's settings.
 */
class FileUploader {
    private final ApmTransport transport;

    FileUploader(ApmTransport transport) {
        this.transport = transport;
    }

    ApmResponse upload(ApmEngine engine, UploadCancelToken cancelToken, byte[] data, List<JSONObject> fileResults,
                       ApmClient.UploadListener listener) {
        HttpRequest request = new HttpRequest("POST", engine.getStatUrl());
        return ApmPoster.postApmData(transport, request, data, fileResults, cancelToken.getFileList(), listener);
    }
}
