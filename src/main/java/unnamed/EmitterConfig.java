package unnamed;

/** A confetti emitter's settings; the stand-in view draws nothing, so none are kept. */
public final class EmitterConfig {
}
