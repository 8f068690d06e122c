/*
 * Fills in metadata for one folder under a single parent, sends it through the executor's api
 * object, and wraps the id of the returned item in a TaskResult. A null response becomes an
 * IOException instead of a result.
 */
package app.export;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Callable that creates one item named folderName with a single parent, through runner's api. On
 * success the result value is the id of the created item.
 */
public final class CreateFolderTask implements Callable {

    public final TaskExecutor runner;
    public final String parentId;
    public final String folderName;

    public CreateFolderTask(TaskExecutor runner, String parentId, String folderName) {
        this.runner = runner;
        this.parentId = parentId;
        this.folderName = folderName;
    }

    @Override
    public final Object call() throws IOException {
        TaskExecutor taskExecutor = runner;
        String parentId = this.parentId;
        String name = folderName;
        // A task built without an executor fails here with NullPointerException, before any
        // metadata is built.
        Objects.requireNonNull(taskExecutor);
        TaskResult taskResult = new TaskResult();
        d.h.c.b.a.c.a_2 metadata = new d.h.c.b.a.c.a_2();
        // A null parentId places the folder under the literal "root" parent, so the parent list
        // always holds exactly one entry.
        if (parentId == null) {
            parentId = "root";
        }
        List<String> parents = Collections.singletonList(parentId);
        metadata.s = parents;
        metadata.r = name;
        // The folder MIME type is what makes the new item a folder; no content object is passed to
        // the create call, unlike the upload task.
        metadata.mimeType = "application/vnd.google-apps.folder";
        d.h.c.b.a.a_2 drive = taskExecutor.api;
        d.h.c.b.a.a_2.b_2 files = drive.new b_2();
        d.h.c.b.a.c.a_2 folder = (d.h.c.b.a.c.a_2) files.new a_3(metadata).f();
        // A null response falls through to the IOException below, so callers never get a
        // TaskResult built from a null response.
        if (folder != null) {
            taskResult.value = folder.getId();
            return taskResult;
        }
        throw new IOException("Null result when requesting file creation.");
    }
}
