/*
 * A framework dialog pinned to the bottom of the screen shows the allow-permission layout; its
 * Allow button closes the dialog and then runs the listener set with setMListener.
 */
package com.wellenor.fileviewer.pdffiles.opener.search_module_ui.latest_frag_bottomsheats;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import com.wellenor.fileviewer.pdffiles.opener.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The sheet at the bottom of the screen that asks for access to all files; Allow tells the listener. */
public class Latest_AllowPermissionBottomSheet_search_module extends DialogFragment {
    private Function0<Unit> mListener;

    public static Latest_AllowPermissionBottomSheet_search_module newInstance(Bundle args) {
        Latest_AllowPermissionBottomSheet_search_module sheet = new Latest_AllowPermissionBottomSheet_search_module();
        sheet.setArguments(args);
        return sheet;
    }

    public void setMListener(Function0<Unit> listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.sheet_allow_permission);
        // Bottom gravity on the window makes the plain dialog sit at the screen's foot like a
        // sheet.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.findViewById(R.id.sheet_allow).setOnClickListener(v -> {
            // With no listener set, Allow only closes the sheet.
            dismiss();
            if (mListener != null) mListener.invoke();
        });
        return dialog;
    }
}
