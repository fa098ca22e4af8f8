/*
 * Runs PDF jobs from the app's task registry in a foreground service and writes each result to the
 * content URI the task names. onStartCommand puts up the foreground notification and launches
 * processTask on a background coroutine for each start that carries a task id. processTask builds
 * the result in a cache temp file first and copies it to the output only once that file is
 * non-empty. It reports progress through showProgressNotification, which updates the same
 * notification and broadcasts the percentage. A shared counter of running tasks decides when the
 * service may stop itself.
 */
package com.wellenor.fileviewer.pdffiles.opener.pdf_module.editor.editor_misc

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.wellenor.fileviewer.pdffiles.opener.App
import com.wellenor.fileviewer.pdffiles.opener.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import unnamed.AppInitializer
import unnamed.PdfCompressor
import unnamed.PdfDocument
import unnamed.PdfMerger
import unnamed.PdfTaskCompress
import unnamed.PdfTaskMulti
import unnamed.PdfTaskSimple
import unnamed.PdfTaskSplitMerge
import unnamed.PdfTaskStream
import unnamed.PdfTaskWithOptions
import unnamed.ProgressCallback
import unnamed.ReaderOptions
import unnamed.TaskRegistry

class Editor_SaveForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Called once per startService; several starts can overlap, each adding its own task to the
     * shared scope.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val channelId = "pdf_save_channel"
        // The same id is used by showProgressNotification, so progress updates replace this
        // notification instead of adding a second one.
        val notificationId = 6403

        val message = intent?.getStringExtra("extra_message") ?: getString(R.string.working)
        // A start without a task id still shows the notification but launches no work.
        val taskId = intent?.getStringExtra("extra_task_id")

        // Notification channels exist only from API 26, so older devices skip creation; the
        // channel is created once and reused later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (nm.getNotificationChannel(channelId) == null) {
                val channel = NotificationChannel(channelId, getString(R.string.pdf_background_work_channel_name), NotificationManager.IMPORTANCE_LOW)
                nm.createNotificationChannel(channel)
            }
        }

        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentText(message)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()

        // Called on every start, before any work begins.
        startForeground(notificationId, notification)

        if (taskId != null) {
            // Incremented before the coroutine starts, so a task that finishes quickly cannot see
            // zero while another start is still being counted.
            running.incrementAndGet()
            scope.launch {
                // A failed task reports progress -1. The service stops once no task runs, unless a
                // later start came in.
                if (!processTask(taskId)) sendBroadcast(Intent("pdf_task_progress").setPackage(packageName)
                    .putExtra("extra_task_id", taskId).putExtra("extra_progress", -1))
                // stopSelf(startId) stops the service only if no newer start has arrived, so with
                // tasks from starts 1 and 2, task 1 ending first leaves the count at 1 and nothing
                // stops.
                if (running.decrementAndGet() == 0) stopSelf(startId)
            }
        }

        // If the system kills the process, the service is not recreated, and tasks that were
        // running are not resumed.
        return START_NOT_STICKY
    }

    /**
     * SupervisorJob keeps one failing task from cancelling the others; Dispatchers.IO runs the
     * file and stream work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val running = AtomicInteger()

    override fun onDestroy() {
        // Cancels any tasks still running when the service is destroyed.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Returns true only when every write for the task's type has completed; early returns and
     * caught errors leave it false. The finally block runs on every path, including the early
     * returns.
     */
    private suspend fun processTask(taskId: String): Boolean {
        // An id missing from the registry counts as a failure, so onStartCommand broadcasts -1 for
        // it.
        val task = TaskRegistry.tasks[taskId] ?: return false

        val resolver = App.getInstance().contentResolver
        val cache = App.getInstance().cacheDir
        // The file name contains the task id, so tasks running at the same time use different temp
        // files; any leftover file from an earlier run is removed first.
        val tmp = File(cache, "pdf_task_$taskId.tmp")
        runCatching { if (tmp.exists()) tmp.delete() }

        var success = false
        try {
            when (task) {
                is PdfTaskSimple -> {
                    val progressToken = "bg-$taskId"
                    val compressor = PdfCompressor(task.sourceUri, progressToken)
                    val callback = ProgressCallback(this, taskId, 0)
                    val res = compressor.compress(task.sourceUri, tmp, task.annotations, task.viewSize, task.textBoxes, task.imageItems, task.pageOrder, task.renderOptions, callback)
                    if (res.isFailure) return false
                    // An empty or missing temp file is treated as failure, so a zero-byte PDF is
                    // never written to the user's output.
                    if (!tmp.exists() || tmp.length() <= 0L) return false
                    // Each type reports 92 once its temp file has been checked and 100 after the
                    // copy to the output.
                    showProgressNotification(92, taskId)
                    // The "wt" mode truncates the target, so a shorter result does not leave old
                    // bytes at the end of the file.
                    val out = resolver.openOutputStream(task.outputUri, "wt") ?: return false
                    out.use { os -> tmp.inputStream().use { it.copyTo(os); os.flush() } }
                    showProgressNotification(100, taskId)
                    success = true
                }
                is PdfTaskWithOptions -> {
                    ensureInitialized()
                    showProgressNotification(10, taskId)
                    val input = resolver.openInputStream(task.inputUri) ?: return false
                    input.use { ins ->
                        PdfDocument.load(ins).use { doc ->
                            showProgressNotification(40, taskId)

                            val permissions = AccessPermission()
                            permissions.setCanPrint(task.permissions.allowPrinting)
                            // The setters after printing run only while the permission object is
                            // not read-only.
                            if (!permissions.isReadOnly) permissions.setCanExtractContent(task.permissions.allowCopying)
                            if (!permissions.isReadOnly) permissions.setCanModify(task.permissions.allowModifying)
                            if (!permissions.isReadOnly) permissions.setCanModifyAnnotations(task.permissions.allowAnnotating)

                            // A null user password is passed as an empty string; the owner
                            // password is passed as given.
                            val policy = StandardProtectionPolicy(task.ownerPassword, task.userPassword ?: "", permissions)
                            // A key length of 256 selects AES-256 in PDFBox's standard security
                            // handler.
                            policy.encryptionKeyLength = 256

                            doc.protect(policy)
                            showProgressNotification(70, taskId)
                            // Saving happens inside both use blocks, so the input stream and the
                            // document stay open until the temp file is written.
                            doc.save(tmp)
                        }
                    }
                    if (!tmp.exists() || tmp.length() <= 0L) return false
                    showProgressNotification(92, taskId)
                    val out = resolver.openOutputStream(task.outputUri, "wt") ?: return false
                    out.use { os ->
                        tmp.inputStream().use { it.copyTo(os); os.flush() }
                    }
                    showProgressNotification(100, taskId)
                    success = true
                }
                is PdfTaskCompress -> {
                    val compressor = PdfCompressor(task.sourceUri, "bg-$taskId")
                    // Annotated output goes to its own temp file before the size-reduction pass
                    val annotated = File(App.getInstance().cacheDir, "pdf_task_${taskId}_annotated.tmp")
                    runCatching { if (annotated.exists()) annotated.delete() }
                    val callback = ProgressCallback(this, taskId, 1)
                    val res = compressor.compress(task.sourceUri, annotated, task.annotations, task.viewSize, task.textBoxes, task.imageItems, task.pageOrder, task.renderOptions, callback)

                    if (res.isFailure || !annotated.exists() || annotated.length() <= 0L) {
                        return false
                    }

                    val compressed = File(App.getInstance().cacheDir, "pdf_task_${taskId}_compressed.tmp")
                    runCatching { if (compressed.exists()) compressed.delete() }
                    // The second pass reads the annotated cache file through a file URI, not the
                    // original source.
                    val compressRes = compressor.optimize(Uri.fromFile(annotated), compressed, ProgressCallback(this, taskId, 2))
                    // Keep the compressed result only if it succeeded and is not larger than the annotated file
                    val source = if (compressRes.isSuccess && compressed.exists() && compressed.length() > 0L && compressed.length() <= annotated.length()) {
                        compressed
                    } else {
                        annotated
                    }
                    // The chosen file is copied into tmp so the final write below is the same as
                    // in the other task types.
                    FileInputStream(source).use { ins ->
                        FileOutputStream(tmp).use { os -> ins.copyTo(os); os.flush() }
                    }
                    // The intermediate files are deleted here on the normal path only; an early
                    // return or an exception leaves them in the cache.
                    runCatching { if (annotated.exists()) annotated.delete() }
                    runCatching { if (compressed.exists()) compressed.delete() }

                    if (!tmp.exists() || tmp.length() <= 0L) return false
                    showProgressNotification(92, taskId)
                    val out = resolver.openOutputStream(task.outputUri, "wt") ?: return false
                    out.use { os ->
                        tmp.inputStream().use { it.copyTo(os); os.flush() }
                    }
                    showProgressNotification(100, taskId)
                    success = true
                }
                is PdfTaskMulti -> {
                    ensureInitialized()
                    val merger = PdfMerger()
                    val merged = PdfDocument()
                    // Every loaded source document is kept open until after merged.save and closed
                    // in the finally block.
                    val docs = ArrayList<PdfDocument>()
                    try {
                        // For example, with 3 inputs the progress after each file is 29, 58 and
                        // 88; with 100 inputs the first step computes 0, which coerceIn raises to
                        // 5.
                        val total = task.inputUris.size.coerceAtLeast(1)
                        task.inputUris.forEachIndexed { index, uri ->
                            val input = resolver.openInputStream(uri) ?: return false
                            val doc = input.use { ins -> PdfDocument.load(ins) }
                            docs.add(doc)
                            merger.append(merged, doc)
                            showProgressNotification(((index + 1).toFloat() / total * 88f).toInt().coerceIn(5, 88), taskId)
                        }
                        merged.save(tmp)
                    } finally {
                        // Each close is wrapped in runCatching, so one failure does not stop the
                        // rest from closing.
                        docs.forEach { doc -> runCatching { doc.close() } }
                        runCatching { merged.close() }
                    }
                    if (!tmp.exists() || tmp.length() <= 0L) return false
                    showProgressNotification(92, taskId)
                    val out = resolver.openOutputStream(task.outputUri, "wt") ?: return false
                    out.use { os ->
                        tmp.inputStream().use { it.copyTo(os); os.flush() }
                    }
                    showProgressNotification(100, taskId)
                    success = true
                }
                is PdfTaskStream -> {
                    ensureInitialized()
                    showProgressNotification(10, taskId)
                    val input = resolver.openInputStream(task.inputUri) ?: return false
                    input.use { stream ->
                        PdfDocument.loadProtected(stream, task.password, ReaderOptions()).use { doc ->
                            showProgressNotification(45, taskId)
                            // The removeSecurity flag is set before saving, so the copy written to
                            // tmp is saved with that flag.
                            doc.removeSecurity = true
                            showProgressNotification(70, taskId)
                            doc.save(tmp)
                        }
                    }
                    if (!tmp.exists() || tmp.length() <= 0L) return false
                    showProgressNotification(92, taskId)
                    val out = resolver.openOutputStream(task.outputUri, "wt") ?: return false
                    out.use { os ->
                        tmp.inputStream().use { it.copyTo(os); os.flush() }
                    }
                    showProgressNotification(100, taskId)
                    success = true
                }
                is PdfTaskSplitMerge -> {
                    ensureInitialized()
                    val split = File(App.getInstance().cacheDir, "pdf_split_${taskId}_part1.tmp")
                    val remaining = File(App.getInstance().cacheDir, "pdf_split_${taskId}_part2.tmp")
                    runCatching {
                        if (split.exists()) split.delete()
                        if (remaining.exists()) remaining.delete()
                    }

                    val input = resolver.openInputStream(task.inputUri) ?: return false
                    input.use { baseIn ->
                        PdfDocument.load(baseIn).use { baseDoc ->
                            val count = baseDoc.countPages()
                            // Both parts must get at least one page, so a document with fewer than
                            // two pages fails here.
                            if (count < 2) return false

                            // For example, with 5 pages, splitAfterPage 0 becomes 1 and 10 becomes
                            // 4; pages before the index go to part 1, the rest to part 2.
                            val splitIdx = task.splitAfterPage.coerceIn(1, count - 1)

                            // PART 1
                            PdfDocument().use { splitDoc ->
                                for (i in 0 until splitIdx) splitDoc.addPage(baseDoc.getPage(i))
                                splitDoc.save(split)
                            }
                            showProgressNotification(45, taskId)

                            // PART 2
                            PdfDocument().use { remainingDoc ->
                                for (i in splitIdx until count) remainingDoc.addPage(baseDoc.getPage(i))
                                remainingDoc.save(remaining)
                            }
                            showProgressNotification(80, taskId)
                        }
                    }

                    // Both parts are checked before either output is opened.
                    if (!split.exists() || split.length() <= 0L || !remaining.exists() || remaining.length() <= 0L) return false

                    // SAVE BOTH
                    val firstOut = resolver.openOutputStream(task.firstOutputUri, "wt") ?: return false
                    // The first output is fully written before the second output is opened.
                    firstOut.use { os -> split.inputStream().use { it.copyTo(os); os.flush() } }
                    showProgressNotification(92, taskId)
                    val secondOut = resolver.openOutputStream(task.secondOutputUri, "wt") ?: return false
                    secondOut.use { os -> remaining.inputStream().use { it.copyTo(os); os.flush() } }
                    showProgressNotification(100, taskId)
                    success = true
                }
            }
        } catch (e: OutOfMemoryError) {
            Log.e("PDF_SaveService", "OOM during task $taskId", e)
        } catch (ex: Throwable) {
            Log.e("PDF_SaveService", "Failure during task $taskId", ex)
        } finally {
            // tmp and the split parts are cache copies, removed once the task ends either way.
            runCatching { if (tmp.exists()) tmp.delete() }
            // The split part names are rebuilt here from the task id, since the part files are
            // local to their branch; deleting them for other task types does nothing.
            for (part in 1..2) runCatching { File(cache, "pdf_split_${taskId}_part$part.tmp").delete() }
        }
        return success
    }

    /**
     * Progress runs from 0 to 100 and is sent two ways: the notification's progress bar and a
     * broadcast carrying the task id.
     */
    fun showProgressNotification(progress: Int, taskId: String) {
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notification = NotificationCompat.Builder(this, "pdf_save_channel")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.pdf_document_type))
            .setContentText(getString(R.string.pdf_progress_percent, progress))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setProgress(100, progress, false)
            .build()
        // Uses the foreground notification's id, so the ongoing notification shows the latest
        // progress.
        nm.notify(6403, notification)

        val intent = Intent("pdf_task_progress")
        // setPackage limits the broadcast to receivers in this app.
        intent.setPackage(App.getInstance().packageName)
        intent.putExtra("extra_task_id", taskId)
        intent.putExtra("extra_progress", progress)
        sendBroadcast(intent)
    }

    companion object {
        /**
         * The flag belongs to the companion object, so it is shared by every instance of the
         * service in the process.
         */
        @Volatile
        private var isAppInitialized = false

        /**
         * Double-checked locking: the unsynchronized read skips the lock once initialized, and the
         * second check stops two threads that both saw false from initializing twice.
         */
        private fun ensureInitialized() {
            if (!isAppInitialized) {
                synchronized(Editor_SaveForegroundService::class.java) {
                    if (!isAppInitialized) {
                        AppInitializer.init(App.getInstance().applicationContext)
                        // The flag is set only after init returns; if init throws, it stays false
                        // and the next call tries again.
                        isAppInitialized = true
                    }
                }
            }
        }
    }
}
