/*
 * Unpacks one zip at a time into a destination folder on a worker thread and keeps atomic counters
 * that other threads may read. extract refuses while a run is active; otherwise it resets paths
 * and counters and starts the worker. The worker opens the zip, records its entry count, copies
 * entries in parallel, sets the final status, then calls onFinish. Progress comes from the two
 * counters, which the parallel tasks increment as each entry completes.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts a zip on a background thread. Callers poll getStatus for the status and
 * getProgress for the percentage.
 */
public class ZipExtractor {
    // 0 = idle, 1 = running, 2 = finished, 3 = failed
    private AtomicInteger status = new AtomicInteger();
    private String zipPath;
    private String label;
    private String destDir;
    private Runnable onFinish;

    /**
     * Set only once the zip is open, so getProgress reports 0 before that.
     */
    private AtomicInteger totalEntries = new AtomicInteger();
    /**
     * Counts every handled entry, skipped ones included, so progress can reach 100.
     */
    private AtomicInteger extractedEntries = new AtomicInteger();

    private void notifyFinished() {
        if (null == onFinish)
            return;
        // Runs on the worker thread, not on the thread that called extract.
        onFinish.run();
    }

    private void startExtraction() {
        // Set before the thread starts, so an immediate second extract call already sees the run
        // as active.
        status.set(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    extractZip();
                    status.set(2);
                } catch (Exception e) {
                    status.set(3);
                    e.printStackTrace();
                }
                finally {
                    // Runs after the status becomes 2 or 3, so the callback can read the final
                    // status.
                    notifyFinished();
                }
            }
        }).start();
    }

    private Boolean isIdle() {
        // Finished (2) and failed (3) both count as idle, so a new extract may follow either.
        return status.get() != 1;
    }

    private void reset(String zipPath, String label, String destDir)	{
        this.zipPath = zipPath;
        this.label = label;
        this.destDir = destDir;
        status.set(0);
        extractedEntries.set(0);
        totalEntries.set(0);
    }

    private void extractZip() throws IOException {
        File outputRoot = new File(destDir);
        // An existing plain file at destDir is left as it is.
        if (outputRoot.isDirectory() || (!outputRoot.exists()))
            outputRoot.mkdirs();
        ZipFile zipFile = new ZipFile(zipPath);
        // size counts all entries, folders included: a zip with 1 folder and 3 files gives 4.
        totalEntries.set(zipFile.size());
        extractEntries(zipFile, outputRoot);
        zipFile.close();
    }

    // Rejects entries whose names would escape the output directory
    private static boolean isInsideRoot(File root, File file) {
        try {
            // The trailing separator keeps a sibling such as /data/out2 from matching the root
            // /data/out.
            String rootPath = root.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(rootPath);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside and is skipped.
            return false;
        }
    }

    @SuppressLint("NewApi")
    private void extractEntries(ZipFile zipFile, File outputRoot)   {
        // Entries are handled in parallel, so files are written in no fixed order and the shared
        // counters are atomic.
        Stream<? extends ZipEntry> zipEntriesStream = zipFile.stream().parallel();
        zipEntriesStream.forEach(zipEntry -> {
            String entryOutputPath = outputRoot.getPath() + File.separator + zipEntry.getName();
            File entryOutputFile = new File(entryOutputPath);
            if (!isInsideRoot(outputRoot, entryOutputFile)) {
                // A skipped entry still counts toward progress: a name like ../x is counted but
                // not written.
                extractedEntries.incrementAndGet();
                return;
            }
            if (zipEntry.isDirectory())
                entryOutputFile.mkdirs();
            else {
                // Parents are made here as well, since a file may have no folder entry of its own,
                // or that entry may not have been handled yet in parallel order.
                if (!entryOutputFile.exists() && (null != entryOutputFile.getParentFile()) && (!entryOutputFile.getParentFile().exists())) {
                    entryOutputFile.getParentFile().mkdirs();
                }
                try {
                    copyEntry(zipFile, entryOutputFile, zipEntry);
                } catch (IOException e) {
                    // Ends the extraction as failed (status 3) rather than finished without the entry.
                    throw new UncheckedIOException(e);
                }
            }
            extractedEntries.incrementAndGet();
        });
    }

    private void copyEntry(ZipFile zipFile, File outputFile, ZipEntry zipEntry) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = zipFile.getInputStream(zipEntry);
            out = new FileOutputStream(outputFile);
            // A fixed 8 KiB buffer, whatever the entry's size, as entries are copied in parallel.
            byte[] buffer = new byte[8192];
            int readSize = 0;
            while ((readSize = in.read(buffer)) != -1) {
                out.write(buffer, 0, readSize);
            }
        }
        finally {
            // out is closed before in, and each only if it was opened.
            if (null != out)
                out.close();
            if (null != in)
                in.close();
        }
    }

    public int getStatus()  {
        return status.get();
    }

    public int getProgress()    {
        // Avoids dividing by zero before the entry count is known and for an empty zip.
        if (totalEntries.get() == 0)
            return 0;
        // Integer percent rounded down: 7 of 9 entries gives 700 / 9 = 77.
        int progress = extractedEntries.get() * 100 / totalEntries.get();
        progress = Math.min(100, progress);
        return Math.max(0, progress);
    }

    public Boolean extract(String zipPath, String label, String destDir) {
        // Returns false and changes nothing while a run is active (status 1).
        if (!isIdle())
            return false;
        reset(zipPath, label, destDir);
        startExtraction();
        return true;
    }

    /**
     * Must be set before extract; the worker reads it when it finishes.
     */
    public void setOnFinish(Runnable onFinish) {
        this.onFinish = onFinish;
    }

}
