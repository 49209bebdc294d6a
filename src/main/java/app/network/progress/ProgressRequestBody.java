/*
 * Decorates another RequestBody, passing its length and content type straight through, and reports
 * upload progress while it is written. writeTo puts a counting ForwardingSink between the wrapped
 * body and the real sink, so each chunk the body writes updates a running byte count.
 */
package app.network.progress;

import com.res.ANRTrace;

import app.net.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {

    private RequestBody requestBody;
    private ProgressListener progressListener;
    /**
     * -1 means no chunk has been written yet. The first write uses this to fire onStart and to
     * store the wrapped body's length.
     */
    private long totalLength = -1;
    private long writtenBytes = 0;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }


    @Override
    public long contentLength() throws IOException {
        ANRTrace.enter(13429);
        long contentLength = requestBody.contentLength();
        ANRTrace.exit(13429);
        return contentLength;
    }

    @Override
    @javax.annotation.Nullable
    public MediaType contentType() {
        ANRTrace.enter(13428);
        MediaType type = requestBody.contentType();
        ANRTrace.exit(13428);
        return type;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        ANRTrace.enter(13430);
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                ANRTrace.enter(24711);
                if (totalLength == -1) {
                    if (null != progressListener) {
                        progressListener.onStart();
                    }
                    totalLength = contentLength();
                }
                // Example: two writes of 8192 and 4000 bytes with a total of 12192 report (8192,
                // 12192) and then (12192, 12192).
                writtenBytes += byteCount;
                if (null != progressListener) {
                    progressListener.onProgress(writtenBytes, totalLength);
                }
                // Progress is reported before the chunk is passed on to the underlying sink.
                super.write(source, byteCount);
                ANRTrace.exit(24711);
            }
        });
        // The wrapped body writes into the counting buffer. The flush that follows pushes any
        // bytes still held there into the real sink.
        this.requestBody.writeTo(bufferedSink);
        // 务必调用flush
        bufferedSink.flush();
        ANRTrace.exit(13430);
    }
}
