/*
 * Wraps one screen's SDK player together with the activity and player view it was built on. The
 * player is created once, in the constructor, and the getters only hand back those same three
 * objects.
 */
package videoplayer;

import android.app.Activity;

import co.belnetra.platform.Platform;
import co.belnetra.platform.Player;
import co.belnetra.platform.PlayerView;
import co.belnetra.platform.Reporter;

/**
 * Holds the platform SDK player of one screen, built on the screen's player view. Without a
 * reporter of its own the screen's player reports through the SDK's reporter.
 */
public class PlayerHost {
    private final Activity activity;
    private final PlayerView playerView;
    private final Player player;

    public PlayerHost(Activity activity, PlayerView playerView, Reporter reporter) {
        this.activity = activity;
        this.playerView = playerView;
        // A null reporter is replaced by the SDK's own reporter. That reporter is looked up once,
        // here, when the player is built.
        this.player = new Player(activity, playerView, reporter != null ? reporter : Platform.getReporter());
    }

    public Activity getActivity() {
        return activity;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public Player getPlayer() {
        return player;
    }
}
