/*
 * Wraps another RequestBody to report upload progress. Content type and length are delegated to
 * the wrapped body. writeTo places a counting ForwardingSink in front of the target sink, buffers
 * it, lets the wrapped body write into that buffer and then flushes. Each writeTo builds a fresh
 * sink, so counts restart at zero for every write.
 */
package app.sdk.net.http.api.body;

import com.res.ANRTrace;

import app.download.store.LogHelper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private static final String TAG;

    static {
        ANRTrace.e(56009);
        TAG = ProgressRequestBody.class.getSimpleName();
        ANRTrace.a(56009);
    }

    /**
     * Receives the cumulative bytes written and the wrapped body's length; the total is -1 when
     * that length is unknown.
     */
    public interface ProgressListener {
        public void onProgress(long uploaded, long total);
    }

    private final RequestBody body;
    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    private Sink wrapSink(Sink sink) {
        ANRTrace.e(56006);
        ForwardingSink forwardingSink = new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long totalLength = 0L;
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                ANRTrace.e(56046);
                try {
                    super.write(source, byteCount);
                    // The length is fetched on the first write and kept. An unknown length (-1) is
                    // kept too, while 0 would be re-read on every write.
                    if(totalLength == 0) {
                        totalLength = contentLength();
                    }
                    // With a 10000-byte body written in chunks of 8192 and 1808, the listener sees
                    // (8192, 10000) and then (10000, 10000).
                    bytesWritten += byteCount;
                    LogHelper.logger.debug(TAG, "sink : " + bytesWritten + "/" + totalLength);
                    if (null != listener) {
                        listener.onProgress(bytesWritten, totalLength);
                    }
                } catch (IllegalStateException e) {
                    ANRTrace.a(56046);
                    throw new IOException(e.getMessage());
                } catch (IllegalArgumentException e) {
                    ANRTrace.a(56046);
                    throw new IOException(e.getMessage());
                }
                ANRTrace.a(56046);
            }
        };
        ANRTrace.a(56006);
        return forwardingSink;
    }

    @Override
    public long contentLength() throws IOException {
        ANRTrace.e(56004);
        long length = body.contentLength();
        ANRTrace.a(56004);
        return length;
    }

    @Override
    public MediaType contentType() {
        ANRTrace.e(56003);
        MediaType mediaType = body.contentType();
        ANRTrace.a(56003);
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        ANRTrace.e(56005);
        BufferedSink bufferedSink2;
        Sink sink = wrapSink(bufferedSink);


        bufferedSink2 = Okio.buffer(sink);

        body.writeTo(bufferedSink2);
        // Without this flush, bytes still held in the buffer would not reach the request sink, and
        // the final progress report would be missing.
        bufferedSink2.flush();
        ANRTrace.a(56005);
    }
}
