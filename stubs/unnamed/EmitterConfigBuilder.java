package unnamed;

/** Stands in for the confetti library's Emitter: builds the default emitter. */
public final class EmitterConfigBuilder {
    public EmitterConfig build() {
        return new EmitterConfig();
    }
}
