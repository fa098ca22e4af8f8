package unnamed;

/** How a list shows its items. */
public enum ViewMode {
    LIST, GRID
}
