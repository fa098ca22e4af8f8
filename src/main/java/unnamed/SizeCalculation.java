package unnamed;

import android.text.format.Formatter;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.compression_module.activities.Compression_Activity;
import java.io.File;

/** Adds up the selection's size off the main thread, then shows it after the meta text. */
public final class SizeCalculation implements Runnable {
    private final Compression_Activity activity;
    private final String meta;

    public SizeCalculation(Compression_Activity activity, String meta, Object continuation, int kind) {
        this.activity = activity;
        this.meta = meta;
    }

    @Override
    public void run() {
        long total = 0;
        for (File file : activity.selectedFiles) total += sizeOf(file);
        String text = activity.getString(R.string.compression_meta, meta, Formatter.formatShortFileSize(activity, total));
        activity.runOnUiThread(() -> activity.fileMeta.setText(text));
    }

    /** A file's length, or a folder's files added up. */
    public static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long total = 0;
        for (File child : children) total += sizeOf(child);
        return total;
    }
}
