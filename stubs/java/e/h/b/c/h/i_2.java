package e.h.b.c.h;

/** Stand-in for the maps library's wrapper of a map-ready callback. */
public class i_2 {
    public final d_2 a;

    public i_2(d_2 callback) {
        a = callback;
    }
}
