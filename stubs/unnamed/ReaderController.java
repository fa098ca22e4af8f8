package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;

/**
 * Stand-in for the office document renderer's controller: opening a document makes a plain view
 * that shows the document's name; find answers false.
 */
public class ReaderController {
    public ReaderState state;
    public final MainControl mainControl = new MainControl();
    public int currentIndex;
    public Activity activity;
    public ReaderCrashHandler crashHandler;
    public ReaderCallback callback;
    public Toast appToast;
    public boolean autoTest;
    public ReaderEventCallback eventCallback;
    private View view;

    public void openFile(String path) {
        TextView name = new TextView(activity);
        name.setText(new File(path).getName());
        name.setGravity(Gravity.CENTER);
        view = name;
    }

    public View getView() {
        return view;
    }

    public void dispose() {
        view = null;
        activity = null;
    }

    /** The renderer's main control; only its find control is used. */
    public static class MainControl {
        private final FindControl find = new FindControl();

        public FindControl getFindControl() {
            return find;
        }
    }

    public static class FindControl {
        public boolean search(String text) {
            return false;
        }
    }
}
