package com.wellenor.fileviewer.pdffiles.opener.activity_doc_search;

import android.app.Activity;

/** A screen that other screens start; it has no content of its own in this program. */
public class PermissionActivity_search_module extends Activity {
}
