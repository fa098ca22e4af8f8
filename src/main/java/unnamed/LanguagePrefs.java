package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import com.wellenor.fileviewer.pdffiles.opener.App;
import java.util.Locale;

/** The app's chosen language ("en" until one is saved), and applying it. */
public final class LanguagePrefs {
    private LanguagePrefs() {
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    public static String getLanguage() {
        return prefs().getString("app_language", "en");
    }

    public static void setLanguage(String code) {
        prefs().edit().putString("app_language", code).apply();
    }

    /** Makes the language the default locale and the app's resources' locale. */
    public static void apply(Context context, String code) {
        Locale locale = Locale.forLanguageTag(code);
        Locale.setDefault(locale);
        Resources res = context.getApplicationContext().getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
