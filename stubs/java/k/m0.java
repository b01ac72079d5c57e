package k;

import java.io.IOException;

/** Stand-in for the HTTP library's response body, read whole when the response arrives. */
public final class m0 {
    private final String text;

    public m0(String text) {
        this.text = text;
    }

    /** The body's text. */
    public String n() throws IOException {
        return text;
    }
}
