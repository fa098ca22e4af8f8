package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/** Resource and permission look-ups as the compat library offers them. */
public final class CompatHelper {
    private CompatHelper() {
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
