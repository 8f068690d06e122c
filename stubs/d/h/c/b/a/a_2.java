// Stand-in for the Drive API client (short name d.h.c.b.a.a_2) with its Builder (a_3: application name g), Files
// (b_2) and Files.Create (b_2.a_3, f() is execute), plus get(id) to download for the restore. There is no
// network: the account's Drive is a folder on this machine, <dir>/drive/<account name>/, holding each item's
// content as <id> and its metadata as <id>.json (<dir> is the system property google.standins.dir, else
// <java.io.tmpdir>/google-standins). Creating an item returns it with its new id; a parent other than "root" must
// exist, as on Drive.
package d.h.c.b.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class a_2 {
    private final String account;
    private final File folder;

    public a_2(a_3 builder) {
        // The account name is read once, when the client is built, so setting the credential's c
        // afterwards has no effect; the real client reads the credential's account at each
        // request.
        this.account = builder.credential.c;
        File dir = new File(System.getProperty("google.standins.dir",
                new File(System.getProperty("java.io.tmpdir"), "google-standins").getPath()));
        this.folder = new File(dir, "drive/" + account);
    }

    public static final class a_3 {
        public final d.h.c.a.a.b.a.a.a.a_2 credential;
        public String g;

        /**
         * The transport and JSON factory are ignored here, since nothing goes over a network.
         */
        public a_3(d.h.c.a.b.c0.e_2 transport, d.h.c.a.c.j.a_2 jsonFactory, d.h.c.a.a.b.a.a.a.a_2 credential) {
            this.credential = credential;
        }
    }

    public class b_2 {
        public b_2() {
        }

        public Get get(String fileId) {
            return new Get(fileId);
        }

        public class a_3 {
            private final d.h.c.b.a.c.a_2 metadata;
            private final d.h.c.a.b.e_2 content;

            public a_3(d.h.c.b.a.c.a_2 metadata) {
                this(metadata, null);
            }

            public a_3(d.h.c.b.a.c.a_2 metadata, d.h.c.a.b.e_2 content) {
                this.metadata = metadata;
                this.content = content;
            }

            public d.h.c.b.a.c.a_2 f() throws IOException {
                String id = UUID.randomUUID().toString().replace("-", "");
                accountFolder().mkdirs();
                List<String> parents = metadata.s == null ? new ArrayList<String>() : metadata.s;
                for (String parent : parents) {
                    if (!"root".equals(parent) && !new File(folder, parent + ".json").isFile()) {
                        throw new IOException("File not found: " + parent + ".");
                    }
                }
                if (content != null) {
                    try (InputStream in = new FileInputStream(content.file);
                         OutputStream out = new FileOutputStream(new File(folder, id))) {
                        copy(in, out);
                    }
                }
                try {
                    JSONObject json = new JSONObject().put("id", id).put("name", metadata.r)
                            .put("mimeType", content != null ? content.type : metadata.mimeType)
                            .put("parents", new JSONArray(parents));
                    try (OutputStream out = new FileOutputStream(new File(folder, id + ".json"))) {
                        out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    return model(json);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        }

        public class Get {
            private final String fileId;

            Get(String fileId) {
                this.fileId = fileId;
            }

            public void executeMediaAndDownloadTo(OutputStream out) throws IOException {
                File data = new File(accountFolder(), String.valueOf(fileId));
                if (!data.isFile()) {
                    // A missing item gives a plain IOException here, where the real client throws
                    // GoogleJsonResponseException, an IOException subclass that carries the 404
                    // status.
                    throw new IOException("File not found: " + fileId);
                }
                try (InputStream in = new FileInputStream(data)) {
                    copy(in, out);
                }
            }
        }
    }

    private File accountFolder() throws IOException {
        if (account == null) {
            throw new IOException("No account selected for the Drive client");
        }
        return folder;
    }

    private static d.h.c.b.a.c.a_2 model(JSONObject json) {
        d.h.c.b.a.c.a_2 file = new d.h.c.b.a.c.a_2();
        file.id = json.optString("id");
        file.r = json.optString("name", null);
        file.mimeType = json.optString("mimeType", null);
        file.s = new ArrayList<>();
        JSONArray parents = json.optJSONArray("parents");
        for (int i = 0; parents != null && i < parents.length(); i++) {
            file.s.add(parents.optString(i));
        }
        return file;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
