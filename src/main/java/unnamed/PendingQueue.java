package unnamed;

import java.util.ArrayDeque;

/** The folders the recycle bin screen went into: each entry is {folder id, folder path} to go back to. */
public final class PendingQueue extends ArrayDeque<String[]> {
}
