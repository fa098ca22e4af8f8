package unnamed;

/** How long confetti is emitted and how many pieces at most. */
public final class EmitterConfig {
    public final long durationMillis;
    public final int maxParticles;

    EmitterConfig(long durationMillis, int maxParticles) {
        this.durationMillis = durationMillis;
        this.maxParticles = maxParticles;
    }
}
