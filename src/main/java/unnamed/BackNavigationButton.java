package unnamed;

/** A screen's back handler; its kind picks the screen's case in {@link BackPressCallback}. */
public final class BackNavigationButton extends BackPressCallback {
    public BackNavigationButton(Object owner, boolean unused, int kind) {
        super(owner, unused, kind);
    }
}
