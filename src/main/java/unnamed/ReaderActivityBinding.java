/*
 * Holds the reader screen's header views and progress bar for direct access. The constructor takes
 * the root layout but keeps no reference to it, so only the four named views can be reached.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The reader screen's views, as its layout names them. */
public final class ReaderActivityBinding {
    public final TextView titleText;
    public final ImageView backButton;
    public final ImageView shareButton;
    public final ProgressBar progressBar;

    public ReaderActivityBinding(RelativeLayout rootView, TextView titleText, ImageView backButton,
            ImageView shareButton, ProgressBar progressBar) {
        this.titleText = titleText;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.progressBar = progressBar;
    }
}
