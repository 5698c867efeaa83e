package playercontrol;

/** Receives the choices of the player's option sheets. */
public interface PlayerOptionsListener {
    void hideMoreActions();

    void onMoreActionSelected(int position);
}
