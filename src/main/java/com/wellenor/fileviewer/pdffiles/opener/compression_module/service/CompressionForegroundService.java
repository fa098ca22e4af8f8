/*
 * onStartCommand puts the service in the foreground and starts at most one worker thread. The
 * worker takes the request from CompressionQueue, sums the input sizes, then writes either through
 * SevenZOutputFile or through a buffered file stream, optionally wrapped by a compressor, that
 * carries a zip or tar archive or one raw file. The recursive add walk feeds entries to a small
 * EntryWriter, and copy counts bytes so report can throttle progress. Cancellation is the shared
 * CompressionQueue.cancelled flag, polled per entry and per chunk.
 */
package com.wellenor.fileviewer.pdffiles.opener.compression_module.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.compression_module.activities.Compression_Activity;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Arrays;
import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.compress.compressors.CompressorStreamFactory;
import unnamed.CompressRequest;
import unnamed.CompressionController;
import unnamed.CompressionQueue;
import unnamed.FormatCatalog;
import unnamed.SizeCalculation;

/**
 * Writes the queued compression's archive (Apache Commons Compress; xz for 7z and .xz) into its
 * output folder on a worker thread, in the foreground with a progress notification. Progress and
 * the end reach the screen through CompressionController; a failed or cancelled run leaves no
 * partial archive. Then the queue is marked finished and the service stops.
 */
public class CompressionForegroundService extends Service {
    private static final String CHANNEL = "compression";
    /**
     * One id for startForeground and every progress update, so updates replace the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 7301;

    /**
     * Lets copy feed either an archive entry or a bare compressor stream through a method
     * reference.
     */
    private interface Sink {
        void write(byte[] buffer, int offset, int length) throws IOException;
    }

    /**
     * Hides whether entries go into a 7z file or a stream-based zip or tar archive, so the folder
     * walk is written once.
     */
    private interface EntryWriter {
        void add(File file, String name) throws IOException;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Notification.Builder notification;
    /**
     * Non-null while a run is going; reset to null on the main thread at the end, so a later start
     * command begins a new run.
     */
    private Thread worker;
    private long total;
    private long done;
    private int shown;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android O; low importance shows progress without sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    getString(R.string.compression_channel), NotificationManager.IMPORTANCE_LOW));
            notification = new Notification.Builder(this, CHANNEL);
        } else {
            notification = new Notification.Builder(this);
        }
        Intent open = new Intent(this, Compression_Activity.class).putExtra("fromCompressionProgress", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notification.setSmallIcon(R.drawable.ic_draw_pic_other_ic)
                .setContentTitle(getString(R.string.compression_notification_title))
                .setOngoing(true).setOnlyAlertOnce(true).setProgress(100, 0, false)
                .setContentIntent(PendingIntent.getActivity(this, 0, open,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        startForeground(NOTIFICATION_ID, notification.build());
        // A repeated start command during a run only refreshes the notification; it never starts a
        // second writer.
        if (worker == null) {
            worker = new Thread(this::compressQueued, "compression");
            worker.start();
        }
        // Not sticky: if the process is killed, the service is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    private void compressQueued() {
        CompressRequest request = CompressionQueue.current;
        File out = null;
        String error = null;
        try {
            out = request.outputFile();
            out.getParentFile().mkdirs();
            write(request, out);
            CompressionQueue.output = out.getPath();
        } catch (Exception e) {
            // The partial archive is deleted on any failure, cancellation included.
            if (out != null) out.delete();
            // Cancellation yields an empty error, which the end callback turns into -1 with no
            // message; other failures carry the failure text.
            error = CompressionQueue.cancelled ? "" : getString(R.string.compression_failed);
        }
        String failure = error;
        // Ending on the main thread keeps the finished flag, the screen callback and the worker
        // reset in order with other main-thread work.
        main.post(() -> {
            CompressionQueue.finished = true;
            CompressionController.publish(failure == null ? 100 : -1, failure == null || failure.isEmpty() ? null : failure);
            worker = null;
            stopForeground(true);
            stopSelf();
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void write(CompressRequest request, File out) throws Exception {
        // Counters restart for each run; total is the denominator that report divides by.
        total = 0;
        done = 0;
        for (File file : request.files) total += SizeCalculation.sizeOf(file);
        int id = request.format.id;
        // 7z takes its own branch because SevenZOutputFile writes to a File and compresses
        // internally rather than wrapping a stream.
        if (id == FormatCatalog.SEVEN_Z) {
            try (SevenZOutputFile archive = new SevenZOutputFile(out)) {
                addAll(request, (file, name) -> {
                    archive.putArchiveEntry(archive.createArchiveEntry(file, name));
                    if (file.isFile()) copy(file, archive::write);
                    archive.closeArchiveEntry();
                });
            }
            return;
        }
        // Example: TAR_GZ picks gzip, which then wraps the tar stream; any format not listed gets
        // null and writes straight to the buffered file.
        String compressor = id == FormatCatalog.GZ || id == FormatCatalog.TAR_GZ ? CompressorStreamFactory.GZIP
                : id == FormatCatalog.TAR_BZ2 ? CompressorStreamFactory.BZIP2
                : id == FormatCatalog.XZ || id == FormatCatalog.TAR_XZ ? CompressorStreamFactory.XZ : null;
        // Resources close in reverse order: the compressor first, so its trailer is flushed, then
        // the file.
        try (OutputStream fileOut = new BufferedOutputStream(new FileOutputStream(out));
                OutputStream stream = compressor == null ? fileOut
                        : new CompressorStreamFactory().createCompressorOutputStream(compressor, fileOut)) {
            // Single-file formats such as gz hold one compressed copy of the first selected file
            // and no archive entries.
            if (request.format.singleFile) {
                copy(request.files.get(0), stream::write);
                return;
            }
            ArchiveOutputStream archive;
            if (id == FormatCatalog.ZIP) {
                archive = new ZipArchiveOutputStream(stream);
            } else {
                TarArchiveOutputStream tar = new TarArchiveOutputStream(stream);
                // POSIX modes let entries have names over 100 characters and sizes beyond the
                // ustar limit instead of failing.
                tar.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
                tar.setBigNumberMode(TarArchiveOutputStream.BIGNUMBER_POSIX);
                archive = tar;
            }
            addAll(request, (file, name) -> {
                archive.putArchiveEntry(archive.createArchiveEntry(file, name));
                if (file.isFile()) copy(file, archive::write);
                archive.closeArchiveEntry();
            });
            // Closing the archive writes its end records before the streams below close.
            archive.close();
        }
    }

    /** Each selected file, and everything inside a selected folder, under its path from the selection. */
    private void addAll(CompressRequest request, EntryWriter writer) throws IOException {
        for (File file : request.files) add(file, file.getName(), writer);
    }

    private void add(File file, String name, EntryWriter writer) throws IOException {
        // Polled before every entry, so cancelling stops even between empty files and folders.
        if (CompressionQueue.cancelled) throw new InterruptedIOException("cancelled");
        writer.add(file, name);
        // listFiles returns null for a plain file and for an unreadable folder, which ends the
        // recursion there.
        File[] children = file.listFiles();
        if (children == null) return;
        // Sorting fixes the entry order, which listFiles leaves unspecified.
        Arrays.sort(children);
        // Example: selecting folder docs holding a.pdf adds docs, then docs/a.pdf.
        for (File child : children) add(child, name + "/" + child.getName(), writer);
    }

    private void copy(File file, Sink sink) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[16384];
            for (int n; (n = in.read(buffer)) > 0; ) {
                // Polled per 16 KiB chunk; the exception reaches compressQueued, which deletes the
                // partial archive.
                if (CompressionQueue.cancelled) throw new InterruptedIOException("cancelled");
                sink.write(buffer, 0, n);
                done += n;
                report();
            }
        }
    }

    /** Up to 99% while writing; the end says 100. */
    private void report() {
        // Capped at 99 so only the end callback shows 100; max(1, total) avoids dividing by zero
        // for empty inputs. Example: 3 MB of 4 MB written gives 75.
        int percent = (int) Math.min(99, done * 100 / Math.max(1, total));
        // Skipping unchanged values limits the notification and the screen to one update per
        // percent.
        if (percent == shown) return;
        shown = percent;
        CompressionQueue.progress = percent;
        notification.setProgress(100, percent, false);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification.build());
        main.post(() -> CompressionController.publish(percent, null));
    }
}
