/*
 * Extends the marker PlayerOptionsListener, so BottomSheetFactory can accept it.
 */
package playercontrol;

/**
 * Gets the id of the action picked in the more-actions sheet.
 */
public interface MoreActionListener extends PlayerOptionsListener {
    void onMoreActionSelected(int id);
}
