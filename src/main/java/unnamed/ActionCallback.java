package unnamed;

/** What a screen hands on with a file action, to hear back from it. */
public class ActionCallback {
}
