package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The language list's item animator; rows change at once. */
public final class LanguageItemAnimator extends RecyclerView.ItemAnimator {
}
