/*
 * Runs ZipExtractor on real files in a temporary folder: a successful extraction that includes a
 * path-escaping entry, a missing zip, and an entry that cannot be written. Each test sets a latch
 * as the finish callback before calling extract and waits on it, since extraction runs on its own
 * thread and the callback fires only after the final status is set.
 */
package org.cocos2dx.javascript;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipExtractionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ZipExtractor extractor = new ZipExtractor();

    private final CountDownLatch finished = new CountDownLatch(1);

    /**
     * Arguments alternate name and content, so the count must be even; each pair becomes one entry
     * in the order given.
     */
    private File zip(String... namesAndContents) throws IOException {
        File zip = folder.newFile("res.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int n = 0; n < namesAndContents.length; n += 2) {
                out.putNextEntry(new ZipEntry(namesAndContents[n]));
                out.write(namesAndContents[n + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return zip;
    }

    private String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void extractsInTheBackgroundAndRefusesASecondRun() throws Exception {
        // The ../evil.txt entry would resolve beside out rather than inside it.
        File zip = zip("a.txt", "A", "dir/b.txt", "B", "../evil.txt", "E");
        File out = new File(folder.getRoot(), "out");
        extractor.setOnFinish(finished::countDown);

        assertTrue(extractor.extract(zip.getPath(), "res", out.getPath()));
        // The status is set to running before the worker thread starts, so an immediate second
        // call is refused.
        assertFalse(extractor.extract(zip.getPath(), "res", out.getPath()));
        assertTrue(finished.await(10, SECONDS));

        assertEquals(2, extractor.getStatus());
        // Progress reaches 100 although one of the three entries was skipped, because skipped
        // entries are counted too.
        assertEquals(100, extractor.getProgress());
        assertEquals("A", read(new File(out, "a.txt")));
        assertEquals("B", read(new File(out, "dir/b.txt")));
        // Nothing was written outside out for the escaping entry.
        assertFalse(new File(folder.getRoot(), "evil.txt").exists());
    }

    @Test
    public void missingZipEndsInFailure() throws Exception {
        extractor.setOnFinish(finished::countDown);
        // Opening the missing zip throws on the worker thread, so the run ends as status 3.
        extractor.extract(new File(folder.getRoot(), "none.zip").getPath(), "res",
                folder.getRoot().getPath());

        assertTrue(finished.await(10, SECONDS));
        assertEquals(3, extractor.getStatus());
    }

    @Test
    public void anEntryThatCannotBeWrittenEndsInFailure() throws Exception {
        File zip = zip("a.txt", "A");
        File out = new File(folder.getRoot(), "out");
        // A folder stands where the entry's file would go, so writing it fails.
        assertTrue(new File(out, "a.txt").mkdirs());
        extractor.setOnFinish(finished::countDown);
        // FileOutputStream cannot open a directory, so the copy throws and the wrapped exception
        // ends the run as failed.
        extractor.extract(zip.getPath(), "res", out.getPath());

        assertTrue(finished.await(10, SECONDS));
        assertEquals(3, extractor.getStatus());
    }
}
