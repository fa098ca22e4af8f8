/*
 * Receives compression failures as a CompressionListener and acts by kind: kind 17 shows the
 * message as a long toast on the owning activity, and any other kind ignores it.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

/** Failure reports; the kind says whose. */
public final class ErrorListener implements CompressionListener {
    private final int kind;
    private final Object owner;

    public ErrorListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        switch (kind) {
            case 17: // compression screen: say so
                Toast.makeText((Activity) owner, message, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
