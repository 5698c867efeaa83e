package app.search;

/**
 * A callback from SearchResultView to the screen, called when a section is rendered.
 */
public interface SearchSectionListener {
    void onSectionRendered(SearchSection section);
}
