package unnamed;

import java.util.List;

/** One confetti burst: its colours, where it starts and its emitter; the stand-in view draws none, so none are kept. */
public final class ConfettiParty {
    public ConfettiParty(List colors, ConfettiPosition position, EmitterConfig emitter) {
    }
}
