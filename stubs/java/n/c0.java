package n;

/** Stand-in for the REST library's response: field b the body, a() whether it was successful. */
public final class c0<T> {
    public final T b;
    private final boolean successful;

    c0(retrofit2.Response<T> response) {
        b = response.body();
        successful = response.isSuccessful();
    }

    public boolean a() {
        return successful;
    }
}
