package n;

/** Stand-in for the REST library's callback: a on a response, b on a failure. */
public interface f_2<T> {
    void a(d_2<T> call, c0<T> response);

    void b(d_2<T> call, Throwable t);
}
