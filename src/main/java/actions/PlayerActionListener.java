/*
 * Callback contract a player's action list uses to report the chosen action id.
 */
package actions;

/**
 * Hears the choice of an action in a player's action list, by the action's id.
 */
public interface PlayerActionListener {
    void onActionSelected(int actionId);
}
