/*
 * Orders language rows by one of two rules chosen at construction: arg is the screen for kind 2
 * and another comparator for kind 3, so kind 3 can wrap a kind 2 comparator to give the current
 * language first, then alphabetical order.
 */
package unnamed;

import com.wellenor.fileviewer.pdffiles.opener.activity_doc_search.Change_Languages;
import java.util.Comparator;

/** Language order: kind 2 puts the current language first; kind 3 breaks the wrapped order's ties by name. */
public final class ItemComparator implements Comparator<LanguageItem> {
    private final int kind;
    private final Object arg;

    public ItemComparator(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(LanguageItem a, LanguageItem b) {
        switch (kind) {
            case 2:
                String current = ((Change_Languages) arg).currentLanguage;
                // The arguments are swapped so a match sorts first: with current "fr", a=fr and
                // b=de give compare(false, true) = -1, putting a before b.
                return Boolean.compare(b.code.equals(current), a.code.equals(current));
            case 3:
                int before = ((Comparator<LanguageItem>) arg).compare(a, b);
                return before != 0 ? before : a.name.compareTo(b.name);
            default:
                return 0;
        }
    }
}
