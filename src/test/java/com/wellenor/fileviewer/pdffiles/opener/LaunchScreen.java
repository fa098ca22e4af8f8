/*
 * Starts one activity inside Robolectric the way a launcher would, then prints its view tree. By
 * default it uses the manifest's launcher intent; a non-empty screen property replaces that with
 * an explicit intent for the named class. setup() takes the activity through create, start and
 * resume. dump then walks depth-first from the content frame and prints each view's class, id
 * name, text, checked and hidden marks, indented two more spaces per level.
 */
package com.wellenor.fileviewer.pdffiles.opener;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start command, not one of the tests (surefire's default pattern leaves it out):
 * {@code mvn -q test -Dtest=LaunchScreen} starts the manifest's LAUNCHER activity as Android would
 * and prints the screen; {@code -Dscreen=<activity class>} starts that screen instead.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreen {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // a device's primary storage volume, which Environment.isExternalStorageManager() reads
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        // An empty default keeps the launcher intent.
        String screen = System.getProperty("screen", "");
        // This is null when the manifest declares no LAUNCHER activity.
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (!screen.isEmpty()) {
            // The explicit intent fully replaces the launcher one, so the assertion below can only
            // fail when no screen is given.
            launch = new Intent().setClassName(ctx, screen);
        }
        assertNotNull("no LAUNCHER activity in the manifest", launch);
        Class<? extends Activity> cls =
            (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // The intent is handed to the activity, so getIntent() sees the same component and extras
        // a real launch would.
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        System.out.println("Launched " + a.getClass().getName() + " title='" + a.getTitle() + "'");
        dump(a.findViewById(android.R.id.content), "  ");
    }

    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " text='" + ((TextView) v).getText() + "'" : "";
        // Views without an id print no id part.
        String id = v.getId() == View.NO_ID ? "" : " id=" + name(v);
        System.out.println(indent + v.getClass().getSimpleName() + id + text
            + (v instanceof android.widget.Checkable && ((android.widget.Checkable) v).isChecked() ? " (checked)" : "")
            + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        // Children are printed right after their parent, one indent level deeper.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View v) {
        try {
            // getResourceEntryName throws Resources.NotFoundException for ids that have no
            // resource entry, such as ids made at runtime.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // For those ids the raw number is printed instead.
            return String.valueOf(v.getId());
        }
    }
}
