/*
 * Sends a local file's name and its content as a new item under one parent, through the executor's
 * api object, and returns the created item's id in a TaskResult. The content object is built from
 * the given mimeType and the file.
 */
package app.export;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public class UploadFileTask implements Callable {

    public final TaskExecutor runner;
    public final java.io.File file;
    public final String parentId;
    public final String mimeType;

    public UploadFileTask(TaskExecutor runner, String parentId, String mimeType, java.io.File localFile) {
        this.runner = runner;
        this.parentId = parentId;
        this.mimeType = mimeType;
        this.file = localFile;
    }

    @Override
    public Object call() throws IOException {
        String parentId = this.parentId;
        d.h.c.b.a.c.a_2 metadata = new d.h.c.b.a.c.a_2();
        // As in folder creation, a null parentId falls back to the literal "root", so there is
        // always exactly one parent.
        if (parentId == null) {
            parentId = "root";
        }
        List<String> parents = Collections.singletonList(parentId);
        metadata.s = parents;
        // The item takes the last path segment of the local file, so docs/scan.pdf is stored as
        // scan.pdf.
        metadata.r = file.getName();

        // mimeType is passed through as given and labels the bytes read from file. Nothing here
        // checks it against the file's contents.
        d.h.c.a.b.e_2 mediaContent = new d.h.c.a.b.e_2(mimeType, file);
        d.h.c.b.a.a_2 drive = runner.api;
        d.h.c.b.a.a_2.b_2 files = drive.new b_2();
        d.h.c.b.a.c.a_2 googleFile = (d.h.c.b.a.c.a_2) files.new a_3(metadata, mediaContent).f();

        TaskResult taskResult = new TaskResult();
        // A null response throws NullPointerException rather than IOException; on success the
        // result value is the id of the uploaded file.
        Objects.requireNonNull(googleFile);
        taskResult.value = googleFile.getId();
        return taskResult;
    }
}
