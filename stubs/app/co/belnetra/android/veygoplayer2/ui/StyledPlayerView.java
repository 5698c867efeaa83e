/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import co.belnetra.android.veygoplayer2.Player;

/** The view that shows a player: an empty frame here, since nothing is rendered. */
public class StyledPlayerView extends FrameLayout {
    private Player player;
    private boolean useController = true;
    private boolean controllerVisible;
    private int controllerShowTimeoutMs = 5000;

    public StyledPlayerView(Context context) {
        this(context, null);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public boolean getUseController() {
        return useController;
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
    }

    public void showController() {
        controllerVisible = useController;
    }

    public void hideController() {
        controllerVisible = false;
    }

    public boolean isControllerFullyVisible() {
        return controllerVisible;
    }
}
