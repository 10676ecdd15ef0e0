/*
 * Extracts every .aar or .apklib in a folder. res/ files go to a folder named after the archive,
 * class jars are unzipped into the class output (test output for names starting androidx.test),
 * and selected Java sources go to the source folder. A .done marker, written after an archive is
 * fully extracted, lets later runs skip it.
 */
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Build step: puts each AAR's classes.jar on the class path (unzipped into the classes folder; androidx.test ones into
 * test-classes), keeps each library's res/ folder for aapt, and unpacks the pull-to-refresh apklib's Java sources.
 * Usage: java UnpackAars.java AAR_DIR CLASSES_DIR PTR_SOURCES_DIR
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), ptr = Paths.get(args[2]);
        Path testClasses = classes.resolveSibling("test-classes");
        File[] files = aars.toFile().listFiles();
        // listFiles gives null for a missing or unreadable folder, and then nothing is done.
        if (files == null) return;
        for (File f : files) {
            String name = f.getName();
            if (f.isDirectory() || !(name.endsWith(".aar") || name.endsWith(".apklib"))) continue;
            // e.g. foo-1.0.aar gets its resources under AAR_DIR/foo-1.0.
            Path res = aars.resolve(name.substring(0, name.lastIndexOf('.')));
            Path stamp = res.resolve(".done");
            // Both the marker and the target classes folder must exist to skip, so deleting the
            // classes folder forces extraction again.
            if (Files.exists(stamp) && Files.exists(name.startsWith("androidx.test") ? testClasses : classes)) continue;
            Path out = name.startsWith("androidx.test") ? testClasses : classes;
            try (ZipFile zip = new ZipFile(f)) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    // Files are overwritten on each run. Source paths lose their four-character
                    // src/ prefix, so packages land directly in the source folder.
                    if (n.startsWith("res/")) copy(zip.getInputStream(e), res.resolve(n));
                    else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) unjar(zip.getInputStream(e), out);
                    else if (n.startsWith("src/") && n.endsWith(".java") && !n.contains("/extras/")
                            && !n.endsWith("PullToRefreshWebView.java")) copy(zip.getInputStream(e), ptr.resolve(n.substring(4)));
                }
            }
            // Created even when the archive has no res/ entries, so the marker can be written
            // inside it.
            Files.createDirectories(res);
            Files.write(stamp, new byte[0]);
        }
    }

    static void unjar(InputStream in, Path out) throws IOException {
        // The stream is left open; each copy reads only to the end of the current entry.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Skipping META-INF keeps manifest and signature files from several jars out of the
            // shared folder.
            if (!e.isDirectory() && !e.getName().startsWith("META-INF/")) copy(jar, out.resolve(e.getName()));
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        // Parent folders are made first, and the whole entry is read into memory before writing.
        Files.createDirectories(to.getParent());
        Files.write(to, in.readAllBytes());
    }
}
