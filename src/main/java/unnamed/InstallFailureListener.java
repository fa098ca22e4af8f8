package unnamed;

/** A failed language install (kind 14): the download manager reports the requested language as failed. */
public final class InstallFailureListener implements InstallTask.OnFailure {
    private final String language;
    private final LanguageDownloadManager manager;

    public InstallFailureListener(String language, LanguageDownloadManager manager, int kind) {
        this.language = language;
        this.manager = manager;
    }

    @Override
    public void onFailure(Exception error) {
        manager.setState(new DownloadState(language));
    }
}
