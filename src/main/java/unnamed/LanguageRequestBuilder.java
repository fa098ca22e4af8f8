package unnamed;

import java.util.ArrayList;
import java.util.Locale;

/** Gathers the locales of a language install request (kind 28: languages only). */
public final class LanguageRequestBuilder {
    public final ArrayList<Locale> languages = new ArrayList<>();

    public LanguageRequestBuilder(int kind) {
    }
}
