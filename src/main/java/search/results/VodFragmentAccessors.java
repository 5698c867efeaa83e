/*
 * Static setter for the ConfigManager the VOD tab passes to its adapter.
 */
package search.results;

import app.helpers.ConfigManager;

public abstract class VodFragmentAccessors {
    public static void setChannels(VodFragment vodFragment, ConfigManager configManager) {
        vodFragment.channels2 = configManager;
    }
}
