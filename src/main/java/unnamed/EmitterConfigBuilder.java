package unnamed;

/** The default burst: 100 pieces within 100 ms. */
public final class EmitterConfigBuilder {
    public EmitterConfig build() {
        return new EmitterConfig(100L, 100);
    }
}
