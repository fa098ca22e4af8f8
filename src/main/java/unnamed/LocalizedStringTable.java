package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The renderer's translated strings, when a language pack has set them. */
public final class LocalizedStringTable {
    public static LocalizedStringTable instance;
    public final Map<String, String> strings = new HashMap<>();
}
