package unnamed;

/** Stands in for the confetti library's EmitterConfig; the stand-in view draws nothing, so none are kept. */
public final class EmitterConfig {
}
