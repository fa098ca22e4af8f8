package unnamed;

import android.content.Context;
import com.wellenor.fileviewer.pdffiles.opener.R;

/** The subscription's legal line for a plan and its price. */
public final class LegalTextFormatter {
    public static String format(Context context, String price, String planName) {
        return context.getString(R.string.tv_legal_text, planName, price);
    }
}
