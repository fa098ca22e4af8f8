/*
 * Holds the views of layout_fragment_documents, found once from a root that is already inflated:
 * the filter and tab containers, the ten file-type tabs, the file list, and the loading and ad
 * areas. Two nested groups, for the top bar and the search bar, look up their own views from that
 * same root. Every field is final, so a new root needs a new binding.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.wellenor.fileviewer.pdffiles.opener.R;

/** The views of layout_fragment_documents, looked up once by id. */
public final class LayoutFragmentDocumentsBinding {
    public final View rootView, extraFilters, tabsContainer, loadingView, adLayout;
    public final TextView pdfTab, wordTab, pptTab, excelTab, rtfTab, textTab, rarTab, zipTab, sevenZipTab, othersTab;
    public final RecyclerView filesRecycler;
    public final Toolbar toolbar;
    public final SearchBar searchBar;

    /**
     * Unlike LanguageScreenBinding this does not inflate anything. An id missing from the given
     * root leaves its field null, and an id bound to the wrong view type throws ClassCastException
     * here.
     */
    public LayoutFragmentDocumentsBinding(View root) {
        rootView = root;
        extraFilters = root.findViewById(R.id.extraFilters);
        tabsContainer = root.findViewById(R.id.tabsContainer);
        loadingView = root.findViewById(R.id.loadingView);
        adLayout = root.findViewById(R.id.adLayout);
        pdfTab = root.findViewById(R.id.pdfTab);
        wordTab = root.findViewById(R.id.wordTab);
        pptTab = root.findViewById(R.id.pptTab);
        excelTab = root.findViewById(R.id.excelTab);
        rtfTab = root.findViewById(R.id.rtfTab);
        textTab = root.findViewById(R.id.textTab);
        rarTab = root.findViewById(R.id.rarTab);
        zipTab = root.findViewById(R.id.zipTab);
        sevenZipTab = root.findViewById(R.id.sevenZipTab);
        othersTab = root.findViewById(R.id.othersTab);
        filesRecycler = root.findViewById(R.id.filesRecycler);
        // Toolbar and SearchBar search the whole root, not a sub-view, so if one of their ids also
        // appears elsewhere in the layout, findViewById returns the first match it reaches.
        toolbar = new Toolbar(root);
        searchBar = new SearchBar(root);
    }

    /** The top bar: back, title, select all and the selection's action. */
    public static final class Toolbar {
        public final View backButton, actionButton;
        public final TextView titleText, selectAllButton;

        Toolbar(View root) {
            backButton = root.findViewById(R.id.backButton);
            actionButton = root.findViewById(R.id.actionButton);
            titleText = root.findViewById(R.id.headerTxt);
            selectAllButton = root.findViewById(R.id.selectAllButton);
        }
    }

    /** The search bar: search icon, input and voice icon. */
    public static final class SearchBar {
        public final View searchContainer;
        public final EditText searchInput;
        public final ImageView startIcon, endIcon;

        SearchBar(View root) {
            searchContainer = root.findViewById(R.id.searchContainer);
            searchInput = root.findViewById(R.id.searchInput);
            startIcon = root.findViewById(R.id.startIcon);
            endIcon = root.findViewById(R.id.endIcon);
        }
    }
}
