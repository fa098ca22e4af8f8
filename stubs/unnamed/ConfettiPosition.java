package unnamed;

/** Stands in for the confetti library's Position, where confetti starts as a fraction of the view's width; the stand-in view draws none, so it is not kept. */
public final class ConfettiPosition {
    public ConfettiPosition(double relativeX) {
    }
}
