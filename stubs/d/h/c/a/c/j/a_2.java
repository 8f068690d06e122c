// Stand-in for the Google API client's JSON factory (short name d.h.c.a.c.j.a_2); the Drive stand-in needs none.
package d.h.c.a.c.j;

public final class a_2 {
}
