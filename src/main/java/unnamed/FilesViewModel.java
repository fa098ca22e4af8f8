package unnamed;

import android.os.Environment;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Finds the files of a type on storage; its reloads answer with a new list for the screen to fill. */
public final class FilesViewModel {
    public void reloadPdfFiles(ItemListener done) {
        reloadFiles(done);
    }

    public void reloadFiles(ItemListener done) {
        done.onItem(new ArrayList<>());
    }

    /** The files of the type's group (e.g. .doc and .docx), by name; nothing here stars a file, so "bookmark" finds none. */
    public List<File> find(String type) {
        List<File> found = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), extensions(type), found);
        found.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return found;
    }

    private static String[] extensions(String type) {
        switch (type) {
            case ".doc": case ".docx": return new String[] {".doc", ".docx"};
            case ".ppt": case ".pptx": return new String[] {".ppt", ".pptx"};
            case ".xls": case ".xlsx": return new String[] {".xls", ".xlsx"};
            case "others": case ".gz": return new String[] {".gz", ".tar", ".bz2", ".xz"};
            case "All Files": return StorageConstants.ENTRIES;
            case "bookmark": return new String[0];
            default: return new String[] {type};
        }
    }

    /** Hidden folders and Android/ (other apps' data) are left out. */
    private static void walk(File dir, String[] extensions, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".") || name.equals("android")) continue;
            if (f.isDirectory()) {
                walk(f, extensions, found);
                continue;
            }
            for (String ext : extensions) {
                if (name.endsWith(ext)) {
                    found.add(f);
                    break;
                }
            }
        }
    }
}
