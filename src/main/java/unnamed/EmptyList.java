/*
 * Exposes the platform's immutable empty list as a raw List constant.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared empty list. */
public final class EmptyList {
    @SuppressWarnings("rawtypes")
    public static final List INSTANCE = Collections.EMPTY_LIST;

    private EmptyList() {
    }
}
