package unnamed;

import java.util.List;

/** One confetti burst: its colours, where it starts and its emitter. */
public final class ConfettiParty {
    public final List colors;
    public final ConfettiPosition position;
    public final EmitterConfig emitter;

    public ConfettiParty(List colors, ConfettiPosition position, EmitterConfig emitter) {
        this.colors = colors;
        this.position = position;
        this.emitter = emitter;
    }
}
