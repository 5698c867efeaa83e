/*
 * Static setters that give a search result grid fragment its ConfigManager and SearchState from
 * outside the class.
 */
package search.results;

import app.helpers.ConfigManager;

import search.SearchState;

public abstract class BaseFragmentAccessors {
    public static void setChannels(BaseGridFragment baseGridFragment, ConfigManager configManager) {
        baseGridFragment.channels = configManager;
    }

    public static void setState(BaseGridFragment baseGridFragment, SearchState searchState) {
        baseGridFragment.state = searchState;
    }
}
