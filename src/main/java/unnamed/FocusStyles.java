package unnamed;

import android.view.View;

/** D-pad focus looks. */
public final class FocusStyles {
    /** The drawable is a state list whose focused state marks the view. */
    public static void setFocusBackground(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }
}
