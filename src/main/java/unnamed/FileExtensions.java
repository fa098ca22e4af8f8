/*
 * Checks a file's name, not its folder path, for an ending, optionally ignoring case.
 */
package unnamed;

import java.io.File;

/** File name checks. */
public final class FileExtensions {
    private FileExtensions() {
    }

    public static boolean hasExtension(File file, String extension, boolean ignoreCase) {
        return StringSearchKt.endsWithIgnoreCase(file.getName(), extension, ignoreCase);
    }
}
