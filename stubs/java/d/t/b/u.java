package d.t.b;

/** Stand-in for the list library's pager snap helper: aligns the nearest row, as z does. */
public class u extends z {
}
