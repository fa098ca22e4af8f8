/*
 * Immutable data for one language row; code is the value matched against the screen's current
 * language when ItemComparator sorts.
 */
package unnamed;

import java.util.List;

/** One row of the language list; selected marks the chosen language. */
public final class LanguageItem {
    public final String code;
    public final int flagRes;
    public final String name;
    public final String nativeName;
    /**
     * Not shown by LanguageAdapter, which binds only the flag, the two names and the selected
     * mark.
     */
    public final List<String> searchTerms;
    public final boolean selected;

    public LanguageItem(String code, int flagRes, String name, String nativeName, List<String> searchTerms, boolean selected) {
        this.code = code;
        this.flagRes = flagRes;
        this.name = name;
        this.nativeName = nativeName;
        this.searchTerms = searchTerms;
        this.selected = selected;
    }
}
