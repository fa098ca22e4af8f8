package unnamed;

/** Where confetti starts, as a fraction of the view's width. */
public final class ConfettiPosition {
    public final double relativeX;

    public ConfettiPosition(double relativeX) {
        this.relativeX = relativeX;
    }
}
