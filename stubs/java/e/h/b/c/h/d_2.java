package e.h.b.c.h;

/** Stand-in for the maps library's map-ready callback. */
public interface d_2 {
    void a(b map);
}
