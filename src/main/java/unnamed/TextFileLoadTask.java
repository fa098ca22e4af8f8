/*
 * Runs one of four small jobs chosen by kind, with first and second as that job's arguments: a
 * toast, a purchase success display, a first-focus request, or loading a text file into the
 * reader. Kinds 22 and 17 touch views, so they must run on the main thread; kind 27 reads the file
 * on the thread it runs on and posts the view work back to the main thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.wellenor.fileviewer.pdffiles.opener.activity_reader.ViewFiles_Activity_Read_module;
import com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv.TvPurchaseActivity;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Small tasks run on a thread or posted to a view; the kind says which. */
public final class TextFileLoadTask implements Runnable {
    /**
     * Their types depend on kind; each case casts them, so a mismatched pair throws
     * ClassCastException.
     */
    private final Object first;
    private final Object second;
    private final int kind;

    public TextFileLoadTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                Toast.makeText((Context) first, (String) second, Toast.LENGTH_SHORT).show();
                break;
            case 22: {
                TvPurchaseActivity activity = (TvPurchaseActivity) second;
                // A purchase whose products include AppConstants.ENTRIES[0] counts as monthly; any
                // other shows the yearly icon.
                boolean monthly = ((PurchaseInfo) first).getProducts().contains(AppConstants.ENTRIES[0]);
                (monthly ? activity.monthlySuccessIcon : activity.yearlySuccessIcon).setVisibility(View.VISIBLE);
                activity.showConfetti();
                break;
            }
            case 17: // compression screen: first focus goes to view second
                if (second != null) ((View) second).requestFocus();
                break;
            case 27: {
                // Off the main thread: read the reader's .txt file, then show it in appFrame.
                ViewFiles_Activity_Read_module activity = (ViewFiles_Activity_Read_module) first;
                String text;
                try {
                    // The whole file is read into memory; malformed UTF-8 bytes are replaced
                    // rather than failing.
                    text = new String(Files.readAllBytes(Paths.get(activity.filePath)), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    text = activity.getLocalizedString("DIALOG_FORMAT_ERROR");
                }
                // The lambda needs an effectively final copy because text is reassigned in the
                // catch.
                String shown = text;
                activity.runOnUiThread(() -> {
                    // If the screen was destroyed during the read, nothing is added and the
                    // loading flags stay untouched.
                    if (activity.destroyed) return;
                    TextView view = new TextView(activity);
                    view.setText(shown);
                    ScrollView scroll = new ScrollView(activity);
                    scroll.addView(view);
                    activity.appFrame.addView(scroll);
                    activity.loadingTextFile = false;
                    activity.setProgressVisible(false);
                });
                break;
            }
            default:
                break;
        }
    }
}
