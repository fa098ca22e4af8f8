/*
 * Inflates the search screen's layout and finds its views once by id, grouping the search bar and
 * the empty-state area into nested holders. Every lookup searches the whole root, so the ids must
 * be unique in the layout, and an id that is absent leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.wellenor.fileviewer.pdffiles.opener.R;

/** The views of layout_activity_search, looked up once. */
public final class LayoutActivitySearchBinding {
    public final View root;
    public final SearchBar searchBar;
    public final RecyclerView recyclerView;
    public final View loadingView;
    public final EmptyState emptyState;

    private LayoutActivitySearchBinding(View root) {
        this.root = root;
        searchBar = new SearchBar(root);
        recyclerView = root.findViewById(R.id.recycler_view);
        loadingView = root.findViewById(R.id.loading_view);
        emptyState = new EmptyState(root);
    }

    public static LayoutActivitySearchBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root comes back detached; the caller must attach it, for
        // example with setContentView(binding.root).
        return new LayoutActivitySearchBinding(inflater.inflate(R.layout.layout_activity_search, null, false));
    }

    public static final class SearchBar {
        public final EditText searchEdt;
        public final ImageView clearButton;
        public final ImageView voiceButton;

        SearchBar(View root) {
            searchEdt = root.findViewById(R.id.search_edt);
            clearButton = root.findViewById(R.id.clear_button);
            voiceButton = root.findViewById(R.id.voice_button);
        }
    }

    public static final class EmptyState {
        public final ImageView emptyIcon;
        public final TextView emptyTitle;
        public final TextView emptySubtitle;
        public final ShimmerFrameLayout shimmer;
        /**
         * Holds the native ad view; the ad callbacks hide it when no ad is available.
         */
        public final FrameLayout adContainer;

        EmptyState(View root) {
            emptyIcon = root.findViewById(R.id.empty_icon);
            emptyTitle = root.findViewById(R.id.empty_title);
            emptySubtitle = root.findViewById(R.id.empty_subtitle);
            shimmer = root.findViewById(R.id.shimmer);
            adContainer = root.findViewById(R.id.ad_container);
        }
    }
}
