package k;

import okhttp3.MediaType;

/** Stand-in for the HTTP library's media type; hands on to OkHttp's. */
public final class c0 {
    final MediaType a;

    private c0(MediaType mediaType) {
        a = mediaType;
    }

    public static c0 c(String mediaType) {
        return new c0(MediaType.parse(mediaType));
    }
}
