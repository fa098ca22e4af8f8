package com.wellenor.fileviewer.pdffiles.opener.file_manager_module;

import android.app.Activity;

/** A screen that other screens start; it has no content of its own in this program. */
public class File_Manager_Activity extends Activity {
    /** Extra key that tells the file manager which screen sent the user. */
    public static String staticTag = "staticTag";
}
