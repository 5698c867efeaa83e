package vodplayer;

import tv.cybedex.tucano.common.model.AssetItem;

/** What the player's episode strip asks for. */
public interface EpisodeActions {
    /** Play this episode. */
    void onEpisodeSelected(AssetItem item);
}
