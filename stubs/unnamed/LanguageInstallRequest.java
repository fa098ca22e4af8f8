package unnamed;

import java.util.List;
import java.util.Locale;

/** Stand-in for Play's split-install request: the languages to install. */
public class LanguageInstallRequest {
    public final List<Locale> languages;

    public LanguageInstallRequest(LanguageRequestBuilder builder) {
        this.languages = builder.languages;
    }
}
