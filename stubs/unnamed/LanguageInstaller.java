package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for Play's split-install manager as used for languages. There is no Play store here:
 * a request installs its languages at once (kept in the app's preferences), its task succeeds with
 * a session id and the registered listeners then get INSTALLED for it. A test sets failNext to
 * make the next install fail through the task's failure listeners.
 */
public class LanguageInstaller {
    public static final int INSTALLED = 5;
    public static boolean failNext;
    private static int lastSession;
    private final SharedPreferences store;
    private final List<StateListener> listeners = new ArrayList<>();

    public interface StateListener {
        void onStateUpdate(int sessionId, int status);
    }

    public LanguageInstaller(Context context) {
        store = context.getSharedPreferences("installed_languages", Context.MODE_PRIVATE);
    }

    public Set<String> getInstalledLanguages() {
        return new HashSet<>(store.getStringSet("codes", new HashSet<>()));
    }

    public void registerListener(StateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(StateListener listener) {
        listeners.remove(listener);
    }

    public InstallTask startInstall(LanguageInstallRequest request) {
        if (failNext) {
            failNext = false;
            return new InstallTask(null, new IllegalStateException("language install failed"), null);
        }
        int id = ++lastSession;
        Set<String> codes = getInstalledLanguages();
        for (Locale locale : request.languages) codes.add(locale.getLanguage());
        return new InstallTask(id, null, () -> {
            store.edit().putStringSet("codes", codes).apply();
            for (StateListener listener : new ArrayList<>(listeners)) listener.onStateUpdate(id, INSTALLED);
        });
    }
}
