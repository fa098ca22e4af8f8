package unnamed;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * The recycle bin: items lie in the app's own storage as recycle_bin/<id>/<name>; recycle_bin/index
 * holds a line per item: id, time binned and original path, tab-separated.
 */
public final class RecycleBinManager {
    public static final Companion Companion = new Companion();
    public final Object lock = RecycleBinManager.class;
    private final File dir;
    private final File index;

    public static final class Companion {
        public RecycleBinManager create(Context context) {
            return new RecycleBinManager(new File(context.getFilesDir(), "recycle_bin"));
        }
    }

    /** The whole bin. */
    public static final class Stats {
        private final List<RecycleBinItem> items;

        Stats(List<RecycleBinItem> items) {
            this.items = items;
        }

        public List<RecycleBinItem> getItems() {
            return items;
        }
    }

    private RecycleBinManager(File dir) {
        this.dir = dir;
        index = new File(dir, "index");
    }

    public Stats getStats() {
        return new Stats(loadItems(null, null));
    }

    /** The bin's items (folderId null), else the content of folderPath, or of binned folder folderId. */
    public List<RecycleBinItem> loadItems(String folderId, String folderPath) {
        synchronized (lock) {
            List<RecycleBinItem> out = new ArrayList<>();
            for (RecycleBinItem item : read()) {
                if (folderId == null) {
                    out.add(item);
                } else if (item.getId().equals(folderId)) {
                    File folder = folderPath == null || folderPath.isEmpty() ? item.getFile() : new File(folderPath);
                    int rootLength = item.getFile().getPath().length();
                    for (File child : list(folder)) {
                        out.add(new RecycleBinItem(child.getPath(),
                                item.getOriginalPath() + child.getPath().substring(rootLength), item.getDeletedAt(), child));
                    }
                }
            }
            return out;
        }
    }

    /** Moves a file or folder into the bin; false when it is missing or cannot be moved. */
    public boolean moveToBin(File file) {
        synchronized (lock) {
            String id = UUID.randomUUID().toString();
            File target = new File(new File(dir, id), file.getName());
            if (!file.exists() || !target.getParentFile().mkdirs()
                    || !(file.renameTo(target) || copy(file, target) && delete(file))) {
                delete(target.getParentFile());
                return false;
            }
            List<RecycleBinItem> items = read();
            items.add(new RecycleBinItem(id, file.getAbsolutePath(), System.currentTimeMillis(), target));
            return write(items);
        }
    }

    /**
     * Puts the items back at their original paths; one whose path is taken again stays in the bin.
     * A restored file raises the files-changed flag, so the documents screen reloads.
     */
    public void restore(Collection<String> ids) {
        synchronized (lock) {
            List<RecycleBinItem> items = read();
            ReaderAppState.filesChanged |= items.removeIf(item -> {
                File to = new File(item.getOriginalPath());
                if (!ids.contains(item.getId()) || to.exists()) return false;
                to.getParentFile().mkdirs();
                return (item.getFile().renameTo(to) || copy(item.getFile(), to)) && delete(item.getFile().getParentFile());
            });
            write(items);
        }
    }

    /** Deletes the items for good. */
    public void delete(Collection<String> ids) {
        synchronized (lock) {
            List<RecycleBinItem> items = read();
            items.removeIf(item -> ids.contains(item.getId()) && delete(item.getFile().getParentFile()));
            write(items);
        }
    }

    /** Empties the bin for good. */
    public void clearAll() {
        synchronized (lock) {
            delete(dir);
        }
    }

    private List<RecycleBinItem> read() {
        List<RecycleBinItem> items = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(index.toPath())) {
                String[] f = line.split("\t", 3);
                items.add(new RecycleBinItem(f[0], f[2], Long.parseLong(f[1]),
                        new File(new File(dir, f[0]), new File(f[2]).getName())));
            }
        } catch (IOException e) {
            // no index yet: the bin is empty
        }
        return items;
    }

    private boolean write(List<RecycleBinItem> items) {
        List<String> lines = new ArrayList<>();
        for (RecycleBinItem item : items) lines.add(item.getId() + "\t" + item.getDeletedAt() + "\t" + item.getOriginalPath());
        try {
            Files.write(index.toPath(), lines);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static File[] list(File folder) {
        return folder.isDirectory() ? folder.listFiles() : new File[0];
    }

    static long sizeOf(File file) {
        long size = file.isFile() ? file.length() : 0;
        for (File child : list(file)) size += sizeOf(child);
        return size;
    }

    /** Copies across storage volumes, where a rename cannot move the file. */
    private static boolean copy(File from, File to) {
        try {
            if (from.isDirectory()) {
                to.mkdirs();
                for (File child : list(from)) {
                    if (!copy(child, new File(to, child.getName()))) return false;
                }
            } else {
                Files.copy(from.toPath(), to.toPath());
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean delete(File file) {
        for (File child : list(file)) delete(child);
        return file.delete() || !file.exists();
    }
}
