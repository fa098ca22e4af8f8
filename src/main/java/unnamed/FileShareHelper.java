package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.webkit.MimeTypeMap;
import com.wellenor.fileviewer.pdffiles.opener.R;
import java.io.File;
import java.util.Locale;

/** Hands a file to other apps by its file URI, through the system chooser. */
public final class FileShareHelper {
    private FileShareHelper() {
    }

    public static void shareFile(Activity activity, File file) {
        Intent send = new Intent(Intent.ACTION_SEND).setType(mimeType(file))
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.compression_share)));
    }

    /** Opens (or plays) the file in a viewer the user picks. */
    public static void view(Activity activity, File file) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build()); // file URIs leave the app as they are
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), mimeType(file));
        activity.startActivity(Intent.createChooser(view, activity.getString(R.string.compression_open)));
    }

    static String mimeType(File file) {
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }
}
