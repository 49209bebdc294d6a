/*
 * Streams a file as a request body. It copies the file in chunks of at most 2048 bytes, flushes
 * each chunk to the sink, and reports the bytes sent so far against the file's length.
 */
package app.upload;

import com.res.ANRTrace;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class FileRequestBody extends RequestBody {
    MediaType mediaType;
    File file;
    //进度回调接口
    FileProgressListener progressListener;

    //构造函数，赋值
    public FileRequestBody(MediaType multipartBody, File file, FileProgressListener progressListener) {
        // The first argument is stored as the content type returned by contentType.
        this.mediaType = multipartBody;
        this.file = file;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() throws IOException {
        ANRTrace.enter(37231);
        // By the File API, a missing file reports a length of 0.
        long length = file.length();
        ANRTrace.exit(37231);
        return length;
    }

    @Override
    public MediaType contentType() {
        ANRTrace.enter(37230);
        MediaType mediaType2 = mediaType;
        ANRTrace.exit(37230);
        return mediaType2;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        ANRTrace.enter(37232);
        // The length is read once before streaming, so each progress call uses the same total.
        long fileLength = contentLength();
        long total = 0;

        try (Source source = Okio.source(file)) {
            Buffer buffer = new Buffer();
            long len = 0;
            // read returns the number of bytes moved into the buffer, or -1 at the end of the
            // file. Example: a 5000-byte file reports 2048, 4096 and then 5000.
            while ((len = source.read(buffer, 2048)) != -1) {
                sink.write(buffer, len);
                sink.flush();
                total += len;
                progressListener.onProgress(total, fileLength);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        ANRTrace.exit(37232);
    }

    /**
     * Receives the cumulative bytes written and the file length after each chunk.
     */
    public interface FileProgressListener {
        void onProgress(long progress, long total);
    }


}
