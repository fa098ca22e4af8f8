package listeners;

import com.wellenor.fileviewer.pdffiles.opener.search_module_models.DataModel;

/** Told when a search result is tapped. */
public interface SearchItemClickListener {
    void onItemClick(String item, DataModel dataModel);
}
