package k;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** Stand-in for the HTTP library's request body; hands on to OkHttp's. */
public final class k0 extends RequestBody {
    private final RequestBody body;

    private k0(RequestBody body) {
        this.body = body;
    }

    public static k0 c(c0 mediaType, String content) {
        return new k0(RequestBody.create(mediaType.a, content));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
