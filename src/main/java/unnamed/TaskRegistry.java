package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Save tasks the editor screens hand to Editor_SaveForegroundService, by task id. */
public final class TaskRegistry {
    public static final Map<String, Object> tasks = new ConcurrentHashMap<>();
}
