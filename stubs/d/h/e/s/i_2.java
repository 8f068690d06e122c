// Stand-in for the Firebase Realtime Database's FirebaseDatabase (short name d.h.e.s.i_2): a() the default database,
// b(app, url) the one a URL names (the URL stays a name: nothing connects to it), c(path) a reference. The records
// live in a JSON file on this machine: <dir>/firebase-database/<"default" or the URL's host>/data.json, where <dir>
// is the system property google.standins.dir, else <java.io.tmpdir>/google-standins.
package d.h.e.s;

import java.io.File;
import java.net.URI;

import d.h.e.h_2;

public final class i_2 {
    private final d.h.e.s.u.m_2 repo;

    private i_2(String name) {
        File dir = new File(System.getProperty("google.standins.dir",
                new File(System.getProperty("java.io.tmpdir"), "google-standins").getPath()));
        repo = new d.h.e.s.u.m_2(new File(dir, "firebase-database/" + name));
    }

    public static i_2 a() {
        // Each call gives a new instance, where the real getInstance() reuses one per app and URL.
        return new i_2("default");
    }

    public static i_2 b(h_2 app, String url) {
        return new i_2(URI.create(url).getHost());
    }

    public g_2 c(String path) {
        return new g_2(repo, d.h.e.s.u.k_2.parse(path));
    }
}
