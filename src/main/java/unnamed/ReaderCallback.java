package unnamed;

/** The renderer's callbacks; kind 3 redraws the controller's view. */
public final class ReaderCallback implements Runnable {
    private final int kind;
    private final Object target;

    public ReaderCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                android.view.View view = ((ReaderController) target).getView();
                if (view != null) view.invalidate();
                break;
            default:
                break;
        }
    }
}
