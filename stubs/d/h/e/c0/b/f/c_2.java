// Stand-in for ML Vision's FirebaseVisionTextRecognizer (short name d.h.e.c0.b.f.c_2): b(app, options, onDevice)
// makes the on-device (Latin script) or cloud (hinted languages) recogniser; a(image) is processImage. The bitmap
// goes to Debian's tesseract program as a PNG, off the main thread; blank lines in its output separate the blocks.
// A hinted language is used when tesseract has its data installed, else English.
package d.h.e.c0.b.f;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import d.h.e.h_2;

public final class c_2 {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private final String language;

    private c_2(String language) {
        this.language = language;
    }

    public static c_2 b(h_2 app, a_2 options, boolean onDevice) {
        // The app is ignored, and only the first hint that tesseract has data for counts, while
        // the real cloud recogniser sends all hints to the service.
        String language = "eng";
        if (!onDevice && options != null) {
            for (String hint : options.a) {
                String code = new Locale(hint).getISO3Language();
                if (installedLanguages().contains(code)) {
                    language = code;
                    break;
                }
            }
        }
        return new c_2(language);
    }

    public Task<b_2> a(final d.h.e.c0.b.e.a_2 image) {
        return Tasks.call(EXECUTOR, new Callable<b_2>() {
            @Override
            public b_2 call() throws Exception {
                String text = recognise(image.a);
                List<String> blocks = new ArrayList<>();
                for (String block : text.split("\\n\\s*\\n")) {
                    if (!block.trim().isEmpty()) {
                        blocks.add(block.trim());
                    }
                }
                return new b_2(blocks);
            }
        });
    }

    private String recognise(Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png");
        try {
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return run("tesseract", png.getPath(), "stdout", "-l", language);
        } finally {
            png.delete();
        }
    }

    private static List<String> installedLanguages() {
        try {
            return Arrays.asList(run("tesseract", "--list-langs").split("\\s+"));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private static String run(String... command) throws IOException, InterruptedException {
        File errors = File.createTempFile("tesseract", ".err");
        try {
            Process process = new ProcessBuilder(command).redirectError(errors).start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    output.write(buffer, 0, n);
                }
            }
            // A tesseract failure fails the task with an IOException, where the real recogniser
            // fails it with FirebaseMLException.
            if (process.waitFor() != 0) {
                throw new IOException("tesseract failed: " + new String(Files.readAllBytes(errors.toPath()), "UTF-8"));
            }
            return output.toString("UTF-8");
        } finally {
            errors.delete();
        }
    }
}
