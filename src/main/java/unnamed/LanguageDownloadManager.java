package unnamed;

/**
 * The language screen's view model: the installer, the install session it waits for, and the
 * callback each new state goes to.
 */
public final class LanguageDownloadManager {
    public final LanguageInstaller installer;
    public LanguageResultCallback resultCallback;
    public boolean listenerRegistered;
    public int sessionId;
    public final LanguageInstaller.StateListener installListener = (id, status) -> {
        if (id == sessionId && status == LanguageInstaller.INSTALLED) setState(DownloadState.Ready);
    };

    public LanguageDownloadManager(LanguageInstaller installer) {
        this.installer = installer;
    }

    public void setState(DownloadState state) {
        if (resultCallback != null) resultCallback.onActivityResult(state);
    }
}
