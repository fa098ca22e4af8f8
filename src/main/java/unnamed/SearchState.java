package unnamed;

/** A screen's search state. */
public final class SearchState {
}
