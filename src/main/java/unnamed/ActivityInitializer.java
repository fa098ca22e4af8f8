/*
 * Supplies a lazily built value for a screen. Only kind 2 builds anything: a TrialStateManager
 * over the owner cast to a Context.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/** A screen's lazy initializers; kind 2 builds the TV screen's trial state. */
public final class ActivityInitializer implements Function0<Object> {
    private final Object owner;
    private final int kind;

    public ActivityInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return new TrialStateManager((Context) owner);
            default:
                // Any other kind fails at once, so a wrong kind shows up on first access rather
                // than as a null value.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
