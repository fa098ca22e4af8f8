package unnamed;

import java.util.Objects;

/** Null and equality checks as Kotlin's compiler emits them. */
public final class KotlinIntrinsics {
    /** Set when a screen changed documents, so the documents list reloads on resume. */
    public static boolean documentsChanged;

    private KotlinIntrinsics() {
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
