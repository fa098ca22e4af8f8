package unnamed;

/** Where a language install stands: Ready, Downloading, or failed for failedLanguage. */
public final class DownloadState {
    public static final DownloadState Ready = new DownloadState(null);
    public static final DownloadState Downloading = new DownloadState(null);
    public final String failedLanguage;

    public DownloadState(String failedLanguage) {
        this.failedLanguage = failedLanguage;
    }
}
