/*
 * Turns a list of SearchSection objects into one SearchResultView each, stacked inside a
 * LinearLayout. Every bind replaces what was shown before.
 */
package app.search;

import android.widget.LinearLayout;

import java.util.List;

import tv.cybedex.tucano.feature.search.SearchResultView;

public class SearchResultsAdapter {
    public List items;

    public void clear(LinearLayout layout) {
        layout.removeAllViews();
    }

    public void bind(List list, LinearLayout container, SearchSectionListener listener) {
        this.items = list;
        // Views are removed first, so binding the same container twice does not duplicate
        // sections.
        container.removeAllViews();
        for (Object obj : list) {
            // Each element must be a SearchSection, or the cast throws.
            SearchSection section = (SearchSection) obj;
            container.addView(new SearchResultView(container.getContext())
                    .setItems(section.getItems())
                    .bind(section, listener));
        }
    }
}
