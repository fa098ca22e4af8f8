package unnamed;

/** Builds the default confetti emitter. */
public final class EmitterConfigBuilder {
    public EmitterConfig build() {
        return new EmitterConfig();
    }
}
