package unnamed;

/** A screen that shows the actions of a file when its row's options are tapped. */
public interface ActionHandler {
    void onFileAction(String filePath, ActionCallback callback);
}
