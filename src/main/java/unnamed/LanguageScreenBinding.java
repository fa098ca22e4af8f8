/*
 * Inflates activity_change_languages once and looks up its views by id, so the screen reads fields
 * instead of searching the view tree. The constructor is private, so inflate is the only way to
 * build one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.wellenor.fileviewer.pdffiles.opener.R;

/** The language screen's views (layout activity_change_languages). */
public final class LanguageScreenBinding {
    public final View root;
    public final TextView titleText;
    public final View nativeAdLayout;
    public final View backButton;
    /**
     * The lookup casts to RelativeLayout, so next_click must be one in the layout or construction
     * throws ClassCastException.
     */
    public final RelativeLayout nextButton;
    public final RecyclerView languageList;
    public final EditText searchInput;

    private LanguageScreenBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.tvLanguageTitle);
        nativeAdLayout = root.findViewById(R.id.nativeAdLayout);
        backButton = root.findViewById(R.id.backBtn);
        nextButton = root.findViewById(R.id.next_click);
        languageList = root.findViewById(R.id.rvLanguages);
        searchInput = root.findViewById(R.id.etLanguageSearch);
    }

    public static LanguageScreenBinding inflate(LayoutInflater inflater) {
        // There is no parent and attach is false, so the returned root is unattached until the
        // caller adds it, for example as the content view.
        return new LanguageScreenBinding(inflater.inflate(R.layout.activity_change_languages, null, false));
    }
}
