package unnamed;

import java.io.File;

/** One item in the recycle bin: a binned file or folder, or an entry inside a binned folder. */
public final class RecycleBinItem {
    private final String id;
    private final String originalPath;
    private final long deletedAt;
    private final File file;

    public RecycleBinItem(String id, String originalPath, long deletedAt, File file) {
        this.id = id;
        this.originalPath = originalPath;
        this.deletedAt = deletedAt;
        this.file = file;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return file.getName();
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public long getDeletedAt() {
        return deletedAt;
    }

    /** Where the item now lies in the bin's storage. */
    public File getFile() {
        return file;
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public long getSize() {
        return RecycleBinManager.sizeOf(file);
    }
}
