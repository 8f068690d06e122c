// Stand-in for the Google API client's NetHttpTransport (short name d.h.c.a.b.c0.e_2): the Drive stand-in makes
// no network calls, so it carries nothing.
package d.h.c.a.b.c0;

public final class e_2 {
}
