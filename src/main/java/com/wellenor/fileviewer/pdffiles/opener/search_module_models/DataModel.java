package com.wellenor.fileviewer.pdffiles.opener.search_module_models;

import java.io.File;

/** One file found on storage: its name and full path. */
public class DataModel {
    public final String name;
    public final String path;

    public DataModel(File file) {
        name = file.getName();
        path = file.getAbsolutePath();
    }
}
