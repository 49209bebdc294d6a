/*
 * Builds a GET DataModel whose parameters also carry the server-side file path, and splits the
 * local target path into a directory and a file name.
 */
package com.renvozo.global.billing.net;

import java.io.File;

/**
 * Fetches a file the purchase server keeps (parameter "filePath") into a local file.
 */
public class DownloadRequest extends DataModel<Object> {
    public final String savePath;
    public final String fileName;

    public DownloadRequest(RequestSpec<?> spec, String sourceFilePath, String targetFilePath) {
        super(withSource(spec, sourceFilePath), HttpMethod.GET);
        File target = new File(targetFilePath);
        // getParent() is null when targetFilePath has no directory part. For example, "a.zip"
        // gives savePath null and fileName "a.zip".
        this.savePath = target.getParent();
        this.fileName = target.getName();
    }

    @SuppressWarnings("unchecked")
    private static RequestSpec<Object> withSource(final RequestSpec<?> spec, final String sourceFilePath) {
        return new RequestSpec<Object>() {
            @Override
            public void fillParams(java.util.Map<String, String> headerMap, java.util.Map<String, Object> paramsMap) {
                spec.fillParams(headerMap, paramsMap);
                // Put after the spec's own parameters, so it replaces any filePath the spec set.
                // Because DataModel fills the parameters before building the url, buildUrl already
                // sees this entry.
                paramsMap.put("filePath", sourceFilePath);
            }

            @Override
            public String buildUrl(java.util.Map<String, Object> paramsMap, HttpMethod method) {
                return spec.buildUrl(paramsMap, method);
            }

            @Override
            public Class<Object> getEntityClass() {
                return (Class<Object>) spec.getEntityClass();
            }
        };
    }
}
