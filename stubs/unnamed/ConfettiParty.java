package unnamed;

import java.util.List;

/** Stands in for the confetti library's Party, one burst: its colours, where it starts and its emitter; the stand-in view draws none, so none are kept. */
public final class ConfettiParty {
    public ConfettiParty(List colors, ConfettiPosition position, EmitterConfig emitter) {
    }
}
